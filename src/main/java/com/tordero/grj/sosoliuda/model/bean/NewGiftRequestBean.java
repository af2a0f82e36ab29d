package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

public class NewGiftRequestBean implements Serializable {
    public String shopName;
    public String giftmoney;
    public String total;
    public String ip;
    public String goodPic;
    public String overmoney;
    public String onlinemoney;
    public String goodId;
    public String goodName;
    public String goodPrice;
    public String shopId;
    public String shopPic;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGiftmoney() {
        return giftmoney;
    }

    public void setGiftmoney(String giftmoney) {
        this.giftmoney = giftmoney;
    }

    public String getTotal() {
        return total;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getGoodPic() {
        return goodPic;
    }

    public void setGoodPic(String goodPic) {
        this.goodPic = goodPic;
    }

    public void setOvermoney(String overmoney) {
        this.overmoney = overmoney;
    }

    public void setOnlinemoney(String onlinemoney) {
        this.onlinemoney = onlinemoney;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopPic(String shopPic) {
        this.shopPic = shopPic;
    }
}
