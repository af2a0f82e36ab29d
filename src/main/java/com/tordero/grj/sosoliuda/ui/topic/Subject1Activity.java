/*
 * Shows a paged list of topics for one of three tabs, with a floating menu for starting a new
 * post. initData wires the tabs, menu, action bar and overlay, then loads page 1. loadData either
 * resets all lists and fetches page 1, or advances pageNum until it reaches totalPage. getData
 * sends pageNum, a page size of 20 and itemType, passes the topics to the base list and builds
 * matching share entries. Tab taps, pull refresh and three event-bus tags all route back through
 * loadData(false), and each row is a ThemeItem whose share and delete actions index shared lists
 * by row position.
 */
package com.tordero.grj.sosoliuda.ui.topic;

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
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DeleteSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.FriendTotalRankResponse;
import com.tordero.grj.sosoliuda.model.bean.GetSubjectListBean;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.topic2.SubjectPublishActivity2;
import com.tordero.grj.sosoliuda.ui.topic2.TopicDetailActivity3;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.MenuView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.SubjectMsgInfo;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class Subject1Activity extends RefreshListActivity<GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean> implements View.OnClickListener, MenuView.OnMenuClickListner {
    /**
     * These fields are filled by Subject1Activity$$ViewBinder.bind and nulled by its unbinder, so
     * they are usable only between those two calls.
     */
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


    @BindView(R.id.menuview)
    MenuView menuview;
    /**
     * Overlay shown while the floating menu is open. Tapping it closes the menu.
     */
    @BindView(R.id.tv_zhegaiwu)
    TextView tvZhegaiwu;

    /**
     * Filter sent with every fetch. The tabs set it to 0, 3 or 1, and ThemeItem shows the edit,
     * delete and child icons only when it is 0.
     */
    private int itemType = 0;
    /**
     * 1-based page number, sent as is by getData. The error paths step it back so the next
     * load-more retries the same page.
     */
    private int pageNum = 1;
    /**
     * Computed from total_item only when page 1 arrives. Load-more stops once pageNum reaches it.
     */
    private int totalPage = 1;
    /**
     * Holds only the last page received. Each response replaces it, so it never holds the whole
     * list.
     */
    private List<GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topic = new ArrayList<GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean>();
    /**
     * Share entries are appended one per topic in arrival order, so entry i is meant to match list
     * row i. Share clicks read this list by row position.
     */
    private List<SubjectMsgInfo> mSubjectMsgList = new ArrayList<SubjectMsgInfo>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean> initItem(Integer type) {
        // The type argument is ignored. Every row is a ThemeItem built with 0.
        return new ThemeItem(0);
    }

    @Override
    protected void initData() {
        mLlThemePublish.setOnClickListener(this);
        mLlThemeInterest.setOnClickListener(this);
        mLlThemeHuifu.setOnClickListener(this);
        // These drawable ids double as menu item ids. onMenuClick switches on the same values, so
        // changing one here means changing it there too.
        menuview.addMenu(R.drawable.icon_246_85, 90);
        menuview.addMenu(R.drawable.icon_246_84, 180);
        menuview.addMenu(R.drawable.icon_246_86, 270);
        menuview.setButtonRes(R.drawable.icon_246_83, 15, 11);
        // build runs only after all items and the main button are set.
        menuview.build();
        menuview.setOnMenuClickListner(this);
        actionBar.addLeftTextView(R.string.theme, R.drawable.back);
        actionBar.addRightTextView(R.string.select, R.drawable.ic_topic_shaixuan);
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the filter screen with an empty partent_id value.
                bundle.putString("partent_id", "");
                JumperUtils.JumpTo(Subject1Activity.this, SubjectSelectActivity.class, bundle);
            }
        });
        actionBar.setLeftViewListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvZhegaiwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag is read as the menu's open state. The overlay hides and the menu closes
                // only when it is open.
                if (menuview.flag) {
                    tvZhegaiwu.setVisibility(View.GONE);
                    menuview.close();
                }

            }
        });

        // The footer is attached before the first load so it is in place when page 1 arrives.
        View view = View.inflate(this, R.layout.empty_view, null);
        adapter.setFooterView(view);
        loadData(false);


    }

    @Override
    public void loadData(boolean getMore) {
        // While a request is in flight, both reload and load-more do nothing, so taps and scroll
        // events during a fetch are dropped.
        if (isLoading) {
            return;
        }
        super.loadData(getMore);
        // Load-more with totalPage 3: calls made on pages 1 and 2 fetch pages 2 and 3. A call made
        // on page 3 instead sets hasMore false, clears isLoading and shows a toast.
        if (getMore) {
            if (pageNum < totalPage) {
                pageNum++;
                getData();
            } else {
                hasMore = false;
                isLoading = false;
                ToastUtils.toastShort("无更多数据");
            }
        } else {

            // Reload clears the views, the adapter data, the last page and all share entries
            // before requesting page 1. This keeps share entries from drifting against rows left
            // from an earlier tab.
            mRecyclerView.removeAllViews();
            list.clear();
            adapter.notifyDataSetChanged();
            chat_topic.clear();
            mSubjectMsgList.clear();
            pageNum = 1;
            setLoading(1);
            getData();

        }

    }

    private void getData() {
        // Cancels any earlier subscription still running, so its late response can't be applied on
        // top of this one.
        if (isLoading) {
            unSubscribes();
        }
        isLoading = true;
        // Page size is fixed at 20 here and must match the divisor used for totalPage below.
        subscribe(StringRequest.getInstance().getNewDynamicWall(pageNum + "", "20", itemType + ""), new HttpSubscriber<GetSubjectListBean>() {
            @Override
            public void onNext(GetSubjectListBean getSubjectListBean) {
                isLoading = false;
                if (getSubjectListBean != null) {
                    // A server error response counts as a failure: the state is set to 2 and
                    // pageNum steps back, as in onError.
                    if (getSubjectListBean.error_response != null) {
                        setLoading(2);
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    } else {
                        if (getSubjectListBean.getGet_chat_topic_my_list_response() != null && getSubjectListBean.getGet_chat_topic_my_list_response().getChat_topics() != null) {
                            // Both the response body and its chat_topics must be present.
                            // Otherwise state 4 is set and nothing is added.
                            setLoading(0);
                            chat_topic = getSubjectListBean.getGet_chat_topic_my_list_response().getChat_topics().getChat_topic();
                            onDataSuccess(getSubjectListBean.getGet_chat_topic_my_list_response().getChat_topics().getChat_topic());
                            // totalPage is derived once, on page 1. A total_item of 45 gives 45/20
                            // = 2 full pages with a remainder of 5, so 3 pages; 40 gives exactly
                            // 2; 0 gives 1. total_item must be numeric text, since Integer.valueOf
                            // throws on anything else.
                            if (pageNum == 1) {
                                String total = getSubjectListBean.getGet_chat_topic_my_list_response().getTotal_item();
                                int totalNum = Integer.valueOf(total);
                                int fullPages = totalNum / 20;
                                if (totalNum > 0 && totalNum % 20 ==0) {
                                    totalPage = fullPages;
                                } else if (totalNum == 0) {
                                    totalPage = 1;
                                } else if (totalNum > 0 && totalNum % 20 != 0) {
                                    totalPage = fullPages + 1;
                                }
                            }
                            // Builds one share entry per topic on this page, appended in the same
                            // order the page was passed to onDataSuccess.
                            for (int i = 0; i < chat_topic.size(); i++) {
                                SubjectMsgInfo subjectMsgInfo = new SubjectMsgInfo();
                                // create_time is in seconds, so it is multiplied by 1000 to get
                                // milliseconds before formatting. It must parse as a long.
                                subjectMsgInfo.subject_date = DateUtil.getDateToString(Long.parseLong(chat_topic.get(i).getCreate_time()) * 1000, "yyyy-MM-dd");
                                if (TextUtils.isEmpty(chat_topic.get(i).getTitle())) {
                                    subjectMsgInfo.subject_name = chat_topic.get(i).getContent();
                                } else {
                                    subjectMsgInfo.subject_name = chat_topic.get(i).getTitle();
                                }

                                subjectMsgInfo.subject_id = chat_topic.get(i).getId();
                                // Content longer than 100 characters is cut to its first 100 plus
                                // "...", so 150 characters become 103. Shorter or empty content is
                                // kept unchanged.
                                if (!TextUtils.isEmpty(chat_topic.get(i).getContent()) && chat_topic.get(i).getContent().length() > 100) {
                                    subjectMsgInfo.subject_content = chat_topic.get(i).getContent().substring(0, 100) + "...";
                                } else {
                                    subjectMsgInfo.subject_content = chat_topic.get(i).getContent();
                                }
                                // Only the first image's data is used as the background. A topic
                                // with no images gets an empty string.
                                if (chat_topic.get(i).getImages() != null && chat_topic.get(i).getImages().getImage() != null && chat_topic.get(i).getImages().getImage().size() > 0) {
                                    subjectMsgInfo.subject_bgImage = chat_topic.get(i).getImages().getImage().get(0).getData();
                                } else {
                                    subjectMsgInfo.subject_bgImage = "";
                                }
                                mSubjectMsgList.add(subjectMsgInfo);
                            }
                        } else {
                            setLoading(4);

                        }

                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The page counter steps back only when it is past page 1, so the page that failed
                // is requested again on the next load-more.
                isLoading = false;
                setLoading(2);
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Every tab ignores taps while a request is in flight.
        switch (v.getId()) {
            case R.id.ll_theme_publish:
                if (isLoading) {
                    return;
                }
                // itemType is set before changeItem so the reload it triggers sends the new
                // filter. The interest tab uses 3 and the huifu tab uses 1.
                itemType = 0;
                changeItem(0);
                break;
            case R.id.ll_theme_interest:
                if (isLoading) {
                    return;
                }
                itemType = 3;
                changeItem(3);
                break;
            case R.id.ll_theme_huifu:
                if (isLoading){
                    return;
                }
                itemType = 1;
                changeItem(1);
                break;
        }
    }

    /**
     * Styles the tab bar for the chosen filter and reloads from page 1. The selected tab is made
     * unclickable, so tapping it again can't trigger another reload. Its indicator becomes visible
     * and its label turns blue, while the other labels turn dark grey. An index other than 0, 1 or
     * 3 skips the styling but still reloads.
     */
    private void changeItem(int index) {
        switch (index) {
            case 0:
                mLlThemePublish.setClickable(false);
                mLlThemeInterest.setClickable(true);
                mLlThemeHuifu.setClickable(true);
                mIvThemePublish.setVisibility(View.VISIBLE);
                mIvThemeInterest.setVisibility(View.INVISIBLE);
                mIvThemeHuifu.setVisibility(View.INVISIBLE);
                mTvPublish.setTextColor(Color.argb(0xFF, 0x33, 0xA6, 0xFF));
                mTvInterest.setTextColor(Color.argb(0xFF, 0x36, 0x36, 0x36));
                mTvHuifu.setTextColor(Color.argb(0xFF, 0x36, 0x36, 0x36));
                break;
            case 1:
                mLlThemePublish.setClickable(true);
                mLlThemeInterest.setClickable(true);
                mLlThemeHuifu.setClickable(false);
                mIvThemePublish.setVisibility(View.INVISIBLE);
                mIvThemeInterest.setVisibility(View.INVISIBLE);
                mIvThemeHuifu.setVisibility(View.VISIBLE);
                mTvPublish.setTextColor(Color.argb(0xFF, 0x36, 0x36, 0x36));
                mTvInterest.setTextColor(Color.argb(0xFF, 0x36, 0x36, 0x36));
                mTvHuifu.setTextColor(Color.argb(0xFF, 0x33, 0xA6, 0xFF));
                break;
            case 3:
                mLlThemePublish.setClickable(true);
                mLlThemeInterest.setClickable(false);
                mLlThemeHuifu.setClickable(true);
                mIvThemePublish.setVisibility(View.INVISIBLE);
                mIvThemeInterest.setVisibility(View.VISIBLE);
                mIvThemeHuifu.setVisibility(View.INVISIBLE);
                mTvPublish.setTextColor(Color.argb(0xFF, 0x36, 0x36, 0x36));
                mTvInterest.setTextColor(Color.argb(0xFF, 0x33, 0xA6, 0xFF));
                mTvHuifu.setTextColor(Color.argb(0xFF, 0x36, 0x36, 0x36));
                break;
        }
        loadData(false);
    }

    /**
     * Renders one topic row. As an inner class it reads the activity's itemType and
     * mSubjectMsgList when a row is bound, and its click handlers capture that row's bean and
     * position.
     */
    public class ThemeItem extends SimpleItem<GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean> {
        private int isMine;
        private UserDialog mUserDialog;
        private String isPraise = "false";
        @BindView(R.id.sv_dynamic_female)
        SimpleDraweeView svDynamicFemale;
        @BindView(R.id.sv_dynamic_male)
        SimpleDraweeView svDynamicMale;
        @BindView(R.id.tv_dynamic_name)
        TextView tvDynamicName;
        @BindView(R.id.al_user_info)
        AutoLinearLayout alUserInfo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.iv_interest)
        ImageView ivInterest;
        @BindView(R.id.tv_subject_date)
        TextView tvSubjectDate;
        FriendTotalRankResponse.GetRanklistListResponseBean.DynamicWallBean dynamicWallBean;
        @BindView(R.id.al_all)
        AutoLinearLayout alAll;
        @BindView(R.id.iv_child_subject)
        ImageView ivChildSubject;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_footer)
        TextView tvFooter;

        public ThemeItem(int isMine) {
            this.isMine = isMine;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_theme1;
        }

        @Override
        public void handleData(final GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean dynamicResponseBean, final int position) {
            // The parent_id check below runs after this pass. It hides the child, edit and delete
            // icons for a child topic and shows them for a top-level topic only when itemType is 0.
            if (itemType == 0) {
                ivChildSubject.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
                ivEdit.setVisibility(View.VISIBLE);
                ivShare.setVisibility(View.VISIBLE);
            } else {
                ivChildSubject.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
                ivEdit.setVisibility(View.GONE);
                ivShare.setVisibility(View.VISIBLE);
            }
            // parent_id must be numeric text when present, since Integer.parseInt throws
            // otherwise. A value above 0 marks a child topic.
            if (dynamicResponseBean.getParent_id() != null && Integer.parseInt(dynamicResponseBean.getParent_id()) > 0) {
                ivChildSubject.setVisibility(View.GONE);
                ivEdit.setVisibility(View.GONE);

                ivDelete.setVisibility(View.GONE);
            } else if (itemType == 0) {
                ivChildSubject.setVisibility(View.VISIBLE);
                ivEdit.setVisibility(View.VISIBLE);

                ivDelete.setVisibility(View.VISIBLE);
            }
            // from_user is dereferenced here and below without a null check. The title falls back
            // to the content when it is empty.
            tvDynamicName.setText(dynamicResponseBean.getFrom_user().getReal_name());
            if (!TextUtils.isEmpty(dynamicResponseBean.getTitle())) {
                tvTitle.setText(dynamicResponseBean.getTitle());
            } else {
                tvTitle.setText(dynamicResponseBean.getContent());
            }
            if (dynamicResponseBean.getTags() != null && dynamicResponseBean.getTags().getTag() != null && dynamicResponseBean.getTags().getTag().size() > 0) {
                tvTag.setVisibility(View.VISIBLE);
                // Tag names are joined with "|", so tags a and b show as a|b.
                String tv_tags = "";
                for (GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean.TagsBean.TagBean tag : dynamicResponseBean.getTags().getTag()) {
                    if (TextUtils.isEmpty(tv_tags)) {
                        tv_tags = tag.getTag_name();
                    } else {
                        tv_tags = tv_tags + "|" + tag.getTag_name();
                    }
                }
                tvTag.setText(tv_tags);
            } else {
                tvTag.setVisibility(View.GONE);
            }

            tvContent.setText(dynamicResponseBean.getContent());
            // create_time is scaled from seconds to milliseconds. The formatted string is passed
            // back to DateUtil, and its weekday result is appended after three spaces.
            String dateToString = DateUtil.getDateToString(Long.parseLong(dynamicResponseBean.getCreate_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
            tvSubjectDate.setText( dateToString + "   " + DateUtil.getCurrentWeek1(dateToString));
            // Only gender "F" uses the female avatar view. Any other value, including null, uses
            // the male one.
            if (dynamicResponseBean.getFrom_user().getGender() != null && dynamicResponseBean.getFrom_user().getGender().equals("F")) {
                svDynamicFemale.setVisibility(View.VISIBLE);
                svDynamicMale.setVisibility(View.GONE);
                FrescoUtils.loadImage(dynamicResponseBean.getFrom_user().getAvatar(), svDynamicFemale);
            } else {
                svDynamicFemale.setVisibility(View.GONE);
                svDynamicMale.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(dynamicResponseBean.getFrom_user().getAvatar(), svDynamicMale);
            }
            alAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Child topics open the detail screen with their id, parent id and row
                    // position. Top-level topics pass their id and a topictype of topic.
                    if (dynamicResponseBean != null && dynamicResponseBean.getId() != null) {
                        //跳转子主题
                        if (dynamicResponseBean.getParent_id() != null && Integer.parseInt(dynamicResponseBean.getParent_id()) > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("topicalid", dynamicResponseBean.getId());
                            bundle.putString("partentid", dynamicResponseBean.getParent_id());
                            bundle.putInt("position", position);
                            JumperUtils.JumpTo(Subject1Activity.this, TopicDetailActivity3.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("topicalid", dynamicResponseBean.getId());
                            bundle.putString("topictype", "topic");
                            JumperUtils.JumpTo(Subject1Activity.this, TopicDetailActivity3.class, bundle);
                        }
                    }
                }
            });
            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("edit", "edit");
                    bundle1.putString("topicalid", dynamicResponseBean.getId());
                    JumperUtils.JumpTo(Subject1Activity.this, SubjectPublishActivity2.class, bundle1);
                }
            });
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dynamicResponseBean != null && !TextUtils.isEmpty(dynamicResponseBean.getId())) {
                        // Reads the share entry at this row's position, which relies on
                        // mSubjectMsgList being built in the same order as the rows.
                        ShareUtil.shareFromSubject(Subject1Activity.this, mSubjectMsgList.get(position));
                        Subject1Activity.this.overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                    }
                }
            });

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion runs only after the dialog is confirmed. The confirm handler
                    // deletes by row position and then dismisses the dialog.
                    mUserDialog = new UserDialog(Subject1Activity.this);
                    mUserDialog.showDoubleDialog("确定要删除此主题吗？", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDynamic(position);
                            mUserDialog.dismiss();
                        }
                    });
                }
            });
            ivChildSubject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("topicId", dynamicResponseBean.getId());
                    JumperUtils.JumpTo(Subject1Activity.this, SubjectChildActivity.class, bundle);
                }
            });

        }
    }

    private void deleteDynamic(final int position) {
        // Deletes the topic at position in the base list. A positive number_result counts as
        // success: it posts delete_my_topical_success, which updateWhenDelete also listens for,
        // then removes the row, refreshes the adapter and sets state 4 once the list is empty. A
        // null response, a zero result or an error each show a failure toast and leave the list
        // unchanged.
        subscribe(StringRequest.getInstance().deleteTopicalNew(list.get(position).getId()), new HttpSubscriber<DeleteSubjectBean>(this,true) {
            @Override
            public void onNext(DeleteSubjectBean responseBean) {
                if (responseBean == null || responseBean.number_result_response == null) {
                    ToastUtils.toastShort("删除失败，请检查网络");
                } else {
                    if (responseBean.number_result_response.number_result > 0) {
                        ToastUtils.toastShort("删除成功");
                        EventBus.getDefault().post("deletetopicalsuccess", "delete_my_topical_success");
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                        if (list.size() <= 0) {
                            setLoading(4);
                        }
                    } else {
                        ToastUtils.toastShort("删除失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("删除失败");
            }
        });
    }

    public void delSubject(String id) {

        // Sends the subject id together with the user id read from the app cache under user_id. It
        // subscribes directly instead of going through the activity's subscribe helper.
        StringRequest.getInstance().deleteSubject(id, SosoliudaApp.getACache().getAsString("user_id")).subscribe(new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse userInfo) {
                if (userInfo != null && userInfo.number_result_response != null && userInfo.number_result_response.number_result != null) {
                }
            }
        });


    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // After the base refresh, shows state 1 and reloads page 1 for the current itemType.
        setLoading(1);
        loadData(false);
    }

    @Override
    public void onMenuClick(int res) {
        // res is the drawable id of the tapped item, matching the ids registered in initData. Each
        // of the three publish items closes an open menu first, then opens the publish screen with
        // its own from_image value.
        switch (res) {
            case R.drawable.icon_246_83:
                // flag is read before menuview.onClick runs. The overlay is hidden when flag is
                // true and shown otherwise.
                if (menuview.flag == true) {
                    tvZhegaiwu.setVisibility(View.GONE);
                } else {
                    tvZhegaiwu.setVisibility(View.VISIBLE);
                }
                menuview.onClick();
                break;
            case R.drawable.icon_246_85:
                if (menuview.flag == true) {
                    tvZhegaiwu.setVisibility(View.GONE);
                    menuview.close();

                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("from_image", "zhaoxiang");
                JumperUtils.JumpTo(Subject1Activity.this, SubjectPublishActivity2.class, bundle1);
                break;
            case R.drawable.icon_246_84:
                if (menuview.flag == true) {
                    tvZhegaiwu.setVisibility(View.GONE);
                    menuview.close();
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("from_image", "vedio");
                JumperUtils.JumpTo(Subject1Activity.this, SubjectPublishActivity2.class, bundle2);
                break;
            case R.drawable.icon_246_86:
                if (menuview.flag == true) {
                    tvZhegaiwu.setVisibility(View.GONE);
                    menuview.close();
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("from_image", "voice");
                JumperUtils.JumpTo(Subject1Activity.this, SubjectPublishActivity2.class, bundle3);
                break;
        }
    }


    /**
     * Each subscriber reloads page 1 when its tag is posted. This includes the tag that
     * deleteDynamic posts after a delete.
     */
    @Subscriber(tag = "delete_my_topical_success")
    private void updateWhenDelete(String data) {
        loadData(false);
    }

    @Subscriber(tag = "publish_dynamic_topical_success")
    private void updateWhenPublish(String data) {
        loadData(false);
    }

    @Subscriber(tag = "publish_theme_topical_success")
    private void updateWhenThemePublish(String data) {
        loadData(false);
    }


}
