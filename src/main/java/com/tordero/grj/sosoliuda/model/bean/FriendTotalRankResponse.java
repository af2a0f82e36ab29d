/*
 * Carries a friend step-count ranking reply as nested public fields with no behaviour. The single
 * get_ranklist_list_response wrapper holds status strings, recently joined groups, a
 * RanklistListBean of ranking entries and one DynamicWallBean post. Each ranking entry nests a
 * RankingsBean of rows, and each row nests its own praise and reward lists. Readers walk down
 * level by level and must expect null at any level that nothing filled. Upper levels keep numbers
 * as strings, while the rows and the wall post use int, long and boolean.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class FriendTotalRankResponse {

    /**
     * The class's only field; every other value hangs beneath it, so null here means nothing else
     * can be read.
     */
    public GetRanklistListResponseBean get_ranklist_list_response;

    public static class GetRanklistListResponseBean {

        public String request_id;
        /**
         * code, msg, sub_code and sub_msg are plain strings; no method here turns them into
         * success or failure, so callers must check them.
         */
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public RecentlyJoinedGroupsBean recentlyjoinedgroups;
        public RanklistListBean RanklistList;
        public DynamicWallBean dynamic_wall;
        public String notice_result;
        /**
         * totalitem is text, so it can be compared as a number only after parsing.
         */
        public String totalitem;
        public String prompt;

        public static class RecentlyJoinedGroupsBean {

            public List<RecentlyJoinedGroupBean> recentlyjoinedgroup;

            public static class RecentlyJoinedGroupBean {

                public String groupid;
                public String name;
                public String password;
                public String location;
                public String province;
                public String city;
                public String county;
                public String avatar;
                public String grade;
                public String createtime;
                public String area;
                /**
                 * audit and is_recommend read false when unset, whereas recommended_sequence,
                 * being text, reads null.
                 */
                public boolean audit;
                public boolean is_recommend;
                public String recommended_sequence;
            }
        }

        public static class RanklistListBean {
            public List<RanklistBean> ranklist;

            public static class RanklistBean {

                public String ranklistid;
                public String userid;
                public String nickname;
                public String realname;
                /**
                 * Step counts are text, and String.compareTo puts "900" after "1000", so convert
                 * them to numbers before sorting or adding them.
                 */
                public String stepcount;
                public String createtime;
                public String avatar;
                public String mobile;
                public String sex;
                public GivepraiseusersBean givepraiseusers;
                /**
                 * The count is a separate string, and nothing keeps it equal to the size of the
                 * list above.
                 */
                public String givepraiseuserscount;
                public GiverewardusersBean giverewardusers;
                public String giverewarduserscount;
                public String rankingtop;
                public RankingsBean rankings;

                public static class GivepraiseusersBean {
                    /**
                     * List<?> accepts elements of any type; reading one yields Object, and only
                     * null can be added through this reference.
                     */
                    public List<?> givepraiseuser;
                }

                public static class GiverewardusersBean {
                    public List<?> giverewarduser;
                }

                public static class RankingsBean {
                    public List<RankingBean> ranking;

                    public static class RankingBean {

                        public String top;
                        public String userid;
                        public String nickname;
                        public String realname;
                        public String stepcount;
                        public String avatar;
                        public String mobile;
                        public String sex;
                        public boolean isfriend;
                        /**
                         * Within RankingBean, GivepraiseusersBean and GiverewardusersBean resolve
                         * to its own nested classes, which shadow the same-named ones in
                         * RanklistBean. As a result, a row's reward list holds typed
                         * GiverewarduserBean entries, while a ranking entry's reward list holds
                         * untyped ones.
                         */
                        public GivepraiseusersBean givepraiseusers;
                        /**
                         * Counts are int here, unlike the string counts on RanklistBean, so an
                         * unset count reads 0 instead of null.
                         */
                        public int givepraiseuserscount;
                        public int praiseid;
                        /**
                         * isfriend, cangivepraise and isgiverewarded are booleans that read false
                         * when unset.
                         */
                        public boolean cangivepraise;
                        public GiverewardusersBean giverewardusers;
                        public int giverewarduserscount;
                        public boolean isgiverewarded;

                        public static class GivepraiseusersBean {
                            public List<?> givepraiseuser;
                        }

                        public static class GiverewardusersBean {
                            public List<GiverewarduserBean> giverewarduser;

                            public static class GiverewarduserBean {

                                public String realname;
                                public String giveuserid;
                                /**
                                 * integral is text and needs parsing before any sum.
                                 */
                                public String integral;
                                public String avatar;
                                public String sex;
                                public String createtime;
                            }
                        }
                    }
                }
            }
        }

        public static class DynamicWallBean {
            /**
             * id :
             * userid :
             * tkid :
             * real_name :
             * avatar :
             * detail :
             * image_urls :
             * location_name :
             * longitude :
             * latitude :
             * topical_type :
             * create_time :
             * update_time :
             * timestamp_create_time : 0
             * sort : 0
             * istop :
             * isrecommend :
             * default_pic :
             * show_Place :
             * user_has_praise : false
             * count_praise : 0
             * praise_info_list : null
             * count_kick : 0
             * user_has_kick : false
             * count_flattery : 0
             * user_has_flattery : false
             * countwicked : 0
             * user_has_wicked : false
             * sex :
             * title :
             * online_status :
             * audit_status :
             */

            public String id;
            public String userid;
            public String tkid;
            public String real_name;
            public String avatar;
            public String detail;
            public String image_urls;
            public String location_name;
            public String longitude;
            public String latitude;
            public String topical_type;
            public String create_time;
            public String update_time;
            /**
             * timestamp_create_time is a long kept beside the text create_time; they are filled
             * separately, and nothing derives one from the other.
             */
            public long timestamp_create_time;
            public String sort;
            public String istop;
            public String isrecommend;
            public String default_pic;
            public String show_Place;
            public boolean user_has_praise;
            /**
             * Each count_* field and countwicked is a long that reads 0 when unset, and each is
             * paired with a user_has_* boolean that reads false; no code ties a flag to its count.
             */
            public long count_praise;
            /**
             * This may stay null, as the sample above shows, so check it before reading
             * praise_info.
             */
            public PraiseInfoListBean praise_info_list;
            public long count_kick;
            public boolean user_has_kick;
            public long count_flattery;
            public boolean user_has_flattery;
            public long countwicked;
            public boolean user_has_wicked;
            public String sex;
            public String title;
            public String online_status;
            public String audit_status;

            public static class PraiseInfoListBean {
                public List<PraiseInfoBean> praise_info;

                public static class PraiseInfoBean {
                    /**
                     * id :
                     * placeid :
                     * give_userid :
                     * receiver_userid :
                     * real_name :
                     * avatar :
                     * is_praise :
                     * praise_place :
                     * create_time :
                     * update_time :
                     * timestamp_create_time : 0
                     * timestamp_update_time : 0
                     * sex :
                     */

                    public String id;
                    public String placeid;
                    public String give_userid;
                    public String receiver_userid;
                    public String real_name;
                    public String avatar;
                    public String is_praise;
                    public String praise_place;
                    public String create_time;
                    public String update_time;
                    /**
                     * Both timestamps are longs that read 0 when unset, and they are separate from
                     * the text create_time and update_time.
                     */
                    public long timestamp_create_time;
                    public long timestamp_update_time;
                    public String sex;
                }
            }
        }
    }
}
