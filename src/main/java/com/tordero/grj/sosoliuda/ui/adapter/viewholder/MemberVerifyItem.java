/*
 * Renders one pending join request for the user's own circle and lets the viewer approve it in
 * place. handleData reads the circle id cached under my_circle_id and resets the accept/accepted
 * toggle. It then wires the accept button to an audit request and the row to the applicant's
 * profile. Finally it fills the avatar frame, the image, the name and a date built from
 * create_time. A successful audit shows a toast, posts 0 on EventBus with the tag apply_circle,
 * and swaps the accept button for the accepted label.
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
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.FriendScoreResponse;
import com.tordero.grj.sosoliuda.model.bean.RequestGroupUserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import org.simple.eventbus.EventBus;

public class MemberVerifyItem extends SimpleItem<RequestGroupUserResponse.GetRequestGroupUsersResponseBean.RequestgroupusersBean.RequestgroupuserBean> {

    /**
     * Supplies the drawables for the avatar frame and the context for opening the profile.
     */
    private Activity mActivity;

    public MemberVerifyItem(Activity activity) {
        mActivity = activity;
    }

    @BindView(R.id.user_icon)
    SimpleDraweeView mUserIcon;
    @BindView(R.id.ll_user_icon)
    LinearLayout mLlUserIcon;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.tv_step)
    TextView mTvStep;
    @BindView(R.id.tv_accept)
    TextView mTvAccept;
    @BindView(R.id.ll_item)
    AutoLinearLayout mLlItem;
    @BindView(R.id.tv_join_time)
    TextView mTvJoinTime;
    @BindView(R.id.tv_after_accept)
    TextView mTvAfterAccept;
    @BindView(R.id.al_item)
    AutoLinearLayout mAlItem;

    @Override
    public int getLayoutResId() {
        return R.layout.item_circle_verify;
    }


    @Override
    public void handleData(final RequestGroupUserResponse.GetRequestGroupUsersResponseBean.RequestgroupusersBean.RequestgroupuserBean rankBean, final int position) {

        // Read once per bind, so a later click audits against the circle id that was cached when
        // the row was bound.
        final String groupId = SosoliudaApp.getACache().getAsString("my_circle_id");

        // Reset on every bind, because a recycled view may still show the accepted label from an
        // earlier row.
        mTvAccept.setVisibility(View.VISIBLE);
        mTvAfterAccept.setVisibility(View.GONE);

        mTvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the cached circle id and this applicant's user_id. The outcome arrives in
                // onNext or onError.
                StringRequest.getInstance().groupUsersAudit(groupId,rankBean.user_id).subscribe(new HttpSubscriber<FriendScoreResponse>() {
                    @Override
                    public void onNext(FriendScoreResponse responseBody) {
                        // A null body or a null result object is ignored: no toast, and the accept
                        // button stays visible.
                        if (responseBody == null || responseBody.bool_result_response == null) {
                        } else if ("true".equals(responseBody.bool_result_response.bool_result)) {
                            ToastUtils.toastShort("已接受申请");
                            EventBus.getDefault().post(0,"apply_circle");
                            // Only the exact string true counts as success, and only this branch
                            // swaps the two views.
                            mTvAccept.setVisibility(View.GONE);
                            mTvAfterAccept.setVisibility(View.VISIBLE);
                        } else {
                            // Any other result shows the server's sub_msg when it is non-empty,
                            // and the generic retry text otherwise.
                            if (TextUtils.isEmpty(responseBody.bool_result_response.sub_msg)) {
                                ToastUtils.toastShort("审核失败，请重试~");
                            } else {
                                ToastUtils.toastShort(responseBody.bool_result_response.sub_msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request or parse failures end here with the same retry text used when
                        // sub_msg is empty.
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
                bundle.putString("user_id",rankBean.user_id);
                JumperUtils.JumpTo(mActivity, OtherUserInfoActivity.class,bundle);
            }
        });

        // A sex value that does not match the literal, including null, gets the male frame.
        if ("女".equals(rankBean.sex)) {
            mLlUserIcon.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_head_female));
        } else {
            mLlUserIcon.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_head_male));
        }

        FrescoUtils.loadImage(rankBean.avatar, mUserIcon);
        mUserName.setText(rankBean.nick_name);
        String createTime = rankBean.create_time;
        // create_time must hold three slash-separated parts, then a space and a time. Spaces
        // become s, the text before the first s is kept, and its parts are rejoined with dashes.
        // For example, "a/b/c hh:mm" becomes "a-b-c". Fewer than three parts throws
        // ArrayIndexOutOfBoundsException.
        String time = createTime.replace(" ", "s");
        String[] split = time.split("s");
        String time2 = split[0];
        String[] split1 = time2.split("/");
        mTvStep.setText(split1[0] + "-" + split1[1] + "-" + split1[2]);

    }
}
