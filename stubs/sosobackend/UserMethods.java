// Stands in for the user-centre part of the app's backend (see SosoBackend): a user's home page (the
// user, steps and friend state), the friend invitations a user received, and the calendar notes
// (diaries: add, edit, detail, and the month the calendar shows). It keeps the notes in memory and
// answers each call from what it was sent and what it stored.
package sosobackend;

import static sosobackend.SosoBackend.error;
import static sosobackend.SosoBackend.map;
import static sosobackend.SosoBackend.now;
import static sosobackend.SosoBackend.number;
import static sosobackend.SosoBackend.toInt;
import static sosobackend.SosoBackend.value;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * invitestatus as the home page reads it: 1 friends, 0 an invitation of the viewer waits, -1 none.
 * A note's diarydate is kept as "yyyy-MM-dd HH:mm:ss", the form the calendar parses. Registered in
 * answer with one line before its switch:
 * {@code Object centre = UserMethods.of(this, users, friends, invitations).answer(method, p, self); if (centre != null) return centre;}
 */
class UserMethods {

    private static final Map<SosoBackend, UserMethods> RUNNING = new WeakHashMap<>();
    private final Map<String, Map<String, Object>> users;
    private final Map<String, List<String>> friends;
    /** The stand-in's invitations: id to "inviter,invited". */
    private final Map<String, String> invitations;
    private final List<Map<String, Object>> diaries = new ArrayList<>();
    private int nextId = 1;

    private UserMethods(Map<String, Map<String, Object>> users, Map<String, List<String>> friends, Map<String, String> invitations) {
        this.users = users;
        this.friends = friends;
        this.invitations = invitations;
    }

    /**
     * The user-centre methods of a running stand-in, over its users, friends and invitations.
     */
    static synchronized UserMethods of(SosoBackend backend, Map<String, Map<String, Object>> users,
                                       Map<String, List<String>> friends, Map<String, String> invitations) {
        if (!RUNNING.containsKey(backend)) {
            RUNNING.put(backend, new UserMethods(users, friends, invitations));
        }
        return RUNNING.get(backend);
    }

    /**
     * The answer to a signed-in user's call, or null when the method is not one of these or no one
     * is signed in.
     */
    Object answer(String method, Map<String, String> p, String self) {
        if (self == null) {
            return null;
        }
        switch (method) {
            case "soosoa.personalhomepage.get": {
                String target = value(p, "targetuserid");
                Map<String, Object> user = users.get(target);
                if (user == null) {
                    return error("用户不存在");
                }
                int state = friendsOf(self).contains(target) ? 1
                        : invitations.containsValue(self + "," + target) ? 0 : -1;
                Map<String, Object> steps = map("stepcount", stored(user, "stepcount"),
                        "distance", stored(user, "distance"), "calorie", stored(user, "calorie"));
                return map("get_personal_home_page_response", map("personalhomepage",
                        map("user", publicUser(user), "stepcount", steps, "invitestatus", state)));
            }
            case "yun.user.friend.invatehistory.list.get": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, String> invitation : invitations.entrySet()) {
                    String[] fromTo = invitation.getValue().split(",");
                    if (fromTo[1].equals(self)) {
                        list.add(map("id", invitation.getKey(), "target_user_id", fromTo[0],
                                "state", friendsOf(self).contains(fromTo[0]) ? 1 : 0,
                                "target_user_info", publicUser(users.get(fromTo[0]))));
                    }
                }
                return map("get_invite_friends_list_response", map("total_item", list.size(),
                        "invite_friend_histories", map("invite_friend_history", list)));
            }
            case "soosoa.calender.diary.add": {
                if (value(p, "title").isEmpty() || value(p, "content").isEmpty()) {
                    return error("内容不能为空");
                }
                String date;
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(new SimpleDateFormat("yyyy-M-d").parse(value(p, "diarydate")));
                } catch (ParseException e) {
                    return error("日期错误");
                }
                String id = String.valueOf(nextId++);
                diaries.add(map("id", Integer.parseInt(id), "user_id", self, "title", p.get("title"),
                        "imgurl", value(p, "imgurl"), "content", p.get("content"), "diarydate", date,
                        "createdate", now()));
                return number(Integer.parseInt(id));
            }
            case "soosoa.calender.diary.edit": {
                Map<String, Object> diary = diary(self, value(p, "id"));
                if (diary == null) {
                    return error("日记不存在");
                }
                for (String key : new String[]{"title", "imgurl", "content"}) {
                    diary.put(key, value(p, key));
                }
                return number(1);
            }
            case "soosoa.location.userdiarydetailed.get": {
                Map<String, Object> diary = diary(self, value(p, "id"));
                if (diary == null) {
                    return error("日记不存在");
                }
                List<Object> images = new ArrayList<>();
                for (String url : String.valueOf(diary.get("imgurl")).split(",")) {
                    if (!url.isEmpty()) {
                        images.add(map("diary_id", diary.get("id"), "imgurl", url));
                    }
                }
                return map("get_trajectoryrecord_detailed", map("trajectory_record_model", diary,
                        "diaryimgs_list", map("diaryimgs", images)));
            }
            case "soosoa.calender.calendersteps.get": {
                String month = String.format("%04d-%02d-", toInt(p.get("year")), toInt(p.get("month")));
                List<Object> notes = new ArrayList<>();
                for (Map<String, Object> diary : diaries) {
                    if (self.equals(diary.get("user_id")) && String.valueOf(diary.get("diarydate")).startsWith(month)) {
                        notes.add(diary);
                    }
                }
                return map("get_calender_steps", map("registrationdate", users.get(self).get("create_time"),
                        "calenderlist", map("calender", new ArrayList<Object>()), "diary_list", map("diary", notes)));
            }
            default:
                return null;
        }
    }

    private Map<String, Object> diary(String self, String id) {
        for (Map<String, Object> diary : diaries) {
            if (self.equals(diary.get("user_id")) && String.valueOf(diary.get("id")).equals(id)) {
                return diary;
            }
        }
        return null;
    }

    private List<String> friendsOf(String user) {
        return friends.containsKey(user) ? friends.get(user) : new ArrayList<String>();
    }

    /** The user as others may read it: no password, the nick in place of a missing real name. */
    private static Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<>(user);
        copy.remove("password");
        copy.remove("oauthid");
        copy.put("real_name", user.get("real_name") == null ? user.get("nick") : user.get("real_name"));
        copy.put("height", toInt(user.get("height")));
        copy.put("weight", toInt(user.get("weight")));
        return copy;
    }

    private static Object stored(Map<String, Object> user, String key) {
        return user.get(key) == null ? "0" : user.get(key);
    }
}
