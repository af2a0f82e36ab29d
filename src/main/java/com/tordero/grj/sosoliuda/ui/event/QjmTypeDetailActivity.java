/*
 * Lists the user's score entries of one type, page by page. actionStart packs a title, a
 * lower-cased type and a total into the intent, and initData hides the info row, shows the total
 * and title, and loads page 1. getList fetches a page for the cached user id and type, adds the
 * entries through onDataSuccess and records the server's total item count in sizeNum. loadData
 * compares sizeNum with the loaded list size to decide whether another page exists.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.QjmTypeDetailBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.QjmTypeDetailItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import kale.adapter.item.AdapterItem;

public class QjmTypeDetailActivity extends RefreshListActivity<QjmTypeDetailBean.getUserScoreListResponseBean.CreditsBean.CreditBean> {
    private static final String TITLE = "title";
    private static final String TYPE = "type";
    private static final String Num = "num";
    @BindView(R.id.detail_info_ll)
    AutoLinearLayout detailInfoLl;

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.activity_walk_tv)
    TextView activityWalkTv;
    /**
     * Lower-cased type from the intent, sent with every page request.
     */
    private String type;
    private int page = 1;
    /**
     * Total entries the server reports. It stays 0 until a page with entries arrives, so before
     * that no further page is requested.
     */
    private int sizeNum = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_walk;
    }


    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        if (getMore) {
            // More pages are fetched only while fewer entries are loaded than the server total;
            // for example, 20 loaded of 35 requests the next page.
            if (list.size() < sizeNum) {
                isLoading = true;
                page++;
                getList(page, type);
            } else {
                ToastUtils.toastSingle("无更多数据");
                isLoading = false;
            }
        } else {
            page = 1;
            setLoading(1);
            getList(page, type);
        }
    }

    @Override
    protected void initData() {
        detailInfoLl.setVisibility(View.GONE);
        type = getIntent().getStringExtra(TYPE);
        activityWalkTv.setText("当前合计" + getIntent().getStringExtra(Num));
        actionBar.addLeftTextView(R.string.payment_details, R.drawable.back);
        actionBar.setLeftViewText(getIntent().getStringExtra(TITLE));
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadData(false);

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<QjmTypeDetailBean.getUserScoreListResponseBean.CreditsBean.CreditBean> initItem(Integer type) {
        return new QjmTypeDetailItem();
    }


    /**
     * Starts the detail screen through JumperUtils with the three values in a bundle; initData
     * reads them back under the same keys.
     */
    public static void actionStart(Context context, String title, String type, String num) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        // type must not be null, since it is lower-cased here before being stored.
        bundle.putString(TYPE, type.toLowerCase());
        bundle.putString(Num, num);
        JumperUtils.JumpTo(context, QjmTypeDetailActivity.class, bundle);
    }


    @Override
    public void refreshInitData() {
        super.refreshInitData();
        setLoading(1);
        loadData(false);
    }

    public void getList(int page, String type) {
        // The user id comes from the app cache under the key user_id and is sent with the page
        // number as a string.
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        subscribe(StringRequest.getInstance().getScoreListGet(page + "", userId, type), new HttpSubscriber<QjmTypeDetailBean>() {
            @Override
            public void onNext(QjmTypeDetailBean response) {
                setLoading(0);
                if (response.getGet_user_score_list_response().getTotal_item() != null && "0".equals(response.getGet_user_score_list_response().getTotal_item())) {
                }

                // Only a non-empty entry list updates the list and sizeNum. The total is trimmed
                // before parsing, and a non-numeric total makes parseInt throw.
                if (response.getGet_user_score_list_response().getCredits() != null && response.getGet_user_score_list_response().getCredits().getCredit().size() > 0) {
                    isLoading = false;
                    onDataSuccess(response.getGet_user_score_list_response().getCredits().getCredit());
                    sizeNum = Integer.parseInt(response.getGet_user_score_list_response().getTotal_item().trim());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                // A failed load-more rolls page back so the number matches the pages actually
                // loaded; page 1 is never lowered.
                if (QjmTypeDetailActivity.this.page > 1) {
                    QjmTypeDetailActivity.this.page--;
                }
                loadingFv.setRepeatIcon(R.drawable.tj_icon_wifi);
                loadingFv.setRepeatInfo(R.string.network_load_error);
                loadingFv.setRepeatBt("重新加载");
                // The retry button runs refreshInitData, which restarts from page 1.
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refreshInitData();
                    }
                });

            }
        });
    }
}
