/*
 * Search screen that queries friends, groups and chats for a typed key and shows one section for
 * each kind that has results. Typing is debounced through mHandler: each change stores the key in
 * searchkey and reposts a SO_SEARCH message 500 ms ahead. When that message fires, loadData
 * requests the combined list and fills each non-empty section through loadFriendList,
 * loadGroupList or loadChatList. Rows open a private or group chat directly, while the show-more
 * views and chat rows with several matches start SosoSrchListActivity with a bundle carrying a
 * title, a SOSRCH_TYPE_* value and the current searchkey. The view fields must be bound before
 * initUI touches them, and any pending search is cancelled in onDestroy.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.SoSrchListResponse;
import com.tordero.grj.sosoliuda.model.bean.SosrchItemBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SosrchListAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SoSoSearchActivity extends SosoBaseActivity implements View.OnClickListener {

    /*搜索*/
    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.search_bt)
    TextView searchBt;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingLayout;

    @BindView(R.id.sosrch_friends_list_layout)
    LinearLayout mSosrchFriendsListLayout;
    @BindView(R.id.sosrch_group_list_layout)
    LinearLayout mSosrchGroupListLayout;
    @BindView(R.id.sosrch_chat_list_layout)
    LinearLayout mSosrchChatListLayout;

    @BindView(R.id.sosrch_friends_listview)
    RecyclerView mSosrchFriendsListView;
    @BindView(R.id.sosrch_group_listview)
    RecyclerView mSosrchGroupListView;
    @BindView(R.id.sosrch_chat_listView)
    RecyclerView mSosrchChatListView;

    @BindView(R.id.sosrch_friends_show_more)
    LinearLayout mSosrchFriendsShowMore;
    @BindView(R.id.sosrch_group_show_more)
    LinearLayout mSosrchGroupShowMore;
    @BindView(R.id.sosrch_chat_show_more)
    LinearLayout mSosrchChatShowMore;

    /**
     * The first three values tag the rows built by the load*List methods; all four are sent as
     * SOSRCH_LIST_TYPE in the bundle, and 4 is sent only by jumpToChatLogList.
     */
    public final static int SOSRCH_TYPE_FRIEND = 1;
    public final static int SOSRCH_TYPE_GROUP = 2;
    public final static int SOSRCH_TYPE_CHAT = 3;
    public final static int SOSRCH_TYPE_CHAT_LOG = 4;

    public int totalitem;

    private String myUserId;
    /**
     * Latest text of the search box; it is read by loadData and by every jump method, so a retry
     * or a show-more uses whatever the user typed last.
     */
    private String searchkey;
    private String touserid;
    private String channeltype;
    /**
     * what-code of the debounced search message; it is removed before each repost so at most one
     * is pending.
     */
    private static final int SO_SEARCH = 10;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_sosrch_list);
        // Starts in the no-content state with all three sections hidden until a search returns.
        loadingLayout.setNoShown(true);
        hideListLayout();
    }

    private void hideListLayout(){
        mSosrchFriendsListLayout.setVisibility(View.GONE);
        mSosrchChatListLayout.setVisibility(View.GONE);
        mSosrchGroupListLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        searchBack.setOnClickListener(this);
        searchBt.setOnClickListener(this);
        searchDelete.setOnClickListener(this);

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

                // Stored before the message is posted so the delayed loadData reads the newest
                // text.
                searchkey = s.toString();

                // Clearing the box cancels any pending search and returns to the no-content state;
                // the section layouts keep their last visibility.
                if (s.length() == 0) {
                    mHandler.removeMessages(SO_SEARCH);
                    loadingLayout.setNoShown(true);
                } else {
                    // Debounce: typing a, b and c within 500 ms removes the first two messages, so
                    // a single search for "abc" runs 500 ms after the last key.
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
                                          // Matches both the down and the up event of Enter;
                                          // returning false leaves the key to the EditText's
                                          // normal handling.
                                          if (keyCode == KeyEvent.KEYCODE_ENTER) {
                                              InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                              imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
                                          }
                                          return false;
                                      }
                                  }
        );

        // Read from the app cache; this is the user id sent with every search request.
        myUserId = SosoliudaApp.getACache().getAsString("user_id");
        mSosrchChatShowMore.setOnClickListener(this);
        mSosrchFriendsShowMore.setOnClickListener(this);
        mSosrchGroupShowMore.setOnClickListener(this);
    }

    private void loadData() {
        loadingLayout.setProgressShown(false);
        subscribe(StringRequest.getInstance().getSoSrchList(myUserId, searchkey), new HttpSubscriber<SoSrchListResponse>() {

            @Override
            public void onNext(SoSrchListResponse o) {
                SoSrchListResponse.GetListAllBean listAll = o.get_list_all;
                if (listAll == null) {
                    loadingLayout.setNoShown(true);
                } else {
                    // Sections are driven by the three counts rather than by list sizes. For
                    // example, friendtotal 5, grouptotal 2 and chattotal 0 give 7: friends are
                    // shown with their show-more (5 > 3), groups are shown without one, and chat
                    // is hidden.
                    int total_item = listAll.chattotal + listAll.grouptotal + listAll.friendtotal;
                    if (total_item <= 0) {
                        loadingLayout.setNoShown(true);
                    }else {
                        if (listAll.friendtotal > 0) {
                            mSosrchFriendsListLayout.setVisibility(View.VISIBLE);
                            loadFriendList(listAll.friendlist, listAll.friendtotal);
                        } else {
                            mSosrchFriendsListLayout.setVisibility(View.GONE);
                        }

                        if (listAll.grouptotal > 0) {
                            mSosrchGroupListLayout.setVisibility(View.VISIBLE);
                            loadGroupList(listAll.grouplist, listAll.grouptotal);
                        } else {
                            mSosrchGroupListLayout.setVisibility(View.GONE);
                        }


                        if (listAll.chattotal > 0) {
                            mSosrchChatListLayout.setVisibility(View.VISIBLE);
                            loadChatList(listAll.chatlist, listAll.chattotal);
                        } else {
                            mSosrchChatListLayout.setVisibility(View.GONE);
                        }
                        // Switches the loading view over to the result content once the section
                        // visibilities are set.
                        loadingLayout.delayShowContainer(true);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Retry re-runs loadData with the searchkey that is current at the time of the
                // click.
                loadingLayout.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }

    /**
     * Rebuilt on every search: a new item list, layout manager and adapter replace the previous
     * ones, so no rows from an older search remain.
     */
    private void loadChatList(SoSrchListResponse.GetListAllBean.ChatlistBean chatlist, int total) {

        List<SosrchItemBean> itemList = new ArrayList<>();
        for(SoSrchListResponse.GetListAllBean.ChatlistBean.ChatBean chatBean :chatlist.chat ){
            SosrchItemBean itemBean = new SosrchItemBean();
            itemBean.type = SOSRCH_TYPE_CHAT;
            itemBean.title = chatBean.name;
            itemBean.content = chatBean.content;
            itemBean.avatar = chatBean.avatar;
            itemBean.total = chatBean.contenttotal;
            // Chat ids become strings here because the chat-opening calls take a string target id.
            itemBean.targetId = String.valueOf(chatBean.id);
            itemBean.channeltype = chatBean.channeltype;
            itemList.add(itemBean);
        }

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mSosrchChatListView.setLayoutManager(mLinearLayoutManager);

        SosrchListAdapter adapter = new SosrchListAdapter(this, itemList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's position is read from its tag and looked up in the itemList captured
                // by this listener, so the tag must equal the item's index in that list.
                int index = (int)v.getTag();
                SosrchItemBean bean = itemList.get(index);

                // A total of 1 opens the conversation, as a private chat for "PERSON" and as a
                // group chat for any other channeltype. A total above 1 goes to the chat log list,
                // and 0 or less does nothing.
                if(bean.total ==1 ){
                    if("PERSON".equals(bean.channeltype)){
                        RongIMManager.getInstance().startPrivateChat(SoSoSearchActivity.this, bean.targetId, bean.title, bean.avatar);
                    }else {
                        RongIMManager.getInstance().startGroupChat(SoSoSearchActivity.this, bean.targetId, bean.title, bean.avatar);
                    }

                }else if(bean.total >1){
                    jumpToChatLogList(bean);
                }
            }
        });
        mSosrchChatListView.setAdapter(adapter);

        // The show-more view appears only when the server count is above three, whatever the size
        // of the list itself.
        if(total >3){
            mSosrchChatShowMore.setVisibility(View.VISIBLE);
        }else {
            mSosrchChatShowMore.setVisibility(View.GONE);
        }
    }

    private void loadGroupList(SoSrchListResponse.GetListAllBean.GrouplistBean grouplist, int total) {

        List<SosrchItemBean> itemList = new ArrayList<>();
        for(SoSrchListResponse.GetListAllBean.GrouplistBean.GroupBean groupBean : grouplist.group ){
            SosrchItemBean itemBean = new SosrchItemBean();
            itemBean.type = SOSRCH_TYPE_GROUP;
            itemBean.title = groupBean.name;
            // A null realname gives empty content; otherwise the name is prefixed with the label
            // text.
            itemBean.content = groupBean.realname == null ? "" :"包含："+groupBean.realname;
            itemBean.avatar = groupBean.avatar;
            // Group rows take their target from rongyun_id and always carry the fixed channeltype
            // "GROUP".
            itemBean.targetId = String.valueOf(groupBean.rongyun_id);
            itemBean.channeltype = "GROUP";
            itemList.add(itemBean);
        }

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mSosrchGroupListView.setLayoutManager(mLinearLayoutManager);

        SosrchListAdapter adapter = new SosrchListAdapter(this, itemList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int)v.getTag();
                SosrchItemBean bean = itemList.get(index);
                // Every group row opens a group chat directly; unlike chat rows, there is no
                // chat-log branch.
                RongIMManager.getInstance().startGroupChat(SoSoSearchActivity.this, bean.targetId, bean.title, bean.avatar);
            }
        });
        mSosrchGroupListView.setAdapter(adapter);
        if(total >3){
            mSosrchGroupShowMore.setVisibility(View.VISIBLE);
        }else {
            mSosrchGroupShowMore.setVisibility(View.GONE);
        }
    }

    private void loadFriendList(SoSrchListResponse.GetListAllBean.FriendlistBean friendlist, int total) {

        List<SosrchItemBean> itemList = new ArrayList<>();
        for(SoSrchListResponse.GetListAllBean.FriendlistBean.FriendBean friendBean : friendlist.friend ){
            SosrchItemBean itemBean = new SosrchItemBean();
            itemBean.type = SOSRCH_TYPE_FRIEND;
            // Friend rows set no content or total; the title is the friend's realname.
            itemBean.title = friendBean.realname;
            itemBean.avatar = friendBean.avatar;
            itemBean.targetId = String.valueOf(friendBean.user_id);
            itemBean.channeltype = "PERSON";
            itemList.add(itemBean);
        }

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mSosrchFriendsListView.setLayoutManager(mLinearLayoutManager);

        SosrchListAdapter adapter = new SosrchListAdapter(this, itemList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int)v.getTag();
                SosrchItemBean bean = itemList.get(index);
                // Friend rows always open a private chat, with user_id as the target.
                RongIMManager.getInstance().startPrivateChat(SoSoSearchActivity.this, bean.targetId, bean.title, bean.avatar);
            }
        });
        mSosrchFriendsListView.setAdapter(adapter);

        if(total >3){
            mSosrchFriendsShowMore.setVisibility(View.VISIBLE);
        }else {
            mSosrchFriendsShowMore.setVisibility(View.GONE);
        }
    }

    //隐藏键盘显示空白处
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press starts the check; the event always continues to super, so taps on other
        // views still work.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {

                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_delete:
                // Emptying the text fires onTextChanged, which hides this button, cancels any
                // pending search and shows the no-content state.
                searchEt.setText("");
                break;
            case R.id.search_back:
                finish();
                break;
            case R.id.search_bt:
                // The button searches at once without waiting for the debounce; empty input only
                // shows a prompt.
                if (TextUtils.isEmpty(searchEt.getText().toString())) {
                    ToastUtils.toastSingle("请输入搜索内容");
                } else {
                    searchkey = searchEt.getText().toString();
                    loadData();
                }
                break;
            case R.id.sosrch_friends_show_more:
                jumpToMoreFriendList();
                break;
            case R.id.sosrch_group_show_more:
                jumpToMoreGroupList();
                break;
            case R.id.sosrch_chat_show_more:
                jumpToMoreChatList();
                break;
        }
    }

    /**
     * The three show-more jumps differ only in the title string and the SOSRCH_TYPE_* value, and
     * each passes the current searchkey.
     */
    private void jumpToMoreChatList() {
        Bundle bundle = new Bundle();
        bundle.putString("sosrch_activity_title", getString(R.string.sosrch_chat_list_title));
        bundle.putInt("SOSRCH_LIST_TYPE", SOSRCH_TYPE_CHAT);
        bundle.putString("sosrch_search_key", searchkey);

        JumperUtils.JumpTo(this, SosoSrchListActivity.class, bundle);
    }

    private void jumpToMoreGroupList() {
        Bundle bundle = new Bundle();
        bundle.putString("sosrch_activity_title", getString(R.string.sosrch_group_list_title));
        bundle.putInt("SOSRCH_LIST_TYPE", SOSRCH_TYPE_GROUP);
        bundle.putString("sosrch_search_key", searchkey);

        JumperUtils.JumpTo(this, SosoSrchListActivity.class, bundle);
    }

    private void jumpToMoreFriendList() {
        Bundle bundle = new Bundle();
        bundle.putString("sosrch_activity_title", getString(R.string.sosrch_friend_list_title));
        bundle.putInt("SOSRCH_LIST_TYPE", SOSRCH_TYPE_FRIEND);
        bundle.putString("sosrch_search_key", searchkey);

        JumperUtils.JumpTo(this, SosoSrchListActivity.class, bundle);
    }

    private void jumpToChatLogList(SosrchItemBean bean) {
        Bundle bundle = new Bundle();
        // The title is formatted with the conversation's name, and the row's targetId and
        // channeltype are sent along as touserid and channeltype.
        bundle.putString("sosrch_activity_title", getString(R.string.sosrch_chat_log_list_title,bean.title));
        bundle.putInt("SOSRCH_LIST_TYPE", SOSRCH_TYPE_CHAT_LOG);
        bundle.putString("touserid", bean.targetId);
        bundle.putString("channeltype", bean.channeltype);
        bundle.putString("sosrch_search_key", searchkey);

        JumperUtils.JumpTo(this, SosoSrchListActivity.class, bundle);
    }


    @Override
    protected void onDestroy() {
        // Removes a queued search so loadData cannot run against a destroyed activity.
        mHandler.removeMessages(SO_SEARCH);
        super.onDestroy();
    }

    /**
     * Created with the no-argument Handler, so it uses the looper of the thread that builds the
     * activity, and SO_SEARCH runs loadData there; other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SO_SEARCH:
                    loadData();
                    break;
                default:
                    break;
            }
        }
    };
}
