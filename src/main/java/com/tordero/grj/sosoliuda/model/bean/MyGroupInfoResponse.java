/*
 * Holds a group-info result: the outer my_group_info_response wraps the status fields and one
 * group_info record. Counts such as group_user_count and stepcount are strings, while audit and
 * is_recommend are booleans that default to false when never set.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class MyGroupInfoResponse {

    public MyGroupInfoResponseBean my_group_info_response;

    public static class MyGroupInfoResponseBean {

        public GroupInfoBean group_info;
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;
        public String request_id;

        public static class GroupInfoBean {

            public boolean audit;
            public String avatar;
            public String groupid;
            public String grade;
            public String createtime;
            public String province;
            public String city;
            public String county;
            public String location;
            public String area;
            public String name;
            public String groupmaster;
            public String password;
            public String group_user_count;
            public String stepcount;
            public boolean is_recommend;
            public String recommended_sequence;
        }
    }
}
