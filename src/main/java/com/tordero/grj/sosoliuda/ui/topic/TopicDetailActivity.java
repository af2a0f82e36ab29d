/*
 * Shows one topic with a paged, refreshable list of its sub-topics and lets the user like, share,
 * edit, delete or reply. Loading is a chain of requests: getTopicalInfo reads the topic and its
 * unread sub-topic count, then getChildList reads one page of sub-topics into chat_topics, then
 * getLikeList reads up to nine likers and either builds the adapter on page 1 or pushes the grown
 * list into it. pagenum, totalPage, chat_topics and chat_topic are shared by these callbacks, so
 * pagenum must be set before getChildList runs. Event bus subscribers react to a new post,
 * more-menu choices, a sub-topic being read and a sub-topic being deleted.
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
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AddLikeBean;
import com.tordero.grj.sosoliuda.model.bean.DeleteSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.SearchSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.TopicDetailBean;
import com.tordero.grj.sosoliuda.model.bean.TopicLikeListBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.OnRcvScrollListener;
import com.tordero.grj.sosoliuda.ui.adapter.TopicListAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.utils.MoveView;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import io.rong.imkit.SubjectMsgInfo;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TopicDetailActivity extends SosoBaseActivity implements TopicListAdapter.TopicListListner {
    @BindView(R.id.con_left)
    TextView conLeft;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_view)
    PtrFrameLayout mRefreshView;
    @BindView(R.id.loadingview)
    LoadingFrameView loadingview;
    @BindView(R.id.iv_add_child)
    MoveView ivAddChild;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.tv_unread_count)
    TextView tvUnreadCount;
    @BindView(R.id.rl_unread_count)
    AutoRelativeLayout rlUnreadCount;

    /**
     * Created when page 1 arrives in getLikeList; later pages only hand it new data, and methods
     * that touch it expect page 1 to have loaded.
     */
    private TopicListAdapter adapter;
    /**
     * Page number sent with the next sub-topic request: set to 1 on start, refresh and new post,
     * raised by one at the list bottom, and lowered again when a later page fails.
     */
    private int pagenum;
    private int pagesize;
    private String id = "";
    private int totalNum;//子主题总条目
    private int totalPage;//子主题总页数
    /**
     * Set once the end-of-list toast has been shown, so scrolling to the bottom again after the
     * last page stays silent.
     */
    private boolean hasMore;
    private UserDialog mUserDialog;
    /**
     * Filled by getTopicalInfo and null until then; the more button, the topic share and
     * getLikeList all read it.
     */
    private TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean chat_topic;
    /**
     * Sub-topics from every page loaded so far, in adapter order; cleared when page 1 returns so a
     * refresh does not double the list.
     */
    private List<SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topics = new ArrayList<>();
    private Bundle bundle;
    /**
     * Gates like requests. It is cleared when a like is sent and set again when the like list
     * returns or the like request fails or does not succeed, so taps in between are ignored.
     */
    private boolean endabled = true;
    /**
     * Unread sub-topic count from the topic response; resume lowers it by one per read sub-topic
     * and rewrites the banner from it.
     */
    private int infoCount = 0;
    private int mPosition = 0;
    /**
     * Likers turned into friend-info beans for the adapter; null when the like response carries no
     * list.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mSelectList;
    /**
     * Position handed in by the opening screen; it is posted back with the like-success event.
     */
    private int po;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_topic_detail);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // Loads the next page only while pages remain: with totalPage 3, hitting bottom on
                // page 1 loads 2, on page 2 loads 3, and on page 3 shows the end toast instead.
                if (pagenum < totalPage) {
                    pagenum += 1;
                    getChildList(id, "", "", "", "", "", "", "");
                } else {
                    if (!hasMore) {
                        hasMore = true;
                        ToastUtils.toastShort("无更多数据");
                    }
                }

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }
        });

        MaterialHeader header = new MaterialHeader(this);
        header.setPadding(0, UiUtil.dip2px(this, 30), 0, 0);
        // The pull must reach 1.2 times the header height to start a refresh; pinned content stays
        // in place while only the header moves.
        mRefreshView.setResistance(1.7f);
        mRefreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        mRefreshView.setPinContent(true);
        mRefreshView.setKeepHeaderWhenRefresh(false);
        mRefreshView.setDurationToCloseHeader(1000);
        mRefreshView.setHeaderView(header);
        mRefreshView.addPtrUIHandler(header);
        mRefreshView.disableWhenHorizontalMove(true);
        mRefreshView.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts at page 1 and reloads sub-topics only, not the topic itself;
                // the page 1 branch in getChildList then resets totals and the list.
                pagenum = 1;
                loadingview.setProgressShown(true);
                getChildList(id, "", "", "", "", "", "", "");
            }
        });
    }

    @Override
    protected void initData() {
        mUserDialog = new UserDialog(TopicDetailActivity.this);
        pagenum = 1;
        pagesize = 10;
        // This topic id is passed to every request below, so later screens and retries all act on
        // the same topic.
        id = getIntent().getStringExtra("topicalid");
        po = getIntent().getIntExtra("position",0);
        loadingview.setProgressShown(true);
        getTopicalInfo(id);
    }

    @Override
    public void dianZan() {
        // Starts at most one like request at a time; the flag is reset by the like or like-list
        // callbacks.
        if (endabled) {
            dianZanRequest();
            endabled = false;
        }
    }


    @Override
    public void turnToChildDetail(String id, String partent_id, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("topicalid", id);
        bundle.putString("partentid", partent_id);
        bundle.putInt("position", position);
        JumperUtils.JumpTo(this, TopicChildDetailActivity.class, bundle);
    }

    @Override
    public void share(int position) {
        // position indexes chat_topics, so it must come from the adapter built on that same list.
        final SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean info = chat_topics.get(position);
        if (info != null && !TextUtils.isEmpty(info.getId())) {
            SubjectMsgInfo subjectMsgInfo = new SubjectMsgInfo();
            // create_time is in seconds and is multiplied by 1000 to get the milliseconds the
            // formatter takes.
            subjectMsgInfo.subject_date = DateUtil.getDateToString(Long.parseLong(info.getCreate_time()) * 1000, "yyyy-MM-dd");
            // A sub-topic with no title is shared under its content instead.
            if(TextUtils.isEmpty(info.getTitle())){
                subjectMsgInfo.subject_name = info.getContent();
            }else{
                subjectMsgInfo.subject_name = info.getTitle();
            }
            subjectMsgInfo.subject_id = info.getId();
            // Long content is cut to its first 100 characters plus "..."; content of 150
            // characters is sent as 103.
            if (!TextUtils.isEmpty(info.getContent()) && info.getContent().length() > 100) {
                subjectMsgInfo.subject_content = info.getContent().substring(0, 100) + "...";
            } else {
                subjectMsgInfo.subject_content = info.getContent();
            }

            // The first image, if any, becomes the share background; otherwise an empty string is
            // sent.
            if(info.getImages()!=null&&info.getImages().getImage()!=null&&info.getImages().getImage().size()>0){
                subjectMsgInfo.subject_bgImage = info.getImages().getImage().get(0).getData();
            } else {
                subjectMsgInfo.subject_bgImage = "";
            }
            ShareUtil.shareFromSubject(this, subjectMsgInfo);
            // Applies the slide animations to the share screen that was just opened.
            overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
        } else {
            ToastUtils.toastShort("分享失败，请重试~");

        }
    }

    /**
     * The error view's retry restarts the whole chain from the topic details, not only the step
     * that failed.
     */
    private void onErrorShown() {
        loadingview.setErrorShown(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingview.setProgressShown(true);
                getTopicalInfo(id);
            }
        });
    }

    /**
     * 获取主题详情
     *
     * @param id
     */
    private void getTopicalInfo(final String id) {
        // A null body or a response without the topic shows the retry error view; a response with
        // error_response shows the deleted-or-no-permission empty state instead.
        subscribe(StringRequest.getInstance().getTopicDetails(id), new HttpSubscriber<TopicDetailBean>() {
            @Override
            public void onNext(TopicDetailBean topicDetailBean) {
                if (topicDetailBean == null) {
                    onErrorShown();
                } else {
                    if (topicDetailBean.error_response != null) {
                        loadingview.setNoShown(true);
                        loadingview.setNoIcon(R.drawable.xzhy_icon);
                        loadingview.setNoInfo("该主题已删除或没有权限查看");
                    } else {
                        if (topicDetailBean.getGet_chat_topic_response() != null && topicDetailBean.getGet_chat_topic_response().getChat_topic() != null) {
                            chat_topic = topicDetailBean.getGet_chat_topic_response().getChat_topic();
                            // An empty unread count hides the banner; a positive one, such as "3",
                            // shows it with that number and stores 3 in infoCount; zero or less
                            // hides it.
                            if (TextUtils.isEmpty(chat_topic.getSub_unread_count())) {
                                rlUnreadCount.setVisibility(View.GONE);
                                line.setVisibility(View.VISIBLE);
                            } else {
                                if (Integer.parseInt(chat_topic.getSub_unread_count()) > 0) {
                                    infoCount = Integer.parseInt(chat_topic.getSub_unread_count());
                                    rlUnreadCount.setVisibility(View.VISIBLE);
                                    line.setVisibility(View.GONE);
                                    tvUnreadCount.setText("提示:有未读子主题消息(" + chat_topic.getSub_unread_count() + "条)");
                                } else {
                                    line.setVisibility(View.VISIBLE);
                                    rlUnreadCount.setVisibility(View.GONE);
                                }

                            }
                            // Sub-topics are loaded only after the topic is known, because
                            // getLikeList later marks chat_topic as liked or not.
                            getChildList(id, "", "", "", "", "", "", "");
                        } else {
                            onErrorShown();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onErrorShown();
            }
        });
    }


    /**
     * 根据主主题id 加载 子主题列表
     */
    private void getChildList(final String parent_id, final String title, final String tag, final String is_read, final String is_comment, final String from_user_id, final String min_create_time, final String max_create_time) {
        // Page number and size are sent as strings; the other filters are passed through as given,
        // and every caller here passes empty strings.
        StringRequest.getInstance().searchTopical(pagenum + "", pagesize + "", parent_id, title, tag, is_read, is_comment, from_user_id, min_create_time, max_create_time).subscribe(new HttpSubscriber<SearchSubjectBean>() {
            @Override
            public void onNext(SearchSubjectBean getSubjectListBean) {
                // Ends the refresh animation first so the header closes whatever the response
                // holds.
                mRefreshView.refreshComplete();
                if (getSubjectListBean != null) {
                    if (getSubjectListBean.error_response != null) {
                        loadingview.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingview.setProgressShown(true);
                                // Retry repeats the same filters with the current pagenum.
                                getChildList(parent_id, title, tag, is_read, is_comment, from_user_id, min_create_time, max_create_time);
                            }
                        });
                    } else {
                        if (getSubjectListBean.getGet_chat_topic_list_response() != null && getSubjectListBean.getGet_chat_topic_list_response().getChat_topics() != null && getSubjectListBean.getGet_chat_topic_list_response().getChat_topics().getChat_topic() != null) {
                            // Only page 1 recomputes totals and clears the list; later pages just
                            // append.
                            if (pagenum == 1) {
                                String total = getSubjectListBean.getGet_chat_topic_list_response().getTotal_item();
                                if (chat_topic != null) {
                                    // Keeps the topic's sub-topic count in line with the server
                                    // total shown by the adapter.
                                    chat_topic.setSub_count(total);
                                }
                                totalNum = Integer.valueOf(total);
                                // Page count rounds up: 25 items with page size 10 gives 2 full
                                // pages plus a remainder, so 3; 20 items gives 2; 0 items still
                                // counts as 1 page.
                                int num = totalNum / pagesize;
                                if (totalNum > 0 && totalNum % pagesize == 0) {
                                    totalPage = num;
                                } else if (totalNum == 0) {
                                    totalPage = 1;
                                } else if (totalNum > 0 && totalNum % pagesize != 0) {
                                    totalPage = num + 1;
                                }
                                chat_topics.clear();
                            }
                            chat_topics.addAll(getSubjectListBean.getGet_chat_topic_list_response().getChat_topics().getChat_topic());
                        } else {
                            // A page with no list gives the end toast only if some sub-topics are
                            // already shown.
                            if (chat_topics.size() != 0) {
                                ToastUtils.toastShort("没有更多数据了");
                            }
                        }
                        // The like list is fetched after every page, so getLikeList is where the
                        // adapter is built or updated.
                        getLikeList(id);

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshView.refreshComplete();
                // A failed later page rolls pagenum back, so the next bottom scroll asks for the
                // same page again; page 1 stays at 1.
                if (pagenum != 1) {
                    pagenum -= 1;
                }
                loadingview.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingview.setProgressShown(true);
                        getChildList(parent_id, title, tag, is_read, is_comment, from_user_id, min_create_time, max_create_time);
                    }
                });
            }
        });
    }

    private void getLikeList(String id) {
        // Asks for page "1" of the topic's likers with size "9".
        subscribe(StringRequest.getInstance().getTopicLikeList(id, "1", "9"), new HttpSubscriber<TopicLikeListBean>() {
            @Override
            public void onNext(TopicLikeListBean topicLikeListBean) {
                boolean type = false;
                // Any like-list reply re-enables liking, including the one that follows a
                // successful like.
                endabled = true;
                if (topicLikeListBean == null || topicLikeListBean.getGet_chat_topic_like_list_response() == null) {
                    loadingview.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingview.setProgressShown(true);
                            getLikeList(id);
                        }
                    });
                } else {
                    // Hides the loading view and shows the list content.
                    loadingview.setContainerShown(true, 0);
                    mSelectList = null;
                    if (topicLikeListBean.getGet_chat_topic_like_list_response().getChat_topics() != null && topicLikeListBean.getGet_chat_topic_like_list_response().getChat_topics().getChat_topic() != null) {
                        mSelectList = new ArrayList<>();
                        List<TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean.ChatTopicBean> mList = topicLikeListBean.getGet_chat_topic_like_list_response().getChat_topics().getChat_topic();
                        for (int i = 0; i < mList.size(); i++) {
                            MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean infoBean = new MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean();
                            if (mList.get(i) != null) {
                                infoBean.sex = mList.get(i).getUser_infor().getGender();
                                infoBean.avatar = mList.get(i).getUser_infor().getAvatar();
                                infoBean.user_id = mList.get(i).getUser_infor().getUser_id();
                                mSelectList.add(infoBean);
                            }
                            // The topic counts as liked when the cached user_id of the current
                            // user matches any liker in this reply.
                            if (SosoliudaApp.getACache().getAsString("user_id").equals(mList.get(i).getUser_infor().getUser_id())) {
                                type = true;
                            }
                        }
                    }
                    chat_topic.setLiked(type);
                    // Page 1 builds a fresh adapter around the shared list and registers this
                    // activity for its callbacks; later pages pass the whole accumulated list
                    // again.
                    if (pagenum == 1) {
                        adapter = new TopicListAdapter(TopicDetailActivity.this, chat_topic, chat_topics, mSelectList);
                        adapter.setOnTopicListListner(TopicDetailActivity.this);
                        recyclerview.setAdapter(adapter);
                    } else {
                        adapter.setData(chat_topics, mSelectList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                endabled = true;
                loadingview.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingview.setProgressShown(true);
                        getLikeList(id);
                    }
                });
            }
        });
    }


    private void dianZanRequest() {
        // A "true" result keeps liking disabled until getLikeList returns, then posts po under
        // praise_success1; any other result shows a retry toast.
        subscribe(StringRequest.getInstance().turnToLike(id), new HttpSubscriber<AddLikeBean>(this) {
            @Override
            public void onNext(AddLikeBean addLikeBean) {
                // Re-enabled first so every path except success leaves liking available.
                endabled = true;
                if (addLikeBean != null) {
                    if (addLikeBean.getAdd_chat_topic_like_response() != null && addLikeBean.getAdd_chat_topic_like_response().getChat_topic_like_result() != null) {
                        if ("true".equals(addLikeBean.getAdd_chat_topic_like_response().getChat_topic_like_result())) {
                            endabled = false;
                            getLikeList(id);
                            EventBus.getDefault().post(po,"praise_success1");
                        } else {
                            ToastUtils.toastShort("网络不好，请重试~");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                endabled = true;
            }
        });
    }

    @OnClick({R.id.iv_search, R.id.iv_more, R.id.iv_add_child, R.id.con_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                bundle = new Bundle();
                bundle.putString("partent_id", id);
                JumperUtils.JumpTo(this, SubjectSelectActivity.class, bundle);
                break;
            case R.id.iv_more:
                // The more menu needs the loaded topic, so taps before getTopicalInfo succeeds
                // only show a wait toast.
                if (chat_topic == null) {
                    ToastUtils.toastSingle("请等待主题详情加载完成...");
                    return;
                }
                new UserDialog(TopicDetailActivity.this).showTopicDialog(2, 1);
                break;
            case R.id.con_left:
                finish();
                break;
            case R.id.iv_add_child:
                bundle = new Bundle();
                bundle.putString("topicalid", id);
                bundle.putString("childTopic", "childTopic");
                bundle.putString("topictype", "child");
                bundle.putString("type", "1");
                JumperUtils.JumpTo(this, SubjectPublishActivity1.class, bundle);
                break;
        }
    }

    /**
     * After a new post, reloads the topic from page 1, which in turn reloads sub-topics and likes.
     */
    @Subscriber(tag = "publish_dynamic_topical_success")
    private void updateWhenPublish(String data) {
        pagenum = 1;
        getTopicalInfo(id);
    }

    /**
     * Handles the more-menu choice: 1 shares the topic itself the same way share() shares a
     * sub-topic, 2 opens the editor, 3 asks for confirmation before deleting, 4 opens the reply
     * editor.
     */
    @Subscriber(tag = "topic_more")
    private void onMoreClick(int type) {
        switch (type) {
            case 1://分享
                // Sharing needs both the id and the loaded topic, since the fields below come from
                // chat_topic.
                if (TextUtils.isEmpty(id) || chat_topic == null) {
                    ToastUtils.toastShort("分享失败，请重试~");
                    return;
                }
                SubjectMsgInfo subjectMsgInfo = new SubjectMsgInfo();
                subjectMsgInfo.subject_date = DateUtil.getDateToString(Long.parseLong(chat_topic.getCreate_time()) * 1000, "yyyy-MM-dd");
                if(TextUtils.isEmpty(chat_topic.getTitle())){
                    subjectMsgInfo.subject_name = chat_topic.getContent();
                }else {
                    subjectMsgInfo.subject_name = chat_topic.getTitle();
                }
                subjectMsgInfo.subject_id = chat_topic.getId();
                if (!TextUtils.isEmpty(chat_topic.getContent()) && chat_topic.getContent().length() > 100) {
                    subjectMsgInfo.subject_content = chat_topic.getContent().substring(0, 100) + "...";
                } else {
                    subjectMsgInfo.subject_content = chat_topic.getContent();
                }
                if(chat_topic.getImages()!=null&&chat_topic.getImages().getImage()!=null&&chat_topic.getImages().getImage().size()>0){
                    subjectMsgInfo.subject_bgImage = chat_topic.getImages().getImage().get(0).getData();
                } else {
                    subjectMsgInfo.subject_bgImage = "";
                }
                ShareUtil.shareFromSubject(this, subjectMsgInfo);
                overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                break;
            case 2://编辑
                Bundle bundle = new Bundle();
                bundle.putString("edit", "edit");
                bundle.putString("topicalid", id);
                JumperUtils.JumpTo(this, SubjectPublishActivity1.class, bundle);
                break;
            case 3://删除
                // The button listener runs the delete and closes the dialog.
                mUserDialog.showDoubleDialog("确定离开此页面吗？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDynamic();
                        mUserDialog.dismiss();
                    }
                });
                break;
            case 4://回复
                Bundle bundle3 = new Bundle();
                bundle3.putString("topicalid", id);
                bundle3.putString("childTopic", "childTopic");
                bundle3.putString("topictype", "child");
                bundle3.putString("type", "1");
                JumperUtils.JumpTo(this, SubjectPublishActivity1.class, bundle3);
                break;
        }
    }

    private void deleteDynamic() {
        subscribe(StringRequest.getInstance().deleteTopicalNew(id), new HttpSubscriber<DeleteSubjectBean>(this, true) {
            @Override
            public void onNext(DeleteSubjectBean responseBean) {
                if (responseBean != null && responseBean.number_result_response != null) {
                    // A number_result above zero counts as deleted: the deletion is broadcast and
                    // the screen closes; zero or less shows a failure toast.
                    if (responseBean.number_result_response.number_result > 0) {
                        ToastUtils.toastShort("删除成功");
                        EventBus.getDefault().post("delete", "delete_my_topical_success");
                        finish();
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

    public void delSubject() {
        StringRequest.getInstance().deleteSubject(id, SosoliudaApp.getACache().getAsString("user_id")).subscribe(new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse packResponse) {
                if (packResponse != null && packResponse.number_result_response != null && packResponse.number_result_response.number_result != null) {

                }
            }
        });
    }

    /**
     * Called when a sub-topic is read: lowers the unread banner by one and marks that sub-topic
     * read. With infoCount 3 the banner shows 2 and infoCount becomes 2; with infoCount 1 the
     * banner is hidden and infoCount becomes 0.
     */
    @Subscriber(tag = "mPosition")
    public void resume(int position) {
        mPosition = position;
        if (infoCount > 0) {
            if (infoCount - 1 == 0) {
                line.setVisibility(View.VISIBLE);
                rlUnreadCount.setVisibility(View.GONE);
            } else {
                rlUnreadCount.setVisibility(View.VISIBLE);
                line.setVisibility(View.GONE);
                tvUnreadCount.setText("提示:有未读子主题消息(" + (infoCount - 1) + "条)");
            }
            infoCount--;
        }
        chat_topics.get(position).setIs_read("true");
        if (adapter != null) {
            // Pushes the changed read flag to the adapter, if the list has been built.
            adapter.setData(chat_topics,mSelectList);
        }
    }

    @Subscriber(tag = "delete_my_topical_success")
    public void updateDelete(String id) {
        // Finds the last sub-topic with a matching id; if none matches, nothing changes.
        int index = -1;
        for (int i = 0; i < chat_topics.size(); i++) {
            if (chat_topics.get(i).getId().equals(id)) {
                index = i;
            }
        }
        if (index != -1) {
            chat_topics.remove(index);
            // The total is lowered but never below zero, then copied into the topic's sub-topic
            // count before the list is redrawn.
            if (totalNum > 0) {
                totalNum--;
            }
            chat_topic.setSub_count("" + totalNum);
            adapter.notifyDataSetChanged();
        }


    }

}
