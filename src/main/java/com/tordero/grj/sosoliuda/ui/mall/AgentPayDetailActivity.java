/*
 * Shows the details of a pay-on-behalf request for one order and lets the viewer act on it.
 * initData reads the ids and the isMyfaqi flag from the launching intent, then starts a two-step
 * load. requestAgentPayOrder fetches the order into orderInfo, and only on success
 * requestAgentPayDetail fetches the agency record, derives orderStatus and fills the screen. The
 * same load reruns on every onResume, after a successful refusal and from the error-view retry.
 * isMyfaqi chooses between the initiator's layout (every payer's status plus a pay bar) and a
 * friend's layout (status labels plus refuse and pay buttons); both pay actions open PayActivity.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AgencyDetailGetResponse;
import com.tordero.grj.sosoliuda.model.bean.AgencyRefuseResponse;
import com.tordero.grj.sosoliuda.model.bean.OrderGoods;
import com.tordero.grj.sosoliuda.model.bean.OrderInfo;
import com.tordero.grj.sosoliuda.model.bean.OrderResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MScrollView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentPayDetailActivity extends SosoBaseActivity implements MScrollView.ScrollViewListener {

    /**
     * These fields are written by AgentPayDetailActivity$$ViewBinder.bind and nulled by its
     * unbind. They must stay non-private because the binder assigns them directly.
     */
    @BindView(R.id.action_bar)
    ActionBar mActionBar;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.iv_goods_img)
    SimpleDraweeView mGoodsImageView;
    @BindView(R.id.tv_order_price)
    TextView mOrderPriceView;
    @BindView(R.id.sv_user_icon)
    SimpleDraweeView mUserIconView;
    @BindView(R.id.sv_user_icon1)
    SimpleDraweeView mUserIcon1View;
    @BindView(R.id.tv_user_name)
    TextView mUserNameView;
    @BindView(R.id.tv_goods_name)
    TextView mGoodsNameView;
    @BindView(R.id.tv_order_number)
    TextView mOrderNumberView;
    @BindView(R.id.tv_apply_time)
    TextView mApplayTimeView;
    @BindView(R.id.btn_df_refuse)
    Button mDfRefuseView;
    @BindView(R.id.btn_df_zhifu)
    Button mDfZhifuView;
    @BindView(R.id.ll_friend_df_oprt)
    LinearLayout mFriendDfOprtView;
    @BindView(R.id.rl_my_df_oprt)
    RelativeLayout mMyDfOprtView;
    @BindView(R.id.ll_df_status)
    LinearLayout mDfStatusView;
    @BindView(R.id.lv_agent_pay_status)
    ListView mAgentStatusListView;

    /**
     * Payer status codes, compared against payment_status as it arrives from the server.
     */
    private static final int DF_STATUS_NO_OPRT = 0;//代付状态：未操作
    private static final int DF_STATUS_SETTLED = 1;//代付状态：已付款
    private static final int DF_STATUS_REFUSED = 2;//代付状态：已拒绝

    /**
     * Local order buckets. setOrderStatus maps the server's trade_status strings onto these four
     * values.
     */
    private static final int ORDER_STATUS_WAIT_PAY = 0;//订单状态：等待付款
    private static final int ORDER_STATUS_SETTLED = 1;//订单状态：已完成
    private static final int ORDER_STATUS_CLOSE = 2;//订单状态：已关闭
    private static final int ORDER_STATUS_EXCEPT = 3;//订单状态：异常状态CANCELLED EXCEPTIONAL

    private String order_id;//订单号
    private String pay_agency_id;//代付订单号
    /**
     * Null until the first order request succeeds. onclick and every view setter read it without a
     * null check, so they depend on the load having finished.
     */
    private OrderInfo orderInfo;//订单信息
    /**
     * Defaults to false when the intent lacks the extra, which selects the friend's layout.
     */
    private boolean isMyfaqi;//是否是我发起的代付
    /**
     * Written by setOrderStatus and read by both status-view methods. It starts at 0, which equals
     * ORDER_STATUS_WAIT_PAY.
     */
    private int orderStatus;

    @Override
    protected void initUI() {
        // The layout must contain every id the binder requires; if one is missing,
        // findRequiredView throws during binding.
        setContentView(R.layout.activity_agent_pay_detail);
    }

    @Override
    protected void initData() {
        mActionBar.addLeftTextView(R.string.df_detail_activity_title, R.drawable.back);
        mActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When there are no extras, both ids stay null and the request below is still sent with
        // null values.
        if (getIntent() != null && getIntent().getExtras() != null) {
            pay_agency_id = getIntent().getExtras().getString("df_id");
            order_id = getIntent().getStringExtra("order_id");
            isMyfaqi = getIntent().getBooleanExtra("isMyfaqi", false);
        }

        requestAgentPayOrder(pay_agency_id, order_id);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so status changes made on the pay screen show when the user
        // comes back. Together with the call in initData, a fresh launch may request twice,
        // depending on when the base class calls initData.
        requestAgentPayOrder(pay_agency_id, order_id);
    }

    @OnClick({R.id.btn_df_zhifu, R.id.btn_df_refuse, R.id.rl_my_df_oprt})
    public void onclick(View view) {

        // A click goes through only when ToastUtils.isFastClick returns false; this sits on top of
        // the binder's own debouncing.
        if (!ToastUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.btn_df_refuse:
                    ToastUtils.toastSingle("朋友拒绝代付");
                    refuseAgentPay();
                    break;
                case R.id.btn_df_zhifu:
                    // Builds the PayActivity arguments as a one-element trade id list plus the
                    // first item's thumbnail, shop name and money. The flag isAgentPay marks a
                    // friend paying.
                    Bundle bundle = new Bundle();
                    ArrayList<String> trade_ids = new ArrayList<>();
                    trade_ids.add(order_id);
                    bundle.putStringArrayList("trade_id", trade_ids);
                    bundle.putString("goodImg", orderInfo.orders.order.get(0).thumb);
                    bundle.putString("shopName", orderInfo.shop_name);
                    bundle.putString("money", orderInfo.money);
                    bundle.putBoolean("isAgentPay", true);
                    JumperUtils.JumpTo(this, PayActivity.class, bundle);
                    break;
                // Same arguments as the pay button, but flagged isAgentMyPay because the initiator
                // is paying their own order.
                case R.id.rl_my_df_oprt:
                    Bundle bun = new Bundle();
                    ArrayList<String> ids = new ArrayList<>();
                    ids.add(order_id);
                    bun.putStringArrayList("trade_id", ids);
                    bun.putString("goodImg", orderInfo.orders.order.get(0).thumb);
                    bun.putString("shopName", orderInfo.shop_name);
                    bun.putString("money", orderInfo.money);
                    bun.putBoolean("isAgentMyPay", true);
                    JumperUtils.JumpTo(this, PayActivity.class, bun);
                    break;
            }
        }

    }

    /**
     * 拒绝支付
     */
    private void refuseAgentPay() {

        // The request goes through subscribe from the base class, and the result arrives in onNext
        // or onError.
        subscribe(StringRequest.getInstance().refuseAgentPay(pay_agency_id, order_id), new HttpSubscriber<AgencyRefuseResponse>() {
            @Override
            public void onNext(AgencyRefuseResponse response) {
                // Only a positive number_result counts as success and triggers a reload. A null or
                // zero result leaves the screen unchanged with no message.
                if (response != null && response.number_result_response != null
                        && response.number_result_response.number_result > 0) {
                    ToastUtils.toastSingle("拒绝支付成功!");
                    requestAgentPayOrder(pay_agency_id, order_id);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle("拒绝支付失败!");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 根据订单号获取订单详情
     *
     * @param df_id    代付id
     * @param order_id 订单id
     */
    public void requestAgentPayOrder(final String df_id, final String order_id) {
        // The progress view stays up across both requests and is replaced only by the content,
        // empty or error state.
        loadingFv.setProgressShown(true);
        subscribe(StringRequest.getInstance().getOrderDetailsById(order_id), new HttpSubscriber<OrderResponse>() {
            @Override
            public void onNext(OrderResponse orderResponse) {
                // A present trade both stores orderInfo and chains the agency request. Without it
                // the chain stops at the empty view, so paymentAgencyBean is never read against a
                // missing order.
                if (orderResponse.get_trade_response.trade != null) {
                    orderInfo = orderResponse.get_trade_response.trade;
                    requestAgentPayDetail(df_id, order_id);
                } else {
                    loadingFv.setNoIcon(R.drawable.dd_icon_order);
                    loadingFv.setNoInfo("未找到相关订单哦~");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Retry restarts from the order request, so orderInfo is fetched again as well.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestAgentPayOrder(df_id, order_id);
                    }
                });
            }
        });
    }

    /**
     * 根据代付订单id获取代付详情
     *
     * @param df_id    代付id
     * @param order_id 订单id
     */
    private void requestAgentPayDetail(final String df_id, final String order_id) {

        subscribe(StringRequest.getInstance().getAgentPayDetail(df_id, order_id), new HttpSubscriber<AgencyDetailGetResponse>() {
            @Override
            public void onNext(AgencyDetailGetResponse response) {
                // setOrderStatus must run before setPayAgentUI, because both status-view methods
                // switch on orderStatus.
                paymentAgencyBean = response.get_payment_agency;
                setOrderStatus();

                setPayAgentUI();

                // The content becomes visible only after every view is filled.
                loadingFv.setContainerShown(true, 0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry restarts the whole two-step load, not only this request.
                        requestAgentPayOrder(df_id, order_id);
                    }
                });
            }
        });
    }

    /**
     * Holds the agency record from the last successful detail load and is read by every setter
     * that runs afterwards.
     */
    private AgencyDetailGetResponse.GetPaymentAgencyBean paymentAgencyBean;

    /**
     * 显示代付UI
     */
    private void setPayAgentUI() {
        setGoodsPicView();
        setPriceView();
        setApplyPersonView();
        setGoodsView();
        setOrderNumView();
        setApplyTimeView();

        // Clears the labels added by earlier loads. Without it, every reload from onResume or from
        // a refusal would append duplicate status labels.
        initStatusView();

        if (isMyfaqi) {
            setMyStatusView();
        } else {
            setOtherStatusView();
        }

    }

    //清空代付状态标签并隐藏操作栏
    private void initStatusView() {
        mDfStatusView.setVisibility(View.VISIBLE);
        mDfStatusView.removeAllViews();
        mFriendDfOprtView.setVisibility(View.GONE);
        mMyDfOprtView.setVisibility(View.GONE);
    }

    //非我发起的代付,即他人代付
    private void setOtherStatusView() {
        //根据订单状态
        switch (orderStatus) {
            case ORDER_STATUS_SETTLED://订单状态：已完成
                addStatusView(R.string.df_status_tip_over);
                break;
            case ORDER_STATUS_CLOSE://订单状态：已关闭
            case ORDER_STATUS_EXCEPT://订单状态:异常
                addStatusView(R.string.df_status_tip_close);
                break;
        }

        //根据代付状态
        int dfStatus = paymentAgencyBean.paymentagencyusermodels.paymentagencyusermodel.get(0).payment_status;
        // DF_STATUS_SETTLED has no case, so a settled payer adds no label of its own. For example,
        // a finished order with status 1 shows only the finished label.
        switch (dfStatus) {
            case DF_STATUS_NO_OPRT://代付状态：未操作
                // For example, order WAIT_BUYER_PAY (0) with payer status 0 shows the refuse and
                // pay buttons. Any other order status hides them, even when the payer has not
                // acted.
                if (orderStatus == 0) {//当代付未操作且订单等待付款时才显示操作栏
                    showOtherOprtView();
                }

                break;
            case DF_STATUS_REFUSED://代付状态：已拒绝
                addStatusView(R.string.df_status_tip_refuse);
                break;
        }
    }

    //添加代付状态标签
    private void addStatusView(int tipId) {
        String StatusTip = getResources().getString(tipId);
        // Inflating with mDfStatusView as parent but attachToRoot false applies its layout params;
        // the view is attached by the addView call below.
        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.agent_pay_status_view, mDfStatusView, false);
        tv.setText(StatusTip);
        mDfStatusView.addView(tv);
    }

    //显示他人发起代付的操作栏
    private void showOtherOprtView() {
        mFriendDfOprtView.setVisibility(View.VISIBLE);
    }

    //我发起的代付
    private void setMyStatusView() {
        // The initiator always sees the full payer list, whatever the order status is.
        showAgentsStatusList();
        //根据订单状态
        switch (orderStatus) {
            case ORDER_STATUS_WAIT_PAY://订单状态：等待付款
                showMyOprtView();
                break;
            case ORDER_STATUS_SETTLED://订单状态：已完成
                addStatusView(R.string.df_status_tip_over);
                break;
            case ORDER_STATUS_CLOSE://订单状态：已关闭
            case ORDER_STATUS_EXCEPT://订单状态:异常
                addStatusView(R.string.df_status_tip_close);
                break;
        }

    }

    //显示我发起的代付操作栏
    private void showMyOprtView() {
        mMyDfOprtView.setVisibility(View.VISIBLE);
    }

    //显示商品图片
    private void setGoodsPicView() {

        // Only the first item of the order is shown; an order with no items throws here.
        OrderGoods orderGoods = orderInfo.orders.order.get(0);//商品信息
        String goodsPicUrl = orderGoods.thumb;
        FrescoUtils.loadImage(goodsPicUrl, mGoodsImageView);

    }

    //显示申请时间
    private void setApplyTimeView() {
        String applicationdate = paymentAgencyBean.applicationdate;
        mApplayTimeView.setText(applicationdate);
    }

    //显示订单号
    private void setOrderNumView() {
        String orderNum = orderInfo.id;
        mOrderNumberView.setText(orderNum);
    }

    //显示商品名称
    private void setGoodsView() {
        OrderGoods orderGoods = orderInfo.orders.order.get(0);//商品信息
        mGoodsNameView.setText(orderGoods.item_title);
    }

    //显示申请人信息
    private void setApplyPersonView() {
        //显示申请人头像
        setApplyAvatarView();
        //显示申请人昵称
        setApplyNameView();
    }

    private void setApplyAvatarView() {
        try {
            AgencyDetailGetResponse.GetPaymentAgencyBean.InitiateduserBean.UserBean friendsBean = paymentAgencyBean.initiateduser.user;
            //显示申请人头像
            if (TextUtils.isEmpty(friendsBean.avatar)) {//没有头像
                mUserIconView.setVisibility(View.GONE);
                mUserIcon1View.setVisibility(View.VISIBLE);
                FrescoUtils.loadLocalImage(R.drawable.wd_n, mUserIcon1View);
            } else {//有头像
                // With an avatar present, the image goes into mUserIconView only when sex matches
                // the female literal. Every other value, including null, uses mUserIcon1View. For
                // the no-avatar case, see the existing comment.
                if ("女".equals(friendsBean.sex)) {
                    mUserIconView.setVisibility(View.VISIBLE);
                    mUserIcon1View.setVisibility(View.GONE);
                    FrescoUtils.loadImage(friendsBean.avatar, mUserIconView);
                } else {
                    mUserIconView.setVisibility(View.GONE);
                    mUserIcon1View.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(friendsBean.avatar, mUserIcon1View);
                }
            }
        } catch (Exception e) {
            mUserIconView.setVisibility(View.GONE);
            mUserIcon1View.setVisibility(View.VISIBLE);
            FrescoUtils.loadLocalImage(R.drawable.wd_n, mUserIcon1View);
        }
    }

    private void setApplyNameView() {
        try {
            AgencyDetailGetResponse.GetPaymentAgencyBean.InitiateduserBean.UserBean userBean = paymentAgencyBean.initiateduser.user;
            String realname = userBean.real_name;
            if (TextUtils.isEmpty(realname)) {
                // A fallback nickname is used when real_name is empty.
                mUserNameView.setText("溜友");
            } else {
                mUserNameView.setText(realname);
            }
        } catch (Exception e) {
            // A second, different fallback string marks the case where the initiating user record
            // is missing altogether.
            mUserNameView.setText("溜友1");

        }
    }

    //显示代付金额
    private void setPriceView() {
        float totalFunds = 0;
        float fare = 0;
        float totalPrice = 0;
        // Empty fields count as 0. A non-numeric value makes Float.parseFloat throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(orderInfo.total_funds))
            totalFunds = Float.parseFloat(orderInfo.total_funds);
        if (!TextUtils.isEmpty(orderInfo.fare))
            fare = Float.parseFloat(orderInfo.fare);

        // The shown price excludes the fare. For example, total_funds "25.50" with fare "5.00"
        // gives 20.5, shown as "¥20.50". A fare above the total, such as 10 against 12, clamps to
        // 0.
        totalPrice = totalFunds - fare;
        if (totalPrice <= 0.0f)
            totalPrice = 0.0f;
        // The value is formatted with the pattern "0.00" by DateUtil.getObjToString.
        mOrderPriceView.setText("¥" + DateUtil.getObjToString(totalPrice, "0.00"));//订单总价
    }

    private void setOrderStatus() {//根据交易状态确定订单状态
        // When trade_status is null, orderStatus keeps its previous value, which is 0 on the first
        // load.
        if (orderInfo.trade_status != null) {
            switch (orderInfo.trade_status) {
                case "WAIT_BUYER_PAY"://订单状态：等待付款
                    orderStatus = ORDER_STATUS_WAIT_PAY;
                    break;
                case "WAIT_SELLER_SEND_GOODS"://订单状态：已付款等待发货
                case "WAIT_BUYER_CONFIRM_GOODS"://订单状态：已付款等待确认收货
                // Paid states all count as settled. For example, "WAIT_BUYER_CONFIRM_GOODS" gives
                // ORDER_STATUS_SETTLED, so no pay bar or buttons appear.
                case "TRADE_FINISHED":                    //订单状态：已完成
                    orderStatus = ORDER_STATUS_SETTLED;
                    break;
                case "TRADE_CLOSED_BY_SELF":                    //订单状态：退款关闭
                case "TRADE_CLOSED":        //订单状态：已关闭
                    orderStatus = ORDER_STATUS_CLOSE;
                    break;
                case "EXCEPTIONAL"://订单状态：异常
                case "CANCELLED"://客户取消订单
                    orderStatus = ORDER_STATUS_EXCEPT;
                    break;
                // Any unrecognised trade_status is treated as closed.
                default:
                    orderStatus = ORDER_STATUS_CLOSE;
                    break;
            }

        }
    }

    /**
     * Centers the text, applies colour c363636 and sets a size of 14, which setTextSize(float)
     * reads as scaled pixels.
     */
    private void setmLayoutParams(TextView tv) {
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(R.color.c363636));
        tv.setTextSize(14.0f);
    }

    @Override
    public void onScrollChanged(MScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    /**
     * Set to true on the first ACTION_MOVE that passes through dispatchTouchEvent.
     */
    private boolean isMoving = false;

    //该方法会先于onTouchEvent方法调用
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                isMoving = true;
                break;
        }

        // The event is always passed on to super, so recording the move never changes normal touch
        // handling.
        return super.dispatchTouchEvent(ev);
    }

    private void toLogin() {//跳到登录
        // Records login source 1 on the app singleton before the login screen opens.
        SosoliudaApp.getInstance().setLoginSource(1);
        JumperUtils.JumpTo(this, LoginActivity.class);
    }

    //显示代付状态列表
    private void showAgentsStatusList() {
        mAgentStatusListView.setVisibility(View.VISIBLE);
        List<AgencyDetailGetResponse.GetPaymentAgencyBean.PaymentagencyusermodelsBean.PaymentagencyusermodelBean> agencyUserModels = paymentAgencyBean.paymentagencyusermodels.paymentagencyusermodel;
        List<Map<String, String>> list = new ArrayList<>();
        String status = "";
        // status is reassigned on every pass, so each payer's row gets its own text.
        for (AgencyDetailGetResponse.GetPaymentAgencyBean.PaymentagencyusermodelsBean.PaymentagencyusermodelBean agencyUserModel : agencyUserModels) {
            int payStatus = agencyUserModel.payment_status;
            String real_name = agencyUserModel.real_name;
            Map<String, String> map = new HashMap<>();
            // Payer status 1 picks the settled text and 2 the refused text. Every other value,
            // including 0, picks the sent text. The payer's real_name is formatted into the chosen
            // string resource.
            switch (payStatus) {
                case 1:
                    status = getResources().getString(R.string.df_other_settled_tip, real_name);
                    break;
                case 2:
                    status = getResources().getString(R.string.df_other_refused_tip, real_name);
                    break;
                default:
                    status = getResources().getString(R.string.df_sended_tip, real_name);
                    break;
            }

            map.put("status", status);
            list.add(map);
        }

        // SimpleAdapter copies each map's "status" value into item_agent_status in
        // item_agent_pay_status_list, one row per payer.
        ListAdapter adapter = new SimpleAdapter(this, list, R.layout.item_agent_pay_status_list, new String[]{"status"}, new int[]{R.id.item_agent_status});
        mAgentStatusListView.setAdapter(adapter);
    }


}
