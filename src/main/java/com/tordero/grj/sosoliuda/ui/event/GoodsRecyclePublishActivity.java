/*
 * Hosts a bridge web page for publishing a recycled goods item, or for editing one when the intent
 * carries "goodsid". initUI sets the layout and finds the BridgeWebView. initData builds the page
 * URL and registers the page's handlers, so it relies on initUI having run first. Detail editing
 * goes out to RecDetailEditActivity with request code 1000, and the edited html comes back through
 * onActivityResult to the page's "goodsPublishSetDetail" handler.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.content.Intent;
import android.os.Bundle;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeHandler;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.bridge.CallBackFunction;
import com.tordero.grj.sosoliuda.ui.bridge.DefaultHandler;
import com.tordero.grj.sosoliuda.utils.JumperUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：发布（或按"goodsid"修改）回收商品的网页。网页调"goodsPublishEditDetail"编辑详情，
 * 发布成功后调"goodsPublishSuccess"打开商品详情。
 */
public class GoodsRecyclePublishActivity extends SosoBaseActivity {

    BridgeWebView webView;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_recycle_publish);
        webView = (BridgeWebView) findViewById(R.id.webView);
    }

    @Override
    protected void initData() {
        // An empty goodsid in the URL means a new item.
        String goodsId = "";
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("goodsid") != null) {
            goodsId = getIntent().getExtras().getString("goodsid");
        }
        webView.setDefaultHandler(new DefaultHandler());
        // The URL carries the saved user token, the goods id and the app version name.
        webView.loadUrl(SosoHttp.SHARE_URL + "GoodsRecycle/Issue?token=" + SosoliudaApp.getACache().getAsString("user_token")
                + "&goodsid=" + goodsId + "&androidVersion=" + GoodsRecycleListActivity.getAppVersionName(this));
        webView.registerHandler("goodsPublishBackAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's back action closes this screen without a reply.
                finish();
            }
        });
        webView.registerHandler("goodsPublishEditDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent(GoodsRecyclePublishActivity.this, RecDetailEditActivity.class);
                // The page's html goes to the editor, with "isdiv" set to true.
                intent.putExtra("html", data);
                intent.putExtra("isdiv", true);
                startActivityForResult(intent, 1000);
            }
        });
        webView.registerHandler("goodsPublishSuccess", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    Bundle bundle = new Bundle();
                    // Expects data to be a JSON object with an "id" string, e.g. {"id":"42"};
                    // otherwise the exception is printed and the page stays open.
                    bundle.putString("goodsId", new JSONObject(data).getString("id"));
                    JumperUtils.JumpTo(GoodsRecyclePublishActivity.this, GoodsRecycleDetailActivity.class, bundle);
                    // Finished after the jump, so going back from the detail page skips the
                    // publish page.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 详情编辑完成，把html交回网页
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            // No callback is passed, so no callbackId is sent and the page's reply goes nowhere.
            webView.callHandler("goodsPublishSetDetail", data.getStringExtra("html"), null);
        }
    }
}
