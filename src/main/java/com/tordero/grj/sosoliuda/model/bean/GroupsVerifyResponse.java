/*
 * Maps a response listing requests to join groups: a wrapper holds one body with status fields and
 * a requestgroupusers node wrapping a list of request entries. Each entry carries the same member
 * fields as the group-member listing and adds a nested Group_Info object describing the target
 * group. The sample body shows code "-1" together with a message, so callers read code and msg
 * before using the list. Every value is a string except three flags in the group object, which are
 * booleans.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GroupsVerifyResponse {

    /**
     * get_request_group_users_response : {"code":"-1","msg":"未开放","notice_result":"","request_id":"","requestgroupusers":{"requestgroupuser":[{"Group_Info":{"area":"","audit":"","avatar":"","backgroundimage":"","city":"","county":"","createtime":"","dismissdate":"","grade":"","groupid":"","is_recommend":"","isdismiss":"","location":"","name":"","password":"","province":"","recommended_sequence":""},"avatar":"","create_time":"","group_id":"","id":"","join_days":"","nick_name":"","sex":"","status":"","step_count":"","user_id":"","user_type":""}]},"sub_code":"","sub_msg":"","totalitem":""}
     */

    public GetRequestGroupUsersResponseBean get_request_group_users_response;

    public static class GetRequestGroupUsersResponseBean {
        /**
         * code : -1
         * msg : 未开放
         * notice_result :
         * request_id :
         * requestgroupusers : {"requestgroupuser":[{"Group_Info":{"area":"","audit":"","avatar":"","backgroundimage":"","city":"","county":"","createtime":"","dismissdate":"","grade":"","groupid":"","is_recommend":"","isdismiss":"","location":"","name":"","password":"","province":"","recommended_sequence":""},"avatar":"","create_time":"","group_id":"","id":"","join_days":"","nick_name":"","sex":"","status":"","step_count":"","user_id":"","user_type":""}]}
         * sub_code :
         * sub_msg :
         * totalitem :
         */

        public String code;
        /**
         * code and msg carry the outcome as text; compare code as a string, such as the sample
         * "-1", rather than relying on it being numeric.
         */
        public String msg;
        public String notice_result;
        public String request_id;
        /**
         * Wrapper around the request list; it and its inner list default to null when never
         * filled, so check each level before iterating.
         */
        public RequestgroupusersBean requestgroupusers;
        public String sub_code;
        public String sub_msg;
        public String totalitem;

        public static class RequestgroupusersBean {
            public List<RequestgroupuserBean> requestgroupuser;

            /**
             * One pending request entry; field names, including the capitalised Group_Info, must
             * match the JSON keys exactly, since no name mapping is declared here.
             */
            public static class RequestgroupuserBean {
                /**
                 * Group_Info : {"area":"","audit":"","avatar":"","backgroundimage":"","city":"","county":"","createtime":"","dismissdate":"","grade":"","groupid":"","is_recommend":"","isdismiss":"","location":"","name":"","password":"","province":"","recommended_sequence":""}
                 * avatar :
                 * create_time :
                 * group_id :
                 * id :
                 * join_days :
                 * nick_name :
                 * sex :
                 * status :
                 * step_count :
                 * user_id :
                 * user_type :
                 */

                public GroupInfoBean Group_Info;
                public String avatar;
                public String create_time;
                public String group_id;
                public String id;
                public String join_days;
                public String nick_name;
                public String sex;
                public String status;
                /**
                 * Text like the other counts here; parse it before arithmetic.
                 */
                public String step_count;
                public String user_id;
                public String user_type;

                /**
                 * Describes the group a request targets; every value is a string except audit,
                 * is_recommend and isdismiss, which are booleans, so the response must supply
                 * those keys as values a boolean can be read from.
                 */
                public static class GroupInfoBean {
                    /**
                     * area :
                     * audit :
                     * avatar :
                     * backgroundimage :
                     * city :
                     * county :
                     * createtime :
                     * dismissdate :
                     * grade :
                     * groupid :
                     * is_recommend :
                     * isdismiss :
                     * location :
                     * name :
                     * password :
                     * province :
                     * recommended_sequence :
                     */

                    public String area;
                    public boolean audit;
                    public String avatar;
                    public String backgroundimage;
                    public String city;
                    public String county;
                    public String createtime;
                    public String dismissdate;
                    public String grade;
                    public String groupid;
                    public boolean is_recommend;
                    public boolean isdismiss;
                    public String location;
                    public String name;
                    public String password;
                    public String province;
                    /**
                     * Kept as text; parse it before sorting numerically, since string order puts
                     * "10" before "9".
                     */
                    public String recommended_sequence;
                }
            }
        }
    }
}
