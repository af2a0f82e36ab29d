/*
 * Mirrors the JSON answer listing who liked a chat topic: get_chat_topic_like_list_response holds
 * a total_item count and a chat_topics wrapper whose chat_topic list has one entry per like, each
 * with the liker's user_infor and create_time. Every class is Serializable so the whole tree can
 * be serialized together.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class TopicLikeListBean implements Serializable {
    public TopicLikeListBean.GetChatTopicLikeListResponseBean get_chat_topic_like_list_response;

    public TopicLikeListBean.GetChatTopicLikeListResponseBean getGet_chat_topic_like_list_response() {
        return get_chat_topic_like_list_response;
    }

    public static class GetChatTopicLikeListResponseBean implements Serializable {
        /**
         * The total arrives as a string and is not checked against the size of the chat_topic
         * list.
         */
        public String total_item;
        public TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean chat_topics;

        public String getTotal_item() {
            return total_item;
        }

        public TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean getChat_topics() {
            return chat_topics;
        }

        public static class ChatTopicsBean implements Serializable {
            /**
             * Null, not empty, when the answer lacks the key under Gson's default handling, so
             * guard before iterating.
             */
            public List<TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topic;

            public List<TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean.ChatTopicBean> getChat_topic() {
                return chat_topic;
            }

            public static class ChatTopicBean implements Serializable {
                /**
                 * Null when an entry comes without user_infor; callers must check it before
                 * reading the liker's name or avatar.
                 */
                public TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean.ChatTopicBean.UserInforBean user_infor;
                public String create_time;

                public TopicLikeListBean.GetChatTopicLikeListResponseBean.ChatTopicsBean.ChatTopicBean.UserInforBean getUser_infor() {
                    return user_infor;
                }

                public String getCreate_time() {
                    return create_time;
                }

                /**
                 * Same liker fields as a topic author elsewhere, but nested under user_infor.
                 */
                public static class UserInforBean implements Serializable {
                    public String gender;
                    public String avatar;
                    public String real_name;
                    public String user_id;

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
