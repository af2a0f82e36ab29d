/*
 * Holds the group home page reply and a separate boolean operation reply. The home page part
 * carries group statistics, the IM group with its members, a step-count ranking, the group's own
 * record and a list of chat topics. The nested parts of each topic (participants, replies, users,
 * tags, images, files) are typed with classes nested in CircleSpaceBean. The topic list sits
 * behind a getter and setter, while the other fields are public. Counts, rates and step numbers
 * arrive as Strings and need parsing.
 */
package com.tordero.grj.sosoliuda.model.bean;

import io.rong.imkit.StrollCircleInfo;

import java.io.Serializable;
import java.util.List;

public class GroupHomeInfoResponse {

    /**
     * Two independent wrappers; each stays null unless its own key is filled.
     */
    public GetGroupHomePageResponseBean get_group_home_page_response;
    public BoolResultResponseBean bool_result_response;

    public static class GetGroupHomePageResponseBean {

        /**
         * attendance_rate, per_day_step_count, per_day_standard_step_count and today_trend also
         * exist on GroupBean. They are separate fields that may differ, so read them from one
         * level consistently.
         */
        public String attendance_rate;
        public ImGroup im_group;
        public String code;
        public String per_day_step_count;
        public String notice_result;
        public String total_item;
        public String today_trend;
        public String request_id;
        /**
         * code and sub_code carry result codes and msg and sub_msg the matching text; all four are
         * Strings.
         */
        public String sub_code;
        public GroupBean group;
        public GroupRanklistBean group_ranklist;
        public String per_day_standard_step_count;
        public String msg;
        public String sub_msg;
        /**
         * Private, unlike the public fields around it, so outside code must go through
         * getChattopic_list and setChattopic_list.
         */
        private ChattopicListBean chattopic_list;


        public ChattopicListBean getChattopic_list() {
            return chattopic_list;
        }

        public void setChattopic_list(ChattopicListBean chattopic_list) {
            this.chattopic_list = chattopic_list;
        }

        /**
         * Wraps the topic list one level down to match the nested reply shape.
         */
        public static class ChattopicListBean implements Serializable{

            private List<ChatTopicBean> chattopic;

            public List<ChatTopicBean> getChattopic() {
                // Returns the stored list itself, not a copy, so changes made through it show up
                // in this bean.
                return chattopic;
            }

            public void setChattopic(List<ChatTopicBean> chattopic) {
                this.chattopic = chattopic;
            }

            /**
             * One chat topic or reply. Its nested fields use CircleSpaceBean's classes, so a topic
             * here has the same shape as in that response. The like-named classes declared inside
             * this one are different types.
             */
            public static class ChatTopicBean implements Serializable{

                public String is_read;//：（1： 已读 ；0 ：未读）
                public String like_count;//：点赞数量
                public String parent_id;//：跟贴ID
                public String topic_id;//：聊天主题ID
                public String id;//：跟贴ID
                public String content;//：跟贴内容
                public String location;//：主题位置
                public String user_id;//：跟贴所属用户ID
                public String title;//：主题标题
                public String create_time;//：跟贴创建时间
                /**
                 * sub_count, sub_total and reply_count are counts held as Strings; parse them
                 * before comparing.
                 */
                public String sub_count;
                public String extend;
                public String reply_count;

                /**
                 * Typed with CircleSpaceBean's ParticipatorBean, not the ParticipatorBean declared
                 * below, so editing the local class does not change what this field holds.
                 */
                public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean participator;
                public String sub_total;
                /**
                 * A boolean here, while SubBean.is_thumb_up is a String, so each must be tested by
                 * its own type.
                 */
                public boolean is_thumb_up;
                public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean subs;
                public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FromUserBean from_user;
                public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ToUserBean to_user;
                public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.RelevantUsersBean relevant_users;
                /**
                 * is_all_see is a String flag, not a boolean.
                 */
                public String is_all_see;
                public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.TagsBean tags;
                public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean images;
                public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean files;

                /**
                 * Participant holder with private fields behind accessors. count is a String, and
                 * users is typed with CircleSpaceBean's UsersBean rather than the UsersBean nested
                 * here.
                 */
                public static class ParticipatorBean implements Serializable {
                    /**
                     * count : 2;
                     * users : {"user":[]}
                     */

                    private String count;
                    private CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean.UsersBean users;

