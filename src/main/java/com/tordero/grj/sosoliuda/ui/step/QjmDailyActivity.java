/*
 * Shows an income and expenditure report for one period and lets the user open the details of each
 * category. initUI reads the period type and date from the launching Intent, sets up the action
 * bar and row clicks, then calls setUrl. setUrl requests the report and stores the matching part
 * of the response in the shared bean field. On success setView fills the header and hands each
 * side to setViewSr or setViewZc, which line the compositions up against
 * Constant.StepQjmDaily.stepQjmDaily for a DountChartView and six amount labels. Row clicks go
 * through onClick to getMoney and setJumpTo, which read bean again and pass a Bundle on to
 * PaymentDetailsInfoActivity.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.mall.PaymentDetailsInfoActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.DountChartView;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.Constant;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FontUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself is the click listener for all twelve category rows; the back button gets its
 * own anonymous listener.
 */
public class QjmDailyActivity extends SosoBaseActivity implements View.OnClickListener{

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.qjmdaily_lfv)
    LoadingFrameView qjmdailyLfv;
    @BindView(R.id.qjmdaily_tvm)
    TextView qjmdailyTvm;
    @BindView(R.id.qjmdaily_tvjz)
    TextView qjmdailyTvjz;
    @BindView(R.id.qjmdaily_lljz)
    LinearLayout qjmdailyLljz;
    @BindView(R.id.qjmdaily_tvjz2)
    TextView qjmdailyTvjz2;
    @BindView(R.id.qjmdaily_lljz2)
    LinearLayout qjmdailyLljz2;
    @BindView(R.id.qjmdaily_srdcv)
    DountChartView qjmdailySrdcv;
    @BindView(R.id.qjmdaily_srtvqjm)
    TextView qjmdailySrtvqjm;
    @BindView(R.id.qjmdaily_srtvtime)
    TextView qjmdailySrtvtime;
    @BindView(R.id.qjmdaily_srtvfl1)
    TextView qjmdailySrtvfl1;
    @BindView(R.id.qjmdaily_srllfl1)
    LinearLayout qjmdailySrllfl1;
    @BindView(R.id.qjmdaily_srtvfl2)
    TextView qjmdailySrtvfl2;
    @BindView(R.id.qjmdaily_srllfl2)
    LinearLayout qjmdailySrllfl2;
    @BindView(R.id.qjmdaily_srtvfl3)
    TextView qjmdailySrtvfl3;
    @BindView(R.id.qjmdaily_srllfl3)
    LinearLayout qjmdailySrllfl3;
    @BindView(R.id.qjmdaily_srtvfl4)
    TextView qjmdailySrtvfl4;
    @BindView(R.id.qjmdaily_srllfl4)
    LinearLayout qjmdailySrllfl4;
    @BindView(R.id.qjmdaily_srtvfl5)
    TextView qjmdailySrtvfl5;
    @BindView(R.id.qjmdaily_srllfl5)
    LinearLayout qjmdailySrllfl5;
    @BindView(R.id.qjmdaily_srtvfl6)
    TextView qjmdailySrtvfl6;
    @BindView(R.id.qjmdaily_srllfl6)
    LinearLayout qjmdailySrllfl6;
    @BindView(R.id.qjmdaily_srll)
    LinearLayout qjmdailySrll;
    @BindView(R.id.qjmdaily_zcdcv)
    DountChartView qjmdailyZcdcv;
    @BindView(R.id.qjmdaily_zctvqjm)
    TextView qjmdailyZctvqjm;
    @BindView(R.id.qjmdaily_zctvtime)
    TextView qjmdailyZctvtime;
    @BindView(R.id.qjmdaily_zctvfl1)
    TextView qjmdailyZctvfl1;
    @BindView(R.id.qjmdaily_zcllfl1)
    LinearLayout qjmdailyZcllfl1;
    @BindView(R.id.qjmdaily_zctvfl2)
    TextView qjmdailyZctvfl2;
    @BindView(R.id.qjmdaily_zcllfl2)
    LinearLayout qjmdailyZcllfl2;
    @BindView(R.id.qjmdaily_zctvfl3)
    TextView qjmdailyZctvfl3;
    @BindView(R.id.qjmdaily_zcllfl3)
    LinearLayout qjmdailyZcllfl3;
    @BindView(R.id.qjmdaily_zctvfl4)
    TextView qjmdailyZctvfl4;
    @BindView(R.id.qjmdaily_zcllfl4)
    LinearLayout qjmdailyZcllfl4;
    @BindView(R.id.qjmdaily_zctvfl5)
    TextView qjmdailyZctvfl5;
    @BindView(R.id.qjmdaily_zcllfl5)
    LinearLayout qjmdailyZcllfl5;
    @BindView(R.id.qjmdaily_zctvfl6)
    TextView qjmdailyZctvfl6;
    @BindView(R.id.qjmdaily_zcllfl6)
    LinearLayout qjmdailyZcllfl6;
    @BindView(R.id.qjmdaily_zcll)
    LinearLayout qjmdailyZcll;
    @BindView(R.id.qjmdaily_srtv)
    TextView qjmdailySrtv;
    @BindView(R.id.qjmdaily_zctv)
    TextView qjmdailyZctv;

    /**
     * Period selector from the Intent extra "type", default 1. Value 1 picks the daily part of the
     * response, 2 the weekly part and any other value the monthly part; only 3 shows the carryover
     * rows.
     */
    private int type;
    /**
     * Raw "date" extra, sent unchanged in the request and again as "day" in setJumpTo;
     * getStringExtra yields null when the launcher gave none.
     */
    private String date;
    /**
     * Set only when a setUrl response holds the selected part, and read by setView, setViewSr,
     * setViewZc and getMoney. It stays null until the first such response and is replaced on each
     * later one.
     */
    public StepResponse.GetDailyIntegralReportResponseBean bean;

    @Override
    protected void initUI() {
        // The layout has to be set before actionBar is used, because actionBar is one of the views
        // in activity_qjmdaily.
        setContentView(R.layout.activity_qjmdaily);
        type = getIntent().getIntExtra("type", 1);
        date = getIntent().getStringExtra("date");
        // Same three-way choice as the response selection: 1 and 2 get their own titles, and every
        // other type falls to the third.
        actionBar.setTitleText(type == 1 ? R.string.qjmdaily_tv1:type == 2 ? R.string.qjmdaily_tv2:R.string.qjmdaily_tv3);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Listeners are attached before the request starts, so a row can be clicked while bean is
        // still null; getMoney then returns 0 through its catch.
        setClick();
        setUrl();
    }


    /**
     * Called from initUI and from every error retry. Each call shows the progress state and issues
     * a new request for the same type and date.
     */
    public void setUrl(){
        qjmdailyLfv.setProgressShown(true);
        StringRequest.getInstance().getQjmDaily(type, date).subscribe(new HttpSubscriber<StepResponse>(){
            @Override
            public void onNext(StepResponse t) {
                // b marks an unusable response: it is true when t is null or the part chosen by
                // type is null, for example type 2 with get_week_integral_report_response null.
                boolean b = false;
                if(t == null){
                    b = true;
                }else{
                    if(type == 1){
                        if(t.get_daily_integral_report_response == null){
                            b = true;
                        }else{
                            // All three parts are stored in the same bean type, so setView handles
                            // every period the same way.
                            bean = t.get_daily_integral_report_response;
                        }
                    }else if(type == 2){
                        if(t.get_week_integral_report_response == null){
                            b = true;
                        }else{
                            bean = t.get_week_integral_report_response;
                        }
                    }else{
                        if(t.get_month_integral_report_response == null){
                            b = true;
                        }else{
                            bean = t.get_month_integral_report_response;
                        }
                    }
                }
                // The retry listener starts over through setUrl instead of reusing the old
                // subscription.
                if(b){
                    qjmdailyLfv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setUrl();
                        }
                    });
                }else{
                    // The content is revealed first, and setView then fills it within this same
                    // callback.
                    qjmdailyLfv.delayShowContainer(true);
                    setView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the base subscriber still sees the error before the
                // retry view replaces the progress.
                super.onError(e);
                qjmdailyLfv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setUrl();
                    }
                });
            }

        });
    }

    /**
     * Requires bean to be non-null. It fills the headings from type, chooses the total for each
     * side and formats the date once for both sides.
     */
    public void setView(){
        qjmdailyLljz.setVisibility(type == 3?View.VISIBLE : View.GONE);
        qjmdailyLljz2.setVisibility(type == 3?View.VISIBLE : View.GONE);
        qjmdailySrtv.setText(type == 1? R.string.qjmdaily_tv6 :type == 2? R.string.qjmdaily_tv8: R.string.qjmdaily_tv10);
        qjmdailyZctv.setText(type == 1? R.string.qjmdaily_tv7 :type == 2? R.string.qjmdaily_tv9: R.string.qjmdaily_tv11);
        // balance is formatted by StringUtils.getAllMoneyStr and inserted into the qjmdaily_tv4
        // string as its format argument.
        qjmdailyTvm.setText(ResourcesUtils.getString(R.string.qjmdaily_tv4, StringUtils.getAllMoneyStr(bean.balance, false)));
        String da = "";
        // An empty date falls back to today in yyyy-MM-dd. A range joined by ";" is shown with
        // "~", so "a;b" becomes "a~b". A date with a space keeps only the part before the first
        // space, which drops a time part.
        if(TextUtils.isEmpty(bean.date)){
           da =DateUtil.getDateToString(System.currentTimeMillis(),"yyyy-MM-dd");
        }else{
            if(bean.date.contains(";")) {
                da = bean.date.replace(";", "~");
            }else if(bean.date.contains(" ")){
                da = bean.date.split(" ")[0];
            }
        }
        // A side gets its total_amount only when its composition list exists and is non-empty;
        // otherwise it gets 0, which makes the side method skip the chart and the row labels.
        if(bean.income_summary != null && bean.income_summary.income_compositions != null && bean.income_summary.income_compositions.income_composition != null && bean.income_summary.income_compositions.income_composition.size() > 0){
            setViewSr(bean.income_summary.total_amount, da);
        }else{
            setViewSr(0, da);
        }
        if(bean.expenditure_summary != null && bean.expenditure_summary.expenditure_compositions != null && bean.expenditure_summary.expenditure_compositions.expenditure_composition != null && bean.expenditure_summary.expenditure_compositions.expenditure_composition.size() > 0){
            setViewZc(bean.expenditure_summary.total_amount, da);
        } else{
            setViewZc(0, da);
        }
    }

    /**
     * max is the side's total and da the formatted date. When max is positive, income_summary and
     * its composition list must be non-null, and setView ensures this by passing 0 otherwise.
     */
    public void setViewSr(int max, String da){
        qjmdailySrtvqjm.setText(StringUtils.getAllMoneyStr(max, true));
        qjmdailySrtvtime.setText(da);
        if(bean.income_summary != null) {
            // The carryover value is shown only for type 3; other periods show the literal "0",
            // matching their hidden carryover rows.
            qjmdailyTvjz.setText(type == 3 ? StringUtils.getAllMoneyStr(bean.income_summary.carryover, false) : "0");
        }else{
            qjmdailyTvjz.setText("0");
        }
        // With max 0, neither the chart nor the six row labels are updated.
        if(max > 0){
            List<Integer> list = new ArrayList<>();
            // Builds one amount for each entry of stepQjmDaily, in the order of that array rather
            // than the response. Each slot takes the money of the first composition whose
            // type_flag equals the constant, or 0 if none does. With constants [A, B, C] and
            // compositions B→5, A→3, the list is [3, 5, 0]; compositions with other flags are
            // ignored.
            for(int i = 0 ; i < Constant.StepQjmDaily.stepQjmDaily.length ; i ++){
                boolean b = false;
                for(int j = 0 ; j < bean.income_summary.income_compositions.income_composition.size() ; j ++){
                    if(Constant.StepQjmDaily.stepQjmDaily[i].equals(bean.income_summary.income_compositions.income_composition.get(j).type_flag)){
                        b = true;
                        list.add(bean.income_summary.income_compositions.income_composition.get(j).money);
                        break;
                    }
                }
                if(!b){
                    list.add(0);
                }
            }
            // The chart gets the same total shown in the header, plus the slot list.
            qjmdailySrdcv.setView(max, list);
            // Labels are filled by position, so slot k of the constant array goes to row k+1;
            // slots past the sixth reach only the chart.
            if(list.size() > 0) {
                qjmdailySrtvfl1.setText(StringUtils.getAllMoneyStr(list.get(0), false));
            }
            if(list.size() > 1) {
                qjmdailySrtvfl2.setText(StringUtils.getAllMoneyStr(list.get(1), false));
            }
            if(list.size() > 2) {
                qjmdailySrtvfl3.setText(StringUtils.getAllMoneyStr(list.get(2), false));
            }
            if(list.size() > 3) {
                qjmdailySrtvfl4.setText(StringUtils.getAllMoneyStr(list.get(3), false));
            }
            if(list.size() > 4) {
                qjmdailySrtvfl5.setText(StringUtils.getAllMoneyStr(list.get(4), false));
            }
            if(list.size() > 5) {
                qjmdailySrtvfl6.setText(StringUtils.getAllMoneyStr(list.get(5), false));
            }
        }
    }

    /**
     * Expenditure counterpart of setViewSr, with the same slot matching and preconditions. Every
     * amount gets a "-" prefix, and the header is formatted with false where the income header
     * uses true.
     */
    public void setViewZc(int max, String da){
        qjmdailyZctvqjm.setText("-" + StringUtils.getAllMoneyStr(max, false));
        qjmdailyZctvtime.setText(da);
        // Only a missing expenditure_summary forces "0" here; otherwise type 3 shows its carryover
        // and other types show "0".
        if(bean.expenditure_summary == null){
            qjmdailyTvjz2.setText("0");
        }else {
            qjmdailyTvjz2.setText(type == 3 ? StringUtils.getAllMoneyStr(bean.expenditure_summary.carryover, false) : "0");
        }
        if(max > 0){
            List<Integer> list = new ArrayList<>();
            for(int i = 0 ; i < Constant.StepQjmDaily.stepQjmDaily.length ; i ++){
                boolean b = false;
                for(int j = 0 ; j < bean.expenditure_summary.expenditure_compositions.expenditure_composition.size() ; j ++){
                    // Calls equals on the constant, so a composition with a null type_flag simply
                    // does not match.
                    if(Constant.StepQjmDaily.stepQjmDaily[i].equals(bean.expenditure_summary.expenditure_compositions.expenditure_composition.get(j).type_flag)){
                        b = true;
                        list.add(bean.expenditure_summary.expenditure_compositions.expenditure_composition.get(j).money);
                        break;
                    }
                }
                if(!b){
                    list.add(0);
                }
            }
            qjmdailyZcdcv.setView(max, list);
            if(list.size() > 0) {
                qjmdailyZctvfl1.setText("-" + StringUtils.getAllMoneyStr(list.get(0), false));
            }
            if(list.size() > 1) {
                qjmdailyZctvfl2.setText("-" + StringUtils.getAllMoneyStr(list.get(1), false));
            }
            if(list.size() > 2) {
                qjmdailyZctvfl3.setText("-" + StringUtils.getAllMoneyStr(list.get(2), false));
            }
            if(list.size() > 3) {
                qjmdailyZctvfl4.setText("-" + StringUtils.getAllMoneyStr(list.get(3), false));
            }
            if(list.size() > 4) {
                qjmdailyZctvfl5.setText("-" + StringUtils.getAllMoneyStr(list.get(4), false));
            }
            if(list.size() > 5) {
                qjmdailyZctvfl6.setText("-" + StringUtils.getAllMoneyStr(list.get(5), false));
            }
        }
    }

    /**
     * Each registered row is dispatched by its id in onClick below.
     */
    public void setClick(){
        qjmdailySrllfl1.setOnClickListener(this);
        qjmdailySrllfl2.setOnClickListener(this);
        qjmdailySrllfl3.setOnClickListener(this);
        qjmdailySrllfl4.setOnClickListener(this);
        qjmdailySrllfl5.setOnClickListener(this);
        qjmdailySrllfl6.setOnClickListener(this);
        qjmdailyZcllfl1.setOnClickListener(this);
        qjmdailyZcllfl2.setOnClickListener(this);
        qjmdailyZcllfl3.setOnClickListener(this);
        qjmdailyZcllfl4.setOnClickListener(this);
        qjmdailyZcllfl5.setOnClickListener(this);
        qjmdailyZcllfl6.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // A click is handled only when ToastUtils.isFastClick() returns false; otherwise it is
        // dropped.
        if(!ToastUtils.isFastClick()){
            // Income rows pass direction 0 and expenditure rows pass 1. In both, row n reads slot
            // n-1 through getMoney and sends that row's fixed type code, which differs from the
            // slot index: row 2 sends 2 but row 3 sends 8.
            switch (v.getId()){
                case R.id.qjmdaily_srllfl1:
                    setJumpTo(0, getMoney(0, 0), 0);
                    break;
                case R.id.qjmdaily_srllfl2:
                    setJumpTo(2, getMoney(1, 0), 0);
                    break;
                case R.id.qjmdaily_srllfl3:
                    setJumpTo(8, getMoney(2, 0), 0);
                    break;
                case R.id.qjmdaily_srllfl4:
                    setJumpTo(1, getMoney(3, 0), 0);
                    break;
                case R.id.qjmdaily_srllfl5:
                    setJumpTo(3, getMoney(4, 0), 0);
                    break;
                case R.id.qjmdaily_srllfl6:
                    setJumpTo(9, getMoney(5, 0), 0);
                    break;

                case R.id.qjmdaily_zcllfl1:
                    setJumpTo(0, getMoney(0, 1), 1);
                    break;
                case R.id.qjmdaily_zcllfl2:
                    setJumpTo(2, getMoney(1, 1), 1);
                    break;
                case R.id.qjmdaily_zcllfl3:
                    setJumpTo(8, getMoney(2, 1), 1);
                    break;
                case R.id.qjmdaily_zcllfl4:
                    setJumpTo(1, getMoney(3, 1), 1);
                    break;
                case R.id.qjmdaily_zcllfl5:
                    setJumpTo(3, getMoney(4, 1), 1);
                    break;
                case R.id.qjmdaily_zcllfl6:
                    setJumpTo(9, getMoney(5, 1), 1);
                    break;
            }
        }
    }

    /**
     * Returns the money of the first composition whose type_flag equals stepQjmDaily[t]. It reads
     * the expenditure side when i is 1 and the income side for any other i. It returns 0 when the
     * chain is missing or nothing matches, which gives the same value as slot t in setViewSr or
     * setViewZc.
     */
    public int getMoney(int t, int i){
        try {
            if (i == 1) {
              if(bean.expenditure_summary == null || bean.expenditure_summary.expenditure_compositions == null || bean.expenditure_summary.expenditure_compositions.expenditure_composition == null ||  bean.expenditure_summary.expenditure_compositions.expenditure_composition.size() <= 0){
                  return 0;
              }
                for (int j = 0; j < bean.expenditure_summary.expenditure_compositions.expenditure_composition.size(); j++) {
                    if (Constant.StepQjmDaily.stepQjmDaily[t].equals(bean.expenditure_summary.expenditure_compositions.expenditure_composition.get(j).type_flag)) {
                        return bean.expenditure_summary.expenditure_compositions.expenditure_composition.get(j).money;
                    }
                }
                return 0;
            } else {
                if(bean.income_summary == null || bean.income_summary.income_compositions == null || bean.income_summary.income_compositions.income_composition == null || bean.income_summary.income_compositions.income_composition.size() <= 0){
                    return 0;
                }
                for (int j = 0; j < bean.income_summary.income_compositions.income_composition.size(); j++) {
                    if (Constant.StepQjmDaily.stepQjmDaily[t].equals(bean.income_summary.income_compositions.income_composition.get(j).type_flag)) {
                        return bean.income_summary.income_compositions.income_composition.get(j).money;
                    }
                }

                return 0;
            }

        }catch (Exception e){
            // Any exception in the lookup, such as t outside the constant array or bean still
            // null, is printed here and ends in the 0 below.
            e.printStackTrace();
        }
        // Only reached after the catch, since every path in the try returns.
        return 0;
    }

    /**
     * t is the row's type code, sum the amount from getMoney and i the direction (1 for
     * expenditure, anything else for income). The title comes from FontUtils.setName2 for
     * direction 1 and from FontUtils.setName otherwise.
     */
    public void setJumpTo(int t, int sum, int i){
        Bundle bundle = new Bundle();
        bundle.putString("title", i==1 ? FontUtils.setName2(t) : FontUtils.setName(t));
        bundle.putInt("type", t);
        bundle.putInt("sum", sum);
        // "day" carries the raw Intent date, not the display string built in setView.
        bundle.putString("day", date);
        // category is type shifted down by one, so type 1 becomes 0 and type 3 becomes 2.
        bundle.putInt("category", type - 1);
        bundle.putInt("direction", i);
        // isstatistics is stored as the string "true", not as a boolean, so a reader has to fetch
        // it with getString.
        bundle.putString("isstatistics", "true");
        // The Bundle goes to JumperUtils.JumpTo, with this activity as the source and
        // PaymentDetailsInfoActivity as the target class.
        JumperUtils.JumpTo(QjmDailyActivity.this, PaymentDetailsInfoActivity.class, bundle);
    }

}
