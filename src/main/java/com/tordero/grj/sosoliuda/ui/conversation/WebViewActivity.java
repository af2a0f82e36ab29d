/*
 * Shows a bridged web view for the url given in the launch extras and sets up its header, its
 * sharing and its back navigation from those extras. initUI reads the extras, chooses one of two
 * header layouts, installs the chrome and view clients, and registers named handlers that page
 * script calls. The shared shareInfo object is filled either by the "DaoGouToFriends" handler or
 * by the page's answer to "shareToAndroid" after a load. The share buttons installed by
 * setShareIcon read that object on each click. Back presses step through web history before
 * leaving, and picked images from the picture selector are passed back to the web view as file
 * URIs.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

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
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeHandler;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.bridge.CallBackFunction;
import com.tordero.grj.sosoliuda.ui.bridge.DefaultHandler;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.SignoutUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.imkit.WebUrlInfo;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends SosoBaseActivity {

    @BindView(R.id.webview)
    BridgeWebView mWebview;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.action_bar2)
    RelativeLayout rl_bra;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Holds a string resource id read from the "title" extra; 0, which is also the value when the
     * key is absent, selects the "title_string" text instead.
     */
    private int title;
    /**
     * actionStart writes under URL, TITLE and TYPE, and initUI reads "url", "title_string" and
     * "type", so the keys match. Because actionStart never writes an int "title", such launches
     * always take the title == 0 path.
     */
    private static final String URL = "url";
    private static final String TITLE = "title_string";
    private static final String TYPE = "type";
    private String url;
    /**
     * A value of "Advertising" makes finishView open the login screen when this is the last page
     * left.
     */
    private String type;
    private boolean isShare;
    /**
     * A single instance that is overwritten in place by both share sources, so the share listeners
     * always send the most recently received fields.
     */
    private final WebUrlInfo shareInfo = new WebUrlInfo();

    @Override
    protected void initUI() {
        setContentView(R.layout.webview_layout);
        Bundle bundle = getIntent().getExtras();
        mWebview.setDefaultHandler(new DefaultHandler());
        if (bundle != null){
            title = bundle.getInt("title");
            isShare = bundle.getBoolean("isShare");
            type=bundle.getString("type");
            // Adds the back text view even when title is 0; its text is then replaced a few lines
            // below.
            actionBar.addLeftTextView(title, R.drawable.back);
            // Only the exact value "1" switches to the alternate header. Its close button calls
            // finish directly, so it skips the web history and finishView's login redirect.
            if (bundle.getString("show_close")!=null&&"1".equals(bundle.getString("show_close"))){
                rl_bra.setVisibility(View.VISIBLE);
                actionBar.setVisibility(View.GONE);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }else {
                rl_bra.setVisibility(View.GONE);
                actionBar.setVisibility(View.VISIBLE);
            }

            //分享
            if (isShare) {
                setShareIcon();
            }
            //是否设置标题
            if (title == 0) {
                String title_string = bundle.getString("title_string");
                actionBar.setLeftViewText(title_string);
                tv_title.setText(title_string);
            }

            url = bundle.getString(URL);
            LogUtils.e("url",url);

            mWebview.loadUrl(url);
            // "myObj" is the name that the scripts injected in onReceivedTitle and onPageFinished
            // call.
            mWebview.addJavascriptInterface(new JSObject(), "myObj");
            mWebview.setBridgeWebChromeClient(new MyWebChromeClient());
            mWebview.setBridgeWebViewClient(new MyWebViewClient());

            //H5到app通知页面
            mWebview.registerHandler("turnToAppHomepage", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.e("data","data:"+data);
                    Gson gson=new Gson();
                    H5ResponseBean response=gson.fromJson(data, H5ResponseBean.class);
                    // The user id must be non-empty and parse to a positive number; for example,
                    // "0" opens no profile.
                    if (!TextUtils.isEmpty(response.userId)&&Integer.parseInt(response.userId)>0){
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", response.userId);
                        JumperUtils.JumpTo(WebViewActivity.this, OtherUserInfoActivity.class, bundle);
                    }
                }
            });

        } else {
            //无标题无分享
            actionBar.addLeftImageView(R.drawable.back);
            // Without extras no url is loaded and no clients or page handlers are installed, so
            // the progress bar is simply hidden.
            if (progressBar!=null){
                progressBar.setVisibility(View.GONE);
            }
        }

        // Applies the same rule as onBackPressed: go back in web history while possible, otherwise
        // leave through finishView.
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWebview.canGoBack()) {
                    //返回上一页面
                    mWebview.goBack();
                } else {
                    //退出H5界面
                    finishView();
                }

            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWebview.canGoBack()) {
                    //返回上一页面
                    mWebview.goBack();
                } else {
                    //退出H5界面
                    finishView();
                }

            }
        });


        //点击下载事件
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The download url is handed to whichever app handles a VIEW intent for it, rather
                // than being downloaded here.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        //预览图片显示
        mWebview.registerHandler("getWebImgUrls", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("data","data:"+data);
                //{"img":"img1,img2...","current","img2"}  当前查看的img
                try {
                    // Input such as {"img":"a,b,c","current":"b"} gives the list [a, b, c] and
                    // curPos 1. A current value not in the list gives -1, and a missing key throws
                    // and is caught below.
                    JSONObject jso = new JSONObject(data);
                    String imgs=jso.getString("img");
                    String curImg=jso.getString("current");
                    List<String> imglist= Arrays.asList(imgs.split(","));
                    int curPos=imglist.indexOf(curImg);
                    UserHeadDialog dialog = new UserHeadDialog(WebViewActivity.this,imglist,curPos,0);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        mWebview.registerHandler("DaoGouToFriends", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "DaoGouToFriends"+data);
                try {
                    JSONObject jso = new JSONObject(data);
                    // Expects a nested "data" object with all six keys. If a key is missing, the
                    // fields assigned before it are already overwritten, and type and the share
                    // state stay as they were.
                    JSONObject jo = (JSONObject)jso.get("data");
                    shareInfo.title = jo.getString("title");
                    shareInfo.content = jo.getString("content");
                    shareInfo.logo = jo.getString("logo");
                    shareInfo.url = jo.getString("url");
                    shareInfo.extra = jo.getString("extra");
                    shareInfo.msgType = jo.getString("msgType");
                    // "4" marks share data from this handler; the page-finish callback sets "3".
                    shareInfo.type="4";
                    // An extra of "1" turns sharing on; any other value hides both share buttons.
                    if ("1".equals(shareInfo.extra)){
                        img_share.setVisibility(View.VISIBLE);
                        isShare=true;
                        setShareIcon();
                    }else {
                        img_share.setVisibility(View.GONE);
                        isShare=false;
                        actionBar.setRightImageVisibility(false);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    //设置分享图标显示
    private void setShareIcon() {
        // The right image is added only once, but each call installs a new listener and makes both
        // share buttons visible.
        if (actionBar.getRightImageView() == null) actionBar.addRightImageView(R.drawable.ldq_icon_share);
        actionBar.setRightImageVisibility(true);
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("onClick1",mWebview.getUrl());
                if (shareInfo != null)
                    ShareUtil.shareWebLink(WebViewActivity.this,shareInfo);
                // Applies the given enter and exit animations to the transition that the share
                // call started.
                overridePendingTransition(R.anim.sku_in_anim,R.anim.sku_out_anim);

            }
        });
        img_share.setVisibility(View.VISIBLE);
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e("onClick1",mWebview.getUrl());
                if (shareInfo != null)
                    ShareUtil.shareWebLink(WebViewActivity.this,shareInfo);
                overridePendingTransition(R.anim.sku_in_anim,R.anim.sku_out_anim);

            }
        });
    }

    @Override
    protected void initData() {
        // Lets the web view load file: content, the form of the URIs built in onActivityResult.
        mWebview.getSettings().setAllowFileAccess(true);

    }


    /**
     * 设置标题
     *
     * @param title
     */
    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)){
            // Titles longer than 15 characters are cut. For example, a 20-character title becomes
            // its first 15 characters plus "...", 18 characters in all.
            if (title.length() > 15) {
                title = title.substring(0, 15) + "...";
            }
            // Both views are null-checked because this runs from web view callbacks as well as
            // during setup.
            if(actionBar!=null){
                actionBar.setLeftViewText(title);
            }
            if (tv_title!=null){
                tv_title.setText(title);
            }

        }

    }

    /**
     * 结束界面
     */
    private void finishView() {
        //广告页进入且只剩当前界面时跳转回登录页面
        if ("Advertising".equals(type)&& SignoutUtils.getInstance().size() <= 1) {
            // Opens the login screen first; finish below runs in both cases, so this page always
            // closes.
            JumperUtils.JumpTo(this, LoginActivity.class);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Mirrors the two header back buttons, so hardware back and on-screen back behave alike.
        if (mWebview.canGoBack()) {
            //返回上一页面
            mWebview.goBack();
        } else {
            //退出H5界面
            finishView();
        }

    }


    class JSObject {

        @JavascriptInterface
        public void getData(String txt) {
            LogUtils.e("txt", "txt:" + txt);
        }

    }


    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Checked for null because this callback can arrive during page loads.
            if (progressBar != null) {
                // At 100 the bar is hidden. Any lower value shows it again and updates it, so a
                // later navigation brings the bar back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The script passes the inner HTML of an element on the page to myObj.getData, where
            // it only reaches the log.
            String js = "javascript:window.myObj.getData(document.getElementsByClassName('quan-2he1')[0].getElementsByTagName('span')[0].innerHTML);";
            view.loadUrl(js);
            LogUtils.e("onReceivedTitle", title);
            // Page titles go through setTitle, so its 15-character limit applies here too.
            setTitle(title);
        }
    }


    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            String js = "javascript:window.myObj.getData(document.getElementsByClassName('quan-2he1')[0].getElementsByTagName('span')[0].innerHTML);";
            view.loadUrl(js);
            // onReceivedTitle also sets the title, and whichever callback runs last decides the
            // text shown.
            setTitle(view.getTitle());
            // On pages whose url contains this prefix, sharing is hidden until the page answers
            // "shareToAndroid" with its share data.
            if (view.getUrl().indexOf("http://m.partner.example")!=-1){
                img_share.setVisibility(View.GONE);
                isShare=false;
                // Sends an empty payload; the page's reply arrives asynchronously in onCallBack
                // and must carry all six keys.
                mWebview.callHandler("shareToAndroid", "", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        LogUtils.e("share", data);
                        try {
                            JSONObject jso = new JSONObject(data);

                            shareInfo.title = jso.getString("title");
                            shareInfo.content = jso.getString("content");
                            shareInfo.logo = jso.getString("logo");
                            shareInfo.url =  jso.getString("url");
                            shareInfo.extra =  jso.getString("extra");
                            shareInfo.msgType =  jso.getString("msgType");
                            shareInfo.type="3";
                            if ("1".equals(shareInfo.extra)){
                                isShare=true;
                                setShareIcon();
                            }else {
                                img_share.setVisibility(View.GONE);
                                isShare=false;
                                // The right image exists only if setShareIcon has run before,
                                // hence the null check.
                                if (actionBar.getRightImageView() != null) actionBar.setRightImageVisibility(false);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }});
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("shouldOverrideUrlLoading", url);
            // Returns the default result, so the web view itself loads every navigation; the url
            // is only logged.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Stores the title as text only, so initUI takes the title == 0 path. Without "show_close",
     * the standard action bar header is shown.
     */
    public static void actionStart(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        JumperUtils.JumpTo(context, WebViewActivity.class, bundle);
    }

    /**
     * Same as above but also stores type; passing "Advertising" enables finishView's login
     * redirect.
     */
    public static void actionStart(Context context,String title,String url,String type){
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        bundle.putString(TYPE, type);
        JumperUtils.JumpTo(context, WebViewActivity.class, bundle);
    }

    /**
     * 根据返回值来判读是否从相册或者相机获取图片
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 188: 图片选择器的请求码
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only a successful result from the picture selector's request code is converted;
            // every other result goes to the else branch.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            Uri[] results = new Uri[selectList.size()];
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                // Uses the compressed file when there is one and the original path otherwise.
                String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                // For example, the path /sdcard/a.jpg becomes the URI file:/sdcard/a.jpg.
                Uri localUri  = Uri.parse("file:" + path);
                results[i] = localUri;
            }
            // The URIs keep the selector's order, one for each picked item.
            mWebview.onActivityCallBack(results);

        } else {
            // Cancelled or unrelated results pass null, so the web view gets an answer in every
            // case.
            mWebview.onActivityCallBack(null);
        }
    }


}
