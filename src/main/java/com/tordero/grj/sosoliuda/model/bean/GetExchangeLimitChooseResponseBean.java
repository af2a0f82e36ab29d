/*
 * Holds an exchange-limit reply as public fields: status strings, a server time string, a notice
 * value typed as Object, and a list of ExchangeLimitElementsBean entries.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GetExchangeLimitChooseResponseBean {

    /**
     * exchange_limit_element_list : {"exchange_limit_elements":[{"exchange_limit_element":"sample.element","exchange_limit_element_name":""}]}
     * request_id : 1xj1m
     * code : 10000
     * msg : API BUSINESS ERROR
     * sub_code : isv-20103
     * sub_msg : 用户不存在
     * server_now_time : 2019-10-31 16:55:04
     * notice_result :
     */

    public GetExchangeLimitChooseResponseBean get_exchange_limit_choose_response;
    public ExchangeLimitElementListBean exchange_limit_element_list;
    public String request_id;
    public String code;
    public String msg;
    public String sub_code;
    public String sub_msg;
    public String server_now_time;
    /**
     * Typed as Object, so any value can be stored here, and readers must check its type before
     * casting.
     */
    public Object notice_result;

    public static class ExchangeLimitElementListBean {
        public List<ExchangeLimitElementsBean> exchange_limit_elements;

    }
}
