/*
 * Used at two levels: the outer bool_result_response nests another instance whose bool_result
 * holds the value as text.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class BoolResultResponseBean {
    /**
     * bool_result_response : {"bool_result":"true","request_id":"88yz6jjokfuj"}
     */

    public BoolResultResponseBean bool_result_response;

    /**
     * bool_result is a string, so test it with "true".equals(...) rather than reading it as a
     * boolean.
     */
    public String bool_result;

    public String request_id;
}
