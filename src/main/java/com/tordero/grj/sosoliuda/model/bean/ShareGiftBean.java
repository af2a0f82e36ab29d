/*
 * Carries five strings for sharing a gift: name, price, image address, order id and user id. Each
 * is read and replaced directly by its getter and setter.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

public class ShareGiftBean implements Serializable {
    public String giftName;
    /**
     * The price is a string, so format or compare it only after parsing it as a number.
     */
    public String giftPrice;
    /**
     * imgURL is stored exactly as given, and nothing here checks that it is non-null or a
     * well-formed address.
     */
    public String imgURL;
    public String orderId;
    public String userId;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
