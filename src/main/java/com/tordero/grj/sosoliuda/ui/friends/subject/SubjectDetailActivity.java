/*
 * Shows one topic or dynamic post, chosen by the topicalId extra, with its author, text, image or
 * red packet, praise avatars and a paged comment list, and lets the user praise it, comment, open
 * the red packet and share it. getData loads the detail. When a topical_detail arrives, getData
 * starts getComment and, for red-packet posts, getRedPacket, and these responses fill the shared
 * fields mDynamicResponseBean, mPraiseList, mCommentList and the paging counters. The click
 * handlers and the EventBus subscribers near the end read mDynamicResponseBean, so they depend on
 * a detail load that has already succeeded. Praise and comment changes are applied locally only
 * after the server confirms them, and are then broadcast on EventBus; a posted comment reloads the
 * comments from page one.
 */
package com.tordero.grj.sosoliuda.ui.friends.subject;

import android.content.Intent;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.bean.FriendTotalRankResponse;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.RedDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.conversation.DialogRed;
import com.tordero.grj.sosoliuda.ui.conversation.RedDetailActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.friends.ThumbActivity;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.PraisePopWindow;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.DynamicInfo;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the single OnClickListener for the header views registered in initData, so all their
 * taps go through one switch in onClick. The three inner adapters read the activity's lists
 * directly instead of keeping their own copies.
 */
