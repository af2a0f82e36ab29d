/*
 * Wraps one friend detail record; every field is a String except distance, a double that reads 0.0
 * when unset and so looks the same as a real zero.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class FriendDetailResponse {

    public GetFriendsDetailsBean get_friends_details;

    public static class GetFriendsDetailsBean {
        public String userid;
        public String nick;
        public String avatar;
        public String sex;
        public String step_count;
        public String calorie;
        public double distance;
        public String my_userid;
        public String amount;
    }
}
