/*
 * Shows a year's step records as twelve DetailMonthFragment pages in a ViewPager, one per month.
 * The selected year and month live only as text in tvChartYear and tvChartMonth. initView must run
 * before initData, because initData parses those two labels, which start at the current year and
 * month. The arrow buttons step the month and rebuild all twelve pages only when the year changes;
 * swiping writes the month back through onPageSelected. The share button forwards the shown year
 * and a zero-padded month to DetailShareActivity.
 */
package com.tordero.grj.sosoliuda.activities.sportdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.activities.BaseActivity;
import com.tordero.grj.sosoliuda.adapters.MonthDetailPagerAdapter;
import com.tordero.grj.sosoliuda.fragments.DetailMonthFragment;
import com.tordero.grj.sosoliuda.utils.GetTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailMonthActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	private ImageView ivHome_detail_month;
	private TextView tvSelect_detail_month;
	private ImageView ivMenu_detail_month;
	private ImageView rightChart;
	private ImageView leftChart;
	private TextView tvChartYear;
	private TextView tvChartMonth;
	private ViewPager vp_chart_month;
	private Button btn_chart_month;
	private Button btn_chart_day;
	private Button btn_chart_share;
	/**
	 * One fragment per month of the year shown in tvChartYear, with index 0 for January; initData
	 * replaces the list on every call.
	 */
	private List<Fragment>fragmentList;
	private MonthDetailPagerAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_month);
		initView();
		initData();
		btnBack(ivHome_detail_month);
		btnSettings(ivMenu_detail_month);
		btn_chart_month.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing and relaunching this activity resets both labels to the current year
				// and month, since initView reads them from GetTimeUtils.
				finish();//本身
				startActivity(new Intent(DetailMonthActivity.this,DetailMonthActivity.class));//月趋势
			}
		});
		leftChart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String strYear = tvChartYear.getText().toString();
				int curYear=Integer.valueOf(strYear);
				String strMonth = tvChartMonth.getText().toString();
				int curMonth=Integer.valueOf(strMonth);
				// January wraps to December of the previous year. Because the year changed,
				// initData must rebuild the pages for the new year before index 11 is selected.
				if(curMonth==1){
					int useYear=curYear-1;
					int useMonth=12;
					tvChartYear.setText(""+useYear);
					tvChartMonth.setText(""+useMonth);
					initData();
					vp_chart_month.setCurrentItem(11);
				}else{
					// Within the same year the existing pages are reused and the page index is
					// month minus one, so moving from 5 to 4 selects index 3. Selecting the page
					// also fires onPageSelected, which writes the same month again.
					int useMonth=curMonth-1;
					tvChartYear.setText(""+curYear);
					tvChartMonth.setText(""+useMonth);
					vp_chart_month.setCurrentItem(useMonth-1);
				}
			}
		});
		rightChart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {//点击之后的显示内容
				String strYear = tvChartYear.getText().toString();
				String strMonth = tvChartMonth.getText().toString();
				int curYear = Integer.valueOf(strYear);
				int curMonth = Integer.valueOf(strMonth);
				// December wraps to January of the next year, mirroring the left arrow; the pages
				// are rebuilt and index 0 is selected.
				if (curMonth == 12) {
					int useYear = curYear + 1;
					Log.d("==年娜娜娜娜娜娜==",""+useYear);
					int useMonth = 1;
					tvChartYear.setText("" + useYear);
					tvChartMonth.setText("" + useMonth);
					initData();
					vp_chart_month.setCurrentItem(0);
				} else {
					int useMonth = curMonth + 1;
					tvChartYear.setText("" + curYear);
					tvChartMonth.setText("" + useMonth);
					vp_chart_month.setCurrentItem(useMonth-1);
				}

			}
		});
		btn_chart_day.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		btn_chart_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DetailMonthActivity.this, DetailShareActivity.class);
				String strYear = tvChartYear.getText().toString();
				String strMonth = tvChartMonth.getText().toString();
				int nowMonth = Integer.valueOf(strMonth);
				// Single-digit months are padded, so 3 becomes "03" while 10 to 12 pass through
				// unchanged.
				if(nowMonth<10){
					strMonth = "0"+nowMonth;
				}
				intent.putExtra("tagShare", "monthShare");//加一个月分享的标识
				intent.putExtra("month2ShareYear", strYear);
				intent.putExtra("month2ShareMonth", strMonth);
				
				startActivity(intent);

			}
		});

	}

	private void initData() {
		String strYear = tvChartYear.getText().toString();
		String strMonth = tvChartMonth.getText().toString();
		int curYear = Integer.valueOf(strYear);
		int curMonth = Integer.valueOf(strMonth);
		fragmentList = new ArrayList<Fragment>();//当年每个月一个DetailMonthFragment
		// i runs from 0 to 11. i<9 covers months 1 to 9, which need a leading zero, so i=2 yields
		// "<year>-03" and i=10 yields "<year>-11".
		for(int i=0;i<12;i++){
			String monthData;
			if(i<9){
				monthData = curYear+"-0"+(i+1);
			}else{
				monthData = curYear+"-"+(i+1);
			}
			DetailMonthFragment fragment = DetailMonthFragment.newInstance(monthData);
			Log.d("==上传的monthData==",monthData+"hhh");
			fragmentList.add(fragment);
		}
		adapter = new MonthDetailPagerAdapter(getSupportFragmentManager(), fragmentList);
		vp_chart_month.setAdapter(adapter);
		String year = GetTimeUtils.getYear();//当年
		int intYear = Integer.valueOf(year);
		// The month label is applied only when the shown year is the current one. For other years
		// the arrow handlers select the page themselves right after calling initData.
		if(curYear==intYear){
			vp_chart_month.setCurrentItem(curMonth-1);
		}
		vp_chart_month.addOnPageChangeListener(this);
	}

	private void initView() {
		ivHome_detail_month = (ImageView) findViewById(R.id.iv_home_detail_month);
		tvSelect_detail_month = (TextView) findViewById(R.id.tv_select_detail_month);
		tvSelect_detail_month.setText("溜达记录");
		ivMenu_detail_month = (ImageView) findViewById(R.id.iv_menu_detail_month);
		leftChart = (ImageView) findViewById(R.id.iv_left_chart);
		rightChart = (ImageView) findViewById(R.id.iv_right_chart);
		tvChartYear = (TextView) findViewById(R.id.tv_year_chart);
		String year = GetTimeUtils.getYear();
		tvChartYear.setText(year);
		tvChartMonth = (TextView) findViewById(R.id.tv_month_chart);
		String month = GetTimeUtils.getMonth();
		tvChartMonth.setText(month);
		vp_chart_month = (ViewPager) findViewById(R.id.vp_monthDetail);
		btn_chart_day = (Button) findViewById(R.id.btn_chart_day);
		btn_chart_month = (Button) findViewById(R.id.btn_chart_month);
		btn_chart_share = (Button) findViewById(R.id.btn_chart_share);

	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Converts the zero-based page index back to a month number, so page 0 shows "1"; the year
		// label is left unchanged.
		tvChartMonth.setText(""+(position+1));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Both listed states just break, so no scroll state changes anything.
		switch (state) {
		case ViewPager.SCROLL_STATE_DRAGGING:// 启动

			break;

		case ViewPager.SCROLL_STATE_SETTLING:// 沉淀

		default:
			break;
		}
	}
}
