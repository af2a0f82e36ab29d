/*
 * Holds an attendance reply for a group: a status block with code, msg and sub fields, and a list
 * with one entry per user.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class CircleSignResponse {

    public GetGroupUserAttendanceResponseBean get_group_user_attendance_response;

    public static class GetGroupUserAttendanceResponseBean {

        public String code;
        public GroupUserAttendancesBean group_user_attendances;
        public String msg;
        public String notice_result;
        public String request_id;
        public String sub_code;
        public String sub_msg;
        public String total_item;

        public static class GroupUserAttendancesBean {
            public List<GroupUserAttendanceBean> group_user_attendance;

            /**
             * Every field, counts and day streaks included, is a String, so values like
             * continue_day or total_count must be parsed before being compared or added.
             */
            public static class GroupUserAttendanceBean {

                public String avatar;
                public String continue_day;
                public String id;
                public String last_gain_score;
                public String last_sign_time;
                public String nick;
                public String realname;
                public String sex;
                public String total;
                public String total_count;
                public String user_id;
            }
        }
    }
}
