/*
 * Base activity for the topic screens: it reports a storage-helper cache directory, names each
 * page by its class and finishes when a "title_goBack" event arrives. Fragments are tracked in a
 * tag map. addFragment adds each tag once to fragment_layout, and showFragment hides every tracked
 * fragment before showing one. The map is cleared and set to null in onDestroy.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.BaseActivity;
import com.tordero.grj.sosoliuda.utils.StorageUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public abstract class SosoBaseActivity2 extends BaseActivity {

    /**
     * Maps tag to fragment; this map is the only record of what addFragment has added.
     */
    private Map<String, Fragment> fragments = new HashMap<>();

    @Override
    public File getCacheDir() {
        return StorageUtil.getCacheDir();
    }

    @Override
    protected void onDestroy() {
        fragments.clear();
        fragments = null;
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int fragmentRoot() {
        return R.id.fragment_layout;
    }

    @Subscriber(tag = "title_goBack")
    public void logBackIn(String str) {
        finish();
    }

    /**
     * 添加fragment（同一tag只添加一次）
     *
     * @param fragment 需要加载的Fragment
     */
    public void addFragment(String tag, Fragment fragment) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A repeated tag keeps the first fragment and commits an empty transaction.
        if (!fragments.containsKey(tag)) {
            fragments.put(tag, fragment);
            ft.add(R.id.fragment_layout, fragment);
        }
        // Allowing state loss means a commit after the state is saved does not throw, but the
        // change may be lost on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * 切换fragment
     */
    public void showFragment(String tag) {
        // Hiding runs in its own transaction, committed before the show transaction.
        hideFragments();
        Fragment fragment = fragments.get(tag);
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有的fragment
     */
    public void hideFragments() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments.values()) {
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }
}
