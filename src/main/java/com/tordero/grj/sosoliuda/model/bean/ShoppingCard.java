/*
 * Cart data holder that can nest itself: item holds a list of ShoppingCard and items holds a
 * single one, so a tree of any depth fits.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class ShoppingCard {

    public List<ShoppingCard> item;
    public String weight;
    public String is_delete;
    public String type;
    public String shop_name;
    public String card_id;
    public String delivery;
    public String volume;
    public ShoppingCard items;
    /**
     * An int, so it reads 0 when never set.
     */
    public int quantity;
    public List<ProductInfo> item_infos;
    public ProductInfo item_info;
    public StoreInfo associated_shop_info;


}
