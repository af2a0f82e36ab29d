/*
 * Holds a three-level response. The outer object's one field holds the shop's customer-service
 * info, and that info holds a single profile made of avatar, username and user_id strings. Every
 * level is a static nested class that implements Serializable, because serializing the outer
 * object also writes each non-null object it references.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

public class CustomerServiceOnlineResponseBean implements Serializable {
    public CustomerServiceOnlineResponseBean.GetShopCustomerServiceInfoResponseBean get_shop_customer_service_info_response;

    public CustomerServiceOnlineResponseBean.GetShopCustomerServiceInfoResponseBean getGet_shop_customer_service_info_response() {
        return get_shop_customer_service_info_response;
    }

    public static class GetShopCustomerServiceInfoResponseBean implements Serializable {
        public CustomerServiceOnlineResponseBean.GetShopCustomerServiceInfoResponseBean.RandomCustomerServiceProfileBean random_customer_service_profile;

        public CustomerServiceOnlineResponseBean.GetShopCustomerServiceInfoResponseBean.RandomCustomerServiceProfileBean getRandom_customer_service_profile() {
            return random_customer_service_profile;
        }

        /**
         * Each of the three strings stays null until filled. A caller reaches them through two
         * getters, and either getter can return null before the profile is reached.
         */
        public static class RandomCustomerServiceProfileBean implements Serializable {
            public String avatar;
            public String username;
            public String user_id;

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
