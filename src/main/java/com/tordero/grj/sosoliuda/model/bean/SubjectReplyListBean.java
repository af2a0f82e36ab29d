package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class SubjectReplyListBean implements Serializable {
    public SubjectReplyListBean.GetChatTopicReplyListResponseBean get_chat_topic_reply_list_response;

    public SubjectReplyListBean.GetChatTopicReplyListResponseBean getGet_chat_topic_reply_list_response() {
        return get_chat_topic_reply_list_response;
    }

    public static class GetChatTopicReplyListResponseBean implements Serializable {
        public SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean chat_topic_replys;
        public String total_item;

        public SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean getChat_topic_replys() {
            return chat_topic_replys;
        }

        public String getTotal_item() {
            return total_item;
        }

        public static class ChatTopicReplysBean implements Serializable {
            public List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> chat_topic_reply;

            public List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> getChat_topic_reply() {
                return chat_topic_reply;
            }

            public static class ChatTopicReplyBean implements Serializable {
                public String create_time;
                public SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.ToUserBean to_user;
                public String content;
                public SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.FromUserBean from_user;
                public SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.ImagesBean images;
                public String id;
                public int type;
                public SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.FilesBean files;
                public SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.SubsBean subs;
                public String sub_total;
                public String topic_id;
                public String voiceUrl;
                public String is_all_see;
                public SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.RelevantUsersBean relevant_users;

                public String getCreate_time() {
                    return create_time;
                }

                public SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.ToUserBean getTo_user() {
                    return to_user;
                }

                public String getContent() {
                    return content;
                }

                public SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.FromUserBean getFrom_user() {
                    return from_user;
                }

                public SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.ImagesBean getImages() {
                    return images;
                }

                public String getId() {
                    return id;
                }

                public SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.FilesBean getFiles() {
                    return files;
                }

                public SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.SubsBean getSubs() {
                    return subs;
                }

                public String getSub_total() {
                    return sub_total;
                }

                public String getTopic_id() {
                    return topic_id;
                }

                public String getVoiceUrl() {
                    return voiceUrl;
                }

                public void setVoiceUrl(String voiceUrl) {
                    this.voiceUrl = voiceUrl;
                }

                public SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.RelevantUsersBean getRelevant_users() {
                    return relevant_users;
                }

                public static class ContentBean implements Serializable {
                }

                public static class FilesBean implements Serializable {
                    public List<TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.FileBean> file;

                    public List<TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.FileBean> getFile() {
                        return file;
                    }
                }

                public static class FromUserBean implements Serializable {
                    public String user_id;
                    public String real_name;
                    public String replyId;
                    public String gender;
                    public String avatar;

                    public String getUser_id() {
                        return user_id;
                    }

                    public String getReal_name() {
                        return real_name;
                    }

                    public String getReplyId() {
                        return replyId;
                    }

                    public void setReplyId(String replyId) {
                        this.replyId = replyId;
                    }

                    public String getGender() {
                        return gender;
                    }

                    public String getAvatar() {
                        return avatar;
                    }
                }

                public static class ImagesBean implements Serializable {
                    public List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.ImagesBean.ImageBean> image;

                    public List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.ImagesBean.ImageBean> getImage() {
                        return image;
                    }

                    public static class ImageBean implements Serializable {
                        public String data;

                        public String getData() {
                            return data;
                        }

                        public static class DataBean implements Serializable {
                        }
                    }
                }

                public static class RelevantUsersBean implements Serializable {
                    public List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.RelevantUsersBean.RelevantUserBean> relevant_user;

                    public List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.RelevantUsersBean.RelevantUserBean> getRelevant_user() {
                        return relevant_user;
                    }

                    public static class RelevantUserBean implements Serializable {
                        public String gender;
                        public String avatar;
                        public String user_id;

                        public String getGender() {
                            return gender;
                        }

                        public String getAvatar() {
                            return avatar;
                        }

                        public String getUser_id() {
                            return user_id;
                        }
                    }
                }

                public static class SubsBean implements Serializable {
                    public List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> sub;

                    public List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> getSub() {
                        return sub;
                    }
                }

                public static class ToUserBean implements Serializable {
                    public String real_name;
                    public String user_id;

                    public String getUser_id() {
                        return user_id;
                    }
                }
            }
        }
    }
}
