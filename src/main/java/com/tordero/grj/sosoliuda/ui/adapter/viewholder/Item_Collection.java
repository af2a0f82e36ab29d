/*
 * Renders one saved-message entry in a list: an avatar, name and date header, followed by a body
 * chosen by the runtime type of data.messageContent. handleData first resets what an earlier
 * binding of this reused view may have changed. It then enters exactly one instanceof branch,
 * which decides whether the text, the single image, the icon-and-title row or the video frame is
 * visible, and fills that view. Most custom kinds carry a JSON string that Gson parses into
 * CardUserInfo, and each kind reads a different nested object from it.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.RongyunResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.conversation.ConversationFragment;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import io.rong.imkit.CardUserInfo;
import io.rong.imkit.DynamicMessage;
import io.rong.imkit.GoodsMessage;
import io.rong.imkit.NLCardMessage;
import io.rong.imkit.SnapVideoInfo;
import io.rong.imkit.SnapVideoMessage;
import io.rong.imkit.StrollCircleMessage;
import io.rong.imkit.TrajectoryMapMessage;
import io.rong.imkit.WebUrlMessage;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Locale;

/**
 * The view fields below are package-private because the ViewBinder in this package assigns and
 * clears them directly.
 */
public class Item_Collection extends SimpleItem<RongyunResponse.GetCollectListResponseBean.CollectsBean.CollectBean> {

    @BindView(R.id.item_coll_head) SimpleDraweeView itemCollHead;
    @BindView(R.id.item_coll_name) TextView itemCollName;
    @BindView(R.id.item_coll_time) TextView itemCollTime;
    @BindView(R.id.item_coll_ll) LinearLayout itemCollLl;
    @BindView(R.id.item_coll_text) TextView itemCollText;
    @BindView(R.id.item_coll_iv) SimpleDraweeView itemCollIv;
    @BindView(R.id.item_coll_iv2) SimpleDraweeView itemCollIv2;
    @BindView(R.id.item_coll_title) TextView itemCollTitle;
    @BindView(R.id.item_coll_info) TextView itemCollInfo;
    @BindView(R.id.item_coll_ll2) LinearLayout itemCollLl2;
    @BindView(R.id.clcn_snap_video_layout) FrameLayout itemCollSnapVideo;
    @BindView(R.id.item_coll_snapvideo) SimpleDraweeView snapVideoCoverImg;
    @BindView(R.id.clcn_snap_video_time) TextView snapVideoTime;

