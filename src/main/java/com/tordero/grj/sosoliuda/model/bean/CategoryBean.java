/*
 * Wraps one coupon category reply as three nested levels: CategoryBean holds the response object,
 * which holds a request id, a server time and one category entity. Unlike the public-field beans
 * nearby, every field here is private and reached only through its get and set pair. Setters store
 * the value as given with no checks, and getters return null until the matching setter has run.
 * Each coupon value, including numbers and flags, is a String.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class CategoryBean {

    /**
     * Only outer field; getGet_cash_coupon_category_response returns null until it is set, so
     * callers must check before drilling into the category.
     */
    private GetCashCouponCategoryResponseEntity get_cash_coupon_category_response;

    public void setGet_cash_coupon_category_response(GetCashCouponCategoryResponseEntity get_cash_coupon_category_response) {
        this.get_cash_coupon_category_response = get_cash_coupon_category_response;
    }

    public GetCashCouponCategoryResponseEntity getGet_cash_coupon_category_response() {
        return get_cash_coupon_category_response;
    }

    /**
     * Static nested class, so it can be created without a CategoryBean instance.
     */
    public static class GetCashCouponCategoryResponseEntity {

        private CashcouponCateogryEntity cashcoupon_cateogry;
        private String request_id;
        /**
         * Kept as text; no parsing to a time value happens here.
         */
        private String server_now_time;

        public void setCashcoupon_cateogry(CashcouponCateogryEntity cashcoupon_cateogry) {
            this.cashcoupon_cateogry = cashcoupon_cateogry;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }

        public CashcouponCateogryEntity getCashcoupon_cateogry() {
            return cashcoupon_cateogry;
        }

        public String getRequest_id() {
            return request_id;
        }

        public String getServer_now_time() {
            return server_now_time;
        }

        /**
         * Single coupon category with eighteen private String fields, shop_name included, all
         * starting null.
         */
        public static class CashcouponCateogryEntity {

            /**
             * Times such as begin_time and end_time stay as strings; any comparison with
             * server_now_time would need to parse them first.
             */
            private String begin_time;
            private String company_id;
            private String coupon_type;
            /**
             * credit, min_price and quantity are held as String, so any arithmetic on them needs
             * parsing first, and null or text that is not a number has to be handled at that
             * point.
             */
            private String credit;


            private String display_position;
            private String end_time;
            /**
             * has_bind and has_used are String flags, not booleans, so tests must compare text
             * rather than read a boolean.
             */
            private String has_bind;
            private String has_used;
            private String id;
            private String min_price;
            private String name;
            private String per_user_max_quantity;
            private String quantity;
            private String range;
            private String shop_id;
            private String status;
            private String use_custom;



            /**
             * Accessors for shop_name appear before its declaration; Java allows a field to be
             * used anywhere in its class body, so the order has no effect.
             */
            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            /**
             * Declared after the methods that use it; moving it changes nothing.
             */
            private String shop_name;

            /**
             * Each setter assigns its argument unchanged, so passing null clears the field.
             */
            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public void setCoupon_type(String coupon_type) {
                this.coupon_type = coupon_type;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }


            public void setDisplay_position(String display_position) {
                this.display_position = display_position;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setHas_bind(String has_bind) {
                this.has_bind = has_bind;
            }

            public void setHas_used(String has_used) {
                this.has_used = has_used;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMin_price(String min_price) {
                this.min_price = min_price;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPer_user_max_quantity(String per_user_max_quantity) {
                this.per_user_max_quantity = per_user_max_quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public void setRange(String range) {
                this.range = range;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUse_custom(String use_custom) {
                this.use_custom = use_custom;
            }

            /**
             * Getters return the stored reference directly; since String is immutable the caller
             * cannot change the entity through it.
             */
            public String getBegin_time() {
                return begin_time;
            }

            public String getCompany_id() {
                return company_id;
            }

            public String getCoupon_type() {
                return coupon_type;
            }

            public String getCredit() {
                return credit;
            }


            public String getDisplay_position() {
                return display_position;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getHas_bind() {
                return has_bind;
            }

            public String getHas_used() {
                return has_used;
            }

            public String getId() {
                return id;
            }

            public String getMin_price() {
                return min_price;
            }

            public String getName() {
                return name;
            }

            public String getPer_user_max_quantity() {
                return per_user_max_quantity;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getRange() {
                return range;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getStatus() {
                return status;
            }

            public String getUse_custom() {
                return use_custom;
            }
        }
    }
}
