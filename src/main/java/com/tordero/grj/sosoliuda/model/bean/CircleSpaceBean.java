package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class CircleSpaceBean implements Serializable {
    public CircleSpaceBean.GetChatTopicListResponseBean get_chat_topic_list_response;

    public static class GetChatTopicListResponseBean implements Serializable {
        public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean chat_topics;
        public String total_item;

        public static class ChatTopicsBean implements Serializable {
            public List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topic;

            public static class ChatTopicBean implements Serializable {
                public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean images;
                public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean files;
                public String title;
                public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean participator;
                public String id;
                public boolean is_thumb_up;
                public String like_count;
                public String sub_count;
                public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FromUserBean from_user;
                public String content;
                public String create_time;
                public String sub_total;
                public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean subs;
                public String topic_id;
                public String user_id;
                public String out_id;
                public String is_all_see;
                public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.RelevantUsersBean relevant_users;
                public String to_user;
                public String extend;
                public String reply_count;

                public static class ContentBean implements Serializable {
                }

                public static class FilesBean implements Serializable {
                    public List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean> file;

                    public static class FileBean implements Serializable {
                        public String file_type;
                        public String file_ext;
                        public String file_uid;
                    }
                }

                public static class FromUserBean implements Serializable {
                    public String avatar;
                    public String real_name;
                    public String gender;
                    public String age;
                    public String user_id;

                    public static class AvatarBean implements Serializable {
                    }
                }

                public static class IdBean implements Serializable {
                }

                public static class ImagesBean implements Serializable {
                    public List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> image;

                    public static class ImageBean implements Serializable {
                        public String data;

                        public String getData() {
                            return data;
                        }

                        public static class DataBean implements Serializable {
                        }
                    }
                }

                public static class ParticipatorBean implements Serializable {
                    public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean.UsersBean users;
                    public String count;

                    public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean.UsersBean getUsers() {
                        return users;
                    }

                    public String getCount() {
                        return count;
                    }

                    public static class UsersBean implements Serializable {
                        public List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean.UsersBean.UserBean> user;

                        public List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean.UsersBean.UserBean> getUser() {
                            return user;
                        }

                        public static class UserBean implements Serializable {
                            public String real_name;

                            public String getReal_name() {
                                return real_name;
                            }
                        }
                    }
                }

                public static class RelevantUsersBean implements Serializable {
                    public List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.RelevantUsersBean.RelevantUserBean> relevant_user;

                    public static class RelevantUserBean implements Serializable {
                        public String user_id;
                        public String avatar;
                        public String real_name;

                        public static class AvatarBean implements Serializable {
                        }
                    }
                }

                public static class SubsBean implements Serializable {
                    public List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean.SubBean> sub;

                    public static class SubBean implements Serializable {
                        public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean.SubBean.ToUserBean to_user;
                        public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean.SubBean.FromUserBean from_user;
                        public String content;

                        public static class ContentBean implements Serializable {
                        }

                        public static class FromUserBean implements Serializable {
                            public String real_name;
                            public String user_id;
                        }

                        public static class RelevantUsersBean implements Serializable {
                        }

                        public static class ToUserBean implements Serializable {
                            public String user_id;
                            public String real_name;
                        }
                    }
                }

                public static class TagsBean implements Serializable {
                }

                public static class ToUserBean implements Serializable {
                }
            }
        }
    }
}
