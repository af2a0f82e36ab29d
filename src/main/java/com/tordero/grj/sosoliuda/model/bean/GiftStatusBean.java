/*
 * Pairs a numeric gift status with a text form; both are plain fields with no mapping logic.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class GiftStatusBean {


    /**
     * 1	赠送待接受
     * 2	赠送未接受
     * 3	赠送拒绝
     * 4	受赠待使用
     * 5	受赠已申请
     * 6	受赠已撤销
     * 7	受赠待转赠
     * 8	受赠已使用
     * 9	受赠已转赠
     */
    private int status;
    /**
     * It is set independently of status, so the two can disagree.
     */
    private String status_ch;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_ch(String status_ch) {
        this.status_ch = status_ch;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_ch() {
        return status_ch;
    }
}
