/*
 * Shows the user's browse history as a paged, pull-to-refresh list and returns the tapped good's
 * id to the caller. RefreshListActivity supplies the list, adapter, page counter mPage and loading
 * helpers. This class adds the layout, a linear layout manager and the row item. loadData picks
 * the page and clears the list for page 1. initData then requests that page and either appends
 * rows through onDataSuccess or shows the empty view. totalNum, taken from the server's total,
 * blocks further load-more calls once that many rows are loaded.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.GoodFavoriteResponse;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import kale.adapter.item.AdapterItem;

/**
 * 足迹
 */
public class BrowseRecordActivity extends RefreshListActivity<GoodFavoriteResponse.ItemBrowse> {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.refresh_view)
    PtrFrameLayout refreshView;
    /**
     * Starts at MAX_VALUE so load-more is never blocked before the first response sets the real
     * total.
     */
    private int totalNum = Integer.MAX_VALUE;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(BrowseRecordActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browe_record;
    }

    @Override
    protected AdapterItem initItem(Integer type) {
        // Every view type uses the same row item.
        return new BrowseRecordActivityItem(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        actionBar.addLeftTextView(R.string.browse_record, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // mPage is read when the request is built. The retry handler below calls initData again,
        // so it fetches the same page.
        subscribe(ObjectRequest.getInstance().getBrowseRecords(mPage), new HttpSubscriber<GoodFavoriteResponse>() {
            @Override
            public void onNext(GoodFavoriteResponse goodFavorites) {
                // The loading frame gives way to the content on every successful response,
                // including an empty one.
                loadingFv.delayShowContainer(true);
                if (goodFavorites != null && goodFavorites.get_item_browse_record_response != null &&
                        goodFavorites.get_item_browse_record_response.item_browses != null) {
                    // The server's total count, parsed as an int, is what loadData compares
                    // against the loaded row count.
                    totalNum = Integer.parseInt(goodFavorites.get_item_browse_record_response.total_item);
                    List<GoodFavoriteResponse.ItemBrowse> mData = goodFavorites.get_item_browse_record_response.
                            item_browses.item_browse;
                    // An empty page hides the list and shows the empty view only when no rows
                    // are loaded yet.
                    if (mData != null && mData.size() > 0) {
                        refreshView.setVisibility(View.VISIBLE);
                        noDataLl.setVisibility(View.GONE);
                        onDataSuccess(mData);
                    } else if (list.isEmpty()) {
                        refreshView.setVisibility(View.GONE);
                        noDataLl.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the error view shows; tapping it switches back to progress and
                // re-requests the current page.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingFv.setProgressShown(true);
                        initData();
                    }
                });
            }
        });
    }

    /**
     * 用来控制刷新的页数和数据
     *
     * @param more 是否加载下一页
     */
    @Override
    public void loadData(boolean more) {
        super.loadData(more);
        // super.loadData has already run by this point, so the parent's work happens even when
        // there are no more pages.
        if (more && totalNum <= list.size()) {
            return;
        }
        if (more) {
            // The next page is derived from loaded rows at 10 per page. With 20 rows this gives 2,
            // no remainder bump, then plus 1, so page 3. With 25 rows it gives 2, the remainder
            // bumps it to 3, then plus 1, so page 4.
            mPage = list.size() / 10;
            if (list.size() % 10 != 0) {
                mPage++;
            }
            mPage++;
        } else {
            mPage = 1;
        }
        // Page 1 means a fresh load: the old rows and adapter are dropped and the loading state is
        // set before the request.
        if (mPage == 1) {
            list.clear();
            adapter = null;
            setLoading(1);
        }
        initData();
    }

    /**
     * A row holder for one browse record. It is an inner class, so its tap handler calls the
     * activity's setResult and finish.
     */
    public class BrowseRecordActivityItem extends SimpleItem<GoodFavoriteResponse.ItemBrowse> {
        @BindView(R.id.good_thumb)
        SimpleDraweeView goodThumb;
        @BindView(R.id.good_title)
        TextView goodTitle;
        @BindView(R.id.good_price)
        TextView goodPrice;
        @BindView(R.id.good_price_descard)
        TextView goodPriceDescard;
        @BindView(R.id.content_layout)
        AutoLinearLayout contentLayout;
        private Context mContext;

        public BrowseRecordActivityItem(Context context) {
            mContext = context;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_browse_record;
        }

        @Override
        public void handleData(GoodFavoriteResponse.ItemBrowse itemBrowse, int position) {
            final GoodInfo goodInfo = itemBrowse.goods_detail;
            // Records without goods details return before any view is touched.
            if (goodInfo == null) {
                return;
            }
            FrescoUtils.loadImage(goodInfo.picture, goodThumb);
            goodTitle.setText(TextUtils.isEmpty(goodInfo.item_title) ? "" : goodInfo.item_title);
            // When the good is marked "Invisible", the price is masked instead of shown.
            if ("Invisible".equals(goodInfo.customer_visible_status)) {
                goodPrice.setText("¥***");
            } else {
                // A non-empty price is parsed as a float and formatted with the pattern "0.00"
                // after the currency sign.
                goodPrice.setText(TextUtils.isEmpty(goodInfo.price) ? "" : "¥ " + DateUtil.getObjToString(Float.parseFloat(goodInfo.price), "0.00"));
            }
            // Only null, empty or exactly "0" blanks the market price. A value like "0.00" is
            // still parsed and shown.
            if (TextUtils.isEmpty(goodInfo.market_price) || TextUtils.equals(goodInfo.market_price, "0")) {
                goodPriceDescard.setText("");
            } else {
                goodPriceDescard.setText("¥" + DateUtil.getObjToString(Float.parseFloat(goodInfo.market_price), "0.00"));
            }
            // Strike-through is added to the paint's flags on every bind, so recycled rows keep it.
            goodPriceDescard.getPaint().setFlags(goodPriceDescard.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//添加中划线
            // The listener is replaced on every bind so it captures this row's goodInfo. A tap
            // returns that good's id with RESULT_OK and closes the activity.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("good_id", goodInfo.id);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }
    }
}
