/*
 * Shows another user's profile: a header with avatar, name, region, sex and step totals, plus a
 * ViewPager of one step ring per day. initUI sets up listeners and reads the "user_id" and "back"
 * extras, and initData then starts the step history and profile requests. History arrives in pages
 * that are prepended, so the newest day is last and swiping back to position 1 fetches the next
 * older page. The server's invite status in state picks both the icon and what a tap on it does.
 * EventBus events refresh the profile, open a chat or start a friend deletion.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.PersonalResponse;
import com.tordero.grj.sosoliuda.model.bean.StepCountHistoryResponse;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.step.WalkActivity;
import com.tordero.grj.sosoliuda.ui.step.WalkTotalActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.StepringView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FontUtils;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OtherUserInfoActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.state_iv)
    ImageView stateIv;
    @BindView(R.id.user_head)
    SimpleDraweeView userHead;
    @BindView(R.id.sex_iv)
    ImageView sexIv;
    @BindView(R.id.edit_tv)
    TextView editTv;
    @BindView(R.id.user_name)
    TextView userNameTv;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.step_tv)
    TextView stepTv;
    @BindView(R.id.dis_tv)
    TextView disTv;
    @BindView(R.id.cal_tv)
    TextView calTv;
    @BindView(R.id.best_result_ll)
    LinearLayout bestResultLl;
    @BindView(R.id.record_ll)
    LinearLayout recordLl;
    @BindView(R.id.vp_ll)
    LinearLayout vpLl;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    private String userName;
    private String userId;
    private String userAvatar;
    /**
     * Invite status from the profile response: -1 and 2 show the add icon and send an invite on
     * tap, 0 shows waiting and 1 means already linked.
     */
    private int state;
    /**
     * Day pages ordered oldest first; created on the first non-empty history page and grown by
     * prepending.
     */
    private List<View> historyList;
    /**
     * Daily step goal from the first history page, used as each ring's full value.
     */
    private int targetNum;
    /**
     * Total history items reported on the first page; compared with historyList's size to decide
     * whether older pages remain.
     */
    private int totalNum;
    /**
     * Next history page to request, starting at 1 and advanced only after a non-empty page.
     */
    private int mPage = 1;
    /**
     * From the "back" extra; when true, choosing chat finishes this screen instead of opening a
     * new chat.
     */
    private boolean back;
    /**
     * True while a history request is pending, so swipes cannot start overlapping requests.
     */
    private boolean historyLoading;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_other_user_info);
        backTv.setOnClickListener(this);
        stateIv.setOnClickListener(this);
        bestResultLl.setOnClickListener(this);
        recordLl.setOnClickListener(this);
        userHead.setOnClickListener(this);
        editTv.setOnClickListener(this);
        // Narrows the pager to the display width minus 220 design units scaled by AutoUtils.
        mViewPager.getLayoutParams().width = UiUtil.getDisplayWidth(this) - AutoUtils.getPercentWidthSize(220);
        // Every request below uses this id; it stays null if the extra is absent.
        userId = getIntent().getStringExtra("user_id");
        back = getIntent().getBooleanExtra("back", false);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the second-oldest loaded day, so reaching it triggers an older
                // page while fewer pages are held than the total; with totalNum 25 and 10 pages
                // loaded, another request goes out.
                if (position == 1) {
                    if (totalNum > historyList.size()) {
                        loadHistory();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        // Both requests start together; the ring pages depend only on the history response, so
        // their order of completion does not matter.
        loadHistory();
        initUserInfo();
    }

    private void initUserInfo() {
        // A null id is sent as an empty string instead.
        subscribe(StringRequest.getInstance().getOtherUserInfo(userId == null ? "" : userId), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse != null && userResponse.get_personal_home_page_response != null) {
                    // Content is revealed only for a response carrying the personal home page;
                    // otherwise the error view's retry reruns initData, reloading history as well.
                    loadingFv.delayShowContainer(true);
                    PersonalResponse.PersonalHomePage personalHomePage = userResponse.get_personal_home_page_response.personalhomepage;
                    UserDetailResponse.User user = personalHomePage.user;
                    PersonalResponse.StepCount stepCount = personalHomePage.stepcount;
                    calTv.setText(stepCount.calorie + "cal");
                    disTv.setText(stepCount.distance + "km");
                    // The step count arrives as a string and is parsed to an int before DateUtil
                    // formats it.
                    stepTv.setText(DateUtil.getCompanyToString(Integer.parseInt(stepCount.stepcount)) + "步");
                    if (user != null) {
                        userName = StringUtils.getNickName(user.mobile, user.real_name);
                        userNameTv.setText(userName);
                        userAvatar = user.avatar;
                        FrescoUtils.loadImage(userAvatar, userHead);
                        // The region line is set only when both province and city are present,
                        // otherwise the layout's text remains.
                        if (!TextUtils.isEmpty(user.province) && !TextUtils.isEmpty(user.city)) {
                            userAddress.setText(user.province + "·" + user.city);
                        }
                        // Any sex value other than "男" shows the girl icon.
                        if (user.sex.equals("男")) {
                            sexIv.setImageResource(R.drawable.grzy_head_boy);
                        } else {
                            sexIv.setImageResource(R.drawable.grzy_head_girl);
                        }
                        state = personalHomePage.invitestatus;
                        // Viewing one's own profile, checked against the cached logged-in user id,
                        // shows the edit button instead of the invite icon.
                        if (user.user_id.equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                            stateIv.setVisibility(View.GONE);
                            editTv.setVisibility(View.VISIBLE);
                        } else {
                            stateIv.setVisibility(View.VISIBLE);
                            editTv.setVisibility(View.GONE);
                            // A status outside -1 to 2 leaves whatever icon stateIv already had.
                            switch (state) {
                                case -1:
                                    stateIv.setImageResource(R.drawable.grzy_icon_addto);
                                    break;
                                case 0:
                                    stateIv.setImageResource(R.drawable.grzy_icon_waitfor);
                                    break;
                                case 1:
                                    stateIv.setImageResource(R.drawable.qz_icon_user);
                                    break;
                                case 2:
                                    stateIv.setImageResource(R.drawable.grzy_icon_addto);
                                    break;
                            }
                        }
                    }
                } else {
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingFv.setProgressShown(true);
                            initData();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingFv.setProgressShown(true);
                        initData();
                    }
                });
            }
        });
    }

    private void loadHistory() {
        // Drops calls while a page is pending, e.g. repeated swipes onto position 1.
        if (historyLoading) {
            return;
        }
        historyLoading = true;
        subscribe(StringRequest.getInstance().getHistoryInfo(userId, "" + mPage), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                // Cleared before parsing so an empty or failed page does not block later requests.
                historyLoading = false;
                if (userResponse != null && userResponse.get_step_count_history_response != null) {
                    StepCountHistoryResponse stepCountHistoryResponse = userResponse.get_step_count_history_response;
                    // Only the first page supplies the goal and the total; with more than two
                    // items, up to three pages either side are kept alive.
                    if (mPage == 1) {
                        targetNum = stepCountHistoryResponse.usertarget;
                        totalNum = userResponse.get_step_count_history_response.totalitem;
                        if (totalNum > 2) {
                            mViewPager.setOffscreenPageLimit(3);
                        }
                    }
                    List<StepCountHistoryResponse.StepDetail> stepList = userResponse.get_step_count_history_response.stepdays.stepday;
                    // An empty page leaves mPage unchanged, so the next swipe requests the same
                    // page again.
                    if (stepList != null && stepList.size() > 0) {
                        addToScollView(stepList);
                        // A fresh adapter is set each time because prepending shifts every
                        // existing position.
                        SplashAdapter adapter = new SplashAdapter(historyList);
                        mViewPager.setAdapter(adapter);
                        if (mPage == 1) {
                            // First page: open on the last, newest day.
                            mViewPager.setCurrentItem(historyList.size() - 1);
                        } else {
                            // older days are prepended, so shift to stay on the previously shown day
                            mViewPager.setCurrentItem(historyList.size() + 1 - (mPage - 1) * 10);
                        }
                        mPage++;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Reset on failure so a later swipe can retry the same page.
                historyLoading = false;
            }
        });
    }

    /**
     * Refreshes the header when a "modify_info" event arrives; the type value is ignored.
     */
    @Subscriber(tag = "modify_info")
    public void uploadhead(int type) {
        initUserInfo();
    }

    @Override
    public void onClick(View v) {
        // Shared by the best-result and record jumps, which both open with the viewed user's id.
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        switch (v.getId()) {
            case R.id.back_tv:
                OtherUserInfoActivity.this.finish();
                break;
            case R.id.state_iv:
                // Rapid repeat taps are dropped; status 0 (waiting) does nothing on tap.
                if (!ToastUtils.isFastClick()) {
                    switch (state) {
                        case -1:
                            sendInvation();
                            break;
                        case 1:
                            UserDialog.showUserDialog(OtherUserInfoActivity.this);
                            break;
                        case 2:
                            sendInvation();
                            break;
                    }
                }
                break;
            case R.id.edit_tv:
                JumperUtils.JumpTo(this, UserInfoActivity.class);
                break;
            case R.id.user_head:
                // Opens the avatar viewer only when an avatar URL is known, as a one-item list
                // starting at index 0.
                if (!TextUtils.isEmpty(userAvatar)) {
                    List<String> list = new ArrayList<>();
                    list.add(userAvatar);
                    UserHeadDialog dialog = new UserHeadDialog(OtherUserInfoActivity.this, list, 0);
                    dialog.show();
                }
                break;
            case R.id.best_result_ll:
                JumperUtils.JumpTo(this, BestResultActivity.class, bundle);
                break;
            case R.id.record_ll:
                JumperUtils.JumpTo(this, WalkTotalActivity.class, bundle);
                break;
        }
    }

    /**
     * Sends a friend invite; on success the icon switches to waiting and stops taking taps,
     * otherwise the server's sub_msg is shown if present, else a generic failure toast.
     */
    private void sendInvation() {
        subscribe(StringRequest.getInstance().sendInvatation(userId), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.bool_result_response != null && userResponse.bool_result_response.bool_result) {
                    stateIv.setImageResource(R.drawable.grzy_icon_waitfor);
                    stateIv.setClickable(false);
                    ToastUtils.toastShort("好友申请已发送，等待对方审核");
                } else if (userResponse.error_response != null && !TextUtils.isEmpty(userResponse.error_response.sub_msg)) {
                    ToastUtils.toastShort(userResponse.error_response.sub_msg);
                } else {
                    ToastUtils.toastShort("发送失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("发送失败");
            }
        });
    }

    /**
     * Inflates one ring page per day and inserts each at index 0, so the incoming order is
     * reversed in front of existing pages: [d1, d2, d3] becomes d3, d2, d1 followed by the older
     * list.
     */
    private void addToScollView(List<StepCountHistoryResponse.StepDetail> stepList) {
        LayoutInflater inflater = LayoutInflater.from(this);
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        for (int i = 0; i < stepList.size(); i++) {
            View view = inflater.inflate(R.layout.user_step_ring_item, null);
            StepringView mStepringView = (StepringView) view.findViewById(R.id.step_ringview);
            TextView mStepDate = (TextView) view.findViewById(R.id.step_date);
            TextView mStepNum = (TextView) view.findViewById(R.id.step_num);
            // The ring is drawn as the day's parsed step count against targetNum.
            mStepringView.setStepSum(targetNum, Integer.parseInt(stepList.get(i).stepcount), "0", false);
            String date = stepList.get(i).createtime;
            mStepDate.setText(changeDate(date));
            String s1 = StringUtils.getSteps(stepList.get(i).stepcount) + "/步";
            // Shrinks the trailing two characters "/步" to half size.
            FontUtils.setFontSize(mStepNum, s1, 0.5f, s1.length() - 2, s1.length());
            mStepringView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The day's raw date string is captured per page so the detail screen opens on
                    // that day for this user.
                    bundle.putString("stepDetailDay", date);
                    bundle.putBoolean("isotheruser", true);
                    bundle.putString("user_id", userId);
                    JumperUtils.JumpTo(OtherUserInfoActivity.this, WalkActivity.class, bundle);
                }
            });
            historyList.add(0, view);
        }
    }

    /**
     * Drops the first five characters and turns the remaining slashes into 月, appending 日, so a
     * "yyyy/MM/dd" value becomes "MM月dd日"; a string shorter than five characters throws.
     */
    private String changeDate(String date) {
        return date.substring(5, date.length()).replace("/", "月") + "日";
    }

    /**
     * Pages are the inflated views themselves, so each view also serves as its page key.
     */
    private class SplashAdapter extends PagerAdapter {
        List<View> view = new ArrayList<>();

        private SplashAdapter(List<View> view) {
            this.view = view;
        }

        @Override
        public int getCount() {
            return view.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the view as the key, matched by identity in isViewFromObject.
            container.addView(view.get(position), 0);
            return view.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(view.get(position));
        }
    }

    /**
     * Handles the choice from the user dialog: 0 opens a private chat, or just closes this screen
     * when it was opened with back set, and 1 asks for confirmation before deleting the friend.
     */
    @Subscriber(tag = "CHOOSE_USER_OPERATE")
    private void changeData(int getType) {
        switch (getType) {
            case 0:
                if (back) {
                    finish();
                } else {
                    RongIMManager.getInstance().startPrivateChat(this, userId, userName, userAvatar);
                }
                break;
            case 1:
                final UserDialog dialog = new UserDialog(OtherUserInfoActivity.this);
                dialog.showGroupDissolveDialog("确定删除当前好友？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteFriend();
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * A positive number_result counts as success: the profile is reloaded and a
     * "delete_friend_success" event carries the back flag as a string and the user id; anything
     * else shows the retry toast.
     */
    private void deleteFriend() {
        subscribe(StringRequest.getInstance().deleteMyFriend(userId), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse != null && userResponse.number_result_response != null) {
                    if (userResponse.number_result_response.number_result > 0) {
                        ToastUtils.toastSingle("删除成功");
                        initUserInfo();
                        Bundle bundle = new Bundle();
                        bundle.putString("isback", back ? "true" : "false");
                        bundle.putString("userid", userId);
                        EventBus.getDefault().post(bundle, "delete_friend_success");
                    } else {
                        ToastUtils.toastSingle("删除失败，请稍后重试");
                    }
                } else {
                    ToastUtils.toastSingle("删除失败，请稍后重试");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the inflated day pages when the activity is destroyed.
        if (historyList != null && historyList.size() > 0) {
            historyList.clear();
        }
    }
}
