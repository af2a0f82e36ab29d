/*
 * Shows the friend list of the user whose id is cached under user_id, with an alphabet side bar
 * that jumps to the first friend of each letter. initUI inflates the layout and wires the back and
 * invite actions. initData builds the floating letter overlay, attaches the adapter to mListBeen,
 * starts the first request through getData and then registers the refresh and letter listeners in
 * updateData. Each successful response refills mListBeen and rebuilds alphaIndexer, which the
 * letter listener reads in order to scroll. isLoading keeps a swipe refresh from starting a second
 * request. The overlay window is added in initData and removed in onDestroy.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.FriendListAdapterNew;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LetterListView;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class FriendActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.ll_have_friend)
    LinearLayout mLlHaveFriend;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.activity_friend)
    AutoLinearLayout mActivityFriend;
    @BindView(R.id.tv_no_friend_gold)
    TextView mTvNoFriendGold;
    @BindView(R.id.no_info_invite)
    AutoLinearLayout mNoInfoInvite;
    @BindView(R.id.ll_no_info)
    LinearLayout mLlNoInfo;
    @BindView(R.id.friend_letter)
    LetterListView friendLetter;

    /**
     * Cleared and refilled in place rather than replaced, and the adapter is notified after each
     * change.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> mListBeen;
    private LinearLayoutManager mLinearLayoutManager;
    private FriendListAdapterNew mAdapter;
    /**
     * True from the start of a request until its onNext or onError runs; the swipe refresh
     * listener reads it.
     */
    private boolean isLoading;
    private TextView overlay; // 对话框首字母textview
    private WindowManager windowManager;
    private HashMap<String, Integer> alphaIndexer;  //存放存在的汉语拼音首字母和与之对应的列表位置
    Handler handler = new Handler();
    /**
     * Posted with a delay after each letter touch to hide the overlay again.
     */
    OverlayThread overlayThread = new OverlayThread();
    String[] indexLetters = new String[]{"↑","A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M","N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z","#"};

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_friend);
        mNoInfoInvite.setOnClickListener(this);

        actionBar.addLeftTextView(R.string.mail_list, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The overlay has to exist before updateData registers the letter listener, because that
        // listener writes to it.
        initOverlay();
        // The progress view stays up until a response replaces it through delayShowContainer or
        // setErrorShown.
        mLoadingFv.setProgressShown(true);
        mListBeen = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new FriendListAdapterNew(this ,mListBeen);

        mRecyclerView.setAdapter(mAdapter);

        getData();
        updateData();
    }

    public void getData() {
        isLoading = true;
        // The user id is read from the app cache on every call, so a retry or refresh always uses
        // the currently cached id.
        subscribe(StringRequest.getInstance().getMyFriends(SosoliudaApp.getACache().getAsString("user_id")), new HttpSubscriber<MyFriendListResponse>() {
            @Override
            public void onNext(MyFriendListResponse friendListResponse) {
                // Both callbacks stop the spinner and clear isLoading, so a later swipe refresh
                // can start a new request.
                mRefreshView.setRefreshing(false);
                isLoading = false;
                if (friendListResponse.get_user_friends_response != null) {
                    mLoadingFv.delayShowContainer(true);
                    // Friends are shown only when the count is positive and the nested list exists
                    // and is non-empty; any other response that has a body falls to the empty
                    // state.
                    if (friendListResponse.get_user_friends_response.total_item > 0 && friendListResponse.get_user_friends_response.friends != null &&
                            friendListResponse.get_user_friends_response.friends.friend != null && friendListResponse.get_user_friends_response.friends.friend.size() > 0) {
                        mLlNoInfo.setVisibility(View.GONE);
                        mLlHaveFriend.setVisibility(View.VISIBLE);
                        mListBeen.clear();
                        mListBeen.addAll(friendListResponse.get_user_friends_response.friends.friend);

                        // Maps each first letter to the index where its run starts, and assumes
                        // the server list is already grouped by letter. For letters A, A, B, # the
                        // map becomes A to 0, B to 2 and # to 3. A letter that reappears after
                        // another run keeps its later start index.
                        alphaIndexer = new HashMap<String, Integer>();
                        for (int i = 0; i < mListBeen.size(); i++) {
                            String name = mListBeen.get(i).friend_info.realname_first_letter;

                            // Blank initials are rewritten to #, the last entry of indexLetters,
                            // and the change is stored in the bean itself.
                            if (TextUtils.isEmpty(name)) {
                                mListBeen.get(i).friend_info.realname_first_letter = "#";
                            }

                            if (i == 0) {
                                alphaIndexer.put(mListBeen.get(i).friend_info.realname_first_letter, i);

                            } else {
                                String currentStr = mListBeen.get(i).friend_info.realname_first_letter;
                                String preStr = mListBeen.get(i - 1).friend_info.realname_first_letter;
                                // Only the first item of each run is stored; an item whose letter
                                // equals the previous one is skipped.
                                if (!preStr.equals(currentStr)) {
                                    alphaIndexer.put(mListBeen.get(i).friend_info.realname_first_letter, i);
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Empty state: the reward text comes from the cached invite_max value, and
                        // 2 is used when nothing is cached.
                        ToastUtils.toastShort("暂无好友");
                        String inviteGold = SosoliudaApp.getACache().getAsString("invite_max");
                        mLlNoInfo.setVisibility(View.VISIBLE);
                        mLlHaveFriend.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(inviteGold)) {
                            mTvNoFriendGold.setText("2厘");
                        } else {
                            mTvNoFriendGold.setText(inviteGold + "厘");
                        }
                    }
                } else {
                    // A response without its body is treated like a failure; the retry handler
                    // shows progress again and repeats the same request.
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingFv.setProgressShown(true);
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshView.setRefreshing(false);
                isLoading = false;
                // Same retry view as a missing body, so the user can repeat the request after any
                // network error.
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingFv.setProgressShown(true);
                        getData();
                    }
                });
            }
        });

    }

    private void updateData() {
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a request is running, the gesture only stops the spinner.
                if (isLoading) {//防止刷新出现多次数据
                    mRefreshView.setRefreshing(false);
                } else {
                    // The list is emptied and the adapter notified before the new request, so
                    // stale rows are gone while it loads.
                    mRecyclerView.removeAllViews();
                    mListBeen.clear();
                    mAdapter.notifyDataSetChanged();
                    mLoadingFv.setProgressShown(true);
                    getData();
                }
            }
        });

        friendLetter.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(final String s) {
                // The arrow entry always scrolls to the top and shows no overlay.
                if ("↑".equals(s)) {
                    mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
                } else {
                    // alphaIndexer is null until the first successful response, and letters that
                    // no friend starts with are ignored.
                    if (alphaIndexer != null && alphaIndexer.get(s) != null) {
                        int position = alphaIndexer.get(s);
                        // The row scrolled to is one past the stored index: for B stored at 2,
                        // position 3 is placed at the top.
                        mLinearLayoutManager.scrollToPositionWithOffset(position+1, 0);

                        overlay.setText(s);
                        overlay.setVisibility(View.VISIBLE);
                        // Removing the pending hide before posting restarts the delay, so after
                        // several quick letter changes the overlay disappears only once, after the
                        // last one.
                        handler.removeCallbacks(overlayThread);
                        // 延迟1.5秒后执行，让overlay为不可见
                        handler.postDelayed(overlayThread, 1500);
                    }
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.no_info_invite:
            // Both invite ids open the same share flow.
            case R.id.ll_friend_invite:
                ShareUtil.shareFromSet(this);
                break;
        }
    }


    private void initOverlay() {
        try {
            overlay = (TextView) LayoutInflater.from(this).inflate(R.layout.overlay, null);
            overlay.setVisibility(View.INVISIBLE);
            // A square of 160 design units, scaled to the screen width by AutoUtils; it is neither
            // touchable nor focusable, so touches and keys still reach the activity beneath.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    AutoUtils.getPercentWidthSize(160),
                    AutoUtils.getPercentWidthSize(160),
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(overlay, lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Runs when an event with this tag is delivered; unlike a swipe refresh, it neither checks
     * isLoading nor shows the progress view.
     */
    @Subscriber(tag = "delete_friend_success")
    private void refreshWhenDeleteFriend(Bundle data) {
        mRecyclerView.removeAllViews();
        mListBeen.clear();
        mAdapter.notifyDataSetChanged();
        getData();
    }

    @Override
    protected void onDestroy() {
        //释放WindowManager所占资源。
        windowManager.removeView(overlay);
        // Cancelling the pending hide keeps it from running after the activity is gone.
        handler.removeCallbacks(overlayThread);

        super.onDestroy();
    }

    /**
     * 设置overlay不可见
     *
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            // Runs on the handler after the delay; the null check covers an overlay that was never
            // inflated.
            if (overlay != null) {
                overlay.setVisibility(View.GONE);
            }
        }
    }
}
