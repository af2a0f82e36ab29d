/*
 * Its create_express_list_response field nests another TradeResponse, so trade_ids can sit one
 * level below the top object.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class TradeResponse {
    public ErrorResponseBean error_response;
    public String request_id;
    public TradeResponse create_express_list_response;
    public TradeIdsBean trade_ids;

    public static class TradeIdsBean {
        public List<String> trade_id;
    }
}
