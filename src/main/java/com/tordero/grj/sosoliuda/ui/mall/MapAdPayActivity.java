/*
 * Runs a checkout screen that pays for one or more shop orders, or for a red packet, through
 * Alipay, WeChat Pay or the wallet balance. initData reads the intent extras, fills the summary
 * and fetches the balance and pay-password state. onclick stores the chosen method in type, and
 * the pay button calls a request that creates or prepares the payment. Its callback passes an id
 * to the channel chosen by type: the Alipay SDK, the WeChat API, or a password-entry screen.
 * Results return through mHandler or event-bus subscribers to paySuccess or payFial. Both of those
 * show a dialog, and dismissing it closes the screen.
 */
package com.tordero.grj.sosoliuda.ui.mall;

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
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AgencyEndResponse;
import com.tordero.grj.sosoliuda.model.bean.AgencyPayIdGetResponse;
import com.tordero.grj.sosoliuda.model.bean.AliPayResponse;
import com.tordero.grj.sosoliuda.model.bean.AlipayResultBean;
import com.tordero.grj.sosoliuda.model.bean.BoolResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetPaymentOrderDetailResponseBean;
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
import com.tordero.grj.sosoliuda.ui.event.ReleaseListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.ui.wallet.PayPasswordSetActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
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

public class MapAdPayActivity extends SosoBaseActivity {

