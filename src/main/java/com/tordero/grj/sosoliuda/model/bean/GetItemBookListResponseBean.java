/*
 * Holds a list of item book entries as public fields: a total count and request id as strings, and
 * an ItemBooksBean whose item_book list holds ItemBookBean entries with item, SKU, shop, user and
 * quantity strings.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GetItemBookListResponseBean {

    public GetItemBookListResponseBean get_item_book_list_response;
    public String total_item;
    public ItemBooksBean item_books;
    public String request_id;

    public static class ItemBooksBean {
        public List<ItemBookBean> item_book;

        public static class ItemBookBean {

            public String item_id;
            public String sku_id;
            public String status;
            public String shop_id;
            public String id;
            public String create_time;
            public String quantity;
            public String user_id;
            public String item_title;
            public String company_id;
            public String user_name;
            public String mobile;
        }
    }
}
