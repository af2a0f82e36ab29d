/*
 * Flat score record in which score and create_time, like every field, are Strings.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class CreditBean {
    public String id;
    public String user_id;
    public String score;
    public String create_time;
    public String action;
    public String detail;
    public String nick;
    public String remark;
}
