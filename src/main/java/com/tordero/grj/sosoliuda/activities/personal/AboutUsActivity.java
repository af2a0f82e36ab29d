/*
 * Shows a fixed web page in a WebView under the shared toolbar, with the right-hand menu icon
 * hidden and the title set to the about-us label. Loading the page and the toolbar buttons are
 * handled by the inherited initWebSetting and toolBarAction.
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
 * Description: 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    private WebView wv_about_us;

    private ImageView ivHome;
    private TextView tvSelect;
    private ImageView ivMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        wv_about_us = (WebView) findViewById(R.id.wv_about_us);
        ivHome = (ImageView) findViewById(R.id.iv_home);
        tvSelect = (TextView) findViewById(R.id.tv_select);
        ivMenu = (ImageView) findViewById(R.id.iv_menu);
        // INVISIBLE rather than GONE keeps the icon's space, so the toolbar layout does not shift.
        ivMenu.setVisibility(View.INVISIBLE);
        tvSelect.setText("关于我们");
        toolBarAction(ivHome, ivMenu);

        String httpUrl = "http://site.example/aboutus/toindex";
        initWebSetting(wv_about_us, httpUrl);
    }

}
