/*
 * Offers two separate paths. The shareFrom* methods build an explicit Intent to a share screen
 * named by a class string, set the int "type" extra plus per-type extras, and start it. The
 * share2* methods hand a Umeng ShareAction for one platform either a link card (web) or a bare
 * image (image) and report the outcome to the given listener. shareFromXanaToCircle opens a
 * different screen with no "type" extra. The class is fully static and keeps no state between
 * calls.
 */
package com.tordero.grj.sosoliuda.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.Serializable;

import io.rong.imkit.DynamicInfo;
import io.rong.imkit.StrollCircleInfo;
import io.rong.imkit.SubjectMsgInfo;
import io.rong.imkit.TrajectoryMapInfo;
import io.rong.imkit.WebUrlInfo;
import io.rong.imkit.XanaShareInfo;

/**
 * description 分享：shareFrom*打开分享页(MyShareActivity，按"type"选内容)，
 * share2*把链接或图片分享到QQ、QQ空间、微信、朋友圈(WeChat)、微博
 */
public class ShareUtil {

    // The share screens are named, not imported, so this class does not wait on them to build.
    private static final String SHARE_SCREEN = "com.tordero.grj.sosoliuda.ui.user.MyShareActivity";
    /**
     * Target of shareFromXanaToCircle only, which skips shareIntent and so sends no "type" extra.
     */
    private static final String XANA_SCREEN = "com.tordero.grj.sosoliuda.ui.friends.DynamicPublishXanaShareActivity";
    // The "type" values MyShareActivity reads (MESSAGE 13 and WEB_LINK 12 are public there).
    private static final int SETTING = 1;
    private static final int STATISTICS = 3;
    private static final int GOODS = 4;
    private static final int MAP = 5;
    private static final int CIRCLE = 6;
    private static final int DYNAMIC = 7;
    private static final int QRCODE = 9;
    private static final int NOTE = 10;
    private static final int SUBJECT = 11;
    private static final int WEB_LINK = 12;

