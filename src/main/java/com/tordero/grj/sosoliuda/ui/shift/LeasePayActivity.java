/*
 * A payment screen for lease orders that runs in one of two modes chosen by the intent_type extra.
 * Mode 2 shows a deposit and lease amount for one or more trade ids from the intent. Mode 3
 * fetches a rental total from the server and settles it. The user picks Alipay (type 1), WeChat
 * (type 2) or the wallet (type 3, the default), and the pay button asks the server to create a
 * payment whose returned id drives the Alipay SDK, the WeChat order and parameter requests, or
 * InputPayPwdActivity. Outcomes arrive through the Alipay handler message or through EventBus
 * events tagged weixin_pay_state and WalletPay, and they lead to paySuccess or payFial, whose
 * dialog's dismiss listener decides what happens next.
 */
package com.tordero.grj.sosoliuda.ui.shift;

import android.annotation.SuppressLint;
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
import com.tordero.grj.sosoliuda.model.bean.LeaseAddressBean;
import com.tordero.grj.sosoliuda.model.bean.LeaseInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.NumberResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.PayResult;
import com.tordero.grj.sosoliuda.model.bean.StringResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.bean.WeixinPayResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RedHttpBean;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.event.MapActivity;
import com.tordero.grj.sosoliuda.ui.mall.InputPayPwdActivity;
import com.tordero.grj.sosoliuda.ui.mall.PayActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.ui.wallet.PayPasswordSetActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imkit.RedPacketInfo;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 支付
 */

