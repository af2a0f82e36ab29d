package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

/**
 * One class is both wrapper and payload. code, msg, sub_code, sub_msg and notice_result are Object
 * and null in the sample, so check their type before use.
 */
public class GetExpressTemplateTextResponse extends PackResponse {

    /**
     * express_text_list : {"expresstexts":["1-7388283"]}
     * request_id : evosaoj8isij
     * code : null
     * msg : null
     * sub_code : null
     * sub_msg : null
     * notice_result : null
     */

    public GetExpressTemplateTextResponse get_express_template_text_response;
    public ExpressTextListBean express_text_list;
    public String request_id;
    public Object code;
    public Object msg;
    public Object sub_code;
    public Object sub_msg;
    public Object notice_result;

    public static class ExpressTextListBean {
        public List<String> expresstexts;

    }
}
