package com.tordero.grj.sosoliuda.model.bean;

/**
 * Both fields are text, so goods_type is matched as "1", "2" or "3", not as a number.
 */
public class SystemOrderBean {

    public String order_id; //（注意：如果是 type 为3 时，此字段为 t_home)
    public String goods_type; //交易类型(1商品兑换码 2实物（需要物流） 3租赁 用于判断是否是去返回重启的首页，1或2是去返回)
}
