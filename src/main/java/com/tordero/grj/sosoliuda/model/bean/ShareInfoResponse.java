/*
 * Wraps one ShareInfo object made of fourteen public String fields.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class ShareInfoResponse {

    public ShareInfo shareinfo;

    /**
     * An inner, non-static class, so each ShareInfo instance belongs to an enclosing
     * ShareInfoResponse instance.
     */
    public class ShareInfo {

        public String title;
        public String description;
        public String url;
        public String logourl;
        public String groupname;
        public String username;
        public String createtime;
        public String inviterule;
        public String inviteurl;
        public String imageurl;
        public String otherdescription;
        public String location;
        public String distance;
        public String time;
    }
}
