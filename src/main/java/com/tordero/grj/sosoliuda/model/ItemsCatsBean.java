/*
 * Holds the parsed item-category response as three nested wrappers that end in a list of category
 * records, with plain getters and setters at each level. A caller reaches the categories through
 * getGet_item_cats_response().getItem_cats().getItem_cat(). Any link in that chain may be null if
 * its key was absent, so each step needs a null check. Every class in the tree implements
 * Serializable, because Java serialization requires it of each non-transient field type reached
 * from the outer object; this lets the whole tree be serialized as one object.
 */
package com.tordero.grj.sosoliuda.model;

import java.io.Serializable;
import java.util.List;

public class ItemsCatsBean implements Serializable {

    /**
     * get_item_cats_response : {"item_cats":{"item_cat":[{"display":"","id":"5","item_count":"17","name":"与俱乐部利益相关","next_level_count":"0","parent_id":"0","sku_count":"0","sort":"170"},{"display":"","id":"6","item_count":"10","name":"商城出售常识","next_level_count":"0","parent_id":"0","sku_count":"0","sort":"100"},{"display":"","id":"8","item_count":"0","name":"户外","next_level_count":"2","parent_id":"0","sku_count":"0","sort":"400"}]},"request_id":"4nn5xfvoe2dx","server_now_time":"2017-06-07 15:30:50"}
     */

    private GetItemCatsResponseBean get_item_cats_response;

    public GetItemCatsResponseBean getGet_item_cats_response() {
        return get_item_cats_response;
    }

    public void setGet_item_cats_response(GetItemCatsResponseBean get_item_cats_response) {
        this.get_item_cats_response = get_item_cats_response;
    }

    /**
     * Mirrors the object stored under get_item_cats_response. request_id and server_now_time are
     * kept as raw strings with no parsing, so any time comparison must parse server_now_time
     * first.
     */
    public static class GetItemCatsResponseBean implements Serializable {
        /**
         * item_cats : {"item_cat":[{"display":"","id":"5","item_count":"17","name":"与俱乐部利益相关","next_level_count":"0","parent_id":"0","sku_count":"0","sort":"170"},{"display":"","id":"6","item_count":"10","name":"商城出售常识","next_level_count":"0","parent_id":"0","sku_count":"0","sort":"100"},{"display":"","id":"8","item_count":"0","name":"户外","next_level_count":"2","parent_id":"0","sku_count":"0","sort":"400"}]}
         * request_id : 4nn5xfvoe2dx
         * server_now_time : 2017-06-07 15:30:50
         */

        private ItemCatsBean item_cats;
        private String request_id;
        private String server_now_time;

        public ItemCatsBean getItem_cats() {
            return item_cats;
        }

        public void setItem_cats(ItemCatsBean item_cats) {
            this.item_cats = item_cats;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getServer_now_time() {
            return server_now_time;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }

        /**
         * Exists only to hold the item_cat array. getItem_cat returns the stored list itself
         * rather than a copy, so changes made through it are seen by every holder of this bean.
         */
        public static class ItemCatsBean implements Serializable {
            /**
             * Stays null unless setItem_cat or a parser assigns it, so code that iterates it must
             * check for null first. For serialization of the whole bean to succeed, the list
             * implementation must itself be serializable, as ArrayList is.
             */
            private List<ItemCatBean> item_cat;

            public List<ItemCatBean> getItem_cat() {
                return item_cat;
            }

            public void setItem_cat(List<ItemCatBean> item_cat) {
                this.item_cat = item_cat;
            }

            /**
             * One category record. Every value, counts included, is held as a string, so a count
             * such as item_count "17" must go through Integer.parseInt, which throws
             * NumberFormatException on an empty or null value.
             */
            public static class ItemCatBean implements Serializable {
                /**
                 * display :
                 * id : 5
                 * item_count : 17
                 * name : 与俱乐部利益相关
                 * next_level_count : 0
                 * parent_id : 0
                 * sku_count : 0
                 * sort : 170
                 */

                private String display;
                private String id;
                private String item_count;
                private String name;
                private String next_level_count;
                /**
                 * In the sample every record has parent_id "0". It is a string, so compare it with
                 * equals, not ==.
                 */
                private String parent_id;
                private String sku_count;
                /**
                 * sort is text as well. Comparing as strings happens to order "170" before "400",
                 * but it would also put "1000" before "170", so parse to a number before sorting.
                 */
                private String sort;
                /**
                 * Declaring the two-argument constructor below removes Java's implicit no-argument
                 * one, so this empty constructor keeps new ItemCatBean() available. It leaves
                 * every field null.
                 */
                public ItemCatBean() {
                }

                /**
                 * Builds a record with only name and id set. Counts, sort, parent_id and display
                 * stay null, so code that parses those fields must not be handed one of these
                 * records.
                 */
                public ItemCatBean(String name, String id) {
                    this.name = name;
                    this.id = id;
                }

                public String getDisplay() {
                    return display;
                }

                public void setDisplay(String display) {
                    this.display = display;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getItem_count() {
                    return item_count;
                }

                public void setItem_count(String item_count) {
                    this.item_count = item_count;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNext_level_count() {
                    return next_level_count;
                }

                public void setNext_level_count(String next_level_count) {
                    this.next_level_count = next_level_count;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                public String getSku_count() {
                    return sku_count;
                }

                public void setSku_count(String sku_count) {
                    this.sku_count = sku_count;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }
            }
        }
    }
}
