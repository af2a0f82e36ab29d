/*
 * Holds the string details of a paid gift: name, picture, two prices, a trade id, a gift id and a
 * prepaid card number. Each is stored exactly as given.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

public class GiftUsePayBean implements Serializable {
    public String name;
    public String pic;
    public String price;
    /**
     * giftPrice has a setter but no getter, so readers use the public field.
     */
    public String giftPrice;
    public String tradeid;
    public String giftId;
    /**
     * Kept as a string, so leading zeros in the card number survive, which an integer type would
     * drop.
     */
    public String prepaidcardnum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getTradeid() {
        return tradeid;
    }

    public void setTradeid(String tradeid) {
        this.tradeid = tradeid;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getPrepaidcardnum() {
        return prepaidcardnum;
    }

    public void setPrepaidcardnum(String prepaidcardnum) {
        this.prepaidcardnum = prepaidcardnum;
    }
}
