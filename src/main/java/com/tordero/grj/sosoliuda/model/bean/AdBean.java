/*
 * Holds the guide-page advert response as a chain of four objects: the outer holder, a response
 * with a total count and request id, a list holder, and the per-advert records. Callers walk
 * getGet_guide_page_advert_response().getActivity_advert_list().getActivity_advert(), and each
 * link can be null if its key was absent. All four classes implement Serializable, which Java
 * serialization requires of every non-transient field type reached from the outer object, so the
 * tree can be passed or stored as one object.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class AdBean implements Serializable{

    private GetGuidePageAdvertResponseEntity get_guide_page_advert_response;

    public void setGet_guide_page_advert_response(GetGuidePageAdvertResponseEntity get_guide_page_advert_response) {
        this.get_guide_page_advert_response = get_guide_page_advert_response;
    }

    public GetGuidePageAdvertResponseEntity getGet_guide_page_advert_response() {
        return get_guide_page_advert_response;
    }

    public static class GetGuidePageAdvertResponseEntity implements Serializable{

        private ActivityAdvertListEntity activity_advert_list;
        /**
         * total_item is an int, so a missing key leaves it 0. It is stored apart from the list,
         * and nothing here checks that it equals the list's size.
         */
        private int total_item;
        private String request_id;

        public void setActivity_advert_list(ActivityAdvertListEntity activity_advert_list) {
            this.activity_advert_list = activity_advert_list;
        }

        public void setTotal_item(int total_item) {
            this.total_item = total_item;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public ActivityAdvertListEntity getActivity_advert_list() {
            return activity_advert_list;
        }

        public int getTotal_item() {
            return total_item;
        }

        public String getRequest_id() {
            return request_id;
        }

        public static class ActivityAdvertListEntity implements Serializable{
            /**
             * Stays null unless set. For serialization of the whole bean to succeed, the list
             * implementation must itself be serializable, as ArrayList is.
             */
            private List<ActivityAdvertEntity> activity_advert;

            public void setActivity_advert(List<ActivityAdvertEntity> activity_advert) {
                this.activity_advert = activity_advert;
            }

            public List<ActivityAdvertEntity> getActivity_advert() {
                return activity_advert;
            }

            /**
             * One advert. Times are kept as unparsed strings, and places, types and flags as ints.
             * A key missing from the response leaves an int at 0 and a String at null, so a 0
             * cannot be told apart from a missing value.
             */
            public static class ActivityAdvertEntity implements Serializable{
                /**
                 * id : 15
                 * activity_url :
                 * detail :
                 * activity_title : 222
                 * showplace : 2
                 * create_date : 2017-03-22 18:29:15
                 * countdown : 0
                 * advert_type : 0
                 * forwardid : 0
                 * update_time : 2017-03-22 18:29:15
                 * start_show_time : 2012-12-12 12:12:12
                 * endshowtime : 2012-12-12 12:12:12
                 * alwaysshow : 0
                 * sort : 0
                 */

                private int id;
                private String pic;
                private String activity_url;
                private String detail;
                private String activity_title;
                /**
                 * showplace, countdown and advert_type are raw ints; this class maps none of them
                 * to named values.
                 */
                private int showplace;
                private String create_date;
                private int countdown;
                private int advert_type;
                /**
                 * forwardid is a long, unlike the int id, so it can hold values above
                 * Integer.MAX_VALUE (2147483647).
                 */
                private long forwardid;
                private String update_time;
                /**
                 * start_show_time and endshowtime are text. Deciding visibility needs them parsed,
                 * because string order matches time order only when both use the same fixed-width
                 * format.
                 */
                private String start_show_time;
                private String endshowtime;
                /**
                 * alwaysshow is an int rather than a boolean, so test it by value.
                 */
                private int alwaysshow;
                /**
                 * sort is an int here, unlike the string sort in ItemsCatsBean, so it can be
                 * compared numerically without parsing.
                 */
                private int sort;
                private String subject_title;
                public String getSubject_title() {
                    return subject_title;
                }

                public void setSubject_title(String subject_title) {
                    this.subject_title = subject_title;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public void setActivity_url(String activity_url) {
                    this.activity_url = activity_url;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }

                public void setActivity_title(String activity_title) {
                    this.activity_title = activity_title;
                }

                public void setShowplace(int showplace) {
                    this.showplace = showplace;
                }

                public void setCreate_date(String create_date) {
                    this.create_date = create_date;
                }

                public void setCountdown(int countdown) {
                    this.countdown = countdown;
                }

                public void setAdvert_type(int advert_type) {
                    this.advert_type = advert_type;
                }

                public void setForwardid(long forwardid) {
                    this.forwardid = forwardid;
                }

                public void setUpdate_time(String update_time) {
                    this.update_time = update_time;
                }

                public void setStart_show_time(String start_show_time) {
                    this.start_show_time = start_show_time;
                }

                public void setEndshowtime(String endshowtime) {
                    this.endshowtime = endshowtime;
                }

                public void setAlwaysshow(int alwaysshow) {
                    this.alwaysshow = alwaysshow;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public int getId() {
                    return id;
                }

                public String getPic() {
                    return pic;
                }

                public String getActivity_url() {
                    return activity_url;
                }

                public String getDetail() {
                    return detail;
                }

                public String getActivity_title() {
                    return activity_title;
                }

                public int getShowplace() {
                    return showplace;
                }

                public String getCreate_date() {
                    return create_date;
                }

                public int getCountdown() {
                    return countdown;
                }

                public int getAdvert_type() {
                    return advert_type;
                }

                public long getForwardid() {
                    return forwardid;
                }

                public String getUpdate_time() {
                    return update_time;
                }

                public String getStart_show_time() {
                    return start_show_time;
                }

                public String getEndshowtime() {
                    return endshowtime;
                }

                public int getAlwaysshow() {
                    return alwaysshow;
                }

                public int getSort() {
                    return sort;
                }
            }
        }
    }
}
