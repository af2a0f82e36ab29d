/*
 * Describes one item with stock, price, sku and state fields; err_items nests further
 * TradeFailedBean instances, and sku_names holds key and value pairs.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class TradeFailedBean {

    public int stock;
    public String picture;
    public String price;
    public Object sub_title;
    public int id;
    public int item_state;
    public String item_title;
    public int sku_id;
    public boolean is_delete;
    public Object item_code;
    public int result;

    public List<SkuNamesBean> sku_names;
    public List<TradeFailedBean> err_items;

    public static class SkuNamesBean {
        public String value;
        public String key;
    }
}
