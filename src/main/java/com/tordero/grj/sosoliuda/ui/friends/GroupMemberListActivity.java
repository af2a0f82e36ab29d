/*
 * Shows a group's members in a paged, pull-to-refresh list and lets the group owner remove
 * members. The screen runs in one of two modes chosen from the launch extras: a plain list, where
 * the owner's action button opens a second copy of this screen for result, and an update mode,
 * where members picked into the shared mDeleteUserIdList are sent to the server in one
 * comma-joined request. Pages of 20 are fetched through loadData and getData, and page 1 also sets
 * the member total and page count. Leaving the update copy returns result 1010, which makes the
 * list copy reload from page 1.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.ConversationGroupMemberListBean;
import com.tordero.grj.sosoliuda.model.bean.GroupCheckEvent;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.GroupMemberListItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 成员列表
 */

public class GroupMemberListActivity extends RefreshListActivity<ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean.ImGroupUserBean> implements View.OnClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    PtrFrameLayout mRefreshView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_bigBack)
    ImageView mIvBigBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_move_delete)
    TextView mTvMoveDelete;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    /**
     * Group id from the "touserid" extra; every request below sends it.
     */
    private String mGroupId;
    private String mOwnerId;
    /**
     * Page count derived from the total on page 1; it is zero until then, so a load-more before
     * the first page arrives stops without a request.
     */
    private int totalPage;
    /**
     * True in removal mode; set by initView from the launch extras.
     */
    private boolean isUpdate = false;
    /**
     * 1-based index of the last page requested.
     */
    private int pageNum = 1;
    /**
     * Ids of members picked for removal; the same list object goes to every list item and is read
     * by the delete button and checkItem, so it has to be cleared rather than replaced.
     */
    public List<String> mDeleteUserIdList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_member_list;
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean.ImGroupUserBean> initItem(Integer type) {
        // mOwnerId and isUpdate are passed by value, so an item keeps the values they hold when it
        // is created, while mDeleteUserIdList is passed by reference and stays shared.
        return new GroupMemberListItem(this, adapter, mDeleteUserIdList, mOwnerId, isUpdate);
    }

    private void initView() {
        // All three values come from the launch bundle; the list copy passes the same keys on when
        // it opens the update copy below.
        mGroupId = getIntent().getExtras().getString("touserid");
        mOwnerId = getIntent().getExtras().getString("group_owner_id");
        String type = getIntent().getExtras().getString("group_member_list_type");
        // Update mode sets the removal title, labels the action button for deleting, and shows a
        // cancel label in place of the small back icon.
        if ("group_member_list_type_update".equals(type)) {
            isUpdate = true;
            mTvTitle.setText("移除群成员");
            mTvMoveDelete.setVisibility(View.VISIBLE);
            mTvMoveDelete.setText("删除");
            mIvBack.setVisibility(View.GONE);
            mTvCancel.setVisibility(View.VISIBLE);

        } else {
            isUpdate = false;
            mTvTitle.setText("成员列表");
            // Only the owner, matched against the cached user_id, gets the button that enters
            // removal mode.
            if (SosoliudaApp.getACache().getAsString("user_id").equals(mOwnerId)) {
                mTvMoveDelete.setVisibility(View.VISIBLE);
                mTvMoveDelete.setText("移除");
            } else {
                mTvMoveDelete.setVisibility(View.GONE);
            }
        }
        // Each of the three exit controls returns result 1010 so the calling list copy reloads in
        // onActivityResult.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(1010);
                finish();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(1010);
                finish();
            }
        });
        mIvBigBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(1010);
                finish();
            }
        });
        mTvMoveDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In update mode the button submits the selection; with nothing selected a tap
                // does nothing.
                if (isUpdate) {
                    if (mDeleteUserIdList.size() != 0) {
                        String userIds = "";
                        String userId;
                        // Joins the ids with commas and no trailing one, e.g. [12, 34, 56] gives
                        // "12,34,56".
                        for (int i = 0; i < mDeleteUserIdList.size(); i++) {
                            userId = mDeleteUserIdList.get(i);
                            if (i == mDeleteUserIdList.size() - 1) {
                                userIds += userId;
                            } else {
                                userIds += userId + ",";
                            }
                        }
                        // If fewer than three members would remain, the group is dissolved instead
                        // of trimmed: with allMember 4 and 2 picked, 4 - 2 = 2 < 3, so the confirm
                        // dialog appears and its positive button calls dismissGroup.
                        if (allMember - mDeleteUserIdList.size() < 3) {
                            mUserDialog = new UserDialog(GroupMemberListActivity.this);
                            mUserDialog.showDoubleDialog("人数少于3人，群组将解散？", "取消", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismissGroup();

                                }
                            });
                        } else {
                            loadingFv.setProgressShown(true);
                            deleteMember(userIds);
                        }
                    }
                } else {
                    // In list mode the owner opens a new copy of this screen in update mode with
                    // request code 1011; its result comes back to onActivityResult.
                    Bundle bundle = new Bundle();
                    bundle.putString("touserid", mGroupId);
                    bundle.putString("group_member_list_type", "group_member_list_type_update");
                    bundle.putString("group_owner_id", mOwnerId);
                    JumperUtils.JumpToForResult(GroupMemberListActivity.this, GroupMemberListActivity.class, 1011, bundle);
                }

            }
        });
        // Shows the loading state until getData delivers the first page.
        loadingFv.setProgressShown(true);
    }

    /**
     * Dissolves the whole group on the server; does nothing when mGroupId is empty.
     */
    private void dismissGroup() {
        if (!TextUtils.isEmpty(mGroupId)) {
            subscribe(StringRequest.getInstance().dismissGroupUser(mGroupId), new HttpSubscriber<UserResponse>() {
                @Override
                public void onNext(UserResponse userResponse) {
                    if (mUserDialog != null) {
                        mUserDialog.dismiss();
                    }
                    // A positive number_result counts as success; error text prefers sub_msg over
                    // msg, and if neither is set no toast appears.
                    if (userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {
                        ToastUtils.toastShort("操作成功，群组已解散");
                        // Drops the local conversation for the group, then returns to
                        // MainActivity, where CLEAR_TOP closes the activities above an existing
                        // instance in the task and SINGLE_TOP reuses it instead of creating
                        // another.
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, mGroupId, null);
                        Intent intent = new Intent(GroupMemberListActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    } else if (userResponse.error_response != null) {
                        if (userResponse.error_response.sub_msg != null) {
                            ToastUtils.toastShort(userResponse.error_response.sub_msg);
                        } else if (userResponse.error_response.msg != null) {
                            ToastUtils.toastShort(userResponse.error_response.msg);
                        }
                    } else {
                        ToastUtils.toastShort("服务器异常");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The dialog is closed on both outcomes of the request.
                    if (mUserDialog != null) {
                        mUserDialog.dismiss();
                    }
                    ToastUtils.toastShort("请检查当前网络");
                }
            });
        }

    }

    @Override
    protected void initData() {
        // initView must run first because it sets mGroupId, which getData sends.
        initView();
        loadData(false);
    }

    @Override
    public void onClick(View v) {
        // Finishes without setting result 1010, unlike the other exit controls, so a calling list
        // copy would not reload.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void loadData(boolean getMore) {
        // Ignores the call while isLoading is set, so a second request is not started on top of
        // one in flight.
        if (isLoading) {
            return;
        } else {
            super.loadData(getMore);
            if (getMore) {
                // Load-more stops at the last page: with totalPage 3 and pageNum 3 it toasts,
                // clears hasMore and resets isLoading itself, since no request is started to end
                // the loading.
                if (pageNum >= totalPage) {
                    ToastUtils.toastShort("无更多数据");
                    hasMore = false;
                    isLoading = false;
                } else {
                    pageNum++;
                    getData();

                }
            } else {
                // A fresh load restarts at page 1, which also recomputes the totals.
                setLoading(1);
                pageNum = 1;
                getData();
            }

        }
    }

    private void getData() {
        // The page number goes to the server as text; the third argument is left empty.
        subscribe(StringRequest.getInstance().getRongGroupUserListInfo(mGroupId, pageNum + "", ""), new HttpSubscriber<ConversationGroupMemberListBean>() {
            @Override
            public void onNext(ConversationGroupMemberListBean groupMemberListBean) {
                // A null body or missing response object leaves the screen as it is.
                if (groupMemberListBean != null && groupMemberListBean.getGet_im_group_users_search_list_response() != null) {
                    loadingFv.setContainerShown(true, 0);
                    ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean groupMemberRespnse = groupMemberListBean.getGet_im_group_users_search_list_response();
                    if (pageNum == 1) {
                        // Totals are read only from page 1, at 20 members per page: 45 gives 2
                        // full pages plus a remainder, so 3; 40 gives 2; 0 still gives 1.
                        String total = groupMemberRespnse.getTotal_item().trim();
                        int totalNum = Integer.valueOf(total);
                        allMember = totalNum;
                        int fullPages = totalNum / 20;
                        if (totalNum > 0 && totalNum % 20 == 0) {
                            totalPage = fullPages;
                        } else if (totalNum == 0) {
                            totalPage = 1;
                        } else if (totalNum > 0 && totalNum % 20 != 0) {
                            totalPage = fullPages + 1;
                        }

                    }
                    if (groupMemberRespnse.getIm_group_users() != null && groupMemberRespnse.getIm_group_users().getIm_group_user() != null) {
                        List<ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean.ImGroupUserBean> list = groupMemberRespnse.getIm_group_users().getIm_group_user();
                        // Each page's rows go to onDataSuccess; the title shows the count only
                        // outside update mode and only once a page has rows.
                        onDataSuccess(list);
                        if (list.size() > 0) {
                            if (!isUpdate) {
                                mTvTitle.setText("成员列表（" + allMember + "）");

                            }
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error view's retry reloads from page 1 rather than repeating the failed
                // page.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(false);
                    }
                });
            }
        });
    }

    /**
     * Removes all the comma-joined userIds from the group in one request.
     */
    private void deleteMember(String userIds) {
        subscribe(StringRequest.getInstance().quiteGroupUser(mGroupId, userIds), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {
                    // On success the selection and label are reset, then page 1 is reloaded, which
                    // refreshes allMember before the next fewer-than-three check.
                    mDeleteUserIdList.clear();
                    mTvMoveDelete.setText("删除");
                    loadData(false);
                } else if (userResponse.error_response != null) {
                    // Failure paths swap the loading state back to the list so the screen stays
                    // usable.
                    loadingFv.setContainerShown(true, 0);
                    if (userResponse.error_response.sub_msg != null) {
                        ToastUtils.toastShort(userResponse.error_response.sub_msg);
                    } else if (userResponse.error_response.msg != null) {
                        ToastUtils.toastShort(userResponse.error_response.msg);
                    }
                } else {
                    loadingFv.setContainerShown(true, 0);
                    ToastUtils.toastShort("服务器异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingFv.setContainerShown(true, 0);
                ToastUtils.toastShort("请检查当前网络");
            }
        });
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        loadData(false);
    }

    /**
     * Runs on the main thread; the event's content is not read, only the current size of
     * mDeleteUserIdList, e.g. 3 picked shows "删除(3)".
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void checkItem(GroupCheckEvent event) {
        if (mDeleteUserIdList.size() > 0) {
            mTvMoveDelete.setText("删除(" + mDeleteUserIdList.size() + ")");
        } else {
            mTvMoveDelete.setText("删除");

        }
    }

    /**
     * Dialog for confirming dissolution; kept as a field so both request callbacks in dismissGroup
     * can close it.
     */
    private UserDialog mUserDialog;
    /**
     * Member total from page 1's total_item; used for the title and the fewer-than-three check.
     */
    private int allMember;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1010 triggers this and the request code is not checked; the reload shows
        // any removals, and the label returns to its list-mode text.
        if (resultCode == 1010) {
            loadData(false);
            mTvMoveDelete.setText("移除");
        }
    }
}
