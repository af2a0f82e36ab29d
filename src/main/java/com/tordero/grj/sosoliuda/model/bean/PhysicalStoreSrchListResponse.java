/*
 * Describes a shop search reply with the same nesting as the plain shop list: response, shops
 * container, list of shop beans, each with an optional shopkeeper record and buyer credit. Unlike
 * the list form it carries total_item as an int, and its shop and shopkeeper beans omit some
 * list-only fields such as the customer-service contact, so values cannot be moved between the two
 * shapes without copying field by field. All fields are public and start null or 0.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class PhysicalStoreSrchListResponse {

    /**
     * Root of the search reply; null until assigned, so check it before reading shops.
     */
    public SearchShopResponseBean search_shop_response;

    public static class SearchShopResponseBean {

        public ShopsBean shops;
        public String request_id;
        public String server_now_time;
        /**
         * Primitive int, so if never assigned it reads 0, which cannot be told apart from a real
         * count of zero.
         */
        public int total_item;

        public static class ShopsBean {
            /**
             * Holds the matches for this page; nothing here ties its size to total_item.
             */
            public List<ShopBean> shop;

            /**
             * Flags and counts are strings and fields typed Object have no fixed type here, so
             * each needs parsing or a type check before use.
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
                public String child_shop_id;
                public String city;
                public String claim_time;
                public String company_id;
                public Object contacts;
                public String coordinate;
                public String create_time;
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
                public String pay_account_id;
                public String phone;
                public Object picture;
                public String praise_quantity;
                public String province;
                public String shop_type;
                public String shopkeeper;
                public ShopkeeperDetailBean shopkeeper_detail;
                public String shopkeeper_id;
                public Object summary;
                public String title;
                public String town;
                public String user_id;

                /**
                 * Nested shopkeeper record for one result; it lacks the last_visit field found in
                 * the list-form counterpart.
                 */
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
                     * Both counts are strings; parse them before comparing or dividing.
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
