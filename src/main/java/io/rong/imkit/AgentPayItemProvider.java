/*
 * Renders agent-pay chat messages in a conversation list. newView inflates the item layout once
 * and caches its views in a ViewHolder stored as the view's tag. bindView reuses that holder,
 * picks the bubble side from the message direction, and fills the title and price from JSON in the
 * message content. A long press offers a single delete option, and getContentSummary returns fixed
 * summary text for this message type.
 */
package io.rong.imkit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = AgentPayMessage.class)
public class AgentPayItemProvider extends IContainerItemProvider.MessageProvider<AgentPayMessage> {


    @Override
    public void bindView(View view, int position, AgentPayMessage content, UIMessage message) {
        AgentPayItemProvider.ViewHolder holder = (AgentPayItemProvider.ViewHolder) view.getTag();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.textBg.setBackgroundResource(R.drawable.df_msg_bg_right);
        } else {//别人发送的
            holder.textBg.setBackgroundResource(R.drawable.df_msg_bg_left);
        }

        Gson gson = new Gson();
        // The message body is JSON shaped like CardUserInfo, and only its agentPayInfo part is
        // used here. When the JSON has no agentPayInfo, placeholder text is shown instead.
        CardUserInfo userInfo = gson.fromJson(content.getContent(),CardUserInfo.class);
        if (userInfo != null && userInfo.agentPayInfo != null){
            holder.item_df_content.setText(userInfo.agentPayInfo.item_title);
        }else {
            holder.item_df_content.setText("商品名");
        }
        if (userInfo != null && userInfo.agentPayInfo != null){
            // Example: money "12.50" is shown as ¥12.50, because the amount string is appended to
            // the symbol as is, with no formatting.
            holder.item_df_price.setText("¥"+userInfo.agentPayInfo.money);
        }else {
            holder.item_df_price.setText("¥0.00");
        }

    }

    @Override
    public Spannable getContentSummary(AgentPayMessage data) {
        return new SpannableString("[代付消息]");
    }

    @Override
    public void onItemClick(View view, int position, AgentPayMessage data, UIMessage message) {
    }

    @Override
    public void onItemLongClick(final View view, int position, AgentPayMessage data, final UIMessage message) {

        String[] items = new String[]{view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete)};

        OptionsPopupDialog.newInstance(view.getContext(), items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(int which) {
                // Index 0 is the only item in the list, the delete option, and the message is
                // removed by its id.
                if (which == 0) {
                    RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                }
            }
        }).show();
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_agent_pay_message, null);
        AgentPayItemProvider.ViewHolder holder = new AgentPayItemProvider.ViewHolder();
        holder.item_df_content = (TextView) view.findViewById(R.id.item_df_content);
        holder.item_df_price = (TextView) view.findViewById(R.id.item_df_price);
        holder.textBg = (LinearLayout) view.findViewById(R.id.message);
        Drawable d = context.getResources().getDrawable(R.drawable.df_msg_bg_right);
        // The bubble is fixed to the intrinsic size of the right-side background, so messages in
        // both directions share one size.
        ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(d.getIntrinsicWidth(), d.getIntrinsicHeight());
        holder.textBg.setLayoutParams(ll);
        // bindView reads this tag back, so every view passed to it must come from newView.
        view.setTag(holder);
        return view;
    }

    public class ViewHolder {
        TextView item_df_content;
        TextView item_df_price;
        LinearLayout textBg;
    }

}
