package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ConversationGroupInfoBean implements Serializable {
    private ConversationGroupInfoBean.GetImGroupResponseBean get_im_group_response;
    public ErrorResponseBean error_response;

    public ConversationGroupInfoBean.GetImGroupResponseBean getGet_im_group_response() {
        return get_im_group_response;
    }

    public static class GetImGroupResponseBean implements Serializable {
        private ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean im_group;

        public ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean getIm_group() {
            return im_group;
        }

        public static class ImGroupBean implements Serializable {
            private String creator_id;
            private String group_name;
            private String avatar;
            private ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean.GroupUsersBean group_users;
            private String sg_id;
            private boolean notice;
            private ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean.NoticeUpdateUserBean notice_update_user;
            private String notice_update_time;
            private String group_id;

            public String getCreator_id() {
                return creator_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean.GroupUsersBean getGroup_users() {
                return group_users;
            }

            public String getSg_id() {
                return sg_id;
            }

            public boolean getNotice() {
                return notice;
            }

            public ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean.NoticeUpdateUserBean getNotice_update_user() {
                return notice_update_user;
            }

            public String getNotice_update_time() {
                return notice_update_time;
            }

            public String getGroup_id() {
                return group_id;
            }

            public static class GroupUsersBean implements Serializable {
                private List<ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean.GroupUsersBean.GroupUserBean> group_user;

                public List<ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean.GroupUsersBean.GroupUserBean> getGroup_user() {
                    return group_user;
                }

                public static class GroupUserBean implements Serializable {
                    private String user_id;
                    private String avatar;

                    public String getUser_id() {
                        return user_id;
                    }

                    public String getAvatar() {
                        return avatar;
                    }
                }
            }

            public static class NoticeUpdateUserBean implements Serializable {
                private String real_name;

                public String getReal_name() {
                    return real_name;
                }
            }
        }
    }
}
