/*
 * Holds a group step-ranking reply: status fields, a total, one ranking record with a user's rank
 * and step count, and the full list under rankings.ranking. Its classes are separate types from
 * the ranking classes in GroupHomeInfoResponse, so values cannot pass between the two without
 * copying.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GroupRanklistResponse {

    public GetGroupRanklistResponseBean get_group_ranklist_response;

    public static class GetGroupRanklistResponseBean {

        public String code;
        public GroupRanklistBean group_ranklist;
        public String total_item;
        public String msg;
        public String notice_result;
        public String request_id;
        public String sub_code;
        public String sub_msg;

        public static class GroupRanklistBean {

            public String realname;
            public String avatar;
            public String rankingtop;
            public String userid;
            public String nickname;
            public String sex;
            public String mobile;
            public String createtime;
            public String stepcount;
            public RankingsBean rankings;
            public String ranklistid;
            public String givepraiseuser;
            public String givepraiseuserscount;
            public String giverewarduser;
            public String giverewarduserscount;

            public static class RankingsBean {
                public List<RankingBean> ranking;

                /**
                 * Compared with the home page ranking entry, this adds rankingtopself,
                 * stepcountself and ismember. Step counts and ranks are Strings, so parse them
                 * before sorting, since as text "9" sorts after "10".
                 */
                public static class RankingBean {

                    public String stepcount;
                    public String rankingtopself;
                    public String nickname;
                    public String top;
                    public String giverewarduserscount;
                    public String userid;
                    /**
                     * cangivepraise, isfriend and isgiverewarded default to false when their keys
                     * are missing.
                     */
                    public boolean cangivepraise;
                    public String sex;
                    public String realname;
                    public String stepcountself;
                    public String ismember;
                    public String praiseid;
                    public boolean isfriend;
                    public String avatar;
                    public String mobile;
                    public String givepraiseuserscount;
                    public String givepraiseuser;
                    public String giverewarduser;
                    public boolean isgiverewarded;
                }
            }
        }
    }
}
