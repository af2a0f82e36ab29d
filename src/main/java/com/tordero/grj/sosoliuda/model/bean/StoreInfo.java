/*
 * Holds a store entry with ids, title, picture, a string invoice flag and an isChoosed selection
 * flag that starts false.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class StoreInfo{

    public String shop_id;
    public String card_id;
    public String shop_title;
    public String picture;
    public String allow_invoice;
    public boolean isChoosed;


}