    /**
     * Because the target is named by a string, a missing or renamed screen compiles fine but makes
     * startActivity throw ActivityNotFoundException at run time.
     */
    private static Intent shareIntent(Context context, int type) {
        Intent intent = new Intent().setClassName(context, SHARE_SCREEN);
        intent.putExtra("type", type);
        // Starting an activity from a non-Activity context, such as the application or a service,
        // requires FLAG_ACTIVITY_NEW_TASK, and Android throws without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The info object travels in the Intent under key, serialized. The receiving screen must read
     * it under the same key for the type it sees.
     */
    private static void open(Context context, int type, String key, Serializable info) {
        Intent intent = shareIntent(context, type);
        intent.putExtra(key, info);
        context.startActivity(intent);
    }

    /**
     * Sends the type alone, with no other extras; the statistics and QR-code variants below do the
     * same.
     */
    public static void shareFromSet(Context context) {
        context.startActivity(shareIntent(context, SETTING));
    }

    public static void shareFromStatiscs(Context context) {
        context.startActivity(shareIntent(context, STATISTICS));
    }

    public static void shareFromQrCode(Context context) {
        context.startActivity(shareIntent(context, QRCODE));
    }

    /** Shares the image at imgUrl. */
    public static void shareFromNote(Context context, String imgUrl) {
        // The only extra is the image address under "img_url".
        Intent intent = shareIntent(context, NOTE);
        intent.putExtra("img_url", imgUrl);
        context.startActivity(intent);
    }

    public static void shareFromGoods(Context context, String goodId, String goodName, String price,
                                      String picture, String description, String goodType) {
        // Six separate string extras under "good_*" keys. A null argument is stored as a null
        // extra rather than being left out.
        Intent intent = shareIntent(context, GOODS);
        intent.putExtra("good_id", goodId);
        intent.putExtra("good_name", goodName);
        intent.putExtra("good_price", price);
        intent.putExtra("good_picture", picture);
        intent.putExtra("good_description", description);
        intent.putExtra("good_type", goodType);
        context.startActivity(intent);
    }

    public static void shareFromMap(Context context, TrajectoryMapInfo info) {
        // Unlike the other info-carrying variants, the key here is the generic "info".
        open(context, MAP, "info", info);
    }

    public static void shareFromCircle(Context context, StrollCircleInfo info) {
        open(context, CIRCLE, "circle_info", info);
    }

    public static void shareFromDynamic(Context context, DynamicInfo info) {
        open(context, DYNAMIC, "dynamic_info", info);
    }

    /** from: 0 shared from the dynamic page, 1 from the subject page. */
    public static void shareFromDynamic(Context context, DynamicInfo info, int from) {
        // Uses the same "dynamic_info" key as the two-argument overload and adds "from". The
        // two-argument overload sends no "from" extra at all, so the reading side must cope with
        // it being absent.
        Intent intent = shareIntent(context, DYNAMIC);
        intent.putExtra("dynamic_info", info);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public static void shareFromSubject(Context context, SubjectMsgInfo info) {
        open(context, SUBJECT, "subject_info", info);
    }

    public static void shareWebLink(Context context, WebUrlInfo info) {
        open(context, WEB_LINK, "web_link_info", info);
    }

    /** Opens the dynamic editor with what another app shared, to post it to the circle. */
    public static void shareFromXanaToCircle(Context context, XanaShareInfo info) {
        // Repeats the new-task rule from shareIntent because this screen is not reached through
        // that helper.
        Intent intent = new Intent().setClassName(context, XANA_SCREEN);
        intent.putExtra("xanaInfo", info);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void web(Activity activity, SHARE_MEDIA media, String url, String title, String image,
                            String description, UMShareListener listener) {
        // Builds a link card: title, description and, only when image is non-empty, a thumbnail
        // built from the image string. The overloads without an image pass null here, so their
        // cards have no thumbnail.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        if (!TextUtils.isEmpty(image)) {
            web.setThumb(new UMImage(activity, image));
        }
        web.setDescription(description);
        // The callback is attached before share(), so the listener receives the outcome for this
        // share.
        new ShareAction(activity).setPlatform(media).withMedia(web).setCallback(listener).share();
    }

    /**
     * Shares the picture itself with no link, title or description.
     */
    private static void image(Activity activity, SHARE_MEDIA media, UMImage image, UMShareListener listener) {
        new ShareAction(activity).setPlatform(media).withMedia(image).setCallback(listener).share();
    }

    // QQ
    public static void share2QQ(Activity activity, String url, String title, String image, String description,
                                UMShareListener listener) {
        // The QQ group covers four variants: a link card with a thumbnail, a link card without
        // one, an image from a local file, and an image from a URL string. The argument order here
        // is url, title, image, description.
        web(activity, SHARE_MEDIA.QQ, url, title, image, description, listener);
    }

    public static void share2QQ(Activity activity, String url, String title, String description, UMShareListener listener) {
        web(activity, SHARE_MEDIA.QQ, url, title, null, description, listener);
    }

    public static void share2QQ(Activity activity, File file, UMShareListener listener) {
        image(activity, SHARE_MEDIA.QQ, new UMImage(activity, file), listener);
    }

    public static void share2QQ(Activity activity, String imageUrl, UMShareListener listener) {
        image(activity, SHARE_MEDIA.QQ, new UMImage(activity, imageUrl), listener);
    }

    // QQ空间
    public static void share2Qzone(Activity activity, String image, String url, String text, UMShareListener listener) {
        // Text serves as both the card title and its description. Note the order (image, url,
        // text) differs from share2QQ, which takes url first; since every argument is a String,
        // swapping them still compiles.
        web(activity, SHARE_MEDIA.QZONE, url, text, image, text, listener);
    }

    public static void share2QzoneWithFile(Activity activity, File file, UMShareListener listener) {
        image(activity, SHARE_MEDIA.QZONE, new UMImage(activity, file), listener);
    }

    public static void share2QzoneWithImg(Activity activity, String imageUrl, UMShareListener listener) {
        image(activity, SHARE_MEDIA.QZONE, new UMImage(activity, imageUrl), listener);
    }

    // 微信好友
    public static void share2Weixin(Activity activity, String image, String url, String title, String description,
                                    UMShareListener listener) {
        // WeChat friend link card with the image argument first, then url. The overload below
        // takes no image and gives a card without a thumbnail.
        web(activity, SHARE_MEDIA.WEIXIN, url, title, image, description, listener);
    }

    public static void share2Weixin(Activity activity, String url, String title, String description,
                                    UMShareListener listener) {
        web(activity, SHARE_MEDIA.WEIXIN, url, title, null, description, listener);
    }

    public static void share2WeixinWithFile(Activity activity, File file, UMShareListener listener) {
        image(activity, SHARE_MEDIA.WEIXIN, new UMImage(activity, file), listener);
    }

    public static void share2WeixinWithImg(Activity activity, String imageUrl, UMShareListener listener) {
        image(activity, SHARE_MEDIA.WEIXIN, new UMImage(activity, imageUrl), listener);
    }

    public static void share2WeixinGood(Activity activity, String url, String name, UMShareListener listener) {
        // The goods name is used as both title and description; the longer overload takes a
        // separate picture and description.
        web(activity, SHARE_MEDIA.WEIXIN, url, name, null, name, listener);
    }

    public static void share2WeixinGood(Activity activity, String url, String name, String picture, String description,
                                        UMShareListener listener) {
        web(activity, SHARE_MEDIA.WEIXIN, url, name, picture, description, listener);
    }

    public static void share2WeixinMap(Activity activity, String url, String title, String image, String description,
                                       UMShareListener listener) {
        // Same effect as the five-string share2Weixin, but with url first and image third.
        web(activity, SHARE_MEDIA.WEIXIN, url, title, image, description, listener);
    }

    // 微信朋友圈：只显示一行标题
    public static void share2WeChat(Activity activity, String image, String url, String text, UMShareListener listener) {
        // Text fills both the title and the description.
        web(activity, SHARE_MEDIA.WEIXIN_CIRCLE, url, text, image, text, listener);
    }

    public static void share2WeChat(Activity activity, String url, String text, UMShareListener listener) {
        web(activity, SHARE_MEDIA.WEIXIN_CIRCLE, url, text, null, text, listener);
    }

    public static void share2WeChatWithFile(Activity activity, File file, UMShareListener listener) {
        image(activity, SHARE_MEDIA.WEIXIN_CIRCLE, new UMImage(activity, file), listener);
    }

    public static void share2WeChatWithImg(Activity activity, String imageUrl, UMShareListener listener) {
        image(activity, SHARE_MEDIA.WEIXIN_CIRCLE, new UMImage(activity, imageUrl), listener);
    }

    public static void share2WeChatGood(Activity activity, String url, String name, UMShareListener listener) {
        web(activity, SHARE_MEDIA.WEIXIN_CIRCLE, url, name, null, name, listener);
    }

    public static void share2WeChatGood(Activity activity, String url, String name, String picture, String description,
                                        UMShareListener listener) {
        web(activity, SHARE_MEDIA.WEIXIN_CIRCLE, url, name, picture, description, listener);
    }

    public static void share2WeChatMap(Activity activity, String url, String image, String text, UMShareListener listener) {
        // The order here is url, image, text, unlike share2WeChat's image, url, text, although
        // both produce the same card.
        web(activity, SHARE_MEDIA.WEIXIN_CIRCLE, url, text, image, text, listener);
    }

    // 微博
    public static void share2weibo(Activity activity, String image, String url, String text, UMShareListener listener) {
        // Weibo link card with text as both title and description and image first. share2weiboMap
        // below takes url first instead.
        web(activity, SHARE_MEDIA.SINA, url, text, image, text, listener);
    }

    public static void share2weibo(Activity activity, String url, String text, UMShareListener listener) {
        web(activity, SHARE_MEDIA.SINA, url, text, null, text, listener);
    }

    public static void share2weiboWithFile(Activity activity, File file, UMShareListener listener) {
        image(activity, SHARE_MEDIA.SINA, new UMImage(activity, file), listener);
    }

    public static void share2weiboWithImg(Activity activity, String imageUrl, UMShareListener listener) {
        image(activity, SHARE_MEDIA.SINA, new UMImage(activity, imageUrl), listener);
    }

    public static void share2weiboGoods(Activity activity, String url, String name, UMShareListener listener) {
        web(activity, SHARE_MEDIA.SINA, url, name, null, name, listener);
    }

    public static void share2weiboGoods(Activity activity, String url, String name, String picture, String description,
                                        UMShareListener listener) {
        web(activity, SHARE_MEDIA.SINA, url, name, picture, description, listener);
    }

    public static void share2weiboMap(Activity activity, String url, String image, String text, UMShareListener listener) {
        // Same card as share2weibo with url and image swapped in the argument order.
        web(activity, SHARE_MEDIA.SINA, url, text, image, text, listener);
    }
}
