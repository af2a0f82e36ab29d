/*
 * Drives a checkout screen that shows the shop, image and amount of an order, lets the user pick
 * one of four payment routes, and starts the chosen one. Row clicks in clickPayView set `type` and
 * refresh the check marks. The pay button only calls the subclass's comment(), and pay() is the
 * protected entry point that dispatches on `type`. Whether the wallet can be used comes from a
 * user-info request that fills is_set_pay_password and underBalance. Results come back through the
 * Alipay handler message or through EventBus events for the wallet and WeChat routes, and each
 * path ends in paySuccess() or payFial(), which call the subclass hooks and show a UserDialog.
 */
package com.tordero.grj.sosoliuda.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AliPayResponse;
import com.tordero.grj.sosoliuda.model.bean.AlipayResultBean;
import com.tordero.grj.sosoliuda.model.bean.NumberResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.PayResult;
import com.tordero.grj.sosoliuda.model.bean.SubmitMultiOrderItemInfo;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.bean.WeixinPayResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.mall.InputPayPwdActivity;
import com.tordero.grj.sosoliuda.ui.mall.PayActivity;
import com.tordero.grj.sosoliuda.ui.user.ShareFriendsActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.ui.wallet.PayPasswordSetActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 支付页面的基类
 */
public abstract class BasePayActivity extends SosoBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.pay_good_ll)
    public LinearLayout pay_good_ll;
    @BindView(R.id.iv_pay_good)
    public SimpleDraweeView ivPayGood;
    @BindView(R.id.tv_pay_shop_name)
    public TextView tvPayShopName;
    @BindView(R.id.tv_pay_money)
    public TextView tvPayMoney;
    @BindView(R.id.rl_alipay_wx)
    public RelativeLayout rlAlipayWx;
    @BindView(R.id.rl_alipay)
    public RelativeLayout rlAlipay;
    @BindView(R.id.rl_wallet_pay)
    public RelativeLayout rlWalletPay;
    @BindView(R.id.rl_agent_pay)
    public RelativeLayout rlAgentPay;
    @BindView(R.id.tv_set_pay_pwd)
    TextView tvSetPayPwd;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;

    @BindView(R.id.iv_selected_wx)
    ImageView ivSelectedWx;
    @BindView(R.id.iv_selected)
    ImageView ivSelected;
    @BindView(R.id.iv_wallet_selected)
    ImageView ivWalletSelected;
    @BindView(R.id.iv_agent_pay_selected)
    ImageView ivAgentPaySelected;
    @BindView(R.id.btn_pay)
    public Button btnPay;


    /**
     * Holds the selected route: 1 is Alipay, 2 is WeChat, 3 is the wallet and 4 is the
     * rl_agent_pay route. It starts at 2, and any value outside 1 to 4 makes pay() and the
     * check-mark switch do nothing.
     */
    protected int type = 2;
    /**
     * This field is read by the wallet balance check, the button label and daiFuPay. setTopMsg
     * never writes it, so a subclass must assign it itself. The balance check compares against
     * whatever value the field holds when the user-info response arrives.
     */
    protected float orderPrice = 0.00f;//支付的金额
    private boolean is_set_pay_password;//是否设置支付密码
    private UserDialog userDialog;
    protected boolean isSuccess = false;
    /**
     * Updated only when the user has a pay password and a non-empty balance string. Otherwise it
     * keeps its previous value, which starts as false.
     */
    private boolean underBalance;// 钱包支付余额不足
    private UMShareAPI mUmShareApi;

    /**
     * Of these four flags, only SDK_PAY_FLAG is handled by mHandler.
     */
    protected static final int SDK_PAY_FLAG = 1;
    protected static final int SDK_WX_FLAG = 2;
    protected static final int SDK_WALLET_FLAG = 3;
    protected static final int SDK_DAIFU_FLAG = 4;

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates the
     * activity, which is the main thread. handleMessage can therefore update views and start
     * requests even though alipay() sends its message from a worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        AlipayResultBean alipayResultBean = new Gson().fromJson(resultInfo, AlipayResultBean.class);
                        subscribe(StringRequest.getInstance().turnToSignVerify(alipayResultBean.alipay_trade_app_pay_response.auth_app_id,
                                alipayResultBean.alipay_trade_app_pay_response.out_trade_no ,
                                alipayResultBean.alipay_trade_app_pay_response.trade_no,
                                alipayResultBean.alipay_trade_app_pay_response.app_id,
                                alipayResultBean.alipay_trade_app_pay_response.total_amount,
                                alipayResultBean.alipay_trade_app_pay_response.seller_id,
                                alipayResultBean.alipay_trade_app_pay_response.msg,
                                alipayResultBean.alipay_trade_app_pay_response.charset,
                                alipayResultBean.alipay_trade_app_pay_response.timestamp,
                                "T",
                                alipayResultBean.alipay_trade_app_pay_response.code,alipayResultBean.sign_type,alipayResultBean.sign),new HttpSubscriber<NumberResultResponseBean>(BasePayActivity.this) {
                            @Override
                            public void onNext(NumberResultResponseBean numberSingleResult) {
                                // Only a number_result of "1" leads to paySuccess(). Any other
                                // value, or a missing response block, leaves the screen unchanged
                                // and shows no dialog.
                                if (numberSingleResult.number_result_response != null) {
                                    switch (numberSingleResult.number_result_response.number_result) {
                                        case "1":
                                            paySuccess();
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                            }
                        });
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // "8000" 代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // In this case only a toast appears. Neither hook runs and isSuccess
                            // keeps its value.
                            ToastUtils.toastShort("支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            payFial();
                        }
                    }
                    break;
                }
            }
        }

    };

    /**
     * orderPayId is not checked here. WXpay returns silently on an empty id, while the other
     * routes pass the id on unchanged.
     */
    protected void pay(String orderPayId) {
        switch (type) {
            case 1://支付宝支付
                AliPay(orderPayId);
                break;
            case 2://微信支付
                WXpay(orderPayId);
                break;
            case 3://钱包支付
                walletPay(orderPayId);
                break;
            case 4://代付
                daiFuPay(orderPayId);
                break;
        }
    }

    /**
     * Called when btnPay is clicked; the subclass decides what happens at submit.
     */
    protected abstract void comment();

    /**
     * Called by paySuccess() after isSuccess is set to true and before the success dialog is
     * shown.
     */
    protected abstract void Success();

    /**
     * Called by payFial() after isSuccess is set to false and before the failure dialog is shown.
     */
    protected abstract void Fial();

    @Override
    protected void initUI() {
        // The layout is set before actionBar is used. actionBar is one of the views the binder
        // fills from this layout, so it is non-null only once binding has run against it.
        setContentView(R.layout.activity_pay);
        actionBar.addLeftTextView(R.string.pay_title, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // mUmShareApi and userDialog are created only here. WXpay, paySuccess and payFial
        // therefore depend on initData having run.
        mUmShareApi = UMShareAPI.get(this);
        btnPay.setSelected(true);
        turnToGetUserInfo();
        userDialog = new UserDialog(this);
        // Every dismissal of the result dialog, whether for success or failure, reaches the
        // subclass through dialogDismiss().
        userDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogDismiss();
            }
        });
    }

    protected abstract void dialogDismiss();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // closed here.
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
    }

    @OnClick({R.id.rl_alipay_wx, R.id.rl_alipay, R.id.rl_wallet_pay, R.id.rl_agent_pay, R.id.btn_pay})
    public void clickPayView(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay_wx://微信支付
                type = 2;
                initZhifuSelected();
                break;
            case R.id.rl_alipay://支付宝支付
                type = 1;
                initZhifuSelected();
                break;
            case R.id.rl_wallet_pay://钱包支付
                type = 3;
                initZhifuSelected();
                break;
            case R.id.rl_agent_pay://代付
                type = 4;
                initZhifuSelected();
                break;
            // The confirm button does not call pay() directly; it defers to the subclass's
            // comment().
            case R.id.btn_pay://确认支付
                comment();
                break;
        }
    }

    /**
     * 设置支付金额等信息
     *
     * @param shopName
     * @param orderPrice
     */
    protected void setTopMsg(String shopName, String imgurl, float orderPrice) {
        // The orderPrice parameter shadows the field, so this method only sets text. For example,
        // 12.5f + "" gives "12.5", which StringUtils then formats for both labels.
        tvPayShopName.setText(shopName);
        FrescoUtils.loadImage(imgurl, ivPayGood);
        tvPayMoney.setText("¥" + StringUtils.getMOneyKeepTwo(orderPrice + ""));
        btnPay.setText("确认支付 ¥" + StringUtils.getMOneyKeepTwo(orderPrice + ""));
    }

    /**
     * 支付方式选中界面控制
     */
    protected void initZhifuSelected() {
        // All four marks are reset first, so exactly one shows as selected when type is 1 to 4,
        // and none otherwise.
        ivSelectedWx.setImageResource(R.drawable.icon_invoice);
        ivSelected.setImageResource(R.drawable.icon_invoice);
        ivWalletSelected.setImageResource(R.drawable.icon_invoice);
        ivAgentPaySelected.setImageResource(R.drawable.icon_invoice);
        switch (type) {
            case 1://支付宝支付
                ivSelected.setImageResource(R.drawable.icon_invoice_selected);
                break;
            case 2://微信支付
                ivSelectedWx.setImageResource(R.drawable.icon_invoice_selected);
                break;
            case 3://钱包支付
                ivWalletSelected.setImageResource(R.drawable.icon_invoice_selected);
                break;
            case 4://代付
                ivAgentPaySelected.setImageResource(R.drawable.icon_invoice_selected);
                break;
        }
        // Type 4 replaces the amount on the button with a friend-picking label. Choosing any other
        // route rebuilds the amount text from the orderPrice field.
        if (type == 4) {
            btnPay.setText("选择朋友");
        } else {
            btnPay.setText("确认支付 ¥" + StringUtils.getMOneyKeepTwo(orderPrice + ""));
        }
    }

    /*****************************************************钱包支付*********************************************************************/
    // 获取用户信息
    private void turnToGetUserInfo() {
        // Runs from initData and again after the setPayPwdSuccess event, so the wallet row follows
        // the latest password and balance state.
        subscribe(StringRequest.getInstance().getUserInfo(), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.my_center_response != null) {
                    if (userResponse.my_center_response.user != null) {
                        UserDetailResponse.User user = userResponse.my_center_response.user;
                        String accountBalance = user.money;
                        is_set_pay_password = user.is_set_pay_password;
                        if (!TextUtils.isEmpty(accountBalance)) {
                            // For example, a money value of "50.00" with orderPrice 80 sets
                            // underBalance to true, shows the balance notice, hides the wallet
                            // check mark and makes the row unclickable. A balance equal to the
                            // price is allowed because the test is >=.
                            float fAccountBalance = Float.parseFloat(accountBalance);
                            if (is_set_pay_password) {
                                tvSetPayPwd.setVisibility(View.GONE);
                                if (fAccountBalance >= orderPrice) {
                                    underBalance = false;
                                    tvAccountBalance.setVisibility(View.GONE);
                                    ivWalletSelected.setVisibility(View.VISIBLE);
                                    rlWalletPay.setClickable(true);
                                } else {
                                    underBalance = true;
                                    tvAccountBalance.setVisibility(View.VISIBLE);
                                    ivWalletSelected.setVisibility(View.GONE);
                                    // With the row unclickable, clickPayView is no longer reached
                                    // from it, so the user cannot switch to type 3 from here.
                                    rlWalletPay.setClickable(false);
                                }
                            } else {
                                // With no pay password set, the notice opens
                                // PayPasswordSetActivity with password_type 1, and underBalance
                                // and the wallet row are left as they were.
                                tvSetPayPwd.setVisibility(View.VISIBLE);
                                tvSetPayPwd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("password_type", 1);
                                        JumperUtils.JumpTo(BasePayActivity.this, PayPasswordSetActivity.class, bundle);
                                    }
                                });
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /*****************************************************微信支付*********************************************************************/
    /**
     * 微信支付
     *
     * @param orderPayId
     */
    private void WXpay(final String orderPayId) {
        // WeChat installation is checked through the Umeng API before any request is made, so
        // without WeChat no order is requested.
        if (!mUmShareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.toastShort("请安装微信客户端");
            return;
        }
        if (TextUtils.isEmpty(orderPayId)) {
            return;
        }
        // The first of two requests returns the prepay_id, which getWXpayParm then exchanges for
        // the signed client parameters.
        subscribe(ObjectRequest.getInstance().getWXorderId(orderPayId), new HttpSubscriber<WeixinPayResponse>(this, true) {
            @Override
            public void onNext(WeixinPayResponse weixinPayResponse) {
                if (weixinPayResponse.weixin_nnifiedorder_response != null &&
                        weixinPayResponse.weixin_nnifiedorder_response.unifiedorder_result != null) {
                    WeixinPayResponse.UnifiedorderResult unifiedorderResult = weixinPayResponse.weixin_nnifiedorder_response.unifiedorder_result;
                    String prapayId = unifiedorderResult.prepay_id;
                    // An empty prepay_id shows the retry toast and ends the flow here.
                    if (TextUtils.isEmpty(prapayId)) {
                        ToastUtils.toastShort("支付失败,请重试");
                        return;
                    }
                    if (!TextUtils.isEmpty(prapayId)) {
                        getWXpayParm(prapayId);
                    } else {
                        if (TextUtils.isEmpty(unifiedorderResult.err_code) || TextUtils.isEmpty(unifiedorderResult.err_code_des))
                            return;
                        ToastUtils.toastShort(unifiedorderResult.err_code_des);
                    }
                } else {
                    ToastUtils.toastShort("支付失败,请重试");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.toastShort("支付失败,请重试");
            }
        });
    }

    /**
     * 生成微信支付参数
     *
     * @param prepayid
     */
    private void getWXpayParm(String prepayid) {
        // The second step asks the server for the parameters the WeChat SDK needs to open payment
        // for this prepay_id.
        subscribe(ObjectRequest.getInstance().getWXPayParm(prepayid), new HttpSubscriber<WeixinPayResponse>(this, true) {
            @Override
            public void onNext(WeixinPayResponse response) {
                if (response != null && response.generate_app_pay_parm_response != null &&
                        response.generate_app_pay_parm_response.app_pay_result != null) {
                    WeixinPayResponse.PayParmsResult payParmsResult = response.generate_app_pay_parm_response.app_pay_result;
                    IWXAPI api = WXAPIFactory.createWXAPI(BasePayActivity.this, "YOUR_WEIXIN_APP_ID");
                    // PayReq is filled one field at a time from the server's reply. sendReq hands
                    // it to the WeChat app, and the outcome arrives later through the
                    // weixin_pay_state event, not through this callback.
                    PayReq req = new PayReq();
                    req.appId = payParmsResult.app_id;
                    req.partnerId = payParmsResult.partner_id;
                    req.prepayId = payParmsResult.prepay_id;
                    req.packageValue = payParmsResult.weixin_package;
                    req.nonceStr = payParmsResult.nonce_str;
                    req.timeStamp = payParmsResult.time_stamp;
                    req.sign = payParmsResult.sign;
                    api.sendReq(req);
                } else {
                    ToastUtils.toastShort("支付失败,请重试");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.toastShort("支付失败,请重试");
            }
        });
    }

    /*****************************************************支付宝支付*********************************************************************/
    private void AliPay(String orderPayId) {
        // If the parameter block is missing, nothing happens and no toast is shown.
        subscribe(StringRequest.getInstance().getAlipayParams(orderPayId), new HttpSubscriber<AliPayResponse>(this) {
            @Override
            public void onNext(AliPayResponse aliPayResponse) {
                if (aliPayResponse.get_alipay_app_pay_parameter_response != null &&
                        aliPayResponse.get_alipay_app_pay_parameter_response.alipay_app_pay_parameter != null) {
                    String order_info=aliPayResponse.get_alipay_app_pay_parameter_response.alipay_app_pay_parameter.order_info;
                    alipay(order_info);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow returns. It therefore runs on a new thread, and its
     * result map is posted to mHandler under SDK_PAY_FLAG.
     */
    public void alipay(final String orderinfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BasePayActivity.this);
                Map<String, String> result = alipay.payV2(orderinfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * These steps run in order: the flag is set, the subclass hook runs, then the dialog appears,
     * whose later dismissal calls dialogDismiss().
     */
    private void paySuccess() {
        isSuccess = true;
        Success();
        userDialog.showPayDialog();
    }

    private void payFial() {
        isSuccess = false;
        Fial();
        userDialog.showPayOfFailureDialog();
    }

    /**
     * This relies on the flags from turnToGetUserInfo. The order id goes to InputPayPwdActivity
     * under "string_result", and its outcome returns through the "WalletPay" event to
     * walletPay(boolean).
     */
    private void walletPay(String orderPayId) {
        if (is_set_pay_password) {
            if (underBalance) {
                ToastUtils.toastSingle("账户余额不足，请选择其他支付方式");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("string_result", orderPayId);
                JumperUtils.JumpTo(this, InputPayPwdActivity.class, bundle);
            }
        } else {
            ToastUtils.toastSingle("请先设置支付密码哦");
        }

    }

    /**
     * Sends the price as text, for example 12.5f becomes "12.5", together with the order id and
     * the item titles, to ShareFriendsActivity.
     */
    private void daiFuPay(String orderPayId) {
        Bundle bundle = new Bundle();
        bundle.putInt("AtyClazz", 11);
        bundle.putString("order_price", String.valueOf(orderPrice));
        ArrayList<String> goodsNames = new ArrayList<>();
        // The item list comes from the "itemInfos" extra of the starting intent. If that list is
        // null, an empty goodsName list is sent.
        List<SubmitMultiOrderItemInfo> itemInfos= (List<SubmitMultiOrderItemInfo>) getIntent().getExtras().get("itemInfos");
        if(itemInfos!=null){
            for(SubmitMultiOrderItemInfo itemInfo:itemInfos){
                goodsNames.add(itemInfo.item_title);
            }
        }
        bundle.putStringArrayList("goodsName",goodsNames);
        bundle.putString("order_id", orderPayId);
        JumperUtils.JumpTo(this, ShareFriendsActivity.class, bundle);
    }

    /**
     * Receives the wallet outcome. It shares its name with walletPay(String) but has a boolean
     * parameter.
     */
    @Subscriber(tag = "WalletPay")
    public void walletPay(boolean isSuccess) {
        if (isSuccess) {
            paySuccess();
        } else {
            payFial();
        }
    }

    /**
     * The flag is ignored; the event only triggers a fresh user-info request.
     */
    @Subscriber(tag = "setPayPwdSuccess")
    public void setPayPwdSuccess(boolean flag) {
        turnToGetUserInfo();
    }

    /**
     * 0 counts as success, -1 and -2 count as failure, and any other code is ignored.
     */
    @Subscriber(tag = "weixin_pay_state")
    public void wxPayCallback(int code) {
        switch (code) {
            case 0:
                paySuccess();
                break;
            case -1:
                payFial();
                break;
            case -2:
                payFial();
                break;
        }
    }

    /**
     * Reads the device's IPv4 address from Wi-Fi, or asks PayActivity's method when Wi-Fi is off.
     */
    protected static String getLocalIpAddress(Context mContext) {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            return PayActivity.getLocalIpAddress(mContext);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int i = wifiInfo.getIpAddress();
        String ip = (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
                + (i >> 24 & 0xFF);
        return ip;
    }
}
