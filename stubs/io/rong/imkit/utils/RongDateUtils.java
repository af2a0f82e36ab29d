// Stand-in for the RongCloud kit (io.rong.imkit.utils): the time shown beside a conversation: the time
// of day for today, else the date.
package io.rong.imkit.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

public class RongDateUtils {
    public static String getConversationListFormatDate(long time, Context context) {
        if (DateUtils.isToday(time)) {
            return DateFormat.getTimeFormat(context).format(time);
        }
        return DateFormat.getDateFormat(context).format(time);
    }
}
