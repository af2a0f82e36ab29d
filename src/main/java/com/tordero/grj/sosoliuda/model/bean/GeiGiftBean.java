/*
 * Holds a gift record: a request id, a GiftEntity, and trade id, money used and use date as
 * strings. Each value sits in a private field behind a plain setter and getter with no checks.
 * GiftEntity does the same for the gift's id, order id, amount, numeric status, text status and
 * action date.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class GeiGiftBean {

    /**
     * request_id : f384306c-3d5c-4bc5-9142-efed1513c9d5
     * gift : {"id":1,"order_id":23,"gift_money":1000,"gift_status":0,"gift_status_ch":"ToBeSend","use_date":""}
     */
    private String request_id;
    /**
     * This is null until setGift is called. getGift returns this same object, so changes made
     * through it show up here.
     */
    private GiftEntity gift;
    private String tradeid;
    /**
     * usemoney is text while GiftEntity.gift_money is a double, and nothing converts between them.
     */
    private String usemoney;
    private String usedate;

    public void setGift(GiftEntity gift) {
        this.gift = gift;
    }

    public void setTradeid(String tradeid) {
        this.tradeid = tradeid;
    }

    public void setUsemoney(String usemoney) {
        this.usemoney = usemoney;
    }

    public void setUsedate(String usedate) {
        this.usedate = usedate;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public GiftEntity getGift() {
        return gift;
    }

    public String getTradeid() {
        return tradeid;
    }

    public String getUsemoney() {
        return usemoney;
    }

    public String getUsedate() {
        return usedate;
    }

    public String getRequest_id() {
        return request_id;
    }

    public static class GiftEntity {
        /**
         * id : 1
         * order_id : 23
         * gift_money : 1000
         * gift_status : 0
         * gift_status_ch : ToBeSend
         * action_date : yyyy-MM-dd HH:mm:ss
         */

        private int id;
        private int order_id;
        /**
         * This is a binary double, so amounts such as 0.1 are not held exactly; round or format
         * the value before showing or comparing it.
         */
        private double gift_money;
        private int gift_status;
        /**
         * gift_status and gift_status_ch are set separately, and nothing keeps the text matching
         * the number.
         */
        private String gift_status_ch;
        private String action_date;

        public void setGift_status_ch(String gift_status_ch) {
            this.gift_status_ch = gift_status_ch;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setGift_money(double gift_money) {
            this.gift_money = gift_money;
        }

        public void setGift_status(int gift_status) {
            this.gift_status = gift_status;
        }

        public void setAction_date(String action_date) {
            this.action_date = action_date;
        }

        public String getGift_status_ch() {
            return gift_status_ch;
        }

        public int getId() {
            return id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public double getGift_money() {
            return gift_money;
        }

        public int getGift_status() {
            return gift_status;
        }

        public String getAction_date() {
            return action_date;
        }
    }
}
