/*
 * Shared base activity that keeps fragments in a string-keyed map and shows one at a time inside
 * R.id.fragment_layout. addFragment must run for a key before showFragment can find it, and
 * showFragment hides every stored fragment in its own transaction before showing the chosen one.
 * It also points the cache directory to StorageUtil, finishes on a title_goBack event and hides
 * the soft keyboard on touches that EditTextUtil flags.
 */
package com.tordero.grj.sosoliuda.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.StorageUtil;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * description 共用的activity
 */

public abstract class SosoBaseActivity extends BaseActivity {
    /**
     * Holds everything added through addFragment; it is set to null in onDestroy, so the fragment
     * methods must not run after that.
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
        return getClass().getSimpleName();
    }

    @Override
    public int fragmentRoot() {
        return R.id.fragment_layout;
    }

    @Subscriber(tag = "title_goBack")
    public void logBackIn(String name) {
        finish();
    }

    // 添加fragment
    public void addFragment(String key, Fragment fragment) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // A repeated key keeps the first fragment and ignores the new one, though an empty
        // transaction is still committed.
        if (!fragments.containsKey(key)) {
            fragments.put(key, fragment);
            ft.add(R.id.fragment_layout, fragment);
        }
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the risk that the change is lost on restore.
        ft.commitAllowingStateLoss();

    }

    public void showFragment(String key) {
        hideFragments();
        Fragment fragment = fragments.get(key);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.show(fragment);
        ft.commitAllowingStateLoss();

    }

    public void hideFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Collection<Fragment> fragmentList = fragments.values();
        for (Fragment fragment : fragmentList) {
            if (null != fragment)
                ft.hide(fragment);
        }

        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down checks the focused view; every event is still passed on to the normal
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
