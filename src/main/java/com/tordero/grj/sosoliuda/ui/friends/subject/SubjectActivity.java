/*
 * Shows a paged list of the user's topics under three tabs, each of which sets itemType, the
 * filter sent to getDynamicWall. A tab tap goes through changeItem, which restyles the tabs and
 * calls loadData(false); loadData either resets to page one or advances pageNum, and getData
 * fetches that page. On success, getData hands the raw beans to the base list and also builds a
 * parallel DynamicInfo list that share buttons index by row position. ThemeItem renders each row
 * and reads the enclosing itemType to decide which buttons to show. Delete, publish and edit
 * events carrying three tags each trigger a reload from page one.
 */
package com.tordero.grj.sosoliuda.ui.friends.subject;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.bean.FriendTotalRankResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.friends.DynamicDetailActivity;
import com.tordero.grj.sosoliuda.ui.friends.DynamicPublishActivity;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.DynamicInfo;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主题
 */
public class SubjectActivity extends RefreshListActivity<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean> implements View.OnClickListener {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.iv_theme_publish)
    ImageView mIvThemePublish;
    @BindView(R.id.ll_theme_publish)
    LinearLayout mLlThemePublish;
    @BindView(R.id.iv_theme_interest)
    ImageView mIvThemeInterest;
    @BindView(R.id.ll_theme_interest)
    LinearLayout mLlThemeInterest;
    @BindView(R.id.iv_theme_huifu)
    ImageView mIvThemeHuifu;
    @BindView(R.id.ll_theme_huifu)
    LinearLayout mLlThemeHuifu;
    @BindView(R.id.al_item_list)
    AutoLinearLayout mAlItemList;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.tv_interest)
    TextView mTvInterest;
    @BindView(R.id.tv_huifu)
    TextView mTvHuifu;
    @BindView(R.id.have_info_all)
    AutoLinearLayout mHaveInfoAll;
    /**
     * Sent as the last argument of getDynamicWall and read by every ThemeItem; it starts at 1,
     * which matches the publish tab, and onClick sets it to 1, 3 or 2.
     */
    private int itemType = 1;//1我发表的
    /**
     * One-based page number; loadData advances it for load-more, and onError rolls it back when a
     * request fails.
     */
    private int pageNum = 1;
    /**
     * Recomputed only from a first-page response and compared against pageNum before each
     * load-more.
     */
    private int totalPage = 1;
    /**
     * Kept index-aligned with the adapter's list, because the share button looks entries up by row
     * position.
     */
    private List<DynamicInfo> mDynamicInfoList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean> initItem(Integer integer) {
        // Every row uses ThemeItem constructed with 0, whatever the integer argument is.
        return new ThemeItem(0);
    }

    @Override
    protected void initData() {
        mLlThemePublish.setOnClickListener(this);
        mLlThemeInterest.setOnClickListener(this);
        mLlThemeHuifu.setOnClickListener(this);
        actionBar.addLeftTextView(R.string.theme, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Created before the first load, because getData appends to it on every successful page.
        mDynamicInfoList = new ArrayList<>();
        //第一次进来强制加载
        loadData(false);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // Drops the call while a request is in flight, whether it comes from pull-up, a tab
        // change, an event or a refresh.
        if (isLoading) {
            return;
        }
        super.loadData(isLoadMore);
        if (isLoadMore) {
            // With totalPage 3, load-more fetches pages 2 and 3; once pageNum is 3, a further
            // load-more sets hasMore to false and shows a toast without sending a request.
            if (pageNum < totalPage) {
                pageNum++;
                getData();
            } else {
                hasMore = false;
                isLoading = false;
                ToastUtils.toastShort("无更多数据");
            }
        } else {
            // A full reload empties the views, the adapter list and the parallel DynamicInfo list
            // together and returns to page 1, so the indexes of both lists restart in step.
            mRecyclerView.removeAllViews();
            list.clear();
            adapter.notifyDataSetChanged();
            mDynamicInfoList.clear();
            pageNum = 1;
            setLoading(1);
            getData();
        }
    }

    private void getData() {
        // Cancels any outstanding subscription before the new request is made.
        if (isLoading) {
            unSubscribes();
        }
        // Set before subscribing, so loadData and tab taps are rejected until onNext or onError
        // clears it.
        isLoading = true;
        // Sends the page number, the literal "true" and the current itemType, all as strings.
        subscribe(StringRequest.getInstance().getDynamicWall(pageNum + "", "true", itemType + ""), new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                isLoading = false;
                // A missing level anywhere in the response, or an empty topic list, sets state 4
                // and appends nothing; on a load-more, the rows already loaded stay in place.
                if (dynamicResponseBean == null || dynamicResponseBean.get_topicals == null || dynamicResponseBean.get_topicals.topical_list == null || dynamicResponseBean.get_topicals.topical_list.topical == null || dynamicResponseBean.get_topicals.topical_list.topical.size() < 1) {
                    setLoading(4);
                } else {
                    setLoading(0);
                    String total = null;
                    // The total is read only with the first page, so later pages keep the
                    // totalPage computed here.
                    if (pageNum == 1) {
                        total = dynamicResponseBean.get_topicals.total_item.trim();//总条目
                        int totalNum = Integer.valueOf(total);
                        // Twenty items per page: 45 gives 45/20 = 2 with a remainder of 5, so 3
                        // pages; 40 gives exactly 2; 0 gives 1. A negative total matches no branch
                        // and leaves totalPage unchanged.
                        int total1 = totalNum / 20;
                        if (totalNum > 0 && totalNum % 20 == 0) {
                            totalPage = total1;
                        } else if (totalNum == 0) {
                            totalPage = 1;
                        } else if (totalNum > 0 && totalNum % 20 != 0) {
                            totalPage = total1 + 1;
                        }
                    }
                    List<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean> topical = dynamicResponseBean.get_topicals.topical_list.topical;
                    for (int i = 0; i < topical.size(); i++) {
                        DynamicInfo dynamicInfo = new DynamicInfo();
                        // The creation time is multiplied by 1000L to get a long in milliseconds,
                        // then formatted as a date only.
                        dynamicInfo.dynamic_date = DateUtil.getDateToString(topical.get(i).timestamp_create_time * 1000L, "yyyy-MM-dd");// 发表时间
                        // typeid "2" gets one name suffix and every other value gets the other;
                        // ThemeItem uses the same test to choose between the edit and detail
                        // screens.
                        if ("2".equals(topical.get(i).typeid))
                            dynamicInfo.dynamic_name = topical.get(i).real_name + "的主题";// 发表人用户名
                        else
                            dynamicInfo.dynamic_name = topical.get(i).real_name + "的动态";// 发表人用户名
                        dynamicInfo.dynamic_id = topical.get(i).id; // 话题ID
                        // Empty or null detail becomes ""; a detail of 150 characters becomes its
                        // first 100 followed by "...", while 100 or fewer are kept whole.
                        if (TextUtils.isEmpty(topical.get(i).detail))
                            dynamicInfo.dynamic_content = "";
                        else if (topical.get(i).detail.length() > 100)
                            dynamicInfo.dynamic_content = topical.get(i).detail.substring(0, 100) + "...";
                        else dynamicInfo.dynamic_content = topical.get(i).detail;//内容
                        dynamicInfo.dynamic_bgImage = topical.get(i).image_urls;//主题背景图
                        // Entries are appended in the same order as topical, so index i here
                        // matches the row that onDataSuccess adds for the same bean.
                        mDynamicInfoList.add(dynamicInfo);
                    }
                    // The raw beans go to the base class, which feeds the adapter that ThemeItem
                    // renders.
                    onDataSuccess(dynamicResponseBean.get_topicals.topical_list.topical);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                // Undoes the load-more increment, so the next load-more asks for the same page
                // again; page 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
                setLoading(2);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Tab taps are ignored while loading; otherwise the tab sets itemType and changeItem
        // restyles the tabs and reloads.
        switch (view.getId()) {
            case R.id.ll_theme_publish:
                //我发表的
                if (isLoading) {
                    return;
                }
                itemType = 1;
                changeItem(itemType);
                break;
            case R.id.ll_theme_interest:
                //我点赞的
                if (isLoading) {
                    return;
                }
                // The interest tab uses 3 and the huifu tab uses 2, so the values do not follow
                // the layout order.
                itemType = 3;
                changeItem(itemType);
                break;
            case R.id.ll_theme_huifu:
                //我回复的
                if (isLoading) {
                    return;
                }
                itemType = 2;
                changeItem(itemType);
                break;
        }
    }

    private void changeItem(int type_id) {
        // Each case makes its own tab unclickable, so tapping the active tab again does nothing;
        // it also shows that tab's indicator and gives its label the first colour, while the other
        // two get the second. An unknown value skips the styling but still reloads.
        switch (type_id) {
            case 1:
                mLlThemePublish.setClickable(false);
                mLlThemeInterest.setClickable(true);
                mLlThemeHuifu.setClickable(true);
                mIvThemePublish.setVisibility(View.VISIBLE);
                mIvThemeInterest.setVisibility(View.INVISIBLE);
                mIvThemeHuifu.setVisibility(View.INVISIBLE);
                mTvPublish.setTextColor(Color.argb(0xFF, 0x33, 0xa6, 0xff));
                mTvInterest.setTextColor(Color.argb(0xFF, 0x36, 0x36, 0x36));
                mTvHuifu.setTextColor(Color.argb(0xFF, 0x36, 0x36, 0x36));
                break;
            case 2:
                mLlThemePublish.setClickable(true);
                mLlThemeInterest.setClickable(true);
                mLlThemeHuifu.setClickable(false);
                mIvThemePublish.setVisibility(View.INVISIBLE);
                mIvThemeInterest.setVisibility(View.INVISIBLE);
                mIvThemeHuifu.setVisibility(View.VISIBLE);
                mTvPublish.setTextColor(Color.argb(0xFF, 0x36, 0x36, 0x36));
                mTvInterest.setTextColor(Color.argb(0xFF, 0x36, 0x36, 0x36));
                mTvHuifu.setTextColor(Color.argb(0xFF, 0x33, 0xa6, 0xff));
                break;
            case 3:
                mLlThemePublish.setClickable(true);
                mLlThemeInterest.setClickable(false);
                mLlThemeHuifu.setClickable(true);
                mIvThemePublish.setVisibility(View.INVISIBLE);
                mIvThemeInterest.setVisibility(View.VISIBLE);
                mIvThemeHuifu.setVisibility(View.INVISIBLE);
                mTvPublish.setTextColor(Color.argb(0xFF, 0x36, 0x36, 0x36));
                mTvInterest.setTextColor(Color.argb(0xFF, 0x33, 0xa6, 0xff));
                mTvHuifu.setTextColor(Color.argb(0xFF, 0x36, 0x36, 0x36));
                break;
        }
        // Reloads from page one so the list matches the newly chosen itemType.
        loadData(false);
    }

    /**
     * 删除动态
     */
    private void deleteDynamic(int position) {
        // position indexes the adapter list, and the topic id to delete is read from there.
        subscribe(StringRequest.getInstance().deleteTopical(list.get(position).id), new HttpSubscriber<DynamicResponseBean>(this, true) {
            @Override
            public void onNext(DynamicResponseBean responseBean) {
                if (responseBean == null) {
                    ToastUtils.toastShort("删除失败，请检查网络");
                } else if (responseBean.number_result_response != null) {
                    // Only a number_result above zero counts as success; zero or less, an
                    // error_response, or neither field all show the same failure toast.
                    if (responseBean.number_result_response.number_result > 0) {
                        // The row is removed locally first, so the list changes without waiting
                        // for a reload.
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                        // The posted tag matches updateWhenDelete's subscription below, which
                        // reloads from page one.
                        EventBus.getDefault().post("deletetopicalsuccess", "delete_my_topical_success");
                        // Deleting the last row sets the same state 4 that an empty response sets.
                        if (list.size() <= 0) {
                            setLoading(4);
                        }
                    } else {
                        ToastUtils.toastShort("删除失败");
                    }
                } else if (responseBean.error_response != null) {
                    ToastUtils.toastShort("删除失败");
                } else
                    ToastUtils.toastShort("删除失败");
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("删除失败");
            }
        });
    }

    @Override
    public void refreshInitData() {
        // Runs the base refresh, sets state 1, then does a full reload of the current tab.
        super.refreshInitData();
        setLoading(1);
        loadData(false);
    }

    /**
     * Each of these three subscribers reloads from page one and keeps the current tab.
     */
    @Subscriber(tag = "delete_my_topical_success")
    private void updateWhenDelete(String message) {
        loadData(false);
    }

    @Subscriber(tag = "publish_dynamic_topical_success")
    private void updateWhenPublish(String message) {
        loadData(false);
    }

    @Subscriber(tag = "publish_theme_topical_success")
    private void updateWhenThemePublish(String message) {
        loadData(false);
    }

    /**
     * Renders one topic row. It is an inner class, so it reads the activity's itemType and
     * mDynamicInfoList and calls its deleteDynamic and navigation methods.
     */
    public class ThemeItem extends SimpleItem<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean> {
        @BindView(R.id.sv_dynamic_female)
        SimpleDraweeView mSvDynamicFemale;
        @BindView(R.id.sv_dynamic_male)
        SimpleDraweeView mSvDynamicMale;
        @BindView(R.id.tv_dynamic_name)
        TextView mTvDynamicName;
        @BindView(R.id.tv_msg)
        TextView mTvMsg;
        @BindView(R.id.al_user_info)
        AutoLinearLayout mAlUserInfo;
        @BindView(R.id.sv_bg_image)
        SimpleDraweeView mSvBgImage;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_dynamic_date)
        TextView mTvDynamicDate;
        @BindView(R.id.iv_share)
        ImageView mIvShare;
        @BindView(R.id.iv_edit)
        ImageView mIvEdit;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;
        @BindView(R.id.iv_interest)
        ImageView mIvInterest;
        @BindView(R.id.al_all)
        AutoLinearLayout mAlAll;
        @BindView(R.id.al_title)
        AutoLinearLayout al_title;

        private int isMine;//是否是我的动态/主题
        private String isPraise = "false";

        private UserDialog mUserDialog;
        FriendTotalRankResponse.GetRanklistListResponseBean.DynamicWallBean dynamicWallBean;

        public ThemeItem(int isMine) {
            //传进来 0我的 非0别人的
            this.isMine = isMine;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_theme;
        }

        @Override
        public void handleData(DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean dynamicResponseBean, int position) {
            // Button visibility depends on the current tab, not on the row: tab 1 shows share and
            // delete, plus edit only when tkid is empty and topical_type is "0"; tabs 3 and 2 show
            // share only, and interest is hidden under all three.
            if (itemType == 1) {
                mIvShare.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(dynamicResponseBean.tkid) && "0".equals(dynamicResponseBean.topical_type))
                    mIvEdit.setVisibility(View.VISIBLE);
                else mIvEdit.setVisibility(View.GONE);
                mIvDelete.setVisibility(View.VISIBLE);
                mIvInterest.setVisibility(View.GONE);
            } else if (itemType == 3) {
                mIvShare.setVisibility(View.VISIBLE);
                mIvEdit.setVisibility(View.GONE);
                mIvDelete.setVisibility(View.GONE);
                mIvInterest.setVisibility(View.GONE);
            } else if (itemType == 2) {
                mIvShare.setVisibility(View.VISIBLE);
                mIvEdit.setVisibility(View.GONE);
                mIvDelete.setVisibility(View.GONE);
                mIvInterest.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind, so the captured bean and position always
            // belong to the row currently shown.
            mIvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // typeid "2" opens SubjectPublishActivity with an edit flag and the id; any
                    // other type opens DynamicPublishActivity prefilled with the image, text,
                    // location and id.
                    if ("2".equals(dynamicResponseBean.typeid)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("edit", "edit");
                        bundle.putString("topicalid", dynamicResponseBean.id);
                        JumperUtils.JumpTo(SubjectActivity.this, SubjectPublishActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("bgimg", dynamicResponseBean.image_urls);
                        bundle.putString("content", dynamicResponseBean.detail);
                        bundle.putString("location", dynamicResponseBean.location_name);
                        bundle.putString("topicalid", dynamicResponseBean.id);
                        JumperUtils.JumpTo(SubjectActivity.this, DynamicPublishActivity.class, bundle);
                    }
                }
            });
            mIvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the parallel DynamicInfo list at the same position, and does nothing
                    // when that entry is null or has no id.
                    if (mDynamicInfoList.get(position) == null || TextUtils.isEmpty(mDynamicInfoList.get(position).dynamic_id))
                        return;
                    ShareUtil.shareFromDynamic(SubjectActivity.this, mDynamicInfoList.get(position));
                    // The custom transition is applied right after the share screen is launched.
                    overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                }
            });
            mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shows a two-button dialog; the listener passed here calls deleteDynamic for
                    // this row's position and then dismisses the dialog.
                    mUserDialog = new UserDialog(SubjectActivity.this);
                    mUserDialog.showDoubleDialog("确定要删除此篇文章吗？", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteDynamic(position);
                            mUserDialog.dismiss();
                        }
                    });
                }
            });

            //头像
            if ("女".equals(dynamicResponseBean.sex)) {
                // Only a sex value of "女" uses the female avatar view; any other value, including
                // null, uses the male one, and the hidden view gets no image.
                mSvDynamicFemale.setVisibility(View.VISIBLE);
                mSvDynamicMale.setVisibility(View.GONE);
                FrescoUtils.loadImage(dynamicResponseBean.avatar, mSvDynamicFemale);
            } else {
                mSvDynamicFemale.setVisibility(View.GONE);
                mSvDynamicMale.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(dynamicResponseBean.avatar, mSvDynamicMale);
            }
            mTvDynamicName.setText(dynamicResponseBean.real_name);
            // Multiplied by 1000L as in getData, but shown here with the time of day as well as
            // the date.
            mTvDynamicDate.setText(DateUtil.getDateToString(dynamicResponseBean.timestamp_create_time * 1000L, "yyyy-MM-dd HH:mm:ss"));
            // topical_type "1" always shows a local drawable and ignores image_urls; otherwise an
            // empty image_urls hides the image view.
            if ("1".equals(dynamicResponseBean.topical_type)) {
                mSvBgImage.setVisibility(View.VISIBLE);
                FrescoUtils.loadLocalImage(R.drawable.soso_hb, mSvBgImage);
            } else if (TextUtils.isEmpty(dynamicResponseBean.image_urls)) {
                mSvBgImage.setVisibility(View.GONE);
            } else {
                mSvBgImage.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(dynamicResponseBean.image_urls, mSvBgImage);
            }
            // Empty or null detail is set as it is; any other text is passed through
            // getTextMessageContent before display.
            if (TextUtils.isEmpty(dynamicResponseBean.detail)) {
                mTvContent.setText(dynamicResponseBean.detail);
            } else {
                mTvContent.setText(RongIMManager.getInstance().getTextMessageContent(dynamicResponseBean.detail));
            }
            // The content, the background image and the title row all open the same detail screen,
            // chosen by typeid and passed the id under "topicalId".
            mTvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("topicalId", dynamicResponseBean.id);
                    if ("2".equals(dynamicResponseBean.typeid))
                        JumperUtils.JumpTo(SubjectActivity.this, SubjectDetailActivity.class, bundle);
                    else
                        JumperUtils.JumpTo(SubjectActivity.this, DynamicDetailActivity.class, bundle);
                }
            });

            mSvBgImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("topicalId", dynamicResponseBean.id);
                    if ("2".equals(dynamicResponseBean.typeid))
                        JumperUtils.JumpTo(SubjectActivity.this, SubjectDetailActivity.class, bundle);
                    else
                        JumperUtils.JumpTo(SubjectActivity.this, DynamicDetailActivity.class, bundle);
                }
            });
            al_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("topicalId", dynamicResponseBean.id);
                    if ("2".equals(dynamicResponseBean.typeid))
                        JumperUtils.JumpTo(SubjectActivity.this, SubjectDetailActivity.class, bundle);
                    else
                        JumperUtils.JumpTo(SubjectActivity.this, DynamicDetailActivity.class, bundle);
                }
            });

            // Both avatar views open the profile of userid; only the one made visible above can be
            // tapped.
            mSvDynamicMale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", dynamicResponseBean.userid);
                    JumperUtils.JumpTo(SubjectActivity.this, OtherUserInfoActivity.class, bundle);
                }
            });

            mSvDynamicFemale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", dynamicResponseBean.userid);
                    JumperUtils.JumpTo(SubjectActivity.this, OtherUserInfoActivity.class, bundle);
                }
            });
        }
    }

}
