/*
 * Holds a group search reply: status fields, a String total and the list of matching groups.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GroupSearchResponse {

    public SearchGroupResponseBean search_group_response;

    public static class SearchGroupResponseBean {

        public GroupsBean groups;
        public String total_item;
        public String code;
        public String sub_code;
        public String msg;
        public String notice_result;
        public String request_id;
        public String sub_msg;


        public static class GroupsBean {
            /**
             * Reached as groups.group. total_item is a String, so parse it before comparing it
             * with the list size.
             */
            public List<GroupBean> group;

            /**
             * Similar to the group type in GroupFindReponse, but a separate type that adds
             * backgroundimage, dismissdate and isdismiss; a value of one cannot be assigned to the
             * other.
             */
            public static class GroupBean {
                /**
                 * area : x
                 * avatar : 222
                 * grade : 4,000
                 * location : 334*455
                 * is_group_member : requester
                 * audit : false
                 * maximum : 5
                 * name : xx
                 * password : 6
                 * recommended_sequence : 666
                 * is_recommend : true
                 * rongyun_groupid :
                 * groupid : group2019042200000001
                 * member_role : member
                 * county : yy
                 * createtime : 2019-04-22 15:13:39
                 * province : xx
                 * city : zz
                 */

                public String area;
                public String avatar;
                /**
                 * grade can contain a comma, as "4,000" in the sample, so remove it before parsing
                 * it as a number.
                 */
                public String grade;
                public String location;
                public String is_group_member;
                public boolean audit;
                public String maximum;
                public String name;
                public String password;
                public String recommended_sequence;
                public boolean is_recommend;
                public String rongyun_groupid;
                public String groupid;
                public String group_user_count;
                public String member_role;
                public String county;
                public String createtime;
                public String province;
                public String city;
                public String backgroundimage;
                public String dismissdate;
                /**
                 * audit, is_recommend and isdismiss are primitives, so missing keys read as false.
                 */
                public boolean isdismiss;
            }
        }
    }
}
