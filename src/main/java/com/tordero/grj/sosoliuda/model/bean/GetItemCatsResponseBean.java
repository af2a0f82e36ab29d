/*
 * Holds item categories as public fields: a request id and an ItemCatsBean list of ItemCatBean
 * entries. Each entry carries display, sort, parent id, name, id, and item and SKU counts as
 * strings.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GetItemCatsResponseBean {

    /**
     * request_id : n6vxs7nwsb9w
     * item_cats : {"item_cat":[{"display":"0","sort":"0","parent_id":"","name":"企业服谷","id":"11"}]}
     */

    public GetItemCatsResponseBean get_item_cats_response;
    public String request_id;
    public ItemCatsBean item_cats;

    public static class ItemCatsBean {
        public List<ItemCatBean> item_cat;

        public static class ItemCatBean {
            /**
             * display : 0
             * sort : 0
             * parent_id :
             * name : 企业服谷
             * id : 11
             */

            public String display;
            public String sort;
            /**
             * The entries form a flat list; any nesting exists only by matching parent_id to
             * another entry's id.
             */
            public String parent_id;
            public String name;
            public String id;
            public String item_count;
            public String sku_count;
        }
    }
}
