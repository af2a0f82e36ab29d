/*
 * Holds a combined search result: one root section carrying friend, chat and group totals, the
 * three matching lists and the usual status fields. The nested chat, friend and group types repeat
 * the shapes of the single-category search beans but are separate classes, so an entry of one
 * cannot be passed where another's type is expected. Any step of the chain, from get_list_all
 * through a list wrapper to its list, can be null, so readers null-check each step before
 * iterating.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class SoSrchListResponse {
    public GetListAllBean get_list_all;

    public static class GetListAllBean {
        /**
         * The three totals are stored apart from the lists, and nothing here keeps a total equal
         * to its list's size.
         */
        public int friendtotal;
        public Object code;
        public int chattotal;
        public int grouptotal;
        public Object msg;
        public Object notice_result;
        public String request_id;
        public Object sub_code;
        public Object sub_msg;
        public ChatlistBean chatlist;
        public FriendlistBean friendlist;
        public GrouplistBean grouplist;

        public static class ChatlistBean {
            public List<ChatBean> chat;

            public static class ChatBean {
                public int id;
                public String content;
                public int contenttotal;
                public String avatar;
                public String name;
                public String msgid;
                public String channeltype;
            }
        }

        /**
         * Friend entries here declare avatar first but hold the same seven fields as the friend
         * search bean.
         */
        public static class FriendlistBean {
            public List<FriendBean> friend;

            public static class FriendBean {
                public String avatar;
                public String sex;
                public String mobile;
                public int user_id;
                public String realname_first_letter;
                public String nick;
                public String realname;
            }
        }

        public static class GrouplistBean {
            public List<GroupBean> group;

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
