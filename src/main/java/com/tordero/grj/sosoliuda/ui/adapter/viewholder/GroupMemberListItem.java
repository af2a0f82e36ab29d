/*
 * Renders one group member row: avatar, name, age with a sex icon and location. In view mode a tap
 * on the row opens the member's profile; in edit mode the row shows either an owner label or a
 * checkbox that toggles the member in a shared deletion list. handleData fills the views from the
 * bean, then branches on isUpdate to updateMember or lookMember, and attaches the checkbox
 * listener through clickCheck in both cases. Each toggle calls notifyDataSetChanged on the wrapper
 * adapter and posts a GroupCheckEvent on the default EventBus, so every row and any subscriber can
 * read the new selection.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.ConversationGroupMemberListBean;
import com.tordero.grj.sosoliuda.model.bean.GroupCheckEvent;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import kale.adapter.RcvAdapterWrapper;

import org.simple.eventbus.EventBus;

public class GroupMemberListItem extends SimpleItem<ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean.ImGroupUserBean> {
    /**
     * This is the list object passed to the constructor, not a copy, so adds and removes are seen
     * by the caller and by every row built with the same list.
     */
    private List<String> mDeleteUserIdList;
 
    /**
     * true selects edit mode (owner label or checkbox) and false selects view mode (row opens the
     * profile).
     */
    private boolean isUpdate = false;
    private Activity mActivity;
    /**
     * In edit mode, the row whose user id equals this value shows the owner label and no checkbox.
     */
    private String ownerId;
    /**
     * Refreshed after each checkbox toggle so that every row redraws its check icon from the
     * shared list.
     */
    private RcvAdapterWrapper adapter;

    public GroupMemberListItem(Activity activity, RcvAdapterWrapper adapter, List<String> deleteUserIdList, String id, boolean isUpdate) {
        this.mActivity = activity;
        this.ownerId = id;
        this.isUpdate = isUpdate;
        this.adapter = adapter;
        this.mDeleteUserIdList = deleteUserIdList;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_group_member_list;
    }

    @Override
    public void handleData(ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean.ImGroupUserBean bean, int position) {
        String age = bean.getAge();
        String avart = bean.getAvatar();
        String sex = bean.getGender();

        String city = bean.getCity();
        String province = bean.getProvince();
        String realName = bean.getReal_name();
        String userId = bean.getUser_id();

        String text = "";

        // When there is no avatar the image is cleared, so a recycled row does not keep showing
        // the previous member's picture.
        if (!TextUtils.isEmpty(avart)) {
            FrescoUtils.loadImage(avart, mUserIcon);
        } else {
            mUserIcon.setImageURI((android.net.Uri) null);
        }

        // The name is reset to an empty string for the same reason, so a recycled row never keeps
        // an old name.
        if (!TextUtils.isEmpty(realName)) {
            mUserName.setText(realName);
        } else {
            mUserName.setText("");
        }

        // The three tests below exclude one another, so at most one applies. For example, province
        // "P" with city "C" gives "P·C", province "P" with an empty city gives "P", and both empty
        // leave text empty, which hides the location block.
        if (!TextUtils.isEmpty(province) && TextUtils.isEmpty(city)) {
            text += province;
        }

        if (!TextUtils.isEmpty(city) && TextUtils.isEmpty(province)) {
            text += city;
        }

        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(province)) {
            text = province + "·" + city;
        }

        if (!TextUtils.isEmpty(text)) {
            mRlLocation.setVisibility(View.VISIBLE);
            mUserLocation.setText(text);
        } else {
            mRlLocation.setVisibility(View.GONE);
        }
        // A sex value of "0" picks the sex_man icon, any other number picks sex_female, and an
        // empty value shows no icon. For example, "1" shows sex_female beside the age.
        if (!TextUtils.isEmpty(age)) {
            mUserAge.setText(age);
            if (TextUtils.isEmpty(sex)) {
                mUserAge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (Integer.parseInt(sex)!=0) {
                mUserAge.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.sex_female), null, null, null);
            } else {
                mUserAge.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.sex_man), null, null, null);
            }
        } else {
            // With no age, both the text and the icon are reset so that a recycled row shows
            // neither.
            mUserAge.setText("");
            mUserAge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Tapping the info area opens the member's profile in both modes, passing the id under the
        // "user_id" key.
        mLlUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", userId);
                JumperUtils.JumpTo(mActivity, OtherUserInfoActivity.class, bundle);
            }
        });
        if (isUpdate) {
            updateMember(userId);
        } else {
            lookMember(userId);
        }
        // The checkbox listener is attached in both modes, but in view mode lookMember hides the
        // checkbox, so it only reacts in edit mode.
        clickCheck(userId);
    }

    /**
     * Toggles userId in the deletion list and swaps the icon. An id already present is removed and
     * shows no_check; otherwise it is added and shows check. The adapter refresh then rebinds the
     * rows, where updateMember reads the same list, so the icons stay in step with the list.
     */
    private void clickCheck(final String userId) {
        mIvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteUserIdList.contains(userId)) {
                    mIvCheck.setImageResource(R.drawable.no_check);
                    mDeleteUserIdList.remove(userId);
                } else {
                    mIvCheck.setImageResource(R.drawable.check);
                    mDeleteUserIdList.add(userId);
                }
                adapter.notifyDataSetChanged();
                // The event is built with no arguments, so subscribers read the shared list to
                // learn the current selection.
                EventBus.getDefault().post(new GroupCheckEvent());
            }
        });
    }

    /**
     * View mode: both edit controls are hidden and a tap anywhere on the row opens the member's
     * profile.
     */
    private void lookMember(final String userId) {
        mIvCheck.setVisibility(View.GONE);
        mOwner.setVisibility(View.GONE);
        mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", userId);
                JumperUtils.JumpTo(mActivity, OtherUserInfoActivity.class, bundle);
            }
        });
    }

    /**
     * The owner gets the label and no checkbox, so the owner can never be added to the deletion
     * list from this row. Every other member gets a checkbox whose icon is taken from the list, so
     * the selection survives rebinding and recycling.
     */
    private void updateMember(String userId) {
        if (userId.equals(ownerId)) {
            mIvCheck.setVisibility(View.GONE);
            mOwner.setVisibility(View.VISIBLE);
        } else {
            mIvCheck.setVisibility(View.VISIBLE);
            mOwner.setVisibility(View.GONE);
            if (mDeleteUserIdList.contains(userId)) {
                mIvCheck.setImageResource(R.drawable.check);
            } else {
                mIvCheck.setImageResource(R.drawable.no_check);
            }
        }
    }

    /**
     * These fields are set by GroupMemberListItem$$ViewBinder from the row layout and nulled by
     * its unbinder, and handleData reads all of them.
     */
    @BindView(R.id.user_icon)
    SimpleDraweeView mUserIcon;
    @BindView(R.id.tv_name)
    TextView mUserName;
    @BindView(R.id.tv_age)
    TextView mUserAge;
    @BindView(R.id.tv_location)
    TextView mUserLocation;
    @BindView(R.id.rl_location)
    AutoRelativeLayout mRlLocation;
    @BindView(R.id.tv_creater)
    TextView mOwner;
    @BindView(R.id.iv_checkBox)
    ImageView mIvCheck;
    @BindView(R.id.ll_userInfo)
    AutoLinearLayout mLlUserInfo;
    @BindView(R.id.ll_item)
    AutoRelativeLayout mItem;
}
