/*
 * Holds the detail of a payment agency: the initiating user with a full profile, the application
 * date, and the list of per-user payment entries. All data sits in public fields. Object-typed
 * fields take whatever value type the parser produces and must be type-checked before use. List<?>
 * fields yield elements typed only as Object.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class AgencyDetailGetResponse {

    /**
     * Sole entry point. Its key has no _response suffix, unlike the other responses in this
     * package.
     */
    public GetPaymentAgencyBean get_payment_agency;

    public static class GetPaymentAgencyBean {

        public InitiateduserBean initiateduser;
        /**
         * applicationdate is unparsed text.
         */
        public String applicationdate;
        /**
         * code, notice_result, sub_msg, msg and sub_code are declared Object. Reading one as text
         * needs an instanceof check or String.valueOf, and String.valueOf turns null into the text
         * "null".
         */
        public Object code;
        public PaymentagencyusermodelsBean paymentagencyusermodels;
        public Object notice_result;
        public Object sub_msg;
        public Object msg;
        public Object sub_code;
        public String request_id;

        /**
         * Nests a second response-like object, with its own request_id, code and message fields,
         * around the user profile.
         */
        public static class InitiateduserBean {

            public Object code;
            public UserBean user;
            public String request_id;
            public Object sub_code;
            public Object sub_msg;
            public Object msg;

            /**
             * Full user profile. Amounts such as money, prepaid_card, trading_volume and turnover
             * are doubles, counts and ids are ints, and boolean flags stay false when absent.
             */
            public static class UserBean {

                public boolean is_legal;
                public String real_name;
                public String authenticated_time;
                public int user_type;
                public Object fail_reason;
                public String feedback_time;
                public int last_trade;
                public double money;
                public int pay_account_id;
                /**
                 * owned_suppliers and oauth_info_list each wrap one List<?>, so their elements can
                 * only be read as Object and need casting.
                 */
                public OwnedSuppliersBean owned_suppliers;
                public double prepaid_card;
                public Object phone;
                public Object remark;
                public Object id_card;
                public boolean is_shopkeeper;
                public String area;
                public Object birthday;
                public String nick;
                public boolean is_set_password;
                public String avatar;
                public double height;
                public Object email;
                public int user_id;
                public String sex;
                public double trading_volume;
                public Object id_card_image;
                public double turnover;
                public int authenticated_state;
                /**
                 * Credit summary with three int counters; a missing key reads as 0.
                 */
                public BuyerCreditBean buyer_credit;
                public boolean is_supplier;
                public OauthInfoListBean oauth_info_list;
                public boolean is_set_pay_password;
                public boolean is_manager;
                public String modify_name_time;
                public String mobile;
                public String city;
                public String last_visit;
                public String status;
                public Object authenticated_name;
                public boolean is_staff;
                public int age;
                public int shop_id;
                public Object address;
                public int company_id;
                public int system_group;
                public double weight;
                public String create_time;
                public String register_type;
                public int score;
                public String province;

                public static class OwnedSuppliersBean {
                    public List<?> owned_supplier;
                }

                public static class BuyerCreditBean {
                    /**
                     * good_num : 9
                     * score : 99
                     * total_num : 9
                     */

                    public int good_num;
                    public int score;
                    public int total_num;
                }

                public static class OauthInfoListBean {
                    public List<?> oauth_info;
                }
            }
        }

        /**
         * Wraps the list of participants' payment entries; the list is null if the key is absent.
         */
        public static class PaymentagencyusermodelsBean {
            public List<PaymentagencyusermodelBean> paymentagencyusermodel;

            /**
             * One participant's payment entry. payment_status is a raw int with no named values
             * here, and create_date is text.
             */
            public static class PaymentagencyusermodelBean {

                public int payment_agency_id;
                public int initiated_user_id;
                public int user_id;
                public int order_id;
                public int shop_id;
                public int id;
                public String mobile;
                public int age;
                public String avatar;
                public String sex;
                public String nick;
                public String real_name;
                public int payment_status;
                public String create_date;
            }
        }
    }
}
