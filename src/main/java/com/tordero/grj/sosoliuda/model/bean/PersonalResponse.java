/*
 * Groups a user's home-page data: a user object, step statistics kept as strings, and an integer
 * invite status that reads 0 until something assigns it.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class PersonalResponse {
    /**
     * personalhomepage:
     * {
     * "user":{},
     * "stepcount":{},
     * invitestatus:
     * }
     */
    public PersonalHomePage personalhomepage;

    public static class PersonalHomePage {
        public UserDetailResponse.User user;
        public StepCount stepcount;
        public int invitestatus;
    }

    public static class StepCount {
        public String stepcount;
        public String distance;
        public String duration;
        public String calorie;
    }
}
