/*
 * Models a topic search result as nested holders. The outer object has the list response and an
 * error part; the response carries a string total and a topics wrapper whose list holds each
 * topic. A topic carries text, ids, create time and a read flag, plus sender, tags and images
 * holders. Getters return stored references, so each level may be null and must be checked before
 * going deeper.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class SearchSubjectBean implements Serializable {
    public SearchSubjectBean.GetChatTopicListResponseBean get_chat_topic_list_response;
    /**
     * Has no getter, so read it through the public field. When it is set, its type must be
     * Serializable for this object to serialize.
     */
    public ErrorResponseBean error_response;

    public SearchSubjectBean.GetChatTopicListResponseBean getGet_chat_topic_list_response() {
        return get_chat_topic_list_response;
    }

    public static class GetChatTopicListResponseBean implements Serializable {
        /**
         * A string, so parse it before using it as a count. Nothing here ties it to the length of
         * chat_topic.
         */
        public String total_item;
        public SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean chat_topics;

        public String getTotal_item() {
            return total_item;
        }

        public SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean getChat_topics() {
            return chat_topics;
        }

        public static class ChatTopicsBean implements Serializable {
            /**
             * Null rather than empty when no topics were filled, so guard before iterating.
             */
            public List<SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topic;

            public List<SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> getChat_topic() {
                return chat_topic;
            }

            /**
             * Each topic's ids and create_time are plain strings. Sorting by create_time as text
             * matches time order only when every value shares one fixed-width format.
             */
            public static class ChatTopicBean implements Serializable {
                public String title;
                public String content;
                public String create_time;
                public SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FromUserBean from_user;
                public String id;
                public String parent_id;
                /**
                 * A string, not a boolean, so a test against it must match the exact text
                 * received. Null means it was never filled.
                 */
                public String is_read;
                public SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.TagsBean tags;
                public SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean images;

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FromUserBean getFrom_user() {
                    return from_user;
                }

                public String getId() {
                    return id;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public String getIs_read() {
                    return is_read;
                }

                /**
                 * is_read is the only topic field here with a setter, so a caller can change it in
                 * place after the list has been filled.
                 */
                public void setIs_read(String is_read) {
                    this.is_read = is_read;
                }

                public SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.TagsBean getTags() {
                    return tags;
                }

                public SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean getImages() {
                    return images;
                }

                /**
                 * Declares no fields, so an instance carries no data.
                 */
                public static class ContentBean implements Serializable {
                }

                /**
                 * All three sender fields are strings and may each be null when not filled.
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
                     * holds is defined there.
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
                     * Each tag carries only tag_name. The list is null when no tags were filled.
                     */
                    public List<SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.TagsBean.TagBean> tag;

                    public List<SearchSubjectBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.TagsBean.TagBean> getTag() {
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
