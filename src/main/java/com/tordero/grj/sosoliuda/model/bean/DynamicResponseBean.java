/*
 * Collects several independent result shapes as sibling fields: error_response, get_topicals for a
 * paged topical list, get_Comments_response, get_topicals_detail, get_praise_info,
 * number_result_response and get_notice_board_info. Each field starts null and nothing links them,
 * so a reader checks only the one it expects. Most wrappers repeat the code, msg, sub_code,
 * sub_msg, request_id and notice_result strings. Names such as CommentsListBean,
 * PraiseInfoListBean and ShowpeopleInfoListBean are declared more than once in different scopes,
 * so qualified names decide which one is meant.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class DynamicResponseBean {

    /**
     * Independent of the code and msg fields inside each wrapper below; nothing here copies one
     * into the other.
     */
    public ErrorResponseBean error_response;


    /**
     * Same fields as the top-level ErrorResponseBean class plus notice_result, but the two are
     * distinct types.
     */
    public static class ErrorResponseBean {

        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String request_id;
        public String notice_result;
    }

    public GetTopicalsBean get_topicals;

    /**
     * total_item is a String, so any paging math needs parsing; topical_list holds the page items
     * and sort_activity_advert a single id, pic and activity_url entry.
     */
    public static class GetTopicalsBean {

        public SortActivityAdvertBean sort_activity_advert;
        public String total_item;
        public TopicalListBean topical_list;
        public String request_id;
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;

        public static class SortActivityAdvertBean {

            public String id;
            public String pic;
            public String activity_url;

        }

        public static class TopicalListBean {
            public List<TopicalBean> topical;

            /**
             * Counts are longs that default to 0 and the user_has_ flags default to false, while
             * nearly everything else, including ids, coordinates and flags such as istop, is a
             * String, so callers compare or parse text.
             */
            public static class TopicalBean {


                public String id;
                public String parentid;
                public String typeid;
                public String topical_type;

                public String detail;
                public String title;
                public String summary;
                /**
                 * A single String rather than a list; any splitting into separate URLs happens
                 * outside this class, while allfileorder_list below holds structured file entries.
                 */
                public String image_urls;
                public String default_pic;
                public String audit_status;

                public String create_time;
                public String update_time;
                public String tags;

                public String sort;
                public String location_name;

                /**
                 * These four counters pair with the user_has_ booleans below; both sets are plain
                 * fields and nothing keeps a counter in step with its flag.
                 */
                public long count_kick;
                public long count_flattery;
                public long count_praise;
                public long countwicked;

                /**
                 * A long kept beside the create_time String; neither is derived from the other
                 * here.
                 */
                public long timestamp_create_time;
                public String userid;


                public String real_name;
                public String tkrealname;
                public String avatar;
                public String tkid;
                public String sex;
                public String tkavatar;
                /**
                 * summaryids and summarytotal are raw Strings kept alongside the structured
                 * summarys_list; nothing here checks that they agree.
                 */
                public String summaryids;

                public String summarytotal;
                /**
                 * An int, unlike summarytotal and the other totals in this class, so it defaults
                 * to 0 when absent.
                 */
                public int comment_total;
                public String activity_url;

                public String rmarks;
                public String notice_result;

                //谁可以看
                public String showpeople;

                //谁可以看的人数
                public String showpeopleCount;

                //红包口令
                public String redpacketsid;

                //已领取红包的用户id集合
                public String receivered_packet_userids;

                public String istop;
                public String show_Place;

                public String isrecommend;
                /**
                 * Coordinates are Strings and must be parsed before any distance math.
                 */
                public String latitude;
                public String longitude;
                public String online_status;
                public String shopid;
                public String shopname;
                public String filetype;
                public boolean user_has_flattery;

                public boolean user_has_kick;
                public boolean user_has_praise;
                public boolean user_has_wicked;

                /**
                 * Typed with the CommentsListBean nested below in this class, not
                 * GetCommentsResponseBean.CommentsListBean, even though both hold comment lists.
                 */
                public CommentsListBean comments_list;
                public AllfileorderListBean allfileorder_list;
                public SummarysListBean summarys_list;

                public static class SummarysListBean {
                    public List<SummarysBean> summarys;

                    public static class SummarysBean {

                        public String id;
                        public String item_title;
                        public String picture;
                        public String pictures;
                        public String price;

                    }
                }

                public static class CommentsListBean {
                    public List<CommentBean> comment;

                    /**
                     * Implements Serializable, so Java serialization of an instance also writes
                     * every non-null field it reaches, including showpeople_info_list, whose type
                     * must therefore be Serializable as well.
                     */
                    public static class CommentBean implements Serializable {

                        public String id;
                        /**
                         * chattype and chatid exist only in this CommentBean, not in the
                         * CommentBean under GetCommentsResponseBean.
                         */
                        public String chattype;

                        public long timestamp_comment_date;
                        public String chatid;
                        public String typeid;
                        public String comment_text;
                        public String comment_picture;
                        public String avatar;
                        public String parentid;
                        public String userid;
                        public String real_name;
                        public String to_userid;
                        public String touser_avatar;

                        public String touser_sex;
                        public String sex;
                        public String tkid;

                        public String comment_date;
                        public String touser_real_name;
                        public String showpeople;
                        public String showpeopleCount;
                        public String showtype;
                        public String topical_id;
                        /**
                         * 分享人id
                         */
                        public String topicaluserId;

                        /**
                         * Typed as GetCommentsResponseBean's ShowpeopleInfoListBean rather than
                         * the ShowpeopleInfoListBean declared right below, so both comment shapes
                         * share one type for this field.
                         */
                        public GetCommentsResponseBean.CommentsListBean.CommentBean.ShowpeopleInfoListBean showpeople_info_list;

                        /**
                         * Its list element type is GetCommentsResponseBean's ShowpeopleInfo, not
                         * the ShowpeopleInfo declared inside it.
                         */
                        public static class ShowpeopleInfoListBean implements Serializable {
                            public List<GetCommentsResponseBean.CommentsListBean.CommentBean.ShowpeopleInfoListBean.ShowpeopleInfo> showpeople_info;

                            public static class ShowpeopleInfo implements Serializable {
                                public String avatar;
                                public String sex;
                                public String user_id;
                            }
                        }
                    }
                }

                //显示位置
                public String showtype;

            }
        }
    }

    public GetCommentsResponseBean get_Comments_response;

    /**
     * Field names here start with capitals (Comments_list, Comment), unlike the lowercase
     * comments_list and comment under TopicalBean, so the two shapes don't match by name.
     */
    public static class GetCommentsResponseBean {

        public CommentsListBean Comments_list;
        public String total_item;
        public String request_id;
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;

        public static class CommentsListBean {
            public List<CommentBean> Comment;

            /**
             * Besides the comment itself, adds author_ fields and an int totalcomments that
             * defaults to 0; it is Serializable like the other CommentBean.
             */
            public static class CommentBean implements Serializable {

                public String id;

                public long timestamp_comment_date;
                public String comment_text;
                public String comment_picture;
                public String avatar;
                public String parentid;
                public String userid;
                public String real_name;
                public String to_userid;
                public String touser_avatar;

                public String touser_sex;
                public String sex;
                public String tkid;

                public String comment_date;
                public String touser_real_name;
                public String showpeople;
                public String showpeopleCount;
                public String showtype;
                public String topical_id;
                public int totalcomments;

                public String author_avatar;
                public String author_default_pic;
                public String author_detail;
                public String author_image_urls;
                public String author_name;
                public String author_sex;
                public long author_timestamp_create_time;
                public String author_topical_type;

                /**
                 * Typed with FriendTotalRankResponse's PraiseInfoListBean, not the
                 * PraiseInfoListBean declared just below in this class.
                 */
                public FriendTotalRankResponse.GetRanklistListResponseBean.DynamicWallBean.PraiseInfoListBean praise_info_list;

                public ShowpeopleInfoListBean showpeople_info_list;

                /**
                 * Its praise entries use a String is_praise and long timestamps, matching the
                 * entries of GetPraiseInfoBean rather than the boolean is_praise of
                 * GetTopicalsDetailBean.
                 */
                public static class PraiseInfoListBean {
                    public List<PraiseInfoBean> praise_info;

                    public static class PraiseInfoBean {
                        public String id;
                        public String receiver_userid;
                        public String praise_place;
                        public String placeid;
                        public String give_userid;
                        public String real_name;
                        public String sex;
                        public String avatar;
                        public String create_time;
                        public long timestamp_create_time;
                        public String update_time;
                        public long timestamp_update_time;
                        public String is_praise;
                    }
                }

                public static class ShowpeopleInfoListBean implements Serializable{
                    public List<ShowpeopleInfo> showpeople_info;

                    public static class ShowpeopleInfo implements Serializable{
                        public String avatar;
                        public String sex;
                        public String user_id;
                    }
                }
            }
        }
    }

    public GetTopicalsDetailBean get_topicals_detail;

    /**
     * Groups topical_detail with user_detail_list entries (user_id, sex, avatar),
     * praise_info_list, allfileorder_list and a top-level user_has_praise that is separate from
     * topical_detail.user_has_praise; nothing keeps the two flags equal.
     */
    public static class GetTopicalsDetailBean {

        public UserDetailListBean user_detail_list;
        public TopicalDetailBean topical_detail;
        public String request_id;
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;
        public PraiseInfoListBean praise_info_list;


        public static class PraiseInfoListBean {
            public List<PraiseInfoBean> praise_info;

          /**
           * is_praise is a boolean here but a String in the other two PraiseInfoBean classes, and
           * this one has no long timestamps.
           */
          public static class PraiseInfoBean {
                public String id;

                public String receiver_userid;
                public String praise_place;
                public String placeid;
                public String give_userid;
                public String real_name;

                public String sex;
                public String avatar;

                public String create_time;
                public  String update_time;
                public  boolean is_praise;
            }
        }

        public AllfileorderListBean allfileorder_list;

        public static class UserDetailListBean {
            public List<UserDetailBean> user_detail;

            public static class UserDetailBean {

                public String user_id;
                public String sex;
                public String avatar;
            }
        }

        /**
         * Largely repeats TopicalBean's fields as a separate type, adding url, rednum, reddanwei
         * and has_receivered_packet; values can't be assigned between the two without copying
         * field by field.
         */
        public static class TopicalDetailBean {
            public String audit_status;
            public String title;
            public String url;

            public String rednum;
            public String image_urls;
            public String detail;
            public String reddanwei;

            public String avatar;
            public String create_time;
            public String showpeople;

            public String showpeopleCount;
            public String showtype;
            public String id;

            public String real_name;
            public String sex;
            public String topical_type;

            /**
             * 是否已领取红包
             */
            public boolean has_receivered_packet;

            /**
             * redpacketsid and receivered_packet_userids are kept as raw Strings;
             * has_receivered_packet above is a separate boolean and is not derived from them here.
             */
            public String redpacketsid;
            public String receivered_packet_userids;
            public String istop;
            public String show_Place;
            public String isrecommend;

            public String latitude;
            public String longitude;
            public String online_status;
            public String location_name;
            public String tkid;
            public String sort;
            public String rmarks;

            public String typeid;
            public String userid;

            public long timestamp_create_time;
            public String update_time;

            /**
             * Counters are longs that default to 0, and the user_has_ flags default to false when
             * absent.
             */
            public long count_praise;
            public long count_flattery;
            public long count_kick;
            public long countwicked;
            public boolean user_has_flattery;

            public boolean user_has_kick;
            public boolean user_has_praise;
            public boolean user_has_wicked;
        }

        /**
         * true 用户已点赞
         */

        public boolean user_has_praise;
    }

    /**
     * Shared by TopicalBean and GetTopicalsDetailBean. Each entry ties a file_uid and file_ext to
     * a topical_id with an int order and file_type; the list is kept as given and is not sorted by
     * order here.
     */
    public static class AllfileorderListBean {
        public List<AllfileorderDetailBean> allfileorder_detail;

        public static class AllfileorderDetailBean {
            public String file_uid;
            public String file_ext;
            public int file_type;
            public int topical_id;
            public int order;
            public int id;
            public String create_date;
        }
    }

    public GetPraiseInfoBean get_praise_info;

    /**
     * A paged praise list: total_item is a String, and each PraiseInfoBean keeps both String and
     * long forms of its create and update times.
     */
    public static class GetPraiseInfoBean {

        public PraiseInfoListBean praise_info_list;
        public String total_item;
        public String request_id;
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;

        public static class PraiseInfoListBean {
            public List<PraiseInfoBean> praise_info;

            public static class PraiseInfoBean {

                public String id;
                public String receiver_userid;
                public String praise_place;
                public String placeid;
                public String give_userid;
                public String real_name;
                public String sex;
                public String avatar;
                public String create_time;
                public long timestamp_create_time;
                public String update_time;
                public long timestamp_update_time;
                public String is_praise;
            }
        }
    }

    public NumberResultResponseBean number_result_response;

    /**
     * Same field set as DeleteSubjectBean.NumberResultResponseBean but a distinct type;
     * number_result is an int that defaults to 0 when absent.
     */
    public static class NumberResultResponseBean {

        public int number_result;
        public String request_id;
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;

    }

    public GetNoticeBoardInfoBean get_notice_board_info;

    /**
     * Holds a single NoticeBoardInfoBean, not a list; images, isdelete and show_place are all
     * Strings, so any splitting or flag checks happen outside this class.
     */
    public static class GetNoticeBoardInfoBean {

        public NoticeBoardInfoBean notice_board_info;
        public String request_id;
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;

        public static class NoticeBoardInfoBean {

            public String images;
            public String id;
            public String url;
            public String isdelete;
            public String message;

            /**
             * 显示位置
             */
            public String show_place;

        }
    }


}
