/*
 * Serializable trajectory record with user fields and a list of LocationBean points; unlike
 * TrajBean it stores id and userid as Strings and adds stepcount and isread.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class TrajectoryBean implements Serializable{
    public String id;
    public String startpoint;
    public String endpoint;
    public long step_starttime;
    public long step_endtime;
    public String walkdate;
    public int steptypeid;
    public String userid;
    public String nick;
    public String sex;
    public String avatar;
    public boolean isread;
    public List<LocationBean> beanList ;
    //轨迹步数
    public int stepcount;
    //轨迹距离
    public double distance;
}
