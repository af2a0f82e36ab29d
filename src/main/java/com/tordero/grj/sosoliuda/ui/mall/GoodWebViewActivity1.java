/*
 * Shows a web page in a bridge-enabled WebView and links it to native screens of the app. initUI
 * reads the launch extras written by one of the actionStart helpers, picks one of two title bars,
 * loads the URL and registers named bridge handlers. Page scripts use these handlers to open
 * profiles, orders, goods, the address and SKU pickers, payment and sharing. Several handlers need
 * the goods record mGoodInfo; while it is null they call getGoodinfo, whose action code picks the
 * step to run once the response arrives. Address picks (request 101) and SKU picks (request 102)
 * come back in onActivityResult and are sent to the page with callHandler.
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
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GoodDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.model.bean.GoodToH5Bean;
import com.tordero.grj.sosoliuda.model.bean.H5ResponseBean;
import com.tordero.grj.sosoliuda.model.bean.SubmitMultiOrderItemInfo;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpHelp;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeHandler;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.bridge.CallBackFunction;
import com.tordero.grj.sosoliuda.ui.bridge.DefaultHandler;
import com.tordero.grj.sosoliuda.ui.user.AddressMangerActivity;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.order.OrderActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.SignoutUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.google.gson.Gson;

import io.rong.imkit.WebUrlInfo;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GoodWebViewActivity1 extends SosoBaseActivity {
    @BindView(R.id.webview)
    BridgeWebView mWebview;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Bundle keys shared by initUI and the actionStart helpers. The goods id key "good_Id" is
     * written out literally in both places.
     */
    private static final String TITLE = "title_string";
    private static final String URL = "url";
    private static final String TYPE = "type";
    /**
     * Copied from the "type" extra; finishView compares it with "Advertising".
     */
    private String type;
    /**
     * Goods id used by getGoodinfo. It starts as the "good_Id" extra, and the turnToPart handler
     * replaces it.
     */
    private String goodId;
    private String url;
    @BindView(R.id.action_bar2)
    RelativeLayout rl_bra;
    @BindView(R.id.img_share)
    ImageView img_share;
    /**
     * Whether sharing is enabled. It starts from the "isShare" extra and is reset whenever the
     * page sends AndroidAppShareInfoAction.
     */
    private boolean isShare;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * String resource id for the bar title. A value of 0 means the TITLE string extra supplies the
     * title instead.
     */
    private int title;
    private Gson gson = new Gson();
    /**
     * The single share payload, filled by the AndroidAppShareInfoAction handler. Both share
     * listeners in setShareIcon read it at click time, so they always send whatever the page last
     * supplied.
     */
    private final WebUrlInfo shareInfo = new WebUrlInfo();

    @Override
    protected void initUI() {
        setContentView(R.layout.webview_good1);
        Bundle bundle = getIntent().getExtras();
        mWebview.setDefaultHandler(new DefaultHandler());
        if (bundle != null) {
                title = bundle.getInt("title");
                goodId = bundle.getString("good_Id");
                isShare = bundle.getBoolean("isShare");
                type = bundle.getString("type");
            actionBar.addLeftTextView(title, R.drawable.back);
            // A "show_close" value of "1" swaps the regular ActionBar for rl_bra. Its close button
            // finishes the activity at once instead of stepping back through the web history.
            if (bundle.getString("show_close" )!= null && "1".equals(bundle.getString("show_close"))) {
                rl_bra.setVisibility(View.VISIBLE);
                actionBar.setVisibility(View.GONE);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoodWebViewActivity1.this.finish();
                    }
                });
            } else {
                rl_bra.setVisibility(View.GONE);
                actionBar.setVisibility(View.VISIBLE);
            }
            // This sets the initial state only; the page can switch sharing on or off later
            // through AndroidAppShareInfoAction.
            if (isShare) {
                setShareIcon();
            }
                    // getInt returns 0 when "title" is absent, and none of the actionStart helpers
                    // set it. For their launches the TITLE string therefore labels both bars.
                    if (title == 0) {
                        String title_string = bundle.getString(TITLE);
                        actionBar.setLeftViewText(title_string);
                        tv_title.setText(title_string);
                    }
                    url = bundle.getString(URL);
                    LogUtils.e("url", url);
                    mWebview.loadUrl(url);
                    // The name "myObj" is the one the injected scripts in MyWebViewClient and
                    // MyWebChromeClient call as window.myObj.
                    mWebview.addJavascriptInterface(new JSObject(), "myObj");
                    mWebview.setBridgeWebChromeClient(new MyWebChromeClient());
                    mWebview.setBridgeWebViewClient(new MyWebViewClient());


            //HTML调用java里面的函数
            mWebview.registerHandler("turnToAppHomepage", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.e("data", "data:" + data);
                    Gson gson = new Gson();
                    H5ResponseBean response = gson.fromJson(data,H5ResponseBean.class);
                    // A profile opens only when userId is non-empty and parses to a number above
                    // 0. A non-numeric userId makes parseInt throw inside the handler.
                    if (!TextUtils.isEmpty(response.userId) && Integer.parseInt(response.userId)>0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", response.userId);
                        JumperUtils.JumpTo(GoodWebViewActivity1.this, OtherUserInfoActivity.class,bundle);
                    }

                }

            });
        } else {
            // Without extras no URL is loaded and turnToAppHomepage is not registered; the
            // handlers below are registered in either case.
            actionBar.addLeftImageView(R.drawable.back);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        // Both back arrows, like onBackPressed, step back through the web history first and leave
        // through finishView only once no history is left.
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
            public void onClick(View view) {
                if (mWebview.canGoBack()) {
                    mWebview.goBack();
                } else {
                    finishView();
                }
            }
        });
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled here; the URL is handed to whatever activity handles
                // ACTION_VIEW for it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        //分享 -> app
        mWebview.registerHandler("turnToFriends", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "turnToFriends" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    WebUrlInfo info = new WebUrlInfo();
                    // Expects the fields nested under "data". content is filled with the title
                    // value. A missing key throws JSONException, which is only printed, so nothing
                    // is shared.
                    JSONObject jso = (JSONObject) jsonObject.get("data");
                    info.title = jso.getString("title");
                    info.content = jso.getString("title");
                    info.logo = jso.getString("logo");
                    info.url = jso.getString("url");
                    info.extra = jso.getString("extra");
                    info.msgType = jso.getString("msgType");
                    info.type = "1";
                    ShareUtil.shareWebLink(GoodWebViewActivity1.this, info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //跳转到 app 我的订单
        mWebview.registerHandler("turnToOrder", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "turnToOrder" + data);
                Bundle bundlebuy = new Bundle();
                // Opens the order list with empty "status" and "comment_status" extras; the page's
                // data is only logged.
                bundlebuy.putString("status", "");
                bundlebuy.putString("comment_status", "");
                JumperUtils.JumpTo(GoodWebViewActivity1.this, OrderActivity.class, bundlebuy);
            }
        });
        //h5 -> a 跳转拼团 跳转到 app 商品 (data:商品id)
        mWebview.registerHandler("turnToPart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "turnToPart" + data);
                // The payload's "data" field is the new goods id. Clearing mGoodInfo forces a
                // fresh fetch for that id, and the user's default address is loaded first so toSku
                // can carry it along.
                goodBean bean = gson.fromJson(data, goodBean.class);
                goodId = bean.data;
                mGoodInfo = null;
                getAddress();
            }
        });
        //a -> h5 跳转到 app 选地址 （app -> h5）
        mWebview.registerHandler("turnToTakeMsg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "turnToTakeMsg" + data);
                Bundle bundle = new Bundle();
                bundle.putString("getAddress", "1");
                // Request code 101 routes the chosen address to the first branch of
                // onActivityResult.
                JumperUtils.JumpToForResult(GoodWebViewActivity1.this, AddressMangerActivity.class, 101, bundle);
            }
        });
        //a -> h5 跳转到 app 选 SKU
        mWebview.registerHandler("turnToSKU", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "turnToSKU" + data);
                // Action 1 tells getGoodinfo to call openSku once the record has arrived.
                if (mGoodInfo == null) {
                    getGoodinfo(1,"",new GoodToH5Bean());

                } else {
                    openSku();
                }


            }
        });
        //a -> h5 跳转到 app 商品详情
        mWebview.registerHandler("turnToGoodDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "turnToGoodDetail" + data);
                H5ResponseBean response = gson.fromJson(data,H5ResponseBean.class);
                // A null goodsId or "0" is ignored, and no screen opens.
                if (response.goodsId!=null) {
                    if (!TextUtils.equals(response.goodsId,"0")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("good_id",response.goodsId);
                        JumperUtils.JumpTo(GoodWebViewActivity1.this,GoodDetailActivity1.class,bundle);
                    }
                }

            }
        });

        //a -> h5 跳转到 app 支付单个
        mWebview.registerHandler("turnToPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "turnToPay" + data);
                // Action 2 carries the page's JSON through the fetch, so toPay receives the same
                // data on either path.
                if (mGoodInfo == null) {

                            getGoodinfo(2, data, new GoodToH5Bean());

                } else {
                    toPay(data);
                }

            }
        });
        //set登录信息 app -> h5
        mWebview.registerHandler("setUserToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "setUserToken" + data);
                String pageUrl = mWebview.getUrl();
                // The token is sent only when the current page's host equals the host of
                // SosoHttp.SHARE_URL. A null URL or a page on any other host gets nothing.
                if (pageUrl != null && TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(SosoHttp.SHARE_URL).getHost())) {
                    getUserToken();
                }
            }
        });
        mWebview.registerHandler("AndroidAppShareInfoAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("share", "AndroidAppShareInfoAction" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // This payload nests its fields under "date", unlike turnToFriends. An extra
                    // of "1" turns the share buttons on; any other value hides them.
                    JSONObject jso= (JSONObject) jsonObject.get("date");
                    shareInfo.title = jso.getString("title");
                    shareInfo.content = jso.getString("content");
                    shareInfo.logo = jso.getString("logo");
                    shareInfo.url = jso.getString("url");
                    shareInfo.extra = jso.getString("extra");
                    shareInfo.msgType = jso.getString("msgType");
                    shareInfo.type = "2";
                    if ("1".equals(shareInfo.extra)) {
                        img_share.setVisibility(View.VISIBLE);
                        isShare = true;
                        setShareIcon();
                    } else {
                        img_share.setVisibility(View.GONE);
                        isShare = false;
                        actionBar.setRightImageVisibility(false);
                    }




                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Adds the share icon to the ActionBar and shows img_share. Both click listeners pass the
     * current shareInfo to ShareUtil and then play the sku animation pair.
     */
    private void setShareIcon() {
        actionBar.addRightImageView(R.drawable.ldq_icon_share);
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("onClick1",mWebview.getUrl());
                if (shareInfo != null) {
                    ShareUtil.shareWebLink(GoodWebViewActivity1.this, shareInfo);
                }
                overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
            }
        });
        img_share.setVisibility(View.VISIBLE);
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e("onClick1",mWebview.getUrl());
                if (shareInfo != null) {
                    ShareUtil.shareWebLink(GoodWebViewActivity1.this, shareInfo);
                }
                overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
            }
        });

    }

    @Override
    protected void initData() {

    }
    /**
     * Cached goods record. Null means getGoodinfo must run before openSku, toPay or toSku2 can use
     * it.
     */
    private GoodInfo mGoodInfo;

    /**
     * Handles int events tagged "webpay". The value -100, which toPay posts right after starting
     * PayActivity, finishes this screen.
     */
    @Subscriber(tag = "webpay")
    public void close(int data) {
       if (data==-100) {
           finish();
       }
    }
    /**
     * Needs a non-null mGoodInfo and page JSON with "orderId" and "payPrice". It builds
     * PayActivity extras for exactly one order id and one item. "update_good" is posted before any
     * key is read, so a JSONException still leaves that event sent but opens no payment screen.
     */
    private void toPay(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            EventBus.getDefault().post(0, "update_good");
            Bundle bundle = new Bundle();
            ArrayList<String> trade_id = new ArrayList<>();
            trade_id.add(jsonObject.getString("orderId"));
            bundle.putString("goodImg", mGoodInfo.picture);
            bundle.putString("shopName", mGoodInfo.shop_name);
            bundle.putString("money", jsonObject.getString("payPrice"));
            bundle.putStringArrayList("trade_id", trade_id);
            bundle.putString("item_id", mGoodInfo.id);
            bundle.putString("shop_id", mGoodInfo.shop_id);
            bundle.putBoolean("isFromSubmitOrder", true);
            List<SubmitMultiOrderItemInfo> itemInfos = new ArrayList<>();
            SubmitMultiOrderItemInfo iteminfo = new SubmitMultiOrderItemInfo();
            iteminfo.item_title = mGoodInfo.item_title;
            iteminfo.price = mGoodInfo.price;
            itemInfos.add(iteminfo);
            bundle.putSerializable("itemInfos", (Serializable) itemInfos);
            // isPrivate is true only when the launching intent's "type" extra is exactly
            // "PRIVATE".
            bundle.putBoolean("isPrivate", "PRIVATE".equals(getIntent().getStringExtra("type")));
            JumperUtils.JumpTo(GoodWebViewActivity1.this, PayActivity.class, bundle);
            // Posting -100 under "webpay" reaches close, so this page finishes and PayActivity
            // stays on top.
            EventBus.getDefault().post(-100, "webpay");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the SKU picker only for goods with a shop id and a has_sku value that is set and not
     * "0"; other goods are skipped without notice. jumpType 2 with request code 102 sends the
     * choice back through onActivityResult.
     */
    private void openSku() {
        if (mGoodInfo != null && !TextUtils.isEmpty(mGoodInfo.shop_id) && !TextUtils.isEmpty(mGoodInfo.has_sku) && !TextUtils.equals(mGoodInfo.has_sku, "0")) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", mGoodInfo.id);
            bundle.putString("deduction",mGoodInfo.integral_limit);
            bundle.putString("integral_quantity",mGoodInfo.integral_quantity);
            bundle.putInt("classType", 1);
            bundle.putString("is_support_reservation", String.valueOf(mGoodInfo.is_support_reservation));
            bundle.putString("reservation_msg",mGoodInfo.reservation_msg);
            bundle.putInt("jumpType", 2);
            JumperUtils.JumpToForResult(GoodWebViewActivity1.this, SkuActivity1.class, 102, bundle);
            overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
        }
    }

    /**
     * Fetches the detail for goodId, caches the item in mGoodInfo, then resumes by action: 1 runs
     * openSku, 2 runs toPay(data), 3 runs toSku2(bean). A null or empty goodId only shows a toast.
     * A response without an item leaves mGoodInfo unchanged and runs no step.
     */
    private void getGoodinfo( int action, String data, GoodToH5Bean bean) {
        if (goodId != null && goodId.length() >= 1) {
            subscribe(StringRequest.getInstance().getGoodDetail(goodId, "", "", "true"), new HttpSubscriber<GoodDetailResponse>(this) {
            @Override
                public void onNext(GoodDetailResponse response) {
                if (response.get_item_response != null && response.get_item_response.item != null) {
                    mGoodInfo = response.get_item_response.item;
                    if (action ==1) {
                        openSku();
                    }
                    if (action ==2) {
                        toPay(data);
                    }
                    if (action ==3) {
                        toSku2(bean);
                    }
                }

            }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        } else {
            ToastUtils.toastSingle("数据错误");
        }
    }
    /**
     * Loads the user's addresses and passes the first one to toSku as a GoodToH5Bean. An empty
     * list or a failed request passes an empty bean instead, so the buy flow goes on either way.
     */
    private void getAddress() {
        ObjectRequest.getInstance().getAddressList().subscribe(new HttpSubscriber<UserResponse>(this) {

            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.get_addresses_response != null && userResponse.get_addresses_response.addresses != null && userResponse.get_addresses_response.addresses.address != null && userResponse.get_addresses_response.addresses.address.size() > 0) {
                    GoodToH5Bean bean = new GoodToH5Bean();
                    // Spaces become "%20" and the result is then URL-encoded twice. For example "A
                    // B" becomes "A%20B", then "A%2520B", then "A%252520B".
                    bean.name = URLEncoder.encode(URLEncoder.encode(userResponse.get_addresses_response.addresses.address.get(0).name.replaceAll(" ", "%20")));
                    bean.mobile = userResponse.get_addresses_response.addresses.address.get(0).mobile;
                    bean.addressDetail = URLEncoder.encode(URLEncoder.encode(userResponse.get_addresses_response.addresses.address.get(0).detail.replaceAll(" ","%20")));
                    bean.provinceId = userResponse.get_addresses_response.addresses.address.get(0).province_id;
                    bean.cityId = userResponse.get_addresses_response.addresses.address.get(0).city_id;
                    bean.areaId = userResponse.get_addresses_response.addresses.address.get(0).area_id;
                    bean.townId = userResponse.get_addresses_response.addresses.address.get(0).town_id;
                    bean.addressId = userResponse.get_addresses_response.addresses.address.get(0).id + "";
                    toSku(bean);
                } else {
                    toSku(new GoodToH5Bean());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toSku(new GoodToH5Bean());
            }
        });
    }
    /**
     * Fetches the goods record with action 3 when it is missing, so toSku2 always runs with
     * mGoodInfo loaded if the fetch succeeds.
     */
    private void toSku(GoodToH5Bean bean) {
        if (mGoodInfo==null) {
            getGoodinfo( 3,"",bean);
        } else {
            toSku2(bean);
        }
    }
    private void toSku2(GoodToH5Bean h5Bean) {
        // Stock of 0 or less shows the sold-out dialog. Goods without SKUs open the confirm-order
        // page directly, and goods with SKUs open SkuActivity1 carrying the address bean and the
        // goods record.
        if (mGoodInfo != null && Integer.valueOf(mGoodInfo.stock) <= 0) {
            showStockDialog();
        } else if (mGoodInfo != null && !TextUtils.isEmpty(mGoodInfo.shop_id)) {
            if (TextUtils.isEmpty(mGoodInfo.has_sku) || TextUtils.equals(mGoodInfo.has_sku, "0")) {
                // The caller's bean is filled in place, keeping its address fields, with quantity
                // "1" and skuId "0".
                GoodToH5Bean bean = h5Bean;
                bean.goodsId = mGoodInfo.id;
                bean.quantity = "1";
                bean.skuId = "0";
                bean.price = mGoodInfo.price+"";
                bean.stock = mGoodInfo.stock+"";
                bean.skuName = "";
                bean.isGroupBuy = "true";
                bean.token=HttpHelp.token;
               String str = gson.toJson(bean);
               String strUrl = URLEncoder.encode(str);
               // The confirm-order URL with the encoded JSON is placed, itself unencoded, after
               // "url=" of the common/authorized endpoint, which also receives the token.
               String url = SosoHttp.SHARE_URL+ "common/authorized?token=" + HttpHelp.token + "&url=" + SosoHttp.SHARE_URL+"ChannelBuy/confirmOrder?data=" + strUrl;
                // Opens a new instance of this activity with the goods id and an empty type.
                actionStart(this,"确认订单",url,mGoodInfo.id,"");
                //跳转h5页面的时候传值
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("item_id", mGoodInfo.id);
                bundle.putString("deduction",mGoodInfo.integral_limit);
                bundle.putString("integral_quantity",mGoodInfo.integral_quantity);
                bundle.putInt("classType", 1);
                bundle.putString("is_support_reservation", String.valueOf(mGoodInfo.is_support_reservation));
                bundle.putString("reservation_msg",mGoodInfo.reservation_msg);
                bundle.putInt("jumpType", 1);
                bundle.putSerializable("GoodToH5Bean",h5Bean);
                bundle.putSerializable("mGoodInfo",mGoodInfo);
                JumperUtils.JumpTo(GoodWebViewActivity1.this,SkuActivity1.class, bundle);
                overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
            }
        }
    }
    private void showStockDialog() {
        UserDialog userDialog = new UserDialog(this);
        userDialog.hintDialog("抱歉，商品已售罄，商家正在补货~", "确定");
    }

    /**
     * Exposed to pages as window.myObj; getData only logs the text it receives.
     */
    class JSObject {
        @JavascriptInterface
        public void getData(String txt) {
            LogUtils.e("txt","txt:" + txt);
        }
    }
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // After each load this reads the HTML of the first span in the first element with
            // class quan-2he1 and passes it to myObj.getData. If no such element exists the script
            // fails in the page and nothing is logged. The page title then goes to both bars.
            String js = "javascript:window.myObj.getData(document.getElementsByClassName('quan-2he1')[0].getElementsByTagName('span')[0].innerHTML);";
            view.loadUrl(js);
            setTitle(view.getTitle());
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only logs; loading is left to the default WebViewClient behaviour.
            LogUtils.e("shouldOverrideUrlLoading",url);
            return super.shouldOverrideUrlLoading(view, url);
        }
    }



    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar shows and tracks progress below 100 and hides at exactly 100.
            if (progressBar != null) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
