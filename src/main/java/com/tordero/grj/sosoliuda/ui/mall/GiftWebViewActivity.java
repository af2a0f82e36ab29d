/*
 * Shows a web page inside a BridgeWebView and links it to native screens. initUI reads the launch
 * extras, picks one of two title bars, registers JavaScript bridge handlers and only then loads
 * the URL, so the handlers exist before the page can call them. Handlers open profiles, gift
 * pages, the city picker or order details, and the activity pushes the login token and a picked
 * address back into the page through callHandler. The page's isCanShare call fills shareInfo,
 * which both share buttons read, and event-bus subscribers reload or close the page.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.H5ResponseBean;
import com.tordero.grj.sosoliuda.model.util.HttpHelp;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeHandler;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.bridge.CallBackFunction;
import com.tordero.grj.sosoliuda.ui.bridge.DefaultHandler;
import com.tordero.grj.sosoliuda.ui.gift.GiftListActivity;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.SetCityActivity;
import com.tordero.grj.sosoliuda.ui.user.order.OrderDetailActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.SignoutUtils;
import com.google.gson.Gson;

import io.rong.imkit.WebUrlInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class GiftWebViewActivity extends SosoBaseActivity {
    /**
     * Bundle keys shared by actionStart and initUI; TITLE is read only when the integer "title"
     * extra is 0, which is its value when absent.
     */
    private static final String TITLE = "title_string";
    private static final String URL = "url";
    private static final String TYPE = "type";
    @BindView(R.id.webview)
    BridgeWebView               mWebview;
    @BindView(R.id.action_bar)
    ActionBar                   actionBar;
    private String              url;
    @BindView(R.id.progress_bar)
    ProgressBar                 progressBar;
    /**
     * String resource id for the title; 0 means the TITLE string extra is used instead.
     */
    private int                 title;
    /**
     * Starts from the isShare extra and is overwritten by each isCanShare bridge call.
     */
    private boolean             isShare;
    @BindView(R.id.action_bar2)
    RelativeLayout rl_bra;
    @BindView(R.id.img_share)
    ImageView                   img_share;//图片
    @BindView(R.id.img_close)
    ImageView                   img_close;
    @BindView(R.id.img_back)
    ImageView                   img_back;
    @BindView(R.id.tv_title)
    TextView                    tv_title;
    @BindView(R.id.tv_libao)
    TextView                    tv_libao;
    private Gson                gson     = new Gson();
    /**
     * Last order id sent by the page through toOrderMsg; empty until that handler runs.
     */
    private String              ORDER_ID = "";
    private String              type;
    /**
     * Filled field by field by the isCanShare handler; both share buttons pass this same object to
     * ShareUtil, so sharing before that call passes an object this class has not filled.
     */
    private final WebUrlInfo shareInfo = new WebUrlInfo();

    @Override
    protected void initUI() {
        setContentView(R.layout.webview_gift);
        // Both optional controls start hidden; the extras below may reveal the gift-list link, and
        // each finished page load decides the close button.
        tv_libao.setVisibility(View.GONE);
        img_close.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        mWebview.setDefaultHandler(new DefaultHandler());
        if (bundle != null) {
            // Only the exact string "1" turns this flag on, here and for show_close; a missing key
            // or any other value keeps the default.
            if (bundle.getString("libao") != null && "1".equals(bundle.getString("libao"))) {
                tv_libao.setVisibility(View.VISIBLE);
            }
            title = bundle.getInt("title");
            isShare = bundle.getBoolean("isShare");
            type = bundle.getString("type");
            actionBar.addLeftTextView(title, R.drawable.back);
            // With show_close "1" the rl_bra bar replaces actionBar, and its close button finishes
            // the activity at once, skipping web history; the bridge handlers below that open a
            // child page always set it.
            if (bundle.getString("show_close") != null && "1".equals(bundle.getString("show_close"))) {
                rl_bra.setVisibility(View.VISIBLE);
                actionBar.setVisibility(View.GONE);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

            }else{
                rl_bra.setVisibility(View.GONE);
                actionBar.setVisibility(View.VISIBLE);
            }
            if (isShare) {
                setShareIcon();
            }
            // Example: actionStart never puts the integer "title", so getInt returns 0 and the
            // TITLE string fills both bars.
            if (title == 0) {
                String title_string = bundle.getString(TITLE);
                actionBar.setLeftViewText(title_string);
                tv_title.setText(title_string);
            }
            url = bundle.getString(URL);
            LogUtils.e("url", url);
            // Exposes JSObject to page scripts as window.myObj; the scripts injected on the title
            // and page-finished events call its getData.
            mWebview.addJavascriptInterface(new JSObject(), "myObj");

            mWebview.setBridgeWebChromeClient(new MyWebChromeClient());
            mWebview.setBridgeWebViewClient(new MyWebViewClient());
            mWebview.registerHandler("turnToAppHomepage", new BridgeHandler() {

                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.e("data", "data:" + data);
                    Gson gson = new Gson();
                    H5ResponseBean pb = gson.fromJson(data, H5ResponseBean.class);
                    // Opens a profile only for a non-empty userId whose integer value is positive,
                    // e.g. "42" opens it while "0" does nothing.
                    if(!TextUtils.isEmpty(pb.userId)&&Integer.parseInt(pb.userId)>0){
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", pb.userId);
                        JumperUtils.JumpTo(GiftWebViewActivity.this, OtherUserInfoActivity.class, bundle);
                    }
                }
            });

        } else {
            // Without extras only a back icon is added and the progress bar is hidden.
            actionBar.addLeftImageView(R.drawable.back);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
        // The actionBar left view, img_back and onBackPressed share one rule: step back through
        // web history first and leave only when none remains.
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebview.canGoBack()) {
                    mWebview.goBack();
                } else {
                    finishView();
                }
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebview.canGoBack()) {
                    mWebview.goBack();
                } else {
                    finishView();
                }
            }
        });
        tv_libao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(GiftWebViewActivity.this, GiftListActivity.class);
            }
        });
        // Downloads do not run in the WebView; the URL is handed to whichever app handles
        // ACTION_VIEW for it.
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // toGiftMsg and toGiftGet both open another instance of this activity on the URL the page
        // sent, with an empty title and the close-button bar; toGiftGet also finishes this one, so
        // back skips past it.
        mWebview.registerHandler("toGiftMsg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "toGiftMsg" + data);
                Bundle bundle = new Bundle();
                bundle.putString("title_string", "");
                bundle.putString("show_close", "1");
                bundle.putString("url", data);
                JumperUtils.JumpTo(GiftWebViewActivity.this, GiftWebViewActivity.class, bundle);
            }
        });
        mWebview.registerHandler("toGiftGet", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "toGiftGet" + data);
                Bundle bundle = new Bundle();
                bundle.putString("title_string", "");
                bundle.putString("show_close", "1");
                bundle.putString("url", data);
                JumperUtils.JumpTo(GiftWebViewActivity.this, GiftWebViewActivity.class, bundle);
                finish();
            }
        });
        mWebview.registerHandler("toAddressMsg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "toAddressMsg" + data);
                // Request code 1 is what onActivityResult matches to send the picked address back
                // to the page.
                JumperUtils.JumpToForResult(GiftWebViewActivity.this, SetCityActivity.class, 1);
            }
        });
        mWebview.registerHandler("toOrderMsg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "toOrderMsg" + data);
                orderBean order = gson.fromJson(data, orderBean.class);
                ORDER_ID = order.id;
                LogUtils.e("chiq", "toOrderMsg" + ORDER_ID);
                // The empty string and "0" both count as no order, so no detail screen opens for
                // them.
                if (!"".equals(ORDER_ID) && !"0".equals(ORDER_ID)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", ORDER_ID);
                    JumperUtils.JumpTo(GiftWebViewActivity.this, OrderDetailActivity.class, bundle);
                }
            }
        });

        mWebview.registerHandler("toToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "toOrderMsg" + data);
                // The token is sent only when the page now shown is on the host of
                // SosoHttp.SHARE_URL over http or https; otherwise the request is dropped without
                // a reply.
                if (!isOwnOrigin(mWebview.getUrl())) {
                    return;
                }
                mWebview.callHandler("setToken", HttpHelp.token, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        LogUtils.e("chiq", "setToken" + data);
                    }
                });
            }
        });
        mWebview.registerHandler("isCanShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "isShare" + data);
                try {
                    // Expects an object under "data" with isShare, title, price, logo and url;
                    // getString throws on a missing key, and after the catch the fields read
                    // before it stay updated while the rest keep their old values.
                    JSONObject jso = new JSONObject(data).getJSONObject("data");
                    isShare = "1".equals(jso.getString("isShare"));
                    shareInfo.title = jso.getString("title");
                    // The page's price is formatted into the share_send_gift_desc string resource
                    // to form the share text.
                    shareInfo.content = getString(R.string.share_send_gift_desc,jso.getString("price"));
                    shareInfo.logo = jso.getString("logo");
                    shareInfo.url = jso.getString("url");
                    shareInfo.extra = jso.getString("isShare");
                    shareInfo.msgType = "[送礼]";
                    shareInfo.type = "5";
                    // A true isShare shows both share buttons through setShareIcon; otherwise both
                    // are hidden, the actionBar one through setRightImageVisibility after its
                    // image is added.
                    if (isShare) {
                        img_share.setVisibility(View.VISIBLE);
                        setShareIcon();
                    } else {
                        actionBar.addRightImageView(R.drawable.ldq_icon_share);
                        img_share.setVisibility(View.GONE);
                        actionBar.setRightImageVisibility(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Loaded last so that every bridge handler above is registered before the page runs.
        mWebview.loadUrl(this.url);
    }
    /**
     * A true value posted under the tag "refresh" reloads the current page; false does nothing.
     */
    @Subscriber(tag = "refresh")
    public void refreshGiftWeb(boolean isfresh){
        if (isfresh){
            mWebview.reload();
        }
    }

    /**
     * Same name as the boolean overload; the event bus tells them apart by tag and parameter type,
     * and only the exact message "groupbuysuccess" reloads.
     */
    @Subscriber(tag = "groupbuysuccess")
    public void refreshGiftWeb(String message){
        if (message.equals("groupbuysuccess")){
            mWebview.reload();
        }
    }
    /**
     * Wires one share action to both the actionBar right icon and img_share, since only one of the
     * two bars is visible; each click passes the current shareInfo and then sets the custom
     * transition animation.
     */
    private void setShareIcon() {
        actionBar.addRightImageView(R.drawable.ldq_icon_share);
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("onClick1", mWebview.getUrl());
                if (shareInfo != null) {
                    ShareUtil.shareWebLink(GiftWebViewActivity.this, shareInfo);
                }
                overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
            }
        });
        img_share.setVisibility(View.VISIBLE);
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("onClick1", mWebview.getUrl());
                if (shareInfo != null) {
                    ShareUtil.shareWebLink(GiftWebViewActivity.this, shareInfo);
                }
                overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
            }
        });
    }

    /**
     * Only an id of -100 posted under the tag "webpay" closes the page; other ids are ignored.
     */
    @Subscriber(tag = "webpay")
    public void close(int id){
        if(id==-100){
            finish();
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the request code 1 used by toAddressMsg; a result with no data or no extras is
        // ignored.
        if (requestCode == 1 && data != null && data.getExtras() != null) {
            String prov = data.getExtras().getString("province");
            String city = data.getExtras().getString("city");
            String area = data.getExtras().getString("area");
            String town = data.getExtras().getString("town");
            int provid = data.getExtras().getInt("provinceid");
            int cityid = data.getExtras().getInt("cityid");
            int areaid = data.getExtras().getInt("areaid");
            int townId = data.getExtras().getInt("townId");
            // Joins the four names with single spaces, turning an empty or missing name into "";
            // e.g. province P and city C alone give "P C  " with two trailing spaces.
            prov = (TextUtils.isEmpty(prov) ? "" : prov) + " " + (TextUtils.isEmpty(city) ? "" : city) + " " + (TextUtils.isEmpty(area) ? "" : area) + " " + (TextUtils.isEmpty(town) ? "" : town);
            LogUtils.e("chiq", " addBean.detail=" + prov);
            AddreeBean addBean = new AddreeBean();
            // Ids missing from the result read as 0 from getInt and are sent as the string "0".
            addBean.provinceid = "" + provid;
            addBean.cityid = "" + cityid;
            addBean.areaid = "" + areaid;
            addBean.townid = "" + townId;
            addBean.detail = prov;
            // The address reaches the page as JSON whose keys are the AddreeBean field names.
            mWebview.callHandler("setAddressMsg", gson.toJson(addBean), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.e("chiq", "setAddressMsg" + data);
                }
            });
        }
    }

    /**
     * Ignores empty titles, so a page without one keeps the current text; a title over 15
     * characters is cut, e.g. 20 characters become the first 15 plus "...", 18 in all.
     */
    private void setTitle(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.length() > 15) {
                str = str.substring(0, 15) + "...";
            }
            actionBar.setLeftViewText(str);
            tv_title.setText(str);
        }

    }

    /**
     * Compares the host case-insensitively with the host of SosoHttp.SHARE_URL and accepts only
     * http or https; an empty URL, a null SHARE_URL host or any other scheme such as file gives
     * false, even when the host matches.
     */
    private boolean isOwnOrigin(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        String host = Uri.parse(SosoHttp.SHARE_URL).getHost();
        String scheme = page.getScheme();
        return host != null && host.equalsIgnoreCase(page.getHost())
                && ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme));
    }

    /**
     * For the "Advertising" type, leaving opens LoginActivity first when SignoutUtils reports a
     * size of at most one; every other case just finishes.
     */
    private void finishView() {
        if ("Advertising".equals(type)) {
            if (SignoutUtils.getInstance().size() <= 1) {
                JumperUtils.JumpTo(this, LoginActivity.class);
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            finishView();
        }
    }

    public static void actionStart(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        JumperUtils.JumpTo(context, GiftWebViewActivity.class, bundle);
    }

    public static void actionStart(Context context, String title, String url, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        bundle.putString(TYPE, type);
        JumperUtils.JumpTo(context, GiftWebViewActivity.class, bundle);
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; any lower value shows it again and sets the level, so a new
            // navigation brings it back.
            if (progressBar != null) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Runs a script that reads the innerHTML of the first span inside the first element of
            // class quan-2he1 and passes it to JSObject.getData, which only logs it; the same
            // script runs again in onPageFinished.
            view.loadUrl("javascript:window.myObj.getData(document.getElementsByClassName('quan-2he1')[0].getElementsByTagName('span')[0].innerHTML);");
            LogUtils.e("onReceivedTitle", title);
            // Keeps the title bars in step with the page's own title, shortened by setTitle.
            setTitle(title);

        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.loadUrl("javascript:window.myObj.getData(document.getElementsByClassName('quan-2he1')[0].getElementsByTagName('span')[0].innerHTML);");
            setTitle(view.getTitle());
            // The close button appears only when there is web history to skip past; without
            // history, back already leaves the activity.
            if (mWebview.canGoBack()) {
                img_close.setVisibility(View.VISIBLE);
            }else{
                img_close.setVisibility(View.GONE);
            }
            // Re-sends the login token after each load of an own-origin page, the same check
            // toToken makes, so pages on other hosts receive nothing.
            if (!isOwnOrigin(url)) {
                return;
            }
            mWebview.callHandler("setToken", HttpHelp.token, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.e("chiq", "setToken" + data);
                }
            });

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("shouldOverrideUrlLoading",url);
            // Only logs, then defers to the WebViewClient default.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    class JSObject {
        @JavascriptInterface
        public void getData(String txt) {
            LogUtils.e("txt", "txt:" + txt);
        }
    }

    /**
     * Turned by Gson into the JSON sent to the page through setAddressMsg; every field is a
     * string, the ids included.
     */
    class AddreeBean {
        public String provinceid;
        public String cityid;
        public String areaid;
        public String townid;
        public String detail;
    }

    /**
     * Target for Gson parsing of toOrderMsg data; only the id key is read.
     */
    class orderBean {
        public String id;
    }

}
