/*
 * Holds a group lookup reply. get_group_response wraps status strings, a notice string and one
 * GroupBean with the group's id, name, location, province, city, county and area ints, avatar,
 * background image, grade, creation time and audit flag. All fields are public, and nothing is
 * computed.
 */
package com.tordero.grj.sosoliuda.model.bean;

//市创建群组_根据gruopid获取群信息
public class GetGroupResponse {

    /**
     * get_group_response : {"request_id":"e754vudpo","code":"10000","msg":"API BUSINESS ERROR","sub_code":"isv-20103","sub_msg":"用户不存在","group":{"Introduction":"","groupid":"3","name":"测试群","password":"","location":"","province":0,"city":0,"county":0,"avatar":"","grade":"2-10普通队员","createtime":"2017-09-07 09:12:27","audit":false},"notice_result":""}
     */

    public GetGroupResponseBean get_group_response;

    public static class GetGroupResponseBean {
        /**
         * request_id : e754vudpo
         * code : 10000
         * msg : API BUSINESS ERROR
         * sub_code : isv-20103
         * sub_msg : 用户不存在
         * group : {"Introduction":"","groupid":"3","name":"测试群","password":"","location":"","province":0,"city":0,"county":0,"avatar":"","grade":"2-10普通队员","createtime":"2017-09-07 09:12:27","audit":false}
         * notice_result :
         */

        public String request_id;
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        /**
         * This is null when no group was filled in, so check it before reading any GroupBean
         * field.
         */
        public GroupBean group;
        public String notice_result;

        public static class GroupBean {
            /**
             * Introduction :
             * groupid : 3
             * name : 测试群
             * password :
             * location :
             * province : 0
             * city : 0
             * county : 0
             * avatar :
             * grade : 2-10普通队员
             * createtime : 2017-09-07 09:12:27
             * audit : false
             */

            public String Introduction;
            /**
             * groupid is text even though the sample value is numeric, so compare it with equals,
             * not ==.
             */
            public String groupid;
            public String name;
            public String password;
            public String location;
            /**
             * province, city, county and area are ints, so an unset value reads 0, the same as the
             * 0 in the sample above.
             */
            public int province;
            public int city;
            public int county;
            public int area;
            public String avatar;
            public String backgroundimage;
            public String grade;
            public String createtime;
            public boolean audit;
        }
    }
}
