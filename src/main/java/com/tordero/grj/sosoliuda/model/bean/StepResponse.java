/*
 * Gathers in one top-level holder every section a step or sport request can return: status fields,
 * an image url, and one field per response kind. These kinds cover today's steps, day/week/month
 * charts, abnormal-step lists, step records, integral reports, step config, video auth, help
 * lists, trajectory data and sports-column goods. Every section field starts null, so callers
 * check error_response and the section they asked for before reading it. Several field types are
 * shared: GetChartsdayResponseBean serves all three chart fields,
 * GetDailyIntegralReportResponseBean serves the three integral reports, and
 * GetStepRecordListResponseBean serves both the group and the personal step-record lists.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class StepResponse {

    /**
     * Top-level status fields are typed Object and need a runtime type check, unlike the
     * String-typed copies inside several nested beans.
     */
    public Object code;
    public Object notice_result;
    public Object msg;
    public Object sub_code;
    public Object sub_msg ;
    public String request_id;

    public String img_url;

    public UserAuthResponseBean user_auth_response;
    public ErrorResponseBean error_response;
    public BoolResultResponseBean bool_result_response; // 是否布尔结果
    public NumberResultResponseBean number_result_response; // 数字结果
    /**
     * Shares its type with get_steprecordlist_response below; both deliver a total and a list of
     * TrajectoryBean records.
     */
    public GetStepRecordListResponseBean get_group_steprecord_list; // 群组身份步数记录
    public GetsteptodayResponseBean getsteptoday_response;
    public GetChartsdayResponseBean get_chartsday_response;
    public GetChartsdayResponseBean get_chartsweek_response;
    public GetChartsdayResponseBean get_chartsmonth_response;
    public GetAbnormalListResponseBean get_abnormal_list_response;
    public GetStepRecordListResponseBean get_steprecordlist_response;
    public GetDailyIntegralReportResponseBean get_daily_integral_report_response;
    public GetDailyIntegralReportResponseBean get_week_integral_report_response;
    public GetDailyIntegralReportResponseBean get_month_integral_report_response;
    public GetNowStepconfigResponseBean get_now_stepconfig_response; // 获取当前身份信息
    public GetVideoPlayAuthResponseBean get_video_play_auth_response;
    public GetHelpSteadyRunListResponseBean get_help_steady_run_and_phone_type_list_response;
    public GetUserSteprecordTotalInfoBean get_user_steprecord_total_info;
    public GetTrajectoryRecordCoordinateListBean get_trajectoryrecord_coordinate_list; // 轨迹明细
    public GetTrajectoryRecordlistResponseBean get_trajectory_recordlist_response; // 轨迹数据，地图信息
    public GetApplySubjectGoodsResponse get_apply_subject_goods_response; // 运动专栏列表
    /**
     * This is a non-static inner class, as are its nested list and item classes, so each instance
     * needs its enclosing instance. Creating an ApplySubjectGoods takes a StepResponse, then a
     * GetApplySubjectGoodsResponse, then an ApplySubjectGoodsList.
     */
    public class GetApplySubjectGoodsResponse {

        public ApplySubjectGoodsList apply_subject_goods_list;

        public class ApplySubjectGoodsList {

            public List<ApplySubjectGoods> apply_subject_goods;

            public class ApplySubjectGoods {

                /**
                 * All goods fields, ids and status included, are strings, so numeric comparison
                 * needs parsing first.
                 */
                public String goods_img;
                public String goodsid;
                public String goods_name;
                public String id;
                public String shopsid;
                public String status;
                public String subject_id;
            }
        }
    }


    /**
     * Holds a trajectory list page; totalitem is stored separately from the wrapped list, and
     * nothing here ties it to the list's size.
     */
    public static class GetTrajectoryRecordlistResponseBean {

        public int totalitem;
        public TrajectoryRecordModelsBean trajectory_record_models; // 轨迹列表

        public static class TrajectoryRecordModelsBean {
            public List<TrajectoryBean> trajectory_record_model; // 轨迹列表模型
        }
    }

    /**
     * Coordinates of one trajectory come as a list of LocationBean inside a wrapper class that is
     * declared as a sibling, not nested.
     */
    public static class GetTrajectoryRecordCoordinateListBean {

        public TrajectoryRecordCoordinateListBean trajectory_record_coordinate_list; // 轨迹列表
    }

    public static class TrajectoryRecordCoordinateListBean {
        public List<LocationBean> trajectory_record_coordinate_model;
    }


    public static class GetUserSteprecordTotalInfoBean {

        public UserSteprecordInfoBean user_steprecord_info;

        /**
         * totaldistance is a double while distance is a float, so arithmetic mixing them widens to
         * double.
         */
        public static class UserSteprecordInfoBean {
            public double totaldistance; // 累计公里
            public int recor_num;
            public float distance;
            public boolean is_show_movement_track;
        }
    }


    /**
     * Pairs two independent lists, phone types and help entries. phonetypeid in each help entry is
     * a String while HelpphonetypeBean.id is an int, so matching them needs a conversion.
     */
    public static class GetHelpSteadyRunListResponseBean {
        public HelpphonetypesBean helpphonetypes;
        public HelpsteadyrunsBean helpsteadyruns;
        public Object code;
        public Object notice_result;
        public Object msg;
        public Object sub_code;
        public Object sub_msg;
        public String request_id;

        public static class HelpphonetypesBean {
            public List<HelpphonetypeBean> helpphonetype;

            public static class HelpphonetypeBean {

                public int id;
                public String name;
                public String matchinfo; // 匹配页面地址
            }
        }

        public static class HelpsteadyrunsBean {
            public List<HelpsteadyrunBean> helpsteadyrun;

            public static class HelpsteadyrunBean {

                public String title;
                public String pictureurls;
                public String packagename;
                public String phonetypeid;
                public String classname;
                public String phonename;
                public String id;
                public String caption;
                public String prompt;
            }
        }
    }


    public static class GetVideoPlayAuthResponseBean {
        public VideoPlayAuthBean video_play_auth;
        public String request_id;

        /**
         * All fields, duration included, are strings, so convert duration before any numeric use.
         */
        public static class VideoPlayAuthBean {
            public String convert_url; // 专栏打包url
            public String duration; // 视频时长
            public String play_auth;
            public String title;
            public String video_id;
            public String status;
        }
    }


    /**
     * 获取步数记录 和 群组步数记录列表
     */
    public static class GetStepRecordListResponseBean {
        public StepRecordModelsBean step_record_models;
        public int totalitem;

        public Object code;
        public Object notice_result;
        public Object msg;
        public Object sub_code;
        public Object sub_msg;
        public String request_id;


        /**
         * Records use TrajectoryBean, the same element type as the trajectory list, so step and
         * trajectory records share one item class.
         */
        public static class StepRecordModelsBean {
            public List<TrajectoryBean> step_record_model; // 运动记录模型
        }
    }


    public static class GetNowStepconfigResponseBean {

        public Object code;
        public Object notice_result;
        public Object msg;
        public Object sub_code;
        public Object sub_msg;
        public String request_id;

        public GetNowStepconfigBean get_now_stepconfig;

        /**
         * Implements Serializable along with both nested beans. Because they are static nested
         * classes, they serialize without the non-serializable response wrapper around them.
         */
        public static class GetNowStepconfigBean implements Serializable {

            public ActivityUserGoalBean activity_user_goal;
            public StepConfigBean step_config;

            public static class ActivityUserGoalBean implements Serializable {
                public int activityid;
            }

            public static class StepConfigBean implements Serializable {

                public String createtime;
                /**
                 * maxstepcount, percent and unit are plain ints with no range checks here.
                 */
                public int maxstepcount;
                public int percent;
                public int unit;
                public int configtype; // 0:锻炼者 1:观察者
                public int id;
                public String endtime;
                public String starttime;

            }
        }
    }


    /**
     * Shared by the daily, weekly and monthly integral report fields. Income and expenditure each
     * carry a total, a carry-over and a list of composition entries.
     */
    public static class GetDailyIntegralReportResponseBean {
        public int balance;
        public IncomeSummaryBean income_summary; // 收入
        public String request_id;



        public String date; // 单天

        public ExpenditureSummaryBean expenditure_summary; // 支出

        public static class IncomeSummaryBean {

            public int total_amount; // 收入合计
            public int carryover; // 上期结转

            public IncomeCompositionsBean income_compositions;

            public static class IncomeCompositionsBean {
                public List<IncomeCompositionBean> income_composition;

            }
        }

        /**
         * Declared at the report level rather than inside the income summary, so the expenditure
         * list below reuses it for its entries.
         */
        public static class IncomeCompositionBean {
            public int money;
            public String name;
            public String type_flag;
        }

        public static class ExpenditureSummaryBean {

            public int total_amount;
            public int carryover;

            public ExpenditureCompositionsBean expenditure_compositions; // 支出构成

            public static class ExpenditureCompositionsBean {
                public List<IncomeCompositionBean> expenditure_composition;
            }
        }
    }


    public static class BoolResultResponseBean {

        public boolean bool_result; // 是否设置成功
        public String request_id;

        /**
         * Builds ClassName{field=value, ...}, with the string field in single quotes and a null
         * printed as 'null'. For example, true with no id gives
         * BoolResultResponseBean{bool_result=true, request_id='null'}.
         */
        @Override
        public String toString() {
            return "BoolResultResponseBean{" +
                    "bool_result=" + bool_result +
                    ", request_id='" + request_id + '\'' +
                    '}';
        }
    }

    /**
     * Holds login details: user id, username, an other_user_logged_in string and a login record
     * with time and type, all as strings.
     */
    public static class UserAuthResponseBean {

        public String userid;
        public String other_user_logged_in;
        public String request_id;
        public String username;

        public LoginRecordBean login_record;

        public static class LoginRecordBean {
            public String login_time;
            public String login_type;
        }
    }

    /**
     * Status fields are Strings here, unlike the Object-typed ones at top level, so checks compare
     * text rather than numbers.
     */
    public static class NumberResultResponseBean {

        public String number_result; // 请求成功  或者 失败原因
        public String request_id;

        public String code; // 0 请求成功

        public String msg;

        public String sub_code;

        public String sub_msg;

        public String notice_result; // 异常提示语

        /**
         * Prints every field in declaration order with each string in single quotes, so a missing
         * value shows as 'null'.
         */
        @Override
        public String toString() {
            return "NumberResultResponseBean{" +
                    "number_result='" + number_result + '\'' +
                    ", request_id='" + request_id + '\'' +
                    ", code='" + code + '\'' +
                    ", msg='" + msg + '\'' +
                    ", sub_code='" + sub_code + '\'' +
                    ", sub_msg='" + sub_msg + '\'' +
                    ", notice_result='" + notice_result + '\'' +
                    '}';
        }
    }


    public static class GetsteptodayResponseBean {
        public String request_id;
        public String code;
        public GetsteptodaymodelBean getsteptodaymodel;
        public String msg;
        public String notice_result;
        public String sub_code;
        public String sub_msg;

        /**
         * Holds today's step summary, with every numeric value (amount, calorie, distance,
         * stepcount, duration) kept as a string that readers parse.
         */
        public static class GetsteptodaymodelBean {

            public String amount;
            public String calorie;
            public String distance;
            public String phone;
            public Hour_listsBean hour_lists;
            public String abnormal;
            public String duration;
            public String id;
            public String userid;
            public String createtime;
            public String stepcount;

            public static class Hour_listsBean {


                public List<Hour_list> hour_list;

                /**
                 * This is a non-static inner class of Hour_listsBean, so creating an entry needs a
                 * Hour_listsBean instance. hour is the only Integer field and drives ordering.
                 */
                public class Hour_list implements Comparable<Hour_list> {

                    public String amount;
                    public String stepcount;
                    public Integer hour;
                    public String userid;
                    public String phone;
                    public String pid;
                    public String id;
                    public String createtime;


                    /**
                     * Orders entries by hour ascending: hour 9 against hour 14 gives a negative
                     * result, so Collections.sort puts 9 first. Equal hours give 0 and keep their
                     * input order under that stable sort. A null hour on either side throws
                     * NullPointerException.
                     */
                    @Override
                    public int compareTo(Hour_list another) {
                        return this.hour.compareTo(another.hour);
                    }
                }
            }
        }
    }

    public static class ErrorResponseBean {
        public String code;
        public String msg;
        public String request_id;

        /**
         * Formats code, msg and request_id as quoted strings inside ErrorResponseBean{...}, so a
         * null field prints as 'null'.
         */
        @Override
        public String toString() {
            return "ErrorResponseBean{" +
                    "code='" + code + '\'' +
                    ", msg='" + msg + '\'' +
                    ", request_id='" + request_id + '\'' +
                    '}';
        }
    }

    /**
     * Abnormal-step days come as a list whose entries keep counts, amounts and the abnormalread
     * value as strings.
     */
    public static class GetAbnormalListResponseBean {

        public String code;
        public String notice_result;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String request_id;

        public SteptotaldayabnormallistBean steptotaldayabnormallist;

        public static class SteptotaldayabnormallistBean {
            public List<SteptotaldayabnormalsBean> steptotaldayabnormals; // 步数异常项列表

            public static class SteptotaldayabnormalsBean {

                public String createtime;
                public String abnormalread;
                public String userid;
                public String stepcount;
                public String id;
                public String amount;
            }
        }
    }

    /**
     * Declares a StepDataBean slot for each of day, week and month. Unset slots stay null, so read
     * the slot for the requested period and null-check it.
     */
    public static class GetChartsdayResponseBean {

        public String request_id;
        public String code;
        public StepDataBean getchartsdaylist;

        public StepDataBean getchartsweeklist;

        public StepDataBean getchartsmonthlist;
        public String msg;
        public String notice_result;
        public String sub_code;
        public String sub_msg;



    }
}
