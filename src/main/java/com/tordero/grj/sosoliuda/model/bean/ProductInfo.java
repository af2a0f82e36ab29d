/*
 * Describes one product line as a public-field holder that mixes item data with view state: price
 * is a float while market_price and the limits are strings, and isChoosed, isEditting and position
 * hold selection, edit mode and placement, all false or 0 until set.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class ProductInfo {
    public String card_id;
    public SkuInfoBeanX sku_info;
    public int count;
    public String item_state;
    public float price;
    public String image;
    public String product;
    public String max_store;
    public String sku_id;
    public String shop_id;
    public boolean is_failure;
    public String item_id;
    public String integral_limit;
    public String market_price;
    public String buy_limit;
    public String integral_quantity;
    public String fare_template_id;
    public String integral_currency;
    public boolean isChoosed;         //是否被选中
    public boolean isEditting;        //是否编辑中
    public int position;

    public static class SkuInfoBeanX {
        public List<SkuInfoBean> sku_info;

        public static class SkuInfoBean {
            public String key;
            public String value;
        }
    }
}
