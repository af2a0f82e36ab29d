/*
 * Shows a group (circle) home page and lets the user join it, chat in it, invite members, share it
 * or open its settings, ranking, sign-in and topic screens. getData loads the page and passes the
 * server response to dealData. dealData stores groupResponse, imGroup and groupBean, then fills
 * the header, three statistic rings, up to six member avatars and the top-three ranking, and sets
 * myRole from the membership state. myRole then decides which header controls show, how the scroll
 * listener tints them and whether the latest chat topic appears. The join flow, the swipe gesture
 * and four EventBus tags all reload through refresh, which resets type to 1 before calling
 * getData.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.model.bean.FriendScoreResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupHomeInfoResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.friends.card.CircleDynamicActivity;
import com.tordero.grj.sosoliuda.ui.view.CirclePaiHang;
import com.tordero.grj.sosoliuda.ui.view.CircleScrollView;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.StepringStatisticsView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.StrollCircleInfo;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 圈子主页
 */
public class CircleDetailAFActivity extends SosoBaseActivity implements View.OnClickListener {

    /**
     * Each bound field is null until the binder runs and null again after unbind, so none may be
     * read outside that window.
     */
    @BindView(R.id.scrollview)
    CircleScrollView scrollView;
    @BindView(R.id.circle_iv_cover)
    SimpleDraweeView circleIvCover;
    @BindView(R.id.circle_fresco_head)
    SimpleDraweeView circleFrescoHead;
    @BindView(R.id.circle_tv_qun_name)
    TextView circleTvQunName;
    @BindView(R.id.circle_tv_location)
    TextView circleTvLocation;
    @BindView(R.id.circle_quan_id)
    TextView circleQuanId;
    @BindView(R.id.circle_tv_qun_number)
    TextView circleTvQunNumber;
    @BindView(R.id.circle_ll_qun_number)
    LinearLayout circleLlQunNumber;
    @BindView(R.id.circle_rl_qun_number)
    RelativeLayout circleRlQunNumber;
    @BindView(R.id.circle_ll_add)
    LinearLayout circleLlAdd;
    @BindView(R.id.step)
    StepringStatisticsView step;
    @BindView(R.id.sign)
    StepringStatisticsView sign;
    @BindView(R.id.state)
    StepringStatisticsView state;
    @BindView(R.id.circle_paihang1)
    CirclePaiHang circlePaihang1;
    @BindView(R.id.circle_paihang2)
    CirclePaiHang circlePaihang2;
    @BindView(R.id.circle_paihang3)
    CirclePaiHang circlePaihang3;
    @BindView(R.id.circle_tv_time)
    TextView circleTvTime;
    @BindView(R.id.circle_iv_back)
    ImageView circleIvBack;
    @BindView(R.id.circle_iv_chat)
    ImageView circleIvChat;
    @BindView(R.id.circle_iv_set)
    ImageView circleIvSet;
    @BindView(R.id.circle_iv_share)
    ImageView circleIvShare;
    @BindView(R.id.circle_rl_member)
    LinearLayout circleRlMember;
    @BindView(R.id.circle_iv_add)
    ImageView circleIvAdd;
    @BindView(R.id.circle_tv_wait)
    TextView circleTvWait;
    @BindView(R.id.circle_rl_top)
    RelativeLayout circleRlTop;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFrameView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.circle_rl_ph)
    RelativeLayout circleRlPh;
    @BindView(R.id.circle_ll_ph_all)
    LinearLayout circleLlPhAll;
    @BindView(R.id.circle_ll_ph_null)
    LinearLayout circleLlPhNull;
    @BindView(R.id.line_quan)
    View lineQuan;
    @BindView(R.id.circle_ll_quan)
    AutoLinearLayout mllquan;
    @BindView(R.id.ll_message_data)
    AutoLinearLayout mllMessageData;
    @BindView(R.id.circle_fresco_quan)
    SimpleDraweeView mMessageAvart;
    @BindView(R.id.tv_accessory_num)
    TextView mAccessNum;
    @BindView(R.id.tv_message_title)
    TextView mMessagetitle;
    @BindView(R.id.circle_quan_member)
    TextView mMessageMember;
    @BindView(R.id.circle_quan_count)
    TextView mMessageMemberCount;
    @BindView(R.id.tv_noMessage)
    TextView mNoMessage;
    /**
     * Fallback cover images used by dealData when the group has no background image. It picks an
     * index from 0 to 3 at random, so the array must keep at least four entries.
     */
    private String[] imageResPath = {"https://images.example/s/52855/g/91157-21938-720x317.png",
            "https://images.example/s/52855/g/130142-22190-720x317.png",
            "https://images.example/s/52855/g/122303-22210-720x317.png",
            "https://images.example/s/52855/g/121476-22242-720x317.png"};
    /**
     * Share and settings payload built in dealData from the current group. It stays null until the
     * first successful load, which is why the settings and share clicks test it.
     */
    private StrollCircleInfo strollCircleInfo1;
    /**
     * Passed as the third argument of getGroupHomeInfo. It is 1 by default and 2 when the activity
     * was opened with the back extra, and every refresh resets it to 1, so only loads before the
     * first refresh can send 2.
     */
    private int type = 1;
    /**
     * Always 1 in this class; it is sent as a string page number with each load.
     */
    private int pageNum = 1;
    /**
     * True while a home-page request is in flight; the swipe listener reads it so a second load is
     * not started.
     */
    private boolean isLoading;
    /**
     * Starts as the circle_id extra and is replaced by the server's groupid on each successful
     * load; joinGroup and the invite screen use whatever value is current.
     */
    private String groupId;
    private GroupHomeInfoResponse.GetGroupHomePageResponseBean.GroupBean groupBean;
    private List<CirclePaiHang> viewLists = null;//排行前三的view
    /**
     * Password dialog created by add(). The type-1 branch of joinGroup dismisses it, so that path
     * relies on add() having set it first.
     */
    private UserDialog mDialog;
    private GroupHomeInfoResponse.GetGroupHomePageResponseBean.ImGroup imGroup;
    /**
     * Whole home-page payload from the last successful load; chat and settings read its im_group.
     */
    private GroupHomeInfoResponse.GetGroupHomePageResponseBean groupResponse;
    /**
     * Taken from member_role only when is_group_member is 2; otherwise it keeps its previous
     * value, which starts at -1.
     */
    private int memberRole = -1;//0 圈主 1管理员 2普通用户
    private boolean isBack;//为true时点击聊天直接返回
    /**
     * Stays -1 until dealData runs, and the scroll listener does nothing while it is -1. refresh
     * does not reset it, so during a reload the previous role still drives the header and the
     * clicks.
     */
    private int myRole = -1;//2 普通成员 1 待加入的成员 0 未加入的成员
    private final String TAG = "CircleDetailAF==";
    @Override
    protected void initUI() {
        // Only inflates the layout; listeners and data are set up later, in initData.
        setContentView(R.layout.activity_circle_detail_af);
    }

    /**
     * The order matters. initListener fills viewLists and topHeight before any response can reach
     * dealData or the scroll listener. initResumeData must read groupId and type before getData
     * sends them. Every step dereferences bound views, so the fields must already be bound.
     */
    @Override
    protected void initData() {
        initListener();
        initResumeData();
        getData();
        initRefresh();
    }

    private void initListener() {
        viewLists = new ArrayList<>();
        // Index i of the ranking list lands in viewLists.get(i): ranking 0 shows in
        // circlePaihang2, ranking 1 in circlePaihang1 and ranking 2 in circlePaihang3.
        viewLists.add(circlePaihang2);
        viewLists.add(circlePaihang1);
        viewLists.add(circlePaihang3);

        // 50 dp converted to pixels; the scroll listener fades the top bar over this distance.
        topHeight = UiUtil.dip2px(this, 50);
        scrollView.setOnScrollViewChangeListener(new MyScrollViewListener());

        circleIvBack.setOnClickListener(this);
        circleFrescoHead.setOnClickListener(this);
        circleIvCover.setOnClickListener(this);
        circleRlQunNumber.setOnClickListener(this);
        circleLlAdd.setOnClickListener(this);
        circleLlPhAll.setOnClickListener(this);
        circleIvAdd.setOnClickListener(this);
        circleIvChat.setOnClickListener(this);
        circleIvSet.setOnClickListener(this);
        circleIvShare.setOnClickListener(this);
        step.setOnClickListener(this);
        sign.setOnClickListener(this);
        state.setOnClickListener(this);
        mllquan.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circle_iv_back://返回
                finish();
                break;
            case R.id.circle_fresco_head:
                // Avatar taps are only logged; no screen opens.
                Log.e(TAG, "click: ==icon");
                break;
            case R.id.circle_rl_qun_number://圈子成员界面
                if (groupBean != null) {

                    // Both fields are strings. Per the codes used in dealData, is_group_member "2"
                    // means joined and member_role "0" marks the owner. Only a joined owner goes
                    // to CircleListActivity; everyone else gets the member list for this circle.
                    if ("2".equals(groupBean.is_group_member) && "0".equals(groupBean.member_role)) {//判断该圈子是否为自己所在的圈子
                        JumperUtils.JumpTo(this, CircleListActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("circle_id", groupBean.groupid);
                        JumperUtils.JumpTo(this, MemberListActivity.class, bundle);
                    }
                }
                break;
            case R.id.circle_ll_add://邀请成员

                // Only myRole 2 may invite. Roles 0 and 1, and -1 before the first load, get a
                // toast instead.
                if (myRole != 2) {//不是群组成员不进入邀请界面
                    ToastUtils.toastShort("你还不是群组成员，无法邀请");
                } else {
                    Bundle bundle = new Bundle();
                    ArrayList<String> userIdList = new ArrayList<>();//群组成员id
                    // If any level of the nested response is null, the bundle still carries an
                    // empty id list rather than failing.
                    if (groupResponse != null && groupResponse.im_group != null && groupResponse.im_group.group_users != null && groupResponse.im_group.group_users.group_user != null) {
                        List<GroupHomeInfoResponse.GetGroupHomePageResponseBean.ImGroup.GroupUsers.GroupUser> list = groupResponse.im_group.group_users.group_user;
                        for (GroupHomeInfoResponse.GetGroupHomePageResponseBean.ImGroup.GroupUsers.GroupUser bean :
                                list) {
                            userIdList.add(bean.user_id);
                        }
                    }
                    bundle.putStringArrayList("invite_friend_group_member", userIdList);
                    bundle.putString("groupId", groupId);
                    bundle.putString("typeId", "1");
                    JumperUtils.JumpTo(this, GroupInviteMoreFriendActivity.class, bundle);
                }
                break;
            case R.id.circle_iv_add://加圈子

                add();
                break;
            case R.id.circle_ll_ph_all:
                if (groupBean != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("grouprankid", groupBean.groupid);
                    // memberrole here carries is_group_member, the joined state, not member_role.
                    bundle2.putString("memberrole", groupBean.is_group_member);
                    JumperUtils.JumpTo(this, CircleRankActivity.class, bundle2);
                }
                break;
            case R.id.step://步行

                // Opens the same ranking screen as the ranking row, but without the memberrole
                // extra.
                Bundle bundle4 = new Bundle();
                bundle4.putString("grouprankid", groupBean.groupid);
                JumperUtils.JumpTo(this, CircleRankActivity.class, bundle4);
                break;
            case R.id.sign://签到

                Bundle bundle5 = new Bundle();
                bundle5.putString("groupsignid", groupBean.groupid);
                JumperUtils.JumpTo(this, CircleSignActivity.class, bundle5);
                break;
            case R.id.circle_ll_quan:
                // The topic row and the state ring both open CircleDynamicActivity with the same
                // group extras and myRole. They differ only in PagerNum: 1 here and 0 for the
                // state ring.
                if (imGroup != null) {
                    //跳转到第二界面
                    Bundle bundle6 = new Bundle();
                    bundle6.putString("touserid", imGroup.group_id);
                    bundle6.putString("sgId", imGroup.sg_id);
                    bundle6.putString("groupName", imGroup.group_name);
                    bundle6.putString("groupAvart", imGroup.avatar);
                    bundle6.putInt("PagerNum", 1);
                    bundle6.putInt("myRole", myRole);
                    JumperUtils.JumpTo(this, CircleDynamicActivity.class, bundle6);
                }
                break;
            case R.id.state://状态
                if (imGroup != null) {
                    Bundle bundle7 = new Bundle();
                    bundle7.putString("touserid", imGroup.group_id);
                    bundle7.putString("sgId", imGroup.sg_id);
                    bundle7.putString("groupName", imGroup.group_name);
                    bundle7.putString("groupAvart", imGroup.avatar);
                    bundle7.putInt("PagerNum", 0);
                    bundle7.putInt("myRole", myRole);
                    JumperUtils.JumpTo(this, CircleDynamicActivity.class, bundle7);
                }
                break;
            case R.id.circle_iv_chat://进入聊天
                chat();
                break;
            case R.id.circle_iv_set://设置
                // Settings need the im_group from the last load; without it the group is reported
                // as missing. Inside, memberRole picks the screen: 0 opens CircleSettingActivity,
                // and -1 or any other role opens RoleGroupActivity.
                if (groupResponse != null && groupResponse.im_group != null) {
                    if (strollCircleInfo1 != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("circle_id", strollCircleInfo1);
                        if (memberRole == 0) {//是圈主，跳到设置界面
                            JumperUtils.JumpTo(this, CircleSettingActivity.class, bundle);
                        } else {//不是圈主，跳到权限设置界面
                            JumperUtils.JumpTo(this, RoleGroupActivity.class, bundle);//权限设置
                        }
                    }
                } else {
                    ToastUtils.toastSingle("群不存在");
                }
                break;
            case R.id.circle_iv_share://分享
                // After dealData, strollCircleInfo1 and groupBean.strollCircleInfo are the same
                // object, so this check also covers the value being shared.
                if (strollCircleInfo1 != null) {
                    ShareUtil.shareFromCircle(this, groupBean.strollCircleInfo);
                    overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 进入聊天
     */
    private void chat() {
        // Whether the group exists is judged by im_group alone; the avatar still comes from
        // groupBean.
        if (groupResponse.im_group == null) {
            ToastUtils.toastSingle("群不存在");
        } else {
            // A screen opened with the back extra finishes instead of starting another group chat
            // on top of itself.
            if (isBack) {
                finish();
            } else {
                RongIMManager.getInstance().startGroupChat(this, groupResponse.im_group.group_id,
                        groupResponse.im_group.group_name, groupBean.avatar);

            }
        }
    }


    private void add() {
        // Counts arrive as strings and are compared as ints. With group_user_count "50" and
        // maximum "50", the full-circle dialog shows and no request is sent.
        if (Integer.parseInt(groupBean.group_user_count) >= Integer.parseInt(groupBean.maximum)) {
            new UserDialog(this, 0).showSingleButtonDialog("本圈人数已达上限，暂时无法加入，请与群主联系", "好的");
        } else {
            // Without a password, the audit flag only picks the type that joinGroup reacts to. The
            // request itself is the same either way and sends an empty password.
            if (TextUtils.isEmpty(groupBean.password)) {//无密码
                if (groupBean.audit) {//是否审核
                    joinGroup("", 0);//需要审核
                } else {
                    joinGroup("", 2);//不需要
                }
            } else {
                //有密码
                mDialog = new UserDialog(this, 0);
                // The OK listener reads the dialog's edit_pwd field. Only an exact match after
                // trimming the input sends the request, passing the stored password.
                mDialog.showPasswordDialog("本圈子设置了入圈密码", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText etPwd = (EditText) mDialog.findViewById(R.id.edit_pwd);
                        if (groupBean.password.equals(etPwd.getText().toString().trim())) {
                            joinGroup(groupBean.password, 1);
                        } else {
                            ToastUtils.toastShort("密码输入错误，请重新输入");
                        }
                    }
                });

            }
        }
    }

    /**
     * 申请加入圈子
     *
     * @param s    入圈密码
     * @param type 0 需要审核，1 通过密码加入，2 不需要审核
     */
    private void joinGroup(String s, final int type) {
        // The type parameter shadows the field of the same name. The branches in onNext therefore
        // test the join kind, not the home-page request type.
        subscribe(StringRequest.getInstance().groupRequest(groupId, s), new HttpSubscriber<FriendScoreResponse>(this) {
            @Override
            public void onNext(FriendScoreResponse response) {
                // Success is the string "true" in bool_result. Any other value, or a request
                // error, shows the same failure toast.
                if ("true".equals(response.bool_result_response.bool_result)) {//申请是否成功
                    // Type 0 only swaps the add icon for the waiting label locally; it does not
                    // reload or post an event.
                    if (type == 0) {
                        circleIvAdd.setVisibility(View.GONE);
                        circleTvWait.setVisibility(View.VISIBLE);
                        ToastUtils.toastShort("等待群主审核");
                    } else if (type == 1) {
                        // A password join may still need owner approval, so the toast depends on
                        // audit; the page reloads either way.
                        if (groupBean.audit) {
                            ToastUtils.toastShort("等待群主审核");
                        } else {
                            ToastUtils.toastShort("已加入溜达圈");
                        }
                        // mDialog was created by add() before this request was sent, so it is set
                        // on this path.
                        mDialog.dismiss();
                        //密码验证通过，刷新界面
                        refresh();
                        // Tells other subscribers on tag JOIN_GROUP that a join happened, with
                        // "joinGroup" as the payload.
                        EventBus.getDefault().post("joinGroup", "JOIN_GROUP");
                    } else if (type == 2) {
                        ToastUtils.toastShort("已加入溜达圈");
                        refresh();
                        EventBus.getDefault().post("joinGroup", "JOIN_GROUP");
                    }
                } else {
                    ToastUtils.toastShort("申请失败，请稍后重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("申请失败，请稍后重试");
            }
        });
    }

    /**
     * 处理页面跳转数据
     */
    private void initResumeData() {
        // circle_id is the only input the first request needs; dealData later replaces it with the
        // server's id.
        groupId = getIntent().getStringExtra("circle_id");
        isBack = getIntent().getBooleanExtra("back", false);
        if (isBack) {
            type = 2;
        }
        // These controls stay hidden until dealData decides from is_group_member which of them to
        // show.
        circleRlMember.setVisibility(View.GONE);
        circleIvAdd.setVisibility(View.GONE);
        circleTvWait.setVisibility(View.GONE);
        loadingFrameView.setProgressShown(true);
    }


    /**
     * Fade distance set in initListener. It is zero until then, and the scroll listener checks for
     * zero so it never divides by it.
     */
    private int topHeight;
    /**
     * Last header background alpha, from 0 to 255.
     */
    private int alpha;

    private class MyScrollViewListener implements CircleScrollView.OnScrollViewChangeListener {
        @Override
        public void onScrollViewChanged(int disT) {
            // A role of -1 means no load has finished, so the header keeps its initial look.
            if (myRole == -1) {

            } else {
                if (topHeight == 0)
                    return;
                if (disT >= 0 && disT <= topHeight) {
                    // Linear fade with rounding. With topHeight 150 px and disT 75, alpha is 255 *
                    // 75 / 150 + 0.5 = 128.
                    alpha = (int) (255f * disT / topHeight + 0.5f);
                } else {
                    // Past the fade distance, and also for negative offsets, the bar is fully
                    // opaque.
                    alpha = 255;
                }
                circleRlTop.setBackgroundColor(Color.argb(alpha, 255, 255, 255));

                // Icons switch at half the fade distance; with 150 px that is disT 75, white below
                // it and black from there on. Only the controls shown for the current myRole are
                // restyled, while back is restyled for every role.
                if (disT < topHeight / 2) {
                    if (myRole == 0) {
                        circleIvAdd.setImageResource(R.drawable.icon_add_white);
                    } else if (myRole == 1) {
                        circleTvWait.setTextColor(Color.WHITE);
                        circleTvWait.setBackgroundResource(R.drawable.shape_14dp);
                    } else if (myRole == 2) {
                        circleIvChat.setImageResource(R.drawable.icon_chat_white);
                        circleIvSet.setImageResource(R.drawable.icon_set_white);
                        circleIvShare.setImageResource(R.drawable.icon_share_white);
                    }
                    circleIvBack.setImageResource(R.drawable.icon_back_white);
                } else {
                    if (myRole == 0) {
                        circleIvAdd.setImageResource(R.drawable.icon_add_black);
                    } else if (myRole == 1) {
                        circleTvWait.setTextColor(Color.BLACK);
                        circleTvWait.setBackground(null);
                    } else if (myRole == 2) {
                        circleIvChat.setImageResource(R.drawable.icon_chat_black);
                        circleIvSet.setImageResource(R.drawable.icon_set_black);
                        circleIvShare.setImageResource(R.drawable.icon_share_black);
                    }
                    circleIvBack.setImageResource(R.drawable.icon_back_black);
                }
            }

        }
    }

    private void getData() {
        // Set before subscribing so a swipe that arrives during the request is ignored; both
        // callbacks clear it.
        isLoading = true;
        String page = "" + pageNum;
        subscribe(StringRequest.getInstance().getGroupHomeInfo(groupId, page, type),
                new HttpSubscriber<GroupHomeInfoResponse>() {
                    @Override
                    public void onNext(GroupHomeInfoResponse groupHomeInfoResponse) {
                        isLoading = false;
                        swipeRefreshLayout.setRefreshing(false);
                        // dealData must run first because it sets myRole, which the topic check
                        // below reads.
                        dealData(groupHomeInfoResponse);
                        //加载圈子消息信息
                        if (myRole == 2) {
                            if (groupHomeInfoResponse != null && groupHomeInfoResponse.get_group_home_page_response != null
                                    && groupHomeInfoResponse.get_group_home_page_response.getChattopic_list() != null
                                    && groupHomeInfoResponse.get_group_home_page_response.getChattopic_list().getChattopic() != null) {
                                List<GroupHomeInfoResponse.GetGroupHomePageResponseBean.ChattopicListBean.ChatTopicBean> list
                                        = groupHomeInfoResponse.get_group_home_page_response.getChattopic_list().getChattopic();
                                // Only the first topic is shown. An empty list switches to the
                                // no-message label, while a null list leaves the section as it
                                // was.
                                if (list.size() > 0) {
                                    initMessageView(list.get(0));
                                } else {
                                    mllMessageData.setVisibility(View.GONE);
                                    mNoMessage.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isLoading = false;
                        swipeRefreshLayout.setRefreshing(false);
                        // Retry shows progress and reloads with the current type. On a back-opened
                        // screen that is still 2 if no refresh has happened yet.
                        loadingFrameView.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {//点击重试标签
                                loadingFrameView.setProgressShown(true);
                                getData();
                            }
                        });
                    }
                });
    }

    private void dealData(GroupHomeInfoResponse groupHomeInfoResponse) {
        // A response without a group shows the retry view and returns before any field changes, so
        // the last good data stays in place.
        if (groupHomeInfoResponse == null || groupHomeInfoResponse.get_group_home_page_response == null
                || groupHomeInfoResponse.get_group_home_page_response.group == null) {
            loadingFrameView.setErrorShown(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {//点击重试标签
                    loadingFrameView.setProgressShown(true);
                    getData();
                }
            });
            return;
        }
        loadingFrameView.setContainerShown(true, 0);
        groupResponse = groupHomeInfoResponse.get_group_home_page_response;
        imGroup = groupHomeInfoResponse.get_group_home_page_response.im_group;
        groupBean = groupHomeInfoResponse.get_group_home_page_response.group;
        // From here on, requests use the server's groupid rather than the intent extra.
        groupId = groupBean.groupid;
        if (groupBean != null) {
            FrescoUtils.loadImage(groupBean.avatar, circleFrescoHead);

            if (TextUtils.isEmpty(groupBean.backgroundimage)) {
                // Math.random() is below 1, so pos is 0 to 3 and always indexes one of the four
                // fallback images.
                int pos = (int) (Math.random() * 4);
                FrescoUtils.loadImage(imageResPath[pos], circleIvCover);
            } else {
                FrescoUtils.loadImage(groupBean.backgroundimage, circleIvCover);
            }
            circleTvQunName.setText(groupBean.name);
            // The location is written only when it is non-empty; otherwise the previous text
            // stays.
            if (!TextUtils.isEmpty(StringUtils.getLocation(groupBean.location))) {
                circleTvLocation.setText(StringUtils.getLocation(groupBean.location));
            }
            circleQuanId.setText("圈ID:" + groupBean.groupid);
            circleTvQunNumber.setText(groupBean.group_user_count + "/" + groupBean.maximum);
            if (TextUtils.isEmpty(groupBean.createtime)) {
                circleTvTime.setText("");
            } else {
                circleTvTime.setText(groupBean.createtime);
            }

            // A fresh object is built on each load and attached to groupBean, so share and
            // settings always see the current group. user_name comes from the cached phone and
            // name of the current user, not from the group.
            strollCircleInfo1 = new StrollCircleInfo();
            strollCircleInfo1.avatar = groupBean.avatar;
            strollCircleInfo1.groupid = groupBean.groupid;
            strollCircleInfo1.location = groupBean.location;
            strollCircleInfo1.user_name = StringUtils.getNickName(SosoliudaApp.getACache().getAsString("user_phone"),
                    SosoliudaApp.getACache().getAsString("user_name"));
            strollCircleInfo1.name = groupBean.name;
            strollCircleInfo1.group_id = imGroup != null ? imGroup.group_id : null;

            groupBean.strollCircleInfo = strollCircleInfo1;
        }
        GroupHomeInfoResponse.GetGroupHomePageResponseBean response
                = groupHomeInfoResponse.get_group_home_page_response;

        // The first argument is always the larger of the target and the actual count. With a
        // target of 8000 and 10000 steps, the call becomes setView(10000, 10000, "10000").
        if (Integer.valueOf(response.per_day_standard_step_count) >= Integer.valueOf(response.per_day_step_count)) {
            step.setView(Integer.valueOf(response.per_day_standard_step_count),
                    Integer.valueOf(response.per_day_step_count), response.per_day_step_count);
        } else {
            step.setView(Integer.valueOf(response.per_day_step_count),
                    Integer.valueOf(response.per_day_step_count), response.per_day_step_count);
        }

        // attendance_rate is a fraction turned into a truncated percent: "0.856" gives 85 and the
        // label "85%".
        int temp = (int) (Float.valueOf(response.attendance_rate) * 100);
        sign.setView(100, temp, "" + temp + "%");
        state.setView(100, Integer.valueOf(response.today_trend), "" + Integer.valueOf(response.today_trend) + "%");
        List<GroupHomeInfoResponse.GetGroupHomePageResponseBean.ImGroup.GroupUsers.GroupUser> users
                = imGroup != null && imGroup.group_users != null ? imGroup.group_users.group_user : null;
        if (users != null && users.size() > 0) {

            // Old avatars are removed first so a reload does not append duplicates; at most six
            // are then added.
            circleLlQunNumber.removeAllViews();
            int size = 0;
            if (users.size() > 6) {
                size = 6;
            } else {
                size = users.size();
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (UiUtil.dip2px(this, 37), UiUtil.dip2px(this, 37));
            for (int i = 0; i < size; i++) {
                GroupHomeInfoResponse.GetGroupHomePageResponseBean.ImGroup.GroupUsers.GroupUser groupUser = users.get(i);

                SimpleDraweeView view = new SimpleDraweeView(this);
                // All avatars share one LayoutParams of 37 by 37 dp with a 14 dp right margin, so
                // setting the margin inside the loop writes the same value each time.
                params.rightMargin = UiUtil.dip2px(this, 14);
                view.setLayoutParams(params);
                // The placeholder drawable stays when the member has no avatar URL.
                view.setImageResource(R.drawable.wd_n);
                if (!TextUtils.isEmpty(groupUser.avatar)) {
                    FrescoUtils.loadRoundImage(this, groupUser.avatar, view, UiUtil.dip2px(this, 4));
                }
                circleLlQunNumber.addView(view);
            }
        }

        if (response.group_ranklist.rankings != null &&
                response.group_ranklist.rankings.ranking != null && response.group_ranklist.rankings.ranking.size() > 0) {
            List<GroupHomeInfoResponse.GetGroupHomePageResponseBean.GroupRanklistBean.RankingsBean.RankingBean> rankingList =
                    response.group_ranklist.rankings.ranking;
            Log.e(TAG, "dealData: rankingList==" + rankingList.size());
            circleRlPh.setVisibility(View.VISIBLE);
            circleLlPhAll.setVisibility(View.VISIBLE);
            circleLlPhNull.setVisibility(View.GONE);
            int size = rankingList.size();

            for (int i = 0; i < viewLists.size(); i++) {
                // Views past the end of the list get setDefault with their index. With two
                // rankings, views 0 and 1 get data and view 2 gets setDefault(2).
                if (i >= size) {
                    CirclePaiHang view_paiHang = viewLists.get(i);
                    view_paiHang.setDefault(i);
                } else {
                    GroupHomeInfoResponse.GetGroupHomePageResponseBean.GroupRanklistBean.RankingsBean.RankingBean bean = rankingList.get(i);

                    CirclePaiHang view_paiHang = viewLists.get(i);
                    view_paiHang.setData(bean);
                }
            }
        } else {
            circleRlPh.setVisibility(View.GONE);
            circleLlPhAll.setVisibility(View.GONE);
            circleLlPhNull.setVisibility(View.VISIBLE);
        }
        // myRole is the raw is_group_member value. A code other than 0, 1 or 2 hits no case and
        // leaves the add icon, waiting label and member row hidden, as refresh or initResumeData
        // set them.
        myRole = Integer.valueOf(groupBean.is_group_member);
        switch (Integer.valueOf(groupBean.is_group_member)) {//0表示未加入，1表示待审核，2表示已加入圈子
            case 0:
                circleIvAdd.setVisibility(View.VISIBLE);
                circleRlMember.setVisibility(View.GONE);
                circleTvWait.setVisibility(View.GONE);
                mllquan.setVisibility(View.GONE);
                lineQuan.setVisibility(View.GONE);
                break;
            case 1:
                circleIvAdd.setVisibility(View.GONE);
                circleRlMember.setVisibility(View.GONE);
                circleTvWait.setVisibility(View.VISIBLE);
                mllquan.setVisibility(View.GONE);
                lineQuan.setVisibility(View.GONE);
                break;
            case 2:
                circleIvAdd.setVisibility(View.GONE);
                circleRlMember.setVisibility(View.VISIBLE);
                circleTvWait.setVisibility(View.GONE);

                mllquan.setVisibility(View.VISIBLE);
                lineQuan.setVisibility(View.VISIBLE);
                //保存自己的圈子id信息
                if (Integer.valueOf(groupBean.member_role) == 0) {
                    SosoliudaApp.getACache().put("my_circle_id", groupBean.groupid);
                }

                memberRole = Integer.valueOf(groupBean.member_role);
                break;
        }
    }

    /**
     * Each of these EventBus handlers ignores its payload and reloads the whole page through
     * refresh.
     */
    @Subscriber(tag = "KICK_OUT")
    public void updateUsers(String userIds) {
        refresh();
    }

    /**
     * 添加请求入圈子监听 申请入圈
     */
    @Subscriber(tag = "apply_circle")
    public void updateFromShenhe(int type) {
        refresh();

    }

    @Subscriber(tag = "UPDATE_GROUP")
    public void updateFromUpdateGroup(String from) {
        refresh();

    }


    @Subscriber(tag = "refreshData")
    public void updateMessage(String data) {
        refresh();
    }


    /**
     * Hides the membership controls and shows progress so that stale state is not visible while
     * loading. type goes back to 1, so later loads never repeat the back-opened first request.
     */
    private void refresh() {
        circleRlMember.setVisibility(View.GONE);
        circleIvAdd.setVisibility(View.GONE);
        circleTvWait.setVisibility(View.GONE);
        loadingFrameView.setProgressShown(true);
        type = 1;
        getData();
    }

    private void initRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe during a load is dropped; the pending request's onNext or onError still
                // clears the spinner.
                if (!isLoading)
                    refresh();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /***
     * 初始化消息模块
     */
    private void initMessageView(GroupHomeInfoResponse.GetGroupHomePageResponseBean.ChattopicListBean.ChatTopicBean chatTopicBean) {
        // Reached only for joined members, from getData, with the first topic of the list.
        mllMessageData.setVisibility(View.VISIBLE);
        mNoMessage.setVisibility(View.GONE);
        if (chatTopicBean.images != null && chatTopicBean.images.image != null && chatTopicBean.images.image.size() > 0) {
            String avart = chatTopicBean.images.image.get(0).data;
            FrescoUtils.loadImage(avart, mMessageAvart);
        } else {
            // When the topic has no image, a bundled icon is shown instead.
            FrescoUtils.loadLocalImage(R.drawable.message_icon, mMessageAvart);
        }
        // The attachment count is set only when files exist; otherwise the label keeps whatever
        // visibility and text it had.
        if (chatTopicBean.files != null && chatTopicBean.files.file != null && chatTopicBean.files.file.size() > 0) {
            int num = chatTopicBean.files.file.size();
            mAccessNum.setVisibility(View.VISIBLE);
            mAccessNum.setText(num + "");
        }
        mMessagetitle.setText(chatTopicBean.title);
        if (chatTopicBean.participator != null) {
            if (chatTopicBean.participator.getUsers() != null && chatTopicBean.participator.getUsers().getUser() != null) {
                List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean.UsersBean.UserBean> userBeanList = chatTopicBean.participator.getUsers().getUser();
                String s = "";
                // Names are joined with " | " and no trailing separator: names A, B and C give "A
                // | B | C".
                for (int i = 0; i < userBeanList.size(); i++) {
                    CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean.UsersBean.UserBean bean = userBeanList.get(i);
                    s = s + bean.getReal_name();
                    if (i != userBeanList.size() - 1) {
                        s = s + " | ";
                    }
                }
                mMessageMember.setText(s);
            }
            // The count label hides when the server gives no count. When participator itself is
            // null, both the names and the count are left unchanged.
            if (chatTopicBean.participator.getCount() != null) {
                mMessageMemberCount.setVisibility(View.VISIBLE);
                mMessageMemberCount.setText(chatTopicBean.participator.getCount() + "人参与");
            } else {
                mMessageMemberCount.setVisibility(View.GONE);
            }
        }

    }
}
