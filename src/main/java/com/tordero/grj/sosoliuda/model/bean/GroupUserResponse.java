/*
 * Maps a group-member listing response: an outer wrapper holds one body, whose groupusers node
 * wraps a list of member entries. All scalar values, counts included, are kept as strings, so
 * callers parse them before any arithmetic or comparison. Each member entry also carries a local
 * selection flag with no key in the sample response.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GroupUserResponse {

    /**
     * get_group_users_response : {"code":"","groupusers":{"groupuser":[{"avatar":"","create_time":"","group_id":"","id":"","join_days":"","nick_name":"","sex":"","status":"","step_count":"0","user_id":"","user_type":""}]},"maximum":"","msg":"","notice_result":"","request_id":"","sub_code":"","sub_msg":"","totalitem":""}
     */

    public GetGroupUsersResponseBean get_group_users_response;

    public static class GetGroupUsersResponseBean {
        /**
         * code :
         * groupusers : {"groupuser":[{"avatar":"","create_time":"","group_id":"","id":"","join_days":"","nick_name":"","sex":"","status":"","step_count":"0","user_id":"","user_type":""}]}
         * maximum :
         * msg :
         * notice_result :
         * request_id :
         * sub_code :
         * sub_msg :
         * totalitem :
         */

        public String code;
        /**
         * Wrapper around the member list; this field and the list inside it default to null when
         * never filled, so check both levels before iterating.
         */
        public GroupusersBean groupusers;
        public String maximum;
        public String msg;
        public String notice_result;
        public String request_id;
        public String sub_code;
        public String sub_msg;
        public String totalitem;

        public static class GroupusersBean {
            public List<GroupuserBean> groupuser;

            public static class GroupuserBean {


                /**
                 * Client-side selection state; no key for it appears in the sample response, so it
                 * starts false until set.
                 */
                public boolean isSelect;
                /**
                 * avatar :
                 * create_time :
                 * group_id :
                 * id :
                 * join_days :
                 * nick_name :
                 * sex :
                 * status :
                 * step_count : 0
                 * user_id :
                 * user_type :
                 */

                public String avatar;
                public String create_time;
                public String group_id;
                public String id;
                public String join_days;
                public String nick_name;
                public String sex;
                public String status;
                /**
                 * Kept as a string (sample value "0"); convert it, for example with
                 * Integer.parseInt, before summing, and guard against empty or non-numeric text,
                 * which parseInt rejects.
                 */
                public String step_count;
                public String user_id;
                public String user_type;
            }
        }
    }
}
