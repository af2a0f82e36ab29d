/*
 * Carries the data of one map advert as strings: ids, image, title and detail text, coordinates,
 * two classification levels, prices, freight, post type, publisher phone and a location name. Each
 * private field has a getter and setter that store and return the value unchanged, and toString
 * builds a one-line summary. All fields are Strings, so standard Java serialization can write an
 * instance.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

public class MapadvertRequest implements Serializable {

    private String AdvertId;

    private String Img;
    private String ActivityTitle;
    private String Detail;
    /**
     * Latitude and Longitude are strings, not numbers. A caller that needs coordinates must parse
     * them and handle null or non-numeric text itself.
     */
    private String Latitude;
    private String Longitude;
    private String OneClassification;
    private String TwoClassification;
    /**
     * Prices and Freight are strings too, so nothing here rounds them or does arithmetic on them;
     * for example "12.50" stays exactly that text.
     */
    private String OriginalPrice;
    private String sellPrice;
    private String Freight;//运费
    private String PostType;
    private String PublisherPhone;
    private String LocationNam;

    /**
     * counttime, isneedshowother and jsondata are public, have no accessors and are not part of
     * toString.
     */
    public String counttime;
    public String isneedshowother;
    public String jsondata;

    public String getAdvertId() {
        return AdvertId;
    }

    public void setAdvertId(String advertId) {
        AdvertId = advertId;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getActivityTitle() {
        return ActivityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        ActivityTitle = activityTitle;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getOneClassification() {
        return OneClassification;
    }

    public void setOneClassification(String oneClassification) {
        OneClassification = oneClassification;
    }

    public String getTwoClassification() {
        return TwoClassification;
    }

    public void setTwoClassification(String twoClassification) {
        TwoClassification = twoClassification;
    }

    public String getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        OriginalPrice = originalPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getFreight() {
        return Freight;
    }

    public void setFreight(String freight) {
        Freight = freight;
    }

    public String getPostType() {
        return PostType;
    }

    public void setPostType(String postType) {
        PostType = postType;
    }

    public String getPublisherPhone() {
        return PublisherPhone;
    }

    public void setPublisherPhone(String publisherPhone) {
        PublisherPhone = publisherPhone;
    }

    public String getLocationNam() {
        return LocationNam;
    }

    public void setLocationNam(String locationNam) {
        LocationNam = locationNam;
    }

    @Override
    public String toString() {
        // Lists the thirteen fields from Img to LocationNam and leaves out AdvertId. A null field
        // prints as the word null inside quotes, for example Img='null'.
        return "MapadvertRequest{" +
                "Img='" + Img + '\'' +
                ", ActivityTitle='" + ActivityTitle + '\'' +
                ", Detail='" + Detail + '\'' +
                ", Latitude='" + Latitude + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", OneClassification='" + OneClassification + '\'' +
                ", TwoClassification='" + TwoClassification + '\'' +
                ", OriginalPrice='" + OriginalPrice + '\'' +
                ", sellPrice='" + sellPrice + '\'' +
                ", Freight='" + Freight + '\'' +
                ", PostType='" + PostType + '\'' +
                ", PublisherPhone='" + PublisherPhone + '\'' +
                ", LocationNam='" + LocationNam + '\'' +
                '}';
    }
}
