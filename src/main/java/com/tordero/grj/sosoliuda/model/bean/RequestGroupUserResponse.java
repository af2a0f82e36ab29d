/*
 * Holds a group-user list response: status text in code, msg, sub_code and sub_msg, plus a request
 * id, a notice_result, a count and a wrapper around RequestgroupuserBean entries. All scalar
 * fields at both levels are Strings, so callers parse numbers such as join_days and step_count
 * themselves.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class RequestGroupUserResponse {

    public GetRequestGroupUsersResponseBean get_request_group_users_response;

    public static class GetRequestGroupUsersResponseBean {

        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String request_id;
        public String notice_result;
        public RequestgroupusersBean requestgroupusers;
        /**
         * Named totalitem, without the underscore that total_item has in the other responses.
         */
        public String totalitem;

        public static class RequestgroupusersBean {
            public List<RequestgroupuserBean> requestgroupuser;

            public static class RequestgroupuserBean {

                public String id;
                public String group_id;
                public String user_id;
                public String create_time;
                public String status;
                public String user_type;
                public String sex;
                public String nick_name;
                public String avatar;
                public String join_days;
                public String step_count;
            }
        }
    }
}
