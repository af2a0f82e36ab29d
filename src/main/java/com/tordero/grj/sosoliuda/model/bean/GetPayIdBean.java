/*
 * The private fields have no setters, so only reflective field writes can fill orderid and payid.
 */
package com.tordero.grj.sosoliuda.model.bean;

/**
 * 根据交易订单编号，获取支付编号返回结果信息
 */
public class GetPayIdBean {
    private String orderid;
    private String payid;

    public String getOrderid() {
        return orderid;
    }

    public String getPayid() {
        return payid;
    }
}
