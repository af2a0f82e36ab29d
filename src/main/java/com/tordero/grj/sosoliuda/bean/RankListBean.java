/*
 * Carries six string values for one list entry through paired getters and setters that store and
 * return them as given, with no parsing, checks or defaults, so each field is null until its
 * setter runs.
 */
package com.tordero.grj.sosoliuda.bean;

public class RankListBean {
    private String tvNum;

    private String ivHeadPath;
    private String tvNickname;
    private String ivHatPath;
    private String tvSteps;
    private String tvMoney;
    /**
     * Numeric-looking values such as the steps and money text stay strings, so callers must parse
     * them before doing arithmetic.
     */
    public String getTvNum() {
        return tvNum;
    }

    public void setTvNum(String tvNum) {
        this.tvNum = tvNum;
    }

    public String getIvHeadPath() {
        return ivHeadPath;
    }

    public void setIvHeadPath(String ivHeadPath) {
        this.ivHeadPath = ivHeadPath;
    }

    public String getTvNickname() {
        return tvNickname;
    }

    public void setTvNickname(String tvNickname) {
        this.tvNickname = tvNickname;
    }

    public String getIvHatPath() {
        return ivHatPath;
    }

    public void setIvHatPath(String ivHatPath) {
        this.ivHatPath = ivHatPath;
    }

    public String getTvSteps() {
        return tvSteps;
    }

    public void setTvSteps(String tvSteps) {
        this.tvSteps = tvSteps;
    }

    public String getTvMoney() {
        return tvMoney;
    }

    public void setTvMoney(String tvMoney) {
        this.tvMoney = tvMoney;
    }
}
