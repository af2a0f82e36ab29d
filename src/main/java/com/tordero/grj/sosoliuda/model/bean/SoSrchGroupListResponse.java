/*
 * Holds a group search result: a root section with a group total and status fields, wrapping a
 * list of group entries with ids, region codes, flags, names and images. All fields start at 0,
 * false or null until set.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class SoSrchGroupListResponse {
    public GetGroupListBean get_group_list;

    public static class GetGroupListBean {
        public Object code;
        public int grouptotal;
        public Object msg;
        public Object notice_result;
        public String request_id;
        public Object sub_code;
        public Object sub_msg;
        public GrouplistBean grouplist;

        public static class GrouplistBean {
            public List<GroupBean> group;

            /**
             * Region values, including the *name fields, are ints. Flags mix int (isdismiss) and
             * boolean (isrecommend, audit). The Object-typed fields such as createtime and
             * backgroundimage need a runtime type check before use.
             */
            public static class GroupBean {
                public int id;
                public int rongyun_id;
                public String avatar;
                public int area;
                public int province;
                public int grade;
                public int city;
                public int isdismiss;
                public String location;
                public int rongyungroupid;
                public int recommendedsequence;
                public String dismissdate;
                public int county;
                public int userid;
                public String name;
                public boolean isrecommend;
                public Object createtime;
                public boolean audit;
                public int gradename;
                public int countyname;
                public int cityname;
                public int areaname;
                public int provincename;
                public Object realname;
                public Object useritem;
                public Object password;
                public Object backgroundimage;
            }
        }
    }
}
