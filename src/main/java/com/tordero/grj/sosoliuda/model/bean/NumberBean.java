/*
 * Holds an int result and its request id, each stored and returned unchanged; number_result reads
 * 0 and request_id null until set.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class NumberBean {

    private int number_result;
    private String request_id;


    public void setNumber_result(int number_result) {
        this.number_result = number_result;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public int getNumber_result() {
        return number_result;
    }

    public String getRequest_id() {
        return request_id;
    }
}
