/*
 * Bundles a topnum string, one GetFriendsMytopBean record whose eleven fields are all Strings,
 * including step_count, calorie and distance, so arithmetic on them needs parsing, and a list of
 * UsersBean with avatar, userid and nick.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class FriendSelfResponse {

    public String topnum;
    public GetFriendsMytopBean get_friends_mytop;
    public List<UsersBean> users;

    public static class GetFriendsMytopBean {

        public String calorie;
        public String create_time;
        public String step_count;
        public String user_id;
        public String abnormal_read;
        public String id;
        public String abnormal;
        public String duration;
        public String phone;
        public String amount;
        public String distance;
    }

    public static class UsersBean {

        public String avatar;
        public String userid;
        public String nick;
    }
}
