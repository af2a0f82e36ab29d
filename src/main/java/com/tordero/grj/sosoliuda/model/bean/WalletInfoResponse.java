/*
 * Holds wallet-related results in one container: bank card details, boolean and number results,
 * score totals with a per-currency breakdown, withdrawal records, and bound bank lists. Each is a
 * separate public field that may be null, and each list is reached through its own wrapper object.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class WalletInfoResponse {


    public GetBankCardInformationResponseBean get_bankcard_information_response;
    public BoolResultResponseBean bool_result_response;
    /**
     * number_result is a String here, unlike the int in UserResponse.NumberResultResponse, so
     * these two beans cannot be used in place of each other.
     */
    public NumberResultResponseBean number_result_response;
    public GetUserTotalScoreResponseBean get_user_total_score_response;
    public GetWithdrawalsDetailListResponseBean get_withdrawals_detail_list_response;
    public GetBandBanksResponseBean get_band_banks_response;

    public static class GetBankCardInformationResponseBean {

        public String request_id;
        public BankCardInformationBean bankcard_information;

        public static class BankCardInformationBean {

            public String bank_phone;
            public String bank_id;
            public String bankno;
            public String bank_name;
            public String card_type;
            public String card_name;
        }
    }

    public static class BoolResultResponseBean {

        public String request_id;
        /**
         * A primitive boolean, so an instance whose field is never assigned reads false rather
         * than null.
         */
        public boolean bool_result;
    }

    public static class NumberResultResponseBean {

        public String request_id;
        public String number_result;
    }

    public static class GetUserTotalScoreResponseBean {

        public String request_id;
        public TotalPointsBean total_points;
        public CurrencyDetailsBean currency_details;

        public static class TotalPointsBean {

            public String expenses;
            /**
             * balance is an int while expenses and income are Strings, so combining them, e.g.
             * checking income minus expenses against balance, needs parsing first.
             */
            public int balance;
            public String income;
        }

        public static class CurrencyDetailsBean {

            /**
             * One entry per currency, each with the same expenses, balance and income split as the
             * totals; nothing here keeps the entries summing to the totals.
             */
            public List<CurrencyDetailBean> currency_detail;

            public static class CurrencyDetailBean {

                public String expenses;
                public int balance;
                public String currency;
                public String income;
            }
        }
    }

    public static class GetWithdrawalsDetailListResponseBean {

        public String request_id;
        /**
         * total_item is an int here but a String in GetBandBanksResponseBean, so code that handles
         * both needs separate conversions.
         */
        public int total_item;
        public WithdrawalsDetailsBean withdrawals_details;

        public static class WithdrawalsDetailsBean {
            public List<WithdrawalsDetail> withdrawals_detail;

            public static class WithdrawalsDetail {
                public String pay_account_id;
                public String real_name;
                /**
                 * money and remain_money are Strings and need parsing before any arithmetic, for
                 * example with new BigDecimal.
                 */
                public String money;
                public String create_time;
                public String bank_account;
                public String id;
                public String bank_name;
                public String pay_account_name;
                public String remain_money;
                public String status;
            }
        }
    }

    public static class GetBandBanksResponseBean {

        public String request_id;
        public String total_item;
        public BanksBean banks;

        public static class BanksBean {
            public List<BankBean> bank;

            public static class BankBean {

                public String real_name;
                public String bank_account;
                public String create_time;
                public String bank_name;
                public String phone;
                public String id;
                /**
                 * A primitive boolean, so it reads false unless assigned. Nothing in this class
                 * keeps at most one bank in the list marked as default.
                 */
                public boolean is_default;
            }
        }
    }
}
