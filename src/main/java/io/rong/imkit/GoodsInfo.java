/*
 * Goods card fields read from JSON: item id, title, picture, price and type.
 */
package io.rong.imkit;

public class GoodsInfo {
    public String itemId;
    public String item_title;
    public String picture;
    public String price;
    public String type;
}
