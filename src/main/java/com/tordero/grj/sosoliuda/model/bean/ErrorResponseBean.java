/*
 * Top-level error shape with code, msg, sub_code, sub_msg and request_id, all Strings.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class ErrorResponseBean {

    public String code;
    public String msg;
    public String sub_code;
    public String sub_msg;

    public String request_id;

}
