/*
 * Hosts three StatisticsItmeFragment pages in a ViewPager and keeps three tab labels, each with a
 * line image, in step with the visible page. The fragments are told apart by an "index" argument
 * of 1, 2 and 3. initUI sets the layout and the click listeners. initData builds the fragments,
 * the adapter and the page listener, and then selects page 0. Swipes and tab clicks both go
 * through changeSelect, which stores the position in isSelected. onClick reads isSelected to
 * choose which fragment to share from, or to call url() on when the current tab is tapped again.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.adapter.MyPagerAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends SosoBaseActivity implements View.OnClickListener {
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.day_line)
    ImageView dayLine;
    @BindView(R.id.week_tv)
    TextView weekTv;
    @BindView(R.id.week_line)
    ImageView weekLine;
    @BindView(R.id.flag_week)
    RelativeLayout flagWeek;
    @BindView(R.id.month_tv)
    TextView monthTv;
    @BindView(R.id.month_line)
    ImageView monthLine;
    @BindView(R.id.statistics_fragment_viewpager)
    ViewPager statistics_fragment_viewpager;
    /**
     * Pager pages in order: position 0 is imteFragment1, 1 is imteFragment2 and 2 is
     * imteFragment3.
     */
    List<Fragment> list;
    /**
     * Current page position, from 0 to 2. changeSelect keeps it in line with the pager.
     */
    private int isSelected = 0;
    private StatisticsItmeFragment imteFragment2;
    private StatisticsItmeFragment imteFragment3;
    public StatisticsItmeFragment imteFragment1;
    private AlertDialog shareDialog;

    @Override
    protected void initUI() {
        setContentView(R.layout.statistics_fragment_layout);
        dayTv.setOnClickListener(this);
        weekTv.setOnClickListener(this);
        monthTv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        shareIv.setOnClickListener(this);
    }

    @Override
    public void initData() {
        imteFragment1 = new StatisticsItmeFragment();
        Bundle bundle = new Bundle();
        // Each fragment gets its own "index" argument: 1, 2 and 3 for pages 0, 1 and 2.
        bundle.putInt("index", 1);
        imteFragment1.setArguments(bundle);

        imteFragment2 = new StatisticsItmeFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("index", 2);
        imteFragment2.setArguments(bundle2);

        imteFragment3 = new StatisticsItmeFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("index", 3);
        imteFragment3.setArguments(bundle3);


        list = new ArrayList<Fragment>();
        list.add(imteFragment1);
        list.add(imteFragment2);
        list.add(imteFragment3);
        statistics_fragment_viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), list));
        // With three pages, a limit of 3 keeps every page alive while another page is shown.
        statistics_fragment_viewpager.setOffscreenPageLimit(3);
        statistics_fragment_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update isSelected and the tab styling through the same path that tab
                // clicks use.
                changeSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page 0 starts styled as selected, which matches the pager's first item.
        changeSelect(0);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.day_tv:
                // Tapping the day tab while it is already selected calls url() on its fragment
                // instead of switching pages.
                if (isSelected == 0) {
                    imteFragment1.url();
                } else {
                    statistics_fragment_viewpager.setCurrentItem(0);
                    // setCurrentItem fires onPageSelected when the page changes, so changeSelect
                    // runs a second time with the same position and applies the same styling.
                    changeSelect(0);

                }
                break;
            case R.id.share_iv:
                // Returns without sharing when ToastUtils.isFastClick returns true.
                if (ToastUtils.isFastClick()) return;
                // isSelected picks the fragment: 0 shares from imteFragment1, 1 from imteFragment2
                // and 2 from imteFragment3. Any other value shares nothing.
                switch (isSelected) {
                    case 0:
                        imteFragment1.share();
                        break;
                    case 1:
                        imteFragment2.share();
                        break;
                    case 2:
                        imteFragment3.share();
                        break;
                }
                break;
            case R.id.week_tv:
                if (isSelected == 1) {
                    imteFragment2.url();
                } else {
                    statistics_fragment_viewpager.setCurrentItem(1);
                    changeSelect(1);
                }
                break;
            case R.id.month_tv:
                if (isSelected == 2) {
                    imteFragment3.url();
                } else {
                    statistics_fragment_viewpager.setCurrentItem(2);
                    changeSelect(2);
                }
                break;
        }
    }


    /**
     * For example, pos 1 colors weekTv with c33a7ff and shows only weekLine, while the day and
     * month labels get c000000 and their lines are set to GONE. A pos outside 0 to 2 highlights no
     * tab.
     */
    private void changeSelect(int pos) {
        isSelected = pos;
        dayTv.setTextColor(getResources().getColor(pos == 0 ? R.color.c33a7ff : R.color.c000000));
        dayLine.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        weekTv.setTextColor(getResources().getColor(pos == 1 ? R.color.c33a7ff : R.color.c000000));
        weekLine.setVisibility(pos == 1 ? View.VISIBLE : View.GONE);
        monthTv.setTextColor(getResources().getColor(pos == 2 ? R.color.c33a7ff : R.color.c000000));
        monthLine.setVisibility(pos == 2 ? View.VISIBLE : View.GONE);

    }

    @Override
    public String getPageName() {
        return null;
    }
}
