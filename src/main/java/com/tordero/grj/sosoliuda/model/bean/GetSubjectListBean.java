/*
 * Models a list of chat topics as nested holders. The outer object carries an error part and the
 * list response; the response carries a string total and a topics wrapper, and that wrapper holds
 * the topic list. Each topic carries text, ids and create time, plus a sender, tags and images,
 * each again a nested holder. Getters return the stored references, so a caller walks down level
 * by level and must check each level for null before going deeper.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class GetSubjectListBean implements Serializable {
    /**
     * Has no getter, so read it through the public field. When it is set, its type must also be
     * Serializable, or Java serialization of this object throws NotSerializableException.
     */
    public ErrorResponseBean error_response;
    public GetSubjectListBean.GetChatTopicMyListResponseBean get_chat_topic_my_list_response;

    public GetSubjectListBean.GetChatTopicMyListResponseBean getGet_chat_topic_my_list_response() {
        return get_chat_topic_my_list_response;
    }

    public static class GetChatTopicMyListResponseBean implements Serializable {
        public GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean chat_topics;
        /**
         * The total is a string, so parse it before using it as a count. Nothing here ties it to
         * the size of chat_topic.
         */
        public String total_item;

        public GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean getChat_topics() {
            return chat_topics;
        }

        public String getTotal_item() {
            return total_item;
        }

        public static class ChatTopicsBean implements Serializable {
            /**
             * Null rather than empty when no list was filled, so guard before iterating.
             */
            public List<GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topic;

            public List<GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean> getChat_topic() {
                return chat_topic;
            }

            /**
             * Times, ids and the parent id are all plain strings. Sorting by create_time as text
             * matches time order only when every value has the same fixed-width format: "9:05"
             * sorts after "10:05" because '9' is greater than '1'.
             */
            public static class ChatTopicBean implements Serializable {
                public String create_time;
                public String title;
                public String content;
                public String id;
                /**
                 * The images, from_user and tags holders can each be null independently of the
                 * topic's text fields.
                 */
                public GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean images;
                public String parent_id;
                public GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean.FromUserBean from_user;
                public GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean.TagsBean tags;

                public String getCreate_time() {
                    return create_time;
                }

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public String getId() {
                    return id;
                }

                public GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean getImages() {
                    return images;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean.FromUserBean getFrom_user() {
                    return from_user;
                }

                public GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean.TagsBean getTags() {
                    return tags;
                }

                /**
                 * Declares no fields, so an instance carries no data.
                 */
                public static class ContentBean implements Serializable {
                }

                /**
                 * Sender details are all strings, including gender, so any display mapping must
                 * match the exact text received.
                 */
                public static class FromUserBean implements Serializable {
                    public String real_name;
                    public String gender;
                    public String avatar;

                    public String getReal_name() {
                        return real_name;
                    }

                    public String getGender() {
                        return gender;
                    }

                    public String getAvatar() {
                        return avatar;
                    }
                }

                public static class ImagesBean implements Serializable {
                    /**
                     * The element type is declared in CircleSpaceBean, so what each image entry
                     * holds is defined there, not in this class.
                     */
                    public List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> image;

                    public List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> getImage() {
                        return image;
                    }

                    public static class ImageBean implements Serializable {

                        public static class DataBean implements Serializable {
                        }
                    }
                }

                public static class TagsBean implements Serializable {
                    /**
                     * Each tag carries only tag_name. The list is null when no tags were filled,
                     * and a tag's name can itself be null.
                     */
                    public List<GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean.TagsBean.TagBean> tag;

                    public List<GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean.TagsBean.TagBean> getTag() {
                        return tag;
                    }

                    public static class TagBean implements Serializable {
                        public String tag_name;

                        public String getTag_name() {
                            return tag_name;
                        }
                    }
                }
            }
        }
    }
}