public class LeasePayActivity extends SosoBaseActivity {
    /**
     * These fields are assigned by LeasePayActivity$$ViewBinder and nulled when it unbinds.
     */
    @BindView(R.id.iv_selected_wx)
    ImageView ivSelectedWx;
    @BindView(R.id.rl_alipay_wx)
    RelativeLayout rlAlipayWx;
    @BindView(R.id.iv_selected)
    ImageView ivSelected;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_shop_name)
    TextView tvPayShopName;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.iv_wallet_selected)
    ImageView ivWalletSelected;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_set_pay_pwd)
    TextView tvSetPayPwd;
    @BindView(R.id.rl_wallet_pay)
    RelativeLayout rlWalletPay;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.freight_money)
    TextView freightMoney;
    @BindView(R.id.pay_lease_LL)
    LinearLayout payLeaseLL;
    @BindView(R.id.balance_lease_money)
    TextView balanceLeaseMoney;
    @BindView(R.id.balance_day)
    TextView balanceDay;
    @BindView(R.id.balance_all_money)
    TextView balanceAllMoney;
    @BindView(R.id.balance_ll)
    LinearLayout balanceLl;
    @BindView(R.id.should_pay_money)
    TextView shouldPayMoney;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;


    /**
     * The Message.what that alipay's worker thread uses to hand the SDK result to mHandler, and
     * the only value mHandler acts on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_WX_FLAG = 2;
    private static final int SDK_WALLET_FLAG = 3;
    private UMShareAPI mUmShareApi;
    /**
     * string_result is the server payment id used to fetch Alipay parameters or the WeChat order.
     * stringesultWalletPay is the id handed to InputPayPwdActivity for a wallet payment.
     */
    private String string_result, stringesultWalletPay;
    /**
     * is_set_pay_password comes from the user info. isMultiOrder becomes true only in mode 2 when
     * more than one trade id arrives, and it routes payment to the multi-order requests.
     */
    boolean is_set_pay_password, isMultiOrder;
    /**
     * The selected payment method: 1 is Alipay, 2 is WeChat and 3 is the wallet. The row handlers
     * in onclick set it.
     */
    private int type;
    private UserDialog userDialog;
    /**
     * underBalance is set by setWalletPayUI and blocks wallet payment. isPaySuccess is read by
     * userDialog's dismiss listener.
     */
    private boolean underBalance, isPaySuccess;
    private int intent_type;
    /**
     * Replaced by the intent's trade_id list in initData.
     */
    private ArrayList<String> trade_ids = new ArrayList<>();
    /**
     * Mode 2 extras: lease_money is the amount sent with mode-2 payment requests and is also
     * compared against the wallet balance.
     */
    private String delivery_money;
    private String lease_money;
    private String goodImg;
    private String shopName;
    /**
     * tradeId holds the trade ids joined with commas, for example ["a","b","c"] becomes "a,b,c".
     */
    private String tradeId, shopId;
    private String addressJson;
    private String mShiftMoney;
    /**
     * paySuccess dereferences this when intent_type is 1, so it must be assigned before a payment
     * succeeds in that mode.
     */
    public RedHttpBean bean;
    /**
     * The daily rent in mode 3, used as the divisor for the day count in getLeaseCost.
     */
    private String mSoldMoney;
    Bundle bundle;

    @SuppressWarnings("unused")
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // A status of "9000" goes to server-side signature verification, "8000" only
                    // shows a toast and calls neither paySuccess nor payFial, and any other status
                    // calls payFial.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        AlipayResultBean result = new Gson().fromJson(resultInfo, AlipayResultBean.class);
                        // The parsed fields of alipay_trade_app_pay_response, plus the sign type
                        // and sign, go to turnToSignVerify. Only a number_result of "1" in the
                        // reply calls paySuccess; any other value leaves the screen unchanged.
                        subscribe(StringRequest.getInstance().turnToSignVerify(
                                result.alipay_trade_app_pay_response.auth_app_id,
                                result.alipay_trade_app_pay_response.out_trade_no,
                                result.alipay_trade_app_pay_response.trade_no,
                                result.alipay_trade_app_pay_response.app_id,
                                result.alipay_trade_app_pay_response.total_amount,
                                result.alipay_trade_app_pay_response.seller_id,
                                result.alipay_trade_app_pay_response.msg,
                                result.alipay_trade_app_pay_response.charset,
                                result.alipay_trade_app_pay_response.timestamp, "T",
                                result.alipay_trade_app_pay_response.code, result.sign_type, result.sign),
                                new HttpSubscriber<NumberResultResponseBean>(LeasePayActivity.this) {
                                    @Override
                                    public void onNext(NumberResultResponseBean response) {
                                        if (response.number_result_response != null) {
                                            switch (response.number_result_response.number_result) {
                                                case "1":
                                                    paySuccess();
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.toastShort("支付结果确认中");

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        payFial();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    /**
     * True when the coordinate extra is non-empty. After a successful mode-3 payment, it decides
     * between offering sublease and going straight back to the warehouse.
     */
    private boolean isEnableSubLease;
    private String leaseid;
    private String seller_id;
    /**
     * Expected to hold two parts separated by a comma. The dismiss handler passes the part after
     * the first comma, then the part before it, to MapActivity; for example "120.1,30.2" gives
     * "30.2" and "120.1".
     */
    private String location;
    /**
     * The mode-3 total fetched by getLeaseCost. closeLease and the wallet balance check use it.
     */
    private String mLeaseMoney;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_lease_pay);
        actionBar.addLeftTextView(R.string.pay_title, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The wallet is the method in effect before any payment row is tapped.
        type = 3;
        // The selected state gives the pay button its active look. It is cleared when the server
        // reports that the order does not exist.
        btnPay.setSelected(true);
    }

    @Override
    protected void initData() {
        // In mode 2, dismissing the result dialog always finishes the screen, after success or
        // failure. In mode 3 it reacts only after a success. In any other mode the screen stays
        // open.
        userDialog = new UserDialog(this);
        userDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (intent_type == 2) {
                    finish();
                } else if (intent_type == 3 && isPaySuccess) {
                    // Without a coordinate there is nothing to sublease, so the goods-return
                    // screen opens and this screen closes.
                    if (!isEnableSubLease) {
                        back2Warehouse();
                        finish();
                    } else {
                        // This follow-up dialog's own dismiss listener finishes the screen,
                        // whichever of its two buttons was used.
                        final UserDialog closeDialog = new UserDialog(LeasePayActivity.this);
                        closeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                        closeDialog.showDoubleDialog("支付完成，商品自动发布到地图，进行转账。若您不需要转租，可点击商品回仓~", "查看转租", "回仓", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(location)) {
                                    int index = location.indexOf(",");
                                    MapActivity.actionStart(LeasePayActivity.this, "1", location.substring(index + 1), location.substring(0, index));
                                }
                                closeDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                back2Warehouse();
                                closeDialog.dismiss();
                            }
                        });
                    }
                }
            }
        });
        mUmShareApi = UMShareAPI.get(this);
        // Defaults to 0 when the extra is missing. That skips both mode branches below and goes
        // straight to turnToGetUserInfo.
        intent_type = getIntent().getIntExtra("intent_type", 0);

        trade_ids = getIntent().getStringArrayListExtra("trade_id");
        shopId = getIntent().getStringExtra("shop_id");
        goodImg = getIntent().getStringExtra("goodImg");
        shopName = getIntent().getStringExtra("shopName");
        if (intent_type == 2) {
            loadingFv.delayShowContainer(true);
            delivery_money = getIntent().getStringExtra("delivery");
            lease_money = getIntent().getStringExtra("money");
            mShiftMoney = getIntent().getStringExtra("deposit");
            // One id keeps single-order payment; more than one switches every method to the
            // multi-order requests.
            if (trade_ids != null && trade_ids.size() > 0) {
                if (trade_ids.size() == 1) {
                    isMultiOrder = false;
                } else if (trade_ids.size() > 1) {
                    isMultiOrder = true;
                }
            }
            for (int i = 0; i < trade_ids.size(); i++) {
                if (i == 0) {
                    tradeId = trade_ids.get(i);
                } else {
                    tradeId = tradeId + "," + trade_ids.get(i);
                }
            }
            actionBar.setLeftViewText(R.string.pay_lease_money);
            payLeaseLL.setVisibility(View.VISIBLE);
            balanceLl.setVisibility(View.GONE);
            tvPayShopName.setText(TextUtils.isEmpty(shopName) ? "" : "押金收取方（商品所有人）" + shopName);
            // A positive delivery fee is shown with two decimals; an empty or non-positive value
            // shows the free-shipping text instead.
            if (!TextUtils.isEmpty(delivery_money) && Float.parseFloat(delivery_money) > 0) {
                freightMoney.setText(DateUtil.getObjToString(Float.parseFloat(delivery_money), "#0.00"));
            } else {
                freightMoney.setText("包邮");
            }
            // The title depends only on whether the deposit extra is greater than zero.
            if (!TextUtils.isEmpty(mShiftMoney) && Float.parseFloat(mShiftMoney) > 0) {
                titleTv.setText("您还未支付用户押金");
            } else {
                titleTv.setText("您已支付过用户押金");
            }
            // tvPayMoney shows the deposit, and shouldPayMoney shows the lease amount that the
            // payment requests actually send.
            tvPayMoney.setText(TextUtils.isEmpty(mShiftMoney) ? "" : "¥ " + DateUtil.getObjToString(Float.parseFloat(mShiftMoney), "0.00") + "元");
            shouldPayMoney.setText(TextUtils.isEmpty(lease_money) ? "" : "¥ " + DateUtil.getObjToString(Float.parseFloat(lease_money), "#0.00"));
        } else if (intent_type == 3) {
            leaseid = getIntent().getStringExtra("leaseid");
            seller_id = getIntent().getStringExtra("seller_id");
            mSoldMoney = getIntent().getStringExtra("sold_money");
            titleTv.setText("今天是" + DateUtil.getTimeString());
            balanceLeaseMoney.setText(TextUtils.isEmpty(mSoldMoney) ? "" : "租金：" + DateUtil.getObjToString(Float.parseFloat(mSoldMoney), "0.00") + "元/天");
            actionBar.setLeftViewText(R.string.balance);
            payLeaseLL.setVisibility(View.GONE);
            balanceLl.setVisibility(View.VISIBLE);
            String address_name = getIntent().getStringExtra("address_name");
            location = getIntent().getStringExtra("coordinate");
            if (TextUtils.isEmpty(location)) {
                isEnableSubLease = false;
            } else {
                isEnableSubLease = true;
            }
            String good_name = getIntent().getStringExtra("good_name");
            Gson gson = new Gson();
            // The goods name, coordinate and address name are serialised to JSON here, and
            // closeLease sends this JSON with the payment request.
            LeaseAddressBean leaseAddressBean = new LeaseAddressBean(good_name, location, address_name);
            addressJson = gson.toJson(leaseAddressBean);
            // The early return skips the turnToGetUserInfo call below. getLeaseCost calls it after
            // mLeaseMoney is known, so the wallet check compares against the fetched total.
            getLeaseCost();
            return;
        }
        turnToGetUserInfo();
    }

    /**
     * Opens GoodsGobackActivity only when both the seller id and the lease id are present;
     * otherwise it does nothing.
     */
    private void back2Warehouse() {
        if (!TextUtils.isEmpty(seller_id) && !TextUtils.isEmpty(leaseid)) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("seller_id", seller_id);
            bundle1.putString("lease_id", leaseid);
            JumperUtils.JumpTo(this, GoodsGobackActivity.class, bundle1);
        }
    }

    /**
     * The three payment rows move the selected icon and set type. The pay button dispatches on
     * type, then on isMultiOrder, then on intent_type.
     */
    @OnClick({R.id.btn_pay, R.id.rl_alipay_wx, R.id.rl_alipay, R.id.rl_wallet_pay, R.id.tv_set_pay_pwd})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay_wx: {
                ivSelectedWx.setImageResource(R.drawable.icon_invoice_selected);
                ivSelected.setImageResource(R.drawable.icon_invoice);
                ivWalletSelected.setImageResource(R.drawable.icon_invoice);
                type = 2;
                break;
            }
            case R.id.rl_alipay: {
                ivSelectedWx.setImageResource(R.drawable.icon_invoice);
                ivSelected.setImageResource(R.drawable.icon_invoice_selected);
                ivWalletSelected.setImageResource(R.drawable.icon_invoice);
                type = 1;
                break;
            }
            case R.id.rl_wallet_pay: {
                ivSelectedWx.setImageResource(R.drawable.icon_invoice);
                ivSelected.setImageResource(R.drawable.icon_invoice);
                ivWalletSelected.setImageResource(R.drawable.icon_invoice_selected);
                type = 3;
                break;
            }
            case R.id.btn_pay: {
                // The payment flow runs only when ToastUtils.isFastClick returns false, so rapid
                // repeated taps start at most one request.
                if (!ToastUtils.isFastClick()) {
                    if (type == 1) {
                        // isMultiOrder is checked before intent_type, but only mode 2 ever sets
                        // it, so mode 3 always reaches closeLease, which picks its own method from
                        // type.
                        if (isMultiOrder) {
                            generateMultiOrderPay(tradeId, lease_money, "alipay");
                        } else {
                            if (intent_type == 3) {
                                closeLease();
                            } else {
                                generatePay(tradeId, lease_money);
                            }
                        }
                    } else if (type == 2) {
                        if (isMultiOrder) {
                            generateMultiOrderPay(tradeId, lease_money, "weixinpay");
                        } else {
                            if (intent_type == 3) {
                                closeLease();
                            } else {
                                generatePay(tradeId, lease_money);
                            }
                        }
                    } else if (type == 3) {
                        // underBalance stays false until user info arrives and setWalletPayUI
                        // runs. Until then, this check alone does not stop a wallet attempt.
                        if (is_set_pay_password) {
                            if (!underBalance) {
                                if (isMultiOrder) {
                                    // The method string is passed to the server exactly as
                                    // written.
                                    generateMultiOrderWalletPay(tradeId, lease_money, "banlance");
                                } else {
                                    if (intent_type == 3) {
                                        closeLease();
                                    } else {
                                        generateWalletPay(tradeId, lease_money);
                                    }
                                }
                            } else {
                                ToastUtils.toastSingle("账户余额不足，请选择其他支付方式");
                            }
                        } else {
                            ToastUtils.toastSingle("请先设置支付密码哦");
                        }
                    }
                }
                break;
            }
            case R.id.tv_set_pay_pwd: {
                Bundle bundle = new Bundle();
                // After the password screen reports success, the setPayPwdSuccess event refreshes
                // the user info and with it the wallet row.
                bundle.putInt("password_type", 1);
                JumperUtils.JumpTo(this, PayPasswordSetActivity.class, bundle);
                break;
            }
        }

    }

    /**
     * Fetches the mode-3 rental total and derives the displayed day count from it. The day count
     * is total divided by daily rent, truncated toward zero; for example a total of "35.5" at "10"
     * per day gives 3 days. An empty reply or a network error shows the error view, whose retry
     * calls this method again.
     */
    private void getLeaseCost() {
        subscribe(StringRequest.getInstance().getLeaseCost(leaseid), new HttpSubscriber<LeaseInfoResponse>() {
            @Override
            public void onNext(LeaseInfoResponse leaseInfoResponse) {
                if (leaseInfoResponse != null && leaseInfoResponse.get_rental_fee_response != null && !TextUtils.isEmpty(leaseInfoResponse.get_rental_fee_response.total_amount)) {
                    loadingFv.delayShowContainer(true);
                    mLeaseMoney = leaseInfoResponse.get_rental_fee_response.total_amount;
                    int day = (int) (Float.parseFloat(mLeaseMoney) / Float.parseFloat(mSoldMoney));
                    // A negative day count shows nothing instead of a count.
                    balanceDay.setText(day < 0 ? "" : "使用天数：" + day + "天");
                    balanceAllMoney.setText(TextUtils.isEmpty(mLeaseMoney) ? "" : "共计：¥ " + DateUtil.getObjToString(Float.parseFloat(mLeaseMoney), "0.00") + "元");
                    shouldPayMoney.setText(TextUtils.isEmpty(mLeaseMoney) ? "" : "¥ " + DateUtil.getObjToString(Float.parseFloat(mLeaseMoney), "#0.00"));
                    // This runs only after mLeaseMoney is set, so turnToGetUserInfo can size the
                    // wallet check against it.
                    turnToGetUserInfo();
                } else {
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getLeaseCost();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getLeaseCost();
                    }
                });
            }
        });
    }

    /**
     * Creates the mode-3 settlement payment. It does nothing unless the lease id, the address JSON
     * and the total are all present. The total goes into onlinemoney for Alipay or WeChat and into
     * overmoney for the wallet, with the other argument empty; for example, a wallet payment of
     * "20" sends overmoney "20" and onlinemoney "".
     */
    private void closeLease() {
        if (leaseid != null && addressJson != null && !TextUtils.isEmpty(mLeaseMoney)) {
            String overmoney = "";
            String onlinemoney = "";
            if (type == 1 || type == 2) {
                onlinemoney = mLeaseMoney;
            } else {
                overmoney = mLeaseMoney;
            }
            subscribe(StringRequest.getInstance().creatLeasePayment(leaseid, overmoney, onlinemoney, addressJson), new HttpSubscriber<UserResponse>(this) {
                @Override
                public void onNext(UserResponse userResponse) {
                    if (userResponse != null && userResponse.number_result_response != null && !TextUtils.isEmpty("" + userResponse.number_result_response.number_result)) {
                        // The same returned id feeds both the online path and the wallet path, and
                        // the switch below picks which one to use from type.
                        string_result = "" + userResponse.number_result_response.number_result;
                        stringesultWalletPay = "" + userResponse.number_result_response.number_result;
                        switch (type) {
                            case 1:
                                getAlipayParams(string_result);
                                break;
                            case 2:
                                WXpay();
                                break;
                            case 3:
                                Bundle bundle = new Bundle();
                                bundle.putString("string_result", stringesultWalletPay);
                                JumperUtils.JumpTo(LeasePayActivity.this, InputPayPwdActivity.class, bundle);
                                break;
                        }
                    } else {
                        ToastUtils.toastSingle(R.string.network_load_error);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.toastSingle(R.string.network_load_error);
                }
            });
        }
    }

    /**
     * Refreshes the password flag and the wallet row. The mode-2 amount lease_money is preferred;
     * mode 3 falls back to mLeaseMoney. If the balance or both amounts are empty, only
     * is_set_pay_password changes.
     */
    private void turnToGetUserInfo() {
        subscribe(StringRequest.getInstance().getUserInfo(), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.my_center_response != null && userResponse.my_center_response.user != null) {
                    UserDetailResponse.User user = userResponse.my_center_response.user;
                    String accountBalance = user.money;
                    is_set_pay_password = user.is_set_pay_password;
                    if (!TextUtils.isEmpty(accountBalance) && !TextUtils.isEmpty(lease_money)) {
                        setWalletPayUI(accountBalance, lease_money);
                    } else if (!TextUtils.isEmpty(accountBalance) && !TextUtils.isEmpty(mLeaseMoney)) {
                        setWalletPayUI(accountBalance, mLeaseMoney);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * A balance equal to the amount counts as sufficient; for example a balance of "50.00" against
     * "49.99" or "50" enables the wallet row. When no password is set, only the set-password link
     * is shown and underBalance keeps its previous value.
     */
    private void setWalletPayUI(String accountBalance, String money) {
        float fAccountBalance = Float.parseFloat(accountBalance);
        float fMoney = Float.parseFloat(money);

        if (is_set_pay_password) {//如果设置了余额支付密码
            tvSetPayPwd.setVisibility(View.GONE);
            if (fAccountBalance >= fMoney) {//如果余额充足
                underBalance = false;
                tvAccountBalance.setVisibility(View.GONE);
                ivWalletSelected.setVisibility(View.VISIBLE);
                rlWalletPay.setClickable(true);
            } else {//如果余额不足
                underBalance = true;
                tvAccountBalance.setVisibility(View.VISIBLE);
                ivWalletSelected.setVisibility(View.GONE);
                rlWalletPay.setClickable(false);
            }
        } else {//如果没有设置余额支付密码
            tvSetPayPwd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a single-order online payment, sending the trade id, the amount and the device IP.
     * The returned id goes to Alipay or WeChat according to type at the moment the reply arrives.
     * The string result and the not-found error are checked independently, and that error disables
     * the pay button.
     */
    public void generatePay(String tradeId, String money) {
        subscribe(StringRequest.getInstance().generatePay(tradeId, money, getLocalIpAddress(this)), new HttpSubscriber<StringResultResponseBean>() {
            @Override
            public void onNext(StringResultResponseBean response) {
                if (response.string_result_response != null) {
                    string_result = response.string_result_response.string_result;
                    if (type == 1) {
                        getAlipayParams(string_result);
                    } else if (type == 2) {
                        WXpay();
                    }
                }
                if (response.error_response != null) {
                    if (TextUtils.equals(response.error_response.sub_code, "isv.Id-error:Id") &&
                            TextUtils.equals(response.error_response.msg, "订单不存在")) {
                        ToastUtils.toastShort("订单不存在");
                        btnPay.setClickable(false);
                        btnPay.setSelected(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);

            }
        });
    }

    /**
     * The wallet counterpart of generatePay: the returned id opens InputPayPwdActivity, and the
     * outcome comes back later as a WalletPay event.
     */
    public void generateWalletPay(String tradeId, String money) {
        subscribe(StringRequest.getInstance().generateWalletPay(tradeId, money, getLocalIpAddress(this)), new HttpSubscriber<StringResultResponseBean>() {
            @Override
            public void onNext(StringResultResponseBean response) {
                if (response.string_result_response != null && response.string_result_response.string_result != null) {
                    stringesultWalletPay = response.string_result_response.string_result;
                    Bundle bundle = new Bundle();
                    bundle.putString("string_result", stringesultWalletPay);
                    JumperUtils.JumpTo(LeasePayActivity.this, InputPayPwdActivity.class, bundle);
                }
                if (response.error_response != null) {
                    if (TextUtils.equals(response.error_response.sub_code, "isv.Id-error:Id") &&
                            TextUtils.equals(response.error_response.msg, "订单不存在")) {
                        ToastUtils.toastShort("订单不存在");
                        btnPay.setClickable(false);
                        btnPay.setSelected(false);
                    }
                }
            }
        });
    }

    /**
     * Multi-order payment for Alipay or WeChat. The id arrives as number_result in a PackResponse
     * rather than as a string result.
     */
    public void generateMultiOrderPay(String tradeId, String money, String paymentins) {
        subscribe(StringRequest.getInstance().generateMultiOrderPay(tradeId, money, paymentins), new HttpSubscriber<PackResponse>(this) {
            @Override
            public void onNext(PackResponse response) {
                if (response.number_result_response != null && response.number_result_response.number_result != null) {
                    string_result = response.number_result_response.number_result;
                    if (type == 1) {
                        getAlipayParams(string_result);
                    } else if (type == 2) {
                        WXpay();
                    }
                }
                if (response.error_response != null) {
                    if (TextUtils.equals(response.error_response.sub_code, "isv.Id-error:Id") &&
                            TextUtils.equals(response.error_response.msg, "订单不存在")) {
                        ToastUtils.toastShort("订单不存在");
                        btnPay.setClickable(false);
                        btnPay.setSelected(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * The multi-order wallet counterpart: the returned id opens InputPayPwdActivity.
     */
    public void generateMultiOrderWalletPay(String tradeId, String money, String paymentins) {
        subscribe(StringRequest.getInstance().generateMultiOrderWalletPay(tradeId, money, paymentins), new HttpSubscriber<PackResponse>(this) {
            @Override
            public void onNext(PackResponse response) {
                if (response.number_result_response != null && response.number_result_response.number_result != null) {
                    stringesultWalletPay = response.number_result_response.number_result;
                    Bundle bundle = new Bundle();
                    bundle.putString("string_result", stringesultWalletPay);
                    JumperUtils.JumpTo(LeasePayActivity.this, InputPayPwdActivity.class, bundle);
                }
                if (response.error_response != null) {
                    if (TextUtils.equals(response.error_response.sub_code, "isv.Id-error:Id") &&
                            TextUtils.equals(response.error_response.msg, "订单不存在")) {
                        ToastUtils.toastShort("订单不存在");
                        btnPay.setClickable(false);
                        btnPay.setSelected(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * fetch alipay order info and start alipay
     */
    public void getAlipayParams(String id) {
        // If the response is missing its parameter block, a failure toast is shown and payFial is
        // not called, so the result dialog does not appear.
        subscribe(StringRequest.getInstance().getAlipayParams(id), new HttpSubscriber<AliPayResponse>(this) {

            @Override
            public void onNext(AliPayResponse AliPayResponse) {
                if (AliPayResponse.get_alipay_app_pay_parameter_response != null && AliPayResponse.get_alipay_app_pay_parameter_response.alipay_app_pay_parameter != null) {
                    String order_info = AliPayResponse.get_alipay_app_pay_parameter_response.alipay_app_pay_parameter.order_info;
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

    /**
     * call alipay sdk to pay
     */
    public void alipay(final String orderinfo) {
        // payV2 runs on a new thread and returns the result map, which reaches the main thread
        // only through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(LeasePayActivity.this);
                // 调用支付接口，获取支付结果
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
     * Uses the Umeng API to check that the WeChat client is installed before any order request is
     * made.
     */
    private void WXpay() {
        if (!mUmShareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.toastShort("请安装微信客户端");
        } else {
            getWXorderId();
        }
    }

    /**
     * Requires string_result from an earlier payment-creation call and does nothing when it is
     * empty. A prepay id leads to getWXpayParm; otherwise the server's error description is shown
     * only when both the code and the description are present.
     */
    private void getWXorderId() {
        if (!TextUtils.isEmpty(string_result)) {
            subscribe(ObjectRequest.getInstance().getWXorderId(string_result), new HttpSubscriber<WeixinPayResponse>(this, true) {

                @Override
                public void onNext(WeixinPayResponse weixinPayResponse) {
                    if (weixinPayResponse.weixin_nnifiedorder_response != null && weixinPayResponse.weixin_nnifiedorder_response.unifiedorder_result != null) {

                        WeixinPayResponse.UnifiedorderResult unifiedorder_result = weixinPayResponse.weixin_nnifiedorder_response.unifiedorder_result;
                        String prapayId = unifiedorder_result.prepay_id;
                        if (!TextUtils.isEmpty(prapayId)) {
                            getWXpayParm(prapayId);
                        } else {

                            if (!TextUtils.isEmpty(unifiedorder_result.err_code) && !TextUtils.isEmpty(unifiedorder_result.err_code_des)) {
                                ToastUtils.toastShort(unifiedorder_result.err_code_des);
                            }
                        }


                    } else {
                        ToastUtils.toastShort("支付失败");
                    }
                }
            });
        }

    }

    /**
     * Copies the server-signed fields into a PayReq and hands it to the WeChat client. The result
     * is not returned here but arrives later as a weixin_pay_state event.
     */
    private void getWXpayParm(String prepayid) {

        subscribe(ObjectRequest.getInstance().getWXPayParm(prepayid), new HttpSubscriber<WeixinPayResponse>(this, true) {
            @Override
            public void onNext(WeixinPayResponse weixinPayResponse) {
                if (weixinPayResponse != null && weixinPayResponse.generate_app_pay_parm_response != null && weixinPayResponse.generate_app_pay_parm_response.app_pay_result != null) {
                    final WeixinPayResponse.PayParmsResult payParams = weixinPayResponse.generate_app_pay_parm_response.app_pay_result;

                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(LeasePayActivity.this, "YOUR_WX_APP_ID");

                    PayReq req = new PayReq();
                    req.appId = payParams.app_id;
                    req.partnerId = payParams.partner_id;
                    req.prepayId = payParams.prepay_id;
                    req.packageValue = payParams.weixin_package;
                    req.nonceStr = payParams.nonce_str;
                    req.timeStamp = payParams.time_stamp;
                    req.sign = payParams.sign;
                    iwxapi.sendReq(req);
                } else {
                    ToastUtils.toastShort("支付失败");
                }
            }
        });

    }

    /**
     * Receives the boolean outcome of a wallet payment, posted under the WalletPay tag.
     */
    @Subscriber(tag = "WalletPay")
    public void walletPay(boolean success) {
        if (success) {
            paySuccess();
        } else {
            payFial();
        }
    }

    //支付密码设置成功回调
    @Subscriber(tag = "setPayPwdSuccess")
    public void setPayPwdSuccess(boolean flag) {
        // The flag is ignored; any event with this tag re-reads the user info so the wallet row
        // reflects the new password state.
        turnToGetUserInfo();
    }

    @Subscriber(tag = "weixin_pay_state")
    public void wxPayCallback(int state) {
        // 0 leads to success and -1 or -2 to failure; any other state is ignored.
        switch (state) {
            case 0:
                paySuccess();
                break;
            case -1:
            case -2:
                payFial();
                break;
        }
    }

    public static String getLocalIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            return PayActivity.getLocalIpAddress(context);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // 获取32位整型IP地址
        int ipAddress = wifiInfo.getIpAddress();
        // 返回整型地址转换成“*.*.*.*”地址
        return (ipAddress & 0xff) + "." + (ipAddress >> 8 & 0xff) + "."
                + (ipAddress >> 16 & 0xff) + "." + (ipAddress >> 24 & 0xff);
    }

    /**
     * isPaySuccess is set before the dialog is shown, so the dismiss listener sees it. In mode 1,
     * a dynamic bean posts its red_id under red_dynamic; otherwise a bean whose type isn't 4 sends
     * a red message, as a private conversation when type is 0 and as a group otherwise. Either
     * way, -1 is then posted under the red tag.
     */
    private void paySuccess() {
        isPaySuccess = true;
        if (intent_type == 1) {
            if (bean.is_dynamic) {
                //判断是否是动态知识
                EventBus.getDefault().post(bean.red_id, "red_dynamic");
            } else {
                if (bean.type != 4) {
                    RedPacketInfo info = new RedPacketInfo();
                    info.redPacketId = bean.red_id;
                    info.remarkStr = bean.remark;
                    RongIMManager.getInstance().redMessage(bean.targetId, info, bean.redenvelopefunds, bean.type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, null);
                }
            }
            EventBus.getDefault().post(-1, "red");
        }
        userDialog.showPayDialog();

    }

    /**
     * Unlike paySuccess, this posts -1 under the red tag in every mode.
     */
    private void payFial() {
        isPaySuccess = false;
        userDialog.showPayOfFailureDialog();
        EventBus.getDefault().post(-1, "red");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing avoids leaking its window once the activity is
        // gone.
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
    }


}
