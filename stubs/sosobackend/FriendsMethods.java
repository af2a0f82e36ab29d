// Stands in for the friends' circle part of the app's backend (model/SosoService): dynamics on the
// wall (post, links shared from other apps, comments, praise, delete), the friends' step rank with the newest dynamic and its praises,
// and circles (create, find with the server's recommended circles, search, my circles, home page, info card, members,
// step rank, members' trajectories, invite, join requests and their audit,
// attendance, update, kick, exit, dismiss; their chat groups' quit and dismiss; the adverts the server's
// people put into a circle's 状态), the wall's and subjects' lists, and the daily sign-in (no reward: next_sign_in 0) that the circles' attendance shows. It keeps
// them in memory and answers each call from what it was sent and what it stored.
package sosobackend;

import static sosobackend.SosoBackend.bool;
import static sosobackend.SosoBackend.error;
import static sosobackend.SosoBackend.map;
import static sosobackend.SosoBackend.now;
import static sosobackend.SosoBackend.number;
import static sosobackend.SosoBackend.toInt;
import static sosobackend.SosoBackend.value;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Member roles are the app's: member_role 0 owner, 2 member; is_group_member 0 none, 1 waiting, 2 joined.
 * Steps and sign-ins are read from the user record ("stepcount", "continue_day", "last_sign_time")
 * that the step and sign-in methods keep; current_sign_in answers the days signed in a row.
 */
public class FriendsMethods {

    private static final Map<SosoBackend, FriendsMethods> RUNNING = new WeakHashMap<>();

    private final Map<String, Map<String, Object>> users;
    private final Map<String, List<String>> friends;
    private final List<Map<String, Object>> dynamics = new ArrayList<>();
    private final Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> roles = new LinkedHashMap<>();
    /** The join requests waiting for each circle's owner: user id to the time of the request. */
    private final Map<String, Map<String, String>> requests = new LinkedHashMap<>();
    /** The praises given in the step ranks: "ranklistid,target,giver" to the praise's id. */
    private final Map<String, Integer> rankPraises = new LinkedHashMap<>();
    /** The circles the server's people recommend, in their order. */
    private final List<String> recommended = new ArrayList<>();
    /** The friends' circle's notices that the server's people posted, oldest first. */
    private final List<Map<String, Object>> notices = new ArrayList<>();
    /** When each praise of a dynamic was given: "dynamic id,optiontype:giver" to the time in seconds. */
    private final Map<String, Long> praiseTimes = new LinkedHashMap<>();
    /** The rewards (打赏) given in the step ranks, oldest first: giver, target, integral, rank and time. */
    private final List<Map<String, Object>> rewards = new ArrayList<>();
    /** The adverts the server's people put into each circle's 状态 (by circle id), the newest put first: advert id and when. */
    private final Map<String, List<Map<String, Object>>> adverts = new LinkedHashMap<>();
    private int nextId = 1;

    private FriendsMethods(Map<String, Map<String, Object>> users, Map<String, List<String>> friends) {
        this.users = users;
        this.friends = friends;
    }

    /**
     * The circle methods of a running stand-in, over its users and friends.
     */
    static synchronized FriendsMethods of(SosoBackend backend, Map<String, Map<String, Object>> users, Map<String, List<String>> friends) {
        if (!RUNNING.containsKey(backend)) {
            RUNNING.put(backend, new FriendsMethods(users, friends));
        }
        return RUNNING.get(backend);
    }

    /**
     * Test set-up: the server's people recommend a circle (made on the running stand-in) to every user,
     * for the find screen's recommended list.
     */
    public static synchronized void recommend(String groupid) {
        RUNNING.get(SosoBackend.running).recommended.add(groupid);
    }

    /**
     * Test set-up: the server's people post a notice on the friends' circle; the newest is shown.
     */
    public static synchronized void putNotice(String message) {
        List<Map<String, Object>> notices = SosoBackend.running.circles().notices;
        notices.add(map("id", String.valueOf(notices.size() + 1), "message", message, "images", "", "url", "", "isdelete", "false", "show_place", "1"));
    }

    /**
     * Test set-up: the server's people put a released advert (EventMethods) into a circle's 状态, where
     * it is listed first while it is audited and online.
     */
    public static synchronized void putAdvert(String groupid, String advertid) {
        SosoBackend.running.circles().adverts.computeIfAbsent(groupid, id -> new ArrayList<>())
                .add(0, map("advertid", advertid, "create_time", now(), "timestamp_create_time", System.currentTimeMillis() / 1000));
    }