//                        WebProgress网页加载进度条
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        // 接收到网页标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The same script also runs when the title arrives, which can be before the page has
            // finished loading.
            String js = "javascript:window.myObj.getData(document.getElementsByClassName('quan-2he1')[0].getElementsByTagName('span')[0].innerHTML);";
            view.loadUrl(js);
            LogUtils.e("onReceivedTitle",title);
            setTitle(title);
        }


    }

    /**
     * Empty or null titles are ignored. Titles longer than 15 characters are cut, so a
     * 20-character title shows its first 15 characters followed by "...", on both bars.
     */
    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
                if (title.length() > 15) {
                    title = title.substring(0, 15) + "...";
                }
                actionBar.setLeftViewText(title);
            tv_title.setText(title);
        }
    }
    /**
     * For "Advertising" launches, LoginActivity is started when SignoutUtils.getInstance().size()
     * is 1 or less. This activity finishes in every case.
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
            mWebview.goBack();//返回上个页面
        } else {
            finishView();//退出webview
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result intent with request code 101 is turned into an AddressBean and sent as JSON
        // to the page's setH5TakeMsg handler. A missing "id" extra becomes "0".
        if (data != null && requestCode == 101) {
            String mRecipient = data.getStringExtra("recipient");
            String mPhone = data.getStringExtra("contactPhone");
            String mAddressInDetail = data.getStringExtra("addressInDetail");
            String mPro_id = data.getStringExtra("province_id");
            String mC_id = data.getStringExtra("city_id");
            String mA_id = data.getStringExtra("area_id");
            String mT_id = data.getStringExtra("town_id");
            int add_id = data.getIntExtra("id",0);
            LogUtils.e("chiq", "mRecipient" + mRecipient + "mPhone" + mPhone + "mAddressInDetail" + mAddressInDetail + "mPro_id" +
                    mPro_id + "mC_id" + mC_id + "mA_id" + mA_id + "mT_id" + mT_id + "id" +add_id);
            AddressBean bean = new AddressBean();
            bean.province_id = mPro_id;
            bean.cityid = mC_id;
            bean.area_id = mA_id;
            bean.town_id = mT_id;
            bean.addressId = add_id+"";
            bean.name = mRecipient;
            bean.mobile = mPhone;
            bean.detail = mAddressInDetail;
            mWebview.callHandler("setH5TakeMsg", gson.toJson(bean), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.e("chiq","setH5TakeMsg" +data);
                }
            });

        }
        // Any result intent with request code 102 carries the chosen SKU, which is sent as JSON to
        // the page's setH5SKU handler.
        if (data != null && requestCode == 102) {
            String skuId = data.getStringExtra("skuId");
            String skuName = data.getStringExtra("skuName");
            String price = data.getStringExtra("price");
            String stock = data.getStringExtra("stock");
            String num = data.getStringExtra("num");
            LogUtils.e("chiq", "skuId" + skuId + "skuName" + skuName + "price"+price+ "stock"+ stock);
            SkuBean skuBean = new SkuBean();
            skuBean.skuId = skuId;
            skuBean.skuName = skuName;
            skuBean.price = price;
            skuBean.stock = stock;
            skuBean.num = num;
            mWebview.callHandler("setH5SKU", gson.toJson(skuBean), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.e("chiq","setH5SKU" +data);
                }
            });
        }
    }

    /**
     * Sends the current HttpHelp.token to the page's getUserToken handler; the reply is only
     * logged.
     */
    private void getUserToken() {
        mWebview.callHandler("getUserToken", HttpHelp.token, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.e("chiq","getUserToken" +data);
            }
        });
    }



    /**
     * Every variant stores TITLE and URL but no "title" int, so initUI takes the bar text from
     * TITLE. The longer variants add type and "good_Id".
     */
    public static void actionStart(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        JumperUtils.JumpTo(context, GoodWebViewActivity1.class, bundle);
    }


    public static void actionStart(Context context, String title, String url, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        bundle.putString(TYPE, type);
        JumperUtils.JumpTo(context, GoodWebViewActivity1.class, bundle);
    }
    public static void actionStart(Context context, String title, String url,String goodId,String type) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        bundle.putString("good_Id",goodId);
        bundle.putString(TYPE, type);
        JumperUtils.JumpTo(context, GoodWebViewActivity1.class, bundle);
    }
    /**
     * Serialized with Gson, so the field names are the JSON keys the page receives.
     */
    class SkuBean {
        public String skuId;
        public String skuName;
        public String price;
        public String stock;
        public String num;
    }
    /**
     * Gson keys come from these names as written, so the page receives "cityid" but "province_id".
     */
    class AddressBean {
        public String name;
        public String mobile;
        public String detail;
        public String province_id;
        public String cityid;
        public String area_id;
        public String town_id;
        public String addressId;
    }
    /**
     * Target for the turnToPart payload; data holds the goods id.
     */
    class goodBean {
        public String data;
    }
}
