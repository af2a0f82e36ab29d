/*
 * Shows the exchange web page for the saved account under a title bar that keeps the home button
 * and hides the menu; the account read from preferences is appended straight to
 * Constants.URL_EXCHANGE.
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
 * 兑换页面：按账号打开兑换的网页
 */
public class ExchangeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        ImageView ivHome = (ImageView) findViewById(R.id.iv_home);
        TextView tvSelect = (TextView) findViewById(R.id.tv_select);
        ImageView ivMenu = (ImageView) findViewById(R.id.iv_menu);
        // INVISIBLE hides the menu icon but keeps its place in the bar, unlike GONE; toolBarAction
        // still wires it, though it cannot be tapped while hidden.
        ivMenu.setVisibility(View.INVISIBLE);
        tvSelect.setText("兑换");
        toolBarAction(ivHome, ivMenu);

        // Read after super.onCreate has opened preferences; with no saved account the default is
        // empty, so the bare exchange URL is loaded.
        String account = preferences.getString(Constants.PARAM_ACCOUNT, "");
        initWebSetting((WebView) findViewById(R.id.wv_exchange), Constants.URL_EXCHANGE + account);
    }
}
