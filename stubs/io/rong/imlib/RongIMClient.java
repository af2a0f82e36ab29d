// Stand-in for the RongCloud IM client (io.rong.imlib.RongIMClient). There is no chat cloud here: the
// client works in this process. connect() takes the token's text before any ':' as the user id (the
// backend stand-in hands out tokens of that form); sent and inserted messages are kept per
// conversation (type + target id), stored as their encode() bytes and read back through the
// registered type's constructor(byte[]), and handed to the receive listeners and to the lists read
// through getHistoryMessages / getConversationList.
package io.rong.imlib;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.rong.imlib.TypingMessage.TypingStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

/**
 * A single in-process client. TYPES maps MessageTag names to content classes: the static block and
 * registerMessageType fill it, and decode reads it. store files each message under its type/target
 * key, replaces its content with a decoded copy of its bytes, and gives it the next id. sent()
 * then posts the message to every receive listener on the main looper. sendMessage and the first
 * sendImageMessage fail at once unless connect has set CONNECTED.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static final List<OnReceiveMessageListener> RECEIVE_LISTENERS = new ArrayList<>();
    private static OnReceiveMessageListener receiveListener;
    private static ConnectionStatusListener connectionStatusListener;

    static {
        registerMessageType(io.rong.message.TextMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(io.rong.message.VoiceMessage.class);
        registerMessageType(io.rong.message.LocationMessage.class);
        registerMessageType(io.rong.message.FileMessage.class);
        registerMessageType(io.rong.message.InformationNotificationMessage.class);
    }

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private int lastMessageId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        String name = objectNameOf(type);
        if (name != null) {
            TYPES.put(name, type);
        }
    }

    /** The MessageTag value of a message class, or null when it has none. */
    public static String objectNameOf(Class<?> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    /** Reads a message back through the constructor(byte[]) of the type registered for its name. */
    public static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type = TYPES.get(objectName);
        if (type == null) {
            return null;
        }
        try {
            Constructor<? extends MessageContent> constructor = type.getConstructor(byte[].class);
            return constructor.newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + objectName, e);
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** Adds a listener beside the one set by setOnReceiveMessageListener (the kit's chat screens use it). */
    public static void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        synchronized (RECEIVE_LISTENERS) {
            RECEIVE_LISTENERS.add(listener);
        }
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        synchronized (RECEIVE_LISTENERS) {
            RECEIVE_LISTENERS.remove(listener);
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    /**
     * The listener is dropped, so typing is never reported here. RongCloud's client reports the
     * other side's typing to it.
     */
    public static void setTypingStatusListener(TypingStatusListener listener) {
    }

    public void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return;
        }
        int colon = token.indexOf(':');
        currentUserId = colon < 0 ? token : token.substring(0, colon);
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        // The callback runs on the calling thread before connect returns. RongCloud's client
        // checks the token with its server and answers later.
        if (callback != null) {
            callback.onSuccess(currentUserId);
        }
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(newStatus);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    /** Keeps the message in its conversation, as the bytes its content encodes to. */
    private synchronized Message store(Message message) {
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation conversation = conversations.remove(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), message.getTargetId());
            messages.put(key, new ArrayList<Message>());
        }
        conversations.put(key, conversation);
        MessageContent content = message.getContent();
        if (content != null && message.getObjectName() != null) {
            MessageContent copy = decode(message.getObjectName(), content.encode());
            if (copy != null) {
                message.setContent(copy);
            }
        }
        message.setMessageId(++lastMessageId);
        message.setUId(UUID.randomUUID().toString());
        if (message.getSentTime() == 0) {
            message.setSentTime(System.currentTimeMillis());
        }
        messages.get(key).add(message);
        conversation.setLatestMessage(message);
        return message;
    }

    private void deliver(final Message message) {
        final List<OnReceiveMessageListener> listeners;
        synchronized (RECEIVE_LISTENERS) {
            listeners = new ArrayList<>(RECEIVE_LISTENERS);
        }
        if (receiveListener != null) {
            listeners.add(receiveListener);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (OnReceiveMessageListener listener : listeners) {
                    // left is always 0 here. RongCloud's client passes the number of messages
                    // still waiting in the batch being received.
                    listener.onReceived(message, 0);
                }
            }
        });
    }

    private Message outgoing(Message message) {
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(currentUserId);
        message.setSentStatus(Message.SentStatus.SENDING);
        return store(message);
    }

    private void sent(Message message) {
        message.setSentStatus(Message.SentStatus.SENT);
        // The sender's own message also reaches the receive listeners, which RongCloud's client
        // does not do on the device that sent it.
        deliver(message);
    }

    /**
     * pushContent and pushData are ignored by every send here. RongCloud uses them for the push
     * notice shown to a receiver who is offline.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        outgoing(message);
        if (callback != null) {
            callback.onAttached(message);
        }
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) {
                callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
            }
            return;
        }
        sent(message);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    /** An image is "uploaded" when its local file can be read: its remote uri is then that file. */
    public void sendImageMessage(Message message, String pushContent, String pushData, SendImageMessageCallback callback) {
        if (message.getMessageId() == 0) {
            outgoing(message);
        }
        callback.onAttached(message);
        MessageContent content = message.getContent();
        Uri local = content instanceof ImageMessage ? ((ImageMessage) content).getLocalUri() : null;
        File file = local == null || local.getPath() == null ? null : new File(local.getPath());
        if (file == null || !file.canRead() || status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            message.setSentStatus(Message.SentStatus.FAILED);
            callback.onError(message, ErrorCode.RC_MSG_SEND_FAIL);
            return;
        }
        ((ImageMessage) content).setRemoteUri(Uri.fromFile(file));
        // By this point the remote uri is the local file itself. A RongCloud upload gives a uri on
        // its own file server instead.
        callback.onProgress(message, 100);
        sent(message);
        callback.onSuccess(message);
    }

    /** The caller uploads the media and reports through the listener handed to onAttached. */
    public void sendImageMessage(Message message, String pushContent, String pushData, final SendImageMessageWithUploadListenerCallback callback) {
        final Message stored = outgoing(message);
        callback.onAttached(stored, new UploadImageStatusListener(stored, callback));
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    /** Typing is shown to the other side, which is not in this process; typingStatusListener hears the other side only. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }

    public void insertMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId == null ? currentUserId : senderUserId);
        message.setMessageDirection(senderUserId == null || senderUserId.equals(currentUserId) ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        store(message);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    public synchronized void setMessageSentStatus(int messageId, Message.SentStatus sentStatus, ResultCallback<Boolean> callback) {
        Message message = find(messageId);
        if (message != null) {
            message.setSentStatus(sentStatus);
        }
        if (callback != null) {
            callback.onSuccess(message != null);
        }
    }

    private Message find(int messageId) {
        for (List<Message> list : messages.values()) {
            for (Message message : list) {
                if (message.getMessageId() == messageId) {
                    return message;
                }
            }
        }
        return null;
    }

    /** Up to count messages older than oldestMessageId (-1: the newest), oldest first. */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count) {
        List<Message> list = messages.get(key(type, targetId));
        List<Message> result = new ArrayList<>();
        if (list != null) {
            for (int i = list.size() - 1; i >= 0 && result.size() < count; i--) {
                if (oldestMessageId < 0 || list.get(i).getMessageId() < oldestMessageId) {
                    result.add(0, list.get(i));
                }
            }
        }
        return result;
    }

    /** The chat cloud is this process, so its history is the kept one: up to count messages sent before dateTime (0: the newest). */
    public synchronized void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count, ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        for (Message message : getHistoryMessages(type, targetId, -1, Integer.MAX_VALUE)) {
            if (dateTime == 0 || message.getSentTime() < dateTime) {
                result.add(message);
            }
        }
        callback.onSuccess(result.subList(Math.max(0, result.size() - count), result.size()));
    }

    /** Newest conversation first. */
    public synchronized void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Conversation> list = new ArrayList<>(conversations.values());
        Collections.reverse(list);
        callback.onSuccess(list);
    }

    public synchronized void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        boolean deleted = false;
        for (int id : messageIds) {
            Message message = find(id);
            if (message != null) {
                deleted |= messages.get(key(message.getConversationType(), message.getTargetId())).remove(message);
            }
        }
        if (callback != null) {
            callback.onSuccess(deleted);
        }
    }

    /**
     * The conversation's messages are dropped along with it. RongCloud's removeConversation takes
     * the conversation off the list but keeps its messages.
     */
    public synchronized void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed = conversations.remove(key(type, targetId)) != null;
        messages.remove(key(type, targetId));
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    /** A recalled message leaves its conversation. */
    public void recallMessage(Message message, String pushContent, ResultCallback<Boolean> callback) {
        // RongCloud's client keeps a recalled message in place as a recall notice; here it is
        // simply deleted.
        deleteMessages(new int[]{message.getMessageId()}, callback);
    }

    public synchronized void getConversationNotificationStatus(Conversation.ConversationType type, String targetId, ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation conversation = conversations.get(key(type, targetId));
        callback.onSuccess(conversation == null ? Conversation.ConversationNotificationStatus.NOTIFY : conversation.getNotificationStatus());
    }

    public synchronized void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus notificationStatus, ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        String key = key(type, targetId);
        if (!conversations.containsKey(key)) {
            conversations.put(key, new Conversation(type, targetId));
            messages.put(key, new ArrayList<Message>());
        }
        conversations.get(key).setNotificationStatus(notificationStatus);
        if (callback != null) {
            callback.onSuccess(notificationStatus);
        }
    }

    public enum ErrorCode {
        UNKNOWN(-1), RC_NET_UNAVAILABLE(30002), RC_MSG_SEND_FAIL(30003), RC_CONN_USER_OR_PASSWD_ERROR(31004);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus connectionStatus);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT, SERVER_INVALID
        }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public abstract static class SendImageMessageWithUploadListenerCallback {
        public abstract void onAttached(Message message, UploadImageStatusListener listener);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    /** Handed to the caller that uploads a message's media; its reports finish the send. */
    public static class UploadImageStatusListener {
        private final Message message;
        private final SendImageMessageWithUploadListenerCallback callback;

        UploadImageStatusListener(Message message, SendImageMessageWithUploadListenerCallback callback) {
            this.message = message;
            this.callback = callback;
        }

        public void update(int progress) {
            callback.onProgress(message, progress);
        }

        public void error() {
            message.setSentStatus(Message.SentStatus.FAILED);
            callback.onError(message, ErrorCode.RC_MSG_SEND_FAIL);
        }

        /**
         * remoteUri is ignored, so the image's remote uri is never set from it. RongCloud stores
         * the uploaded uri in the image before sending.
         */
        public void success(Uri remoteUri) {
            INSTANCE.sent(message);
            callback.onSuccess(message);
        }
    }
}
