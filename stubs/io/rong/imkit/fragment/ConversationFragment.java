// Stand-in for the RongCloud kit's conversation screen (io.rong.imkit.fragment.ConversationFragment): a
// support Fragment with the conversation's messages above the input bar. The conversation is the
// one the activity's uri names (".../conversation/<type>?targetId=.."); it shows what the client kept
// and every message of this conversation that arrives or is sent while it is open.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;
import java.util.Locale;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFragment extends Fragment implements RongIMClient.OnReceiveMessageListener {
    public MessageListAdapter mListAdapter;
    /** Users sharing their location in this conversation; none here, as the chat cloud holds no sharing. */
    public List<String> mLocationShareParticipants;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private ListView listView;

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(getActivity());
        mListAdapter = onResolveAdapter(getActivity());
        listView.setAdapter(mListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIMessage message = mListAdapter.getItem(position);
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                IContainerItemProvider.MessageProvider provider = MessageListAdapter.providerOf(message);
                if ((listener == null || !listener.onMessageClick(getActivity(), view, message.getMessage())) && provider != null) {
                    provider.onItemClick(view, position, message.getContent(), message);
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                UIMessage message = mListAdapter.getItem(position);
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                IContainerItemProvider.MessageProvider provider = MessageListAdapter.providerOf(message);
                if ((listener == null || !listener.onMessageLongClick(getActivity(), view, message.getMessage())) && provider != null) {
                    provider.onItemLongClick(view, position, message.getContent(), message);
                }
                return true;
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(new RongExtension(getActivity(), this, conversationType, targetId));
        // Only the latest 50 kept messages are loaded, and only once, in this stub; the kit's
        // conversation screen loads older history as the list is scrolled to its top.
        for (Message message : RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, 50)) {
            mListAdapter.add(UIMessage.obtain(message));
        }
        RongIMClient.addOnReceiveMessageListener(this);
        EventBus.getDefault().register(this);
        return root;
    }

    public void onEventMainThread(Event.MessageDeleteEvent event) {
        for (int id : event.getMessageIds()) {
            for (int i = mListAdapter.getCount() - 1; i >= 0; i--) {
                if (mListAdapter.getItem(i).getMessageId() == id) {
                    mListAdapter.remove(i);
                }
            }
        }
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onReceived(Message message, int left) {
        if (mListAdapter != null && message.getConversationType() == conversationType && message.getTargetId().equals(targetId)) {
            for (int i = 0; i < mListAdapter.getCount(); i++) {
                if (mListAdapter.getItem(i).getMessageId() == message.getMessageId()) {
                    return false;
                }
            }
            mListAdapter.add(UIMessage.obtain(message));
            mListAdapter.notifyDataSetChanged();
            listView.setSelection(mListAdapter.getCount() - 1);
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeOnReceiveMessageListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
