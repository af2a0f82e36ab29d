/*
 * Mall home screen that shows recommended goods in a two-column list under a header holding a
 * bridge web page. initData adds the header, where getHeaderView loads the page and registers
 * three page-to-app handlers. It also attaches the adapter, fetches the cart badge and installs a
 * WebViewClient. On the first page finish, or after a refresh on the same URL, the client asks the
 * page via fnForAppData for query parameters, then getRecommendList loads page 1; scrolling to the
 * end loads later pages. A 10-second runnable shows an error if the page has not finished, and
 * pull-to-refresh reloads the web view.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GetItemsResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GoodFragListBean;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.model.bean.H5ResponseBean;
import com.tordero.grj.sosoliuda.model.bean.ShoppingCartResponse;
import com.tordero.grj.sosoliuda.model.bean.ToHelpYouFindBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.adapter.ListGridAdapter;
import com.tordero.grj.sosoliuda.ui.adapter.RecommendAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoFragment;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeHandler;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.bridge.CallBackFunction;
import com.tordero.grj.sosoliuda.ui.bridge.DefaultHandler;
import com.tordero.grj.sosoliuda.ui.conversation.WebViewActivity;
import com.tordero.grj.sosoliuda.ui.event.GoodsRecycleDetailActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

//推荐商城
public class GoodFragment extends SosoFragment {


    /**
     * The binder sets these fields and nulls them on unbind, which is why some async callbacks
     * check loading_fv and mRefreshView before use.
     */
    @BindView(R.id.tv_shopcart_num)
    TextView tvShopcartNum;
    @BindView(R.id.gridview)
    ListView gridview;
    @BindView(R.id.image_button)
    ImageView image_button;//回到顶部
    @BindView(R.id.refresh_view)
    public PtrFrameLayout mRefreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loading_fv;
    /**
     * Assigned only in getHeaderView, so the refresh handler and the retry listeners depend on
     * initData having run.
     */
    private BridgeWebView bridge_webview;

    /**
     * True while a recommendation request is in flight; it blocks scroll-triggered paging and is
     * cleared in onNext, in onError and in the branch with no query bean.
     */
    boolean flag;
    private RecommendAdapter recommendAdapter;
    private TextView tv_recommend;

    /**
     * While true, the next onPageFinished fetches query parameters from the page and reloads the
     * list from page 1. It is set false after that call and set true again by a refresh on the
     * original URL.
     */
    private boolean isOne = true;
    /**
     * Stores the first URL the web view starts loading; later starts set isUrlTwo to true when
     * their URL differs from it.
     */
    private String urlString = "";
    private boolean isUrlTwo =false;

    /**
     * Any id other than the three listed falls through the switch and does nothing.
     */
    @OnClick({R.id.fl_shopcart, R.id.qjm_iv,R.id.iv_search})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                JumperUtils.JumpTo(getActivity(),MallSearchActivity.class);
                //点击搜索
                break;
            case R.id.fl_shopcart:
                JumperUtils.JumpTo(getActivity(), ShoppingCartActivity.class);
                break;
            case R.id.qjm_iv:
                JumperUtils.JumpTo(getActivity(), PaymentDetailsActivity1.class);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_good;
    }

    @Override
    protected void initViews() {
        loading_fv.setProgressShown(true);
        image_button.setVisibility(View.GONE);
        gridview.setDividerHeight(0);
        // The scroll listener does all the paging; onScrollStateChanged is left empty.
        gridview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: if total_item is 20 and recommendAdapter reports 10, reaching the end
                // sets pageNum to 2 and fetches again. Once the count reaches 20, no further page
                // is requested, and flag stops repeat requests while one is pending.
                if (firstVisibleItem + visibleItemCount >= totalItemCount && !flag && recommendAdapter != null && total_item > recommendAdapter.getCount()) {
                    pageNum++;
                    getRecommendList();
                }
            }
        });
        image_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 is the web header row, so this returns to the very top.
                gridview.setSelection(0);
            }
        });
        final MaterialHeader header = new MaterialHeader(getActivity());
        header.setPadding(0, UiUtil.dip2px(getActivity(), 30), 0, 0);
        // The pull must exceed 1.2 times the header height to trigger a refresh. The header is not
        // held during the refresh, and it closes over 1000 ms.
        mRefreshView.setResistance(1.7f);
        mRefreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        mRefreshView.setPinContent(true);
        mRefreshView.setKeepHeaderWhenRefresh(false);
        mRefreshView.setDurationToCloseHeader(1000);
        mRefreshView.setHeaderView(header);
        mRefreshView.addPtrUIHandler(header);
        // Lets horizontal drags, such as swipes inside the web header, pass without starting a
        // pull.
        mRefreshView.disableWhenHorizontalMove(true);
        mRefreshView.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // On the original URL, a refresh resets to page 1 and sets isOne, so
                // onPageFinished re-fetches parameters and the list, which later ends the refresh.
                // After a navigation to another URL it ends the indicator at once, and the reload
                // only redisplays the content.
                if(!isUrlTwo){
                    pageNum = 1;
                    isOne = true;
                }else {
                    isOne = false;
                    frame.refreshComplete();
                }

                loading_fv.setProgressShown(true);
                image_button.setVisibility(View.GONE);
                bridge_webview.reload();
            }
        });

    }

    @Override
    protected void initData() {
        // The header is added before setAdapter, and getHeaderView also assigns bridge_webview,
        // which the lines below use.
        gridview.addHeaderView(getHeaderView());
        recommendAdapter = new RecommendAdapter(getActivity(), new ArrayList<GoodInfo>());
        // ListGridAdapter lays recommendAdapter's items out two per row; its click callback passes
        // realPos as the goods index into item.
        ListGridAdapter<RecommendAdapter> adapter = new ListGridAdapter(getActivity(), recommendAdapter);
        adapter.setNumColumns(2);
        gridview.setAdapter(adapter);

        getShoppingCartNumber();
        bridge_webview.setBridgeWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.e("onPageStarted", "onPageStarted" + url);
                // The first start records the URL; a later start with the same URL clears isUrlTwo
                // and any other URL sets it.
                if(urlString.equals("")){
                    urlString = url;
                }else {
                    if(urlString.equals(url)){
                        isUrlTwo = false;
                    }else {
                        isUrlTwo = true;
                    }
                }
                if (loading_fv != null) {
                    loading_fv.setProgressShown(true);
                    image_button.setVisibility(View.GONE);
                    // Removing the runnable before posting it keeps a single 10-second timeout
                    // pending per load.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 1000 * 10);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.e("onReceivedError1", "onReceivedError");
                // Failures of subresources such as images or scripts are ignored; only a
                // main-frame failure replaces the content with the error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                // Cancels the pending timeout unless the loading view reports status 2, then shows
                // the error view with a retry that reloads the page.
                if (loading_fv != null && !loading_fv.isStatus(2)) {
                    handler.removeCallbacks(runnable);
                }
                loading_fv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loading_fv.setProgressShown(true);
                        image_button.setVisibility(View.GONE);
                        bridge_webview.reload();
                    }
                });
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // When the loading view reports status 2, this returns at once, skipping the data
                // fetch and the timeout cancel below.
                if (loading_fv != null && loading_fv.isStatus(2)) {
                    return;
                } else {
                    if (isOne) {
                        // Asks the page's fnForAppData handler for the query parameters, parses
                        // the reply into goodFragListBean, sets the header text and clears
                        // Fresco's memory cache. It then loads page 1 of the list.
                        bridge_webview.callHandler("fnForAppData", "", new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                LogUtils.e("chiq", "fnForAppData" + data);
                                goodFragListBean = gson.fromJson(data, GoodFragListBean.class);
                                // A null parse leaves the header text unchanged, and
                                // getRecommendList then takes its branch with no bean and just
                                // shows the content.
                                if(goodFragListBean!=null){
                                    tv_recommend.setText(goodFragListBean.txt);
                                }

                                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                                imagePipeline.clearMemoryCaches();

                                pageNum = 1;
                                getRecommendList();


                            }
                        });
                        // Later finishes, such as navigation inside the header page, only reveal
                        // the content and do not re-query.
                        isOne = false;
                    } else {
                        loading_fv.setContainerShown(true, 0);
                    }
                }
                handler.removeCallbacks(runnable);
            }
        });

        adapter.setOnItemClickListener(new ListGridAdapter.OnGridItemClickListener() {
            @Override
            public void onItemClick(int pos, int realPos) {
                //点击图片
                if("PRIVATE".equals(item.get(realPos).type.toUpperCase())){
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", item.get(realPos).id);
                    JumperUtils.JumpTo(getActivity(), GoodsRecycleDetailActivity.class,bundle);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("good_id", item.get(realPos).id);
                    JumperUtils.JumpTo(getActivity(), GoodDetailActivity1.class, bundle);
                }
            }
        });


    }

    /**
     * Page-load timeout posted 10 seconds after each onPageStarted. Unless the loading view
     * reports status 2, it stops the load and shows the error view with a reload retry.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (loading_fv != null && !loading_fv.isStatus(2)) {
                bridge_webview.stopLoading();
                loading_fv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loading_fv.setProgressShown(true);
                        image_button.setVisibility(View.GONE);
                        bridge_webview.reload();
                    }
                });
            }
        }
    };
    /**
     * Coordinates of the last ACTION_DOWN on the header web view, used to measure drag distance.
     */
    private float downX;
    private float downY;

    /**
     * One-based page number. Scrolling increments it, while a refresh on the original URL and the
     * fnForAppData callback reset it to 1.
     */
    int pageNum = 1;
    private GoodFragListBean goodFragListBean;
    /**
     * Goods backing the adapter. Page 1 replaces this reference with the response list, later
     * pages append to it, and the click listener indexes it by realPos.
     */
    List<GoodInfo> item = new ArrayList<>();
    Gson gson = new Gson();


    /**
     * Server-reported total, capped at 20, that the scroll listener compares with the adapter
     * count.
     */
    int total_item;

    /**
     * Created with the looper of the thread that constructs the fragment; it posts and cancels the
     * timeout runnable.
     */
    private Handler handler = new Handler();

    private void getRecommendList() {
        // Set before the request so that scroll events arriving meanwhile cannot start a second
        // fetch.
        flag = true;
        unSubscribes();
        if (goodFragListBean != null) {
            // Every filter argument comes from the bean the page returned, and the list is
            // requested for pageNum sorted by "viewsdesc".
            subscribe(ObjectRequest.getInstance().getRecommendGoodsList(pageNum, "viewsdesc", goodFragListBean.shopid, goodFragListBean.subjectid, goodFragListBean.recommend, goodFragListBean.type
                    , goodFragListBean.companyid, goodFragListBean.shopcatids, goodFragListBean.itemcatids, goodFragListBean.saletype, goodFragListBean.itemstate), new HttpSubscriber<GetItemsResponseBean>() {
                @Override
                public void onNext(GetItemsResponseBean response) {
                    flag = false;
                    if (mRefreshView != null) {
                        mRefreshView.refreshComplete();
                    }
                    // There are three outcomes: a non-empty item list shows the goods, an empty or
                    // null list shows the no-data view, and a missing items wrapper shows the
                    // error view.
                    if (response.get_items_response != null && response.get_items_response.items != null) {
                        if (response.get_items_response.items.item != null && response.get_items_response.items.item.size() > 0) {
                            total_item = response.get_items_response.total_item;
                            // Example: a server total of 57 becomes 20, so paging stops once 20
                            // goods are loaded.
                            if(total_item>=20){
                                total_item = 20;
                            }
                            loading_fv.setContainerShown(true, 0);
                            image_button.setVisibility(View.VISIBLE);
                            if (pageNum > 1) {
                                item.addAll(response.get_items_response.items.item);
                            } else {
                                // item now refers to the response's own list, which later pages
                                // extend through addAll.
                                item = response.get_items_response.items.item;
                            }
                            recommendAdapter.notifyDataSetChanged(item);
                        } else {
                            loading_fv.setNoShown(true);
                        }
                    } else {
                        loading_fv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loading_fv.setProgressShown(true);
                                image_button.setVisibility(View.GONE);
                                bridge_webview.reload();
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    flag = false;
                    if (mRefreshView != null) {
                        mRefreshView.refreshComplete();
                    }
                    if (loading_fv != null) {
                        loading_fv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loading_fv.setProgressShown(true);
                                image_button.setVisibility(View.GONE);
                                bridge_webview.reload();
                            }
                        });
                    }

                }
            });
        } else {
            // Without query parameters, fnForAppData has not supplied any, so this ends the
            // refresh and reveals the content with no list request.
            flag = false;
            if (mRefreshView != null) {
                mRefreshView.refreshComplete();
            }
            if (loading_fv != null) {
                loading_fv.setContainerShown(true, 0);
            }
        }

    }


    /**
     * Sets the cart badge. Counts from 1 to 9 show the digit, counts above 9 show "9+" (12 gives
     * "9+"), and zero, a missing body or an error hides it.
     */
    public void getShoppingCartNumber() {
        subscribe(StringRequest.getInstance().getShopNumber("0"), new HttpSubscriber<ShoppingCartResponse>() {
            @Override
            public void onNext(ShoppingCartResponse response) {
                if (response.get_cart_count_response != null) {
                    if (response.get_cart_count_response.total_buy_quantity > 0) {
                        tvShopcartNum.setVisibility(View.VISIBLE);
                        if (response.get_cart_count_response.total_buy_quantity > 9) {
                            tvShopcartNum.setText("9+");
                        } else {
                            tvShopcartNum.setText(String.valueOf(response.get_cart_count_response.total_buy_quantity));
                        }
                    } else {
                        tvShopcartNum.setVisibility(View.GONE);
                    }
                } else {
                    tvShopcartNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tvShopcartNum.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Inflates the list header, assigns bridge_webview and tv_recommend, loads the home page,
     * registers the handlers the page can call and installs the touch arbitration. Each call
     * replaces those fields and starts a new load.
     */
    public View getHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_good_header, null);
        bridge_webview = (BridgeWebView) view.findViewById(R.id.bridge_webview);
        tv_recommend = (TextView) view.findViewById(R.id.tv_recommend);

        bridge_webview.setDefaultHandler(new DefaultHandler());
        bridge_webview.loadUrl(SosoHttp.SHARE_URL + "CommercialActivity/homepage");
        bridge_webview.registerHandler("turnToMallList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "turnToMallList" + data);
                H5ResponseBean response = gson.fromJson(data, H5ResponseBean.class);
                // A missing id, an empty title or an id of "0" is ignored. Otherwise the isEmpty
                // result picks between MallPiaoYiActivity, which gets the whole bean, and
                // MallListActivity, which gets only the id and title.
                if(response.id==null||TextUtils.isEmpty(response.title)){
                    return;
                }
                if(TextUtils.equals(response.id,"0")){
                    return;
                }
                if(response.isEmpty()){
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("searchKeyWord", "goodFragment");
                    bundle1.putSerializable("H5ResponseBean",response);
                    JumperUtils.JumpTo(getActivity(), MallPiaoYiActivity.class, bundle1);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("id", response.id);
                    bundle.putString("title", response.title);
                    JumperUtils.JumpTo(getActivity(), MallListActivity.class, bundle);
                }
            }
        });
        bridge_webview.registerHandler("turnToGoodDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "turnToGoodDetail" + data);
                H5ResponseBean response = gson.fromJson(data, H5ResponseBean.class);
                // A null goodsId or one of "0" is ignored; any other value opens the goods detail
                // screen.
                if(response.goodsId==null||TextUtils.equals(response.goodsId,"0")){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("good_id", response.goodsId);
                JumperUtils.JumpTo(getActivity(), GoodDetailActivity1.class, bundle);
            }
        });
        bridge_webview.registerHandler("turnToHelpYouFind", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("chiq", "turnToHelpYouFind" + data);//接收H5数据
                ToHelpYouFindBean response = gson.fromJson(data, ToHelpYouFindBean.class);

                // A null or empty url is ignored. Otherwise the page opens in WebViewActivity with
                // its title, a close button flag of "1" and sharing enabled.
                if(response.getUrl()==null||response.getUrl().length()<1){

                    return;
                }else{
                    //跳转相应的页面
                    Bundle bundle = new Bundle();
                    bundle.putString("title_string", response.getTitle());
                    bundle.putString("show_close", "1");
                    bundle.putString("url", response.getUrl());
                    bundle.putBoolean("isShare", true);

                    JumperUtils.JumpTo(getActivity(), WebViewActivity.class, bundle);
                }
            }
        });


        // Lets horizontal swipes reach the web page by stopping the list from intercepting them,
        // while vertical drags still scroll the list. The listener returns false in every case, so
        // the web view always handles the event itself.
        bridge_webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {

                float newX = ev.getX();
                float newY = ev.getY();

                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = newX;
                        downY = newY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = newX - downX;
                        float dy = newY - downY;
                        // Moves of 8 pixels or less on both axes are ignored. Example: dx 12 and
                        // dy 3 gives 'r', so the list stops intercepting for the rest of the
                        // gesture.
                        if (Math.abs(dx) > 8 || Math.abs(dy) > 8) {
                            int orientation = getOrientation(dx, dy);
                            switch (orientation) {
                                case 'l':
                                    // left
                                    gridview.requestDisallowInterceptTouchEvent(true);
                                    return false;
                                case 'r':
                                    // right
                                    gridview.requestDisallowInterceptTouchEvent(true);
                                    return false;
                                case 't':
                                    // top
                                    break;
                                case 'b':
                                    // bottom
                                    break;
                                default:
                                    // unknown

                                    break;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Restores interception on up or cancel so that the next gesture can
                        // scroll the list again.
                        gridview.requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        break;
                }

                return false;

            }
        });
        return view;
    }

    /**
     * Dominant swipe direction: 'l', 'r', 't' or 'b'.
     */
    private int getOrientation(float dx, float dy) {
        // Ties go to the vertical axis. Example: dx -10 and dy 10 give 'b' because dy is positive.
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? 'r' : 'l';
        } else {
            return dy > 0 ? 'b' : 't';
        }
    }

    /**
     * Event-bus subscriber on the "refresh_shoppingcart_num" tag that re-fetches the cart badge;
     * the boolean payload is ignored.
     */
    @Subscriber(tag = "refresh_shoppingcart_num")
    public void onRefresh(boolean b) {
        LogUtils.e("onRefresh", "onRefresh");
        getShoppingCartNumber();
    }
}
