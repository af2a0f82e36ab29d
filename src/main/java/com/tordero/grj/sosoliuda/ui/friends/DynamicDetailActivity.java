/*
 * Shows one post in detail, with its author, text and images, a red-packet card or an embedded web
 * page, the praise avatars and a paged comment list. It also lets the user praise, comment, share
 * and open the red packet. initData reads the cached current user and the topicalId extra, then
 * getData fetches the post; its success path fills the header, starts getComment for page 1 and,
 * for red-packet posts, calls getRedPacket. mDynamicResponseBean, mPraiseList and mCommentList are
 * the state shared by the click handlers, the two adapters and the @Subscriber methods. After a
 * comment is added, addComment posts the tag that updateComment handles by reloading comments from
 * page 1, while updateWhenDetailPraise flips the praise state locally without a request.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.tordero.grj.sosoliuda.model.bean.RedDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ImageAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.conversation.DialogRed;
import com.tordero.grj.sosoliuda.ui.conversation.RedDetailActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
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
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.DynamicInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 动态详情页
 */

public class DynamicDetailActivity extends SosoBaseActivity implements View.OnClickListener {

    // 是否点赞
    private boolean isDianZan;

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.sv_dynamic)          // 用户头像
    SimpleDraweeView mSvDynamic;
    @BindView(R.id.tv_dynamic_name)     // 用户姓名
    TextView mTvDynamicName;
    @BindView(R.id.tv_dynamic_date)     // 创建时间
    TextView mTvDynamicDate;
    /**
     * mSvBgImage shows a post with exactly one image URL and is sized by setControllerListener;
     * mSvBgImage1 shows the red-packet card image instead.
     */
    @BindView(R.id.sv_bg_image)
    SimpleDraweeView mSvBgImage;
    @BindView(R.id.tv_content)          // 动态文字内容
    TextView mTvContent;
    @BindView(R.id.iv_address)          // 地址图标
    ImageView mIvAddress;
    @BindView(R.id.tv_address)          // 地址
    TextView mTvAddress;
    @BindView(R.id.tv_dianzan_num)      // 点赞人数
    TextView mTvDianzanNum;
    @BindView(R.id.al_dianzan)          // 点赞按钮
    AutoLinearLayout mAlDianzan;
    /**
     * mTvDianzan carries the "N人点赞" header text, while mTvDianzanNum beside the praise icon
     * carries the bare number. Both are rewritten together on every praise toggle.
     */
    @BindView(R.id.tv_dianzan)          // 点赞人数
    TextView mTvDianzan;
    @BindView(R.id.rv_dianzan)          // 点赞头像
    NoScrollRecyclerView mRvDianzan;
    @BindView(R.id.tv_comment)          // 评论文字
    TextView mTvComment;
    @BindView(R.id.tv_divider_comment)
    TextView tv_divider_comment;
    @BindView(R.id.rv_comment)          // 评论列表
    NoScrollRecyclerView mRvComment;
    @BindView(R.id.tv_comment_more)     // 查看更多评论
    TextView mTvCommentMore;
    @BindView(R.id.tv_dianzan_no)       // 暂无点赞信息
    TextView tv_dianzan_no;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.al_all)
    AutoLinearLayout mAlAll;
    @BindView(R.id.webview)
    BridgeWebView webview;
    @BindView(R.id.al_item_all)
    AutoLinearLayout al_item_all;
    @BindView(R.id.al_open_red_packet)
    AutoLinearLayout al_open_red_packet;        // 红包领取结果布局
    @BindView(R.id.al_add_comment)              // 评论按钮
    AutoLinearLayout al_add_comment;
    @BindView(R.id.al_user_info)                // 用户信息
    AutoLinearLayout mAlUserInfo;
    @BindView(R.id.iv_isDianzan)
    ImageView mIvIsDianzan;
    @BindView(R.id.iv_dianzan_more)
    ImageView mIvDianZanMore;
    /**
     * Declared as a TextView despite the Iv prefix; the binder casts it to TextView.
     */
    @BindView(R.id.iv_send_comment)     // 发送评论
    TextView mIvSendComment;
    @BindView(R.id.et_comment)          // 输入评论
    EditText mEtComment;
    @BindView(R.id.tv_red_get_num)      // 红包领取的金额
    TextView mTvRedGetNum;
    @BindView(R.id.tv_danwei)           // 单位
    TextView mTvDanwei;
    @BindView(R.id.iv_money_flag)       // 乐币标示
    ImageView mIvMoneyFlag;
    @BindView(R.id.tv_money_detail)     // 详情
    TextView mTvMoneyDetail;
    @BindView(R.id.fl_bg_image)
    FrameLayout fl_bg_image;
    @BindView(R.id.sv_bg_image1)
    SimpleDraweeView mSvBgImage1;
    @BindView(R.id.rv_nine_pic)
    NoScrollRecyclerView rv_nine_pic;

    /**
     * Set to true once the comment total spans more than one page. No shown code sets it back to
     * false, so later page-limit checks rely on pageNum and totalPage instead.
     */
    private boolean isCommentMore = false; // "查看更多评论是否展示"
    /**
     * Becomes true once getRedDetailData has shown the opened-packet result. From then on, taps on
     * the red-packet image no longer request the packet.
     */
    private boolean isPickRed = false;     //是否领取红包
    /**
     * The 1-based comment page to request next, at 20 comments per page. It is reset to 1 whenever
     * the list is rebuilt from scratch.
     */
    private int pageNum = 1;
    /**
     * Computed from total_item only when page 1 arrives, so later pages reuse the first page's
     * count.
     */
    private int totalPage = 1;
    // dynamicId: 动态的ID
    private String topicalId;
    private int countNum = 0;
    /**
     * The current user's id, avatar, sex and name come from the app cache. They build this user's
     * own entry in the praise strip and identify that entry when a praise is withdrawn.
     */
    private String mUserId;
    private String mUserAvatar;
    private String mUserSex;
    private String mUserName;
    private int mCommentNum;    // 评论数量

    private InputMethodManager mImm;
    // 点赞
    private List<DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean.PraiseInfoBean> mPraiseList;
    /**
     * The last successful detail response. Several click handlers and subscribers read
     * get_topicals_detail.topical_detail from it without a null check, so they expect getData to
     * have succeeded first.
     */
    DynamicResponseBean mDynamicResponseBean;
    private DianZanAdapter mDianZanAdapter;
    /**
     * A local praise count seeded from the server's count_praise and moved by one per toggle. The
     * header texts are built from it, not from the praise list's size.
     */
    private int mCount_praise; // 点赞个数
    private LinearLayoutManager mLayoutManagerDianzan;

    // 评论相关
    private List<DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean> mCommentList;
    private LinearLayoutManager mLayoutManager;
    private CommentAdapter mCommentAdapter;

    private DialogRed mDialogRed;

    /**
     * The share payload, filled at the end of getData's success path. The share button does
     * nothing while its dynamic_id is still empty.
     */
    private DynamicInfo dynamicInfo;
    /**
     * Carries the post's id, author and four flag/count pairs into PraisePopWindow. It is null
     * until getData has succeeded.
     */
    FriendTotalRankResponse.GetRanklistListResponseBean.DynamicWallBean dynamicWallBean;

    /**
     * Only sets the content view; the views and data are prepared in initData.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_dynamic_detail);
    }

    /**
     * Loads the cached user, reads the post id, configures the action bar, starts the first
     * request, then wires the click listeners and the two adapters.
     */
    @Override
    protected void initData() {

        mUserId = SosoliudaApp.getACache().getAsString("user_id");
        mUserAvatar = SosoliudaApp.getACache().getAsString("user_avatar");
        mUserSex = SosoliudaApp.getACache().getAsString("user_sex");
        mUserName = SosoliudaApp.getACache().getAsString("user_name");

        mRvComment.setNoTouchEvent(true, true);
        rv_nine_pic.setNoTouchEvent(true, true);
        // Without extras, topicalId stays null and is passed to the detail and comment requests as
        // is.
        if (getIntent() != null && getIntent().getExtras() != null) {
            topicalId = getIntent().getExtras().getString("topicalId");
        }
        /**
         * 动态对象
         */
        dynamicInfo = new DynamicInfo();

        /************************************************************************
         *  头部 ActionBar
         ************************************************************************/
        actionBar.addLeftTextView(R.string.dynamic_detail, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightImageView(R.drawable.icon_09);
        // The right-hand action bar icon shares the post through ShareUtil.
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before getData has filled dynamicInfo, dynamic_id is empty, so early taps are
                // ignored instead of sharing an empty post.
                if (dynamicInfo != null && !TextUtils.isEmpty(dynamicInfo.dynamic_id)) {
                    ShareUtil.shareFromDynamic(DynamicDetailActivity.this, dynamicInfo);
                    overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                }
            }
        });

        // getData only starts the request here. Its callbacks use mDianZanAdapter, mPraiseList,
        // mCommentList and mCommentAdapter, which are assigned further down in this method, so
        // this order depends on the response arriving after initData has finished.
        getData();

        // 点赞
        mAlDianzan.setOnClickListener(this);
        // 发送评论
        mIvSendComment.setOnClickListener(this);
        // 查看更多的评论
        mTvCommentMore.setOnClickListener(this);
        // 查看更多点赞
        mIvDianZanMore.setOnClickListener(this);
        // 点击头像区域
        mAlUserInfo.setOnClickListener(this);
        // 点击空白区域，软键盘收起
        mAlAll.setOnClickListener(this);
        // 点击动态的图片
        mSvBgImage.setOnClickListener(this);
        mSvBgImage1.setOnClickListener(this);
        // 点击查看领取详情
        mTvMoneyDetail.setOnClickListener(this);
        // 点击评论页面
        al_add_comment.setOnClickListener(this);


        // Used by the keyboard-hiding paths in onClick and dispatchTouchEvent.
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both lists start empty, so the adapters report zero rows until a response arrives.
        // getData later swaps in the server's praise list as a new reference, while mCommentList
        // is only ever appended to or cleared.
        mPraiseList = new ArrayList<>();
        mCommentList = new ArrayList<>();
        // 点赞相关初始化
        mLayoutManagerDianzan = new LinearLayoutManager(this);
        // The praise avatars form a single horizontal strip.
        mLayoutManagerDianzan.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvDianzan.setLayoutManager(mLayoutManagerDianzan);
        mDianZanAdapter = new DianZanAdapter();
        mRvDianzan.setAdapter(mDianZanAdapter);

        // 评论相关初始化
        mLayoutManager = new LinearLayoutManager(this);
        mRvComment.setLayoutManager(mLayoutManager);
        mCommentAdapter = new CommentAdapter();
        mRvComment.setAdapter(mCommentAdapter);
    }

    //获取数据
    private void getData() {
        // Shows the loading state; a success path or an error view replaces it.
        mLoadingFv.setProgressShown(true);
        // Fetches the post detail for topicalId and fills the whole page from its
        // get_topicals_detail section.
        subscribe(StringRequest.getInstance().getTopicalDetail(topicalId), new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                // A null body shows the error view, whose retry tap runs the whole getData again.
                if (dynamicResponseBean == null) {
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                } else {

                    // Stored before any further checks, so the click handlers see this response
                    // even if topical_detail later turns out to be missing.
                    mDynamicResponseBean = dynamicResponseBean;

                    // 点赞
                    if (dynamicResponseBean.get_topicals_detail == null
                            || dynamicResponseBean.get_topicals_detail.praise_info_list == null
                            || dynamicResponseBean.get_topicals_detail.praise_info_list.praise_info == null
                            || dynamicResponseBean.get_topicals_detail.praise_info_list.praise_info.size() < 1
                            ) {
                        // No praise entries, or no praise section at all: the strip and its "more"
                        // arrow are hidden and the empty-praise text is shown instead.
                        mTvDianzan.setText("0人点赞");
                        mRvDianzan.setVisibility(View.GONE);
                        tv_dianzan_no.setVisibility(View.VISIBLE);
                        mIvDianZanMore.setVisibility(View.GONE);
                    } else {
                        // The header count comes from topical_detail.count_praise, not from the
                        // number of avatars in the list.
                        mTvDianzan.setText(dynamicResponseBean.get_topicals_detail.topical_detail.count_praise + "人点赞");
                        mRvDianzan.setVisibility(View.VISIBLE);
                        tv_dianzan_no.setVisibility(View.GONE);
                        mIvDianZanMore.setVisibility(View.VISIBLE);

                        //展示点赞人数
                        mPraiseList = dynamicResponseBean.get_topicals_detail.praise_info_list.praise_info;
                        // The adapter reads the mPraiseList field on every bind, so replacing the
                        // reference above and notifying is enough to show the new list.
                        mDianZanAdapter.notifyDataSetChanged();
                    }


                    // 动态详情
                    if (dynamicResponseBean.get_topicals_detail == null || dynamicResponseBean.get_topicals_detail.topical_detail == null) {
                        // Without topical_detail the page cannot be drawn, so the error view is
                        // shown and the rest is skipped. The praise section above has already been
                        // updated by then.
                        mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                        return;
                    }
                    DynamicResponseBean.GetTopicalsDetailBean.TopicalDetailBean topical_detail = dynamicResponseBean.get_topicals_detail.topical_detail;

                    // 获取评论
                    getComment();
                    // Copies the author, the post id and the four flag/count pairs into a wall
                    // bean, which the al_add_comment click hands to PraisePopWindow.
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

                    // A post with a tkid hides the native content block and shows a web page
                    // instead. For example, tkid "abc" loads SHARE_URL +
                    // "home/GetTalkAboutInfo?tkid=abc".
                    if (TextUtils.isEmpty(topical_detail.tkid)) {
                        al_item_all.setVisibility(View.VISIBLE);
                    } else {
                        al_item_all.setVisibility(View.GONE);
                        webview.loadUrl(SosoHttp.SHARE_URL + "home/GetTalkAboutInfo?tkid=" + topical_detail.tkid);
                    }

                    mSvDynamic.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(topical_detail.avatar, mSvDynamic);
                    mTvDynamicName.setText(topical_detail.real_name);
                    // The creation time is treated as seconds. Multiplying by 1000L gives
                    // milliseconds in long arithmetic, so large second counts cannot overflow an
                    // int product.
                    mTvDynamicDate.setText(DateUtil.getDateToString(topical_detail.timestamp_create_time * 1000L, "yyyy-MM-dd HH:mm:ss"));
                    // topical_type "1" takes the red-packet path. The image area shows only the
                    // card image, and getRedPacket with type 0 decides whether the opened result
                    // should be shown over it.
                    if ("1".equals(topical_detail.topical_type)) {

                        getRedPacket(mDynamicResponseBean.get_topicals_detail.topical_detail.redpacketsid, 0);
                        fl_bg_image.setVisibility(View.VISIBLE);
                        al_open_red_packet.setVisibility(View.GONE);
                        mSvBgImage1.setVisibility(View.VISIBLE);
                        mSvBgImage.setVisibility(View.GONE);
                        rv_nine_pic.setVisibility(View.GONE);
                        // The content container is shown in both branches. Only the image area
                        // differs between them.
                        mLoadingFv.setContainerShown(true, View.VISIBLE);
                        FrescoUtils.loadLocalImage(R.drawable.hongbao, mSvBgImage1);
                    } else {
                        mLoadingFv.setContainerShown(true, View.VISIBLE);
                        // image_urls chooses among three layouts. If it is empty, no image is
                        // shown. If it holds one URL, with no comma, the single sized view is
                        // used. If it holds several comma-separated URLs, the three-column grid is
                        // used.
                        if (TextUtils.isEmpty(topical_detail.image_urls)) {
                            fl_bg_image.setVisibility(View.GONE);
                            al_open_red_packet.setVisibility(View.GONE);
                            mSvBgImage1.setVisibility(View.GONE);
                            mSvBgImage.setVisibility(View.GONE);
                            rv_nine_pic.setVisibility(View.GONE);
                        } else if (!topical_detail.image_urls.contains(",")) {
                            fl_bg_image.setVisibility(View.GONE);
                            al_open_red_packet.setVisibility(View.GONE);
                            mSvBgImage1.setVisibility(View.GONE);
                            mSvBgImage.setVisibility(View.VISIBLE);
                            rv_nine_pic.setVisibility(View.GONE);
                            // Loads the single image and resizes the view to fit it once the real
                            // dimensions are known.
                            setControllerListener(mSvBgImage, topical_detail.image_urls);
                        } else {
                            fl_bg_image.setVisibility(View.GONE);
                            al_open_red_packet.setVisibility(View.GONE);
                            mSvBgImage1.setVisibility(View.GONE);
                            mSvBgImage.setVisibility(View.GONE);
                            rv_nine_pic.setVisibility(View.VISIBLE);
                            // String.split drops trailing empty parts, so "a,b,c,d" gives four
                            // grid cells in two rows, while "a,b," gives only two cells.
                            String[] split = topical_detail.image_urls.split(",");
                            List<String> list = new ArrayList<String>();
                            for (int i = 0; i < split.length; i++) {
                                list.add(split[i]);
                            }
                            // A new grid manager and ImageAdapter are attached on every successful
                            // load, replacing any from an earlier load.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(DynamicDetailActivity.this, 3);
                            ImageAdapter imageAdapter = new ImageAdapter(DynamicDetailActivity.this, list);
                            rv_nine_pic.setLayoutManager(gridLayoutManager);
                            rv_nine_pic.setAdapter(imageAdapter);
                        }
                    }

                    // 动态内容
                    if (TextUtils.isEmpty(topical_detail.detail)) {
                        // Empty or null text is set unchanged; only non-empty text goes through
                        // RongIMManager's message-content conversion.
                        mTvContent.setText(topical_detail.detail);
                    } else {
                        mTvContent.setText(RongIMManager.getInstance().getTextMessageContent(topical_detail.detail));
                    }

                    // 地址
                    if (TextUtils.isEmpty(topical_detail.location_name)) {
                        // Without a location name, both the pin icon and the address text are
                        // hidden.
                        mIvAddress.setVisibility(View.GONE);
                        mTvAddress.setVisibility(View.GONE);
                    } else {
                        mIvAddress.setVisibility(View.VISIBLE);
                        mTvAddress.setVisibility(View.VISIBLE);
                        mTvAddress.setText(topical_detail.location_name);
                    }


                    // The praise icon and isDianZan are set from the server's user_has_praise, so
                    // a later setPraise request sends the opposite state.
                    if (topical_detail.user_has_praise) {
                        mIvIsDianzan.setImageResource(R.drawable.ldqnew3);
                        isDianZan = true;
                    } else {
                        mIvIsDianzan.setImageResource(R.drawable.ldqnew2);
                        isDianZan = false;
                    }
                    mTvDianzanNum.setText("" + topical_detail.count_praise);
                    // Cast to int because the local counter is an int; it then moves by one per
                    // toggle.
                    mCount_praise = (int) topical_detail.count_praise;

                    // The share date keeps only the day part of the creation time.
                    dynamicInfo.dynamic_date = DateUtil.getDateToString(topical_detail.timestamp_create_time * 1000L, "yyyy-MM-dd");
                    // typeid "2" labels the shared title as a "主题" of the author; any other value,
                    // including null, labels it as a "动态".
                    if ("2".equals(topical_detail.typeid)){
                        dynamicInfo.dynamic_name = topical_detail.real_name + "的" + "主题";
                    }else{
                        dynamicInfo.dynamic_name = topical_detail.real_name + "的" + "动态";
                    }

                    dynamicInfo.dynamic_id = topical_detail.id;
                    // Share text longer than 100 characters is cut to its first 100 and suffixed
                    // with "...". A 150-character post therefore shares 103 characters, while a
                    // post of 100 characters or fewer is shared unchanged.
                    if (!TextUtils.isEmpty(topical_detail.detail) && topical_detail.detail.length() > 100) {
                        dynamicInfo.dynamic_content = topical_detail.detail.substring(0, 100) + "...";
                    } else {
                        dynamicInfo.dynamic_content = topical_detail.detail;
                    }
                    // The raw comma-separated URL string is passed to sharing without splitting.
                    dynamicInfo.dynamic_bgImage = topical_detail.image_urls;
                }
            }

            // A failed request shows the error view, with the same full-reload retry as a null
            // body.
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        });
    }


    /**
     * 控制图片的大小
     *
     * @param sd_view   SimpleDraweeView控件
     * @param imagePath 图片的路径
     */
    public static void setControllerListener(final SimpleDraweeView sd_view, String imagePath) {
        // The view's existing LayoutParams object is captured once. The callback changes its width
        // and height and reassigns it, so the view is laid out again at the new size. Being
        // static, this method holds no reference to the activity.
        final ViewGroup.LayoutParams layoutParams = sd_view.getLayoutParams();
        // 获取到图片的大小
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                // Without image info the view keeps its current size.
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                // Locale.US fixes the decimal separator to ".", so Float.valueOf can parse the
                // formatted scale. In a locale that uses a comma, text such as "1,67" would fail
                // to parse.
                DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                // Tall image: the height is capped at 600 and the width shrinks by the same ratio,
                // rounded to two decimals first. For example, 1000 high by 500 wide gives a scale
                // of "1.67", a width of 500 / 1.67 = 299 and a view of 299x600.
                if (height > 600 && width <= 600) {
                    String scale = df.format((float) height / 600.0);
                    int width1 = (int) (width / Float.valueOf(scale));
                    layoutParams.height = 600;
                    layoutParams.width = width1;
                } else if (height <= 600 && width > 600) {
                    String scale = df.format((float) width / 600.0);
                    int height1 = (int) (height / Float.valueOf(scale));
                    layoutParams.width = 600;
                    layoutParams.height = height1;
                } else if (height > 600 && width > 600) {
                    if (height > width) {
                        String scale = df.format((float) height / 600.0);
                        int width1 = (int) (width / Float.valueOf(scale));
                        layoutParams.height = 600;
                        layoutParams.width = width1;
                    } else if (height == width) {
                        layoutParams.width = 600;
                        layoutParams.height = 600;
                    } else if (height < width) {
                        String scale = df.format((float) width / 600.0);
                        int height1 = (int) (height / Float.valueOf(scale));
                        layoutParams.width = 600;
                        layoutParams.height = height1;
                    }
                } else if (height <= 600 && width <= 600) {
                    layoutParams.width = width;
                    layoutParams.height = height;
                }
                sd_view.setLayoutParams(layoutParams);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failed load only prints the stack trace; the view keeps its previous size.
                throwable.printStackTrace();
            }
        };
        // The listener must be set on the controller before it is attached, or onFinalImageSet
        // would never resize the view.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(imagePath))
                .build();
        sd_view.setController(controller);
    }

    /**
     * 获取评论
     */
    private void getComment() {
        // Requests page pageNum of the comments with 20 per page, newest first. The "20" here must
        // match the divisor used for totalPage below.
        subscribe(StringRequest.getInstance().getDynamicComment(topicalId, "" + pageNum, "20", "desc"), new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                // The content container is shown whatever the comment result is, since comments
                // load after the post itself.
                mLoadingFv.setContainerShown(true, View.VISIBLE);
                // Any empty or missing comment list takes this branch, even for a page after page
                // 1. The list and divider are then hidden and a "no comments yet" text is shown.
                if (dynamicResponseBean == null || dynamicResponseBean.get_Comments_response == null || dynamicResponseBean.get_Comments_response.Comments_list == null
                        || dynamicResponseBean.get_Comments_response.Comments_list.Comment == null
                        || dynamicResponseBean.get_Comments_response.Comments_list.Comment.size() < 1) {
                    mTvComment.setText("评论");
                    mRvComment.setVisibility(View.GONE);
                    tv_divider_comment.setVisibility(View.GONE);
                    mTvCommentMore.setVisibility(View.VISIBLE);
                    mTvCommentMore.setText("还没有人评论过~");
                } else {
                    mTvComment.setText(dynamicResponseBean.get_Comments_response.total_item + "条评论");
                    // Integer.valueOf throws NumberFormatException if total_item is not a plain
                    // number.
                    mCommentNum = Integer.valueOf(dynamicResponseBean.get_Comments_response.total_item);
                    mRvComment.setVisibility(View.VISIBLE);
                    // The page count is worked out only from the first page's total, as a ceiling
                    // division by 20.
                    if (pageNum == 1) {
                        String total = dynamicResponseBean.get_Comments_response.total_item.trim();
                        int totalNum = Integer.valueOf(total);
                        // For example, 45 comments give 45 / 20 = 2 with remainder 5, so totalPage
                        // is 3; 40 comments give exactly 2.
                        int i1 = totalNum / 20;
                        if (totalNum > 0 && totalNum % 20 == 0) {
                            totalPage = i1;//页数
                        } else if (totalNum == 0) {
                            totalPage = 1;
                        } else if (totalNum > 0 && totalNum % 20 != 0) {
                            totalPage = i1 + 1;
                        }
                    }
                    // With one page, the footer shows that there are no more comments; with more,
                    // it becomes the "see more" trigger handled by tv_comment_more in onClick.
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
                    // Converts each comment's second-based timestamp into a display string before
                    // the rows are bound, since the adapter shows comment_date as is.
                    for (int i = 0; i < dynamicResponseBean.get_Comments_response.Comments_list.Comment.size(); i++) {
                        dynamicResponseBean.get_Comments_response.Comments_list.Comment.get(i).comment_date = DateUtil.getDateToString(dynamicResponseBean
                                .get_Comments_response.Comments_list.Comment.get(i).timestamp_comment_date * 1000L, "yyyy-MM-dd HH:mm:ss");
                    }
                    // Appends rather than replaces. Any caller that wants a fresh list must clear
                    // mCommentList and reset pageNum first, as updateComment does.
                    mCommentList.addAll(dynamicResponseBean.get_Comments_response.Comments_list.Comment);
                    mCommentAdapter.notifyDataSetChanged();
                }
            }

            // A comment failure shows the error view, whose retry reloads the whole post through
            // getData.
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any handling, which also keeps a praise toggle from
        // being sent twice in quick succession.
        if (ToastUtils.isFastClick()) return;
        // One fresh Bundle per tap is used as the extras for whichever screen is opened.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.al_all:       // 隐藏软键盘
                // Tapping the blank page area hides the soft keyboard.
                mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.iv_send_comment:                                  // 发送评论
                // Trimmed, so input made only of spaces counts as empty and is rejected with a
                // toast.
                String comment = mEtComment.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.toastShort("请输入您要评论的内容");
                    return;
                }
                // The input box is cleared only when addComment's request succeeds, so a failed
                // send keeps the typed text.
                addComment(comment);
                mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.al_add_comment:
                // Opens a pop-up anchored at the comment button, built from the dynamicWallBean
                // prepared in getData.
                PraisePopWindow praisePopWindow = new PraisePopWindow(this,al_add_comment,"2",dynamicWallBean);
                praisePopWindow.initPop();
                break;
            case R.id.al_dianzan:       // 点赞
                setPraise();
                break;
            case R.id.iv_dianzan_more:  // 查看更多点赞
                // This and the next cases read mDynamicResponseBean directly, so they need a
                // successful getData first.
                bundle.putString("topicalId", mDynamicResponseBean.get_topicals_detail.topical_detail.id);
                JumperUtils.JumpTo(this, ThumbActivity.class, bundle);
                break;
            case R.id.tv_comment_more:  // 查看更多评论
                // Loads the next page only while more pages remain; getComment appends it to the
                // list already shown.
                if (isCommentMore) {
                    if (pageNum < totalPage) {
                        pageNum++;
                        getComment();
                    } else {
                        mTvCommentMore.setText("没有更多评论了");
                    }
                }
                break;
            case R.id.al_user_info:     // 查看用户信息
                bundle.putString("user_id", mDynamicResponseBean.get_topicals_detail.topical_detail.userid);
                JumperUtils.JumpTo(this, OtherUserInfoActivity.class, bundle);
                break;
            case R.id.sv_bg_image:
                // Opens the single image full-size as a one-item list starting at index 0. With no
                // URL, the tap is ignored.
                if (!TextUtils.isEmpty(mDynamicResponseBean.get_topicals_detail.topical_detail.image_urls)) {
                    List<String> list = new ArrayList<String>();
                    list.add(mDynamicResponseBean.get_topicals_detail.topical_detail.image_urls);
                    UserHeadDialog dialog = new UserHeadDialog(this, list, 0);
                    dialog.show();
                } else {
                    return;
                }
                break;
            case R.id.sv_bg_image1:
                // After the packet result has been shown, taps on the card do nothing.
                if (!isPickRed) {
                    getRedPacket(mDynamicResponseBean.get_topicals_detail.topical_detail.redpacketsid, 1);
                }
                break;
            case R.id.tv_money_detail:
                // Opens the red-packet detail screen for this post's redpacketsid.
                bundle.putString("redenvelopeid", mDynamicResponseBean.get_topicals_detail.topical_detail.redpacketsid);
                JumperUtils.JumpTo(this, RedDetailActivity.class, bundle);
                break;
        }
    }

    /**
     * 点赞
     */
    private void setPraise() {
        // Sends the opposite of the current isDianZan: "true" to praise and "false" to withdraw.
        // The local state changes only after the server reports success.
        subscribe(StringRequest.getInstance().setPraiseDynamic("0", mDynamicResponseBean.get_topicals_detail.topical_detail.id,
                mDynamicResponseBean.get_topicals_detail.topical_detail.userid, isDianZan ? "false" : "true", "0"),
                new HttpSubscriber<DynamicResponseBean>() {
                    @Override
                    public void onNext(DynamicResponseBean responseBean) {
                        if (responseBean == null) {
                            ToastUtils.toastShort("点赞失败，请检查网络");
                        } else if (responseBean.number_result_response != null) {
                            // A number_result above 0 means success; anything else, an
                            // error_response or neither field, only shows a failure toast.
                            if (responseBean.number_result_response.number_result > 0) {
                                // Flips user_has_praise, the icon, the local count and isDianZan
                                // together, so all four stay consistent for the next toggle.
                                if (mDynamicResponseBean.get_topicals_detail.topical_detail.user_has_praise) {
                                    mDynamicResponseBean.get_topicals_detail.topical_detail.user_has_praise = false;
                                    mIvIsDianzan.setImageResource(R.drawable.ldqnew2);
                                    mCount_praise--;
                                    isDianZan = false;
                                } else {
                                    mDynamicResponseBean.get_topicals_detail.topical_detail.user_has_praise = true;
                                    mIvIsDianzan.setImageResource(R.drawable.ldqnew3);
                                    mCount_praise++;
                                    isDianZan = true;
                                }
                                mTvDianzanNum.setText("" + mCount_praise);
                                mTvDianzan.setText(mCount_praise + "人点赞");
                                // Praising puts the current user's avatar at the front of the
                                // strip. If the strip was empty, it first swaps the empty-praise
                                // text for the strip.
                                if (isDianZan) {
                                    if (mPraiseList.size() <= 0) {
                                        mRvDianzan.setVisibility(View.VISIBLE);
                                        tv_dianzan_no.setVisibility(View.GONE);
                                        mIvDianZanMore.setVisibility(View.VISIBLE);
                                    }
                                    // Keeps the strip at five avatars at most. With five already
                                    // shown, the fifth is removed before the new one is inserted
                                    // at index 0, so the count stays at five.
                                    if (mPraiseList.size() >= 5) {
                                        mPraiseList.remove(4);
                                    }
                                    DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean.PraiseInfoBean praiseInfoBean = new DynamicResponseBean.GetTopicalsDetailBean.PraiseInfoListBean.PraiseInfoBean();
                                    praiseInfoBean.avatar = mUserAvatar;
                                    praiseInfoBean.sex = mUserSex;
                                    praiseInfoBean.give_userid = mUserId;
                                    mPraiseList.add(0, praiseInfoBean);
                                } else {
                                    // Withdrawing removes entries whose give_userid equals
                                    // mUserId. If that empties the strip, the header resets to
                                    // "0人点赞" and the empty text returns.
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
                                // The post id is published under the "praise_success" tag only
                                // after a successful toggle.
                                EventBus.getDefault().post(mDynamicResponseBean.get_topicals_detail.topical_detail.id, "praise_success");
                            } else {
                                ToastUtils.toastShort("点赞失败");
                            }
                        } else if (responseBean.error_response != null) {
                            ToastUtils.toastShort("点赞失败");
                        } else {
                            ToastUtils.toastShort("点赞失败");
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        ToastUtils.toastShort("点赞失败");
                    }
                });
    }


    /**
     * Refuses to send when the post detail has not loaded, since the request needs the post id and
     * its author.
     */
    private void addComment(final String comment) {
        if (mDynamicResponseBean == null || mDynamicResponseBean.get_topicals_detail == null
                || mDynamicResponseBean.get_topicals_detail.topical_detail == null) {
            ToastUtils.toastShort("评论失败");
            return;
        }
        // Sends the text, the current user, the post author and the post id; the remaining
        // reply-related parameters are passed as empty strings.
        subscribe(StringRequest.getInstance().addDynamicComment(comment, mUserId, mDynamicResponseBean.get_topicals_detail.topical_detail.userid,
                mDynamicResponseBean.get_topicals_detail.topical_detail.id, "", "", "", "", "", "", "", ""),
                new HttpSubscriber<DynamicResponseBean>(this, true) {
                    @Override
                    public void onNext(DynamicResponseBean dynamicResponseBean) {
                        if (dynamicResponseBean == null) {
                            ToastUtils.toastShort("评论添加失败，请检查网络");
                        } else if (dynamicResponseBean.number_result_response != null) {
                            if (dynamicResponseBean.number_result_response.number_result > 0) {
                                // On success the input is cleared, and the comment text is posted
                                // under the tag that updateComment handles by reloading from page
                                // 1.
                                mEtComment.setText("");
                                EventBus.getDefault().post(comment, "add_dynamic_comment_success");
                            } else {
                                ToastUtils.toastShort("评论失败");
                            }
                        } else if (dynamicResponseBean.error_response != null) {
                            ToastUtils.toastShort("评论失败");
                        } else {
                            ToastUtils.toastShort("评论失败");
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        ToastUtils.toastShort("评论失败");
                    }
                });
    }

    /**
     * 评论适配器
     */
    class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

        /**
         * Each row inflates item_comment without attaching it to the parent, since RecyclerView
         * attaches rows itself.
         */
        @Override
        public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(DynamicDetailActivity.this).inflate(R.layout.item_comment, parent, false);
            return new CommentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CommentViewHolder holder, int position) {
            // The bean is captured as final so the reply click handler below uses this row's
            // comment even after the holder is recycled.
            final DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean commentBean = mCommentList.get(position);
            // Only the exact value "女" shows the female avatar view; any other value, including
            // null, falls back to the male one.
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
            // Empty text is set unchanged and leaves the reply row's other state as it was from
            // any earlier bind.
            if (TextUtils.isEmpty(commentBean.comment_text)) {
                holder.mTvCommentContent.setText(commentBean.comment_text);
            } else {
                // 不是回复，直接显示评论内容
                if (TextUtils.isEmpty(commentBean.parentid)) {
                    holder.mAlIsHuifu.setVisibility(View.GONE);
                    holder.mTvCommentContent.setText(RongIMManager.getInstance().getTextMessageContent(commentBean.comment_text));
                } else {    // 回复的内容，用蓝色字体标注
                    holder.mAlIsHuifu.setVisibility(View.GONE);
                    holder.mTvHuifuName.setText(commentBean.touser_real_name);
                    // A reply is rendered as "回复" + target name + "：" + text. The colour span
                    // starts at index 2, just after "回复", and covers the name's length; for a name
                    // of 2 characters it spans indices 2 to 4.
                    SpannableStringBuilder ssb = RongIMManager.getInstance().getTextMessageContent("回复" + commentBean.touser_real_name + "：" + commentBean.comment_text);
                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.argb(255, 51, 166, 255));
                    ssb.setSpan(blueSpan, 2, 2 + commentBean.touser_real_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.mTvCommentContent.setText(ssb);
                }
            }

            // Tapping the reply text opens AddCommentActivity from the bottom, passing this
            // comment's ids so the new comment is attached under it.
            holder.tv_user_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // 评论的类型
                    bundle.putInt("CommentType", 2);
                    // 被评论者的userId
                    bundle.putString("muserid", commentBean.userid);
                    // 回复对应的用户
                    bundle.putString("touserid", commentBean.to_userid);
                    bundle.putString("dynamicid", commentBean.topical_id);
                    bundle.putString("parentid", commentBean.id);
                    JumperUtils.JumpTo(DynamicDetailActivity.this, AddCommentActivity.class, bundle);
                    overridePendingTransition(R.anim.activity_in_anim_from_bottom1, R.anim.activity_out_anim_to_bottom1);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows mCommentList directly, so notifyDataSetChanged must follow
            // every change to that list.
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
            @BindView(R.id.tv_comment_content)
            TextView mTvCommentContent;
            @BindView(R.id.tv_huifu_name)
            TextView mTvHuifuName;
            @BindView(R.id.al_is_huifu)
            AutoLinearLayout mAlIsHuifu;
            @BindView(R.id.tv_user_comment)
            TextView tv_user_comment;
            @BindView(R.id.iv_setting)      // 设置图片
            ImageView iv_setting;
            @BindView(R.id.al_show_people)
            AutoLinearLayout al_show_people;
            @BindView(R.id.rv_show_people)
            RecyclerView rv_show_people;

            public CommentViewHolder(View itemView) {
                super(itemView);
                // Assigns the @BindView fields of this row through its ViewBinder, scoped to
                // itemView.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * 点赞适配器
     */
    class DianZanAdapter extends RecyclerView.Adapter<DianZanAdapter.DianZanViewHolder> {

        @Override
        public DianZanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(DynamicDetailActivity.this).inflate(R.layout.item_dianzan, parent, false);
            return new DianZanViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DianZanViewHolder holder, int position) {
            // The same gender rule as the comment rows: only "女" picks the female avatar view.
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
            // The count follows whichever list mPraiseList currently references, including the
            // list that getData assigns.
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

    //点击事件改变
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the keyboard is hidden when the focused view is an EditText and the
        // touch falls outside it. The event is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                if (mImm != null) {
                    mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // Down events go through the framework's normal dispatch, so the touched view still
            // gets the tap that hid the keyboard.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Other actions are offered to the window's view tree first and fall back to the
        // activity's onTouchEvent when nothing consumes them.
        return onTouchEvent(ev);
    }

    /**
     * Returns true only for a focused EditText touched outside its window bounds. For a null view
     * or any view that is not an EditText, it returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds test uses strict comparisons, so a touch exactly on the box edge counts
            // as outside and hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * toggleSoftInput flips the keyboard's current state rather than forcing it hidden, and only
     * does so while the input method is active.
     */
    private void hintKbOne() {
        if (mImm.isActive()) {
            mImm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Applies the same local praise flip and strip update as a successful setPraise, but sends no
     * request and posts no event. It needs mDynamicResponseBean to be loaded.
     */
    @Subscriber(tag = "praise_success_dynamic_detail_praise")
    private void updateWhenDetailPraise(String data) {
        if (mDynamicResponseBean.get_topicals_detail.topical_detail.user_has_praise) {
            mDynamicResponseBean.get_topicals_detail.topical_detail.user_has_praise = false;
            mIvIsDianzan.setImageResource(R.drawable.ldqnew2);
            mCount_praise--;
            isDianZan = false;
        } else {
            mDynamicResponseBean.get_topicals_detail.topical_detail.user_has_praise = true;
            mIvIsDianzan.setImageResource(R.drawable.ldqnew3);
            mCount_praise++;
            isDianZan = true;
        }
        mTvDianzanNum.setText("" + mCount_praise);
        mTvDianzan.setText(mCount_praise + "人点赞");
        if (isDianZan) {
            if (mPraiseList.size() <= 0) {
                mRvDianzan.setVisibility(View.VISIBLE);
                tv_dianzan_no.setVisibility(View.GONE);
                mIvDianZanMore.setVisibility(View.VISIBLE);
            }
            // The same five-avatar cap as in setPraise.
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

    // 红包领取成功
    @Subscriber(tag = "score")
    private void getRedSuccess(String data) {
        // Relies on mDialogRed having been created by getRedPacket with type 1; it is then
        // dismissed and the opened result is fetched.
        mDialogRed.dismiss();
        getRedDetailData();
    }


    @Subscriber(tag = "add_dynamic_comment_success")
    private void updateComment(String data) {
        // Pending requests are cancelled through the base class, and paging is reset and the list
        // cleared before the reload. Because getComment appends, skipping the clear would show old
        // and new comments together.
        unSubscribes();
        // Drops the current row views at once, before the cleared list is refetched.
        mRvComment.removeAllViews();
        pageNum = 1;
        mCommentList.clear();
        getComment();
    }

    /**
     * 我领取的红包，要刷新数据
     */
    private void getRedDetailData() {
        // Integer.parseInt throws NumberFormatException when redpacketsid is not numeric.
        subscribe(ObjectRequest.getInstance().getRedDetail(1, Integer.parseInt(mDynamicResponseBean.get_topicals_detail.topical_detail.redpacketsid)), new HttpSubscriber<RedDetailResponse>() {
            @Override
            public void onNext(RedDetailResponse redDetailResponse) {
                // The container is shown, delayed, even when the body turns out to be empty.
                mLoadingFv.delayShowContainer(true);
                if (redDetailResponse == null || redDetailResponse.get_red_envelope_distribution_detail_response == null) {
                    return;
                }
                final RedDetailResponse.GetRedEnvelopeDistributionDetailResponseBean responseBean = redDetailResponse.get_red_envelope_distribution_detail_response;
                //红包已被领取
                isPickRed = true;
                // Switches the card to the opened image and shows the result layout. isPickRed,
                // set just before, makes later taps on the card ignored.
                fl_bg_image.setVisibility(View.VISIBLE);
                al_open_red_packet.setVisibility(View.VISIBLE);
                mSvBgImage1.setVisibility(View.VISIBLE);
                mSvBgImage.setVisibility(View.GONE);
                rv_nine_pic.setVisibility(View.GONE);
                FrescoUtils.loadLocalImage(R.drawable.lq_dt, mSvBgImage1);
                if (redDetailResponse.get_red_envelope_distribution_detail_response.red_envelope_distribution_details == null) {
                    return;
                } else {
                    List<RedDetailResponse.RedEnvelopeDistributionDetailBean> listBean = responseBean.red_envelope_distribution_details.red_envelope_distribution_detail;
                    if (listBean == null || listBean.size() <= 0) {
                        return;
                    }
                    // Scans every distribution entry for the current user's receipt. If several
                    // entries match, the last one decides the amount shown.
                    for (int i = 0; i < listBean.size(); i++) {
                        RedDetailResponse.ReceiverInfoBean receiverInfo = listBean.get(i).receiver_info;
                        if (receiverInfo != null && receiverInfo.user_id.equals(mUserId)) {
                            // red_envelope_funds 0 stores the amount in hundredths and shows it
                            // with the "元" unit and two decimals, so "1234" shows 12.34. Any other
                            // value shows the raw amount with the "厘" unit and the coin mark.
                            if (listBean.get(i).red_envelope_funds == 0) {
                                // 人民币
                                mTvDanwei.setText("元");
                                mTvRedGetNum.setText(DateUtil.getObjToString(Double.parseDouble(listBean.get(i).amount_of_money) / 100, "#0.00"));
                                mIvMoneyFlag.setVisibility(View.GONE);
                            } else {
                                // 乐币
                                mTvDanwei.setText("厘");
                                mTvRedGetNum.setText(listBean.get(i).amount_of_money);
                                mIvMoneyFlag.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                // The retry clears the comment list and paging before getData, since getData's
                // success path appends page 1 again through getComment.
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageNum = 1;
                        mCommentList.clear();
                        mCommentAdapter.notifyDataSetChanged();
                        mLoadingFv.setProgressShown(true);
                        getData();
                    }
                });
            }
        });
    }

    /**
     * type 0 is the check made while the page loads and type 1 is the user's tap on the card. The
     * same packet-info response is used for both.
     */
    private void getRedPacket(String redPacketId, final int type) {
        subscribe(StringRequest.getInstance().getRed(redPacketId), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse userResponse) {
                // A missing packet in the response only shows the network error toast, leaving the
                // card as it is.
                if (userResponse == null || userResponse.get_red_envelope_info_response == null || userResponse.get_red_envelope_info_response.red_envelope == null) {
                    ToastUtils.toastSingle(R.string.network_load_error);
                    return;
                }
                // The packet counts as already handled when the current user issued it and
                // is_directional_personnel is set, or when receive_count is above 0.
                if ((SosoliudaApp.getACache().getAsString("user_id")
                        .equals(userResponse.get_red_envelope_info_response.red_envelope.issuing_user_info.user_id) && userResponse.get_red_envelope_info_response.red_envelope.is_directional_personnel)
                        || userResponse.get_red_envelope_info_response.red_envelopes_receive_info.receive_count > 0) {
                    // On page load, a handled packet shows the opened result inline; on a tap, it
                    // opens the full detail screen.
                    if (type == 0) {
                        getRedDetailData();
                    } else if (type == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("redenvelopeid", userResponse.get_red_envelope_info_response.red_envelope.id);
                        JumperUtils.JumpTo(DynamicDetailActivity.this, RedDetailActivity.class, bundle);
                    }
                } else {
                    // An unhandled packet opens DialogRed only on a tap. On page load nothing
                    // happens, so the closed card stays.
                    if (type == 1) {
                        mDialogRed = new DialogRed(DynamicDetailActivity.this, userResponse.get_red_envelope_info_response);
                        mDialogRed.show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                // Request failures of either type show the same network error toast.
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }
}
