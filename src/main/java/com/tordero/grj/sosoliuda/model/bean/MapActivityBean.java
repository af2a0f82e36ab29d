/*
 * Holds one map activity result: a request id, a message string and one nested ActivityInfoEntity
 * that carries the activity's data. Every field is private and has a plain setter and getter that
 * store or return the value unchanged, with no checks or conversion. The outer object holds the
 * nested entity by reference, so a caller that changes the entity returned by getActivity_info
 * changes what this bean holds.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class MapActivityBean {

    /**
     * Null until setActivity_info is called or a parser fills it, so callers must null-check
     * getActivity_info before reading any activity field.
     */
    private ActivityInfoEntity activity_info;
    private String request_id;
    private String msg;


    public void setActivity_info(ActivityInfoEntity activity_info) {
        this.activity_info = activity_info;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ActivityInfoEntity getActivity_info() {
        return activity_info;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Static nested, so it can be built without an outer instance. Numeric fields default to 0 and
     * the boolean to false when never set, and a reader cannot tell those defaults apart from a
     * real 0 or false.
     */
    public static class ActivityInfoEntity {

        private int id;
        private String title;
        private String othertitle;
        private int datatype;
        private int goalstep;
        private int defaults;
        private String icon;
        private String pageimg;
        private String about;
        private int isway;
        private String externallinks;
        private int sort;
        private int timetype;
        /**
         * timestart, timeend, createtime and the two promotion dates are kept as raw strings.
         * Nothing here parses or compares them, so any ordering or range check must happen in the
         * caller.
         */
        private String timestart;
        private String timeend;
        private int clearingtype;
        private int usercount;
        /**
         * is_delete is an int, not a boolean, so whatever number is set is kept as it is, not
         * reduced to true or false.
         */
        private int is_delete;
        private String createtime;
        private boolean is_have_draw;
        private int drawid;
        private String address;
        private int show_place;
        private String promotion_start_date;
        private String promotion_end_date;
        /**
         * Latitude and longitude are doubles that start at 0.0, so an entity whose coordinates
         * were never set reports the point 0.0, 0.0 rather than an absent location.
         */
        private double latitude;
        private double longitude;
        private int goods_id;
        /**
         * gaode_record_ids and involved_user_ids each hold a single int, so a list of ids cannot
         * be stored here without changing the type.
         */
        private int gaode_record_ids;
        private int involved_user_ids;
        private String publisherphone;


        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setOthertitle(String othertitle) {
            this.othertitle = othertitle;
        }

        public void setDatatype(int datatype) {
            this.datatype = datatype;
        }

        public void setGoalstep(int goalstep) {
            this.goalstep = goalstep;
        }

        public void setDefaults(int defaults) {
            this.defaults = defaults;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setPageimg(String pageimg) {
            this.pageimg = pageimg;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public void setIsway(int isway) {
            this.isway = isway;
        }

        public void setExternallinks(String externallinks) {
            this.externallinks = externallinks;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTimetype(int timetype) {
            this.timetype = timetype;
        }

        public void setTimestart(String timestart) {
            this.timestart = timestart;
        }

        public void setTimeend(String timeend) {
            this.timeend = timeend;
        }

        public void setClearingtype(int clearingtype) {
            this.clearingtype = clearingtype;
        }

        public void setUsercount(int usercount) {
            this.usercount = usercount;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        /**
         * The setter and getter keep the underscored field name, so the boolean getter is
         * getIs_have_draw rather than an is-prefixed form.
         */
        public void setIs_have_draw(boolean is_have_draw) {
            this.is_have_draw = is_have_draw;
        }

        public void setDrawid(int drawid) {
            this.drawid = drawid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setShow_place(int show_place) {
            this.show_place = show_place;
        }

        public void setPromotion_start_date(String promotion_start_date) {
            this.promotion_start_date = promotion_start_date;
        }

        public void setPromotion_end_date(String promotion_end_date) {
            this.promotion_end_date = promotion_end_date;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }


        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGaode_record_ids(int gaode_record_ids) {
            this.gaode_record_ids = gaode_record_ids;
        }

        public void setInvolved_user_ids(int involved_user_ids) {
            this.involved_user_ids = involved_user_ids;
        }

        public void setPublisherphone(String publisherphone) {
            this.publisherphone = publisherphone;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getOthertitle() {
            return othertitle;
        }

        public int getDatatype() {
            return datatype;
        }

        public int getGoalstep() {
            return goalstep;
        }

        public int getDefaults() {
            return defaults;
        }

        public String getIcon() {
            return icon;
        }

        public String getPageimg() {
            return pageimg;
        }

        public String getAbout() {
            return about;
        }

        public int getIsway() {
            return isway;
        }

        public String getExternallinks() {
            return externallinks;
        }

        public int getSort() {
            return sort;
        }

        public int getTimetype() {
            return timetype;
        }

        public String getTimestart() {
            return timestart;
        }

        public String getTimeend() {
            return timeend;
        }

        public int getClearingtype() {
            return clearingtype;
        }

        public int getUsercount() {
            return usercount;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public String getCreatetime() {
            return createtime;
        }

        public boolean getIs_have_draw() {
            return is_have_draw;
        }

        public int getDrawid() {
            return drawid;
        }

        public String getAddress() {
            return address;
        }

        public int getShow_place() {
            return show_place;
        }

        public String getPromotion_start_date() {
            return promotion_start_date;
        }

        public String getPromotion_end_date() {
            return promotion_end_date;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }


        public int getGoods_id() {
            return goods_id;
        }

        public int getGaode_record_ids() {
            return gaode_record_ids;
        }

        public int getInvolved_user_ids() {
            return involved_user_ids;
        }

        public String getPublisherphone() {
            return publisherphone;
        }
    }
}