                    public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean.UsersBean getUsers() {
                        return users;
                    }

                    public void setUsers(CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean.UsersBean users) {
                        this.users = users;
                    }

                    public String getCount() {
                        return count;
                    }

                    public void setCount(String count) {
                        this.count = count;
                    }


                    public static class UsersBean implements Serializable {

                        private List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean.UsersBean.UserBean> user;

                        /**
                         * Hands back the stored list itself; setUser stores the given list without
                         * copying it.
                         */
                        public List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean.UsersBean.UserBean> getUser() {
                            return user;
                        }

                        public void setUser(List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean.UsersBean.UserBean> user) {
                            this.user = user;
                        }

                        /**
                         * One participant's profile; every field, including age, is a String
                         * behind its accessor.
                         */
                        public static class UserBean implements Serializable {
                            /**
                             * user_id
                             * real_name
                             * avatar
                             */

                            private String user_id;
                            private String real_name;
                            private String avatar;
                            private String gender;
                            private String age;
                            private String province;
                            private String city;

                            public String getUser_id() {
                                return user_id;
                            }

                            public void setUser_id(String user_id) {
                                this.user_id = user_id;
                            }

                            public String getReal_name() {
                                return real_name;
                            }

                            public void setReal_name(String real_name) {
                                this.real_name = real_name;
                            }

                            public String getAvatar() {
                                return avatar;
                            }

                            public void setAvatar(String avatar) {
                                this.avatar = avatar;
                            }

                            public String getGender() {
                                return gender;
                            }

                            public void setGender(String gender) {
                                this.gender = gender;
                            }

                            public String getAge() {
                                return age;
                            }

                            public void setAge(String age) {
                                this.age = age;
                            }

                            public String getProvince() {
                                return province;
                            }

                            public void setProvince(String province) {
                                this.province = province;
                            }

                            public String getCity() {
                                return city;
                            }

                            public void setCity(String city) {
                                this.city = city;
                            }

                        }
                    }
                }

                /**
                 * Each element is typed with CircleSpaceBean's FileBean, not the FileBean declared
                 * just below.
                 */
                public static class FilesBean implements Serializable {
                    public List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean> file;

                    public static class FileBean implements Serializable {
                        public String file_ext;
                        public String file_type;
                        public String file_uid;
                    }
                }

                /**
                 * Each element is typed with CircleSpaceBean's ImageBean; the local ImageBean
                 * holds a single String data field.
                 */
                public static class ImagesBean implements Serializable {
                    public List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> image;

                    public static class ImageBean implements Serializable {
                        public String data;
                    }
                }

                public static class TagsBean implements Serializable {
                    /**
                     * Wildcard element type, so entries come back as Object and must be
                     * type-checked before use.
                     */
                    public List<?> tag;
                }

                /**
                 * Elements use CircleSpaceBean's RelevantUserBean, not the class nested here.
                 */
                public static class RelevantUsersBean implements Serializable {
                    public List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.RelevantUsersBean.RelevantUserBean> relevant_user;

                    public static class RelevantUserBean implements Serializable {
                        public String age;
                        public String avatar;
                        public String city;
                        public String gender;
                        public String province;
                        public String real_name;
                        public String user_id;
                    }
                }

                /**
                 * ToUserBean and FromUserBean declare the same fields but are separate types, so a
                 * value of one cannot be assigned to the other.
                 */
                public static class ToUserBean implements Serializable {
                    public String age;
                    public String avatar;
                    public String gender;
                    public String real_name;
                    public String user_id;
                }

                public static class FromUserBean implements Serializable {
                    public String age;
                    public String avatar;
                    public String gender;
                    public String real_name;
                    public String user_id;
                }

                public static class SubsBean {
                    /**
                     * Elements use CircleSpaceBean's SubBean rather than the SubBean nested here.
                     */
                    public List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean.SubBean> sub;

                    public static class SubBean {
                        public String content;
                        public String create_time;
                        public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean.SubBean.FromUserBean from_user;
                        public String id;
                        public String is_all_see;
                        /**
                         * A String here, while ChatTopicBean.is_thumb_up is a boolean.
                         */
                        public String is_thumb_up;
                        public String like_count;
                        public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean.SubBean.RelevantUsersBean relevant_users;
                        public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean.SubBean.ToUserBean to_user;
                        public String topic_id;
                        public String user_id;

