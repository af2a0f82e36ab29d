/*
 * Shows a user's score history as an expandable list of days, filtered by income, expense or all;
 * each day groups its score types, and each type its individual records. initUI wires the views,
 * reads the starting filter from the intent and loads page 1. The filter tabs, pull-to-refresh and
 * the error view's retry also reload page 1, while getGroupView calls onScroll so that reaching
 * the last day loads the next page. The load callback stores the result in listBean and page, and
 * setView turns them into totals, the right-hand label and adapter updates. index, hasMore and
 * isLoading are shared by the click, scroll and load paths.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.BaseBean;
import com.tordero.grj.sosoliuda.model.bean.ScoreListBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.FontUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * Listens only for the three filter tabs; the back button, retry views and row toggles use their
 * own anonymous listeners.
 */
public class PaymentDetailsActivity1 extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.payment_detail_lv)
    ExpandableListView paymentDetailLv;
    @BindView(R.id.refresh_view)
    PtrFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.iv_detail_all)
    ImageView mIvDetailAll;
    @BindView(R.id.ll_detail_all)
    LinearLayout mLlDetailAll;
    @BindView(R.id.iv_detail_get)
    ImageView mIvDetailGet;
    @BindView(R.id.ll_detail_get)
    LinearLayout mLlDetailGet;
    @BindView(R.id.iv_detail_use)
    ImageView mIvDetailUse;
    @BindView(R.id.ll_detail_use)
    LinearLayout mLlDetailUse;
    @BindView(R.id.all_count)
    TextView allCount;
    @BindView(R.id.leiji_ll)
    LinearLayout leijiLl;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    /**
     * Created by the first setView after a successful load; later loads only notify it.
     */
    private MyExpandableListAdapter adapter;
    /**
     * Right-hand action-bar label built by setright; it is hidden while page 1 loads and shown
     * again by setView.
     */
    private TextView rightTextView;
    /**
     * Position of the single expanded group, or -1 when none is open; the group click handler
     * updates it and getGroupView highlights that group.
     */
    private int index;
    /**
     * Current data, null until the first successful load; a page-1 load replaces it and a
     * next-page load appends days to it.
     */
    private ScoreListBean listBean;
    /**
     * True only when the loaded days fill every page so far, so onScroll may fetch another page;
     * it is cleared while a request runs.
     */
    public boolean hasMore = false;
    public boolean isLoading = false;
    /**
     * Last page number merged into listBean; it advances only after a next page actually returns
     * days.
     */
    private int page = 1;
    // 0 = income, 1 = expense, 2 = all
    private int itemType = 2;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_payment_detail1);
        actionBar.addLeftTextView(R.string.payment_details2, R.drawable.back);
        mLlDetailAll.setOnClickListener(this);
        mLlDetailGet.setOnClickListener(this);
        mLlDetailUse.setOnClickListener(this);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentDetailsActivity1.this.finish();
            }
        });
        loadingFv.setNoIcon(R.drawable.icon_payment_detail_null);
        loadingFv.setNoInfo(R.string.details_noinfo);
        // -1 means no group starts expanded.
        index = -1;
        // setright must run before setUrl, which reads rightTextView.
        setright();
        setExpanList();
        setHead();
        // The filter comes from the itemType extra and defaults to 2 (all); it must be set before
        // changeItem and setUrl read it.
        itemType = getIntent().getIntExtra("itemType", 2);
        changeItem(itemType);
        setUrl(false);
    }


    public void setright() {
        actionBar.addRightTextView(R.string.payment_details2);
        rightTextView = actionBar.getRightTextView();
        rightTextView.setVisibility(View.GONE);
        rightTextView.setBackgroundResource(R.drawable.bg_fd621e_line);
        rightTextView.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        // Fixed height and right margin are scaled through AutoUtils, while the width wraps the
        // text.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AutoUtils.getPercentWidthSize(50));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(0, 0, AutoUtils.getPercentWidthSize(24), 0);
        rightTextView.setSingleLine();
        rightTextView.setLayoutParams(params);
        rightTextView.setPadding(AutoUtils.getPercentWidthSize(30), 0, AutoUtils.getPercentWidthSize(30), 0);
        // setCompoundDrawables draws at the drawable's current bounds, unlike the
        // WithIntrinsicBounds variant, so the bounds are set to its minimum size first.
        Drawable drawable = ResourcesUtils.getDrawable(R.drawable.icon_thirty_three_or);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightTextView.setCompoundDrawables(null, null, drawable, null);
        rightTextView.setCompoundDrawablePadding(AutoUtils.getPercentWidthSize(5));
    }

    public void setHead() {
        final MaterialHeader header = new MaterialHeader(this);
        header.setPadding(0, UiUtil.dip2px(this, 30), 0, 0);
        // Pull resistance is 1.7 and release triggers at 1.2 times the header height; with pinned
        // content the list stays put while the header shows.
        refreshView.setResistance(1.7f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setPinContent(true);
        refreshView.setKeepHeaderWhenRefresh(false);
        refreshView.setDurationToCloseHeader(1000);
        refreshView.setHeaderView(header);
        refreshView.addPtrUIHandler(header);
        refreshView.disableWhenHorizontalMove(true);
        // A completed pull reloads page 1; refreshComplete in both load callbacks closes the
        // header again.
        refreshView.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                setUrl(false);
            }
        });
    }


    public void setExpanList() {
        // Hides the built-in indicator, because getGroupView sets its own arrow icon for each
        // state.
        paymentDetailLv.setGroupIndicator(null);
        paymentDetailLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Keeps at most one group open: with group 3 open, tapping 5 collapses 3 and opens
                // 5, and tapping 5 again sets index to -1 and collapses it.
                if (index != groupPosition) {
                    if (index != -1) {
                        paymentDetailLv.collapseGroup(index);
                    }
                    index = groupPosition;
                } else {
                    index = -1;
                }
                if (index != -1) {
                    paymentDetailLv.expandGroup(index, true);
                } else {
                    paymentDetailLv.collapseGroup(groupPosition);
                }
                // Returning true consumes the click, so the list's own toggle does not undo the
                // expand or collapse done above.
                return true;
            }
        });
    }

    public void setUrl(final boolean next) {
        // The empty-state text depends on the filter, so it is set on every load before the result
        // is known.
        if (itemType == 2) {
            loadingFv.setNoInfo("您还没有钱脚忙收支明细");
        } else if (itemType == 1) {
            loadingFv.setNoInfo("您还没有钱脚忙支出");
        } else {
            loadingFv.setNoInfo("您还没有钱脚忙收入");
        }
        if (isLoading) {
            unSubscribes();
        }
        // hasMore is cleared and isLoading set before the request, so onScroll cannot start a
        // second load while this one runs.
        hasMore = false;
        isLoading = true;
        // Only a page-1 load shows the progress view and hides the total label; a next-page load
        // leaves the list on screen.
        if (!next) {
            loadingFv.setProgressShown(true);
            rightTextView.setVisibility(View.GONE);
        }
        // Asks for page + 1 on a next-page load and page 1 otherwise; for example, with page 2 a
        // scroll load requests 3, and page changes only when days come back.
        subscribe(StringRequest.getInstance().GetScoreList(next ? page + 1 : 1, itemType), new HttpSubscriber<BaseBean<ScoreListBean>>() {
            @Override
            public void onNext(BaseBean<ScoreListBean> response) {
                // A response that arrives while the activity is finishing is dropped without
                // touching views or flags.
                if (PaymentDetailsActivity1.this == null || PaymentDetailsActivity1.this.isFinishing()) {
                    return;
                }
                // isLoading is cleared and the pull header closed for every response, before the
                // status is checked.
                isLoading = false;
                if (refreshView != null) {
                    refreshView.refreshComplete();
                }
                if (response != null) {
                    if (response.status == 200) {
                        // The response counts as data only when daylist holds at least one day; a
                        // missing or empty list goes to the empty branch.
                        if (response.data != null && response.data.daylist != null && response.data.daylist.size() > 0) {
                            loadingFv.setContainerShown(true, 0);

                            // A next page appends to the existing listBean, which onScroll
                            // guarantees is non-null before it loads; page 1 replaces listBean and
                            // resets page.
                            if (next) {
                                page = page + 1;
                                listBean.daylist.addAll(response.data.daylist);
                            } else {
                                page = 1;
                                listBean = response.data;
                            }
                            setView();
                        } else {
                            // An empty page 1 shows the empty view; an empty later page only shows
                            // a toast and leaves hasMore false, so scrolling stops fetching.
                            if (!next) {
                                loadingFv.setNoShown(true);
                            } else {
                                ToastUtils.toastShort("没有更多内容了");
                                hasMore = false;
                            }
                        }
                    } else if (response.status == 300) {
                        // Status 300 is handled the same as a 200 with no days.
                        if (!next) {
                            loadingFv.setNoShown(true);
                        } else {
                            ToastUtils.toastShort("没有更多内容了");
                            hasMore = false;
                        }
                    } else {
                        // Any other status keeps the list of a next-page load; on page 1 it shows
                        // the error view, whose retry reloads page 1.
                        if (next) {
                            hasMore = true;
                            return;
                        }
                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setUrl(false);
                            }
                        });
                    }
                } else {
                    // A null response shows the error view whether or not this was a next-page
                    // load.
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setUrl(false);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (PaymentDetailsActivity1.this == null || PaymentDetailsActivity1.this.isFinishing()) {
                    return;
                }
                isLoading = false;
                if (refreshView != null) {
                    refreshView.refreshComplete();
                }
                // A failed next-page load only sets hasMore back to true, so reaching the last day
                // again retries it; a failed page 1 shows the error view, whose tap reloads page
                // 1.
                if (next) {
                    hasMore = true;
                    return;
                }
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setUrl(false);
                    }
                });
            }
        });
    }

    public void setView() {
        // Assumes 20 days per page: on page 2, 40 days keep hasMore true while 35 days make it
        // false.
        hasMore = listBean != null && listBean.daylist.size() >= page * 20;
        rightTextView.setVisibility(View.VISIBLE);
        // score must parse as an int for the right-hand label, while allCount shows the raw string
        // with a suffix; filter 1 sets only the right-hand label.
        switch (itemType) {
            case 0:
                leijiLl.setVisibility(View.GONE);
                mTvCollect.setText("累计收入");
                allCount.setText(listBean.score + "厘");
                rightTextView.setText("累计收入:" + StringUtils.getAllMoneyStr(Integer.parseInt(listBean.score), false));
                break;
            case 1:
                leijiLl.setVisibility(View.GONE);
                rightTextView.setText("累计支出:" + StringUtils.getAllMoneyStr(Integer.parseInt(listBean.score), false));
                break;
            case 2:
                leijiLl.setVisibility(View.GONE);
                mTvCollect.setText("累计收支相抵");
                allCount.setText(listBean.score + "厘");
                rightTextView.setText("余额:" + StringUtils.getAllMoneyStr(Integer.parseInt(listBean.score), false));
                break;
        }
        // The adapter reads listBean directly, so after a replace or append a notify is enough.
        if (adapter == null) {
            adapter = new MyExpandableListAdapter();
            paymentDetailLv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
    }

    // Loads the next page once a group near the end of the list is shown
    public void onScroll(int visibleitem) {
        // Loads only when idle, with at least 20 days, hasMore true and a position past size - 2;
        // with 20 days only position 19, the last day, triggers a load.
        if (isLoading || listBean == null || listBean.daylist == null || listBean.daylist.size() < 20 || !hasMore || visibleitem <= listBean.daylist.size() - 2) return;
        setUrl(true);
    }


    /**
     * The label comes from FontUtils.setName for the type, and non-empty info is appended in
     * parentheses after two spaces, for example name + "  (x)" for info x.
     */
    public void setName(TextView textView, int type, String info) {
        String name = FontUtils.setName(type);
        if (TextUtils.isEmpty(info)) {
            textView.setText(name);
        } else {
            textView.setText(name + "  (" + info + ")");
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab sets its filter code (2 all, 0 income, 1 expense), moves the marker and reloads
        // from page 1 with that filter.
        switch (v.getId()) {
            case R.id.ll_detail_all:
                itemType = 2;
                changeItem(itemType);
                setUrl(false);
                break;
            case R.id.ll_detail_get:
                itemType = 0;
                changeItem(itemType);
                setUrl(false);
                break;
            case R.id.ll_detail_use:
                itemType = 1;
                changeItem(itemType);
                setUrl(false);
                break;
        }
    }

    private void changeItem(int item) {
        // Shows exactly one of the three markers, using INVISIBLE so the others keep their space;
        // any other value changes nothing.
        switch (item) {
            case 0:
                mIvDetailAll.setVisibility(View.INVISIBLE);
                mIvDetailGet.setVisibility(View.VISIBLE);
                mIvDetailUse.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mIvDetailAll.setVisibility(View.INVISIBLE);
                mIvDetailGet.setVisibility(View.INVISIBLE);
                mIvDetailUse.setVisibility(View.VISIBLE);
                break;
            case 2:
                mIvDetailAll.setVisibility(View.VISIBLE);
                mIvDetailGet.setVisibility(View.INVISIBLE);
                mIvDetailUse.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Reads listBean on every call instead of holding its own copy, so listBean must be non-null;
     * setView creates the adapter only after a load has set it.
     */
    class MyExpandableListAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // Groups are days, and the children of a day are its score types.
            return listBean.daylist == null ? 0 : listBean.daylist.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return listBean.daylist.get(groupPosition).scoretypelist == null ? 0 : listBean.daylist.get(groupPosition).scoretypelist.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return listBean.daylist == null ? null : listBean.daylist.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return listBean.daylist.get(groupPosition).scoretypelist == null ? null : listBean.daylist.get(groupPosition).scoretypelist.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reuses a recycled row together with the ViewHolder stored in its tag.
            if (convertView == null) {
                convertView = View.inflate(PaymentDetailsActivity1.this, R.layout.activity_payment_detail_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ScoreListBean.DayList item = listBean.daylist.get(groupPosition);
            // The group row hides the record section that the shared holder also binds.
            holder.detailItemView.setVisibility(View.GONE);
            holder.detailItemLlc.setVisibility(View.GONE);
            holder.detailItemDate.setText(item.day);
            holder.detailItemM.setText(StringUtils.getAllMoneyStr(item.dayscore, true));
            // The expanded group is highlighted; other groups colour the amount by sign, and a
            // zero sum takes the orange branch like a negative one.
            if (index == groupPosition) {
                holder.detailItemLl.setBackgroundColor(ResourcesUtils.getColor(R.color.c33a7ff));
                holder.detailItemDate.setTextColor(ResourcesUtils.getColor(R.color.cffffff));
                holder.detailItemM.setTextColor(ResourcesUtils.getColor(R.color.cffffff));
                holder.detailItemIv.setImageResource(R.drawable.icon_twenty_four_wh);
                holder.detailItemIv2.setImageResource(R.drawable.lj_icon_s);
            } else {
                holder.detailItemLl.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));
                holder.detailItemDate.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
                if (item.dayscore > 0) {
                    holder.detailItemM.setTextColor(ResourcesUtils.getColor(R.color.c33a7ff));
                    holder.detailItemIv.setImageResource(R.drawable.icon_twenty_four_bl);
                } else {
                    holder.detailItemM.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                    holder.detailItemIv.setImageResource(R.drawable.icon_twenty_four_or);
                }
                holder.detailItemIv2.setImageResource(R.drawable.lj_icon_x);
            }
            // Every bound day reports its position, so showing the last day can trigger the
            // next-page load.
            PaymentDetailsActivity1.this.onScroll(groupPosition);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Child rows are inflated fresh on every bind, so the record section is rebuilt from
            // item11 each time.
            View view = View.inflate(PaymentDetailsActivity1.this, R.layout.activity_payment_detail_item11, null);
            final ViewHolder holder = new ViewHolder(view);
            final ScoreListBean.DayList.ScoreTypeList item11 = listBean.daylist.get(groupPosition).scoretypelist.get(childPosition);
            holder.detailItemDate.setTextColor(ResourcesUtils.getColor(R.color.c000000));
            setName(holder.detailItemDate, item11.scoretype, null);
            holder.detailItemM.setText(StringUtils.getAllMoneyStr(item11.sumscoretype, true));
            if (item11.sumscoretype > 0) {
                holder.detailItemM.setTextColor(ResourcesUtils.getColor(R.color.c33a7ff));
                holder.detailItemIv.setImageResource(R.drawable.icon_twenty_four_bl);
            } else {
                holder.detailItemM.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                holder.detailItemIv.setImageResource(R.drawable.icon_twenty_four_or);
            }
            holder.detailItemLlc.removeAllViews();
            // A type with no records gets no arrow and no record section.
            if (item11.scorelist == null || item11.scorelist.size() <= 0) {
                holder.detailItemView.setVisibility(View.GONE);
                holder.detailItemLlc.setVisibility(View.GONE);
                holder.detailItemIv2.setImageDrawable(null);
            } else {
                // The index field on the bean records whether this type's records are open; it
                // survives rebinds until page 1 replaces listBean.
                if (item11.index == 1) {
                    holder.detailItemView.setVisibility(View.VISIBLE);
                    holder.detailItemLlc.setVisibility(View.VISIBLE);
                    holder.detailItemIv2.setImageResource(R.drawable.lj_icon_sh);
                    for (int i = 0; i < item11.scorelist.size(); i++) {
                        View v = View.inflate(PaymentDetailsActivity1.this, R.layout.activity_payment_detail_item2, null);
                        TextView detail2ItemName = v.findViewById(R.id.detail2_item_name);
                        TextView detail2ItemTime = v.findViewById(R.id.detail2_item_time);
                        TextView detail2ItemM = v.findViewById(R.id.detail2_item_m);
                        ScoreListBean.DayList.ScoreTypeList.ScoreList scoreList = item11.scorelist.get(i);
                        detail2ItemM.setText(StringUtils.getAllMoneyStr(scoreList.score, true));
                        setName(detail2ItemName, item11.scoretype, scoreList.details);
                        detail2ItemTime.setText(scoreList.recorddatetime);
                        holder.detailItemLlc.addView(v);
                    }
                    // With three or more records, a footer link opens PaymentDetailsInfoActivity
                    // with the type's label, type, sum, the first record's time as day, and the
                    // current filter as direction.
                    if (item11.scorelist.size() >= 3) {
                        TextView textView = new TextView(PaymentDetailsActivity1.this);
                        textView.setText(R.string.details_item);
                        textView.setTextColor(ResourcesUtils.getColor(R.color.c899dc2));
                        textView.setTextSize(13f);
                        textView.setPadding(AutoUtils.getPercentWidthSize(15), AutoUtils.getPercentWidthSize(15),
                                AutoUtils.getPercentWidthSize(15), AutoUtils.getPercentWidthSize(15));
                        textView.setGravity(Gravity.CENTER);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", holder.detailItemDate.getText().toString());
                                bundle.putInt("type", item11.scoretype);
                                bundle.putInt("sum", item11.sumscoretype);
                                bundle.putString("day", item11.scorelist.get(0).recorddatetime);
                                bundle.putInt("direction", itemType);
                                JumperUtils.JumpTo(PaymentDetailsActivity1.this, PaymentDetailsInfoActivity.class, bundle);
                            }
                        });
                        holder.detailItemLlc.addView(textView);
                    }
                } else {
                    holder.detailItemView.setVisibility(View.GONE);
                    holder.detailItemLlc.setVisibility(View.GONE);
                    holder.detailItemIv2.setImageResource(R.drawable.lj_icon_x);
                }
            }
            // Tapping the row flips the type's open state and rebinds the list, which redraws this
            // child with or without its records.
            holder.detailItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item11.index == 1) {
                        item11.index = 0;
                    } else {
                        item11.index = 1;
                    }
                    MyExpandableListAdapter.this.notifyDataSetChanged();
                }
            });
            return view;
        }


        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Shared by the group and child layouts, so each layout must contain all seven ids,
         * because the binder requires every one of them.
         */
        class ViewHolder {
            @BindView(R.id.detail_item_date)
            TextView detailItemDate;
            @BindView(R.id.detail_item_m)
            TextView detailItemM;
            @BindView(R.id.detail_item_iv)
            ImageView detailItemIv;
            @BindView(R.id.detail_item_iv2)
            ImageView detailItemIv2;
            @BindView(R.id.detail_item_ll)
            AutoLinearLayout detailItemLl;
            @BindView(R.id.detail_item_view)
            TextView detailItemView;
            @BindView(R.id.detail_item_llc)
            AutoLinearLayout detailItemLlc;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
