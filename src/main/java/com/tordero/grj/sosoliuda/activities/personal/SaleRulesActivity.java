/*
 * Opens the activity rules web page in a WebView under the shared toolbar, hides the menu icon and
 * sets the title. The page load and toolbar handling are passed to the inherited initWebSetting
 * and toolBarAction.
 */
package com.tordero.grj.sosoliuda.activities.personal;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.activities.BaseActivity;

/**
 * Description: 活动规则
 */
public class SaleRulesActivity extends BaseActivity {
    private ImageView ivHome;
    private TextView tvSelect;
    private ImageView ivMenu;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_rules);

        ivHome = (ImageView) findViewById(R.id.iv_home);
        tvSelect = (TextView) findViewById(R.id.tv_select);
        ivMenu = (ImageView) findViewById(R.id.iv_menu);
        ivMenu.setVisibility(View.INVISIBLE);
        webView = (WebView) findViewById(R.id.wv_rule_activity);
        tvSelect.setText("活动规则");

        toolBarAction(ivHome, ivMenu);

        String httpUrl = "http://site.example/activityrule/toindex";
        // The WebView is handed over only after setContentView, since the view comes from that
        // layout.
        initWebSetting(webView, httpUrl);

    }
}
