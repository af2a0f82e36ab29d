/*
 * Shows one gift package's details and adapts the screen to its state. initData reads an order id,
 * a status code and flags from the launching intent, then getSendMsg loads the order and fills the
 * header, counters, expiry and receiver list. With code 0 that load renders at once. Otherwise
 * getOrderStatus asks the server for this user's status and maps its text to a new code; for the
 * used case, getUseMsg first fetches the trade id. uiStatus picks the visible rows and action
 * button from typeStatus, which every callback shares and overwrites. Any failed step swaps in a
 * retry screen that restarts the whole chain.
 */
package com.tordero.grj.sosoliuda.ui.gift;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GiftBean;
import com.tordero.grj.sosoliuda.model.bean.GiftListBean;
import com.tordero.grj.sosoliuda.model.bean.GiftOrderMsgBean;
import com.tordero.grj.sosoliuda.model.bean.NewGiftRequestBean;
import com.tordero.grj.sosoliuda.model.bean.ShareGiftBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.ui.user.SoSoShareActivity;
import com.tordero.grj.sosoliuda.ui.user.order.OrderDetailActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.ItemGiftDetailsView;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.SignoutUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class GiftDetailsActivity extends SosoBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar mActionBar;

    @BindView(R.id.tv_dingdanid)
    TextView tv_dingdanid;
    @BindView(R.id.ll_dingdanid)
    AutoLinearLayout ll_dingdanid;

    //错误图标
    @BindView(R.id.ll_error)
    AutoLinearLayout ll_error;
    @BindView(R.id.ll_libaoshu)
    AutoLinearLayout ll_libaoshu;
    @BindView(R.id.ll_libaozhuangtai)
    AutoLinearLayout ll_libaozhuangtai;
    @BindView(R.id.ll_libaozhizuoren)
    AutoLinearLayout ll_libaozhizuoren;
    @BindView(R.id.ll_shixiaoshijian)
    AutoLinearLayout ll_shixiaoshijian;
    @BindView(R.id.ll_xiaohaojine)
    AutoLinearLayout ll_xiaohaojine;
    @BindView(R.id.ll_lingquzhuangtai)
    AutoLinearLayout ll_lingquzhuangtai;
    /**
     * Bound from tv_comment. It serves as the single action button, and uiStatus replaces its text
     * and click handler for each state.
     */
    @BindView(R.id.tv_comment)
    TextView tvLingqu;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_msg1)
    TextView tvMsg1;
    @BindView(R.id.tv_msg2)
    TextView tvMsg2;
    @BindView(R.id.loadingFrameView)
    LoadingFrameView loadingFrameView;

    @BindView(R.id.sdv_gift)
    SimpleDraweeView sdv_gift;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;

    @BindView(R.id.sdv_gift_user)
    SimpleDraweeView sdv_gift_user;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_gift_price)
    TextView tvGiftPrice;

    @BindView(R.id.img_fenxiang)
    ImageView img_fenxiang;

    @BindView(R.id.tv_libaozhizuoren)
    TextView tv_libaozhizuoren;
    @BindView(R.id.tv_libaoshu)
    TextView tv_libaoshu;
    @BindView(R.id.tv_libaozhuangtai)
    TextView tv_libaozhuangtai;
    @BindView(R.id.tv_shixiaoshijian)
    TextView tv_shixiaoshijian;
    @BindView(R.id.tv_xiaohaojine)
    TextView tv_xiaohaojine;

    /**
     * Filled by hand with one ItemGiftDetailsView per receiver, not through an adapter.
     */
    @BindView(R.id.listview)
    LinearLayout mlistview;

    @BindView(R.id.ll_null_list)
    LinearLayout ll_null_list;

    /**
     * Order details from the last successful getSendMsg. The pay and use handlers read it; this
     * works because their buttons only appear after that load has set it.
     */
    private GiftOrderMsgBean mGiftOrderMsgBean;
    /**
     * Receiver entries from the last load, used only as the source for building the list.
     */
    private List<GiftOrderMsgBean.GiftListItemBean.GiftEntity> userList;
    /**
     * State code read by uiStatus. 0 is the creator view and survives loading. Any other value is
     * replaced by getOrderStatus from the server's status text. -1 makes uiStatus return without
     * touching the screen.
     */
    private int typeStatus = 0;

    /**
     * Read from the app cache under "user_id" and sent with every per-user request.
     */
    private String userId;
    private String orderId;

    /**
     * Trade id stored by getUseMsg. It stays empty until then, and the view-order button ignores
     * an empty value or "0".
     */
    private String ORDER_ID = "";
    /**
     * Set from the NO_PAY extra. It turns the creator view into a pay prompt and hides the share
     * icon; walletPay clears it.
     */
    private boolean noPay = false;
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_ORDER_ID = "orderId";

    /**
     * Holds the Notification extra. finishView compares it against the literal "Notification".
     */
    private String type = "";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_gift_details);
        mActionBar.addLeftTextView(R.string.fabu, R.drawable.back);
        mActionBar.setLeftViewText("礼包详情");

        // The back item goes through finishView, as onBackPressed does, so both exits apply the
        // notification check.
        mActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishView();
            }
        });
    }

    /**
     * Only ever makes rows visible, except the ll_lingquzhuangtai row in the unpaid case, so rows
     * shown by an earlier call stay shown. For example, after a claim moves code 1 to 7, the
     * expiry row from case 1 remains and case 7 adds the status and maker rows.
     */
    private void uiStatus() {
        // Returning here also skips delayShowContainer below, so the content is not revealed for
        // this code.
        if (typeStatus == -1) {
            return;
        }
        // Hidden first so that each case opts in to the button, setting its own text and listener
        // and replacing any from an earlier call.
        tvLingqu.setVisibility(View.GONE);
        switch (typeStatus) {
            case 0: //制作者查看
                ll_libaoshu.setVisibility(View.VISIBLE);
                ll_libaozhizuoren.setVisibility(View.VISIBLE);
                ll_shixiaoshijian.setVisibility(View.VISIBLE);
                ll_lingquzhuangtai.setVisibility(View.VISIBLE);
                // An unpaid creator view swaps the receive-status row for a pay button.
                if (noPay) {
                    ll_lingquzhuangtai.setVisibility(View.GONE);
                    tvLingqu.setVisibility(View.VISIBLE);
                    tvLingqu.setText("付款");
                    tvLingqu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NewGiftRequestBean mNewGiftRequestBean = new NewGiftRequestBean();
                            // The order id is passed through setIp, and -1 goes to
                            // GiftNoPayActivity as its third argument. The money and shop details
                            // come from mGiftOrderMsgBean, so this relies on a completed load.
                            mNewGiftRequestBean.setIp("" + mGiftOrderMsgBean.getOrder().getId());
                            mNewGiftRequestBean.setGiftmoney("" + mGiftOrderMsgBean.getOrder().getOrder_money());
                            mNewGiftRequestBean.setShopName(mGiftOrderMsgBean.getCommodity().shop_name);
                            mNewGiftRequestBean.setGoodPic(mGiftOrderMsgBean.getCommodity().picture);
                            GiftNoPayActivity.actionStrat(GiftDetailsActivity.this, mNewGiftRequestBean, -1);
                        }
                    });
                }
                break;
            case 1: //领取
                ll_shixiaoshijian.setVisibility(View.VISIBLE);

                tvLingqu.setVisibility(View.VISIBLE);
                tvLingqu.setText("领取礼包");
                // Claiming and using both call getGift, whose success branch tells them apart by
                // typeStatus.
                tvLingqu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getGift();
                    }
                });
                break;

            case 2://已使用
                ll_libaozhuangtai.setVisibility(View.VISIBLE);
                ll_libaozhizuoren.setVisibility(View.VISIBLE);
                ll_shixiaoshijian.setVisibility(View.VISIBLE);
                ll_xiaohaojine.setVisibility(View.VISIBLE);

                tvMsg2.setText("礼包未消耗的金额，将退回至制作礼包用户的账户");

                tvLingqu.setVisibility(View.VISIBLE);
                tvLingqu.setText("查看订单");
                tvLingqu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty value means getUseMsg has not stored a trade id. Both that and
                        // "0" stop the jump to order details.
                        if ("".equals(ORDER_ID) || "0".equals(ORDER_ID))
                            return;
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", ORDER_ID);

                        JumperUtils.JumpTo(GiftDetailsActivity.this, OrderDetailActivity.class, bundle);
                    }
                });
                break;
            case 3://已失效
                ll_libaozhuangtai.setVisibility(View.VISIBLE);
                ll_libaozhizuoren.setVisibility(View.VISIBLE);
                ll_shixiaoshijian.setVisibility(View.VISIBLE);
                break;
            case 4://已被领走
                ll_error.setVisibility(View.VISIBLE);
                tvMsg.setText("手慢了，该礼包已经领走了~");
                tvMsg2.setVisibility(View.GONE);
                break;
            case 5://已失效
                ll_error.setVisibility(View.VISIBLE);
                tvMsg.setText("手慢了，该礼包已失效了~");
                tvMsg2.setVisibility(View.GONE);
                break;
            case 6://无法领取
                ll_error.setVisibility(View.VISIBLE);
                tvMsg.setText("设置了领取权限或已被领走，您无法领取~");
                ll_shixiaoshijian.setVisibility(View.VISIBLE);
                break;
            case 7://待使用
                ll_libaozhuangtai.setVisibility(View.VISIBLE);
                ll_libaozhizuoren.setVisibility(View.VISIBLE);
                ll_shixiaoshijian.setVisibility(View.VISIBLE);

                tvLingqu.setVisibility(View.VISIBLE);
                tvLingqu.setText("使用礼包");
                tvLingqu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getGift();
                    }
                });
                break;

        }
        // Reached for every code that passes the check above. It shows the content container
        // again, in place of the progress state set by getSendMsg.
        loadingFrameView.delayShowContainer(true);
    }

    @Override
    protected void initData() {
        // Without extras no request is made, and none of the fields below are set.
        if (getIntent() == null || getIntent().getExtras() == null)
            return;
        if (getIntent().getExtras().getString("Notification") != null) {
            type = getIntent().getExtras().getString("Notification");
        }

        userId = SosoliudaApp.getACache().getAsString("user_id");
        orderId = getIntent().getExtras().getString(EXTRA_ORDER_ID);
        // A missing code reads as 0 and a missing NO_PAY as false, so a launch carrying only an
        // order id opens the unpaid-free creator view.
        typeStatus = getIntent().getExtras().getInt(EXTRA_TYPE);
        if (getIntent().getExtras().getBoolean("NO_PAY")) {
            noPay = true;
        }

        getSendMsg();
    }

    /**
     * Handles int events tagged GIFT_USE. A result of -3 restores the creator view; anything else
     * sets -1, so the next load asks the server for the status. Either way the unpaid flag is
     * cleared before reloading.
     */
    @Subscriber(tag = "GIFT_USE")
    public void walletPay(int result) {
        if (result == -3) {
            typeStatus = 0;
        } else {
            typeStatus = -1;
        }
        noPay = false;

        getSendMsg();
    }

    /**
     * Start of every load, called from initData, walletPay and the retry button, always with the
     * orderId from the intent.
     */
    private void getSendMsg() {
        // This progress state is replaced either by uiStatus revealing the content or by error.
        loadingFrameView.setProgressShown(true);
        subscribe(StringRequest.getInstance().getOrderMsg(orderId),
                new HttpSubscriber<GiftBean>() {
                    @Override
                    public void onNext(GiftBean bean) {
                        // A response without the order section counts as a failure and shows the
                        // retry screen instead of filling partial data.
                        if (bean == null || bean.get_order_detailed_steps == null) {
                            error();
                            return;
                        }

                        //头像
                        mGiftOrderMsgBean = bean.get_order_detailed_steps;
                        FrescoUtils.loadImage(bean.get_order_detailed_steps.getUser().getAvatar(), sdv_gift_user);

                        //礼包平均金额
                        String money = "" + bean.get_order_detailed_steps.getOrder().getOrder_money() / bean.get_order_detailed_steps.getGifttotal();

                        //头部礼包信息
                        tvGiftName.setText(bean.get_order_detailed_steps.getUser().getReal_name());//礼包用户
                        // The price is the order money divided by the gift total, an average per
                        // package: 100 over 4 packages gives 25, which getMOneyKeepTwo then
                        // formats.
                        tvGiftPrice.setText("¥" + StringUtils.getMOneyKeepTwo(money));//礼包金额
                        tvGoodName.setText(bean.get_order_detailed_steps.getCommodity().item_title);//商品名称

                        // 判断显示的规则
                        if (!TextUtils.isEmpty(bean.get_order_detailed_steps.getCommodity().price_range)) {
                            // A non-empty price range wins. Otherwise a blank price prints ¥0.00,
                            // and any other value is parsed as a float and formatted with the
                            // pattern 0.00.
                            tvGoodPrice.setText(StringUtils.getPrice_range(bean.get_order_detailed_steps.getCommodity().price_range));//商品金额
                        } else {
                            tvGoodPrice.setText(TextUtils.isEmpty(bean.get_order_detailed_steps.getCommodity().price) ? "¥0.00" : "¥" + DateUtil.getObjToString(Float.parseFloat(bean.get_order_detailed_steps.getCommodity().price), "0.00"));//商品金额
                        }

                        FrescoUtils.loadImage(bean.get_order_detailed_steps.getCommodity().picture, sdv_gift);

                        //底部礼包信息
                        tv_libaozhizuoren.setText(bean.get_order_detailed_steps.getUser().getReal_name());

                        // The label shows remaining over total: a total of 5 with 2 received gives
                        // 3/5.
                        int total = Integer.valueOf(bean.get_order_detailed_steps.getGifttotal());
                        int received = Integer.valueOf(bean.get_order_detailed_steps.getGiftreceivetotal());
                        tv_libaoshu.setText((total - received) + "/" + total);


                        // Default expiry text, kept when isDate finds the current time already
                        // past the order's create date.
                        String time = "已失效";

                        if (isDate(bean.get_order_detailed_steps.getOrder().getCreate_date())) {
                            time = bean.get_order_detailed_steps.getOrder().getCreate_date();
                            // Share is offered only in the creator view while the date has not
                            // passed, and is hidden again while unpaid. For other codes the icon's
                            // visibility is left as it was.
                            if (typeStatus == 0) {
                                img_fenxiang.setVisibility(View.VISIBLE);
                                img_fenxiang.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //礼包平均金额
                                        String money = "" + bean.get_order_detailed_steps.getOrder().getOrder_money() / bean.get_order_detailed_steps.getGifttotal();

                                        // The average amount is recomputed at click time from the
                                        // captured response, the same way as the header price.
                                        ShareGiftBean shareBean = new ShareGiftBean();
                                        shareBean.setUserId("" + bean.get_order_detailed_steps.getUser().getUser_id());
                                        shareBean.setGiftName(bean.get_order_detailed_steps.getOrder().getOrder_name());
                                        shareBean.setImgURL(bean.get_order_detailed_steps.getCommodity().picture);
                                        shareBean.setGiftPrice(StringUtils.getMOneyKeepTwo(money));
                                        shareBean.setOrderId("" + bean.get_order_detailed_steps.getOrder().getId());

                                        Bundle bundle = new Bundle();
                                        bundle.putInt("AtyClazz", 12);
                                        bundle.putSerializable("giftBean", shareBean);
                                        JumperUtils.JumpTo(GiftDetailsActivity.this, SoSoShareActivity.class, bundle);
                                    }
                                });
                                if (noPay) {
                                    img_fenxiang.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            img_fenxiang.setVisibility(View.GONE);
                        }
                        tv_shixiaoshijian.setText(time);

                        //list
                        if (bean.get_order_detailed_steps.getGift_list() == null
                                || bean.get_order_detailed_steps.getGift_list().getGift() == null
                                || bean.get_order_detailed_steps.getGift_list().getGift().size() < 1) {
                            // A missing section, a missing list and an empty list all show the
                            // empty placeholder.
                            ll_null_list.setVisibility(View.VISIBLE);
                            mlistview.setVisibility(View.GONE);
                        } else {
                            ll_null_list.setVisibility(View.GONE);
                            mlistview.setVisibility(View.VISIBLE);

                            // Cleared before adding because getSendMsg runs again after walletPay
                            // and after a retry; without this, receivers would be appended a
                            // second time.
                            mlistview.removeAllViews();
                            LogUtils.e("chiq", bean.get_order_detailed_steps.getGift_list().getGift().size() + "size");
                            userList = bean.get_order_detailed_steps.getGift_list().getGift();
                            for (GiftOrderMsgBean.GiftListItemBean.GiftEntity userListBean : userList) {
                                ItemGiftDetailsView itemView = new ItemGiftDetailsView(GiftDetailsActivity.this);
                                itemView.setName(userListBean.getName());
                                itemView.setTime(userListBean.getCreate_date());
                                itemView.showImg(userListBean.getAvatar());
                                // Used entries show the spent amount, expired ones their status
                                // text, and any other status its text, each in the color given
                                // here.
                                if (userListBean.getGift_status_ch().equals("已使用")) {
                                    itemView.setMsg("消费礼包金额¥" + StringUtils.getMOneyKeepTwo("" + userListBean.getGift_money()), "#FD621E");
                                } else if (userListBean.getGift_status_ch().equals("已失效")) {
                                    itemView.setMsg(userListBean.getGift_status_ch(), "#999999");
                                } else {
                                    itemView.setMsg(userListBean.getGift_status_ch(), "#33A6FF");
                                }
                                mlistview.addView(itemView);
                            }
                        }

                        // The creator view keeps its code and renders now. Every other code is
                        // re-derived from the server before rendering.
                        if (typeStatus == 0) {
                            uiStatus();
                        } else {
                            getOrderStatus();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        error();
                    }
                });
    }

    private void getOrderStatus() {
        subscribe(StringRequest.getInstance().getOrderStatus(orderId, userId),
                new HttpSubscriber<GiftBean>() {
                    @Override
                    public void onNext(GiftBean bean) {

                        if (bean == null || bean.get_gift_status == null) {
                            error();
                            return;
                        }

                        // Maps the server text to a code: 可领取 to 1, 待使用 to 7, 已使用 and 已绑定 to 2,
                        // 已失效 to 3, and anything else to 6. Only 可领取 and the fallback keep the
                        // label's existing color.
                        String status = bean.get_gift_status.getStatus_ch();
                        tv_libaozhuangtai.setText(status);
                        if ("可领取".equals(status)) {
                            typeStatus = 1;
                        } else if ("待使用".equals(status)) {
                            tv_libaozhuangtai.setTextColor(Color.parseColor("#3DA2FE"));
                            typeStatus = 7;
                        } else if ("已使用".equals(status)) {
                            tv_libaozhuangtai.setTextColor(Color.parseColor("#FD621E"));
                            typeStatus = 2;
                        } else if ("已失效".equals(status)) {
                            tv_libaozhuangtai.setTextColor(Color.parseColor("#FD621E"));
                            typeStatus = 3;
                        } else if ("已绑定".equals(status)) {
                            tv_libaozhuangtai.setTextColor(Color.parseColor("#FD621E"));
                            typeStatus = 2;
                        } else {
                            typeStatus = 6;
                        }

                        // Code 2 needs the trade id and spent amount first, so getUseMsg does the
                        // rendering. For example, 已绑定 becomes 2, then getUseMsg runs, then
                        // uiStatus.
                        if (typeStatus != 2) {
                            uiStatus();
                        } else {
                            getUseMsg();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        error();
                    }
                });
    }

    private void getUseMsg() {
        subscribe(StringRequest.getInstance().giftUse2(orderId, userId),
                new HttpSubscriber<GiftBean>() {
                    @Override
                    public void onNext(GiftBean bean) {

                        if (bean == null || bean.get_gift == null) {
                            error();
                            return;
                        }
                        // Kept as a string so the view-order button can put it straight into its
                        // bundle.
                        ORDER_ID = "" + bean.get_gift.getTradeid();
                        tv_xiaohaojine.setText("¥" + StringUtils.getMOneyKeepTwo("" + bean.get_gift.getGift().getGift_money()));
                        tv_dingdanid.setText("" + bean.get_gift.getTradeid());
                        // Set to 2 again before rendering the used layout.
                        typeStatus = 2;
                        uiStatus();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        error();
                    }
                });
    }

    /**
     * Replaces the content with a retry screen. The retry restarts from getSendMsg, so a failure
     * in any later step repeats the whole chain.
     */
    private void error() {
        loadingFrameView.setRepeatIcon(R.drawable.tj_icon_wifi);
        loadingFrameView.setRepeatInfo(R.string.network_load_error);
        loadingFrameView.setRepeatBt("重新加载");
        loadingFrameView.setErrorShown(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingFrameView.setProgressShown(true);
                getSendMsg();
            }
        });
    }

    /**
     * Shared by the claim button (code 1) and the use button (code 7), sending the same request
     * either way.
     */
    private void getGift() {
        subscribe(StringRequest.getInstance().getGIft(orderId, userId),
                new HttpSubscriber<GiftBean>(this) {
                    @Override
                    public void onNext(GiftBean bean) {
                        // A 待使用 reply means success in both cases. A claim flips the code to 7 and
                        // re-renders, so the button becomes the use button. A use stores the order
                        // on the application instance and opens GiftGoodActivity.
                        if (bean != null && bean.get_gift_receive_steps != null
                                && bean.get_gift_receive_steps.getStatus_ch() != null
                                && bean.get_gift_receive_steps.getStatus_ch().equals("待使用")) {
                            if (typeStatus == 1) {
                                ToastUtils.toastSingle("礼包领取成功");
                                tv_libaozhuangtai.setText("待使用");
                                tv_libaozhuangtai.setTextColor(Color.parseColor("#3DA2FE"));

                                typeStatus = 7;
                                uiStatus();
                            } else {

                                //设置对象，跳转使用
                                GiftListBean giftListBean = new GiftListBean();
                                giftListBean.setTime(mGiftOrderMsgBean.getOrder().getCreate_date());
                                // Same average as the header price. The jump id is the gift value
                                // from this reply.
                                String money = "" + mGiftOrderMsgBean.getOrder().getOrder_money() / mGiftOrderMsgBean.getGifttotal();
                                giftListBean.setPrice(money);
                                giftListBean.setJumpId("" + bean.get_gift_receive_steps.getGift());

                                // The list bean and order travel to the next screen through fields
                                // on the application instance instead of intent extras.
                                SosoliudaApp.getInstance().mGiftListBean = giftListBean;
                                SosoliudaApp.getInstance().mGiftOrderMsgBean = mGiftOrderMsgBean;
                                JumperUtils.JumpTo(GiftDetailsActivity.this, GiftGoodActivity.class);
                            }
                        } else if (bean != null && bean.get_gift_receive_steps != null
                                && bean.get_gift_receive_steps.getStatus_ch() != null
                                && bean.get_gift_receive_steps.getStatus_ch().equals("已失效")) {
                            // 已失效 gets its own toast. Any other reply, including a null one, falls
                            // through to the generic failure toast, and the screen state stays
                            // unchanged.
                            ToastUtils.toastSingle("礼包已失效...");
                        } else {
                            ToastUtils.toastSingle("领取失败，请稍后重试...");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastSingle("领取失败，请稍后重试...");
                    }
                });
    }

    // 判断是否在时间之前
    private boolean isDate(String mTime) {
        // Returns false only when mTime parses and the current time is after it. An unparseable
        // mTime counts as not passed and returns true.
        boolean isData = true;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        // The current time is taken as a string from DateUtil and parsed with the same formatter
        // as mTime.
        String dateMtime = DateUtil.getCurrentDate();

        // Slashes become dashes so that both separators fit the one pattern.
        if (mTime.indexOf("/") != -1) {
            mTime = mTime.replaceAll("/", "-");
        }

        try {
            date = formatter.parse(mTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date dateMtime1 = null;
        try {
            dateMtime1 = formatter.parse(dateMtime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 当前时间已过该时间为false
        if (date != null && dateMtime1.after(date)) {
            isData = false;
        } else {
            isData = true;
        }
        return isData;
    }


    /**
     * Three launchers put the code and order id under the keys initData reads. This one adds no
     * flags, so noPay is false and type stays empty.
     */
    public static void actionStart(Context context, String orderId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putString(EXTRA_ORDER_ID, orderId);
        JumperUtils.JumpTo(context, GiftDetailsActivity.class, bundle);
    }

    /**
     * Adds the Notification extra. Passing the literal "Notification" turns on the login check in
     * finishView.
     */
    public static void actionStart(Context context, String orderId, int type, String Notification) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putString(EXTRA_ORDER_ID, orderId);
        bundle.putString("Notification", Notification);
        JumperUtils.JumpTo(context, GiftDetailsActivity.class, bundle);
    }

    /**
     * Adds NO_PAY, which with code 0 shows the pay button in place of the receive-status row.
     */
    public static void actionStart(Context context, String orderId, int type, boolean noPay) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putString(EXTRA_ORDER_ID, orderId);
        bundle.putBoolean("NO_PAY", noPay);
        JumperUtils.JumpTo(context, GiftDetailsActivity.class, bundle);
    }

    /**
     * When the screen was opened from a notification and SignoutUtils reports a size of at most 1,
     * LoginActivity opens before this screen finishes. Any other launch just finishes.
     */
    private void finishView() {
        if ("Notification".equals(type)) {
            if (SignoutUtils.getInstance().size() <= 1) {
                JumperUtils.JumpTo(this, LoginActivity.class);
            }
        }
        finish();
    }

    /**
     * Routed through finishView so the hardware back key behaves the same as the action bar's back
     * item.
     */
    @Override
    public void onBackPressed() {
        finishView();
    }
}
