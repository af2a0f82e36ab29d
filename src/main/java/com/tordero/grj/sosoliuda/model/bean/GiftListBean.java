/*
 * A flat holder for one gift entry. It has ten string fields, and each has a getter and a setter
 * that read or replace the field directly, with no checks.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

public class GiftListBean implements Serializable {
    public String type;
    public String jumpId;
    public String id;
    public String pic;
    public String name;
    public String price;
    public String time;
    /**
     * status and type are free strings, so any test against them must match the exact text,
     * including case.
     */
    public String status;
    /**
     * num_min and num_max are strings, so compare them only after parsing. As text, "10" sorts
     * before "9" because '1' is less than '9'.
     */
    public String num_min;
    public String num_max;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNum_min() {
        return num_min;
    }

    public void setNum_min(String num_min) {
        this.num_min = num_min;
    }

    public String getNum_max() {
        return num_max;
    }

    public void setNum_max(String num_max) {
        this.num_max = num_max;
    }
}
