/*
 * Models a paged list of pay-account records as a chain of nested holders: the outer bean owns a
 * response entity, which owns a balance-list wrapper, which owns a list of record entities, each
 * of which may point to a profile. Every level is a private field reached only through its getter
 * and setter, and every reference starts null, so a reader walking from
 * getGet_pay_account_record_list_response down to a record's profile must check each step. No
 * setter validates, converts or copies its argument.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable itself, unlike the record and profile classes below, so only those inner
 * objects can go through Java serialization on their own.
 */
public class PayaccountBean {

    private GetPayAccountRecordListResponseEntity get_pay_account_record_list_response;

    public void setGet_pay_account_record_list_response(GetPayAccountRecordListResponseEntity get_pay_account_record_list_response) {
        this.get_pay_account_record_list_response = get_pay_account_record_list_response;
    }

    public GetPayAccountRecordListResponseEntity getGet_pay_account_record_list_response() {
        return get_pay_account_record_list_response;
    }

    /**
     * Carries the page metadata next to the records; total_item is a string set separately from
     * the list, so nothing here keeps it equal to the list's size.
     */
    public static class GetPayAccountRecordListResponseEntity {
        private PayAccountBalanceListEntity pay_account_balance_list;
        private String                      request_id;
        private String                      server_now_time;
        /**
         * Kept as text, so a count such as "25" has to be parsed before any arithmetic.
         */
        private String                      total_item;

        public void setPay_account_balance_list(PayAccountBalanceListEntity pay_account_balance_list) {
            this.pay_account_balance_list = pay_account_balance_list;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }

        public void setTotal_item(String total_item) {
            this.total_item = total_item;
        }

        public PayAccountBalanceListEntity getPay_account_balance_list() {
            return pay_account_balance_list;
        }

        public String getRequest_id() {
            return request_id;
        }

        public String getServer_now_time() {
            return server_now_time;
        }

        public String getTotal_item() {
            return total_item;
        }
    }

    /**
     * Exists only to wrap the list one level deeper, so the records are reached as
     * getPay_account_balance_list().getPay_account_balance().
     */
    public static class PayAccountBalanceListEntity {
        private List<PayAccountBalanceEntity> pay_account_balance;

        /**
         * Stores the caller's list reference as is, so later changes to that list are visible
         * through the getter.
         */
        public void setPay_account_balance(List<PayAccountBalanceEntity> pay_account_balance) {
            this.pay_account_balance = pay_account_balance;
        }

        public List<PayAccountBalanceEntity> getPay_account_balance() {
            return pay_account_balance;
        }
    }

    /**
     * One account movement; every amount and flag is a String, so values such as balance or money
     * are stored and returned exactly as written, with no numeric checks. It can be serialized
     * together with its profile, since PayAccountProfileEntity implements Serializable too.
     */
    public static class PayAccountBalanceEntity implements Serializable {
        private String                   balance;
        private String                   create_time;
        private String                   detail;
        private String                   direction;
        private String                   expenditure_transfer;
        private String                   id;
        private String                   income_transfer;
        private String                   money;
        private String                   pay_account_id;
        /**
         * The only field here that is not a string; it stays null when no profile was assigned.
         */
        private PayAccountProfileEntity pay_account_profile;
        private String                   trade_no;
        private String                   type;

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setExpenditure_transfer(String expenditure_transfer) {
            this.expenditure_transfer = expenditure_transfer;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIncome_transfer(String income_transfer) {
            this.income_transfer = income_transfer;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setPay_account_id(String pay_account_id) {
            this.pay_account_id = pay_account_id;
        }

        public void setPay_account_profile(PayAccountProfileEntity pay_account_profile) {
            this.pay_account_profile = pay_account_profile;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBalance() {
            return balance;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDetail() {
            return detail;
        }

        public String getDirection() {
            return direction;
        }

        public String getExpenditure_transfer() {
            return expenditure_transfer;
        }

        public String getId() {
            return id;
        }

        public String getIncome_transfer() {
            return income_transfer;
        }

        public String getMoney() {
            return money;
        }

        public String getPay_account_id() {
            return pay_account_id;
        }

        public PayAccountProfileEntity getPay_account_profile() {
            return pay_account_profile;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Display data for the account holder tied to a record; all three fields are plain strings
     * that stay null until set.
     */
    public static class PayAccountProfileEntity implements Serializable {
        private String icon;
        private String real_name;
        private String unique_name;

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setUnique_name(String unique_name) {
            this.unique_name = unique_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getUnique_name() {
            return unique_name;
        }
    }
}
