/*
 * Holds the reply to creating a payment agency under get_payment_agency_response, all as public
 * fields: status, code and message strings, the new paymentagencyid as an int, and a request id.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class AgencyAddResponse {

    /**
     * get_payment_agency_response : {"status":"ok","code":"","msg":"","sub_code":"","sub_msg":"","notice_result":"","paymentagencyid":57,"request_id":"obrwohulecpe"}
     */

    public GetPaymentAgencyResponse get_payment_agency_response;

    public static class GetPaymentAgencyResponse {
        /**
         * status : ok
         * code :
         * msg :
         * sub_code :
         * sub_msg :
         * notice_result :
         * paymentagencyid : 57
         * request_id : obrwohulecpe
         */

        public String status;
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;
        /**
         * paymentagencyid reads 0 when the key is absent, so 0 cannot be told apart from a missing
         * id.
         */
        public int paymentagencyid;
        public String request_id;
    }
}
