package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TopicLikeListBean implements Serializable {
    private TopicLikeListBean.GetChatTopicLikeListResponseBean get_chat_topic_like_list_response;

    public TopicLikeListBean.GetChatTopicLikeListResponseBean getGet_chat_topic_like_list_response() {
        return get_chat_topic_like_list_response;
    }

    public static class GetChatTopicLikeListResponseBean implements Serializable {
        private String total_item;
        private TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean chat_topics;

        public String getTotal_item() {
            return total_item;
        }

        public TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean getChat_topics() {
            return chat_topics;
        }

        public static class ChatTopicsBean implements Serializable {
            private List<TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topic;

            public List<TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean.ChatTopicBean> getChat_topic() {
                return chat_topic;
            }

            public static class ChatTopicBean implements Serializable {
                private TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean.ChatTopicBean.UserInforBean user_infor;
                private String create_time;

                public TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean.ChatTopicBean.UserInforBean getUser_infor() {
                    return user_infor;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public static class UserInforBean implements Serializable {
                    private String gender;
                    private String avatar;
                    private String real_name;
                    private String user_id;

                    public String getGender() {
                        return gender;
                    }

                    public String getAvatar() {
                        return avatar;
                    }

                    public String getReal_name() {
                        return real_name;
                    }

                    public String getUser_id() {
                        return user_id;
                    }
                }
            }
        }
    }
}
