/*
 * Shows one of five tab fragments inside fragmentLayout and keeps the bottom tabs' selection and
 * badge counts in step. Every way of switching tabs goes through setChioceItem: the starting
 * intent, a new intent, a tab click and the "goback_home" event. setChioceItem creates a tab's
 * fragment on first use, shows it and marks the matching tab selected. setTebNum fetches the
 * notification counts, sets the chat and circle badges, stores friendNum and hands the counts to
 * those tabs' fragments when they exist. The "apply_friend" and "mian_changed" events rerun it.
 */
package com.tordero.grj.sosoliuda.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.ConversationList_Fragment;
import com.tordero.grj.sosoliuda.ui.friends.FriendCircleFragmentNew1;
import com.tordero.grj.sosoliuda.ui.mall.MallFragment;
import com.tordero.grj.sosoliuda.ui.step.StepFragment2;
import com.tordero.grj.sosoliuda.ui.user.UserCenterFragment;
import com.tordero.grj.sosoliuda.ui.view.TabSpec;

import org.simple.eventbus.Subscriber;

/**
 * 首页：底部五个标签（计步、消息、朋友圈、商城、我的），标签的位置即 "main_position" 的值。
 * 每个标签的fragment在第一次选中时才加入 fragment_layout。
 */
public class MainActivity extends SosoBaseActivity implements View.OnClickListener {
    @BindView(R.id.fragment_layout)
    FrameLayout fragmentLayout;
    @BindView(R.id.tab_step)
    TabSpec tabStep;
    @BindView(R.id.tab_chat)
    TabSpec tabChat;
    @BindView(R.id.tab_circle)
    TabSpec tabCircle;
    @BindView(R.id.tab_mall)
    TabSpec tabMall;
    @BindView(R.id.tab_user)
    TabSpec tabUser;

    /**
     * 未处理的好友申请数，消息列表的菜单显示它
     */
    public int friendNum;
    /**
     * Built in initUI and read by every setChioceItem call. Selection is decided by each tab's
     * getItemPosition, not by its slot in this array.
     */
    private TabSpec[] tabs;
    /**
     * One slot per tab index 0 to 4, null until that tab is first chosen; setTebNum checks slots 1
     * and 2 before casting them.
     */
    private Fragment[] tabFragments = new Fragment[5];
    /**
     * The last chosen index, which onNewIntent falls back to when the new intent has no
     * "main_position".
     */
    private int position;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_main_tabs);
        // Array order follows the index meanings given on setChioceItem.
        tabs = new TabSpec[]{tabStep, tabChat, tabCircle, tabMall, tabUser};
        for (TabSpec tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        // Without the extra, the step tab at index 0 opens.
        setChioceItem(getIntent().getIntExtra("main_position", 0));
        setTebNum();
    }

    /**
     * Callers bring this screen forward with CLEAR_TOP/SINGLE_TOP; an intent without
     * "main_position" keeps the tab chosen meanwhile (e.g. by "goback_home").
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps later getIntent calls consistent with what was just
        // handled.
        setIntent(intent);
        setChioceItem(intent.getIntExtra("main_position", position));
    }

    @Override
    public void onClick(View v) {
        // Only the tabs are given this listener in initUI, so the cast to TabSpec holds for their
        // clicks.
        setChioceItem(((TabSpec) v).getItemPosition());
    }

    /**
     * 选中第index个标签：0 计步，1 消息，2 朋友圈，3 商城，4 我的
     */
    public void setChioceItem(int index) {
        // index must lie in 0 to 4. Anything else throws ArrayIndexOutOfBoundsException at the
        // slot lookup below, after position has already been overwritten.
        position = index;
        // The index as text is the key given to both addFragment and showFragment, e.g. the mall
        // tab uses "3".
        String key = String.valueOf(index);
        // A fragment is created and added only the first time its tab is chosen; later choices
        // just show it again.
        if (tabFragments[index] == null) {
            tabFragments[index] = newTabFragment(index);
            addFragment(key, tabFragments[index]);
        }
        showFragment(key);
        for (TabSpec tab : tabs) {
            tab.setSelected(tab.getItemPosition() == index);
        }
    }

    /**
     * Any index other than 1 to 4 falls to the step fragment.
     */
    private Fragment newTabFragment(int index) {
        switch (index) {
            case 1:
                return new ConversationList_Fragment();
            case 2:
                return new FriendCircleFragmentNew1();
            case 3:
                return new MallFragment();
            case 4:
                return new UserCenterFragment();
            default:
                return new StepFragment2();
        }
    }

    /**
     * 获取标签上的数字：好友申请数（消息标签和friendNum）、群申请数（朋友圈标签）
     */
    public void setTebNum() {
        subscribe(StringRequest.getInstance().getNotifyNum(), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                // A response without the counts block leaves friendNum and both badges as they
                // were.
                if (userResponse.get_notify_count_with_type_response != null) {
                    friendNum = userResponse.get_notify_count_with_type_response.friendrequest;
                    int groupNum = userResponse.get_notify_count_with_type_response.grouprequest;
                    // The flag is false when the count is 0 or less, e.g. friendrequest 3 passes
                    // true and 3.
                    tabChat.showBadger(friendNum > 0, friendNum);
                    tabCircle.showBadger(groupNum > 0, groupNum);
                    // Slots fill only once a tab is opened, hence the null checks. The casts match
                    // what newTabFragment creates for indexes 1 and 2.
                    if (tabFragments[1] != null) {
                        ((ConversationList_Fragment) tabFragments[1]).setNum();
                    }
                    if (tabFragments[2] != null) {
                        ((FriendCircleFragmentNew1) tabFragments[2]).setNum(groupNum);
                    }
                }
            }
        });
    }

    /**
     * 标签内容区的高度，日历页以它为高度
     */
    public int getViewHeight() {
        // Returns 0 until the layout has been measured.
        return fragmentLayout.getHeight();
    }

    /**
     * 回到首页的某个标签，随后调用方把本页带到最前
     */
    @Subscriber(tag = "goback_home")
    public void gobackHome(int index) {
        setChioceItem(index);
    }

    /**
     * 通过了好友申请
     */
    @Subscriber(tag = "apply_friend")
    public void applyFriend(int i) {
        // The int argument is ignored; any such event just refetches the counts.
        setTebNum();
    }

    /**
     * 朋友圈或排行刷新时回传
     */
    @Subscriber(tag = "mian_changed")
    public void mainChanged(int i) {
        setTebNum();
    }
}
