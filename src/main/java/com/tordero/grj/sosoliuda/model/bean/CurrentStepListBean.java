/*
 * Holds two int scores and a list of time entries; TimespanScroeList is non-static, so each entry
 * needs an enclosing CurrentStepListBean.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class CurrentStepListBean {


    public int consumescore;
    public int residuescore;
    public List<TimespanScroeList> timespanscroelist;

    public class TimespanScroeList{
        /**
         * time 时间
         * sumscore 总分
         * timescroe 当前分
         */
        public int time;
        public int sumscore;
        public int timescroe;
        public int type;

    }


}
