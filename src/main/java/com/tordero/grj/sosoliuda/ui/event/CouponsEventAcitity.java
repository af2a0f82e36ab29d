/*
 * Shows the user's total balance above a list of subjects and a paged two-column grid of goods for
 * the selected subject. initData calls getData, which requests the balance (until it has loaded
 * once) and the subject list. Loading the subject list selects the first subject through
 * setSubjectId, which resets to page 1 and calls getGoods; load-more pages follow through
 * loadData. Tapping the balance bar toggles a popup that shows the per-currency balances kept in
 * currency_detail, and each popup entry opens a detail screen. Failed loads show an error panel
 * whose retry button calls getData again.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.SubjectGoodsBean;
import com.tordero.grj.sosoliuda.model.bean.SubjectListBean;
import com.tordero.grj.sosoliuda.model.bean.WalletInfoResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.MenuItem;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.SoosoaExchangeItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.CouponsEventQjmItem;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

public class CouponsEventAcitity extends RefreshListActivity<SubjectGoodsBean.ApplysubjectBean> implements View.OnClickListener{

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.fv_loading)LoadingFrameView fvLoading;
    @BindView(R.id.tv_coupons_event_num)TextView mTextViewNum; //钱数
    @BindView(R.id.ll_coupons_event)AutoLinearLayout mLinearLayout;//钱数背景
    @BindView(R.id.img_coupons_event_icon)ImageView mImageViewIcon;//icon
    @BindView(R.id.img_coupons_event)ImageView mImageView;//方式
    @BindView(R.id.tv_coupons_event_count)TextView mTextViewCount;

    private PopupWindow popupwindow;

    @BindView(R.id.recycler_view_menu)RecyclerView recyclerViewMenu;

    public MenuItemAdapter menuItemAdapter;

    private CouponsEventQjmItem ceqiJb;
    private CouponsEventQjmItem ceqiYq;
    private CouponsEventQjmItem ceqiTr;
    private CouponsEventQjmItem ceqiQd;
    private CouponsEventQjmItem ceqiDs;
    private CouponsEventQjmItem ceqiFy;

    /**
     * This map is static and shared with every MenuItem row. createItem seeds key "0" as true when
     * the map is empty, and onDestroy clears it so the next instance starts from that seed again.
     */
    public static HashMap<String, Boolean> states = new HashMap<>();

    /**
     * Holds the per-currency balances from the wallet response. initPopupWindowView reads it, so a
     * popup built before the response arrives shows no numbers until it is rebuilt.
     */
    private List<WalletInfoResponse.GetUserTotalScoreResponseBean.CurrencyDetailsBean.CurrencyDetailBean> currency_detail = new ArrayList<>(); //不同类型份数

    /**
     * Set to true once the balance request succeeds. getData skips that request while the flag is
     * true, so a retry only refetches the balance if it has not loaded yet.
     */
    private boolean isQjmMsg;

    private SimpleDraweeView mSimpleDraweeView;

    private List<SubjectListBean.SubjectBean> menuList = new ArrayList<>();

    /**
     * This is the page of goods last requested, starting at 1; a failed request moves it back one
     * page.
     */
    private int pageNum = 1;
    private String subjectId="";
    private String imgUrl="";

    /**
     * Holds 1 while the popup is open and the bar uses its highlighted colours, and 0 otherwise;
     * each click on the bar flips it.
     */
    int iconStatusType = 0;//判断是否有切换
    /**
     * Holds the total item count from the last successful goods response, which loadData compares
     * against the loaded list.
     */
    private int sizeNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons_event;
    }

    public static void actionStart(Context context) {
        JumperUtils.JumpTo(context,CouponsEventAcitity.class);
    }

    @Override
    protected void initData() {
        // The base class's refresh view is disabled. Reloads come only from choosing a subject,
        // paging, or the error retry.
        mRefreshView.setEnabled(false);
        actionBar.addLeftTextView(R.string.coupons_event, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerViewMenu.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(this));

        // Cleared so that the first getData call also requests the balance.
        isQjmMsg = false;
        getData();
    }

    public void getData() {
        if (!isQjmMsg) {
            getQjmNum();
        }
        initRecyclerViewMenu();
    }

    private void initRecyclerViewMenu() {
        subscribe(StringRequest.getInstance().getSubjectList("1"), new HttpSubscriber<SubjectListBean>() {
            @Override
            public void onNext(SubjectListBean subjectListBean) {
                // Goes ahead only when every nested level is present and at least one subject came
                // back.
                boolean isLoading = subjectListBean != null && subjectListBean.getGet_subject_list_response() != null && subjectListBean.getGet_subject_list_response().getSubjects() != null && subjectListBean.getGet_subject_list_response().getSubjects().getSubject().size() > 0;
                if (isLoading) {
                    menuList = subjectListBean.getGet_subject_list_response().getSubjects().getSubject();
                    menuItemAdapter = new MenuItemAdapter(menuList);
                    recyclerViewMenu.setAdapter(menuItemAdapter);

                    // The first subject becomes the default selection. This sets the header image
                    // and loads page 1 of its goods.
                    setSubjectId(menuList.get(0).getId(), menuList.get(0).getImg_url());
                } else {
                    loadingError(fvLoading);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingError(fvLoading);
            }
        });
    }

    /**
     * 获取对应数字
     */
    private void getQjmNum() {
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        subscribe(StringRequest.getInstance().getDifferentQianJiaoMang(userId), new HttpSubscriber<WalletInfoResponse>() {
            @Override
            public void onNext(WalletInfoResponse walletInfoResponse) {
                // A response counts as loaded only if the total points and at least one currency
                // entry are present.
                boolean isLoi = walletInfoResponse!=null  && walletInfoResponse.get_user_total_score_response!=null && walletInfoResponse.get_user_total_score_response.total_points!=null && walletInfoResponse.get_user_total_score_response.currency_details!=null && walletInfoResponse.get_user_total_score_response.currency_details.currency_detail.size()>0;
                if (isLoi) {
                    loadingFv.delayShowContainer(true);
                    // The popup reads this list when it is built, so an existing popup is built
                    // again here to show the loaded values.
                    currency_detail = walletInfoResponse.get_user_total_score_response.currency_details.currency_detail;
                    if (popupwindow != null) {
                        boolean showing = popupwindow.isShowing();
                        if (showing) {
                            popupwindow.dismiss();
                        }
                        initPopupWindowView();
                        if (showing) {
                            popupwindow.showAsDropDown(mLinearLayout);
                        }
                    }
                    // The total is formatted without the coloured units used inside the popup.
                    mTextViewNum.setText(StringUtils.getAllMoneyStr(walletInfoResponse.get_user_total_score_response.total_points.balance,false));
                    isQjmMsg = true;
                } else {
                    isQjmMsg = false;
                    loadingError(fvLoading);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isQjmMsg = false;
                loadingError(fvLoading);
            }
        });
    }

    public class MenuItemAdapter extends CommonRcvAdapter<SubjectListBean.SubjectBean> {

        private MenuItemAdapter(@Nullable List<SubjectListBean.SubjectBean> data) {
            super(data);
        }

        @NonNull
        @Override
        public AdapterItem createItem(Object type) {
            // Seeds the shared selection map once, when it is still empty, before the first row is
            // made.
            if (states!=null && states.size() == 0) {
                states.put("0", true);
            }
            // Every row gets the activity and the shared states map. The type argument is ignored,
            // so all menu rows use the same item class.
            return new MenuItem(CouponsEventAcitity.this, states);
        }
    }

    @Override
    public void loadData(boolean isMore) {
        super.loadData(isMore);
        // A fresh load resets to page 1 and shows the loading state before it requests goods for
        // the current subject.
        if (!isMore) {
            pageNum = 1;
            setLoading(1);
            getGoods(""+pageNum,subjectId);
        } else {
            // A further page is requested only while fewer items are loaded than the reported
            // total. For example, with sizeNum 25 and 20 items loaded, pageNum goes from 1 to 2
            // and page 2 is fetched. Once 25 items are loaded, isLoading becomes false and no
            // request is made.
            if (list.size() < sizeNum) {
                isLoading = true;
                pageNum++;
                getGoods(""+pageNum,subjectId);
            } else {
                isLoading = false;
            }
        }

    }

    public void setHeader(String url) {
        // A new header view is inflated and handed to the adapter on every call. Each successful
        // page therefore sets the header again with the current subject's image.
        View headView = LayoutInflater.from(CouponsEventAcitity.this).inflate(R.layout.layout_public_area, null);
        mSimpleDraweeView = (SimpleDraweeView) headView.findViewById(R.id.sdv_coupons_event);
        FrescoUtils.loadImage(url,mSimpleDraweeView);
        adapter.setHeaderView(headView);
    }

    /**
     * 商品列表
     */
    private void getGoods(String pagenum,String SubjectId) {
        subscribe(StringRequest.getInstance().getApplySubjectList(pagenum,SubjectId), new HttpSubscriber<SubjectGoodsBean>() {
            @Override
            public void onNext(SubjectGoodsBean subjectGoodsBean) {
                // The loading state is cleared before the result is checked, so it ends for both
                // empty and non-empty replies.
                setLoading(0);
                // Moves the frame out of its loading or error view if it is not already in status
                // 0.
                if (!fvLoading.isStatus(0)) {
                    fvLoading.setContainerShown(true, 0);
                }

                boolean isLoaded = subjectGoodsBean != null && subjectGoodsBean.getGet_apply_subject_list_response() != null && subjectGoodsBean.getGet_apply_subject_list_response().getApplysubjects() != null && subjectGoodsBean.getGet_apply_subject_list_response().getApplysubjects().getApplysubject().size() > 0;
                if (isLoaded) {
                    onDataSuccess(subjectGoodsBean.getGet_apply_subject_list_response().getApplysubjects().getApplysubject());
                    // imgUrl starts as an empty string and is replaced by the selected subject's
                    // image URL.
                    if (imgUrl!=null) {
                        setHeader(imgUrl);
                    }
                    // The total item count arrives as a string and is parsed here for the paging
                    // check in loadData.
                    sizeNum = Integer.valueOf(subjectGoodsBean.getGet_apply_subject_list_response().getTotal_item());
                } else {
                    // An empty reply passes the already loaded list back instead of new items.
                    onDataSuccess(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setLoading(0);
                // Rolls back the page number on failure. For example, if page 3 fails, pageNum
                // returns to 2 so the next load-more asks for page 3 again; page 1 is never
                // decremented.
                isLoading = false;
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    public void setSubjectId(String id, String imageUrl) {
        // Fresco's in-memory image caches are cleared before the subject is switched.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        subjectId = id;
        imgUrl = imageUrl;
        // Reloads from page 1 for the new subject.
        loadData(false);
    }

    public void toGoodsDetail(String goodsID) {
        Bundle bundle = new Bundle();
        bundle.putString("good_id", goodsID);
        JumperUtils.JumpTo(this, GoodDetailActivity1.class,bundle);
    }

    @OnClick(R.id.ll_coupons_event)
    public void iconStatus() {
        // Closing restores the plain white bar with blue amount text. Opening below uses the
        // reverse colours.
        if (iconStatusType == 1) { //有切换
            iconStatusType = 0;
            if (popupwindow!=null && popupwindow.isShowing()) {
                popupwindow.dismiss();
            }
            mImageViewIcon.setImageResource(R.drawable.lj_icon_x);
            mImageView.setImageResource(R.drawable.icon_twenty_four_bl);
            mLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            mTextViewNum.setTextColor(Color.parseColor("#33A6FF"));
            mTextViewCount.setTextColor(Color.parseColor("#000000"));
        } else {
            iconStatusType = 1;
            // The popup is built lazily on the first open. Afterwards it is rebuilt only when the
            // balance response arrives.
            if (popupwindow == null) {
                initPopupWindowView();
            }
            // The popup is anchored just below the balance bar.
            popupwindow.showAsDropDown(mLinearLayout);
            mImageViewIcon.setImageResource(R.drawable.lj_icon_s);
            mImageView.setImageResource(R.drawable.icon_twenty_four_wh);
            mLinearLayout.setBackgroundColor(Color.parseColor("#33A6FF"));
            mTextViewNum.setTextColor(Color.parseColor("#ffffff"));
            mTextViewCount.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Builds a new popup that is full width and as tall as its content. It wires six balance items
     * to this activity's onClick and fills them from currency_detail.
     */
    private void initPopupWindowView() {
        // 获取自定义布局文件的视图
        View headView = getLayoutInflater().inflate(R.layout.popview_coupons_event, null, false);
        // 创建PopupWindow实例
        popupwindow = new PopupWindow(headView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupwindow.setAnimationStyle(R.anim.popup_input);

        ceqiJb = (CouponsEventQjmItem) headView.findViewById(R.id.ceqi_jb);
        ceqiYq = (CouponsEventQjmItem) headView.findViewById(R.id.ceqi_yq);
        ceqiTr = (CouponsEventQjmItem) headView.findViewById(R.id.ceqi_tr);

        ceqiQd = (CouponsEventQjmItem) headView.findViewById(R.id.ceqi_qd);
        ceqiDs = (CouponsEventQjmItem) headView.findViewById(R.id.ceqi_ds);
        ceqiFy = (CouponsEventQjmItem) headView.findViewById(R.id.ceqi_fy);

        ceqiJb.setOnClickListener(this);
        ceqiYq.setOnClickListener(this);
        ceqiTr.setOnClickListener(this);

        ceqiQd.setOnClickListener(this);
        ceqiDs.setOnClickListener(this);
        ceqiFy.setOnClickListener(this);

        // Currency codes are matched without regard to case. Entries with an unknown code are
        // skipped, and items with no matching entry keep the value their layout gives them.
        if (currency_detail.size() >0 ) {
            for (int i = 0; i < currency_detail.size(); i ++) {

                switch (currency_detail.get(i).currency.toUpperCase()){
                    case "STEPINCOME":     //计步
                        ceqiJb.setTvNum(getAllMoneyStr(currency_detail.get(i).balance));
                        break;
                    case "DAILYATTENDANCE":  //DAILYATTENDANCE  签到
                        ceqiQd.setTvNum(getAllMoneyStr(currency_detail.get(i).balance));
                        break;
                    case "INVITEINCOME":   //INVITEINCOME 邀请
                        ceqiYq.setTvNum(getAllMoneyStr(currency_detail.get(i).balance));
                        break;
                    case "USERREWARD":  //USERREWARD 打赏
                        ceqiDs.setTvNum(getAllMoneyStr(currency_detail.get(i).balance));
                        break;
                    case "RETURNBALANCE":  //返余
                        ceqiFy.setTvNum(getAllMoneyStr(currency_detail.get(i).balance));
                        break;
                    case "COMMON":
                        ceqiTr.setTvNum(getAllMoneyStr(currency_detail.get(i).balance));
                        break;
                }
            }
        }
    }

    /**
     * Amounts of zero or less show as "0厘"; larger amounts are formatted by StringUtils. The first
     * 厘, 分 and 枚 found in the text each get a #333333 colour span on that one character. For
     * example, 0 gives "0厘", with the span covering index 1 to 2.
     */
    private SpannableStringBuilder getAllMoneyStr(int money){
        String moneyStr = money <= 0 ? "0" + "厘" : StringUtils.getAllMoneyStr(money,false);
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(moneyStr);
        if (moneyStr.indexOf("厘") != -1) {
            int start4 = moneyStr.indexOf("厘");
            int end4 = start4 + 1;
            mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start4, end4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (moneyStr.indexOf("分") != -1) {
            int start4 = moneyStr.indexOf("分");
            int end4 = start4 + 1;
            mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start4, end4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (moneyStr.indexOf("枚") != -1) {
            int start4 = moneyStr.indexOf("枚");
            int end4 = start4 + 1;
            mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start4, end4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return mSpannableStringBuilder;
    }

    @Override
    public void onClick(View v) {
        // Each item opens QjmTypeDetailActivity with a title, the same currency code that
        // initPopupWindowView matched for that item, and the number the item currently shows.
        switch (v.getId()) {
            case R.id.ceqi_jb:
                QjmTypeDetailActivity.actionStart(this,"计步钱脚忙","STEPINCOME",ceqiJb.getNum());
                break;
            case R.id.ceqi_yq:
                QjmTypeDetailActivity.actionStart(this,"邀请钱脚忙","INVITEINCOME",ceqiYq.getNum());
                break;
            case R.id.ceqi_tr:
                QjmTypeDetailActivity.actionStart(this,"通兑钱脚忙","COMMON",ceqiTr.getNum());
                break;
            case R.id.ceqi_qd:
                QjmTypeDetailActivity.actionStart(this,"签到钱脚忙","DAILYATTENDANCE",ceqiQd.getNum());
                break;
            case R.id.ceqi_ds:
                QjmTypeDetailActivity.actionStart(this,"打赏钱脚忙","USERREWARD",ceqiDs.getNum());
                break;
            case R.id.ceqi_fy:
                QjmTypeDetailActivity.actionStart(this,"返余钱脚忙","RETURNBALANCE",ceqiFy.getNum());
                break;
        }
    }

    /**
     * Turns the frame into an error panel with a retry button. A tap shows progress, then after
     * one second calls getData, which always refetches the subject list and refetches the balance
     * only if it has not loaded.
     */
    private void loadingError(final LoadingFrameView lf) {
        lf.setRepeatIcon(R.drawable.tj_icon_wifi);
        lf.setRepeatInfo("加载数据失败");
        lf.setRepeatBt("重新加载");
        lf.setErrorShown(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lf.setProgressShown(true);
                // The Handler is created during a click, so it posts to the main thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // The goods grid has two columns.
        return LayoutManagerUtils.getGridLayoutManager(this,2);
    }

    @Override
    protected AdapterItem<SubjectGoodsBean.ApplysubjectBean> initItem(Integer integer) {
        return new SoosoaExchangeItem(this);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed so that its window is not left attached to the activity that is
        // being destroyed.
        if (popupwindow != null && popupwindow.isShowing()) {
            popupwindow.dismiss();
        }
        super.onDestroy();
        // The map is static and would otherwise carry the menu selection into the next instance of
        // this screen.
        states.clear();
    }
}
