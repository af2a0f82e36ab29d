/*
 * Holds another friends ranking reply as nested public fields, with no behaviour.
 * friends_ranking_response carries status strings and one FriendsRankingBean for the current user,
 * whose rankings list holds a row for each ranked friend. Values stay null until something fills
 * them.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class FriendsAllListResponse1 {

    public FriendsRankingResponseBean friends_ranking_response;

    public static class FriendsRankingResponseBean {

        public FriendsRankingBean friends_ranking;
        public String request_id;
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String totalitem;
        public String notice_result;
        public String prompt;

        public static class FriendsRankingBean {

            public String userid;
            public String nickname;
            public String realname;
            public String stepcount;
            public String createtime;
            public String avatar;
            public String mobile;
            public String sex;
            /**
             * rankingtop and every RankingBean.top are strings, so ordering rows by them as text
             * puts "10" before "9"; convert them to numbers first.
             */
            public String rankingtop;
            public RankingsBean rankings;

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
                }
            }
        }
    }
}
