/*
 * Holds one step-list result whose entries pair an endtime with a stepcount.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class WalkDayBean {

    public GetStepListResponseBean get_step_list_response;

    public static class GetStepListResponseBean {

        public String sub_code;
        public String current_day_step;
        public String request_id;
        public String sub_msg;
        public String code;
        public String msg;
        public String notice_result;
        /**
         * Unlike WalkBean, every field here is a String, including total_item, so counts need
         * Integer.parseInt before arithmetic.
         */
        public String total_item;
        public StepListBean step_list;

        public static class StepListBean {
            public List<StepBean> step;

            public static class StepBean {

                public String endtime;
                public String stepcount;
            }
        }
    }
}
