package io.rong.imkit;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tordero.grj.sosoliuda.ui.base.BaseActivity;
import com.tordero.grj.sosoliuda.utils.RedPacketUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Renders red packet rows using the redPacketInfo part of the CardUserInfo JSON held in the message
 * content; a tap opens the packet through RedPacketUtils.getRedPacket.
 */
@ProviderTag(messageContent = RedPacket2Message.class)
public class RedPacket2ItemProvider extends IContainerItemProvider.MessageProvider<JsonContentMessage> {

    @Override
    public void bindView(View view, int position, JsonContentMessage content, UIMessage message) {
        RedPacket2ItemProvider.ViewHolder holder = (RedPacket2ItemProvider.ViewHolder) view.getTag();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.textBg.setBackgroundResource(R.drawable.df_msg_bg_right);
        } else {//别人发送的
            holder.textBg.setBackgroundResource(R.drawable.df_msg_bg_left);
        }
        CardUserInfo userInfo = new Gson().fromJson(content.getContent(), CardUserInfo.class);
        if (userInfo != null && userInfo.redPacketInfo != null && userInfo.redPacketInfo.remarkStr != null) {
            holder.item_red_remark.setText(userInfo.redPacketInfo.remarkStr);
        } else {
            holder.item_red_remark.setText("[红包]");
        }
    }

    @Override
    public Spannable getContentSummary(JsonContentMessage data) {
        return new SpannableString("[红包]");
    }

    @Override
    public void onItemClick(View view, int position, JsonContentMessage data, UIMessage message) {
        CardUserInfo userInfo = new Gson().fromJson(data.getContent(), CardUserInfo.class);
        if (userInfo != null && userInfo.redPacketInfo != null) {
            RedPacketUtils.getRedPacket(userInfo.redPacketInfo, (BaseActivity) view.getContext(), (RedPacketUtils.DialogRedShowInterface) view.getContext());
        }
    }

    @Override
    public void onItemLongClick(final View view, int position, JsonContentMessage data, final UIMessage message) {
        String[] items = new String[]{view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete)};
        OptionsPopupDialog.newInstance(view.getContext(), items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(int which) {
                if (which == 0) {
                    RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                }
            }
        }).show();
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_red_packet_message, null);
        RedPacket2ItemProvider.ViewHolder holder = new RedPacket2ItemProvider.ViewHolder();
        holder.item_red_remark = (TextView) view.findViewById(R.id.tv_red_remark);
        holder.textBg = (LinearLayout) view.findViewById(R.id.message);
        view.setTag(holder);
        return view;
    }

    public class ViewHolder {
        TextView item_red_remark;
        LinearLayout textBg;
    }

}
