/*
 * Holds one catch-all shape with public fields for several payloads: a number result, four
 * EventResponsePack slots, four EventTop slots, a total with a user list, an error block and
 * ranking data. EventResponsePack nests itself through activitypagelist, and Attend through
 * attends, underways and comings, so one type serves as both wrapper and contents. There are no
 * methods; every field is read and written directly and stays null or zero until set.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class EventResponse2 {
    public NumberResultResponseBean number_result_response;
    public EventResponsePack useractivityhome_response;
    public EventResponsePack activitydetails_response;
    public EventResponsePack activityrules_response;
    public EventResponsePack activity_page_list_response;
    public EventTop getnowtoplist;
    public EventTop gethistorytoplist;
    public EventTop getalltoplist;
    public EventTop getusertop;

    public static class NumberResultResponseBean{
        public String request_id;
        public int number_result;
        /**
         * code and the other status fields here are Object, unlike the String fields in
         * ErrorResponseBean, so callers must check the runtime type before casting.
         */
        public Object code;
        public Object msg;
        public Object sub_code;
        public Object sub_msg;
        public Object notice_result;
    }

    public static class EventResponsePack {
        public String request_id;
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;
        public Attend useractivityhomemodel;
        public EventBean activitydetailsmodel;
        public EventBean activityrulesmodel;
        public EventResponsePack activitypagelist;
        public List<EventBean> activitypages;
        public String total_item;
    }

    public static class Attend {
        public List<EventBean> attend;
        public List<EventBean> coming;
        public List<EventBean> underway;
        public Attend attends;
        public Attend underways;
        public Attend comings;
    }

    /**
     * total is an int and reads 0 when unset, which cannot be told apart from a real zero.
     */
    public int total;
    public List<UserBean> users;
    public ErrorResponseBean error_response;
    public static class ErrorResponseBean {
        public String request_id;
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;
    }


    // 获取排行列表
    public List<EventTopBean> get_activity_tops;
    public EventTopBean activity_all_tops;

    public static class EventTop{
        public String isway;
        public String topname;//: 排名
        public String topnum;//: 排名数目
        public String activityid;//: 排行活动ID
        public List<UserTopBean> user_top_list;//: 用户排名列表
        public List<UserTopBean> nowtoplists;
    }
}
