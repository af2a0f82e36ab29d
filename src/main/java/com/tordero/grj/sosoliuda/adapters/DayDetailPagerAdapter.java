package com.tordero.grj.sosoliuda.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page per day of the month shown. A new adapter with new fragments is set on each month
 * change, so the pages are not kept by position.
 */
public class DayDetailPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;

    public DayDetailPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
