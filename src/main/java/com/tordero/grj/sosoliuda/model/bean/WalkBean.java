/*
 * Models a daily step result with nested step entries. The step list sits inside two wrappers,
 * get_step_daily_response.step_list.step, so each link may be null.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class WalkBean  {

    public GetStepDailyResponseBean get_step_daily_response;

    public static class GetStepDailyResponseBean {

        public Object code;
        public Object msg;
        public Object notice_result;
        public Object sub_code;
        public String request_id;
        public Object sub_msg;
        /**
         * Totals are Strings here while total_item is an int, so sums need parsing before
         * arithmetic.
         */
        public String sum_step;
        public String current_day;
        public String current_day_step;
        public int total_item;
        public StepListBean step_list;

        public static class StepListBean {
            public List<StepBean> step;

            public static class StepBean {

                public String stepcount;
                public int id;
                public String createtime;
                public int userid;
                /**
                 * Typed Object, so its shape is unknown to this class and must be type-checked
                 * before use.
                 */
                public Object hour_list;
            }
        }
    }
}
