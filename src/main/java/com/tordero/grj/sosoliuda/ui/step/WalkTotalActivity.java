/*
 * Shows one user's step history as an expandable list: each group is a day with its total, and its
 * children are that day's step records. initUI picks the user, builds the header total, list click
 * handling and pull-to-refresh, and then calls setUrl(false) to fetch page 1. The setUrl
 * subscriber either replaces listBean or appends a new page to it, and then calls setView. setView
 * recomputes hasMore, shows the total and creates or refreshes the adapter, which reads listBean
 * directly. Each group row drawn calls onScroll, which requests the next page near the end of the
 * list. listBean, page, hasMore, isLoading and index are shared by all these paths.
 */
package com.tordero.grj.sosoliuda.ui.step;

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
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.WalkTotalBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * 获取累计时点计步
 */
public class WalkTotalActivity extends SosoBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;//头
    @BindView(R.id.payment_detail_lv)
    ExpandableListView paymentDetailLv;
    @BindView(R.id.refresh_view)
    PtrFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    /**
     * The adapter is created only in setView, after the first non-empty response has set listBean.
     */
    private MyExpandableListAdapter adapter;
    /**
     * This shows the total step count in the action bar and stays hidden until setView runs.
     */
    private TextView rightTextView;//header改变值
    /**
     * Holds every row loaded so far. A load-more appends its days to this bean's list, while a
     * refresh replaces the whole bean.
     */
    private WalkTotalBean listBean;

    public boolean hasMore = false;//是否有更多
    /**
     * Set to true when a request starts and back to false only in setView.
     */
    public boolean isLoading = false;//正在加载

    /**
     * Counts the pages held. A load-more asks for page + 1 and advances page only when that page
     * returned rows.
     */
    private int page = 1;//当前页(加载更多的)
    /**
     * The single expanded group, or -1 when none is expanded. It drives the click toggle and the
     * highlighted colours in getGroupView.
     */
    private int index;//展开的item
    private String userId;//上个页面获取userId
    private boolean isotheruser = false;//是否是别人

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_step_list);
        // A non-empty user_id extra means another user's steps; otherwise the id comes from the
        // app cache.
        userId = getIntent().getStringExtra("user_id");
        if (!TextUtils.isEmpty(userId)) {
            isotheruser = true;
        } else {
            userId = SosoliudaApp.getACache().getAsString("user_id");
        }
        actionBar.addLeftTextView(isotheruser ? R.string.other_walk_total : R.string.walk_total, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadingFv.setNoIcon(R.drawable.icon_payment_detail_null);
        loadingFv.setNoInfo(isotheruser ? R.string.other_details_noinfo : R.string.details_noinfo);
        // This starts with no group expanded, before the list and its click listener exist.
        index = -1;
        // setright must run before any response reaches setView, which uses rightTextView. setUrl
        // comes last so the list and refresh handler are ready first.
        setright();
        setExpanList();
        setHead();
        setUrl(false);
    }
/*
  初始化顶部header 改变值
   */
    public void setright() {

        actionBar.addRightTextView(R.string.walk_total);
        // The TextView is read back from the action bar after being added there, and the rest of
        // this method restyles it.
        rightTextView = actionBar.getRightTextView();
        rightTextView.setVisibility(View.GONE);
        rightTextView.setBackgroundResource(R.drawable.bg_step_total);
        rightTextView.setTextColor(ResourcesUtils.getColor(R.color.c33a7ff));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, AutoUtils.getPercentWidthSize(50));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(0, 0, AutoUtils.getPercentWidthSize(24), 0);
        rightTextView.setSingleLine();
        rightTextView.setLayoutParams(params);
        rightTextView.setPadding(AutoUtils.getPercentWidthSize(30), 0, AutoUtils.getPercentWidthSize(30), 0);
        Drawable drawable = ResourcesUtils.getDrawable(R.drawable.lj_shoes_blue);
        // setCompoundDrawables uses the drawable's bounds as they are, so without setBounds the
        // icon would not be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightTextView.setCompoundDrawables(null, null, drawable, null);
        rightTextView.setCompoundDrawablePadding(AutoUtils.getPercentWidthSize(5));

    }
