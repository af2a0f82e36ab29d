/*
 * Holds a nested response tree: EventResponse wraps one UseractivityhomeResponseBean, which
 * carries six status strings and one UseractivityhomemodelBean. That model pairs a userid with
 * three wrappers, AttendsBean, UnderwaysBean and ComingsBean, each holding a single list of
 * entries whose thirteen String fields are the same across ComingBean, UnderwayBean and
 * AttendBean. Every class is a mutable bean with a private field per value and a plain getter and
 * setter; no method validates, copies or converts, so a branch never set reads as null. Reaching
 * an entry list takes four calls, e.g.
 * getUseractivityhome_response().getUseractivityhomemodel().getComings().getComing(), and any link
 * in that chain can be null.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

/**
 * Root of the tree; its only state is one response wrapper and it adds no behaviour beyond the
 * accessor pair.
 */
public class EventResponse {

    /**
     * Stays null until set; the class builds no default instance, so chained getter calls need a
     * null check at this level first.
     */
    private UseractivityhomeResponseBean useractivityhome_response;

    /**
     * Returns the stored object itself rather than a copy, so edits made through it are seen by
     * every holder of this EventResponse.
     */
    public UseractivityhomeResponseBean getUseractivityhome_response() {
        return useractivityhome_response;
    }

    /**
     * Replaces the whole wrapper in one step; null is accepted and simply clears it.
     */
    public void setUseractivityhome_response(UseractivityhomeResponseBean useractivityhome_response) {
        this.useractivityhome_response = useractivityhome_response;
    }

    /**
     * Pairs request status text with the payload model; nothing links the two, so a response may
     * carry status fields with a null model or a model with null status fields.
     */
    public static class UseractivityhomeResponseBean {

        private UseractivityhomemodelBean useractivityhomemodel;
        /**
         * The six status values below are all Strings stored as received; none is parsed, trimmed
         * or checked against a set of allowed codes.
         */
        private String request_id;
        /**
         * Because code is text, callers comparing it must use string equality, and e.g. "0" and
         * "00" count as different codes.
         */
        private String code;
        private String msg;
        private String sub_code;
        private String sub_msg;
        private String notice_result;

        /**
         * Getters here and below return the field as stored, and setters overwrite it with no
         * checks, so null and empty strings pass through unchanged.
         */
        public UseractivityhomemodelBean getUseractivityhomemodel() {
            return useractivityhomemodel;
        }

