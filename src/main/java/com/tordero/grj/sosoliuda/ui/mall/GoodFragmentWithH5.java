/*
 * Shows the mall home page: a two-column product grid whose header is a bridged web view loading
 * the homepage page, plus a cart badge and a back-to-top button. initData fetches the cart count
 * and calls loadData(false), which resets paging and, after a two-second delay, calls
 * getRecommendList. Reaching the bottom of the list calls loadData(true) to page forward. The web
 * page calls back through the registered bridge handlers to open list or detail screens. The touch
 * listener on the web view decides when the list may take over a drag, and the web view's
 * lifecycle is forwarded from onResume, onPause and onDestroy.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.model.bean.H5ResponseBean;
import com.tordero.grj.sosoliuda.model.bean.ShoppingCartResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.adapter.OnRcvScrollListener;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.GoodItem;
import com.tordero.grj.sosoliuda.ui.base.ContainRecvWithoutRefreshBaseFragment;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeHandler;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.bridge.CallBackFunction;
import com.tordero.grj.sosoliuda.ui.bridge.DefaultHandler;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.google.gson.Gson;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

public class GoodFragmentWithH5 extends ContainRecvWithoutRefreshBaseFragment<GoodInfo> {

    /**
     * Current page number. A fresh load resets it to 1 and each load-more request increments it;
     * it is compared against totalPage to decide whether another page exists.
     */
    private int pageNum = 1;
    Gson gson = new Gson();
    private int totalPage;
    /**
     * Keeps the no-more-data toast to once per fresh load; loadData(false) sets it back to true.
     */
    private boolean firstTip = true;
    @BindView(R.id.tv_shopcart_num)
    TextView tvShopcartNum;
    @BindView(R.id.image_button)
    ImageView image_button;


    /**
     * Built in onCreate with two columns. getLayoutManager returns this field, so it is null until
     * onCreate has run.
     */
    private GridLayoutManager gridLayoutManager;
    private BridgeWebView bridge_webview;
    /**
     * Where the current touch went down on the web view; each move is measured against this point
     * to judge the drag direction.
     */
    private float downY;
    private float downX;

    /**
     * The cart icon opens the shopping cart and the other icon opens the payment details screen;
     * the binder routes both ids here.
     */
    @OnClick({R.id.fl_shopcart,R.id.qjm_iv})
    public void onclick(View v) {
        switch (v.getId()) {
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
    public RecyclerView.LayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    protected AdapterItem<GoodInfo> initItem(Integer viewType) {
        return new GoodItem(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gridLayoutManager = LayoutManagerUtils.getGridLayoutManager(getActivity(), 2);

    }

    @Override
    protected void initViews() {
        super.initViews();
        // The back-to-top button starts hidden because the list begins at the top.
        image_button.setVisibility(View.GONE);
        adapter.setHeaderView(getHeaderView());
        mRefreshView.setDuplicateParentStateEnabled(true);
        // onScrollUp and onScrollDown show and hide the back-to-top button, and onScrolled also
        // sets it from the first visible position.
        mRecyclerView.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onScrollUp() {
                image_button.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrollDown() {
                image_button.setVisibility(View.GONE);
            }

            @Override
            public void onBottom() {
                // Reaching the bottom of the list requests the next page.
                loadData(true);
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                // Position 0 is the web header, so the button shows once the list has scrolled
                // past it. For example, first visible position 0 hides the button and position 3
                // shows it.
                int firstVisibleItemPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                if (firstVisibleItemPosition >= 1) {
                    image_button.setVisibility(View.VISIBLE);
                } else {
                    image_button.setVisibility(View.GONE);
                }
            }
        });
        initListener();
    }

    private void initListener() {
        image_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight back to the header without smooth scrolling and hides the button
                // at once.
                gridLayoutManager.scrollToPosition(0);
                image_button.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        // The cart badge request and the first page load both start during screen setup.
        getShoppingCartNumber();
        loadData(false);
    }

    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        // Load-more path. With totalPage 3 and pageNum 1, two calls fetch pages 2 and 3; the next
        // call makes pageNum 4, clears isLoading and shows the no-more-data toast once. pageNum
        // keeps rising on later calls, but the toast stays quiet until a fresh load.
        if (getMore) {
            pageNum++;
            if (pageNum <= totalPage) {
                isLoading = true;
                getRecommendList();
            } else {
                isLoading = false;
                if (firstTip) {
                    ToastUtils.toastShort("无更多数据");
                    firstTip = false;
                }
            }
        } else {
            // Fresh load: the header web page is reloaded only when the adapter reports more than
            // one item.
            if (this.adapter != null && this.adapter.getItemCount() > 1) {
                bridge_webview.reload();
            }
            firstTip = true;
            pageNum = 1;
            setLoading(1);
            // The request runs 2000 ms later. By then the fragment may be detached or its activity
            // finishing, so both are checked before getRecommendList is called.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                        getRecommendList();

                    }
                }
            }, 2000);
        }
    }

    /**
     * 只取消已有的订阅
     */
    private void getRecommendList() {
        // Both the delayed fresh load and the load-more path end here.
        unSubscribes();

    }



    public void getShoppingCartNumber() {
        // Asks the server for the cart count and shows it in the badge. A count of 0, or no count
        // object, hides the badge; 1 to 9 shows the number; anything above 9 shows 9+ (12 gives
        // 9+, 3 gives 3). A failed request also hides the badge.
        subscribe(StringRequest.getInstance().getShopNumber("0"), new HttpSubscriber<ShoppingCartResponse>() {
            @Override
            public void onNext(ShoppingCartResponse shoppingCartResponse) {
                if (shoppingCartResponse.get_cart_count_response != null) {
                    if (shoppingCartResponse.get_cart_count_response.total_buy_quantity > 0) {
                        tvShopcartNum.setVisibility(View.VISIBLE);
                        if (shoppingCartResponse.get_cart_count_response.total_buy_quantity > 9) {
                            tvShopcartNum.setText("9+");
                        } else {
                            tvShopcartNum.setText(String.valueOf(shoppingCartResponse.get_cart_count_response.total_buy_quantity));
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

    public View getHeaderView() {
        //头部View的内容由网页加载
        final View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_good_header, null);
        headerView.requestFocus();
        bridge_webview = (BridgeWebView) headerView.findViewById(R.id.bridge_webview);
        bridge_webview.setDefaultHandler(new DefaultHandler());
        bridge_webview.loadUrl(SosoHttp.SHARE_URL + "CommercialActivity/homepage");//首页里面只加载一个url
        // turnToMallList: the page sends JSON that is parsed into H5ResponseBean. The list screen
        // opens only when id is present and not "0" and title is non-empty, and both are passed as
        // extras.
        bridge_webview.registerHandler("turnToMallList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("turnToMallList", "data:" + data);
                H5ResponseBean h5ResponseBean = gson.fromJson(data, H5ResponseBean.class);
                if (h5ResponseBean.id != null && !TextUtils.isEmpty(h5ResponseBean.title) && !TextUtils.equals(h5ResponseBean.id, "0")) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("id", h5ResponseBean.id);
                    bundle2.putString("title", h5ResponseBean.title);
                    JumperUtils.JumpTo(getActivity(), MallListActivity.class, bundle2);
                }
            }
        });
        // turnToGoodDetail opens the detail screen with goodsId as the good_id extra, unless the
        // id is missing or "0".
        bridge_webview.registerHandler("turnToGoodDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("turnToGoodDetail", "data:" + data);
                H5ResponseBean h5ResponseBean = gson.fromJson(data, H5ResponseBean.class);
                if (h5ResponseBean.goodsId != null && !TextUtils.equals(h5ResponseBean.goodsId, "0")) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("good_id", h5ResponseBean.goodsId);
                    JumperUtils.JumpTo(getActivity(), GoodDetailActivity1.class, bundle2);
                }
            }
        });
        //定义什么时候recyclerView获取到事件
        bridge_webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                headerView.requestFocus();
                bridge_webview.requestFocus();
                float x = event.getX();
                float y = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = x;
                        downY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //处理滑动冲突
                        float offsetX = x - downX;//x轴的偏移量
                        float offsetY = y - downY;//y轴的偏移量

                        // Moves of 8 or less on both axes are ignored. Past that, the larger
                        // offset picks the direction: offsetX 12 and offsetY -5 gives 'r', so the
                        // list is told not to intercept and the web view keeps the horizontal
                        // swipe. An upward drag ('t') returns false without that request, and a
                        // downward drag ('b') falls through.
                        if (Math.abs(offsetX) > 8 || Math.abs(offsetY) > 8) {
                            switch (getOrientation(offsetX, offsetY)) {
                                case 't':
                                    return false;
                                case 'b':
                                    break;
                                case 'l':
                                    mRecyclerView.requestDisallowInterceptTouchEvent(true);
                                    return false;
                                case 'r':
                                    mRecyclerView.requestDisallowInterceptTouchEvent(true);
                                    return false;

                            }
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mRecyclerView.requestDisallowInterceptTouchEvent(true);
                        break;
                }
                // Returning false never consumes the event, so the web view still handles every
                // touch itself.
                return false;
            }
        });
        // Long presses are consumed here, so the web view's own long-press handling does not run.
        bridge_webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }//长点击
        });
        return headerView;
    }

    /**
     * 返回滑动方向：'l'、'r'、'b'、't'
     */
    private int getOrientation(float offsetX, float offsetY) {
        // Ties go to the vertical axis: offsets of 10 and -10 give 't'. The direction is returned
        // as an int, and the caller matches it against char cases.
        if (Math.abs(offsetX) > Math.abs(offsetY)) {
            //X轴移动
            return offsetX > 0 ? 'r' : 'l';
        } else {
            //Y轴移动
            return offsetY > 0 ? 'b' : 't';
        }
    }

    /**
     * EventBus callback for the refresh_shoppingcart_num tag. The boolean is ignored and the badge
     * is always fetched again.
     */
    @Subscriber(tag = "refresh_shoppingcart_num")
    public void onRefresh(boolean refresh) {
        LogUtils.e("onRefresh", "onRefresh");
        getShoppingCartNumber();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (bridge_webview!=null){
                // The web view's onResume is looked up by name on its runtime class; any failure
                // is only printed, so the fragment lifecycle carries on.
                bridge_webview.getClass().getMethod("onResume").invoke(bridge_webview, (Object[]) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (bridge_webview!=null){
                // The same reflective call for onPause, which pauses the web page while the
                // fragment is not in the foreground.
                bridge_webview.getClass().getMethod("onPause").invoke(bridge_webview, (Object[]) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bridge_webview!=null){
            bridge_webview.destroy();
        }
    }
}
