/*
 * Collects one purchase into a Serializable holder: recipient, address ids, goods, SKU, quantity
 * and price, plus flags for gift, booking and group buy.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

public class GoodToH5Bean implements Serializable {
    public String name;
    public String mobile;
    public String addressDetail;
    public String provinceId;
    public String cityId;
    public String areaId;
    public String townId;
    public String addressId;
    public String goodsId;
    /**
     * quantity, price and stock are Strings; parse them before any arithmetic.
     */
    public String quantity;
    public String skuId;
    public String price;
    public String stock;
    public String skuName;
    public boolean isGift;//是否是赠品
    public boolean isBooking;//是否预约

    public String isGroupBuy;//人物分享商品
    public String token;//人物分享token

    @Override
    public String toString() {
        return "GoodToH5Bean{" +
                "name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", addressDetail='" + addressDetail + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", areaId='" + areaId + '\'' +
                ", townId='" + townId + '\'' +
                ", addressId='" + addressId + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", quantity='" + quantity + '\'' +
                ", skuId='" + skuId + '\'' +
                ", price='" + price + '\'' +
                ", stock='" + stock + '\'' +
                ", skuName='" + skuName + '\'' +
                ", isGroupBuy='" + isGroupBuy + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
