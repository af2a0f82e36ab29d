/*
 * Holds a friends ranking as public fields only: a total, then a FriendsAllListBean with the
 * current user's own row in my_top and friends' rows in friends_top. MyTopBean and FriendsTopBean
 * declare the same eight string fields but are distinct types, so a row cannot move between them
 * without copying each field.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class FriendsAllListResponse {

    public String total;
    public FriendsAllListBean friends_all_list;

    public static class FriendsAllListBean {

        public String my_userid;
        public String top_date;
        public String top_name;
        public MyTopBean my_top;
        public List<FriendsTopBean> friends_top;

        public static class MyTopBean {

            public String userid;
            public String topnum;
            public String nick;
            public String step_count;
            public String score;
            public String is_reward;
            public String sex;
            public String avatar;
        }

        public static class FriendsTopBean {

            public String userid;
            public String topnum;
            public String nick;
            public String step_count;
            public String score;
            public String is_reward;
            public String sex;
            public String avatar;
        }
    }
}
