/*
 * Describes one product as a tree of Serializable objects. Top-level fields cover listing, price,
 * stock and shop data, and nested holders cover categories, specs, SKUs, promotions, staged
 * payments, videos, bundled parts, deposit, score and share text. Each list sits one level down in
 * a holder class whose single field is named after the element key, so reaching the items takes
 * two steps, for example item_cats.item_cat. Numbers and times are carried as Strings and must be
 * parsed by callers.
 */
package com.tordero.grj.sosoliuda.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodInfo implements Serializable{
    public String item_title;

    public String sub_title;

    public String id;
    /**
     * Typed as Object so any JSON shape is accepted; check the runtime type before casting. The
     * same holds for the other Object fields here.
     */
    public Object item_ext_cats;
    public ItemCatsBean item_cats;
    public Object original_item_ext_cats;
    public ItemPartsBean item_parts;
    public String sort_order;
    public String item_state;


    /**
     * has_sku, is_timed, is_delete, is_distribution and is_recommend are String flags.
     * disabled_buy, is_free_shipping and is_support_reservation are booleans. Test each flag by
     * its own type.
     */
    public String has_sku;
    public String sales;
    public PartnersBean partners;
    public String market_price;
    public Object item_shop_cats;
    public String inventory_count;
    public String company_id;
    public String views;
    public IitemSpecsBean iitem_specs;
    public boolean disabled_buy;
    public String owner_shop_id;
    public String integral_currency;
    public String stock;
    public String volume;
    public String expire_time;
    public String expire_days;
    public PromotionsInItemBean promotions_in_item;
    /**
     * price and market_price are Strings, so parse them before doing arithmetic and handle null or
     * empty values.
     */
    public String price;
    public String integral_quantity;
    public String coordinate;
    public Object seo_title;
    public String update_time;
    public String on_shelf_time;
    public String is_timed;
    public String reservation_msg;
    public String shop_id;
    public String buy_limit;
    public Object seo_keyword;
    public ItemSkusBean item_skus;
    public boolean is_free_shipping;
    public boolean is_support_reservation;
    public Object seo_description;
    public String coupon_template_id;
    public String integral_limit;
    public String distribution_template_id;
    public String pictures;
    public String per_limit_buy_hour;
    public String off_shelf_time;
    public String close_time_delay;
    public String shop_name;
    public String weight;
    public String price_range;
    public String freight_template_id;
    public String is_delete;
    public String seller_auth_type;
    public String type;
    public ShareInfo share_info;
    public String expire_rule;
    public ItemPropBean item_props;


    public String item_detail;//商品详情，web端h5
    public String mobile_detail;//移动端商品详情
    public String picture;//商品主图图片地址
    public VideoList video_list;//视频列表
    public String customer_visible_status;//允许哪些级别的客户看见 ALL所有客户，MEMBER所有会员等级，VIPMEMBER所有VIP会员等级
    public String is_distribution;

    public ItemScoreBean item_score;
    public String is_recommend;
    public GoodsStagePaymentBean goods_stage_payment;
    public DepositBean item_deposit;
    public String sale_type;

    /**
     * Staged payment plan: each PaymentInfoBean gives an amount, a pay time and a sort value, all
     * as Strings. To order entries, parse sort as a number, because as text "10" sorts before "2".
     */
    public static class GoodsStagePaymentBean implements Serializable {
        public String is_refund;
        public PaymentInfoListBean payment_info_list;
        public String type;

        public static class PaymentInfoListBean implements Serializable {
            public List<PaymentInfoBean> payment_info;

            public static class PaymentInfoBean implements Serializable {
                public String money;
                public String pay_time;
                public String sort;
            }
        }
    }

    public static class PartnersBean implements Serializable {
        public List<String> partner;
    }

    /**
     * Non-static, so each instance refers to an enclosing GoodInfo, and serializing it also writes
     * that GoodInfo. The same applies to VideoList, Video, ItemPartsBean, ItemPartBean and
     * DepositBean.
     */
    public class ShareInfo implements Serializable {
        public String description;
        public String image_url;
        public String title;
    }

    public static class ItemScoreBean implements Serializable {
        public String avg_score;
        public String description;
        public String logistics_delivery;
        public String seller_delivery;
        public String service;
    }

    public static class PromotionsInItemBean implements Serializable {
        public List<PromotionInItemBean> promotion_in_item;

        public static class PromotionInItemBean implements Serializable {
            public String activity_id;
            public String activity_type;
            public Object description;
            public String end_time;
            public String item_description;
            /**
             * The annotation binds the JSON key item_detail to this field, so the Java name can
             * change without changing the key read; item_titleX and shop_idX work the same way.
             * The field is typed Object, so any shape is accepted.
             */
            @SerializedName("item_detail")
            public Object item_detailX;
            public String item_id;
            public String item_images;
            public String item_integral_limit;
            public String item_integral_quantity;
            public String item_promo_price;
            @SerializedName("item_title")
            public String item_titleX;
            public String max_stock;
            public String name;
            public String original_price;
            @SerializedName("shop_id")
            public String shop_idX;
            public Object sku_prices;
            public String start_time;
        }
    }

    public static class SpecNamesBean implements Serializable {
        public List<SpecNameBean> spec_name;

        public static class SpecNameBean implements Serializable {
            public String key;
            public String value;
        }
    }

    public static class SpecIdsBean implements Serializable {
        public List<String> spec_id;
    }

    public static class ItemSkusBean implements Serializable {
        public List<ItemSKU> item_sku;
    }

    public static class ItemCatsBean implements Serializable {
        public List<ItemCatBean> item_cat;

        public static class ItemCatBean implements Serializable {
            public String id;
            public String name;
        }
    }

    public static class ValuesBean implements Serializable {
        public List<SpecInfo> value;
    }

    /**
     * Spec list: each ItemSpecBean pairs a spec id and name with its values, which sit one level
     * down in ValuesBean.value.
     */
    public static class IitemSpecsBean implements Serializable {
        public List<ItemSpecBean> item_spec;

        public static class ItemSpecBean implements Serializable {
            public String id;
            public String name;
            public ValuesBean values;
        }
    }

    public class VideoList implements Serializable {
        public List<Video> video;

        public class Video implements Serializable {
            public String snapshot;
            public String title;
            public String video_id;
        }
    }

    public class ItemPartsBean implements Serializable {
        public List<ItemPartBean> item_part;

        public class ItemPartBean implements Serializable {
            public String item_id;
            public String price;
            public String type;
        }
    }

    public class DepositBean implements Serializable {
        public String deposit_amount;
        public String type;
    }
}
