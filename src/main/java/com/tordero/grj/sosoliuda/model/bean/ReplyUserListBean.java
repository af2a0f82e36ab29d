/*
 * Models a reply-user list response with private fields behind getters and setters. The root holds
 * one response bean, which carries request_id, total_item, server_now_time and a wrapper around
 * the list of ChatTopicReplyUserBean entries. Each entry points to a ReplyUserBean with id, name,
 * avatar and gender. Reaching a user's data takes a chain of getters, and any link may return null
 * because nothing sets defaults. The only state outside this pattern is the public isChecked flag
 * on each entry.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class ReplyUserListBean {

    private GetChatTopicReplyUserListResponseBean get_chat_topic_reply_user_list_response;

    /**
     * Returns the stored reference as is; it is null when never set.
     */
    public GetChatTopicReplyUserListResponseBean getGet_chat_topic_reply_user_list_response() {
        return get_chat_topic_reply_user_list_response;
    }

    public void setGet_chat_topic_reply_user_list_response(GetChatTopicReplyUserListResponseBean get_chat_topic_reply_user_list_response) {
        this.get_chat_topic_reply_user_list_response = get_chat_topic_reply_user_list_response;
    }

    public static class GetChatTopicReplyUserListResponseBean {

        private String request_id;
        /**
         * Kept as a String, so a numeric total must be parsed by the caller.
         */
        private String total_item;
        private ChatTopicReplyUsersBean chat_topic_reply_users;
        /**
         * Text exactly as stored; no conversion to a time type happens here.
         */
        private String server_now_time;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public ChatTopicReplyUsersBean getChat_topic_reply_users() {
            return chat_topic_reply_users;
        }

        public void setChat_topic_reply_users(ChatTopicReplyUsersBean chat_topic_reply_users) {
            this.chat_topic_reply_users = chat_topic_reply_users;
        }

        public String getTotal_item() {
            return total_item;
        }

        public void setTotal_item(String total_item) {
            this.total_item = total_item;
        }

        public String getServer_now_time() {
            return server_now_time;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }

        public static class ChatTopicReplyUsersBean {
            private List<ChatTopicReplyUserBean> chat_topic_reply_user;

            /**
             * Returns the field itself rather than a copy, so any change made to the returned list
             * changes this bean's list.
             */
            public List<ChatTopicReplyUserBean> getChat_topic_reply_user() {
                return chat_topic_reply_user;
            }

            public void setChat_topic_reply_user(List<ChatTopicReplyUserBean> chat_topic_reply_user) {
                this.chat_topic_reply_user = chat_topic_reply_user;
            }

            public static class ChatTopicReplyUserBean {
                private String topic_id;
                private ReplyUserBean reply_user;
                /**
                 * A String, not a boolean, so callers compare its text value.
                 */
                private String is_customized;
                /**
                 * Public and outside the getter/setter pattern. It defaults to false and is read
                 * or written directly; no method of this class touches it.
                 */
                public boolean isChecked;

                public String getTopic_id() {
                    return topic_id;
                }

                public void setTopic_id(String topic_id) {
                    this.topic_id = topic_id;
                }

                public ReplyUserBean getReply_user() {
                    return reply_user;
                }

                public void setReply_user(ReplyUserBean reply_user) {
                    this.reply_user = reply_user;
                }

                public String getIs_customized() {
                    return is_customized;
                }

                public void setIs_customized(String is_customized) {
                    this.is_customized = is_customized;
                }

                /**
                 * Plain accessor pairs with no validation: any value, including null, is stored as
                 * given.
                 */
                public static class ReplyUserBean {

                    private String user_id;
                    private String real_name;
                    private String avatar;
                    /**
                     * Gender is text here, not an enum or a number.
                     */
                    private String gender;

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
                }
            }
        }
    }
}
