/*
 * Shows a paged feed of circle topics with pull-to-refresh, loading more at the end of the list,
 * and like, share, delete, edit and settings actions on each topic. The circle id, name, avatar
 * and the viewer's role come from the hosting CircleDynamicActivity. initData builds the list and
 * adapter and starts the first page. getData appends each page to lists and hands the whole list
 * to the adapter, while refreshData first resets pageNum to 1 and empties lists. Event-bus posts
 * tagged circle_update or refreshData also trigger a full reload.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AddLikeBean;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceDetail;
import com.tordero.grj.sosoliuda.model.bean.DeleteSubjectBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.CircleSpaceAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoFragment;
import com.tordero.grj.sosoliuda.ui.user.MyShareActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.CommonDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import io.rong.imkit.PostInfo;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class CircleSpaceFragment extends SosoFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;

    /**
     * True from the moment a page request is sent until its current response or error arrives. The
     * scroll listener reads it so that it does not request another page in the meantime.
     */
    private boolean isLoading;
    /**
     * Raised by each page request. A response whose number no longer matches is out of date and
     * is ignored.
     */
    private int requestSeq;

    /**
     * Holds every topic loaded so far, across all pages. The adapter is given this same list, so
     * the row positions it reports index straight into it.
     */
    private List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> lists;
    private CircleSpaceAdapter adapter;
    /**
     * One-based page index sent with each request. Load-more raises it, and refreshData puts it
     * back to 1.
     */
    private int pageNum = 1;
    private UserDialog dialog;
    private String TAG = "CircleSpaceFragment==";
    private String myUserId;
    /**
     * Circle id read from the host activity. While it is empty, getData returns without sending
     * anything.
     */
    private String outId;
    /**
     * Set while a like request is in flight. onOperationLike ignores further taps until that
     * request's onNext or onError clears the flag, so one tap changes the count only once.
     */
    private boolean isOpearation = false;
    private String groupName;
    private String groupAvart;
    /**
     * Built on the first delete and reused after that. Each show call passes a new listener bound
     * to the row that was tapped.
     */
    private CommonDialog commonDialog;


    /**
     * Kept as a field because the scroll listener asks it for the last visible position.
     */
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_member_dynamic;
    }

    @Override
    protected void initViews() {
    }

    /**
     * The order matters: lists must exist before the adapter's callbacks can use it, and outId
     * must be read from the host before getData, which returns at once when it is empty. The host
     * activity is cast to CircleDynamicActivity each time.
     */
    @Override
    protected void initData() {
        lists = new ArrayList<>();
        myUserId = SosoliudaApp.getACache().getAsString("user_id");
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new CircleSpaceAdapter(getActivity(), myUserId);
        adapter.setOnCircleSpaceOperationListener(onCircleSpaceOperationListener);
        mRecyclerView.setAdapter(adapter);
        outId = ((CircleDynamicActivity) getActivity()).getTargetID();
        groupName = ((CircleDynamicActivity) getActivity()).getGroupName();
        groupAvart = ((CircleDynamicActivity) getActivity()).getGroupAvart();
        adapter.setOtherData(outId, groupName, groupAvart);
        // The progress view stays up until the first response replaces it with the list, an error
        // view, or the no-access notice.
        mLoadingFv.setProgressShown(true);
        getData();
        // Attaches the refresh and scroll listeners after the first request has started. They only
        // react to later gestures.
        updateData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        if (TextUtils.isEmpty(outId))
            return;
        // Only role 2 fetches topics. Any other role gets the no-info view with a fixed message,
        // and no request is made.
        int role = ((CircleDynamicActivity) getActivity()).getRole();
        if (role == 2) {
            isLoading = true;
            // The number is captured in a final local, so the callbacks compare the value from
            // when the request was sent against the current field.
            final int requestNo = ++requestSeq;
            subscribe(StringRequest.getInstance().getCircleSpace(outId, String.valueOf(pageNum), ""), new HttpSubscriber<CircleSpaceBean>() {

                @Override
                public void onNext(CircleSpaceBean circlespaceBean) {
                    if (requestNo != requestSeq)
                        return;
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    // All three levels of the response must be present. Otherwise the same retry
                    // view as for a network failure is shown.
                    if (circlespaceBean.get_chat_topic_list_response != null && circlespaceBean.get_chat_topic_list_response.chat_topics != null && circlespaceBean.get_chat_topic_list_response.chat_topics.chat_topic != null) {
                        List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> list = circlespaceBean.get_chat_topic_list_response.chat_topics.chat_topic;
                        if (list == null || list.size() == 0) {
                            if (pageNum > 1) {
                            } else {
                            }
                        }
                        // Pages pile up in lists, and the adapter gets the whole list each time.
                        // Here -1 is passed as the position, while the like handler passes the row
                        // it changed.
                        lists.addAll(list);
                        adapter.setData(lists, -1);
                        mLoadingFv.setContainerShown(true, 0);
                    } else {
                        mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                refreshData();
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // super.onError runs first, even for an out-of-date request, before the
                    // sequence check.
                    super.onError(e);
                    if (requestNo != requestSeq)
                        return;
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    // Tapping retry calls refreshData, which starts again from page one with an
                    // empty list.
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshData();
                        }
                    });
                }
            });
        } else {
            mLoadingFv.setNoInfo("\u4e0d\u662f\u5708\u6210\u5458\u65e0\u6743\u67e5\u770b\u5e16\u5b50\u4fe1\u606f\u54e6");
            mLoadingFv.setNoShown(true);
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Resetting pageNum and clearing lists before getData makes the next response replace the
        // feed instead of extending it. The progress view covers the list meanwhile.
        mLoadingFv.setProgressShown(true);
        pageNum = 1;
        lists.clear();
        getData();
    }

    /**
     * 更新数据
     */
    private void updateData() {
        // Pull-to-refresh and the retry buttons share refreshData, so both start again from page
        // one.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when no request is pending, the last row is visible and
                // the list has come to rest after a drag or a fling. For example, with getItemCount() of 20, it
                // fires when position 19 is the last one visible.
                if (!isLoading) {
                    int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItemPosition + 1 == adapter.getItemCount()) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // pageNum is raised before the request, so getData asks for the
                            // following page and its rows are appended to those already shown.
                            pageNum++;
                            getData();
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs for event-bus posts tagged circle_update. The int argument is not read, so every such
     * post reloads from page one.
     */
    @Subscriber(tag = "circle_update")
    public void circleUpdate(int type) {
        Log.e(TAG, "circleUpdate: update====0000===");
        refreshData();
    }

    /**
     * Callbacks the adapter makes with a row position. Each looks the row up in lists.
     */
    OnCircleSpaceOperationAdapter onCircleSpaceOperationListener = new OnCircleSpaceOperationAdapter() {
        @Override
        public void onLike(int position) {
            // Needs a non-empty list before it reads the topic id at position.
            if (lists != null && lists.size() > 0) {
                String topic_id = lists.get(position).id;
                onOperationLike(topic_id, position);
            }
        }

        @Override
        public void onShare(int position) {
            CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean chatTopicBean = lists.get(position);
            if (chatTopicBean != null) {
                getMessageDetail(chatTopicBean);
            }
        }

        @Override
        public void onDelete(int position) {
            if (commonDialog == null) {
                commonDialog = new CommonDialog.CommonDialogBuilder(getActivity())
                        .title("\u5220\u9664\u63d0\u9192")
                        .content("\u786e\u5b9a\u5220\u9664\u6b64\u5185\u5bb9\u5417\uff1f")
                        .cancle("\u6682\u4e0d\u5220\u9664")
                        .confrim("\u5220\u9664")
                        .create();
            }
            commonDialog.show(new CommonDialog.OnDialogChoseListener() {
                @Override
                public void isConfirm(boolean isConfirm) {
                    // Only a confirmation deletes the topic. Cancelling does nothing.
                    if (isConfirm) {
                        if (lists != null) {
                            CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean bean = lists.get(position);
                            deleteMessage(bean.id, position);
                        }
                    }
                }
            });

        }

        @Override
        public void onEdit(int position) {
            if (lists != null) {
                Bundle bundle = new Bundle();
                bundle.putString("UPDATE_MESSAGE_ID", lists.get(position).id);
                bundle.putString("touserid", outId);
                JumperUtils.JumpTo(getActivity(), PostMessageActivity.class, bundle);
            }
        }

        // Edit and settings put the same two keys in the Bundle, the topic id and the circle id.
        // They differ only in which activity opens.
        @Override
        public void onSetting(int position) {
            if (lists != null) {
                Bundle bundle = new Bundle();
                bundle.putString("UPDATE_MESSAGE_ID", lists.get(position).id);
                bundle.putString("touserid", outId);
                JumperUtils.JumpTo(getActivity(), MessageSetActivity.class, bundle);
            }
        }
    };

    /**
     * Sends a like toggle for one topic. On success it flips is_thumb_up and moves like_count by
     * one in place, so no page reload is needed.
     */
    private void onOperationLike(String topic_id, int position) {
        if (isOpearation) {
            Log.e(TAG, "onOperationLike: ==" + isOpearation);
            return;
        }
        isOpearation = true;
        //赞
        subscribe(StringRequest.getInstance().onCircleSpaceLike(topic_id), new HttpSubscriber<AddLikeBean>() {
            @Override
            public void onNext(AddLikeBean addLikeBean) {
                isOpearation = false;
                if (addLikeBean == null
                        || addLikeBean.getAdd_chat_topic_like_response() == null
                        || addLikeBean.getAdd_chat_topic_like_response().getChat_topic_like_result() == null) {
                    return;
                }
                // Only the exact string "true" counts as success. Any other value shows a toast
                // and leaves the row unchanged.
                if (!"true".equals(addLikeBean.getAdd_chat_topic_like_response().getChat_topic_like_result())) {
                    ToastUtils.toastShort("\u7f51\u7edc\u4e0d\u597d\uff0c\u8bf7\u91cd\u8bd5~");
                    return;
                }
                if (lists != null && lists.get(position) != null) {
                    CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean bean = lists.get(position);
                    // like_count is held as a decimal string. With "5" and is_thumb_up true it
                    // becomes "4" and the flag turns false. With "5" and false it becomes "6" and
                    // the flag turns true.
                    if (bean.is_thumb_up) {
                        bean.like_count = "" + (Integer.parseInt(bean.like_count) - 1);
                    } else {
                        bean.like_count = "" + (Integer.parseInt(bean.like_count) + 1);
                    }
                    bean.is_thumb_up = !bean.is_thumb_up;
                    // The changed row's position is passed to the adapter along with the list.
                    adapter.setData(lists, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isOpearation = false;
            }
        });
    }

    /**
     * 删除
     */
    private void deleteMessage(String topId, int position) {
        // This request calls subscribe on the observable directly instead of going through the
        // fragment's subscribe helper. Its HttpSubscriber is built with the activity and false.
        StringRequest.getInstance().deleteNewTopical(topId).subscribe(new HttpSubscriber<DeleteSubjectBean>(getActivity(), false) {
            @Override
            public void onNext(DeleteSubjectBean responseBean) {
                if (responseBean != null && responseBean.getDelete_chat_topic_response() != null) {
                    // The result string is parsed as an integer, and any value above zero counts
                    // as deleted. The row at position is then removed from lists and the adapter
                    // redrawn, with no reload.
                    if (Integer.parseInt(responseBean.getDelete_chat_topic_response().getChat_topic_result()) > 0) {
                        lists.remove(position);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.toastShort("\u5220\u9664\u5931\u8d25");
                    }
                } else {
                    ToastUtils.toastShort("\u5220\u9664\u5931\u8d25");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("\u5220\u9664\u5931\u8d25");
            }
        });
    }

    /**
     * Runs for event-bus posts tagged refreshData. The string payload is not read, so every such
     * post reloads from page one.
     */
    @Subscriber(tag = "refreshData")
    public void deleteImage(String data) {
        //删除或者获取到更新
        refreshData();
    }

    /**
     * 获取详情并跳转分享
     */
    private void getMessageDetail(final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean chatTopicBean) {

        // The full topic is fetched before sharing because the visibility flag, relevant users and
        // image come from the detail response. The post content, however, is taken from the list
        // row.
        subscribe(StringRequest.getInstance().getCircleSpaceDetail(chatTopicBean.id), new HttpSubscriber<CircleSpaceDetail>(getActivity(), true) {
            @Override
            public void onNext(CircleSpaceDetail circleSpaceDetail) {
                if (circleSpaceDetail != null && circleSpaceDetail.get_chat_topic_response != null && circleSpaceDetail.get_chat_topic_response.chat_topic != null) {
                    CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean bean = circleSpaceDetail.get_chat_topic_response.chat_topic;
                    // is_all_see is a string. Boolean.parseBoolean gives true only for "true" in
                    // any letter case, and false for anything else, including null.
                    boolean isAllSee = Boolean.parseBoolean(bean.is_all_see);
                    ArrayList<String> mIsMember = new ArrayList<>();
                    // For a topic not visible to all, the relevant users' ids are collected.
                    // Otherwise mIsMember stays empty.
                    if (!isAllSee) {
                        if (bean.relevant_users != null && bean.relevant_users.relevant_user != null && bean.relevant_users.relevant_user.size() > 0) {
                            List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.RelevantUsersBean.RelevantUserBean> relevantUserBeanList = bean.relevant_users.relevant_user;
                            mIsMember.clear();
                            for (int i = 0; i < relevantUserBeanList.size(); i++) {
                                mIsMember.add(relevantUserBeanList.get(i).user_id);
                            }
                        }
                    }
                    PostInfo messageInfo = new PostInfo();
                    if (bean.images != null && bean.images.image != null && bean.images.image.size() > 0)
                        messageInfo.post_bgImage = bean.images.image.get(0).data;
                    messageInfo.post_content = chatTopicBean.content;
                    messageInfo.post_data = bean.create_time;
                    messageInfo.post_ID = bean.id;
                    messageInfo.post_is_all_see = bean.is_all_see;
                    messageInfo.post_name = bean.title;
                    // For a restricted topic with users a, b and c this gives "a,b,c". When all
                    // can see, it gives an empty string.
                    messageInfo.post_see_ids = holdUser(mIsMember, Boolean.parseBoolean(bean.is_all_see));
                    // The bundle carries type 13, the circle's id, name and avatar, the PostInfo,
                    // the member id list and the raw is_all_see string for MyShareActivity.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 13);
                    bundle.putString("touserid", outId);
                    bundle.putString("groupName", groupName);
                    bundle.putString("groupAvart", groupAvart);
                    bundle.putSerializable("messageInfo", messageInfo);
                    bundle.putStringArrayList("already_is_member", mIsMember);
                    bundle.putString("isAllCanSee", bean.is_all_see);
                    JumperUtils.JumpTo(getActivity(), MyShareActivity.class, bundle);
                    // The transition animation is set right after the share screen is launched.
                    getActivity().overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                } else {
                    ToastUtils.toastShort("\u670d\u52a1\u5668\u5f02\u5e38");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("\u8bf7\u68c0\u67e5\u5f53\u524d\u7f51\u7edc");
            }
        });
    }

    /**
     * 将false情况下用户集合转换成字符串
     */
    private String holdUser(List<String> valueList, boolean allCanSee) {
        String param = "";
        if (!allCanSee) {
            if (valueList != null && valueList.size() > 0) {
                for (int i = 0; i < valueList.size(); i++) {
                    String userId = valueList.get(i);
                    if (i == valueList.size() - 1) {
                        param += userId;
                    } else {
                        param += userId + ",";
                    }
                }
            }
        }
        return param;
    }
}
