/*
 * Models a product detail reply as a tree of public fields with no methods. It covers basic item
 * data, the user's association with the item, an exchange response, and three activity responses
 * for gifts, boxes and group buys. Each static nested class mirrors one level of the data, and
 * many lists sit behind a single-field wrapper class, so readers walk the wrapper and then the
 * list. Almost every value, including counts, prices and times, is a String; the few primitive
 * ones read as zero when unset.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

/**
 * 描述：商品详情bean
 */

public class GoodDetailResponse {

    public GetCommodityExchangeResponse get_commodity_exchange_response;
    /**
     * This field has the same type as the enclosing class, so an instance can hold another
     * instance of the same shape, to any depth. Code reading item or the activity fields must know
     * which level carries them.
     */
    public GoodDetailResponse get_item_response;
    public String server_now_time;
    public String request_id;

    public GoodInfo item;//商品基本信息

    public UserAssociationBean user_association;//用户（手机）是否已经收藏了该商品字段

    //商品活动相关
    public FindRewardGiftResponseBean find_reward_gift_response;//赠送礼品
    public FindItemBoxListResponseBean find_item_box_list_response;//所在的盒子类表
    public GetGroupBuyResponse get_group_buy_response;// 商品所属平台的团购活动信息


    public static class UserAssociationBean {

    	public String collected_time;
		public String customer_visible_status;

    }

    /**
     * Holds code, msg, sub_code and sub_msg as Strings beside the exchange data; nothing here
     * interprets them.
     */
    public static class GetCommodityExchangeResponse {

        public CommodityExchangeHistoryResponse commodity_exchange_history;
        public String msg;
        public String request_id;
        public String notice_result;
        public CommodityExchangeResponse commodity_exchange;
        public String sub_code;
        public String code;
        public String sub_msg;

        public static class CommodityExchangeHistoryResponse {

            public String bill_date;
            public String has_bill;
            public String used_month;
            public String bill_price;
            public String commodity_exchange_id;
            /**
             * appearance_case, depreciation and source are ints, so an absent value reads as 0,
             * the same as an explicit 0.
             */
            public int appearance_case;
            public String id;
            public String used_years;
            public String market_price;
            public int depreciation;
            public int source;
        }

        public static class CommodityExchangeResponse {

            public String address;
            public String itemid;
            public String avatar;
            public String real_name;
            public String releaseuserid;
            public String sex;
            public String market_price;
            /**
             * timestamp_release_time is a long, while the other times in this class are Strings,
             * so it is the only time field that can be compared numerically without parsing.
             */
            public long timestamp_release_time;
        }
    }

    //赠送礼品
    public static class FindRewardGiftResponseBean {


        public String request_id;
        public String server_now_time;
        public RewardGiftPromotionListBean reward_gift_promotion_list;

        public static class RewardGiftPromotionListBean {

            /**
             * Reached through find_reward_gift_response, then reward_gift_promotion_list, then
             * this list. Each of these can be null independently.
             */
            public List<RewardGiftPromotionBean> reward_gift_promotion;

            public static class RewardGiftPromotionBean {

                public String start_time;
                public String user_id;
                public String ext;
                public String end_time;
                public String company_id;
                public String participate_range_id;
                public String name;
                public String participate_range;
                /**
                 * items is a single String, not a list, so any set of items it carries has to be
                 * parsed by the caller.
                 */
                public String items;
                public String shop_id;
                public ChildRewardgiftsBean child_rewardgifts;
                public String id;

                public static class ChildRewardgiftsBean {
                    public List<ChildRewardgiftBean> child_rewardgift;

                    public static class ChildRewardgiftBean {

                        /**
                         * These is_ fields are Strings rather than booleans, so deciding what
                         * counts as true is left to callers.
                         */
                        public String is_item_count_over;
                        public String item_count;
                        public String is_amount_over;
                        public String total_price;
                        public String is_discount;
                        public String is_send_gift;
                        public String is_amount_multiple;
                        public String decrease_amount;
                        public GiftsBean gifts;
                        public String is_decrease_money;
                        public String discount_rate;
                        public String is_item_multiple;
                        public String is_free_post;

                        public static class GiftsBean {
                            public List<GiftBean> gift;

                            public static class GiftBean {

                                public String gift_title;
                                public String gift_count;
                                public String gift_price;
                                public String gift_url;
                                public String gift_id;
                            }
                        }
                    }
                }
            }
        }
    }

    //所在的盒子类表
    public static class FindItemBoxListResponseBean {

        public ItemBoxListBean item_box_list;
        /**
         * total_item is text and is not tied to the length of item_box.
         */
        public String total_item;
        public String server_now_time;
        public String request_id;

        public static class ItemBoxListBean {
            public List<ItemBoxBean> item_box;

            public static class ItemBoxBean {

                public String create_time;
                public String item_box_name;
                public ItemSummaryListBean item_summary_list;
                /**
                 * item_box_count is a String kept apart from item_summary_list, so it may differ
                 * from the number of summaries actually present.
                 */
                public String item_box_count;
                public String item_box_id;

                public static class ItemSummaryListBean {
                    public List<ItemSummaryBean> item_summary;

                    public static class ItemSummaryBean {

                        public String thumb;
                        public String item_title;
                        public String item_id;
                        public String tag;
                        public String type;
                        public String price;
                    }
                }
            }
        }
    }

    //商品所属店铺的团购活动信息
    public static class GetGroupBuyResponse {

        public String request_id;
        public GroupBuyResponse group_buy;
        public String server_now_time;

        public static class GroupBuyResponse {

            public String description;
            public ItemsGroupBuyResponse items_groupbuy;
            public String name;
            public String end_time;
            public String activity_id;
            public String shop_id;
            public String company_id;
            public String start_time;
            public String user_id;
            public String item_num;
            public String participate_range;

            public static class ItemsGroupBuyResponse {
                public List<ItemGroupBuyBean> item_groupbuy;

                /**
                 * deposit and leader_payment_money are Strings while trade_amount is a double, so
                 * comparing these amounts needs parsing first.
                 */
                public static class ItemGroupBuyBean {

                    public String end_time;
                    public String group_buy_id;
                    public String deposit;
                    public String discount_type;
                    public String buyer_number;
                    public String type;

                    public String item_id;//商品ID
                    public String item_images;//商品图片
                    public String item_title;//商品名称
                    public String start_time;//开始时间
                    /**
                     * As a primitive double, this reads as 0.0 when no value was set, so a missing
                     * limit cannot be told apart from a limit of 0.
                     */
                    public double trade_amount;//交易限额，有值说明团购存在限额
                    public String ext;//扩展字段
                    public GroupPurchaseDiscountsResponse group_purchase_discounts;//团购优惠
                    public String passed_unit;
                    public String leader_payment_money;
                    public String passed_unit_content;

                    public static class GroupPurchaseDiscountsResponse {
                        public List<GroupPurchaseDiscountBean> group_purchase_discount;

                        /**
                         * Entries stay in the order they were set; nothing here sorts them by
                         * line.
                         */
                        public static class GroupPurchaseDiscountBean {

                            public String discount_price;
                            public String line;
                        }
                    }
                }
            }

        }
    }
}
