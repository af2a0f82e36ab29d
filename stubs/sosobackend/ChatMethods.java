// Stands in for the chat part of the app's backend (see SosoBackend): the chat token, red packets,
// collected chat messages and who may read a topic. A collected message is looked up by its uid in
// the chat cloud, which here is the in-process chat client (io.rong.imlib.RongIMClient), as the
// real backend learns every message from its chat cloud.
package sosobackend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

class ChatMethods {
    private final List<Map<String, Object>> redPackets = new ArrayList<>();
    private final List<Map<String, Object>> collects = new ArrayList<>();
    private int nextId = 1;

    /**
     * The answer to a chat method from the signed-in user self, or null when the method is not one
     * of these.
     */
    Object answer(String method, Map<String, String> p, String self) {
        switch (method) {
            case "yun.im.rongcloud.user.token":
                // The chat client takes the text before ':' as the user id.
                return map("get_token_response", map("token", self + ":" + UUID.randomUUID()));
            case "soosoa.locationbaidu.locationredpacket.insert": {
                int id = nextId++;
                redPackets.add(map("id", id, "user_id", self, "remark", p.get("remark"), "totalamount", p.get("totalamount"),
                        "totalquantity", p.get("totalquantity"), "currency", p.get("currency"),
                        "receivingpersonnel", p.get("receivingpersonnel")));
                return map("add_red_packets", map("number_result", id));
            }
            case "yun.im.rongcloud.collect.add": {
                Message message = messageByUid(p.get("msguid"));
                if (message == null) {
                    return map("number_result_response", map("number_result", 0));
                }
                int id = nextId++;
                collects.add(0, map("id", id, "user_id", self, "source_user_id", message.getSenderUserId(),
                        "object_name", message.getObjectName(), "msg_uid", message.getUId(),
                        "content", new String(message.getContent().encode(), StandardCharsets.UTF_8)));
                return map("number_result_response", map("number_result", id));
            }
            case "yun.im.rongcloud.collect.delete": {
                boolean removed = false;
                for (int i = collects.size() - 1; i >= 0; i--) {
                    if (Objects.equals(self, collects.get(i).get("user_id")) && String.valueOf(collects.get(i).get("id")).equals(p.get("id"))) {
                        collects.remove(i);
                        removed = true;
                    }
                }
                return map("number_result_response", map("number_result", removed ? 1 : 0));
            }
            case "yun.im.rongcloud.collect.list.get": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> collect : collects) {
                    if (Objects.equals(self, collect.get("user_id"))) {
                        list.add(collect);
                    }
                }
                int size = parse(p.get("pagesize"), 10);
                int from = Math.min(list.size(), (parse(p.get("pagenum"), 1) - 1) * size);
                return map("get_collect_list_response", map("total_item", list.size(),
                        "collects", map("collect", list.subList(from, Math.min(list.size(), from + size)))));
            }
            default:
                return null;
        }
    }

    private static Message messageByUid(final String uid) {
        final Message[] found = new Message[1];
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                for (Conversation conversation : conversations) {
                    for (Message message : RongIMClient.getInstance().getHistoryMessages(conversation.getConversationType(),
                            conversation.getTargetId(), -1, Integer.MAX_VALUE)) {
                        if (message.getUId() != null && message.getUId().equals(uid)) {
                            found[0] = message;
                        }
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        return found[0];
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
