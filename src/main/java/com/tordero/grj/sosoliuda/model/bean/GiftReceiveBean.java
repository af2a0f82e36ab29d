/*
 * Holds a list of gift records: the top object wraps a GiftModelsEntity whose gift_model list
 * holds GiftModelEntity items, next to a totalitem count and a request_id. Each setter stores what
 * it is given and each getter hands back the same reference, with no checks or copies. Unlike
 * GiftOrderMsgBean, these classes do not implement Serializable, and every nested type is static,
 * so each can be built on its own.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GiftReceiveBean {


    private GiftModelsEntity gift_models;
    /**
     * totalitem is stored independently of the list and is never set from gift_model.size(), so
     * the two can differ; for example, a total of 25 may sit next to only 10 entries.
     */
    private int totalitem;
    private String request_id;

    public void setGift_models(GiftModelsEntity gift_models) {
        this.gift_models = gift_models;
    }

    public void setTotalitem(int totalitem) {
        this.totalitem = totalitem;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public GiftModelsEntity getGift_models() {
        return gift_models;
    }

    public int getTotalitem() {
        return totalitem;
    }

    public String getRequest_id() {
        return request_id;
    }

    /**
     * This wrapper level only holds the list. A null gift_models and a null gift_model are two
     * separate empty cases that a reader must check in turn before iterating.
     */
    public static class GiftModelsEntity {
        private List<GiftModelEntity> gift_model;

        public void setGift_model(List<GiftModelEntity> gift_model) {
            this.gift_model = gift_model;
        }

        public List<GiftModelEntity> getGift_model() {
            return gift_model;
        }

        /**
         * Combines per-gift fields with order and commodity fields (order_no, order_name,
         * commodity_name, commodity_img, price_range) in one flat record.
         */
        public static class GiftModelEntity {

            private int commodity_id;
            private String price_range;
            private String gift_status_ch;
            private String order_no;
            private String order_name;
            private String commodity_name;
            private String commodity_img;
            /**
             * user_id is a String here, while GiftOrderMsgBean and GiftSendBean hold user_id as an
             * int, so matching users across these types needs a conversion.
             */
            private String user_id;
            private String name;
            private String avatar;
            private int id;
            private int order_id;
            /**
             * gift_money is a double. gift_status is a raw int that is not decoded here, and
             * gift_status_ch is set separately with nothing keeping the two aligned.
             */
            private double gift_money;
            private int gift_status;
            /**
             * action_date and create_date stay as unparsed strings, so ordering or comparing them
             * is left to callers.
             */
            private String action_date;
            private String create_date;

            public void setCommodity_id(int commodity_id) {
                this.commodity_id = commodity_id;
            }

            public void setPrice_range(String price_range) {
                this.price_range = price_range;
            }

            public void setGift_status_ch(String gift_status_ch) {
                this.gift_status_ch = gift_status_ch;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public void setOrder_name(String order_name) {
                this.order_name = order_name;
            }

            public void setCommodity_name(String commodity_name) {
                this.commodity_name = commodity_name;
            }

            public void setCommodity_img(String commodity_img) {
                this.commodity_img = commodity_img;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public int getCommodity_id() {
                return commodity_id;
            }

            public String getPrice_range() {
                return price_range;
            }

            public String getGift_status_ch() {
                return gift_status_ch;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getOrder_name() {
                return order_name;
            }

            public String getCommodity_name() {
                return commodity_name;
            }

            public String getCommodity_img() {
                return commodity_img;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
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

            public String getCreate_date() {
                return create_date;
            }
        }
    }
}
