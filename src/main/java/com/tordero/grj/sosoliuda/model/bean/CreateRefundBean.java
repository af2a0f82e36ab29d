/*
 * Groups every refund reply into one holder with six sections: create result, refund detail,
 * refund list, numeric result, logistics company names and an error block. Callers read the
 * section for the call they made, and the rest stay null. The list and detail sections each define
 * their own RefundBean, ExchangeRateBean, address and logistics record classes. These copies are
 * not interchangeable: a list refund cannot be assigned to a detail refund even where the fields
 * match.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class CreateRefundBean {

    public CreateRefundResponseBean create_refund_response;

    public GetRefundDetailResponseBean get_refund_detail_response;

    public GetRefundsResponseBean get_refunds_response;

    public NumberResultResponseBean number_result_response;

    public GetLogisticsCompanyNameResponseBean get_logistics_company_name_response;

    public ErrorResponseBean error_response;

    public static class GetRefundsResponseBean {

        public RefundsBean refunds;
        public String request_id;
        public String server_now_time;
        /**
         * total_item is an int, while refund counts inside the detail statistics are Strings.
         */
        public int total_item;

        public static class RefundsBean {
            public List<RefundBean> refund;
            /**
             * Refund as seen in the list section; all money fields, cash, prepaid_card, online and
             * balance, are Strings here.
             */
            public static class RefundBean {
                public String id;
                public String trade_id;
                public String order_id;
                public String shop_id;
                public String shop_name;
                public String refund_id;
                public String company_id;
                public String status;
                public String cash;
                public String prepaid_card;
                public String online;
                public String balance;
                public String reason;
                public String create_time;
                public String end_time;
                /**
                 * refund_type is the only int in this class, so it reads 0 when absent.
                 */
                public int refund_type;
                public String last_time;
                public String pay_time;
                public String external_intervention_state;
                public String refund_batch_no;
                public String refund_quantity;
                /**
                 * The three nested objects below are static classes, so they can be created
                 * without a refund instance.
                 */
                public ReturnGoodsAddressBean return_goods_address;
                public ReturnGoodsLogisticsRecordsBean return_goods_logistics_records;
                public ExchangeRateBean exchange_rate;

                public String username;

                public String user_id;

                public OrderGoods order_info;

                public static class ReturnGoodsAddressBean {

                    public String id;
                    public String address;
                    public String realname;
                    public String mobile;
                    public String location_ids;
                    public String create_time;
                }

                public static class ReturnGoodsLogisticsRecordsBean {

                    /**
                     * Holds one entry per logistics record; an absent list stays null rather than
                     * empty.
                     */
                    public List<ReturnGoodsLogisticsRecordBean> return_goods_logistics_record;

                    public static class ReturnGoodsLogisticsRecordBean {
                        public String id;
                        public String refund_id;
                        public String delivery_id;

                        public String delivery_name;

                        public String tracking_number;
                        public String create_time;
                    }


                }

                public static class ExchangeRateBean {

                    public String cash_rate;
                    public String prepaid_card_rate;
                }
            }
        }
    }

    /**
     * Detail section: one refund with its histories, plus a statistics block of Strings.
     */
    public static class GetRefundDetailResponseBean {

        public RefundBean refund;
        public String request_id;

        public RefundStatisticsBean refund_statistics;
        /**
         * All four statistics are Strings and need parsing before arithmetic.
         */
        public static class RefundStatisticsBean {
            public String refund_total_money;
            public String refunded_quantity;
            public String closed_refund_count;
            public String success_refund_count;
        }

        public static class RefundBean {
            public String id;
            public String trade_id;
            public String buyer_user_id;
            public String order_id;
            public String shop_id;
            public String shop_name;
            public String refund_id;
            public String company_id;
            public String status;
            public String cash;
            public String prepaid_card;
            /**
             * online and balance are doubles here but Strings in the list RefundBean, so code
             * moving values between the two has to convert, and doubles can carry binary rounding
             * in money sums.
             */
            public double online;
            public double balance;
            public String reason;
            public String create_time;
            public String end_time;
            public int refund_type;
            public String pay_time;
            public String external_intervention_state;
            public String refund_batch_no;
            public String refund_quantity;
            /**
             * ReturnGoodsAddress and ReturnRecords are non-static inner classes, so each instance
             * needs an enclosing detail RefundBean.
             */
            public ReturnGoodsAddress return_goods_address;
            public ReturnRecords return_goods_logistics_records;
            public ExchangeRateBean exchange_rate;

            /**
             * Histories appear only in the detail RefundBean, not in the list one.
             */
            public RefundHistoriesBean refund_histories;

            public OrderGoods order_info;

            public String username;

            public String user_id;
            public static class RefundHistoriesBean {
                public List<RefundHistoryBean> refund_history;

                public static class RefundHistoryBean {

                    public String creator_id;
                    public String creator;
                    public String id;
                    public String remark;
                    public String create_time;
                    public String status;

                    public String images;
                    /**
                     * is_system is a boolean defaulting to false, so a history entry without it
                     * reads as false.
                     */
                    public boolean is_system;
                    /**
                     * Creator profile nested inside each history entry; null when absent.
                     */
                    public CreatorProfileBean creator_profile;
                    public static class CreatorProfileBean {
                        public String user_id;
                        public String avatar;
                        public String realname;
                        public String username;
                    }
                }
            }

            public static class ExchangeRateBean {

                public String cash_rate;
                public String prepaid_card_rate;
            }

            public class ReturnGoodsAddress {
                public String id;
                public String address;
                public String realname;
                public String mobile;
                public String location_ids;
                public String create_time;
            } public class ReturnRecords {
                public List<ReturnGoodsLogisticsRecordBean> return_goods_logistics_record;

                /**
                 * Inner class of ReturnRecords, itself inner, so creating one needs a
                 * ReturnRecords instance, which in turn needs a RefundBean.
                 */
                public class ReturnGoodsLogisticsRecordBean {
                    public String id;
                    public String refund_id;
                    public String delivery_id;

                    public String delivery_name;

                    public String tracking_number;
                    public String create_time;
                }
            }


        }
    }

    /**
     * Create result holds one key and value pair of Strings rather than a typed refund.
     */
    public static class CreateRefundResponseBean {

        public String request_id;
        public RefundDataBean refund_data;

        public static class RefundDataBean {

            public String key;
            public String value;
        }
    }

    public static class NumberResultResponseBean {

        /**
         * An int here, unlike the long number_result in ClassificationBean.
         */
        public int number_result;
        public String request_id;
    }

    public static class GetLogisticsCompanyNameResponseBean {

        public LogisticsCompanyNamesBean logistics_company_names;

        public static class LogisticsCompanyNamesBean {
            public List<LogisticsCompanyNameBean> logistics_company_name;

            /**
             * Each company name is kept in two forms, cn_name and en_name.
             */
            public static class LogisticsCompanyNameBean {

                public String cn_name;
                public String en_name;
            }
        }
    }


    /**
     * Error block of code, msg, sub_code, sub_msg and request_id, all Strings.
     */
    public static class ErrorResponseBean {

        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String request_id;
    }

}
