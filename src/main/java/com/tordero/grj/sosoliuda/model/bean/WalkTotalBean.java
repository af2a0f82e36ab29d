/*
 * Describes step totals in three levels: a list of days, each day carrying its own list of timed
 * step entries. An entry is reached as
 * get_step_day_response.step_day_list.step_day.get(i).step_list.step.get(j), and any link may be
 * null.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class WalkTotalBean {

    public GetStepDayResponseBean get_step_day_response;

    public static class GetStepDayResponseBean {

        public String sub_code;
        public String request_id;
        public String sub_msg;
        public String code;
        public String msg;
        public String notice_result;
        public String total_item;
        public StepDayListBean step_day_list;
        /**
         * A String total, separate from each day's stepcount; nothing in this class keeps it equal
         * to their sum.
         */
        public String totalstep;

        public static class StepDayListBean {
            public List<StepDayBean> step_day;

            public static class StepDayBean {

                public String userid;
                public StepListBean step_list;
                public String id;
                public String day;
                public String stepcount;

                /**
                 * Declares its own StepListBean rather than sharing the one in WalkDayBean, so the
                 * two types are not interchangeable even though both hold endtime and stepcount.
                 */
                public static class StepListBean {
                    public List<StepBean> step;

                    public static class StepBean {

                        public String endtime;
                        public String stepcount;
                    }
                }
            }
        }
    }
}
