/*
 * Holds one gift order message as a tree of mutable holders: the top object points to a user, an
 * order, a gift list and a commodity, alongside two int counters, a gift string and a request_id.
 * Every setter stores its argument as given and every getter returns the stored reference, so
 * nested objects and lists are shared with the caller rather than copied. No method validates or
 * derives anything. The whole tree implements Serializable; OrderEntity is static, while the user
 * and gift list types are inner classes bound to an enclosing instance.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class GiftOrderMsgBean  implements Serializable {


    private GiftUserBean user;
    private OrderEntity order;
    /**
     * gift is a plain String kept apart from gift_list, and nothing in this class converts one
     * into the other or keeps them consistent.
     */
    private String gift;
    /**
     * gifttotal and giftreceivetotal are independent ints that default to 0. No code here checks
     * that the received count stays at or below the total, or that these match OrderEntity's
     * gift_total and gift_receive_total.
     */
    private int gifttotal;
    private int giftreceivetotal;
    private String request_id;
    /**
     * This is a single GiftListItemBean, not a list; the actual entries sit one level down, in its
     * gift list.
     */
    private GiftListItemBean gift_list;
    /**
     * commodity is public and also has a getter and setter, so callers can assign it directly
     * without setCommodity; both paths reach the same field.
     */
    public GoodInfo commodity;

    public GiftListItemBean getGift_list() {
        return gift_list;
    }

    public void setGift_list(GiftListItemBean gift_list) {
        this.gift_list = gift_list;
    }

    public GoodInfo getCommodity() {
        return commodity;
    }

    public void setCommodity(GoodInfo commodity) {
        this.commodity = commodity;
    }

    public void setOrder(OrderEntity order) {
        this.order = order;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public void setUser(GiftUserBean user) {
        this.user = user;
    }

    public void setGifttotal(int gifttotal) {
        this.gifttotal = gifttotal;
    }

    public void setGiftreceivetotal(int giftreceivetotal) {
        this.giftreceivetotal = giftreceivetotal;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public OrderEntity getOrder() {
        return order;
    }

    public String getGift() {
        return gift;
    }

    public GiftUserBean getUser() {
        return user;
    }

    public int getGifttotal() {
        return gifttotal;
    }

    public int getGiftreceivetotal() {
        return giftreceivetotal;
    }

    public String getRequest_id() {
        return request_id;
    }

    /**
     * Being static nested, it can be created without a GiftOrderMsgBean. It carries order data
     * flattened together with commodity fields such as name, image and price_range.
     */
    public static class OrderEntity implements Serializable {

        private String commodity_name;
        private String commodity_img;
        private String price_range;
        private String order_status_ch;
        /**
         * gift_total and gift_receive_total sit beside order_gift_total as three unrelated ints,
         * with no derivation between them.
         */
        private int gift_total;
        private int gift_receive_total;
        private int id;
        private String order_no;
        private int commodity_id;
        private String order_name;
        /**
         * order_money is a float, unlike the double used for the same name in GiftSendBean, so
         * values pass through single precision here; for example, 0.1f is stored as about
         * 0.100000001.
         */
        private float order_money;
        private int order_gift_total;
        private int user_id;
        private int order_pay_id;
        private int prepaidcard_type_id;
        /**
         * create_date is kept as raw text; no parsing or format check happens here.
         */
        private String create_date;

        public void setCommodity_name(String commodity_name) {
            this.commodity_name = commodity_name;
        }

        public void setCommodity_img(String commodity_img) {
            this.commodity_img = commodity_img;
        }

        public void setPrice_range(String price_range) {
            this.price_range = price_range;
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

        public void setId(int id) {
            this.id = id;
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

        public void setOrder_money(float order_money) {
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

        public String getPrice_range() {
            return price_range;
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

        public int getId() {
            return id;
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

        public float getOrder_money() {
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

    /**
     * A non-static inner class: each instance holds a hidden reference to its enclosing
     * GiftOrderMsgBean, so it must be created as outer.new GiftListItemBean(), and serializing it
     * also serializes that outer object.
     */
    public class GiftListItemBean implements Serializable{
        /**
         * The list reference is stored and returned as is. Null means no list was set, which is
         * distinct from an empty list.
         */
        private List<GiftEntity> gift ;
        public void setGift(List<GiftEntity> gift) {
            this.gift = gift;
        }

        public List<GiftEntity> getGift() {
            return gift;
        }

        /**
         * Inner to GiftListItemBean, so a GiftEntity needs a GiftListItemBean instance to exist,
         * and that instance in turn needs a GiftOrderMsgBean.
         */
        public class GiftEntity implements Serializable{

            private int commodity_id;
            private String gift_status_ch;
            private String name;
            private String avatar;
            private int id;
            private int order_id;
            /**
             * gift_money is a double. gift_status is a raw int with no mapping here, and
             * gift_status_ch is set separately, so nothing keeps the two in step.
             */
            private double gift_money;
            private int gift_status;
            private String action_date;
            private String create_date;

            public void setCommodity_id(int commodity_id) {
                this.commodity_id = commodity_id;
            }

            public void setGift_status_ch(String gift_status_ch) {
                this.gift_status_ch = gift_status_ch;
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

            public String getGift_status_ch() {
                return gift_status_ch;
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

    /**
     * Also a non-static inner class, so it has the same outer-instance requirement. It holds only
     * an int id, an avatar string and real_name.
     */
    public class GiftUserBean implements Serializable{
        private int user_id;
        private String avatar;
        private String real_name;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
