/*
 * Holds the result of finding groups for the current user. It carries status fields (code,
 * sub_code, msg, sub_msg), the user's groups with their total, and a list of recommended groups
 * with a separate count, plus address and creation flags. Both lists use the same GroupBean type,
 * so one rendering path can show either list. Counts and most numbers arrive as Strings.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

/**
 * des:查询当前用户下所有小组结果查看
 */
public class GroupFindReponse {

    /**
     * find_groups_response : {"code":"50000000","recommended_groups":{"recommended_group":[{"avatar":"222","group_user_count":"0","createtime":"2019-01-18 17:32:26","groupid":"group2019011800000210","grade":"4,000","location":"34*44","is_group_member":"notExist","audit":false,"maximum":"5","name":"qq群1","rongyun_groupid":"","is_recommend":true,"recommended_sequence":"10000","member_role":"requester","county":"yy","password":"2","province":"xx","city":"zz"},{"avatar":"222","group_user_count":"0","createtime":"2019-01-18 17:34:26","groupid":"group2019011800000218","grade":"4,000","location":"34*44","is_group_member":"notExist","audit":false,"maximum":"5","name":"qq群","rongyun_groupid":"","is_recommend":true,"recommended_sequence":"10000","member_role":"requester","county":"yy","password":"2","province":"xx","city":"zz"}]},"groups":{"group":[]},"total_item":"0","has_setting_address":false,"code":"5","sub_code":"-1","msg":"系统错误","user_address":"","noticeResult":null,"requestId":"e38hmiucmgqz","recommendedTotalItem":"2","firstSetAddress":false,"hasCreatedGroup":false}
     */

    public FindGroupsResponseBean find_groups_response;

    /**
     * The sample shows an empty groups list next to two recommended groups with total_item "0", so
     * check both lists instead of assuming one implies the other.
     */
    public static class FindGroupsResponseBean {
        /**
         * code : 50000000
         * recommended_groups : {"recommended_group":[{"avatar":"222","group_user_count":"0","createtime":"2019-01-18 17:32:26","groupid":"group2019011800000210","grade":"4,000","location":"34*44","is_group_member":"notExist","audit":false,"maximum":"5","name":"qq群1","rongyun_groupid":"","is_recommend":true,"recommended_sequence":"10000","member_role":"requester","county":"yy","password":"2","province":"xx","city":"zz"},{"avatar":"222","group_user_count":"0","createtime":"2019-01-18 17:34:26","groupid":"group2019011800000218","grade":"4,000","location":"34*44","is_group_member":"notExist","audit":false,"maximum":"5","name":"qq群","rongyun_groupid":"","is_recommend":true,"recommended_sequence":"10000","member_role":"requester","county":"yy","password":"2","province":"xx","city":"zz"}]}
         * groups : {"group":[]}
         * total_item : 0
         * has_setting_address : false
         * sub_code : -1
         * msg : 系统错误
         * user_address :
         * noticeResult : null
         * requestId : e38hmiucmgqz
         * recommendedTotalItem : 2
         * firstSetAddress : false
         * hasCreatedGroup : false
         */

        public String code;
        public RecommendedGroupsBean recommended_groups;
        public GroupsBean groups;
        /**
         * Counts only the groups list; recommended groups have their own recommended_total_item.
         * Both counts are Strings.
         */
        public String total_item;
        /**
         * Primitive booleans such as this and has_created_group default to false when unset, which
         * cannot be told apart from an explicit false.
         */
        public boolean has_setting_address;
        public String sub_code;
        public String msg;
        public String user_address;
        public String notice_result;
        public String request_id;
        public String recommended_total_item;
        public boolean has_created_group;
        public String sub_msg;

        public static class RecommendedGroupsBean {
            /**
             * Reuses GroupsBean.GroupBean, so recommended and regular groups share one shape, and
             * any change to GroupBean affects both lists.
             */
            public List<GroupsBean.GroupBean> recommended_group;
        }

        public static class GroupsBean {
            public List<GroupBean> group;

            public static class GroupBean {
                /**
                 * avatar : 222
                 * group_user_count : 0
                 * createtime : 2019-01-18 17:32:26
                 * groupid : group2019011800000210
                 * grade : 4,000
                 * location : 34*44
                 * is_group_member : notExist
                 * audit : false
                 * maximum : 5
                 * name : qq群1
                 * rongyun_groupid :
                 * is_recommend : true
                 * recommended_sequence : 10000
                 * member_role : requester
                 * county : yy
                 * password : 2
                 * province : xx
                 * city : zz
                 */

                public String avatar;
                public String group_user_count;
                public String createtime;
                public String groupid;
                /**
                 * Values such as "4,000" contain a comma: strip it before parsing, since
                 * Integer.parseInt("4,000") throws NumberFormatException.
                 */
                public String grade;
                public String location;
                public String is_group_member;
                /**
                 * audit and is_recommend are primitives, so a missing key reads as false.
                 */
                public boolean audit;
                public String maximum;
                public String name;
                public String rongyun_groupid;
                public boolean is_recommend;
                public String recommended_sequence;
                public String member_role;
                public String county;
                public String password;
                public String province;
                public String city;
                public String area;
            }
        }
    }
}
