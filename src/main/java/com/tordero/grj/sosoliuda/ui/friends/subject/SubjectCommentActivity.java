/*
 * Lets the user change who can see an existing topic comment: everyone, or a chosen set of
 * friends. initData fills the header from the comment passed in the Intent, seeds the
 * selected-friend list and the comma-separated id string from the comment's current viewers, and
 * starts a friend-list request that only records whether the user has any friends. The icon
 * toggles isAll, the selection row opens ShareFriendsActivity with request code 111, and
 * onActivityResult appends the returned friends to the same list and id string. Save posts the
 * comment with the chosen visibility and, on success, returns position, isAll and the list to the
 * caller.
 */
package com.tordero.grj.sosoliuda.ui.friends.subject;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.user.AddFriendActivity;
import com.tordero.grj.sosoliuda.ui.user.ShareFriendsActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 主题评论
 */

public class SubjectCommentActivity extends SosoBaseActivity implements View.OnClickListener {
    @BindView(R.id.action_bar)
    ActionBar actionBar;  //标题栏

    @BindView(R.id.sv_comment_female)
    SimpleDraweeView mSvCommentFemale;  //女用户

    @BindView(R.id.sv_comment_male)
    SimpleDraweeView mSvCommentMale; //男用户

    @BindView(R.id.tv_dynamic_name)
    TextView mTvDynamicName;        //评论用户姓名

    @BindView(R.id.tv_dynamic_date)
    TextView mTvDynamicDate;        //评论时间

    @BindView(R.id.tv_comment_content)
    TextView mTvCommentContent;     //评论内容

    @BindView(R.id.iv_friend_open) //好友开关
    ImageView mIvFriendOpen;

    @BindView(R.id.tv_divider)
    TextView mTvDivider;            //分割线

    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;          //已选择的人数

    @BindView(R.id.al_friend_select)
    AutoLinearLayout mAlFriendSelect;    //点击跳转

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;         //好友展示

    @BindView(R.id.tv_add_friend)
    TextView mTvAddFriend;              //添加好友

    @BindView(R.id.al_no_friend)
    AutoLinearLayout mAlNoFriend;       //无好友

    @BindView(R.id.al_is_select)
    AutoLinearLayout mAlIsSelect;       //选择好友

    /**
     * Starts true and is overwritten from the comment's showtype in initData; it decides whether
     * addComment sends the friend ids and count or empty strings.
     */
    private boolean isAll = true;   //true 公开 ；false 部分可见
    private DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean mCommentBean;  //评论bean

    private FriendSelectAdapter mSelectAdapter;     //好友选择适配器
    private LinearLayoutManager mLayoutManager;
    /**
     * Created in initData before the adapter is attached, since the adapter reads its size and
     * rows; it is also the list handed back to the caller on save.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mSelectList;  //已选可见好友列表
    /**
     * Set only by the getFriends response; it stays false until that response arrives or when the
     * user has no friends, and the toggle then shows the no-friend panel.
     */
    private boolean isHaveFriend; //true 有好友 ; false 无好友
    /**
     * Built by appending ids with commas, e.g. viewers 12 and 34 give "12,34"; it is null until
     * the first id is added, which is why the checks use TextUtils.isEmpty.
     */
    private String themeUserIds;  //可见好友id，逗号分隔
    private String topicalUserId; //主题用户id
    /**
     * Read from the Intent extra "position" and handed back unchanged as "setposition" so the
     * caller can find the row it updated.
     */
    private int position;  //获取所在的位置


