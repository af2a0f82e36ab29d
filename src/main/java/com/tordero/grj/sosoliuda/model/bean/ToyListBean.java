/*
 * Holds a list of items: ToyListBean wraps one GetItemsResponseEntity, which carries an
 * ItemsEntity wrapping a list of ItemEntity along with a total_item count. All three nested
 * classes are static and declared directly under ToyListBean rather than inside one another, so
 * ItemsEntity and ItemEntity can be used on their own. Every level starts null until its setter is
 * called.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class ToyListBean {

    private GetItemsResponseEntity get_items_response;

    public void setGet_items_response(GetItemsResponseEntity get_items_response) {
        this.get_items_response = get_items_response;
    }

    public GetItemsResponseEntity getGet_items_response() {
        return get_items_response;
    }

    public static class GetItemsResponseEntity {

        private ItemsEntity items;
        /**
         * Stored separately from the list and never checked against it, so a total of 40 can sit
         * beside a list of only 20 items.
         */
        private int total_item;

        public void setItems(ItemsEntity items) {
            this.items = items;
        }

        public void setTotal_item(int total_item) {
            this.total_item = total_item;
        }

        public ItemsEntity getItems() {
            return items;
        }

        public int getTotal_item() {
            return total_item;
        }
    }

    public static class ItemsEntity {
        private List<ItemEntity> item;

        public void setItem(List<ItemEntity> item) {
            this.item = item;
        }

        public List<ItemEntity> getItem() {
            return item;
        }
    }

    public static class ItemEntity {

        private int id;
        private String picture;
        private String item_title;
        private String mobile_detail;
        /**
         * price_range is kept as text and never parsed here.
         */
        private String price_range;

        public String getPrice_range() {
            return price_range;
        }

        public void setPrice_range(String price_range) {
            this.price_range = price_range;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setItem_title(String item_title) {
            this.item_title = item_title;
        }

        public void setMobile_detail(String mobile_detail) {
            this.mobile_detail = mobile_detail;
        }

        public int getId() {
            return id;
        }

        public String getPicture() {
            return picture;
        }

        public String getItem_title() {
            return item_title;
        }

        public String getMobile_detail() {
            return mobile_detail;
        }
    }
}
