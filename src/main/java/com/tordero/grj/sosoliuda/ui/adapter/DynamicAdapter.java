/*
 * Feeds a RecyclerView with one post and its comments from a single list: item 0 is drawn as the
 * post header and every later item as a comment row. onCreateViewHolder chooses the layout from
 * the type that getItemViewType returns, and onBindViewHolder fills the matching holder. Images
 * load through FrescoUtils and other screens open through JumperUtils. The header builds a nested
 * horizontal list of likers with DianZanAdapter, which reads the outer mPraiseList field; the
 * header bind sets that field just before it attaches the nested adapter.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.bean.FriendTotalRankResponse;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.friends.AddCommentActivity;
import com.tordero.grj.sosoliuda.ui.friends.DynamicActivity;
import com.tordero.grj.sosoliuda.ui.friends.ThumbActivity;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class DynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The values only need to differ. Only equality with ITEM_TYPE_HEADER matters; any other type
     * is treated as a comment row.
     */
    private static final int ITEM_TYPE_HEADER = 100000;
    private static final int ITEM_TYPE_NORMAL = 300000;
    /**
     * Likers of the post currently bound in the header. DianZanAdapter has no list of its own and
     * reads this field.
     */
    private List<FriendTotalRankResponse.GetRanklistListResponseBean.DynamicWallBean.PraiseInfoListBean.PraiseInfoBean> mPraiseList;
    Activity mActivity;
    /**
     * Element 0 is the post and later elements are its comments. The caller's list reference is
     * stored, so later changes to that list show up in size and items.
     */
    private List<DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean> mListDynamic;

    public DynamicAdapter(Activity activity, List<DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean> dynamicWallBeen) {
        mActivity = activity;
        mListDynamic = dynamicWallBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the header type gets the head layout. attachToRoot is false because RecyclerView
        // adds the view to parent itself.
        if (viewType == ITEM_TYPE_HEADER) {
            return new DynamicHeadHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_dynamic_head_home, parent, false));
        } else {
            return new DynamicCommentHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_dynamic_comment_home, parent, false));
        }
    }

    /**
     * Dispatches on the holder's class, not on the view type. Both come from the same position
     * test in getItemViewType, so they agree.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DynamicHeadHolder) {
            final DynamicHeadHolder headHolder = (DynamicHeadHolder) holder;
            final DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean dynamicWallBean = mListDynamic.get(position);
            // Each null check guards the next dereference. A non-null but empty praise_info list
            // counts as no likes.
            if (dynamicWallBean.praise_info_list != null && dynamicWallBean.praise_info_list.praise_info != null && dynamicWallBean.praise_info_list.praise_info.size() >= 1) {

                // With three likers the label reads 3人点赞: the count followed by the fixed suffix.
                headHolder.mTvDianzan.setText(dynamicWallBean.praise_info_list.praise_info.size() + "人点赞");
                headHolder.mRvDianzan.setVisibility(View.VISIBLE);
                headHolder.tv_dianzan_no.setVisibility(View.GONE);
                headHolder.mIvDianZanMore.setVisibility(View.VISIBLE);

                // Must be assigned before the new DianZanAdapter is attached, because that
                // adapter's count and bind read this field. A new adapter and a new horizontal
                // manager are created on every header bind.
                mPraiseList = dynamicWallBean.praise_info_list.praise_info;
                DianZanAdapter adapter = new DianZanAdapter();
                LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                headHolder.mRvDianzan.setLayoutManager(manager);
                headHolder.mRvDianzan.setAdapter(adapter);
            } else {
                // Every visibility set in the other branch is set back here, because a holder can
                // be rebound with different data.
                headHolder.mTvDianzan.setText("0人点赞");
                headHolder.mRvDianzan.setVisibility(View.GONE);
                headHolder.tv_dianzan_no.setVisibility(View.VISIBLE);
                headHolder.mIvDianZanMore.setVisibility(View.GONE);
            }
            // Set in both branches, although the icon is visible only when there are likes. It
            // passes the post id to ThumbActivity under the key topicalId.
            headHolder.mIvDianZanMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("topicalId", dynamicWallBean.id);
                    JumperUtils.JumpTo(mActivity, ThumbActivity.class, bundle);

                }
            });
            // With no tkid, the native post block is shown and the web view is not loaded.
            // Otherwise the block is hidden, and the web view loads SosoHttp.SHARE_URL plus
            // home/GetTalkAboutInfo?tkid= and this tkid.
            if (TextUtils.isEmpty(dynamicWallBean.tkid)) {
                headHolder.al_item_all.setVisibility(View.VISIBLE);
            } else {
                headHolder.al_item_all.setVisibility(View.GONE);
                headHolder.webview.loadUrl(SosoHttp.SHARE_URL + "home/GetTalkAboutInfo?tkid=" + dynamicWallBean.tkid);
            }
            // Returning false leaves the touch unconsumed, so the web view still receives it. Each
            // ACTION_UP also opens DynamicActivity.
            headHolder.webview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        JumperUtils.JumpTo(mActivity, DynamicActivity.class);

                    }
                    return false;
                }
            });


            // Only the exact value 女 selects the female avatar view; any other value, null
            // included, falls to the male one. equals is called on the literal, so a null sex
            // cannot throw.
            if ("女".equals(dynamicWallBean.author_sex)) {
                headHolder.mSvDynamicFemale.setVisibility(View.VISIBLE);
                headHolder.mSvDynamicMale.setVisibility(View.GONE);
                FrescoUtils.loadImage(dynamicWallBean.author_avatar, headHolder.mSvDynamicFemale);

            } else {
                headHolder.mSvDynamicFemale.setVisibility(View.GONE);
                headHolder.mSvDynamicMale.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(dynamicWallBean.author_avatar, headHolder.mSvDynamicMale);


            }
            headHolder.mTvDynamicName.setText(dynamicWallBean.author_name);
            // The stored time is in seconds. Multiplying by 1000L gives milliseconds in long
            // arithmetic, so 90 becomes 90000.
            headHolder.mTvDynamicDate.setText(DateUtil.getDateToString(dynamicWallBean.author_timestamp_create_time * 1000L, "yyyy-MM-dd HH:mm:ss"));
            // Type 1 always shows the bundled soso_hb drawable. Other posts use their image URL,
            // or the default picture when the URL is empty. The frame is made visible on every
            // path.
            if ("1".equals(dynamicWallBean.author_topical_type)) {
                headHolder.fl_bg_image.setVisibility(View.VISIBLE);
                FrescoUtils.loadLocalImage(R.drawable.soso_hb, headHolder.mSvBgImage);
            } else {
                if(TextUtils.isEmpty(dynamicWallBean.author_image_urls)){
                    headHolder.fl_bg_image.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(dynamicWallBean.author_default_pic, headHolder.mSvBgImage);
                }else{
                    headHolder.fl_bg_image.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(dynamicWallBean.author_image_urls,headHolder.mSvBgImage);
                }
            }

            // Empty or null text is set as it is; only non-empty text goes through RongIMManager's
            // message formatting.
            if (TextUtils.isEmpty(dynamicWallBean.author_detail)) {
                headHolder.mTvContent.setText(dynamicWallBean.author_detail);
            } else {
                headHolder.mTvContent.setText(RongIMManager.getInstance().getTextMessageContent(dynamicWallBean.author_detail));
            }

        } else if (holder instanceof DynamicCommentHolder) {
            final DynamicCommentHolder commentHolder = (DynamicCommentHolder) holder;
            final DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean commentBean = mListDynamic.get(position);
            // Opens AddCommentActivity as a reply to this comment, passing CommentType 1, the
            // commenter and recipient ids, the post id, and this comment's id as parentid.
            commentHolder.tv_user_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("CommentType", 1);
                    bundle.putString("muserid", commentBean.userid);
                    bundle.putString("touserid", commentBean.to_userid);
                    bundle.putString("dynamicid", commentBean.topical_id);
                    bundle.putString("parentid", commentBean.id);
                    JumperUtils.JumpTo(mActivity, AddCommentActivity.class, bundle);
                    // Called right after the jump so that the custom enter and exit animations
                    // apply to that transition.
                    mActivity.overridePendingTransition(R.anim.photo_dialog_in_anim1, R.anim.photo_dialog_out_anim1);
                }
            });
            if ("女".equals(commentBean.sex)) {
                commentHolder.mSvCommentFemale.setVisibility(View.VISIBLE);
                commentHolder.mSvCommentMale.setVisibility(View.GONE);
                FrescoUtils.loadImage(commentBean.avatar, commentHolder.mSvCommentFemale);
            } else {
                commentHolder.mSvCommentFemale.setVisibility(View.GONE);
                commentHolder.mSvCommentMale.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(commentBean.avatar, commentHolder.mSvCommentMale);
            }
            commentHolder.mTvDynamicName.setText(commentBean.real_name);
            // Three cases: empty text is set unchanged, a comment with no parentid shows the
            // formatted text alone, and a reply gets the prefix 回复, then the recipient's name,
            // then a full-width colon.
            if (TextUtils.isEmpty(commentBean.comment_text)) {
                commentHolder.mTvCommentContent.setText(commentBean.comment_text);
            } else {
                if (TextUtils.isEmpty(commentBean.parentid)) {
                    commentHolder.mAlIsHuifu.setVisibility(View.GONE);
                    commentHolder.mTvCommentContent.setText(RongIMManager.getInstance().getTextMessageContent(commentBean.comment_text));
                } else {
                    commentHolder.mAlIsHuifu.setVisibility(View.GONE);
                    commentHolder.mTvHuifuName.setText(commentBean.touser_real_name);
                    SpannableStringBuilder builder = RongIMManager.getInstance().getTextMessageContent("回复" + commentBean.touser_real_name + "：" + commentBean.comment_text);
                    // Colors the replied-to name that follows the two-character reply prefix
                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.argb(0xFF, 0x33, 0xA6, 0xFF));
                    // The offsets are taken on the string passed in. For a recipient named abc the
                    // text is 回复abc：hi, and the span from 2 to 5 (end exclusive) covers abc and
                    // stops before the colon.
                    builder.setSpan(blueSpan, 2, commentBean.touser_real_name.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    commentHolder.mTvCommentContent.setText(builder);
                }
            }


        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header. An empty list therefore gives no header, and a
        // one-element list gives a header with no comments.
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the post and its comments together, matching the index range of mListDynamic.
        return mListDynamic.size();
    }

    /**
     * Holder for the header row. ButterKnife.bind in the constructor fills its fields through
     * DynamicAdapter$DynamicHeadHolder$$ViewBinder.
     */
    class DynamicHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sv_dynamic_female)
        SimpleDraweeView mSvDynamicFemale;
        @BindView(R.id.sv_dynamic_male)
        SimpleDraweeView mSvDynamicMale;
        @BindView(R.id.tv_dynamic_name)
        TextView mTvDynamicName;
        @BindView(R.id.tv_dynamic_date)
        TextView mTvDynamicDate;
        @BindView(R.id.al_user_info)
        AutoLinearLayout mAlUserInfo;
        @BindView(R.id.al_item_all)
        AutoLinearLayout al_item_all;

        @BindView(R.id.webview)
        BridgeWebView webview;
        @BindView(R.id.sv_bg_image)
        SimpleDraweeView mSvBgImage;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_dianzan)
        TextView mTvDianzan;
        @BindView(R.id.tv_dianzan_no)
        TextView tv_dianzan_no;
        @BindView(R.id.iv_dianzan_more)
        ImageView mIvDianZanMore;
        @BindView(R.id.fl_bg_image)
        FrameLayout fl_bg_image;
        @BindView(R.id.rv_dianzan)
        NoScrollRecyclerView mRvDianzan;

        public DynamicHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // As a non-static inner class the holder can use mActivity, so a tap anywhere on the
            // header opens DynamicActivity.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumperUtils.JumpTo(mActivity, DynamicActivity.class);
                }
            });
        }
    }

    /**
     * Holder for a comment row. A tap on the row opens DynamicActivity, while tv_user_comment gets
     * its own reply listener during bind.
     */
    class DynamicCommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sv_comment_female)
        SimpleDraweeView mSvCommentFemale;
        @BindView(R.id.sv_comment_male)
        SimpleDraweeView mSvCommentMale;
        @BindView(R.id.tv_dynamic_name)
        TextView mTvDynamicName;
        @BindView(R.id.tv_huifu_name)
        TextView mTvHuifuName;
        @BindView(R.id.al_is_huifu)
        AutoLinearLayout mAlIsHuifu;
        @BindView(R.id.tv_comment_content)
        TextView mTvCommentContent;
        @BindView(R.id.tv_user_comment)
        TextView tv_user_comment;

        public DynamicCommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumperUtils.JumpTo(mActivity, DynamicActivity.class);
                }
            });
        }
    }

    /**
     * Binds one avatar per liker from the outer mPraiseList. It keeps no list of its own, so its
     * contents change whenever that field is reassigned.
     */
    class DianZanAdapter extends RecyclerView.Adapter<DianZanAdapter.DianZanViewHolder> {

        @Override
        public DianZanViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_dianzan, viewGroup, false);
            return new DianZanViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(DianZanViewHolder dianZanViewHolder, int position) {
            // Same rule as the header: only 女 picks the female view, and any other value picks the
            // male one.
            if ("女".equals(mPraiseList.get(position).sex)) {
                dianZanViewHolder.mSvFemale.setVisibility(View.VISIBLE);
                dianZanViewHolder.mSvMale.setVisibility(View.GONE);
                FrescoUtils.loadImage(mPraiseList.get(position).avatar, dianZanViewHolder.mSvFemale);

            } else {
                dianZanViewHolder.mSvFemale.setVisibility(View.GONE);
                dianZanViewHolder.mSvMale.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(mPraiseList.get(position).avatar, dianZanViewHolder.mSvMale);
            }
        }


        @Override
        public int getItemCount() {
            // Reads the outer field on each call, so the count follows whichever list was assigned
            // last.
            return mPraiseList.size();
        }

        class DianZanViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_female)
            SimpleDraweeView mSvFemale;
            @BindView(R.id.sv_male)
            SimpleDraweeView mSvMale;

            /**
             * ButterKnife.bind fills mSvFemale and mSvMale before any onBindViewHolder call can
             * use them.
             */
            public DianZanViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
