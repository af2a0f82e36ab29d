/*
 * Mirrors the nested JSON answer for one chat topic: the root holds an error part or a
 * get_chat_topic_response, which wraps the chat_topic itself. The topic carries text fields plus
 * wrapper objects for files, images, tags and relevant users, and each wrapper holds a single
 * list, so code reads for example getImages().getImage().get(0).getData(). Every nested class is
 * Serializable because Java serialization of the root fails on any field whose runtime class is
 * not.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class TopicDetailBean implements Serializable {
    /**
     * With Gson's default naming each field is filled from the JSON key of the same name, so the
     * snake_case names must stay as they are; a key missing from the answer leaves its field null.
     */
    public ErrorResponseBean error_response;
    /**
     * Null when the answer lacks this key, so check it before calling getChat_topic().
     */
    public TopicDetailBean.GetChatTopicResponseBean get_chat_topic_response;

    public TopicDetailBean.GetChatTopicResponseBean getGet_chat_topic_response() {
        return get_chat_topic_response;
    }

    public static class GetChatTopicResponseBean implements Serializable {
        /**
         * Null when the response object has no chat_topic key; each String getter below likewise
         * returns null for a missing key.
         */
        public TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean chat_topic;

        public TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean getChat_topic() {
            return chat_topic;
        }

        public static class ChatTopicBean implements Serializable {
            /**
             * create_time is kept as the raw string from the answer; no parsing happens here.
             */
            public String create_time;
            public String title;
            public String content;
            /**
             * id and parent_id are opaque strings; nothing here checks that parent_id matches
             * another loaded topic.
             */
            public String id;
            public TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.FilesBean files;
            public TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.FromUserBean from_user;
            /**
             * Counts are strings, not numbers, so a caller updating them through setSub_count must
             * convert itself, e.g. "3" becomes String.valueOf(Integer.parseInt("3") + 1), which is
             * "4".
             */
            public String sub_count;
            public String parent_id;
            public String location;
            /**
             * liked and commentsType are primitives, so when absent they read as false and 0
             * rather than null.
             */
            public boolean liked;
            public TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.ImagesBean images;
            public int commentsType;
            public TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.TagsBean tags;
            public String is_all_see;
            public TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.RelevantUsersBean relevant_users;
            /**
             * Read-only here: unlike sub_count it has no setter.
             */
            public String sub_unread_count;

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

            public TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.FilesBean getFiles() {
                return files;
            }

            public TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.FromUserBean getFrom_user() {
                return from_user;
            }

            public String getSub_count() {
                return sub_count;
            }

            /**
             * Changes only this in-memory object; nothing in this class sends the value anywhere.
             */
            public void setSub_count(String sub_count) {
                this.sub_count = sub_count;
            }

            public String getParent_id() {
                return parent_id;
            }

            public String getLocation() {
                return location;
            }

            public boolean isLiked() {
                return liked;
            }

            /**
             * Flips the flag on this object only; the answer it came from is not touched.
             */
            public void setLiked(boolean liked) {
                this.liked = liked;
            }

            public TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.ImagesBean getImages() {
                return images;
            }

            public int getCommentsType() {
                return commentsType;
            }

            public TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.TagsBean getTags() {
                return tags;
            }

            public String getIs_all_see() {
                return is_all_see;
            }

            public TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.RelevantUsersBean getRelevant_users() {
                return relevant_users;
            }

            public String getSub_unread_count() {
                return sub_unread_count;
            }

            public static class ContentBean implements Serializable {
            }

            /**
             * One attached file described by type, uid and extension strings; no address is built
             * from them here.
             */
            public static class FileBean implements Serializable {
                public String file_type;
                public String file_uid;
                public String file_ext;

                public String getFile_type() {
                    return file_type;
                }

                public String getFile_uid() {
                    return file_uid;
                }

                public String getFile_ext() {
                    return file_ext;
                }
            }

            /**
             * Wrapper matching the JSON level {"file":[...]}; getFile() returns the list held by
             * the field, so changes made to it show in this bean.
             */
            public static class FilesBean implements Serializable {
                public List<TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.FileBean> file;

                public List<TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.FileBean> getFile() {
                    return file;
                }
            }

            /**
             * Author of the topic; gender is a string as sent, not mapped to any enum here.
             */
            public static class FromUserBean implements Serializable {
                public String real_name;
                public String user_id;
                public String avatar;
                public String gender;

                public String getReal_name() {
                    return real_name;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getGender() {
                    return gender;
                }
            }

            /**
             * Same wrapper shape for images, {"image":[{"data":...}]}, each element keeping its
             * data as a plain string.
             */
            public static class ImagesBean implements Serializable {
                public List<TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.ImagesBean.ImageBean> image;

                public List<TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.ImagesBean.ImageBean> getImage() {
                    return image;
                }

                /**
                 * data is a string in this model; no decoding of it happens in the bean.
                 */
                public static class ImageBean implements Serializable {
                    public String data;

                    public String getData() {
                        return data;
                    }

                    public static class DataBean implements Serializable {
                    }
                }
            }

            /**
             * Users linked to the topic, each with gender, avatar and user_id but no real_name,
             * unlike FromUserBean.
             */
            public static class RelevantUsersBean implements Serializable {
                public List<TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.RelevantUsersBean.RelevantUserBean> relevant_user;

                public List<TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.RelevantUsersBean.RelevantUserBean> getRelevant_user() {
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

            /**
             * Tags arrive as {"tag":[{"tag_name":...}]}; an absent tags key leaves this wrapper
             * null, and an absent list leaves getTag() null, so both levels need checks.
             */
            public static class TagsBean implements Serializable {
                public List<TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.TagsBean.TagBean> tag;

                public List<TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.TagsBean.TagBean> getTag() {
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
