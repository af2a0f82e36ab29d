/*
 * Holds a page of payment trade records: a top-level holder, a response with a request id and item
 * count, a wrapper list of records, and per-record account profiles. Every field is private and
 * reached through plain getters and setters that neither validate nor copy. The toString overrides
 * build one-line text for logging, each delegating to the nested beans' own toString.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class WalletDetailBean {


    /**
     * Private with a getter and setter; it stays null until the setter is called.
     */
    private GetPaymentOrdersResponseBean get_payment_orders_response;

    public GetPaymentOrdersResponseBean getGet_payment_orders_response() {
        return get_payment_orders_response;
    }

    public void setGet_payment_orders_response(GetPaymentOrdersResponseBean get_payment_orders_response) {
        this.get_payment_orders_response = get_payment_orders_response;
    }

    public static class GetPaymentOrdersResponseBean {
        private String request_id;
        /**
         * The item count is a String, so Integer.parseInt is needed before arithmetic, and it
         * throws NumberFormatException for non-numeric text. Nothing here ties it to the size of
         * the record list.
         */
        private String total_item;
        private PaymentTradeRecordsBean payment_trade_records;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getTotal_item() {
            return total_item;
        }

        public void setTotal_item(String total_item) {
            this.total_item = total_item;
        }

        public PaymentTradeRecordsBean getPayment_trade_records() {
            return payment_trade_records;
        }

        public void setPayment_trade_records(PaymentTradeRecordsBean payment_trade_records) {
            this.payment_trade_records = payment_trade_records;
        }

        /**
         * Builds the text by string concatenation, so a null String field prints as the word null
         * inside quotes, e.g. request_id='null'.
         */
        @Override
        public String toString() {
            return "GetPaymentOrdersResponseBean{" +
                    "request_id='" + request_id + '\'' +
                    ", total_item='" + total_item + '\'' +
                    ", payment_trade_records=" + payment_trade_records +
                    '}';
        }

        /**
         * A wrapper whose only content is the record list; the records are reached as
         * getPayment_trade_records().getPayment_trade_record().get(i).
         */
        public static class PaymentTradeRecordsBean {
            private List<PaymentTradeRecordBean> payment_trade_record;

            /**
             * Returns the stored list itself, so changes a caller makes to it change this bean; it
             * may be null.
             */
            public List<PaymentTradeRecordBean> getPayment_trade_record() {
                return payment_trade_record;
            }

            /**
             * Stores the caller's list without copying, so later changes to that list also show
             * through this bean.
             */
            public void setPayment_trade_record(List<PaymentTradeRecordBean> payment_trade_record) {
                this.payment_trade_record = payment_trade_record;
            }

            /**
             * Every field is either a String or an ExpenditurePayAccountProfileBean, which also
             * implements Serializable, so a record can go through Java serialization as a whole.
             */
            public static class PaymentTradeRecordBean implements Serializable {

                /**
                 * Money-like values such as cash, credit, recharge, service_fee and total_amount
                 * are Strings. Parsing them with new BigDecimal avoids binary rounding: 0.1 + 0.2
                 * in double gives 0.30000000000000004, while BigDecimal gives 0.3.
                 */
                private String cash;
                private String create_time;
                private String credit;
                private String description;
                /**
                 * Account data comes in two parallel groups, one prefixed expenditure_ and one
                 * prefixed income_, each with an id, a name and a profile.
                 */
                private String expenditure_pay_account_id;
                private String expenditure_pay_account_name;
                private String id;
                private String income_pay_account_id;
                private String income_pay_account_name;
                private String merchant_trade_no;
                private String online_pay_type;
                private String out_trade_no;
                private String pay_channel;
                private String prepaid_card;
                private String recharge;
                private String service_fee;
                private String status;
                private String total_amount;
                private String trade_type;
                private String direction;
                private String attach;
                private String pay_time;
                private ExpenditurePayAccountProfileBean expenditure_pay_account_profile;
                /**
                 * Uses the same ExpenditurePayAccountProfileBean type as the expenditure side, so
                 * both profiles have an identical shape.
                 */
                private ExpenditurePayAccountProfileBean income_pay_account_profile;

                /**
                 * Quotes each String field, while the two profiles are appended through their own
                 * toString without quotes. A null profile therefore prints as bare null, e.g.
                 * income_pay_account_profile=null, whereas a null cash prints as cash='null'.
                 */
                @Override
                public String toString() {
                    return "PaymentTradeRecordBean{" +
                            "cash='" + cash + '\'' +
                            ", create_time='" + create_time + '\'' +
                            ", credit='" + credit + '\'' +
                            ", description='" + description + '\'' +
                            ", expenditure_pay_account_id='" + expenditure_pay_account_id + '\'' +
                            ", expenditure_pay_account_name='" + expenditure_pay_account_name + '\'' +
                            ", id='" + id + '\'' +
                            ", income_pay_account_id='" + income_pay_account_id + '\'' +
                            ", income_pay_account_name='" + income_pay_account_name + '\'' +
                            ", merchant_trade_no='" + merchant_trade_no + '\'' +
                            ", online_pay_type='" + online_pay_type + '\'' +
                            ", out_trade_no='" + out_trade_no + '\'' +
                            ", pay_channel='" + pay_channel + '\'' +
                            ", prepaid_card='" + prepaid_card + '\'' +
                            ", recharge='" + recharge + '\'' +
                            ", service_fee='" + service_fee + '\'' +
                            ", status='" + status + '\'' +
                            ", total_amount='" + total_amount + '\'' +
                            ", trade_type='" + trade_type + '\'' +
                            ", direction='" + direction + '\'' +
                            ", attach='" + attach + '\'' +
                            ", expenditure_pay_account_profile=" + expenditure_pay_account_profile +
                            ", income_pay_account_profile=" + income_pay_account_profile +
                            '}';
                }




                /**
                 * These accessors only read or assign the field. They accept null and any text
                 * without checks, so format rules for times and amounts are left to callers.
                 */
                public String getPay_time() {
                    return pay_time;
                }

                public void setPay_time(String pay_time) {
                    this.pay_time = pay_time;
                }

                public String getAttach() {
                    return attach;
                }

                public void setAttach(String attach) {
                    this.attach = attach;
                }

                public String getCash() {
                    return cash;
                }

                public void setCash(String cash) {
                    this.cash = cash;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getCredit() {
                    return credit;
                }

                public void setCredit(String credit) {
                    this.credit = credit;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getExpenditure_pay_account_id() {
                    return expenditure_pay_account_id;
                }

                public void setExpenditure_pay_account_id(String expenditure_pay_account_id) {
                    this.expenditure_pay_account_id = expenditure_pay_account_id;
                }

                public String getExpenditure_pay_account_name() {
                    return expenditure_pay_account_name;
                }

                public void setExpenditure_pay_account_name(String expenditure_pay_account_name) {
                    this.expenditure_pay_account_name = expenditure_pay_account_name;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getIncome_pay_account_id() {
                    return income_pay_account_id;
                }

                public void setIncome_pay_account_id(String income_pay_account_id) {
                    this.income_pay_account_id = income_pay_account_id;
                }

                public String getIncome_pay_account_name() {
                    return income_pay_account_name;
                }

                public void setIncome_pay_account_name(String income_pay_account_name) {
                    this.income_pay_account_name = income_pay_account_name;
                }

                public String getMerchant_trade_no() {
                    return merchant_trade_no;
                }

                public void setMerchant_trade_no(String merchant_trade_no) {
                    this.merchant_trade_no = merchant_trade_no;
                }

                public String getOnline_pay_type() {
                    return online_pay_type;
                }

                public void setOnline_pay_type(String online_pay_type) {
                    this.online_pay_type = online_pay_type;
                }

                public String getOut_trade_no() {
                    return out_trade_no;
                }

                public void setOut_trade_no(String out_trade_no) {
                    this.out_trade_no = out_trade_no;
                }

                public String getPay_channel() {
                    return pay_channel;
                }

                public void setPay_channel(String pay_channel) {
                    this.pay_channel = pay_channel;
                }

                public String getPrepaid_card() {
                    return prepaid_card;
                }

                public void setPrepaid_card(String prepaid_card) {
                    this.prepaid_card = prepaid_card;
                }

                public String getRecharge() {
                    return recharge;
                }

                public void setRecharge(String recharge) {
                    this.recharge = recharge;
                }

                public String getService_fee() {
                    return service_fee;
                }

                public void setService_fee(String service_fee) {
                    this.service_fee = service_fee;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getTotal_amount() {
                    return total_amount;
                }

                public void setTotal_amount(String total_amount) {
                    this.total_amount = total_amount;
                }

                public String getTrade_type() {
                    return trade_type;
                }

                public void setTrade_type(String trade_type) {
                    this.trade_type = trade_type;
                }

                public String getDirection() {
                    return direction;
                }

                public void setDirection(String direction) {
                    this.direction = direction;
                }

                /**
                 * Returns the held profile object itself, so changes made through it are visible
                 * in this record.
                 */
                public ExpenditurePayAccountProfileBean getExpenditure_pay_account_profile() {
                    return expenditure_pay_account_profile;
                }

                public void setExpenditure_pay_account_profile(ExpenditurePayAccountProfileBean expenditure_pay_account_profile) {
                    this.expenditure_pay_account_profile = expenditure_pay_account_profile;
                }

                public ExpenditurePayAccountProfileBean getIncome_pay_account_profile() {
                    return income_pay_account_profile;
                }

                public void setIncome_pay_account_profile(ExpenditurePayAccountProfileBean income_pay_account_profile) {
                    this.income_pay_account_profile = income_pay_account_profile;
                }

                /**
                 * Holds a display icon and two names for one account side. It is serializable,
                 * which keeps enclosing records serializable.
                 */
                public static class ExpenditurePayAccountProfileBean implements Serializable {

                    private String icon;
                    private String real_name;
                    private String unique_name;

                    /**
                     * Builds the same quoted single-line form as the enclosing record, with null
                     * fields shown as 'null'.
                     */
                    @Override
                    public String toString() {
                        return "ExpenditurePayAccountProfileBean{" +
                                "icon='" + icon + '\'' +
                                ", real_name='" + real_name + '\'' +
                                ", unique_name='" + unique_name + '\'' +
                                '}';
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getReal_name() {
                        return real_name;
                    }

                    public void setReal_name(String real_name) {
                        this.real_name = real_name;
                    }

                    public String getUnique_name() {
                        return unique_name;
                    }

                    public void setUnique_name(String unique_name) {
                        this.unique_name = unique_name;
                    }
                }
            }
        }
    }


}
