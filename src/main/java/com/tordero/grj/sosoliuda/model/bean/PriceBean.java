/*
 * Holds payment bill totals behind a single wrapper: the outer bean owns one statistics entity
 * reached through getGet_payment_bill_statistics_response, which starts null. Income, expenditure
 * and time totals are strings, so sums or differences need parsing first; for instance "120.50"
 * minus "20.00" must be turned into numbers to give 100.50.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class PriceBean {

    private GetPaymentBillStatisticsResponseEntity get_payment_bill_statistics_response;

    public void setGet_payment_bill_statistics_response(GetPaymentBillStatisticsResponseEntity get_payment_bill_statistics_response) {
        this.get_payment_bill_statistics_response = get_payment_bill_statistics_response;
    }

    public GetPaymentBillStatisticsResponseEntity getGet_payment_bill_statistics_response() {
        return get_payment_bill_statistics_response;
    }

    /**
     * Every field is private with a plain getter and setter pair; none validates or converts, so
     * the values read back are exactly the strings stored.
     */
    public static class GetPaymentBillStatisticsResponseEntity {

        private String request_id;
        private String server_now_time;
        private String total_expenditure;
        private String total_income;
        private String total_time;

        public String getTotal_time() {
            return total_time;
        }

        public void setTotal_time(String total_time) {
            this.total_time = total_time;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }


        public void setTotal_expenditure(String total_expenditure) {
            this.total_expenditure = total_expenditure;
        }

        public void setTotal_income(String total_income) {
            this.total_income = total_income;
        }

        public String getRequest_id() {
            return request_id;
        }

        public String getServer_now_time() {
            return server_now_time;
        }


        public String getTotal_expenditure() {
            return total_expenditure;
        }

        public String getTotal_income() {
            return total_income;
        }
    }
}
