/*
 * Holds a list of gift orders: the top object wraps an OrderModelsEntity whose order_model list
 * carries OrderModelEntity items, plus totalitem and request_id. All nested types are static, and
 * none implements Serializable. The accessors only store and return references, so the list a
 * caller sets is the same list later read, and changes made through either side are seen by both.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GiftSendBean {


    private OrderModelsEntity order_models;
    /**
     * totalitem is its own int, defaulting to 0, and is never derived from the list length, so
     * callers must not assume it equals order_model.size().
     */
    private int totalitem;
    private String request_id;

    public void setOrder_models(OrderModelsEntity order_models) {
        this.order_models = order_models;
    }

    public void setTotalitem(int totalitem) {
        this.totalitem = totalitem;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public OrderModelsEntity getOrder_models() {
        return order_models;
    }

    public int getTotalitem() {
        return totalitem;
    }

    public String getRequest_id() {
        return request_id;
    }

    /**
     * An extra wrapper around the list. Code reading it must check order_models and then
     * order_model for null before iterating.
     */
    public static class OrderModelsEntity {
        private List<OrderModelEntity> order_model;

        public void setOrder_model(List<OrderModelEntity> order_model) {
            this.order_model = order_model;
        }

        public List<OrderModelEntity> getOrder_model() {
            return order_model;
        }

        /**
         * Has the same field names as GiftOrderMsgBean.OrderEntity but is a separate type, so
         * values cannot be assigned between them without copying field by field. Here order_money
         * is a double rather than a float.
         */
        public static class OrderModelEntity {

            private String commodity_name;
            private String commodity_img;
            private String order_status_ch;
            /**
             * gift_total, gift_receive_total and order_gift_total are three independent ints that
             * no method relates; for example, a receive count of 3 against a total of 2 is stored
             * without complaint.
             */
            private int gift_total;
            private int gift_receive_total;
            private int id;
            private String order_no;
            private int commodity_id;
            private String order_name;
            private double order_money;
            private int order_gift_total;
            /**
             * user_id is an int here, while GiftReceiveBean's gift records keep user_id as a
             * String.
             */
            private int user_id;
            private int order_pay_id;
            private int prepaidcard_type_id;
            private String create_date;
            /**
             * price_range is a String, so a range is kept as text and not split into numbers here.
             */
            private String price_range;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPrice_range() {
                return price_range;
            }

            public void setPrice_range(String price_range) {
                this.price_range = price_range;
            }

            public void setCommodity_name(String commodity_name) {
                this.commodity_name = commodity_name;
            }

            public void setCommodity_img(String commodity_img) {
                this.commodity_img = commodity_img;
            }

            public void setOrder_status_ch(String order_status_ch) {
                this.order_status_ch = order_status_ch;
            }

            public void setGift_total(int gift_total) {
                this.gift_total = gift_total;
            }

            public void setGift_receive_total(int gift_receive_total) {
                this.gift_receive_total = gift_receive_total;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public void setCommodity_id(int commodity_id) {
                this.commodity_id = commodity_id;
            }

            public void setOrder_name(String order_name) {
                this.order_name = order_name;
            }

            public void setOrder_money(double order_money) {
                this.order_money = order_money;
            }

            public void setOrder_gift_total(int order_gift_total) {
                this.order_gift_total = order_gift_total;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setOrder_pay_id(int order_pay_id) {
                this.order_pay_id = order_pay_id;
            }

            public void setPrepaidcard_type_id(int prepaidcard_type_id) {
                this.prepaidcard_type_id = prepaidcard_type_id;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public String getCommodity_name() {
                return commodity_name;
            }

            public String getCommodity_img() {
                return commodity_img;
            }

            public String getOrder_status_ch() {
                return order_status_ch;
            }

            public int getGift_total() {
                return gift_total;
            }

            public int getGift_receive_total() {
                return gift_receive_total;
            }

            public String getOrder_no() {
                return order_no;
            }

            public int getCommodity_id() {
                return commodity_id;
            }

            public String getOrder_name() {
                return order_name;
            }

            public double getOrder_money() {
                return order_money;
            }

            public int getOrder_gift_total() {
                return order_gift_total;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getOrder_pay_id() {
                return order_pay_id;
            }

            public int getPrepaidcard_type_id() {
                return prepaidcard_type_id;
            }

            public String getCreate_date() {
                return create_date;
            }
        }
    }
}
