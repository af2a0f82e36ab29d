/*
 * Shows a share panel whose layout and content depend on the integer "type" extra that onCreate
 * reads. Each init method sets a layout and wires its buttons to onClick. onClick checks that the
 * target client is installed, shows the progress dialog, sets isSharing and calls ShareUtil;
 * myUMShareListener and onResume clear isSharing again. For most types getShareInfo also posts a
 * JSON ShareInfoBean, and a non-null server shareInfo then replaces the locally built text on
 * later taps. The in-app share button opens SoSoShareActivity for a result, and onActivityResult
 * sends the matching IM message and opens the chat.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.ShareInfoBean;
import com.tordero.grj.sosoliuda.model.bean.ShareInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.friends.GroupCreateFromGroupActivity;
import com.tordero.grj.sosoliuda.ui.friends.InviteRuleActivity;
import com.tordero.grj.sosoliuda.ui.view.MyProgressDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.StorageUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.CardUserInfo;
import io.rong.imkit.DynamicInfo;
import io.rong.imkit.GoodsInfo;
import io.rong.imkit.PostInfo;
import io.rong.imkit.StrollCircleInfo;
import io.rong.imkit.SubjectMsgInfo;
import io.rong.imkit.TrajectoryMapInfo;
import io.rong.imkit.WebUrlInfo;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 自定义的Show页面
 */

public class MyShareActivity extends Activity implements View.OnClickListener
{
    /**
     * Type value for sharing a PostInfo message into a group. It is public, unlike most type
     * constants. It is routed through getShareInfo, whose switch calls initMessage and leaves the
     * request type tag empty.
     */
    public static final int MESSAGE = 13;
    //分享设置页面
    private static final int SETTING = 1;
    /**
     * Type for sharing a single image given by the "img_url" extra; onCreate toasts and finishes
     * at once when that extra is empty.
     */
    private static final int NOTE = 10;
    //分享统计页面
    private static final int STATISTICS = 3;
    //分享步数页面
    private static final int STEPMAIN = 2;
    /**
     * Type for a trajectory map; getShareInfo requires a TrajectoryMapInfo under the "info" extra
     * and toasts and finishes without it.
     */
    private static final int MAP = 5;
    /**
     * Type for a product. It needs non-empty "good_id" and "good_name" extras. The optional
     * "good_picture" and "good_description" extras are read when sharing, and "good_price" and
     * "good_type" are read for the in-app goods message.
     */
    private static final int GOODS = 4;
    // 分享主题
    private static final int SUJECT = 11;
    //分享溜达圈
    private static final int CIRCLE = 6;
    //分享活动首页
    private static final int EVENT = 8;
    //分享动态圈
    private static final int DYNAMIC = 7;
    //分享二维码
    private static final int QRCODE = 9;
    // 分享链接
    public static final int WEB_LINK = 12;

    /**
     * Circle data from the "circle_info" extra, set in getShareInfo for CIRCLE. It is read by the
     * fallback share texts, by copy_url through mCircleUrl, and as the request-14 IM payload.
     */
    private StrollCircleInfo strollCircleInfo;
    /**
     * Built in onCreate for EVENT only, from the "event_url" extra plus a fixed title, text and
     * logo. Every EVENT share branch, copy_url and request code 16 read it.
     */
    private WebUrlInfo mWebUrlInfo;
    /**
     * Set for MAP from the "info" extra. Its id, image and map type go into mMapUrl, its nickname
     * into fallback titles, and request code 13 sends the whole object as the IM payload.
     */
    private TrajectoryMapInfo trajectoryMapInfo;
    /**
     * Set for DYNAMIC from "dynamic_info". The fallback branches pick a share overload with or
     * without an image depending on whether its background image is empty.
     */
    private DynamicInfo dynamicInfo;
    /**
     * Set for WEB_LINK from "web_link_info". The type "5" branches in onClick overwrite its title
     * and content in place, so those edits carry over to later taps and to the request-21 IM
     * message.
     */
    private WebUrlInfo webLinkInfo;
    //分享话题信息
    private SubjectMsgInfo subjectInfo;
    /**
     * True until a panel layout has been shown, and each init method clears it. onResume dismisses
     * the progress dialog only once this is false, so the dialog stays up while SETTING waits for
     * the server reply.
     */
    private boolean isOpen = true;
    /**
     * Copy of the "type" extra, read again by each switch below and by finish() to choose the exit
     * animation.
     */
    private int type;
    /**
     * mDynamicUrl is the share page for one dynamic entry. mapString is the distance-and-duration
     * text appended to the fallback map descriptions.
     */
    private String mDynamicUrl, mapString;
    /**
     * Group home page URL built from SHARE_URL and the circle's group id; the CIRCLE fallbacks
     * share it and copy_url copies it.
     */
    private String mCircleUrl;
    /**
     * Subject page URL built from SHARE_URL and subject_id, used only by the SUJECT fallback
     * branches.
     */
    private String mSubjectUrl;
    /**
     * mGoodUrl is SHARE_URL plus "share/goods/" plus the good id. mMapUrl is the step-record share
     * page with map id, image and map type as query parameters. Both are shared and can be copied
     * to the clipboard.
     */
    private String mGoodUrl, mMapUrl;
    /**
     * Product name from the "good_name" extra, passed as the title to every goods share call.
     */
    private String mGoodName;
    /**
     * Reply from getShareInfo. It is null until onNext delivers it, and stays null if the request
     * fails or the reply has no shareinfo. When non-null, the MAP, CIRCLE, DYNAMIC, SUJECT and
     * WEB_LINK branches use its logo, url, title and descriptions instead of locally composed
     * text. SETTING requires it.
     */
    private ShareInfoResponse.ShareInfo shareInfo;
    /**
     * Image URL from "img_url" for NOTE. It is shared directly as an image and looked up in the
     * image pipeline's disk cache for request code 17.
     */
    private String mNoteImgUrl;

    /**
     * Created in onCreate, and cancelling it finishes the activity. It is shown while content
     * loads and again during each external share. The init methods, the share listener,
     * getShareImgUrl and onResume dismiss it.
     */
    private MyProgressDialog myProgressDialog;
    /**
     * Chat type chosen in onActivityResult. It is a field rather than a local because the send
     * callbacks read it later to open either a group or a private chat.
     */
    private Conversation.ConversationType conversationType;
    /**
     * subscribe holds the step image request from getShareImgUrl and subscribe2 the share info
     * request; onDestroy cancels whichever is still active.
     */
    private Subscription subscribe, subscribe2;
    /**
     * Blocks the external share buttons while a share is running. Each branch sets it before
     * calling ShareUtil. The share listener, the getShareImgUrl failure paths and every onResume
     * clear it.
     */
    private boolean isSharing;

