/*
 * Holds an activity advert reply: request id, message and notice strings plus one AdvertEntity,
 * each in a private field behind a plain getter and setter. AdvertEntity carries the advert's
 * picture, link, text, location, classifications, prices, freight, publisher and audit values,
 * with the same unchecked accessors. Only AdvertEntity implements Serializable, so it can be
 * written through an ObjectOutputStream on its own, while the outer object cannot.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

public class GetActivityAdvertEntity {


    /**
     * advert : {"id":1,"pic":"","activity_url":"","detail":"","latitude":0,"longitude":0,"activity_title":"","showplace":1,"create_date":"2018-04-22 2:27:12"}
     * request_id : 1i2hswqhjpl8
     * msg :
     * sub_msg :
     * notice_result :
     */
    private AdvertEntity advert;
    /**
     * The getters return the stored references as they are, and the setters accept any value, null
     * included.
     */
    private String request_id;
    /**
     * msg and sub_msg are plain text with no code field beside them here, so this class alone
     * cannot tell success from failure.
     */
    private String msg;
    private String sub_msg;
    private String notice_result;

    public void setAdvert(AdvertEntity advert) {
        this.advert = advert;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSub_msg(String sub_msg) {
        this.sub_msg = sub_msg;
    }

    public void setNotice_result(String notice_result) {
        this.notice_result = notice_result;
    }

    /**
     * Returns the same AdvertEntity that was set, not a copy, so edits made through it change this
     * reply.
     */
    public AdvertEntity getAdvert() {
        return advert;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getSub_msg() {
        return sub_msg;
    }

    public String getNotice_result() {
        return notice_result;
    }

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape. Adding or
     * removing a field changes that value, and a form written before the change then fails to read
     * back with InvalidClassException.
     */
    public static class AdvertEntity implements Serializable {
        /**
         * id : 1
         * pic :
         * activity_url :
         * detail :
         * latitude : 0
         * longitude : 0
         * activity_title :
         * showplace : 1
         * create_date : 2018-04-22 2:27:12
         *         "one_classification":1,
         *                "two_classification":2,
         *                "original_price":"1",
         *                "sell_price":"2",
         *                "freight":"3"
         */

        private int id;
        private String pic;
        private String activity_url;
        private String detail;
        /**
         * latitude and longitude are doubles that read 0.0 until set, so an unset place cannot be
         * told apart from the point at 0,0.
         */
        private double latitude;
        private double longitude;
        private String activity_title;
        /**
         * showplace, the two classification fields, posttype and auditstatus are ints that read 0
         * when never set.
         */
        private int showplace;
        private String create_date;
        private int one_classification;
        private int two_classification;
        /**
         * Prices and freight are text, not numbers; parse them before any arithmetic, since "10" +
         * "2" joins to "102".
         */
        private String original_price;
        private String sell_price;
        private String freight;
        /**
         * real_name, avatar, publisher_phone and location_name are extra strings not listed in the
         * sample comment above, and they stay null until set.
         */
        private String real_name;
        private String avatar;
        private int posttype;
        private String publisher_phone;
        private int auditstatus;
        private String location_name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getActivity_url() {
            return activity_url;
        }

        public void setActivity_url(String activity_url) {
            this.activity_url = activity_url;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getActivity_title() {
            return activity_title;
        }

        public void setActivity_title(String activity_title) {
            this.activity_title = activity_title;
        }

        public int getShowplace() {
            return showplace;
        }

        public void setShowplace(int showplace) {
            this.showplace = showplace;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public int getOne_classification() {
            return one_classification;
        }

        public void setOne_classification(int one_classification) {
            this.one_classification = one_classification;
        }

        public int getTwo_classification() {
            return two_classification;
        }

        public void setTwo_classification(int two_classification) {
            this.two_classification = two_classification;
        }

        /**
         * Returns the stored text unchanged; no currency or decimal format is applied.
         */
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

        public int getPosttype() {
            return posttype;
        }

        public void setPosttype(int posttype) {
            this.posttype = posttype;
        }

        public String getPublisher_phone() {
            return publisher_phone;
        }

        public void setPublisher_phone(String publisher_phone) {
            this.publisher_phone = publisher_phone;
        }

        /**
         * Returns the stored audit number as it is; this class gives no meaning to its values.
         */
        public int getAuditstatus() {
            return auditstatus;
        }

        public void setAuditstatus(int auditstatus) {
            this.auditstatus = auditstatus;
        }

        public String getLocation_name() {
            return location_name;
        }

        public void setLocation_name(String location_name) {
            this.location_name = location_name;
        }
    }
}
