/*
 * Lets the user pick friends to invite into a group. initData reads the existing member ids plus
 * groupId and typeId from the intent and builds a GroupInviteFriendAdapter over mListBeen, which
 * shares the checked id and name lists with it. It then loads the friend list page by page, 200 at
 * a time, and builds a first-letter index so the LetterListView can jump to a letter. Typing in
 * the search box sends a query 500 ms after the last change, and clearing it restores the saved
 * full list. Checking a friend adds an avatar to the horizontal strip. Confirm sends the checked
 * ids as one comma-joined string, then on success posts an EventBus event and finishes.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GroupHomeInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.GroupInviteFriendAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.LetterListView;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MyHorizontalScrollView;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class GroupInviteMoreFriendActivity extends SosoBaseActivity implements View.OnClickListener {
    /**
     * These fields are filled and later cleared by the matching ViewBinder through their ids.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_bigBack)
    ImageView mIvBigBack;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_loading)
    ImageView mLoading;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.hsv_user_icon)
    MyHorizontalScrollView myHorizontalScrollView;
    @BindView(R.id.ll_userGroup)
    AutoLinearLayout mLlusers;
    @BindView(R.id.ll_search)
    AutoLinearLayout mLlsarch;
    @BindView(R.id.ll_load)
    AutoLinearLayout mProgress;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rl_look_my_group)
    AutoRelativeLayout mRlLookMyGroup;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.friend_letter)
    LetterListView friendLetter;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The adapter receives this same list instance, so it is only changed in place with clear and
     * addAll and then notifyDataSetChanged, never reassigned.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> mListBeen;
    /**
     * User ids of checked friends. The list is handed to the adapter, trimmed here when an avatar
     * is tapped, and sent by the confirm button.
     */
    private List<String> mCheckListBeen = new ArrayList<>();
    /**
     * Display names kept alongside mCheckListBeen and removed together with the id when an avatar
     * is tapped.
     */
    private List<String> mCheckListName = new ArrayList<>();
    /**
     * Ids of existing group members from the intent, given to the adapter through setGroupMember
     * after each completed load.
     */
    private List<String> mGroupMember = new ArrayList<>();
    private HashMap<String,View> choseUserMap = new HashMap<>();//已选中添加的好友

    private GroupInviteFriendAdapter mAdapter;
    private TextView overlay;
    private WindowManager windowManager;
    /**
     * Maps a first letter to the first list position of its run. It is replaced only after an
     * unfiltered load, so letter jumps always refer to the full list.
     */
    private HashMap<String, Integer> alphaIndexer;
    Handler handler = new Handler();
    GroupInviteMoreFriendActivity.OverlayThread overlayThread = new GroupInviteMoreFriendActivity.OverlayThread();
    /**
     * Snapshot of the full unfiltered list, refreshed after each unfiltered page and copied back
     * into mListBeen when the search box is cleared.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> savemListBeen;

    /**
     * One-based page number. It is reset to 1 before every fresh load and advanced while more
     * pages remain.
     */
    private int pagerNum = 1;
    private String groupId;
    private String typeId;

    /**
     * Debounces the search: message 111 carries the typed text, and whitespace-only text never
     * triggers a query.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 111:
                    if (!TextUtils.isEmpty(msg.obj.toString().trim())) {
                        pagerNum = 1;
                        getMyFriend(true, msg.obj.toString());//模糊查询联系人
                    }
                    break;
            }
        }
    };
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_group_invite_friend);
        mRlLookMyGroup.setVisibility(View.GONE);

        mIvBack.setOnClickListener(this);
        mIvBigBack.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mRlLookMyGroup.setOnClickListener(this);
        mLlsarch.setOnClickListener(this);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the text cancels any queued search, calls unSubscribes, and refills
                // mListBeen from savemListBeen with the letter bar shown again.
                if (TextUtils.isEmpty(s)) {

                    mHandler.removeMessages(111);
                    unSubscribes();
                    mListBeen.clear();
                    mListBeen.addAll(savemListBeen);
                    mAdapter.setShowBar(true);
                    friendLetter.setVisibility(View.VISIBLE);
                    mLoadingFv.setContainerShown(true,0);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Each change removes the previously queued message before queueing a new one
                    // 500 ms later, so only a pause in typing reaches the server. For example,
                    // typing "ab" quickly queues "a", then replaces it with "ab". The list is
                    // emptied at once while waiting.
                    Message msg = new Message();
                    msg.what = 111;
                    msg.obj = s + "";
                    mHandler.removeMessages(111);
                    unSubscribes();
                    mAdapter.setShowBar(false);
                    mListBeen.clear();
                    mAdapter.notifyDataSetChanged();
                    friendLetter.setVisibility(View.GONE);
                    mRlLookMyGroup.setVisibility(View.GONE);
                    mRecyclerView.postInvalidate();
                    mHandler.sendMessageDelayed(msg, 500);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        ArrayList<String> userGroup = getIntent().getStringArrayListExtra("invite_friend_group_member");
        groupId = getIntent().getStringExtra("groupId");
        typeId = getIntent().getStringExtra("typeId");

        // The extra may be absent, in which case no friend is treated as an existing member.
        if (userGroup!=null){
            mGroupMember.addAll(userGroup);
        }
        initOverlay();
        mLoadingFv.setProgressShown(true);
        mListBeen = new ArrayList<>();
        savemListBeen = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // Selecting a friend adds an avatar, and a non-empty search box is cleared, which runs the
        // empty-text branch of the watcher and brings back the full list.
        mAdapter = new GroupInviteFriendAdapter(GroupInviteMoreFriendActivity.this, mListBeen, mCheckListBeen, mCheckListName, new GroupInviteFriendAdapter.onClickCheckListener() {
            @Override
            public void onCheck(MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean friendInfoBean,
                                int position, boolean isSelect) {
                if (isSelect) {
                    //添加view到最对支持人数view 从右侧
                    addIconView(friendInfoBean.user_id, friendInfoBean.avatar, friendInfoBean.realname);
                    if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                        mEtSearch.setText("");
                    }
                } else {
                    deleteIconView(friendInfoBean.user_id);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        //默认第一页200条数据
        getMyFriend(true, "");

        updateData();

    }

    /**
     * Requests page pagerNum for the cached user_id with searchKey, where an empty key means the
     * whole list. isClear decides whether mListBeen is emptied before the page is appended. The
     * method calls itself for later pages with isClear false until all items are loaded, and only
     * then builds the letter index and refreshes the adapter.
     */
    private void getMyFriend(boolean isClear, String searchKey) {
        /**
         * 获取我的好友列表
         */
        subscribe(StringRequest.getInstance().getMyFriendsMore(SosoliudaApp
                .getACache()
                .getAsString("user_id"), pagerNum + "", searchKey), new HttpSubscriber<MyFriendListResponse>() {
            @Override
            public void onNext(MyFriendListResponse myFriendListResponse) {
                if (myFriendListResponse != null && myFriendListResponse.get_user_friends_response != null) {
                    if (myFriendListResponse.get_user_friends_response.total_item > 0 &&
                            myFriendListResponse.get_user_friends_response.friends != null &&
                            myFriendListResponse.get_user_friends_response.friends.friend != null &&
                            myFriendListResponse.get_user_friends_response.friends.friend.size() > 0) {
                        // A search reply is kept only while the search box still has text, so a
                        // reply arriving after the box was cleared does not replace the restored
                        // full list.
                        if (TextUtils.isEmpty(searchKey) || (!TextUtils.isEmpty(mEtSearch.getText().toString()))) {
                            if (isClear){
                                    mListBeen.clear();
                            }
                            mListBeen.addAll(myFriendListResponse.get_user_friends_response.friends.friend);

                            // Only unfiltered loads update the snapshot that a cleared search
                            // returns to.
                            if (TextUtils.isEmpty(searchKey)){
                                savemListBeen.clear();
                                savemListBeen.addAll(mListBeen);
                            }

                            int totalItems = myFriendListResponse.get_user_friends_response.total_item;

                            // With total_item 450, page 1 sees 450 > 200 and loads page 2, page 2
                            // sees 450 > 400 and loads page 3, and page 3 sees 450 > 600 as false
                            // and finishes.
                            if (totalItems > pagerNum * 200){
                                pagerNum ++;
                                getMyFriend(false,searchKey);
                            }else {
                                mLoadingFv.delayShowContainer(true);
                                // Records the position where each run of equal first letters
                                // starts, using "#" for an empty letter. Letters A, A, B and empty
                                // give A→0, B→2 and #→3, and a letter that reappears later is
                                // overwritten by its later position.
                                HashMap<String, Integer> indexer = new HashMap<String, Integer>();
                                    for (int i = 0; i < mListBeen.size(); i++) {
                                        String currentStr = mListBeen.get(i).friend_info.realname_first_letter;
                                        if (TextUtils.isEmpty(currentStr)){
                                            mListBeen.get(i).friend_info.realname_first_letter = "#";
                                        }
                                        if (i == 0) {
                                            indexer.put(mListBeen.get(i).friend_info.realname_first_letter, i);
                                        } else {
                                            String currentStr2 = mListBeen.get(i).friend_info.realname_first_letter;
                                            String previewStr = mListBeen.get(i - 1).friend_info.realname_first_letter;

                                            if (!previewStr.equals(currentStr2)) {
                                                indexer.put(mListBeen.get(i).friend_info.realname_first_letter, i);
                                            }
                                        }
                                    }
                                // A filtered result never replaces the index, so the letter bar
                                // stays tied to the full list.
                                if (TextUtils.isEmpty(searchKey)) {
                                    alphaIndexer = indexer;
                                }
                                mAdapter.setGroupMember(mGroupMember);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                    }else {
                        // Reached when the total is zero or the friend list is missing or empty.
                        mLoadingFv.setNoInfo("暂无好友");
                        mLoadingFv.setNoShown(true);
                    }

                }else {
                    // A missing response body shows the error view, and its retry restarts from
                    // page 1 with the same key.
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mLoadingFv.setProgressShown(true);
                            pagerNum = 1;
                            getMyFriend(true,searchKey);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mLoadingFv.setProgressShown(true);
                        pagerNum = 1;
                        getMyFriend(true,searchKey);
                    }
                });
            }
        });
    }

    /**
     * Wires the letter bar: "↑" scrolls to the top, and any other letter scrolls only if the index
     * holds it.
     */
    private void updateData() {

        friendLetter.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(final String s) {
                if ("↑".equals(s)) {
                    mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
                } else {
                    if (alphaIndexer != null && alphaIndexer.get(s) != null) {
                        // Scrolls to the indexed position plus one, so B indexed at 2 goes to
                        // position 3. It then shows the letter overlay and restarts its 1.5 s hide
                        // timer by removing any pending hide first.
                        mLinearLayoutManager.scrollToPositionWithOffset(alphaIndexer.get(s) + 1, 0);
                        overlay.setText(s);
                        overlay.setVisibility(View.VISIBLE);
                        handler.removeCallbacks(overlayThread);
                        // 延迟1.5秒后执行，让overlay为不可见
                        handler.postDelayed(overlayThread, 1500);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_bigBack:
                finish();
                break;
            case R.id.tv_confirm:
                //确定按钮
                inviteJoinGroup(GroupInviteMoreFriendActivity.this.mCheckListName, GroupInviteMoreFriendActivity.this.mCheckListBeen);
                break;
            case R.id.ll_search:
                mEtSearch.requestFocus();
                // The input field is focused before the soft keyboard is toggled, so typing goes
                // into the search box.
                InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.rl_look_my_group:
                JumperUtils.JumpTo(this,GroupAllListActivity.class);
                break;
        }
    }

    /**
     * 悬浮框
     */
    private void initOverlay() {
        try {
            LayoutInflater inflater = LayoutInflater.from(this);
            overlay = (TextView) inflater.inflate(R.layout.overlay, null);
            overlay.setVisibility(View.INVISIBLE);
            int windowFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    AutoUtils.getPercentWidthSize(160),
                    AutoUtils.getPercentWidthSize(160),
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    windowFlags,
                    PixelFormat.TRANSLUCENT);
            windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(overlay, lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏悬浮框
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            if (overlay != null) {
                overlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Nothing is sent when no friend is checked or groupId is missing. The confirm button is
     * hidden during the request so it cannot be submitted twice, and reappears in onNext or onError.
     */
    private void inviteJoinGroup(List<String> names, List<String> ids) {
        // holdParams joins the checked ids; an empty result means nothing is selected and skips
        // the request.
        String userIds = holdParams(ids);
        if (!TextUtils.isEmpty(userIds) && !TextUtils.isEmpty(groupId)) {
            showLoading();
            mTvConfirm.setVisibility(View.GONE);
            subscribe(StringRequest.getInstance().addFriendToGroup(groupId, userIds,typeId), new HttpSubscriber<GroupHomeInfoResponse>() {
                @Override
                public void onNext(GroupHomeInfoResponse groupHomeInfoResponse) {
                    dismissLoading();
                    mTvConfirm.setVisibility(View.VISIBLE);
                    if (groupHomeInfoResponse != null && groupHomeInfoResponse.bool_result_response != null) {
                        if (groupHomeInfoResponse.bool_result_response.bool_result) {
                            ToastUtils.toastShort("邀请成功");
                            // Posts the event with tag UPDATE_GROUP so subscribers registered for
                            // that tag can refresh before this screen closes.
                            EventBus.getDefault().post("srch_join_group", "UPDATE_GROUP");
                            finish();
                        } else {
                            ToastUtils.toastShort("邀请失败，请稍后重试");
                        }
                    } else {
                        ToastUtils.toastShort("邀请失败，请稍后重试");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissLoading();
                    mTvConfirm.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Joins the ids with commas and no trailing separator, so ["7","9","12"] becomes "7,9,12". A
     * null or empty list gives "".
     */
    private String holdParams(List<String> list) {
        String douHao = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String userId = list.get(i);
                if (i == list.size() - 1) {
                    douHao += userId;
                } else {
                    douHao += userId + ",";
                }
            }
        }
        return douHao;
    }

    /**
     * Inflates an avatar item, loads imkRul into it with Fresco and appends it to the strip. It
     * records the view under userId, makes it removable by tap and updates the confirm label. The
     * scroll to the right end is delayed 200 ms so the new child is laid out first.
     */
    private void addIconView(String userId, String imkRul, final String realname) {
        //添加头像
        View view = LayoutInflater.from(this).inflate(R.layout.item_add_member_layout,null);
        SimpleDraweeView iv = (SimpleDraweeView) view.findViewById(R.id.sdv_icon);
        FrescoUtils.loadImage(imkRul,iv);
        mLlusers.addView(view);
        choseUserMap.put(userId,view);
        cardListene(userId, realname, view);
        updateIconViews();
        myHorizontalScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                myHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        }, 200);


    }

    /**
     * Removes the avatar recorded for userId; an unknown id only refreshes the label and strip
     * visibility.
     */
    private void deleteIconView(String userId) {
        View view = choseUserMap.get(userId);
        if (view != null){
            mLlusers.removeView(view);
        }
        updateIconViews();
    }

    /**
     * Tapping an avatar removes it from the strip and drops its id and name from the checked
     * lists. The adapter is then refreshed so the matching row shows as unchecked. Inside onClick
     * the parameter view is the tapped avatar itself.
     */
    private void cardListene(final String userId, final String realname, final View view) {
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLlusers.removeView(view);
                    updateIconViews();

                    mCheckListBeen.remove(userId);
                    mCheckListName.remove(realname);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * The number of avatars in the strip drives the header. With three, the strip shows and the
     * search icon hides, and confirm turns blue and reads 确定(3). With none, this reverses, and the
     * label turns grey with no count.
     */
    private void updateIconViews() {
        if (mLlusers.getChildCount() > 0) {
            myHorizontalScrollView.setVisibility(View.VISIBLE);
            mIvSearch.setVisibility(View.GONE);
            mTvConfirm.setTextColor(getResources().getColor(R.color.c1a8be2));
            mTvConfirm.setText("确定(" + mLlusers.getChildCount() + ")");
        } else {
            mIvSearch.setVisibility(View.VISIBLE);
            myHorizontalScrollView.setVisibility(View.GONE);
            mTvConfirm.setTextColor(getResources().getColor(R.color.ccfcfcf));
            mTvConfirm.setText("确定");
        }
    }
    /**
     * Shows the progress container and starts its frame animation only when the image is an
     * AnimationDrawable that is not already running.
     */
    private void showLoading() {
        mProgress.setVisibility(View.VISIBLE);
        if (mLoading.getDrawable() != null && mLoading.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) mLoading.getDrawable();
            if (!ad.isRunning()) {
                ad.start();
            }
        }

    }

    /**
     * Stops the animation if it is running, then hides the progress container.
     */
    private void dismissLoading() {
        if (mLoading.getDrawable() != null && mLoading.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) mLoading.getDrawable();
            if (ad.isRunning()) {
                ad.stop();
            }
        }
        mProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Removes the overlay window from the window manager and cancels a pending overlay hide
        // and any queued search, so none of them act on a destroyed activity.
        windowManager.removeView(overlay);
        handler.removeCallbacks(overlayThread);
        mHandler.removeMessages(111);
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        dismissLoading();
        this.finish();
    }

}
