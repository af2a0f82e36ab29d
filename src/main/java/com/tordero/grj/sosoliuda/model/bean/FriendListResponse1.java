/*
 * Nests a friends ranking response four levels deep: the response bean carries status strings,
 * totalitem and a FriendsRankingsBean, whose list holds FriendsRankingBean entries, each with its
 * own RankingsBean list of RankingBean rows. Every field is a public String or reference, null
 * until assigned, so each level needs a null check before descending.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class FriendListResponse1 {

    public FriendsRankingListResponseBean friends_ranking_list_response;

    public static class FriendsRankingListResponseBean {

        public FriendsRankingsBean friends_rankings;
        public String request_id;

        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;
        public String totalitem;

        public static class FriendsRankingsBean {
            public List<FriendsRankingBean> friends_ranking;

            public static class FriendsRankingBean {
                public String userid;
                public String nickname;
                public String avatar;
                public String sex;
                public String mobile;
                public String realname;
                public String createtime;

                public String stepcount;

                /**
                 * rankingtop and stepcount are Strings; comparing them as counts needs parsing
                 * first, since "9" orders after "10" as text.
                 */
                public String rankingtop;//：能登上的排行榜最大数目
                public String isactualtime;
                public RankingsBean rankings;

                public static class RankingsBean {
                    public List<RankingBean> ranking;

                    public static class RankingBean {

                        public String userid;
                        public String nickname;
                        public String avatar;
                        public String sex;
                        public String mobile;
                        public String realname;
                        public String stepcount;
                        public String top;
                    }
                }
            }
        }
    }
}
