/*
 * Shows a paged list of red packets the user has received, with the total count from the starting
 * intent shown above the list. initData reads that count, attaches a footer whose button closes
 * the screen, and starts the first load. loadData then either restarts at page 1 or advances
 * pageNum, and requestData fetches that page and passes the accumulated gifbag_detail list to
 * onDataSuccess. The row item also reads gifbag_detail, comparing each row's day with the previous
 * row's to decide whether to show a date heading.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.GifbagDetailBean;
import com.tordero.grj.sosoliuda.model.bean.GiftBagDetailListResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

/**
 * description：我的红包
 */

public class MyRedPacketsActivity extends RefreshListActivity<GifbagDetailBean> {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_have_got)
    TextView tvHaveGot;
    @BindView(R.id.tv_have_got_num)
    TextView tvHaveGotNum;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Page requested by requestData; it starts at 1 and is set back to 1 on every non-paged load.
     */
    private int pageNum = 1;
    private ObjectRequest mObjRequest;
    /**
     * Page count worked out from totalitem in the first page's response; load-more stops once
     * pageNum passes it.
     */
    private int totalPage;
    private int giftsBagTotalNum;
    /**
     * Lets the no-more-data toast show only once per load from page 1.
     */
    private boolean firstTip = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_red_packets;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }


    class MyRedPacketsItem extends SimpleItem<GifbagDetailBean> {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        @Override
        public int getLayoutResId() {
            return R.layout.activity_my_red_packets_item;
        }

        @Override
        public void handleData(GifbagDetailBean model, int position) {

            //1.处理显示日期的逻辑
            if (position == 0) {
                tvTime.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.equals(model.receiveday, gifbag_detail.get(position - 1).receiveday)) {
                    tvTime.setVisibility(View.GONE);
                } else {
                    tvTime.setVisibility(View.VISIBLE);
                }
            }
            tvDetail.getPaint().setFakeBoldText(true);
            //2.处理展示内容
            tvTime.setText(TextUtils.isEmpty(model.receiveday) ? "" : model.receiveday);

            // An empty totalamount is read as 0, and a non-numeric value makes the parse throw
            // NumberFormatException. A currencytype other than 0 or 1 sets no detail text.
            switch (model.currencytype) {
                case 0://人民币
                    tvDetail.setText("获得" + DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(model.totalamount) ? "0" : model.totalamount), "0.00") + "元现金");
                    break;
                case 1://钱脚忙
                    tvDetail.setText("获得" + StringUtils.getAllMoneyStr(Integer.parseInt(TextUtils.isEmpty(model.totalamount) ? "0" : model.totalamount), false) + "钱脚忙");
                    break;
            }
        }
    }

    @Override
    protected AdapterItem<GifbagDetailBean> initItem(Integer type) {
        return new MyRedPacketsItem();
    }


    @Override
    protected void initUI() {
        super.initUI();
        actionBar.addLeftTextView(R.string.my_red_packets,R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvHaveGot.getPaint().setFakeBoldText(true);
        tv.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initData() {
        mObjRequest = ObjectRequest.getInstance();
        giftsBagTotalNum = getIntent().getIntExtra("giftsBagTotalNum", 0);
        tvHaveGotNum.setText(String.valueOf(giftsBagTotalNum));
        adapter.setFooterView(getFooterView());
        loadData(false);

    }


    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        // For paging, pageNum is advanced before the check. With totalPage 3 the calls go to pages
        // 2 and 3, and the next call shows the toast and clears isLoading without a request.
        if (getMore) {
            pageNum++;
            if (pageNum <= totalPage) {
                isLoading = true;
                requestData();
            } else {
                if (firstTip) {
                    ToastUtils.toastShort("无更多数据");
                    firstTip = false;
                }
                isLoading = false;
            }
        } else {
            // A fresh load resets paging and the toast flag and scrolls to the top before fetching
            // page 1.
            firstTip = true;
            pageNum = 1;
            setLoading(1);
            mRecyclerView.scrollToPosition(0);
            requestData();
        }
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        loadData(false);
    }


    /**
     * Holds all rows loaded so far; page 1 replaces it with the response's list and later pages
     * append to it.
     */
    List<GifbagDetailBean> gifbag_detail = new ArrayList<>();

    private void requestData() {
        subscribe(mObjRequest.turnToGetGoodyBaglist(pageNum), new HttpSubscriber<GiftBagDetailListResponse>() {
            @Override
            public void onNext(GiftBagDetailListResponse giftBagDetailListResponse) {
                // A missing wrapper in the response shows the retry state. A present wrapper with
                // an empty row list shows the empty-list message and icon instead.
                if (giftBagDetailListResponse.gifbag_detail_List!=null&&giftBagDetailListResponse.gifbag_detail_List.gifbag_detail_list!=null) {
                    if (giftBagDetailListResponse.gifbag_detail_List.gifbag_detail_list.gifbag_detail != null && giftBagDetailListResponse.gifbag_detail_List.gifbag_detail_list.gifbag_detail.size() > 0) {
                        setLoading(0);
                        if (pageNum == 1) {
                            int totalitem = giftBagDetailListResponse.gifbag_detail_List.totalitem;
                            // Pages hold ten items. Totalitem 25 gives i 2 plus a remainder, so
                            // totalPage is 3; totalitem 20 gives exactly 2; totalitem 0 gives one
                            // page and a toast.
                            int i = totalitem / 10;
                            if ((totalitem > 0) && (totalitem % 10 == 0)) {
                                totalPage = i;
                            } else if (totalitem == 0) {
                                ToastUtils.toastShort("暂无更多");
                                totalPage = 1;
                            } else if (totalitem > 0 && totalitem % 10 != 0) {
                                totalPage = i + 1;
                            }
                        }
                        if (pageNum == 1) {
                            // On page 1 the field refers to the response's own list object, so
                            // later addAll calls grow that list.
                            gifbag_detail = giftBagDetailListResponse.gifbag_detail_List.gifbag_detail_list.gifbag_detail;
                        } else {
                            gifbag_detail.addAll(giftBagDetailListResponse.gifbag_detail_List.gifbag_detail_list.gifbag_detail);
                        }
                        onDataSuccess(gifbag_detail);
                    } else {
                        setLoading(4);
                        loadingFv.setNoInfo("您还没有礼包，快去赚取~");
                        loadingFv.setNoIcon(R.drawable.icon_no_gift_bag);
                    }
                } else {
                    setLoading(2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(false);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request shows the retry state, and tapping it restarts from page 1.
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(false);
                    }
                });
            }
        });
    }


    /**
     * Builds the list footer, whose bold text closes the activity when tapped.
     */
    private View getFooterView() {
        View inflate = View.inflate(this, R.layout.activity_my_red_packets_footer, null);
        TextView tv_find_next_one = (TextView) inflate.findViewById(R.id.tv_find_next_one);
        tv_find_next_one.getPaint().setFakeBoldText(true);
        tv_find_next_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return inflate;
    }
}
