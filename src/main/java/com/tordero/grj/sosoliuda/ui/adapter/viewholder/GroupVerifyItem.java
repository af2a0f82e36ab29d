/*
 * Renders one request to join a group and lets the user accept it. handleData resets the accept
 * and accepted views, wires the accept button to a groupUsersAudit request, and makes the row open
 * the applicant's profile. It then fills the avatar frame, avatar, name, request date, group name
 * and group id. On a "true" result the row switches to its accepted state and posts 0 with the tag
 * "apply_circle" on the default EventBus; any other result or an error shows a toast.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.FriendScoreResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupsVerifyResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import org.simple.eventbus.EventBus;

public class GroupVerifyItem extends SimpleItem<GroupsVerifyResponse.GetRequestGroupUsersResponseBean.RequestgroupusersBean.RequestgroupuserBean> {
    /**
     * This activity is used to open the profile and to load the avatar frame drawables.
     */
    private Activity mActivity;

    public GroupVerifyItem(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_group_verify;
    }

    @Override
    public void handleData(final GroupsVerifyResponse.GetRequestGroupUsersResponseBean.RequestgroupusersBean.RequestgroupuserBean rankBean, int position) {
        // Each bind starts in the not-yet-accepted state. The accepted state lives only in these
        // views, so a recycled or rebound row shows the button again.
        mTvAccept.setVisibility(View.VISIBLE);
        mTvAfterAccept.setVisibility(View.GONE);
        mTvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries this row's group id and user id, and the button's own views
                // change only in onNext.
                StringRequest.getInstance().groupUsersAudit(rankBean.group_id, rankBean.user_id).subscribe(new HttpSubscriber<FriendScoreResponse>() {
                    @Override
                    public void onNext(FriendScoreResponse friendScoreResponse) {

                        // If the response or its bool_result_response is null, nothing is shown
                        // and the row stays unchanged.
                        if (friendScoreResponse != null && friendScoreResponse.bool_result_response != null) {

                            // Only the exact string "true" counts as acceptance; any other value
                            // takes the failure branch.
                            if ("true".equals(friendScoreResponse.bool_result_response.bool_result)) {
                                ToastUtils.toastShort("已接受申请");
                                // Posts 0 under the "apply_circle" tag so that subscribers
                                // registered for that tag hear about the acceptance.
                                EventBus.getDefault().post(0,"apply_circle");
                                mTvAccept.setVisibility(View.GONE);
                                mTvAfterAccept.setVisibility(View.VISIBLE);
                            } else {
                                // The server's sub_msg is shown when present; otherwise a fixed
                                // retry message is shown.
                                if (TextUtils.isEmpty(friendScoreResponse.bool_result_response.sub_msg)) {
                                    ToastUtils.toastShort("审核失败，请重试~");

                                } else {
                                    ToastUtils.toastShort(friendScoreResponse.bool_result_response.sub_msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so HttpSubscriber's own handling applies, then
                        // the same retry toast is shown as for a failed result.
                        super.onError(e);
                        ToastUtils.toastShort("审核失败，请重试~");

                    }
                });

            }
        });
        mAlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", rankBean.user_id);
                JumperUtils.JumpTo(mActivity, OtherUserInfoActivity.class, bundle);
            }
        });

        // A sex value of "女" picks the female frame behind the avatar; any other value picks the
        // male frame.
        if ("女".equals(rankBean.sex)) {
            mLlUserIcon.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_head_female));
        } else {
            mLlUserIcon.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_head_male));

        }
        FrescoUtils.loadImage(rankBean.avatar, mUserIcon);
        mUserName.setText(rankBean.nick_name);

        // create_time is cut at the first space, and the date part's slash-separated pieces are
        // rejoined with dashes. For example, "Y/M/D h:m" becomes "Y/M/Dsh:m", which splits into
        // "Y/M/D" and "h:m", and the first part becomes "Y-M-D".
        String[] split1 = rankBean.create_time.replace(" ", "s").split("s");
        String[] split = split1[0].split("/");

        mTvStep.setText(split[0] + "-" + split[1] + "-" + split[2]);
        // The group name and id come from the request's nested Group_Info.
        mTvGroupName.setText(rankBean.Group_Info.name);
        mTvGroupId.setText(rankBean.Group_Info.groupid);
    }

    /**
     * These fields are set by GroupVerifyItem$$ViewBinder and nulled by its unbinder; handleData
     * and its click listeners write to them.
     */
    @BindView(R.id.al_item)
    AutoLinearLayout mAlItem;

    @BindView(R.id.user_icon)
    SimpleDraweeView mUserIcon;
    @BindView(R.id.ll_user_icon)
    LinearLayout mLlUserIcon;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.tv_step)
    TextView mTvStep;
    @BindView(R.id.tv_join_time)
    TextView mTvJoinTime;
    @BindView(R.id.ll_item)
    AutoLinearLayout mLlItem;

    @BindView(R.id.tv_accept)
    TextView mTvAccept;
    @BindView(R.id.tv_after_accept)
    TextView mTvAfterAccept;

    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_group_id)
    TextView mTvGroupId;
}
