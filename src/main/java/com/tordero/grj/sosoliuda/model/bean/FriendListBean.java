/*
 * Public-field holder for one friend entry: id, name, avatar path, sex, step count, selection and
 * reward flags, reward amount and count, and the users who gave rewards.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class FriendListBean {
    public String friId;
    public boolean isSelect;
    public  String headPath;  //头像地址
    public String sex;
    public String steps;
    public boolean isReward; //是否打赏过







    public String name;
    public List<GiveRewardUserBean> giveRewardUserBeen;
    public String money;  //金额
    public String giverewarduserscount; //打赏群出的数量
}
