/*
 * A reduced variant of the product detail reply: it has the same top fields and exchange types but
 * no activity responses, and user_association is typed as Object so any value can be stored there.
 * Its nested classes are distinct types from the same-named ones in GoodDetailResponse, so
 * instances cannot be assigned from one to the other.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class GoodDetailResponse2 {

    public GetCommodityExchangeResponse get_commodity_exchange_response;
    public GoodDetailResponse2 get_item_response;
    public String server_now_time;
    public String request_id;

    public GoodInfo item;
    /**
     * Because it is typed as Object, callers must check its runtime type before using it.
     */
    public Object user_association;

    public static class GetCommodityExchangeResponse {

        public CommodityExchangeHistoryResponse commodity_exchange_history;
        public String msg;
        public String request_id;
        public String notice_result;
        public CommodityExchangeResponse commodity_exchange;
        public String sub_code;
        public String code;
        public String sub_msg;

        public static class CommodityExchangeHistoryResponse {

            public String bill_date;
            public String has_bill;
            public String used_month;
            public String bill_price;
            public String commodity_exchange_id;
            public int appearance_case;
            public String id;
            public String used_years;
            public String market_price;
            public int depreciation;
            public int source;
        }

        public static class CommodityExchangeResponse {

            public String address;
            public String itemid;
            public String avatar;
            public String real_name;
            public String releaseuserid;
            public String sex;
            public String market_price;
            public long timestamp_release_time;
        }
    }
}