    /**
     * Shows the progress dialog first, then dispatches on the "type" extra. Types that want server
     * text go through getShareInfo; the rest build content from extras and call an init method
     * directly. A value that matches no case, including the default 0, leaves only the progress
     * dialog up, and cancelling it finishes the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //点击背景关闭
        setFinishOnTouchOutside(true);
        // Cancelling the loading dialog closes the whole panel, so the user is not left on an
        // empty window while content loads.
        myProgressDialog = new MyProgressDialog(this, new MyProgressDialog.OnDialogCancel()
        {
            @Override
            public void setOnDialogCancel() {
                finish();
            }
        });
        // The dialog stays visible until an init method, or for SETTING initSetting, dismisses it.
        myProgressDialog.show();
        // Starts unlocked so the first tap on a share button is accepted.
        isSharing = false;
        if (getIntent() != null) {
            // Defaults to 0 when the extra is absent, and 0 matches none of the cases below.
            type = getIntent().getIntExtra("type", 0);
            switch (type) {
                case SETTING:
                    // SETTING shows no layout here; initSetting runs only after the server returns
                    // both an invite URL and an invite rule.
                    getShareInfo();
                    break;
                case STATISTICS:
                    initStatistics();
                    break;
                case STEPMAIN:
                    initStepMain();
                    break;
                case MAP:
                    getShareInfo();
                    break;
                case GOODS:
                    // The id and name must both be non-empty because they form the share URL and
                    // the share title; otherwise the panel toasts and closes. Example: id "42"
                    // gives mGoodUrl = SHARE_URL + "share/goods/42".
                    String mGoodId = getIntent().getStringExtra("good_id");
                    mGoodName = getIntent().getStringExtra("good_name");
                    if (TextUtils.isEmpty(mGoodId) || TextUtils.isEmpty(mGoodName)) {
                        ToastUtils.toastShort("分享失败");
                        finish();
                    } else {
                        mGoodUrl = SosoHttp.SHARE_URL + "share/goods/" + mGoodId;
                        initGoods();
                    }
                    break;
                case CIRCLE:
                    getShareInfo();
                    break;
                case DYNAMIC:
                    getShareInfo();
                    break;
                case SUJECT:
                    getShareInfo();
                    break;
                case EVENT:
                    // EVENT wraps the given URL in a fixed-title web link and reuses the goods
                    // layout, which includes copy-url; an empty URL closes the panel with a toast.
                    String mEventUrl = getIntent().getStringExtra("event_url");
                    if (TextUtils.isEmpty(mEventUrl)) {
                        ToastUtils.toastShort("分享失败");
                        finish();
                    } else {
                        mWebUrlInfo = new WebUrlInfo();
                        mWebUrlInfo.title = "商品活动";
                        mWebUrlInfo.content = "嗖嗖溜达为您推荐精选礼品，请查收！";
                        mWebUrlInfo.url = mEventUrl;
                        mWebUrlInfo.logo = "https://cdn.example/share/logo-200x200.png";
                        initGoods();
                    }
                    break;
                case QRCODE:
                    // QRCODE needs no extras; every share branch sends the file qr_content_bitmap
                    // from the images directory.
                    initDynamic();// 这里跟动态的底部dialog一致
                    break;
                case NOTE:
                    // Without a non-empty "img_url" extra the panel toasts and closes before any
                    // layout is set.
                    if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("img_url"))) {
                        ToastUtils.toastSingle("分享失败");
                        finish();
                    } else {
                        mNoteImgUrl = getIntent().getStringExtra("img_url");
                        initDynamic();
                    }
                    break;
                case MESSAGE:
                    // MESSAGE goes through getShareInfo only to reach initMessage; the request it
                    // then posts carries an empty type tag.
                    getShareInfo();
                    break;
                case WEB_LINK:
                    getShareInfo();
                    break;
            }
        }
    }

    /**
     * 获取分享对应的id，并给定页面url地址和描述
     */
    private void getShareInfo() {
        // Fills a ShareInfoBean for the current type and shows the matching panel at once from
        // local data. It then posts the bean as JSON with a type tag so the server can return
        // share text. Only SETTING waits for that reply; the other panels are already usable and
        // pick up shareInfo if it arrives before a tap.
        String mType = "";
        Gson gson = new Gson();
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        // The cached user name is added for every type when present; a missing or empty name
        // leaves username unset.
        if (!TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("user_name"))) {
            shareInfoBean.username = SosoliudaApp.getACache().getAsString("user_name");
        }
        switch (type) {
            case SETTING:
                mType = "friend";// 分享到朋友分发
                // SETTING sends only the cached user id; the reply must carry inviteurl and
                // inviterule for the panel to appear.
                shareInfoBean.userid = SosoliudaApp.getACache().getAsString("user_id");
                break;
            case MAP:
                mType = "locus";// 分享到分享轨迹
                trajectoryMapInfo = (TrajectoryMapInfo) getIntent().getSerializableExtra("info");
                if (trajectoryMapInfo != null) {
                    // Example: map_id 7, img "a.png" and maptype 1 give SHARE_URL +
                    // "ShareInfo/ShareStepRecord?StepRecordId=7&RecordUrl=a.png&maptype=1". The
                    // values are concatenated as they are.
                    mMapUrl = SosoHttp.SHARE_URL + "ShareInfo/ShareStepRecord?StepRecordId=" + trajectoryMapInfo.map_id + "&RecordUrl=" + trajectoryMapInfo.img + "&maptype=" + trajectoryMapInfo.maptype;
                    // Joins distance and duration for the fallback texts. The same two values also
                    // go separately into the bean below. Distance is formatted by
                    // DateUtil.getObjToString with the "#0.00" pattern, and duration comes from
                    // DateUtil.getTime over the start and end times.
                    mapString = "距离" + DateUtil.getObjToString(trajectoryMapInfo.distance, "#0.00") + "km, " +
                            "用时" + DateUtil.getTime(trajectoryMapInfo.step_starttime, trajectoryMapInfo.step_endtime);
                    shareInfoBean.url = mMapUrl;
                    shareInfoBean.distance = DateUtil.getObjToString(trajectoryMapInfo.distance, "#0.00");
                    shareInfoBean.time = DateUtil.getTime(trajectoryMapInfo.step_starttime, trajectoryMapInfo.step_endtime);
                    shareInfoBean.logourl = trajectoryMapInfo.img;
                    // The map panel appears immediately; later taps use shareInfo only if the
                    // server has answered by then.
                    initGoods();
                } else {
                    ToastUtils.toastSingle("分享失败");
                    finish();
                }
                break;
            case CIRCLE:
                mType = "grouppage";// 分享溜达圈
                strollCircleInfo = (StrollCircleInfo) getIntent().getSerializableExtra("circle_info");
                if (strollCircleInfo != null) {
                    // Example: groupid 5 gives SHARE_URL + "group/GetGroupHomePage?groupid=5".
                    mCircleUrl = SosoHttp.SHARE_URL + "group/GetGroupHomePage?groupid=" + strollCircleInfo.groupid;
                    shareInfoBean.url = mCircleUrl;
                    shareInfoBean.location = strollCircleInfo.location;
                    shareInfoBean.groupname = strollCircleInfo.name;
                    shareInfoBean.logourl = strollCircleInfo.avatar;
                    initGoods();
                } else {
                    ToastUtils.toastSingle("分享失败");
                    finish();
                }
                break;
            case DYNAMIC:
                mType = "dynamicwall";//分享动态圈
                dynamicInfo = (DynamicInfo) getIntent().getSerializableExtra("dynamic_info");
                if (dynamicInfo != null) {
                    // Example: dynamic_id 9 gives SHARE_URL + "ShareInfo/ShareTopic?TopicId=9".
                    mDynamicUrl = SosoHttp.SHARE_URL + "ShareInfo/ShareTopic?TopicId=" + dynamicInfo.dynamic_id;
                    shareInfoBean.url = mDynamicUrl;
                    shareInfoBean.createtime = dynamicInfo.dynamic_date;
                    shareInfoBean.logourl = dynamicInfo.dynamic_bgImage;
                    shareInfoBean.description = dynamicInfo.dynamic_content;
                    // Dynamic entries use the panel without copy-url.
                    initDynamic();
                } else {
                    ToastUtils.toastSingle("分享失败");
                    finish();
                }
                break;
            case SUJECT:
                mType = "subject";//分享主题
                subjectInfo = (SubjectMsgInfo) getIntent().getSerializableExtra("subject_info");
                if (subjectInfo != null) {
                    // Example: subject_id 3 gives SHARE_URL + "subject/subject.html?topicId=3".
                    mSubjectUrl = SosoHttp.SHARE_URL + "subject/subject.html?topicId=" + subjectInfo.subject_id;
                    shareInfoBean.url = mSubjectUrl;
                    shareInfoBean.createtime = subjectInfo.subject_date;
                    shareInfoBean.logourl = subjectInfo.subject_bgImage;
                    shareInfoBean.description = subjectInfo.subject_content;
                    // initSubject shows the same layout and wiring as initDynamic.
                    initSubject();
                } else {
                    ToastUtils.toastSingle("分享失败");
                    finish();
                }
                break;
            case WEB_LINK:
                mType = "web_link";//分享链接
                webLinkInfo = (WebUrlInfo) getIntent().getSerializableExtra("web_link_info");
                if (webLinkInfo != null) {
                    // WEB_LINK takes its URL directly from the passed info, so no share URL is
                    // built here.
                    shareInfoBean.url = webLinkInfo.url;
                    shareInfoBean.logourl = webLinkInfo.logo;
                    shareInfoBean.description = webLinkInfo.content;
                    initWebLinkShare();
                } else {
                    ToastUtils.toastSingle("分享失败");
                    finish();
                }
                break;
            case MESSAGE:
                // initMessage sets up its own listeners, and nothing in the server reply is read
                // for this type.
                initMessage();
                break;
        }


        // Posts the request for every type that reaches this method. onNext stores shareInfo for
        // all of them, but only SETTING depends on it: both the invite URL and the rule must be
        // non-empty or the panel closes. Other types keep their local fallback text when the reply
        // is empty or the request fails.
        subscribe2 = StringRequest.getInstance().getShareInfo(mType, gson.toJson(shareInfoBean)).subscribe(new HttpSubscriber<ShareInfoResponse>()
        {
            @Override
            public void onNext(ShareInfoResponse shareInfoResponse) {
                if (shareInfoResponse != null) {
                    // Stored for every type, so an answer that arrives after the panel is shown
                    // still changes what the next tap shares.
                    shareInfo = shareInfoResponse.shareinfo;
                    // Only SETTING builds its panel from the reply; the other panels are already
                    // on screen.
                    if (type == SETTING) {
                        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.inviteurl) && !TextUtils.isEmpty(shareInfo.inviterule)) {
                            initSetting();
                        } else {
                            ToastUtils.toastSingle("分享失败");
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request closes only the SETTING panel; the others fall back to the text
                // built from their info objects without a toast.
                if (type == SETTING) {
                    ToastUtils.toastSingle("分享失败");
                    finish();
                }
            }
        });
    }

