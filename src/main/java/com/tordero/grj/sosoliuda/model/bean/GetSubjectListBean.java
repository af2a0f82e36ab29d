package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GetSubjectListBean implements Serializable {
    public ErrorResponseBean error_response;
    private GetSubjectListBean.GetChatTopicMyListResponseBean get_chat_topic_my_list_response;

    public GetSubjectListBean.GetChatTopicMyListResponseBean getGet_chat_topic_my_list_response() {
        return get_chat_topic_my_list_response;
    }

    public static class GetChatTopicMyListResponseBean implements Serializable {
        private GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean chat_topics;
        private String total_item;

        public GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean getChat_topics() {
            return chat_topics;
        }

        public String getTotal_item() {
            return total_item;
        }

        public static class ChatTopicsBean implements Serializable {
            private List<GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topic;

            public List<GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean> getChat_topic() {
                return chat_topic;
            }

            public static class ChatTopicBean implements Serializable {
                private String create_time;
                private String title;
                private String content;
                private String id;
                private GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean images;
                private boolean parent_id;
                private GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean.FromUserBean from_user;
                private GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean.TagsBean tags;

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

                public boolean getParent_id() {
                    return parent_id;
                }

                public GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean.FromUserBean getFrom_user() {
                    return from_user;
                }

                public GetSubjectListBean.GetChatTopicMyListResponseBean.ChatTopicsBean.ChatTopicBean.TagsBean getTags() {
                    return tags;
                }

                public static class ContentBean implements Serializable {
                }

                public static class FromUserBean implements Serializable {
                    private String real_name;
                    private String gender;
                    private String avatar;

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
                    private List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> image;

                    public List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> getImage() {
                        return image;
                    }

                    public static class ImageBean implements Serializable {

                        public static class DataBean implements Serializable {
                        }
                    }
                }

                public static class TagsBean implements Serializable {
                    private List<String> tag;

                    public List<String> getTag() {
                        return tag;
                    }

                    public static class TagBean implements Serializable {
                        private String tag_name;

                        public String getTag_name() {
                            return tag_name;
                        }
                    }
                }
            }
        }
    }
}
