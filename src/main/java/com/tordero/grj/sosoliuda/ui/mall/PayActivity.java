/*
 * Drives checkout for one or more orders, or for a red packet, through Alipay, WeChat Pay or the
 * account balance, and can hand an order to a friend for payment. The type field records the
 * chosen method, and btn_pay sends the order to generatePay, generateWalletPay, the multi-order
 * variants or addRed. Each of these asks the server for a payment id in string_result, then either
 * calls getAlipayParams and alipay, calls WXpay, getWXorderId and getWXpayParm, or opens
 * InputPayPwdActivity for the wallet. The results come back through mHandler or the EventBus
 * subscribers, which call paySuccess or payFial. A pay dialog follows, and dismissing it decides
 * where the user goes next.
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
import com.tordero.grj.sosoliuda.ui.user.ShareFriendSrchActivity;
import com.tordero.grj.sosoliuda.model.bean.AgencyEndResponse;
import com.tordero.grj.sosoliuda.model.bean.AgencyPayIdGetResponse;
import com.tordero.grj.sosoliuda.model.bean.AliPayResponse;
import com.tordero.grj.sosoliuda.model.bean.AlipayResultBean;
import com.tordero.grj.sosoliuda.model.bean.GetPaymentOrderDetailResponseBean;
import com.tordero.grj.sosoliuda.model.bean.NumberResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.PayResult;
import com.tordero.grj.sosoliuda.model.bean.StringResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.SubmitMultiOrderItemInfo;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.bean.WeixinPayResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RedHttpBean;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.shift.MyLeaseActivity;
import com.tordero.grj.sosoliuda.ui.user.ShareFriendsActivity2;
import com.tordero.grj.sosoliuda.ui.user.order.OrderActivity;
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

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/***
 * 支付
 */
public class PayActivity extends SosoBaseActivity {

