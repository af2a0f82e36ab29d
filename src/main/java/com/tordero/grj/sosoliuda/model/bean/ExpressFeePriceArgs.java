/*
 * Bundles goods lines, gift lines, a delivery string and a shop-level promotion id into one
 * argument object whose public fields callers may also set directly; toString prints all four in a
 * brace-wrapped form.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class ExpressFeePriceArgs {
    public List<BuyGoods> goods_info;
    public List<TradeGiftJson> gifts;
    public String delivery;
    public int promotions_activity_id_in_shop;

    public ExpressFeePriceArgs(List<BuyGoods> goods_info, String delivery, int promotions_activity_id_in_shop) {
        this.goods_info = goods_info;
        this.delivery = delivery;
        this.promotions_activity_id_in_shop = promotions_activity_id_in_shop;
        this.gifts = gifts;
    }

    public static class BuyGoods {
        public int item_id;
        public int quantity;
        public int sku_id;
        public int promotions_activity_id_in_item;
        public boolean is_gift;
        public boolean is_coupon;

        public BuyGoods(int item_id, int quantity, int sku_id, int promotions_activity_id_in_item, boolean is_gift, boolean is_coupon) {
            this.item_id = item_id;
            this.quantity = quantity;
            this.sku_id = sku_id;
            this.promotions_activity_id_in_item = promotions_activity_id_in_item;
            this.is_gift = is_gift;
            this.is_coupon = is_coupon;
        }

        /**
         * Leaves is_gift and is_coupon at Java's default false, the same as passing false to the
         * six-argument constructor.
         */
        public BuyGoods(int item_id, int quantity, int sku_id, int promotions_activity_id_in_item) {
            this.item_id = item_id;
            this.quantity = quantity;
            this.sku_id = sku_id;
            this.promotions_activity_id_in_item = promotions_activity_id_in_item;
        }

    }

    public static class TradeGiftJson {
        public int gift_id;
        public int sku_id;
        public boolean is_coupon;

        /**
         * Assigns by name, so callers must pass gift_id, sku_id, is_coupon in that order even
         * though the body sets is_coupon before sku_id.
         */
        public TradeGiftJson(int gift_id, int sku_id, boolean is_coupon) {
            this.gift_id = gift_id;
            this.is_coupon = is_coupon;
            this.sku_id = sku_id;
        }
    }

    @Override
    public String toString() {
        // Lists print through their own toString and a null list prints as null; BuyGoods and
        // TradeGiftJson override nothing, so each entry shows as default class-name-and-hash text,
        // e.g. goods_info=[...BuyGoods@1b6d3586].
        return "{" +
                "goods_info=" + goods_info +
                ", delivery='" + delivery + '\'' +
                ", promotions_activity_id_in_shop=" + promotions_activity_id_in_shop +
                ", gifts=" + gifts +
                '}';
    }
}
