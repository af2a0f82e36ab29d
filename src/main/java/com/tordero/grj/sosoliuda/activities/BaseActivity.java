/*
 * Subclasses get a private preferences handle opened in onCreate and helpers that wire title-bar
 * buttons. Back finishes the screen and home returns to MainActivity. The settings button and the
 * popup menu both open PersonSettingActivity with a menu number: popup item ids are the indexes of
 * MENU_TITLES, so the title at index i sends number i, and the settings button sends 2, the index
 * of "个人中心". Subclasses must call super.onCreate before touching preferences or editor, since both
 * stay null until then.
 */
package com.tordero.grj.sosoliuda.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.Constants;
import com.tordero.grj.sosoliuda.activities.personal.PersonSettingActivity;
import com.lidroid.xutils.HttpUtils;

/**
 * Parent of the older version's screens: the shared preferences "data_stored", the login flag,
 * the title bar's home and menu buttons, the digit font, the web pages and the HTTP settings.
 */
public class BaseActivity extends AppCompatActivity {
    /* 菜单各项的标题，序号即个人页面的 menu_number */
    private static final String[] MENU_TITLES = {"钱脚忙", "我的订单", "个人中心"};

    /**
     * Assigned in onCreate only, so it is null in field initialisers or in any code that runs
     * before super.onCreate.
     */
    protected SharedPreferences preferences;
    /**
     * One editor is made per screen in onCreate and kept for the screen's life; edits made through
     * it are only stored once a subclass calls commit or apply on it.
     */
    protected SharedPreferences.Editor editor;
    /* false没有登录，true已经登录 */
    protected boolean FLAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MODE_PRIVATE keeps the preferences file readable by this app alone; every screen built
        // on this class opens the same file by name.
        preferences = getSharedPreferences(Constants.DATA_STORE, MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Called on each new HttpUtils before its request. The replacement's client already has its
     * time-outs, so there is nothing more to set.
     */
    public static void initHttpUtils(HttpUtils httpUtils) {
    }

    /**
     * JavaScript is switched on and a plain WebViewClient set before loading, so pages the site
     * opens load inside this WebView instead of handing off to an outside browser.
     */
    public static void initWebSetting(WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    protected void setType(TextView textView) {
        // The font is created from the asset on each call, so a screen styling several views reads
        // the asset once per view.
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "HelveticaNeueLTCom-LtCn.ttf"));
    }

    /**
     * The only effect is finish(), so the previous screen in the task comes back as it was.
     */
    protected void btnBack(ImageView ivBack) {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /* 打开个人设置 */
    protected void btnSettings(ImageView ivSettings) {
        ivSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Number 2 is the index of "个人中心" in MENU_TITLES, so the settings icon opens the
                // same page as the popup's last entry.
                openPersonSetting(2);
            }
        });
    }

    /* 标题栏：左边回到主页，右边弹出菜单 */
    protected void toolBarAction(ImageView ivHome, final ImageView ivMenu) {
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseActivity.this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings back the running MainActivity and closes the
                // screens above it, instead of stacking a second main screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each click and anchored to the menu icon, so its items
                // are added afresh every time.
                PopupMenu popupMenu = new PopupMenu(BaseActivity.this, ivMenu);
                for (int i = 0; i < MENU_TITLES.length; i++) {
                    // Each title gets its index as both item id and order, e.g. "我的订单" gets id 1
                    // and sits second; the click listener hands that id on as the menu number.
                    popupMenu.getMenu().add(0, i, i, MENU_TITLES[i]);
                }
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        openPersonSetting(item.getItemId());
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    /**
     * The number goes out in the Constants.MENU_NUM extra: 0 to 2 from the popup, 2 from the
     * settings button.
     */
    private void openPersonSetting(int menuNumber) {
        Intent intent = new Intent(this, PersonSettingActivity.class);
        intent.putExtra(Constants.MENU_NUM, menuNumber);
        startActivity(intent);
    }
}
