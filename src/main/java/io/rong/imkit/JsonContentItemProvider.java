package io.rong.imkit;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Renders the rows of the app's card messages (a CardUserInfo JSON in the content) as their kind and
 * the text that the subclass reads from the CardUserInfo; a long press offers to delete the message.
 */
public abstract class JsonContentItemProvider extends IContainerItemProvider.MessageProvider<JsonContentMessage> {

    /** The kind shown before the text in the chat list, e.g. "[红包]". */
    protected abstract String kind();

    /** What the row shows of the message's CardUserInfo (never null). */
    protected abstract String text(CardUserInfo info);

    protected static CardUserInfo info(JsonContentMessage content) {
        CardUserInfo info = new Gson().fromJson(content.getContent(), CardUserInfo.class);
        return info == null ? new CardUserInfo() : info;
    }

    @Override
    public void bindView(View view, int position, JsonContentMessage content, UIMessage message) {
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            view.setBackgroundResource(R.drawable.df_msg_bg_right);
        } else {//别人发送的
            view.setBackgroundResource(R.drawable.df_msg_bg_left);
        }
        ((TextView) view.getTag()).setText(text(info(content)));
    }

    @Override
    public Spannable getContentSummary(JsonContentMessage data) {
        return new SpannableString(kind() + text(info(data)));
    }

    @Override
    public void onItemClick(View view, int position, JsonContentMessage data, UIMessage message) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_json_content_message, null);
        view.setTag(view.findViewById(R.id.tv_message_text));
        return view;
    }
}
