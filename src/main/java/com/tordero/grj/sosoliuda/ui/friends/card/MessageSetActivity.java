/*
 * Screen for changing who may see an existing chat topic: either everyone, or a chosen set of
 * members. On start it reads the topic id and the target user from the intent extras, fetches the
 * topic, and shows the current setting. It lists the permitted members other than the current
 * user. Tapping the confirm text opens an edit panel. Toggling visibility or picking members turns
 * that text blue, and only then does a second tap send the update, with the topic's other fields
 * unchanged. On success it posts a refreshData event and closes.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceDetail;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.MessageSetAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.friends.GroupCreateFromGroupActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MyHorizontalScrollView;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MessageSetActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_bigBack)
    ImageView mIvBigBack;

    @BindView(R.id.iv_loading)
    ImageView mLoading;

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_load)
    AutoLinearLayout mProgress;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;

    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;

    @BindView(R.id.rl_all_can_look)
    AutoRelativeLayout mRLAllCanSee;

    @BindView(R.id.ll_someOne_look)
    AutoLinearLayout mLlSomeOneCanSee;

    @BindView(R.id.tv_look_num)
    TextView mTvmember;

    @BindView(R.id.ll_change_member)
    AutoLinearLayout mLlChangeMember;

    @BindView(R.id.ll_all_can_look)
    AutoLinearLayout mLlChangeCanSee;

    @BindView(R.id.iv_set_look)
    ImageView mIvSetLook;

    @BindView(R.id.rl_choose_member)
    AutoRelativeLayout mRLChooseMember;
    @BindView(R.id.hsv_user_icon)
    MyHorizontalScrollView mHsvUserIcon;
    @BindView(R.id.ll_userGroup)
    AutoLinearLayout mLlUserIcon;
    @BindView(R.id.tv_num)
    TextView mTvNum;

    /**
     * Set from the server's is_all_see, flipped by checkWhoCanSee, and sent as-is by
     * updateMessage.
     */
    private boolean isAllCanSee = true;
    /**
     * True once the topic has loaded, when a confirm tap means entering edit mode; false after
     * refreshMember, when the next tap means submit.
     */
    private boolean canChangeMember = false;
    private MessageSetAdapter mAdapter;
    /**
     * Avatar URLs kept index-aligned with userIdList; both are filled together from the topic and
     * replaced together from the picker result.
     */
    private ArrayList<String> userIdAvartList = new ArrayList<>();
    private ArrayList<String> userIdList = new ArrayList<>();
    /**
     * This is the very list handed to MessageSetAdapter, so it is cleared and refilled in place,
     * then followed by notifyDataSetChanged rather than reassigned.
     */
    private List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.RelevantUsersBean.RelevantUserBean> userList = new ArrayList<>();
    /**
     * Set by getData on success; updateMessage reads its title, content, files and extend from it.
     */
    private CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean mChatTopicBean;
    private Gson gson;
    /**
     * Only forwarded to the member picker as the touserid extra.
     */
    private String mTargetId;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_message_set);
        mIvBack.setOnClickListener(this);
        mIvBigBack.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mRLChooseMember.setOnClickListener(this);
        mLlChangeCanSee.setOnClickListener(this);
    }

    /**
     * Topic id from the UPDATE_MESSAGE_ID extra; used for the fetch, and parsed to an int for the
     * update request.
     */
    private String topicId;

    @Override
    protected void initData() {
        gson = new Gson();
        mTargetId = getIntent().getExtras().getString("touserid");
        topicId = getIntent().getExtras().getString("UPDATE_MESSAGE_ID");
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new MessageSetAdapter(this, userList);
        mRecyclerView.setAdapter(mAdapter);
        getData();
    }

    /**
     * 获取话题相关数据
     */
    private void getData() {
        showLoading();
        final HttpSubscriber<CircleSpaceDetail> subscriber = new HttpSubscriber<CircleSpaceDetail>() {
            @Override
            public void onNext(CircleSpaceDetail circleSpaceDetail) {
                // Only a response with a nested chat_topic counts as success; anything else shows
                // a server-error toast.
                if (circleSpaceDetail != null && circleSpaceDetail.get_chat_topic_response != null && circleSpaceDetail.get_chat_topic_response.chat_topic != null) {
                    CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean chatTopicBean = circleSpaceDetail.get_chat_topic_response.chat_topic;
                    mChatTopicBean = chatTopicBean;
                    // Boolean.parseBoolean gives true only for the text true in any letter case,
                    // so a missing or other value means restricted visibility.
                    isAllCanSee = Boolean.parseBoolean(chatTopicBean.is_all_see);
                    dismissLoading();
                    // Must run after mChatTopicBean and isAllCanSee are set, since it reads both.
                    initCanSeeMember();
                } else {
                    ToastUtils.toastShort("服务器异常");
                }
            }

            @Override
            public void onError(Throwable t) {
                // Keeps the base subscriber's error handling, then adds the network hint.
                super.onError(t);
                ToastUtils.toastShort("请检查当前网络");
            }
        };
        subscribe(StringRequest.getInstance().getCircleSpaceDetail(topicId), subscriber);
    }

    /**
     * 初始化权限
     */
    private void initCanSeeMember() {
        // Shows the current setting read-only; the edit panel stays hidden until refreshMember
        // runs.
        if (isAllCanSee) {
            mRLAllCanSee.setVisibility(View.VISIBLE);
            mLlSomeOneCanSee.setVisibility(View.GONE);
            mLlChangeMember.setVisibility(View.GONE);
            mLoadingFv.setVisibility(View.GONE);
        } else {
            mRLAllCanSee.setVisibility(View.GONE);
            mLlChangeMember.setVisibility(View.GONE);
            mLlSomeOneCanSee.setVisibility(View.VISIBLE);
            mLoadingFv.setVisibility(View.VISIBLE);
            mLoadingFv.setContainerShown(true, 0);
            // Rebuilds all three member lists from the topic, skipping the entry whose user_id
            // matches the id cached in the app's ACache. The count shown therefore leaves out the
            // current user: relevant users A, B and the current user give 2.
            if (mChatTopicBean.relevant_users.relevant_user != null && mChatTopicBean.relevant_users.relevant_user.size() > 0) {
                List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.RelevantUsersBean.RelevantUserBean> relevantUserBeanList = mChatTopicBean.relevant_users.relevant_user;
                userList.clear();
                userIdList.clear();
                userIdAvartList.clear();
                for (CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.RelevantUsersBean.RelevantUserBean bean : relevantUserBeanList) {
                    if(!bean.user_id.equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                        userIdList.add(bean.user_id);
                        userIdAvartList.add(bean.avatar);
                        userList.add(bean);
                    }
                }
                mTvmember.setText(userIdAvartList.size() + "");
                mAdapter.notifyDataSetChanged();
            }
        }
        // In either branch the confirm text becomes the blue 修改, and the next tap enters edit
        // mode.
        mTvConfirm.setTextColor(getResources().getColor(R.color.c1a8be2));
        mTvConfirm.setText("修改");
        canChangeMember = true;
    }
    /**
     * 修改话题中允许查看的用户
     */
    private void updateMessage() {
        String title = mChatTopicBean.title;
        String content = mChatTopicBean.content;
        // Empty when everyone may see the topic, otherwise the ids joined by holdUser.
        String user_ids = holdUser(userIdList);
        // The topic's file list is turned into JSON with Gson, so the existing files are sent back
        // in their current order.
        String all_file_order = gson.toJson(mChatTopicBean.files.file);
        String extend = mChatTopicBean.extend;
        Log.d("luobo", "all_file_order:"+all_file_order);
        HttpSubscriber<UserResponse> subscriber = new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                // Success needs update_chat_topic_response to be present and its chat_topic_result
                // to parse to a number above zero. The code then posts an empty string under the
                // refreshData tag before closing.
                if (userResponse.getUpdate_chat_topic_response() != null && Integer.parseInt(userResponse.getUpdate_chat_topic_response().getChat_topic_result()) > 0) {
                    EventBus.getDefault().post("", "refreshData");
                    finish();
                } else {
                    ToastUtils.toastShort("服务器异常");
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ToastUtils.toastShort("请检查当前网络");
            }
        };
        // topicId is parsed to an int here; a non-numeric id throws NumberFormatException.
        subscribe(StringRequest.getInstance().updateMessage(title, content, user_ids, all_file_order, isAllCanSee, Integer.parseInt(topicId), extend), subscriber);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_bigBack:
                finish();
                break;
            case R.id.tv_confirm:
                // The first tap after loading opens the edit panel. Later taps submit only when
                // the confirm text is not the grey ccfcfcf. refreshMember sets that grey, and
                // checkWhoCanSee or the member picker replace it with blue, so the colour works as
                // an unsaved-changes flag.
                if (canChangeMember) {
                    refreshMember();
                } else {
                    if (mTvConfirm.getCurrentTextColor() != getResources().getColor(R.color.ccfcfcf)) {
                        updateMessage();
                    }
                }
                break;
            case R.id.ll_all_can_look:
                checkWhoCanSee();
                break;
            case R.id.rl_choose_member:
                // Opening the picker counts as a change even if nothing is chosen, so confirm
                // turns blue right away.
                mTvConfirm.setTextColor(getResources().getColor(R.color.c1a8be2));
                Bundle bundle = new Bundle();
                bundle.putString("touserid", mTargetId);
                bundle.putString("fromClass", "PostMessageActivity");
                // The current ids are passed as preselected members; request code 1350 must match
                // the check in onActivityResult.
                bundle.putStringArrayList("already_choose_member", userIdList);
                JumperUtils.JumpToForResult(this, GroupCreateFromGroupActivity.class, 1350, bundle);
                break;
        }
    }

    /**
     * 点击修改后 刷新成员界面
     */
    private void refreshMember() {
        // Puts confirm into the grey 确定 state, so a submit needs a change first.
        canChangeMember = false;
        mTvConfirm.setTextColor(getResources().getColor(R.color.ccfcfcf));
        mTvConfirm.setText("确定");
        mRLAllCanSee.setVisibility(View.GONE);
        mLlSomeOneCanSee.setVisibility(View.GONE);
        mLlChangeMember.setVisibility(View.VISIBLE);
        mLoadingFv.setVisibility(View.GONE);
        // The icon reflects the current setting; in restricted mode the member picker row and the
        // stored avatars are shown.
        if (isAllCanSee) {
            mIvSetLook.setImageResource(R.drawable.sz_icon_k_1);
            mRLChooseMember.setVisibility(View.GONE);
            mHsvUserIcon.setVisibility(View.GONE);
        } else {
            mIvSetLook.setImageResource(R.drawable.sz_icon_g_1);
            mRLChooseMember.setVisibility(View.VISIBLE);
            addIconView(userIdAvartList);
        }
    }

    /**
     * 在全部可见与部分可见之间切换
     */
    private void checkWhoCanSee() {
        // Any toggle marks the form as changed. The icon and member row follow the new value, and
        // the stored avatars reappear when switching back to restricted.
        mTvConfirm.setTextColor(getResources().getColor(R.color.c1a8be2));
        if (isAllCanSee) {
            mIvSetLook.setImageResource(R.drawable.sz_icon_g_1);
            mRLChooseMember.setVisibility(View.VISIBLE);
            addIconView(userIdAvartList);
            isAllCanSee = false;
        } else {
            mIvSetLook.setImageResource(R.drawable.sz_icon_k_1);
            mRLChooseMember.setVisibility(View.GONE);
            mHsvUserIcon.setVisibility(View.GONE);
            isAllCanSee = true;
        }
    }

    /**
     * 格式化用户列表
     */
    private String holdUser(List<String> valueList) {
        // Returns an empty string when everyone may see, whatever the list holds. Otherwise it
        // joins ids with commas and no trailing one: [a, b, c] gives a,b,c and [a] gives a.
        String param = "";
        if (!isAllCanSee) {
            if (valueList != null && valueList.size() > 0) {
                String userId;
                for (int i = 0; i < valueList.size(); i++) {
                    userId = valueList.get(i);
                    if (i == (valueList.size() - 1)) {
                        param += userId;
                    } else {
                        param += userId + ",";
                    }
                }
            }
        }
        return param;
    }


    private void addIconView(List<String> userAvartList) {
        // Rebuilds the avatar row from scratch on each call, so repeated calls do not duplicate
        // icons. A null or empty list hides the row and shows 0.
        if (userAvartList != null && userAvartList.size() != 0) {
            mTvNum.setText(userAvartList.size() + "");
            mLlUserIcon.removeAllViews();
            for (int i = 0; i < userAvartList.size(); i++) {
                // Inflated with a null parent, so the item root's layout parameters are not
                // applied inside the row.
                View view = LayoutInflater.from(this).inflate(R.layout.item_add_member_layout, null);
                SimpleDraweeView iv = (SimpleDraweeView) view.findViewById(R.id.sdv_icon);
                FrescoUtils.loadImage(userAvartList.get(i), iv);
                mLlUserIcon.addView(view);
            }
            mHsvUserIcon.setVisibility(View.VISIBLE);
        } else {
            mHsvUserIcon.setVisibility(View.GONE);
            mTvNum.setText("0");
        }

    }

    private void showLoading() {
        mProgress.setVisibility(View.VISIBLE);
        // Starts the animation only if the image holds an AnimationDrawable that is not already
        // running, so repeated calls do nothing extra.
        if (mLoading.getDrawable() != null && mLoading.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable mAnimationDrawable = (AnimationDrawable) mLoading.getDrawable();
            if (!mAnimationDrawable.isRunning()) {
                mAnimationDrawable.start();
            }
        }
    }

    private void dismissLoading() {
        if (mLoading.getDrawable() != null && mLoading.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable mAnimationDrawable = (AnimationDrawable) mLoading.getDrawable();
            if (mAnimationDrawable.isRunning()) {
                mAnimationDrawable.stop();
            }
        }
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Stops the loading animation before closing the screen.
        dismissLoading();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the picker's result code 1401 with data. Both returned lists replace the
        // stored ones together, which keeps ids and avatars aligned.
        if (requestCode == 1350 && resultCode == 1401 && data != null) {
            ArrayList<String> userList = data.getStringArrayListExtra("already_choose_member");
            ArrayList<String> userAvartList = data.getStringArrayListExtra("CHOOSE_USER_AVART");
            userIdList.clear();
            userIdList.addAll(userList);
            userIdAvartList.clear();
            userIdAvartList.addAll(userAvartList);
            addIconView(userIdAvartList);
        }
    }
}
