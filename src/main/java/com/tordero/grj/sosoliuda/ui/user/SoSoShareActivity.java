/*
 * Hosts the chat-friend sharing fragment inside fl_share_fragment, adding it the first time
 * initData runs and showing the existing instance otherwise.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;

public class SoSoShareActivity extends SosoBaseActivity{

    @BindView(R.id.fl_share_fragment)
    FrameLayout flShareFragment;
    private ShareChatFriendFragment shareFriendFragment;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_soso_chat_share);
    }

    @Override
    protected void initData() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragments(transaction);
        // On a first call the field is null, so the fragment is added under the tag from its
        // getPageName.
        if (shareFriendFragment == null) {
            shareFriendFragment = new ShareChatFriendFragment();
            transaction.add(R.id.fl_share_fragment, shareFriendFragment,shareFriendFragment.getPageName());
        } else {
            transaction.show(shareFriendFragment);
        }
        // commitAllowingStateLoss does not throw if the activity's state was already saved, at the
        // cost of the change possibly being lost on restore.
        transaction.commitAllowingStateLoss();
    }


    private void hideFragments(FragmentTransaction ft) {
        if (shareFriendFragment != null) {
            ft.hide(shareFriendFragment);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
