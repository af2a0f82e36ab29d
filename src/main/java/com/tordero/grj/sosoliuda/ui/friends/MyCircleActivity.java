/*
 * Shows the groups the user has joined in a pull-to-refresh list, with a search box, shortcuts to
 * find, create or invite, and a badge for pending applications. initData sets up the action bar,
 * listeners and badge, then calls getData. getData requests the group list for the current search
 * key and maps each joined group into a MyCircleBean passed to onDataSuccess. Typing posts a
 * delayed message to mHandler, which calls loadData(false); that path, like every event-bus
 * subscriber, clears the list and runs getData again. mMobile decides whether creating a group
 * first sends the user to phone binding.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GroupListResponse;
import com.tordero.grj.sosoliuda.model.bean.MyCircleBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.MyCircleItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.user.AddFriendActivity;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

public class MyCircleActivity extends RefreshListActivity<MyCircleBean> implements View.OnClickListener {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_no_circle)
    TextView mTvNoCircle;
    @BindView(R.id.no_circle_btn)
    TextView mNoCircleBtn;
    @BindView(R.id.ll_no_join_group)
    LinearLayout mLlNoJoinGroup;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    PtrFrameLayout mRefreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.et_search_content)
    EditText mEtSearchContent;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.al_find_group)
    AutoLinearLayout mAlFindGroup;
    @BindView(R.id.al_create_group)
    AutoLinearLayout mAlCreateGroup;
    @BindView(R.id.al_invite_friend)
    AutoLinearLayout mAlInviteFriend;
    @BindView(R.id.fl_circle_apply)
    FrameLayout fl_circle_apply;//有未审核申请时显示
    @BindView(R.id.circle_num_tv)
    TextView circle_num_tv;
    /**
     * Rebuilt as a new list on each well-formed response and handed to onDataSuccess.
     */
    public List<MyCircleBean> myCircleList;
    /**
     * Message code for the debounced search; handleMessage acts on it and onDestroy removes it.
     */
    private static final int SO_SEARCH = 10;
    /**
     * Latest text of the search box, set on every change and sent as the query parameter by
     * getData; it stays null until the user types.
     */
    private String searchkey;
    private String content;

    private String mMobile;
    /**
     * Pending application count, taken from the launching intent and lowered by one on each
     * apply_circle event.
     */
    private int circleNum;
    private View windowView;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * The type argument is ignored, so every row uses a MyCircleItem.
     */
    @Override
    protected AdapterItem<MyCircleBean> initItem(Integer type) {
        return new MyCircleItem(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_circle;
    }

    @Override
    protected void initData() {
        // Progress is shown before the first request so the loading view covers the list until
        // getData answers.
        mLoadingFv.setProgressShown(true);
        // An empty value means no bound phone, and both create-group entries then route to phone
        // binding.
        mMobile = SosoliudaApp.getACache().getAsString("user_phone");
        // A missing extra counts as 0, which hides the apply frame; for example 12 shows the frame
        // with a badge reading 9+.
        circleNum = getIntent().getIntExtra("circleNum", 0);
        if (circleNum > 0) {
            fl_circle_apply.setVisibility(View.VISIBLE);
            setApplyCount(circle_num_tv, circleNum);
        } else {
            fl_circle_apply.setVisibility(View.GONE);
            setApplyCount(circle_num_tv, 0);
        }
        windowView = getWindow().peekDecorView();
        actionBar.addLeftImageView(R.drawable.back);
        actionBar.addTitleView(R.string.my_group);
        actionBar.addRightImageView(R.drawable.ldqnew9);
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scanning needs the camera and storage permissions: CaptureActivity opens only
                // when the request is granted, and otherwise a short toast asks the user to
                // re-enable them.
                Acp.getInstance(MyCircleActivity.this).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                JumperUtils.JumpTo(MyCircleActivity.this, CaptureActivity.class);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtils.toastShort("您已禁止权限，需要重新开启");
                            }
                        });
            }
        });
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All these clicks go to onClick, which switches on the view ID; mNoCircleBtn and
        // mAlFindGroup lead to the same screen.
        mTvNoCircle.setOnClickListener(this);
        mNoCircleBtn.setOnClickListener(this);
        mAlFindGroup.setOnClickListener(this);
        mAlCreateGroup.setOnClickListener(this);
        mAlInviteFriend.setOnClickListener(this);
        searchDelete.setOnClickListener(this);
        fl_circle_apply.setOnClickListener(this);
        mEtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is made invisible rather than gone when the box is empty, so the
                // search row keeps its layout.
                if (TextUtils.isEmpty(s)) {
                    searchDelete.setVisibility(View.INVISIBLE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
                searchkey = s.toString();
                // Each keystroke cancels the pending search and schedules a new one 500 ms later.
                // Typing several characters within half a second therefore triggers a single
                // reload after the last one.
                mHandler.removeMessages(SO_SEARCH);
                mHandler.sendEmptyMessageDelayed(SO_SEARCH, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The first request goes out only after listeners and the badge are set up, with searchkey
        // still null.
        getData();
    }

    /**
     * Bound to the looper of the thread that constructs the activity; its only handled message,
     * SO_SEARCH, reloads from scratch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SO_SEARCH:
                    loadData(false);
                    break;
            }
        }
    };

    /**
     * 填充数目
     *
     * @param applyCount
     * @param num
     */
    private void setApplyCount(TextView applyCount, int num) {
        // Badge rule: 0 or less hides it, 1 to 9 shows the number, and anything larger shows 9+.
        // For example, 3 reads 3 and 15 reads 9+.
        if (num <= 0) {
            applyCount.setVisibility(View.GONE);
        } else if (num > 0 && num < 10) {
            applyCount.setVisibility(View.VISIBLE);
            applyCount.setText(num + "");
        } else {
            applyCount.setVisibility(View.VISIBLE);
            applyCount.setText(9 + "+");
        }
    }

    // 点击搜索
    private void clickSearch() {
        String searchText = mEtSearchContent.getText().toString();
        if (TextUtils.isEmpty(searchText)) {
            ToastUtils.toastShort("搜素内容不能为空");
        } else {
            if (!searchText.equals(content)) {
                list.clear();
                adapter = null;
                mLoadingFv.setProgressShown(true);
                content = mEtSearchContent.getText().toString();
                getData();
                if (windowView != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(windowView.getWindowToken(), 0);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A fresh bundle is made for every click but is filled only by the branches that pass
        // extras.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.no_circle_btn:
                JumperUtils.JumpTo(MyCircleActivity.this, CircleFindActivity.class);
                break;
            case R.id.fl_circle_apply:
                JumperUtils.JumpTo(MyCircleActivity.this, GroupVerifyActivity.class);
                break;
            case R.id.tv_no_circle:
                // Creating a group needs a bound phone. Without a cached number the user goes to
                // phone binding first, marked as coming from groups. mMobile is read in initData
                // and again when a phone is bound.
                if (TextUtils.isEmpty(mMobile)) {
                    bundle.putString("from_group", "fromgroup");
                    bundle.putBoolean("hasMobile", false);
                    JumperUtils.JumpTo(MyCircleActivity.this, BindingPhoneActivity.class, bundle);
                } else {
                    bundle.putString("isNew", "isnew");
                    JumperUtils.JumpTo(MyCircleActivity.this, CreateDetailActivity.class, bundle);
                }
                break;
            case R.id.search_delete:
                // Clearing the text fires onTextChanged, which hides this icon and schedules a
                // reload with an empty key.
                mEtSearchContent.setText("");
                break;
            case R.id.al_find_group:
                JumperUtils.JumpTo(MyCircleActivity.this, CircleFindActivity.class);
                break;
            case R.id.al_create_group:
                // Same branch as tv_no_circle, so both create entries apply the same phone check
                // and pass the same extras.
                if (TextUtils.isEmpty(mMobile)) {
                    bundle.putString("from_group", "fromgroup");
                    bundle.putBoolean("hasMobile", false);
                    JumperUtils.JumpTo(MyCircleActivity.this, BindingPhoneActivity.class, bundle);
                } else {
                    bundle.putString("isNew", "isnew");
                    JumperUtils.JumpTo(MyCircleActivity.this, CreateDetailActivity.class, bundle);
                }
                break;
            case R.id.al_invite_friend:
                JumperUtils.JumpTo(MyCircleActivity.this, AddFriendActivity.class);
                break;

        }

    }

    @Override
    public void loadData(boolean getMore) {
        // The superclass runs first in both modes; with getMore true nothing else happens here.
        super.loadData(getMore);
        if (!getMore) {
            // A fresh load discards the current rows and the adapter and shows progress before
            // requesting, so stale rows are gone before the new response arrives.
            list.clear();
            adapter = null;
            mLoadingFv.setProgressShown(true);
            getData();
        }
    }


    private void getData() {
        unSubscribes();
        // The query uses searchkey, so a reload after typing filters by the latest text in the
        // box.
        subscribe(StringRequest.getInstance().getGroupList(searchkey), new HttpSubscriber<GroupListResponse>() {
            @Override
            public void onNext(GroupListResponse groupListResponse) {
                // A null body or missing my_groups_response is handled like a network failure. The
                // error view appears with a retry that shows progress and calls getData again.
                if (groupListResponse != null && groupListResponse.my_groups_response != null) {
                    mLoadingFv.setContainerShown(true, 0);
                    GroupListResponse.MyGroupsResponseBean my_groups_response = groupListResponse.my_groups_response;
                    myCircleList = new ArrayList<>();
                    // A null or empty joined_group hides the list and shows the empty-state
                    // layout, yet onDataSuccess still receives the empty list.
                    if (my_groups_response.joined_groups != null && my_groups_response.joined_groups.joined_group != null) {
                        if ((my_groups_response.joined_groups.joined_group.size()) > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mRefreshView.setVisibility(View.VISIBLE);
                            mLlNoJoinGroup.setVisibility(View.GONE);
                            List<GroupListResponse.MyGroupsResponseBean.JoinedGroupsBean.JoinedGroupBean> joined_group = my_groups_response.joined_groups.joined_group;
                            // Each joined group is copied field by field into a MyCircleBean in
                            // server order; avatar becomes headPath, location becomes groupAddr
                            // and group_user_count becomes members.
                            for (int i = 0; i < joined_group.size(); i++) {
                                MyCircleBean bean = new MyCircleBean();
                                bean.Group_Master_User_Id = joined_group.get(i).Group_Master_User_Id;
                                bean.is_master = joined_group.get(i).is_master;
                                bean.headPath = joined_group.get(i).avatar;
                                bean.groupName = joined_group.get(i).name;
                                bean.members = joined_group.get(i).group_user_count;
                                bean.groupAddr = joined_group.get(i).location;
                                bean.groupId = joined_group.get(i).groupid;
                                bean.rongyun_groupid = joined_group.get(i).rongyun_groupid;
                                myCircleList.add(bean);
                            }
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            mRefreshView.setVisibility(View.GONE);
                            mLlNoJoinGroup.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        mRefreshView.setVisibility(View.GONE);
                        mLlNoJoinGroup.setVisibility(View.VISIBLE);
                    }
                    onDataSuccess(myCircleList);
                } else {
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
                // The superclass handles the throwable first, then the same retry error view as
                // for a malformed response is shown.
                super.onError(e);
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

    //点击空白处隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is checked. If EditTextUtil judges that the focused
        // view should lose the keyboard, the keyboard is hidden. The event is always passed on, so
        // the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(MyCircleActivity.this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Subscriber(tag = "create_success")
    public void updateFromCreate(String data) {
        // Only the payload fromcreate triggers a reload; other strings on this tag are ignored.
        if ("fromcreate".equals(data)) {
            loadData(false);
        }
    }

    /**
     * Any JOIN_GROUP post reloads regardless of its payload, as do UPDATE_GROUP, EXIT_GROUP_HOME,
     * KICK_OUT and INVITE_FRIEND_SUCCESS below.
     */
    @Subscriber(tag = "JOIN_GROUP")
    public void updateFromJoin(String data) {
        loadData(false);
    }


    @Subscriber(tag = "BIND_PHONE")
    public void updateFromBind(String data) {
        // The cached phone is read again before reloading, so once the cache holds a number the
        // create buttons open CreateDetailActivity instead of phone binding.
        mMobile = SosoliudaApp.getACache().getAsString("user_phone");
        loadData(false);
    }


    @Subscriber(tag = "UPDATE_GROUP")
    public void updateFromUpdate(String data) {
        loadData(false);
    }


    @Subscriber(tag = "EXIT_GROUP_HOME")
    public void updateFromExit(String data) {
        loadData(false);
    }

    @Subscriber(tag = "KICK_OUT")
    public void updateFromKick(String userIds) {
        loadData(false);
    }

    @Subscriber(tag = "apply_circle")
    public void updateFromShenhe(int type) {
        loadData(false);
        // Each handled application lowers the count by one. For example, 2 becomes 1 and shows a
        // badge of 1, while 1 becomes 0 and hides the frame. The event's int payload is not used.
        circleNum--;
        if (circleNum > 0) {
            fl_circle_apply.setVisibility(View.VISIBLE);
            setApplyCount(circle_num_tv, circleNum);
        } else {
            fl_circle_apply.setVisibility(View.GONE);
            setApplyCount(circle_num_tv, 0);
        }
    }

    @Subscriber(tag = "INVITE_FRIEND_SUCCESS")
    public void updateFromInviteFriend(String data) {
        loadData(false);
    }

    @Override
    protected void onDestroy() {
        // Removes a search still waiting in the queue so it cannot call loadData after the
        // activity is destroyed.
        mHandler.removeMessages(SO_SEARCH);
        super.onDestroy();
    }
}
