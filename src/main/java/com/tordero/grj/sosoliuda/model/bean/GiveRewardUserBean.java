/*
 * Six public String fields and no methods; numeric-looking values such as integral stay text.
 */
package com.tordero.grj.sosoliuda.model.bean;

/**
 * 描述：打赏用户
 */

public class GiveRewardUserBean {


    public String giveuserid;
    public String sex;
    public String integral;
    public String realname;
    public String createtime;
    public String avatar;
}
