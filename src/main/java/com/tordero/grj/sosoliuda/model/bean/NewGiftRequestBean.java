package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class NewGiftRequestBean implements Serializable {
    private String ip;
    private String giftmoney;
    private String shopName;
    private String goodPic;
    private String total;
    private String overmoney;
    private String onlinemoney;
    private String goodId;
    private String goodName;
    private String goodPrice;
    private String shopId;
    private String shopPic;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getGiftmoney() {
        return giftmoney;
    }

    public void setGiftmoney(String giftmoney) {
        this.giftmoney = giftmoney;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGoodPic() {
        return goodPic;
    }

    public void setGoodPic(String goodPic) {
        this.goodPic = goodPic;
    }

    public String getTotal() {
        return total;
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
