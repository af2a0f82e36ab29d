/*
 * Shows a chat screen that hosts a Rong IM conversation list as a child fragment, with a search
 * button and a "+" button that toggles a popup of feature menu entries. initData loads the
 * per-user menu list from SharedPreferences, falling back to a built-in list. It then sets the
 * friend-request badge, adds the child fragment and registers on the Rong event bus. It passes
 * pinned entries to the child's header and builds the popup last. Menu entries are keyed by their
 * sort value. Pinning and unpinning reorder menuList in place, save it as JSON and refresh both
 * the header and the popup adapter. Event-bus handlers open feature screens, unpin entries,
 * refresh the badge and send a delete request to the server when a conversation is removed.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.MenuBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.adapter.SosoMenuAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoFragment;
import com.tordero.grj.sosoliuda.ui.event.CampaignActivity;
import com.tordero.grj.sosoliuda.ui.event.CouponsEventAcitity;
import com.tordero.grj.sosoliuda.ui.event.GoodsRecycleListActivity;
import com.tordero.grj.sosoliuda.ui.event.ToyActivity;
import com.tordero.grj.sosoliuda.ui.event.VideoListActivity;
import com.tordero.grj.sosoliuda.ui.friends.CaptureActivity;
import com.tordero.grj.sosoliuda.ui.friends.FriendActivity;
import com.tordero.grj.sosoliuda.ui.friends.GroupInviteFriendActivity;
import com.tordero.grj.sosoliuda.ui.mall.GoodWebViewActivity;
import com.tordero.grj.sosoliuda.ui.map.MapUtils;
import com.tordero.grj.sosoliuda.ui.user.FriendsApplyActivity;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ConversationList_Fragment extends SosoFragment {
    @BindView(R.id.rong_fragment)
    FrameLayout mRongFragment;
    /**
     * Created in setFragment; setHeadView and setNum skip their calls to it while it is still
     * null.
     */
    private ConversationListFragment conversationListFragment;
    @BindView(R.id.con_search)
    ImageView conSearch;
    @BindView(R.id.con_add)
    ImageView conAdd;
    @BindView(R.id.total_num_tv)
    TextView total_num_tv;

    private PopupWindow mPopupWindow;
    /**
     * Lets the add button toggle the popup; the dismiss listener clears it when the popup closes
     * some other way, such as an outside touch.
     */
    private boolean isShow;
    private SosoMenuAdapter myAdapter;
    /**
     * Menu entries in display order, pinned entries first. getMenuList replaces this list in
     * initData; after that it is edited in place, and the same instance is given to the adapter.
     */
    private List<MenuBean> menuList = new ArrayList<MenuBean>();
    /**
     * Used both as the SharedPreferences file name and as the key. It is set in initData as
     * "menu_list" plus the user id, for example "menu_list42" for user 42, so each user keeps
     * their own order.
     */
    private String MENU_LIST;//功能列表
    /**
     * Number of pinned entries; toTopTab refuses to pin once it reaches 3.
     */
    private int topNum = 0;

    @Override
    protected void initViews() {
        conSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(getActivity(), SoSoSearchActivity.class);
            }
        });
        // Toggles the popup; mPopupWindow must already have been built by initPopupWindow when the
        // first click arrives.
        conAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShow) {
                    popupDismiss();
                } else {
                    mPopupWindow.showAsDropDown(conAdd);
                    isShow = true;
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_conversationlist;
    }

    @Override
    protected void initData() {
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        // Must be set before getMenuList, which reads preferences under this name.
        MENU_LIST = "menu_list" + userId;
        menuList = getMenuList();
        // The host activity's friendNum sets the first badge value. menuList is already loaded
        // here, so setHintNum can also store the count on the friend-request entry.
        if (getActivity() instanceof MainActivity) {
            setHintNum(((MainActivity) getActivity()).friendNum);
        }
        // The child fragment must exist before setHeadView further down, or the header would get
        // no pinned entries.
        setFragment();
        //获取融云会话记录
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIMClient.getInstance().getCurrentConnectionStatus();
        // History is fetched only when a connection is already up; onResume starts a connect call
        // on each resume.
        if (status.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            RongIMManager.getInstance().getRemoteHistoryMessages();
        }
        // Every callback returns false, which leaves each click and long click to the library's
        // default handling.
        RongIM.getInstance().setConversationListBehaviorListener(new RongIM.ConversationListBehaviorListener() {
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
                return false;
            }

            @Override
            public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
                return false;
            }
        });

        // The check prevents a second registration when initData runs again. Registration is what
        // delivers ConversationRemoveEvent to onEventMainThread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setHeadView(menuList);//设置置顶列表，UI
        initPopupWindow();//popwindow
    }

    //初始化菜单列表数据
    private List<MenuBean> initMenuList() {
        // Built-in menu of eleven unpinned entries. The third argument is the sort id used by
        // itemJump, toTopTab and toBottomTab. The last argument is the header image, which is 0
        // with an empty hint for scan (0) and group chat (10).
        List<MenuBean> list = new ArrayList<>();
        list.add(new MenuBean("扫一扫", R.drawable.ic_ss_zxing, 0, false, "", 0));
        list.add(new MenuBean("发起群聊", R.drawable.start_group, 10, false, "", 0));
        list.add(new MenuBean("通讯录", R.drawable.txl, 1, false, "按字母顺序排序，方便您快捷找到联系人", R.drawable.conhead_tongxunlu));
        list.add(new MenuBean("好友申请", R.drawable.yhzx_icon_friend, 2, false, "用户申请加我为好友的申请提示", R.drawable.conhead_haoyou_shengqin));
        list.add(new MenuBean("视频", R.drawable.ic_ss_video, 3, false, "视频播放流畅，提供用户最完美的观看体验", R.drawable.conhead_shipin));
        list.add(new MenuBean("帮你找", R.drawable.ic_ss_seek, 4, false, "帮您找全网最低价", R.drawable.conhead_bangnizhao));
        list.add(new MenuBean("地图广告、红包", R.drawable.ic_ss_map, 5, false, "运动有礼包，惊喜不断~", R.drawable.conhead_ditu_guanggao));
        list.add(new MenuBean("玩具漂移", R.drawable.ic_ss_toy, 6, false, "租赁玩具使用，种类多，成本少哦~", R.drawable.conhead_wanju_piaoyi));
        list.add(new MenuBean("二手出售", R.drawable.icon_huiguo, 7, false, "租赁玩具使用，种类多，成本少哦~", R.drawable.huigou));
        list.add(new MenuBean("抽奖", R.drawable.ic_ss_award, 8, false, "在线随机抽奖，快来试试您的运气吧~", R.drawable.conhead_choujiang));
        list.add(new MenuBean("钱脚忙", R.drawable.ic_ss_qjm, 9, false, "不同的钱脚忙，可兑换不同的商品", R.drawable.conhead_qianjiaomang));
        return list;
    }


    //读取缓存的菜单栏值，不足时使用默认列表
    private List<MenuBean> getMenuList() {
        List<MenuBean> list;
        Gson gson = new Gson();
        SharedPreferences sp = getActivity().getSharedPreferences(MENU_LIST, Context.MODE_PRIVATE);
        String listJson = sp.getString(MENU_LIST, "");
        // A stored list is kept only if it has more than 10 entries. A list of 10 or fewer entries
        // is replaced by the eleven defaults, and any pins saved with it are lost.
        if (!"".equals(listJson)) {
            list = gson.fromJson(listJson, new TypeToken<List<MenuBean>>() {
            }.getType());
            if (!(list.size() > 10)) {
                list = initMenuList();
            }
        } else {
            list = initMenuList();
        }
        // Recounts pins from the chosen list so topNum matches what was restored.
        initTopNum(list);
        return list;
    }

    //初始化置顶数
    private void initTopNum(List<MenuBean> list) {
        int num = 0;
        for (MenuBean bean : list) {
            if (bean.isTop()) {
                num++;
            }
        }
        topNum = num;
    }

    //设置总条数提示
    private void setHintNum(int num) {
        // Values 1 to 99 are shown as the number, anything above 99 as "...", and 0 or less hides
        // the badge. For example, 150 shows "...".
        if (num > 0) {
            total_num_tv.setVisibility(View.VISIBLE);
            if (num > 99) {
                total_num_tv.setText("...");
            } else {
                total_num_tv.setText(num + "");
            }
        } else {
            total_num_tv.setVisibility(View.GONE);
        }
        // Also stores the count on the friend-request entry (sort 2) and redraws the popup if it
        // has been built.
        for (MenuBean bean : menuList) {
            if (bean.getSort() == 2) {
                bean.setHintNum(num);
                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    //保存菜单栏值
    private void saveMenuList(List<MenuBean> list) {
        // Saves the whole list as JSON under MENU_LIST in the MENU_LIST file, where getMenuList
        // reads it back. commit writes it out before returning.
        Gson gson = new Gson();
        SharedPreferences sp = getActivity().getSharedPreferences(MENU_LIST, Context.MODE_PRIVATE);
        String jsonStr = gson.toJson(list);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(MENU_LIST, jsonStr);
        editor.commit();
    }

    //初始化popwindow，功能菜单
    public void initPopupWindow() {
        View mCustomView = getActivity().getLayoutInflater().inflate(
                R.layout.popup_group_home3, null);
        RecyclerView mRecyclerView = (RecyclerView) mCustomView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(getActivity()));
        myAdapter = new SosoMenuAdapter(menuList, this);
        mRecyclerView.setAdapter(myAdapter);
        // The final true makes the popup focusable, so it receives key input while shown.
        mPopupWindow = new PopupWindow(mCustomView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable, even one that wraps no bitmap, is needed on older Android
        // versions for outside touches to dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getActivity().getResources(), (Bitmap) null));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShow = false;
            }
        });
    }

    /**
     * Closes the popup and clears the toggle flag straight away rather than waiting for the
     * dismiss listener.
     */
    private void popupDismiss() {
        mPopupWindow.dismiss();
        isShow = false;
    }

    /**
     * @param id 标记列表项，目前以sort为标记
     */
    public void toTopTab(int id) {
        // Three pins is the limit; a fourth request only shows the dialog and leaves the list
        // unchanged.
        if (topNum >= 3) {
            new UserDialog(getActivity()).hintDialog("您选择的功能置顶数量已超过3个，请先取消部分或全部现有功能置顶，再进行添加~", "确定");
        } else {
            // The matching entry is removed and reinserted at index 1, just after the head entry,
            // so the newest pin comes first among pins. For example, pinning video (3) in the
            // default order gives scan, video, group chat, contacts, and so on. The loop continues
            // past the moved entry, because the entries between shift right by one.
            for (int i = 0; i < menuList.size(); i++) {
                if (menuList.get(i).getSort() == id) {
                    MenuBean newBean = menuList.get(i);
                    newBean.setTop(true);
                    menuList.remove(i);
                    menuList.add(1, newBean);
                }
            }
            topNum++;
            // Updates the header, saves the list and redraws the popup, in the same order as
            // toBottomTab.
            setHeadView(menuList);
            saveMenuList(menuList);
            refreshList();
        }
    }

    /**
     * 取消置顶
     *
     * @param id 标记列表项，目前以sort为标记
     */
    @Subscriber(tag = "toBottomTab")
    public void toBottomTab(int id) {
        // Compares id with the last index. With eleven entries, ids 0 to 10 pass.
        if ((menuList.size() - 1) >= id) {
            //取消对应列表项的置顶标志
            for (int i = 0; i < menuList.size(); i++) {
                if (menuList.get(i).getSort() == id) {
                    MenuBean newBean = menuList.get(i);
                    newBean.setTop(false);
                }
            }

            List<MenuBean> topList = new ArrayList<MenuBean>();//置顶列表
            List<MenuBean> bottomList = new ArrayList<MenuBean>();//普通列表
            //通过置顶标志 分出
            for (MenuBean bean : menuList) {
                // The sort-0 entry always stays in the top group, so the scan entry stays at the
                // head. Pinned entries keep their current relative order.
                if (bean.isTop() || bean.getSort() == 0) {
                    topList.add(bean);
                } else {
                    bottomList.add(bean);
                }
            }
            // Non-pinned entries go back to ascending sort order. For example, after unpinning
            // video the list is scan, contacts (1), applications (2), video (3), ... group chat
            // (10).
            Collections.sort(bottomList, new Comparator<MenuBean>() {
                @Override
                public int compare(MenuBean arg0, MenuBean arg1) {
                    int sort0 = arg0.getSort();
                    int sort1 = arg1.getSort();
                    if (sort0 > sort1) {
                        return 1;
                    } else if (sort1 == sort0) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
            menuList.clear();
            menuList.addAll(topList);
            menuList.addAll(bottomList);
            // Keeps the count from going below zero.
            if (topNum > 0) {
                topNum--;
            } else {
                topNum = 0;
            }
            setHeadView(menuList);
            saveMenuList(menuList);
            refreshList();
        }
    }

    /**
     * Sends only the pinned entries to the child fragment's header, or an empty list when the
     * input is null or empty. It does nothing before setFragment has run.
     */
    private void setHeadView(List<MenuBean> list) {
        List<MenuBean> newList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (MenuBean bean : list) {
                if (bean.isTop()) {
                    newList.add(bean);
                }
            }
            if (conversationListFragment != null) {
                conversationListFragment.setView(newList);
            }
        } else {
            if (conversationListFragment != null) {
                conversationListFragment.setView(newList);
            }
        }
    }

    private void refreshList() {
        // Gives the adapter the same menuList instance again, then redraws it.
        myAdapter.setList(menuList);
        myAdapter.notifyDataSetChanged();
    }

    /**
     * 跳转对应功能界面
     */
    @Subscriber(tag = "toBottomClick")
    public void itemJump(int id) {
        // Opens the screen for the given sort id and then closes the popup. An id outside 0 to 10
        // does nothing.
        switch (id) {
            case 0://跳转扫码界面
                // Camera and storage permissions are requested, and the scan screen opens only if
                // they are granted. The popup closes straight away without waiting for the result.
                Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                JumperUtils.JumpTo(getActivity(), CaptureActivity.class);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtils.toastShort("您已禁止权限，需要重新开启");
                            }
                        });
                popupDismiss();
                break;
            case 1://跳转通讯录界面
                JumperUtils.JumpTo(getActivity(), FriendActivity.class);
                popupDismiss();
                break;
            case 2:
                JumperUtils.JumpTo(getActivity(), FriendsApplyActivity.class);
                popupDismiss();
                break;
            case 3://跳转视频界面
                VideoListActivity.actionStart(getActivity());
                popupDismiss();
                break;
            case 4:
                // Arguments for the web view screen: its title, a close-button flag and the page
                // to load.
                Bundle bundle = new Bundle();
                bundle.putString("title_string", "帮你找");
                bundle.putString("show_close", "1");
                bundle.putString("url", SosoHttp.HELP_YOU_FIND_URL);
                JumperUtils.JumpTo(getActivity(), GoodWebViewActivity.class, bundle);
                popupDismiss();
                break;
            case 5:
                MapUtils.jumpMapRed(getActivity());
                popupDismiss();
                break;
            case 6:
                JumperUtils.JumpTo(getActivity(), ToyActivity.class);
                popupDismiss();
                break;
            case 7:
                JumperUtils.JumpTo(getActivity(), GoodsRecycleListActivity.class);
                popupDismiss();
                break;
            case 8:
                CampaignActivity.actionStart(getActivity());
                popupDismiss();
                break;
            case 9:
                CouponsEventAcitity.actionStart(getActivity());
                popupDismiss();
                break;
            case 10:
                // The fast-click check stops a quick double tap from opening the group invite
                // screen twice.
                if (!ToastUtils.isFastClick()) {
                    JumperUtils.JumpTo(getActivity(), GroupInviteFriendActivity.class);
                }
                popupDismiss();
                break;
        }
    }

    public void setFragment() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Each call creates and adds a new instance into the rong_fragment container.
        conversationListFragment = new ConversationListFragment();
        //构建传往会话列表页面的融云会话类型
        Uri uri = Uri.parse("rong://" + SosoliudaApp.getInstance().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.CHATROOM.getName(), "false")//设置聊天室会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.CUSTOMER_SERVICE.getName(), "false")//设置客服非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                .build();
        conversationListFragment.setUri(uri);
        ft.add(R.id.rong_fragment, conversationListFragment, conversationListFragment.getClass().getSimpleName());
        // Allowing state loss lets the commit go through even if the activity has already saved
        // its state, instead of throwing.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for a Rong connection on every resume; success and failure are both ignored here.
        RongIMManager.getInstance().connect(new RongIMManager.RongIMManagerListener() {
            @Override
            public void onSuccess(String userid) {

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 单聊会话页面删除会话，从服务器删除记录
     */
    public void onEventMainThread(Event.ConversationRemoveEvent removeEvent) {
        LogUtils.e("onEventMainThread", "ConversationRemoveEvent");
        subscribe(StringRequest.getInstance().rongcloudchatdelete(removeEvent.getTargetId(),
                RongIMManager.getInstance().getConversationType(removeEvent.getType())), new HttpSubscriber() {
            @Override
            public void onNext(Object o) {
            }
        });
    }

    /**
     * Refreshes this badge from the host activity and tells the child fragment to refresh its own
     * counts.
     */
    public void setNum() {
        if (getActivity() instanceof MainActivity) {
            setHintNum(((MainActivity) getActivity()).friendNum);
        }
        if (conversationListFragment != null) {
            conversationListFragment.setNum();
        }
    }

    @Subscriber(tag = "setNum2")
    public void setNum2(int i) {
        // Only -1 starts a fetch of notification counts; any other value does nothing. On a reply,
        // the friend-request count updates the badge.
        if (i == -1) {
            subscribe(StringRequest.getInstance().getNotifyNum(), new HttpSubscriber<UserResponse>(getActivity()) {
                @Override
                public void onNext(UserResponse userResponse) {
                    if (userResponse.get_notify_count_with_type_response != null) {
                        setHintNum(userResponse.get_notify_count_with_type_response.friendrequest);
                    }
                }
            });
        }
    }
}
