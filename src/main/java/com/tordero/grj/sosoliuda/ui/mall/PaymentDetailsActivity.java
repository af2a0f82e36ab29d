/*
 * Shows a user's score history as an expandable list: each group is one day with its net score,
 * each child is one score category for that day, and an opened child lists that category's entries
 * inline. initUI builds the toolbar, list and pull-to-refresh header, then setUrl fetches the
 * first page. Each response either replaces listBean or appends to it, and setView pushes the
 * result into the adapter. The adapter reads listBean directly and calls onScroll while drawing
 * groups, which asks for the next page when the last day is drawn. hasMore, isLoading and page are
 * shared by these steps so that scrolling does not start a second page load while one is running.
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
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

public class PaymentDetailsActivity extends SosoBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.payment_detail_lv)
    ExpandableListView paymentDetailLv;
    @BindView(R.id.refresh_view)
    PtrFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    private TextView rightTextView;
    /**
     * The whole data set shown by the adapter: replaced by a first-page load and grown in place by
     * later pages.
     */
    private ScoreListBean listBean;
    private MyExpandableListAdapter adapter;
    /**
     * Whether another page may exist; onScroll only loads more while this is true.
     */
    public boolean hasMore = false;
    public boolean isLoading = false;
    /**
     * Last page merged into listBean; it is reset to 1 on a first-page load and grows only when an
     * appended page is non-empty.
     */
    private int page=1;
    /**
     * Position of the single expanded day group, or -1 when none is open; the group click listener
     * and getGroupView both read it.
     */
    private int index;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_payment_detail);
        actionBar.addLeftTextView(R.string.payment_details, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        loadingFv.setNoIcon(R.drawable.icon_payment_detail_null);
        loadingFv.setNoInfo(R.string.details_noinfo);
        // index must be -1 before the listener and adapter read it, meaning no day starts
        // expanded.
        index=-1;
        // setright must run before any response is handled, because setView writes the total score
        // into rightTextView.
        setright();
        setExpanList();
        setHead();
        setUrl(false);
    }
    /**
     * Adds the right-hand toolbar label that later shows the total score, kept hidden until
     * setView has data. Sizes, margins and padding go through AutoUtils so they scale with screen
     * width.
     */
    public void setright(){
        actionBar.addRightTextView(R.string.payment_details);
        rightTextView = actionBar.getRightTextView();
        rightTextView.setVisibility(View.GONE);
        rightTextView.setBackgroundResource(R.drawable.bg_fd621e_line);
        rightTextView.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                AutoUtils.getPercentWidthSize(50));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(0, 0, AutoUtils.getPercentWidthSize(24), 0);
        rightTextView.setSingleLine();
        rightTextView.setLayoutParams(params);
        rightTextView.setPadding(AutoUtils.getPercentWidthSize(30), 0, AutoUtils.getPercentWidthSize(30), 0);
        Drawable drawable = ResourcesUtils.getDrawable(R.drawable.icon_thirty_three_or);
        // setCompoundDrawables draws nothing for a drawable without bounds, so its bounds are set
        // to the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightTextView.setCompoundDrawables(null, null, drawable, null);
        rightTextView.setCompoundDrawablePadding(AutoUtils.getPercentWidthSize(5));
    }

    /**
     * Sets up pull-to-refresh with a material header; the content stays pinned while the header is
     * pulled, and horizontal drags do not start a refresh.
     */
    public void setHead(){
        final MaterialHeader materialHeader = new MaterialHeader(this);
        materialHeader.setPadding(0,UiUtil.dip2px(this,30),0,0);
        refreshView.setResistance(1.7f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setPinContent(true);
        refreshView.setKeepHeaderWhenRefresh(false);
        refreshView.setDurationToCloseHeader(1000);
        refreshView.setHeaderView(materialHeader);
        // The header is registered both as the header view and as a UI handler, so it follows the
        // pull and refresh states.
        refreshView.addPtrUIHandler(materialHeader);
        refreshView.disableWhenHorizontalMove(true);
        refreshView.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                setUrl(false);
            }
        });
    }


    public void setExpanList(){
        paymentDetailLv.setGroupIndicator(null);
        // Keeps at most one day open. Example: with index -1, tapping group 2 sets index 2 and
        // expands it. Tapping group 5 then collapses 2, sets 5 and expands it. Tapping 5 again
        // sets -1 and collapses 5.
        paymentDetailLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (index != groupPosition) {
                    if(index != -1){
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
                // Returning true consumes the click, so the list's own expand toggle does not run
                // on top of this one.
                return true;
            }
        });
    }
    /**
     * Requests one page of score history: page 1 when isMore is false, otherwise the page after
     * the last merged one. The progress view is shown only for first-page loads, so appending
     * keeps the list on screen.
     */
    public void setUrl(final boolean isMore){
        if(!isMore){
            loadingFv.setProgressShown(true);
        }
        // Clearing hasMore and setting isLoading before the request makes onScroll ignore further
        // triggers until the response is handled.
        hasMore = false;
        isLoading = true;
        // Example: with page 2 merged, a load-more asks for page 3, and page becomes 3 only if
        // that page comes back non-empty.
        subscribe(StringRequest.getInstance().GetScoreList(isMore ? page + 1 : 1, 2), new HttpSubscriber<BaseBean<ScoreListBean>>() {
            @Override
            public void onNext(BaseBean<ScoreListBean> scoreListBeanBaseBean) {
                if (PaymentDetailsActivity.this == null || PaymentDetailsActivity.this.isFinishing()) return;
                // Ends the refresh animation whether this was a pull, an initial load or a
                // load-more.
                if (refreshView != null) refreshView.refreshComplete();
                if (scoreListBeanBaseBean != null) {
                    if (scoreListBeanBaseBean.status == 200) {
                        // An empty page means the end of the list when days are already shown, and
                        // an empty state otherwise.
                        if (scoreListBeanBaseBean.data == null || scoreListBeanBaseBean.data.daylist == null || scoreListBeanBaseBean.data.daylist.size() <= 0) {
                            if (listBean != null && listBean.daylist != null && listBean.daylist.size() > 0) {
                                ToastUtils.toastShort("没有更多内容了");
                                // isLoading is left true on this path, so onScroll makes no more
                                // requests until a later non-empty load runs setView.
                                PaymentDetailsActivity.this.hasMore = false;
                            }else{
                                loadingFv.setNoShown(true);
                            }
                        }else {
                            loadingFv.delayShowContainer(true);
                            if (isMore) {
                                page++;
                                // Appending relies on listBean having been set by an earlier
                                // first-page load.
                                listBean.daylist.addAll(scoreListBeanBaseBean.data.daylist);
                            } else {
                                // A first-page load resets page and swaps in the new list,
                                // dropping any appended pages.
                                page=1;
                                listBean = scoreListBeanBaseBean.data;
                            }
                            setView();
                        }
                    } else {
                        // A failed load-more keeps the current list, clears isLoading and restores
                        // hasMore, so drawing the last day again retries the same page.
                        if (isMore) {
                            isLoading = false;
                            hasMore = true;
                            return;
                        }
                        // A failed first-page load shows the error view, whose retry starts again
                        // from page 1.
                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setUrl(false);
                            }
                        });
                    }
                } else {
                    // A null response shows the error view even during a load-more, unlike a bad
                    // status.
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
                // Thrown failures follow the same split as a bad status: a failed load-more is
                // silent and retryable, and a failed first-page load shows the error view.
                super.onError(e);
                if (PaymentDetailsActivity.this == null || PaymentDetailsActivity.this.isFinishing()) return;
                if (refreshView != null) refreshView.refreshComplete();
                if (isMore) {
                    isLoading = false;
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
    /**
     * Runs after each non-empty page is merged. hasMore assumes full pages of 20 days: with page
     * 2, 40 or more days means another page may exist, while 35 means the end was reached.
     */
    public void setView(){
        isLoading = false;
        hasMore = listBean != null && listBean.daylist.size() >= page * 20;
        rightTextView.setVisibility(View.VISIBLE);
        // The total score from the latest response becomes the right toolbar label.
        rightTextView.setText(listBean.score+"");
        // The adapter is created once and reads listBean live, so later pages need only a change
        // notification.
        if(adapter == null){
            adapter = new MyExpandableListAdapter();
            paymentDetailLv.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {

    }
    /**
     * Called from getGroupView with the position being drawn. A load-more starts only when none is
     * running, the list holds at least one full page of 20, more may exist and the drawn group is
     * the last one. Example: with 20 days, drawing group 19 passes 19 > 18 and triggers a load.
     */
    public void onScroll(int visibleitem) {
        if(isLoading||listBean==null||listBean.daylist==null)return;
        if(listBean.daylist.size() < 20) return;
        if (hasMore && visibleitem > listBean.daylist.size() - 2) {
            setUrl(true);
        }
    }
    /**
     * Writes the label for a score type into textView, adding info in parentheses after two spaces
     * when it is not empty. Types 1 to 7, 101 and 102 have their own labels, and any other type
     * falls back to the default label set first.
     */
    public void setName(TextView textView,int type,String info){
        String str="计步奖励";
        if(type==1){
            str="签到奖励";
        }else if(type==2){
            str="邀请奖励";
        }else if(type==3){
            str="打赏记录";
        }else if(type==4){
            str="目标排行榜";
        }else if(type==5){
            str="活动排行榜";
        }else if(type==6){
            str="商城抵扣";
        }else if(type==7){
            str="积分赠送";
        }else if(type==101){
            str="打赏朋友";
        }else if(type==102){
            str="朋友打赏";
        }
        if(TextUtils.isEmpty(info)){
            textView.setText(str);
        }else{
            textView.setText(str+"  ("+info+")");
        }
    }
    /**
     * Exposes listBean.daylist as groups and each day's scoretypelist as children, with plain
     * positions as ids. It holds no copy of the data, so every call sees the current listBean.
     */
    class MyExpandableListAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return listBean.daylist == null ? 0 : listBean.daylist.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A day with no category list reports zero children, so expanding it shows no rows.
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

        /**
         * Reuses convertView through the ViewHolder kept in its tag, so every view that varies is
         * set on each call. Group rows share the child row layout, so the child-only separator and
         * entry container are hidden here.
         */
        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(PaymentDetailsActivity.this, R.layout.activity_payment_detail_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ScoreListBean.DayList bean = listBean.daylist.get(groupPosition);
            holder.detailItemView.setVisibility(View.GONE);
            holder.detailItemLlc.setVisibility(View.GONE);
            holder.detailItemDate.setText(bean.day);
            // Positive scores get a plus sign, and zero or negative ones print as they are: 15
            // shows "+15", -3 shows "-3" and 0 shows "0".
            if(bean.dayscore>0){
                holder.detailItemM.setText("+"+String.valueOf(bean.dayscore));
            }else{
                holder.detailItemM.setText(String.valueOf(bean.dayscore));
            }
            // The expanded day uses its own background, white text and icons. Other days take one
            // colour and icon for a positive score and another for zero or negative.
            if (index == groupPosition) {
                holder.detailItemLl.setBackgroundColor(ResourcesUtils.getColor(R.color.c33a7ff));
                holder.detailItemDate.setTextColor(ResourcesUtils.getColor(R.color.cffffff));
                holder.detailItemM.setTextColor(ResourcesUtils.getColor(R.color.cffffff));
                holder.detailItemIv.setImageResource(R.drawable.icon_twenty_four_wh);
                holder.detailItemIv2.setImageResource(R.drawable.lj_icon_s);
            } else {
                holder.detailItemLl.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));
                holder.detailItemDate.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
                if(bean.dayscore>0){
                    holder.detailItemM.setTextColor(ResourcesUtils.getColor(R.color.c33a7ff));
                    holder.detailItemIv.setImageResource(R.drawable.icon_twenty_four_bl);
                }else{
                    holder.detailItemM.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                    holder.detailItemIv.setImageResource(R.drawable.icon_twenty_four_or);
                }
                holder.detailItemIv2.setImageResource(R.drawable.lj_icon_x);
            }
            // Drawing a group doubles as the paging signal, so drawing the last day can start a
            // load-more.
            onScroll(groupPosition);
            return convertView;
        }

        /**
         * Inflates a fresh row on every call instead of reusing convertView, because the entry
         * container is filled with a varying number of rows. Whether a category's entries are open
         * is stored on the bean in index (1 means open). That state survives redraws until a
         * first-page load replaces listBean.
         */
        @Override
        public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View v = View.inflate(PaymentDetailsActivity.this, R.layout.activity_payment_detail_item, null);
            final ViewHolder holder = new ViewHolder(v);
            final ScoreListBean.DayList.ScoreTypeList bean = listBean.daylist.get(groupPosition).scoretypelist.get(childPosition);
            holder.detailItemDate.setTextColor(ResourcesUtils.getColor(R.color.c000000));
            setName(holder.detailItemDate,bean.scoretype,null);
            holder.detailItemLl.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));
            if(bean.sumscoretype>0){
                holder.detailItemM.setTextColor(ResourcesUtils.getColor(R.color.c33a7ff));
                holder.detailItemIv.setImageResource(R.drawable.icon_twenty_four_bl);
                holder.detailItemM.setText("+"+String.valueOf(bean.sumscoretype));
            }else{
                holder.detailItemM.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                holder.detailItemIv.setImageResource(R.drawable.icon_twenty_four_or);
                holder.detailItemM.setText(String.valueOf(bean.sumscoretype));
            }
            holder.detailItemLlc.removeAllViews();
            if (bean.scorelist == null || bean.scorelist.size() <= 0) {
                holder.detailItemView.setVisibility(View.GONE);
                holder.detailItemLlc.setVisibility(View.GONE);
                // With no entries there is nothing to open, so the arrow icon is removed.
                holder.detailItemIv2.setImageDrawable(null);
            } else {
                if (bean.index == 1) {
                    holder.detailItemView.setVisibility(View.VISIBLE);
                    holder.detailItemLlc.setVisibility(View.VISIBLE);
                    holder.detailItemIv2.setImageResource(R.drawable.lj_icon_sh);
                    for (int i = 0; i < bean.scorelist.size(); i++) {
                        View view = View.inflate(PaymentDetailsActivity.this, R.layout.activity_payment_detail_item2, null);
                        TextView name = (TextView) view.findViewById(R.id.detail2_item_name);
                        TextView time = (TextView) view.findViewById(R.id.detail2_item_time);
                        TextView m = (TextView) view.findViewById(R.id.detail2_item_m);
                        ScoreListBean.DayList.ScoreTypeList.ScoreList bean2= bean.scorelist.get(i);
                        if(bean2.score>0){
                            m.setText("+"+String.valueOf(bean2.score));
                        }else{
                            m.setText(String.valueOf(bean2.score));
                        }
                        // For type 3 each entry's sign picks the label: a positive entry gets the
                        // type 102 label, any other gets the type 101 label.
                        if(bean.scoretype==3){
                            if(bean2.score>0){
                                setName(name,102,bean2.details);
                            }else{
                                setName(name,101,bean2.details);
                            }
                        }else{
                            setName(name,bean.scoretype,bean2.details);
                        }
                        time.setText(bean2.recorddatetime);
                        holder.detailItemLlc.addView(view);
                    }
                    // Three or more entries get an extra footer link that opens
                    // PaymentDetailsInfoActivity for this category. Its title is the row's label,
                    // its day is the first entry's record time and category is always 0.
                    if (bean.scorelist.size() >= 3) {
                        TextView textView = new TextView(PaymentDetailsActivity.this);
                        textView.setText(R.string.details_item);
                        textView.setTextColor(ResourcesUtils.getColor(R.color.c899dc2));
                        // setTextSize with a bare float uses scaled pixels, so this is 13sp.
                        textView.setTextSize(13);
                        textView.setPadding(AutoUtils.getPercentWidthSize(15), AutoUtils.getPercentWidthSize(15),
                                AutoUtils.getPercentWidthSize(15), AutoUtils.getPercentWidthSize(15));
                        textView.setGravity(Gravity.CENTER);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", holder.detailItemDate.getText().toString());
                                bundle.putInt("type", bean.scoretype);
                                bundle.putInt("sum", bean.sumscoretype);
                                bundle.putString("day", bean.scorelist.get(0).recorddatetime);
                                bundle.putInt("category", 0);
                                JumperUtils.JumpTo(PaymentDetailsActivity.this, PaymentDetailsInfoActivity.class,bundle);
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
            // Tapping the row flips the bean's index between 1 and 0 and redraws the list, which
            // shows or hides its entries. Any value other than 1 counts as closed, so the first
            // tap always opens.
            holder.detailItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bean.index == 1) {
                        bean.index = 0;
                    } else {
                        bean.index = 1;
                    }
                    notifyDataSetChanged();
                }
            });
            return v;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Holds the views of the row layout shared by group and child rows; the constructor binds
         * them from the given row view.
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
