/*
 * Holds integral rule settings as public string fields inside an IntegralRuleBean, alongside a
 * request id and a field of the same class that lets one instance wrap another.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class GetIntegralResponseBean {


    /**
     * get_integral_response : {"integral_rule":{"expired_day":6,"integral_enabled":1,"one_integral_equal_money":0,"trade_end_money_to_credit":1},"request_id":"vcx3bmo9iw5"}
     * request_id : vcx3bmo9iw5
     */

    public GetIntegralResponseBean get_integral_response;
    public IntegralRuleBean integral_rule;
    public String request_id;

    public static class IntegralRuleBean {
        /**
         * expired_day : 6
         * integral_enabled : 1
         * one_integral_equal_money : 0
         * trade_end_money_to_credit : 1
         */

        public String expired_day; //积分有效期(天):0
        public String integral_enabled; //积分规则是否启用: 1 - 启用 ,2 - 禁用
        /**
         * This is stored as text, so parse it before multiplying points by it.
         */
        public String one_integral_equal_money; //一个积分代表多少元
        public String trade_end_money_to_credit; //交易结束后的消费赠送机制
    }

}
