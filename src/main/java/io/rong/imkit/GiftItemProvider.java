/*
 * Renders gift chat messages. newView inflates the gift layout and caches the name, price, bubble
 * and image views in a ViewHolder set as the view's tag, and bindView reuses that holder for each
 * recycled row. bindView parses the JSON message body into CardUserInfo, reads giftInfo, and
 * checks every field separately, so a partly filled gift still shows whatever it has. A long press
 * offers a single delete option.
 */
package io.rong.imkit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = GiftMessage.class)
public class GiftItemProvider extends IContainerItemProvider.MessageProvider<GiftMessage> {


    @Override
    public void bindView(View view, int position, GiftMessage content, UIMessage message) {
        GiftItemProvider.ViewHolder holder = (GiftItemProvider.ViewHolder) view.getTag();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.textBg.setBackgroundResource(R.drawable.df_msg_bg_right);
        } else {//别人发送的
            holder.textBg.setBackgroundResource(R.drawable.df_msg_bg_left);
        }

        Gson gson = new Gson();
        CardUserInfo userInfo = gson.fromJson(content.getContent(),CardUserInfo.class);
        // Each field falls back on its own: a gift with a name but no price shows the name and
        // ¥0.00.
        if (userInfo != null && userInfo.giftInfo != null && userInfo.giftInfo.name != null){
            holder.item_df_content.setText(userInfo.giftInfo.name);
        }else {
            holder.item_df_content.setText("商品名");
        }
        if (userInfo != null && userInfo.giftInfo != null && userInfo.giftInfo.price != null){
            // The price string is shown after the yen sign unchanged, so "9.9" appears as ¥9.9.
            holder.item_df_price.setText("¥"+userInfo.giftInfo.price);
        }else {
            holder.item_df_price.setText("¥0.00");
        }
        if (userInfo != null && userInfo.giftInfo != null && userInfo.giftInfo.image != null){
            // An empty image string also gets the placeholder picture, not only a missing one,
            // while a non-empty value is handed to ImageLoader as a URI.
            if (!TextUtils.isEmpty(userInfo.giftInfo.image)){
                ImageLoader.getInstance().displayImage(userInfo.giftInfo.image,holder.img_gift);
            }else {
                holder.img_gift.setImageResource(R.drawable.pic_order_commodity);
            }
        }else {
            holder.img_gift.setImageResource(R.drawable.pic_order_commodity);
        }
    }

    @Override
    public Spannable getContentSummary(GiftMessage data) {
        return new SpannableString("[礼包消息]");
    }

    @Override
    public void onItemClick(View view, int position, GiftMessage data, UIMessage message) {
    }

    @Override
    public void onItemLongClick(final View view, int position, GiftMessage data, final UIMessage message) {

        String[] items = new String[]{view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete)};

        OptionsPopupDialog.newInstance(view.getContext(), items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(int which) {
                // Index 0 is the only option, delete, and the message is removed by id with no
                // callback.
                if (which == 0) {
                    RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                }
            }
        }).show();
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_message, null);
        GiftItemProvider.ViewHolder holder = new GiftItemProvider.ViewHolder();
        holder.item_df_content = (TextView) view.findViewById(R.id.tv_gift_name);
        holder.item_df_price = (TextView) view.findViewById(R.id.tv_gift_price);
        holder.textBg = (LinearLayout) view.findViewById(R.id.message);
        holder.img_gift = (ImageView)view.findViewById(R.id.img_gift);
        Drawable d = context.getResources().getDrawable(R.drawable.df_msg_bg_right);
        // The bubble is sized to the intrinsic dimensions of the right background for both
        // directions, which replaces any size set in the layout.
        ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(d.getIntrinsicWidth(), d.getIntrinsicHeight());
        holder.textBg.setLayoutParams(ll);
        view.setTag(holder);
        return view;
    }

    /**
     * The field names match the agent-pay holder, but here they point to the gift name and price
     * views.
     */
    public class ViewHolder {
        TextView item_df_content;
        TextView item_df_price;
        LinearLayout textBg;
        ImageView img_gift;
    }

}
