/*
 * Lets the user enter a wallet recharge amount, pick WeChat or Alipay, create a recharge order on
 * the server and hand payment to the chosen payment app. initData defaults to WeChat and installs
 * listeners that keep the amount in a two-decimal form. onclick either switches the method or, for
 * the pay button, calls createRechargeOrder. A positive order number leads to one of two paths.
 * The Alipay path runs getAlipayParams, then alipay, then mHandler, which asks the server to
 * verify the signed result. The WeChat path runs wxPay, getWXorderId and getWXpayParams, and
 * wxPayCallback receives the outcome as an event. Both paths end in paySuccess or payFail, which
 * set isRechargeSuccess; the dialog's dismiss listener reads that flag to close the screen.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.PayResult;
import com.tordero.grj.sosoliuda.model.bean.WeixinPayResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.mall.PayActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 钱包充值
 */
public class WalletRechargeActivity extends SosoBaseActivity {

    /**
     * Shared request helper, obtained once in initData and reused for order creation and Alipay
     * signature checks.
     */
    private StringRequest mStringRequest;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.iv_selected_wx)
    ImageView ivSelectedWx;
    @BindView(R.id.rl_weixin_pay)
    RelativeLayout rlWeixinPay;
    @BindView(R.id.iv_selected)
    ImageView ivSelected;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.et_recharge_amount)
    EditText etRechargeAmount;

    private UserDialog userDialog;
    private UMShareAPI mUmShareApi;
    /**
     * Alipay order string returned by the server; it is handed straight to alipay.
     */
    private String order_info;
    /**
     * Put in Message.what by the Alipay pay thread so mHandler can recognise the result message.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_WX_FLAG = 2;
    /**
     * Set by paySuccess and payFail and read by the dialog's dismiss listener to decide whether to
     * finish.
     */
    private boolean isRechargeSuccess;
    /**
     * Server order number kept from the order response, because wxPay reads it from here rather
     * than taking a parameter.
     */
    private String number_result;
    /**
     * Payment method name sent to the server when the order is created; it is always changed
     * together with type.
     */
    private String paymentins;
    private int type;//支付方式 1支付宝 2微信

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_wallet_recharge);
        // The back arrow added here closes the screen through the listener below.
        actionBar.addLeftTextView(R.string.wallet_recharge, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        userDialog = new UserDialog(this);
        mUmShareApi = UMShareAPI.get(this);
        mStringRequest = StringRequest.getInstance();
        // Because the screen closes only after a success, dismissing a failure dialog leaves the
        // user here to retry.
        userDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //判断支付成功
                if (isRechargeSuccess) {
                    finish();
                }
            }
        });
        // These defaults match the WeChat row being the initial choice, and the pay button starts
        // in its selected state.
        type = 2;
        paymentins = "weixinpay";
        btnPay.setSelected(true);
        etRechargeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is skipped, so clearing the field is never rewritten.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.toString().contains(".")) {
                        // This trims the fraction to two digits. Example: "12.345" has length 6
                        // and the point at index 2, so 6-1-2 = 3 > 2. The text is cut to "12.34"
                        // and set again through the "0.00" pattern. Setting text fires this
                        // watcher again, but the new text passes every check.
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            //设置一个保留2位小数的文本
                            etRechargeAmount.setText(DateUtil.getObjToString(Double.parseDouble(s.toString()), "0.00"));
                        }
                    }

                    // A lone point becomes "0.", so the field never starts with a bare decimal
                    // point.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        etRechargeAmount.setText(s);
                    }

                    // Drops a leading zero that is not followed by a point. For example, "05"
                    // becomes "5", while "0.5" is kept.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            etRechargeAmount.setText(s.subSequence(1, s.length()));
                        }
                    }
                    // setText resets the cursor, so it is moved back to the end of the trimmed
                    // text after any rewrite.
                    etRechargeAmount.setSelection(etRechargeAmount.getText().toString().trim().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etRechargeAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the Done key, the amount is normalised to two decimals, and an empty field
                // becomes "0.00". Returning false lets the default editor action still run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String trim = etRechargeAmount.getText().toString().trim();
                    etRechargeAmount.setText(DateUtil.getObjToString(Double.parseDouble(TextUtils.isEmpty(trim) ? "0" : trim), "0.00"));
                }
                return false;
            }
        });
    }

    @OnClick({R.id.rl_weixin_pay, R.id.rl_alipay, R.id.btn_pay})
    public void onclick(View view) {
        // Every click, including a row selection, first normalises the amount and hides the
        // keyboard. An empty field therefore becomes "0.00", which createRechargeOrder treats as
        // no amount.
        String trim = etRechargeAmount.getText().toString().trim();
        etRechargeAmount.setText(DateUtil.getObjToString(Double.parseDouble(TextUtils.isEmpty(trim) ? "0" : trim), "0.00"));

        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // The row clicks swap the two selection icons and set type and paymentins together. type
        // chooses the payment path after the order exists, while paymentins goes to the server, so
        // the two must agree.
        switch (view.getId()) {
            case R.id.rl_weixin_pay:
                ivSelectedWx.setImageResource(R.drawable.icon_invoice_selected);
                ivSelected.setImageResource(R.drawable.icon_invoice);
                type = 2;//支付方式 1支付宝 2微信
                paymentins = "weixinpay";
                break;
            case R.id.rl_alipay:
                ivSelectedWx.setImageResource(R.drawable.icon_invoice);
                ivSelected.setImageResource(R.drawable.icon_invoice_selected);
                type = 1;//支付方式 1支付宝 2微信
                paymentins = "alipay";
                break;
            case R.id.btn_pay:
                createRechargeOrder();
                break;
        }
    }

    /**
     * 创建充值钱包订单
     */
    private void createRechargeOrder() {
        String amount = etRechargeAmount.getText().toString().trim();
        // Both empty text and "0.00" lead to the prompt to enter an amount, and no request is
        // sent.
        if (!TextUtils.isEmpty(amount) && !TextUtils.equals(amount, "0.00")) {
            // The amount text goes to the server as shown, together with this device's IP address
            // and the chosen method name.
            subscribe(mStringRequest.createRechargeOrder(amount, getLocalIpAddress(this), paymentins), new HttpSubscriber<PackResponse>() {

                @Override
                public void onNext(PackResponse response) {
                    // The order number must be present and parse to a value above zero. Any other
                    // response shows the order-creation failure toast.
                    if (response.number_result_response != null && response.number_result_response.number_result != null) {
                        if (Integer.parseInt(response.number_result_response.number_result) > 0) {
                            number_result = response.number_result_response.number_result;
                            if (type == 1) {//支付宝支付
                                getAlipayParams(number_result);
                            } else {//微信支付
                                wxPay();
                            }
                        } else {
                            ToastUtils.toastSingle("充值订单创建失败");
                        }
                    } else {
                        ToastUtils.toastSingle("充值订单创建失败");
                    }
                }
            });
        } else {
            ToastUtils.toastSingle("请输入充值金额");
        }
    }

    /**
     * Fetches the Alipay order string for the server order number. A reply missing either nested
     * part shows a payment-failed toast instead of starting Alipay.
     */
    public void getAlipayParams(String sosoOrderID) {
        subscribe(StringRequest.getInstance().getAlipayParams(sosoOrderID), new HttpSubscriber<AliPayResponse>() {
            @Override
            public void onNext(AliPayResponse response) {
                if (response.get_alipay_app_pay_parameter_response != null && response.get_alipay_app_pay_parameter_response.alipay_app_pay_parameter != null) {
                    order_info = response.get_alipay_app_pay_parameter_response.alipay_app_pay_parameter.order_info;
                    alipay(order_info);
                } else {
                    ToastUtils.toastShort("支付失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    //支付宝支付
    public void alipay(final String orderinfo) {
        // payV2 runs on a new thread rather than the main thread. Its result map returns to the
        // main thread through mHandler, tagged with SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(WalletRechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderinfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 支付宝支付结果回调
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG messages are handled; any other what is ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 服务端验签
                        Gson gson = new Gson();
                        // The synchronous result string is parsed with Gson, and its fields and
                        // signature are sent to the server for checking. Only a reply whose
                        // number_result is "1" calls paySuccess; any other reply shows nothing.
                        AlipayResultBean alipayResultBean = gson.fromJson(resultInfo, AlipayResultBean.class);
                        subscribe(mStringRequest.turnToSignVerify(alipayResultBean.alipay_trade_app_pay_response.auth_app_id, alipayResultBean.alipay_trade_app_pay_response.out_trade_no,
                                alipayResultBean.alipay_trade_app_pay_response.trade_no, alipayResultBean.alipay_trade_app_pay_response.app_id,
                                alipayResultBean.alipay_trade_app_pay_response.total_amount, alipayResultBean.alipay_trade_app_pay_response.seller_id, alipayResultBean.alipay_trade_app_pay_response.msg,
                                alipayResultBean.alipay_trade_app_pay_response.charset, alipayResultBean.alipay_trade_app_pay_response.timestamp, "T",
                                alipayResultBean.alipay_trade_app_pay_response.code, alipayResultBean.sign_type, alipayResultBean.sign), new HttpSubscriber<NumberResultResponseBean>() {
                            @Override
                            public void onNext(NumberResultResponseBean response) {
                                if (response.number_result_response != null) {
                                    switch (response.number_result_response.number_result) {
                                        case "1":
                                            paySuccess();
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // This toast only informs the user: no dialog is shown and
                            // isRechargeSuccess stays as it was.
                            ToastUtils.toastShort("支付结果确认中");
                        } else {
                            // 支付失败
                            payFail();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //微信支付
    private void wxPay() {
        // When UMShareAPI reports WeChat as not installed, only a toast is shown and no order
        // request is made.
        if (!mUmShareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.toastShort("请安装微信客户端");
        } else {
            getWXorderId(number_result);
        }
    }

    /**
     * 微信统一下单
     */
    private void getWXorderId(String string_result) {
        // An empty order number skips the request silently.
        if (!TextUtils.isEmpty(string_result)) {
            subscribe(ObjectRequest.getInstance().getWXorderId(string_result), new HttpSubscriber<WeixinPayResponse>(this, true) {
                @Override
                public void onNext(WeixinPayResponse response) {
                    if (response.weixin_nnifiedorder_response != null && response.weixin_nnifiedorder_response.unifiedorder_result != null) {
                        WeixinPayResponse.UnifiedorderResult unifiedorder_result = response.weixin_nnifiedorder_response.unifiedorder_result;
                        String prepay_id = unifiedorder_result.prepay_id;
                        // A prepay id moves on to fetching the app pay parameters. Otherwise, the
                        // server's error description is shown only when both the code and the
                        // description are present; in any other case nothing is shown.
                        if (!TextUtils.isEmpty(prepay_id)) {
                            getWXpayParams(prepay_id);
                        } else if (!TextUtils.isEmpty(unifiedorder_result.err_code) && !TextUtils.isEmpty(unifiedorder_result.err_code_des)) {
                            ToastUtils.toastShort(unifiedorder_result.err_code_des);
                        }
                    } else {
                        ToastUtils.toastShort("支付失败");
                    }
                }
            });
        }
    }

    /**
     * 微信支付参数
     */
    private void getWXpayParams(String prepayid) {
        subscribe(ObjectRequest.getInstance().getWXPayParm(prepayid), new HttpSubscriber<WeixinPayResponse>(this, true) {
            @Override
            public void onNext(WeixinPayResponse response) {
                // Each PayReq field is copied from the server's pay parameters and sent through
                // the WeChat API. This method does not wait for the outcome; wxPayCallback handles
                // the state that arrives on the weixin_pay_state tag.
                if (response != null && response.generate_app_pay_parm_response != null && response.generate_app_pay_parm_response.app_pay_result != null) {
                    WeixinPayResponse.PayParmsResult app_pay_result = response.generate_app_pay_parm_response.app_pay_result;
                    IWXAPI api = WXAPIFactory.createWXAPI(WalletRechargeActivity.this, "WX_APP_ID_PLACEHOLDER");
                    PayReq request = new PayReq();
                    request.appId = app_pay_result.app_id;
                    request.partnerId = app_pay_result.partner_id;
                    request.prepayId = app_pay_result.prepay_id;
                    request.packageValue = app_pay_result.weixin_package;
                    request.nonceStr = app_pay_result.nonce_str;
                    request.timeStamp = app_pay_result.time_stamp;
                    request.sign = app_pay_result.sign;
                    api.sendReq(request);
                } else {
                    ToastUtils.toastShort("支付失败");
                }
            }
        });
    }

    @Subscriber(tag = "weixin_pay_state")
    public void wxPayCallback(int state) {
        // Cancel and failure both lead to payFail. Any state other than -2, -1 or 0 is ignored.
        switch (state) {
            case -2://用户取消
                payFail();
                break;
            case -1://失败
                payFail();
                break;
            case 0://成功
                paySuccess();
                break;
        }
    }

    private void paySuccess() {
        // The flag is set before the dialog appears, so any dismissal of it closes the screen. The
        // "true" post on the "score" tag is there for other event-bus subscribers.
        isRechargeSuccess = true;
        EventBus.getDefault().post("true", "score");
        userDialog.showPaySuccessDialog("支付成功", "好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                }
                finish();
            }
        });
    }

    private void payFail() {
        // Clearing the flag means dismissing the failure dialog keeps the screen open.
        isRechargeSuccess = false;
        userDialog.showOrderDialog("支付失败", "好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                }
            }
        });
    }

    public static String getLocalIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // When Wi-Fi is off or reports address 0, the result comes from
        // PayActivity.getLocalIpAddress instead.
        if (!wifiManager.isWifiEnabled() || wifiManager.getConnectionInfo().getIpAddress() == 0) {
            return PayActivity.getLocalIpAddress(context);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int i = wifiInfo.getIpAddress();
        // The Wi-Fi address int holds the first octet in its lowest byte, so the bytes are read
        // from low to high. Example: 0x0100A8C0 gives 192.168.0.1.
        String ip = (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
        return ip;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes a showing dialog, and the key is still passed to super, so normal back
        // handling also runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, EditTextUtil decides from the focused view and the touch whether to
        // hide the keyboard. The event is always dispatched afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed when the activity is destroyed.
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
    }
}
