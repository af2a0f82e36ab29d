/*
 * Groups a user's profile, sign-in statistics and a notification count, all as public fields with
 * no behaviour.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

/**
 * 用户详情响应
 */
public class UserDetailResponse {

    public User user;
    public UserSignInResponseBean sign_in_statistics;
    public int notifycount;

    public static class User {

        /**
         * Typed as the non-static inner OauthIdsBean, which holds a list of OauthDetail records.
         */
        public OauthIdsBean oauth_info_list;
        public String score;
        public String pay_account_id;
        public String user_id;
        public String nick;
        public String money;
        public String sex;
        public String avatar;
        public String modify_name_time;
        public String province;
        /**
         * height and weight are ints defaulting to 0, while age and most other profile values are
         * Strings.
         */
        public int height;
        public String mobile;

        public String real_name;
        public String area;

        public String id_card;
        public String id_card_image;

        public String authenticated_state;
        public String authenticated_name;
        public String age;
        public String city;

        public int weight;

        public boolean is_set_pay_password;
        public boolean is_set_password;
        public String create_time;
        public String stepcount;
        public boolean isfriend;


    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing UserDetailResponse
     * instance, unlike the static User and UserSignInResponseBean.
     */
    public class OauthIdsBean {
        public List<OauthDetail> oauth_info;
    }

    public class OauthDetail {
        public String auth_type;
        public String common_info;
        public String create_time;
        public String user_meta;
    }

    public static class UserSignInResponseBean {
        public int next_sign_in;
        public boolean sign_in_today;
    }
}
