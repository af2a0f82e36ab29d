/*
 * Shows the signed-in user's profile page: name, avatar, body data, point and cash balances, daily
 * sign-in state, per-status order count badges and a system-notice badge, plus rows that open
 * other screens. initViews attaches this fragment as the click listener and sets up
 * pull-to-refresh. initData then sends the user-info, trade-count and bind-status requests one
 * after another without waiting, and each callback writes straight into the bound views. The
 * callbacks also fill fields (isSign, nowScore, nextScore, mNoticeNum, isBind, cashMoney) that
 * onClick later reads, so taps made before a response act on the defaults. Event-bus subscribers
 * rerun initData, getTradeCount or the notice badge when other screens post tagged events.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GetTradeCountResponseBean;
import com.tordero.grj.sosoliuda.model.bean.UserBindCodeBean;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpHelp;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.base.SosoFragment;
import com.tordero.grj.sosoliuda.ui.conversation.CollectionActivity;
import com.tordero.grj.sosoliuda.ui.conversation.WebViewActivity;
import com.tordero.grj.sosoliuda.ui.event.ReleaseListActivity;
import com.tordero.grj.sosoliuda.ui.mall.GiftWebViewActivity;
import com.tordero.grj.sosoliuda.ui.shift.MyLeaseActivity;
import com.tordero.grj.sosoliuda.ui.shift.MySubletActivity;
import com.tordero.grj.sosoliuda.ui.step.StatisticsActivity;
import com.tordero.grj.sosoliuda.ui.user.order.MyPublishActivity;
import com.tordero.grj.sosoliuda.ui.user.order.OrderActivity;
import com.tordero.grj.sosoliuda.ui.user.order.OrderActivity1;
import com.tordero.grj.sosoliuda.ui.user.order.OrderBackListActivity;
import com.tordero.grj.sosoliuda.ui.user.order.OrderBackListActivity1;
import com.tordero.grj.sosoliuda.ui.user.order.OrderLeaseBackListActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.ui.wallet.MyWalletActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

import com.tordero.grj.sosoliuda.ui.user.AddressMangerActivity;
import com.tordero.grj.sosoliuda.ui.user.BindXanaActivity;
import com.tordero.grj.sosoliuda.ui.user.CouponsActivity;
import com.tordero.grj.sosoliuda.ui.user.FeedBackActivityNew;
import com.tordero.grj.sosoliuda.ui.user.HelpActivity;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.SafeActivity;
import com.tordero.grj.sosoliuda.ui.user.SettingActivity;
import com.tordero.grj.sosoliuda.ui.user.SignGuideActivity;
import com.tordero.grj.sosoliuda.ui.user.SystemNoticeActivity;

/**
 * Handles every registered row through one onClick switched on the view id; the views below are
 * assigned by the binder and are null before bind and after unbind.
 */
public class UserCenterFragment extends SosoFragment implements View.OnClickListener {

