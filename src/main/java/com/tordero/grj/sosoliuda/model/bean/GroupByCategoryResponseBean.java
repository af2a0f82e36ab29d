/*
 * Parses a reply that counts goods per category.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GroupByCategoryResponseBean {

    /**
     * get_itemcount_groupby_cat_response : {"items_group_by_cat":{"item_group_by_cat":[{"cat_id":"11","keywords":"","cat_name":"三星","goods_count":"160"},{"cat_id":"5","keywords":"","cat_name":"诺基亚","goods_count":"2"}]},"request_id":"rzih5qutw26o"}
     */

    public GroupByCategoryResponseBean get_itemcount_groupby_cat_response;

    /**
     * items_group_by_cat : {"item_group_by_cat":[{"cat_id":"11","keywords":"","cat_name":"三星","goods_count":"160"},{"cat_id":"5","keywords":"","cat_name":"诺基亚","goods_count":"2"}]}
     * request_id : rzih5qutw26o
     */

    public ItemsGroupByCatBean items_group_by_cat;
    public String request_id;

    public static class ItemsGroupByCatBean {
        public List<ItemGroupByCatBean> item_group_by_cat;

        public static class ItemGroupByCatBean {
            /**
             * cat_id : 11
             * keywords :
             * cat_name : 三星
             * goods_count : 160
             */

            public String cat_id;
            public String keywords;
            public String cat_name;
            public String goods_count;
        }
    }
}
