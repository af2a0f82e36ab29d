/*
 * Describes a shop response whose root can hold another ShopResponse in get_shop_response, so the
 * same fields can appear at the top and one level down. ShopBean holds shop details, a default
 * customer-service contact, rating counts, a ScoreBean, shopkeeper details with a buyer credit
 * record, and a feed-back record. Many fields are Object and take whatever type the populating
 * code supplies, and most numbers are Strings, so callers check types and parse values before use.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class ShopResponse {

    /**
     * Typed as the enclosing class, which makes the structure recursive; code that walks it must
     * stop at the nesting depth it expects.
     */
    public ShopResponse get_shop_response;
    public UserAssociationBean user_association;
    public String request_id;
    public ShopBean shop;
    /**
     * Unrelated to the shop fields; holds the invoice header and content inside a two-level
     * wrapper.
     */
    public ShopInvoiceInfo get_lasttime_invoice_response;


    public static class ShopInvoiceInfo {
        public Invoice invoice;

        public static class Invoice {
            public String invoice_content;
            public String invoice_header;
        }

    }

    public static class UserAssociationBean {

        /**
         * Object, so its concrete type depends on the populating code; check the type before
         * casting.
         */
        public Object collected_time;
    }

    /**
     * Used by ShopBean.default_customer_services to hold one contact's id, name, real name and
     * avatar.
     */
    public static class DefaultCustomerServices {

        public String user_id;
        public String user_name;
        public String realname;
        public String avatar;
    }

    public static class ShopBean {

        public String article_count;
        public String company_id;
        public String create_time;
        public String modify_time;
        public String id;
        public String cat_id;
        public String shop_type;

        public String user_id;
        public String title;
        /**
         * Fields typed Object, such as summary, can hold any value type; casting them without an
         * instanceof check can throw ClassCastException.
         */
        public Object summary;
        public Object description;
        public String picture;
        public Object location;
        public Object coordinate;
        public Object home_url;
        public Object domain;
        public Object hours;
        public Object child_shops;
        public String phone;
        /**
         * Flags such as is_enabled and is_open are Strings, so callers compare text rather than
         * test booleans.
         */
        public String is_enabled;
        public String certification_status;
        public String certified_time;
        public Object certified_photos;
        public Object business_license;
        public Object contacts;
        public String is_display;
        public String is_open;
        public DefaultCustomerServices default_customer_services;
        /**
         * Typed Object, while default_customer_services above is typed, so only the default
         * contact can be read without a cast.
         */
        public Object customer_services;
        public String goods_count;
        public Object main_item_cats;

        public String delivery_time;
        public Object bulletin;
        public Object address;
        public String allow_invoice;
        public Object banner;
        public ScoreBean score;
        /**
         * Praise, medium and bad counts are held as Strings and need parsing before any
         * arithmetic.
         */
        public String praise_quantity;
        public String medium_quantity;
        public String bad_quantity;
        public String shopkeeper;
        public String shopkeeper_id;
        public ShopkeeperDetailBean shopkeeper_detail;
        public FeedBackBean feed_back;

        /**
         * Five rating values as Strings; avg_score is stored alongside the others rather than
         * computed from them.
         */
        public static class ScoreBean {

            public String service;
            public String seller_delivery;
            public String logistics_delivery;
            public String description;
            public String avg_score;
        }

        public static class ShopkeeperDetailBean {

            public String user_id;
            public String shop_id;
            public String user_type;
            public String nick;
            public Object real_name;
            public String sex;
            public String height;
            public String weight;
            public String age;
            public String company_id;
            public String avatar;
            /**
             * Money-like values such as money, prepaid_card and turnover are Strings and must be
             * parsed before calculation.
             */
            public String money;
            public String prepaid_card;
            public String score;
            public String trading_volume;
            public String turnover;
            public String is_supplier;
            public String is_shopkeeper;
            public String status;
            public String system_group;
            public String last_visit;
            public String last_trade;
            public String is_legal;
            public String is_manager;
            public String is_staff;
            public String is_set_password;
            public String is_set_pay_password;
            public Object owned_suppliers;
            public Object oauth_info_list;
            public String register_type;
            public String create_time;
            public String authenticated_state;
            public String authenticated_time;
            public String feedback_time;
            /**
             * Same three fields as FeedBackBean, but a separate type nested under the shopkeeper.
             */
            public BuyerCreditBean buyer_credit;

            public static class BuyerCreditBean {

                public String score;
                public String good_num;
                public String total_num;
            }
        }

        public static class FeedBackBean {

            public String score;
            public String good_num;
            public String total_num;
        }
    }
}
