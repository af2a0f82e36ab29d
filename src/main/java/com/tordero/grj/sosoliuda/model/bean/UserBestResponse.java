/*
 * Wraps one PersonalBestRecord whose values, counts and distance included, are all Strings, so
 * arithmetic needs parsing first.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class UserBestResponse {

    public PersonalBestRecord personalbestrecord;

    public static class PersonalBestRecord {

        public String createtime;
        public String maxstepcount;
        public String calorie;
        public String distance;
        public String fivethousand;
        public String tenthousand;
        public String twentythousand;
        public String threethousand;
    }
}
