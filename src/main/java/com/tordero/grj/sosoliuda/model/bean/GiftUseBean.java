/*
 * Holds data about using a gift: a final amount, a prepaid card id and a prepaid card number, all
 * as Strings, plus a request_id and a nested GiftEntity with the gift's own record. The accessors
 * store and return values without conversion or checks. The nested type is static, so it can be
 * built on its own.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class GiftUseBean {


    /**
     * finallymoney is text while GiftEntity.gift_money is a double, so arithmetic between them
     * needs parsing, and nothing here checks that the string is numeric.
     */
    private String finallymoney;
    private GiftEntity gift;
    /**
     * prepaidcardid and prepaidcardnum are separate strings, and no relation between them is
     * enforced.
     */
    private String prepaidcardid;
    private String request_id;
    private String prepaidcardnum;


    public String getPrepaidcardnum() {
        return prepaidcardnum;
    }

    public void setPrepaidcardnum(String prepaidcardnum) {
        this.prepaidcardnum = prepaidcardnum;
    }

    public void setGift(GiftEntity gift) {
        this.gift = gift;
    }

    public void setFinallymoney(String finallymoney) {
        this.finallymoney = finallymoney;
    }

    public void setPrepaidcardid(String prepaidcardid) {
        this.prepaidcardid = prepaidcardid;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public GiftEntity getGift() {
        return gift;
    }

    public String getFinallymoney() {
        return finallymoney;
    }

    public String getPrepaidcardid() {
        return prepaidcardid;
    }

    public String getRequest_id() {
        return request_id;
    }

    public static class GiftEntity {

        private double gift_money;
        /**
         * gift_status is a raw int. An unset field also reads as 0, so an unset status cannot be
         * told apart from a status of 0.
         */
        private int gift_status;
        private int order_id;
        private String action_date;
        private int id;
        private String create_date;

        public void setGift_money(double gift_money) {
            this.gift_money = gift_money;
        }

        public void setGift_status(int gift_status) {
            this.gift_status = gift_status;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setAction_date(String action_date) {
            this.action_date = action_date;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public double getGift_money() {
            return gift_money;
        }

        public int getGift_status() {
            return gift_status;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getAction_date() {
            return action_date;
        }

        public int getId() {
            return id;
        }

        public String getCreate_date() {
            return create_date;
        }
    }
}
