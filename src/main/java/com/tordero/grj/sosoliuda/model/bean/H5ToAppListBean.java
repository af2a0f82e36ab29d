/*
 * Serializable set of fourteen string list parameters, each exposed through a plain getter and
 * setter with no validation, conversion or defaults, so unset values read back as null. Every
 * field is a String, so the whole object serializes without extra work.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

/**
 * 非推荐跳转商品列表-自定义列表参数实体类
 */

public class H5ToAppListBean implements Serializable{
    /**
     * Identifiers and types here are all strings, so numeric ids must be converted, for example
     * with String.valueOf, before setting them.
     */
    private String shopid;//商戶id
    private String recommend;//推荐商品
    private String type;//商品类型
    private String id;//标签id
    private String title;//标题
    private String companyid;//公司ID
    private String shopcatids;//商品标签
    private String subjectid;
    private String itemcatids;
    private String saletype;
    private String itemstate;//商品状态
    private String sellerauthtype;
    private String itemtitle;//商品标题
    /**
     * Backing field for getIs_associate_customer and setIs_associate_customer; the accessors use
     * an underscored name the field lacks, so code that binds by field name and code that binds by
     * property name see different keys.
     */
    private String isassociatecustomer;

    public String getIs_associate_customer() {
        return isassociatecustomer;
    }

    public void setIs_associate_customer(String is_associate_customer) {
        this.isassociatecustomer = is_associate_customer;
    }

    /**
     * Setters come before getters and pairs are not adjacent, yet each of the fourteen fields has
     * exactly one setter and one getter.
     */
    public void setItemtitle(String itemtitle) {
        this.itemtitle = itemtitle;
    }

    public void setItemstate(String itemstate) {
        this.itemstate = itemstate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public void setShopcatids(String shopcatids) {
        this.shopcatids = shopcatids;
    }

    public void setItemcatids(String itemcatids) {
        this.itemcatids = itemcatids;
    }

    public void setSaletype(String saletype) {
        this.saletype = saletype;
    }

    public void setSellerauthtype(String sellerauthtype) {
        this.sellerauthtype = sellerauthtype;
    }

    public String getItemtitle() {
        return itemtitle;
    }

    public String getItemstate() {
        return itemstate;
    }

    //标签id
    public String getId() {
        return id;
    }

    //标题
    public String getTitle() {
        return title;
    }

    public String getShopid() {
        return shopid;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getType() {
        return type;
    }

    public String getCompanyid() {
        return companyid;
    }

    public String getShopcatids() {
        return shopcatids;
    }

    public String getItemcatids() {
        return itemcatids;
    }

    public String getSaletype() {
        return saletype;
    }

    public String getSellerauthtype() {
        return sellerauthtype;
    }

}
