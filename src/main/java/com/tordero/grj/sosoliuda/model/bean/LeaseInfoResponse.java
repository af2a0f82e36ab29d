/*
 * Maps several lease responses with one outer class: each get_*_response field holds a different
 * response body, and get_lease_info_response reuses this same class, so its lease_info holds the
 * record. Lease records link lessor, owner and renter profiles and SKU name-value pairs, and the
 * list response wraps records in lease_info_list. All nested classes are non-static inner classes,
 * so each instance belongs to an enclosing LeaseInfoResponse.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class LeaseInfoResponse {
    public LeaseInfoResponse  get_lease_info_response;
    public LeaseListResponse  get_lease_list_response;
    public RentalFeeResponse  get_rental_fee_response;
    public UniqueSellerResponse get_unique_seller_id_response;
    public LeaseInfo lease_info;
            /**
             * Creating one directly needs an enclosing instance, e.g. outer.new LeaseInfo(). Only
             * distribution_template_id is numeric; amounts, quantity and times are strings to
             * parse before use.
             */
            public class LeaseInfo
           {
               public String back_delivery_name;
               public String back_tracking_number;
               public String billing_time;

                public String create_time;
                public int distribution_template_id;
                public String end_lease_ext;
                public String end_time;
                public String id;
                public String is_pay;
                public String item_id;
                public String item_image;
                public String item_title;
              public LessorProfile lessor_profile;
              public String order_id;
              public String  trade_id;
              public  OwnerProfile owner_profile;
                public SkuNames sku_names;
                public String status;
                public String paid_money;
                public String quantity;
                public String rent;
               public RenterProfile renter_profile;
           }
           /**
            * Wrapper around the SKU pairs, matching a nested sku_names.sku_name shape; each pair
            * is a name and its value.
            */
           public class SkuNames{
               public List<SkuName> sku_name;
           }
           public class SkuName
           {
               public String sku_name;
               public String sku_value;
           }
           public class LeaseInfoList
           {
               public List<LeaseInfo> lease_info;
           }
           /**
            * LessorProfile and OwnerProfile declare the same five fields but are distinct types,
            * so one cannot be assigned to the other.
            */
           public class LessorProfile
           {
               public String icon;
               public String name;
               public String object_id;
               public String object_type;
               public String unique_seller_id;
           }
           public class OwnerProfile
           {
               public String icon;
               public String name;
               public String object_id;
               public String object_type;
               public String unique_seller_id;
           }
           /**
            * Renter profile, with a different field set from the lessor and owner profiles.
            */
           public class  RenterProfile
           {

               public String avatar;
               public String realname;
               public String user_id;
               public String username;
           }
           /**
            * List response body; total_item is text, so parse it before comparing it with the list
            * size.
            */
           public class LeaseListResponse
           {
               public LeaseInfoList lease_info_list;
               public String server_now_time;
               public String total_item;
           }
           public  class UniqueSellerResponse
           {
               public String seller_id;
           }
           /**
            * Fee response body holding the total as text; convert it, for example with new
            * BigDecimal, before arithmetic.
            */
           public class RentalFeeResponse
           {
               public String   total_amount;
           }
}
