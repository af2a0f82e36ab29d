/*
 * Lets the user pick a service time: one of three neighbouring days, an hour, and a run of up to
 * ten minutes within that hour. It returns the choice to the caller as a SelectTimeBean under the
 * extra "selecttime". onCreate binds the views and calls initData, which builds the three-day
 * window from an optional earlier selection and starts getSelectHourInfo. That request fills mList
 * with sixty minute cells whose availability comes from the server's taken minutes and the current
 * clock, and TimeSelectAdapter draws them in a four-column grid. Cell taps change selectState
 * values and the selectNum counter, which btn_sure later reads back. The chosen hour has no field
 * of its own: it lives only in mTvTime's text, which getSelectHourInfo, btn_sure and the hour
 * picker all parse.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DateBean;
import com.tordero.grj.sosoliuda.model.bean.ServiceTimeResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 编辑广告-设置广告服务时间页面
 */
public class ServiceTimeActivity extends Activity implements View.OnClickListener{

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_date1)
    TextView mTvDate1;
    @BindView(R.id.tv_yuyue1)
    TextView mTvYuyue1;
    @BindView(R.id.al_date1)
    AutoLinearLayout mAlDate1;
    @BindView(R.id.tv_date2)
    TextView mTvDate2;
    @BindView(R.id.tv_yuyue2)
    TextView mTvYuyue2;
    @BindView(R.id.al_date2)
    AutoLinearLayout mAlDate2;
    @BindView(R.id.tv_date3)
    TextView mTvDate3;
    @BindView(R.id.tv_yuyue3)
    TextView mTvYuyue3;
    @BindView(R.id.al_date3)
    AutoLinearLayout mAlDate3;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.al_calender)
    AutoLinearLayout mAlCalender;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.al_select_time)
    AutoLinearLayout mAlSelectTime;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    @BindView(R.id.loading_fv)
    LoadingFrameView loading_fv;

    /**
     * The three day tabs as yyyy-MM-dd strings, in date order; dayState picks which one the grid
     * request and btn_sure use.
     */
    private String date1;
    private String date2;
    private String date3;
    /**
     * Selected tab, 1 to 3; any other value falls into the date3 branch of the if-chains that read
     * it.
     */
    private int dayState = 1;
    /**
     * Current hour as a two-digit "HH" string. It is the first hour shown when there is no earlier
     * selection, and the fallback when the hour picker returns no value.
     */
    private String mHourNow;
    /**
     * Selection passed in by the caller under "selecttime", or null when there is none.
     */
    private ServiceTimeResponse.SelectTimeBean mSelecttime;
    /**
     * Sixty cells whose index equals the minute, rebuilt on each applied load; the adapter, the
     * tap handler and btn_sure all read this list.
     */
    private List<DateBean> mList;
    private TimeSelectAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The day chosen most recently, from the incoming selection or the calendar screen, in
     * yyyy-MM-dd form.
     */
    private String mSelectday;
    /**
     * How many range endpoints are set: 0 none, 1 a single endpoint, 2 a full range. The tap
     * handler's outer switch branches on it.
     */
    private int selectNum;
    /**
     * Counts grid loads. Only the reply to the latest load is applied.
     */
    private int mLoadSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_time);
        ButterKnife.bind(this);

        Window window = getWindow();
        //设置显示在底部
        window.setGravity(Gravity.BOTTOM);
        //拉伸至整个屏幕宽度
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // initData writes to the bound views at once, so it must run after ButterKnife.bind.
        initData();
    }

    /**
     * Sets up the day tabs and hour text and starts the first grid load, then attaches the grid
     * and the click listeners. It covers three cases: an incoming selection for today, an incoming
     * selection for another day, or no selection.
     */
    private void initData() {
        mList = new ArrayList<>();

        mHourNow = DateUtil.getDateToString(System.currentTimeMillis(), "HH");

        // The screen can be opened without extras; mSelecttime then stays null and the
        // no-selection branch below runs.
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            mSelecttime = (ServiceTimeResponse.SelectTimeBean) getIntent().getExtras().getSerializable("selecttime");
        }
        Log.e("mSelecttime",mSelecttime+"");

        //有传值
        if(mSelecttime != null){
            mSelectday = mSelecttime.date;
            Log.e("mSelecttime.date",mSelecttime.date);
            Log.e("mSelecttime.hour",mSelecttime.hour);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf1 = new SimpleDateFormat("M/d");
            // Compared as yyyy-MM-dd strings; a selection for today keeps the window starting
            // today, with the first tab active.
            if(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd").equals(mSelectday)){
                dayState =1;
                mHourNow = DateUtil.getDateToString(System.currentTimeMillis(), "HH");

                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                date1 = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                date2 = sdf2.format(getNextDay(new Date(),1));
                date3 = sdf2.format(getNextDay(new Date(),2));

                String today = DateUtil.getDateToString(System.currentTimeMillis(),"M/d");
                String nextDay = sdf1.format(getNextDay(new Date(),1));
                String next2Day = sdf1.format(getNextDay(new Date(),2));
                mTvDate1.setText("今天"+today);
                mTvDate2.setText("明天"+nextDay);
                mTvDate3.setText("后天"+next2Day);

                // date1 must already be set here, because changeDayState compares it with today's
                // date.
                changeDayState();
                // Set after changeDayState, which resets mTvTime to the current hour or 00:00;
                // this restores the saved hour before the load reads it.
                mTvTime.setText(mSelecttime.hour+":00");
                getSelectHourInfo();

            }else{
                // For any other day, the selected date sits in the middle tab, between the day
                // before and the day after.
                dayState = 2;
                try {
                    Date date = sdf.parse(mSelectday);

                    // Example: a selected day of the 12th gives date1 the 11th, date2 the 12th and
                    // date3 the 13th; Calendar carries over month and year ends.
                    date1 = sdf.format(getBeforeDay(date));
                    date2 = sdf.format(date);
                    date3 = sdf.format(getNextDay(date,1));

                    changeDayState();
                    mTvTime.setText(mSelecttime.hour+":00");

                    String beforeDay = sdf1.format(getBeforeDay(date));
                    String nextDay = sdf1.format(getNextDay(date,1));
                    String nowDay = sdf1.format(date);
                    String beforeDayWeek = DateUtil.getCurrentWeek2(sdf.format(getBeforeDay(date)));
                    String nextDayWeek = DateUtil.getCurrentWeek2(sdf.format(getNextDay(date,1)));
                    String nowDayWeek = DateUtil.getCurrentWeek2(mSelectday);
                    // Labels are chosen by comparing M/d strings with the next three days from
                    // now. Example: if the selected day is two days ahead, the first tab gets the
                    // tomorrow prefix, the middle one the day-after prefix, and the last one its
                    // weekday from DateUtil.getCurrentWeek2. When no case matches, all three tabs
                    // use weekday labels.
                    if(nowDay.equals(sdf1.format(getNextDay(new Date(),1)))){
                        mTvDate1.setText("今天"+beforeDay);
                        mTvDate2.setText("明天"+nowDay);
                        mTvDate3.setText("后天"+nextDay);
                    }else if(nowDay.equals(sdf1.format(getNextDay(new Date(),2)))){
                        mTvDate1.setText("明天"+beforeDay);
                        mTvDate2.setText("后天"+nowDay);
                        mTvDate3.setText(nextDayWeek+nextDay);
                    }else if(nowDay.equals(sdf1.format(getNextDay(new Date(),3)))){
                        mTvDate1.setText("后天"+beforeDay);
                        mTvDate2.setText(nowDayWeek+nowDay);
                        mTvDate3.setText(nextDayWeek+nextDay);
                    }else{
                        mTvDate1.setText(beforeDayWeek+beforeDay);
                        mTvDate2.setText(nowDayWeek+nowDay);
                        mTvDate3.setText(nextDayWeek+nextDay);
                    }

                    getSelectHourInfo();

                } catch (ParseException e) {
                    // On a parse failure, the dates and labels keep their earlier values and no
                    // load starts.
                    e.printStackTrace();
                }
            }

        }else{
            // Without an incoming selection, the window starts today and the current hour is
            // shown. changeDayState is not called, so the tab colours are left as the layout sets
            // them.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            date1 = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
            date2 = sdf.format(getNextDay(new Date(),1));
            date3 = sdf.format(getNextDay(new Date(),2));

            SimpleDateFormat sdf1 = new SimpleDateFormat("M/d");
            String today = DateUtil.getDateToString(System.currentTimeMillis(),"M/d");
            String nextDay = sdf1.format(getNextDay(new Date(),1));
            String next2Day = sdf1.format(getNextDay(new Date(),2));
            mTvDate1.setText("今天"+today);
            mTvDate2.setText("明天"+nextDay);
            mTvDate3.setText("后天"+next2Day);

            mTvTime.setText(mHourNow+":00");
            getSelectHourInfo();
        }

        // Four columns over sixty cells give fifteen rows.
        mLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerview.setLayoutManager(mLayoutManager);
        mAdapter = new TimeSelectAdapter();
        mRecyclerview.setAdapter(mAdapter);

        mIvClose.setOnClickListener(this);
        mAlSelectTime.setOnClickListener(this);
        mAlDate1.setOnClickListener(this);
        mAlDate2.setOnClickListener(this);
        mAlDate3.setOnClickListener(this);
        mAlCalender.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                this.finish();
                break;
            case R.id.btn_sure:
                String dateSelect;
                // Same tab-to-date mapping as getSelectHourInfo, so the returned date is the one
                // the grid was built for.
                if(dayState == 1){
                    dateSelect = date1;
                }else if(dayState == 2){
                    dateSelect = date2;
                }else{
                    dateSelect = date3;
                }
                // The hour comes from mTvTime's text; for example, "09:00" gives "09".
                String hourSelect = mTvTime.getText().toString().split(":")[0];
                ServiceTimeResponse.SelectTimeBean selectTimeBean = new ServiceTimeResponse.SelectTimeBean();
                selectTimeBean.date = dateSelect;
                selectTimeBean.hour = hourSelect;
                List<ServiceTimeResponse.SelectTimeBean.MinBean> selectMinList = new ArrayList<>();
                for(int i=0;i<mList.size();i++){
                    // States 2, 3 and 4 are a range's interior, start and end, so each selected
                    // minute is collected, including a lone start.
                    if(mList.get(i).isYuyue &&(mList.get(i).selectState>1)){
                        ServiceTimeResponse.SelectTimeBean.MinBean minBean = new ServiceTimeResponse.SelectTimeBean.MinBean();
                        // The minute is the cell index, zero-padded below ten: index 7 becomes
                        // "07" and index 12 stays "12".
                        if(i>9){
                            minBean.minute = i+"";
                        }else{
                            minBean.minute = "0"+i;
                        }
                        minBean.selectState = mList.get(i).selectState;
                        selectMinList.add(minBean);
                    }
                }

                selectTimeBean.minuteListBean = selectMinList;
                // Example: a range from minute 10 to 14 yields five entries and is accepted. Ten
                // entries is the most allowed; none, or eleven or more, shows a toast and keeps
                // the screen open.
                if((selectMinList.size()>0)&&(selectMinList.size()<11)){
                    Intent intent = new Intent();
                    intent.putExtra("selecttime",selectTimeBean);
                    setResult(Activity.RESULT_OK,intent);
                    this.finish();
                }else{
                    if(selectMinList.size()<=0){
                        ToastUtils.toastShort("请选择服务时间段");
                    }else if(selectMinList.size()>=11){
                        ToastUtils.toastShort("服务时间最多可选择10分钟");
                    }
                }
                break;
            case R.id.al_select_time:
                Bundle bundle = new Bundle();
                bundle.putString("hour",mTvTime.getText().toString().split(":")[0]);
                // Request code 10000 is matched in onActivityResult; the current hour is passed
                // along under "hour".
                JumperUtils.JumpToForResult(this, SelectHourActivity.class,10000,bundle);
                break;
            case R.id.al_date1:
                // Each tab tap recolours the tabs, resets the hour text and reloads the grid for
                // the new date.
                dayState = 1;
                changeDayState();
                getSelectHourInfo();
                break;
            case R.id.al_date2:
                dayState = 2;
                changeDayState();
                getSelectHourInfo();
                break;
            case R.id.al_date3:
                dayState = 3;
                changeDayState();
                getSelectHourInfo();
                break;
            case R.id.al_calender:
                // Request code 10001 is handled in onActivityResult as the calendar result.
                JumperUtils.JumpToForResult(this, SelectCalenderActivity.class,10001);
                break;
        }
    }

    /**
     * Highlights the tab for dayState and resets mTvTime: to the current hour if the first tab is
     * today, otherwise to 00:00. A caller that wants another hour must set mTvTime after calling
     * this.
     */
    private void changeDayState() {
        switch (dayState){
            case 1:
                mTvDate1.setTextColor(getResources().getColor(R.color.cfd621e));
                mTvYuyue1.setTextColor(getResources().getColor(R.color.cfd621e));
                mTvDate2.setTextColor(getResources().getColor(R.color.c363636));
                mTvYuyue2.setTextColor(getResources().getColor(R.color.c898989));
                mTvDate3.setTextColor(getResources().getColor(R.color.c363636));
                mTvYuyue3.setTextColor(getResources().getColor(R.color.c898989));
                // date1 is today unless another day was picked, in which case it is the day before
                // that day.
                if(date1.equals(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"))){
                    mTvTime.setText(DateUtil.getDateToString(System.currentTimeMillis(), "HH")+":"+"00");
                }else{
                    mTvTime.setText("00:00");
                }
                break;
            case 2:
                mTvDate1.setTextColor(getResources().getColor(R.color.c363636));
                mTvYuyue1.setTextColor(getResources().getColor(R.color.c898989));
                mTvDate2.setTextColor(getResources().getColor(R.color.cfd621e));
                mTvYuyue2.setTextColor(getResources().getColor(R.color.cfd621e));
                mTvDate3.setTextColor(getResources().getColor(R.color.c363636));
                mTvYuyue3.setTextColor(getResources().getColor(R.color.c898989));
                mTvTime.setText("00:00");
                break;
            case 3:
                mTvDate1.setTextColor(getResources().getColor(R.color.c363636));
                mTvYuyue1.setTextColor(getResources().getColor(R.color.c898989));
                mTvDate2.setTextColor(getResources().getColor(R.color.c363636));
                mTvYuyue2.setTextColor(getResources().getColor(R.color.c898989));
                mTvDate3.setTextColor(getResources().getColor(R.color.cfd621e));
                mTvYuyue3.setTextColor(getResources().getColor(R.color.cfd621e));
                mTvTime.setText("00:00");
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null data intent is acted on; resultCode is not read.
        switch (requestCode){
            case 10000:
                if(data!=null) {
                    // A missing hour falls back to the current hour. Values are padded to two
                    // digits, so 7 shows as "07:00", which keeps it comparable with saved hour
                    // strings.
                    int selecttime = data.getIntExtra("selecttime", Integer.valueOf(mHourNow));
                    if(selecttime>9){
                        mTvTime.setText(selecttime+":"+"00");
                    }else{
                        mTvTime.setText("0"+selecttime+":"+"00");
                    }

                    getSelectHourInfo();
                }
                break;
            case 10001:
                if(data!=null) {
                    // The calendar screen's chosen day, in yyyy-MM-dd form. The branches below
                    // mirror initData's, but the hour text becomes the current hour for today and
                    // 00:00 for any other day.
                    mSelectday = data.getStringExtra("selectday");
                    Log.e("selectday",mSelectday);
                    Log.e("selectday111",DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat sdf1 = new SimpleDateFormat("M/d");
                    if(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd").equals(mSelectday)){
                        dayState = 1;
                        // Called before date1 is reassigned, so it compares the previous date1;
                        // the hour text it sets is replaced a few lines below.
                        changeDayState();
                        mHourNow = DateUtil.getDateToString(System.currentTimeMillis(), "HH");
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                        date1 = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                        date2 = sdf2.format(getNextDay(new Date(),1));
                        date3 = sdf2.format(getNextDay(new Date(),2));

                        String today = DateUtil.getDateToString(System.currentTimeMillis(),"M/d");
                        String nextDay = sdf1.format(getNextDay(new Date(),1));
                        String next2Day = sdf1.format(getNextDay(new Date(),2));
                        mTvDate1.setText("今天"+today);
                        mTvDate2.setText("明天"+nextDay);
                        mTvDate3.setText("后天"+next2Day);

                        mTvTime.setText(mHourNow+":00");
                        getSelectHourInfo();
                    }else{
                        dayState = 2;
                        changeDayState();
                        try {
                            Date date = sdf.parse(mSelectday);
                            mTvTime.setText("00:00");
                            date1 = sdf.format(getBeforeDay(date));
                            date2 = sdf.format(date);
                            date3 = sdf.format(getNextDay(date,1));

                            String beforeDay = sdf1.format(getBeforeDay(date));
                            String nextDay = sdf1.format(getNextDay(date,1));
                            String nowDay = sdf1.format(date);
                            String beforeDayWeek = DateUtil.getCurrentWeek2(sdf.format(getBeforeDay(date)));
                            String nextDayWeek = DateUtil.getCurrentWeek2(sdf.format(getNextDay(date,1)));
                            String nowDayWeek = DateUtil.getCurrentWeek2(mSelectday);
                            if(nowDay.equals(sdf1.format(getNextDay(new Date(),1)))){
                                mTvDate1.setText("今天"+beforeDay);
                                mTvDate2.setText("明天"+nowDay);
                                mTvDate3.setText("后天"+nextDay);
                            }else if(nowDay.equals(sdf1.format(getNextDay(new Date(),2)))){
                                mTvDate1.setText("明天"+beforeDay);
                                mTvDate2.setText("后天"+nowDay);
                                mTvDate3.setText(nextDayWeek+nextDay);
                            }else if(nowDay.equals(sdf1.format(getNextDay(new Date(),3)))){
                                mTvDate1.setText("后天"+beforeDay);
                                mTvDate2.setText(nowDayWeek+nowDay);
                                mTvDate3.setText(nextDayWeek+nextDay);
                            }else{
                                mTvDate1.setText(beforeDayWeek+beforeDay);
                                mTvDate2.setText(nowDayWeek+nowDay);
                                mTvDate3.setText(nextDayWeek+nextDay);
                            }

                            getSelectHourInfo();

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    private void getSelectHourInfo() {
        // Shows the progress state until the reply or an error replaces it.
        loading_fv.setProgressShown(true);
        String dateSelect;
        if(dayState == 1){
            dateSelect = date1;
        }else if(dayState == 2){
            dateSelect = date2;
        }else{
            dateSelect = date3;
        }
        // onNext reads the day and hour again instead of capturing them here. Replies to earlier
        // loads are dropped, so these are the day and hour this load asked for.
        final int seq = ++mLoadSeq;
        // The query sends the active tab's date and the hour text; the reply lists the minutes
        // already taken in that hour.
        StringRequest.getInstance().getAdvertShowTime(dateSelect,mTvTime.getText().toString().split(":")[0])
                .subscribe(new HttpSubscriber<ServiceTimeResponse>() {
                    @Override
                    public void onNext(ServiceTimeResponse serviceTimeResponse) {
                        // A later call has already raised mLoadSeq, so this reply is stale and
                        // leaves mList and the grid untouched.
                        if(seq != mLoadSeq){
                            return;
                        }
                        if((serviceTimeResponse!=null)
                                &&(serviceTimeResponse.get_advert_show_time!=null)
                                &&(serviceTimeResponse.get_advert_show_time.activity_advert_show_time_list!=null)){
                            ServiceTimeResponse.GetAdvertShowTimeBean.ActivityAdvertShowTimeListBean activity_advert_show_time_list = serviceTimeResponse.get_advert_show_time.activity_advert_show_time_list;
                            List<ServiceTimeResponse.GetAdvertShowTimeBean.ActivityAdvertShowTimeListBean.ActivityAdvertShowTimeBean> activity_advert_show_time;
                            // A missing minute list is treated as empty, so every minute passes
                            // the server check.
                            if(activity_advert_show_time_list.activity_advert_show_time==null){
                                activity_advert_show_time = new ArrayList<>();
                            }else{
                                activity_advert_show_time = activity_advert_show_time_list.activity_advert_show_time;
                            }
                            loading_fv.setContainerShown(true,0);
                            // Clearing mList and resetting selectNum makes each load start with no
                            // selection; selectNum is set again only from mSelecttime.
                            mList.clear();
                            mRecyclerview.removeAllViews();
                            selectNum = 0;
                            //遍历当前选择小时的碎片化时间
                            String dateSelect;
                            if(dayState == 1){
                                dateSelect = date1;
                            }else if(dayState == 2){
                                dateSelect = date2;
                            }else{
                                dateSelect = date3;
                            }
                            String hourSelect = mTvTime.getText().toString().split(":")[0];
                            // Read once per reply; within the current hour of today, cells up to
                            // and including this minute cannot be booked.
                            String minNow = DateUtil.getDateToString(System.currentTimeMillis(), "mm");
                            for(int i=0;i<60;i++){
                                DateBean bean = new DateBean();
                                if(i<10){
                                    bean.minute = mTvTime.getText().toString().split(":")[0]+":"+"0"+i;
                                }else{
                                    bean.minute = mTvTime.getText().toString().split(":")[0]+":"+i;
                                }
                                // An incoming selection of one minute counts as one endpoint, and
                                // more than one as a full range. Its saved states are copied only
                                // when the grid shows the same date and hour, compared as strings.
                                if(mSelecttime!=null){
                                    if(mSelecttime.minuteListBean.size()==1){
                                        selectNum = 1;
                                    }else if(mSelecttime.minuteListBean.size()>1){
                                        selectNum = 2;
                                    }
                                    if(dateSelect.equals(mSelecttime.date)
                                            &&hourSelect.equals(mSelecttime.hour)){
                                        for(int j=0;j<mSelecttime.minuteListBean.size();j++){
                                            if(i==Integer.valueOf(mSelecttime.minuteListBean.get(j).minute)){
                                                bean.selectState = mSelecttime.minuteListBean.get(j).selectState;
                                            }
                                        }
                                    }
                                }

                                int hh = Integer.valueOf(DateUtil.getDateToString(System.currentTimeMillis(), "HH"));
                                int hourSelectnum = Integer.valueOf( hourSelect);
                                // Current hour of today: only minutes after now are candidates.
                                // Example: at 14:25 with hour 14 shown, minutes 0 to 25 are
                                // unavailable and 26 to 59 go on to the server check.
                                if(dateSelect.equals(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd")) && hh==hourSelectnum){
                                    if(i > Integer.valueOf(minNow)){
                                        if(activity_advert_show_time.size()>0){
                                            // The loop ends with false if any listed show_minute
                                            // equals i, and with true otherwise.
                                            for(int j=0;j<activity_advert_show_time.size();j++){
                                                if(i==activity_advert_show_time.get(j).show_minute){
                                                    bean.isYuyue = false;
                                                    break;
                                                }else{
                                                    bean.isYuyue = true;
                                                }
                                            }
                                        }else{
                                            bean.isYuyue = true;
                                        }
                                    }else{
                                        bean.isYuyue = false;
                                    }
                                }else{
                                    // Other hours are compared with now at hour precision. An
                                    // earlier hour, such as 08 while it is 14 today, marks all
                                    // sixty minutes unavailable; the current hour of a later day,
                                    // or any later hour, goes through the server check.
                                    String dateAlready = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH");
                                    String dateModify = dateSelect +" "+hourSelect;
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");
                                    try {
                                        Date fomatDate1 = sdf.parse(dateAlready);
                                        Date fomatDate2 = sdf.parse(dateModify);
                                        int result = fomatDate2.compareTo(fomatDate1);
                                        if(result<0){
                                            bean.isYuyue = false;
                                        }else{
                                            if(activity_advert_show_time.size()>0){
                                                for(int j=0;j<activity_advert_show_time.size();j++){
                                                    if(i==activity_advert_show_time.get(j).show_minute){
                                                        bean.isYuyue = false;
                                                        break;
                                                    }else{
                                                        bean.isYuyue = true;
                                                    }
                                                }
                                            }else{
                                                bean.isYuyue = true;
                                            }
                                        }

                                    } catch (ParseException e) {
                                        // If parsing fails, isYuyue keeps its initial value for
                                        // this cell.
                                        e.printStackTrace();
                                    }
                                }
                                // Minutes of the incoming selection are forced available,
                                // overriding both the clock and the server list, so the saved
                                // range stays selectable.
                                if((mSelecttime!=null)&&(dateSelect.equals(mSelecttime.date)
                                    &&hourSelect.equals(mSelecttime.hour))){
                                    for(int j=0;j<mSelecttime.minuteListBean.size();j++){
                                        if(i==Integer.valueOf(mSelecttime.minuteListBean.get(j).minute)){
                                            bean.isYuyue = true;
                                            break;
                                        }
                                    }
                                }
                                mList.add(bean);
                            }
                            // Clearing it here means only the first applied load uses the incoming
                            // selection; later loads start with an empty grid.
                            mSelecttime = null;
                            mAdapter.notifyDataSetChanged();
                        }else{
                            // A reply without the nested list shows an error view; tapping it
                            // repeats the load with the current tab and hour.
                            loading_fv.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getSelectHourInfo();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network failures show the same retry view.
                        loading_fv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getSelectHourInfo();
                            }
                        });
                    }

                });
    }

    /**
     * 获取指定日期的前一天
     *
     * @param date 指定日期
     */
    public static Date getBeforeDay(Date date) {
        // Same as getNextDay(date, -1): Calendar rolls over month and year, so the first of a
        // month gives the last day of the month before. The time of day is kept.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, -1);
        return c.getTime();
    }

    /**
     * 获取指定日期的前或后N天
     *
     * @param date 指定日期
     * @param num 相差天数
     */
    public static Date getNextDay(Date date, int num) {
        // A negative num moves backwards. Callers pass new Date(), so results carry the current
        // time of day, which the yyyy-MM-dd and M/d formats drop.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, num);
        return c.getTime();
    }

    @Override
    public void finish() {
        // The slide-out animation is applied on every close, including after btn_sure sets a
        // result.
        super.finish();
        overridePendingTransition(R.anim.activity_in_anim_from_bottom, R.anim.activity_out_anim_to_bottom);
    }

    /**
     * One minute cell; ButterKnife binds its views inside itemView through the holder's binder.
     */
    class TimeSelectViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_isYuyue)
        TextView mTvIsYuyue;
        @BindView(R.id.ll_item)
        LinearLayout mLlItem;

        private TimeSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Renders mList as minute cells and handles the taps that build a single contiguous range.
     */
    private class TimeSelectAdapter extends RecyclerView.Adapter<TimeSelectViewHolder>{

        @Override
        public TimeSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TimeSelectViewHolder(LayoutInflater.from(ServiceTimeActivity.this)
                    .inflate(R.layout.item_minute, parent, false));
        }

        @Override
        public void onBindViewHolder(TimeSelectViewHolder holder, final int position) {
            holder.mTvTime.setText(mList.get(position).minute);
            // Available cells hide tv_isYuyue and are styled by selectState: 1 plain, 2 inside a
            // range, 3 and 4 the endpoints, which share a look. Unavailable cells show tv_isYuyue
            // and a grey time.
            if(mList.get(position).isYuyue){
                holder.mTvIsYuyue.setVisibility(View.GONE);
                switch (mList.get(position).selectState){
                    case 1:
                        holder.mLlItem.setBackgroundResource(R.drawable.lan);
                        holder.mTvTime.setTextColor(getResources().getColor(R.color.c33a7ff));
                        break;
                    case 2:
                        holder.mLlItem.setBackgroundResource(R.drawable.cheng);
                        holder.mTvTime.setTextColor(getResources().getColor(R.color.cfd621e));
                        break;
                    case 3:
                        holder.mLlItem.setBackgroundResource(R.drawable.xuanzhong);
                        holder.mTvTime.setTextColor(getResources().getColor(R.color.cfd621e));
                        break;
                    case 4:
                        holder.mLlItem.setBackgroundResource(R.drawable.xuanzhong);
                        holder.mTvTime.setTextColor(getResources().getColor(R.color.cfd621e));
                        break;
                }
            }else{
                holder.mLlItem.setBackgroundResource(R.drawable.buleyue);
                holder.mTvIsYuyue.setVisibility(View.VISIBLE);
                holder.mTvTime.setTextColor(getResources().getColor(R.color.c898989));
            }

            // A new listener is created on every bind, so numStart, numEnd and num keep no values
            // between taps. position is captured at bind time; after each tap,
            // notifyDataSetChanged rebinds every cell.
            holder.mLlItem.setOnClickListener(new View.OnClickListener() {
                int numStart;
                int numEnd;
                int num;
                @Override
                public void onClick(View v) {
                    // Taps on unavailable cells only show a toast; taps on available cells update
                    // states, and then the whole grid is redrawn.
                    if(mList.get(position).isYuyue){
                        switch (selectNum){
                            case 0:
                                // The first tap sets a lone start endpoint with state 3.
                                selectNum++;
                                mList.get(position).selectState = 3;
                                break;
                            case 1:
                                switch (mList.get(position).selectState){
                                    case 1:
                                        //已选一个端点，点击其他项时与该端点连成时间段
                                        int i;
                                        // Finds the existing endpoint, the last cell with state 3.
                                        for(i=0;i<mList.size();i++){
                                            if(mList.get(i).selectState==3){
                                                num = i;
                                            }
                                        }
                                        if(position==num){ //选中的是同一个
                                            mList.get(num).selectState = 1;
                                            selectNum--;
                                        }else if(position>num){
                                            // Example: with the endpoint at 10, tapping 14 leaves
                                            // 10 at 3, sets 11 to 13 to 2 and 14 to 4, and
                                            // selectNum reaches 2.
                                            selectNum++;
                                            mList.get(position).selectState = 4;
                                            for(i=num;i<=position;i++){
                                                if(i==num){
                                                    mList.get(i).selectState = 3;
                                                }else if(i==position){
                                                    mList.get(i).selectState = 4;
                                                }else{
                                                    mList.get(i).selectState = 2;
                                                }
                                            }
                                        }else if(position<num){
                                            // Tapping before the endpoint swaps roles: with the
                                            // endpoint at 10, tapping 6 makes 6 the start (3), 7
                                            // to 9 the interior and 10 the end (4).
                                            selectNum++;
                                            mList.get(position).selectState = 3;
                                            for(i=position;i<=num;i++){
                                                if(i==num){
                                                    mList.get(i).selectState = 4;
                                                }else if(i==position){
                                                    mList.get(i).selectState = 3;
                                                }else{
                                                    mList.get(i).selectState = 2;
                                                }
                                            }
                                        }
                                        break;
                                    case 2:
                                        ToastUtils.toastShort("请先取消开始或结束时间后再重新选择时间段");
                                        break;
                                    case 3:
                                        // Tapping the lone endpoint clears it, back to no
                                        // selection.
                                        mList.get(position).selectState = 1;
                                        selectNum--;
                                        break;
                                    case 4:
                                        mList.get(position).selectState = 1;
                                        selectNum--;
                                        break;
                                }
                                break;
                            case 2:
                                int i;
                                switch (mList.get(position).selectState){
                                    case 1:
                                        //无作为，提示先取消开始或者结束后再选择时间段
                                        ToastUtils.toastShort("请先取消开始或结束时间后再重新选择时间段");
                                        break;
                                    case 2:
                                        ToastUtils.toastShort("请先取消开始或结束时间后再重新选择时间段");
                                        break;
                                    case 3:
                                        // Tapping the start of a range collapses it onto the end:
                                        // for a range of 10 to 14, cells 10 to 13 become 1 and 14
                                        // becomes the lone state-3 endpoint.
                                        for(i=0;i<mList.size();i++){
                                            if(mList.get(i).selectState==4){
                                                numEnd = i;
                                            }
                                        }
                                        selectNum--;
                                        mList.get(numEnd).selectState = 3;
                                        for(i=position;i<numEnd;i++){
                                            mList.get(i).selectState = 1;
                                        }
                                        break;
                                    case 4:
                                        // Tapping the end keeps the start as the lone endpoint:
                                        // for a range of 10 to 14, cells 11 to 14 return to 1.
                                        for(i=0;i<mList.size();i++){
                                            if(mList.get(i).selectState==3){
                                                numStart = i;
                                            }
                                        }
                                        selectNum--;
                                        mList.get(numStart).selectState = 3;
                                        for(i=numStart+1;i<=position;i++){
                                            mList.get(i).selectState = 1;
                                        }
                                        break;
                                }
                                break;
                        }
                        mAdapter.notifyDataSetChanged();
                    }else{
                        ToastUtils.toastShort("当前时间不可预约");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero until the first applied load fills mList, so the grid starts empty.
            return mList.size();
        }
    }
}
