/*
 * Shows one child topic with its like list and paged replies, and lets the user like, reply,
 * share, edit, delete and change who can see a reply. Loading is a chain: getTopicalInfo fetches
 * the topic into chat_topic, getLikeList rebuilds mSelectList and the like label, then resets to
 * page 1 so getReplyList can fill chat_topic_reply and the adapter. Pull-to-refresh, a successful
 * like, a reply event and a visibility change each restart that chain, while load-more calls
 * getReplyList alone with the next pNum. The event bus tags topic_more_type and replysuccess feed
 * into the same methods, and ChildTopicListAdapter calls back through the ClickListener methods at
 * the end.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AddLikeBean;
import com.tordero.grj.sosoliuda.model.bean.DeleteSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.SetReplyVisibilityBean;
import com.tordero.grj.sosoliuda.model.bean.SubjectReplyListBean;
import com.tordero.grj.sosoliuda.model.bean.TopicDetailBean;
import com.tordero.grj.sosoliuda.model.bean.TopicLikeListBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.ChildTopicListAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.rong.imkit.DynamicInfo;
import io.rong.imkit.SubjectMsgInfo;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements ChildTopicListAdapter.ClickListener so reply rows can trigger replies, likes,
 * visibility settings and image previews; each new adapter in getReplyList is given this activity
 * as its listener.
 */
