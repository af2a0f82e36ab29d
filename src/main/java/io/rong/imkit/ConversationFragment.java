/*
 * Keeps the adapter built by the superclass in a public field, so other code can reach the message
 * list adapter.
 */
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.widget.adapter.MessageListAdapter;

public class ConversationFragment extends io.rong.imkit.fragment.ConversationFragment {

    public MessageListAdapter adapter;

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        adapter = super.onResolveAdapter(context);
        return adapter;
    }
}
