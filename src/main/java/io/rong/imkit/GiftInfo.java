/*
 * Serializable gift card fields: image URL, name, price, gift order id and maker id.
 */
package io.rong.imkit;

import java.io.Serializable;

public class GiftInfo implements Serializable {
    public String image;
    public String name;
    public String price;
    public String gift_order_id;
    public String gift_make_user_id;
}
