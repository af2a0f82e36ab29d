/*
 * Shows the store page inside a bridged WebView with a loading overlay and pull-to-refresh, and
 * turns calls from the page into activity launches. initViews builds the page address from
 * SosoHttp.SHARE_URL and the current HttpHelp.token, loads it, and wires the refresh gesture and a
 * page client that move the overlay between progress and content. initData registers the named
 * handlers the page can call, each parsing its JSON payload with the shared Gson. Video on the
 * page is told to stop through the bridge whenever the fragment pauses or an h5closevideo event
 * carries -1.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.H5ResponseBean;
import com.tordero.grj.sosoliuda.model.bean.H5ToAppListBean;
import com.tordero.grj.sosoliuda.model.bean.ToHelpYouFindBean;
import com.tordero.grj.sosoliuda.model.util.HttpHelp;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.base.SosoFragment;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeHandler;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.bridge.CallBackFunction;
import com.tordero.grj.sosoliuda.ui.bridge.DefaultHandler;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.VpSwipeRefreshLayout;
import com.google.gson.Gson;

import org.simple.eventbus.Subscriber;

public class GoodFragment1 extends SosoFragment {
    /**
     * Filled by GoodFragment1$$ViewBinder and nulled again by that binder's unbinder, so these
     * views are only usable between bind and unbind.
     */
    @BindView(R.id.bridge_webview)
    BridgeWebView bridge_webview;
    @BindView(R.id.loading_fv)
    LoadingFrameView loading_fv;
    @BindView(R.id.refresh_view)
    VpSwipeRefreshLayout refresh_view;
    /**
     * Built once in initViews; a pull-to-refresh reloads the current page rather than rebuilding
     * this string, so a later token change does not reach the page that way.
     */
    String URl;
    /**
     * One Gson instance shared by every bridge handler to parse its payload.
     */
    Gson gson = new Gson();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_good1;
    }

    @Override
    protected void initViews() {
        // Progress shows from the start; onPageFinished switches the overlay to the content.
        loading_fv.setProgressShown(true);
        // The token is appended as it is after session=, so the address is SHARE_URL followed by
        // Store/Index?session= and the token text.
        URl = SosoHttp.SHARE_URL + "Store/Index?session=" + HttpHelp.token;
        bridge_webview.setDefaultHandler(new DefaultHandler());
        bridge_webview.loadUrl(URl);
        bridge_webview.setHorizontalScrollBarEnabled(false);//禁止水平滚动条
        bridge_webview.setVerticalScrollBarEnabled(false); //禁止垂直滚动条
        try {
            // Build.VERSION.SDK is the API level as a string; when it is at least HONEYCOMB (11),
            // hardware acceleration is set on the whole host activity window, not just this
            // fragment, and a parse failure lands in the catch and leaves the window unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }

        // Pulling down reloads whatever page is current, and the spinner it starts is stopped in
        // onPageFinished.
        refresh_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                bridge_webview.reload();
            }
        });
        bridge_webview
                .setBridgeWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // the query carries the session token, so it is left out of the log
                        int query = url == null ? -1 : url.indexOf('?');
                        // For example, a url without '?' gives -1 and is logged whole, while
                        // a/b?x=1 is logged as a/b; a null url also gives -1.
                        LogUtils.e("onPageStarted", "onPageStarted" + (query < 0 ? url : url.substring(0, query)));
                        loading_fv.setProgressShown(true);
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        // Only the default handling runs, so an error changes neither the overlay
                        // nor the refresh spinner here.
                        super.onReceivedError(view, request, error);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Ends the spinner started by a pull, then swaps the overlay from progress
                        // to the page content.
                        refresh_view.setRefreshing(false);
                        loading_fv.setContainerShown(true, 200);
                    }
                });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing, for instance when one of the activities launched below covers this one, asks
        // the page to stop video so it does not keep playing unseen.
        h5closevideo();
    }

    /**
     * Receives eventbus events posted with tag h5closevideo; only type -1 stops the video, and any
     * other value is ignored.
     */
    @Subscriber(tag = "h5closevideo")
    public void exit(int type) {
        if (type == -1) {
            h5closevideo();
        }
    }

    private void h5closevideo() {
        // The check skips the bridge call when the view is not bound, such as an event arriving
        // after the unbinder has nulled the field.
        if (null != bridge_webview) {
            LogUtils.e("chiq", "h5closevideo");
            // Sends an empty payload to the page's h5closevideo handler; the reply is ignored.
            bridge_webview.callHandler("h5closevideo", "", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }

    }

    @Override
    protected void initData() {
        //去切换到您感兴趣的商品列表
        bridge_webview.registerHandler("turnToMallList", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "turnToMallList" + data);
                // The item title becomes the search keyword, and the whole bean is passed along so
                // the list screen can read its other fields.
                H5ToAppListBean Bean = gson.fromJson(data, H5ToAppListBean.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("searchKeyWord", Bean.getItemtitle());
                bundle2.putSerializable("mH5ToAppListBean", Bean);
                JumperUtils.JumpTo(getActivity(), MallSearchReasultActivity1.class, bundle2);
            }
        });

        //跳到商品详情
        bridge_webview.registerHandler("turnToGoodDetail", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "turnToGoodDetail" + data);
                H5ResponseBean mH5ResponseBean = gson.fromJson(data, H5ResponseBean.class);
                // A missing goodsId or the id "0" opens nothing; for example, goodsId "125" opens
                // GoodDetailActivity1 with good_id "125".
                if (mH5ResponseBean.goodsId != null && !TextUtils.equals(mH5ResponseBean.goodsId, "0")) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("good_id", mH5ResponseBean.goodsId);
                    JumperUtils.JumpTo(getActivity(), GoodDetailActivity1.class, bundle2);
                }
            }
        });
        //跳转到帮您找
        bridge_webview.registerHandler("turnToHelpYouFind", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "turnToHelpYouFind" + data);
                ToHelpYouFindBean mH5ResponseBean = gson.fromJson(data, ToHelpYouFindBean.class);
                // Only a non-empty url opens the web screen; otherwise the call is dropped
                // silently.
                if (mH5ResponseBean.getUrl() != null && mH5ResponseBean.getUrl().length() >= 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title_string", mH5ResponseBean.getTitle());
                    bundle.putString("show_close", "1");
                    String url = mH5ResponseBean.getUrl();
                    // x/page becomes x/page?isnew=1 while x/page?a=1 becomes x/page?a=1&isnew=1,
                    // so the flag is added without breaking an existing query.
                    bundle.putString("url", url + ((url.indexOf("?") > -1) ? "&isnew=1" : "?isnew=1"));
                    // isShare is put only when share equals 1; for any other value the key is
                    // absent from the bundle.
                    if (mH5ResponseBean.getShare() == 1) {
                        bundle.putBoolean("isShare", true);
                    }
                    JumperUtils.JumpTo(getActivity(), GoodWebViewActivity.class, bundle);
                }
            }
        });
        //跳转搜索
        bridge_webview.registerHandler("turnToSearch", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "turnToSearch" + data);
                // A payload without itemstate leaves the int field at 0, which is then passed as
                // item_state.
                H5Bean mH5Bean = gson.fromJson(data, H5Bean.class);
                Bundle bundle = new Bundle();
                bundle.putInt("item_state", mH5Bean.itemstate);
                JumperUtils.JumpTo(getActivity(), MallSearchActivity.class, bundle);
            }
        });
        //跳转到购物车
        bridge_webview.registerHandler("toShoppingCart", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "toShoppingCart" + data);
                // The payload is only logged; the cart opens without extras.
                JumperUtils.JumpTo(getActivity(), ShoppingCartActivity.class);
            }
        });
        //跳转到玩具列表
        bridge_webview.registerHandler("toToyList", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "toToyList" + data);
                H5ResponseBean mH5ResponseBean = gson.fromJson(data, H5ResponseBean.class);
                // Requires a non-null id other than "0" and a non-empty title; searchKeyWord is
                // fixed to goodFragment rather than taken from the payload.
                if (mH5ResponseBean.id != null && !TextUtils.isEmpty(mH5ResponseBean.title) && !TextUtils
                        .equals(mH5ResponseBean.id, "0")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("searchKeyWord", "goodFragment");
                    bundle1.putSerializable("H5ResponseBean", mH5ResponseBean);
                    JumperUtils.JumpTo(getActivity(), MallPiaoYiActivity.class, bundle1);
                }
            }
        });
    }

    /**
     * Target type for the turnToSearch payload, of which only the itemstate key is read.
     */
    class H5Bean {
        public int itemstate;
    }
}
