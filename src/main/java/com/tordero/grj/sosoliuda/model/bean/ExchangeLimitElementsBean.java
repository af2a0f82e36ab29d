package com.tordero.grj.sosoliuda.model.bean;

public class ExchangeLimitElementsBean {
    /**
     * id : 主键
     * activityid : 活动id
     * goodsid : 商品id
     * picture : 商品的图片 （第一张）
     * itemtitle : 商品标题
     * price : 促销价格
     * original_price : 原价
     * start_time : 活动开始时间
     * end_time : 活动结束时间
     * integral_limit : 购买所需积分
     */

    public int id;
    public int activityid;
    public int goodsid;
    public String picture;
    public String itemtitle;
    /**
     * Prices and times are Strings that callers must parse. Absent int fields read as 0.
     */
    public String price;
    public String original_price;
    public String start_time;
    public String end_time;
    public int integral_limit;
    /**
     * Not part of the field list above.
     */
    public String server_now_time;
}
