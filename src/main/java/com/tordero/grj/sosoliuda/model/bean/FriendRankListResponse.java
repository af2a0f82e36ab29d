/*
 * Describes one rank-list response: GetRanklistResponseBean holds status strings, a prompt,
 * totalitem and a RanklistBean, which owns the ranking rows plus praise and reward giver lists,
 * each with a separate int count. The counts sit beside the lists rather than being derived from
 * them, so nothing keeps givepraiseuserscount equal to the size of givepraiseusers.givepraiseuser.
 * RankingBean repeats that pattern per row with its own reward list and counts.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class FriendRankListResponse {

    public GetRanklistResponseBean get_ranklist_response;

    public static class GetRanklistResponseBean {

        public String prompt;
        public String totalitem;

        public String code;
        public String msg;
        public String notice_result;
        public String sub_code;
        public String sub_msg;
        public String request_id;

        public RanklistBean ranklist;

        public static class RanklistBean {
            /**
             * ranklistid : 排行榜id
             * userid : 用户id（通过这个id的头像、积分，昵称，性别等区分是自己还是好友）
             * avatar : 排行榜主人头像
             * sex : 排行榜主人性别
             * mobile : 手机号码
             * createtime : 创建排行榜时间
             * stepcount : 当天自己当前计步
             * rankingtop : 自己登上的最高排名
             * isactualtime : 是否为实时排行
             */

            public String ranklistid;
            public String userid;
            public String nickname;
            public String avatar;
            public String sex;
            public String mobile;
            public String realname;
            public String createtime;
            public String stepcount;
            public String rankingtop;
            /**
             * isactualtime is a boolean here and reads false when never set, while the same-named
             * field in FriendListResponse1 is a String.
             */
            public boolean isactualtime;
            public RankingsBean rankings;
            public GivePraiseUsersBean givepraiseusers;
            public GiveRewardUsersBean giverewardusers;
            public int givepraiseuserscount;
            public int giverewarduserscount;


            public static class RankingsBean {
                public List<RankingBean> ranking;

                public static class RankingBean {
                    /**
                     * stepcount : 步数
                     * top : 排名
                     */

                    public String userid;
                    public String nickname;
                    public String avatar;
                    public String sex;
                    public String mobile;
                    public String realname;
                    public String stepcount;
                    public String top;
                    /**
                     * isSelect, isfriend and cangivepraise are booleans and read false on any row
                     * where they were never set.
                     */
                    public boolean isSelect;
                    public boolean isfriend; // 是否为好友，不是则不能赏赐

                    public int givepraiseuserscount;
                    public Giverewardusers giverewardusers;
                    public int giverewarduserscount;
                    public boolean cangivepraise;

                    /**
                     * Declares the same six fields as GiveRewardUsersBean.Giverewarduser under a
                     * separate type, so records cannot be passed between the two without copying.
                     */
                    public static class Giverewardusers {
                        public List<Giverewarduser> giverewarduser;

                        public static class Giverewarduser {
                            public String avatar;
                            public String createtime;
                            public String giveuserid;
                            public String realname;
                            /**
                             * integral is text; totals across givers need parsing, since adding
                             * "5" and "12" as Strings gives "512".
                             */
                            public String integral;

                            public String sex;
                        }
                    }
                    /**
                     * praiseid is an int declared after the nested type and reads 0 when unset.
                     */
                    public int praiseid;
                }
            }

            public static class GivePraiseUsersBean {
                public List<GivePraiseUser> givepraiseuser;
                public class GivePraiseUser {
                    public String avatar;
                    public String sex;
                    public String realname;
                    public String createtime;
                }
            }

            public static class GiveRewardUsersBean {
                public List<Giverewarduser> giverewarduser;
                public static class Giverewarduser {
                    public String avatar;
                    public String createtime;
                    public String realname;
                    public String sex;

                    public String giveuserid;
                    public String integral;
                }
            }
        }
    }
}
