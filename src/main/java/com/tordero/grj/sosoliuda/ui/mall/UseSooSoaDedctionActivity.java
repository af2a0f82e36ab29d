/*
 * Lets the user choose point deductions for each order item passed in through the intent, shows
 * the remaining point balance, and hands the result back over the event bus. initData reads the
 * cached score, starts the wallet request and reads the item list; the wallet response fills six
 * per-currency balances, and only then is the list bound, so initItem can pass those balances to
 * each item. Items write their choices back into useSoosoaLists through setDedcution and
 * setSoosoaInfo, and the "refresh_current_score" event recomputes the shown balance from them. The
 * confirm button posts the collected SoosoaInfo list and the summed deduction, then finishes.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.SoosoaInfo;
import com.tordero.grj.sosoliuda.model.bean.SubmitMultiOrderItemInfo;
import com.tordero.grj.sosoliuda.model.bean.WalletInfoResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.UseSooSoaDedctionItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UseSooSoaDedctionActivity extends RefreshListActivity<SubmitMultiOrderItemInfo> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_soosoa_balance)
    TextView tvSoosoaBalance;
    List<SubmitMultiOrderItemInfo> useSoosoaLists;
    @BindView(R.id.rl_soosoa)
    RelativeLayout rlSoosoa;
    @BindView(R.id.tv_soosoa_rate)
    TextView tvSoosoaRate;
    /**
     * score is the cached total; currentScore is only a scratch sum inside the refresh handler and
     * is reset to 0 after each use.
     */
    private int score;
    int currentScore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_soosoa_dedction;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    /**
     * Replaced by the response's own list when a usable wallet response arrives.
     */
    private List<WalletInfoResponse.GetUserTotalScoreResponseBean.CurrencyDetailsBean.CurrencyDetailBean> currency_detail = new ArrayList<>();
    private int stepIncome;
    private int dailyAttendance;
    private int inviteincome;
    private int useReward;
    private int returnBalance;
    private int common;

    @Override
    protected AdapterItem<SubmitMultiOrderItemInfo> initItem(Integer type) {
        // The balances are ints copied when the item is created, so the items are bound only
        // after the wallet response has set them.
        return new UseSooSoaDedctionItem(this, userDialog, stepIncome, dailyAttendance, inviteincome, useReward, returnBalance, common);
    }

    @Override
    protected void initUI() {
        super.initUI();
        tvTitle.setText(R.string.use_soosoa_dedction);
    }

    UserDialog userDialog;

    @Override
    protected void initData() {
        userDialog = new UserDialog(this);

        String score_str = SosoliudaApp.getACache().getAsString("score");
        // A missing or empty cached score counts as 0; a non-numeric value throws
        // NumberFormatException.
        score = Integer.parseInt(TextUtils.isEmpty(score_str) ? "0" : SosoliudaApp.getACache().getAsString("score"));
        tvSoosoaBalance.setText(score == 0 ? "0枚" : StringUtils.getAllMoneyStr(score, false));
        getTypeOfQjmNum();
        useSoosoaLists = (List<SubmitMultiOrderItemInfo>) getIntent().getSerializableExtra("useSoosoaLists");
        if (null != useSoosoaLists && useSoosoaLists.size() > 0) {
            // A non-empty list and an empty or absent one set different loading states; the items
            // themselves appear only later, when a wallet callback calls onDataSuccess.
            setLoading(0);
        } else {
            setLoading(4);
        }

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick screens out rapid repeat taps so the results are not posted twice.
                if (!ToastUtils.isFastClick()) {
                    // Every item's dedcution is added to the field, including items without a
                    // SoosoaInfo, whose null entries are skipped; e.g. items with 1.5 and 2.0 add
                    // 3.5.
                    soosoaInfos.clear();
                    for (int i = 0; null != useSoosoaLists && i < useSoosoaLists.size(); i++) {
                        if (useSoosoaLists.get(i).soosoaInfo != null) {
                            soosoaInfos.add(useSoosoaLists.get(i).soosoaInfo);
                        }
                        dedcution += useSoosoaLists.get(i).dedcution;
                    }

                    LogUtils.e("Dana:dedcution", String.valueOf(dedcution));
                    LogUtils.e("Dana:Integral", new Gson().toJson(soosoaInfos));

                    EventBus.getDefault().post(soosoaInfos, "Integral");
                    // String.valueOf on a float is never empty, so this parses the sum back to the
                    // same value and posts it as a Float.
                    EventBus.getDefault().post(Float.parseFloat(TextUtils.isEmpty(String.valueOf(dedcution)) ? "0" : String.valueOf(dedcution)), "dedcution");
                    finish();
                }
            }
        });
    }

    // Loads the balance of each currency type, then binds the items.
    private void getTypeOfQjmNum() {
        final String userId = SosoliudaApp.getACache().getAsString("user_id");
        StringRequest.getInstance().getDifferentQianJiaoMang(userId).subscribe(new HttpSubscriber<WalletInfoResponse>() {

            @Override
            public void onNext(WalletInfoResponse walletInfoResponse) {
                // Balances are read only when the response has totals and a non-empty detail list;
                // otherwise the six fields keep their earlier values, zero at first.
                boolean isSuccess = null != walletInfoResponse && null != walletInfoResponse.get_user_total_score_response
                        && null != walletInfoResponse.get_user_total_score_response.total_points
                        && null != walletInfoResponse.get_user_total_score_response.currency_details
                        && walletInfoResponse.get_user_total_score_response.currency_details.currency_detail.size() > 0;
                if (isSuccess) {
                    currency_detail = walletInfoResponse.get_user_total_score_response.currency_details.currency_detail;
                    if (currency_detail.size() > 0) {
                        for (int i = 0; i < currency_detail.size(); i++) {
                            // Matching ignores case, so "stepIncome" sets stepIncome; unknown
                            // currencies are skipped and a repeated currency keeps its last
                            // balance.
                            switch (currency_detail.get(i).currency.toUpperCase()) {
                                case "STEPINCOME":
                                    stepIncome = currency_detail.get(i).balance;
                                    break;
                                case "DAILYATTENDANCE":
                                    dailyAttendance = currency_detail.get(i).balance;
                                    break;
                                case "INVITEINCOME":
                                    inviteincome = currency_detail.get(i).balance;
                                    break;
                                case "USERREWARD":
                                    useReward = currency_detail.get(i).balance;
                                    break;
                                case "RETURNBALANCE":
                                    returnBalance = currency_detail.get(i).balance;
                                    break;
                                case "COMMON":
                                    common = currency_detail.get(i).balance;
                                    break;
                            }


                        }
                    }
                }
                // Binding here, after the balances are set, is what lets initItem hand them to
                // each new item.
                if (null != useSoosoaLists && useSoosoaLists.size() > 0) {
                    onDataSuccess(useSoosoaLists);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The items are bound with the balances they have, as for an unusable response.
                if (null != useSoosoaLists && useSoosoaLists.size() > 0) {
                    onDataSuccess(useSoosoaLists);
                }
            }
        });
    }

    private List<SoosoaInfo> soosoaInfos = new ArrayList<>();
    float dedcution = 0;

    /**
     * The update is posted to the current thread's looper, so it runs after the caller returns;
     * pos must be a valid index into useSoosoaLists.
     */
    public void setDedcution(int pos, float deduction, int integral, String currency) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                useSoosoaLists.get(pos).dedcution = deduction;
                useSoosoaLists.get(pos).totalIntegral = integral;
                useSoosoaLists.get(pos).integral_currency = currency;
                adapter.getWrappedAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Unlike setDedcution, this writes and notifies at once.
     */
    public void setSoosoaInfo(int pos, SoosoaInfo soosoaInfo) {
        useSoosoaLists.get(pos).soosoaInfo = soosoaInfo;
        adapter.getWrappedAdapter().notifyDataSetChanged();
    }

    /**
     * The boolean payload is ignored. With a cached score of 1000 and items holding totalIntegral
     * 200 and 300, the balance shows 500; a result of exactly 0 shows "0枚".
     */
    @Subscriber(tag = "refresh_current_score")
    public void onEventMainThread(boolean refresh) {
        for (int i = 0; i < useSoosoaLists.size(); i++) {
            currentScore += useSoosoaLists.get(i).totalIntegral;

        }
        tvSoosoaBalance.setText(score - currentScore == 0 ? "0枚" : StringUtils.getAllMoneyStr(score - currentScore, false));
        // Reset so the next event sums from zero instead of adding to this total.
        currentScore = 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, the keyboard is hidden when EditTextUtil judges the touch to be
        // outside the focused view; the event is still dispatched as usual.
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
        // The dialog is dismissed only if it is still showing when the activity is destroyed.
        if (userDialog != null && userDialog.isShowing())
            userDialog.dismiss();
    }
}
