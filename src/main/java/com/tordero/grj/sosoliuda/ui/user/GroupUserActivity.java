/*
 * Lets the user pick one member of a group and returns it to the caller as an activity result.
 * initData reads the groupId extra, sets up the action bar and starts a single load. getData
 * fetches the group info, removes the current user's entry and passes the rest to onDataSuccess.
 * Load-more calls are ignored, so only refresh-style loads fetch anything. Tapping an item either
 * rejects the current user or returns that member under groupInfo with RESULT_OK.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.GroupUserItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

public class GroupUserActivity extends RefreshListActivity<UserResponse.GetImGroupResponseBean.ImGroupBean.GroupUsersBean.GroupUsersListBean> {

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    private String groupId;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain action_bar and the list views the parent binder looks up.
        return R.layout.activity_playrecord;
    }

    @Override
    protected AdapterItem<UserResponse.GetImGroupResponseBean.ImGroupBean.GroupUsersBean.GroupUsersListBean> initItem(Integer type) {
        return new GroupUserItem(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the item's position as text; a non-numeric tag throws
                // NumberFormatException and a null tag throws on toString.
                int index = Integer.parseInt(v.getTag().toString());
                // The cached user_id must be non-null for this equals call; getData already
                // filters the current user out, so this branch is a second guard.
                if (SosoliudaApp.getACache().getAsString("user_id").equals(list.get(index).user_id)) {
                    ToastUtils.toastSingle("不能选择自己~");
                } else {
                    Bundle bundle = new Bundle();
                    // putSerializable requires the member bean to be Serializable to be passed
                    // back in the result.
                    bundle.putSerializable("groupInfo", list.get(index));
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    @Override
    protected void initData() {
        // getExtras() is dereferenced directly, so callers must start this screen with extras; a
        // missing groupId reaches getGroupInfo as null.
        groupId = getIntent().getExtras().getString("groupId");
        actionBar.addLeftTextView(R.string.friend_title, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load starts only after groupId is set, because getData sends it.
        loadData(false);
    }

    @Override
    public void loadData(boolean getMore) {
        // getMore calls return without reaching the base class, so paging never happens.
        if (!getMore) {
            super.loadData(getMore);
            getData();
        }
    }

    public void getData() {
        loadingFv.setProgressShown(true);
        subscribe(StringRequest.getInstance().getGroupInfo(groupId), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse o) {
                isLoading = false;
                // Every level of the nested response is null-checked; an empty member list takes
                // the no-members branch.
                if (o != null && o.get_im_group_response != null && o.get_im_group_response.im_group != null && o.get_im_group_response.im_group.group_users != null
                        && o.get_im_group_response.im_group.group_users.group_users_list != null && o.get_im_group_response.im_group.group_users.group_users_list.size() > 0) {
                    setLoading(0);
                    List<UserResponse.GetImGroupResponseBean.ImGroupBean.GroupUsersBean.GroupUsersListBean> users_list = new ArrayList<>();
                    // Removes the current user by user_id; for example, a group of 3 that includes
                    // the user yields 2 items. A group containing only the user still calls
                    // onDataSuccess with an empty list.
                    for (int i=0;i<o.get_im_group_response.im_group.group_users.group_users_list.size();i++) {
                        if (!SosoliudaApp.getACache().getAsString("user_id").equals(o.get_im_group_response.im_group.group_users.group_users_list.get(i).user_id)) {
                            users_list.add(o.get_im_group_response.im_group.group_users.group_users_list.get(i));
                        }
                    }
                    onDataSuccess(users_list);
                } else {
                    // The no-members message replaces the screen only when nothing is shown yet;
                    // otherwise the previous items stay.
                    if (adapter == null || adapter.getItemCount() <= 0) {
                        loadingFv.setNoInfo("该群组暂无成员");
                        loadingFv.setNoIcon(R.drawable.icon_payment_detail_null);
                        setLoading(4);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                // With items already on screen a failure only shows a toast; with none, the
                // loading state changes through setLoading(2).
                if (adapter != null && adapter.getItemCount() > 0) {
                    ToastUtils.toastSingle("加载失败");
                } else {
                    setLoading(2);
                }
            }
        });
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        loadData(false);
    }
}
