/*
 * Shows a paged list of search results for friends, groups, chats or chat log entries, chosen by
 * an int Intent extra, and opens a chat when a row is tapped. initData reads the extras and starts
 * loading page 1. loadData chooses between the first page and the next page, setUrl routes by list
 * type, and one of four loaders requests 20 results and maps each response into SosrchItemBean
 * rows for the list base. mPage and totalitem are written only when a page has rows, and they
 * drive the next-page check. A chat with several matches opens this same screen again as a chat
 * log list for that conversation.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.SoSrchChatListResponse;
import com.tordero.grj.sosoliuda.model.bean.SoSrchChatLogListResponse;
import com.tordero.grj.sosoliuda.model.bean.SoSrchFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.SoSrchGroupListResponse;
import com.tordero.grj.sosoliuda.model.bean.SosrchItemBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ItemSoSrch;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

public class SosoSrchListActivity extends RefreshListActivity<SosrchItemBean> implements View.OnClickListener {
    public static final String SOSRCH_LIST_TYPE = "SOSRCH_LIST_TYPE";
    /**
     * 搜索的关键字
     */
    private String searchkey;
    /**
     * 列表的类型
     * 1、好友列表
     * 2、群列表
     * 3、聊天列表
     * 4、聊天记录列表
     */
    private int srchListType;
    /**
     * 界面标题
     */
    private String activityTitle;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    /**
     * Last page number that came back with rows, 0 until the first such page, so the next-page
     * request asks for mPage + 1.
     */
    public int mPage;
    /**
     * Read from the app cache under "user_id" and sent with the friend, group and chat searches.
     */
    private String myUserId;
    /**
     * Only the chat log list (type 4) uses this and channeltype; jumpChat puts both into the
     * extras when it opens this screen again.
     */
    private String touserid;
    private String channeltype;
    /**
     * Server-reported total for the current search; load-more stops once the adapter holds at
     * least this many rows.
     */
    public int totalitem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sosrch_list2;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<SosrchItemBean> initItem(Integer itemType) {
        // The row's tag must be its position in list. The bean's type, set by the loader that
        // built it, selects the action, and types 3 and 4 both go through jumpChat, which looks at
        // the match count.
        return new ItemSoSrch(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                SosrchItemBean sosrchItemBean = list.get(tag);
                switch (sosrchItemBean.type) {
                    case 1:
                        jumpPrivateChat(sosrchItemBean);
                        break;
                    case 2:
                        jumpGroupChat(sosrchItemBean);
                        break;
                    case 3:
                        jumpChat(sosrchItemBean);
                        break;
                    case 4:
                        jumpChat(sosrchItemBean);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The title is read before initActionBar because that method shows activityTitle.
        activityTitle = getIntent().getStringExtra("sosrch_activity_title");
        initActionBar();
        touserid = getIntent().getStringExtra("touserid");
        channeltype = getIntent().getStringExtra("channeltype");
        myUserId = SosoliudaApp.getACache().getAsString("user_id");
        // A missing extra gives 0, which setUrl treats as no list type, so nothing is loaded.
        srchListType = getIntent().getIntExtra(SOSRCH_LIST_TYPE, 0);
        searchkey = getIntent().getStringExtra("sosrch_search_key");
        loadingFv.setProgressShown(true);
        // Pull-to-refresh is turned off for this screen; the list starts on the progress view and
        // loads page 1.
        mRefreshView.setEnabled(false);
        loadData(false);
    }

    private void initActionBar() {
        actionBar.addLeftTextView(R.string.sosrch_chat_list_title, R.drawable.back);
        actionBar.setLeftViewText(activityTitle);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData(boolean aBoolean) {
        // Nothing happens while isLoading is set; the error handlers clear it so that a later call
        // can run.
        if (!isLoading) {
            super.loadData(aBoolean);
            if (aBoolean) {
                // Example: with totalitem 45 and 40 rows shown, the request goes to page mPage +
                // 1; at 45 rows it stops with a "no more data" toast and sets hasMore to false.
                // Until a page with rows arrives totalitem is 0, so any load-more call takes this
                // branch.
                if (adapter != null && adapter.getItemCount() >= totalitem) {
                    ToastUtils.toastShort("无更多数据");
                    hasMore = false;
                    isLoading = false;
                } else {
                    setUrl(mPage + 1);
                }
            } else {
                // A non-append load always asks for page 1.
                setUrl(1);
            }
        }
    }

    /**
     * 按列表类型加载对应的搜索结果
     */
    private void setUrl(int currentPage) {
        // unSubscribes runs before each request is issued, including retries from the error view.
        unSubscribes();
        // Cases 1 to 4 match the list types documented on srchListType.
        switch (srchListType) {
            case 1:
                loadFrindList(currentPage);
                break;
            case 2:
                loadGroupList(currentPage);
                break;
            case 3:
                loadChatList(currentPage);
                break;
            case 4:
                loadChatLogList(currentPage);
                break;
            default:
                break;
        }
    }

    /**
     * Searches the messages of one conversation, using touserid and channeltype from the extras
     * rather than the current user's id.
     */
    private void loadChatLogList(final int currentPage) {
        subscribe(StringRequest.getInstance().getSoSrchChatLogList(touserid
                , channeltype,
                searchkey, currentPage, 20), new HttpSubscriber<SoSrchChatLogListResponse>() {

            @Override
            public void onNext(SoSrchChatLogListResponse soSrchChatLogListResponse) {
                SoSrchChatLogListResponse.GetChatListAllBean get_chat_list_all = soSrchChatLogListResponse.get_chat_list_all;
                // A missing wrapper or an empty chat list shows the no-result view and leaves
                // mPage and totalitem unchanged, so the next page number requested stays the same.
                if (get_chat_list_all == null) {
                    loadingFv.setNoShown(true);
                } else {
                    SoSrchChatLogListResponse.GetChatListAllBean.ChatlistBean chatlist = get_chat_list_all.chatlist;
                    if (chatlist == null || chatlist.chat == null || chatlist.chat.size() <= 0) {
                        loadingFv.setNoShown(true);
                    } else {
                        // Both values are updated only here, after a page with rows, so mPage
                        // always names the last page that returned data.
                        totalitem = get_chat_list_all.chattotal;
                        mPage = currentPage;
                        List<SoSrchChatLogListResponse.GetChatListAllBean.ChatlistBean.ChatBean> chatBeanList = chatlist.chat;
                        List<SosrchItemBean> itemBeanList = new ArrayList<>();
                        for (SoSrchChatLogListResponse.GetChatListAllBean.ChatlistBean.ChatBean chatBean : chatBeanList) {
                            SosrchItemBean itemBean = new SosrchItemBean();
                            // Type 4 makes a tap open the conversation directly in jumpChat,
                            // whatever contenttotal is.
                            itemBean.type = 4;
                            itemBean.title = chatBean.name;
                            itemBean.total = chatBean.contenttotal;
                            itemBean.content = chatBean.content;
                            itemBean.avatar = chatBean.avatar;
                            itemBean.channeltype = chatBean.channeltype;
                            itemBean.targetId = String.valueOf(chatBean.id);
                            itemBeanList.add(itemBean);
                        }
                        loadDataForListView(itemBeanList);
                        loadingFv.delayShowContainer(true);

                    }
                }
            }

            // The retry button calls setUrl directly with the same page, bypassing the isLoading
            // check in loadData.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setUrl(currentPage);
                    }
                });
            }
        });
    }

    /**
     * Searches the current user's conversations. Each row carries its total of matching messages,
     * which jumpChat uses to choose between opening the chat and listing the matches.
     */
    private void loadChatList(final int currentPage) {
        subscribe(StringRequest.getInstance().getSoSrchChatList(myUserId, searchkey, currentPage, 20), new HttpSubscriber<SoSrchChatListResponse>() {
            @Override
            public void onNext(SoSrchChatListResponse soSrchChatListResponse) {
                SoSrchChatListResponse.GetChatListAllBean get_chat_list_all = soSrchChatListResponse.get_chat_list_all;
                if (get_chat_list_all == null) {
                    loadingFv.setNoShown(true);
                } else {
                    SoSrchChatListResponse.GetChatListAllBean.ChatlistBean chatlist = get_chat_list_all.chatlist;
                    if (chatlist == null || chatlist.chat == null || chatlist.chat.size() <= 0) {
                        loadingFv.setNoShown(true);
                    } else {
                        totalitem = get_chat_list_all.chattotal;
                        mPage = currentPage;
                        List<SoSrchChatListResponse.GetChatListAllBean.ChatlistBean.ChatBean> chatBeanList = chatlist.chat;
                        List<SosrchItemBean> itemBeanList = new ArrayList<>();
                        for (SoSrchChatListResponse.GetChatListAllBean.ChatlistBean.ChatBean chatBean : chatBeanList) {
                            SosrchItemBean itemBean = new SosrchItemBean();
                            // channeltype is kept from the server so that jumpChat can tell a
                            // "PERSON" chat from a group one.
                            itemBean.type = 3;
                            itemBean.title = chatBean.name;
                            itemBean.total = chatBean.contenttotal;
                            itemBean.content = chatBean.content;
                            itemBean.avatar = chatBean.avatar;
                            itemBean.channeltype = chatBean.channeltype;
                            itemBean.targetId = String.valueOf(chatBean.id);
                            itemBeanList.add(itemBean);
                        }
                        loadDataForListView(itemBeanList);
                        loadingFv.delayShowContainer(true);

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setUrl(currentPage);
                    }
                });
            }
        });
    }

    /**
     * Searches the current user's groups; tapping a resulting row always opens a group chat.
     */
    private void loadGroupList(final int currentPage) {
        subscribe(StringRequest.getInstance().getSoSrchGroupList(myUserId, searchkey, currentPage, 20), new HttpSubscriber<SoSrchGroupListResponse>() {
            @Override
            public void onNext(SoSrchGroupListResponse soSrchGroupListResponse) {
                SoSrchGroupListResponse.GetGroupListBean get_group_list = soSrchGroupListResponse.get_group_list;
                if (get_group_list == null) {
                    loadingFv.setNoShown(true);
                } else {
                    SoSrchGroupListResponse.GetGroupListBean.GrouplistBean grouplist = get_group_list.grouplist;
                    if (grouplist == null || grouplist.group == null || grouplist.group.size() <= 0) {
                        loadingFv.setNoShown(true);
                    } else {
                        totalitem = get_group_list.grouptotal;
                        mPage = currentPage;
                        List<SoSrchGroupListResponse.GetGroupListBean.GrouplistBean.GroupBean> groupBeanList = grouplist.group;
                        List<SosrchItemBean> itemBeanList = new ArrayList<>();
                        for (SoSrchGroupListResponse.GetGroupListBean.GrouplistBean.GroupBean groupBean : groupBeanList) {
                            SosrchItemBean itemBean = new SosrchItemBean();
                            itemBean.type = 2;
                            itemBean.title = groupBean.name;
                            // A null realname leaves the subtitle empty; otherwise it is prefixed
                            // with the label for "contains".
                            itemBean.content = groupBean.realname == null ? "" : "包含：" + groupBean.realname;
                            itemBean.avatar = groupBean.avatar;
                            // Rows get the fixed "GROUP" channel type and use rongyun_id, not
                            // another id, as the chat target.
                            itemBean.channeltype = "GROUP";
                            itemBean.targetId = String.valueOf(groupBean.rongyun_id);
                            itemBeanList.add(itemBean);
                        }
                        loadDataForListView(itemBeanList);
                        loadingFv.delayShowContainer(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setUrl(currentPage);
                    }
                });

            }
        });
    }

    /**
     * Searches the current user's friends; tapping a resulting row always opens a private chat.
     */
    private void loadFrindList(final int currentPage) {
        subscribe(StringRequest.getInstance().getSoSrchFriendList(myUserId, searchkey, currentPage, 20),
                new HttpSubscriber<SoSrchFriendListResponse>() {

                    @Override
                    public void onNext(SoSrchFriendListResponse soSrchFriendListResponse) {
                        SoSrchFriendListResponse.GetUserfriendsListBean userfriendsListBean = soSrchFriendListResponse.get_userfriends_list;
                        if (userfriendsListBean == null) {
                            loadingFv.setNoShown(true);
                        } else {
                            SoSrchFriendListResponse.GetUserfriendsListBean.FriendlistBean friendlist = userfriendsListBean.friendlist;
                            if (friendlist == null || friendlist.friend == null || friendlist.friend.size() <= 0) {
                                loadingFv.setNoShown(true);
                            } else {
                                totalitem = userfriendsListBean.friendtotal;
                                mPage = currentPage;
                                List<SoSrchFriendListResponse.GetUserfriendsListBean.FriendlistBean.FriendBean> friendBeanList = friendlist.friend;
                                List<SosrchItemBean> itemBeanList = new ArrayList<>();
                                for (SoSrchFriendListResponse.GetUserfriendsListBean.FriendlistBean.FriendBean friendBean : friendBeanList) {
                                    SosrchItemBean itemBean = new SosrchItemBean();
                                    // Friend rows use user_id as the chat target and get no
                                    // content or total.
                                    itemBean.type = 1;
                                    itemBean.title = friendBean.realname;
                                    itemBean.avatar = friendBean.avatar;
                                    itemBean.targetId = String.valueOf(friendBean.user_id);
                                    itemBean.channeltype = "PERSON";
                                    itemBeanList.add(itemBean);
                                }
                                loadDataForListView(itemBeanList);
                                loadingFv.delayShowContainer(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isLoading = false;
                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setUrl(currentPage);
                            }
                        });
                    }
                }
        );
    }

    private void loadDataForListView(List<SosrchItemBean> list) {
        // 20 matches the page size every loader requests.
        onDataSuccess(list, 20);
    }

    /**
     * Opens the conversation when it has exactly one matching message or the row is already a chat
     * log entry; "PERSON" selects a private chat and any other channel type a group chat. Example:
     * a chat row with total 3 instead reopens this screen as list type 4 with the row's targetId
     * and channeltype and the same search key. A chat row with total 0 does nothing.
     */
    private void jumpChat(SosrchItemBean sosrchItemBean) {
        if (sosrchItemBean.total == 1 || sosrchItemBean.type == 4) {
            if ("PERSON".equals(sosrchItemBean.channeltype)) {
                RongIMManager.getInstance().startPrivateChat(this,
                        sosrchItemBean.targetId, sosrchItemBean.title
                        , sosrchItemBean.avatar);
            } else {
                RongIMManager.getInstance().startGroupChat(this,
                        sosrchItemBean.targetId, sosrchItemBean.title
                        , sosrchItemBean.avatar);
            }
        } else if (sosrchItemBean.total > 1) {
            Bundle bundle = new Bundle();
            // The title resource is formatted with the chat's name.
            bundle.putString("sosrch_activity_title", getString(R.string.sosrch_chat_log_list_title, sosrchItemBean.title));
            bundle.putInt(SOSRCH_LIST_TYPE, 4);
            bundle.putString("touserid", sosrchItemBean.targetId);
            bundle.putString("channeltype", sosrchItemBean.channeltype);
            bundle.putString("sosrch_search_key", searchkey);
            JumperUtils.JumpTo(this, SosoSrchListActivity.class, bundle);

        }
    }

    private void jumpGroupChat(SosrchItemBean sosrchItemBean) {
        RongIMManager.getInstance().startGroupChat(this,
                sosrchItemBean.targetId, sosrchItemBean.title
                , sosrchItemBean.avatar);
    }

    private void jumpPrivateChat(SosrchItemBean sosrchItemBean) {
        RongIMManager.getInstance().startPrivateChat(this,
                sosrchItemBean.targetId, sosrchItemBean.title
                , sosrchItemBean.avatar);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down checks whether the focused view's keyboard should close; every event
        // still goes on to super.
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
    public void onClick(View view) {
        // Only the search_back view is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
        }
    }

}