/*
   设置下拉刷新
   */

    public void setHead() {
        MaterialHeader header = new MaterialHeader(this);
        header.setPadding(0, UiUtil.dip2px(this, 30), 0, 0);
        refreshView.setResistance(1.7f);
        // A pull must travel 1.2 times the header height before onRefreshBegin fires.
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setPinContent(true);
        refreshView.setKeepHeaderWhenRefresh(false);
        refreshView.setDurationToCloseHeader(1000);
        refreshView.setHeaderView(header);
        // Registering the header as a UI handler lets it animate along with the pull.
        refreshView.addPtrUIHandler(header);
        // Horizontal drags are ignored, so sideways gestures do not start a refresh.
        refreshView.disableWhenHorizontalMove(true);
        refreshView.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {//开始刷新
                // A pull reloads from page 1, which replaces listBean and resets page.
                setUrl(false);

            }
        });
    }
/*
    列表初始化，以及事件
     */

    public void setExpanList() {
        // The default arrow is removed, because the row's own image shows the expanded state.
        paymentDetailLv.setGroupIndicator(null);
        paymentDetailLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                // Example with index = -1: tapping group 2 sets index to 2 and expands it. Tapping
                // group 5 then collapses 2, sets index to 5 and expands 5. Tapping 5 again sets
                // index to -1 and collapses 5, so at most one group is open.
                if (index != groupPosition) {
                    if (index != -1) {
                        paymentDetailLv.collapseGroup(index);
                    }
                    index = groupPosition;
                } else {
                    index = -1;
                }

                if (index != -1) {//当前有没有展开的item
                    paymentDetailLv.expandGroup(index, true);
                } else {
                    paymentDetailLv.collapseGroup(groupPosition);
                }
                // Returning true consumes the click, so the list's own toggle does not also run.
                return true;
            }
        });
    }

    /*
    网络请求，以及结果分类处理
     */
    public void setUrl(final boolean loadMore) {
        // Only page-1 loads cover the screen with the progress view, and a load-more keeps the
        // list visible.
        if (!loadMore) {
            loadingFv.setProgressShown(true);
        }
        hasMore = false;
        isLoading = true;
        // With page = 2, a load-more asks for page 3, while a refresh always asks for 1.
        subscribe(StringRequest.getInstance().getStepTotalList(isotheruser, userId, loadMore ? page + 1 : 1)
                , new HttpSubscriber<WalkTotalBean>() {
            @Override
            public void onNext(WalkTotalBean walkTotalBean) {
                // Skips all view updates once the activity is finishing.
                if (!WalkTotalActivity.this.isFinishing()) {
                    if (refreshView != null) {
                        // Ends the pull-refresh animation whichever branch follows.
                        refreshView.refreshComplete();
                    }
                    if (walkTotalBean != null) {
                        // Only a non-empty day list counts as data.
                        if (walkTotalBean.get_step_day_response != null &&
                                walkTotalBean.get_step_day_response.step_day_list != null &&
                                walkTotalBean.get_step_day_response.step_day_list.step_day != null &&
                                walkTotalBean.get_step_day_response.step_day_list.step_day.size() > 0) {
                            //成功时
                            loadingFv.delayShowContainer(true);
                            if (loadMore) {
                                page += 1;
                                // A load-more is only started from onScroll after it has checked
                                // that listBean is non-null, so this append has a list to extend.
                                listBean.get_step_day_response.step_day_list.step_day.addAll(walkTotalBean.get_step_day_response.step_day_list.step_day);
                            } else {
                                page = 1;
                                listBean = walkTotalBean;
                            }
                            setView();
                        } else {
                            // An empty page while rows are already shown toasts that there is no
                            // more content. With nothing shown yet, the empty-state view appears
                            // instead.
                            if (listBean != null &&
                                    listBean.get_step_day_response.step_day_list.step_day != null
                                    && listBean.get_step_day_response.step_day_list.step_day.size() > 0) {
                                ToastUtils.toastShort("没有更多内容了");
                                hasMore = false;
                            } else {
                                loadingFv.setNoShown(true);
                            }
                        }
                    } else {//失败时
                        // A null bean shows the error view, and its retry reloads page 1.
                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setUrl(false);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request gets the same handling as a null bean: the refresh stops and an
                // error view with a page-1 retry appears.
                if (!WalkTotalActivity.this.isFinishing()) {
                    if (refreshView != null) {
                        refreshView.refreshComplete();
                    }
                    super.onError(e);
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setUrl(false);
                        }
                    });
                }


            }
        });
    }

    /*
    刷新界面数据，并判断能否继续加载
     */
    public void setView() {
        isLoading = false;
        // A full page is taken to be 10 rows. With page = 2, 20 rows leave hasMore true, but 17
        // rows set it false.
        hasMore = listBean != null && listBean.get_step_day_response.step_day_list.step_day.size() >= (page * 10);
        rightTextView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(listBean.get_step_day_response.totalstep)) {
            String totalstep = listBean.get_step_day_response.totalstep;
            // totalstep must parse as an integer before DateUtil formats it for display.
            final String strStepAll = DateUtil.getCompanyToString(Integer.valueOf(totalstep));
            rightTextView.setText(strStepAll);
        }

        //刷新
        if (adapter == null) {
            // The first successful load attaches the adapter. Later loads mutate listBean in
            // place, so notifying the adapter is enough.
            adapter = new MyExpandableListAdapter();
            paymentDetailLv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Called from getGroupView with the group being drawn. It loads the next page only once at
     * least 10 rows exist and hasMore holds. With 10 rows, only drawing position 9 passes the
     * last check.
     */
    public void onScroll(int visibleitem) {
        // The isLoading check stops repeated draws of the last rows from starting a second request
        // while one is already pending.
        if (isLoading //正在加载不能再加载
                || listBean == null //加载失败
                || listBean.get_step_day_response.step_day_list.step_day == null //列表为空
                || listBean.get_step_day_response.step_day_list.step_day.size() < 10 //不足10条 不用再加载
                || !hasMore //没有数据了 不能再加载
                || visibleitem <= (listBean.get_step_day_response.step_day_list.step_day.size() - 2)) { //只有倒数第二个或者倒数第一个
            return;
        }
        setUrl(true);
    }

    /*
    item内容具体类别
     */
    public void setName(TextView textView, int type, String info) {
        //1.签到奖励 2.邀请奖励 3.朋友打赏 4.目标排行榜 5.活动排行榜 6.商城抵扣 7.积分赠送 其他.时点计步
        String name;
        if (type == 1) {
            name = "签到奖励";
        } else if (type == 2) {
            name = "邀请奖励";
        } else if (type == 3) {
            name = "朋友打赏";
        } else if (type == 4) {
            name = "目标排行榜";
        } else if (type == 5) {
            name = "活动排行榜";
        } else if (type == 6) {
            name = "商城抵扣";
        } else if (type == 7) {
            name = "积分赠送";
        } else {
            name = "时点计步";
        }
        // A non-empty info is appended as "name  (info)". getChildView passes null, so child rows
        // show the name alone.
        if (TextUtils.isEmpty(info)) {
            textView.setText(name);
        } else {
            textView.setText(name + "  (" + info + ")");
        }
    }

    /**
     * Every method reads listBean on each call with no copy of its own, so listBean must be
     * non-null before setAdapter.
     */
    class MyExpandableListAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // A null day list yields no groups.
            return listBean.get_step_day_response.step_day_list.step_day == null ? 0 : listBean.get_step_day_response.step_day_list.step_day.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A day whose step list is null has no children.
            return listBean.get_step_day_response.step_day_list.step_day.get(groupPosition).step_list.step == null
                    ? 0 : listBean.get_step_day_response.step_day_list.step_day.get(groupPosition).step_list.step.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return listBean.get_step_day_response.step_day_list.step_day == null ? null : listBean.get_step_day_response.step_day_list.step_day.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return listBean.get_step_day_response.step_day_list.step_day.get(groupPosition).step_list.step == null ? null
                    : listBean.get_step_day_response.step_day_list.step_day.get(groupPosition).step_list.step.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are positions, and hasStableIds reports true for them.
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
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Group rows are recycled, and their ViewHolder is kept in the view's tag.
            if (convertView == null) {
                convertView = View.inflate(WalkTotalActivity.this, R.layout.activity_payment_detail_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            WalkTotalBean.GetStepDayResponseBean.StepDayListBean.StepDayBean list = listBean.get_step_day_response.step_day_list.step_day.get(groupPosition);
            holder.detailItemView.setVisibility(View.GONE);
            holder.detailItemLlc.setVisibility(View.GONE);
            holder.detailItemDate.setText(list.day);
            // stepcount must parse as an integer. A positive value gets a plus sign, so "120"
            // shows as "+120", while 0 or a negative value is shown unchanged.
            if (Integer.valueOf(list.stepcount) > 0) {
                holder.detailItemM.setText("+" + list.stepcount);
            } else {
                holder.detailItemM.setText(list.stepcount);
            }

            // The else branch resets every colour and image, because a recycled row may last have
            // been drawn as the expanded one.
            if (index == groupPosition) {//当前是否展开
                holder.detailItemLl.setBackgroundColor(ResourcesUtils.getColor(R.color.c33a7ff));
                holder.detailItemDate.setTextColor(ResourcesUtils.getColor(R.color.cffffff));
                holder.detailItemM.setTextColor(ResourcesUtils.getColor(R.color.cffffff));
                holder.detailItemIv.setImageResource(R.drawable.lj_shoes_white);
                holder.detailItemIv2.setImageResource(R.drawable.lj_icon_s);


            } else {
                holder.detailItemLl.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));
                holder.detailItemDate.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
                holder.detailItemM.setTextColor(ResourcesUtils.getColor(R.color.c33a7ff));
                holder.detailItemIv.setImageResource(R.drawable.lj_shoes_blue);
                holder.detailItemIv2.setImageResource(R.drawable.lj_icon_x);

            }
            // Every group draw checks whether to fetch the next page.
            onScroll(groupPosition);
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            // convertView is ignored, so every child row is freshly inflated. The link added below
            // therefore never appears in another row.
            View view = View.inflate(WalkTotalActivity.this, R.layout.activity_payment_detail_item3, null);
            ViewHolderInner holder = new ViewHolderInner(view);
            WalkTotalBean.GetStepDayResponseBean.StepDayListBean.StepDayBean.StepListBean list = listBean.get_step_day_response.step_day_list.step_day.get(groupPosition).step_list;
            holder.mDetail2ItemName.setTextColor(ResourcesUtils.getColor(R.color.c000000));
            // 100 matches none of the listed types, so the label falls through to the final else
            // name.
            setName(holder.mDetail2ItemName, 100, null);
            holder.mDetail2ItemM.setTextColor(ResourcesUtils.getColor(R.color.c33a7ff));
            holder.mDetail2ItemM.setText("+" + list.step.get(childPosition).stepcount);
            holder.mDetail2ItemTime.setText(list.step.get(childPosition).endtime);

            // The detail link is added only when the day has at least 3 records, and only to the
            // last child. With 3 records it sits under child 2.
            if (list.step.size() >= 3) {
                TextView textView = new TextView(WalkTotalActivity.this);
                textView.setText(R.string.details_item);
                textView.setTextColor(ResourcesUtils.getColor(R.color.c899dc2));
                textView.setTextSize(13);
                textView.setPadding(AutoUtils.getPercentWidthSize(15), AutoUtils.getPercentWidthSize(15), AutoUtils.getPercentWidthSize(15), AutoUtils.getPercentWidthSize(15));
                textView.setGravity(Gravity.CENTER);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The day, the other-user flag and the user id are passed on so
                        // WalkActivity can show that same user's day.
                        bundle.putString("stepDetailDay", listBean.get_step_day_response.step_day_list.step_day.get(groupPosition).day);
                        bundle.putBoolean("isotheruser", isotheruser);
                        bundle.putString("user_id", userId);
                        JumperUtils.JumpTo(WalkTotalActivity.this, WalkActivity.class, bundle);
                    }
                });
                if (isLastChild) {
                    holder.mDetailItemLlc.addView(textView);
                }
            }
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * The group-row holder, whose fields are filled by ButterKnife.bind from the inflated row.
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

        /**
         * The child-row holder, bound to a newly inflated child view on every getChildView call.
         */
        class ViewHolderInner {
            @BindView(R.id.detail2_item_name)
            TextView mDetail2ItemName;
            @BindView(R.id.detail2_item_m)
            TextView mDetail2ItemM;
            @BindView(R.id.detail2_item_time)
            TextView mDetail2ItemTime;
            @BindView(R.id.detail_item_llc)
            AutoLinearLayout mDetailItemLlc;

            ViewHolderInner(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
