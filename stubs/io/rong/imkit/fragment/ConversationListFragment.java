// Stand-in for the RongCloud kit's conversation list (io.rong.imkit.fragment.ConversationListFragment): a
// support Fragment listing the client's conversations, newest first, each with its latest message (a text
// message's text, else the summary of its type's registered provider, else its object name); a tap
// goes to the list behaviour listener, and opens the conversation unless it handled the tap.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationListFragment extends Fragment implements RongIMClient.OnReceiveMessageListener {
    private Uri uri;
    private ArrayAdapter<String> adapter;
    private final List<Conversation> conversations = new ArrayList<>();

    /** The uri names the conversation types listed; every type is listed here. */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = conversations.get(position);
                RongIM.ConversationListBehaviorListener listener = RongIM.getInstance().getConversationListBehaviorListener();
                if (listener == null || !listener.onConversationClick(getActivity(), view, new UIConversation(conversation))) {
                    RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(), conversation.getTargetId(), titleOf(conversation));
                }
            }
        });
        RongIMClient.addOnReceiveMessageListener(this);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public boolean onReceived(Message message, int left) {
        refresh();
        return false;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeOnReceiveMessageListener(this);
        super.onDestroyView();
    }

    private void refresh() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                conversations.clear();
                conversations.addAll(list);
                adapter.clear();
                for (Conversation conversation : list) {
                    Message latest = conversation.getLatestMessage();
                    IContainerItemProvider.MessageProvider provider = latest == null || latest.getContent() == null ? null : RongIM.getMessageTemplate(latest.getContent().getClass());
                    String text = latest == null ? "" : latest.getContent() instanceof TextMessage ? ((TextMessage) latest.getContent()).getContent()
                            : provider != null ? String.valueOf(provider.getContentSummary(latest.getContent())) : latest.getObjectName();
                    adapter.add(titleOf(conversation) + "\n" + text);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private static String titleOf(Conversation conversation) {
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            return group == null ? conversation.getTargetId() : group.getName();
        }
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        return user == null ? conversation.getTargetId() : user.getName();
    }
}
