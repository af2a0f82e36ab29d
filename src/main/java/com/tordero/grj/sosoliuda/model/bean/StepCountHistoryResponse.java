/*
 * Holds step history: a total item count, a user target and a wrapper listing per-day step counts
 * with their creation times. Both of those values are strings that callers must parse.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class StepCountHistoryResponse {


    public int totalitem;
    public int usertarget;
    public StepHistoryDetail stepdays;

    public static class StepHistoryDetail {
        public List<StepDetail> stepday;
    }

    public static class StepDetail {
        public String stepcount;
        public String createtime;
    }


}