                        public static class RelevantUsersBean {
                            /**
                             * Wildcard element type, so entries are read as Object.
                             */
                            public List<?> relevant_user;
                        }

                        public static class ToUserBean {
                            public String age;
                            public String avatar;
                            public String city;
                            public String gender;
                            public String province;
                            public String real_name;
                            public String user_id;
                        }

                        /**
                         * Also carries city and province, which the topic-level FromUserBean does
                         * not have.
                         */
                        public static class FromUserBean {
                            public String age;
                            public String avatar;
                            public String city;
                            public String gender;
                            public String province;
                            public String real_name;
                            public String user_id;
                        }
                    }
                }

            }
        }

        /**
         * A single ranking record (user, step count, rank, praise and reward fields) plus the full
         * list under rankings.ranking. It is a separate type from the ranking classes in
         * GroupRanklistResponse.
         */
        public static class GroupRanklistBean {

            public String realname;
            public String avatar;
            public String userid;
            public String nickname;
            public String sex;
            public String rankingtop;
            public String mobile;
            public String createtime;
            public String ranklistid;
            /**
             * stepcount and rankingtop are Strings; parse them before sorting, since as text "10"
             * comes before "9".
             */
            public String stepcount;
            public String givepraiseuser;
            public String givepraiseuserscount;
            public String giverewarduser;
            public String giverewarduserscount;
            public RankingsBean rankings;

            public static class RankingsBean {
                public List<RankingBean> ranking;

                /**
                 * One ranking entry. cangivepraise, isgiverewarded and isfriend are booleans that
                 * default to false when absent, while top and the counts are Strings.
                 */
                public static class RankingBean {

                    public String stepcount;
                    public String nickname;
                    public String avatar;
                    public String top;
                    public String userid;
                    public boolean cangivepraise;
                    public String realname;
                    public String giverewarduserscount;
                    public String sex;
                    public String giverewarduser;
                    public boolean isgiverewarded;
                    public String praiseid;
                    public boolean isfriend;
                    public String givepraiseuserscount;
                    public String mobile;
                    public String givepraiseuser;
                }
            }
        }

        /**
         * IM group data. group_id is repeated on each GroupUser, so members can be matched to the
         * group by comparing it.
         */
        public static class ImGroup {

            public String avatar;

            /**
             * Member list one level down, reached as group_users.group_user.
             */
            public GroupUsers group_users;
            /**
             * sg_id
             * group_name
             * avatar
             * group_id
             */


            public String sg_id;
            public String group_name;
            public String group_id;


            public static class GroupUsers {
                public List<GroupUser> group_user;

                public static class GroupUser {

                    /**
                     * id
                     * real_name
                     * avatar
                     * user_id
                     * group_id
                     */


                    public String id;
                    public String real_name;
                    public String avatar;
                    public String user_id;
                    public String group_id;
                }
            }
        }

        /**
         * The group's own record. audit and isdismiss are booleans that default to false, while
         * maximum, group_user_count and the step fields are Strings.
         */
        public static class GroupBean {

            public String attendance_rate;
            public String maximum;
            public String city;
            public String location;
            public String grade;
            public String avatar;
            public String group_user_count;
            public String member_role;
            /**
             * Typed with StrollCircleInfo from the imported io.rong.imkit package. Its camel-case
             * name differs from the snake-case names of the fields around it.
             */
            public StrollCircleInfo strollCircleInfo;
            public String name;
            public String area;
            public boolean audit;
            public String backgroundimage;
            public String county;
            public String groupid;
            public boolean isdismiss;
            public String password;
            public String province;


            public String per_day_standard_step_count;
            public String is_group_member;

            public String createtime;
            public String stepcount;
            public String today_trend;
            public String rankingtop;
            public String per_day_step_count;

        }
    }

    /**
     * Generic yes/no reply. bool_result is primitive, so a missing key reads as false, the same as
     * an explicit false.
     */
    public static class BoolResultResponseBean {
        /**
         * code :
         * notice_result :
         * request_id : xgh0dn3z5lgo
         * sub_code :
         * bool_result : true
         * msg : 操作成功
         * sub_msg :
         */

        public String code;
        public String notice_result;
        public String request_id;
        public String sub_code;
        public boolean bool_result;
        public String msg;
        public String sub_msg;
    }
}
