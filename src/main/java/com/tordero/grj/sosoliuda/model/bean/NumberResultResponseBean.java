/*
 * Has a field of its own type, so an outer wrapper holds an inner instance whose request_id and
 * number_result are strings.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class NumberResultResponseBean {

    public NumberResultResponseBean number_result_response;

    public String request_id;
    public String number_result;


}
