/*
 * Searches the user's friends by typed text and lists the results page by page; tapping a result
 * either invites that friend into a group or hands the friend back to the caller, depending on the
 * mode extra. Each text change posts a delayed SO_SEARCH message to mHandler, whose handler clears
 * list and calls loadData(false), which requests page 1 through getData. getData's subscriber
 * records totalitem and pageNum, passes the friends to onDataSuccess and clears isLoading, which
 * loadData and the handler check before starting another load. The list, adapter, isLoading,
 * hasMore and loadingFv fields are inherited.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GroupHomeInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.ShareGiftBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ShareFriendsItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.MyProgressDialog;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;

/**
 *好友搜索
 */

public class ShareFriendSrchActivity extends RefreshListActivity<MyFriendListResponse.GetFriendsListResponseBean
        .FriendsesBean.FriendsBean>
        implements View.OnClickListener {

    /**
     * Read in initData to pick what a tapped result does: 1 invites into the group named by the
     * "groupid" extra, 2 returns the friend, and any other value, including the default 0, makes a
     * tap do nothing.
     */
    public static final String INTENT_KEY_SEARCH_FRIEND_FROM = "SEARCH_FRIEND_FROM";
    //从邀请好友加群搜索
    public static final int SEARCH_FRIEND_FROM_INVIT_FRIEND_JOIN_GROUP = 1;
    //从代付搜索好友
    public static final int SEARCH_FRIEND_FROM_AGENT_PAY = 2;
    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.search_bt)
    TextView searchBt;
    public int mPage;
    /**
     * Total count reported by the last non-empty response; load-more stops once the adapter holds
     * this many rows.
     */
    public int totalitem;
    private String search;
    private static final int SO_SEARCH = 10;
    /**
     * Last page that returned friends; load-more asks for pageNum + 1.
     */
    private int pageNum;
    private UserDialog userDialog;
    private MyProgressDialog mProgressDialog;
    private int pos;
    /**
     * Stays empty unless the invite mode supplies it; it is sent with both the search and the
     * invite request.
     */
    private String groupid = "";
    private MessageContent mMessage;
    /**
     * Value of the "AtyClazz" extra; 1, 7 and 12 each select which further extras initData2 reads,
     * and 0 means none.
     */
    private int type = 0;
    private List<String> listid = new ArrayList<>();
    private ArrayList<String> selectedList = new ArrayList<>();
    private ShareGiftBean mShareGiftBean;
    private int from;

    @Override
    public int getLayoutId() {
        return R.layout.activity_searchlist;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean> initItem
            (Integer viewType) {
        // Every row shares this listener; the clicked view's tag must parse to an int index into
        // list, otherwise parseInt throws.
        return new ShareFriendsItem(0, listid, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = Integer.parseInt(v.getTag().toString());
                switch (from) {
                    case SEARCH_FRIEND_FROM_INVIT_FRIEND_JOIN_GROUP://邀请好友加群搜索好友
                        String targetuserid = list.get(pos).userid;
                        InvitFriendToGroup(targetuserid);
                        break;
                    case SEARCH_FRIEND_FROM_AGENT_PAY://代付搜索好友
                        // The friend goes back as a Parcelable under "friend_bean" with RESULT_OK
                        // for the caller's onActivityResult, and this screen closes.
                        Intent data = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("friend_bean", list.get(pos));
                        data.putExtras(bundle);
                        setResult(RESULT_OK, data);
                        ShareFriendSrchActivity.this.finish();
                        break;
                }
            }
        });
    }


    /**
     * Only a response whose bool_result is true counts as success: it toasts, posts two tagged
     * events and closes the screen; a null response or a false result toasts a failure and leaves
     * the search open for another try.
     */
    protected void InvitFriendToGroup(String targetuserid) {
        subscribe(StringRequest.getInstance().addFriendToGroup(groupid, targetuserid, "1"), new
                HttpSubscriber<GroupHomeInfoResponse>() {
                    @Override
                    public void onNext(GroupHomeInfoResponse response) {

                        if (response != null && response.bool_result_response != null) {
                            if (response.bool_result_response.bool_result) {

                                ToastUtils.toastShort("邀请成功");
                                // With this EventBus the second argument is a tag, so only
                                // subscribers registered for "INVITE_FRIEND_SUCCESS" and
                                // "UPDATE_GROUP" receive these posts.
                                EventBus.getDefault().post("invitefriend", "INVITE_FRIEND_SUCCESS");
                                EventBus.getDefault().post("srch_join_group", "UPDATE_GROUP");
                                ShareFriendSrchActivity.this.finish();
                            } else {
                                ToastUtils.toastShort("邀请失败，请稍后重试");
                            }
                        } else {
                            ToastUtils.toastShort("邀请失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Sets up listeners, the empty-state text and the mode; mRefreshView is disabled and nothing
     * is requested until the user types or presses search.
     */
    @Override
    protected void initData() {
        searchBack.setOnClickListener(this);
        searchBt.setOnClickListener(this);
        searchDelete.setOnClickListener(this);
        loadingFv.setContainerShown(true, 0);
        loadingFv.setNoInfo("无结果");
        mRefreshView.setEnabled(false);

        from = getIntent().getIntExtra(INTENT_KEY_SEARCH_FRIEND_FROM, 0);
        switch (from){
            case SEARCH_FRIEND_FROM_INVIT_FRIEND_JOIN_GROUP:
                groupid = getIntent().getStringExtra("groupid");
                break;
            case SEARCH_FRIEND_FROM_AGENT_PAY:
                break;
            default:
                break;
        }

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    searchDelete.setVisibility(View.INVISIBLE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
                search = s.toString();
                // Debounce: every change cancels the pending search and reposts it 500 ms later,
                // so typing "abc" quickly sends one request, 500 ms after the c. Clearing the
                // field cancels it and shows the no-result state instead.
                if (s.length() == 0) {
                    mHandler.removeMessages(SO_SEARCH);
                    loadingFv.setNoShown(true);
                } else {
                    mHandler.removeMessages(SO_SEARCH);
                    mHandler.sendEmptyMessageDelayed(SO_SEARCH, 500);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter only hides the soft keyboard; returning false lets the field handle the
                // key as usual, and searching is left to the debounce.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
                }
                return false;
            }
        });
        initData2();
    }

    private void initData2() {
        Bundle bundle = getIntent().getExtras();
        // Opening with only SEARCH_FRIEND_FROM still makes the bundle non-empty; getInt then
        // returns 0 for the missing "AtyClazz" key, so no further extras are read.
        if (bundle != null && bundle.size() > 0) {
            type = bundle.getInt("AtyClazz");
            if (type == 1) {
                mMessage = bundle.getParcelable("msg");
            } else if (type == 7) {
                listid = bundle.getStringArrayList("listid");
                if (listid == null) {
                    listid = new ArrayList<>();
                }
                selectedList = bundle.getStringArrayList("selectedList");
            } else if (type == 12) {
                mShareGiftBean = (ShareGiftBean) bundle.getSerializable("giftBean");
            }
        } else {
            type = 0;
        }
        pos = -1;
        userDialog = new UserDialog(this);
    }

    @Override
    public void loadData(boolean getMore) {
        if (isLoading) {
            return;
        }
        super.loadData(getMore);
        if (getMore) {
            // Paging stops when the adapter already holds totalitem rows: with totalitem 45 and 45
            // rows shown this only toasts and clears hasMore; with 40 rows after page 2 it asks
            // for page 3.
            if (adapter != null && adapter.getItemCount() >= totalitem) {
                ToastUtils.toastShort("无更多数据");
                hasMore = false;
                // No request will be sent to clear isLoading, so it is cleared here.
                isLoading = false;
                return;
            }
            getData(pageNum + 1);
        } else {
            loadingFv.setProgressShown(true);
            getData(1);
        }

    }

    /**
     * Built with the no-argument constructor, so messages run on the thread that created the
     * activity. While a load runs, SO_SEARCH is reposted 500 ms later instead of dropped, so the
     * latest query still runs afterwards.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SO_SEARCH:
                    if (isLoading) {
                        mHandler.sendEmptyMessageDelayed(SO_SEARCH, 500);
                        break;
                    }
                    if (list != null && list.size() > 0) {
                        list.clear();
                    }
                    loadData(false);
                    break;
            }
        }
    };

    /**
     * Requests one page of friends matching search, sending groupid along. isLoading is cleared
     * first on both success and error so the next load is not blocked.
     */
    private void getData(int num) {
        subscribe(StringRequest.getInstance().searchMyFriends(String.valueOf(num), groupid, search), new HttpSubscriber<MyFriendListResponse>() {
            @Override
            public void onNext(MyFriendListResponse response) {
                isLoading = false;
                if (response.get_friends_list_response == null || response.get_friends_list_response.friendses ==
                        null || response.get_friends_list_response.friendses.friends == null || response
                        .get_friends_list_response.friendses.friends.size() <= 0) {
                    // An empty page shows the no-friends state only when nothing is listed yet;
                    // after a load-more it returns quietly and keeps the rows already shown.
                    if (adapter == null || adapter.getItemCount() <= 0) {
                        loadingFv.setNoInfo("欢迎使用嗖嗖溜达客户端\n您目前还暂无好友，请开启嗖嗖溜达应用添加好友！");
                        loadingFv.setNoIcon(R.drawable.icon_payment_detail_null);
                        setLoading(4);
                    }
                    return;
                }

                // totalitem and pageNum advance only on a non-empty page, so the next load-more
                // requests the same page number again after an empty one.
                totalitem = response.get_friends_list_response.totalitem;
                pageNum = num;
                setLoading(0);
                List<MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean> friends =
                        response.get_friends_list_response.friendses.friends;
                onDataSuccess(friends);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                // Retry re-requests the page number that failed, calling getData directly rather
                // than through loadData.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingFv.setProgressShown(true);
                        getData(num);
                    }
                });
            }
        });
    }

    /**
     * On each touch-down EditTextUtil decides from the focused view and the touch whether to hide
     * the keyboard; the event is always passed on, so taps still reach their views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        loadData(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_delete:
                searchEt.setText("");
                break;
            case R.id.search_back:
                finish();
                break;
            case R.id.search_bt:
                // The button searches at once without waiting for the debounce, but loadData still
                // ignores it while a load is running.
                if (TextUtils.isEmpty(searchEt.getText().toString())) {
                    ToastUtils.toastSingle("请输入搜索内容");
                } else {
                    search = searchEt.getText().toString();
                    loadData(false);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending search so the handler starts no load after the activity is gone.
        mHandler.removeMessages(SO_SEARCH);
        super.onDestroy();
    }
}
