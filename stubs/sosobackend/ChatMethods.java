// Stands in for the chat and topics part of the app's backend (see SosoBackend): the chat token, red
// packets (sent, opened, received in shares, their receipts; those given a place put on the map, in
// the LBS cloud's table, and picked up there as gift bags), collected chat messages, topic subjects
// with their tags, replies and likes (publish, my lists, detail, who may read them), the posts of
// circles' spaces (listed by circle, liked, replied to, edited and deleted by their authors), the chat
// groups (a circle's, and those started in the chat: info, notice, members, the user's list, quitting),
// the user's red packet records, and the searches over chats, friends and circles. Chat messages
// (collected, searched, listed around one found) are looked up in the chat cloud, which here is the
// in-process chat client (io.rong.imlib.RongIMClient), as the real backend learns every message
// from its chat cloud.
package sosobackend;

import static sosobackend.SosoBackend.map;
import static sosobackend.SosoBackend.toInt;
import static sosobackend.SosoBackend.value;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import com.baidu.mapapi.cloud.CloudManager;
import com.baidu.mapapi.cloud.CloudPoiInfo;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

class ChatMethods {
    private final List<Map<String, Object>> topics = new ArrayList<>();
    private final List<Map<String, Object>> replies = new ArrayList<>();
    private final List<Map<String, Object>> redPackets = new ArrayList<>();
    private final List<Map<String, Object>> collects = new ArrayList<>();
    private final Map<String, Map<String, Object>> likes = new LinkedHashMap<>();
    /** The group chats started in the chat (a circle's chat group is the circle's): their id to the group and its member ids. */
    private final Map<String, Map<String, Object>> chatGroups = new LinkedHashMap<>();
    private int nextId = 1;
    private final SosoBackend backend;

    ChatMethods(SosoBackend backend) {
        this.backend = backend;
    }

    /**
     * A topic's body as text: a circle space's post (yun.im.chat.topic.add) sends it Base64, as the protocol has it.
     */
    private static String content(String method, Map<String, String> p) {
        return "yun.im.chat.topic.add".equals(method) ? new String(Base64.getMimeDecoder().decode(p.get("content")), StandardCharsets.UTF_8) : p.get("content");
    }

