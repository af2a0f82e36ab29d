/*
 * Shows the child topics under one parent topic id as a paged list and lets each row open, edit,
 * share or delete its topic. initData reads the id from the launching intent and starts the first
 * load. loadData either resets everything and fetches page 1, or advances pageNum. getData fetches
 * one page of 20 rows, passes the rows to onDataSuccess and builds a parallel DynamicInfo list
 * that is used for sharing. ThemeItem binds each row, and its click handlers read the row bean and
 * that parallel list by position. Bus events with three tags trigger a reload from page 1.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DeleteSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.SearchSubjectBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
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
import io.rong.imkit.SubjectMsgInfo;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Each list row is one ChatTopicBean from the search response; list, adapter, isLoading and
 * hasMore are inherited state, not declared here.
 */
public class SubjectChildActivity extends RefreshListActivity<SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.have_info_all)
    AutoLinearLayout haveInfoAll;

    /**
     * Parent topic id taken from the intent's "topicId" extra and sent with every page request; a
     * missing extra leaves it null.
     */
    private String topicId;
    /**
     * 1-based page to fetch next; reset to 1 on each full reload and raised by one per load-more.
     */
    private int pageNum = 1;
    /**
     * Derived from the last response's total_item; it starts at 1, so a load-more before any
     * response stops at once because 1 < 1 is false.
     */
    private int totalPage = 1;
    /**
     * Holds the rows of the most recent page only, since it is reassigned to the response list on
     * each success.
     */
    List<SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topic = new ArrayList<>();
    /**
     * Holds one share record per loaded row, appended page by page; ThemeItem reads it by row
     * position, so it must keep the same order and length as the adapter list.
     */
    private List<DynamicInfo> mDynamicInfoList = new ArrayList<>();

    public SubjectChildActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_child_theme;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> initItem(Integer integer) {
        return new ThemeItem(0);
    }

    @Override
    protected void initData() {
        topicId = getIntent().getStringExtra("topicId");
        actionBar.addLeftTextView(R.string.childtheme,R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadData(false);

    }

    @Override
    public void loadData(boolean getMore) {
        // Ignores the call while a request is in flight; getData sets isLoading before
        // subscribing.
        if (!isLoading) {
            super.loadData(getMore);
            if(getMore){
                // Example: with 45 items totalPage is 3, so a load-more from pageNum 2 fetches
                // page 3, and one from page 3 stops here.
                if (pageNum < totalPage) {
                    pageNum++;
                    getData();
                } else {
                    // No request is made on this branch, so both flags are reset here and a short
                    // toast is shown.
                    hasMore = false;
                    isLoading = false;
                    ToastUtils.toastShort("无更多数据");
                }
            }else{

                // Views, adapter rows, the current page and the share records are all dropped, so
                // page 1 starts from an empty list and the share list stays aligned with the rows.
                mRecyclerView.removeAllViews();
                list.clear();
                adapter.notifyDataSetChanged();

                chat_topic.clear();
                mDynamicInfoList.clear();

                pageNum = 1;
                setLoading(1);
                getData();
            }
        }

    }

    /**
     * Fetches page pageNum filtered by topicId; the remaining search arguments are sent as empty
     * strings.
     */
    private void getData() {
        if (isLoading) {
            unSubscribes();
        }
        isLoading = true;
        // The page size "20" must match the 20 used to derive totalPage below.
        subscribe(StringRequest.getInstance()
                .searchTopical(pageNum +"","20",topicId,"","","","","","",""),
                new HttpSubscriber<SearchSubjectBean>() {
                    @Override
                    public void onNext(SearchSubjectBean searchSubjectBean) {
                        // Cleared on every outcome; a null bean does nothing else and leaves the
                        // loading state unchanged.
                        isLoading = false;
                        if (searchSubjectBean != null) {
                            // A present error_response takes priority over any data and selects
                            // loading state 2.
                            if(searchSubjectBean.error_response != null){
                                setLoading(2);
                            } else if (searchSubjectBean.getGet_chat_topic_list_response() != null &&
                                    searchSubjectBean.getGet_chat_topic_list_response().getChat_topics() != null &&
                                    searchSubjectBean.getGet_chat_topic_list_response().getChat_topics().getChat_topic()!=null
                                    && searchSubjectBean.getGet_chat_topic_list_response().getChat_topics().getChat_topic().size()>0){
                                // Reached only when the response carries a non-empty chat_topic
                                // list; a missing or empty list falls to state 4 below.
                                setLoading(0);
                                chat_topic = searchSubjectBean.getGet_chat_topic_list_response().getChat_topics().getChat_topic();
                                // total_item counts every child topic; 20 per page, so 45 give 3 pages.
                                totalPage = (Integer.valueOf(searchSubjectBean.getGet_chat_topic_list_response().getTotal_item()) + 19) / 20;
                                // onDataSuccess receives the page's rows, and the loop below then
                                // appends one DynamicInfo per row in the same order.
                                onDataSuccess(searchSubjectBean.getGet_chat_topic_list_response().getChat_topics().getChat_topic());
                                for (int i = 0; i < chat_topic.size(); i++) {
                                    DynamicInfo dynamicInfo = new DynamicInfo();
                                    // create_time is parsed as a whole number and multiplied by
                                    // 1000 before formatting; Long.parseLong throws
                                    // NumberFormatException on a null or non-numeric value.
                                    dynamicInfo.dynamic_date = DateUtil.getDateToString(Long.parseLong(chat_topic.get(i).getCreate_time()) * 1000,"yyyy-MM-dd");
                                    dynamicInfo.dynamic_name = chat_topic.get(i).getFrom_user().getReal_name() + "的主题";
                                    dynamicInfo.dynamic_id = chat_topic.get(i).getId();
                                    // Titles over 100 characters are cut to the first 100 plus
                                    // "...", so a 150-character title becomes 103 characters;
                                    // null, empty or shorter titles are kept as they are.
                                    if (!TextUtils.isEmpty(chat_topic.get(i).getTitle()) && chat_topic.get(i).getTitle().length() > 100) {
                                        dynamicInfo.dynamic_content = chat_topic.get(i).getTitle().substring(0, 100) + "...";
                                    } else {
                                        dynamicInfo.dynamic_content = chat_topic.get(i).getTitle();
                                    }
                                    mDynamicInfoList.add(dynamicInfo);
                                }

                            }else{
                                setLoading(4);
                            }


                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request clears the in-flight flag and shows state 2, the same
                        // state an error_response produces.
                        super.onError(e);
                        isLoading = false;
                        setLoading(2);
                    }
                });

    }

    /**
     * Deletes the topic at the given adapter position on the server and, on success, drops that
     * row locally.
     */
    private void deleteDynamic(final int position) {
        subscribe(StringRequest.getInstance().deleteTopicalNew(list.get(position).getId()),
                new HttpSubscriber<DeleteSubjectBean>(this, true) {
                    @Override
                    public void onNext(DeleteSubjectBean responseBean) {
                        // A null bean or a missing number_result_response gets the network-failure
                        // toast; a number_result of 0 or less gets the plain failure toast.
                        if (responseBean != null && responseBean.number_result_response!=null) {
                            if (responseBean.number_result_response.number_result > 0) {
                                // Removing the same index from both lists keeps the share records
                                // aligned with the rows.
                                list.remove(position);
                                mDynamicInfoList.remove(position);
                                adapter.notifyDataSetChanged();
                                // Posted under the tag that updateWhenDelete listens on, so a
                                // registered instance of this screen also reloads from page 1.
                                EventBus.getDefault().post("deletetopicalsuccess", "delete_my_topical_success");
                                if (list.size() <= 0) {
                                    setLoading(4);
                                }
                            } else {
                                ToastUtils.toastShort("删除失败");
                            }
                        } else {
                            ToastUtils.toastShort("删除失败，请检查网络");
                        }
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
        // setLoading(1) runs here and again inside loadData(false); the reload is skipped if a
        // request is still in flight.
        super.refreshInitData();
        setLoading(1);
        loadData(false);
    }

    /**
     * Each of the three bus handlers ignores its payload and triggers a full reload from page 1.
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

    /**
     * Binds one topic row; its click handlers capture the row bean and the position from the
     * latest handleData call.
     */
    public class ThemeItem extends SimpleItem<SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> {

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
        @BindView(R.id.al_all)
        AutoLinearLayout alAll;
        @BindView(R.id.iv_child_subject)
        ImageView ivChildSubject;
        private String isPraise = "false";
        /**
         * Created anew on each delete tap and kept in a field so the confirm handler can dismiss
         * it.
         */
        private UserDialog mUserDialog;
        private int isMine;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.ll_more)
        AutoLinearLayout llMore;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.ll_more_and_comment)
        AutoLinearLayout llMoreAndComment;
        @BindView(R.id.ll_detail)
        AutoLinearLayout llDetail;
        @BindView(R.id.image_share)
        ImageView imageShare;


        public ThemeItem(int i) {
            this.isMine = i;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_theme1;
        }

        @Override
        public void handleData(final SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean dynamicResponseBean, final int position) {

            // These visibilities are set on every bind because a recycled row view may still show
            // the previous row's state.
            llMore.setVisibility(View.GONE);
            llMoreAndComment.setVisibility(View.VISIBLE);
            llDetail.setVisibility(View.GONE);
            tvDynamicName.setText(dynamicResponseBean.getFrom_user().getReal_name());
            if(!TextUtils.isEmpty(dynamicResponseBean.getTitle())){
                tvTitle.setText(dynamicResponseBean.getTitle());
            }else{
                tvTitle.setText(dynamicResponseBean.getContent());
            }

            if(dynamicResponseBean.getTags()!=null && dynamicResponseBean.getTags().getTag()!=null && dynamicResponseBean.getTags().getTag().size()>0){
                tvTag.setVisibility(View.VISIBLE);
            }else{
                tvTag.setVisibility(View.GONE);
            }

            // Tag names are joined with "|", so tags A, B and C become "A|B|C"; a null tags
            // object, a null list or an empty list hides the view.
            if(dynamicResponseBean.getTags()!=null && dynamicResponseBean.getTags().getTag()!=null && dynamicResponseBean.getTags().getTag().size()>0){
                tvTag.setVisibility(View.VISIBLE);
                String tv_tags = "";
                for(SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.TagsBean.TagBean tag : dynamicResponseBean.getTags().getTag()){
                    if(TextUtils.isEmpty(tv_tags)){
                        tv_tags = tag.getTag_name();
                    }else{
                        tv_tags = tv_tags +"|"+ tag.getTag_name();
                    }
                }
                tvTag.setText(tv_tags);
            }else {
                tvTag.setVisibility(View.GONE);
            }

            tvContent.setText(dynamicResponseBean.getContent());
            // Uses the same seconds-times-1000 conversion as getData; the formatted string is also
            // passed to getCurrentWeek1, and that result is appended after three spaces.
            String dateToString = DateUtil.getDateToString(Long.parseLong(dynamicResponseBean.getCreate_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
            tvSubjectDate.setText(dateToString + "   " + DateUtil.getCurrentWeek1(dateToString));

            // Only the author avatar is loaded, into the svDynamicFemale view.
            FrescoUtils.loadImage(dynamicResponseBean.getFrom_user().getAvatar(), svDynamicFemale);

            alAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The detail screen gets the topic id, the parent id under the key "partentid"
                    // and the row position.
                    bundle.putString("topicalid", dynamicResponseBean.getId());
                    bundle.putString("partentid",dynamicResponseBean.getParent_id());
                    bundle.putInt("position", position);
                    JumperUtils.JumpTo(SubjectChildActivity.this, TopicChildDetailActivity.class, bundle);
                }
            });

            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The "edit" marker, the topic id and type "1" are passed to the publish
                    // screen.
                    bundle.putString("edit", "edit");
                    bundle.putString("topicalid", dynamicResponseBean.getId());
                    bundle.putString("type","1");
                    JumperUtils.JumpTo(SubjectChildActivity.this, SubjectPublishActivity1.class, bundle);
                }
            });

            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks up the share record that getData built at the same position; nothing
                    // happens when that record has an empty id.
                    if (mDynamicInfoList.get(position) != null && !TextUtils.isEmpty(mDynamicInfoList.get(position).dynamic_id)) {
                        ShareUtil.shareFromDynamic(SubjectChildActivity.this, mDynamicInfoList.get(position));
                        // Applies the sku_in_anim and sku_out_anim transition right after the
                        // share call.
                        overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                    }
                }
            });

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mUserDialog = new UserDialog(SubjectChildActivity.this);
                    // Only the confirm listener is supplied here; it runs the delete for this
                    // row's position and then dismisses the dialog.
                    mUserDialog.showDoubleDialog("确定要删除此主题吗？", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDynamic(position);
                            mUserDialog.dismiss();
                        }
                    });
                }
            });


            imageShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every field is read from the row bean.
                    if (dynamicResponseBean != null && !TextUtils.isEmpty(dynamicResponseBean.getId())) {
                        SubjectMsgInfo subjectMsgInfo = new SubjectMsgInfo();
                        // Uses the day-only date pattern, as getData does, on create_time times
                        // 1000.
                        subjectMsgInfo.subject_date = DateUtil.getDateToString(Long.parseLong(dynamicResponseBean.getCreate_time()) * 1000,"yyyy-MM-dd");
                        if(TextUtils.isEmpty(dynamicResponseBean.getTitle())){
                            subjectMsgInfo.subject_name = dynamicResponseBean.getContent();
                        }else{
                            subjectMsgInfo.subject_name = dynamicResponseBean.getTitle();
                        }

                        subjectMsgInfo.subject_id = dynamicResponseBean.getId();

                        // Content over 100 characters is cut to 100 plus "...", the same rule
                        // getData applies to titles.
                        if (!TextUtils.isEmpty(dynamicResponseBean.getContent()) && dynamicResponseBean.getContent().length() > 100) {
                            subjectMsgInfo.subject_content = dynamicResponseBean.getContent().substring(0, 100) + "...";
                        } else {
                            subjectMsgInfo.subject_content = dynamicResponseBean.getContent();
                        }

                        // The first image's data becomes the background; without images, the
                        // background is set to an empty string.
                        if(dynamicResponseBean.getImages() != null && dynamicResponseBean.getImages().getImage() != null
                                && dynamicResponseBean.getImages().getImage().size()>0){
                            subjectMsgInfo.subject_bgImage = dynamicResponseBean.getImages().getImage().get(0).getData();
                        }else{
                            subjectMsgInfo.subject_bgImage = "";
                        }

                        ShareUtil.shareFromSubject(SubjectChildActivity.this, subjectMsgInfo);
                        overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                    }else{
                        ToastUtils.toastShort("分享失败，请重试~");
                    }
                }
            });


            // Opens the same detail screen as a tap on the whole row, but without the position
            // extra.
            tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("topicalid", dynamicResponseBean.getId());
                    bundle.putString("partentid",dynamicResponseBean.getParent_id());
                    JumperUtils.JumpTo(SubjectChildActivity.this, TopicChildDetailActivity.class, bundle);
                }
            });


        }
    }

}
