/*
 * Holds two sections as public fields: a movement-track permission section with its settings and
 * group list, and a number-result section. Each section repeats the same code, msg, sub_code,
 * sub_msg, notice_result and request_id status fields. There is no logic here, so readers must
 * null-check each section before using it.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class MoveTrackResponse {

    public GetPermissionMovementTrackBean get_permission_movement_track;
    public NumberResultResponse number_result_response;

    public static class GetPermissionMovementTrackBean {

        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;
        public String request_id;
        public PermissionMovementtrackBean permission_movementtrack;
        /**
         * Group records sit one level down, so reaching a group name takes
         * get_permission_movement_track.group_info_list.group_info.get(i).name, with a null check
         * at each step.
         */
        public GroupInfoListBean group_info_list;

        public static class PermissionMovementtrackBean {

            public String groupids;
            public String id;
            public boolean is_show_movement_track;
            public int show_people_type_id;
            public String show_start_time;
            public String show_end_time;
            public String userid;
        }

        public static class GroupInfoListBean {
            public List<GroupInfoBean> group_info;

            public static class GroupInfoBean {

                public String groupid;
                public String name;
                public String location;
                public String avatar;
                public boolean step_record_show;
            }
        }
    }

    public static class NumberResultResponse {

        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;
        public String request_id;
        public int number_result;
    }
}
