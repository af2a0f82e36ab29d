/*
 * Holds a total as text and a list of FriendsHomeListBean groups, each with top_date, top_name,
 * my_userid, one MyTopBean and a list of FriendsTopBean; every value is a public field, null until
 * assigned.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class FriendListResponse {
    public String total;
    public List<FriendsHomeListBean> friends_home_list;

    public static class FriendsHomeListBean {
        public String top_date;
        public String top_name;
        public String my_userid;
        public MyTopBean my_top;
        public List<FriendsTopBean> friends_top;

        /**
         * MyTopBean and FriendsTopBean declare the same eight String fields but are separate
         * types, so one cannot be passed where the other is expected.
         */
        public static class MyTopBean {
            public String userid;
            public String nick;
            public String avatar;
            public String sex;
            public String topnum;
            public String step_count;
            public String score;
            public String is_reward;//: 1已给赏 2 没给赏
        }

        public static class FriendsTopBean {
            public String userid;
            public String nick;
            public String avatar;
            public String sex;
            public String topnum;
            public String step_count;
            public String score;
            public String is_reward;//: 1已给赏 2 没给赏
        }
    }
}
