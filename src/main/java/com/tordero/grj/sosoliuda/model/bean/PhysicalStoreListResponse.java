/*
 * Describes a shop list reply as nested public-field holders: a response object wraps a shops
 * container whose list holds one bean per shop, and each shop can carry a customer-service contact
 * and a detailed shopkeeper record with buyer credit counts. There are no methods, so every field
 * is read and written directly and stays null until assigned.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class PhysicalStoreListResponse {

    /**
     * Top-level entry point; a reader has to null-check it and then shops before reaching the
     * list.
     */
    public GetShopsResponseBean get_shops_response;

    public static class GetShopsResponseBean {

        public ShopsBean shops;
        public String request_id;
        public String server_now_time;

        public static class ShopsBean {
            /**
             * Whatever list is assigned is held directly; an empty list and a null field are
             * different states for callers.
             */
            public List<ShopBean> shop;

            /**
             * Counts, flags and times here are all strings, for example is_open or goods_count, so
             * callers parse them; fields typed Object have no fixed shape here and need a type
             * check or cast before use.
             */
            public static class ShopBean {

                public String address;
                public String allow_invoice;
                public String area;
                public String article_count;
                public String bad_quantity;
                public Object banner;
                public Object bulletin;
                public Object business_license;
                public String cat_id;
                public String certification_status;
                public Object certified_photos;
                public String certified_time;
                public String child_shop_id;
                public String city;
                public String claim_time;
                public String company_id;
                public Object contacts;
                public String coordinate;
                public String create_time;
                /**
                 * Present in this list shape but absent from the search-result shop bean, so the
                 * two shop classes are not interchangeable.
                 */
                public DefaultCustomerServicesBean default_customer_services;
                public String delivery_time;
                public Object description;
                public Object domain;
                public String goods_count;
                public Object home_url;
                public String hours;
                public String id;
                public String is_display;
                public String is_enabled;
                public String is_open;
                public String legal_id;
                public Object location;
                public Object main_item_cats;
                public String medium_quantity;
                public String modify_time;
                public String pay_account_id;
                public String phone;
                public Object picture;
                public String praise_quantity;
                public String province;
                public String shop_type;
                public String shopkeeper;
                /**
                 * Embedded full user record of the shopkeeper, separate from the plain shopkeeper
                 * and shopkeeper_id strings beside it, which nothing here keeps in agreement.
                 */
                public ShopkeeperDetailBean shopkeeper_detail;
                public String shopkeeper_id;
                public String sub_title;
                public Object summary;
                public String title;
                public String town;
                public String user_id;

                /**
                 * Contact for the shop's default customer service; all four fields are strings.
                 */
                public static class DefaultCustomerServicesBean {

                    public String avatar;
                    public String realname;
                    public String user_id;
                    public String user_name;
                }

                public static class ShopkeeperDetailBean {

                    public String age;
                    public String authenticated_state;
                    public String authenticated_time;
                    public Object avatar;
                    public BuyerCreditBean buyer_credit;
                    public String company_id;
                    public String create_time;
                    public String feedback_time;
                    public String height;
                    public String is_legal;
                    public String is_manager;
                    public String is_set_password;
                    public String is_set_pay_password;
                    public String is_shopkeeper;
                    public String is_staff;
                    public String is_supplier;
                    public String last_visit;
                    public String mobile;
                    public String money;
                    public String nick;
                    public Object oauth_info_list;
                    public Object owned_suppliers;
                    public String pay_account_id;
                    public String prepaid_card;
                    public Object real_name;
                    public String register_type;
                    public String score;
                    public String sex;
                    public String shop_id;
                    public String status;
                    public String system_group;
                    public String trading_volume;
                    public String turnover;
                    public String user_id;
                    public String user_type;
                    public String weight;

                    /**
                     * Good and total counts are strings, so a ratio such as "9" of "10" requires
                     * parsing both and guarding a total of "0" before dividing.
                     */
                    public static class BuyerCreditBean {

                        public String good_num;
                        public String total_num;
                    }
                }
            }
        }
    }
}
