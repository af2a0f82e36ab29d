/*
 * Shows the invite web page for the saved account under a title bar with the home button and a
 * hidden menu; the account read from preferences is appended directly to Constants.URL_INVITE.
 */
package com.tordero.grj.sosoliuda.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.Constants;
import com.tordero.grj.sosoliuda.R;

/**
 * 邀请好友页面：按账号打开邀请的网页
 */
public class FriendInviteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_invite);
        ImageView ivHome = (ImageView) findViewById(R.id.iv_home);
        TextView tvSelect = (TextView) findViewById(R.id.tv_select);
        ImageView ivMenu = (ImageView) findViewById(R.id.iv_menu);
        // INVISIBLE rather than GONE, so the bar keeps the icon's space while nothing there can be
        // tapped.
        ivMenu.setVisibility(View.INVISIBLE);
        tvSelect.setText("邀请好友");
        toolBarAction(ivHome, ivMenu);

        // Works only after super.onCreate, which opens preferences; an account never saved gives
        // "", and the page then opens at the bare invite URL.
        String account = preferences.getString(Constants.PARAM_ACCOUNT, "");
        initWebSetting((WebView) findViewById(R.id.wv_invite), Constants.URL_INVITE + account);
    }
}
