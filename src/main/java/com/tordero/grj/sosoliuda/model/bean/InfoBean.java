/*
 * Plain mutable holder of five string fields and an int position, without behaviour.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class InfoBean {
    public String parentId;
    public String commentStr;
    public String newId;
    public String toUserId;
    public String toUserName;
    public int position;
}
