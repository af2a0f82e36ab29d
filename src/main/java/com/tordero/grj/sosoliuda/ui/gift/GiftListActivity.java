/*
 * Shows the user's gift orders as a paged, refreshable list with two tabs: gifts received (type 0)
 * and gifts sent (type 1). Tapping a tab sets type and calls initTitle, which restyles the header
 * and reloads from page 1. loadData then routes through getData to the received or sent request.
 * Each response is mapped into GiftListBean rows tagged "receive" or "send" and passed to
 * onDataSuccess, and the server's total count goes into sizeNum to decide whether load-more may
 * ask for another page. A retry tap or a "GIFT_USE" event triggers a full refresh.
 */
package com.tordero.grj.sosoliuda.ui.gift;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GiftBean;
import com.tordero.grj.sosoliuda.model.bean.GiftListBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.GiftListItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

/**
 * 我的礼包列表
 */
public class GiftListActivity extends RefreshListActivity<GiftListBean> {
    @BindView(R.id.action_bar)
    ActionBar mActionBar;
    @BindView(R.id.tv_title_lq)
    TextView tvLq;
    @BindView(R.id.tv_title_fc)
    TextView tvFc;
    @BindView(R.id.img_title_fc)
    ImageView imgFc;
    @BindView(R.id.img_title_lq)
    ImageView imgLq;
    /**
     * Starts at 1, so the sent tab is highlighted and loaded first.
     */
    private int type = 1;//1 我发出的 0 我领取的
    /**
     * Reset to 1 on every non-append load and incremented once per load-more.
     */
    private int pageNum = 1;//请求页码
    /**
     * Stays 0 until a non-empty page arrives, so a load-more before then finds list.size() < 0
     * false and only shows the no-more-data toast.
     */
    private int sizeNum;//总条数
    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_list;
    }

    @Override
    protected void initData() {
        mActionBar.addLeftTextView(R.string.fabu, R.drawable.back);
        mActionBar.setLeftViewText("我的礼包");
        mActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initTitle ends with loadData(false), so this also fires the first request.
        initTitle();
    }

    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        // For example, with sizeNum 25 and 20 rows shown, load-more requests the next page; with
        // 25 rows shown it only toasts and clears isLoading.
        if (!getMore) {
            pageNum = 1;
            setLoading(1);
            getData(pageNum);
        } else {
            if (list.size() < sizeNum) {
                // Set before the request; the callbacks clear it on data, error or a malformed
                // response.
                isLoading = true;
                pageNum++;
                getData(pageNum);
            } else {
                ToastUtils.toastSingle("无更多数据");
                isLoading = false;
            }
        }
    }

    private void getData(int pageNum) {
        // A type other than 0 or 1 sends no request.
        switch (type) {
            case 0://我领取的
                getMyReceive(pageNum);
                break;
            case 1://我发出的
                getMySend(pageNum);
                break;
        }
    }

    //获取我领取的礼包
    private void getMyReceive(final int intNum) {
        // The user id is read from the app cache under "user_id", and the page number is sent as a
        // string.
        String userid = SosoliudaApp.getACache().getAsString("user_id");
        subscribe(StringRequest.getInstance().getGifeListMyReceive(userid, intNum + ""), new HttpSubscriber<GiftBean>() {
            @Override
            public void onNext(final GiftBean bean) {
                // A missing response, gift section or model list is handled like a network error:
                // the retry view is shown and its button calls refreshInitData.
                if (bean==null|| bean.get_gift_steps==null||bean.get_gift_steps.getGift_models()==null){
                    isLoading=false;
                    loadingFv.setRepeatIcon(R.drawable.tj_icon_wifi);
                    loadingFv.setRepeatInfo(R.string.network_load_error);
                    loadingFv.setRepeatBt("重新加载");
                    setLoading(2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshInitData();
                        }
                    });
                    return;
                }

                // State 4 is set only when page 1 comes back empty; an empty later page leaves the
                // rows and sizeNum unchanged.
                if (intNum==1&&bean.get_gift_steps.getGift_models().getGift_model().size()==0){
                    setLoading(4);
                }
                if (bean.get_gift_steps.getGift_models().getGift_model().size() > 0) {
                    isLoading = false;
                    setLoading(0);
                    List<GiftListBean> newlist = new ArrayList<>();
                    // Each received gift becomes a "receive" row: jump id from order_id, id from
                    // order_no, price from gift_money, status from gift_status_ch.
                    for (int i = 0; i < bean.get_gift_steps.getGift_models().getGift_model().size(); i++) {
                        GiftListBean newBean = new GiftListBean();
                        newBean.setType("receive");
                        newBean.setJumpId(bean.get_gift_steps.getGift_models().getGift_model().get(i).getOrder_id()+"");
                        newBean.setId(bean.get_gift_steps.getGift_models().getGift_model().get(i).getOrder_no());
                        newBean.setPic(bean.get_gift_steps.getGift_models().getGift_model().get(i).getCommodity_img());
                        newBean.setName(bean.get_gift_steps.getGift_models().getGift_model().get(i).getOrder_name());
                        newBean.setPrice(bean.get_gift_steps.getGift_models().getGift_model().get(i).getGift_money()+"");
                        newBean.setTime(bean.get_gift_steps.getGift_models().getGift_model().get(i).getCreate_date());
                        newBean.setStatus(bean.get_gift_steps.getGift_models().getGift_model().get(i).getGift_status_ch());
                        newlist.add(newBean);
                    }
                    onDataSuccess(newlist);
                    // sizeNum is refreshed after each non-empty page by parsing the string form of
                    // totalitem.
                    sizeNum = Integer.parseInt(bean.get_gift_steps.getTotalitem() + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same retry view as the malformed-response case, so the user can always restart
                // from page 1.
                super.onError(e);
                isLoading=false;
                loadingFv.setRepeatIcon(R.drawable.tj_icon_wifi);
                loadingFv.setRepeatInfo(R.string.network_load_error);
                loadingFv.setRepeatBt("重新加载");
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshInitData();
                    }
                });
            }
        });
    }

    //获取我发出的礼包红包数据
    private void getMySend(final int intNum) {
        String userid = SosoliudaApp.getACache().getAsString("user_id");
        subscribe(StringRequest.getInstance().getGifeListMySend(userid, intNum + ""), new HttpSubscriber<GiftBean>() {
            @Override
            public void onNext(GiftBean bean) {
                // Same checks as the received request, but on the order section of the response.
                if (bean==null|| bean.get_order_steps==null||bean.get_order_steps.getOrder_models()==null){
                    isLoading=false;
                    loadingFv.setRepeatIcon(R.drawable.tj_icon_wifi);
                    loadingFv.setRepeatInfo(R.string.network_load_error);
                    loadingFv.setRepeatBt("重新加载");
                    setLoading(2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshInitData();
                        }
                    });
                    return;
                }
                if (intNum==1&& bean.get_order_steps.getOrder_models().getOrder_model().size()==0){
                    setLoading(4);
                }
                if (bean.get_order_steps.getOrder_models().getOrder_model().size() > 0) {
                    isLoading = false;
                    setLoading(0);
                    List<GiftListBean> newlist = new ArrayList<>();
                    // Each sent order becomes a "send" row; besides the shared fields it carries
                    // the received count in num_min and the total count in num_max, takes its jump
                    // id from id and its price from order_money.
                    for (int i = 0; i < bean.get_order_steps.getOrder_models().getOrder_model().size(); i++) {
                        GiftListBean newBean = new GiftListBean();
                        newBean.setType("send");
                        newBean.setJumpId(bean.get_order_steps.getOrder_models().getOrder_model().get(i).getId()+"");
                        newBean.setId(bean.get_order_steps.getOrder_models().getOrder_model().get(i).getOrder_no());
                        newBean.setNum_min(bean.get_order_steps.getOrder_models().getOrder_model().get(i).getGift_receive_total()+"");
                        newBean.setNum_max(bean.get_order_steps.getOrder_models().getOrder_model().get(i).getGift_total()+"");
                        newBean.setPic(bean.get_order_steps.getOrder_models().getOrder_model().get(i).getCommodity_img());
                        newBean.setName(bean.get_order_steps.getOrder_models().getOrder_model().get(i).getOrder_name());
                        newBean.setPrice(bean.get_order_steps.getOrder_models().getOrder_model().get(i).getOrder_money()+"");
                        newBean.setTime(bean.get_order_steps.getOrder_models().getOrder_model().get(i).getCreate_date());
                        newBean.setStatus(bean.get_order_steps.getOrder_models().getOrder_model().get(i).getOrder_status_ch());
                        newlist.add(newBean);
                    }
                    onDataSuccess(newlist);
                    sizeNum = Integer.parseInt(bean.get_order_steps.getTotalitem() + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading=false;
                loadingFv.setRepeatIcon(R.drawable.tj_icon_wifi);
                loadingFv.setRepeatInfo(R.string.network_load_error);
                loadingFv.setRepeatBt("重新加载");
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshInitData();
                    }
                });
            }
        });

    }

    @OnClick({R.id.tv_title_lq, R.id.tv_title_fc})
    public void clickView(View view) {
        // Tapping the tab that is already active still reloads from page 1.
        switch (view.getId()) {
            case R.id.tv_title_lq://我领取的
                type = 0;
                initTitle();
                break;
            case R.id.tv_title_fc://我发出的
                type = 1;
                initTitle();
                break;
        }
    }

    private void initTitle() {
        // Both tabs are reset to the inactive color with hidden indicators, so only the one
        // matching type ends up highlighted.
        tvLq.setTextColor(Color.parseColor("#363636"));
        tvFc.setTextColor(Color.parseColor("#363636"));
        imgLq.setVisibility(View.INVISIBLE);
        imgFc.setVisibility(View.INVISIBLE);
        switch (type) {
            case 0:// 我领取的
                tvLq.setTextColor(Color.parseColor("#33A6FF"));
                imgLq.setVisibility(View.VISIBLE);
                break;
            case 1: // 我发出的
                tvFc.setTextColor(Color.parseColor("#33A6FF"));
                imgFc.setVisibility(View.VISIBLE);
                break;
        }
        loadData(false);
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // onDataSuccess(null) is called before page 1 is requested again.
        onDataSuccess(null);
        setLoading(1);
        loadData(false);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem initItem(Integer integer) {
        // Every view type gets a GiftListItem; the integer is ignored.
        return new GiftListItem(this);
    }

    //红包拆开使用
    @Subscriber(tag = "GIFT_USE")
    public void walletPay(int id) {
        // Any int posted with tag "GIFT_USE" triggers a refresh, such as the -3 that
        // GiftNoPayActivity posts; the value is ignored.
        refreshInitData();
    }

}
