/*
 * Holds one circle's data as public fields: group ids, name and address, member count, master
 * flag, master user id, and a user's id, name, head path, sex and join days.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class MyCircleBean {

    public boolean is_master;
    public String groupId;
    public String groupName;
    public int users;
    public String headPath;
    public String userId;
    public String userName;
    public String joinDays;
    public String sex;
    public String members;
    public String rongyun_groupid;
    public String groupAddr;
    public String Group_Master_User_Id;
}
