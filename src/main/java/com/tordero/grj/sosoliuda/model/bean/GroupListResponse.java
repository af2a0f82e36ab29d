/*
 * Holds the reply listing the user's groups in two lists, joined_groups and my_groups, plus status
 * fields and a mobile number.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GroupListResponse {

    public MyGroupsResponseBean my_groups_response;

    public static class MyGroupsResponseBean {

        public String code;
        public JoinedGroupsBean joined_groups;
        public MyGroupsBean my_groups;
        public String mobile;
        public String msg;
        public String notice_result;
        public String request_id;
        public String sub_code;
        public String sub_msg;

        /**
         * JoinedGroupBean and MyGroupBean declare the same fields but are separate types. Code
         * that handles both lists must convert between them or be written twice, and a field added
         * to one is not present in the other.
         */
        public static class JoinedGroupsBean {
            public List<JoinedGroupBean> joined_group;

            public static class JoinedGroupBean {

                public String area;
                public String location;
                public String grade;
                public String avatar;
                /**
                 * Mixed-case name; a mapper that matches by name only finds a key spelled exactly
                 * Group_Master_User_Id.
                 */
                public String Group_Master_User_Id;
                public String group_user_count;
                public String groupid;
                public String is_group_member;
                /**
                 * audit, is_recommend and is_master are primitives, so missing keys read as false.
                 */
                public boolean audit;
                public String maximum;
                public boolean is_recommend;
                public boolean is_master;
                public String member_role;
                public String password;
                public String name;
                public String rongyun_groupid;
                public String createtime;
                public String recommended_sequence;
                public String county;
                public String province;
                public String city;
            }
        }

        /**
         * Mirrors JoinedGroupsBean field for field. When a field is added to one list's entry
         * type, add it to the other if both lists should expose it.
         */
        public static class MyGroupsBean {
            public List<MyGroupBean> my_group;

            public static class MyGroupBean {

                public String area;
                public String location;
                public String grade;
                public String avatar;
                public String Group_Master_User_Id;
                public String group_user_count;
                public String groupid;
                public String is_group_member;
                public boolean audit;
                public String maximum;
                public boolean is_recommend;
                public boolean is_master;
                public String member_role;
                public String password;
                public String name;
                public String rongyun_groupid;
                public String createtime;
                public String recommended_sequence;
                public String county;
                public String province;
                public String city;
            }
        }
    }
}
