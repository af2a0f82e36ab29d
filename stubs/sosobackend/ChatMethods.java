// Stands in for the chat and topics part of the app's backend (see SosoBackend): the chat token, red
// packets, collected chat messages, and topic subjects with their replies and likes (publish, my lists,
// detail, who may read them), and the posts of circles' spaces (listed by circle, liked, replied to,
// deleted by their authors). A collected message is looked up by its uid in
// the chat cloud, which here is the in-process chat client (io.rong.imlib.RongIMClient), as the
// real backend learns every message from its chat cloud.
package sosobackend;

import static sosobackend.SosoBackend.map;
import static sosobackend.SosoBackend.value;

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
    private final List<Map<String, Object>> topics = new ArrayList<>();
    private final List<Map<String, Object>> replies = new ArrayList<>();
    private final List<Map<String, Object>> redPackets = new ArrayList<>();
    private final List<Map<String, Object>> collects = new ArrayList<>();
    private final Map<String, Map<String, Object>> likes = new LinkedHashMap<>();
    private int nextId = 1;
    private final SosoBackend backend;

    ChatMethods(SosoBackend backend) {
        this.backend = backend;
    }

    /**
     * The answer to a chat method from the signed-in user self (users: the backend's accounts by
     * id), or null when the method is not one of these.
     */
    Object answer(String method, Map<String, String> p, String self, Map<String, Map<String, Object>> users) {
        switch (method) {
            case "yun.im.rongcloud.user.token":
                // The chat client takes the text before ':' as the user id.
                return map("get_token_response", map("token", self + ":" + UUID.randomUUID()));
            case "soosoa.dynamicwall.topic.add":
            case "yun.im.chat.topic.add": {
                if (value(p, "content").trim().isEmpty()) {
                    return map("error_response", map("msg", "请输入主题内容"));
                }
                String id = String.valueOf(nextId++);
                topics.add(0, map("id", id, "user_id", self, "parent_id", value(p, "parent_id").isEmpty() ? "0" : p.get("parent_id"),
                        "title", value(p, "title"), "content", p.get("content"), "location", value(p, "location"),
                        "is_all_see", value(p, "is_all_see"), "user_ids", value(p, "user_ids"), "out_id", value(p, "out_id"), "extend", value(p, "extend"),
                        "create_time", String.valueOf(System.currentTimeMillis() / 1000), "from_user", user(users, self)));
                return map("number_result_response", map("number_result", id), "add_chat_topic_response", map("chat_topic_result", id));
            }
            case "yun.im.chat.topic.my.get.list": {
                // my_status: 0 the subjects I published, 1 those I replied to, 3 others' subjects I may read.
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> topic : topics) {
                    boolean mine = Objects.equals(self, topic.get("user_id"));
                    String status = value(p, "my_status");
                    if ("0".equals(status) ? mine : "1".equals(status) ? repliedBy(self, topic) : !mine && readable(self, topic)) {
                        list.add(topic);
                    }
                }
                return map("get_chat_topic_my_list_response", map("total_item", String.valueOf(list.size()),
                        "chat_topics", map("chat_topic", page(list, p, "pagenum", "pagesize"))));
            }
            case "yun.im.chat.topic.get": {
                Map<String, Object> topic = topic(value(p, "topic_id").isEmpty() ? value(p, "topicalid") : p.get("topic_id"));
                if (topic == null || !readable(self, topic)) {
                    return map("get_chat_topic_response", map("chat_topic", null));
                }
                int children = 0;
                for (Map<String, Object> child : topics) {
                    children += topic.get("id").equals(child.get("parent_id")) ? 1 : 0;
                }
                Map<String, Object> shown = shown(topic, self);
                shown.put("sub_count", String.valueOf(children));
                return map("get_chat_topic_response", map("chat_topic", shown));
            }
            case "yun.im.chat.topic.like.edit": {
                // A second like by the same user takes the first back.
                boolean removed = likes.remove(value(p, "topic_id") + "," + self) != null;
                if (!removed && topic(value(p, "topic_id")) != null) {
                    likes.put(value(p, "topic_id") + "," + self, map("user_infor", user(users, self)));
                }
                return map("add_chat_topic_like_response", map("chat_topic_like_result", "true"));
            }
            case "yun.im.chat.topic.like.list": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> like : likes.entrySet()) {
                    if (like.getKey().startsWith(value(p, "topic_id") + ",")) {
                        list.add(like.getValue());
                    }
                }
                return map("get_chat_topic_like_list_response", map("total_item", String.valueOf(list.size()),
                        "chat_topics", map("chat_topic", page(list, p, "page_num", "page_size"))));
            }
            case "yun.im.chat.topic.reply.authorized": {
                Map<String, Object> topic = topic(value(p, "topic_id"));
                return map("is_chat_topic_reply_authorized_response", map("authorized_result", String.valueOf(topic != null && readable(self, topic))));
            }
            case "soosoa.dynamicwall.topic.reply.add": {
                Map<String, Object> topic = topic(value(p, "topic_id"));
                if (topic == null || !readable(self, topic) || value(p, "content").trim().isEmpty()) {
                    return map("error_response", map("msg", "回复失败"));
                }
                String id = String.valueOf(nextId++);
                replies.add(map("id", id, "topic", topic.get("id"), "user_id", self, "parent_id", value(p, "parent_id").isEmpty() ? "0" : p.get("parent_id"),
                        "content", p.get("content"), "is_all_see", value(p, "is_all_see"), "sub_total", "0",
                        "create_time", String.valueOf(System.currentTimeMillis() / 1000), "from_user", user(users, self),
                        "to_user", "1".equals(p.get("is_to_user")) ? user(users, p.get("to_user_id")) : null));
                return map("number_result_response", map("number_result", id), "add_chat_topic_reply_response", map("chat_topic_reply_result", id));
            }
            case "yun.im.chat.topic.reply.list": {
                String parent = value(p, "partent_id").isEmpty() ? value(p, "parent_id") : p.get("partent_id");
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> reply : replies) {
                    if (reply.get("topic").equals(value(p, "topic_id")) && reply.get("parent_id").equals(parent.isEmpty() ? "0" : parent)) {
                        list.add(shown(reply, self));
                    }
                }
                return map("get_chat_topic_reply_list_response", map("total_item", String.valueOf(list.size()),
                        "chat_topic_replys", map("chat_topic_reply", page(list, p, "page_num", "page_size"))));
            }
            case "soosoa.locationbaidu.locationredpacket.insert": {
                int id = nextId++;
                // The part paid online or from the balance (in fen) is paid like an order, through the mall's pay.
                int paid = parse(p.get("onlinemoney"), 0) + parse(p.get("overmoney"), 0);
                String payId = paid > 0 ? MallMethods.pay(backend, new java.math.BigDecimal(paid).movePointLeft(2).toString()) : null;
                redPackets.add(map("id", id, "user_id", self, "remark", p.get("remark"), "totalamount", p.get("totalamount"),
                        "totalquantity", p.get("totalquantity"), "currency", p.get("currency"),
                        "receivingpersonnel", p.get("receivingpersonnel"), "pay_id", payId));
                return map("add_red_packets", map("number_result", id, "pay_id", payId));
            }
            case "chenggou.user.score.statistics": {
                // The user's points (its score) are all of one currency here, the exchangeable one (通兑).
                Object score = users.get(self).get("score");
                return map("get_user_total_score_response", map("total_points", map("balance", score),
                        "currency_details", map("currency_detail", java.util.Collections.singletonList(map("currency", "Common", "balance", score)))));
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
                return map("get_collect_list_response", map("total_item", list.size(),
                        "collects", map("collect", page(list, p, "pagenum", "pagesize"))));
            }
            case "yun.im.chat.topic.get.list": {
                // The topics of a circle's space (out_id) or all, whose title holds the one sent.
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> topic : topics) {
                    if ((value(p, "out_id").isEmpty() || p.get("out_id").equals(topic.get("out_id")))
                            && String.valueOf(topic.get("title")).contains(value(p, "title")) && readable(self, topic)) {
                        list.add(shown(topic, self));
                    }
                }
                return map("get_chat_topic_list_response", map("total_item", String.valueOf(list.size()),
                        "chat_topics", map("chat_topic", page(list, p, "page_num", "page_size"))));
            }
            case "yun.im.chat.topic.reply": {
                Map<String, Object> reply = reply(value(p, "reply_id"));
                return map("get_chat_topic_reply_response", map("chat_topic_reply", reply == null ? null : shown(reply, self)));
            }
            case "yun.im.chat.topic.reply.like.edit":
                // As a topic's like: a second like takes the first back (topic and reply ids differ).
                if (likes.remove(value(p, "reply_id") + "," + self) == null && reply(value(p, "reply_id")) != null) {
                    likes.put(value(p, "reply_id") + "," + self, map("user_infor", user(users, self)));
                }
                return map("add_chat_topic_reply_like_response", map("chat_topic_reply_like_result", "true"));
            case "yun.im.chat.topic.reply.delete": {
                // Only the author deletes a reply, or a topic (the app offers it on their own only).
                Map<String, Object> reply = reply(value(p, "reply_id"));
                boolean mine = reply != null && self.equals(reply.get("user_id")) && replies.remove(reply);
                return map("delete_chat_topic_reply_response", map("chat_topic_reply_result", mine ? "1" : "0"));
            }
            case "soosoa.dynamicwall.topic.del": {
                Map<String, Object> topic = topic(value(p, "topic_id"));
                boolean mine = topic != null && self.equals(topic.get("user_id")) && topics.remove(topic);
                return map("delete_chat_topic_response", map("chat_topic_result", mine ? "1" : "0"));
            }
            default:
                return null;
        }
    }

    private Map<String, Object> reply(String id) {
        for (Map<String, Object> reply : replies) {
            if (reply.get("id").equals(id)) {
                return reply;
            }
        }
        return null;
    }

    /**
     * A topic or reply as the circle space shows it to the user: its likes, whether the user liked
     * it, and the replies to it (a topic's first level, a reply's answers) with the first three.
     */
    private Map<String, Object> shown(Map<String, Object> item, String self) {
        Map<String, Object> shown = new LinkedHashMap<>(item);
        int liked = 0;
        for (String like : likes.keySet()) {
            liked += like.startsWith(item.get("id") + ",") ? 1 : 0;
        }
        List<Object> answers = new ArrayList<>();
        for (Map<String, Object> reply : replies) {
            if (item.get("id").equals(reply.get("parent_id")) || item.get("id").equals(reply.get("topic")) && "0".equals(reply.get("parent_id"))) {
                answers.add(reply);
            }
        }
        shown.putAll(map("topic_id", item.get("topic"), "like_count", String.valueOf(liked), "is_thumb_up", likes.containsKey(item.get("id") + "," + self),
                "reply_count", String.valueOf(answers.size()), "sub_total", String.valueOf(answers.size()),
                "subs", map("sub", answers.subList(0, Math.min(3, answers.size())))));
        return shown;
    }

    private Map<String, Object> topic(String id) {
        for (Map<String, Object> topic : topics) {
            if (topic.get("id").equals(id)) {
                return topic;
            }
        }
        return null;
    }

    /** The author, everyone when it is open to all, else the users it names. */
    private static boolean readable(String self, Map<String, Object> topic) {
        return Objects.equals(self, topic.get("user_id")) || "1".equals(topic.get("is_all_see")) || "true".equals(topic.get("is_all_see"))
                || ("," + topic.get("user_ids") + ",").contains("," + self + ",");
    }

    private boolean repliedBy(String self, Map<String, Object> topic) {
        for (Map<String, Object> reply : replies) {
            if (reply.get("topic").equals(topic.get("id")) && Objects.equals(self, reply.get("user_id"))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> user(Map<String, Map<String, Object>> users, String id) {
        Map<String, Object> user = id == null ? null : users.get(id);
        return user == null ? null : map("user_id", id, "real_name", user.get("nick"), "avatar", user.get("avatar"), "gender", user.get("sex"));
    }

    private static List<Object> page(List<Object> list, Map<String, String> p, String numberKey, String sizeKey) {
        int size = parse(p.get(sizeKey), 10);
        int from = Math.min(list.size(), Math.max(0, parse(p.get(numberKey), 1) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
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
}
