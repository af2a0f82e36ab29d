/*
 * Gathers three deposit result shapes in one class: find_deposit_list_response for listings and
 * totals, get_deposit_payment_method_response for a single payment method, and
 * get_deposit_statistics_response for per-account summaries. Every nested class is a non-static
 * inner class, so creating one directly needs an enclosing DepositResponse instance, and each
 * instance keeps a reference to it. Amounts, ids and times are mostly Strings, so callers do any
 * numeric or date parsing.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class DepositResponse {

    public DepositBeanResponse find_deposit_list_response;

    public class DepositBeanResponse {
        /**
         * deposits holds DepositListBean records while deposit_list holds DepositBean records;
         * despite the names, the two lists have different element types.
         */
        public Deposits deposits;
        public String total_amount;
        public String total_item;
        public DepositList deposit_list;
    }

    public class DepositList {
        public List<DepositBean> deposit_info;
    }

    public class DepositListBean {
        public String apply_redeem_time;
        public String create_time;
        public String end_redeem_time;
        public ExpenditureProfile expenditure_pay_account_profile;
        public String id;
        public IncomeProfile income_pay_account_profile;
        public String last_modify_time;
        public String money;
        public String status;
        public String subject;
        public String surplus;
        public String trade_no;
        public String type;
    }

    public class IncomeProfile {
        public String icon;
        public String real_name;
        public String unique_name;
    }

    /**
     * Same three fields as IncomeProfile but a separate type, so neither can be assigned to the
     * other.
     */
    public class ExpenditureProfile {
        public String icon;
        public String real_name;
        public String unique_name;

    }

    public class Deposits {
        public List<DepositListBean> deposit;
    }


    public class DepositBean {
        public String deposit_money;
        /**
         * Account ids are ints here but a String in DepositSummary.income_pay_account_id, so
         * comparing them needs a conversion.
         */
        public int expenditure_payaccount_id;
        public boolean has_deposit;
        public int income_pay_account_id;
    }


    public DepositPaymentResponse get_deposit_payment_method_response;

    public class DepositPaymentResponse {
        public DepositPaymentMethod deposit_payment_method;
    }

    public class DepositPaymentMethod {
        public String create_time;
        public String deposit_amount;
        public String type;
    }

    public DepositStatisticsResponse get_deposit_statistics_response;

    public class DepositStatisticsResponse {
        public DepositSummaryList deposit_summary_list;
    }

    public class DepositSummaryList {
        public List<DepositSummary> deposit_summary;
    }

    public class DepositSummary {
        public DepositStatisticsList deposit_statistics_list;
        public String income_pay_account_id;

        public IncomeProfile income_pay_account_profile;
    }

    public class DepositStatisticsList {
        public List<DepositStatistics> deposit_statistics;
    }


    public class DepositStatistics {
        public String money;
        public String status;
    }
}
