// Stands in for the steps part of the app's backend (see SosoBackend): the step fragments and hour
// rows the step service uploads (JSON lists of its StepFragmentBean / StepHour rows), kept by user
// and day, and today's step record summed from them.
package sosobackend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
                return bool();
            case "soosoa.uploadhourstepdatas.upload":
                for (Map<String, String> row : rows(p.get("hourstepdatas"))) {
                    row.put("userid", self);
                    HOURS.put(self + "," + row.get("date") + "," + row.get("hour"), row);
                }
                return bool();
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
            default:
                return null;
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Object bool() {
        return map("bool_result_response", map("bool_result", true));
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

    private static long toLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
