/*
 * Holds one evaluation record: buyer and seller evaluation text and times, item and order data as
 * Strings, a list of key and value SKU pairs, and a DynamicRatingsBean of scores.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class EvaluateBean {

    public String seller_evaluate_time;
    public String seller_evaluate;
    public String evaluate_time;
    public String user_avatar;
    public String evaluate;
    public String evaluate_imgs;
    public SkuNamesBean sku_names;
    public String pay_time;
    public String user_id;
    public String price;
    public String item_id;
    public String nick;
    public String quantity;
    public String product;
    public String id;
    public String item_image;
    public DynamicRatingsBean dynamic_ratings;

    public static class SkuNamesBean {
        public List<SkuBean> sku_name;


    }

    public static class SkuBean {
        public String value;
        public String key;
    }

    public static class DynamicRatingsBean {

        public String seller_delivery;
        public String logistics_delivery;
        public String service;
        public String avg_score;
        /**
         * The only numeric score; the other ratings, avg_score included, are Strings, so combining
         * them needs parsing.
         */
        public float description;

    }
}
