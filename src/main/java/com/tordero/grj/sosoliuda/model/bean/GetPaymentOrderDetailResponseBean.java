/*
 * Public-field holder for the details of one payment record, nested under a field of the holder's
 * own type. All values, money and times included, are strings with no parsing or checks.
 */
package com.tordero.grj.sosoliuda.model.bean;

/**
 付款子订单详情api
 */
public class GetPaymentOrderDetailResponseBean {

	/**
	 * Self-typed, so the data may sit one level down, inside this field's own
	 * payment_trade_record.
	 */
	public GetPaymentOrderDetailResponseBean get_payment_order_detail_response;
	public PaymentTradeRecordBean payment_trade_record;
	public String request_id;

	public static class PaymentTradeRecordBean {
		public String out_trade_no;
		public String service_fee;
		public String pay_channel;
		public String status;
		public String credit;
		public String online_pay_type;
		public String income_pay_account_name;
		public String id;
		public String prepaid_card;
		public String type;
		public String cash;
		public String total_amount;
		public String merchant_trade_no;
		public String create_time;
		public String expenditure_pay_account_id;
		public String description;
		public String recharge;
		public String trade_type;
		public String income_pay_account_id;
		public String expenditure_pay_account_name;
	}
}