        public void setUseractivityhomemodel(UseractivityhomemodelBean useractivityhomemodel) {
            this.useractivityhomemodel = useractivityhomemodel;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getSub_code() {
            return sub_code;
        }

        public void setSub_code(String sub_code) {
            this.sub_code = sub_code;
        }

        public String getSub_msg() {
            return sub_msg;
        }

        public void setSub_msg(String sub_msg) {
            this.sub_msg = sub_msg;
        }

        public String getNotice_result() {
            return notice_result;
        }

        public void setNotice_result(String notice_result) {
            this.notice_result = notice_result;
        }

        /**
         * Payload model holding one userid and three grouped entry lists. Each group sits in its
         * own wrapper, so an absent group can show up as a null wrapper, a wrapper with a null
         * list, or an empty list, and readers must handle all three.
         */
        public static class UseractivityhomemodelBean {

            /**
             * userid is kept as text; no numeric parsing or format check happens here.
             */
            private String userid;
            /**
             * The three group fields are independent; setting one leaves the others untouched and
             * no entry is moved between groups.
             */
            private AttendsBean attends;
            private UnderwaysBean underways;
            private ComingsBean comings;

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            /**
             * Returns the AttendsBean wrapper, not the list; getAttend() on it yields
             * List<AttendBean>, whereas getAttend() on an AttendBean yields a String.
             */
            public AttendsBean getAttends() {
                return attends;
            }

            public void setAttends(AttendsBean attends) {
                this.attends = attends;
            }

            public UnderwaysBean getUnderways() {
                return underways;
            }

            public void setUnderways(UnderwaysBean underways) {
                this.underways = underways;
            }

            public ComingsBean getComings() {
                return comings;
            }

            public void setComings(ComingsBean comings) {
                this.comings = comings;
            }

            /**
             * Holds only the list of ComingBean entries; it adds one level of nesting and no other
             * state.
             */
            public static class ComingsBean {
                /**
                 * Stored by reference: a list passed to setComing is not copied, so later changes
                 * to that list show up here.
                 */
                private List<ComingBean> coming;

                public List<ComingBean> getComing() {
                    return coming;
                }

                public void setComing(List<ComingBean> coming) {
                    this.coming = coming;
                }

                /**
                 * One entry of the coming group. timestart, timeend, clearingtime and usercount
                 * are Strings like the rest, so any date or number conversion falls to the caller.
                 */
                public static class ComingBean {

                    /**
                     * id is text; entries sharing an id are neither merged nor detected, since the
                     * list is stored exactly as given.
                     */
                    private String id;
                    private String title;
                    private String othertitle;
                    private String icon;
                    private String pageimg;
                    /**
                     * This attend is a single String per entry, unrelated in type to the attend
                     * list held by AttendsBean.
                     */
                    private String attend;
                    private String timestart;
                    private String timeend;
                    private String clearingtime;
                    private String usercount;
                    private String about;
                    /**
                     * isway and wayvalue are separate Strings; nothing here requires wayvalue to
                     * be set when isway is, or the reverse.
                     */
                    private String isway;
                    private String wayvalue;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getOthertitle() {
                        return othertitle;
                    }

                    public void setOthertitle(String othertitle) {
                        this.othertitle = othertitle;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getPageimg() {
                        return pageimg;
                    }

                    public void setPageimg(String pageimg) {
                        this.pageimg = pageimg;
                    }

                    public String getAttend() {
                        return attend;
                    }

                    public void setAttend(String attend) {
                        this.attend = attend;
                    }

                    /**
                     * Returns the raw start text; string order matches time order only when every
                     * value uses the same fixed-width format, so parse before comparing entries by
                     * time.
                     */
                    public String getTimestart() {
                        return timestart;
                    }

                    public void setTimestart(String timestart) {
                        this.timestart = timestart;
                    }

                    public String getTimeend() {
                        return timeend;
                    }

                    public void setTimeend(String timeend) {
                        this.timeend = timeend;
                    }

                    public String getClearingtime() {
                        return clearingtime;
                    }

                    public void setClearingtime(String clearingtime) {
                        this.clearingtime = clearingtime;
                    }

                    /**
                     * Returns the count as text, so sorting entries by it without parsing puts "9"
                     * after "10".
                     */
                    public String getUsercount() {
                        return usercount;
                    }

                    public void setUsercount(String usercount) {
                        this.usercount = usercount;
                    }

                    public String getAbout() {
                        return about;
                    }

                    public void setAbout(String about) {
                        this.about = about;
                    }

                    public String getIsway() {
                        return isway;
                    }

                    public void setIsway(String isway) {
                        this.isway = isway;
                    }

                    public String getWayvalue() {
                        return wayvalue;
                    }

                    public void setWayvalue(String wayvalue) {
                        this.wayvalue = wayvalue;
                    }
                }
            }

            /**
             * Same shape as ComingsBean: one list field, null until set, stored by reference.
             */
            public static class UnderwaysBean {
                /**
                 * Holds UnderwayBean entries; order is whatever the setter received, with no
                 * sorting applied.
                 */
                private List<UnderwayBean> underway;

                public List<UnderwayBean> getUnderway() {
                    return underway;
                }

                public void setUnderway(List<UnderwayBean> underway) {
                    this.underway = underway;
                }

                /**
                 * Field-for-field the same as ComingBean and AttendBean but a distinct type, so
                 * entries cannot be moved between group lists without copying each field; a change
                 * to the entry shape must be made in all three classes.
                 */
                public static class UnderwayBean {

                    private String id;
                    private String title;
                    private String othertitle;
                    private String icon;
                    private String pageimg;
                    private String attend;
                    private String timestart;
                    private String timeend;
                    private String clearingtime;
                    private String usercount;
                    private String about;
                    private String isway;
                    private String wayvalue;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getOthertitle() {
                        return othertitle;
                    }

                    public void setOthertitle(String othertitle) {
                        this.othertitle = othertitle;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getPageimg() {
                        return pageimg;
                    }

                    public void setPageimg(String pageimg) {
                        this.pageimg = pageimg;
                    }

                    public String getAttend() {
                        return attend;
                    }

                    public void setAttend(String attend) {
                        this.attend = attend;
                    }

                    public String getTimestart() {
                        return timestart;
                    }

                    public void setTimestart(String timestart) {
                        this.timestart = timestart;
                    }

                    /**
                     * timeend is stored independently of timestart; nothing checks that the end
                     * falls after the start.
                     */
                    public String getTimeend() {
                        return timeend;
                    }

                    public void setTimeend(String timeend) {
                        this.timeend = timeend;
                    }

                    public String getClearingtime() {
                        return clearingtime;
                    }

                    public void setClearingtime(String clearingtime) {
                        this.clearingtime = clearingtime;
                    }

                    public String getUsercount() {
                        return usercount;
                    }

                    public void setUsercount(String usercount) {
                        this.usercount = usercount;
                    }

                    public String getAbout() {
                        return about;
                    }

                    public void setAbout(String about) {
                        this.about = about;
                    }

                    public String getIsway() {
                        return isway;
                    }

                    public void setIsway(String isway) {
                        this.isway = isway;
                    }

                    public String getWayvalue() {
                        return wayvalue;
                    }

                    public void setWayvalue(String wayvalue) {
                        this.wayvalue = wayvalue;
                    }
                }
            }

            /**
             * Same shape as the other two wrappers: a single list, null until set, with no other
             * state.
             */
            public static class AttendsBean {

                private List<AttendBean> attend;

                public List<AttendBean> getAttend() {
                    return attend;
                }

                public void setAttend(List<AttendBean> attend) {
                    this.attend = attend;
                }

                /**
                 * One entry of the attend group, with the same thirteen String fields as
                 * ComingBean and UnderwayBean.
                 */
                public static class AttendBean {

                    private String id;
                    private String title;
                    private String othertitle;
                    private String icon;
                    private String pageimg;
                    /**
                     * Shares its name with AttendsBean.attend, which is a List<AttendBean>; here
                     * it is one String per entry.
                     */
                    private String attend;
                    private String timestart;
                    private String timeend;
                    private String clearingtime;
                    private String usercount;
                    private String about;
                    private String isway;
                    private String wayvalue;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getOthertitle() {
                        return othertitle;
                    }

                    public void setOthertitle(String othertitle) {
                        this.othertitle = othertitle;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getPageimg() {
                        return pageimg;
                    }

                    public void setPageimg(String pageimg) {
                        this.pageimg = pageimg;
                    }

                    public String getAttend() {
                        return attend;
                    }

                    public void setAttend(String attend) {
                        this.attend = attend;
                    }

                    public String getTimestart() {
                        return timestart;
                    }

                    public void setTimestart(String timestart) {
                        this.timestart = timestart;
                    }

                    public String getTimeend() {
                        return timeend;
                    }

                    public void setTimeend(String timeend) {
                        this.timeend = timeend;
                    }

                    public String getClearingtime() {
                        return clearingtime;
                    }

                    public void setClearingtime(String clearingtime) {
                        this.clearingtime = clearingtime;
                    }

                    /**
                     * usercount is text; adding counts across entries needs parsing first, since
                     * "3" + "4" as Strings gives "34".
                     */
                    public String getUsercount() {
                        return usercount;
                    }

                    public void setUsercount(String usercount) {
                        this.usercount = usercount;
                    }

                    public String getAbout() {
                        return about;
                    }

                    public void setAbout(String about) {
                        this.about = about;
                    }

                    /**
                     * Same isway and wayvalue pair as in the other entry types, with no rule tying
                     * the two together.
                     */
                    public String getIsway() {
                        return isway;
                    }

                    public void setIsway(String isway) {
                        this.isway = isway;
                    }

                    public String getWayvalue() {
                        return wayvalue;
                    }

                    public void setWayvalue(String wayvalue) {
                        this.wayvalue = wayvalue;
                    }
                }
            }
        }
    }
}
