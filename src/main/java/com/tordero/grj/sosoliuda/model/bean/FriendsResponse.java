/*
 * Holds a friend list as public fields: a total, an invite link and rule text, and
 * get_friends_list rows that each carry userid, nick, step_count, score and other strings.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class FriendsResponse {

    public String total;
    public String inviteUrl;
    public String inviteRule;
    public List<GetFriendsListBean> get_friends_list;

    public static class GetFriendsListBean {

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
