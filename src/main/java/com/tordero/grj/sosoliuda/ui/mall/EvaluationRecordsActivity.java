/*
 * Lists a good's evaluation records page by page, ten per page, under a header built from the
 * good's picture, title, price and score passed in the intent. initUI and initData set up the
 * views and start the first load, and every load goes through loadData and then
 * getEvaluationRecords. A right-side drawer holds two filter rows, all records or only those with
 * pictures. The chosen filter lives in hasimages and goes with every request, and any close of the
 * drawer reloads from page one. pageNum and totalPage, set from the first page's total, decide
 * when paging stops.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.EvaluateBean;
import com.tordero.grj.sosoliuda.model.bean.GetItemEvaluateResponseBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.EvaluationRecordItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.StatusBarUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import kale.adapter.item.AdapterItem;

/**
 *
 * 评价记录
 *
 */

public class EvaluationRecordsActivity extends RefreshListActivity<EvaluateBean> {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.iv_item)
    SimpleDraweeView ivItem;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.tv_item_price)
    TextView tvItemPrice;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_evaluations_with_pics)
    RelativeLayout rlEvaluationsWithPics;
    @BindView(R.id.rl_right)
    LinearLayout rlRight;
    @BindView(R.id.iv_evaluations_with_pics)
    ImageView ivEvaluationsWithPics;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    private StringRequest mRequest = null;
    /**
     * Filter sent with each request: empty for all records, "true" for records with pictures;
     * onclick switches it.
     */
    private String hasimages = "";
    private String item_id;
    private String item_title;
    private String price_range;
    private String item_score;
    private String picture;

    /**
     * Number of pages for the current filter, computed only when page one arrives. pageNum is the
     * page last requested and starts at 1.
     */
    private int totalPage;
    private int pageNum = 1;
    /**
     * Limits the no-more-data toast to once per run of paging; each reload from page one re-arms
     * it.
     */
    private boolean firstTip = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_records;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<EvaluateBean> initItem(Integer type) {
        // Every row uses the same item type, whatever the type argument is.
        return new EvaluationRecordItem(this, "2");
    }

    @Override
    protected void initUI() {
        super.initUI();
        StatusBarUtil.setColorForDrawerLayout(this, (DrawerLayout) findViewById(R.id.drawerlayout), getResources().getColor(R.color.ce1e1e1));
        StatusBarUtil.setColorForDrawerLayout(this, (DrawerLayout) findViewById(R.id.drawerlayout), getResources().getColor(R.color.ce1e1e1));
        // Locked closed so a swipe cannot open the drawer; only the action bar's right icon opens
        // it.
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        actionBar.addLeftTextView(R.string.evaluation_record, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightImageView(R.drawable.icon_all);
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerlayout.openDrawer(rlRight);
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here fires onDrawerClosed, which reloads the list.
                if (drawerlayout.isDrawerOpen(rlRight)) {
                    drawerlayout.closeDrawer(rlRight);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mRequest = StringRequest.getInstance();
        item_id = getIntent().getStringExtra("good_id");
        item_title = getIntent().getStringExtra("item_title");
        price_range = getIntent().getStringExtra("price_range");
        picture = getIntent().getStringExtra("picture");
        item_score = getIntent().getStringExtra("item_score");

        if (item_title != null) {
            tvItemTitle.setText(item_title);
        } else {
            tvItemTitle.setText("");
        }

        if (price_range != null) {
            tvItemPrice.setText("¥" + price_range);
        } else {
            tvItemPrice.setText("");
        }

        if (picture != null) {
            FrescoUtils.loadImage(picture, ivItem);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.pic_default_good, ivItem);
        }

        // The score string is parsed as a float; without it the rating bar is left unchanged.
        if (item_score != null) {
            float score = Float.parseFloat(item_score);
            ratingBar.setRating(score);
        }

        drawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            // Unlocked while open so the drawer can be swiped shut, then relocked once closed.
            @Override
            public void onDrawerOpened(View drawerView) {
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Every close, whether from the close button, a filter tap, the back key or a
                // swipe, reloads page one with the current filter.
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                loadData(false);
            }
        });
        hasimages = "";
        loadData(false);
    }

    /**
     * Updates the check marks and triggers exactly one reload. If the drawer is open, closing it
     * reloads through onDrawerClosed; otherwise the list reloads directly.
     */
    @OnClick({R.id.rl_all, R.id.rl_evaluations_with_pics})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_all:
                hasimages = "";
                ivAll.setVisibility(View.VISIBLE);
                ivEvaluationsWithPics.setVisibility(View.GONE);
                break;
            case R.id.rl_evaluations_with_pics:
                hasimages = "true";
                ivAll.setVisibility(View.GONE);
                ivEvaluationsWithPics.setVisibility(View.VISIBLE);
                break;
        }
        if (drawerlayout.isDrawerOpen(rlRight)) {
            drawerlayout.closeDrawer(rlRight);
        } else {
            loadData(false);
        }
    }


    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        if (getMore) {
            // pageNum is raised before the check. Example: with totalPage 3 and pageNum 3, the
            // next call makes it 4, sends no request and clears isLoading.
            ++pageNum;
            if (pageNum <= totalPage) {
                isLoading = true;
                getEvaluationRecords();
            } else {
                if (firstTip) {
                    ToastUtils.toastShort("无更多数据");
                    firstTip = false;
                }
                isLoading = false;
            }
        } else {
            // Resetting firstTip and pageNum starts paging over for the current filter.
            firstTip = true;
            pageNum = 1;
            setLoading(1);
            getEvaluationRecords();
        }
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        loadData(false);
    }

    private void getEvaluationRecords() {

        // The response is read against pageNum as it stands when the response arrives.
        subscribe(mRequest.turnToGetEvaluationRecords(pageNum, item_id, hasimages), new HttpSubscriber<GetItemEvaluateResponseBean>() {
            @Override
            public void onNext(GetItemEvaluateResponseBean responseBean) {
                // All three levels must be present; otherwise the empty state with the no-records
                // text and icon is shown.
                if (responseBean.get_evaluates_record_response != null &&
                        responseBean.get_evaluates_record_response.evaluates != null &&
                        responseBean.get_evaluates_record_response.evaluates.evaluate != null) {
                    // Only page one sets totalPage, rounding up. Example: 25 records give 2 with
                    // remainder 5, so 3 pages; 20 give exactly 2; 0 shows a toast and sets 1. A
                    // missing total returns without showing rows.
                    if (pageNum == 1) {
                        if (responseBean.get_evaluates_record_response.total_item == null) {
                            return;
                        }
                        int totalNum = Integer.parseInt(responseBean.get_evaluates_record_response.total_item);
                        int pageTotal = totalNum / 10;
                        if ((totalNum > 0) && (totalNum % 10 == 0)) {
                            totalPage = pageTotal;
                        } else if (totalNum == 0) { //无更多信息
                            ToastUtils.toastShort("暂无更多");
                            totalPage = 1;
                        } else if ((totalNum > 0) && (totalNum % 10 != 0)) {
                            totalPage = pageTotal + 1;
                        }
                    }
                    setLoading(0);
                    // Rows go to the parent list together with the page size of 10.
                    onDataSuccess(responseBean.get_evaluates_record_response.evaluates.evaluate, 10);
                } else {
                    setLoading(4);
                    loadingFv.setNoInfo(R.string.no_evaluation_records);
                    loadingFv.setNoIcon(R.drawable.icon_nocomment);
                }
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        boolean isHandle = true;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                // Back first closes an open drawer and is consumed, which also reloads through
                // onDrawerClosed; otherwise normal back handling applies.
                if (drawerlayout.isDrawerOpen(rlRight)) {
                    drawerlayout.closeDrawer(rlRight);
                    return isHandle;
                }
        }
        return super.onKeyDown(keyCoder, event);
    }


}
