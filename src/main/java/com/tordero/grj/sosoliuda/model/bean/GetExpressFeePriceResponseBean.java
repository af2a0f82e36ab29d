/*
 * Holds an express fee price and request id as strings; a field of the same type lets one instance
 * wrap another.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class GetExpressFeePriceResponseBean {


    /**
     * get_express_fee_price_response : {"price":10,"request_id":"ph3za"}
     * price : 10
     * request_id : ph3za
     */

    public GetExpressFeePriceResponseBean get_express_fee_price_response;
    public String price;
    public String request_id;


}
