/*
 * Holds one listed user. Private text fields such as number, mobile, name, avatar path, steps,
 * friend id and sex sit behind accessors, while public flags and counters are read and written
 * directly. The accessors keep the lowercase s prefix, as in getsNum and setsName.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class SingleBean {
    private String sNum;
    private String mobile;
    private String sName;
    private String sHeadPath;
    /**
     * Steps are text, so sorting or summing them needs parsing first.
     */
    private String sSteps;
    private String friendId;
    /**
     * Public booleans start false and public ints start 0 until assigned.
     */
    public boolean isSelect;
    public boolean cangivepraise;
    public boolean isgiverewarded;
    public int givepraiseuserscount;
    public boolean isfriend;
    /**
     * Null until assigned.
     */
    public List<GiveRewardUserBean> mGiveRewardUserBeen;
    /**
     * Stored separately from mGiveRewardUserBeen, so its value need not match that list's size.
     */
    public int giverewarduserscount;
    private String sex;
    public int praiseid;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getsSteps() {
        return sSteps;
    }

    public void setsSteps(String sSteps) {
        this.sSteps = sSteps;
    }

    public String getsNum() {
        return sNum;
    }

    public void setsNum(String sNum) {
        this.sNum = sNum;
    }

    public String getsHeadPath() {
        return sHeadPath;
    }

    public void setsHeadPath(String sHeadPath) {
        this.sHeadPath = sHeadPath;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

}
