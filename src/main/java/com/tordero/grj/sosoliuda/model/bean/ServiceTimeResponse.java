/*
 * Pairs an advert show-time list response with a SelectTimeBean that holds an hour, a date and a
 * list of minute entries, each with a selectState int. Only SelectTimeBean and MinBean implement
 * Serializable; the advert-time classes do not.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceTimeResponse {

    public GetAdvertShowTimeBean get_advert_show_time;
    public SelectTimeBean select_time;

    public static class GetAdvertShowTimeBean {

        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String request_id;
        public ActivityAdvertShowTimeListBean activity_advert_show_time_list;
        public String notice_result;

        public static class ActivityAdvertShowTimeListBean {
            public List<ActivityAdvertShowTimeBean> activity_advert_show_time;

            public static class ActivityAdvertShowTimeBean {

                public String id;
                public String activity_advert_id;
                public String show_date;
                public String show_hour;
                /**
                 * show_minute is an int while show_hour and show_date are Strings, so comparisons
                 * mix parsed and raw values.
                 */
                public int show_minute;
                public String show_statue;
            }
        }
    }

    public static class SelectTimeBean implements Serializable {

        public String hour;
        public String date;
        public List<MinBean> minuteListBean;

        public static class MinBean  implements Serializable{

            public String minute;
            /**
             * An int that reads 0 when unset.
             */
            public int selectState;
        }


    }
}