    /**
     * These listeners are shared by every row. They find the clicked item through the position
     * stored in the row's tag.
     */
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    /**
     * The listeners are set on the body row again on each bind, except when the message kind is
     * unknown.
     */
    public Item_Collection(View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    /**
     * This layout must contain every id bound above, because the binder requires each one.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.item_collection;
    }

    /**
     * This runs on every bind of a reused view. Each branch therefore sets visibility explicitly,
     * since views keep whatever state the previous data left them in.
     */
    @Override
    public void handleData(RongyunResponse.GetCollectListResponseBean.CollectsBean.CollectBean data, int position) {

        // The position is stored as the tag so that the shared clickListener and longClickListener
        // can tell which entry was touched.
        itemCollLl.setTag(position);
        // Only the short-video branch shows the video frame and hides itemCollIv2. Resetting both
        // here keeps a recycled video row from leaking into other message kinds.
        itemCollSnapVideo.setVisibility(View.GONE);
        itemCollIv2.setVisibility(View.VISIBLE);

        // The fallback branch replaces these listeners, so they are restored on every bind.
        itemCollLl.setOnClickListener(clickListener);
        itemCollLl.setOnLongClickListener(longClickListener);

        FrescoUtils.loadImage(data.portrait, itemCollHead);
        itemCollName.setText(StringUtils.getNickName("", data.real_name));
        // The long literal keeps the multiplication in long arithmetic: create_time is treated as
        // seconds and passed on as milliseconds.
        itemCollTime.setText(DateUtil.getDateToString(data.create_time * 1000L, "yyyy-MM-dd"));
        if (data.messageContent instanceof TextMessage) {
            itemCollText.setVisibility(View.VISIBLE);
            itemCollIv.setVisibility(View.GONE);
            // The single image is hidden and also cleared with an empty drawable, so an image
            // loaded for an earlier ImageMessage does not stay in the view.
            itemCollIv.setImageDrawable(new ColorDrawable());
            itemCollLl2.setVisibility(View.GONE);

            TextMessage textMessage = (TextMessage) data.messageContent;
            // Empty content is set as it is. Only non-empty text is passed through RongIMManager's
            // getTextMessageContent before display.
            if (TextUtils.isEmpty(textMessage.getContent())) {
                itemCollText.setText(textMessage.getContent());
            } else {
                itemCollText.setText(RongIMManager.getInstance().getTextMessageContent(textMessage.getContent()));
            }
        } else if (data.messageContent instanceof VoiceMessage) {
            itemCollText.setVisibility(View.GONE);
            itemCollIv.setVisibility(View.GONE);
            itemCollIv.setImageDrawable(new ColorDrawable());
            itemCollLl2.setVisibility(View.VISIBLE);
            itemCollIv2.setImageResource(R.drawable.item_collection_yuyin);
            itemCollTitle.setText("语音");
            itemCollInfo.setText(DateUtil.getTime(0L, ((VoiceMessage) data.messageContent).getDuration()));
        } else if (data.messageContent instanceof ImageMessage) {
            itemCollText.setVisibility(View.GONE);
            itemCollIv.setVisibility(View.VISIBLE);
            itemCollLl2.setVisibility(View.GONE);
            // Unlike the other branches, this one does not clear itemCollIv, because the remote
            // image loaded here replaces it.
            FrescoUtils.loadImage(((ImageMessage) data.messageContent).getRemoteUri().toString(), itemCollIv);
        } else if (data.messageContent instanceof LocationMessage) {
            itemCollText.setVisibility(View.GONE);
            itemCollIv.setVisibility(View.GONE);
            itemCollIv.setImageDrawable(new ColorDrawable());
            itemCollLl2.setVisibility(View.VISIBLE);
            LocationMessage message = (LocationMessage) data.messageContent;
            // The icon shows a map image built from the latitude and longitude, requested with the
            // size string "100*100".
            FrescoUtils.loadImage(ConversationFragment.getMapUrl(message.getLat(), message.getLng(), "100*100"), itemCollIv2);
            itemCollTitle.setText(message.getPoi());
            itemCollInfo.setText("位置");
        } else if (data.messageContent instanceof FileMessage) {
            itemCollText.setVisibility(View.GONE);
            itemCollIv.setVisibility(View.GONE);
            itemCollIv.setImageDrawable(new ColorDrawable());
            itemCollLl2.setVisibility(View.VISIBLE);
            itemCollIv2.setImageResource(R.drawable.item_collection_wenjian);
            itemCollTitle.setText(((FileMessage) data.messageContent).getName());
            // The byte size comes from the message, and DateUtil.getFileSize turns it into the
            // display text.
            itemCollInfo.setText(DateUtil.getFileSize(((FileMessage) data.messageContent).getSize()));
        } else if (data.messageContent instanceof NLCardMessage) {
            itemCollText.setVisibility(View.GONE);
            itemCollIv.setVisibility(View.GONE);
            itemCollIv.setImageDrawable(new ColorDrawable());
            itemCollLl2.setVisibility(View.VISIBLE);
            // The card's content string is JSON. Gson parses it into CardUserInfo, and only
            // info.userinfor is read. The later kinds reuse the same class but read mGoodsInfo,
            // mapInfo, circleInfo, dynamicInfo, webUrlInfo or mediaInfo instead.
            CardUserInfo info = new Gson().fromJson(((NLCardMessage) data.messageContent).getContent(), CardUserInfo.class);
            FrescoUtils.loadImage(info.userinfor.avatar, itemCollIv2);
            itemCollTitle.setText(info.userinfor.realname);
            itemCollInfo.setText("个人名片");
        } else if (data.messageContent instanceof GoodsMessage) {
            itemCollText.setVisibility(View.GONE);
            itemCollIv.setVisibility(View.GONE);
            itemCollIv.setImageDrawable(new ColorDrawable());
            itemCollLl2.setVisibility(View.VISIBLE);
            // The goods picture goes into the icon slot, and the item title becomes the row title.
            CardUserInfo info = new Gson().fromJson(((GoodsMessage) data.messageContent).getContent(), CardUserInfo.class);
            FrescoUtils.loadImage(info.mGoodsInfo.picture, itemCollIv2);
            itemCollTitle.setText(info.mGoodsInfo.item_title);
            itemCollInfo.setText("商品分享");

        } else if (data.messageContent instanceof TrajectoryMapMessage) {
            itemCollText.setVisibility(View.GONE);
            itemCollIv.setVisibility(View.GONE);
            itemCollIv.setImageDrawable(new ColorDrawable());
            itemCollLl2.setVisibility(View.VISIBLE);
            // Route messages use a fixed drawable instead of a loaded image.
            CardUserInfo info = new Gson().fromJson(((TrajectoryMapMessage) data.messageContent).getContent(), CardUserInfo.class);
            itemCollIv2.setImageResource(R.drawable.item_collection_guiji);
            // The title joins the start and end points, so "A" and "B" become "A - B".
            itemCollTitle.setText(info.mapInfo.startpoint + " - " + info.mapInfo.endpoint);
            itemCollInfo.setText("运动轨迹");
        } else if (data.messageContent instanceof StrollCircleMessage) {
            itemCollText.setVisibility(View.GONE);
            itemCollIv.setVisibility(View.GONE);
            itemCollIv.setImageDrawable(new ColorDrawable());
            itemCollLl2.setVisibility(View.VISIBLE);
            CardUserInfo info = new Gson().fromJson(((StrollCircleMessage) data.messageContent).getContent(), CardUserInfo.class);
            FrescoUtils.loadImage(info.circleInfo.avatar, itemCollIv2);
            itemCollTitle.setText(info.circleInfo.name);
            itemCollInfo.setText("溜达圈分享");
        } else if (data.messageContent instanceof DynamicMessage) {
            itemCollText.setVisibility(View.GONE);
            itemCollIv.setVisibility(View.GONE);
            itemCollIv.setImageDrawable(new ColorDrawable());
            itemCollLl2.setVisibility(View.VISIBLE);
            CardUserInfo info = new Gson().fromJson(((DynamicMessage) data.messageContent).getContent(), CardUserInfo.class);
            // A shared post shows its background image as the icon and its text as the title.
            FrescoUtils.loadImage(info.dynamicInfo.dynamic_bgImage, itemCollIv2);
            itemCollTitle.setText(info.dynamicInfo.dynamic_content);
            itemCollInfo.setText("动态分享");
        } else if (data.messageContent instanceof WebUrlMessage) {
            itemCollText.setVisibility(View.GONE);
            itemCollIv.setVisibility(View.GONE);
            itemCollIv.setImageDrawable(new ColorDrawable());
            itemCollLl2.setVisibility(View.VISIBLE);
            CardUserInfo info = new Gson().fromJson(((WebUrlMessage) data.messageContent).getContent(), CardUserInfo.class);
            // A link shows its logo and page title.
            FrescoUtils.loadImage(info.webUrlInfo.logo, itemCollIv2);
            itemCollTitle.setText(info.webUrlInfo.title);
            itemCollInfo.setText("链接");
        } else if (data.messageContent instanceof SnapVideoMessage) {
            // The short-video branch is the only one that hides itemCollIv2 and shows the video
            // frame. The reset at the top of handleData undoes this on the next bind.
            itemCollText.setVisibility(View.GONE);
            itemCollIv.setVisibility(View.GONE);
            itemCollLl2.setVisibility(View.GONE);
            itemCollIv2.setVisibility(View.GONE);
            itemCollSnapVideo.setVisibility(View.VISIBLE);
            CardUserInfo info = new Gson().fromJson(((SnapVideoMessage) data.messageContent).getContent(), CardUserInfo.class);
            SnapVideoInfo sinfo = info.mediaInfo;

            // The cover image is loaded into the frame's own image view, not into itemCollIv.
            FrescoUtils.loadImage(sinfo.coverURL, snapVideoCoverImg);

            // The time is zero-padded to two digits under a fixed "00" minutes part: 7 becomes
            // "07" and then "00:07", while 42 becomes "00:42".
            int time = sinfo.time;
            String second = (time > 9 ? String.valueOf(time) : "0" + time
            );
            String videoTtile = String.format(Locale.getDefault(), "00:%s", second);
            snapVideoTime.setText(videoTtile);
        } else {
            // Any other message kind shows a fixed notice in the text view in place of its
            // content.
            itemCollText.setVisibility(View.VISIBLE);
            itemCollIv.setVisibility(View.GONE);
            itemCollIv.setImageDrawable(new ColorDrawable());
            itemCollLl2.setVisibility(View.GONE);

            // The shared click listener is replaced, so tapping an unsupported entry only shows a
            // toast with the same notice.
            itemCollLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.toastSingle("暂不支持查看此消息, 请升级到最新版本");
                }
            });
            // Returning true consumes the long click, so the shared long-click listener never runs
            // for unsupported entries.
            itemCollLl.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            itemCollText.setText("暂不支持查看此消息, 请升级到最新版本");
        }


    }
}
