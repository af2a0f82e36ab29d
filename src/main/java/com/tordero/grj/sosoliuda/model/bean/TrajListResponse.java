/*
 * Converts a step-record list into TrajBean objects. The response wraps
 * GetSteprecordlistResponseBean, whose StepRecordModelsBean holds the raw records; toTrajBeanList
 * calls each record's toTrajBean and keeps only those not marked deleted, preserving their order.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹列表响应
 */
public class TrajListResponse {

    public GetSteprecordlistResponseBean get_steprecordlist_response;

    public static class GetSteprecordlistResponseBean {

        public Object code;
        public Object msg;
        public Object sub_code;
        public Object sub_msg;
        public String request_id;
        public StepRecordModelsBean step_record_models;
        /**
         * totalitem is stored as sent and is not adjusted when toTrajBeanList filters out deleted
         * records.
         */
        public int totalitem;
        public Object notice_result;

        public static class StepRecordModelsBean {
            public List<StepRecordModelBean> step_record_model;

            //转TrajBean集合并且选出未删除的轨迹
            public List<TrajBean> toTrajBeanList(){
                // A fresh list is returned on every call, empty rather than null when there are no
                // records, so callers can iterate without a null check.
                List<TrajBean> list = new ArrayList<>();
                if(step_record_model != null && step_record_model.size() > 0){
                    for(StepRecordModelBean bean : step_record_model){
                        TrajBean trajBean = bean.toTrajBean();
                        // Filtering happens after conversion because toTrajBean copies isdelete;
                        // records flagged false, true, false yield two beans, the first and third.
                        if(!trajBean.isdelete){
                            list.add(trajBean);
                        }
                    }
                }
                return list;
            }
            public static class StepRecordModelBean {

                public int id;
                public String walkdate;
                public long create_time;
                public int stepcount;
                public int type;
                public int steptypeid;
                public boolean islnternational;
                public long step_starttime;
                public long step_endtime;
                public double distance;
                public String startpoint;
                public String endpoint;
                public int maptype;
                public Object startpointremark;
                public Object endpointremark;
                public boolean isdelete;
                //转TrajBean
                public TrajBean toTrajBean(){
                    // Copies id, times, distance, points, maptype and isdelete; walkdate,
                    // stepcount, type, steptypeid and the remarks are not carried over, so the
                    // bean's type and isGuihua stay 0 and its share fields stay null.
                    TrajBean trajBean = new TrajBean();
                    trajBean.id = this.id;
                    trajBean.create_time = this.create_time;
                    trajBean.step_starttime = this.step_starttime;
                    trajBean.step_endtime = this.step_endtime;
                    trajBean.distance = this.distance;
                    trajBean.startpoint = this.startpoint;
                    trajBean.endpoint = this.endpoint;
                    trajBean.maptype = this.maptype;
                    trajBean.isdelete = this.isdelete;
                    return trajBean;
                }
            }
        }
    }
}
