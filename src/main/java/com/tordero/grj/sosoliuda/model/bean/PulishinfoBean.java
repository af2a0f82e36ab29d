/*
 * Models a paged list of activity adverts as nested holders: the outer bean owns a response
 * entity, which owns a list wrapper, whose list holds the advert entities. Each level starts null
 * until its setter runs, so a reader going from getGet_activity_advert_list to an advert must
 * check every step. The advert entity mixes private fields with accessors and a few public fields
 * without any, and keeps its numeric codes as ints whose meanings are given beside them.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable, unlike ActivityAdvertEntity, so only single adverts can go through Java
 * serialization on their own.
 */
public class PulishinfoBean {

    private GetActivityAdvertListEntity get_activity_advert_list;

    public void setGet_activity_advert_list(GetActivityAdvertListEntity get_activity_advert_list) {
        this.get_activity_advert_list = get_activity_advert_list;
    }

    public GetActivityAdvertListEntity getGet_activity_advert_list() {
        return get_activity_advert_list;
    }

    /**
     * Pairs the adverts with paging data; total_item is an int separate from the list, so it reads
     * 0 when unset and is not kept equal to the list's size.
     */
    public static class GetActivityAdvertListEntity {

        private ActivityAdvertListEntity activity_advert_list;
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
    }

    /**
     * Extra wrapper level; adverts are reached as getActivity_advert_list().getActivity_advert().
     */
    public static class ActivityAdvertListEntity {
        private List<ActivityAdvertEntity> activity_advert;

        /**
         * Stores the given list reference without copying, so changes made through it show up
         * here.
         */
        public void setActivity_advert(List<ActivityAdvertEntity> activity_advert) {
            this.activity_advert = activity_advert;
        }

        public List<ActivityAdvertEntity> getActivity_advert() {
            return activity_advert;
        }

    }

    /**
     * One advert; all its fields are strings or primitives, so the whole object can be written
     * with Java serialization. Prices and freight are strings, so totals need parsing, while the
     * int codes read 0 when never set.
     */
    public static class ActivityAdvertEntity implements Serializable {
        private String avatar;
        private String real_name;
        private String sex;
        private int id;
        private String pic;
        private String activity_url;
        private String detail;
        /**
         * Coordinates are primitive doubles, so an advert whose coordinates were never assigned
         * reads 0.0 for both rather than null.
         */
        private double longitude;
        private double latitude;
        private String activity_title;
        private int showplace;//显示位置：0 地图跳转，1 广告跳转
        private String create_date;
        private int one_classification;   //一级分类id
        private int two_classification;   //二级分类id
        private String original_price;
        private String sell_price;
        private String freight;
        /**
         * When never assigned this reads 0, a value outside the listed 1 to 4.
         */
        private int posttype; //信息类型 1：广告、2：拼单、3：二手、4：拼车
        private String publisher_phone;
        /**
         * A never-assigned value reads 0, which is not one of the four listed states.
         */
        private int auditstatus;  //审核状态：1待审核、2审核通过、3多次提交 、4审核失败
        private String location_name;
        private int publisher_user_id;
        private int gaode_id;
        /**
         * Because an int starts at 0, an object whose setter never ran reads as the first listed
         * state.
         */
        private int isonline;//当天是否有效 0 无效 ，1 有效 2.已删除
        /**
         * The fields from here to is_need_show_other are public with no accessors, so they are
         * read and written directly; pay_status keeps its 0 or 1 as text, not an int.
         */
        public String pay_status;//支付状态 0未支付 1 已支付
        public String show_time_price;
        public String count_time;// 显示时长
        public String is_need_show_other;// 是否显示其他选项

        /**
         * Getter and setter sit ahead of the field they use; Java allows that, and the field is
         * still private and starts null.
         */
        public String getOneclassificationname() {
            return oneclassificationname;
        }

        public void setOneclassificationname(String oneclassificationname) {
            this.oneclassificationname = oneclassificationname;
        }

        private String oneclassificationname;


        /**
         * Public with no accessor and kept as text, so a count such as "3" must be parsed before
         * use.
         */
        public String json_choose_time;//选择的天数

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setSex(String sex) {
            this.sex = sex;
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

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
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

        public void setOne_classification(int one_classification) {
            this.one_classification = one_classification;
        }

        public void setTwo_classification(int two_classification) {
            this.two_classification = two_classification;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getSell_price() {
            return sell_price;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public void setPosttype(int posttype) {
            this.posttype = posttype;
        }

        public void setPublisher_phone(String publisher_phone) {
            this.publisher_phone = publisher_phone;
        }

        public void setAuditstatus(int auditstatus) {
            this.auditstatus = auditstatus;
        }

        public void setLocation_name(String location_name) {
            this.location_name = location_name;
        }

        public void setPublisher_user_id(int publisher_user_id) {
            this.publisher_user_id = publisher_user_id;
        }

        public void setGaode_id(int gaode_id) {
            this.gaode_id = gaode_id;
        }

        public void setIsonline(int isonline) {
            this.isonline = isonline;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getSex() {
            return sex;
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

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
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

        public int getOne_classification() {
            return one_classification;
        }

        public int getTwo_classification() {
            return two_classification;
        }

        public int getPosttype() {
            return posttype;
        }

        public String getPublisher_phone() {
            return publisher_phone;
        }

        public int getAuditstatus() {
            return auditstatus;
        }

        public String getLocation_name() {
            return location_name;
        }

        public int getPublisher_user_id() {
            return publisher_user_id;
        }

        public int getGaode_id() {
            return gaode_id;
        }

        public int getIsonline() {
            return isonline;
        }
    }
}