public class TopicChildDetailActivity extends SosoBaseActivity implements ChildTopicListAdapter.ClickListener{
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.actionview)
    AutoRelativeLayout actionview;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.tv_unread_count)
    TextView tvUnreadCount;
    @BindView(R.id.rl_unread_count)
    AutoRelativeLayout rlUnreadCount;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ptr_classic_header_rotate_view)
    PtrClassicFrameLayout ptrClassicHeaderRotateView;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.ll_tv_reply)
    RelativeLayout llTvReply;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.ll_tv_like)
    RelativeLayout llTvLike;
    @BindView(R.id.linear_comment)
    AutoLinearLayout linearComment;
    @BindView(R.id.loadingview)
    LoadingFrameView loadingview;
    @BindView(R.id.root_layout)
    AutoLinearLayout rootLayout;
    /**
     * Starts as an empty bean, so it is non-null before loading; getTopicalInfo replaces it and
     * getLikeList overwrites its liked flag.
     */
    private TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean chat_topic = new TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean();
    /**
     * Topic ID from the topicalid intent extra; used for every request and as the payload of the
     * delete event.
     */
    private String id = "";
    /**
     * total_item from the last reply page that had data; handed to the adapter unchanged when a
     * later page comes back empty.
     */
    private String count;
    /**
     * One-based reply page number; reset to 1 whenever the chain restarts and incremented by
     * load-more.
     */
    private int pNum = 1;
    /**
     * Accumulates replies across pages; every restart clears it before page 1 is fetched.
     */
    private List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> chat_topic_reply = new ArrayList<>();
    private ChildTopicListAdapter adapter;
    /**
     * Likers converted to friend-info beans for the adapter; null when the like response carries
     * no list.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mSelectList;
    private List<DynamicInfo> mDynamicInfoList = new ArrayList<DynamicInfo>();
    /**
     * Replies per page, set to 10 in initData and sent as a string.
     */
    private int pagesize;
    /**
     * List position from the intent, posted under the mPosition tag each time the topic loads.
     */
    private int mPosition;
    private UserDialog mUserDialog;
    /**
     * Parent topic ID from the partentid extra, forwarded only by toReply.
     */
    private String parentid;

    /**
     * Sets the layout and attaches listeners; the search icon starts a share rather than a search.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_child_topic_detail);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toshare();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // One shared dialog, reused by the delete confirmation in onMoreClick.
        mUserDialog = new UserDialog(this);
        ptrClassicHeaderRotateView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                ptrClassicHeaderRotateView.refreshComplete();
                pNum++;
                getReplyList(pNum+"",pagesize+"",id);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrClassicHeaderRotateView.refreshComplete();
                pNum = 1;
                if (mSelectList!=null) {
                    mSelectList.clear();
                }
                if (chat_topic_reply!=null) {
                    chat_topic_reply.clear();
                }
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                getTopicalInfo(id);
            }
        });
    }
    @Override
    protected void initData() {
        pagesize = 10;
        id = getIntent().getStringExtra("topicalid");
        parentid = getIntent().getStringExtra("partentid");
        mPosition = getIntent().getIntExtra("position",0);
        loadingview.setProgressShown(true);
        getTopicalInfo(id);
    }

    @OnClick({R.id.ll_tv_like, R.id.iv_more, R.id.ll_tv_reply, R.id.iv_close, R.id.tv_reply, R.id.tv_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_more:
                if (chat_topic == null) {
                    ToastUtils.toastSingle("请等待主题详情加载完成...");

                    return;
                }
                UserDialog userDialog = new UserDialog(this);
                // The menu is offered only to the topic's author, matched against the user_id in
                // the app cache; anyone else gets no dialog.
                if (chat_topic.getFrom_user()!=null && chat_topic.getFrom_user().getUser_id()!=null
                        && SosoliudaApp.getACache().getAsString("user_id").equals(chat_topic.getFrom_user().getUser_id())) {
                    userDialog.showTopicDialog(3,2);
                }
                break;
            case R.id.ll_tv_reply:
            case R.id.tv_reply:
                // Empty realname and touserid and no partentid set this apart from toReply, which
                // fills them from a reply row.
                Bundle bundle= new Bundle();
                bundle.putString("id", id);
                bundle.putString("realname","");
                bundle.putString("touserid","");
                JumperUtils.JumpTo(this, AddSubletReplyActivity.class,bundle);
                // Applied right after the start so the new screen opens with these animations.
                overridePendingTransition(R.anim.photo_dialog_in_anim1, R.anim.photo_dialog_out_anim1);
                break;
            case R.id.ll_tv_like:
            case R.id.tv_like:
                // On a true result turnToLike reloads the like list, which then redraws the label.
                turnToLike(id);
                break;
        }
    }

    @Subscriber(tag = "topic_more_type")
    private void onMoreClick(int type) {
        switch (type) {
            case 1:
                toshare();
                break;
            case 2:
                Bundle bundle = new Bundle();
                bundle.putString("edit","edit");
                bundle.putString("topicalid",id);
                bundle.putString("topictype","child");
                bundle.putString("type","1");
                JumperUtils.JumpTo(this, SubjectPublishActivity1.class,bundle);
                break;
            case 3:
                // deleteDynamic runs only from the confirm button, and the dialog is dismissed as
                // soon as the request starts, not when it returns.
                mUserDialog.showDoubleDialog("删除子主题,被回复的内容同时也会被删除,您确认删除吗？",
                        "取消", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteDynamic();
                                mUserDialog.dismiss();
                            }
                        });
                break;

            default:
                break;
        }
    }

    void toshare() {
        // An ID and a create_time are required because the date is parsed from create_time; before
        // the topic loads, chat_topic is an empty bean and this guard shows the retry toast.
        if (TextUtils.isEmpty(id) || chat_topic == null || TextUtils.isEmpty(chat_topic.getCreate_time())) {
            ToastUtils.toastShort("分享失败，请重试~");
            return;
        }
        SubjectMsgInfo subjectMsgInfo = new SubjectMsgInfo();
        // create_time is in seconds and is scaled to milliseconds, so "1000" becomes 1000000 ms
        // before formatting; Long.parseLong throws NumberFormatException on a non-numeric value.
        subjectMsgInfo.subject_date = DateUtil.getDateToString(Long.parseLong(chat_topic.getCreate_time()) * 1000, "yyyy-MM-dd");
        // An empty title falls back to the content as the shared name.
        if (TextUtils.isEmpty(chat_topic.getTitle())) {
            subjectMsgInfo.subject_name = chat_topic.getContent();
        } else {
            subjectMsgInfo.subject_name = chat_topic.getTitle();
        }
        subjectMsgInfo.subject_id = chat_topic.getId();
        // Content longer than 100 characters is cut to its first 100 plus "...", so 150 characters
        // become 103; exactly 100 is kept whole.
        if (!TextUtils.isEmpty(chat_topic.getContent()) && chat_topic.getContent().length() > 100) {
            subjectMsgInfo.subject_content = chat_topic.getContent().substring(0,100) + "...";
        } else {
            subjectMsgInfo.subject_content = chat_topic.getContent();
        }
        // Only the first image is used as the background; with none the field is an empty string.
        if (chat_topic.getImages() != null &&  chat_topic.getImages().getImage() != null && chat_topic.getImages().getImage().size() > 0) {
            subjectMsgInfo.subject_bgImage = chat_topic.getImages().getImage().get(0).getData();
        } else {
            subjectMsgInfo.subject_bgImage = "";
        }
        ShareUtil.shareFromSubject(this,subjectMsgInfo);
        overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
    }

    /**
     * A positive number_result counts as success: the topic ID is posted under
     * delete_my_topical_success and the screen closes; zero or less only toasts a failure.
     */
    private void deleteDynamic() {
        subscribe(StringRequest.getInstance().deleteTopicalNew(id), new HttpSubscriber<DeleteSubjectBean>(this,true) {
            @Override
            public void onNext(DeleteSubjectBean responseBean) {
                if (responseBean!=null && responseBean.number_result_response!=null) {
                    if (responseBean.number_result_response.number_result>0) {
                        EventBus.getDefault().post(id,"delete_my_topical_success");
                        finish();
                    }else {
                        ToastUtils.toastShort("删除失败");
                    }
                }else {
                    // A response without a result body is reported as a network problem.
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
                if (packResponse!=null && packResponse.number_result_response!=null && packResponse.number_result_response.number_result!=null) {

                }
            }
        });
    }

    /**
     * isallsee is sent as "0" only when it equals "false"; anything else, including "true" from
     * onActivityResult, becomes "1". On success the replies are cleared and the whole chain
     * reloads from the topic so the new visibility shows.
     */
    private void setReplyVisibility(String replyid, String isallsee, String userids) {
        subscribe(StringRequest.getInstance().setReplyVisibilityNew(replyid,isallsee.equals("false")?"0":"1",userids), new HttpSubscriber<SetReplyVisibilityBean>() {
            @Override
            public void onNext(SetReplyVisibilityBean topicDetailBean) {
                if (topicDetailBean!=null && topicDetailBean.number_result_response!=null) {
                    if (topicDetailBean.number_result_response.number_result>0) {
                        ToastUtils.toastShort("设置成功");
                        pNum = 1;
                        chat_topic_reply.clear();
                        getTopicalInfo(id);
                    }else {
                        ToastUtils.toastShort("设置失败");
                    }
                }
            }
        });
    }
    private void setShowPeople(String replyid, String id, String userids) {
        subscribe(StringRequest.getInstance().setShowpeople(replyid,id,userids), new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse topicDetailBean) {
            }
        });
    }
    /**
     * Head of the loading chain. A null response, or one without a topic, shows the error view
     * with a retry of this call; an error_response shows a fixed deleted-or-no-permission state
     * with no retry; a topic is stored, drawn and followed by getLikeList.
     */
    private void getTopicalInfo(final String id) {

        subscribe(StringRequest.getInstance().getTopicDetails(id), new HttpSubscriber<TopicDetailBean>() {
            @Override
            public void onNext(TopicDetailBean topicDetailBean) {
                if (topicDetailBean == null) {
                    loadingview.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getTopicalInfo(id);
                        }
                    });
                }else if (topicDetailBean.error_response!=null) {
                    loadingview.setNoShown(true);
                    loadingview.setNoIcon(R.drawable.xzhy_icon);
                    loadingview.setNoInfo("该主题已删除或没有权限查看");
                } else if (topicDetailBean.getGet_chat_topic_response()!=null && topicDetailBean.getGet_chat_topic_response().getChat_topic()!=null){
                    chat_topic = topicDetailBean.getGet_chat_topic_response().getChat_topic();
                    // The label first follows the server's liked flag, then getLikeList redraws it
                    // once the likers are known.
                    if (chat_topic.isLiked()){
                        ResourcesUtils.setTvaddDrawable(tvLike,"取消", R.drawable.icon_yidianzan,1,20);
                    }else {
                        ResourcesUtils.setTvaddDrawable(tvLike,"点赞", R.drawable.icon_dianzan,1,20);
                    }
                    tvLike.setText(chat_topic.isLiked()?"取消":"点赞");
                    // The author sees the more menu and not the share icon; everyone else sees
                    // only the share icon.
                    if (chat_topic.getFrom_user() != null && chat_topic.getFrom_user().getUser_id() != null
                            && SosoliudaApp.getACache().getAsString("user_id").equals(chat_topic.getFrom_user().getUser_id())) {
                        ivMore.setVisibility(View.VISIBLE);
                        ivSearch.setVisibility(View.GONE);
                    }else {
                        ivMore.setVisibility(View.GONE);
                        ivSearch.setVisibility(View.VISIBLE);
                    }

                    EventBus.getDefault().post(mPosition,"mPosition");

                    getLikeList(id);
                } else {
                    loadingview.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getTopicalInfo(id);
                        }
                    });
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingview.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getTopicalInfo(id);
                    }
                });

            }
        });
    }

    /**
     * Request code 999 is the one toSetting uses; its result carries isall, replyid and
     * visibleuserinfo, which become a visibility update. Other codes and a null intent are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 999:
                if (data!=null) {
                    boolean isall = data.getExtras().getBoolean("isall");
                    String replyid = data.getStringExtra("replyid");
                    String userids = data.getStringExtra("visibleuserinfo");
                    setReplyVisibility(replyid,isall+"",userids);
                }
                break;
        }
    }
    /**
     * 获取回复列表
     */
    private void getReplyList(final String pagenum, final String pagesize, final String topicid) {
        // The other four filters are sent as empty strings; the final parameters let the retry
        // listener in onError repeat the same page.
        StringRequest.getInstance().getTopicReplyList(pagenum, pagesize, "", topicid, "", "", "").subscribe(new HttpSubscriber<SubjectReplyListBean>() {
            @Override
            public void onNext(SubjectReplyListBean getSubjectListBean) {
                if (getSubjectListBean!=null) {
                    if (getSubjectListBean.getGet_chat_topic_reply_list_response()!=null && getSubjectListBean.getGet_chat_topic_reply_list_response().getChat_topic_replys()!=null
                            && getSubjectListBean.getGet_chat_topic_reply_list_response().getChat_topic_replys().getChat_topic_reply() != null) {
                        // Appends to what earlier pages loaded, so callers that restart from page
                        // 1 clear the list first.
                        chat_topic_reply.addAll(getSubjectListBean.getGet_chat_topic_reply_list_response().getChat_topic_replys().getChat_topic_reply());
                        loadingview.setContainerShown(true,0);
                        count = getSubjectListBean.getGet_chat_topic_reply_list_response().getTotal_item();
                    }else {
                        // An empty page toasts only when replies already exist, so a topic with no
                        // replies shows no message.
                        if (chat_topic_reply.size()!=0){
                            ToastUtils.toastShort("暂无更多");
                        }
                    }

                    // Page 1 builds a fresh adapter from the current topic, likers, replies and
                    // count; later pages hand the grown list to the existing adapter.
                    if (pNum == 1 || adapter == null) {
                        adapter = new ChildTopicListAdapter(TopicChildDetailActivity.this,chat_topic,chat_topic_reply,mSelectList,count);
                        adapter.SetClickListenr(TopicChildDetailActivity.this);
                        recyclerview.setAdapter(adapter);
                    } else {
                        adapter.setData(chat_topic_reply, mSelectList,count);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (loadingview != null) {
                    loadingview.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getReplyList(pagenum, pagesize, topicid);
                        }
                    });
                }
            }
        });
    }
    /**
     * Only a result of exactly "true" triggers a reload through getLikeList, which also restarts
     * the reply list; any other result leaves the screen as it is.
     */
    private void turnToLike(final String topicid) {
        StringRequest.getInstance().turnToLike(topicid).subscribe(new HttpSubscriber<AddLikeBean>() {
            @Override
            public void onNext(AddLikeBean addLikeBean) {
                if (addLikeBean != null && addLikeBean.getAdd_chat_topic_like_response()!=null && addLikeBean.getAdd_chat_topic_like_response().getChat_topic_like_result()!=null) {
                    if (addLikeBean.getAdd_chat_topic_like_response().getChat_topic_like_result().equals("true")) {
                        getLikeList(id);
                    }
                }
            }
        });
    }
    /**
     * 获取点赞人列表
     */
    private void getLikeList(String id) {
        // Sends the topic ID with "1" and "9"; a null response, or one without the like-list body,
        // shows the error view with a retry and stops the chain here.
        subscribe(StringRequest.getInstance().getTopicLikeList(id, "1", "9"), new HttpSubscriber<TopicLikeListBean>() {

            @Override
            public void onNext(TopicLikeListBean topicLikeListBean) {
                if (topicLikeListBean == null || topicLikeListBean.getGet_chat_topic_like_list_response() == null) {
                    loadingview.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getLikeList(id);
                        }
                    });
                    return;
                }
                // The content is shown before the replies arrive.
                loadingview.setContainerShown(true,0);
                //获取点赞列表
                boolean isLiked = false;
                // Reset so a response without likers leaves null for the adapter instead of the
                // previous list.
                mSelectList = null;
                if (topicLikeListBean.getGet_chat_topic_like_list_response().getChat_topics()!=null && topicLikeListBean.getGet_chat_topic_like_list_response().getChat_topics().getChat_topic()!=null) {
                    mSelectList = new ArrayList<>();
                    List<TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topic = topicLikeListBean.getGet_chat_topic_like_list_response().getChat_topics().getChat_topic();
                    for (int i=0;i<chat_topic.size();i++) {
                        MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean bean = new MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean();
                        if (chat_topic.get(i)!=null) {
                            // Only gender, avatar and user_id are copied into each friend-info
                            // bean, which is the shape the adapter takes for likers.
                            bean.sex = chat_topic.get(i).getUser_infor().getGender();
                            bean.avatar = chat_topic.get(i).getUser_infor().getAvatar();
                            bean.user_id = chat_topic.get(i).getUser_infor().getUser_id();
                            mSelectList.add(bean);
                        }
                        // isLiked becomes true once any returned liker has the cached user_id; for
                        // likers u1 and u2 with current user u2 it ends true.
                        if (SosoliudaApp.getACache().getAsString("user_id").equals(chat_topic.get(i).getUser_infor().getUser_id())) {
                            isLiked = true;
                        }
                    }
                }
                // chat_topic is the field again here, since the list of the same name was local to
                // the block above; the server's liked flag is replaced by what the list shows.
                chat_topic.setLiked(isLiked);
                if (chat_topic.isLiked()){
                    ResourcesUtils.setTvaddDrawable(tvLike,"取消", R.drawable.icon_yidianzan,1,20);
                }else {
                    ResourcesUtils.setTvaddDrawable(tvLike,"点赞", R.drawable.icon_dianzan,1,20);
                }
                tvLike.setText(chat_topic.isLiked()?"取消":"点赞");
                // Cleared and reloaded from page 1 so replies are not duplicated.
                pNum = 1;
                chat_topic_reply.clear();
                getReplyList(pNum+"",pagesize+"",id);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingview.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getLikeList(id);
                    }
                });

            }
        });
    }

    /**
     * Called by the adapter for a reply row; unlike the bottom reply button it passes the row's
     * realname and userid plus the parent ID, while the topic ID still goes out as id.
     */
    @Override
    public void toReply(String ids, String realname, String userid) {
        Bundle bundle= new Bundle();
        bundle.putString("id", id);
        bundle.putString("realname",realname);
        bundle.putString("touserid",userid);
        bundle.putString("partentid", parentid);
        JumperUtils.JumpTo(this, AddSubletReplyActivity.class,bundle);
        overridePendingTransition(R.anim.photo_dialog_in_anim1, R.anim.photo_dialog_out_anim1);
    }

    /**
     * Likes the ID the adapter passes, but a successful result reloads this topic's like list.
     */
    @Override
    public void toLike(String id) {
        turnToLike(id);
    }

    /**
     * Opens the visibility screen with the whole reply bean; request code 999 is what
     * onActivityResult matches to apply the result.
     */
    @Override
    public void toSetting(SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("commentdetail",bean);
        JumperUtils.JumpToForResult(this,SubjectReplyPublicActivity.class,999,bundle);
    }

    /**
     * Wraps the single URL in a list and opens the preview at index 0.
     */
    @Override
    public void toShowImg(String url) {
        List<String> list = new ArrayList<>();
        list.add(url);
        UserHeadDialog dialog = new UserHeadDialog(this,list,0);
        dialog.show();
    }

    /**
     * Reloads the full chain from page 1 whatever content string is posted under replysuccess.
     */
    @Subscriber(tag = "replysuccess")
    public void replysuccess(String content) {
        pNum = 1;
        chat_topic_reply.clear();
        getTopicalInfo(id);
    }

    /**
     * ButterKnife.bind runs after super.onCreate and throws if any bound ID is missing from the
     * current content view, so the layout holding all of them must already be set by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
