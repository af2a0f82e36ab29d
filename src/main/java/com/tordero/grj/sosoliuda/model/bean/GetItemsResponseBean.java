/*
 * Holds a request id, a server time, an int total_item and an ItemsBean wrapping a list of
 * GoodInfo entries.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

/**自营商品列表
 */
public class GetItemsResponseBean {

    public GetItemsResponseBean get_items_response;
    public String request_id;
    public String server_now_time;
    public int total_item;
    public ItemsBean items;

    public static class ItemsBean {
        public List<GoodInfo> item;
    }
}
