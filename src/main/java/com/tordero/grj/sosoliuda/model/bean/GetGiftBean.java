/*
 * Holds a gift result as a private int gift value, an int status and a text status, each behind a
 * plain setter and getter.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class GetGiftBean {

    /**
     * gift : 660
     * status : 2
     * status_ch : Failed
     */

    private int gift;
    /**
     * status and status_ch are set separately, and nothing keeps them in step.
     */
    private int status;
    private String status_ch;

    public void setGift(int gift) {
        this.gift = gift;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_ch(String status_ch) {
        this.status_ch = status_ch;
    }

    public int getGift() {
        return gift;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_ch() {
        return status_ch;
    }
}
