/*
 * Holds the parsed replies of four favorites and browse-history calls. Adding and deleting a
 * favorite each give a list of per-item Result entries with a state and an id. The favorites and
 * browse-record listings each give a total and a list of entries that wrap a GoodInfo. There is
 * one field per reply key, so one instance can hold whichever reply arrived, and any field left
 * unset stays null.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GoodFavoriteResponse {


    /**
     * add_favorites_item_response : {"results":{"result":[{"state":"fail","id":"a89f80601a0fc39067"}]}}
     */

    public AddFavoriteResponse add_favorites_item_response;
    public DeleteFavoriteResponse delete_favorites_item_response;
    public FavoritesItemResponse get_favorites_item_response;
    public BrowseRecordResponse get_item_browse_record_response;

    /**
     * Shares Results with DeleteFavoriteResponse, so code that reads per-item outcomes works for
     * both calls.
     */
    public static class AddFavoriteResponse {
        public Results results;

    }

    public static class DeleteFavoriteResponse {
        public Results results;
    }

    public static class FavoritesItemResponse {
        /**
         * The total is a String: parse it before comparing or counting, and expect null when it is
         * absent.
         */
        public String total_item;
        public CommodityFavorites commodity_favorites;
    }

    public static class BrowseRecordResponse {
        public String total_item;
        public ItemBrowses item_browses;
    }

    public static class ItemBrowses {
        public List<ItemBrowse> item_browse;
    }

    public static class CommodityFavorites {
        public List<CommodityFavorite> commodity_favorite;
    }

    public static class Results {
        public List<Result> result;
    }

    public static class Result {
        /**
         * state : fail
         * id : a89f80601a0fc39067
         */

        public String state;
        public String id;
    }



    public static class ItemBrowse {
        public String id;
        public GoodInfo goods_detail;
    }

    public static class CommodityFavorite {
        public GoodInfo goods_detail;
        public String item_id;
        public String shop_id;
        public String id;
        /**
         * Price at the time the item was collected, kept next to now_price so the two can be
         * compared; both are Strings and need parsing.
         */
        public String collected_market_price;
        public String collected_price;
        public String createtime;
        public String collected_thumb;
        public String collected_title;
        public String now_price;


    }
}