    /**
     * The answer to a chat method from the signed-in user self (users: the backend's accounts by
     * id), or null when the method is not one of these.
     */
    @SuppressWarnings("unchecked")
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
                        "title", value(p, "title"), "content", content(method, p), "location", value(p, "location"),
                        "is_all_see", value(p, "is_all_see"), "user_ids", value(p, "user_ids"), "out_id", value(p, "out_id"), "extend", value(p, "extend"), "all_file_order", value(p, "all_file_order"),
                        "tags", map("tag", tags(value(p, "tag_json"))), "create_time", String.valueOf(System.currentTimeMillis() / 1000), "from_user", user(users, self)));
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
                        "content", p.get("content"), "is_all_see", seenByAll(p), "relevant_users", map("relevant_user", new ArrayList<Object>()), "sub_total", "0",
                        "create_time", String.valueOf(System.currentTimeMillis() / 1000), "from_user", user(users, self),
                        "to_user", "1".equals(p.get("is_to_user")) ? user(users, p.get("to_user_id")) : null));
                return map("number_result_response", map("number_result", id), "add_chat_topic_reply_response", map("chat_topic_reply_result", id));
            }
            case "soosoa.dynamicwall.topic.edit": {
                // Its author edits a subject: title, text, place, tags and who may read it.
                Map<String, Object> topic = topic(value(p, "topic_id"));
                if (topic == null || !Objects.equals(self, topic.get("user_id"))) {
                    return map("number_result_response", map("number_result", 0));
                }
                if (value(p, "content").trim().isEmpty()) {
                    return map("error_response", map("msg", "请输入主题内容"));
                }
                topic.putAll(map("title", value(p, "title"), "content", p.get("content"), "location", value(p, "location"),
                        "is_all_see", value(p, "is_all_see"), "user_ids", value(p, "user_ids"), "tags", map("tag", tags(value(p, "tag_json")))));
                return map("number_result_response", map("number_result", 1), "update_chat_topic_response", map("chat_topic_result", "true"));
            }
            case "soosoa.dynamicwall.topic.reply.visible.set": {
                // Its author sets who sees a reply: everyone (is_all_see 1) or the users named.
                for (Map<String, Object> reply : replies) {
                    if (reply.get("id").equals(value(p, "reply_id")) && Objects.equals(self, reply.get("user_id"))) {
                        reply.putAll(map("is_all_see", seenByAll(p), "user_ids", value(p, "user_ids"),
                                "relevant_users", map("relevant_user", seers(users, p.get("user_ids")))));
                        return map("number_result_response", map("number_result", 1), "set_chat_topic_reply_visible_response", map("set_visible_result", "true"));
                    }
                }
                return map("number_result_response", map("number_result", 0));
            }
            case "yun.im.chat.topic.reply.list": {
                String parent = value(p, "partent_id").isEmpty() ? value(p, "parent_id") : p.get("partent_id");
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> reply : replies) {
                    if (reply.get("topic").equals(value(p, "topic_id")) && reply.get("parent_id").equals(parent.isEmpty() ? "0" : parent)
                            && (value(p, "user_id").isEmpty() || ("," + p.get("user_id") + ",").contains("," + reply.get("user_id") + ","))) {
                        list.add(shown(reply, self));
                    }
                }
                return map("get_chat_topic_reply_list_response", map("total_item", String.valueOf(list.size()),
                        "chat_topic_replys", map("chat_topic_reply", page(list, p, "page_num", "page_size"))));
            }
            case "yun.im.chat.topic.reply.user.list": {
                // Who replied to a topic the user may read, each once, in the order of their first reply.
                Map<String, Object> topic = topic(value(p, "topic_id"));
                List<Object> list = new ArrayList<>();
                List<Object> seen = new ArrayList<>();
                for (Map<String, Object> reply : replies) {
                    if (topic != null && readable(self, topic) && reply.get("topic").equals(topic.get("id")) && !seen.contains(reply.get("user_id"))) {
                        seen.add(reply.get("user_id"));
                        list.add(map("topic_id", topic.get("id"), "reply_user", reply.get("from_user"), "is_customized", "0"));
                    }
                }
                return map("get_chat_topic_reply_user_list_response", map("total_item", String.valueOf(list.size()),
                        "chat_topic_reply_users", map("chat_topic_reply_user", page(list, p, "page_num", "page_size"))));
            }
            case "yun.im.chat.topic.update": {
                // Its author edits a circle space's post: title, text (plain here, Base64 when posted), files and who may read it.
                Map<String, Object> topic = topic(value(p, "topic_id"));
                if (topic == null || !self.equals(topic.get("user_id")) || value(p, "content").trim().isEmpty()) {
                    return map("update_chat_topic_response", map("chat_topic_result", "0"));
                }
                for (String key : new String[]{"title", "content", "user_ids", "is_all_see", "all_file_order", "extend"}) {
                    if (p.containsKey(key)) {
                        topic.put(key, p.get(key));
                    }
                }
                return map("update_chat_topic_response", map("chat_topic_result", "1"));
            }
            case "soosoa.locationbaidu.locationredpacket.insert": {
                int id = nextId++;
                // The part paid online or from the balance (in fen) is paid like an order, through the mall's pay.
                int paid = parse(p.get("onlinemoney"), 0) + parse(p.get("overmoney"), 0);
                String payId = paid > 0 ? MallMethods.pay(backend, new java.math.BigDecimal(paid).movePointLeft(2).toString()) : null;
                redPackets.add(map("id", id, "user_id", self, "remark", p.get("remark"), "totalamount", p.get("totalamount"),
                        "totalquantity", p.get("totalquantity"), "currency", p.get("currency"),
                        "receivingpersonnel", p.get("receivingpersonnel"), "pay_id", payId,
                        "modeofdistribution", value(p, "modeofdistribution"), "redenvelopefunds", value(p, "redenvelopefunds"),
                        "create_time", SosoBackend.now(), "receipts", new ArrayList<Map<String, Object>>(),
                        // A red packet can be opened for a day.
                        "end_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 86400000L))));
                double latitude = Double.parseDouble(value(p, "latitude").isEmpty() ? "0" : p.get("latitude"));
                if (latitude != 0) {
                    // A red packet given a place is put on the map (the LBS cloud's table), where it is picked
                    // up; one with a part to pay once that is paid.
                    CloudPoiInfo place = SosoBackend.mapPlace(latitude, Double.parseDouble(p.get("longitude")), id, "redpacket", value(p, "remark"));
                    redPackets.get(redPackets.size() - 1).put("place", place);
                    if (payId == null) {
                        CloudManager.put(place);
                    }
                }
                return map("add_red_packets", map("number_result", id, "pay_id", payId));
            }
            case "soosoa.locationbaidu.receiveredpacket.get": {
                // A red packet picked up on the map: a share taken as in a chat; it leaves the map once all are taken.
                Map<String, Object> packet = redPacket(p.get("redenvelopeid"));
                if (packet == null || !packet.containsKey("place")) {
                    return map("error_response", map("sub_msg", "红包不存在"));
                }
                Map<String, Object> taken = (Map<String, Object>) answer("yun.game.redpackets.receive", p, self, users);
                if (!taken.containsKey("number_result_response")) {
                    return taken;
                }
                if ((int) envelope(packet, users).get("remain_num") <= 0) {
                    CloudManager.remove(SosoBackend.MAP_TABLE, map("typeid", packet.get("id"), "maptype", "redpacket"));
                }
                Object share = ((Map<String, Object>) taken.get("number_result_response")).get("number_result");
                return map("receive_redpacket_response", map("number_result", share, "receive_amont", share,
                        "red_envelope_funds", parse((String) packet.get("redenvelopefunds"), 0)));
            }
            case "soosoa.locationbaidu.goodybaglist.get": {
                List<Object> bags = giftBags(self);
                return map("gifbag_detail_List", map("totalitem", bags.size(), "gifbag_detail_list", map("gifbag_detail", page(bags, p, "pagenum", "pagesize"))));
            }
            case "yun.game.redpacket.get": {
                Map<String, Object> packet = redPacket(p.get("id"));
                if (packet == null) {
                    return map("get_red_envelope_info_response", map("red_envelope", null));
                }
                int mine = 0;
                for (Map<String, Object> receipt : receipts(packet)) {
                    mine += self.equals(receipt.get("user_id")) ? 1 : 0;
                }
                return map("get_red_envelope_info_response", map("server_now_time", SosoBackend.now(), "red_envelope", envelope(packet, users),
                        "red_envelopes_receive_info", map("receive_count", mine)));
            }
            case "yun.game.redpackets.receive": {
                // Each user takes one share: the fixed mode (1) an equal one, the lucky mode (0) a random one; the last takes the rest.
                Map<String, Object> packet = redPacket(p.get("redenvelopeid"));
                Map<String, Object> envelope = packet == null ? null : envelope(packet, users);
                if (envelope == null || (boolean) envelope.get("is_directional_personnel")
                        && !("," + packet.get("receivingpersonnel") + ",").contains("," + self + ",")) {
                    return map("error_response", map("sub_code", "isv.current user is not authorized to obtain the red envelope", "sub_msg", "您无权领取该红包"));
                }
                int left = (int) envelope.get("remain_num");
                int amount = parse((String) envelope.get("remain_total_amount"), 0);
                for (Map<String, Object> receipt : receipts(packet)) {
                    if (self.equals(receipt.get("user_id"))) {
                        return map("error_response", map("sub_code", "isv.red envelope has been received", "sub_msg", "您已领过该红包"));
                    }
                }
                if (left <= 0) {
                    return map("error_response", map("sub_code", "isv.red envelopes have been completed", "sub_msg", "红包已派完"));
                }
                int share = left == 1 ? amount : "0".equals(packet.get("modeofdistribution"))
                        ? 1 + new java.util.Random().nextInt(Math.max(1, 2 * amount / left - 1)) : amount / left;
                receipts(packet).add(map("user_id", self, "amount", share, "time", SosoBackend.now()));
                if ("1".equals(packet.get("redenvelopefunds"))) {
                    StepMethods.score(self, share, 3, "红包");
                }
                return map("number_result_response", map("number_result", share));
            }
            case "yun.game.redpackets.distribution.detail.list": {
                // The shares taken of one red packet, or (receiverid) all that the user took.
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> packet : redPackets) {
                    for (Map<String, Object> receipt : receipts(packet)) {
                        if (String.valueOf(packet.get("id")).equals(p.get("redenvelopeid")) || receipt.get("user_id").equals(p.get("receiverid"))) {
                            list.add(map("receiver_info", issuer(users, (String) receipt.get("user_id")), "amount_of_money", String.valueOf(receipt.get("amount")),
                                    "issuing_user_info", issuer(users, (String) packet.get("user_id")), "receive_time", receipt.get("time"),
                                    "red_envelope_id", String.valueOf(packet.get("id")), "red_envelope_funds", parse((String) packet.get("redenvelopefunds"), 0)));
                        }
                    }
                }
                return map("get_red_envelope_distribution_detail_response", map("total_item", String.valueOf(list.size()),
                        "red_envelope_distribution_details", map("red_envelope_distribution_detail", page(list, p, "pagenum", "pagesize"))));
            }
            case "yun.game.redpackets.user.summary.get": {
                // How many red packets the user took and sent (paid), and how much, by funds: 0 cash (fen), 1 points.
                String user = value(p, "userid").isEmpty() ? self : p.get("userid");
                int[][] sums = new int[2][4];
                for (Map<String, Object> packet : redPackets) {
                    int funds = "1".equals(packet.get("redenvelopefunds")) ? 2 : 0;
                    if (user.equals(packet.get("user_id")) && issued(packet)) {
                        sums[1][funds]++;
                        sums[1][funds + 1] += parse((String) packet.get("totalamount"), 0);
                    }
                    for (Map<String, Object> receipt : receipts(packet)) {
                        if (user.equals(receipt.get("user_id"))) {
                            sums[0][funds]++;
                            sums[0][funds + 1] += (int) receipt.get("amount");
                        }
                    }
                }
                List<List<Object>> amounts = new ArrayList<>();
                for (int[] sum : sums) {
                    amounts.add(java.util.Arrays.<Object>asList(map("red_envelope_funds", "0", "total_number", String.valueOf(sum[0]), "total_amount", String.valueOf(sum[1])),
                            map("red_envelope_funds", "1", "total_number", String.valueOf(sum[2]), "total_amount", String.valueOf(sum[3]))));
                }
                return map("get_user_redenvelope_summary_response", map("user_profile", issuer(users, user),
                        "receive_red_envelope_amounts", map("receive_red_envelope_amount", amounts.get(0)),
                        "issue_red_envelope_amounts", map("issue_red_envelope_amount", amounts.get(1))));
            }
            case "yun.game.redpackets.list.get": {
                // The red packets the user sent (those paid), the latest first.
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> packet : redPackets) {
                    if (packet.get("user_id").equals(value(p, "issuinguserid").isEmpty() ? self : p.get("issuinguserid")) && issued(packet)) {
                        list.add(0, envelope(packet, users));
                    }
                }
                return map("get_red_envelope_list_response", map("total_item", String.valueOf(list.size()),
                        "red_envelopes", map("red_envelope", page(list, p, "pagenum", "pagesize"))));
            }
            case "soosoa.rongcloud.group.get": {
                // A chat group: one started in the chat, or a circle's (its id is the circle's, its members the circle's).
                Map<String, Object> group = imGroup(p.get("groupid"), self);
                if (group == null) {
                    return map("get_im_group_response", map("im_group", null));
                }
                List<Object> members = new ArrayList<>();
                for (String id : members(group)) {
                    members.add(map("id", id, "user_id", id, "groupId", group.get("group_id"), "user_phone", users.get(id).get("mobile"),
                            "user_realname", users.get(id).get("nick"), "user_pic", users.get(id).get("avatar"), "user_sex", users.get(id).get("sex")));
                }
                return map("get_im_group_response", map("im_group", map("group_id", group.get("group_id"), "group_name", group.get("group_name"),
                        "group_pic", group.get("avatar"), "sg_id", group.get("sg_id"), "group_users", map("group_users_list", members))));
            }
            case "yun.im.rongcloud.group.get": {
                // A chat group with its creator, notice (who changed it last, when) and members.
                Map<String, Object> group = imGroup(value(p, "group_id"), self);
                if (group == null) {
                    return SosoBackend.error("群组不存在");
                }
                List<Object> members = new ArrayList<>();
                for (String id : members(group)) {
                    members.add(map("user_id", id, "avatar", users.get(id).get("avatar")));
                }
                Map<String, Object> shown = new LinkedHashMap<>(group);
                shown.remove("members");
                shown.putAll(map("notice_update_user", user(users, (String) group.get("notice_update_user")), "group_users", map("group_user", members)));
                return map("get_im_group_response", map("im_group", shown));
            }
            case "yun.im.rongcloud.group.add": {
                // The user starts a group chat with at least two others; its id is one the circles' never take.
                List<String> members = new ArrayList<>(java.util.Collections.singletonList(self));
                for (String id : value(p, "user_ids").split(",")) {
                    if (users.containsKey(id) && !members.contains(id)) {
                        members.add(id);
                    }
                }
                if (members.size() < 3) {
                    return SosoBackend.error("至少选择两个成员进行操作");
                }
                String id = backend.circles().newId();
                chatGroups.put(id, map("group_id", id, "sg_id", "0", "group_name", value(p, "group_name"), "avatar", value(p, "avatar"), "creator_id", self,
                        "notice", "", "notice_update_user", null, "notice_update_time", "0", "members", members));
                return SosoBackend.number(Integer.parseInt(id));
            }
            case "yun.im.rongcloud.group.update": {
                // A group chat started in the chat: its members change its avatar and notice, its creator its name too.
                Map<String, Object> group = chatGroups.get(value(p, "group_id"));
                if (group == null || !members(group).contains(self)) {
                    return SosoBackend.error("您已经不在本群");
                }
                if (!value(p, "group_name").trim().isEmpty() && !p.get("group_name").trim().equals(group.get("group_name"))) {
                    if (!self.equals(group.get("creator_id"))) {
                        return SosoBackend.error("只有群主可以修改群名称");
                    }
                    group.put("group_name", p.get("group_name").trim());
                }
                if (p.containsKey("avatar")) {
                    group.put("avatar", p.get("avatar"));
                }
                if (p.containsKey("notice") && !p.get("notice").equals(group.get("notice"))) {
                    group.putAll(map("notice", p.get("notice"), "notice_update_user", self, "notice_update_time", String.valueOf(System.currentTimeMillis() / 1000)));
                }
                return SosoBackend.number(1);
            }
            case "yun.im.rongcloud.group.quit":
            case "yun.im.rongcloud.group.dismiss": {
                // A group chat started in the chat (FriendsMethods answers for a circle's): members quit, its creator
                // removes others; its creator dismisses it, or a member once fewer than three are left.
                Map<String, Object> group = chatGroups.get(value(p, "group_id"));
                if (group == null) {
                    return null;
                }
                List<String> members = members(group);
                boolean owner = self.equals(group.get("creator_id"));
                if (method.endsWith("dismiss")) {
                    if (!owner && (members.size() >= 3 || !members.contains(self))) {
                        return SosoBackend.error("只有群主可以解散群组");
                    }
                    chatGroups.remove(group.get("group_id"));
                    return SosoBackend.number(1);
                }
                int removed = 0;
                for (String target : value(p, "user_ids").split(",")) {
                    removed += (owner != target.equals(self)) && members.remove(target) ? 1 : 0;
                }
                return removed > 0 ? SosoBackend.number(removed) : SosoBackend.error("退出失败");
            }
            case "yun.im.rongcloud.group.users.search.list": {
                // A chat group's members, for its members, whose name holds real_name (all without one).
                Map<String, Object> group = imGroup(value(p, "group_id"), self);
                List<Object> list = new ArrayList<>();
                for (String id : group == null || !members(group).contains(self) ? new ArrayList<String>() : members(group)) {
                    Map<String, Object> user = users.get(id);
                    if (String.valueOf(user.get("nick")).contains(value(p, "real_name"))) {
                        list.add(map("user_id", id, "avatar", user.get("avatar"), "real_name", user.get("nick"), "age", user.get("age"),
                                "gender", user.get("sex"), "city", user.get("city"), "province", user.get("province")));
                    }
                }
                return map("get_im_group_users_search_list_response", map("total_item", String.valueOf(list.size()),
                        "im_group_users", map("im_group_user", page(list, p, "page_num", "page_size"))));
            }
            case "yun.im.rongcloud.group.search.list": {
                // The user's group chats: those started in the chat, then those of the user's circles.
                List<Map<String, Object>> groups = new ArrayList<>();
                for (Map<String, Object> group : chatGroups.values()) {
                    if (members(group).contains(self)) {
                        groups.add(group);
                    }
                }
                Map<String, Object> mine = (Map<String, Object>) ((Map<String, Object>) backend.circles().answer("soosoa.group.list",
                        java.util.Collections.singletonMap("name", ""), self, null)).get("my_groups_response");
                for (Object joined : (List<Object>) ((Map<String, Object>) mine.get("joined_groups")).get("joined_group")) {
                    groups.add(imGroup((String) ((Map<String, Object>) joined).get("rongyun_groupid"), self));
                }
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> group : groups) {
                    list.add(map("id", group.get("group_id"), "sg_id", group.get("sg_id"), "group_name", group.get("group_name"),
                            "avatar", group.get("avatar"), "notice", group.get("notice")));
                }
                return map("get_im_group_search_list_response", map("total_item", String.valueOf(list.size()),
                        "im_groups", map("im_group", page(list, p, "page_num", "page_size"))));
            }
            case "soosoa.search.list":
            case "soosoa.search.userfriendslist":
            case "soosoa.search.grouplist":
            case "soosoa.search.chatlist": {
                // The user's friends, circles (their chat groups) and chats whose name or text messages hold the key.
                String key = value(p, "searchkey");
                List<Object> friendList = new ArrayList<>();
                for (String id : backend.friendsOf(self)) {
                    Map<String, Object> user = users.get(id);
                    if (String.valueOf(user.get("nick")).contains(key) || String.valueOf(user.get("mobile")).contains(key)) {
                        friendList.add(map("user_id", toInt(id), "nick", user.get("nick"), "realname", user.get("nick"), "mobile", user.get("mobile"),
                                "avatar", user.get("avatar"), "sex", user.get("sex")));
                    }
                }
                List<Object> groupList = new ArrayList<>();
                Map<String, Object> mine = (Map<String, Object>) ((Map<String, Object>) backend.circles().answer("soosoa.group.list",
                        java.util.Collections.singletonMap("name", key), self, null)).get("my_groups_response");
                for (Object joined : (List<Object>) ((Map<String, Object>) mine.get("joined_groups")).get("joined_group")) {
                    Map<String, Object> group = (Map<String, Object>) joined;
                    groupList.add(map("id", toInt(group.get("groupid")), "rongyun_id", toInt(group.get("rongyun_groupid")), "name", group.get("name"), "avatar", group.get("avatar")));
                }
                List<Object> chatList = new ArrayList<>();
                for (Conversation conversation : conversations()) {
                    List<Message> found = found(history(conversation.getConversationType(), conversation.getTargetId()), key);
                    boolean group = conversation.getConversationType() == Conversation.ConversationType.GROUP;
                    Map<String, Object> with = group ? circle(conversation.getTargetId(), self) : users.get(conversation.getTargetId());
                    if (!found.isEmpty() && with != null) {
                        chatList.add(map("id", toInt(conversation.getTargetId()), "name", with.get(group ? "name" : "nick"), "avatar", with.get("avatar"),
                                "content", found.size() == 1 ? ((TextMessage) found.get(0).getContent()).getContent() : found.size() + "条相关聊天记录",
                                "contenttotal", found.size(), "msgid", found.get(0).getUId(), "channeltype", group ? "GROUP" : "PERSON"));
                    }
                }
                if ("soosoa.search.list".equals(method)) {
                    // The first three of each, with their totals.
                    return map("get_list_all", map("friendtotal", friendList.size(), "grouptotal", groupList.size(), "chattotal", chatList.size(),
                            "friendlist", map("friend", friendList.subList(0, Math.min(3, friendList.size()))),
                            "grouplist", map("group", groupList.subList(0, Math.min(3, groupList.size()))),
                            "chatlist", map("chat", chatList.subList(0, Math.min(3, chatList.size())))));
                }
                return "soosoa.search.userfriendslist".equals(method)
                        ? map("get_userfriends_list", map("friendtotal", friendList.size(), "friendlist", map("friend", page(friendList, p, "num", "size"))))
                        : "soosoa.search.grouplist".equals(method)
                        ? map("get_group_list", map("grouptotal", groupList.size(), "grouplist", map("group", page(groupList, p, "num", "size"))))
                        : map("get_chat_list_all", map("chattotal", chatList.size(), "chatlist", map("chat", page(chatList, p, "num", "size"))));
            }
            case "soosoa.search.chatdetailslist": {
                // The text messages of one chat that hold the key, each with its sender.
                String channel = value(p, "channeltype");
                List<Object> list = new ArrayList<>();
                for (Message message : found(history("GROUP".equals(channel) ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE,
                        value(p, "touserid")), value(p, "searchkey"))) {
                    Map<String, Object> sender = users.get(message.getSenderUserId());
                    list.add(map("id", toInt(p.get("touserid")), "name", sender == null ? null : sender.get("nick"), "avatar", sender == null ? null : sender.get("avatar"),
                            "content", ((TextMessage) message.getContent()).getContent(), "contenttotal", 1, "msgid", message.getUId(), "channeltype", channel));
                }
                return map("get_chat_list_all", map("chattotal", list.size(), "chatlist", map("chat", page(list, p, "num", "size"))));
            }
            case "yun.im.rongcloud.content.search.list": {
                // The text messages of the chat (PERSON: with the user touserid; GROUP: the group) that hold the keywords.
                List<Object> list = new ArrayList<>();
                for (Message message : found(history("GROUP".equals(p.get("channeltype")) ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE,
                        value(p, "touserid")), value(p, "keywords"))) {
                    Map<String, Object> found = logged(message, users);
                    found.putAll(map("content", ((TextMessage) message.getContent()).getContent(), "channel_type", p.get("channeltype"), "from_user_id", message.getSenderUserId()));
                    list.add(found);
                }
                return map("get_im_search_list_response", map("total_item", list.size(), "im_contents", map("im_content", page(list, p, "pagenum", "pagesize"))));
            }
            case "yun.im.rongcloud.search.info.list": {
                // The messages of a found one's chat around it: up to pagesize before and after it.
                List<Object> list = new ArrayList<>();
                for (Conversation conversation : conversations()) {
                    List<Message> messages = history(conversation.getConversationType(), conversation.getTargetId());
                    for (int i = 0; i < messages.size(); i++) {
                        if (messages.get(i).getUId().equals(p.get("msguid"))) {
                            int size = parse(p.get("pagesize"), 10);
                            for (Message message : messages.subList(Math.max(0, i - size), Math.min(messages.size(), i + size + 1))) {
                                list.add(logged(message, users));
                            }
                        }
                    }
                }
                return map("get_search_info_list_response", map("total_item", String.valueOf(list.size()), "real_time_ims", map("real_time_im", list)));
            }
            case "yun.im.rongcloud.search.list": {
                // The chat's messages sent before (nearest first) or after (oldest first) the time given, a page of them.
                List<Message> messages = history("GROUP".equals(p.get("channeltype")) ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE, value(p, "touserid"));
                boolean before = "before".equals(p.get("mode"));
                if (before) {
                    java.util.Collections.reverse(messages);
                }
                List<Object> list = new ArrayList<>();
                long time = Long.parseLong(value(p, "lastitemtime").isEmpty() ? "0" : p.get("lastitemtime"));
                for (Message message : messages) {
                    if ((before ? message.getSentTime() < time : message.getSentTime() > time) && list.size() < parse(p.get("pagesize"), 10)) {
                        list.add(logged(message, users));
                    }
                }
                return map("get_search_list_response", map("total_item", String.valueOf(list.size()), "real_time_ims", map("real_time_im", list)));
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
                Map<String, Object> source = users.get(message.getSenderUserId());
                collects.add(0, map("id", id, "user_id", self, "source_user_id", message.getSenderUserId(),
                        "real_name", source == null ? null : source.get("nick"), "portrait", source == null ? null : source.get("avatar"),
                        "create_time", System.currentTimeMillis() / 1000,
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

    /** A pay went through (MallMethods): the red packet it paid for is sent, and, given a place, put on the map. */
    void paid(String payId) {
        for (Map<String, Object> packet : redPackets) {
            if (payId.equals(packet.get("pay_id"))) {
                packet.put("paid", true);
            }
            if (packet.containsKey("place") && payId.equals(packet.get("pay_id"))) {
                CloudManager.put((CloudPoiInfo) packet.get("place"));
            }
        }
    }

    /** Whether a red packet went out: nothing was to be paid for it, or that was paid. */
    private static boolean issued(Map<String, Object> packet) {
        return packet.get("pay_id") == null || Boolean.TRUE.equals(packet.get("paid"));
    }

    /**
     * The gift bags the user picked up on the map, the latest first: the shares of the red packets
     * placed there (cash in yuan, 钱脚忙 in its units).
     */
    List<Object> giftBags(String self) {
        List<Object> bags = new ArrayList<>();
        for (Map<String, Object> packet : redPackets) {
            for (Map<String, Object> receipt : packet.containsKey("place") ? receipts(packet) : new ArrayList<Map<String, Object>>()) {
                int funds = parse((String) packet.get("redenvelopefunds"), 0);
                if (self.equals(receipt.get("user_id"))) {
                    bags.add(0, map("receiveday", ((String) receipt.get("time")).substring(0, 10), "userid", parse(self, 0), "currencytype", funds,
                            "totalamount", funds == 1 ? String.valueOf(receipt.get("amount")) : new java.math.BigDecimal((int) receipt.get("amount")).movePointLeft(2).toString()));
                }
            }
        }
        return bags;
    }

    private Map<String, Object> redPacket(String id) {
        for (Map<String, Object> packet : redPackets) {
            if (String.valueOf(packet.get("id")).equals(id)) {
                return packet;
            }
        }
        return null;
    }

    /**
     * A chat group as the chat reads it: one started in the chat, or a circle's (its id and sg_id the
     * circle's, its creator the circle's owner, its members the circle's), or null.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> imGroup(String id, String self) {
        if (chatGroups.containsKey(id)) {
            return chatGroups.get(id);
        }
        Map<String, Object> circle = circle(id, self);
        if (circle == null) {
            return null;
        }
        Map<String, Object> listed = (Map<String, Object>) ((Map<String, Object>) backend.circles().answer("soosoa.groupusers.get",
                java.util.Collections.singletonMap("groupid", id), self, null)).get("get_group_users_response");
        List<String> members = new ArrayList<>();
        for (Object member : (List<Object>) ((Map<String, Object>) listed.get("groupusers")).get("groupuser")) {
            members.add((String) ((Map<String, Object>) member).get("user_id"));
        }
        return map("group_id", circle.get("rongyun_groupid"), "sg_id", circle.get("groupid"), "group_name", circle.get("name"), "avatar", circle.get("avatar"),
                "creator_id", circle.get("Group_Master_User_Id"), "notice", "", "members", members);
    }

    @SuppressWarnings("unchecked")
    private static List<String> members(Map<String, Object> group) {
        return (List<String>) group.get("members");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> receipts(Map<String, Object> packet) {
        return (List<Map<String, Object>>) packet.get("receipts");
    }

    /** A red packet as the app reads it: what is left of it, and to whom it goes (a private chat's packet to one user). */
    private static Map<String, Object> envelope(Map<String, Object> packet, Map<String, Map<String, Object>> users) {
        int taken = 0;
        for (Map<String, Object> receipt : receipts(packet)) {
            taken += (int) receipt.get("amount");
        }
        String to = packet.get("receivingpersonnel") == null ? "" : (String) packet.get("receivingpersonnel");
        return map("id", String.valueOf(packet.get("id")), "issuing_user_info", issuer(users, (String) packet.get("user_id")),
                "is_directional_personnel", !to.isEmpty(), "directional_personnel", to,
                "mode_of_distribution", packet.get("modeofdistribution"), "red_envelope_funds", parse((String) packet.get("redenvelopefunds"), 0),
                "remain_num", parse((String) packet.get("totalquantity"), 0) - receipts(packet).size(),
                "remain_total_amount", String.valueOf(parse((String) packet.get("totalamount"), 0) - taken), "remark", packet.get("remark"),
                "start_time", packet.get("create_time"), "end_time", packet.get("end_time"),
                "total_amount", packet.get("totalamount"), "total_quantity", packet.get("totalquantity"));
    }

    private static Map<String, Object> issuer(Map<String, Map<String, Object>> users, String id) {
        Map<String, Object> user = users.get(id);
        return user == null ? null : map("user_id", id, "username", user.get("mobile"), "realname", user.get("nick"), "avatar", user.get("avatar"));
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
        if (topics.contains(item)) {
            // Who may read a topic (is_all_see "true" or "false", posted as 1 or 0; the users named) and its files.
            shown.putAll(map("is_all_see", String.valueOf(readable(null, item)),
                    "relevant_users", map("relevant_user", seers(backend.users, item.get("user_ids"))), "files", map("file", files(String.valueOf(item.get("all_file_order"))))));
        }
        return shown;
    }

    /** Whether a reply is for everyone to see (is_all_see 1): the reply list reads it as a boolean. */
    private static boolean seenByAll(Map<String, String> p) {
        return "1".equals(p.get("is_all_see")) || "true".equals(p.get("is_all_see"));
    }

    /** The users of a list of ids ("1,2"), as a topic's or reply's relevant_users lists them. */
    private static List<Object> seers(Map<String, Map<String, Object>> users, Object ids) {
        List<Object> seers = new ArrayList<>();
        for (String id : String.valueOf(ids).split(",")) {
            Map<String, Object> seer = user(users, id);
            if (seer != null) {
                seers.add(seer);
            }
        }
        return seers;
    }

    /** The files of an all_file_order (a JSON array of objects with file_type, file_uid and file_ext), as a post lists them. */
    private static List<Object> files(String json) {
        List<Object> files = new ArrayList<>();
        String text = "\"((?:[^\"\\\\]|\\\\.)*)\"";
        java.util.regex.Matcher file = java.util.regex.Pattern.compile("\\{(?:[^{}\"]|" + text + ")*\\}").matcher(json);
        while (file.find()) {
            Map<String, Object> shown = new LinkedHashMap<>();
            for (String key : new String[]{"file_type", "file_uid", "file_ext"}) {
                java.util.regex.Matcher field = java.util.regex.Pattern.compile("\"" + key + "\":(?:" + text + "|(-?\\d+))").matcher(file.group());
                shown.put(key, field.find() ? field.group(1) != null ? unescape(field.group(1)) : field.group(2) : null);
            }
            files.add(shown);
        }
        return files;
    }

    /** The text of a JSON string's body. */
    private static String unescape(String body) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < body.length(); i++) {
            char c = body.charAt(i);
            if (c == '\\' && i + 1 < body.length()) {
                c = body.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(body.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if (c == 'n' || c == 't' || c == 'r') {
                    c = c == 'n' ? '\n' : c == 't' ? '\t' : '\r';
                }
            }
            text.append(c);
        }
        return text.toString();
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

    /** A chat message as the chat log lists it, its content as the bytes its type encodes to. */
    private static Map<String, Object> logged(Message message, Map<String, Map<String, Object>> users) {
        Map<String, Object> sender = users.get(message.getSenderUserId());
        return map("id", message.getMessageId(), "msg_uid", message.getUId(), "object_name", message.getObjectName(),
                "content", new String(message.getContent().encode(), StandardCharsets.UTF_8), "fromuser_id", message.getSenderUserId(),
                "to_user_id", message.getTargetId(), "msg_time_stamp", message.getSentTime(),
                "real_name", sender == null ? null : sender.get("nick"), "user_img", sender == null ? null : sender.get("avatar"));
    }

    /** The tags of a tag_json (a JSON array of the tags' names), as the lists show them. */
    private static List<Object> tags(String json) {
        List<Object> tags = new ArrayList<>();
        java.util.regex.Matcher name = java.util.regex.Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        while (name.find()) {
            tags.add(map("tag_name", name.group(1).replace("\\\"", "\"").replace("\\\\", "\\")));
        }
        return tags;
    }

    /** The text messages that hold the key (none for an empty key). */
    private static List<Message> found(List<Message> messages, String key) {
        List<Message> found = new ArrayList<>();
        for (Message message : messages) {
            if (!key.isEmpty() && message.getContent() instanceof TextMessage && ((TextMessage) message.getContent()).getContent().contains(key)) {
                found.add(message);
            }
        }
        return found;
    }

    /** The circle of the id as its member sees it, or null. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> circle(String id, String self) {
        Map<String, Object> answer = (Map<String, Object>) ((Map<String, Object>) backend.circles().answer("soosoa.group.get",
                java.util.Collections.singletonMap("groupid", id), self, null)).get("get_group_response");
        return answer == null ? null : (Map<String, Object>) answer.get("group");
    }

    private static List<Message> history(Conversation.ConversationType type, String targetId) {
        return new ArrayList<>(RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, Integer.MAX_VALUE));
    }

    private static List<Conversation> conversations() {
        final List<Conversation> found = new ArrayList<>();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                found.addAll(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        return found;
    }

    private static Message messageByUid(String uid) {
        Message found = null;
        for (Conversation conversation : conversations()) {
            for (Message message : history(conversation.getConversationType(), conversation.getTargetId())) {
                if (message.getUId() != null && message.getUId().equals(uid)) {
                    found = message;
                }
            }
        }
        return found;
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
