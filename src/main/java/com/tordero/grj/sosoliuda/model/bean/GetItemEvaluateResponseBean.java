/*
 * Holds a request id, a total count as text, and an EvaluatesBean wrapping a list of EvaluateBean
 * entries.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GetItemEvaluateResponseBean {

    public GetItemEvaluateResponseBean get_evaluates_record_response;
    public String request_id;
    public String total_item;
    public EvaluatesBean evaluates;

    public static class EvaluatesBean {
        public List<EvaluateBean> evaluate;
    }
}
