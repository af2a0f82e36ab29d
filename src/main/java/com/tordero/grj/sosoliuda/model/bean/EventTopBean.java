/*
 * Serves as both ranking record and container: all_top, activity_top and my_top hold further
 * EventTopBean values, and the int fields read 0 when unset.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class EventTopBean {

    public String top_name;
    public int userid;
    public int score;

    public List<EventTopBean> all_top;
    public List<EventTopBean> activity_top;
    public EventTopBean my_top;

    public String step_count;
    public int topnum;//: 名次
    public String nick;
    public String avatar;
    public String sex;
    public int is_reward;//: 是否奖励乐币  1：已奖励,2：取消奖励（不是我的时候不返回）
    public int tops_tatus;
    public String clearing_date;
}