public class SubjectDetailActivity extends SosoBaseActivity implements View.OnClickListener {
    @BindView(R.id.action_bar)
    ActionBar actionBar;  // 标题
    @BindView(R.id.webview)
    BridgeWebView webview;
    @BindView(R.id.sv_dynamic_male)
    SimpleDraweeView mSvDynamicMale;
    @BindView(R.id.sv_dynamic_female)
    SimpleDraweeView mSvDynamicFemale;
    @BindView(R.id.tv_dynamic_name)
    TextView mTvDynamicName;
    @BindView(R.id.tv_dynamic_date)
    TextView mTvDynamicDate;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.sv_bg_image)
    SimpleDraweeView mSvBgImage;
    @BindView(R.id.iv_isDianzan)
    ImageView mIvIsDianzan;
    @BindView(R.id.tv_dianzan_num)
    TextView mTvDianzanNum;
    @BindView(R.id.al_dianzan)
    AutoLinearLayout mAlDianzan;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_address)
    ImageView mIvAddress;
    @BindView(R.id.rv_dianzan)
    NoScrollRecyclerView mRvDianzan;
    @BindView(R.id.iv_dianzan_more)
    ImageView mIvDianZanMore;
    @BindView(R.id.rv_comment)
    NoScrollRecyclerView mRvComment;
    @BindView(R.id.tv_comment_more)
    TextView mTvCommentMore;
    @BindView(R.id.al_add_comment)
    AutoLinearLayout al_add_comment;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.iv_send_comment)
    TextView mIvSendComment;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.al_user_info)
    AutoLinearLayout mAlUserInfo;
    @BindView(R.id.tv_danwei)
    TextView mTvDanwei;
    @BindView(R.id.al_all)
    AutoLinearLayout mAlAll;
    @BindView(R.id.al_open_red_packet)
    AutoLinearLayout al_open_red_packet;
    @BindView(R.id.tv_money_detail)
    TextView mTvMoneyDetail;
    @BindView(R.id.tv_red_get_num)
    TextView mTvRedGetNum;
    @BindView(R.id.iv_money_flag)
    ImageView mIvMoneyFlag;
    @BindView(R.id.tv_dianzan)
    TextView mTvDianzan;
    @BindView(R.id.tv_dianzan_no)
    TextView tv_dianzan_no;
    @BindView(R.id.tv_divider_comment)
    TextView tv_divider_comment;
    @BindView(R.id.fl_bg_image)
    FrameLayout fl_bg_image;
    @BindView(R.id.al_item_all)
    AutoLinearLayout al_item_all;
    @BindView(R.id.al_no_subject)
    AutoLinearLayout al_no_subject;
    @BindView(R.id.fl_have_subject)
    FrameLayout fl_have_subject;
    private LinearLayoutManager mLayoutManagerDianzan;
    private DianZanAdapter mDianZanAdapter;
    private CommentAdapter mCommentAdapter;
    /**
     * Raw comment list of the latest non-empty page, kept for reference; the comment adapter reads
     * mCommentList instead.
     */
    private List<DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean> mCommentBeen;
    /**
     * Current user's id, avatar, name and sex are read from the app cache in initData. They are
     * used as the commenter id and to add or remove the user's own entry in the praise strip.
     */
    private String mUserId;
    private String mUserAvatar;
    private String mUserName;
    private String mUserSex;
    /**
     * Praise avatar strip data. getData replaces the whole list with the server's list, and praise
     * toggles then edit it locally: an add drops the fifth entry when five or more are present and
     * puts the user first.
     */
    private List<DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean.PraiseInfoBean> mPraiseList;
    /**
     * Every comment shown so far, with each fetched page appended in order; it is cleared before
     * any reload from page one.
     */
    private List<DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean> mCommentList;
    private LinearLayoutManager mLayoutManager;
    /**
     * Whether the current user has praised the post; setPraise sends the opposite of this as the
     * requested new state.
     */
    private boolean isDianZan;
    private InputMethodManager mImm;
    /**
     * Becomes true once a comment page reports more than one page in total; until then, tapping
     * the footer text loads nothing.
     */
    private boolean isCommentMore = false;
    /**
     * Set once red packet details have loaded, so further taps on the image no longer request the
     * packet.
     */
    private boolean isPickRed = false;
    DynamicResponseBean mDynamicResponseBean;
    /**
     * Displayed praise count, seeded from count_praise and moved by one on each confirmed toggle.
     */
    private int mCount_praise;
    /**
     * Grab dialog created by getRedPacket when the user has not yet received the packet;
     * getRedSuccess dismisses it.
     */
    private DialogRed mDialogRed;
    /**
     * Share payload filled by getData; the share button ignores taps while its dynamic_id is
     * empty.
     */
    private DynamicInfo dynamicInfo;
    private String topicalId;
    /**
     * One-based index of the last comment page requested; totalPage is recomputed from total_item
     * only when page one arrives.
     */
    private int pageNum = 1;
    private int totalPage = 1;
    /**
     * Number of leading entries dropped from the next fetched page before it is appended; it is
     * reset to 0 after every non-empty page.
     */
    private int countNum = 0;
    /**
     * Total comment count as reported by the server on the latest non-empty page.
     */
    private int mCommentNum;
    /**
     * Copy of the post's reaction flags and counts in the shape that PraisePopWindow takes, built
     * in getData.
     */
    FriendTotalRankResponse.GetRanklistListResponseBean.DynamicWallBean dynamicWallBean;

    @Override
    protected void initUI() {
        // Inflates the layout that the @BindView fields refer to.
        setContentView(R.layout.activity_theme_detail);
    }

    @Override
    protected void initData() {
        // Later code calls mUserId.equals, so the cached user_id has to be present for the praise
        // and comment paths to work.
        mUserId = SosoliudaApp.getACache().getAsString("user_id");
        mUserAvatar = SosoliudaApp.getACache().getAsString("user_avatar");
        mUserSex = SosoliudaApp.getACache().getAsString("user_sex");
        mUserName = SosoliudaApp.getACache().getAsString("user_name");
        mRvComment.setNoTouchEvent(true, true);
        // Without extras, topicalId stays null and the detail and comment requests are sent with a
        // null id.
        if (getIntent() != null && getIntent().getExtras() != null) {
            topicalId = getIntent().getExtras().getString("topicalId");
        }
        // Starts empty so that the share button does nothing until getData sets dynamic_id.
        dynamicInfo = new DynamicInfo();
        //--标题--//
        actionBar.addLeftTextView(R.string.dynamic_detail, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        actionBar.addRightImageView(R.drawable.icon_09);
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dynamicInfo != null && !TextUtils.isEmpty(dynamicInfo.dynamic_id)) {
                    ShareUtil.shareFromDynamic(SubjectDetailActivity.this, dynamicInfo);
                    overridePendingTransition(R.anim.sku_in_anim,
                            R.anim.sku_out_anim);
                }
            }
        });
        // The request is asynchronous; the praise and comment lists and their adapters created
        // below are what its callbacks fill.
        getData();
        mAlDianzan.setOnClickListener(this);
        mIvSendComment.setOnClickListener(this);
        mTvCommentMore.setOnClickListener(this);
        mIvDianZanMore.setOnClickListener(this);
        mAlUserInfo.setOnClickListener(this);
        mAlAll.setOnClickListener(this);
        mSvBgImage.setOnClickListener(this);
        mTvMoneyDetail.setOnClickListener(this);
        al_add_comment.setOnClickListener(this);

        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mPraiseList = new ArrayList<>();
        mCommentList = new ArrayList<>();
        //--点赞列表--//
        mLayoutManagerDianzan = new LinearLayoutManager(this);
        // The praise avatars scroll horizontally in one row.
        mLayoutManagerDianzan.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvDianzan.setLayoutManager(mLayoutManagerDianzan);
        mDianZanAdapter = new DianZanAdapter();
        mRvDianzan.setAdapter(mDianZanAdapter);
        //--评论列表--//
        mLayoutManager = new LinearLayoutManager(this);
        // The comment list uses a vertical layout manager and the CommentAdapter below.
        mRvComment.setLayoutManager(mLayoutManager);
        mCommentAdapter = new CommentAdapter();
        mRvComment.setAdapter(mCommentAdapter);
    }

    private void getData() {
        // Shows the progress state first. Each failure branch below replaces it with an error view
        // whose retry calls getData again.
        mLoadingFv.setProgressShown(true);
        subscribe(StringRequest.getInstance().getTopicalDetail(topicalId), new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                // A null body is treated like a network failure and offers a retry.
                if (dynamicResponseBean == null) {
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                } else {
                    // A server error response means the post no longer exists, so the no-subject
                    // layout replaces the content instead of offering a retry.
                    if (dynamicResponseBean.error_response != null) {
                        fl_have_subject.setVisibility(View.GONE);
                        al_no_subject.setVisibility(View.VISIBLE);
                    } else {
                        fl_have_subject.setVisibility(View.VISIBLE);
                        al_no_subject.setVisibility(View.GONE);
                        mDynamicResponseBean = dynamicResponseBean;
                        // The strip is shown only when at least one praise entry came back. The
                        // header number is taken from count_praise, not from the list size, so it
                        // can be larger than the number of avatars.
                        if (dynamicResponseBean.get_topicals_detail != null && dynamicResponseBean.get_topicals_detail.praise_info_list != null && dynamicResponseBean.get_topicals_detail.praise_info_list.praise_info != null && dynamicResponseBean.get_topicals_detail.praise_info_list.praise_info.size() >= 1) {
                            mTvDianzan.setText("" + dynamicResponseBean.get_topicals_detail.topical_detail.count_praise + "人点赞");
                            mRvDianzan.setVisibility(View.VISIBLE);
                            tv_dianzan_no.setVisibility(View.GONE);
                            mIvDianZanMore.setVisibility(View.VISIBLE);
                            // The adapter reads the mPraiseList field on every bind, so swapping
                            // the reference and notifying is enough to redraw.
                            mPraiseList = dynamicResponseBean.get_topicals_detail.praise_info_list.praise_info;
                            mDianZanAdapter.notifyDataSetChanged();
                        } else {
                            mTvDianzan.setText("0人点赞");
                            mRvDianzan.setVisibility(View.GONE);
                            tv_dianzan_no.setVisibility(View.VISIBLE);
                            mIvDianZanMore.setVisibility(View.GONE);
                        }
                        if (dynamicResponseBean.get_topicals_detail != null) {
                            if (dynamicResponseBean.get_topicals_detail.topical_detail != null) {
                                DynamicResponseBean.GetTopicalsDetailBean.TopicalDetailBean topical_detail = dynamicResponseBean.get_topicals_detail.topical_detail;
                                // Comments are requested as soon as the detail is known to exist,
                                // in parallel with the rest of this rendering.
                                getComment();
                                // The reaction state is copied field by field so that the pop-up
                                // opened from al_add_comment starts with the post's current flags
                                // and counts.
                                dynamicWallBean = new FriendTotalRankResponse.GetRanklistListResponseBean.DynamicWallBean();
                                dynamicWallBean.user_has_praise = topical_detail.user_has_praise;
                                dynamicWallBean.user_has_flattery = topical_detail.user_has_flattery;
                                dynamicWallBean.user_has_kick = topical_detail.user_has_kick;
                                dynamicWallBean.user_has_wicked = topical_detail.user_has_wicked;
                                dynamicWallBean.count_praise = topical_detail.count_praise;
                                dynamicWallBean.count_flattery = topical_detail.count_flattery;
                                dynamicWallBean.count_kick = topical_detail.count_kick;
                                dynamicWallBean.countwicked = topical_detail.countwicked;
                                dynamicWallBean.userid = topical_detail.userid;
                                dynamicWallBean.id = topical_detail.id;
                                // A non-empty tkid means the content is rendered by a web page
                                // loaded with that tkid, so the native item block is hidden.
                                if (TextUtils.isEmpty(topical_detail.tkid)) {
                                    al_item_all.setVisibility(View.VISIBLE);
                                } else {
                                    al_item_all.setVisibility(View.GONE);
                                    webview.loadUrl(SosoHttp.SHARE_URL + "home/GetTalkAboutInfo?tkid=" + topical_detail.tkid);
                                }
                                // Only the exact value "女" selects the female avatar view; any
                                // other value, including null, falls to the male one.
                                if ("女".equals(topical_detail.sex)) {
                                    mSvDynamicFemale.setVisibility(View.VISIBLE);
                                    mSvDynamicMale.setVisibility(View.GONE);
                                    FrescoUtils.loadImage(topical_detail.avatar, mSvDynamicFemale);
                                } else {
                                    mSvDynamicFemale.setVisibility(View.GONE);
                                    mSvDynamicMale.setVisibility(View.VISIBLE);
                                    FrescoUtils.loadImage(topical_detail.avatar, mSvDynamicMale);
                                }
                                mTvDynamicName.setText(topical_detail.real_name);
                                // The timestamp is in seconds and multiplying by 1000L turns it
                                // into milliseconds in long arithmetic; for example, 1500000000
                                // becomes 1500000000000.
                                mTvDynamicDate.setText(DateUtil.getDateToString(topical_detail.timestamp_create_time * 1000L, "yyyy-MM-dd HH:mm:ss"));
                                // Type "1" is a red-packet post. getRedPacket with curType 0 shows
                                // the received amount inline only if the user already got the
                                // packet, and the fixed drawable stands in for a post image.
                                if ("1".equals(topical_detail.topical_type)) {
                                    getRedPacket(mDynamicResponseBean.get_topicals_detail.topical_detail.redpacketsid, 0);
                                    fl_bg_image.setVisibility(View.VISIBLE);
                                    mLoadingFv.setContainerShown(true, 0);
                                    FrescoUtils.loadLocalImage(R.drawable.cai, mSvBgImage);
                                } else {
                                    mLoadingFv.setContainerShown(true, 0);
                                    // For other types, the image block is hidden when image_urls
                                    // is empty; otherwise that single URL is loaded.
                                    if (TextUtils.isEmpty(topical_detail.image_urls)) {
                                        fl_bg_image.setVisibility(View.GONE);
                                    } else {
                                        fl_bg_image.setVisibility(View.VISIBLE);
                                        FrescoUtils.loadImage(topical_detail.image_urls, mSvBgImage);
                                    }
                                }
                                // Empty text is set as is; non-empty text goes through
                                // RongIMManager's converter, the same one the comment rows use.
                                if (TextUtils.isEmpty(topical_detail.detail)) {
                                    mTvContent.setText(topical_detail.detail);

                                } else {
                                    mTvContent.setText(RongIMManager.getInstance().getTextMessageContent(topical_detail.detail));
                                }
                                if (TextUtils.isEmpty(topical_detail.location_name)) {
                                    mIvAddress.setVisibility(View.GONE);
                                    mTvAddress.setVisibility(View.GONE);
                                } else {
                                    mIvAddress.setVisibility(View.VISIBLE);
                                    mTvAddress.setVisibility(View.VISIBLE);
                                    mTvAddress.setText(topical_detail.location_name);
                                }
                                // Icon and isDianZan are set together here and toggled together
                                // later, so setPraise always sends the opposite of what the icon
                                // shows.
                                if (topical_detail.user_has_praise) {
                                    mIvIsDianzan.setImageResource(R.drawable.icon_05);
                                    isDianZan = true;
                                } else {
                                    mIvIsDianzan.setImageResource(R.drawable.icon_11);
                                    isDianZan = false;
                                }
                                mTvDianzanNum.setText("" + topical_detail.count_praise);
                                // The count is narrowed to int for local increments and
                                // decrements.
                                mCount_praise = (int) topical_detail.count_praise;
                                dynamicInfo.dynamic_date = DateUtil.getDateToString(topical_detail.timestamp_create_time * 1000L, "yyyy-MM-dd");
                                // typeid "2" labels the share title as a topic and any other value
                                // as a dynamic, with the author's name in front.
                                if ("2".equals(topical_detail.typeid)) {
                                    dynamicInfo.dynamic_name = topical_detail.real_name + "的主题";
                                } else {
                                    dynamicInfo.dynamic_name = topical_detail.real_name + "的动态";

                                }
                                dynamicInfo.dynamic_id = topical_detail.id;
                                // Share text is capped at 100 characters plus "..."; for example,
                                // a 150-character detail becomes its first 100 characters followed
                                // by the dots, 103 in all.
                                if (!TextUtils.isEmpty(topical_detail.detail) && topical_detail.detail.length() > 100) {
                                    dynamicInfo.dynamic_content = topical_detail.detail.substring(0, 100) + "...";

                                } else {
                                    dynamicInfo.dynamic_content = topical_detail.detail;
                                }
                                dynamicInfo.dynamic_bgImage = topical_detail.image_urls;
                            } else {
                                // A response without topical_detail cannot be rendered, so the
                                // error view with retry is shown.
                                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getData();
                                    }
                                });
                            }
                        } else {
                            mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getData();
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // After the base handler runs, the page switches to the error view whose retry
                // repeats the whole detail load.
                super.onError(e);
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                });
            }
        });
    }

    private void getComment() {
        // Requests page pageNum with 20 comments per page in "desc" order; each non-empty result
        // is appended to mCommentList.
        subscribe(StringRequest.getInstance().getDynamicComment(topicalId, "" + pageNum, "20", "desc"), new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                // The content is shown whether or not this page has comments.
                mLoadingFv.setContainerShown(true, 0);
                // Any missing level or an empty list is treated as no comments: the list is hidden
                // and the footer shows the empty message.
                if (dynamicResponseBean == null
                        || dynamicResponseBean.get_Comments_response == null || dynamicResponseBean.get_Comments_response.Comments_list == null || dynamicResponseBean.get_Comments_response.Comments_list.Comment == null || dynamicResponseBean.get_Comments_response.Comments_list.Comment.size() < 1) {
                    mTvComment.setText("评论");
                    mRvComment.setVisibility(View.GONE);
                    tv_divider_comment.setVisibility(View.GONE);
                    mTvCommentMore.setVisibility(View.VISIBLE);
                    mTvCommentMore.setText("还没有人评论过~");
                } else {
                    mCommentBeen = dynamicResponseBean.get_Comments_response.Comments_list.Comment;
                    mTvComment.setText("" + dynamicResponseBean.get_Comments_response.total_item + "条评论");
                    // total_item must be a decimal integer string; otherwise Integer.valueOf
                    // throws NumberFormatException inside this callback.
                    mCommentNum = Integer.valueOf(dynamicResponseBean.get_Comments_response.total_item);
                    mRvComment.setVisibility(View.VISIBLE);
                    // Rounds total_item up to whole pages of 20. For example, 45 gives pageCount 2
                    // with remainder 5, so totalPage is 3; 40 gives exactly 2; 0 gives 1.
                    if (pageNum == 1) {
                        String total = dynamicResponseBean.get_Comments_response.total_item.trim();
                        int totalNum = Integer.valueOf(total);
                        int pageCount = totalNum / 20;
                        if (totalNum > 0 && totalNum % 20 == 0) {
                            totalPage = pageCount;
                        } else if (totalNum == 0) {
                            totalPage = 1;
                        } else if (totalNum > 0 && totalNum % 20 != 0) {
                            totalPage = pageCount + 1;

                        }
                    }
                    // A single page gets the "no more" footer, and more pages get the tappable
                    // "view more" footer handled in onClick.
                    if (totalPage <= 1) {
                        tv_divider_comment.setVisibility(View.VISIBLE);
                        mTvCommentMore.setVisibility(View.VISIBLE);
                        mTvCommentMore.setText("没有更多评论了~");
                    } else {
                        isCommentMore = true;
                        tv_divider_comment.setVisibility(View.VISIBLE);
                        mTvCommentMore.setVisibility(View.VISIBLE);
                        mTvCommentMore.setText("查看更多评论~");
                    }
                    // Each comment's seconds timestamp is formatted into comment_date once here,
                    // so the adapter only displays the text.
                    for (int j = 0; j < dynamicResponseBean.get_Comments_response.Comments_list.Comment.size(); j++) {
                        dynamicResponseBean.get_Comments_response.Comments_list.Comment.get(j).comment_date = DateUtil.getDateToString(dynamicResponseBean.get_Comments_response.Comments_list.Comment.get(j).timestamp_comment_date * 1000L, "yyyy-MM-dd HH:mm:ss");
                    }
                    // Drops countNum entries from the front of this page before appending it. The
                    // counter is then reset, so the drop applies to one fetch only.
                    if (countNum > 0) {
                        for (int i = 0; i < countNum; i++) {
                            dynamicResponseBean.get_Comments_response.Comments_list.Comment.remove(0);
                        }
                    }
                    countNum = 0;
                    mCommentList.addAll(dynamicResponseBean.get_Comments_response.Comments_list.Comment);
                    mCommentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A comment fetch failure offers a retry of the full detail load, not just of this
                // page.
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Fast repeated taps are ignored. One Bundle is created per accepted tap and filled only
        // by the cases that open another screen.
        if (!ToastUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.iv_send_comment:
                    // Whitespace-only input is rejected with a toast. Otherwise the comment is
                    // sent and the keyboard is hidden at once, without waiting for the result.
                    String commentStr = mEtComment.getText().toString().trim();
                    if (TextUtils.isEmpty(commentStr)) {
                        ToastUtils.toastShort("请输入您要评论的内容");
                    } else {
                        addComment(commentStr);
                        mImm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    break;
                case R.id.al_dianzan:
                    setPraise();
                    break;
                case R.id.al_add_comment://评论
                    // Opens the reaction pop-up anchored to the add-comment view, passing "2" and
                    // the reaction state copied in getData.
                    PraisePopWindow popWindow = new PraisePopWindow(SubjectDetailActivity.this, al_add_comment, 2 + "", dynamicWallBean);
                    popWindow.initPop();
                    break;
                case R.id.iv_dianzan_more:
                    //点赞跳转
                    bundle.putString("topicalId", mDynamicResponseBean.get_topicals_detail.topical_detail.id);
                    JumperUtils.JumpTo(this, ThumbActivity.class, bundle);
                    break;
                case R.id.tv_comment_more:
                    //加载更多评论
                    if (isCommentMore) {
                        if (pageNum < totalPage) {
                            pageNum++;
                            getComment();

                        } else {
                            mTvCommentMore.setText("没有更多评论了");
                        }
                    }
                    break;
                case R.id.al_user_info:
                    //个人详细信息跳转
                    bundle.putString("user_id", mDynamicResponseBean.get_topicals_detail.topical_detail.userid);
                    JumperUtils.JumpTo(this, OtherUserInfoActivity.class, bundle);
                    break;
                case R.id.al_all:
                    // A tap on the root layout only hides the keyboard.
                    mImm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    break;
                case R.id.sv_bg_image:
                    // On a red-packet post, the tap is ignored once isPickRed is set; otherwise it
                    // asks getRedPacket with curType 1 to open the details or the grab dialog. On
                    // a type "0" post, a non-empty image opens in a viewer at index 0. Any other
                    // type does nothing.
                    if ("1".equals(mDynamicResponseBean.get_topicals_detail.topical_detail.topical_type)) {
                        if (!isPickRed) {
                            getRedPacket(mDynamicResponseBean.get_topicals_detail.topical_detail.redpacketsid, 1);
                        }
                    } else {
                        if ("0".equals(mDynamicResponseBean.get_topicals_detail.topical_detail.topical_type)) {
                            if (!TextUtils.isEmpty(mDynamicResponseBean.get_topicals_detail.topical_detail.image_urls)) {
                                List<String> mIconTitleDatas = new ArrayList<>();
                                mIconTitleDatas.add(mDynamicResponseBean.get_topicals_detail.topical_detail.image_urls);
                                UserHeadDialog userHeadDialog = new UserHeadDialog(this, mIconTitleDatas, 0);
                                userHeadDialog.show();
                            }
                        }
                    }
                    break;
                case R.id.tv_money_detail:
                    // Opens the red packet's distribution details using the post's redpacketsid.
                    bundle.putString("redenvelopeid", mDynamicResponseBean.get_topicals_detail.topical_detail.redpacketsid);
                    JumperUtils.JumpTo(this, RedDetailActivity.class, bundle);
                    break;
            }
        }
    }

    /**
     * 点赞
     */
    private void setPraise() {
        // Sends the post id, the author id and the opposite of isDianZan as a string, so a praised
        // post is sent "false" and an unpraised one "true".
        StringRequest.getInstance().setPraiseDynamic("0", mDynamicResponseBean.get_topicals_detail.topical_detail.id,
                mDynamicResponseBean.get_topicals_detail.topical_detail.userid,
                isDianZan ? "false" : "true", "0").subscribe(new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean responseBean) {
                if (responseBean == null) {
                    ToastUtils.toastShort("点赞失败，请检查网络");
                } else {
                    // Only a positive number_result counts as success. Null bodies, error
                    // responses and non-positive results each end in a failure toast without
                    // changing any state.
                    if (responseBean.number_result_response != null) {
                        if (responseBean.number_result_response.number_result > 0) {
                            // The toggle follows the stored user_has_praise flag. Because
                            // isDianZan and the icon change with it, all three stay in step.
                            if (mDynamicResponseBean.get_topicals_detail.topical_detail.user_has_praise) {
                                mDynamicResponseBean.get_topicals_detail.topical_detail.user_has_praise = false;
                                mIvIsDianzan.setImageResource(R.drawable.icon_11);
                                mCount_praise--;
                                isDianZan = false;
                            } else {
                                mDynamicResponseBean.get_topicals_detail.topical_detail.user_has_praise = true;
                                mIvIsDianzan.setImageResource(R.drawable.icon_05);
                                mCount_praise++;
                                isDianZan = true;
                            }
                            mTvDianzanNum.setText("" + mCount_praise);
                            mTvDianzan.setText("" + mCount_praise + "人点赞");
                            if (isDianZan) {
                                // A first praise brings the strip back into view before the user's
                                // avatar is added.
                                if (mPraiseList.size() <= 0) {
                                    mRvDianzan.setVisibility(View.VISIBLE);
                                    tv_dianzan_no.setVisibility(View.GONE);
                                    mIvDianZanMore.setVisibility(View.VISIBLE);
                                }
                                // Keeps the strip short before inserting the user at the front.
                                // For example, [A,B,C,D,E] loses E and becomes [me,A,B,C,D]; a
                                // two-entry list simply grows to three.
                                if (mPraiseList.size() >= 5) {
                                    mPraiseList.remove(4);
                                }
                                DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean.PraiseInfoBean praiseInfoBean = new DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean.PraiseInfoBean();
                                praiseInfoBean.avatar = mUserAvatar;
                                praiseInfoBean.sex = mUserSex;
                                praiseInfoBean.give_userid = mUserId;
                                mPraiseList.add(0, praiseInfoBean);
                            } else {
                                // Removes the current user's avatar from the strip. When the strip
                                // empties, the header falls back to the zero text and the empty
                                // state.
                                for (int i = 0; i < mPraiseList.size(); i++) {
                                    if (mUserId.equals(mPraiseList.get(i).give_userid)) {
                                        mPraiseList.remove(i);
                                        if (mPraiseList.size() <= 0) {
                                            mTvDianzan.setText("0人点赞");
                                            mRvDianzan.setVisibility(View.GONE);
                                            tv_dianzan_no.setVisibility(View.VISIBLE);
                                            mIvDianZanMore.setVisibility(View.GONE);
                                        }
                                    }
                                }

                            }
                            mDianZanAdapter.notifyDataSetChanged();
                            // Tells other screens listening on the praise_success tag that a
                            // praise changed.
                            EventBus.getDefault().post("praisesuccess", "praise_success");
                        } else {
                            ToastUtils.toastShort("点赞失败");
                        }

                    } else if (responseBean.error_response != null) {
                        ToastUtils.toastShort("点赞失败");
                    } else {
                        ToastUtils.toastShort("点赞失败");
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("点赞失败");
            }
        });
    }

    /**
     * 添加评论
     *
     * @param commentStr
     */
    private void addComment(final String commentStr) {
        // Posts the text with the commenter id, the post author's id (sent twice), the post id,
        // type "2" and the post's detail; the empty strings fill the remaining parameters.
        subscribe(StringRequest.getInstance().addDynamicComment(commentStr,
                mUserId, mDynamicResponseBean.get_topicals_detail.topical_detail.userid, mDynamicResponseBean.get_topicals_detail.topical_detail.id,
                "", "", "", "", "", "2", mDynamicResponseBean.get_topicals_detail.topical_detail.userid, mDynamicResponseBean.get_topicals_detail.topical_detail.detail), new HttpSubscriber<DynamicResponseBean>(this, true) {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                if (dynamicResponseBean == null) {
                    ToastUtils.toastShort("评论添加失败，请检查网络");

                } else {
                    if (dynamicResponseBean.number_result_response != null) {
                        if (dynamicResponseBean.number_result_response.number_result > 0) {
                            // On success, the input is cleared and the text is broadcast;
                            // updateComment in this class receives that tag and reloads the
                            // comments from page one.
                            mEtComment.setText("");
                            EventBus.getDefault().post(commentStr, "add_dynamic_comment_success");
                        } else {
                            // Shows the server's own message when one is given, and the generic
                            // failure text otherwise.
                            ToastUtils.toastShort(TextUtils.isEmpty(dynamicResponseBean.number_result_response.msg) ? "评论失败" : dynamicResponseBean.number_result_response.msg);

                        }

                    } else if (dynamicResponseBean.error_response != null) {
                        ToastUtils.toastShort(TextUtils.isEmpty(dynamicResponseBean.error_response.msg) ? "评论失败" : dynamicResponseBean.error_response.msg);

                    } else {
                        ToastUtils.toastShort("评论失败");

                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("评论失败");

            }
        });
    }

    /**
     * Renders one avatar per mPraiseList entry, choosing the female or male view by sex as the
     * header does.
     */
    class DianZanAdapter extends RecyclerView.Adapter<DianZanAdapter.DianZanViewHolder> {
        @Override
        public DianZanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(SubjectDetailActivity.this).inflate(R.layout.item_dianzan, parent, false);
            return new DianZanViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DianZanViewHolder holder, int position) {
            if ("女".equals(mPraiseList.get(position).sex)) {
                holder.mSvFemale.setVisibility(View.VISIBLE);
                holder.mSvMale.setVisibility(View.GONE);
                FrescoUtils.loadImage(mPraiseList.get(position).avatar, holder.mSvFemale);
            } else {
                holder.mSvFemale.setVisibility(View.GONE);
                holder.mSvMale.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(mPraiseList.get(position).avatar, holder.mSvMale);
            }
        }

        @Override
        public int getItemCount() {
            return mPraiseList.size();
        }

        class DianZanViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_female)
            SimpleDraweeView mSvFemale;
            @BindView(R.id.sv_male)
            SimpleDraweeView mSvMale;

            public DianZanViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Renders mCommentList rows, including the post owner's per-comment visibility controls and
     * reply shortcuts.
     */
    class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
        @Override
        public CommentAdapter.CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(SubjectDetailActivity.this).inflate(R.layout.item_comment, parent, false);
            return new CommentAdapter.CommentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CommentViewHolder holder, final int position) {
            final DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean commentBean = mCommentList.get(position);
            if (mUserId.equals(mDynamicResponseBean.get_topicals_detail.topical_detail.userid)) {//只有题主才能设置设置头像的显示权限
                holder.iv_setting.setVisibility(View.VISIBLE);
                // showtype "2" marks a comment visible only to chosen people, whose avatars go in
                // a nested horizontal list. A new adapter and layout manager are created on every
                // bind.
                if ("2".equals(commentBean.showtype)) {
                    if (commentBean.showpeople_info_list != null && commentBean.showpeople_info_list.showpeople_info != null) {
                        holder.al_show_people.setVisibility(View.VISIBLE);
                        FriendSelectAdapter adapter = new FriendSelectAdapter(commentBean.showpeople_info_list.showpeople_info);
                        LinearLayoutManager manager = new LinearLayoutManager(SubjectDetailActivity.this);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        holder.rv_show_people.setLayoutManager(manager);
                        holder.rv_show_people.setAdapter(adapter);
                    }
                } else {
                    holder.al_show_people.setVisibility(View.GONE);
                }
            } else {
                holder.iv_setting.setVisibility(View.GONE);
                holder.al_show_people.setVisibility(View.GONE);
            }
            // Opens the visibility screen for request code 999 with this row's position;
            // onActivityResult uses the returned position to update the same row.
            holder.iv_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commentdetail", commentBean);
                    bundle.putString("topicaluserid", mDynamicResponseBean.get_topicals_detail.topical_detail.userid);
                    bundle.putInt("position", position);//回调函数接受点击的条目
                    JumperUtils.JumpToForResult(SubjectDetailActivity.this, SubjectCommentActivity.class, 999, bundle);
                }
            });
            if ("女".equals(commentBean.sex)) {
                holder.mSvCommentFemale.setVisibility(View.VISIBLE);
                holder.mSvCommentMale.setVisibility(View.GONE);
                FrescoUtils.loadImage(commentBean.avatar, holder.mSvCommentFemale);
            } else {
                holder.mSvCommentFemale.setVisibility(View.GONE);
                holder.mSvCommentMale.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(commentBean.avatar, holder.mSvCommentMale);
            }
            holder.mTvDynamicName.setText(commentBean.real_name);
            holder.mTvDynamicDate.setText(commentBean.comment_date);
            // Empty text is set directly. Non-empty text is shown plain for a top-level comment
            // (empty parentid), or prefixed with the reply target's name for a reply.
            if (TextUtils.isEmpty(commentBean.comment_text)) {
                holder.mTvCommentContent.setText(commentBean.comment_text);
            } else {
                if (TextUtils.isEmpty(commentBean.parentid)) {
                    holder.mAlIsHuifu.setVisibility(View.GONE);
                    holder.mTvCommentContent.setText(RongIMManager.getInstance().getTextMessageContent(commentBean.comment_text));
                } else {
                    holder.mAlIsHuifu.setVisibility(View.GONE);
                    holder.mTvHuifuName.setText(commentBean.touser_real_name);
                    // The text starts with the two characters "回复", so the name spans from index 2
                    // to 2 plus its length. For example, a 3-character name is colored from index
                    // 2 up to 5, and the colon and comment text stay in the default color.
                    SpannableStringBuilder builder = RongIMManager.getInstance().getTextMessageContent("回复" + commentBean.touser_real_name + "：" + commentBean.comment_text);
                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.argb(255, 51, 166, 255));
                    builder.setSpan(blueSpan, 2, commentBean.touser_real_name.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.mTvCommentContent.setText(builder);
                }
            }
            // Opens the reply composer with this comment's id as parentid, its author and target
            // ids, and the post owner's id.
            holder.tv_user_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("CommentType", 2);//评论
                    bundle.putString("muserid", commentBean.userid);
                    bundle.putString("touserid", commentBean.to_userid);
                    bundle.putString("dynamicid", commentBean.topical_id);
                    bundle.putString("parentid", commentBean.id);
                    bundle.putString("commenttext", commentBean.comment_text);
                    bundle.putString("topicaluserid", mDynamicResponseBean.get_topicals_detail.topical_detail.userid);
                    JumperUtils.JumpTo(SubjectDetailActivity.this, AddSubjectCommentActivity.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCommentList.size();
        }

        class CommentViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_comment_female)
            SimpleDraweeView mSvCommentFemale;
            @BindView(R.id.sv_comment_male)
            SimpleDraweeView mSvCommentMale;
            @BindView(R.id.tv_dynamic_name)
            TextView mTvDynamicName;
            @BindView(R.id.tv_dynamic_date)
            TextView mTvDynamicDate;
            @BindView(R.id.tv_huifu_name)
            TextView mTvHuifuName;
            @BindView(R.id.tv_comment_content)
            TextView mTvCommentContent;
            @BindView(R.id.al_is_huifu)
            AutoLinearLayout mAlIsHuifu;
            @BindView(R.id.al_show_people)
            AutoLinearLayout al_show_people;
            @BindView(R.id.iv_setting)
            ImageView iv_setting;
            @BindView(R.id.tv_user_comment)
            TextView tv_user_comment;
            @BindView(R.id.rv_show_people)
            RecyclerView rv_show_people;

            public CommentViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Keeps the list reference it is given. Because onActivityResult rewrites that same list in
     * place, the next bind shows the new viewers.
     */
    class FriendSelectAdapter extends RecyclerView.Adapter<FriendSelectAdapter.FriendSelectViewHolder> {
        public List<DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean.ShowpeopleInfoListBean.ShowpeopleInfo> mShowpeopleInfoList;

        public FriendSelectAdapter(List<DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean.ShowpeopleInfoListBean.ShowpeopleInfo> mShowpeopleInfoList) {
            this.mShowpeopleInfoList = mShowpeopleInfoList;
        }

        @Override
        public FriendSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(SubjectDetailActivity.this).inflate(R.layout.item_theme_comment_head, parent, false);
            return new FriendSelectViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FriendSelectViewHolder holder, int position) {

            if ("女".equals(mShowpeopleInfoList.get(position).sex)) {
                holder.mSvFemale.setVisibility(View.VISIBLE);
                holder.mSvMale.setVisibility(View.GONE);
                FrescoUtils.loadImage(mShowpeopleInfoList.get(position).avatar, holder.mSvFemale);
            } else {
                holder.mSvFemale.setVisibility(View.GONE);
                holder.mSvMale.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(mShowpeopleInfoList.get(position).avatar, holder.mSvMale);
            }
        }

        @Override
        public int getItemCount() {
            return mShowpeopleInfoList.size();
        }

        class FriendSelectViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_female)
            SimpleDraweeView mSvFemale;
            @BindView(R.id.sv_male)
            SimpleDraweeView mSvMale;

            public FriendSelectViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, hides the keyboard when an EditText has focus and the touch lands
        // outside it, then dispatches normally; the focused field itself keeps its taps.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //判断当前是否有焦点坐的是否是编辑框，如果是则隐藏键盘
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                if (mImm != null) {
                    mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // When no view in the window consumed the event, it falls back to the activity's own
        // onTouchEvent.
        return onTouchEvent(ev);
    }

    /**
     * Returns true only for a focused EditText touched outside its window bounds; null and
     * non-EditText views give false. For example, a field at (20,1500) sized 1000 by 100 spans x
     * 20 to 1020 and y 1500 to 1600, so a touch at (500,1550) keeps the keyboard and one at
     * (500,400) hides it. Edge pixels count as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean mIsShould = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                mIsShould = false;
            } else {
                mIsShould = true;
            }
        }
        return mIsShould;
    }

    private void hintKbOne() {
        // Toggles the soft keyboard only when the input method manager reports it is active.
        if (mImm.isActive()) {
            mImm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 详情点赞之后刷新
     */
    @Subscriber(tag = "praise_success_dynamic_detail_praise")
    private void updateWhenDetailPraise(String data) {
        // Applies the same local toggle as a confirmed setPraise, but without a request or a
        // broadcast of its own. It expects mDynamicResponseBean to be loaded already.
        if (mDynamicResponseBean.get_topicals_detail.topical_detail.user_has_praise) {
            mDynamicResponseBean.get_topicals_detail.topical_detail.user_has_praise = false;
            mIvIsDianzan.setImageResource(R.drawable.icon_11);
            mCount_praise--;
            isDianZan = false;
        } else {
            mDynamicResponseBean.get_topicals_detail.topical_detail.user_has_praise = true;
            mIvIsDianzan.setImageResource(R.drawable.icon_05);
            mCount_praise++;
            isDianZan = true;
        }
        mTvDianzanNum.setText("" + mCount_praise);
        mTvDianzan.setText("" + mCount_praise + "人点赞");
        if (isDianZan) {
            if (mPraiseList.size() <= 0) {
                mRvDianzan.setVisibility(View.VISIBLE);
                tv_dianzan_no.setVisibility(View.GONE);
                mIvDianZanMore.setVisibility(View.VISIBLE);
            }
            if (mPraiseList.size() >= 5) {
                mPraiseList.remove(4);
            }
            DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean.PraiseInfoBean praiseInfoBean = new DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean.PraiseInfoBean();
            praiseInfoBean.avatar = mUserAvatar;
            praiseInfoBean.sex = mUserSex;
            praiseInfoBean.give_userid = mUserId;
            mPraiseList.add(0, praiseInfoBean);
        } else {
            for (int i = 0; i < mPraiseList.size(); i++) {
                if (mUserId.equals(mPraiseList.get(i).give_userid)) {
                    mPraiseList.remove(i);
                    if (mPraiseList.size() <= 0) {
                        mTvDianzan.setText("0人点赞");
                        mRvDianzan.setVisibility(View.GONE);
                        tv_dianzan_no.setVisibility(View.VISIBLE);
                        mIvDianZanMore.setVisibility(View.GONE);
                    }
                }
            }

        }
        mDianZanAdapter.notifyDataSetChanged();
    }


    /**
     * 抢到红包之后
     */
    @Subscriber(tag = "score")
    private void getRedSuccess(String data) {
        // Closes the grab dialog, which getRedPacket must already have created, and loads the
        // amount the user received.
        mDialogRed.dismiss();
        getRedDetailData();
    }

    @Subscriber(tag = "add_dynamic_comment_success")
    private void updateComment(String data) {
        // Cancels pending requests, clears the rows and restarts paging at 1, so the new comment
        // appears in a fresh first page instead of being appended as a duplicate.
        unSubscribes();
        mRvComment.removeAllViews();
        pageNum = 1;
        mCommentList.clear();
        getComment();
    }
    /**
     * 获取领取详情
     */
    private void getRedDetailData() {
        // redpacketsid must parse as an int; otherwise Integer.parseInt throws before any request
        // is made.
        subscribe(ObjectRequest.getInstance().getRedDetail(1, Integer.parseInt(mDynamicResponseBean.get_topicals_detail.topical_detail.redpacketsid)), new HttpSubscriber<RedDetailResponse>() {
            @Override
            public void onNext(RedDetailResponse redDetailResponse) {
                // Content is shown after a delay whatever the response holds.
                mLoadingFv.delayShowContainer(true);
                if (redDetailResponse != null && redDetailResponse.get_red_envelope_distribution_detail_response != null) {
                    RedDetailResponse.GetRedEnvelopeDistributionDetailResponseBean responseBean = redDetailResponse.get_red_envelope_distribution_detail_response;
                    // Marks the packet as received and swaps the image to the received-state
                    // drawable, so the image tap in onClick stops requesting the packet.
                    isPickRed = true;
                    al_open_red_packet.setVisibility(View.VISIBLE);
                    FrescoUtils.loadLocalImage(R.drawable.lq_dt, mSvBgImage);
                    if (redDetailResponse.get_red_envelope_distribution_detail_response.red_envelope_distribution_details != null) {
                        List<RedDetailResponse.RedEnvelopeDistributionDetailBean> listBean = responseBean.red_envelope_distribution_details.red_envelope_distribution_detail;
                        if (listBean != null && listBean.size() > 0) {
                            for (int i = 0; i < listBean.size(); i++) {
                                RedDetailResponse.ReceiverInfoBean receiverInfo = listBean.get(i).receiver_info;
                                if (receiverInfo != null) {
                                    // Only the entry received by the current user is shown;
                                    // receiver_info.user_id must be non-null for this comparison.
                                    if (receiverInfo.user_id.equals(mUserId)) {
                                        // When red_envelope_funds is 0, the amount is divided by
                                        // 100 and shown with two decimals in 元; for example, "250"
                                        // becomes 2.50. Any other fund type shows the raw amount
                                        // in 厘 with the extra flag icon.
                                        if (listBean.get(i).red_envelope_funds == 0) {
                                            mTvDanwei.setText("元");
                                            mTvRedGetNum.setText(DateUtil.getObjToString((Double.parseDouble(listBean.get(i).amount_of_money) / 100), "#0.00"));
                                            mIvMoneyFlag.setVisibility(View.GONE);
                                        } else {
                                            mTvDanwei.setText("厘");
                                            mTvRedGetNum.setText(listBean.get(i).amount_of_money);
                                            mIvMoneyFlag.setVisibility(View.VISIBLE);
                                        }

                                    }
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The retry resets comment paging and clears the rows before repeating the full
                // detail load.
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingFv.setProgressShown(true);
                        pageNum = 1;
                        mCommentList.clear();
                        getData();
                    }
                });
            }
        });
    }

    /**
     * @param curType 0:已领取时显示领取详情，1:已领取时跳转到红包详情，否则弹出抢红包对话框
     */
    private void getRedPacket(final String redPacketId, final int curType) {
        // Fetches the packet's state and decides from curType what to show; see the comment on the
        // method above.
        subscribe(StringRequest.getInstance().getRed(redPacketId), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse != null && userResponse.get_red_envelope_info_response != null && userResponse.get_red_envelope_info_response.red_envelope != null) {
                    // The user counts as having received the packet when they are its issuer on a
                    // directional packet, or when receive_count is above zero. issuing_user_info
                    // and red_envelopes_receive_info must both be present.
                    if (
                            ((SosoliudaApp.getACache().getAsString("user_id").equals(userResponse.get_red_envelope_info_response.red_envelope.issuing_user_info.user_id))
                                    && userResponse.get_red_envelope_info_response.red_envelope.is_directional_personnel)
                                    || (userResponse.get_red_envelope_info_response.red_envelopes_receive_info.receive_count > 0)//已经领取了
                                    ) {
                        // curType 0 (the load from getData) shows the amount inline, and curType 1
                        // (an image tap) opens the details screen.
                        if (curType == 0) {
                            getRedDetailData();
                        } else if (curType == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("redenvelopeid", userResponse.get_red_envelope_info_response.red_envelope.id);
                            JumperUtils.JumpTo(SubjectDetailActivity.this, RedDetailActivity.class, bundle);
                        }

                    } else {
                        // A packet that has not been received opens the grab dialog only on a tap;
                        // the initial load with curType 0 shows nothing.
                        if (curType == 1) {
                            mDialogRed = new DialogRed(SubjectDetailActivity.this, userResponse.get_red_envelope_info_response);
                            mDialogRed.show();
                        }
                    }
                } else {
                    // A missing red envelope in the response gets the same toast as a network
                    // error.
                    ToastUtils.toastSingle(R.string.network_load_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the result of the comment visibility screen started from the settings icon with
        // request code 999.
        switch (requestCode) {
            case 999:
                if (data != null && data.getExtras() != null) {
                    int setposition = data.getExtras().getInt("setposition");
                    boolean isall = data.getExtras().getBoolean("isall");
                    List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> visibleuserinfo = (List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean>) data.getExtras().getSerializable("visibleuserinfo");
                    // "isall" marks the comment as visible to everyone (showtype "1"); otherwise
                    // it becomes restricted (showtype "2") with the returned viewers.
                    if (isall) {
                        mCommentList.get(setposition).showtype = 1 + "";
                        mCommentAdapter.notifyDataSetChanged();
                    } else {
                        mCommentList.get(setposition).showtype = 2 + "";
                        // The viewer list is rebuilt only when the comment already has one. Its
                        // contents are replaced in place with avatar, sex and user id copied from
                        // each returned friend.
                        if (mCommentList.get(setposition).showpeople_info_list != null && mCommentList.get(setposition).showpeople_info_list.showpeople_info != null) {
                            List<DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean.ShowpeopleInfoListBean.ShowpeopleInfo> showpeople_info = mCommentList.get(setposition).showpeople_info_list.showpeople_info;
                            showpeople_info.clear();
                            for (int i = 0; i < visibleuserinfo.size(); i++) {
                                DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean.ShowpeopleInfoListBean.ShowpeopleInfo info = new DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean.ShowpeopleInfoListBean.ShowpeopleInfo();
                                info.avatar = visibleuserinfo.get(i).avatar;
                                info.sex = visibleuserinfo.get(i).sex;
                                info.user_id = visibleuserinfo.get(i).user_id;
                                showpeople_info.add(info);
                            }
                            mCommentAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

}
