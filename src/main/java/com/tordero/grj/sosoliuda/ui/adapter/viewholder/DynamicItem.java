/*
 * Fills one row of a topical (dynamic) feed from a `TopicalBean` and wires its taps. `handleData`
 * reads the signed-in user id from the app cache, shows edit/delete controls only on the user's
 * own posts, chooses avatar, name, image and address views from the bean, and registers listeners
 * that open detail, profile, publish or praise screens. Deleting goes two ways: the row's delete
 * text posts the row position on `EventBus`, while the delete icon calls `deleteDynamic`, which
 * asks the server and posts a success event. The views must be bound before `handleData` runs, and
 * listeners capture the bean and position of that call.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.bean.FriendTotalRankResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.friends.DynamicDetailActivity;
import com.tordero.grj.sosoliuda.ui.friends.DynamicPublishActivity;
import com.tordero.grj.sosoliuda.ui.friends.subject.SubjectActivity;
import com.tordero.grj.sosoliuda.ui.friends.subject.SubjectPublishActivity;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.view.PraisePopWindow;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import org.simple.eventbus.EventBus;

public class DynamicItem extends SimpleItem<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean> {
    @BindView(R.id.sv_dynamic_female)
    SimpleDraweeView mSvDynamicFemale;
    @BindView(R.id.sv_dynamic_male)
    SimpleDraweeView mSvDynamicMale;
    @BindView(R.id.tv_dynamic_name)
    TextView mTvDynamicName;
    @BindView(R.id.tv_dynamic_date)
    TextView mTvDynamicDate;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.sv_bg_image)
    SimpleDraweeView mSvBgImage;
    @BindView(R.id.sv_bg_image1)
    SimpleDraweeView mSvBgImage1;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_dianzan_num)
    TextView mTvDianzanNum;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.al_all)
    AutoLinearLayout mAlAll;
    @BindView(R.id.al_my_dynamic)
    AutoLinearLayout mAlMyDynamic;
    @BindView(R.id.al_head)
    AutoLinearLayout mAlHead;
    @BindView(R.id.fl_notice)
    FrameLayout mFlNotice;
    @BindView(R.id.al_user_info)
    AutoLinearLayout mAlUserInfo;
    @BindView(R.id.iv_dianzan)
    ImageView mIvDianzan;
    @BindView(R.id.al_dianzan)
    AutoLinearLayout mAlDianzan;
    @BindView(R.id.al_address)
    AutoLinearLayout mAlAddress;
    @BindView(R.id.al_add_comment)
    AutoLinearLayout al_add_comment;
    @BindView(R.id.al_edit_del)
    AutoLinearLayout al_edit_del;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    /**
     * Praise and reaction state copied from the current bean, rebuilt on every `handleData` and
     * handed to `PraisePopWindow`.
     */
    FriendTotalRankResponse.GetRanklistListResponseBean.DynamicWallBean dynamicWallBean;

    private Activity mActivity;
    /**
     * Value 1 means the list shows only the user's own posts: the header is hidden and the delete
     * text shown on every row.
     */
    private int isMine;
    /**
     * Shared by both delete listeners; the confirm action dismisses whichever dialog was created
     * last.
     */
    private UserDialog mUserDialog;
    private String myUserId;

    /**
     * The activity is the context for every dialog and screen jump started from this row.
     */
    public DynamicItem(Activity activity, int isMine) {
        this.mActivity = activity;
        this.isMine = isMine;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_dynamic;
    }

    /**
     * Set in `handleData` to the opposite of `user_has_praise` as a string, "true" or "false".
     */
    private String isPraise = "false";
    /**
     * The bean of the latest `handleData` call; `deleteDynamic` sends its id.
     */
    DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean mTopicalBean;

    @Override
    public void handleData(DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean dynamicResponseBean, int position) {
        // `equals` is called on this value below, so the cache must hold "user_id" when a row is
        // bound.
        myUserId = SosoliudaApp.getACache().getAsString("user_id");
        mTopicalBean = dynamicResponseBean;
        // A fresh object per bind means a recycled row never carries the praise counts of the
        // previous post.
        dynamicWallBean = new FriendTotalRankResponse.GetRanklistListResponseBean.DynamicWallBean();
        dynamicWallBean.user_has_praise = dynamicResponseBean.user_has_praise;
        dynamicWallBean.user_has_flattery = dynamicResponseBean.user_has_flattery;
        dynamicWallBean.user_has_kick = dynamicResponseBean.user_has_kick;
        dynamicWallBean.user_has_wicked = dynamicResponseBean.user_has_wicked;
        dynamicWallBean.count_praise = dynamicResponseBean.count_praise;
        dynamicWallBean.count_flattery = dynamicResponseBean.count_flattery;
        dynamicWallBean.count_kick = dynamicResponseBean.count_kick;
        dynamicWallBean.countwicked = dynamicResponseBean.countwicked;
        dynamicWallBean.userid = dynamicResponseBean.userid;
        dynamicWallBean.id = dynamicResponseBean.id;
        // Edit/delete icons appear only when the post's author is the signed-in user.
        if (myUserId.equals(dynamicResponseBean.userid)) {
            al_edit_del.setVisibility(View.VISIBLE);
            // Only `topical_type` "0" posts get an edit icon; other types keep just the delete
            // icon.
            if ("0".equals(dynamicResponseBean.topical_type)){
                iv_edit.setVisibility(View.VISIBLE);
            }else{
                iv_edit.setVisibility(View.GONE);
            }
        } else {
            al_edit_del.setVisibility(View.GONE);
        }
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `typeid` "2" opens the subject editor with only the id and an "edit" flag; any
                // other type opens the dynamic editor prefilled with image, text and location.
                if ("2".equals(dynamicResponseBean.typeid)){
                    Bundle bundle = new Bundle();
                    bundle.putString("edit","edit");
                    bundle.putString("topicalid",dynamicResponseBean.id);
                    JumperUtils.JumpTo(mActivity, SubjectPublishActivity.class, bundle);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("bgimg", dynamicResponseBean.image_urls);
                    bundle.putString("content", dynamicResponseBean.detail);
                    bundle.putString("location", dynamicResponseBean.location_name);
                    bundle.putString("topicalid",dynamicResponseBean.id);
                    JumperUtils.JumpTo(mActivity, DynamicPublishActivity.class, bundle);
                }
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog each tap, stored in the field so the confirm listener can dismiss
                // it.
                mUserDialog = new UserDialog(mActivity);
                mUserDialog.showDoubleDialog("确定要删除此篇文章吗？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes on the server using `mTopicalBean`, not the captured bean, so it
                        // targets whatever post this row last showed.
                        deleteDynamic();
                        mUserDialog.dismiss();
                    }
                });
            }
        });

        if (isMine == 1) {
            mAlHead.setVisibility(View.GONE);
            mTvDelete.setVisibility(View.VISIBLE);
        } else {
            mTvDelete.setVisibility(View.GONE);
            // Outside the "mine" list, only the first row shows the header block (notice and entry
            // to `SubjectActivity`).
            if (position == 0) {
                mAlHead.setVisibility(View.VISIBLE);
            } else {
                mAlHead.setVisibility(View.GONE);
            }
        }

        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserDialog = new UserDialog(mActivity);
                mUserDialog.showDoubleDialog("确定要删除此篇文章吗？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the bind-time position under the tag "delete_dynamic"; the
                        // subscriber decides what to remove, and no server call is made here.
                        EventBus.getDefault().post(position, "delete_dynamic");
                        mUserDialog.dismiss();
                    }
                });
            }
        });

        mFlNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mAlMyDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(mActivity, SubjectActivity.class);
            }
        });

        // When `tkid` is set, the `tk` avatar and name are shown in the male slot whatever the
        // sex; otherwise the sex field picks the slot, and any value other than the female marker
        // goes to the male one.
        if (TextUtils.isEmpty(dynamicResponseBean.tkid)) {
            if ("女".equals(dynamicResponseBean.sex)) {
                mSvDynamicFemale.setVisibility(View.VISIBLE);
                mSvDynamicMale.setVisibility(View.GONE);
                FrescoUtils.loadImage(dynamicResponseBean.avatar, mSvDynamicFemale);
            } else {
                mSvDynamicFemale.setVisibility(View.GONE);
                mSvDynamicMale.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(dynamicResponseBean.avatar, mSvDynamicMale);
            }
        } else {
            mSvDynamicFemale.setVisibility(View.GONE);
            mSvDynamicMale.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(dynamicResponseBean.tkavatar, mSvDynamicMale);
        }

        // The notice text is set only for row 0, the only row whose header can be visible; an
        // empty notice shows a placeholder string.
        if (position == 0) {
            if (TextUtils.isEmpty(dynamicResponseBean.notice_result)) {
                mTvNotice.setText("暂无公告");
            } else {
                mTvNotice.setText(dynamicResponseBean.notice_result);
            }
        }

        if (TextUtils.isEmpty(dynamicResponseBean.tkid)) {
            mTvDynamicName.setText(dynamicResponseBean.real_name);
        } else {
            mTvDynamicName.setText(dynamicResponseBean.tkrealname);
        }
        // The timestamp is in seconds and is scaled to milliseconds; for example 60 becomes 60000
        // before formatting as "yyyy-MM-dd HH:mm:ss".
        mTvDynamicDate.setText(DateUtil.getDateToString(dynamicResponseBean.timestamp_create_time * 1000L, "yyyy-MM-dd HH:mm:ss"));

        // Type "1" posts show the bundled `hongbao` drawable in the second image view; every other
        // type shows the remote image, or hides it when `image_urls` is empty.
        if ("1".equals(dynamicResponseBean.topical_type)) {
            mSvBgImage.setVisibility(View.GONE);
            mSvBgImage1.setVisibility(View.VISIBLE);
            FrescoUtils.loadLocalImage(R.drawable.hongbao, mSvBgImage1);
        } else {
            mSvBgImage.setVisibility(View.VISIBLE);
            mSvBgImage1.setVisibility(View.GONE);
            if (TextUtils.isEmpty(dynamicResponseBean.image_urls)) {
                mSvBgImage.setVisibility(View.GONE);
            } else {
                mSvBgImage.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(dynamicResponseBean.image_urls, mSvBgImage);
            }

        }

        // Non-empty text is passed through `RongIMManager.getTextMessageContent` before display;
        // empty or null text is set as is.
        if (TextUtils.isEmpty(dynamicResponseBean.detail)) {
            mTvContent.setText(dynamicResponseBean.detail);
        } else {
            mTvContent.setText(RongIMManager.getInstance().getTextMessageContent(dynamicResponseBean.detail));
        }

        if (TextUtils.isEmpty(dynamicResponseBean.location_name)) {
            mAlAddress.setVisibility(View.GONE);
        } else {
            mAlAddress.setVisibility(View.VISIBLE);
            mTvAddress.setText(dynamicResponseBean.location_name);
        }

        // The icon shows the current praise state, and `isPraise` stores its opposite.
        if (dynamicResponseBean.user_has_praise) {
            mIvDianzan.setImageResource(R.drawable.icon_05);
            isPraise = "false";
        } else {
            mIvDianzan.setImageResource(R.drawable.icon_11);
            isPraise = "true";
        }
        // Appending "" turns the count into text, so `setText` is not handed an int that it would
        // read as a resource id.
        mTvDianzanNum.setText(dynamicResponseBean.count_praise + "");
        // Text, main image and local image all open `DynamicDetailActivity` with the same
        // "topicalId" key.
        mTvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("topicalId", dynamicResponseBean.id);
                JumperUtils.JumpTo(mActivity, DynamicDetailActivity.class, bundle);
            }
        });
        mSvBgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("topicalId", dynamicResponseBean.id);
                JumperUtils.JumpTo(mActivity, DynamicDetailActivity.class, bundle);
            }
        });
        mSvBgImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("topicalId", dynamicResponseBean.id);
                JumperUtils.JumpTo(mActivity, DynamicDetailActivity.class, bundle);
            }
        });

        // Both avatar views open the author's profile by `userid`, even when the `tk` avatar is
        // the one shown.
        mSvDynamicMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", dynamicResponseBean.userid);
                JumperUtils.JumpTo(mActivity, OtherUserInfoActivity.class, bundle);
            }
        });
        mSvDynamicFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", dynamicResponseBean.userid);
                JumperUtils.JumpTo(mActivity, OtherUserInfoActivity.class, bundle);
            }
        });

        al_add_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "1" argument and the copied wall bean configure the reaction popup anchored
                // to the comment button.
                PraisePopWindow popWindow = new PraisePopWindow(mActivity, al_add_comment, "1", dynamicWallBean);
                popWindow.initPop();
            }
        });
    }

    /**
     * Sends a delete for `mTopicalBean.id`; success is reported only through the
     * "delete_my_topical_success" event, which subscribers use to refresh.
     */
    private void deleteDynamic() {
        StringRequest.getInstance().deleteTopical(mTopicalBean.id)
                .subscribe(new HttpSubscriber<DynamicResponseBean>() {
                    @Override
                    public void onNext(DynamicResponseBean registerResponse) {
                        // A null response is treated as a network failure; any other failure shows
                        // the plain "delete failed" toast.
                        if (registerResponse == null) {
                            ToastUtils.toastShort("删除失败，请检查网络");
                        } else {
                            if (registerResponse.number_result_response != null) {
                                // Success needs a positive `number_result`; a zero or negative
                                // count is a failure even without an `error_response`.
                                if (registerResponse.number_result_response.number_result > 0) {
                                    EventBus.getDefault().post("deletetopicalsuccess", "delete_my_topical_success");
                                } else {
                                    ToastUtils.toastShort("删除失败");
                                }
                            } else if (registerResponse.error_response != null) {
                                ToastUtils.toastShort("删除失败");
                            } else {
                                ToastUtils.toastShort("删除失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handles the error first, then the user is told the delete
                        // failed.
                        super.onError(e);
                        ToastUtils.toastShort("删除失败");
                    }
                });
    }
}
