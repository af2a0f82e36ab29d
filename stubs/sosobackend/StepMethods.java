// Stands in for the steps part of the app's backend (see SosoBackend): the step fragments and hour
// rows the step service uploads (JSON lists of its StepFragmentBean / StepHour rows), kept by user
// and day, today's step record and the day/week/month statistics summed from them, the day lists
// and hour lists of a user's walks; the trajectories the map screens record
// (soosoa.locationbaidu.*: record, list, points, delete; planned routes: record, list, points, delete); the
// GPS movements the step screens record (soosoa.location.*: record, list, points) with who may see
// them; the step reward of a day (one 厘 for 200 steps, as the step tab
// counts it), claimed or given up the day after, and the points reports of the rewards claimed; each
// change of a user's points (its score) and the score lists read from them (/api/GetScoreList,
// /api/GetScoreDetailsList).
package sosobackend;

import static sosobackend.SosoBackend.bool;
import static sosobackend.SosoBackend.map;
import static sosobackend.SosoBackend.number;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registered in SosoBackend.answer with one line before its switch:
 * {@code Object step = StepMethods.answer(method, p, self); if (step != null) return step;}
 */
public class StepMethods {

    private static final Pattern OBJECT = Pattern.compile("\\{[^{}]*\\}");
    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\":(\"(?:[^\"\\\\]|\\\\.)*\"|[^,}]*)");

    /** The uploaded step fragments, each with the uploading user's "userid" and its "date". */
    public static final List<Map<String, String>> FRAGMENTS = new ArrayList<>();
    /** The uploaded hour rows by user, date and hour: the last upload of an hour holds. */
    public static final Map<String, Map<String, String>> HOURS = new LinkedHashMap<>();

    /** The recorded trajectories (ids from 1) and, at the same place, their points. */
    public static final List<Map<String, Object>> TRACKS = new ArrayList<>();
    private static final List<List<Object>> POINTS = new ArrayList<>();
    /** The planned routes (ids from 1) and, at the same place, their points. */
    public static final List<Map<String, Object>> PLANS = new ArrayList<>();
    private static final List<List<Object>> PLAN_POINTS = new ArrayList<>();
    /** The GPS movements (ids from 1) and, at the same place, their points. */
    public static final List<Map<String, Object>> MOVEMENTS = new ArrayList<>();
    private static final List<List<Object>> MOVEMENT_POINTS = new ArrayList<>();
    /** Who may see each user's movements (soosoa.location.permissionmovementtrack.add), by user. */
    public static final Map<String, Map<String, Object>> PERMISSIONS = new LinkedHashMap<>();
    /** What became of each user's step reward of a day, by "user,day": 2 claimed, 0 given up; with its "income". */
    public static final Map<String, Map<String, Object>> REWARDS = new LinkedHashMap<>();
    /** The days the server's clock is ahead of the machine's (dayPasses). */
    private static int daysPassed;
    /**
     * Each change of a user's points, oldest first: "userid", "scoretype" (as FontUtils.setName names it),
     * "score" (below 0 what was spent), "details", "date" (the server's day) and "recorddatetime".
     */
    public static final List<Map<String, Object>> SCORES = new ArrayList<>();
    /** The days the server flagged as abnormal steps (flagAbnormal): "userid", "date" and whether the user read it. */
    private static final List<Map<String, Object>> ABNORMAL = new ArrayList<>();

    /** Forgets the uploads and trajectories: a newly started server holds none. */
    static synchronized void clear() {
        FRAGMENTS.clear();
        HOURS.clear();
        TRACKS.clear();
        POINTS.clear();
        PLANS.clear();
        PLAN_POINTS.clear();
        MOVEMENTS.clear();
        MOVEMENT_POINTS.clear();
        PERMISSIONS.clear();
        REWARDS.clear();
        SCORES.clear();
        ABNORMAL.clear();
        daysPassed = 0;
    }

    /** Test set-up: the server's day ends, so the steps of today are yesterday's from now on. */
    public static synchronized void dayPasses() {
        daysPassed++;
    }

    /** Test set-up: the server flags a day (yyyy-MM-dd) of the user's steps as abnormal; the user is told once. */
    public static synchronized void flagAbnormal(String userId, String date) {
        ABNORMAL.add(map("id", String.valueOf(ABNORMAL.size() + 1), "userid", userId, "date", date, "abnormalread", "0"));
    }

    /** The server's day the given number of days before today, as yyyy-MM-dd. */
    private static String day(int back) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysPassed - back);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /** The steps a user uploaded for a day. */
    private static long steps(String user, String date) {
        long steps = 0;
        for (Map<String, String> row : FRAGMENTS) {
            if (user.equals(row.get("userid")) && date.equals(row.get("date"))) {
                steps += toLong(row.get("stepcount"));
            }
        }
        return steps;
    }

    /** The answer to a step method from the signed-in user self, or null for other methods. */
    static synchronized Object answer(String method, Map<String, String> p, String self) {
        if (method == null || !(method.startsWith("soosoa.") || method.startsWith("yun.integral.")) || self == null) {
            return null;
        }
        String today = day(0);
        switch (method) {
            case "soosoa.uploadstepdatas.upload":
                for (Map<String, String> row : rows(p.get("stepdatas"))) {
                    row.put("userid", self);
                    // The app sends a fragment again until an upload of it is answered: the last one holds.
                    FRAGMENTS.removeIf(kept -> self.equals(kept.get("userid")) && row.get("starttime") != null
                            && row.get("starttime").equals(kept.get("starttime")) && java.util.Objects.equals(row.get("id"), kept.get("id")));
                    FRAGMENTS.add(row);
                }
                return bool(true);
            case "soosoa.uploadhourstepdatas.upload":
                for (Map<String, String> row : rows(p.get("hourstepdatas"))) {
                    row.put("userid", self);
                    HOURS.put(self + "," + row.get("date") + "," + row.get("hour"), row);
                }
                return bool(true);
            case "soosoa.getsteptoday.get": {
                long steps = 0;
                long duration = 0;
                for (Map<String, String> row : FRAGMENTS) {
                    if (self.equals(row.get("userid")) && today.equals(row.get("date"))) {
                        steps += toLong(row.get("stepcount"));
                        duration += toLong(row.get("duration"));
                    }
                }
                List<Object> hours = new ArrayList<>();
                for (Map<String, String> row : HOURS.values()) {
                    if (self.equals(row.get("userid")) && today.equals(row.get("date"))) {
                        hours.add(map("hour", toLong(row.get("hour")), "stepcount", row.get("stepcount"), "userid", self));
                    }
                }
                return map("getsteptoday_response", map("getsteptodaymodel", map(
                        "userid", self, "stepcount", String.valueOf(steps), "duration", String.valueOf(duration),
                        "hour_lists", map("hour_list", hours))));
            }
            case "soosoa.getchartsdaylist.get":
                return charts(self, Calendar.DATE);
            case "soosoa.getchartsweeklist.get":
                return charts(self, Calendar.WEEK_OF_YEAR);
            case "soosoa.getchartsmonthlist.get":
                return charts(self, Calendar.MONTH);
            case "soosoa.locationbaidu.addrecord": {
                Map<String, Object> record = map("id", TRACKS.size() + 1, "userid", self,
                        "walkdate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(toLong(p.get("stepstarttime")) * 1000)),
                        "create_time", System.currentTimeMillis() / 1000, "stepcount", toLong(p.get("stepcount")),
                        "type", toLong(p.get("type")), "steptypeid", toLong(p.get("type")), "islnternational", "true".equals(p.get("islnternational")),
                        "step_starttime", p.get("stepstarttime"), "step_endtime", p.get("stependtime"), "distance", toDouble(p.get("distance")),
                        "startpoint", p.get("startpoint"), "endpoint", p.get("endpoint"), "maptype", 1, "isdelete", false);
                List<Object> points = new ArrayList<>();
                for (Map<String, String> row : rows(p.get("jsonsteprecordcoordinatelist"))) {
                    points.add(map("id", points.size() + 1, "latitude", toDouble(row.get("latitude")), "longitude", toDouble(row.get("longitude")),
                            "address", row.get("address"), "isbreakpoint", "true".equals(row.get("isbreakpoint"))));
                }
                TRACKS.add(record);
                POINTS.add(points);
                return map("add_record", map("result", String.valueOf(record.get("id"))));
            }
            case "soosoa.locationbaidu.getrecordlist": {
                String owner = p.get("authid") == null || p.get("authid").isEmpty() ? self : p.get("authid");
                String keyword = p.get("keyword") == null ? "" : p.get("keyword");
                List<Object> list = new ArrayList<>();
                for (int i = TRACKS.size() - 1; i >= 0; i--) {
                    Map<String, Object> record = TRACKS.get(i);
                    if (owner.equals(record.get("userid")) && !Boolean.TRUE.equals(record.get("isdelete")) && (p.get("type") == null || p.get("type").equals(String.valueOf(record.get("type"))))
                            && (String.valueOf(record.get("startpoint")) + record.get("endpoint")).contains(keyword)) {
                        list.add(record);
                    }
                }
                int size = (int) Math.max(1, toLong(p.get("pagesize")));
                int from = (int) Math.min(list.size(), Math.max(0, toLong(p.get("pagenum")) - 1) * size);
                return map("get_steprecordlist_response", map("totalitem", list.size(),
                        "step_record_models", map("step_record_model", list.subList(from, Math.min(list.size(), from + size)))));
            }
            case "soosoa.locationbaidu.getrecordswithcoordinates": {
                int index = (int) toLong(p.get("id")) - 1;
                if (index < 0 || index >= TRACKS.size()) {
                    return map("error_response", map("msg", "轨迹不存在"));
                }
                return map("get_ryrecord_coordinate_list", map("record_model", TRACKS.get(index),
                        "record_coordinate_list", map("record_coordinate_model", POINTS.get(index))));
            }
            case "soosoa.locationbaidu.deleterecord":
            case "soosoa.locationbaidu.deleteplanrecord": {
                List<Map<String, Object>> records = method.endsWith("deleterecord") ? TRACKS : PLANS;
                int index = (int) toLong(p.get("id")) - 1;
                if (index < 0 || index >= records.size() || !self.equals(records.get(index).get("userid")) || Boolean.TRUE.equals(records.get(index).get("isdelete"))) {
                    return number(0);
                }
                records.get(index).put("isdelete", true);
                return number(1);
            }
            case "soosoa.locationbaidu.addplanrecord": {
                Map<String, Object> record = map("id", PLANS.size() + 1, "userid", self, "steprecordid", toLong(p.get("id")), "walkdate", today,
                        "create_time", System.currentTimeMillis() / 1000, "type", toLong(p.get("type")), "steptypeid", toLong(p.get("type")),
                        "islnternational", "true".equals(p.get("islnternational")), "distance", toDouble(p.get("distance")),
                        "startpoint", p.get("startpoint"), "endpoint", p.get("endpoint"), "passespoint", p.get("passespoint"),
                        "maptype", toLong(p.get("maptype")), "isexchanged", "true".equals(p.get("isexchanged")), "isdelete", false);
                List<Object> points = new ArrayList<>();
                for (Map<String, String> row : rows(p.get("jsonsteprecordcoordinatelist"))) {
                    points.add(map("id", points.size() + 1, "planid", record.get("id"), "latitude", toDouble(row.get("latitude")), "longitude", toDouble(row.get("longitude")),
                            "address", row.get("address"), "isbreakpoint", "true".equals(row.get("isbreakpoint"))));
                }
                PLANS.add(record);
                PLAN_POINTS.add(points);
                return map("add_plan_record", map("result", String.valueOf(record.get("id"))));
            }
            case "soosoa.locationbaidu.getplanrecordswithcoordinates": {
                // A planned route with its points, and the trajectory it was planned on with its points.
                int index = (int) toLong(p.get("id")) - 1;
                if (index < 0 || index >= PLANS.size()) {
                    return map("error_response", map("msg", "规划路线不存在"));
                }
                int track = (int) (long) (Long) PLANS.get(index).get("steprecordid") - 1;
                boolean walked = track >= 0 && track < TRACKS.size();
                return map("get_plan_record_coordinate_list", map("record_plan_model", PLANS.get(index),
                        "record_planning_coordinate_list", map("record_planning_coordinate_model", PLAN_POINTS.get(index)),
                        "record_model", walked ? TRACKS.get(track) : null,
                        "record_coordinate_list", map("record_coordinate_model", walked ? POINTS.get(track) : new ArrayList<>())));
            }
            case "soosoa.locationbaidu.getplanrecordslist": {
                String keyword = p.get("keyword") == null ? "" : p.get("keyword");
                List<Object> list = new ArrayList<>();
                for (int i = PLANS.size() - 1; i >= 0; i--) {
                    Map<String, Object> record = PLANS.get(i);
                    if (self.equals(record.get("userid")) && !Boolean.TRUE.equals(record.get("isdelete"))
                            && (p.get("type") == null || p.get("type").equals(String.valueOf(record.get("type"))))
                            && (String.valueOf(record.get("startpoint")) + record.get("endpoint")).contains(keyword)) {
                        list.add(record);
                    }
                }
                return map("get_steprecordlist_response", map("totalitem", list.size(),
                        "step_record_models", map("step_record_model", page(list, p))));
            }
            case "soosoa.location.manuallyrecordingstep.add":
            case "soosoa.location.automaticrecordingstep.add":
            case "soosoa.location.trajectoryrecording.add": {
                // The step screens send the distance in metres; the lists show it in km.
                List<Object> points = new ArrayList<>();
                for (Map<String, String> row : rows(p.get("jsonsteprecordcoordinatelist"))) {
                    points.add(map("userid", self, "recordtime", toLong(row.get("recordtime")), "latitude", toDouble(row.get("latitude")),
                            "longitude", toDouble(row.get("longitude")), "currentsteps", toLong(row.get("currentsteps")),
                            "address", row.get("address"), "isbreakpoint", "true".equals(row.get("isbreakpoint"))));
                }
                long start = p.get("stepstarttime") == null && !points.isEmpty() ? (Long) ((Map<?, ?>) points.get(0)).get("recordtime") : toLong(p.get("stepstarttime"));
                Map<String, Object> record = map("id", String.valueOf(MOVEMENTS.size() + 1), "userid", self,
                        "startpoint", p.get("startpoint"), "endpoint", p.get("endpoint"), "step_starttime", start,
                        "step_endtime", toLong(p.get("stependtime")), "walkdate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(start * 1000)),
                        "steptypeid", method.contains("automatic") ? 2 : 1, "stepcount", toLong(p.get("stepcount")),
                        "distance", toDouble(p.get("distance")) / 1000, "isread", false);
                MOVEMENTS.add(record);
                MOVEMENT_POINTS.add(points);
                return number(MOVEMENTS.size());
            }
            case "soosoa.location.trajectoryrecordlist.get": {
                String owner = p.get("authid") == null || p.get("authid").isEmpty() ? self : p.get("authid");
                List<Object> list = new ArrayList<>();
                for (int i = MOVEMENTS.size() - 1; i >= 0; i--) {
                    if (owner.equals(MOVEMENTS.get(i).get("userid"))) {
                        list.add(MOVEMENTS.get(i));
                    }
                }
                return map("get_trajectory_recordlist_response", map("totalitem", list.size(),
                        "trajectory_record_models", map("trajectory_record_model", page(list, p))));
            }
            case "soosoa.location.trajectoryrecordswithcoordinatelist.get": {
                int index = (int) toLong(p.get("id")) - 1;
                List<Object> points = index < 0 || index >= MOVEMENTS.size() ? new ArrayList<>() : MOVEMENT_POINTS.get(index);
                return map("get_trajectoryrecord_coordinate_list", map("trajectory_record_coordinate_list",
                        map("trajectory_record_coordinate_model", points)));
            }
            case "soosoa.location.permissionmovementtrack.add": {
                PERMISSIONS.put(self, map("id", String.valueOf(PERMISSIONS.size() + 1), "userid", self,
                        "is_show_movement_track", "true".equals(p.get("isshowmovementtrack")),
                        "show_start_time", p.get("showstarttime"), "show_end_time", p.get("showendtime"),
                        "show_people_type_id", toLong(p.get("showpeopletypeid")), "groupids", p.get("groupids")));
                return number(1);
            }
            case "soosoa.location.permissionmovementtrack.get":
                // Until the user sets it, nobody sees the user's movements.
                return map("get_permission_movement_track", map("permission_movementtrack", PERMISSIONS.containsKey(self) ? PERMISSIONS.get(self)
                        : map("userid", self, "is_show_movement_track", false)));
            case "soosoa.getstepdaylist.get": {
                // The uploaded fragments of a user (another's with isotheruser), by day, newest first.
                String owner = "true".equals(p.get("isotheruser")) ? p.get("targetuserid") : self;
                Map<String, Map<String, Object>> days = new LinkedHashMap<>();
                long total = 0;
                for (int i = FRAGMENTS.size() - 1; i >= 0; i--) {
                    Map<String, String> row = FRAGMENTS.get(i);
                    if (!row.get("userid").equals(owner)) {
                        continue;
                    }
                    Map<String, Object> day = days.get(row.get("date"));
                    if (day == null) {
                        day = map("id", String.valueOf(days.size() + 1), "userid", owner, "day", row.get("date"), "stepcount", "0",
                                "step_list", map("step", new ArrayList<>()));
                        days.put(row.get("date"), day);
                    }
                    day.put("stepcount", String.valueOf(toLong((String) day.get("stepcount")) + toLong(row.get("stepcount"))));
                    ((List<Object>) ((Map<?, ?>) day.get("step_list")).get("step")).add(map("stepcount", row.get("stepcount"),
                            "endtime", new SimpleDateFormat("HH:mm").format(new Date(toLong(row.get("endtime")) * 1000))));
                    total += toLong(row.get("stepcount"));
                }
                List<Object> list = new ArrayList<>(days.values());
                return map("get_step_day_response", map("total_item", String.valueOf(list.size()), "totalstep", String.valueOf(total),
                        "step_day_list", map("step_day", page(list, p))));
            }
            case "soosoa.gethourstepist.get": {
                // A day's hour rows of a user (another's with isotheruser) that hold steps.
                String owner = "true".equals(p.get("isotheruser")) ? p.get("targetuserid") : self;
                List<Object> list = new ArrayList<>();
                long steps = 0;
                for (Map<String, String> row : HOURS.values()) {
                    if (row.get("userid").equals(owner) && row.get("date").equals(String.valueOf(p.get("day")).replace('/', '-')) && toLong(row.get("stepcount")) > 0) {
                        list.add(map("stepcount", row.get("stepcount"), "endtime", String.format("%02d:00", toLong(row.get("hour")) + 1)));
                        steps += toLong(row.get("stepcount"));
                    }
                }
                return map("get_step_list_response", map("total_item", String.valueOf(list.size()), "current_day_step", String.valueOf(steps),
                        "step_list", map("step", page(list, p))));
            }
            case "soosoa.stepcounthistory.get": {
                // The days a user uploaded steps for, newest first, with the user's step target.
                Map<String, Object> owner = SosoBackend.running.users.get(p.get("targetuserid"));
                if (owner == null) {
                    return map("error_response", map("msg", "用户不存在"));
                }
                java.util.TreeMap<String, Long> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
                for (Map<String, String> row : FRAGMENTS) {
                    if (row.get("userid").equals(p.get("targetuserid"))) {
                        days.put(row.get("date"), steps(row.get("userid"), row.get("date")));
                    }
                }
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, Long> day : days.entrySet()) {
                    list.add(map("stepcount", String.valueOf(day.getValue()), "createtime", day.getKey().replace('-', '/')));
                }
                return map("get_step_count_history_response", map("totalitem", list.size(),
                        "usertarget", owner.containsKey("usertarget") ? owner.get("usertarget") : 10000, "stepdays", map("stepday", page(list, p))));
            }
            case "soosoa.getabnormallist.get":
            case "soosoa.updateabnormalread.update": {
                // The user's flagged days, with the steps uploaded for them; the update marks them read.
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> flagged : ABNORMAL) {
                    if (self.equals(flagged.get("userid"))) {
                        list.add(map("id", flagged.get("id"), "userid", self, "createtime", ((String) flagged.get("date")).replace('-', '/') + " 00:00:00",
                                "stepcount", String.valueOf(steps(self, (String) flagged.get("date"))), "abnormalread", flagged.get("abnormalread")));
                        flagged.put("abnormalread", method.endsWith(".update") ? "1" : flagged.get("abnormalread"));
                    }
                }
                return method.endsWith(".update") ? number(list.size())
                        : map("get_abnormal_list_response", map("steptotaldayabnormallist", map("steptotaldayabnormals", list)));
            }
            case "soosoa.systermmessage.userincome.get": {
                // Yesterday's step reward, while neither claimed nor given up.
                long steps = steps(self, day(1));
                return map("get_income_info", map("get_income", map("has_income", steps / 200 > 0, "income_num", steps / 200,
                        "step_count", steps, "is_collect", REWARDS.containsKey(self + "," + day(1)) ? 0 : 1,
                        "phone", SosoBackend.running.users.get(self).get("mobile"))));
            }
            case "soosoa.systermmessage.userincome.add":
            case "soosoa.systermmessage.dropincome.drop": {
                // Claiming adds yesterday's step reward to the user's points; either ends the offer.
                long income = steps(self, day(1)) / 200;
                if (income <= 0 || REWARDS.containsKey(self + "," + day(1))) {
                    return number(0);
                }
                boolean claim = method.endsWith(".add");
                REWARDS.put(self + "," + day(1), map("status", claim ? 2 : 0, "income", income));
                if (claim) {
                    score(self, income, 0, steps(self, day(1)) + "步");
                }
                return number(1);
            }
            case "soosoa.stepcounter.incomeinfo.get":
                // Today's step reward, offered tomorrow.
                return map("get_user_income", map("user_income_list", map("user_income", java.util.Collections.singletonList(
                        map("income_type", "step", "income_type_name", "计步", "income_type_no", 0, "income_num", steps(self, today) / 200, "get_status", 1)))));
            case "yun.integral.dailyreport.get":
            case "yun.integral.weekreport.get":
            case "yun.integral.monthreport.get": {
                // The points got in the day, week or month from the date sent: the step rewards claimed for its days.
                String kind = method.contains("daily") ? "daily" : method.contains("week") ? "week" : "month";
                Calendar end = Calendar.getInstance();
                try {
                    end.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(p.get("date")));
                } catch (java.text.ParseException | NullPointerException e) {
                    return map("error_response", map("msg", "日期有误"));
                }
                end.add(kind.equals("daily") ? Calendar.DATE : kind.equals("week") ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, 1);
                String until = new SimpleDateFormat("yyyy-MM-dd").format(end.getTime());
                long income = 0;
                for (Map.Entry<String, Map<String, Object>> reward : REWARDS.entrySet()) {
                    String date = reward.getKey().substring(reward.getKey().indexOf(',') + 1);
                    if (reward.getKey().startsWith(self + ",") && Integer.valueOf(2).equals(reward.getValue().get("status"))
                            && date.compareTo(p.get("date")) >= 0 && date.compareTo(until) < 0) {
                        income += (Long) reward.getValue().get("income");
                    }
                }
                List<Object> incomes = new ArrayList<>();
                if (income > 0) {
                    incomes.add(map("name", "计步", "type_flag", "0", "money", income));
                }
                return map("get_" + kind + "_integral_report_response", map("date", p.get("date"),
                        "balance", toLong(String.valueOf(SosoBackend.running.users.get(self).get("score"))),
                        "income_summary", map("total_amount", income, "carryover", 0, "income_compositions", map("income_composition", incomes)),
                        "expenditure_summary", map("total_amount", 0, "carryover", 0, "expenditure_compositions", map("expenditure_composition", new ArrayList<>()))));
            }
            default:
                return null;
        }
    }

    /** Adds score to a user's points and keeps the change, on the server's day. */
    static synchronized void score(String user, long score, int scoretype, String details) {
        Map<String, Object> account = SosoBackend.running.users.get(user);
        account.put("score", String.valueOf(toLong(String.valueOf(account.get("score"))) + score));
        SCORES.add(map("userid", user, "scoretype", scoretype, "score", score, "details", details, "date", day(0),
                "recorddatetime", day(0) + new SimpleDateFormat(" HH:mm:ss").format(new Date())));
    }

    /**
     * The answer to the site's score lists (/api/GetScoreList, /api/GetScoreDetailsList) from the user whose
     * token came with the call, or null for other paths: the user's points changes, newest first; direction 0
     * those got, 1 those spent, else all. The list groups them by day and kind; the details list the changes
     * of one kind in the day, week or month (category 0, 1, 2) from the day sent.
     */
    static synchronized Object scores(String path, Map<String, String> p, String self) {
        boolean details = path.equals("/api/GetScoreDetailsList");
        if (!details && !path.equals("/api/GetScoreList")) {
            return null;
        }
        if (self == null) {
            return map("status", 401, "error", "请先登录");
        }
        String from = "";
        String until = "~";
        if (details) {
            // The day comes as a date or as a record's date and time.
            Calendar end = Calendar.getInstance();
            try {
                end.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(p.get("day")));
            } catch (java.text.ParseException | NullPointerException e) {
                return map("status", 400, "error", "日期有误");
            }
            from = new SimpleDateFormat("yyyy-MM-dd").format(end.getTime());
            int category = (int) toLong(p.get("category"));
            end.add(category == 0 ? Calendar.DATE : category == 1 ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, 1);
            until = new SimpleDateFormat("yyyy-MM-dd").format(end.getTime());
        }
        List<Map<String, Object>> changes = new ArrayList<>();
        long sum = 0;
        for (int i = SCORES.size() - 1; i >= 0; i--) {
            Map<String, Object> change = SCORES.get(i);
            long score = (Long) change.get("score");
            String date = (String) change.get("date");
            if (self.equals(change.get("userid")) && ("0".equals(p.get("direction")) ? score > 0 : !"1".equals(p.get("direction")) || score < 0)
                    && (!details || change.get("scoretype").equals((int) toLong(p.get("scoreType"))) && date.compareTo(from) >= 0 && date.compareTo(until) < 0)) {
                changes.add(change);
                sum += score;
            }
        }
        if (details) {
            return map("status", 200, "data", map("scoretype", (int) toLong(p.get("scoreType")), "sumscoretype", sum,
                    "scorelist", pageOf(changes, p)));
        }
        List<Map<String, Object>> days = new ArrayList<>();
        for (Map<String, Object> change : changes) {
            Map<String, Object> day = days.isEmpty() ? null : days.get(days.size() - 1);
            if (day == null || !day.get("day").equals(change.get("date"))) {
                day = map("day", change.get("date"), "dayscore", 0L, "scoretypelist", new ArrayList<Map<String, Object>>());
                days.add(day);
            }
            day.put("dayscore", (Long) day.get("dayscore") + (Long) change.get("score"));
            Map<String, Object> kind = null;
            for (Map<String, Object> row : (List<Map<String, Object>>) day.get("scoretypelist")) {
                kind = row.get("scoretype").equals(change.get("scoretype")) ? row : kind;
            }
            if (kind == null) {
                kind = map("scoretype", change.get("scoretype"), "sumscoretype", 0L, "scorelist", new ArrayList<Object>());
                ((List<Map<String, Object>>) day.get("scoretypelist")).add(kind);
            }
            kind.put("sumscoretype", (Long) kind.get("sumscoretype") + (Long) change.get("score"));
            ((List<Object>) kind.get("scorelist")).add(change);
        }
        return map("status", 200, "data", map("score", String.valueOf(sum), "daylist", pageOf(days, p)));
    }

    /** The page of a list that pageNum (from 1) and pageSize ask for. */
    private static <T> List<T> pageOf(List<T> list, Map<String, String> p) {
        int size = (int) Math.max(1, toLong(p.get("pageSize")));
        int from = (int) Math.min(list.size(), (Math.max(1, toLong(p.get("pageNum"))) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** The page of a list that pagenum (from 1) and pagesize ask for. */
    private static List<Object> page(List<Object> list, Map<String, String> p) {
        int size = (int) Math.max(1, toLong(p.get("pagesize")));
        int from = (int) Math.min(list.size(), Math.max(0, toLong(p.get("pagenum")) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /**
     * The last seven days, weeks (from Monday) or months, oldest first: the steps, distance (km) and
     * calories uploaded in each, and the steps a day on average.
     */
    private static Object charts(String self, int field) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        List<Object> list = new ArrayList<>();
        for (int back = 6; back >= 0; back--) {
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DATE, daysPassed);
            start.setFirstDayOfWeek(Calendar.MONDAY);
            if (field == Calendar.WEEK_OF_YEAR) {
                start.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            } else if (field == Calendar.MONTH) {
                start.set(Calendar.DAY_OF_MONTH, 1);
            }
            start.add(field, -back);
            Calendar end = (Calendar) start.clone();
            end.add(field, 1);
            long steps = 0;
            double distance = 0;
            long calorie = 0;
            for (Map<String, String> row : FRAGMENTS) {
                String date = row.get("date");
                if (self.equals(row.get("userid")) && date.compareTo(day.format(start.getTime())) >= 0 && date.compareTo(day.format(end.getTime())) < 0) {
                    steps += toLong(row.get("stepcount"));
                    distance += Double.parseDouble(row.get("distance"));
                    calorie += toLong(row.get("calorie"));
                }
            }
            long days = (end.getTimeInMillis() - start.getTimeInMillis() + 3600000) / 86400000;
            String name = new SimpleDateFormat(field == Calendar.MONTH ? "yyyy-MM" : "MM-dd").format(start.getTime());
            list.add(map("userid", toLong(self), "day", day.format(start.getTime()), "xname", name, "xothername", "",
                    "yname", String.valueOf(steps), "stepcount", steps, "stepcountavg", steps / days, "distance", distance,
                    "calorie", calorie, "amount", 0));
        }
        String key = field == Calendar.DATE ? "day" : field == Calendar.MONTH ? "month" : "week";
        return map("get_charts" + key + "_response", map("getcharts" + key + "list", map("getcharts" + key + "s", list)));
    }

    /** The flat objects of a JSON list, their values as text. */
    private static List<Map<String, String>> rows(String json) {
        List<Map<String, String>> rows = new ArrayList<>();
        Matcher object = OBJECT.matcher(json == null ? "" : json);
        while (object.find()) {
            Map<String, String> row = new LinkedHashMap<>();
            Matcher field = FIELD.matcher(object.group());
            while (field.find()) {
                String value = field.group(2).trim();
                row.put(field.group(1), value.startsWith("\"") ? value.substring(1, value.length() - 1) : value);
            }
            rows.add(row);
        }
        return rows;
    }

    private static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static long toLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
