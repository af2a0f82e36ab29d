// Stands in for the steps part of the app's backend (see SosoBackend): the step fragments and hour
// rows the step service uploads (JSON lists of its StepFragmentBean / StepHour rows), kept by user
// and day, today's step record and the day/week/month statistics summed from them; and the
// trajectories the map screens record (soosoa.locationbaidu.*: record, list, points).
package sosobackend;

import static sosobackend.SosoBackend.bool;
import static sosobackend.SosoBackend.map;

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

    /** Forgets the uploads and trajectories: a newly started server holds none. */
    static synchronized void clear() {
        FRAGMENTS.clear();
        HOURS.clear();
        TRACKS.clear();
        POINTS.clear();
    }

    /** The answer to a step method from the signed-in user self, or null for other methods. */
    static synchronized Object answer(String method, Map<String, String> p, String self) {
        if (method == null || !method.startsWith("soosoa.") || self == null) {
            return null;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        switch (method) {
            case "soosoa.uploadstepdatas.upload":
                for (Map<String, String> row : rows(p.get("stepdatas"))) {
                    row.put("userid", self);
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
                    if (owner.equals(record.get("userid")) && (p.get("type") == null || p.get("type").equals(String.valueOf(record.get("type"))))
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
            default:
                return null;
        }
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
