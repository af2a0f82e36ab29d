/*
 * Holds a flat submit result: a readable result message and a request id, both strings, with no
 * nested wrapper, unlike the like, reply and subject beans.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class AddRecordBean {

    /**
     * result : 提交成功！
     * request_id : w67h1bk0dmso
     */

    private String result;
    private String request_id;

    public void setResult(String result) {
        this.result = result;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getResult() {
        return result;
    }

    public String getRequest_id() {
        return request_id;
    }
}
