/*
 * A two-tab screen that shows a friend fragment or a circle fragment in the same container. The
 * tab field holds the selection: 0 is friend, 1 is circle. A click sets tab, then changeState
 * recolours the labels and indicators, and initData swaps the fragment. Each fragment is created
 * on first use and after that only hidden or shown, so its state survives tab switches. onDestroy
 * clears the static image path list.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class SoSoShareActivity2 extends SosoBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.iv_friend)
    ImageView ivFriend;
    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    @BindView(R.id.fl_share_fragment)
    FrameLayout flShareFragment;
    /**
     * Both are null until their tab is first selected; once created, they are reused rather than
     * replaced.
     */
    private ShareFriendFragment shareFriendFragment;
    private ShareCircleFragment shareCircleFragment;
    //当前选中的标签:0好友,1圈子
    private int tab = 0;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_soso_share);
        // The left action bar item acts as a back button that finishes the activity.
        actionBar.addLeftTextView(R.string.friend_title, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding every existing fragment in the same transaction that adds or shows the chosen one
        // leaves exactly one visible. For example, with friend shown, a tap on circle hides friend
        // and adds a new circle fragment; a later tap on friend hides circle and shows the old
        // friend instance.
        hideFragments(transaction);
        switch (tab) {
            //默认直接显示的fragment
            case 0:
                if (shareFriendFragment == null) {
                    shareFriendFragment = new ShareFriendFragment();
                    // The page name is used as the fragment tag.
                    transaction.add(R.id.fl_share_fragment, shareFriendFragment, shareFriendFragment.getPageName());
                } else {
                    transaction.show(shareFriendFragment);
                }
                break;
            case 1:
                if (shareCircleFragment == null) {
                    shareCircleFragment = new ShareCircleFragment();
                    transaction.add(R.id.fl_share_fragment, shareCircleFragment, shareCircleFragment.getPageName());
                } else {
                    transaction.show(shareCircleFragment);
                }
                break;
        }
        // This still commits after the activity's state has been saved, but the change may then be
        // lost on state restore.
        transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.tv_friend, R.id.tv_circle})
    public void onClick(View view) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        //调用beginTransaction()方法开启一个事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (view.getId()) {
            case R.id.tv_friend:
                // tab must be set before changeState and initData, because both read it.
                tab = 0;
                changeState();
                initData();
                break;
            case R.id.tv_circle:
                tab = 1;
                changeState();
                initData();
                break;
        }
    }

    /**
     * The selected side gets the c33a6ff colour and a visible indicator, and the other side gets
     * c363636. INVISIBLE hides the other indicator while keeping its layout space.
     */
    private void changeState() {
        switch (tab) {
            case 0:
                tvFriend.setTextColor(getResources().getColor(R.color.c33a6ff));
                tvCircle.setTextColor(getResources().getColor(R.color.c363636));
                ivFriend.setVisibility(View.VISIBLE);
                ivCircle.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvFriend.setTextColor(getResources().getColor(R.color.c363636));
                tvCircle.setTextColor(getResources().getColor(R.color.c33a6ff));
                ivFriend.setVisibility(View.INVISIBLE);
                ivCircle.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 隐藏所有fragment
     */
    private void hideFragments(FragmentTransaction ft) {
        if (shareFriendFragment != null) {
            ft.hide(shareFriendFragment);
        }
        if (shareCircleFragment != null) {
            ft.hide(shareCircleFragment);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static list of shared image paths that the share entry points, such as
        // SplashActivity, fill.
        SosoliudaApp.imageUris = null;
        super.onDestroy();
    }
}