    @BindView(R.id.user_head_iv)
    SimpleDraweeView userHeadIv;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_sex)
    ImageView userSex;
    @BindView(R.id.user_height)
    TextView userHeight;
    @BindView(R.id.user_weight)
    TextView userWeight;
    @BindView(R.id.user_age)
    TextView userAge;
    @BindView(R.id.linear_user_info)
    LinearLayout linearUserInfo;
    @BindView(R.id.gold)
    ImageView gold;
    @BindView(R.id.gold_num)
    TextView goldNum;
    @BindView(R.id.sign_gold_tv)
    TextView signGoldTv;
    @BindView(R.id.sign_btn)
    TextView signBtn;
    @BindView(R.id.tv_sign_tag)
    TextView tvSignTag;                                // 签到标志
    @BindView(R.id.order_ll)
    LinearLayout orderLl;
    @BindView(R.id.coupon_ll)
    LinearLayout couponLl;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.safe_ll)
    LinearLayout safeLl;
    @BindView(R.id.sport_ll)
    LinearLayout sportLl;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingLayout;
    @BindView(R.id.setting_layout)
    LinearLayout mSettingLayout;
    @BindView(R.id.system_layout)
    LinearLayout mSystemLayout;
    @BindView(R.id.system_num_tv)
    TextView mSystemNum;
    @BindView(R.id.feedback_layout)
    LinearLayout feedback_layout;
    @BindView(R.id.collection_ll)
    LinearLayout collection_ll;
    @BindView(R.id.help_layout)
    LinearLayout help_layout;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.tv_cash)
    TextView mTvCash;// 现金余额
    @BindView(R.id.tv_qianjiaomang)
    TextView mTvQianjiaomang;// 钱脚忙


    @BindView(R.id.ll_me_fabu)
    LinearLayout llFabu;
    @BindView(R.id.tv_no_paid_num)
    TextView tvNoPaidNum;
    @BindView(R.id.ll_no_paid)
    LinearLayout llNoPaid;
    @BindView(R.id.tv_no_send_num)
    TextView tvNoSendNum;
    @BindView(R.id.ll_no_send)
    LinearLayout llNoSend;
    @BindView(R.id.tv_send_num)
    TextView tvSendNum;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.tv_refund_num)
    TextView tvRefundNum;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;

    @BindView(R.id.shift_lease_ll)
    LinearLayout shiftLeaseLl;
    @BindView(R.id.shift_lease2_ll)
    LinearLayout shiftLease2Ll;
    @BindView(R.id.shift_sublet_ll)
    LinearLayout shiftSubletLl;
    @BindView(R.id.shift_sale_ll)
    LinearLayout shiftSaleLl;
    @BindView(R.id.shift_business_ll)
    LinearLayout mShiftBusinessLl;

    @BindView(R.id.ll_buy_mine)
    LinearLayout mLlBuyMine;
    @BindView(R.id.ll_sell_mine)
    LinearLayout mLlSellMine;
    @BindView(R.id.ll_publish_mine)
    LinearLayout mLlPublishMine;
    @BindView(R.id.ll_sell_service)
    LinearLayout mLlSellService;
    @BindView(R.id.libao_ll)
    LinearLayout llLibao;
    @BindView(R.id.bind_xana)
    LinearLayout bind_xana;

    /**
     * Starts true, so a tap on the sign button before user info arrives opens the sign-in detail
     * page instead of sending a sign-in request.
     */
    private boolean isSign = true;
    /**
     * Filled from sign_in_statistics.next_sign_in; after a successful sign-in it is added to
     * nowScore for the balance shown.
     */
    private int nextScore = 0;
    /**
     * Point balance parsed from user.score, which must be an integer string or parseInt throws.
     */
    private int nowScore = 0;
    /**
     * Unread notice count; set from notifycount or by the update_system_notice event, then drawn
     * by setApplyCount.
     */
    private int mNoticeNum = 0;
    /**
     * False until getBindStatus reports "1"; a failed request leaves the previous value.
     */
    private boolean isBind;
    /**
     * Raw money string from user info, passed unchanged to the wallet screen; null until the first
     * successful load.
     */
    private String cashMoney;


    /**
     * Order counts keyed by trade status, each value the summed count as a decimal string; rebuilt
     * from scratch by every non-empty trade-count response.
     */
    public Map<String, String> numbers = new HashMap<String, String>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_main;
    }

    @Override
    protected void initViews() {

        linearUserInfo.setOnClickListener(this);
        signBtn.setOnClickListener(this);
        orderLl.setOnClickListener(this);
        couponLl.setOnClickListener(this);
        addressLl.setOnClickListener(this);
        safeLl.setOnClickListener(this);
        sportLl.setOnClickListener(this);
        mSettingLayout.setOnClickListener(this);
        collection_ll.setOnClickListener(this);
        mSystemLayout.setOnClickListener(this);
        feedback_layout.setOnClickListener(this);
        help_layout.setOnClickListener(this);
        llWallet.setOnClickListener(this);
        llFabu.setOnClickListener(this);
        llNoPaid.setOnClickListener(this);
        llNoSend.setOnClickListener(this);
        llSend.setOnClickListener(this);
        llEvaluate.setOnClickListener(this);
        llRefund.setOnClickListener(this);

        shiftLeaseLl.setOnClickListener(this);
        shiftLease2Ll.setOnClickListener(this);
        shiftSaleLl.setOnClickListener(this);
        shiftSubletLl.setOnClickListener(this);
        mShiftBusinessLl.setOnClickListener(this);

        mLlBuyMine.setOnClickListener(this);
        mLlSellMine.setOnClickListener(this);
        mLlPublishMine.setOnClickListener(this);
        mLlSellService.setOnClickListener(this);
        llLibao.setOnClickListener(this);

        bind_xana.setOnClickListener(this);

        // The progress overlay stays until user info arrives; onNext then switches to content or
        // to the error view.
        loadingLayout.setProgressShown(true);

        // The notice badge is sized in code as a square of AutoUtils.getPercentWidthSize(30) with
        // AutoUtils.getPercentWidthSize(10) of right margin, replacing the layout params the XML
        // gave it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (AutoUtils.getPercentWidthSize(30), AutoUtils.getPercentWidthSize(30));
        layoutParams.setMargins(0, 0, AutoUtils.getPercentWidthSize(10), 0);
        mSystemNum.setLayoutParams(layoutParams);

        // Pull-to-refresh reruns the whole initData, so all three requests go out again; only the
        // user-info callbacks stop the spinner.
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

    }

    @Override
    protected void initData() {

        // Shown again on every call, including retries and event-driven reloads, so content stays
        // covered until onNext or onError hides it.
        loadingLayout.setProgressShown(true);

        subscribe(StringRequest.getInstance().getUserInfo(), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                // Both the response and my_center_response must be present; otherwise the else
                // branch shows the error view with a retry.
                if (userResponse != null && userResponse.my_center_response != null) {
                    refreshView.setRefreshing(false);
                    loadingLayout.delayShowContainer(true);

                    UserDetailResponse userDetailResponse = userResponse.my_center_response;

                    //签到
                    UserDetailResponse.UserSignInResponseBean statistics =
                            userDetailResponse.sign_in_statistics;

                    // sign_in_today picks one of two looks for the sign row; for example
                    // next_sign_in 5 gives the label 明日可领取5厘钱脚忙 when already signed and 签到可领取5厘钱脚忙
                    // when not.
                    isSign = statistics.sign_in_today;
                    nextScore = statistics.next_sign_in;
                    if (isSign) {
                        signGoldTv.setText("明日可领取" + statistics.next_sign_in + "厘钱脚忙");
                        signBtn.setText("查看明细");
                        signBtn.setTextColor(getResources().getColor(R.color.c33a7ff));
                        signBtn.setBackgroundResource(R.drawable.shape_blu_space);
                        tvSignTag.setText("今日已签到");
                        tvSignTag.setTextColor(getResources().getColor(R.color.ca3a3a3));
                    } else {
                        signGoldTv.setText("签到可领取" + statistics.next_sign_in + "厘钱脚忙");
                        signBtn.setText("签到");
                        signBtn.setTextColor(getResources().getColor(R.color.cffffff));
                        signBtn.setBackgroundResource(R.drawable.shape_blue);
                        tvSignTag.setText("今日未签到");
                        tvSignTag.setTextColor(getResources().getColor(R.color.c000000));
                    }

                    //个人信息
                    UserDetailResponse.User user = userDetailResponse.user;

                    // Any sex value other than exactly 男, including an empty string, gets the
                    // second icon; the value is dereferenced, so it must not be null.
                    if (user.sex.equals("男")) {
                        userSex.setImageResource(R.drawable.wd_e);
                    } else {
                        userSex.setImageResource(R.drawable.wd_d);
                    }
                    // Values go into the app cache as strings; if the value is null, concatenating
                    // with "" caches the text null.
                    SosoliudaApp.getACache().put("is_set_pay_password", user.is_set_pay_password + "");
                    userName.setText(StringUtils.getNickName(user.mobile, user.real_name));

                    nowScore = Integer.parseInt(user.score);
                    // The same score text is written to goldNum here and to mTvQianjiaomang below,
                    // the first with a space before the unit.
                    goldNum.setText(StringUtils.getAllMoneyStr(nowScore, false) + " 钱脚忙");

                    // Kept unformatted so the wallet screen receives the server's exact string.
                    cashMoney = user.money;

                    // Null and empty money both show 0.00. Any other value must parse with
                    // Double.parseDouble or it throws.
                    if (TextUtils.isEmpty(user.money)) {
                        mTvCash.setText("0.00元");
                    } else {
                        mTvCash.setText(DateUtil.getObjToString(Double.parseDouble(user.money), "0.00") + "元");

                    }

                    // A null money is cached as the string null, not as an empty string.
                    SosoliudaApp.getACache().put("money", user.money + "");
                    SosoliudaApp.getACache().put("authenticated_state", user.authenticated_state + "");

                    mTvQianjiaomang.setText(StringUtils.getAllMoneyStr(nowScore, false) + "钱脚忙");

                    // A null avatar skips loading and leaves whatever image the view already
                    // shows.
                    if (user.avatar != null) {
                        FrescoUtils.loadImage(user.avatar, userHeadIv);
                    }

                    // Body values are concatenated as they come, so a null height would read
                    // nullcm.
                    userHeight.setText(user.height + "cm");
                    userWeight.setText(user.weight + "kg");
                    userAge.setText(user.age + "岁");

                    // notifycount replaces any count set earlier by the notice event.
                    mNoticeNum = userDetailResponse.notifycount;
                    setApplyCount();


                    // Preference key issign in file sosoliuda decides whether the sign-in guide
                    // opens; only the exact string true suppresses it, so a missing key shows the
                    // guide after every successful load.
                    SharedPreferences spRead = getActivity().getSharedPreferences("sosoliuda", Context.MODE_PRIVATE);
                    // This local isSign is a String and shadows the boolean field; the field keeps
                    // the server's sign-in state.
                    String isSign = spRead.getString("issign", "");


                    if (!"true".equals(isSign)) {
                        // Opening the guide is deferred by 500 ms through a Handler on the current
                        // thread's looper; getActivity() is read when the runnable runs, not now.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                JumperUtils.JumpTo(getActivity(), SignGuideActivity.class);
                            }
                        }, 500);
                    }


                } else {
                    // A response without my_center_response counts as a failure: the spinner stops
                    // and the error view offers a retry, the same as onError.
                    refreshView.setRefreshing(false);
                    loadingLayout.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
                }
            }


            @Override
            public void onError(Throwable e) {
                // Request or parse errors end the same way; tapping the error view calls initData
                // again.
                refreshView.setRefreshing(false);
                loadingLayout.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
            }
        });

        // Fired as soon as the user-info request is queued, without waiting for it, so badges and
        // isBind may update before or after the profile.
        getTradeCount();
        getBindStatus();


    }


    /**
     * Sets isBind only and changes no view; the bind row reads it on tap.
     */
    private void getBindStatus() {
        subscribe(StringRequest.getInstance().getBindStatus(), new HttpSubscriber<UserBindCodeBean>() {
            @Override
            public void onNext(UserBindCodeBean userBindCodeBean) {
                // Any missing link in the response chain counts as not bound.
                if (userBindCodeBean != null && userBindCodeBean.number_result_response != null && userBindCodeBean.number_result_response.number_result != null) {
                    // Only the exact string "1" means bound; "0", "" or "true" all give false.
                    if ("1".equals(userBindCodeBean.number_result_response.number_result)) {
                        isBind = true;
                    } else {
                        isBind = false;

                    }
                } else {
                    isBind = false;
                }
            }

            // On failure isBind keeps its earlier value, which stays false if no response ever
            // arrived.
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }


    /**
     * Public so the update_trade_num event can refresh only the badges. Sums trade_count per
     * status into numbers, then shows each of the five badges when its sum is above zero.
     */
    public void getTradeCount() {

        subscribe(StringRequest.getInstance().getTradeCount(), new HttpSubscriber<GetTradeCountResponseBean>() {
            @Override
            public void onNext(GetTradeCountResponseBean responseBean) {
                // An absent or empty list skips the summing and hides all five badges in the else
                // branch.
                if (responseBean.get_trade_count_response != null && responseBean.get_trade_count_response.trade_counts != null && responseBean.get_trade_count_response.trade_counts.trade_count != null && responseBean.get_trade_count_response.trade_counts.trade_count.size() > 0) {
                    List<GetTradeCountResponseBean.TradeCountsBean.TradeCountBean> trade_count = responseBean.get_trade_count_response.trade_counts.trade_count;
                    // num is reused across statuses but is always overwritten before being stored,
                    // so no total carries from one status to another.
                    int num = 0;
                    // Cleared before summing so a second call does not add onto the totals from
                    // the first.
                    numbers.clear();
                    // Entries with the same status add up: WAIT_BUYER_PAY with "2" then "3" stores
                    // "2" and then "5". Statuses other than the five checked are ignored, and each
                    // trade_count must be an integer string.
                    for (int i = 0; i < trade_count.size(); i++) {
                        if ("WAIT_BUYER_PAY".equals(trade_count.get(i).status)) {
                            if (!TextUtils.isEmpty(numbers.get("WAIT_BUYER_PAY"))) {
                                num = Integer.parseInt(numbers.get("WAIT_BUYER_PAY")) + Integer.parseInt(trade_count.get(i).trade_count);
                            } else {
                                num = Integer.parseInt(trade_count.get(i).trade_count);
                            }
                            numbers.put("WAIT_BUYER_PAY", num + "");
                        } else if ("WAIT_SELLER_SEND_GOODS".equals(trade_count.get(i).status)) {
                            if (!TextUtils.isEmpty(numbers.get("WAIT_SELLER_SEND_GOODS"))) {
                                num = Integer.parseInt(numbers.get("WAIT_SELLER_SEND_GOODS")) + Integer.parseInt(trade_count.get(i).trade_count);
                            } else {
                                num = Integer.parseInt(trade_count.get(i).trade_count);
                            }
                            numbers.put("WAIT_SELLER_SEND_GOODS", num + "");
                        } else if ("WAIT_BUYER_CONFIRM_GOODS".equals(trade_count.get(i).status)) {
                            if (!TextUtils.isEmpty(numbers.get("WAIT_BUYER_CONFIRM_GOODS"))) {
                                num = Integer.parseInt(numbers.get("WAIT_BUYER_CONFIRM_GOODS")) + Integer.parseInt(trade_count.get(i).trade_count);
                            } else {
                                num = Integer.parseInt(trade_count.get(i).trade_count);
                            }
                            numbers.put("WAIT_BUYER_CONFIRM_GOODS", num + "");
                        } else if ("WAIT_COMMENT".equals(trade_count.get(i).status)) {
                            if (!TextUtils.isEmpty(numbers.get("WAIT_COMMENT"))) {
                                num = Integer.parseInt(numbers.get("WAIT_COMMENT")) + Integer.parseInt(trade_count.get(i).trade_count);
                            } else {
                                num = Integer.parseInt(trade_count.get(i).trade_count);
                            }
                            numbers.put("WAIT_COMMENT", num + "");
                        } else if ("REFUNDING".equals(trade_count.get(i).status)) {
                            if (!TextUtils.isEmpty(numbers.get("REFUNDING"))) {
                                num = Integer.parseInt(numbers.get("REFUNDING")) + Integer.parseInt(trade_count.get(i).trade_count);
                            } else {
                                num = Integer.parseInt(trade_count.get(i).trade_count);
                            }
                            numbers.put("REFUNDING", num + "");
                        }
                    }

                    // A badge shows the summed text only when the sum is above zero; a missing key
                    // or a total of 0 hides it.
                    if (!TextUtils.isEmpty(numbers.get("WAIT_BUYER_PAY"))) {
                        if (Integer.parseInt(numbers.get("WAIT_BUYER_PAY")) > 0) {
                            tvNoPaidNum.setVisibility(View.VISIBLE);
                            tvNoPaidNum.setText(numbers.get("WAIT_BUYER_PAY"));
                        } else {
                            tvNoPaidNum.setVisibility(View.GONE);
                        }
                    } else {
                        tvNoPaidNum.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(numbers.get("WAIT_SELLER_SEND_GOODS"))) {
                        if (Integer.parseInt(numbers.get("WAIT_SELLER_SEND_GOODS")) > 0) {
                            tvNoSendNum.setVisibility(View.VISIBLE);
                            tvNoSendNum.setText(numbers.get("WAIT_SELLER_SEND_GOODS"));
                        } else {
                            tvNoSendNum.setVisibility(View.GONE);
                        }
                    } else {
                        tvNoSendNum.setVisibility(View.GONE);
                    }

                    // WAIT_BUYER_CONFIRM_GOODS feeds tvSendNum, the badge bound next to the
                    // ll_send row.
                    if (!TextUtils.isEmpty(numbers.get("WAIT_BUYER_CONFIRM_GOODS"))) {
                        if (Integer.parseInt(numbers.get("WAIT_BUYER_CONFIRM_GOODS")) > 0) {
                            tvSendNum.setVisibility(View.VISIBLE);
                            tvSendNum.setText(numbers.get("WAIT_BUYER_CONFIRM_GOODS"));
                        } else {
                            tvSendNum.setVisibility(View.GONE);
                        }
                    } else {
                        tvSendNum.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(numbers.get("WAIT_COMMENT"))) {
                        if (Integer.parseInt(numbers.get("WAIT_COMMENT")) > 0) {
                            tvEvaluateNum.setVisibility(View.VISIBLE);
                            tvEvaluateNum.setText(numbers.get("WAIT_COMMENT"));
                        } else {
                            tvEvaluateNum.setVisibility(View.GONE);
                        }
                    } else {
                        tvEvaluateNum.setVisibility(View.GONE);
                    }

                    // REFUNDING feeds tvRefundNum, the badge bound next to the refund row.
                    if (!TextUtils.isEmpty(numbers.get("REFUNDING"))) {
                        if (Integer.parseInt(numbers.get("REFUNDING")) > 0) {
                            tvRefundNum.setVisibility(View.VISIBLE);
                            tvRefundNum.setText(numbers.get("REFUNDING"));
                        } else {
                            tvRefundNum.setVisibility(View.GONE);
                        }
                    } else {
                        tvRefundNum.setVisibility(View.GONE);
                    }
                } else {
                    tvNoPaidNum.setVisibility(View.GONE);
                    tvNoSendNum.setVisibility(View.GONE);
                    tvSendNum.setVisibility(View.GONE);
                    tvEvaluateNum.setVisibility(View.GONE);
                    tvRefundNum.setVisibility(View.GONE);
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Only the badges reload; the boolean argument is ignored.
     */
    @Subscriber(tag = "update_trade_num")
    public void updateTradeNum(boolean ss) {
        getTradeCount();
    }

    /**
     * Profile and balance events all rerun initData; their payloads are ignored.
     */
    @Subscriber(tag = "modify_info")
    public void uploadhead(int type) {
        initData();
    }

    @Subscriber(tag = "pay_success")
    public void paySuccess(int type) {
        initData();
    }

    @Subscriber(tag = "score")
    public void refreshAccountBalance(String data) {

        initData();
    }

    @Subscriber(tag = "identitysuccess")
    public void refreshIdentity(String data) {

        initData();
    }

    @Subscriber(tag = "tixiansuccess")
    private void refreshFromTixian(String data) {
        initData();
    }


    /**
     * Applies a count pushed by another screen straight to the badge, without a request.
     */
    @Subscriber(tag = "update_system_notice")
    public void updateSystemNotice(int num) {
        mNoticeNum = num;
        setApplyCount();
    }

    /**
     * Unread notice badge: 0 or below hides it, 1 to 9 show the number, 10 and up show 9+. For
     * example 7 shows 7 and 12 shows 9+.
     */
    private void setApplyCount() {
        // mSystemNum is null after unbind, and this can run from an event, so the check keeps it
        // from touching a cleared view.
        if (null != mSystemNum) {
            if (mNoticeNum <= 0) {
                mSystemNum.setVisibility(View.GONE);
            } else if (mNoticeNum > 0 && mNoticeNum < 10) {
                mSystemNum.setVisibility(View.VISIBLE);
                mSystemNum.setText(mNoticeNum + "");
            } else {
                mSystemNum.setVisibility(View.VISIBLE);
                mSystemNum.setText("9+");
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_user_info:
                Bundle bundle = new Bundle();
                // user_id comes from the app cache, so the profile screen opens with whatever id
                // was cached.
                bundle.putString("user_id", SosoliudaApp.getACache().getAsString("user_id"));
                JumperUtils.JumpTo(getActivity(), OtherUserInfoActivity.class, bundle);
                break;

            case R.id.sign_btn:
                // Taps that ToastUtils.isFastClick() flags are dropped, which keeps a quick double
                // tap from sending two sign-in requests.
                if (!ToastUtils.isFastClick()) {
                    // If not yet signed today, the sign-in request is sent; if already signed, the
                    // detail web page opens.
                    if (!isSign) {
                        subscribe(StringRequest.getInstance().userSign(), new HttpSubscriber<UserResponse>(getActivity(), true) {

                            @Override
                            public void onNext(UserResponse userResponse) {
                                // Success needs a positive current_sign_in; anything else shows
                                // the failure toast and leaves the row unchanged.
                                if (userResponse != null && userResponse.user_sign_in_response != null && userResponse.user_sign_in_response.current_sign_in > 0) {

                                    signBtn.setBackgroundResource(R.drawable.shape_blu_space);
                                    signBtn.setText("查看明细");
                                    signBtn.setTextColor(getResources().getColor(R.color.c33a7ff));
                                    tvSignTag.setText("今日已签到");
                                    tvSignTag.setTextColor(getResources().getColor(R.color.ca3a3a3));

                                    // Tomorrow's reward label uses next_sign_in from this
                                    // response, while nextScore keeps the value read from user
                                    // info.
                                    signGoldTv.setText("明日可领取" + userResponse.user_sign_in_response.next_sign_in + "厘钱脚忙");
                                    isSign = true;

                                    // The balance shown is nowScore plus the reward read at load
                                    // time: nowScore 100 and nextScore 5 show 105, while nowScore
                                    // itself stays 100 and mTvQianjiaomang is not touched until
                                    // the next initData.
                                    int scoreNum = nowScore + nextScore;
                                    goldNum.setText(StringUtils.getAllMoneyStr(scoreNum, false) + " 钱脚忙");
                                    ToastUtils.toastShort("签到成功");
                                } else {
                                    ToastUtils.toastShort("签到失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.toastShort("请检查当前网络");
                            }
                        });

                    } else {
                        // The cached user_token is appended as the token query parameter of the
                        // detail page URL.
                        String url = SosoHttp.SHARE_URL + "SignIn/index?token=" + SosoliudaApp.getACache().getAsString("user_token");
                        Bundle bundle_detail = new Bundle();
                        bundle_detail.putString("title_string", "签到明细");
                        bundle_detail.putString("url", url);
                        bundle_detail.putBoolean("isShare", false);
                        JumperUtils.JumpTo(getActivity(), WebViewActivity.class, bundle_detail);
                    }
                }

                break;
            case R.id.order_ll:
                // Order screens take a status and a comment_status; this row and the bought
                // second-hand row both send empty strings for each.
                Bundle bundle_order = new Bundle();
                bundle_order.putString("status", "");
                bundle_order.putString("comment_status", "");
                JumperUtils.JumpTo(getActivity(), OrderActivity.class, bundle_order);
                break;
            case R.id.ll_no_paid:
                Bundle bundle_no_paid = new Bundle();
                // Order filters use different names from the trade-count keys: this row sends
                // NOT_PAID while its badge tvNoPaidNum is fed from WAIT_BUYER_PAY.
                bundle_no_paid.putString("status", "NOT_PAID");
                bundle_no_paid.putString("comment_status", "");
                JumperUtils.JumpTo(getActivity(), OrderActivity.class, bundle_no_paid);
                break;
            case R.id.ll_no_send:
                Bundle bundle_no_send = new Bundle();
                bundle_no_send.putString("status", "PAID");
                bundle_no_send.putString("comment_status", "");
                JumperUtils.JumpTo(getActivity(), OrderActivity.class, bundle_no_send);
                break;
            case R.id.ll_send:
                Bundle bundle_send = new Bundle();
                bundle_send.putString("status", "SEND");
                bundle_send.putString("comment_status", "");
                JumperUtils.JumpTo(getActivity(), OrderActivity.class, bundle_send);
                break;
            case R.id.ll_evaluate:
                Bundle bundle_evaluate = new Bundle();
                // The evaluate row combines two filters, comment_status BUYER_HAS_NOT_COMMENT and
                // status SUCCESS.
                bundle_evaluate.putString("comment_status", "BUYER_HAS_NOT_COMMENT");
                bundle_evaluate.putString("status", "SUCCESS");
                JumperUtils.JumpTo(getActivity(), OrderActivity.class, bundle_evaluate);
                break;
            case R.id.ll_refund:
                JumperUtils.JumpTo(getActivity(), OrderBackListActivity.class);
                break;
            case R.id.shift_lease_ll:// 承租中的护具 宝贝
                JumperUtils.JumpTo(getActivity(), MyLeaseActivity.class);
                break;
            // Both lease rows open MyLeaseActivity with no extras, so they land on the same
            // screen.
            case R.id.shift_lease2_ll:// 购买的租赁 护具
                JumperUtils.JumpTo(getActivity(), MyLeaseActivity.class);
                break;
            case R.id.shift_sublet_ll:
                JumperUtils.JumpTo(getActivity(), MySubletActivity.class);
                break;
            case R.id.shift_sale_ll:
                JumperUtils.JumpTo(getActivity(), OrderLeaseBackListActivity.class);
                break;
            case R.id.ll_buy_mine:// 买到的二手
                Bundle bundlebuy = new Bundle();
                bundlebuy.putString("status", "");
                bundlebuy.putString("comment_status", "");
                JumperUtils.JumpTo(getActivity(), OrderActivity.class, bundlebuy);
                break;
            case R.id.ll_sell_mine://卖出的二手宝贝
                JumperUtils.JumpTo(getActivity(), OrderActivity1.class);
                break;
            case R.id.ll_publish_mine://发布的宝贝信息
                JumperUtils.JumpTo(getActivity(), MyPublishActivity.class);
                break;
            case R.id.ll_sell_service:// 二手售后
                JumperUtils.JumpTo(getActivity(), OrderBackListActivity1.class);
                break;
            case R.id.ll_me_fabu: // 我的发布
                ReleaseListActivity.actionStart(getActivity());
                break;
            case R.id.bind_xana:
                // isBind chooses between a notice dialog and the binding page; while getBindStatus
                // has not answered it is false, so the binding page opens.
                if (isBind) {
                    UserDialog dialog = new UserDialog(getActivity(), 0);
                    dialog.showOkDialog("您已激活蓝海会员，无需重复绑定会员编码。会员权益即将推出。");
                } else {
                    Bundle bundlex = new Bundle();
                    // The binding page URL carries the cached user_token as its token parameter.
                    bundlex.putString("url", SosoHttp.SHARE_URL + "home/addusercode?token=" + SosoliudaApp.getACache().getAsString("user_token"));
                    JumperUtils.JumpTo(getActivity(), BindXanaActivity.class, bundlex);
                }

                break;
            case R.id.ll_wallet:
                Bundle bundle1 = new Bundle();
                // cashMoney is null if user info never loaded, so the wallet screen can receive
                // null under CASHYUE.
                bundle1.putString("CASHYUE", cashMoney);
                JumperUtils.JumpTo(getActivity(), MyWalletActivity.class, bundle1);
                break;
            case R.id.libao_ll:
                // The gift page takes its token from HttpHelp.token, not from the cached
                // user_token used by the other web URLs here.
                String url = SosoHttp.SHARE_URL + "Home/GetGiftList?token=" + HttpHelp.token;
                Bundle bundle2 = new Bundle();
                bundle2.putString("title_string", "");
                // Flags for the gift screen are passed as the string 1, not as booleans.
                bundle2.putString("show_close", "1");
                bundle2.putString("url", url);
                bundle2.putString("libao", "1");
                JumperUtils.JumpTo(getActivity(), GiftWebViewActivity.class, bundle2);
                break;
            case R.id.collection_ll:
                JumperUtils.JumpTo(getActivity(), CollectionActivity.class);
                break;
            case R.id.coupon_ll:
                JumperUtils.JumpTo(getActivity(), CouponsActivity.class);

                break;
            case R.id.address_ll:
                JumperUtils.JumpTo(getActivity(), AddressMangerActivity.class);
                break;
            case R.id.safe_ll:
                JumperUtils.JumpTo(getActivity(), SafeActivity.class);
                break;
            case R.id.sport_ll:
                JumperUtils.JumpTo(getActivity(), StatisticsActivity.class);
                break;
            case R.id.system_layout:
                JumperUtils.JumpTo(getActivity(), SystemNoticeActivity.class);
                break;
            case R.id.feedback_layout:
                JumperUtils.JumpTo(getActivity(), FeedBackActivityNew.class);
                break;
            case R.id.help_layout:
                JumperUtils.JumpTo(getActivity(), HelpActivity.class);
                break;
            case R.id.setting_layout:
                JumperUtils.JumpTo(getActivity(), SettingActivity.class);
                break;
        }
    }
}