    @BindView(R.id.iv_selected_wx)
    ImageView ivSelectedWx;
    @BindView(R.id.rl_alipay_wx)
    RelativeLayout rlAlipayWx;
    @BindView(R.id.iv_selected)
    ImageView ivSelected;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_pay_good)
    SimpleDraweeView ivPayGood;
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

    /**
     * A value of 1 selects the red-packet flow (bean, addRed). Any other value is an order
     * payment, and those differ only in that dismissing the dialog also opens ReleaseListActivity.
     */
    private int intent_type;
    /**
     * The intent's trade ids joined with commas, e.g. ["T1","T2"] gives "T1,T2". It is sent as the
     * order id to every order request and to closeOtherPay.
     */
    private String tradeId;
    private final static int SDK_PAY_FLAG = 1;
    private final static int SDK_WX_FLAG = 2;
    private final static int SDK_WALLET_FLAG = 3;
    /**
     * Payment id from the latest create call (addRed, generateSelfPay, generateOtherPay or
     * generateMultiOrderPay). getWXorderId reads it for red packets.
     */
    private String string_result;
    /**
     * Id handed to InputPayPwdActivity for balance payments.
     */
    private String stringesultWalletPay;
    /**
     * Selected method: 1 Alipay, 2 WeChat Pay, 3 wallet balance. Every create callback reads it
     * again when its response arrives, so changing the row between the tap and the response
     * changes the channel used.
     */
    private int type;

    Bundle bundle;
    /**
     * Stays false until the getUserInfo response arrives, so tapping pay with balance selected
     * before then only shows the set-password toast.
     */
    boolean is_set_pay_password;
    private UserDialog userDialog;
    /**
     * initData replaces this list with the intent's extra, which is null when the extra is absent.
     */
    private ArrayList<String> trade_ids = new ArrayList<>();
    private boolean isFromSubmitOrder;
    private String shopId;
    boolean isMultiOrder;
    private String goodImg;
    private String shopName;
    private String money;
    @BindView(R.id.pay_good_ll)
    LinearLayout pay_good_ll;
    /**
     * Red-packet request, read from the intent when intent_type is 1. addRed fills its amount
     * split, batch number and red_id, and paySuccess reads it.
     */
    public RedHttpBean bean;
    /**
     * Set by turnToGetUserInfo when the parsed balance is below the amount. onclick refuses the
     * wallet path while it is true.
     */
    private boolean underBalance;
    /**
     * Selects generateOtherPay instead of the payer's own flow. Together with isAgentMyPay it also
     * triggers closeOtherPay after a success.
     */
    private boolean isAgentPay;
    private boolean isAgentMyPay;

    /**
     * Handles five views. btn_pay branches on type, then isMultiOrder, then intent_type: merged
     * orders go to the generateMultiOrder calls, red packets to addRed, and single orders to
     * generateOnlinePay or generateOverPay. The three row cases only change the selection.
     */
    @OnClick({R.id.btn_pay, R.id.rl_wallet_pay, R.id.tv_set_pay_pwd, R.id.rl_alipay_wx, R.id.rl_alipay})
    public void onclick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.btn_pay:
                // When isFastClick reports true the tap is dropped, so no request is sent.
                if (ToastUtils.isFastClick()) {
                    break;
                }

                if (type == 1) {
                    if (isMultiOrder) {
                        // The method strings differ by path: "alipay" for both, "weixinpay" for
                        // merged WeChat orders and "weixin" for a single WeChat order. They are
                        // passed through as given.
                        generateMultiOrderPay(tradeId, money, "alipay");
                    } else {
                        if (intent_type == 1) {
                            addRed();
                        } else {
                            generateOnlinePay(tradeId, money, "alipay");
                        }
                    }
                } else if (type == 2) {
                    if (isMultiOrder) {
                        generateMultiOrderPay(tradeId, money, "weixinpay");
                    } else {
                        if (intent_type == 1) {
                            addRed();
                        } else {
                            generateOnlinePay(tradeId, money, "weixin");
                        }
                    }
                } else if (type == 3) {
                    //余额支付
                    if (is_set_pay_password) {
                        // The shortfall is checked only once a pay password exists; without one
                        // the toast below is shown instead.
                        if (underBalance) {
                            ToastUtils.toastSingle("账户余额不足，请选择其他支付方式");
                            return;
                        }
                        // Merged orders and single orders both end on a password-entry screen, but
                        // through different requests (generateMultiOrderWalletPay and
                        // generateOverPay).
                        if (isMultiOrder) {
                            generateMultiOrderWalletPay(tradeId, money, "banlance");
                        } else {
                            if (intent_type == 1) {
                                addRed();
                            } else {
                                generateOverPay(tradeId, money, "");
                            }
                        }
                    } else {
                        ToastUtils.toastSingle("请先设置支付密码哦");
                    }

                }
                break;
            case R.id.rl_wallet_pay:

                // initZhifuSelected clears all three icons first, so after the next line only this
                // row's icon shows as selected.
                initZhifuSelected();
                ivWalletSelected.setImageResource(R.drawable.icon_invoice_selected);
                type = 3;
                break;
            case R.id.tv_set_pay_pwd:
                // password_type 1 is sent to PayPasswordSetActivity. A later setPayPwdSuccess
                // event refetches user info so the wallet row is updated.
                bundle = new Bundle();
                bundle.putInt("password_type", 1);
                JumperUtils.JumpTo(this, PayPasswordSetActivity.class, bundle);
                break;
            case R.id.rl_alipay_wx:
                initZhifuSelected();
                ivSelectedWx.setImageResource(R.drawable.icon_invoice_selected);

                type = 2;
                break;
            case R.id.rl_alipay:
                initZhifuSelected();
                ivSelected.setImageResource(R.drawable.icon_invoice_selected);
                type = 1;
                break;
        }
    }

    /**
     * Resets the three method icons to the unselected drawable and makes the pay button visible.
     * Each selection case calls this before marking its own icon.
     */
    private void initZhifuSelected() {
        ivSelectedWx.setImageResource(R.drawable.icon_invoice);
        ivSelected.setImageResource(R.drawable.icon_invoice);
        ivWalletSelected.setImageResource(R.drawable.icon_invoice);
        btnPay.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initUI() {
        // The layout is set first because the lines below use actionBar and btnPay.
        setContentView(R.layout.activity_map_ad_pay);
        actionBar.addLeftTextView(R.string.pay_title, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapAdPayActivity.this.finish();
            }
        });
        // type starts at 2 even though no row icon is marked, so pressing pay without choosing a
        // row pays with WeChat.
        type = 2;
        btnPay.setSelected(true);
    }

    @Override
    protected void initData() {
        //支付成功dialog
        userDialog = new UserDialog(MapAdPayActivity.this);
        // Runs after either the success or the failure dialog closes. It finishes the screen, and
        // for any intent_type other than 1 it also opens ReleaseListActivity.
        userDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                MapAdPayActivity.this.finish();
                if (intent_type == 1) {
                } else if (intent_type == 2) {

                    ReleaseListActivity.actionStart(MapAdPayActivity.this);
                } else {
                    ReleaseListActivity.actionStart(MapAdPayActivity.this);
                }
            }
        });
        // Needed by WXpay for the WeChat install check, so it must be set before any pay tap.
        mUmShareApi = UMShareAPI.get(this);

        intent_type = getIntent().getIntExtra("intent_type", 0);
        isFromSubmitOrder = getIntent().getBooleanExtra("isFromSubmitOrder", false);
        trade_ids = getIntent().getStringArrayListExtra("trade_id");
        shopId = getIntent().getStringExtra("shop_id");
        goodImg = getIntent().getStringExtra("goodImg");
        shopName = getIntent().getStringExtra("shopName");
        money = getIntent().getStringExtra("money");
        isAgentPay = getIntent().getBooleanExtra("isAgentPay", false);
        isAgentMyPay = getIntent().getBooleanExtra("isAgentMyPay", false);
        // Red-packet branch. The amount comes from bean.totalamount in hundredths, e.g. 1250 gives
        // "12.50". money is overwritten with it, so the balance check compares against this value.
        if (intent_type == 1) {
            pay_good_ll.setVisibility(View.GONE);
            bean = (RedHttpBean) getIntent().getSerializableExtra("bean");
            money = DateUtil.getObjToString(bean.totalamount / 100.0, "#0.00");
            btnPay.setText("确认支付¥" + DateUtil.getObjToString(bean.totalamount / 100.0, "#0.00"));
        } else {
            pay_good_ll.setVisibility(View.VISIBLE);
            // isMultiOrder becomes true only for two or more ids and stays false for a single id
            // or an empty list.
            if (trade_ids != null && trade_ids.size() > 0) {
                if (trade_ids.size() == 1) {
                    isMultiOrder = false;
                } else {
                    if (trade_ids.size() > 1) {
                        isMultiOrder = true;
                    }
                }
            }
            // Builds the comma-joined tradeId: the first id as is, then ",id" for each further
            // one. With one id it is just that id.
            for (int i = 0; i < trade_ids.size(); i++) {
                if (i == 0) {
                    tradeId = trade_ids.get(i);
                } else {
                    tradeId = tradeId + "," + trade_ids.get(i);
                }
            }
            // Merged orders show a fixed image and a count label. A single order shows goodImg, or
            // a default image when it is null.
            if (isMultiOrder) {
                FrescoUtils.loadLocalImage(R.drawable.icon_pay_mix, ivPayGood);
                tvPayShopName.setText(trade_ids == null ? "" : "合并 | " + trade_ids.size() + "笔订单");

            } else {
                if (goodImg != null) {
                    FrescoUtils.loadImage(goodImg, ivPayGood);
                } else {
                    FrescoUtils.loadLocalImage(R.drawable.pic_default_payment_commodity, ivPayGood);
                }
                tvPayShopName.setText(TextUtils.isEmpty(shopName) ? "" : shopName);
            }
            // A non-empty money must parse as a float, e.g. "8.5" is shown as 8.50. An empty money
            // leaves both the amount label and the button blank.
            tvPayMoney.setText(TextUtils.isEmpty(money) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(money), "0.00"));
            btnPay.setText(TextUtils.isEmpty(money) ? "" : "确认支付¥" + DateUtil.getObjToString(Float.parseFloat(money), "#0.00"));
        }
        // Fetched after money is final, because the callback compares the balance against it.
        turnToGetUserInfo();
        setAgetnPayUI();
    }

    private void setAgetnPayUI() {
        if (intent_type == 2) {
        } else {
            if (isFromSubmitOrder) {
                if (shopId.contains(",")) {
                } else {
                }
            }
        }
    }

    /**
     * 红包
     */
    public void addRed() {
        // Alipay or WeChat puts the whole total online; balance puts it all on overmoney. Any
        // other type leaves both amounts as they were.
        if (type == 2 || type == 1) {
            bean.onlinemoney = bean.totalamount;
            bean.overmoney = 0;
        } else if (type == 3) {
            bean.onlinemoney = 0;
            bean.overmoney = bean.totalamount;
        }
        // Batch number is the cached user id followed directly by the current time in
        // milliseconds, with no separator.
        bean.batchno = SosoliudaApp.getACache().getAsString("user_id") + System.currentTimeMillis();
        subscribe(StringRequest.getInstance().addRed(bean), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                // A positive number_result is the new red packet's id, kept as red_id for
                // paySuccess. pay_id is the id used for the payment itself.
                if (userResponse != null && userResponse.add_red_packets != null && userResponse.add_red_packets.number_result > 0) {
                    string_result = userResponse.add_red_packets.pay_id;
                    bean.red_id = "" + userResponse.add_red_packets.number_result;
                    if (type == 1) {
                        getAlipayParams(string_result);
                    } else if (type == 2) {
                        // For red packets WXpay goes through getWXorderId, which orders by
                        // string_result.
                        WXpay();
                    } else if (type == 3) {
                        stringesultWalletPay = userResponse.add_red_packets.pay_id;
                        Bundle bundle = new Bundle();
                        bundle.putString("string_result", stringesultWalletPay);
                        JumperUtils.JumpTo(MapAdPayActivity.this, InputPayPwdActivity.class, bundle);
                    }
                } else {
                    ToastUtils.toastSingle(R.string.network_load_error);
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
     * Refreshes the pay-password flag and the wallet row. Example: balance "10.00" against money
     * "12.50" sets underBalance, shows the shortfall text, hides the wallet icon and makes the row
     * unclickable. If either string is empty, only is_set_pay_password is updated.
     */
    private void turnToGetUserInfo() {
        subscribe(StringRequest.getInstance().getUserInfo(), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.my_center_response != null) {
                    if (userResponse.my_center_response.user != null) {
                        UserDetailResponse.User accountInfoResponse = userResponse.my_center_response.user;
                        String accountBalance = accountInfoResponse.money;
                        is_set_pay_password = accountInfoResponse.is_set_pay_password;
                        if (!TextUtils.isEmpty(accountBalance) && !TextUtils.isEmpty(money)) {
                            float fAccountBalance = Float.parseFloat(accountBalance);
                            float fMoney = Float.parseFloat(money);
                            // Without a pay password only the set-password link is shown, and
                            // underBalance keeps its previous value.
                            if (is_set_pay_password) {
                                tvSetPayPwd.setVisibility(View.GONE);
                                if (fAccountBalance >= fMoney) {
                                    underBalance = false;
                                    tvAccountBalance.setVisibility(View.GONE);
                                    ivWalletSelected.setVisibility(View.VISIBLE);
                                    rlWalletPay.setClickable(true);
                                } else {
                                    underBalance = true;
                                    tvAccountBalance.setVisibility(View.VISIBLE);
                                    ivWalletSelected.setVisibility(View.GONE);
                                    rlWalletPay.setClickable(false);
                                }
                            } else {
                                tvSetPayPwd.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    public void getPaymentsOrderDetail(String id) {
        subscribe(StringRequest.getInstance().getPaymentsOrderDetail(id), new HttpSubscriber<GetPaymentOrderDetailResponseBean>() {
            @Override
            public void onNext(GetPaymentOrderDetailResponseBean getPaymentOrderDetailResponseBean) {
                if (getPaymentOrderDetailResponseBean.get_payment_order_detail_response != null && getPaymentOrderDetailResponseBean.get_payment_order_detail_response.payment_trade_record != null) {

                }
            }
        });
    }

    /**
     * 在线支付，区分自付和代付生成支付单
     *
     * @param tradeId
     * @param money
     */
    public void generatePay(String tradeId, String money) {
        // Chooses the agent flow when isAgentPay is set, and otherwise the payer's own.
        if (!isAgentPay) {
            generateSelfPay(tradeId, money);
        } else {
            generateOtherPay(tradeId, money);
        }
    }

    /**
     * Creates a pay id for paying on another user's behalf. The payer account id comes from the
     * cache, and type is read at call time.
     */
    private void generateOtherPay(String tradeId, String money) {
        String payerpayaccountid = SosoliudaApp.getACache().getAsString("payaccountid");
        //1	以余额支付	3
        //2	以在线方式支付进行支付	1,2
        boolean isWalletPay = type == 3 ? true : false;
        // Example: type 3 with money "12.50" sends overmoney "12.50" and online "0.00"; types 1
        // and 2 send the reverse.
        String overmoney = isWalletPay ? money : "0.00";
        String onlineMoney = isWalletPay ? "0.00" : money;
        subscribe(StringRequest.getInstance().generateOtherPay(tradeId, payerpayaccountid, overmoney, onlineMoney), new HttpSubscriber<AgencyPayIdGetResponse>() {
            @Override
            public void onNext(AgencyPayIdGetResponse agencyPayIdGetResponse) {
                try {
                    // A payid above 0 starts the chosen channel, and any type other than 1 or 2
                    // goes to password entry. A payid of 0 shows the server's status text if there
                    // is one, and a negative payid shows a generic failure. A missing nested
                    // object throws, which is caught below.
                    if (agencyPayIdGetResponse.get_pay_id_response.payid > 0) {
                        string_result = String.valueOf(agencyPayIdGetResponse.get_pay_id_response.payid);
                        if (type == 1) {
                            getAlipayParams(string_result);
                        } else if (type == 2) {
                            WXpay();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("string_result", string_result);
                            JumperUtils.JumpTo(MapAdPayActivity.this, InputPayPwdActivity.class, bundle);
                        }
                    } else if (agencyPayIdGetResponse.get_pay_id_response.payid == 0) {
                        String status = agencyPayIdGetResponse.get_pay_id_response.status;
                        if (!TextUtils.isEmpty(status)) {
                            ToastUtils.toastSingle(status);
                        }
                    } else {
                        ToastUtils.toastSingle("支付失败!");
                    }

                } catch (NullPointerException e) {
                    LogUtils.e("AgencyPayIdGetResponse", e.toString());
                    ToastUtils.toastSingle(R.string.network_load_error);

                } catch (Exception e) {
                    LogUtils.e("AgencyPayIdGetResponse", e.toString());
                    ToastUtils.toastSingle(R.string.network_load_error);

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
     * 生成在线支付的
     *
     * @param tradeid
     * @param money
     * @param method
     */
    private void generateOnlinePay(final String tradeid, String money, String method) {

        // Prepares a single-order online payment. A number_result of "1" means accepted; Alipay
        // then uses the trade id itself as its id, while WeChat goes through WXpay. Type 3 is
        // never sent here by onclick.
        subscribe(StringRequest.getInstance().generateMapPayInfo(tradeid, method, "APP", money), new HttpSubscriber<StringResultResponseBean>() {
            @Override
            public void onNext(StringResultResponseBean stringResultResponseBean) {
                if (stringResultResponseBean.number_result_response != null) {
                    if ("1".equals(stringResultResponseBean.number_result_response.number_result)) {
                        if (type == 1) {
                            getAlipayParams(tradeid);
                        } else if (type == 2) {
                            WXpay();
                        }
                    } else {
                        ToastUtils.toastSingle(R.string.network_load_error);
                    }
                } else if (stringResultResponseBean.error_response != null) {
                    // Only the order-not-found error disables the pay button. Any other error
                    // response is silent.
                    if (TextUtils.equals(stringResultResponseBean.error_response.sub_code, "isv.Id-error:Id")
                            && TextUtils.equals(stringResultResponseBean.error_response.sub_msg, "订单不存在")) {
                        ToastUtils.toastShort("订单不存在");
                        btnPay.setClickable(false);
                        btnPay.setSelected(false);
                    } else {
                    }
                } else {
                    ToastUtils.toastSingle(R.string.network_load_error);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }

    private void generateSelfPay(String tradeId, String money) {
        // The device's IP address is part of the pay request.
        String ip = getLocalIpAddress(MapAdPayActivity.this);
        subscribe(StringRequest.getInstance().generatePay(tradeId, money, ip), new HttpSubscriber<StringResultResponseBean>() {
            @Override
            public void onNext(StringResultResponseBean o) {
                if (o.string_result_response != null) {
                    // The returned string is stored for the channel calls. Type 3 is not handled
                    // in this callback.
                    string_result = o.string_result_response.string_result;
                    if (type == 1) {
                        getAlipayParams(string_result);
                    } else if (type == 2) {
                        WXpay();
                    }
                } else if (o.error_response != null) {

                    if (TextUtils.equals(o.error_response.sub_code, "isv.Id-error:Id")
                            && TextUtils.equals(o.error_response.sub_msg, "订单不存在")) {
                        ToastUtils.toastShort("订单不存在");
                        btnPay.setClickable(false);
                        btnPay.setSelected(false);
                    } else {

                    }
                } else {
                    ToastUtils.toastSingle(R.string.network_load_error);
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
     * 调用钱包支付，先生成payId，再支付
     *
     * @param tradeId
     * @param money
     */
    public void generateWalletPay(String tradeId, String money) {
        if (!isAgentPay) {
            generateWalletSelfPay(tradeId, money);
        } else {
            generateOtherPay(tradeId, money);
        }

    }

    /**
     * Sends the returned id to InputPayPwdActivity. Error responses other than not-found are
     * ignored, and request failures go to HttpSubscriber's default onError.
     */
    private void generateWalletSelfPay(String tradeId, String money) {
        String ip = getLocalIpAddress(MapAdPayActivity.this);
        subscribe(StringRequest.getInstance().generateWalletPay(tradeId, money, ip), new HttpSubscriber<StringResultResponseBean>() {
            @Override
            public void onNext(StringResultResponseBean o) {
                if (o.string_result_response != null && o.string_result_response.string_result != null) {
                    stringesultWalletPay = o.string_result_response.string_result;
                    Bundle bundle = new Bundle();
                    bundle.putString("string_result", stringesultWalletPay);
                    JumperUtils.JumpTo(MapAdPayActivity.this, InputPayPwdActivity.class, bundle);
                } else if (o.error_response != null) {
                    if (TextUtils.equals(o.error_response.sub_code, "isv.Id-error:Id")
                            && TextUtils.equals(o.error_response.sub_msg, "订单不存在")) {
                        ToastUtils.toastShort("订单不存在");
                        btnPay.setClickable(false);
                        btnPay.setSelected(false);
                    }
                }
            }
        });
    }

    /**
     * 单笔订单的余额支付
     *
     * @param tradeid
     * @param money
     * @param method
     */
    private void generateOverPay(final String tradeid, String money, String method) {

        // On "1" it opens InputPayPwdMapActivity with the field tradeId and shopId. The only
        // caller passes that same field as tradeid.
        subscribe(StringRequest.getInstance().generateMapWalletPayInfo(tradeid, method, "APP", money), new HttpSubscriber<StringResultResponseBean>() {
            @Override
            public void onNext(StringResultResponseBean stringResultResponseBean) {
                if (stringResultResponseBean.number_result_response != null && stringResultResponseBean.number_result_response.number_result != null) {
                    if ("1".equals(stringResultResponseBean.number_result_response.number_result)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("string_result", tradeId);
                        bundle.putString("shop_id", shopId);
                        JumperUtils.JumpTo(MapAdPayActivity.this, InputPayPwdMapActivity.class, bundle);

                    } else {
                        ToastUtils.toastSingle(R.string.network_load_error);

                    }
                } else if (stringResultResponseBean.error_response != null) {
                    if (TextUtils.equals(stringResultResponseBean.error_response.sub_code, "isv.Id-error:Id")
                            && TextUtils.equals(stringResultResponseBean.error_response.sub_msg, "订单不存在")) {
                        ToastUtils.toastShort("订单不存在");
                        btnPay.setClickable(false);
                        btnPay.setSelected(false);
                    } else {
                    }
                } else {
                    ToastUtils.toastSingle(R.string.network_load_error);
                }

            }
        });
    }


    /**
     * 合并下单的 在线支付
     */
    public void generateMultiOrderPay(String tradeId, final String money, String paymentins) {
        // number_result in the response is the merged payment's id, stored in string_result for
        // the channel calls.
        subscribe(StringRequest.getInstance().generateMultiOrderPay(tradeId, money, paymentins), new HttpSubscriber<PackResponse>(this) {
            @Override
            public void onNext(PackResponse packResponse) {
                if (packResponse.number_result_response != null && packResponse.number_result_response.number_result != null) {
                    string_result = packResponse.number_result_response.number_result;
                    if (type == 1) {
                        getAlipayParams(string_result);
                    } else if (type == 2) {
                        WXpay();
                    }

                } else if (packResponse.error_response != null) {
                    // Unlike the single-order calls, the not-found check here matches on msg
                    // together with sub_code.
                    if (TextUtils.equals(packResponse.error_response.sub_code, "isv.Id-error:Id")
                            && TextUtils.equals(packResponse.error_response.msg, "订单不存在")) {
                        ToastUtils.toastShort("订单不存在");
                        btnPay.setClickable(false);
                        btnPay.setSelected(false);
                    } else {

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
     * 合并下单的余额支付
     * <p>
     * param tradeid
     *
     * @param money
     */
    public void generateMultiOrderWalletPay(String tradeId, String money, String paymentins) {
        subscribe(StringRequest.getInstance().generateMultiOrderWalletPay(tradeId, money, paymentins), new HttpSubscriber<PackResponse>(this) {
            @Override
            public void onNext(PackResponse packResponse) {
                if (packResponse.number_result_response != null && packResponse.number_result_response.number_result != null) {
                    stringesultWalletPay = packResponse.number_result_response.number_result;
                    Bundle bundle = new Bundle();
                    bundle.putString("string_result", stringesultWalletPay);
                    JumperUtils.JumpTo(MapAdPayActivity.this, InputPayPwdActivity.class, bundle);
                } else if (packResponse.error_response != null) {
                    if (TextUtils.equals(packResponse.error_response.sub_code, "isv.Id-error:Id")
                            && TextUtils.equals(packResponse.error_response.msg, "订单不存在")) {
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
     * 获取支付宝支付参数
     * <p>
     * param id
     */
    public void getAlipayParams(String id) {
        // Fetches the signed order_info and hands it to alipay(). A null parameter object ends the
        // flow without a message.
        subscribe(StringRequest.getInstance().getAlipayParams(id), new HttpSubscriber<AliPayResponse>(this) {
            @Override
            public void onNext(AliPayResponse aliPayResponse) {
                if (aliPayResponse.get_alipay_app_pay_parameter_response.alipay_app_pay_parameter != null) {
                    final String order_info = aliPayResponse.get_alipay_app_pay_parameter_response.alipay_app_pay_parameter.order_info;
                    alipay(order_info);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 支付宝支付
     *
     * @param orderinfo
     */
    public void alipay(final String orderinfo) {

        // payV2 blocks until the Alipay flow ends, so it runs on its own thread. The result map is
        // handed back to mHandler as a Message.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MapAdPayActivity.this);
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


    /**
     * Created without a Looper argument, so it is tied to the looper of the thread that builds the
     * activity. handleMessage therefore runs there, where it touches UI and starts requests.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();//同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Gson gson = new Gson();
                        // The synchronous result JSON is parsed with Gson, and its fields plus the
                        // signature are sent to the server for verification. Only a server reply
                        // of "1" counts as success; any other reply does nothing.
                        AlipayResultBean result = gson.fromJson(resultInfo, AlipayResultBean.class);
                        subscribe(StringRequest.getInstance()
                                        .turnToSignVerify(result.alipay_trade_app_pay_response.auth_app_id,
                                                result.alipay_trade_app_pay_response.out_trade_no,
                                                result.alipay_trade_app_pay_response.trade_no,
                                                result.alipay_trade_app_pay_response.app_id,
                                                result.alipay_trade_app_pay_response.total_amount,
                                                result.alipay_trade_app_pay_response.seller_id,
                                                result.alipay_trade_app_pay_response.msg,
                                                result.alipay_trade_app_pay_response.charset,
                                                result.alipay_trade_app_pay_response.timestamp,
                                                "T",
                                                result.alipay_trade_app_pay_response.code,
                                                result.sign_type,
                                                result.sign
                                        ),
                                new HttpSubscriber<NumberResultResponseBean>(MapAdPayActivity.this) {
                                    @Override
                                    public void onNext(NumberResultResponseBean numberResultResponse) {
                                        if (numberResultResponse.number_result_response != null) {
                                            switch (numberResultResponse.number_result_response.number_result) {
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
                        // A pending result only shows a toast, and neither dialog opens.
                        ToastUtils.toastShort("支付结果确认中");
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        payFial();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private UMShareAPI mUmShareApi;

    /**
     * Red packets order by string_result from addRed; order payments order by tradeId, which is
     * comma-joined for merged orders.
     */
    private void WXpay() {
        //拉起微信支付
        if (!mUmShareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.toastShort("请安装微信客户端");
        } else if (intent_type == 1) {
            getWXorderId();
        } else {
            getWXorderId1();
        }

    }

    /**
     * 代付时
     */
    private void getWXorderId() {
        // An empty string_result ends here without any message.
        if (!TextUtils.isEmpty(string_result)) {
            subscribe(ObjectRequest.getInstance().getWXorderId(string_result), new HttpSubscriber<WeixinPayResponse>(MapAdPayActivity.this, true) {
                @Override
                public void onNext(WeixinPayResponse weixinPayResponse) {
                    if (weixinPayResponse.weixin_nnifiedorder_response != null
                            && weixinPayResponse.weixin_nnifiedorder_response.unifiedorder_result != null) {
                        WeixinPayResponse.UnifiedorderResult unifiedorderResult = weixinPayResponse
                                .weixin_nnifiedorder_response.unifiedorder_result;
                        String prapayId = unifiedorderResult.prepay_id;
                        // A prepay id leads to getWXpayParm. Otherwise the server's error
                        // description is shown if both error fields are present, and nothing is
                        // shown if they are not.
                        if (!TextUtils.isEmpty(prapayId)) {
                            getWXpayParm(prapayId);
                        }else if (!TextUtils.isEmpty(unifiedorderResult.err_code)
                                && !TextUtils.isEmpty(unifiedorderResult.err_code_des)){
                            ToastUtils.toastShort(unifiedorderResult.err_code_des);
                        }
                    }else {
                        ToastUtils.toastShort("支付失败");
                    }
                }
            });
        }
    }

    /**
     * 发起支付时
     */
    private void getWXorderId1() {
        // tradeId holds every selected trade id joined with commas.
        if (!TextUtils.isEmpty(tradeId)) {
            subscribe(ObjectRequest.getInstance().getWXorderId(tradeId), new HttpSubscriber<WeixinPayResponse>(MapAdPayActivity.this, true) {
                @Override
                public void onNext(WeixinPayResponse weixinPayResponse) {
                    if (weixinPayResponse.weixin_nnifiedorder_response != null
                            && weixinPayResponse.weixin_nnifiedorder_response.unifiedorder_result != null) {
                        WeixinPayResponse.UnifiedorderResult unifiedorderResult = weixinPayResponse
                                .weixin_nnifiedorder_response.unifiedorder_result;
                        String prapayId = unifiedorderResult.prepay_id;
                        if (!TextUtils.isEmpty(prapayId)) {
                            getWXpayParm(prapayId);
                        }else if (!TextUtils.isEmpty(unifiedorderResult.err_code)
                                && !TextUtils.isEmpty(unifiedorderResult.err_code_des)){
                            ToastUtils.toastShort(unifiedorderResult.err_code_des);
                        }
                    }else {
                        ToastUtils.toastShort("支付失败");
                    }
                }
            });
        }
    }

    private void getWXpayParm(String prepayid) {

        subscribe(ObjectRequest.getInstance().getWXPayParm(prepayid), new HttpSubscriber<WeixinPayResponse>(MapAdPayActivity.this, true) {
            @Override
            public void onNext(WeixinPayResponse weixinPayResponse) {
                if (weixinPayResponse != null && weixinPayResponse.generate_app_pay_parm_response != null
                        && weixinPayResponse.generate_app_pay_parm_response.app_pay_result != null) {
                    WeixinPayResponse.PayParmsResult parmsResult = weixinPayResponse.generate_app_pay_parm_response
                            .app_pay_result;
                    // The PayReq is built entirely from server-supplied fields and sent through
                    // the WeChat API. The outcome is handled later in wxPayCallback.
                    IWXAPI api = WXAPIFactory.createWXAPI(MapAdPayActivity.this, "YOUR_WX_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = parmsResult.app_id;
                    request.partnerId = parmsResult.partner_id;
                    request.prepayId = parmsResult.prepay_id;
                    request.packageValue = parmsResult.weixin_package;
                    request.nonceStr = parmsResult.nonce_str;
                    request.timeStamp = parmsResult.time_stamp;
                    request.sign = parmsResult.sign;
                    api.sendReq(request);
                } else {
                    ToastUtils.toastShort("支付失败");
                }
            }
        });

    }


    /**
     * Receives the balance-payment result posted under the "WalletPay" tag.
     */
    @Subscriber(tag = "WalletPay")
    public void walletPay(boolean success) {
        if (success) {
            paySuccess();
        } else {
            payFial();
        }
    }

    /**
     * Refetches user info so the set-password link hides and the balance check runs again.
     */
    @Subscriber(tag = "setPayPwdSuccess")
    public void setPayPwdSuccess(boolean isFresh) {
        turnToGetUserInfo();
    }

    /**
     * Follows WeChat's result codes: 0 is success, -1 and -2 are failure, and any other code is
     * ignored.
     */
    @Subscriber(tag = "weixin_pay_state")
    public void wxPayCallback(int codeNum) {
        switch (codeNum) {
            case -2:
                payFial();
                break;
            case -1:
                payFial();
                break;
            case 0:
                paySuccess();
                break;
        }
    }

    /**
     * 将得到的int类型的IP转换为String类型
     *
     * @param context
     * @return
     */
    public static String getLocalIpAddress(Context context) {
        // When Wi-Fi is off, this delegates to PayActivity.getLocalIpAddress.
        WifiManager wifiManager = (WifiManager) context.getSystemService(WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            return PayActivity.getLocalIpAddress(context);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        return (ipAddress & 0xFF) + "." +
                ((ipAddress >> 8) & 0xFF) + "." +
                ((ipAddress >> 16) & 0xFF) + "." +
                (ipAddress >> 24 & 0xFF);


    }

    /**
     * For red packets, a dynamic packet posts red_id under "red_dynamic" and type 4 adds nothing.
     * Any other packet sends a red-packet message, private when bean.type is 0 and group
     * otherwise. Every success then shows the dialog, reports the shop and closes agency pay when
     * needed.
     */
    private void paySuccess() {
        if (intent_type == 1) {
            if (bean.is_dynamic) {
                EventBus.getDefault().post(bean.red_id, "red_dynamic");
            } else if (bean.type == 4) {
            } else {
                RedPacketInfo info = new RedPacketInfo();
                info.redPacketId = bean.red_id;
                info.remarkStr = bean.remark;
                RongIMManager.getInstance()
                        .redMessage(bean.targetId, info, bean.redenvelopefunds, bean.type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, null);
            }
            EventBus.getDefault().post(-1, "red");
        }
        // The success dialog is shown before both requests are sent, and dismissing it finishes
        // the screen.
        userDialog.showPayDialog();
        payAdvertUpdate();
        if (isAgentPay || isAgentMyPay) {
            closeOtherPay();
        }

    }

    /**
     * Ends the agency-pay record for tradeId under the cached user id. The response is only
     * logged, and the empty onError skips the default handling, so failures are not surfaced.
     */
    private void closeOtherPay() {
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        subscribe(StringRequest.getInstance().closeOtherPay(tradeId, userId), new HttpSubscriber<AgencyEndResponse>() {
            @Override
            public void onNext(AgencyEndResponse agencyEndResponse) {
                try {
                    LogUtils.d("AgencyEndResponse", agencyEndResponse.number_result_response.number_result);
                } catch (NullPointerException e) {
                    LogUtils.e("AgencyEndResponse", e.toString());
                } catch (Exception e) {
                    LogUtils.e("AgencyEndResponse", e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Posts -1 under "red" in every flow, not just the red-packet one.
     */
    private void payFial() {
        userDialog.showPayOfFailureDialog();
        EventBus.getDefault().post(-1, "red");
    }

    @Override
    protected void onDestroy() {
        // dismiss() fires the OnDismissListener, which calls finish() and, when intent_type is not
        // 1, also starts ReleaseListActivity.
        super.onDestroy();
        if (userDialog != null && userDialog.isShowing())
            userDialog.dismiss();
    }

    private void payAdvertUpdate() {
        // Reports the shopId after a successful payment, and the reply is ignored.
        subscribe(StringRequest.getInstance().payAdvertUpdate(shopId), new HttpSubscriber<BoolResultResponseBean>() {
            @Override
            public void onNext(BoolResultResponseBean o) {
            }
        });
    }

}
