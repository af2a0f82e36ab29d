/*
 * Holds a list of count entries, each pairing a string count with goods_type and status, under a
 * field of its own type.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GetTradeCountResponseBean {

	public GetTradeCountResponseBean get_trade_count_response;
	public String request_id;
	public TradeCountsBean trade_counts;

	public static class TradeCountsBean {

		public List<TradeCountBean> trade_count;

		public static class TradeCountBean {
			public String trade_count;
			public String goods_type;
			public String status;
		}
	}
}