    /**
     * A new id from the circles' own: a group chat started in the chat (ChatMethods) takes one, so
     * that it is never the id of a circle, whose chat group has the circle's id.
     */
    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /**
     * The answer to a signed-in user's call, or the given one when the method is not one of these.
     */
    Object answer(String method, Map<String, String> p, String self, Object otherwise) {
        switch (method) {
            case "soosoa.dynamicwall.topicalsharerequest.add":
            case "soosoa.dynamicwall.topicalrequest.add": {
                if (value(p, "detail").trim().isEmpty()) {
                    return error("内容不能为空");
                }
                String id = String.valueOf(nextId++);
                dynamics.add(0, map("id", id, "userid", self, "detail", p.get("detail"),
                        "image_urls", value(p, "imageurls"), "location_name", value(p, "locationname"),
                        "topical_type", value(p, "topicaltype"), "create_time", now(),
                        "timestamp_create_time", System.currentTimeMillis() / 1000, "praises", new ArrayList<String>(),
                        "comments", new ArrayList<Map<String, Object>>()));
                if (method.endsWith("sharerequest.add")) {
                    // A link shared from another app: its page and the sender's remark.
                    dynamics.get(0).putAll(map("url", value(p, "url"), "remark", value(p, "rmarks")));
                }
                return number(Integer.parseInt(id));
            }
            case "soosoa.dynamicwall.topical.delete": {
                Map<String, Object> dynamic = dynamic(value(p, "topicalid"));
                return number(dynamic != null && self.equals(dynamic.get("userid")) && dynamics.remove(dynamic) ? 1 : 0);
            }
            case "soosoa.givepraise.do": {
                String key = value(p, "ranklistid") + "," + value(p, "targetuserid") + "," + self;
                if (!friendsOf(self).contains(value(p, "targetuserid")) || rankPraises.containsKey(key)) {
                    return map("give_praise_response", map("givepraiseresult", false));
                }
                rankPraises.put(key, nextId++);
                return map("give_praise_response", map("givepraiseresult", true, "praiseid", rankPraises.get(key)));
            }
            case "soosoa.groupranklist.get": {
                // The circle's members by steps (the stand-in keeps one step count a user, whatever the rank type).
                Map<String, String> members = roles.get(value(p, "groupid"));
                List<Object> ranking = ranking(self, members == null ? new ArrayList<String>() : new ArrayList<>(members.keySet()), now().substring(0, 10));
                Map<String, Object> list = rank(self, ranking);
                int size = Math.max(1, toInt(p.get("pagesize")));
                int from = Math.min(ranking.size(), (Math.max(1, toInt(p.get("pagenum"))) - 1) * size);
                list.put("rankings", map("ranking", ranking.subList(from, Math.min(ranking.size(), from + size))));
                return map("get_group_ranklist_response", map("total_item", String.valueOf(ranking.size()), "group_ranklist", list));
            }
            case "soosoa.locationbaidu.groupsteprecordlist.get": {
                // The trajectories the circle's members recorded, newest first, with their authors.
                Map<String, String> members = roles.get(value(p, "groupid"));
                List<Object> list = new ArrayList<>();
                for (int i = StepMethods.TRACKS.size() - 1; i >= 0; i--) {
                    Map<String, Object> record = StepMethods.TRACKS.get(i);
                    if (members != null && members.containsKey(record.get("userid"))) {
                        Map<String, Object> user = users.get(record.get("userid"));
                        Map<String, Object> shown = new LinkedHashMap<>(record);
                        shown.putAll(map("nick", user.get("nick"), "sex", user.get("sex"), "avatar", user.get("avatar")));
                        list.add(shown);
                    }
                }
                int size = Math.max(1, toInt(p.get("pagesize")));
                int from = Math.min(list.size(), (Math.max(1, toInt(p.get("pagenum"))) - 1) * size);
                return map("get_group_steprecord_list", map("totalitem", list.size(),
                        "step_record_models", map("step_record_model", list.subList(from, Math.min(list.size(), from + size)))));
            }
            case "soosoa.dynamicwall.comment.add": {
                Map<String, Object> dynamic = dynamic(value(p, "topicalid"));
                if (dynamic == null) {
                    return error("动态不存在");
                }
                if (value(p, "commenttext").trim().isEmpty()) {
                    return error("评论不能为空");
                }
                String id = String.valueOf(nextId++);
                Map<String, Object> me = users.get(self);
                comments(dynamic).add(map("id", id, "topical_id", dynamic.get("id"), "userid", self,
                        "real_name", me.get("nick"), "avatar", me.get("avatar"), "sex", me.get("sex"),
                        "comment_text", p.get("commenttext"), "to_userid", value(p, "touserid"),
                        "parentid", value(p, "parentid"), "comment_date", now(),
                        "timestamp_comment_date", System.currentTimeMillis() / 1000));
                return number(Integer.parseInt(id));
            }
            case "soosoa.dynamicwall.comments.get": {
                Map<String, Object> dynamic = dynamic(value(p, "topicalid"));
                List<Map<String, Object>> list = dynamic == null ? new ArrayList<Map<String, Object>>() : new ArrayList<>(comments(dynamic));
                if ("desc".equals(p.get("orderby"))) {
                    Collections.reverse(list);
                }
                return map("get_Comments_response", map("total_item", list.size(),
                        "Comments_list", map("Comment", list)));
            }
            case "soosoa.dynamicwall.setpraise.set": {
                Map<String, Object> dynamic = dynamic(value(p, "placeid"));
                if (dynamic == null) {
                    return error("动态不存在");
                }
                List<String> praises = praises(dynamic);
                String key = value(p, "optiontype") + ":" + self;
                boolean praise = "true".equals(p.get("ispraise"));
                if (praise == praises.contains(key)) {
                    return number(0);
                }
                if (praise) {
                    praises.add(key);
                    praiseTimes.put(dynamic.get("id") + "," + key, System.currentTimeMillis() / 1000);
                } else {
                    praises.remove(key);
                    praiseTimes.remove(dynamic.get("id") + "," + key);
                }
                return number(1);
            }
            case "soosoa.ranklist.list":
                return map("get_ranklist_list_response", map("totalitem", "1",
                        "dynamic_wall", newestDynamic(self), "RanklistList", map("ranklist",
                                Collections.singletonList(rank(self)))));
            case "soosoa.ranklist.get":
                return map("get_ranklist_response", map("totalitem", "1", "ranklist", rank(self)));
            case "soosoa.group.add": {
                if (value(p, "name").trim().isEmpty()) {
                    return error("圈子名称不能为空");
                }
                String id = String.valueOf(nextId++);
                Map<String, Object> group = map("groupid", id, "rongyun_groupid", id,
                        "Group_Master_User_Id", self, "maximum", "500", "grade", "1", "createtime", now());
                groups.put(id, group);
                roles.put(id, new LinkedHashMap<String, String>());
                requests.put(id, new LinkedHashMap<String, String>());
                roles.get(id).put(self, "0");
                return update(group, p);
            }
            case "soosoa.group.update": {
                Map<String, Object> group = groups.get(value(p, "groupid"));
                if (group == null || !"0".equals(role(group, self))) {
                    return error("只有圈主可以修改圈子");
                }
                return update(group, p);
            }
            case "soosoa.group.list": {
                List<Object> joined = new ArrayList<>();
                for (Map<String, Object> group : groups.values()) {
                    if (role(group, self) != null && String.valueOf(group.get("name")).contains(value(p, "name"))) {
                        joined.add(groupView(group, self));
                    }
                }
                return map("my_groups_response", map("mobile", users.get(self).get("mobile"),
                        "joined_groups", map("joined_group", joined)));
            }
            case "soosoa.group.get": {
                Map<String, Object> group = groups.get(value(p, "groupid"));
                return group == null ? error("圈子不存在") : map("get_group_response", map("group", groupView(group, self)));
            }
            case "soosoa.groupinfo.get": {
                // The circle's card: its owner's name, its members and the steps they walked.
                Map<String, Object> group = groups.get(value(p, "groupid"));
                if (group == null) {
                    return error("圈子不存在");
                }
                Map<String, Object> info = groupView(group, self);
                int steps = 0;
                for (String id : roles.get(group.get("groupid")).keySet()) {
                    steps += steps(id);
                }
                info.put("groupmaster", users.get(group.get("Group_Master_User_Id")).get("nick"));
                info.put("stepcount", String.valueOf(steps));
                info.put("location", group.get("location") == null ? "" : group.get("location"));
                return map("my_group_info_response", map("group_info", info));
            }
            case "soosoa.group.homepage": {
                Map<String, Object> group = groups.get(value(p, "groupid"));
                return group == null ? error("圈子不存在") : homepage(group, self);
            }
            case "soosoa.user.invitefriendtogroup.add": {
                Map<String, Object> group = groups.get(value(p, "groupid"));
                if (group == null || role(group, self) == null) {
                    return error("只有圈子成员可以邀请");
                }
                int added = 0;
                for (String target : value(p, "targetuserid").split(",")) {
                    if (friendsOf(self).contains(target) && role(group, target) == null) {
                        roles.get(group.get("groupid")).put(target, "2");
                        added++;
                    }
                }
                return bool(added > 0);
            }
            case "soosoa.groupusers.get":
                return members(value(p, "groupid"), false);
            case "soosoa.groupuserattendance.get":
                return members(value(p, "groupid"), true);
            case "soosoa.groupusers.kick": {
                Map<String, Object> group = groups.get(value(p, "groupid"));
                String target = value(p, "targetuserid");
                if (group == null || !"0".equals(role(group, self)) || target.equals(self)) {
                    return error("只有圈主可以移除成员");
                }
                return bool(roles.get(group.get("groupid")).remove(target) != null);
            }
            case "soosoa.groupuser.exit": {
                Map<String, Object> group = groups.get(value(p, "groupid"));
                if (group == null || role(group, self) == null || "0".equals(role(group, self))) {
                    return error("圈主不能退出圈子");
                }
                roles.get(group.get("groupid")).remove(self);
                return bool(true);
            }
            case "yun.user.signin": {
                Map<String, Object> me = users.get(self);
                if (signedToday(me)) {
                    return error("今日已签到");
                }
                String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
                me.put("continue_day", String.valueOf(me.get("last_sign_time")).startsWith(yesterday) ? toInt(me.get("continue_day")) + 1 : 1);
                me.put("total_count", toInt(me.get("total_count")) + 1);
                me.put("last_sign_time", now());
                return map("user_sign_in_response", map("current_sign_in", me.get("continue_day"), "next_sign_in", 0));
            }
            case "yun.user.signin.statistics.get": {
                Map<String, Object> me = users.get(self);
                return map("get_user_sign_in_statistics_response", map("sign_in_statistics", map("user_id", self,
                        "continue_day", toInt(me.get("continue_day")), "total_count", toInt(me.get("total_count")),
                        "sign_in_today", signedToday(me), "next_sign_in", 0)));
            }
            case "soosoa.dynamicwall.topical.get": {
                // showmine true: showtype 1 the user's own, 2 those the user commented on, 3 those the
                // user praised; otherwise the user's and friends', or the circle members' for a groupid.
                Map<String, String> members = roles.get(value(p, "groupid"));
                String type = value(p, "showtype");
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> dynamic : dynamics) {
                    String author = (String) dynamic.get("userid");
                    boolean commented = false;
                    for (Map<String, Object> comment : comments(dynamic)) {
                        commented |= self.equals(comment.get("userid"));
                    }
                    if ("true".equals(p.get("showmine")) ? ("2".equals(type) ? commented : "3".equals(type) ? praises(dynamic).contains("0:" + self) : author.equals(self))
                            : members != null ? members.containsKey(author) : author.equals(self) || friendsOf(self).contains(author)) {
                        list.add(wall(dynamic, self));
                    }
                }
                if (!"true".equals(p.get("showmine")) && members != null) {
                    list.addAll(0, adverts(value(p, "groupid")));
                }
                int size = Math.max(1, toInt(p.get("pagesize")));
                int from = Math.min(list.size(), (Math.max(1, toInt(p.get("pagenum"))) - 1) * size);
                return map("get_topicals", map("total_item", String.valueOf(list.size()),
                        "topical_list", map("topical", list.subList(from, Math.min(list.size(), from + size)))));
            }
            case "soosoa.dynamicwall.topicaldetail.get": {
                Map<String, Object> dynamic = dynamic(value(p, "topicalid"));
                if (dynamic == null) {
                    return error("动态不存在");
                }
                Map<String, Object> wall = wall(dynamic, self);
                return map("get_topicals_detail", map("topical_detail", wall, "praise_info_list", wall.remove("praise_info_list")));
            }
            case "soosoa.group.find":
            case "soosoa.group.search": {
                // find: the circles in the city of the user's address; search: those whose name holds the key.
                boolean find = "soosoa.group.find".equals(method);
                Map<String, Object> me = users.get(self);
                String city = me.get("city") == null ? "" : String.valueOf(me.get("city"));
                boolean created = false;
                List<Object> found = new ArrayList<>();
                List<Object> recommendedGroups = new ArrayList<>();
                for (String id : recommended) {
                    if (groups.containsKey(id)) {
                        recommendedGroups.add(groupView(groups.get(id), self));
                    }
                }
                for (Map<String, Object> group : groups.values()) {
                    created |= "0".equals(role(group, self));
                    if (find ? !city.isEmpty() && city.equals(group.get("city"))
                            : !value(p, "searchkey").isEmpty() && String.valueOf(group.get("name")).contains(value(p, "searchkey"))) {
                        found.add(groupView(group, self));
                    }
                }
                Map<String, Object> answer = map("total_item", String.valueOf(found.size()), "groups", map("group", found));
                if (!find) {
                    return map("search_group_response", answer);
                }
                answer.putAll(map("has_setting_address", !city.isEmpty(), "user_address", city, "has_created_group", created,
                        "recommended_total_item", String.valueOf(recommendedGroups.size()), "recommended_groups", map("recommended_group", recommendedGroups)));
                return map("find_groups_response", answer);
            }
            case "soosoa.groupusers.request": {
                Map<String, Object> group = groups.get(value(p, "groupid"));
                if (group == null || role(group, self) != null) {
                    return error("无法加入该圈子");
                }
                if (!value(p, "password").equals(group.get("password") == null ? "" : group.get("password"))) {
                    return error("入圈密码错误");
                }
                if (Boolean.TRUE.equals(group.get("audit"))) {
                    // The owner's review list reads the time as "Y/M/D h:m".
                    requests.get(group.get("groupid")).put(self, new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date()));
                } else {
                    roles.get(group.get("groupid")).put(self, "2");
                }
                return bool(true);
            }
            case "soosoa.requestgroupusers.get":
            case "soosoa.requestgroupsusers.get": {
                // The requests waiting for the user as owner: to all the user's circles, or to the one sent.
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> group : groups.values()) {
                    if (!"0".equals(role(group, self)) || (p.containsKey("groupid") && !group.get("groupid").equals(p.get("groupid")))) {
                        continue;
                    }
                    for (Map.Entry<String, String> request : requests.get(group.get("groupid")).entrySet()) {
                        Map<String, Object> user = users.get(request.getKey());
                        list.add(map("id", group.get("groupid") + ":" + request.getKey(), "group_id", group.get("groupid"),
                                "user_id", request.getKey(), "create_time", request.getValue(), "status", "0",
                                "nick_name", user.get("nick"), "avatar", user.get("avatar"), "sex", user.get("sex"),
                                "step_count", String.valueOf(steps(request.getKey())), "Group_Info", groupView(group, self)));
                    }
                }
                return map("get_request_group_users_response", map("totalitem", String.valueOf(list.size()),
                        "requestgroupusers", map("requestgroupuser", list)));
            }
            case "soosoa.groupusers.audit": {
                Map<String, Object> group = groups.get(value(p, "groupid"));
                if (group == null || !"0".equals(role(group, self))) {
                    return error("只有圈主可以审核");
                }
                if (requests.get(group.get("groupid")).remove(value(p, "targetuserid")) == null) {
                    return bool(false);
                }
                roles.get(group.get("groupid")).put(p.get("targetuserid"), "2");
                return bool(true);
            }
            case "soosoa.group.delete": {
                Map<String, Object> group = groups.get(value(p, "id"));
                if (group == null || !"0".equals(role(group, self))) {
                    return error("只有圈主可以解散圈子");
                }
                groups.remove(group.get("groupid"));
                roles.remove(group.get("groupid"));
                requests.remove(group.get("groupid"));
                return bool(true);
            }
            case "yun.im.rongcloud.group.quit":
            case "yun.im.rongcloud.group.dismiss": {
                // A circle's chat group (its rongyun_groupid is the circle's id): members quit, the owner
                // removes others; the owner dismisses it, or anyone once fewer than three are left (the
                // app quits a group of three or fewer, then dismisses it).
                Map<String, Object> group = groups.get(value(p, "group_id"));
                Map<String, String> members = group == null ? new LinkedHashMap<String, String>() : roles.get(group.get("groupid"));
                boolean owner = "0".equals(members.get(self));
                if (method.endsWith("dismiss")) {
                    if (group == null || !owner && members.size() >= 3) {
                        return error("只有群主可以解散群组");
                    }
                    groups.remove(group.get("groupid"));
                    roles.remove(group.get("groupid"));
                    requests.remove(group.get("groupid"));
                    return number(1);
                }
                int removed = 0;
                for (String target : value(p, "user_ids").split(",")) {
                    removed += (owner != target.equals(self)) && members.remove(target) != null ? 1 : 0;
                }
                return removed > 0 ? number(removed) : error("退出失败");
            }
            case "soosoa.dynamicwall.noticenoard.get":
                return map("get_notice_board_info", notices.isEmpty() ? map() : map("notice_board_info", notices.get(notices.size() - 1)));
            case "soosoa.getsyssettings.get": {
                // A setting of the server's people (UserMethods.setting), e.g. invite: the invite bonus in 厘.
                String name = value(p, "setname");
                String setting = UserMethods.settingOf(name);
                return map("sys_settings_response", map("syssettingsmodel", map("id", name, "setkey", name, "settingsname", name,
                        "setvalue", setting == null ? "" : setting)));
            }
            case "soosoa.dynamicwall.praisebyid.get": {
                // Who praised (optiontype 0) the dynamic, the newest first, with when.
                Map<String, Object> dynamic = dynamic(value(p, "placeid"));
                List<Object> list = new ArrayList<>();
                for (String praise : dynamic == null ? new ArrayList<String>() : praises(dynamic)) {
                    if (praise.startsWith("0:")) {
                        Map<String, Object> giver = users.get(praise.substring(2));
                        long time = praiseTimes.get(dynamic.get("id") + "," + praise);
                        list.add(0, map("id", dynamic.get("id") + "," + praise, "placeid", dynamic.get("id"), "receiver_userid", dynamic.get("userid"),
                                "give_userid", praise.substring(2), "real_name", giver.get("nick"), "sex", giver.get("sex"), "avatar", giver.get("avatar"),
                                "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time * 1000)),
                                "timestamp_create_time", time, "is_praise", "true"));
                    }
                }
                int size = Math.max(1, toInt(p.get("pagesize")));
                int from = Math.min(list.size(), (Math.max(1, toInt(p.get("pagenum"))) - 1) * size);
                return map("get_praise_info", map("total_item", String.valueOf(list.size()),
                        "praise_info_list", map("praise_info", list.subList(from, Math.min(list.size(), from + size)))));
            }
            case "soosoa.givepraise.cancel": {
                // The giver takes back a praise given in a step rank.
                for (Map.Entry<String, Integer> praise : rankPraises.entrySet()) {
                    if (String.valueOf(praise.getValue()).equals(value(p, "praiseid")) && praise.getKey().endsWith("," + self)) {
                        rankPraises.remove(praise.getKey());
                        return bool(true);
                    }
                }
                return bool(false);
            }
            case "soosoa.giverewardusers.get": {
                // The users to reward, and the giver's points: all of one currency, the exchangeable one (Common), as ChatMethods has them.
                List<Object> list = new ArrayList<>();
                for (String id : value(p, "targetuserids").split(",")) {
                    Map<String, Object> user = users.get(id);
                    if (user != null) {
                        list.add(map("user_id", id, "real_name", user.get("nick"), "nick", user.get("nick"), "mobile", user.get("mobile"),
                                "avatar", user.get("avatar"), "sex", user.get("sex"), "stepcount", String.valueOf(steps(id))));
                    }
                }
                String balance = String.valueOf(toInt(users.get(self).get("score")));
                return map("get_give_reward_users_response", map("balance", balance, "users", map("user", list),
                        "currency_details", map("currency_detail", Collections.singletonList(map("currency", "Common", "balance", balance)))));
            }
            case "soosoa.givereward.do": {
                // Each friend named gets the score from the giver's points, which are all of the exchangeable currency.
                String[] targets = value(p, "targetuserids").split(",");
                int score = toInt(p.get("score"));
                for (String target : targets) {
                    if (!friendsOf(self).contains(target) || score <= 0) {
                        return map("bool_result_response", map("bool_result", false, "msg", "只能打赏好友"));
                    }
                }
                if (!"common".equals(p.get("integraltype")) || score * targets.length > toInt(users.get(self).get("score"))) {
                    return map("bool_result_response", map("bool_result", false, "msg", "余额不足"));
                }
                for (String target : targets) {
                    StepMethods.score(self, -score, 7, "打赏");
                    StepMethods.score(target, score, 3, "打赏");
                    rewards.add(map("giveuserid", self, "targetuserid", target, "integral", score, "rewardtype", value(p, "rewardtype"),
                            "ranklisttype", value(p, "ranklisttype"), "ranklistid", value(p, "ranklistid"), "createtime", now()));
                }
                return bool(true);
            }
            case "soosoa.acceptreward.list": {
                // The rewards the user got in the rank, the newest first.
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> reward : rewards) {
                    if (reward.get("targetuserid").equals(value(p, "targetuserid")) && reward.get("ranklistid").equals(value(p, "ranklistid"))) {
                        Map<String, Object> giver = users.get(reward.get("giveuserid"));
                        list.add(0, map("user_id", toInt(reward.get("giveuserid")), "realname", giver.get("nick"), "avatar", giver.get("avatar"),
                                "sex", giver.get("sex"), "integral", reward.get("integral"), "createtime", reward.get("createtime")));
                    }
                }
                int size = Math.max(1, toInt(p.get("pagesize")));
                int from = Math.min(list.size(), (Math.max(1, toInt(p.get("pagenum"))) - 1) * size);
                return map("get_accept_reward_list_response", map("totalitem", list.size(),
                        "acceptrewardusers", map("acceptrewarduser", list.subList(from, Math.min(list.size(), from + size)))));
            }
            default:
                return otherwise;
        }
    }

    /** How many join requests wait for the user as the owner of circles. */
    int requestsWaitingFor(String owner) {
        int waiting = 0;
        for (Map<String, Object> group : groups.values()) {
            waiting += "0".equals(role(group, owner)) ? requests.get(group.get("groupid")).size() : 0;
        }
        return waiting;
    }

    /** Who rewarded the user in the rank, the newest first, each once with the integral given in all. */
    private List<Map<String, Object>> givers(String ranklistid, String user) {
        Map<String, Map<String, Object>> givers = new LinkedHashMap<>();
        for (int i = rewards.size() - 1; i >= 0; i--) {
            Map<String, Object> reward = rewards.get(i);
            if (reward.get("targetuserid").equals(user) && reward.get("ranklistid").equals(ranklistid)) {
                Map<String, Object> giver = users.get(reward.get("giveuserid"));
                Map<String, Object> shown = givers.get(reward.get("giveuserid"));
                int integral = (Integer) reward.get("integral") + (shown == null ? 0 : toInt(shown.get("integral")));
                givers.put((String) reward.get("giveuserid"), map("giveuserid", reward.get("giveuserid"), "realname", giver.get("nick"),
                        "avatar", giver.get("avatar"), "sex", giver.get("sex"), "integral", String.valueOf(integral),
                        "createtime", shown == null ? reward.get("createtime") : shown.get("createtime")));
            }
        }
        return new ArrayList<>(givers.values());
    }

    /** The audited, online adverts put into the circle, as its 状态 lists them: rows of topical_type 3. */
    private List<Object> adverts(String groupid) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> put : adverts.getOrDefault(groupid, new ArrayList<Map<String, Object>>())) {
            Map<?, ?> found = (Map<?, ?>) ((Map<?, ?>) EventMethods.answer(SosoBackend.running, "soosoa.activityadvertbaidu.get",
                    Collections.singletonMap("advertid", (String) put.get("advertid")), null)).get("get_activity_advert");
            Map<?, ?> advert = found == null ? null : (Map<?, ?>) found.get("advert");
            if (advert != null && Integer.valueOf(1).equals(advert.get("auditstatus")) && Integer.valueOf(1).equals(advert.get("isonline"))) {
                Map<String, Object> publisher = users.get(advert.get("publisher_user_id"));
                rows.add(map("id", put.get("advertid"), "userid", advert.get("publisher_user_id"), "real_name", advert.get("real_name"),
                        "avatar", advert.get("avatar"), "sex", publisher.get("sex"), "topical_type", "3", "title", advert.get("activity_title"),
                        "detail", advert.get("detail"), "image_urls", advert.get("pic"), "location_name", advert.get("location_name"),
                        "create_time", put.get("create_time"), "timestamp_create_time", put.get("timestamp_create_time")));
            }
        }
        return rows;
    }

    private Map<String, Object> dynamic(String id) {
        for (Map<String, Object> dynamic : dynamics) {
            if (dynamic.get("id").equals(id)) {
                return dynamic;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> comments(Map<String, Object> dynamic) {
        return (List<Map<String, Object>>) dynamic.get("comments");
    }

    @SuppressWarnings("unchecked")
    private static List<String> praises(Map<String, Object> dynamic) {
        return (List<String>) dynamic.get("praises");
    }

    /**
     * The newest dynamic of the user or a friend, as the wall shows it to the user.
     */
    private Map<String, Object> newestDynamic(String self) {
        for (Map<String, Object> dynamic : dynamics) {
            String author = (String) dynamic.get("userid");
            if (author.equals(self) || friendsOf(self).contains(author)) {
                return wall(dynamic, self);
            }
        }
        return null;
    }

    /**
     * A dynamic as the wall shows it to the user: its author, praise counts and praisers.
     */
    private Map<String, Object> wall(Map<String, Object> dynamic, String self) {
        Map<String, Object> user = users.get(dynamic.get("userid"));
        Map<String, Object> wall = new LinkedHashMap<>(dynamic);
        wall.remove("comments");
        wall.remove("praises");
        wall.put("real_name", user.get("nick"));
        wall.put("avatar", user.get("avatar"));
        wall.put("sex", user.get("sex"));
        wall.put("comment_total", comments(dynamic).size());
        String[] types = {"praise", "flattery", "kick", "wicked"};
        List<Object> praisers = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            int count = 0;
            for (String praise : praises(dynamic)) {
                if (praise.startsWith(i + ":")) {
                    count++;
                    if (i == 0) {
                        String giver = praise.substring(2);
                        praisers.add(map("give_userid", giver, "avatar", users.get(giver).get("avatar")));
                    }
                }
            }
            wall.put(i == 3 ? "countwicked" : "count_" + types[i], count);
            wall.put("user_has_" + types[i], praises(dynamic).contains(i + ":" + self));
        }
        wall.put("praise_info_list", map("praise_info", praisers));
        return wall;
    }

    /**
     * The given users (the user and friends, or a circle's members) in the rank of the day, most steps
     * first, as the user sees them: each friend may be praised once a rank.
     */
    private List<Object> ranking(String self, List<String> ids, String ranklistid) {
        Collections.sort(ids, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return steps(b) - steps(a);
            }
        });
        List<Object> ranking = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> user = users.get(id);
            List<Map<String, Object>> givers = givers(ranklistid, id);
            ranking.add(map("top", String.valueOf(ranking.size() + 1), "userid", id, "realname", user.get("nick"),
                    "nickname", user.get("nick"), "avatar", user.get("avatar"), "mobile", user.get("mobile"), "sex", user.get("sex"),
                    "stepcount", String.valueOf(steps(id)), "isfriend", friendsOf(self).contains(id),
                    "cangivepraise", friendsOf(self).contains(id) && !rankPraises.containsKey(ranklistid + "," + id + "," + self),
                    "praiseid", rankPraises.containsKey(ranklistid + "," + id + "," + self) ? rankPraises.get(ranklistid + "," + id + "," + self) : 0,
                    "givepraiseuserscount", praisesOf(ranklistid, id),
                    "giverewardusers", map("giverewarduser", givers), "giverewarduserscount", givers.size(),
                    "isgiverewarded", givers.stream().anyMatch(giver -> self.equals(giver.get("giveuserid")))));
        }
        return ranking;
    }

    /** How many praised the user in the rank. */
    private int praisesOf(String ranklistid, String user) {
        int count = 0;
        for (String key : rankPraises.keySet()) {
            count += key.startsWith(ranklistid + "," + user + ",") ? 1 : 0;
        }
        return count;
    }

    private Map<String, Object> rank(String self) {
        List<String> ids = new ArrayList<>(friendsOf(self));
        ids.add(self);
        return rank(self, ranking(self, ids, now().substring(0, 10)));
    }

    private Map<String, Object> rank(String self, List<Object> ranking) {
        Map<String, Object> me = users.get(self);
        String top = "";
        for (Object entry : ranking) {
            if (self.equals(((Map<?, ?>) entry).get("userid"))) {
                top = (String) ((Map<?, ?>) entry).get("top");
            }
        }
        return map("ranklistid", now().substring(0, 10), "userid", self, "realname", me.get("nick"),
                "avatar", me.get("avatar"), "mobile", me.get("mobile"), "sex", me.get("sex"), "stepcount", String.valueOf(steps(self)),
                "createtime", now(), "rankingtop", top, "rankings", map("ranking", ranking));
    }

    private int steps(String user) {
        return toInt(users.get(user).get("stepcount"));
    }

    /** Whether the user signed in today (yun.user.signin keeps "last_sign_time" as "yyyy-MM-dd HH:mm:ss"). */
    static boolean signedToday(Map<String, Object> user) {
        return String.valueOf(user.get("last_sign_time")).startsWith(now().substring(0, 10));
    }

    private String role(Map<String, Object> group, String user) {
        return roles.get(group.get("groupid")).get(user);
    }

    private Map<String, Object> update(Map<String, Object> group, Map<String, String> p) {
        for (String key : new String[]{"name", "backgroundimage", "avatar", "province", "city", "area", "county", "location", "password", "introduction"}) {
            if (p.containsKey(key)) {
                group.put(key, p.get(key));
            }
        }
        group.put("audit", "true".equals(p.get("audit")));
        return bool(true);
    }

    private Map<String, Object> groupView(Map<String, Object> group, String self) {
        Map<String, Object> view = new LinkedHashMap<>(group);
        String role = role(group, self);
        view.put("group_user_count", String.valueOf(roles.get(group.get("groupid")).size()));
        view.put("is_group_member", role != null ? "2" : requests.get(group.get("groupid")).containsKey(self) ? "1" : "0");
        view.put("member_role", role == null ? "" : role);
        view.put("is_master", "0".equals(role));
        return view;
    }

    private Map<String, Object> homepage(Map<String, Object> group, String self) {
        List<Object> members = new ArrayList<>();
        int steps = 0;
        int signed = 0;
        for (String id : roles.get(group.get("groupid")).keySet()) {
            Map<String, Object> user = users.get(id);
            members.add(map("id", id, "user_id", id, "group_id", group.get("rongyun_groupid"),
                    "real_name", user.get("nick"), "avatar", user.get("avatar")));
            steps += steps(id);
            signed += signedToday(user) ? 1 : 0;
        }
        return map("get_group_home_page_response", map("group", groupView(group, self),
                "im_group", map("group_id", group.get("rongyun_groupid"), "sg_id", group.get("groupid"), "group_name", group.get("name"),
                        "avatar", group.get("avatar"), "group_users", map("group_user", members)),
                "per_day_step_count", String.valueOf(steps / members.size()), "per_day_standard_step_count", "10000",
                "attendance_rate", String.valueOf((float) signed / members.size()), "today_trend", "0",
                "group_ranklist", map("rankings", map("ranking", new ArrayList<Object>())), "total_item", "0"));
    }

    /**
     * The members of a circle with their steps (members list) or their sign-ins (attendance).
     */
    private Map<String, Object> members(String groupid, boolean attendance) {
        List<Object> list = new ArrayList<>();
        Map<String, String> members = roles.containsKey(groupid) ? roles.get(groupid) : new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> member : members.entrySet()) {
            String id = member.getKey();
            Map<String, Object> user = users.get(id);
            list.add(attendance
                    ? map("id", id, "user_id", id, "realname", user.get("nick"), "nick", user.get("nick"),
                            "avatar", user.get("avatar"), "sex", user.get("sex"),
                            "continue_day", String.valueOf(toInt(user.get("continue_day"))), "last_gain_score", "0",
                            "last_sign_time", user.get("last_sign_time") == null ? "" : user.get("last_sign_time"))
                    : map("id", id, "user_id", id, "group_id", groupid, "nick_name", user.get("nick"),
                            "avatar", user.get("avatar"), "sex", user.get("sex"), "user_type", member.getValue(),
                            "step_count", String.valueOf(steps(id))));
        }
        return attendance
                ? map("get_group_user_attendance_response", map("total_item", String.valueOf(list.size()),
                        "group_user_attendances", map("group_user_attendance", list)))
                : map("get_group_users_response", map("totalitem", String.valueOf(list.size()),
                        "maximum", "500", "groupusers", map("groupuser", list)));
    }

    private List<String> friendsOf(String user) {
        List<String> list = friends.get(user);
        return list == null ? new ArrayList<String>() : list;
    }
}
