/*
 * Converts planned trajectory records into TrajBean objects. The same wrapper layout as
 * TrajListResponse leads to StepRecordModelsBean, whose toTrajBeanList converts every record and
 * tags it with isGuihua = 1, with no deleted-record filter since these records carry no isdelete
 * field.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹计划列表响应
 */
public class TrajPlanListResponse {

    public GetSteprecordlistResponseBean get_steprecordlist_response;

    public static class GetSteprecordlistResponseBean {

        public Object code;
        public Object msg;
        public Object sub_code;
        public Object sub_msg;
        public String request_id;
        public StepRecordModelsBean step_record_models;
        public int totalitem;
        public Object notice_result;

        public static class StepRecordModelsBean {
            public List<StepRecordModelBean> step_record_model;
            //转TrajBean集合
            public List<TrajBean> toTrajBeanList(){
                // Returns a new list each call, empty when step_record_model is null or empty.
                List<TrajBean> list = new ArrayList<>();
                if(step_record_model != null && step_record_model.size() > 0){
                    for(StepRecordModelBean bean : step_record_model){
                        TrajBean trajBean = bean.toTrajBean();
                        // This tag is the only place isGuihua is set in these files, so it is how
                        // a TrajBean from this source differs from one built by TrajListResponse.
                        trajBean.isGuihua = 1;
                        list.add(trajBean);
                    }
                }
                return list;
            }
            public static class StepRecordModelBean {

                public int id;
                public int userid;
                public int type;
                public String startpoint;
                public String endpoint;
                public long create_time;
                public long step_starttime;
                public long step_endtime;
                public int share_id;
                public String share_name;
                public String share_avatar;
                public int maptype;
                public Object startpointremark;
                public Object endpointremark;
                public int steprecordid;
                //转TrajBean
                public TrajBean toTrajBean(){
                    // Copies id, times, points, share_avatar, share_name, type and maptype; with
                    // no distance field here the bean's distance stays 0.0, and userid, share_id
                    // and steprecordid are dropped.
                    TrajBean trajBean = new TrajBean();
                    trajBean.id = this.id;
                    trajBean.create_time = this.create_time;
                    trajBean.step_starttime = this.step_starttime;
                    trajBean.step_endtime = this.step_endtime;
                    trajBean.startpoint = this.startpoint;
                    trajBean.endpoint = this.endpoint;
                    trajBean.share_avatar = this.share_avatar;
                    trajBean.share_name = this.share_name;
                    trajBean.type = this.type;
                    trajBean.maptype = this.maptype;
                    return trajBean;
                }
            }
        }
    }
}