    /**
     * Only sets the layout; initData relies on the bound view fields from it.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_theme_comment);
    }

    /**
     * Wires the action bar, list and click listeners first, then applies the Intent extras, then
     * requests the friend list, which is done even without extras.
     */
    @Override
    protected void initData() {
        actionBar.addLeftTextView(R.string.comment_visible,R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.save);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save is refused only in friends-only mode with no chosen ids; in all mode an
                // empty id string is fine because addComment sends empty ids anyway.
                if (!isAll && TextUtils.isEmpty(themeUserIds)) {
                    ToastUtils.toastShort("至少需要选择一位可见好友");
                } else {
                    addComment();
                }
            }
        });

        // The list must exist before the adapter is attached, since getItemCount reads its size.
        mSelectList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so the chosen friends' avatars sit in one scrolling row.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(mLayoutManager);
        mSelectAdapter = new FriendSelectAdapter();
        mRecyclerview.setAdapter(mSelectAdapter);

        mIvFriendOpen.setOnClickListener(this);
        mTvAddFriend.setOnClickListener(this);
        mAlFriendSelect.setOnClickListener(this);



        // All comment-based setup needs extras; without them the header stays empty and
        // mCommentBean stays null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mCommentBean = (DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean) getIntent().getExtras().getSerializable("commentdetail");

            topicalUserId = getIntent().getExtras().getString("topicaluserid");
            position = getIntent().getExtras().getInt("position");
            // Any sex value other than "女", null included, shows the male avatar view.
            if ("女".equals(mCommentBean.sex)) {
                mSvCommentFemale.setVisibility(View.VISIBLE);
                mSvCommentMale.setVisibility(View.GONE);
                FrescoUtils.loadImage(mCommentBean.avatar, mSvCommentFemale);
            } else {
                mSvCommentFemale.setVisibility(View.GONE);
                mSvCommentMale.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(mCommentBean.avatar, mSvCommentMale);
            }
            mTvDynamicName.setText(mCommentBean.real_name);
            mTvDynamicDate.setText(mCommentBean.comment_date);

            // An empty comment text is set as it is, skipping the message formatting.
            if (TextUtils.isEmpty(mCommentBean.comment_text)) {
                mTvCommentContent.setText(mCommentBean.comment_text);
            } else {
                // An empty parentid shows the plain text; otherwise the text is prefixed with
                // "回复", the replied-to user's name and a full-width colon.
                if (TextUtils.isEmpty(mCommentBean.parentid)) {
                    mTvCommentContent.setText(RongIMManager.getInstance().getTextMessageContent(mCommentBean.comment_text));
                } else {
                    SpannableStringBuilder spannableStringBuilder = RongIMManager.getInstance().getTextMessageContent("回复"+mCommentBean.touser_real_name+"："+mCommentBean.comment_text);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.argb(255,51,166,255));

                    // The span starts after the two-character "回复" prefix and covers only the
                    // name: a three-character name is colored from index 2 to 5, leaving the colon
                    // and comment text in the default color.
                    spannableStringBuilder.setSpan(foregroundColorSpan, 2,mCommentBean.touser_real_name.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvCommentContent.setText(spannableStringBuilder);
                }
            }

            //获取可见好友
            if (mCommentBean.showpeople_info_list != null && mCommentBean.showpeople_info_list.showpeople_info != null && mCommentBean.showpeople_info_list.showpeople_info.size() > 0 ) {
                // Each current viewer becomes a FriendInfoBean with only sex, avatar and user_id
                // set, so the adapter shows it like a picked friend, and its user_id is appended
                // to themeUserIds.
                List<DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean.ShowpeopleInfoListBean.ShowpeopleInfo> showpeopleInfo = mCommentBean.showpeople_info_list.showpeople_info;
                for (int i = 0; i < showpeopleInfo.size(); i++) {
                    MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean friendInfo = new MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean();
                    friendInfo.sex = showpeopleInfo.get(i).sex;
                    friendInfo.avatar = showpeopleInfo.get(i).avatar;
                    friendInfo.user_id = showpeopleInfo.get(i).user_id;
                    mSelectList.add(friendInfo);

                    if (TextUtils.isEmpty(themeUserIds)) {
                        themeUserIds = showpeopleInfo.get(i).user_id;
                    } else {
                        themeUserIds = themeUserIds + "," + showpeopleInfo.get(i).user_id;
                    }
                }
                // The count label shows the list size, e.g. "3" for three viewers.
                mSelectAdapter.notifyDataSetChanged();
                mTvSelectNum.setText("" + mSelectList.size());
            }



            // showtype "2" restores friends-only mode, and any other value, null included, means
            // visible to all; the chosen-friends and no-friend panels are switched only in
            // onClick.
            if ("2".equals(mCommentBean.showtype)) {  //对好友可见
                isAll = false;
                mIvFriendOpen.setImageResource(R.drawable.sz_icon_g);
                mAlIsSelect.setVisibility(View.VISIBLE);
            } else {
                isAll = true;
                mIvFriendOpen.setImageResource(R.drawable.sz_icon_k);
                mAlIsSelect.setVisibility(View.GONE);
            }
        }
        getFriends();
    }

    //获取好友
    public void getFriends() {
        // Uses the user id cached under "user_id"; isHaveFriend becomes true only when total_item
        // is positive and the friend list is non-empty, and the friends themselves are not kept.
        subscribe(StringRequest.getInstance().getMyFriends(SosoliudaApp.getACache().getAsString("user_id")), new HttpSubscriber<MyFriendListResponse>() {
            @Override
            public void onNext(MyFriendListResponse myFriendListResponse) {
                if (myFriendListResponse.get_user_friends_response != null
                        && myFriendListResponse.get_user_friends_response.total_item > 0
                        && myFriendListResponse.get_user_friends_response.friends != null
                        && myFriendListResponse.get_user_friends_response.friends.friend != null
                        && myFriendListResponse.get_user_friends_response.friends.friend.size() > 0 ) {
                    isHaveFriend = true;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    //添加评论
    private void addComment() {
        // Resends the comment's existing text, parties and ids with the chosen visibility: in all
        // mode the ids and count are empty and the mode is "1"; otherwise the ids, the count as
        // text (three chosen gives "3") and mode "2".
        StringRequest.getInstance().addDynamicComment(mCommentBean.comment_text,mCommentBean.to_userid,mCommentBean.userid,mCommentBean.topical_id,mCommentBean.parentid,mCommentBean.id,isAll ? "" : themeUserIds,isAll ? "" : mSelectList.size() < 1 ? "" : "" + mSelectList.size(), isAll ? "1" : "2","2",topicalUserId,"").subscribe(new HttpSubscriber<DynamicResponseBean>(this,true) {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                if (dynamicResponseBean == null) {
                    ToastUtils.toastShort("保存失败，请检查网络");
                } else {
                    // Only a number_result above zero counts as saved; a null bean, a missing
                    // number_result_response or a zero all show a failure toast and keep the
                    // screen open.
                    if (dynamicResponseBean.number_result_response != null) {
                        if (dynamicResponseBean.number_result_response.number_result > 0) {
                            ToastUtils.toastShort("保存成功");
                            //抛回更改状况
                            Intent intent = new Intent();
                            // The cast to Serializable holds because mSelectList is the ArrayList
                            // made in initData.
                            Bundle bundle = new Bundle();
                            bundle.putInt("setposition",position);
                            bundle.putBoolean("isall",isAll);
                            bundle.putSerializable("visibleuserinfo", (Serializable) mSelectList);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK,intent);
                            finish();
                        } else {
                            ToastUtils.toastShort("保存失败");
                        }
                    } else {
                        if (dynamicResponseBean.error_response != null) {
                            ToastUtils.toastShort("保存失败");
                        } else {
                            ToastUtils.toastShort("保存失败");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // After the base subscriber's handling, a failure toast is shown and the screen
                // stays open.
                super.onError(e);
                ToastUtils.toastShort("保存失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_friend:  //添加好友
                // Opens AddFriendActivity and closes this screen without saving.
                JumperUtils.JumpTo(this,AddFriendActivity.class);
                finish();
                break;
            case R.id.iv_friend_open: //按钮开关
                // Switching to friends-only shows the selection area and picks the chosen-friends
                // row or the no-friend panel by isHaveFriend; switching back only hides the area,
                // keeping the list and ids for a later switch.
                if (isAll) {
                    isAll = false;
                    mIvFriendOpen.setImageResource(R.drawable.sz_icon_g);
                    mAlIsSelect.setVisibility(View.VISIBLE);

                    if(isHaveFriend) { //有好友
                        mAlFriendSelect.setVisibility(View.VISIBLE);
                        mRecyclerview.setVisibility(View.VISIBLE);
                        mAlNoFriend.setVisibility(View.GONE);
                    } else {
                        mAlFriendSelect.setVisibility(View.GONE);
                        mRecyclerview.setVisibility(View.GONE);
                        mAlNoFriend.setVisibility(View.VISIBLE);
                    }

                } else {
                    isAll = true;
                    mIvFriendOpen.setImageResource(R.drawable.sz_icon_k);
                    mAlIsSelect.setVisibility(View.GONE);
                }
                break;
            case R.id.al_friend_select:
                Bundle bundle = new Bundle();
                bundle.putInt("AtyClazz", 7);
                // The current ids go into "listid" only when there are some; with none, the key is
                // left out of the bundle.
                ArrayList<String> listid = new ArrayList<>();
                if (!(TextUtils.isEmpty(themeUserIds))) {
                    String[] userids = themeUserIds.split(",");
                    for (int i = 0; i < userids.length; i++) {
                        listid.add(userids[i]);
                    }
                    bundle.putStringArrayList("listid", listid);
                }
                // Request code 111 ties this launch to the matching case in onActivityResult.
                JumperUtils.JumpToForResult(this, ShareFriendsActivity.class, 111, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any result whose data carries friends is applied.
        switch (requestCode) {
            case 111:  //部分好友可见
                // A result without data leaves the selection unchanged.
                if (data == null)
                    return;
                Bundle b = data.getExtras();
                List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> visibleList = (List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean>) b.getSerializable("friends");
                if (visibleList != null && visibleList.size() > 0) {
                    // Returned friends are appended to the current list and ids; nothing already
                    // chosen is removed here.
                    mSelectList.addAll(visibleList);

                    for (int i = 0; i < visibleList.size(); i++) {
                        if (TextUtils.isEmpty(themeUserIds)) {
                            themeUserIds = visibleList.get(i).id;
                        } else {
                            themeUserIds = themeUserIds + "," + visibleList.get(i).id;
                        }
                    }
                    mSelectAdapter.notifyDataSetChanged();
                    mTvSelectNum.setText("" + mSelectList.size());
                }
                break;
        }
    }

    /**
     * Reads mSelectList directly, so each change to that list must be followed by
     * notifyDataSetChanged, as initData and onActivityResult do.
     */
    class FriendSelectAdapter extends RecyclerView.Adapter<FriendSelectAdapter.FriendSelectViewHolder> {

        @Override
        public FriendSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(SubjectCommentActivity.this).inflate(R.layout.item_theme_head, parent, false);
            return new FriendSelectViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FriendSelectViewHolder holder, int position) {
            // Same avatar rule as the header: "女" shows the female view, anything else the male
            // view.
            if ("女".equals(mSelectList.get(position).sex)) {
                holder.mSvFemale.setVisibility(View.VISIBLE);
                holder.mSvMale.setVisibility(View.GONE);
                FrescoUtils.loadImage(mSelectList.get(position).avatar, holder.mSvFemale);
            } else {
                holder.mSvFemale.setVisibility(View.GONE);
                holder.mSvMale.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(mSelectList.get(position).avatar, holder.mSvMale);
            }
        }

        @Override
        public int getItemCount() {
            return mSelectList.size();
        }

        /**
         * Holds one row's two avatar views; only one is visible at a time, set in
         * onBindViewHolder.
         */
        class FriendSelectViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_female)
            SimpleDraweeView mSvFemale;     //女用户

            @BindView(R.id.sv_male)
            SimpleDraweeView mSvMale;       //男用户

            public FriendSelectViewHolder(View itemView) {
                super(itemView);
                // Fills mSvFemale and mSvMale from the row view by their resource ids, before
                // onBindViewHolder uses them.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
