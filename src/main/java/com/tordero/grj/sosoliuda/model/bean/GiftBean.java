/*
 * Gathers several separate result objects as public fields, each null until filled.
 */
package com.tordero.grj.sosoliuda.model.bean;

/**
 * 包装拍拍订单查询返回
 */
public class GiftBean {
	public        NoPayBean          number_result_response;    //拍拍未付款
	public        GeiGiftBean        get_gift;           //查询礼品或代金券返回结果信息
	public        GiftStatusBean     get_gift_status;           //获取淘宝订单是否存在礼品返回结果信息
	/**
	 * Field names and type names do not pair up word for word, for example here and on the next
	 * field, so go by the declared type.
	 */
	public        GetGiftBean        get_gift_receive_steps;           //根据用户Id，或者交易订单，获取用户领取的礼品详情返回结果信息
	public        GiftReceiveBean    get_gift_steps;           //根据用户Id，或者交易订单，获取用户领取的礼品详情返回结果信息
	public        GiftUseBean        get_gift_use;           //根据用户ID或者交易订单号，标记用户删除礼品的返回结果信息
	public        GiftSendBean       get_order_steps;           //发放礼品信息结果信息
	public        GiftOrderMsgBean   get_order_detailed_steps;           //领取礼品返回结果信息
	public        GetPayIdBean       get_payid_orderid;           //根据交易订单编号，获取支付编号返回结果信息
}
