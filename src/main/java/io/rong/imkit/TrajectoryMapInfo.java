package io.rong.imkit;

import java.io.Serializable;

/**
 * A walked or ridden trajectory shared into a chat card (the mapInfo key); times are in seconds,
 * maptype 1 is the Baidu map.
 */
public class TrajectoryMapInfo implements Serializable {
    public String map_id;
    public int steptypeid;
    public String nick_name;
    public String userid;
    public String avatar;
    public String sex;
    public int stepcount;
    public String img;
    public double distance;
    public String startpoint;
    public String endpoint;
    public long step_starttime;
    public long step_endtime;
    public String maptype;
    public String type;
}
