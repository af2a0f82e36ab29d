// Stands in for the user-centre part of the app's backend (see SosoBackend): a user's home page (the
// user, steps and friend state), the friend invitations a user received, and the calendar notes
// (diaries: add, edit, detail, and the month the calendar shows). It keeps the notes in memory and
// answers each call from what it was sent and what it stored.
package sosobackend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * invitestatus as the home page reads it: 1 friends, 0 an invitation of the viewer waits, -1 none.
 * A note's diarydate is kept as "yyyy-MM-dd HH:mm:ss", the form the calendar parses.
 */
class UserMethods {

    private final SosoBackend backend;
    private final List<Map<String, Object>> diaries = new ArrayList<>();

    UserMethods(SosoBackend backend) {
        this.backend = backend;
    }

    /**
     * The answer to a signed-in user's call, or null when the method is not one of these.
     */
    Object answer(String method, Map<String, String> p, String self) {
        switch (method) {
            case "soosoa.personalhomepage.get": {
                String target = SosoBackend.value(p, "targetuserid");
                Map<String, Object> user = backend.users.get(target);
                if (user == null) {
                    return SosoBackend.error("用户不存在");
                }
                int state = backend.friendsOf(self).contains(target) ? 1
                        : backend.invitations.containsValue(self + "," + target) ? 0 : -1;
                Map<String, Object> steps = SosoBackend.map("stepcount", stored(user, "stepcount"),
                        "distance", stored(user, "distance"), "calorie", stored(user, "calorie"));
                return SosoBackend.map("get_personal_home_page_response", SosoBackend.map("personalhomepage",
                        SosoBackend.map("user", backend.publicUser(user), "stepcount", steps, "invitestatus", state)));
            }
            case "yun.user.friend.invatehistory.list.get": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, String> invitation : backend.invitations.entrySet()) {
                    String[] fromTo = invitation.getValue().split(",");
                    if (fromTo[1].equals(self)) {
                        list.add(SosoBackend.map("id", invitation.getKey(), "target_user_id", fromTo[0],
                                "state", backend.friendsOf(self).contains(fromTo[0]) ? 1 : 0,
                                "target_user_info", backend.publicUser(backend.users.get(fromTo[0]))));
                    }
                }
                return SosoBackend.map("get_invite_friends_list_response", SosoBackend.map("total_item", list.size(),
                        "invite_friend_histories", SosoBackend.map("invite_friend_history", list)));
            }
            case "soosoa.calender.diary.add": {
                if (SosoBackend.value(p, "title").isEmpty() || SosoBackend.value(p, "content").isEmpty()) {
                    return SosoBackend.error("内容不能为空");
                }
                String date;
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(new SimpleDateFormat("yyyy-M-d").parse(SosoBackend.value(p, "diarydate")));
                } catch (ParseException e) {
                    return SosoBackend.error("日期错误");
                }
                String id = backend.newId();
                diaries.add(SosoBackend.map("id", Integer.parseInt(id), "user_id", self, "title", p.get("title"),
                        "imgurl", SosoBackend.value(p, "imgurl"), "content", p.get("content"), "diarydate", date,
                        "createdate", SosoBackend.now()));
                return SosoBackend.number(Integer.parseInt(id));
            }
            case "soosoa.calender.diary.edit": {
                Map<String, Object> diary = diary(self, SosoBackend.value(p, "id"));
                if (diary == null) {
                    return SosoBackend.error("日记不存在");
                }
                for (String key : new String[]{"title", "imgurl", "content"}) {
                    diary.put(key, SosoBackend.value(p, key));
                }
                return SosoBackend.number(1);
            }
            case "soosoa.location.userdiarydetailed.get": {
                Map<String, Object> diary = diary(self, SosoBackend.value(p, "id"));
                if (diary == null) {
                    return SosoBackend.error("日记不存在");
                }
                List<Object> images = new ArrayList<>();
                for (String url : String.valueOf(diary.get("imgurl")).split(",")) {
                    if (!url.isEmpty()) {
                        images.add(SosoBackend.map("diary_id", diary.get("id"), "imgurl", url));
                    }
                }
                return SosoBackend.map("get_trajectoryrecord_detailed", SosoBackend.map("trajectory_record_model", diary,
                        "diaryimgs_list", SosoBackend.map("diaryimgs", images)));
            }
            case "soosoa.calender.calendersteps.get": {
                String month = String.format("%04d-%02d-", SosoBackend.toInt(p.get("year")), SosoBackend.toInt(p.get("month")));
                List<Object> notes = new ArrayList<>();
                for (Map<String, Object> diary : diaries) {
                    if (self.equals(diary.get("user_id")) && String.valueOf(diary.get("diarydate")).startsWith(month)) {
                        notes.add(diary);
                    }
                }
                return SosoBackend.map("get_calender_steps", SosoBackend.map("registrationdate", backend.users.get(self).get("create_time"),
                        "calenderlist", SosoBackend.map("calender", new ArrayList<Object>()), "diary_list", SosoBackend.map("diary", notes)));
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

    private static Object stored(Map<String, Object> user, String key) {
        return user.get(key) == null ? "0" : user.get(key);
    }
}
