/*
 * Shows a month of daily activity records as one swipeable page per day, with a scrollable strip
 * of day-number tabs kept in step with the pager. The shown year and month live only in the two
 * header text views. The arrow buttons rewrite them and then rebuild pages and tabs through
 * initData, which reads them back. initView must run first, because it parses today's date into
 * split and fills those views. The share button passes the shown year, month and selected day on
 * as zero-padded strings.
 */
package com.tordero.grj.sosoliuda.activities.sportdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.activities.BaseActivity;
import com.tordero.grj.sosoliuda.adapters.DayDetailPagerAdapter;
import com.tordero.grj.sosoliuda.fragments.DetailDayFragment;
import com.tordero.grj.sosoliuda.utils.GetTimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own tab strip, so tapping a tab moves the pager and records the chosen day index.
 */
public class SportDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {


    private TabLayout tl_day_select;
    private TextView tv_year, tv_month, tvSelect_detail_day;
    private ViewPager vp_day_select;
    private ImageView ivHome_detail_day, ivMenu_detail_day, leftSelect, rightSelect;
    private DayDetailPagerAdapter adapter;
    private List<Fragment> fragmentList;
    private Button btnDay, btnMonth, btnShare;
    /**
     * Today's date split on "-" and read as year at index 0, month at 1 and day at 2; it is set
     * once in initView and month navigation never changes it.
     */
    private String[] split;
    private String today;
    /**
     * Zero-based index of the selected day tab; only onTabSelected writes it, and the share button
     * adds one to get the day of the month.
     */
    private int position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_detail);
        initView();
        initData();
        btnBack(ivHome_detail_day);
        btnSettings(ivMenu_detail_day);


        btnDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing before restarting replaces this screen with a fresh one, which
                // initView resets to the current month.
                finish();
                startActivity(new Intent(SportDetailActivity.this, SportDetailActivity.class));

            }
        });
        leftSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Old tabs and pages are cleared before the header changes, since initData adds a
                // full new set of tabs rather than replacing them.
                tl_day_select.removeAllTabs();
                vp_day_select.removeAllViews();
                int thisYear, thisMonth;
                String strYear = tv_year.getText().toString();
                thisYear = Integer.valueOf(strYear);
                String strMonth = tv_month.getText().toString();
                thisMonth = Integer.valueOf(strMonth);
                int nowYear = Integer.valueOf(split[0]);
                int nowMonth = Integer.valueOf(split[1]);

                // Steps back one month and wraps January to December of the year before, e.g.
                // month 1 of year Y becomes month 12 of year Y-1.
                if (thisMonth != 1) {
                    thisMonth = thisMonth - 1;
                    tv_month.setText(thisMonth + "");
                } else {
                    thisMonth = 12;
                    tv_month.setText(thisMonth + "");
                    thisYear = thisYear - 1;
                    tv_year.setText(thisYear + "");
                }
                initData();

            }
        });
        rightSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strYear = tv_year.getText().toString();
                String strMonth = tv_month.getText().toString();
                int thisYear = Integer.valueOf(strYear);
                int thisMonth = Integer.valueOf(strMonth);
                int nowYear = Integer.valueOf(split[0]);
                int nowMonth = Integer.valueOf(split[1]);
                tl_day_select.removeAllTabs();
                vp_day_select.removeAllViews();
                // Steps forward one month and wraps December to January of the next year.
                if (thisMonth != 12) {
                    thisMonth = thisMonth + 1;
                    tv_month.setText(thisMonth + "");
                } else {
                    thisMonth = 1;
                    tv_month.setText(thisMonth + "");
                    thisYear = thisYear + 1;
                    tv_year.setText(thisYear + "");
                }
                initData();

            }
        });


        btnMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SportDetailActivity.this, DetailMonthActivity.class);
                startActivity(intent);
            }
        });


        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SportDetailActivity.this, DetailShareActivity.class);
                String strYear = tv_year.getText().toString();
                String strMonth = tv_month.getText().toString();
                String day;

                // Integer parsing drops any leading zero, so months below 10 are padded back to
                // two digits, e.g. 3 becomes "03".
                int nowMonth = Integer.valueOf(strMonth);
                if (nowMonth < 10) {
                    strMonth = "0" + nowMonth;
                }

                // Turns the zero-based tab index into a two-digit day, e.g. position 4 gives "05"
                // and position 11 gives "12".
                int i = position + 1;
                if (i < 10) {
                    day = "0" + i;
                } else {
                    day = i + "";
                }
                intent.putExtra("tagShare", "dayShare");

                intent.putExtra("day2ShareYear", strYear);
                intent.putExtra("day2ShareMonth", strMonth);
                intent.putExtra("day2ShareDay", day);
                startActivity(intent);
            }
        });


    }

    /**
     * Rebuilds the pager and tabs for the year and month now in the header views, with one
     * fragment and one tab for each day counted by GetTimeUtils.getDays.
     */
    private void initData() {

        int nowDay = Integer.valueOf(split[2]);
        int nowYear = Integer.valueOf(split[0]);
        int nowMonth = Integer.valueOf(split[1]);

        String strYear = tv_year.getText().toString();
        String strMonth = tv_month.getText().toString();
        int thisYear = Integer.valueOf(strYear);
        int thisMonth = Integer.valueOf(strMonth);


        // After arrow navigation the header month has no leading zero, so it is padded here to
        // keep the key two-digit, e.g. 7 becomes "07".
        if (thisMonth < 10) {

            strMonth = "0" + thisMonth;
        }

        int days = GetTimeUtils.getDays(strYear, strMonth);


        fragmentList = new ArrayList<>();
        String dateKey = strYear + "-" + strMonth;
        Log.d("==dateKey==", dateKey);
        for (int i = 0; i < days; i++) {


            // Days 1 to 9 get a zero-padded suffix such as "-03", and later days use date2 such as
            // "-15".
            String date = "-0" + (i + 1);
            String date2 = "-" + (i + 1);

            if (i < 9) {
                DetailDayFragment fragment = DetailDayFragment.newInstance(dateKey, date);
                fragmentList.add(fragment);

            } else {
                DetailDayFragment fragment = DetailDayFragment.newInstance(dateKey, date2);
                fragmentList.add(fragment);
            }

        }
        tl_day_select.setTabMode(TabLayout.MODE_SCROLLABLE);
        //创建adapter对象
        adapter = new DayDetailPagerAdapter(getSupportFragmentManager(), fragmentList);

        //viewpager加载adapter
        vp_day_select.setAdapter(adapter);

        //TabLayoutOnPageChangeListener  监听
        vp_day_select.clearOnPageChangeListeners();
        // initData runs again on each month change, so old listeners are cleared first; otherwise
        // each run would add one more tab-sync listener to the pager.
        vp_day_select.addOnPageChangeListener(new
                TabLayout.TabLayoutOnPageChangeListener(tl_day_select));
        // tablayout关联viewpager
        tl_day_select.setOnTabSelectedListener(this);


        // Tabs are labelled 1 to days in the same order as the fragments, so tab i matches page i.
        for (int i = 0; i < days; i++) {
            TabLayout.Tab tab = tl_day_select.newTab();
            tab.setText(i + 1 + "");
            tl_day_select.addTab(tab);

        }

        // Only when today's month is shown does the pager jump to today's page, e.g. day 15 opens
        // index 14; the page listener then selects the matching tab.
        if (thisYear == nowYear && thisMonth == nowMonth) {
            vp_day_select.setCurrentItem(nowDay - 1);
        }


    }

    /**
     * Finds the views and fills the header with today's year and month from split, which initData
     * depends on.
     */
    private void initView() {
        today = GetTimeUtils.getTimeDay();
        split = today.split("-");

        ivHome_detail_day = (ImageView) findViewById(R.id.iv_home_detail_day);
        tvSelect_detail_day = (TextView) findViewById(R.id.tv_select_detail_day);
        tvSelect_detail_day.setText("溜达记录");
        ivMenu_detail_day = (ImageView) findViewById(R.id.iv_menu_detail_day);
        leftSelect = (ImageView) findViewById(R.id.iv_left_select);
        rightSelect = (ImageView) findViewById(R.id.iv_right_select);
        tv_year = (TextView) findViewById(R.id.tv_year);
        tv_year.setText(split[0]);

        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_month.setText(split[1]);
        vp_day_select = (ViewPager) findViewById(R.id.vp_dayDetail);
        tl_day_select = (TabLayout) findViewById(R.id.tl_daySelect);
        btnDay = (Button) findViewById(R.id.btn_record_day);
        btnMonth = (Button) findViewById(R.id.btn_record_month);
        btnShare = (Button) findViewById(R.id.btn_record_share);

    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Moves the pager to the tapped tab's page and saves its index for sharing.
        position = tab.getPosition();
        vp_day_select.setCurrentItem(position);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
