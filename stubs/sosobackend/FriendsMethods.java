// Stands in for the friends' circle part of the app's backend (model/SosoService): dynamics on the
// wall (post, comments, praise), the friends' step rank with the newest dynamic, and circles
// (create, my circles, home page, members, invite, attendance, update, kick, exit). It keeps
// them in memory and answers each call from what it was sent and what it stored.
package sosobackend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Member roles are the app's: member_role 0 owner, 2 member; is_group_member 0 none, 2 joined.
 * Steps and sign-ins are read from the user record ("stepcount", "continue_day", "last_sign_time")
 * that the step and sign-in methods keep.
 */
class FriendsMethods {

    private final SosoBackend backend;
    private final List<Map<String, Object>> dynamics = new ArrayList<>();
    private final Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> roles = new LinkedHashMap<>();

    FriendsMethods(SosoBackend backend) {
        this.backend = backend;
    }

    /**
     * The answer to a signed-in user's call, or null when the method is not one of these.
     */
    Object answer(String method, Map<String, String> p, String self) {
        switch (method) {
            case "soosoa.dynamicwall.topicalrequest.add": {
                if (SosoBackend.value(p, "detail").trim().isEmpty()) {
                    return SosoBackend.error("内容不能为空");
                }
                String id = backend.newId();
                dynamics.add(0, SosoBackend.map("id", id, "userid", self, "detail", p.get("detail"),
                        "image_urls", SosoBackend.value(p, "imageurls"), "location_name", SosoBackend.value(p, "locationname"),
                        "topical_type", SosoBackend.value(p, "topicaltype"), "create_time", SosoBackend.now(),
                        "timestamp_create_time", System.currentTimeMillis() / 1000, "praises", new ArrayList<String>(),
                        "comments", new ArrayList<Map<String, Object>>()));
                return SosoBackend.number(Integer.parseInt(id));
            }
            case "soosoa.dynamicwall.comment.add": {
                Map<String, Object> dynamic = dynamic(SosoBackend.value(p, "topicalid"));
                if (dynamic == null) {
                    return SosoBackend.error("动态不存在");
                }
                if (SosoBackend.value(p, "commenttext").trim().isEmpty()) {
                    return SosoBackend.error("评论不能为空");
                }
                String id = backend.newId();
                Map<String, Object> me = backend.users.get(self);
                comments(dynamic).add(SosoBackend.map("id", id, "topical_id", dynamic.get("id"), "userid", self,
                        "real_name", me.get("nick"), "avatar", me.get("avatar"), "sex", me.get("sex"),
                        "comment_text", p.get("commenttext"), "to_userid", SosoBackend.value(p, "touserid"),
                        "parentid", SosoBackend.value(p, "parentid"), "comment_date", SosoBackend.now(),
                        "timestamp_comment_date", System.currentTimeMillis() / 1000));
                return SosoBackend.number(Integer.parseInt(id));
            }
            case "soosoa.dynamicwall.comments.get": {
                Map<String, Object> dynamic = dynamic(SosoBackend.value(p, "topicalid"));
                List<Map<String, Object>> list = dynamic == null ? new ArrayList<Map<String, Object>>() : new ArrayList<>(comments(dynamic));
                if ("desc".equals(p.get("orderby"))) {
                    Collections.reverse(list);
                }
                return SosoBackend.map("get_Comments_response", SosoBackend.map("total_item", list.size(),
                        "Comments_list", SosoBackend.map("Comment", list)));
            }
            case "soosoa.dynamicwall.setpraise.set": {
                Map<String, Object> dynamic = dynamic(SosoBackend.value(p, "placeid"));
                if (dynamic == null) {
                    return SosoBackend.error("动态不存在");
                }
                List<String> praises = praises(dynamic);
                String key = SosoBackend.value(p, "optiontype") + ":" + self;
                boolean praise = "true".equals(p.get("ispraise"));
                if (praise == praises.contains(key)) {
                    return SosoBackend.number(0);
                }
                if (praise) {
                    praises.add(key);
                } else {
                    praises.remove(key);
                }
                return SosoBackend.number(1);
            }
            case "soosoa.ranklist.list":
                return SosoBackend.map("get_ranklist_list_response", SosoBackend.map("totalitem", "1",
                        "dynamic_wall", newestDynamic(self), "RanklistList", SosoBackend.map("ranklist",
                                Collections.singletonList(rank(self)))));
            case "soosoa.ranklist.get":
                return SosoBackend.map("get_ranklist_response", SosoBackend.map("totalitem", "1", "ranklist", rank(self)));
            case "soosoa.group.add": {
                if (SosoBackend.value(p, "name").trim().isEmpty()) {
                    return SosoBackend.error("圈子名称不能为空");
                }
                String id = backend.newId();
                Map<String, Object> group = SosoBackend.map("groupid", id, "rongyun_groupid", "g" + id,
                        "Group_Master_User_Id", self, "maximum", "500", "grade", "1", "createtime", SosoBackend.now());
                groups.put(id, group);
                roles.put(id, new LinkedHashMap<String, String>());
                roles.get(id).put(self, "0");
                return update(group, p);
            }
            case "soosoa.group.update": {
                Map<String, Object> group = groups.get(SosoBackend.value(p, "groupid"));
                if (group == null || !"0".equals(role(group, self))) {
                    return SosoBackend.error("只有圈主可以修改圈子");
                }
                return update(group, p);
            }
            case "soosoa.group.list": {
                List<Object> joined = new ArrayList<>();
                for (Map<String, Object> group : groups.values()) {
                    if (role(group, self) != null && String.valueOf(group.get("name")).contains(SosoBackend.value(p, "name"))) {
                        joined.add(groupView(group, self));
                    }
                }
                return SosoBackend.map("my_groups_response", SosoBackend.map("mobile", backend.users.get(self).get("mobile"),
                        "joined_groups", SosoBackend.map("joined_group", joined)));
            }
            case "soosoa.group.get": {
                Map<String, Object> group = groups.get(SosoBackend.value(p, "groupid"));
                return group == null ? SosoBackend.error("圈子不存在") : SosoBackend.map("get_group_response", SosoBackend.map("group", groupView(group, self)));
            }
            case "soosoa.group.homepage": {
                Map<String, Object> group = groups.get(SosoBackend.value(p, "groupid"));
                return group == null ? SosoBackend.error("圈子不存在") : homepage(group, self);
            }
            case "soosoa.user.invitefriendtogroup.add": {
                Map<String, Object> group = groups.get(SosoBackend.value(p, "groupid"));
                if (group == null || role(group, self) == null) {
                    return SosoBackend.error("只有圈子成员可以邀请");
                }
                int added = 0;
                for (String target : SosoBackend.value(p, "targetuserid").split(",")) {
                    if (backend.friendsOf(self).contains(target) && role(group, target) == null) {
                        roles.get(group.get("groupid")).put(target, "2");
                        added++;
                    }
                }
                return SosoBackend.bool(added > 0);
            }
            case "soosoa.groupusers.get":
                return members(SosoBackend.value(p, "groupid"), false);
            case "soosoa.groupuserattendance.get":
                return members(SosoBackend.value(p, "groupid"), true);
            case "soosoa.groupusers.kick": {
                Map<String, Object> group = groups.get(SosoBackend.value(p, "groupid"));
                String target = SosoBackend.value(p, "targetuserid");
                if (group == null || !"0".equals(role(group, self)) || target.equals(self)) {
                    return SosoBackend.error("只有圈主可以移除成员");
                }
                return SosoBackend.bool(roles.get(group.get("groupid")).remove(target) != null);
            }
            case "soosoa.groupuser.exit": {
                Map<String, Object> group = groups.get(SosoBackend.value(p, "groupid"));
                if (group == null || role(group, self) == null || "0".equals(role(group, self))) {
                    return SosoBackend.error("圈主不能退出圈子");
                }
                roles.get(group.get("groupid")).remove(self);
                return SosoBackend.bool(true);
            }
            default:
                return null;
        }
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
            if (author.equals(self) || backend.friendsOf(self).contains(author)) {
                Map<String, Object> user = backend.users.get(author);
                Map<String, Object> wall = new LinkedHashMap<>(dynamic);
                wall.remove("comments");
                wall.remove("praises");
                wall.put("real_name", user.get("nick"));
                wall.put("avatar", user.get("avatar"));
                wall.put("sex", user.get("sex"));
                String[] types = {"praise", "flattery", "kick", "wicked"};
                List<Object> praisers = new ArrayList<>();
                for (int i = 0; i < types.length; i++) {
                    int count = 0;
                    for (String praise : praises(dynamic)) {
                        if (praise.startsWith(i + ":")) {
                            count++;
                            if (i == 0) {
                                String giver = praise.substring(2);
                                praisers.add(SosoBackend.map("give_userid", giver, "avatar", backend.users.get(giver).get("avatar")));
                            }
                        }
                    }
                    wall.put(i == 3 ? "countwicked" : "count_" + types[i], count);
                    wall.put("user_has_" + types[i], praises(dynamic).contains(i + ":" + self));
                }
                wall.put("praise_info_list", SosoBackend.map("praise_info", praisers));
                return wall;
            }
        }
        return null;
    }

    /**
     * The user and the user's friends, most steps first.
     */
    private List<Object> ranking(String self) {
        List<String> ids = new ArrayList<>(backend.friendsOf(self));
        ids.add(self);
        Collections.sort(ids, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return steps(b) - steps(a);
            }
        });
        List<Object> ranking = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> user = backend.users.get(id);
            ranking.add(SosoBackend.map("top", String.valueOf(ranking.size() + 1), "userid", id, "realname", user.get("nick"),
                    "nickname", user.get("nick"), "avatar", user.get("avatar"), "mobile", user.get("mobile"), "sex", user.get("sex"),
                    "stepcount", String.valueOf(steps(id)), "isfriend", !id.equals(self), "cangivepraise", !id.equals(self),
                    "giverewardusers", SosoBackend.map("giverewarduser", new ArrayList<Object>())));
        }
        return ranking;
    }

    private Map<String, Object> rank(String self) {
        Map<String, Object> me = backend.users.get(self);
        List<Object> ranking = ranking(self);
        String top = "";
        for (Object entry : ranking) {
            if (self.equals(((Map<?, ?>) entry).get("userid"))) {
                top = (String) ((Map<?, ?>) entry).get("top");
            }
        }
        return SosoBackend.map("ranklistid", SosoBackend.now().substring(0, 10), "userid", self, "realname", me.get("nick"),
                "avatar", me.get("avatar"), "mobile", me.get("mobile"), "sex", me.get("sex"), "stepcount", String.valueOf(steps(self)),
                "createtime", SosoBackend.now(), "rankingtop", top, "rankings", SosoBackend.map("ranking", ranking));
    }

    private int steps(String user) {
        return SosoBackend.toInt(backend.users.get(user).get("stepcount"));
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
        return SosoBackend.bool(true);
    }

    private Map<String, Object> groupView(Map<String, Object> group, String self) {
        Map<String, Object> view = new LinkedHashMap<>(group);
        String role = role(group, self);
        view.remove("password");
        view.put("group_user_count", String.valueOf(roles.get(group.get("groupid")).size()));
        view.put("is_group_member", role == null ? "0" : "2");
        view.put("member_role", role == null ? "" : role);
        view.put("is_master", "0".equals(role));
        return view;
    }

    private Map<String, Object> homepage(Map<String, Object> group, String self) {
        List<Object> users = new ArrayList<>();
        int steps = 0;
        int signed = 0;
        String today = SosoBackend.now().substring(0, 10);
        for (String id : roles.get(group.get("groupid")).keySet()) {
            Map<String, Object> user = backend.users.get(id);
            users.add(SosoBackend.map("id", id, "user_id", id, "group_id", group.get("rongyun_groupid"),
                    "real_name", user.get("nick"), "avatar", user.get("avatar")));
            steps += steps(id);
            signed += String.valueOf(user.get("last_sign_time")).startsWith(today) ? 1 : 0;
        }
        return SosoBackend.map("get_group_home_page_response", SosoBackend.map("group", groupView(group, self),
                "im_group", SosoBackend.map("group_id", group.get("rongyun_groupid"), "group_name", group.get("name"),
                        "avatar", group.get("avatar"), "group_users", SosoBackend.map("group_user", users)),
                "per_day_step_count", String.valueOf(steps / users.size()), "per_day_standard_step_count", "10000",
                "attendance_rate", String.valueOf((float) signed / users.size()), "today_trend", "0",
                "group_ranklist", SosoBackend.map("rankings", SosoBackend.map("ranking", new ArrayList<Object>())), "total_item", "0"));
    }

    /**
     * The members of a circle with their steps (members list) or their sign-ins (attendance).
     */
    private Map<String, Object> members(String groupid, boolean attendance) {
        List<Object> list = new ArrayList<>();
        Map<String, String> members = roles.containsKey(groupid) ? roles.get(groupid) : new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> member : members.entrySet()) {
            String id = member.getKey();
            Map<String, Object> user = backend.users.get(id);
            list.add(attendance
                    ? SosoBackend.map("id", id, "user_id", id, "realname", user.get("nick"), "nick", user.get("nick"),
                            "avatar", user.get("avatar"), "sex", user.get("sex"),
                            "continue_day", String.valueOf(SosoBackend.toInt(user.get("continue_day"))),
                            "last_sign_time", user.get("last_sign_time") == null ? "" : user.get("last_sign_time"))
                    : SosoBackend.map("id", id, "user_id", id, "group_id", groupid, "nick_name", user.get("nick"),
                            "avatar", user.get("avatar"), "sex", user.get("sex"), "user_type", member.getValue(),
                            "step_count", String.valueOf(steps(id))));
        }
        return attendance
                ? SosoBackend.map("get_group_user_attendance_response", SosoBackend.map("total_item", String.valueOf(list.size()),
                        "group_user_attendances", SosoBackend.map("group_user_attendance", list)))
                : SosoBackend.map("get_group_users_response", SosoBackend.map("totalitem", String.valueOf(list.size()),
                        "maximum", "500", "groupusers", SosoBackend.map("groupuser", list)));
    }
}
