/*
 * Holds one order-steps reply: a single GetOrderStepsEntity with money strings, prepaid card
 * fields, a request id and a nested gift record. Values move only through setters and getters,
 * with no checks or conversion. The amounts stay as the strings given, while gift_money is a
 * double, so comparing them needs parsing first. Fields read as null or zero until they are set.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class GiftOrderBean {


	/**
	 * Null until setGet_order_steps runs, and every read path goes through it.
	 */
	private GetOrderStepsEntity get_order_steps;

	public void setGet_order_steps(GetOrderStepsEntity get_order_steps) {
		this.get_order_steps = get_order_steps;
	}

	public GetOrderStepsEntity getGet_order_steps() {
		return get_order_steps;
	}

	public static class GetOrderStepsEntity {

		/**
		 * Null until set; gift_status and gift_money live here, not on the step object.
		 */
		private GiftEntity gift;

		//        actuallypaidmoney  ：实付款
//        finallymoney   : 订单总金额
//        gift_money     : 礼品金额
//        prepaidcardnum : 预付卡编号
//        prepaidcardid  : 商品Id
//        gift_status    : 礼品状态

		public String getActuallypaidmoney() {
			return actuallypaidmoney;
		}

		public void setActuallypaidmoney(String actuallypaidmoney) {
			this.actuallypaidmoney = actuallypaidmoney;
		}

		/**
		 * Declared after its accessors; that position has no effect on access.
		 */
		private String actuallypaidmoney;
		private String finallymoney;
		private String prepaidcardid;
		private String request_id;
		/**
		 * Kept as a string, so leading zeros are kept.
		 */
		private String prepaidcardnum;


		public void setGift(GiftEntity gift) {
			this.gift = gift;
		}

		public void setFinallymoney(String finallymoney) {
			this.finallymoney = finallymoney;
		}

		public void setPrepaidcardid(String prepaidcardid) {
			this.prepaidcardid = prepaidcardid;
		}

		public void setRequest_id(String request_id) {
			this.request_id = request_id;
		}

		public GiftEntity getGift() {
			return gift;
		}

		public String getFinallymoney() {
			return finallymoney;
		}

		public String getPrepaidcardid() {
			return prepaidcardid;
		}

		public String getPrepaidcardnum() {
			return prepaidcardnum;
		}

		public void setPrepaidcardnum(String prepaidcardnum) {
			this.prepaidcardnum = prepaidcardnum;
		}

		public String getRequest_id() {
			return request_id;
		}

		public static class GiftEntity {

			private int commodity_id;
			private int id;
			private int order_id;
			/**
			 * A double, unlike the string amounts on the step object, and binary floating point
			 * may not hold decimal cents exactly.
			 */
			private double gift_money;
			/**
			 * Any int is stored; no allowed values are checked here.
			 */
			private int gift_status;
			/**
			 * Both dates are raw strings with no parsing.
			 */
			private String action_date;
			private String create_date;

			public void setCommodity_id(int commodity_id) {
				this.commodity_id = commodity_id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setOrder_id(int order_id) {
				this.order_id = order_id;
			}

			public void setGift_money(double gift_money) {
				this.gift_money = gift_money;
			}

			public void setGift_status(int gift_status) {
				this.gift_status = gift_status;
			}

			public void setAction_date(String action_date) {
				this.action_date = action_date;
			}

			public void setCreate_date(String create_date) {
				this.create_date = create_date;
			}

			public int getCommodity_id() {
				return commodity_id;
			}

			public int getId() {
				return id;
			}

			public int getOrder_id() {
				return order_id;
			}

			public double getGift_money() {
				return gift_money;
			}

			public int getGift_status() {
				return gift_status;
			}

			public String getAction_date() {
				return action_date;
			}

			public String getCreate_date() {
				return create_date;
			}
		}
	}
}