    @BindView(R.id.iv_selected_wx)
    ImageView ivSelectedWx;//微信图标
    @BindView(R.id.rl_alipay_wx)
    RelativeLayout rlAlipayWx;//微信点击事件
    @BindView(R.id.iv_selected)
    ImageView ivSelected;//支付宝图标
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;//支付宝点击事件
    @BindView(R.id.iv_pay_good)
    SimpleDraweeView ivPayGood;//商品logo
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;//支付金额
    @BindView(R.id.tv_pay_shop_name)
    TextView tvPayShopName;//商品名
    @BindView(R.id.btn_agent_pay)
    Button btnAgentPay;//找人代付
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.iv_wallet_selected)
    ImageView ivWalletSelected;//余额图标
    @BindView(R.id.iv_agent_pay_selected)
    ImageView ivAgentPaySelected;//代付图标
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;//账户余额不足
    @BindView(R.id.tv_set_pay_pwd)
    TextView tvSetPayPwd;//设置支付密码
    @BindView(R.id.rl_wallet_pay)
    RelativeLayout rlWalletPay;//余额点击事件
    @BindView(R.id.rl_agent_pay)
    RelativeLayout rlAgentPay;//代付点击事件
    @BindView(R.id.pay_good_ll)
    LinearLayout pay_good_ll;
    /**
     * The chosen payment method: 1 for Alipay, 2 for WeChat and 3 for the wallet balance, as the
     * id strings "alipay" and "weixinpay" sent by onclick show. The agent-pay row does not change
     * this value.
     */
    private int type;
    private String tradeId;//订单id
    /**
     * Holds the payment id returned by whichever generate or addRed request ran last. getWXorderId
     * reads it and does nothing while it is empty.
     */
    private String string_result;//业务id
    /**
     * The payment id for the wallet path. It is passed to InputPayPwdActivity, which collects the
     * password.
     */
    private String stringesultWalletPay;
    private String money;//支付金额
    /**
     * Set only by turnToGetUserInfo. It stays false when the balance or the amount is unknown, so
     * in that case the wallet path is not blocked on this ground.
     */
    private boolean underBalance;
    /**
     * Refreshed from the user profile whenever turnToGetUserInfo succeeds. btn_pay refuses wallet
     * payment while it is false.
     */
    boolean is_set_pay_password;
    private String goodImg;//商品图片地址
    private String shopName;//商品名称
    /**
     * The message code for the Alipay result that alipay posts to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_WX_FLAG = 2;
    private static final int SDK_WALLET_FLAG = 3;
    private UserDialog userDialog;
    /**
     * Read from the launching intent. 1 switches the screen to red-packet mode, which uses bean
     * and addRed. 2 sends the user to MyLeaseActivity after the pay dialog closes. Any other value
     * gives the normal order flow.
     */
    private int intent_type;
    /**
     * Filled only when intent_type is 1. addRed and paySuccess then read and write its amounts and
     * ids.
     */
    public RedHttpBean bean;
    private UMShareAPI mUmShareApi;
    /**
     * True only when more than one trade id arrives. Those orders are paid together through the
     * multi-order requests, using the comma-joined tradeId.
     */
    boolean isMultiOrder;
    private String shopId;//商家id
    private boolean isAgentPay;//是否是找人代付
    private boolean isAgentMyPay;//找朋友分享后代付过来
    Bundle bundle;
    private boolean isFromSubmitOrder;//是否是从提交订单跳转过来的

    /**
     * The single click handler for every bound clickable view. The row clicks only change the
     * selection, and btn_pay and btn_agent_pay start the actual flows.
     */
    @OnClick({R.id.btn_pay, R.id.rl_wallet_pay, R.id.tv_set_pay_pwd, R.id.rl_alipay_wx, R.id.rl_alipay, R.id.rl_agent_pay, R.id.btn_agent_pay})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Drops a click that follows too soon after the previous one, so one tap cannot
                // create two payments.
                if (!ToastUtils.isFastClick()) {
                    // Alipay and WeChat follow the same routing. Multi-order takes priority, then
                    // red-packet mode, then the single-order path. The red-packet and single-order
                    // paths pick the method later from type.
                    if (type == 1) {
                        if (isMultiOrder) {
                            generateMultiOrderPay(tradeId, money, "alipay");
                        } else {
                            if (intent_type == 1) {
                                addRed();
                            } else {
                                generatePay(tradeId, money);
                            }
                        }
                    } else if (type == 2) {
                        if (isMultiOrder) {
                            generateMultiOrderPay(tradeId, money, "weixinpay");
                        } else {
                            if (intent_type == 1) {
                                addRed();
                            } else {
                                generatePay(tradeId, money);
                            }
                        }
                    } else if (type == 3) {

                        // The wallet needs a payment password first, and then enough balance. Each
                        // check has its own toast, and no request is sent when either one fails.
                        if (is_set_pay_password) {
                            if (underBalance) {
                                ToastUtils.toastSingle("账户余额不足，请选择其他支付方式");
                            } else {
                                if (isMultiOrder) {
                                    generateMultiOrderWalletPay(tradeId, money, "banlance");
                                } else {
                                    if (intent_type == 1) {
                                        addRed();
                                    } else {
                                        generateWalletPay(tradeId, money);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.toastSingle("请先设置支付密码哦");
                        }
                    }
                }


                break;
            case R.id.rl_wallet_pay:
                // Each selection handler first resets all four icons and the buttons, then marks
                // only its own choice.
                initZhifuSelected();
                ivWalletSelected.setImageResource(R.drawable.icon_invoice_selected);
                // Only the selected method changes here. The actual request waits for btn_pay.
                type = 3;
                break;
            case R.id.tv_set_pay_pwd:
                // This local bundle hides the field of the same name. The field is left untouched.
                Bundle bundle = new Bundle();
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
            case R.id.rl_agent_pay:
                initZhifuSelected();
                ivAgentPaySelected.setImageResource(R.drawable.icon_invoice_selected);
                // Choosing agent pay swaps the normal pay button for the agent-pay button. Any
                // later method choice swaps them back through initZhifuSelected.
                btnPay.setVisibility(View.GONE);
                btnAgentPay.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_agent_pay:
                //代付
                Bundle agentBundle = new Bundle();
                // Carries the price, the item titles and the order id to the friend-picker screen,
                // which handles the agent-pay request.
                agentBundle.putInt("AtyClazz", 11);
                agentBundle.putString("order_price", money);
                ArrayList<String> goodsName = new ArrayList<>();
                // itemInfos is optional. When it is missing, an empty list of goods names is sent.
                List<SubmitMultiOrderItemInfo> itemInfos = (List<SubmitMultiOrderItemInfo>) getIntent().getExtras().get("itemInfos");
                if (itemInfos != null) {
                    for (SubmitMultiOrderItemInfo info : itemInfos) {
                        goodsName.add(info.item_title);
                    }
                }
                agentBundle.putStringArrayList("goodsName", goodsName);
                // Only the first trade id is sent. Agent pay is offered only for orders from a
                // single shop, per setAgetnPayUI.
                agentBundle.putString("order_id", trade_ids.get(0));
                agentBundle.putInt("SEARCH_FRIEND_FROM", ShareFriendSrchActivity.SEARCH_FRIEND_FROM_AGENT_PAY);
                JumperUtils.JumpTo(this, ShareFriendsActivity2.class, agentBundle);
                break;
        }
    }

    /**
     * The order ids from the launching intent. initData replaces this list with the extra
     * "trade_id", and that extra decides isMultiOrder and tradeId.
     */
    private ArrayList<String> trade_ids = new ArrayList<>();

    /**
     * Restores the neutral state: every method icon unselected, the pay button shown and the
     * agent-pay button hidden.
     */
    private void initZhifuSelected() {
        ivSelectedWx.setImageResource(R.drawable.icon_invoice);
        ivSelected.setImageResource(R.drawable.icon_invoice);
        ivWalletSelected.setImageResource(R.drawable.icon_invoice);
        ivAgentPaySelected.setImageResource(R.drawable.icon_invoice);
        btnPay.setVisibility(View.VISIBLE);
        btnAgentPay.setVisibility(View.GONE);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pay);
        // The action bar's left item both shows the title and closes the screen.
        actionBar.addLeftTextView(R.string.pay_title, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // WeChat (type 2) is the method in effect until the user picks another row.
        type = 2;
        btnPay.setSelected(true);

    }

    @Override
    protected void initData() {
        // The dialog's dismiss listener is where the screen finishes and navigates, after a
        // success or failure dialog.
        userDialog = new UserDialog(this);
        userDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
                // In red-packet mode (intent_type 1) the screen only finishes. Mode 2 opens
                // MyLeaseActivity, and other modes open OrderActivity unless this was an agent
                // payment.
                if (PayActivity.this.intent_type != 1) {
                    if (PayActivity.this.intent_type == 2) {
                        JumperUtils.JumpTo(PayActivity.this, MyLeaseActivity.class);
                    } else {
                        //判断是不是找人代付的支付订单
                        if (PayActivity.this.isAgentPay) {
                            finish();
                        } else {
                            //跳转到支付后我的订单页面
                            Bundle bundle = new Bundle();
                            // Empty status filters open the order list without narrowing it by
                            // status.
                            bundle.putString("status", "");
                            bundle.putString("comment_status", "");
                            JumperUtils.JumpTo(PayActivity.this, OrderActivity.class, bundle);
                        }
                    }
                }
            }
        });
        mUmShareApi = UMShareAPI.get(this);
        // Every value used by the payment flow comes from the launching intent and is read once
        // here.
        intent_type = getIntent().getIntExtra("intent_type", 0);
        isFromSubmitOrder = getIntent().getBooleanExtra("isFromSubmitOrder", false);
        trade_ids = getIntent().getStringArrayListExtra("trade_id");
        shopId = getIntent().getStringExtra("shop_id");
        goodImg = getIntent().getStringExtra("goodImg");
        shopName = getIntent().getStringExtra("shopName");
        money = getIntent().getStringExtra("money");
        isAgentPay = getIntent().getBooleanExtra("isAgentPay", false);
        isAgentMyPay = getIntent().getBooleanExtra("isAgentMyPay", false);
        // Red-packet mode hides the goods row and takes the amount from the serialized bean
        // instead of the "money" extra.
        if (intent_type == 1) {
            pay_good_ll.setVisibility(View.GONE);
            bean = (RedHttpBean) getIntent().getSerializableExtra("bean");
            // totalamount is divided by 100.00, so 1250 becomes 12.5 before it is formatted with
            // the "#0.00" pattern. The result replaces money for the wallet balance check.
            money = DateUtil.getObjToString(bean.totalamount / 100.00, "#0.00");
            btnPay.setText("确认支付¥" + DateUtil.getObjToString(bean.totalamount / 100.00, "#0.00"));
        } else {
            pay_good_ll.setVisibility(View.VISIBLE);
            // With one id the order is single. With two or more it is a multi-order. Without an
            // extra the flag stays at its default of false.
            if (trade_ids != null && trade_ids.size() > 0) {
                if (trade_ids.size() == 1) {
                    isMultiOrder = false;
                } else if (trade_ids.size() > 1) {
                    isMultiOrder = true;
                }
            }
            // Joins the ids with commas: ["a","b","c"] gives tradeId "a,b,c". With one id, tradeId
            // is just that id.
            for (int i = 0; i < trade_ids.size(); i++) {
                if (i == 0) {
                    tradeId = trade_ids.get(i);
                } else {
                    tradeId = tradeId + "," + trade_ids.get(i);
                }
            }
            if (isMultiOrder) {
                FrescoUtils.loadLocalImage(R.drawable.icon_pay_mix, ivPayGood);
                // A combined order shows a generic image and a count label instead of one product.
                tvPayShopName.setText(trade_ids == null ? "" : "合并 | " + trade_ids.size() + "笔订单");
            } else {
                if (goodImg != null) {
                    FrescoUtils.loadImage(goodImg, ivPayGood);
                } else {
                    FrescoUtils.loadLocalImage(R.drawable.pic_default_payment_commodity, ivPayGood);
                }
                tvPayShopName.setText(TextUtils.isEmpty(shopName) ? "" : shopName);
            }
            // money is parsed as a float for display only. The unformatted string is what gets
            // sent in the payment requests.
            tvPayMoney.setText(TextUtils.isEmpty(money) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(money), "0.00"));
            btnPay.setText(TextUtils.isEmpty(money) ? "" : "确认支付¥" + DateUtil.getObjToString(Float.parseFloat(money), "#0.00"));
        }
        // Fetches the balance and password state, which decide whether the wallet option can be
        // used.
        turnToGetUserInfo();

        // Runs after the extras are read, because it needs intent_type, isFromSubmitOrder and
        // shopId.
        setAgetnPayUI();
    }

    /**
     * Shows the agent-pay row only when all four conditions below hold together. A shopId
     * containing a comma counts as more than one shop, and a null shopId counts as a single shop.
     */
    private void setAgetnPayUI() {
        boolean isShow = true;
        boolean isPrivate = getIntent().getBooleanExtra("isPrivate", false);

        //找人代付的条件:
        //1.从提交订单跳转过来的
        //2.非匿名
        //3.单个商家的订单
        if (intent_type != 2 && isFromSubmitOrder && !isPrivate && (shopId == null || !shopId.contains(","))) {
            // The true value set at declaration is always replaced by one of these two branches.
            isShow = true;
        } else {
            isShow = false;
        }

        if (!isShow) {
            rlAgentPay.setVisibility(View.GONE);
        } else {
            rlAgentPay.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 发红包生成订单号
     */
    public void addRed() {
        //支付方式
        if (type == 2 || type == 1) {
            // Splits the packet total between online payment and wallet money. Alipay and WeChat
            // take the full total online and 0 from the wallet. The wallet reverses this.
            bean.onlinemoney = bean.totalamount;
            bean.overmoney = 0;
        } else if (type == 3) {
            bean.onlinemoney = 0;
            bean.overmoney = bean.totalamount;
        }
        //批次号：用户id + 时间戳
        bean.batchno = SosoliudaApp.getACache().getAsString("user_id") + System.currentTimeMillis();
        subscribe(StringRequest.getInstance().addRed(bean), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                // A positive number_result means the server created the packet. That number
                // becomes red_id, which paySuccess later sends with the packet message.
                if (userResponse != null && userResponse.add_red_packets != null && userResponse.add_red_packets.number_result > 0) {
                    // The returned pay_id feeds the same Alipay or WeChat chain that the order
                    // payments use.
                    string_result = userResponse.add_red_packets.pay_id;
                    bean.red_id = userResponse.add_red_packets.number_result + "";
                    if (type == 1) {
                        getAlipayParams(string_result);
                    } else if (type == 2) {
                        //微信支付
                        WXpay();
                    } else if (type == 3) {
                        // For the wallet the pay_id is handed to the password screen. The outcome
                        // returns through the "WalletPay" event.
                        stringesultWalletPay = userResponse.add_red_packets.pay_id;
                        Bundle bundle = new Bundle();
                        bundle.putString("string_result", stringesultWalletPay);
                        JumperUtils.JumpTo(PayActivity.this, InputPayPwdActivity.class, bundle);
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
     * Called when the screen starts and again after the "setPayPwdSuccess" event, so the wallet
     * state refreshes once a password has been set.
     */
    private void turnToGetUserInfo() {
        subscribe(StringRequest.getInstance().getUserInfo(), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.my_center_response != null && userResponse.my_center_response.user != null) {
                    UserDetailResponse.User user = userResponse.my_center_response.user;
                    String accountBalance = user.money;
                    is_set_pay_password = user.is_set_pay_password;

                    // When either value is empty, no view changes and underBalance keeps its
                    // previous value.
                    if (TextUtils.isEmpty(accountBalance) || TextUtils.isEmpty(money)) {

                    } else {
                        float fAccountBalance = Float.parseFloat(accountBalance);
                        float fMoney = Float.parseFloat(money);
                        // Without a password only the set-password link is shown. The balance
                        // check runs only when a password exists.
                        if (is_set_pay_password) {
                            tvSetPayPwd.setVisibility(View.GONE);
                            // A balance equal to the amount is enough: balance "20.00" with money
                            // "20.00" leaves underBalance false.
                            if (fAccountBalance >= fMoney) { //余额大于支付金额
                                underBalance = false;
                                tvAccountBalance.setVisibility(View.GONE);
                                ivWalletSelected.setVisibility(View.VISIBLE);
                                rlWalletPay.setClickable(true);
                            } else {
                                underBalance = true;
                                tvAccountBalance.setVisibility(View.VISIBLE);
                                ivWalletSelected.setVisibility(View.GONE);
                                // The wallet row stops responding to clicks, so it cannot be
                                // selected.
                                rlWalletPay.setClickable(false);
                            }
                        } else {
                            tvSetPayPwd.setVisibility(View.VISIBLE);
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

    public void getPaymentsOrderDetail(String trade_id) {
        subscribe(StringRequest.getInstance().getPaymentsOrderDetail(trade_id), new HttpSubscriber<GetPaymentOrderDetailResponseBean>() {

            @Override
            public void onNext(GetPaymentOrderDetailResponseBean response) {
                if (response.get_payment_order_detail_response != null) {
                    if (response.get_payment_order_detail_response.payment_trade_record != null) {

                    }
                }
            }
        });
    }

    /**
     * Single-order entry for Alipay and WeChat. A normal order asks for its own payment id. An
     * order paid on someone else's behalf (isAgentPay) goes through generateOtherPay.
     */
    public void generatePay(String tradeId, String money) {
        if (!isAgentPay) {
            generateSelfPay(tradeId, money);
        } else {
            generateOtherPay(tradeId, money);
        }
    }

    /**
     * 找人代付
     */
    private void generateOtherPay(String tradeId, String money) {
        // The payer's account id is read from the app cache, and the request needs it.
        String payerpayaccountid = SosoliudaApp.getACache().getAsString("payaccountid");
        // The amount goes to either the wallet part or the online part, never both. Money "30.00"
        // with type 3 sends overmoney "30.00" and payMoney "0.00". Alipay and WeChat send the
        // reverse.
        boolean isWalletPay = type == 3 ? true : false;
        String overmoney = isWalletPay ? money : "0.00";
        String payMoney = isWalletPay ? "0.00" : money;
        subscribe(StringRequest.getInstance().generateOtherPay(tradeId, payerpayaccountid, overmoney, payMoney), new HttpSubscriber<AgencyPayIdGetResponse>() {
            @Override
            public void onNext(AgencyPayIdGetResponse response) {
                try {
                    // A positive payid continues to the chosen method. Zero shows the server's
                    // status text when there is one, and a negative payid shows a generic failure.
                    if (response.get_pay_id_response.payid > 0) {
                        string_result = response.get_pay_id_response.payid + "";
                        if (type == 1) {
                            getAlipayParams(string_result);
                        } else if (type == 2) {
                            WXpay();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("string_result", string_result);
                            // Any type other than 1 or 2 reaches this branch, so the wallet
                            // password screen opens for it.
                            JumperUtils.JumpTo(PayActivity.this, InputPayPwdActivity.class, bundle);
                        }
                    } else if (response.get_pay_id_response.payid == 0) {
                        String status = response.get_pay_id_response.status;
                        if (!TextUtils.isEmpty(status)) {
                            ToastUtils.toastSingle(status);
                        }
                    } else {
                        ToastUtils.toastSingle("支付失败!");
                    }
                } catch (NullPointerException e) {
                    // A missing nested response object lands here and is shown as a network error,
                    // not a crash.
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
     * 自己支付
     */
    private void generateSelfPay(String tradeId, String money) {
        // Sends the order ids, the amount and this device's IP address, and expects a payment id
        // back in string_result.
        subscribe(StringRequest.getInstance().generatePay(tradeId, money, getLocalIpAddress(this)), new HttpSubscriber<StringResultResponseBean>() {
            @Override
            public void onNext(StringResultResponseBean response) {
                if (response.string_result_response != null) {
                    string_result = response.string_result_response.string_result;
                    // Only Alipay and WeChat are handled. The wallet is routed through
                    // generateWalletPay and never reaches this request.
                    if (type == 1) {
                        getAlipayParams(string_result);
                    } else if (type == 2) {
                        WXpay();
                    }
                } else if (response.error_response != null) {
                    // Only the exact "order does not exist" error disables and deselects the pay
                    // button. Other error responses are ignored here.
                    if (TextUtils.equals(response.error_response.sub_code, "isv.Id-error:Id") && TextUtils.equals(response.error_response.msg, "订单不存在")) {
                        ToastUtils.toastShort("订单不存在");
                        btnPay.setClickable(false);
                        btnPay.setSelected(false);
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

    /***
     * 余额支付
     */
    public void generateWalletPay(String tradeId, String money) {
        // The wallet counterpart of generatePay. An agent payment goes to the same
        // generateOtherPay, which then chooses the wallet split because type is 3.
        if (!isAgentPay) {
            generateWalletSelfPay(tradeId, money);
        } else {
            generateOtherPay(tradeId, money);
        }
    }

    /**
     * 自己支付
     */
    private void generateWalletSelfPay(String tradeId, String money) {
        subscribe(StringRequest.getInstance().generateWalletPay(tradeId, money, getLocalIpAddress(this)), new HttpSubscriber<StringResultResponseBean>() {
            @Override
            public void onNext(StringResultResponseBean response) {
                // Success requires a non-null result string. The password screen then gets the
                // payment id.
                if (response.string_result_response != null && response.string_result_response.string_result != null) {
                    stringesultWalletPay = response.string_result_response.string_result;
                    Bundle bundle = new Bundle();
                    bundle.putString("string_result", stringesultWalletPay);
                    JumperUtils.JumpTo(PayActivity.this, InputPayPwdActivity.class, bundle);
                } else if (response.error_response != null) {
                    if (TextUtils.equals(response.error_response.sub_code, "isv.Id-error:Id") && TextUtils.equals(response.error_response.msg, "订单不存在")) {
                        ToastUtils.toastShort("订单不存在");
                        btnPay.setClickable(false);
                        btnPay.setSelected(false);
                    }
                }
            }
        });
    }

    /**
     * Pays several orders in one request. paymentins names the channel, and the server returns one
     * combined number that is used as the payment id.
     */
    public void generateMultiOrderPay(String trade_id, String money, String paymentins) {
        subscribe(StringRequest.getInstance().generateMultiOrderPay(trade_id, money, paymentins), new HttpSubscriber<PackResponse>(this) {
            @Override
            public void onNext(PackResponse packResponse) {
                if (packResponse.number_result_response != null && packResponse.number_result_response.number_result != null) {
                    string_result = packResponse.number_result_response.number_result;
                    // This request is made only for type 1 or 2, and this branch continues with
                    // that same method.
                    if (type == 1) {
                        getAlipayParams(string_result);
                    } else if (type == 2) {
                        WXpay();
                    }
                } else if (packResponse.error_response != null) {
                    if (TextUtils.equals(packResponse.error_response.sub_code, "isv.Id-error:Id") && TextUtils.equals(packResponse.error_response.msg, "订单不存在")) {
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
     * The wallet form of the multi-order request. It goes straight to the password screen with the
     * combined id.
     */
    public void generateMultiOrderWalletPay(String trade_id, String money, String paymentins) {
        subscribe(StringRequest.getInstance().generateMultiOrderWalletPay(trade_id, money, paymentins), new HttpSubscriber<PackResponse>(this) {
            @Override
            public void onNext(PackResponse packResponse) {
                if (packResponse.number_result_response != null && packResponse.number_result_response.number_result != null) {
                    stringesultWalletPay = packResponse.number_result_response.number_result;
                    Bundle bundle = new Bundle();
                    bundle.putString("string_result", stringesultWalletPay);
                    JumperUtils.JumpTo(PayActivity.this, InputPayPwdActivity.class, bundle);
                } else if (packResponse.error_response != null) {
                    if (TextUtils.equals(packResponse.error_response.sub_code, "isv.Id-error:Id") && TextUtils.equals(packResponse.error_response.msg, "订单不存在")) {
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

    /***
     * 支付宝请求支付参数
     */
    public void getAlipayParams(String id) {
        // Exchanges the payment id for the signed order string that the Alipay SDK needs.
        subscribe(StringRequest.getInstance().getAlipayParams(id), new HttpSubscriber<AliPayResponse>(this) {
            @Override
            public void onNext(AliPayResponse aliPayResponse) {
                // A missing parameter object ends the flow quietly, with no message to the user.
                if (aliPayResponse.get_alipay_app_pay_parameter_response.alipay_app_pay_parameter != null) {
                    String order_info = aliPayResponse.get_alipay_app_pay_parameter_response.alipay_app_pay_parameter.order_info;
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
     * <p>
     * 支付宝支付业务
     */
    public void alipay(final String orderinfo) {
        // The Alipay SDK's payV2 blocks until the user finishes in the Alipay interface, so it
        // runs on a new thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                // The second argument asks the SDK to show its loading indicator while it works.
                Map<String, String> result = alipay.payV2(orderinfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map is sent to mHandler, which was created on the main thread, so
                // that the view updates and follow-up requests run there.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * <p>
     * 微信支付
     */
    private void WXpay() {
        // Checks through the Umeng API whether the WeChat client is installed, because the payment
        // request is useless without it.
        if (!mUmShareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.toastShort("请安装微信客户端");
        } else {
            getWXorderId();
        }
    }

    /**
     * <p>
     * 获取prepayid
     */
    private void getWXorderId() {
        // Uses the payment id that the generate or addRed response stored. WeChat payment silently
        // does nothing while it is empty.
        if (!TextUtils.isEmpty(string_result)) {
            subscribe(ObjectRequest.getInstance().getWXorderId(string_result), new HttpSubscriber<WeixinPayResponse>(PayActivity.this, true) {
                @Override
                public void onNext(WeixinPayResponse weixinPayResponse) {
                    if (weixinPayResponse.weixin_nnifiedorder_response != null && weixinPayResponse.weixin_nnifiedorder_response.unifiedorder_result != null) {
                        WeixinPayResponse.UnifiedorderResult result = weixinPayResponse.weixin_nnifiedorder_response.unifiedorder_result;
                        String prapayId = result.prepay_id;
                        // A prepay id leads to the second request. Without one, the server's error
                        // description is shown only when both the code and the description are
                        // present.
                        if (!TextUtils.isEmpty(prapayId)) {
                            getWXpayParm(prapayId);
                        } else {
                            if (!TextUtils.isEmpty(result.err_code) && !TextUtils.isEmpty(result.err_code_des)) {
                                ToastUtils.toastShort(result.err_code_des);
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
     * <p>
     * 获取微信支付参数
     */
    private void getWXpayParm(String prepayid) {
        subscribe(ObjectRequest.getInstance().getWXPayParm(prepayid), new HttpSubscriber<WeixinPayResponse>(PayActivity.this, true) {

            @Override
            public void onNext(WeixinPayResponse weixinPayResponse) {
                if (weixinPayResponse != null && weixinPayResponse.generate_app_pay_parm_response != null && weixinPayResponse.generate_app_pay_parm_response.app_pay_result != null) {
                    WeixinPayResponse.PayParmsResult parmsResult = weixinPayResponse.generate_app_pay_parm_response.app_pay_result;
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WEIXIN_APP_ID");
                    // Copies the server-signed fields into the WeChat request unchanged. The
                    // WeChat client checks the signature, so none of these values may be altered
                    // here.
                    PayReq req = new PayReq();
                    req.appId = parmsResult.app_id;
                    req.partnerId = parmsResult.partner_id;
                    req.prepayId = parmsResult.prepay_id;
                    req.packageValue = parmsResult.weixin_package;
                    req.nonceStr = parmsResult.nonce_str;
                    req.timeStamp = parmsResult.time_stamp;
                    req.sign = parmsResult.sign;
                    // The result arrives later as the "weixin_pay_state" event handled by
                    // wxPayCallback.
                    wxapi.sendReq(req);
                } else {
                    ToastUtils.toastShort("支付失败");
                }
            }
        });
    }

    /**
     * <p>
     * 余额支付
     * 密码是否成功
     */
    @Subscriber(tag = "WalletPay")
    public void walletPay(boolean isSuccess) {
        // Receives the result of the wallet password step, which is published under the
        // "WalletPay" tag.
        if (isSuccess) {
            paySuccess();
        } else {
            payFial();
        }
    }

    /**
     * <p>
     * 是否成功设置支付密码
     */
    @Subscriber(tag = "setPayPwdSuccess")
    public void setPayPwdSuccess(boolean flag) {
        // The flag argument is ignored. Any event re-fetches the profile so that the set-password
        // link and the wallet availability update.
        turnToGetUserInfo();
    }

    /**
     * 微信支付结果回调
     */
    @Subscriber(tag = "weixin_pay_state")
    public void wxPayCallback(int state) {
        // Result codes from the WeChat SDK: 0 is success, and -1 (error) and -2 (user cancelled)
        // both count as failure. Any other code is ignored.
        switch (state) {
            case 0:
                paySuccess();
                break;
            case -1:
                payFial();
                break;
            case -2:
                payFial();
                break;
            default:
                break;
        }
    }

    /**
     * Supplies the client IP for the payment requests. The Wi-Fi address is used when Wi-Fi is on
     * and has one, otherwise the device's network interfaces are scanned.
     */
    public static String getLocalIpAddress(Context context) {
        // 获取wifi服务
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // 判断wifi是否开启
        if (!wifiManager.isWifiEnabled() || wifiManager.getConnectionInfo().getIpAddress() == 0) {
            // A disabled Wi-Fi or a Wi-Fi address of 0, meaning not connected, falls back to the
            // interface scan.
            return getInterfaceIpAddress();
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        return intToIp(ipAddress);
    }

    private static String getInterfaceIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped, so the result always has the dotted IPv4 form.
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("getInterfaceIpAddress", e.toString());
        }
        return intToIp(0);
    }

    private static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    /**
     * Created on the main thread when the activity is built, so the Alipay result posted from the
     * pay thread is handled there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG is handled. Any other message is ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     *  对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        AlipayResultBean result = new Gson().fromJson(resultInfo, AlipayResultBean.class);
                        // The parsed Alipay result fields, plus the sign and the sign type, go to
                        // the server for verification. Only a server answer of "1" counts as
                        // success.
                        subscribe(StringRequest.getInstance().turnToSignVerify(result.alipay_trade_app_pay_response.auth_app_id, result.alipay_trade_app_pay_response.out_trade_no, result.alipay_trade_app_pay_response.trade_no, result.alipay_trade_app_pay_response.app_id, result.alipay_trade_app_pay_response.total_amount, result.alipay_trade_app_pay_response.seller_id, result.alipay_trade_app_pay_response.msg, result.alipay_trade_app_pay_response.charset, result.alipay_trade_app_pay_response.timestamp, "T", result.alipay_trade_app_pay_response.code, result.sign_type, result.sign), new HttpSubscriber<NumberResultResponseBean>(PayActivity.this) {

                            @Override
                            public void onNext(NumberResultResponseBean numberResultResponseBean) {
                                if (numberResultResponseBean.number_result_response != null) {
                                    // Any answer other than "1" from the server leaves the screen
                                    // unchanged, with no dialog.
                                    switch (numberResultResponseBean.number_result_response.number_result) {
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
                        // 判断resultStatus 为“8000”则代表支付结果确认中
                        ToastUtils.toastShort("支付结果确认中");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        payFial();
                    }
                    // A pending result (8000) only shows a toast. It calls neither paySuccess nor
                    // payFial.
                    break;
                }
            }
        }
    };

    /**
     * 支付成功
     */
    private void paySuccess() {
        // Red-packet mode first delivers the packet. A dynamic packet is announced by event.
        // Otherwise, unless bean.type is 4, a packet message is sent through Rong IM to a private
        // chat when type is 0 and to a group otherwise.
        if (intent_type == 1) {
            if (bean.is_dynamic) {
                EventBus.getDefault().post(bean.red_id, "red_dynamic");
            } else {
                if (bean.type != 4) {
                    RedPacketInfo redPacketInfo = new RedPacketInfo();
                    redPacketInfo.redPacketId = bean.red_id;
                    redPacketInfo.remarkStr = bean.remark;
                    RongIMManager.getInstance().redMessage(bean.targetId, redPacketInfo, bean.redenvelopefunds, bean.type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, null);
                }
            }
            // The "red" event with -1 is posted on both success and failure. In red-packet mode it
            // goes out once the packet has been delivered.
            EventBus.getDefault().post(-1, "red");
        }
        // Every successful payment posts "groupbuysuccess", whatever the mode.
        EventBus.getDefault().post("groupbuysuccess", "groupbuysuccess");
        // Showing the dialog sets up the exit path: dismissing it runs the navigation set up in
        // initData.
        userDialog.showPayDialog();
        //如果是找人代付或者对方分享过来的
        //请求关闭方法
        if (isAgentPay || isAgentMyPay) {
            // When a friend pays, or the payment is for a shared order, the server is told to
            // close the other pending payment requests for these orders.
            closeOtherPay();
        }
    }

    /**
     * <p>
     * 支付成功，关闭其他支付
     */
    private void closeOtherPay() {
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        // The reply is only logged. Failures are swallowed, so the success dialog already shown
        // does not depend on this request.
        subscribe(StringRequest.getInstance().closeOtherPay(tradeId, userId), new HttpSubscriber<AgencyEndResponse>() {
            @Override
            public void onNext(AgencyEndResponse response) {
                try {
                    LogUtils.d("AgencyEndResponse", response.number_result_response.number_result);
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
     * <p>
     * 支付失败
     */
    private void payFial() {
        // Dismissing the failure dialog also finishes the screen through the same listener used
        // after success.
        userDialog.showPayOfFailureDialog();
        EventBus.getDefault().post(-1, "red");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing, so that it does not outlive the activity's
        // window.
        if (userDialog != null) {
            if (userDialog.isShowing()) {
                userDialog.dismiss();
            }
        }
    }
}