    /**
     * Shows the step-count panel with step number, distance and calories from the "stepnum", "km"
     * and "cal" extras, and appends a unit to the step number. With no extras at all the labels
     * keep their layout text. Its share buttons resolve an image through getShareImgUrl. The panel
     * keeps the window's default gravity, unlike the bottom-aligned panels. It binds close and
     * QZONE but no QQ or in-app button.
     */
    private void initStepMain() {
        // Clearing isOpen lets onResume dismiss the progress dialog when the user returns from a
        // share app.
        isOpen = false;
        myProgressDialog.dismiss();
        setContentView(R.layout.step_share_layout);
        AutoLinearLayout shareToWeixin = (AutoLinearLayout) findViewById(R.id.share_weixin);
        AutoLinearLayout shareToFriend = (AutoLinearLayout) findViewById(R.id.share_friends);
        AutoLinearLayout shareToQQSpace = (AutoLinearLayout) findViewById(R.id.share_qq_space);
        AutoLinearLayout shareToSina = (AutoLinearLayout) findViewById(R.id.share_sina);
        ImageView closeIv = (ImageView)findViewById(R.id.close);
        TextView stepNum = (TextView) findViewById(R.id.step_number);
        TextView distance = (TextView) findViewById(R.id.distance);
        TextView cal = (TextView) findViewById(R.id.cal);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            stepNum.setText(bundle.getString("stepnum") + " 步");
            distance.setText(bundle.getString("km"));
            cal.setText(bundle.getString("cal"));
        }
        closeIv.setOnClickListener(this);
        shareToFriend.setOnClickListener(this);
        shareToWeixin.setOnClickListener(this);
        shareToQQSpace.setOnClickListener(this);
        shareToSina.setOnClickListener(this);
    }

    /**
     * Bottom panel for sharing the pre-rendered statistics_content_bitmap file. It has a
     * save-to-gallery button and a cancel text. It sets gravity but, unlike the other bottom
     * panels, does not force full window width.
     */
    private void initStatistics() {
        isOpen = false;
        myProgressDialog.dismiss();
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.share_dialog);
        AutoLinearLayout shareToWeixin = (AutoLinearLayout) findViewById(R.id.share_weixin);
        AutoLinearLayout shareToFriend = (AutoLinearLayout) findViewById(R.id.share_friends);
        AutoLinearLayout saveImg = (AutoLinearLayout) findViewById(R.id.sava_img);
        AutoLinearLayout shareToSina = (AutoLinearLayout) findViewById(R.id.share_sina);
        AutoLinearLayout shareToQQ = (AutoLinearLayout) findViewById(R.id.share_qq);
        TextView quxiao = (TextView) findViewById(R.id.quxiao_tv);
        shareToFriend.setOnClickListener(this);
        shareToWeixin.setOnClickListener(this);
        saveImg.setOnClickListener(this);
        shareToSina.setOnClickListener(this);
        quxiao.setOnClickListener(this);
        shareToQQ.setOnClickListener(this);
    }

    /**
     * Bottom panel used by GOODS, EVENT, MAP and CIRCLE, with copy-url and in-app share buttons.
     * After the content view is set, the window is stretched to full width and wraps its height.
     */
    private void initGoods() {
        isOpen = false;
        myProgressDialog.dismiss();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.goods_share_dialog);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AutoLinearLayout shareToWeixin = (AutoLinearLayout) findViewById(R.id.share_weixin);
        AutoLinearLayout shareToFriend = (AutoLinearLayout) findViewById(R.id.share_friends);
        AutoLinearLayout copyUrl = (AutoLinearLayout) findViewById(R.id.copy_url);
        AutoLinearLayout shareToSoso = (AutoLinearLayout) findViewById(R.id.share_soso);
        AutoLinearLayout shareToSina = (AutoLinearLayout) findViewById(R.id.share_sina);
        AutoLinearLayout shareToQQ = (AutoLinearLayout) findViewById(R.id.share_qq);
        TextView quxiao = (TextView) findViewById(R.id.quxiao_tv);
        shareToFriend.setOnClickListener(this);
        shareToWeixin.setOnClickListener(this);
        copyUrl.setOnClickListener(this);
        shareToSina.setOnClickListener(this);
        shareToSoso.setOnClickListener(this);
        quxiao.setOnClickListener(this);
        shareToQQ.setOnClickListener(this);
    }

    /**
     * Bottom panel without copy-url, used by DYNAMIC, QRCODE and NOTE; its window sizing matches
     * initGoods.
     */
    private void initDynamic() {
        isOpen = false;
        myProgressDialog.dismiss();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dynamic_share_dialog);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AutoLinearLayout shareToWeixin = (AutoLinearLayout) findViewById(R.id.share_weixin);
        AutoLinearLayout shareToFriend = (AutoLinearLayout) findViewById(R.id.share_friends);
        AutoLinearLayout shareToSoso = (AutoLinearLayout) findViewById(R.id.share_soso);
        AutoLinearLayout shareToSina = (AutoLinearLayout) findViewById(R.id.share_sina);
        AutoLinearLayout shareToQQ = (AutoLinearLayout) findViewById(R.id.share_qq);
        TextView quxiao = (TextView) findViewById(R.id.quxiao_tv);
        shareToFriend.setOnClickListener(this);
        shareToWeixin.setOnClickListener(this);
        shareToSina.setOnClickListener(this);
        shareToSoso.setOnClickListener(this);
        quxiao.setOnClickListener(this);
        shareToQQ.setOnClickListener(this);
    }

    //分享消息到群
    private void initMessage() {
        // Reads the group id, name, avatar, visibility flag, member list and PostInfo from extras
        // before building the panel. The final locals are captured by the three click listeners
        // below, which replace onClick for this layout.
        final String targetId = getIntent().getExtras().getString("touserid");
        final String groupName = getIntent().getExtras().getString("groupName");
        final String groupAvart = getIntent().getExtras().getString("groupAvart");
        final String isAllCanSee = getIntent().getExtras().getString("isAllCanSee");
        final ArrayList<String> memberList = getIntent().getStringArrayListExtra("already_is_member");
        final PostInfo messageInfo = (PostInfo) getIntent().getSerializableExtra("messageInfo");
        isOpen = false;
        myProgressDialog.dismiss();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.message_share_dialog);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AutoLinearLayout shareToGroup = (AutoLinearLayout) findViewById(R.id.share_group);
        AutoLinearLayout shareToFriend = (AutoLinearLayout) findViewById(R.id.share_group_member);
        ImageView quxiao = (ImageView) findViewById(R.id.iv_close);
        // Passes the same target, post, member list and visibility flag on to
        // GroupCreateFromGroupActivity, tagged with this class's name as the origin, then closes
        // the panel.
        shareToFriend.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("touserid", targetId);
                bundle.putString("fromClass", "MyShareActivity");
                bundle.putSerializable("messageInfo", messageInfo);
                bundle.putStringArrayList("already_is_member", memberList);
                bundle.putString("isAllCanSee", isAllCanSee);
                JumperUtils.JumpTo(MyShareActivity.this, GroupCreateFromGroupActivity.class, bundle);
                finish();
            }
        });
        shareToGroup.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Sends the post into the group. Success, error and cancel all open the group chat
                // and finish, so the user lands in the chat whatever the outcome; onAttached and
                // onProgress do nothing.
                RongIMManager.getInstance().sendMessageMessage(targetId, messageInfo, Conversation.ConversationType.GROUP, new IRongCallback.ISendMediaMessageCallback()
                {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        RongIMManager.getInstance().startGroupChat(MyShareActivity.this, targetId, groupName, groupAvart);
                        finish();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        RongIMManager.getInstance().startGroupChat(MyShareActivity.this, targetId, groupName, groupAvart);
                        finish();
                    }

                    @Override
                    public void onProgress(Message message, int i) {

                    }

                    @Override
                    public void onCanceled(Message message) {
                        RongIMManager.getInstance().startGroupChat(MyShareActivity.this, targetId, groupName, groupAvart);
                        finish();
                    }
                });

            }
        });
        // This layout's close icon has its own id, so it needs its own listener instead of
        // onClick's close case.
        quxiao.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Same bottom panel and wiring as initDynamic, kept as a separate method for SUJECT.
     */
    private void initSubject() {
        isOpen = false;
        myProgressDialog.dismiss();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dynamic_share_dialog);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AutoLinearLayout shareToWeixin = (AutoLinearLayout) findViewById(R.id.share_weixin);
        AutoLinearLayout shareToFriend = (AutoLinearLayout) findViewById(R.id.share_friends);
        AutoLinearLayout shareToSoso = (AutoLinearLayout) findViewById(R.id.share_soso);
        AutoLinearLayout shareToSina = (AutoLinearLayout) findViewById(R.id.share_sina);
        AutoLinearLayout shareToQQ = (AutoLinearLayout) findViewById(R.id.share_qq);
        TextView quxiao = (TextView) findViewById(R.id.quxiao_tv);
        shareToFriend.setOnClickListener(this);
        shareToWeixin.setOnClickListener(this);
        shareToSina.setOnClickListener(this);
        shareToSoso.setOnClickListener(this);
        quxiao.setOnClickListener(this);
        shareToQQ.setOnClickListener(this);
    }

    /**
     * Bottom panel for WEB_LINK on the goods layout, so it offers copy-url alongside the share and
     * in-app buttons.
     */
    private void initWebLinkShare() {
        isOpen = false;
        myProgressDialog.dismiss();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.goods_share_dialog);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AutoLinearLayout shareToWeixin = (AutoLinearLayout) findViewById(R.id.share_weixin);
        AutoLinearLayout shareToFriend = (AutoLinearLayout) findViewById(R.id.share_friends);
        AutoLinearLayout shareToSoso = (AutoLinearLayout) findViewById(R.id.share_soso);
        AutoLinearLayout shareToSina = (AutoLinearLayout) findViewById(R.id.share_sina);
        AutoLinearLayout shareToQQ = (AutoLinearLayout) findViewById(R.id.share_qq);
        AutoLinearLayout copyUrl = (AutoLinearLayout) findViewById(R.id.copy_url);
        TextView quxiao = (TextView) findViewById(R.id.quxiao_tv);
        shareToFriend.setOnClickListener(this);
        shareToWeixin.setOnClickListener(this);
        shareToSina.setOnClickListener(this);
        shareToSoso.setOnClickListener(this);
        quxiao.setOnClickListener(this);
        shareToQQ.setOnClickListener(this);
        copyUrl.setOnClickListener(this);
    }

    /**
     * Picks the exit animation after super.finish(). The sku pair is used for GOODS, MAP, CIRCLE,
     * STATISTICS, EVENT, QRCODE and NOTE, and the bottom-slide pair for the rest: SETTING,
     * STEPMAIN, DYNAMIC, SUJECT, MESSAGE and WEB_LINK. Every close path in this class, including
     * those in callbacks, goes through here.
     */
    @Override
    public void finish() {
        super.finish();
        if (type == GOODS || type == MAP || type == CIRCLE || type == STATISTICS || type == EVENT||type==QRCODE||type==NOTE) {
            overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
        } else {
            overridePendingTransition(R.anim.activity_in_anim_from_bottom, R.anim.activity_out_anim_to_bottom);
        }
    }

    /**
     * Shows the invite panel. It is called only from getShareInfo's onNext after inviteurl and
     * inviterule were checked, so shareInfo is non-null here, and the SETTING share branches rely
     * on that. Name and avatar come from the cache and keep the layout's defaults when empty.
     * isOpen is cleared and the dialog dismissed only after the panel is fully built.
     */
    private void initSetting() {
        setContentView(R.layout.share_friend_dialog);
        ImageView closeIv = (ImageView)findViewById(R.id.close);
        SimpleDraweeView headIv = (SimpleDraweeView) findViewById(R.id.user_head_iv);
        ImageView qrIv = (ImageView) findViewById(R.id.qr_iv);
        TextView nameTv = (TextView) findViewById(R.id.user_name);
        TextView watchInvateRule = (TextView) findViewById(R.id.watch_invate_rule);
        AutoLinearLayout shareToWeixin = (AutoLinearLayout) findViewById(R.id.share_weixin);
        AutoLinearLayout shareToFriend = (AutoLinearLayout) findViewById(R.id.share_friends);
        AutoLinearLayout shareToQQSpace = (AutoLinearLayout) findViewById(R.id.share_qq_space);
        AutoLinearLayout shareToSina = (AutoLinearLayout) findViewById(R.id.share_sina);
        AutoLinearLayout shareToQQ = (AutoLinearLayout) findViewById(R.id.share_qq);
        closeIv.setOnClickListener(this);
        watchInvateRule.setOnClickListener(this);
        shareToFriend.setOnClickListener(this);
        shareToWeixin.setOnClickListener(this);
        shareToQQSpace.setOnClickListener(this);
        shareToSina.setOnClickListener(this);
        shareToQQ.setOnClickListener(this);
        String avatar = SosoliudaApp.getACache().getAsString("user_avatar");
        String name = SosoliudaApp.getACache().getAsString("user_name");
        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
        }
        if (!TextUtils.isEmpty(avatar)) {
            FrescoUtils.loadImage(avatar, headIv);
        }
        // The QR code encodes inviteurl as a square 30 percent of the display width; for example,
        // a 1080 px wide display gives a 324 by 324 bitmap. A null bitmap leaves the image view as
        // it is.
        if (!TextUtils.isEmpty(shareInfo.inviteurl)) {
            int width = (int) (UiUtil.getDisplayWidth(this) * 0.3);
            Bitmap bitmap = ImageCropUtils.createQRbitmap(shareInfo.inviteurl, width, width);
            if (bitmap != null) {
                qrIv.setImageBitmap(bitmap);
            }
        }
        isOpen = false;
        myProgressDialog.dismiss();
    }

    /**
     * Cancels any network subscription that is still running so its callback cannot dismiss the
     * dialog, start a share or call finish after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (subscribe2 != null && !subscribe2.isUnsubscribed()) {
            subscribe2.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Shared click handler for every panel except initMessage's. ToastUtils.isFastClick gates the
     * whole handler, and a tap it flags does nothing. Each external button checks that its client
     * is installed, shows the progress dialog, sets isSharing and dispatches on type.
     */
    @Override
    public void onClick(View v) {
        if (!ToastUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.share_weixin:
                    // A second tap is ignored until the listener, a getShareImgUrl failure path or
                    // onResume clears isSharing.
                    if (!isSharing) {
                        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                            myProgressDialog.show();
                            isSharing = true;
                            switch (type) {
                                case SETTING:
                                    // SETTING shares the invite URL with the server's logo, title
                                    // and description.
                                    ShareUtil.share2Weixin(this, shareInfo.logourl, shareInfo.inviteurl, shareInfo.title, shareInfo.description, myUMShareListener);
                                    break;
                                case STEPMAIN:
                                    // Step shares first fetch an image URL; 0 selects the WEIXIN
                                    // branch in getShareImgUrl.
                                    getShareImgUrl(0);
                                    break;
                                case STATISTICS:
                                    // Shares whatever file named statistics_content_bitmap is in
                                    // the images directory; the same name is used for
                                    // WEIXIN_CIRCLE, SINA, QQ and the save button.
                                    File file = new File(StorageUtil.getImagesDir(), "statistics_content_bitmap");
                                    ShareUtil.share2WeixinWithFile(this, file, myUMShareListener);
                                    break;
                                case GOODS:
                                    // With a "good_picture" extra, the overload taking the picture
                                    // and description is used; otherwise only URL and name are
                                    // passed.
                                    if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("good_picture"))) {
                                        ShareUtil.share2WeixinGood(this, mGoodUrl, mGoodName, getIntent().getStringExtra("good_picture"), getIntent().getStringExtra("good_description"), myUMShareListener);
                                    } else {
                                        ShareUtil.share2WeixinGood(this, mGoodUrl, mGoodName, myUMShareListener);
                                    }
                                    break;
                                case MAP:
                                    if (shareInfo != null) {
                                        // When the server answered, its share info wins; the else
                                        // branch composes text from trajectoryMapInfo.
                                        ShareUtil.share2Weixin(this, shareInfo.logourl, shareInfo.url, shareInfo.title, shareInfo.description, myUMShareListener);
                                    } else {
                                        // Fallback title is the nickname plus a trajectory suffix,
                                        // and the text is mapString followed by an invitation.
                                        ShareUtil.share2WeixinMap(this, mMapUrl, trajectoryMapInfo.nick_name + "的运动轨迹", trajectoryMapInfo.img, mapString + ",晒出我的运动数据，邀您加入~", myUMShareListener);
                                    }
                                    break;
                                case CIRCLE:
                                    if (shareInfo != null) {
                                        ShareUtil.share2Weixin(this, shareInfo.logourl, shareInfo.url, shareInfo.title, shareInfo.description, myUMShareListener);
                                    } else {
                                        String name = SosoliudaApp.getACache().getAsString("user_name");
                                        // Fallback title is built from the cached user name and
                                        // the circle name, and the text from the circle's
                                        // location.
                                        ShareUtil.share2Weixin(this, strollCircleInfo.avatar, mCircleUrl, name + "邀请您加入" + strollCircleInfo.name + "溜达圈", "加入嗖嗖溜达圈，一起参加线上计步活动，赚取钱脚忙。位置:" + strollCircleInfo.location, myUMShareListener);
                                    }
                                    break;
                                case DYNAMIC:
                                    if (shareInfo != null) {
                                        ShareUtil.share2Weixin(this, shareInfo.logourl, shareInfo.url, shareInfo.title, shareInfo.description, myUMShareListener);
                                    } else {
                                        // Without a background image the overload with no image
                                        // argument is used; the title prefixes the dynamic date.
                                        if (TextUtils.isEmpty(dynamicInfo.dynamic_bgImage)) {
                                            ShareUtil.share2Weixin(this, mDynamicUrl, "嗖嗖溜达排行榜:" + dynamicInfo.dynamic_date, dynamicInfo.dynamic_content, myUMShareListener);
                                        } else {
                                            ShareUtil.share2Weixin(this, dynamicInfo.dynamic_bgImage, mDynamicUrl, "嗖嗖溜达排行榜:" + dynamicInfo.dynamic_date, dynamicInfo.dynamic_content, myUMShareListener);
                                        }
                                    }
                                    break;
                                case EVENT:
                                    // EVENT has no server info and always shares the fixed
                                    // WebUrlInfo built in onCreate.
                                    ShareUtil.share2Weixin(this, mWebUrlInfo.logo, mWebUrlInfo.url, mWebUrlInfo.title, mWebUrlInfo.content, myUMShareListener);

                                    break;
                                case QRCODE:
                                    File file1 = new File(StorageUtil.getImagesDir(), "qr_content_bitmap");
                                    ShareUtil.share2WeixinWithFile(this, file1, myUMShareListener);
                                    break;
                                case NOTE:
                                    // NOTE shares the image at mNoteImgUrl directly, with no link.
                                    ShareUtil.share2WeixinWithImg(this, mNoteImgUrl, myUMShareListener);
                                    break;
                                case SUJECT:
                                    if (shareInfo != null) {
                                        ShareUtil.share2Weixin(this, shareInfo.logourl, shareInfo.url, shareInfo.title, shareInfo.description, myUMShareListener);
                                    } else {
                                        if (TextUtils.isEmpty(subjectInfo.subject_bgImage)) {
                                            ShareUtil.share2Weixin(this, mSubjectUrl, "主题:" + subjectInfo.subject_name, subjectInfo.subject_content, myUMShareListener);
                                        } else {
                                            ShareUtil.share2Weixin(this, subjectInfo.subject_bgImage, mSubjectUrl, "主题:" + subjectInfo.subject_name, subjectInfo.subject_content, myUMShareListener);
                                        }
                                    }
                                    break;
                                case WEB_LINK:
                                    // For type "5" links the title is replaced by a string
                                    // resource before sharing. The change is made on webLinkInfo
                                    // itself, so it persists for later taps.
                                    if (webLinkInfo != null && TextUtils.equals(webLinkInfo.type, "5")) {
                                        //转赠红包情况
                                        webLinkInfo.title = getString(R.string.share_send_gift_to_weixin_friend_title);
                                    }
                                    if (shareInfo != null) {
                                        ShareUtil.share2Weixin(this, shareInfo.logourl, shareInfo.url, shareInfo.title, shareInfo.description, myUMShareListener);
                                    } else {
                                        // The logo decides the overload, as in the DYNAMIC and
                                        // SUJECT fallbacks.
                                        if (TextUtils.isEmpty(webLinkInfo.logo)) {
                                            ShareUtil.share2Weixin(this, webLinkInfo.url, webLinkInfo.title, webLinkInfo.content, myUMShareListener);
                                        } else {
                                            ShareUtil.share2Weixin(this, webLinkInfo.logo, webLinkInfo.url, webLinkInfo.title, webLinkInfo.content, myUMShareListener);
                                        }
                                    }
                                    break;
                            }
                        } else {
                            // No dialog or lock is set when the client is missing, so the user can
                            // pick another target straight away.
                            ToastUtils.toastShort("请安装微信客户端");
                        }
                    }
                    break;
                case R.id.share_friends:
                    if (!isSharing) {
                        // The WEIXIN_CIRCLE calls take a single text argument instead of a title
                        // and description. The branches below therefore join title and body with a
                        // newline, or use the server's otherdescription.
                        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            myProgressDialog.show();
                            isSharing = true;
                            switch (type) {
                                case SETTING:
                                    // SETTING uses otherdescription here and on QZONE and SINA;
                                    // only the WEIXIN and QQ calls use the title with description.
                                    ShareUtil.share2WeChat(this, shareInfo.logourl, shareInfo.inviteurl, shareInfo.otherdescription, myUMShareListener);
                                    break;
                                case STEPMAIN:
                                    // 1 selects the WEIXIN_CIRCLE image share in getShareImgUrl.
                                    getShareImgUrl(1);
                                    break;
                                case STATISTICS:
                                    File file = new File(StorageUtil.getImagesDir(), "statistics_content_bitmap");
                                    ShareUtil.share2WeChatWithFile(this, file, myUMShareListener);
                                    break;
                                case GOODS:
                                    if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("good_picture"))) {
                                        ShareUtil.share2WeChatGood(this, mGoodUrl, mGoodName, getIntent().getStringExtra("good_picture"), getIntent().getStringExtra("good_description"), myUMShareListener);
                                    } else {
                                        ShareUtil.share2WeChatGood(this, mGoodUrl, mGoodName, myUMShareListener);
                                    }
                                    break;
                                case MAP:
                                    if (shareInfo != null) {
                                        ShareUtil.share2WeChat(this, shareInfo.logourl, shareInfo.url, shareInfo.otherdescription, myUMShareListener);
                                    } else {
                                        // Fallback text is a fixed trajectory lead-in, then
                                        // mapString, then an invitation.
                                        ShareUtil.share2WeChatMap(this, mMapUrl, trajectoryMapInfo.img, "我的运动轨迹，" + mapString + "。晒出我的运动数据，邀您加入~", myUMShareListener);
                                    }
                                    break;
                                case CIRCLE:
                                    if (shareInfo != null) {
                                        ShareUtil.share2WeChat(this, shareInfo.logourl, shareInfo.url, shareInfo.otherdescription, myUMShareListener);
                                    } else {
                                        ShareUtil.share2WeChat(this, strollCircleInfo.avatar, mCircleUrl, "加入" + strollCircleInfo.name + "溜达圈，一起参加线上计步活动，赚取钱脚忙。位置:" + strollCircleInfo.location, myUMShareListener);
                                    }
                                    break;
                                case DYNAMIC:
                                    if (shareInfo != null) {
                                        ShareUtil.share2WeChat(this, shareInfo.logourl, shareInfo.url, shareInfo.otherdescription, myUMShareListener);
                                    } else {
                                        if (TextUtils.isEmpty(dynamicInfo.dynamic_bgImage)) {
                                            // Example of the joined text: date "05-01" and content
                                            // "hi" give the ranking prefix, "05-01", a newline,
                                            // then "hi".
                                            ShareUtil.share2WeChat(this, mDynamicUrl, "嗖嗖溜达排行榜:" + dynamicInfo.dynamic_date + "\n" + dynamicInfo.dynamic_content, myUMShareListener);
                                        } else {
                                            ShareUtil.share2WeChat(this, dynamicInfo.dynamic_bgImage, mDynamicUrl, "嗖嗖溜达排行榜:" + dynamicInfo.dynamic_date + "\n" + dynamicInfo.dynamic_content, myUMShareListener);
                                        }
                                    }
                                    break;
                                case EVENT:
                                    // EVENT joins its fixed title and text with a newline for the
                                    // single-text call.
                                    ShareUtil.share2WeChat(this, mWebUrlInfo.logo, mWebUrlInfo.url, mWebUrlInfo.title + "\n" + mWebUrlInfo.content, myUMShareListener);
                                    break;
                                case QRCODE:
                                    File file1 = new File(StorageUtil.getImagesDir(), "qr_content_bitmap");
                                    ShareUtil.share2WeChatWithFile(this, file1, myUMShareListener);
                                    break;
                                case NOTE:
                                    ShareUtil.share2WeChatWithImg(this, mNoteImgUrl, myUMShareListener);
                                    break;
                                case SUJECT:
                                    if (shareInfo != null) {
                                        ShareUtil.share2WeChat(this, shareInfo.logourl, shareInfo.url, shareInfo.otherdescription, myUMShareListener);
                                    } else {
                                        if (TextUtils.isEmpty(subjectInfo.subject_bgImage)) {
                                            ShareUtil.share2WeChat(this, mSubjectUrl, "主题:" + subjectInfo.subject_name + "\n" + subjectInfo.subject_content, myUMShareListener);
                                        } else {
                                            ShareUtil.share2WeChat(this, subjectInfo.subject_bgImage, mSubjectUrl, "主题:" + subjectInfo.subject_name + "\n" + subjectInfo.subject_content, myUMShareListener);
                                        }
                                    }
                                    break;
                                case WEB_LINK:
                                    // For type "5" links with non-empty content, the content
                                    // becomes the title and is cleared, so the joined text below
                                    // is the content followed by a newline. Because webLinkInfo is
                                    // changed in place, a later tap sees empty content and skips
                                    // this step, and request code 21 sends the changed object.
                                    if (webLinkInfo != null && TextUtils.equals(webLinkInfo.type, "5") && !TextUtils.isEmpty(webLinkInfo.content)) {
                                        //转赠红包情况
                                        webLinkInfo.title = webLinkInfo.content;
                                        webLinkInfo.content = "";
                                    }
                                    if (shareInfo != null) {
                                        ShareUtil.share2WeChat(this, shareInfo.logourl, shareInfo.url, shareInfo.otherdescription, myUMShareListener);
                                    } else {
                                        if (TextUtils.isEmpty(webLinkInfo.logo)) {
                                            ShareUtil.share2WeChat(this, webLinkInfo.url, webLinkInfo.title + "\n" + webLinkInfo.content, myUMShareListener);
                                        } else {
                                            ShareUtil.share2WeChat(this, webLinkInfo.logo, webLinkInfo.url, webLinkInfo.title + "\n" + webLinkInfo.content, myUMShareListener);
                                        }
                                    }
                                    break;
                            }
                        } else {
                            ToastUtils.toastShort("请安装微信客户端");
                        }
                    }
                    break;
                case R.id.share_qq_space:
                    if (!isSharing) {
                        // QZONE is bound only in the step and setting layouts, so only those two
                        // types are handled.
                        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE)) {
                            myProgressDialog.show();
                            isSharing = true;
                            switch (type) {
                                case SETTING:
                                    ShareUtil.share2Qzone(this, shareInfo.logourl, shareInfo.inviteurl, shareInfo.otherdescription, myUMShareListener);
                                    break;
                                case STEPMAIN:
                                    // 2 selects the QZONE image share in getShareImgUrl.
                                    getShareImgUrl(2);
                                    break;
                            }
                        } else {
                            ToastUtils.toastShort("请安装QQ客户端");
                        }
                    }
                    break;
                case R.id.share_sina:
                    if (!isSharing) {
                        // The SINA branches mirror WEIXIN_CIRCLE: one joined text plus an optional
                        // image.
                        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
                            myProgressDialog.show();
                            isSharing = true;
                            switch (type) {
                                case SETTING:
                                    ShareUtil.share2weibo(this, shareInfo.logourl, shareInfo.inviteurl, shareInfo.otherdescription, myUMShareListener);
                                    break;
                                case STEPMAIN:
                                    // 3 selects the SINA image share in getShareImgUrl.
                                    getShareImgUrl(3);
                                    break;
                                case STATISTICS:
                                    File file = new File(StorageUtil.getImagesDir(), "statistics_content_bitmap");
                                    ShareUtil.share2weiboWithFile(this, file, myUMShareListener);
                                    break;
                                case GOODS:
                                    if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("good_picture"))) {
                                        ShareUtil.share2weiboGoods(this, mGoodUrl, mGoodName, getIntent().getStringExtra("good_picture"), getIntent().getStringExtra("good_description"), myUMShareListener);
                                    } else {
                                        ShareUtil.share2weiboGoods(this, mGoodUrl, mGoodName, myUMShareListener);
                                    }
                                    break;
                                case MAP:
                                    if (shareInfo != null) {
                                        ShareUtil.share2weibo(this, shareInfo.logourl, shareInfo.url, shareInfo.otherdescription, myUMShareListener);
                                    } else {
                                        // Fallback text is a fixed lead-in, then mapString, then a
                                        // challenge line.
                                        ShareUtil.share2weiboMap(this, mMapUrl, trajectoryMapInfo.img, "我正在使用嗖嗖溜达计步软件，" + mapString + "。晒出我的运动数据，欢迎到溜达圈来挑战我~", myUMShareListener);
                                    }
                                    break;
                                case CIRCLE:
                                    if (shareInfo != null) {
                                        ShareUtil.share2weibo(this, shareInfo.logourl, shareInfo.url, shareInfo.otherdescription, myUMShareListener);
                                    } else {
                                        ShareUtil.share2weibo(this, strollCircleInfo.avatar, mCircleUrl, "加入" + strollCircleInfo.name + "溜达圈，一起参加线上计步活动，赚取钱脚忙。位置:" + strollCircleInfo.location, myUMShareListener);
                                    }
                                    break;
                                case DYNAMIC:
                                    if (shareInfo != null) {
                                        ShareUtil.share2weibo(this, shareInfo.logourl, shareInfo.url, shareInfo.otherdescription, myUMShareListener);
                                    } else {
                                        if (TextUtils.isEmpty(dynamicInfo.dynamic_bgImage)) {
                                            ShareUtil.share2weibo(this, mDynamicUrl, "嗖嗖溜达排行榜:" + dynamicInfo.dynamic_date + "\n" + dynamicInfo.dynamic_content, myUMShareListener);
                                        } else {
                                            ShareUtil.share2weibo(this, dynamicInfo.dynamic_bgImage, mDynamicUrl, "嗖嗖溜达排行榜:" + dynamicInfo.dynamic_date + "\n" + dynamicInfo.dynamic_content, myUMShareListener);
                                        }
                                    }
                                    break;
                                case EVENT:
                                    ShareUtil.share2weibo(this, mWebUrlInfo.logo, mWebUrlInfo.url, mWebUrlInfo.title + "\n" + mWebUrlInfo.content, myUMShareListener);
                                    break;
                                case QRCODE:
                                    File file1 = new File(StorageUtil.getImagesDir(), "qr_content_bitmap");
                                    ShareUtil.share2weiboWithFile(this, file1, myUMShareListener);
                                    break;
                                case NOTE:
                                    ShareUtil.share2weiboWithImg(this, mNoteImgUrl, myUMShareListener);
                                    break;
                                case SUJECT:
                                    if (shareInfo != null) {
                                        ShareUtil.share2weibo(this, shareInfo.logourl, shareInfo.url, shareInfo.otherdescription, myUMShareListener);
                                    } else {
                                        if (TextUtils.isEmpty(subjectInfo.subject_bgImage)) {
                                            ShareUtil.share2weibo(this, mSubjectUrl, "主题:" + subjectInfo.subject_name + "\n" + subjectInfo.subject_content, myUMShareListener);
                                        } else {
                                            ShareUtil.share2weibo(this, subjectInfo.subject_bgImage, mSubjectUrl, "主题:" + subjectInfo.subject_name + "\n" + subjectInfo.subject_content, myUMShareListener);
                                        }
                                    }
                                    break;
                                case WEB_LINK:
                                    // Same type "5" rewrite as the WEIXIN_CIRCLE branch, on the
                                    // same object, so whichever of the two runs first empties the
                                    // content for the other.
                                    if (webLinkInfo != null && TextUtils.equals(webLinkInfo.type, "5") && !TextUtils.isEmpty(webLinkInfo.content)) {
                                        //转赠红包情况
                                        webLinkInfo.title = webLinkInfo.content;
                                        webLinkInfo.content = "";
                                    }
                                    if (shareInfo != null) {
                                        ShareUtil.share2weibo(this, shareInfo.logourl, shareInfo.url, shareInfo.otherdescription, myUMShareListener);
                                    } else {
                                        if (TextUtils.isEmpty(webLinkInfo.logo)) {
                                            ShareUtil.share2weibo(this, webLinkInfo.url, webLinkInfo.title + "\n" + webLinkInfo.content, myUMShareListener);
                                        } else {
                                            ShareUtil.share2weibo(this, webLinkInfo.logo, webLinkInfo.url, webLinkInfo.title + "\n" + webLinkInfo.content, myUMShareListener);
                                        }
                                    }
                                    break;
                            }
                        } else {
                            ToastUtils.toastShort("请安装新浪微博客户端");
                        }
                    }
                    break;
                case R.id.share_qq:
                    if (!isSharing) {
                        // The QQ calls take URL, title, optional image and description in that
                        // order. The WEIXIN calls put the image first.
                        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                            myProgressDialog.show();
                            isSharing = true;
                            switch (type) {
                                case SETTING:
                                    ShareUtil.share2QQ(this, shareInfo.inviteurl, shareInfo.title, shareInfo.logourl, shareInfo.description, myUMShareListener);
                                    break;
                                case STATISTICS:
                                    File file = new File(StorageUtil.getImagesDir(), "statistics_content_bitmap");
                                    // STATISTICS and QRCODE use the file overload, and NOTE the
                                    // single image URL overload.
                                    ShareUtil.share2QQ(this, file, myUMShareListener);
                                    break;
                                case GOODS:
                                    if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("good_picture"))) {
                                        ShareUtil.share2QQ(this, mGoodUrl, mGoodName, getIntent().getStringExtra("good_picture"), getIntent().getStringExtra("good_description"), myUMShareListener);
                                    } else {
                                        // Without a picture, this QQ goods call still passes the
                                        // description extra, unlike the WEIXIN and WEIXIN_CIRCLE
                                        // goods fallbacks.
                                        ShareUtil.share2QQ(this, mGoodUrl, mGoodName, getIntent().getStringExtra("good_description"), myUMShareListener);
                                    }
                                    break;
                                case MAP:
                                    if (shareInfo != null) {
                                        ShareUtil.share2QQ(this, shareInfo.url, shareInfo.title, shareInfo.logourl, shareInfo.description, myUMShareListener);
                                    } else {
                                        ShareUtil.share2QQ(this, mMapUrl, trajectoryMapInfo.nick_name + "的运动轨迹", trajectoryMapInfo.img, mapString + ",晒出我的运动数据，邀您加入~", myUMShareListener);
                                    }
                                    break;
                                case CIRCLE:
                                    if (shareInfo != null) {
                                        ShareUtil.share2QQ(this, shareInfo.url, shareInfo.title, shareInfo.logourl, shareInfo.description, myUMShareListener);
                                    } else {
                                        String name = SosoliudaApp.getACache().getAsString("user_name");
                                        ShareUtil.share2QQ(this, mCircleUrl, name + "邀请您加入" + strollCircleInfo.name + "溜达圈", strollCircleInfo.avatar, "加入嗖嗖溜达圈，一起参加线上计步活动，赚取钱脚忙。位置:" + strollCircleInfo.location, myUMShareListener);
                                    }
                                    break;
                                case DYNAMIC:
                                    if (shareInfo != null) {
                                        ShareUtil.share2QQ(this, shareInfo.url, shareInfo.title, shareInfo.logourl, shareInfo.description, myUMShareListener);
                                    } else {
                                        if (TextUtils.isEmpty(dynamicInfo.dynamic_bgImage)) {
                                            ShareUtil.share2QQ(this, mDynamicUrl, "嗖嗖溜达排行榜:" + dynamicInfo.dynamic_date, dynamicInfo.dynamic_content, myUMShareListener);
                                        } else {
                                            ShareUtil.share2QQ(this, mDynamicUrl, "嗖嗖溜达排行榜:" + dynamicInfo.dynamic_date, dynamicInfo.dynamic_bgImage, dynamicInfo.dynamic_content, myUMShareListener);
                                        }
                                    }
                                    break;
                                case EVENT:
                                    ShareUtil.share2QQ(this, mWebUrlInfo.url, mWebUrlInfo.title, mWebUrlInfo.logo, mWebUrlInfo.content, myUMShareListener);
                                    break;
                                case QRCODE:
                                    File file1 = new File(StorageUtil.getImagesDir(), "qr_content_bitmap");
                                    ShareUtil.share2QQ(this, file1, myUMShareListener);
                                    break;
                                case NOTE:
                                    ShareUtil.share2QQ(this, mNoteImgUrl, myUMShareListener);
                                    break;
                                case SUJECT:
                                    if (shareInfo != null) {
                                        ShareUtil.share2QQ(this, shareInfo.url, shareInfo.title, shareInfo.logourl, shareInfo.description, myUMShareListener);
                                    } else {
                                        if (TextUtils.isEmpty(subjectInfo.subject_bgImage)) {
                                            ShareUtil.share2QQ(this, mSubjectUrl, "主题:" + subjectInfo.subject_name, subjectInfo.subject_content, myUMShareListener);
                                        } else {
                                            ShareUtil.share2QQ(this, mSubjectUrl, "主题:" + subjectInfo.subject_name, subjectInfo.subject_bgImage, subjectInfo.subject_content, myUMShareListener);
                                        }
                                    }
                                    break;
                                case WEB_LINK:
                                    // For type "5" links the QQ title becomes a single space,
                                    // which also persists on webLinkInfo.
                                    if (webLinkInfo != null && TextUtils.equals(webLinkInfo.type, "5")) {
                                        //转赠红包情况
                                        webLinkInfo.title = " ";
                                    }
                                    if (shareInfo != null) {
                                        ShareUtil.share2QQ(this, shareInfo.url, shareInfo.title, shareInfo.logourl, shareInfo.description, myUMShareListener);
                                    } else {
                                        if (TextUtils.isEmpty(webLinkInfo.logo)) {
                                            ShareUtil.share2QQ(this, webLinkInfo.url, webLinkInfo.title, webLinkInfo.content, myUMShareListener);
                                        } else {
                                            ShareUtil.share2QQ(this, webLinkInfo.url, webLinkInfo.title, webLinkInfo.logo, webLinkInfo.content, myUMShareListener);
                                        }
                                    }
                                    break;
                            }
                        } else {
                            ToastUtils.toastShort("请安装QQ客户端");
                        }
                    }
                    break;
                // close appears only in the step and setting layouts.
                case R.id.close:
                    finish();
                    break;
                case R.id.share_soso:
                    // Opens SoSoShareActivity with an AtyClazz code per type and a request code
                    // that onActivityResult maps back: GOODS 12, MAP 13, CIRCLE 14, DYNAMIC 15,
                    // EVENT 16, NOTE 17, SUJECT 18, WEB_LINK 21. The in-app share sets neither the
                    // lock nor the progress dialog.
                    Bundle b = new Bundle();
                    switch (type) {
                        case GOODS:
                            b.putInt("AtyClazz", 3);
                            JumperUtils.JumpToForResult(this, SoSoShareActivity.class, 12, b);
                            break;
                        case MAP:
                            b.putInt("AtyClazz", 4);
                            JumperUtils.JumpToForResult(this, SoSoShareActivity.class, 13, b);
                            break;
                        case CIRCLE:
                            b.putInt("AtyClazz", 5);
                            JumperUtils.JumpToForResult(this, SoSoShareActivity.class, 14, b);
                            break;
                        case DYNAMIC:
                            b.putInt("AtyClazz", 8);
                            JumperUtils.JumpToForResult(this, SoSoShareActivity.class, 15, b);
                            break;
                        case EVENT:
                            b.putInt("AtyClazz", 9);
                            JumperUtils.JumpToForResult(this, SoSoShareActivity.class, 16, b);
                            break;
                        case QRCODE:
                            // QRCODE puts the QR file path into a new app-wide
                            // SosoliudaApp.imageUris list, replacing any earlier list. It then
                            // starts SoSoShareActivity without a result, so onActivityResult has
                            // no branch for it.
                            SosoliudaApp.imageUris = new ArrayList<>();
                            File file1 = new File(StorageUtil.getImagesDir(), "qr_content_bitmap");
                            SosoliudaApp.imageUris.add(file1.getPath());
                            JumperUtils.JumpTo(this, SoSoShareActivity.class);
                            break;
                        case NOTE:
                            b.putInt("AtyClazz", 10);
                            JumperUtils.JumpToForResult(this, SoSoShareActivity.class, 17, b);
                            break;
                        case SUJECT:
                            b.putInt("AtyClazz", 20);
                            JumperUtils.JumpToForResult(this, SoSoShareActivity.class, 18, b);
                            break;
                        case WEB_LINK:
                            b.putInt("AtyClazz", 21);
                            JumperUtils.JumpToForResult(this, SoSoShareActivity.class, 21, b);
                            break;
                    }
                    break;
                case R.id.quxiao_tv:
                    finish();
                    break;
                case R.id.copy_url:
                    // Copies the type's share URL, used as both clip label and text, then toasts
                    // and closes the panel.
                    ClipboardManager mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip;
                    switch (type) {
                        case GOODS:
                            clip = ClipData.newPlainText(mGoodUrl, mGoodUrl);
                            mClipboard.setPrimaryClip(clip);
                            break;
                        case MAP:
                            clip = ClipData.newPlainText(mMapUrl, mMapUrl);
                            mClipboard.setPrimaryClip(clip);
                            break;
                        case CIRCLE:
                            clip = ClipData.newPlainText(mCircleUrl, mCircleUrl);
                            mClipboard.setPrimaryClip(clip);
                            break;
                        case EVENT:
                            clip = ClipData.newPlainText(mWebUrlInfo.url, mWebUrlInfo.url);
                            mClipboard.setPrimaryClip(clip);
                            break;
                        case WEB_LINK:
                            clip = ClipData.newPlainText(webLinkInfo.url, webLinkInfo.url);
                            mClipboard.setPrimaryClip(clip);
                            break;
                    }
                    ToastUtils.toastShort("复制成功");
                    finish();
                    break;
                // Renames the extensionless statistics file to a .jpg, then broadcasts a media
                // scan request so the image is indexed, and closes. If no .jpg exists afterwards,
                // the panel stays open with a failure toast.
                case R.id.sava_img:
                    File file1 = new File(StorageUtil.getImagesDir(), "statistics_content_bitmap");
                    File file = new File(StorageUtil.getImagesDir(), "statistics_content_bitmap.jpg");
                    file1.renameTo(file);
                    if (file.exists()) {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        sendBroadcast(intent);
                        ToastUtils.toastShort("保存图片至" + file.getAbsolutePath());
                        finish();
                    } else {
                        ToastUtils.toastShort("保存失败");
                    }
                    break;
                case R.id.watch_invate_rule:
                    // 邀请好友所需的界面跳转操作
                    Bundle bundle = new Bundle();
                    // Passes the invite rule URL when present; InviteRuleActivity opens either way
                    // and this panel stays open underneath.
                    if (!TextUtils.isEmpty(shareInfo.inviterule)) {
                        bundle.putString("inviteRuleUrl", shareInfo.inviterule);
                    }
                    JumperUtils.JumpTo(this, InviteRuleActivity.class, bundle);
                    break;
            }
        }
    }

    /**
     * 获取远程分享的url
     */
    private void getShareImgUrl(final int sharePlatform) {
        // Fetches the step share image and shares it to the platform chosen by sharePlatform: 0
        // WEIXIN, 1 WEIXIN_CIRCLE, 2 QZONE, 3 SINA, matching the step panel's four buttons. The
        // progress dialog is dismissed as soon as a reply arrives, but isSharing stays set until
        // the share listener reports.
        subscribe = ObjectRequest.getInstance().getShareImg().subscribe(new HttpSubscriber<StepResponse>()
        {
            @Override
            public void onNext(StepResponse stepResponse) {
                myProgressDialog.dismiss();
                // An empty reply or empty image URL unlocks the buttons with a server-error toast
                // and shares nothing.
                if (stepResponse != null && !TextUtils.isEmpty(stepResponse.img_url)) {
                    switch (sharePlatform) {
                        case 0:
                            // WEIXIN gets a sized variant: "_800x800" goes before the last four
                            // characters, so ".../step.jpg" becomes ".../step_800x800.jpg". The
                            // other platforms get the URL unchanged.
                            StringBuffer stringBuffer = new StringBuffer(stepResponse.img_url);
                            stringBuffer.insert(stringBuffer.length() - 4, "_800x800");
                            ShareUtil.share2WeixinWithImg(MyShareActivity.this, stringBuffer.toString(), myUMShareListener);
                            break;
                        case 1:
                            ShareUtil.share2WeChatWithImg(MyShareActivity.this, stepResponse.img_url, myUMShareListener);
                            break;
                        case 2:
                            ShareUtil.share2QzoneWithImg(MyShareActivity.this, stepResponse.img_url, myUMShareListener);
                            break;
                        case 3:
                            ShareUtil.share2weiboWithImg(MyShareActivity.this, stepResponse.img_url, myUMShareListener);
                            break;
                    }
                } else {
                    isSharing = false;
                    ToastUtils.toastShort("服务器异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure unlocks the buttons and hides the dialog, leaving the panel
                // open for another try.
                ToastUtils.toastShort("请检查当前网络");
                myProgressDialog.dismiss();
                isSharing = false;
            }
        });
    }

    /**
     * Hands every result to UMShareAPI first. In-app share results are handled only on RESULT_OK.
     * Each request code reads the chosen target's id, name, avatar and type, sends the matching IM
     * message and opens the chat; other codes and cancelled results do nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 12 comes from GOODS. The goods card is rebuilt from the original intent's extras
            // rather than from the fields, wrapped in a CardUserInfo and serialized with Gson.
            if (requestCode == 12) {
                final String tagerId = data.getStringExtra("targetId");
                final String userName = data.getStringExtra("name");
                final String userAvatar = data.getStringExtra("avatar");
                CardUserInfo userInfo = new CardUserInfo();
                GoodsInfo goodsInfo = new GoodsInfo();
                Bundle bundle = getIntent().getExtras();
                goodsInfo.itemId = bundle.getString("good_id");
                goodsInfo.item_title = bundle.getString("good_name");
                goodsInfo.price = bundle.getString("good_price");
                goodsInfo.picture = bundle.getString("good_picture");
                goodsInfo.type = bundle.getString("good_type");
                userInfo.mGoodsInfo = goodsInfo;
                Gson gson = new Gson();
                String goodsInfoStr = gson.toJson(userInfo);
                // A returned type of "circle" means a group chat; any other value means a private
                // chat.
                conversationType = Conversation.ConversationType.PRIVATE;
                if (data.getStringExtra("type").equals("circle")) {
                    conversationType = Conversation.ConversationType.GROUP;
                }
                // Sharing to the current user's own cached id is refused with a toast, and the
                // panel closes.
                if (!TextUtils.equals(tagerId, SosoliudaApp.getACache().getAsString("user_id"))) {
                    // Success, error and cancel all open the chat and finish, so the panel closes
                    // whatever the outcome; onAttached and onProgress do nothing.
                    RongIMManager.getInstance().shareGoodsMessage(tagerId, goodsInfoStr, "[商品详情]", conversationType, new IRongCallback.ISendMediaMessageCallback()
                    {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }

                        @Override
                        public void onProgress(Message message, int i) {

                        }

                        @Override
                        public void onCanceled(Message message) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }
                    });
                } else {
                    ToastUtils.toastLong("不能与自己聊天");
                    finish();
                }
            } else if (requestCode == 13) {
                final String tagerId = data.getStringExtra("targetId");
                final String userName = data.getStringExtra("name");
                final String userAvatar = data.getStringExtra("avatar");
                conversationType = Conversation.ConversationType.PRIVATE;
                if (data.getStringExtra("type").equals("circle")) {
                    conversationType = Conversation.ConversationType.GROUP;
                }
                if (!TextUtils.equals(tagerId, SosoliudaApp.getACache().getAsString("user_id"))) {
                    RongIMManager.getInstance().shareMapMessage(tagerId, trajectoryMapInfo, conversationType, new IRongCallback.ISendMediaMessageCallback()
                    {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }

                        @Override
                        public void onProgress(Message message, int i) {

                        }

                        @Override
                        public void onCanceled(Message message) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }
                    });
                } else {
                    ToastUtils.toastLong("不能与自己聊天");
                    finish();
                }

            } else if (requestCode == 14) {
                final String tagerId = data.getStringExtra("targetId");
                final String userName = data.getStringExtra("name");
                final String userAvatar = data.getStringExtra("avatar");
                conversationType = Conversation.ConversationType.PRIVATE;
                if (data.getStringExtra("type").equals("circle")) {
                    conversationType = Conversation.ConversationType.GROUP;
                }
                if (!TextUtils.equals(tagerId, SosoliudaApp.getACache().getAsString("user_id"))) {
                    RongIMManager.getInstance().strollMessage(tagerId, strollCircleInfo, conversationType, new IRongCallback.ISendMediaMessageCallback()
                    {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }

                        @Override
                        public void onProgress(Message message, int i) {

                        }

                        @Override
                        public void onCanceled(Message message) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }
                    });
                } else {
                    ToastUtils.toastLong("不能与自己聊天");
                    finish();
                }
            } else if (requestCode == 15) {
                final String tagerId = data.getStringExtra("targetId");
                final String userName = data.getStringExtra("name");
                final String userAvatar = data.getStringExtra("avatar");
                conversationType = Conversation.ConversationType.PRIVATE;
                if (data.getStringExtra("type").equals("circle")) {
                    conversationType = Conversation.ConversationType.GROUP;
                }
                if (!TextUtils.equals(tagerId, SosoliudaApp.getACache().getAsString("user_id"))) {
                    RongIMManager.getInstance().dynamicMessage(tagerId, dynamicInfo, conversationType, new IRongCallback.ISendMediaMessageCallback()
                    {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }

                        @Override
                        public void onProgress(Message message, int i) {

                        }

                        @Override
                        public void onCanceled(Message message) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }
                    });
                } else {
                    ToastUtils.toastLong("不能与自己聊天");
                    finish();
                }
            } else if (requestCode == 16) {
                final String tagerId = data.getStringExtra("targetId");
                final String userName = data.getStringExtra("name");
                final String userAvatar = data.getStringExtra("avatar");
                conversationType = Conversation.ConversationType.PRIVATE;
                if (data.getStringExtra("type").equals("circle")) {
                    conversationType = Conversation.ConversationType.GROUP;
                }
                if (!TextUtils.equals(tagerId, SosoliudaApp.getACache().getAsString("user_id"))) {
                    RongIMManager.getInstance().weburlMessage(tagerId, mWebUrlInfo, conversationType, new IRongCallback.ISendMediaMessageCallback()
                    {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }

                        @Override
                        public void onProgress(Message message, int i) {

                        }

                        @Override
                        public void onCanceled(Message message) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }
                    });
                } else {
                    ToastUtils.toastLong("不能与自己聊天");
                    finish();
                }
            } else if (requestCode == 17) {
                final String tagerId = data.getStringExtra("targetId");
                final String userName = data.getStringExtra("name");
                final String userAvatar = data.getStringExtra("avatar");
                conversationType = Conversation.ConversationType.PRIVATE;
                if (data.getStringExtra("type").equals("circle")) {
                    conversationType = Conversation.ConversationType.GROUP;
                }
                // Builds the same encoded cache key the image pipeline uses for mNoteImgUrl, so
                // the image file can be read from the main disk cache without downloading it
                // again.
                ImageRequest imageRequest = ImageRequest.fromUri(mNoteImgUrl);
                CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null);
                BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
                // The main file cache resource is treated as a FileBinaryResource to reach the
                // file on disk; a missing entry gives null.
                File file = resource == null ? null : ((FileBinaryResource) resource).getFile();
                // An image that is not in the disk cache cannot be sent, so the share fails and
                // the panel closes.
                if (file == null || !file.exists()) {
                    ToastUtils.toastLong("分享失败");
                    finish();
                } else {
                    List<Uri> list = new ArrayList<>();
                    list.add(Uri.fromFile(file));
                    if (!TextUtils.equals(tagerId, SosoliudaApp.getACache().getAsString("user_id"))) {
                        // The image send takes no callback, so the chat opens straight after the
                        // call.
                        RongIMManager.getInstance().setImageMessage(tagerId, list, conversationType);
                        if (conversationType == Conversation.ConversationType.GROUP) {
                            RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                        } else {
                            RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                        }
                        finish();
                    } else {
                        ToastUtils.toastLong("不能与自己聊天");
                        finish();
                    }
                }
            }
            else if (requestCode == 18) {
                // 18 comes from SUJECT and sends subjectInfo.
                final String tagerId = data.getStringExtra("targetId");
                final String userName = data.getStringExtra("name");
                final String userAvatar = data.getStringExtra("avatar");
                conversationType = Conversation.ConversationType.PRIVATE;
                if (data.getStringExtra("type").equals("circle")) {
                    conversationType = Conversation.ConversationType.GROUP;
                }
                if (!TextUtils.equals(tagerId, SosoliudaApp.getACache().getAsString("user_id"))) {
                    RongIMManager.getInstance().sendSubjectMessage(tagerId, subjectInfo, conversationType, new IRongCallback.ISendMediaMessageCallback()
                    {
                        @Override
                        public void onAttached(Message message){

                        }

                        @Override
                        public void onSuccess(Message message) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }

                        @Override
                        public void onProgress(Message message, int i) {

                        }

                        @Override
                        public void onCanceled(Message message) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }
                    });
                } else {
                    ToastUtils.toastLong("不能与自己聊天");
                    finish();
                }
            }
            else if (requestCode == 21) {
                // 21 comes from WEB_LINK and sends webLinkInfo, including any type "5" rewrites
                // made by earlier taps on the external buttons.
                final String tagerId = data.getStringExtra("targetId");
                final String userName = data.getStringExtra("name");
                final String userAvatar = data.getStringExtra("avatar");
                conversationType = Conversation.ConversationType.PRIVATE;
                if (data.getStringExtra("type").equals("circle")) {
                    conversationType = Conversation.ConversationType.GROUP;
                }
                if (!TextUtils.equals(tagerId, SosoliudaApp.getACache().getAsString("user_id"))) {
                    RongIMManager.getInstance().weburlMessage(tagerId, webLinkInfo, conversationType, new IRongCallback.ISendMediaMessageCallback()
                    {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }

                        @Override
                        public void onProgress(Message message, int i) {

                        }

                        @Override
                        public void onCanceled(Message message) {
                            if (conversationType == Conversation.ConversationType.GROUP) {
                                RongIMManager.getInstance().startGroupChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            } else {
                                RongIMManager.getInstance().startPrivateChat(MyShareActivity.this, tagerId, userName, userAvatar);
                            }
                            finish();
                        }
                    });
                } else {
                    ToastUtils.toastLong("不能与自己聊天");
                    finish();
                }
            }
        }
    }

    /**
     * 获取分享的状态回调
     */
    private UMShareListener myUMShareListener = new UMShareListener()
    {
        // Shared by every ShareUtil call here. Each outcome hides the dialog, unlocks the buttons
        // and shows a toast, but none closes the panel, so the user can share again to another
        // target.
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            myProgressDialog.dismiss();
            isSharing = false;
            ToastUtils.toastShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            myProgressDialog.dismiss();
            isSharing = false;
            ToastUtils.toastShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            myProgressDialog.dismiss();
            isSharing = false;
            ToastUtils.toastShort("分享取消");
        }
    };

    @Override
    protected void onResume() {
        // isSharing is cleared on every resume, so returning from a share app re-enables the
        // buttons even when no listener callback has arrived. The dialog is dismissed only after a
        // panel has been shown, so during SETTING's loading it stays up.
        super.onResume();
        isSharing = false;
        if (!isOpen) {
            myProgressDialog.dismiss();
        }
    }
}
