/*
 * Lets the user pick friends from a paged, letter-indexed friend list and create a group chat with
 * them. initData loads every page of friends into a list that is shared with the adapter and keeps
 * a saved copy for restoring after a search. Typed search text is debounced through a Handler
 * before a filtered request is made. Each pick adds an avatar chip, and the chip, the adapter
 * callback and the three selection lists have to be kept in step. On confirm, a group avatar is
 * built from the chosen avatars, the group is created on the server, a greeting message is sent
 * and the group chat is opened.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.GroupInviteFriendAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.view.LetterListView;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MyHorizontalScrollView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupInviteFriendActivity extends SosoBaseActivity implements View.OnClickListener {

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

    private GroupInviteFriendAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Ids of the chosen users, passed to the adapter and to createGroup; a chip click removes an
     * id from here by value.
     */
    private List<String> mCheckListBeen = new ArrayList<>();
    private List<String> mCheckListName = new ArrayList<>();
    /**
     * Avatars of the chosen users, in pick order; initGroupAvatar copies this list, so later
     * changes do not affect a request that is already running.
     */
    private List<String> mCheckListAvatar = new ArrayList<>();
    /**
     * The list the adapter displays; it is the same instance that was handed to the adapter, so it
     * is only ever cleared and refilled, never replaced.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> mListBeen;
    /**
     * Full, unfiltered friend list, used to refill mListBeen when the search text becomes empty.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> savemListBeen;
    private HashMap<String, Integer> alphaIndexer;//存放存在的汉语拼音首字母和与之对应的列表位置
    private TextView overlay;  // 对话框首字母textview
    private WindowManager windowManager;  // 设置overlay 的windowManager对象
    private HashMap<String, View> choseUserMap = new HashMap<>(); // 保存已选中用户ID与对应的头像控件
    Handler handler = new Handler();
    /**
     * A Runnable posted on handler, so it runs on the main thread rather than on a thread of its
     * own.
     */
    OverlayThread overlayThread = new OverlayThread();

    /**
     * Pages hold up to 200 friends; the page number is reset to 1 before every new query or retry.
     */
    private int pagerNum = 1;//分页页码

    /**
     * Debounces search: message 111 carries the search text and is replaced whenever the text
     * changes.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 111:
                    // Whitespace-only text is ignored, so typing only spaces never starts a
                    // search.
                    if (!TextUtils.isEmpty(msg.obj.toString().trim())) {
                        pagerNum = 1;
                        getMyFriend(true, msg.obj.toString());
                    }
                    break;
            }
            super.handleMessage(msg);

        }
    };

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_group_invite_friend);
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
                // Clearing the text cancels any pending or running search and restores the saved
                // full list together with the letter bar and the my-groups row.
                if (TextUtils.isEmpty(s)) {
                    mHandler.removeMessages(111);
                    unSubscribes();
                    mListBeen.clear();
                    mListBeen.addAll(savemListBeen);
                    mAdapter.setShowBar(true);
                    friendLetter.setVisibility(View.VISIBLE);
                    mRlLookMyGroup.setVisibility(View.VISIBLE);
                    mLoadingFv.setContainerShown(true, 0);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
                Message msg = new Message();
                msg.what = 111;
                msg.obj = s + "";
                // Cancels the previous delayed search and the request in flight, so that only the
                // latest text is queried. For example, typing "a" and then "b" within 500 ms posts
                // two messages, but only the search for "ab" runs.
                mHandler.removeMessages(111);
                unSubscribes();
                mAdapter.setShowBar(false);
                mListBeen.clear();
                // The list is emptied at once, so results from the unfiltered list are not shown
                // while the search waits.
                mAdapter.notifyDataSetChanged();
                friendLetter.setVisibility(View.GONE);
                mRlLookMyGroup.setVisibility(View.GONE);
                mHandler.sendMessageDelayed(msg, 500);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initData() {
        // The overlay and the list instances must exist before the adapter is built and the first
        // request is sent, since the response and letter touches use them.
        initOverlay();
        mLoadingFv.setProgressShown(true);
        mListBeen = new ArrayList<>();
        savemListBeen = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new GroupInviteFriendAdapter(this, mListBeen, mCheckListBeen, mCheckListName, new GroupInviteFriendAdapter.onClickCheckListener() {
            @Override
            public void onCheck(MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean info, int postion, boolean isAdd) {
                // isAdd true means a friend was just checked; the avatar list and the chip row are
                // updated here, alongside the selection lists handed to the adapter.
                if (isAdd) {
                    addIconView(info.user_id, info.avatar, info.realname);
                    mCheckListAvatar.add(info.avatar);
                    // Setting empty text triggers the watcher's empty branch, which restores the
                    // full list after a pick made from the search results.
                    if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                        mEtSearch.setText("");
                    }
                } else {
                    deleteIconView(info.user_id);
                    mCheckListAvatar.remove(info.avatar);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        getMyFriend(true, "");
        updateData();

    }

    /**
     * cans true clears mListBeen before adding, which is what the first page of a query needs;
     * later pages pass false so they append. An empty name loads the full list and refreshes both
     * the saved copy and the letter index.
     */
    private void getMyFriend(boolean cans, String name) {
        subscribe(StringRequest.getInstance().getMyFriendsMore(SosoliudaApp.getACache().getAsString("user_id"), pagerNum + "", name), new HttpSubscriber<MyFriendListResponse>() {
            @Override
            public void onNext(MyFriendListResponse resp) {
                if (resp != null && resp.get_user_friends_response != null) {
                    if (resp.get_user_friends_response.total_item > 0 && resp.get_user_friends_response.friends != null
                            && resp.get_user_friends_response.friends.friend != null && resp.get_user_friends_response.friends.friend.size() > 0) {
                        // A search response that arrives after the field was cleared is dropped,
                        // so it cannot overwrite the restored full list.
                        if (TextUtils.isEmpty(name) || !TextUtils.isEmpty(mEtSearch.getText().toString())) {
                            if (cans) {
                                mListBeen.clear();
                            }
                            mListBeen.addAll(resp.get_user_friends_response.friends.friend);
                            if (TextUtils.isEmpty(name)) {
                                savemListBeen.clear();
                                savemListBeen.addAll(mListBeen);
                            }
                            int total_item = resp.get_user_friends_response.total_item;
                            // Keeps requesting pages until all total_item entries are loaded. For
                            // a total of 450: page 1 gives 450 > 200, page 2 gives 450 > 400, and
                            // page 3 gives 450 > 600, which is false, so the index is built after
                            // the third page.
                            if (total_item > pagerNum * 200) {
                                pagerNum++;
                                getMyFriend(false, name);
                            } else {
                                mLoadingFv.delayShowContainer(true);
                                // Records the first position of each run of equal first letters.
                                // For letters A, A, B, C, C the index is A→0, B→2, C→3.
                                HashMap<String, Integer> indexer = new HashMap<String, Integer>();
                                for (int i = 0; i < mListBeen.size(); i++) {
                                    String currentStr = mListBeen.get(i).friend_info.realname_first_letter;
                                    // A blank first letter is replaced by "#" in the item itself,
                                    // so the adapter and the index both see "#".
                                    if (TextUtils.isEmpty(currentStr))
                                        mListBeen.get(i).friend_info.realname_first_letter = "#";
                                    if (i == 0) {
                                        indexer.put(mListBeen.get(i).friend_info.realname_first_letter, i);
                                    } else {
                                        currentStr = mListBeen.get(i).friend_info.realname_first_letter;
                                        String previewStr = mListBeen.get(i - 1).friend_info.realname_first_letter;
                                        if (!previewStr.equals(currentStr)) {
                                            indexer.put(mListBeen.get(i).friend_info.realname_first_letter, i);
                                        }
                                    }
                                }
                                // Search results do not replace the index, so the letter bar keeps
                                // pointing into the full list.
                                if (TextUtils.isEmpty(name)) {
                                    alphaIndexer = indexer;
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        mLoadingFv.setNoInfo("暂无好友");
                        mLoadingFv.setNoShown(true);
                    }

                } else {
                    // A null response or a null body shows the error view; retrying restarts the
                    // same query from page 1.
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingFv.setProgressShown(true);
                            pagerNum = 1;
                            getMyFriend(true, name);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingFv.setProgressShown(true);
                        pagerNum = 1;
                        getMyFriend(true, name);
                    }
                });
            }
        });

    }

    private void updateData() {
        friendLetter.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The "↑" entry scrolls to the top; any other letter scrolls only when the index
                // has it, so letters with no friends do nothing.
                if ("↑".equals(s)) {
                    mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
                } else if (alphaIndexer != null && alphaIndexer.get(s) != null) {
                    // Scrolls to one past the indexed list position and shows the touched letter
                    // in the floating overlay.
                    mLinearLayoutManager.scrollToPositionWithOffset(alphaIndexer.get(s) + 1, 0);
                    overlay.setText(s);
                    overlay.setVisibility(View.VISIBLE);
                    // Removing the pending hide first restarts the 1500 ms timer, so the overlay
                    // stays visible while the finger keeps moving across the letters.
                    handler.removeCallbacks(overlayThread);
                    handler.postDelayed(overlayThread, 1500);
                }

            }
        });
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
                if (!ToastUtils.isFastClick()) {
                    // With exactly one friend chosen, a dialog is shown instead of creating the
                    // group. With none chosen, createGroup later returns without a request because
                    // the joined id string is empty.
                    if (mCheckListBeen.size() == 1) {
                        new UserDialog(this).showSingleButtonDialog("至少选择两个成员进行操作", "好的");
                    } else {
                        initGroupAvatar();
                    }
                }
                break;
            case R.id.ll_search:
                mEtSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Focuses the search field and toggles the soft keyboard.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.rl_look_my_group:
                JumperUtils.JumpTo(this, GroupAllListActivity.class);
                break;
        }
    }

    //创建浮动textview
    private void initOverlay() {

        LayoutInflater inflater = LayoutInflater.from(this);
        try {
            // Inflated with no parent because the view is added directly to the window below.
            overlay = (TextView) inflater.inflate(R.layout.overlay, null);
            overlay.setVisibility(View.INVISIBLE);
            int W = AutoUtils.getPercentWidthSize(160);
            int H = AutoUtils.getPercentWidthSize(160);
            // A square of 160 scaled units; not focusable and not touchable, so touches pass
            // through to the letter bar underneath.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    W, H,
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);

            windowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);
            windowManager.addView(overlay, lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置完头像自动创建群聊
    private void createGroup(final List<String> names, List<String> ids, String avatar) {
        // Both the ids and the names are joined with commas; an empty name string falls back to
        // the id string.
        String userId = holdParams(ids);
        String name = holdParams(names);
        if (!TextUtils.isEmpty(userId)) {
            if (TextUtils.isEmpty(name)) name = userId;
            // Names longer than 10 characters keep their first 11 characters plus "...". For
            // example, a 15-character name becomes 11 characters followed by "...".
            if (name.length() > 10)
                name = name.substring(0, 11) + "...";
            final String finalName = name;
            showLoading();
            // The confirm button is hidden while the request runs so the same group cannot be
            // submitted twice; both callbacks show it again.
            mTvConfirm.setVisibility(View.GONE);
            subscribe(StringRequest.getInstance().createGroup(name, userId, avatar), new HttpSubscriber<UserResponse>() {
                @Override
                public void onNext(UserResponse userResponse) {
                    dismissLoading();
                    mTvConfirm.setVisibility(View.VISIBLE);
                    // A positive number_result is taken as the new group's id and passed on to
                    // createSuccess.
                    if (userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {
                        createSuccess(userResponse.number_result_response.number_result + "", finalName);
                    } else {
                        // Error text prefers sub_msg, then msg; if the error body has neither, no
                        // toast is shown.
                        if (userResponse.error_response != null) {
                            if (userResponse.error_response.sub_msg != null) {
                                ToastUtils.toastShort(userResponse.error_response.sub_msg);
                            } else if (userResponse.error_response.msg != null) {
                                ToastUtils.toastShort(userResponse.error_response.msg);
                            }
                        } else {
                            ToastUtils.toastShort("服务器异常");
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissLoading();
                    mTvConfirm.setVisibility(View.VISIBLE);
                    ToastUtils.toastShort("请检查当前网络");
                }
            });
        }
    }

    //初始化获取群头像
    private void initGroupAvatar() {
        // The current user's avatar, or an empty string when none is cached, is always placed
        // first, ahead of the chosen friends' avatars in pick order.
        List<String> avatars = new ArrayList<>(mCheckListAvatar);
        if (!TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("user_avatar"))) {
            avatars.add(0, SosoliudaApp.getACache().getAsString("user_avatar"));
        } else {
            avatars.add(0, "");
        }
        RongIMManager.getInstance().getGroupAvatar(this, avatars, new ObjectRequest.AvatarCallBack() {
            @Override
            public void resultData(final String str) {
                Log.d("luobo", "拼图：" + str);
                // createGroup changes views, so it is moved onto the UI thread whatever thread the
                // callback arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        createGroup(mCheckListName, mCheckListBeen, str);
                    }
                });
            }
        });
    }

    //更新群组名称和头像
    private void updataInfo(final String avart, final String groupId, final String groupName) {
        // Updates the group name and avatar on the server, and only after a positive result
        // refreshes the Rong IM group cache with the same values.
        subscribe(StringRequest.getInstance().updateRongGroupInfo(groupId, avart, groupName, ""), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {
                    Group group = new Group(groupId, groupName, Uri.parse(avart));
                    RongIM.getInstance().refreshGroupInfoCache(group);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    //自动发送建群消息
    private void createSuccess(final String groupId, final String groupName) {
        // Sends a greeting text to the new group. Success, error and cancel all open the group
        // chat and close this screen, so the chat opens even if the message fails.
        RongIMManager.getInstance().setTextMessage(groupId, "大家好，新群已组建", "", Conversation.ConversationType.GROUP, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(io.rong.imlib.model.Message message, int i) {

            }

            @Override
            public void onCanceled(io.rong.imlib.model.Message message) {
                RongIMManager.getInstance().startGroupChat(GroupInviteFriendActivity.this, groupId, groupName, "");
                finish();
            }

            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                RongIMManager.getInstance().startGroupChat(GroupInviteFriendActivity.this, groupId, groupName, "");
                finish();
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                RongIMManager.getInstance().startGroupChat(GroupInviteFriendActivity.this, groupId, groupName, "");
                finish();
            }
        });
    }

    //把集合里的数据拼成字符串
    private String holdParams(List<String> mLists) {
        // Joins the items with commas and no trailing comma: ["a","b","c"] gives "a,b,c". A null
        // or empty list gives an empty string.
        String string = "";
        if (mLists != null && mLists.size() > 0) {
            for (int i = 0; i < mLists.size(); i++) {
                String s = mLists.get(i);
                if (i == mLists.size() - 1)
                    string = string + s;
                else
                    string = string + s + ",";
            }
        }
        return string;
    }


    //添加显示控件
    private void addIconView(final String userId, String avatar, final String name) {
        // Adds a chip for the chosen user to the chip row and registers it under the user id, so
        // deleteIconView can later find it.
        final View convertView = LayoutInflater.from(this).inflate(
                R.layout.item_add_member_layout, null);
        SimpleDraweeView iv = (SimpleDraweeView) convertView
                .findViewById(R.id.sdv_icon);
        FrescoUtils.loadImage(avatar, iv);
        mLlusers.addView(convertView);
        choseUserMap.put(userId, convertView);
        cardListene(userId, name, avatar, convertView);
        updateIconViews();
        // The scroll is delayed so that it runs after the new chip has been laid out, which keeps
        // the newest chip visible at the right end.
        myHorizontalScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                myHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        }, 200);

    }

    //删除显示控件
    private void deleteIconView(String userId) {
        // An unknown user id removes nothing but still refreshes the confirm state.
        View view = choseUserMap.get(userId);
        if (view != null)
            mLlusers.removeView(view);
        updateIconViews();
    }

    //给控件设置点击事件
    private void cardListene(final String userId, final String name, final String avatar, final View view) {
        if (view != null)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a chip unselects that user: it removes the chip and the matching id,
                    // name and avatar by value, then redraws the list so the check box clears.
                    mLlusers.removeView(view);
                    updateIconViews();
                    mCheckListBeen.remove(userId);
                    mCheckListName.remove(name);
                    mCheckListAvatar.remove(avatar);
                    mAdapter.notifyDataSetChanged();
                }
            });
    }

    //刷新显示控件
    private void updateIconViews() {
        // The confirm label shows the number of chips, so it reads "确定(3)" when three friends are
        // chosen; with no chips the search icon replaces the chip row.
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

    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            if (overlay != null) {
                overlay.setVisibility(View.GONE);
            }
        }
    }

    private void showLoading() {
        Log.d("luobo", "11");
        mProgress.setVisibility(View.VISIBLE);
        Log.d("luobo", "22");
        // The spinner animates only when its drawable is an AnimationDrawable, and it is started
        // only if it is not already running.
        if (mLoading.getDrawable() != null && mLoading.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) mLoading.getDrawable();
            if (!ad.isRunning())
                ad.start();
        }
    }

    private void dismissLoading() {
        if (mLoading.getDrawable() != null && mLoading.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) mLoading.getDrawable();
            if (ad.isRunning())
                ad.stop();
        }
        mProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Detaches the overlay window and drops pending overlay hides and debounced searches
        // before the activity is destroyed.
        windowManager.removeView(overlay);
        handler.removeCallbacks(overlayThread);
        mHandler.removeMessages(111);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Stops the loading animation and finishes directly, without going through the default
        // back handling.
        dismissLoading();
        finish();
    }
}
