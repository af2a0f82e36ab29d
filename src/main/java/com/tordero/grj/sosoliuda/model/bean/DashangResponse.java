/*
 * Holds two possible replies: the result of giving praise, and a list of users who gave rewards
 * together with per-currency balance details. Each section is null until filled, and callers pick
 * the one matching the call. The user entries mix types: counts and scores are often Strings,
 * money and body figures are doubles, and account flags are booleans that read false when absent.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class DashangResponse {

    public GivePraiseResponseBean give_praise_response;

    public GetGiveRewardUsersResponseBean get_give_reward_users_response;

    public static class GetGiveRewardUsersResponseBean {

        /**
         * balance here is a String at reply level, separate from each currency entry's balance.
         */
        public String balance;
        public String code;
        public CurrencyDetailsBean currency_details;
        public String msg;
        public String notice_result;
        public String request_id;
        public String sub_code;
        public String sub_msg;
        public UsersBean users;

        public static class CurrencyDetailsBean {
            public List<CurrencyDetailBean> currency_detail;

            /**
             * balance, expenses and income are Strings, so sums across currencies need parsing
             * first.
             */
            public static class CurrencyDetailBean {

                public String balance;
                public String currency;
                public String expenses;
                public String income;
            }
        }

        public static class UsersBean {
            public List<UserBean> user;

            public static class UserBean {

                public String address;
                public String age;
                public String area;
                public String authenticated_name;
                public String authenticated_state;
                public String authenticated_time;
                public String avatar;
                public String birthday;
                public BuyerCreditBean buyer_credit;
                public String city;
                public String company_id;
                public String create_time;
                public String email;
                public String fail_reason;
                public String feedback_time;
                /**
                 * height, money, prepaid_card, trading_volume, turnover and weight are doubles and
                 * read 0.0 when absent, unlike the String fields, which read null.
                 */
                public double height;
                public String id_card;
                public String id_card_image;
                /**
                 * The seven is_ flags default to false, so missing data and an explicit false look
                 * the same.
                 */
                public boolean is_legal;
                public boolean is_manager;
                public boolean is_set_password;
                public boolean is_set_pay_password;
                public boolean is_shopkeeper;
                public boolean is_staff;
                public boolean is_supplier;
                public String last_trade;
                public String last_visit;
                public String mobile;
                public double money;
                public String nick;
                public OauthInfoListBean oauth_info_list;
                public OwnedSuppliersBean owned_suppliers;
                public String phone;
                public double prepaid_card;
                public String province;
                public String real_name;
                public String register_type;
                public String remark;
                public String score;
                public String sex;
                public String shop_id;
                public String status;
                public String stepcount;
                public String system_group;
                public double trading_volume;
                public double turnover;
                public String user_id;
                public String user_type;
                public double weight;

                public static class BuyerCreditBean {

                    public String good_num;
                    public String score;
                    public String total_num;
                }

                public static class OauthInfoListBean {
                    /**
                     * List<?> accepts elements of any type; reading them yields Object, so callers
                     * must check and cast.
                     */
                    public List<?> oauth_info;
                }

                public static class OwnedSuppliersBean {
                    /**
                     * Same wildcard list as oauth_info; elements come back as Object.
                     */
                    public List<?> owned_supplier;
                }
            }
        }
    }

    public static class GivePraiseResponseBean {

        /**
         * code, msg, notice_result, sub_code and sub_msg are typed Object, so they can hold text,
         * numbers or nested values and must be checked before use.
         */
        public Object code;
        public Object msg;
        public Object notice_result;
        public Object sub_code;
        public Object sub_msg;
        /**
         * givepraiseresult and praiseid are primitives, so they read false and 0 when absent.
         */
        public boolean givepraiseresult;
        public String request_id;
        public int praiseid;
    }
}
