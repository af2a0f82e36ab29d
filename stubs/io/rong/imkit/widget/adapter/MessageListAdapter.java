// Stand-in for the RongCloud kit (io.rong.imkit.widget.adapter): the rows of a conversation. A message
// whose type has a registered MessageProvider is drawn by it; any other shows its text (a TextMessage)
// or its object name.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * Rows sit in one list in the order they are added; getItemId returns each message's id, and
 * getView builds the row's view again on every call.
 */
public class MessageListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIMessage> items = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void add(UIMessage message) {
        items.add(message);
    }

    public void add(UIMessage message, int position) {
        items.add(position, message);
    }

    public void addCollection(List<UIMessage> messages) {
        items.addAll(messages);
    }

    public void remove(int position) {
        items.remove(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getMessageId();
    }

    /** The provider registered for the message's type, or null. */
    public static IContainerItemProvider.MessageProvider providerOf(UIMessage message) {
        MessageContent content = message.getContent();
        return content == null ? null : RongIM.getMessageTemplate(content.getClass());
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        UIMessage message = items.get(position);
        IContainerItemProvider.MessageProvider provider = providerOf(message);
        if (provider != null) {
            // convertView is ignored, so every call makes a new view; the kit's own adapter reuses
            // recycled rows.
            View view = provider.newView(context, parent);
            provider.bindView(view, position, message.getContent(), message);
            return view;
        }
        TextView view = new TextView(context);
        MessageContent content = message.getContent();
        view.setText(content instanceof TextMessage ? ((TextMessage) content).getContent() : message.getMessage().getObjectName());
        view.setGravity(message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
        return view;
    }
}
