/*
 * Models the result of a single group lookup. The root holds an optional error object beside a
 * response whose im_group carries the group's ids, name, avatar, notice, the notice's updater and
 * time, and a wrapper around the member list. Getters return the stored fields as they are, so
 * reading a member means chaining getGet_im_group_response, getIm_group, getGroup_users and
 * getGroup_user, and a null at any step throws NullPointerException.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class ConversationGroupInfoBean implements Serializable {
    public ConversationGroupInfoBean.GetImGroupResponseBean get_im_group_response;
    /**
     * This field has no getter, so callers read it directly. Serializing this object needs
     * whatever this field references to be serializable whenever the field is non-null.
     */
    public ErrorResponseBean error_response;

    /**
     * Returns null when the response was never set, so check it before calling getIm_group on the
     * result.
     */
    public ConversationGroupInfoBean.GetImGroupResponseBean getGet_im_group_response() {
        return get_im_group_response;
    }

    public static class GetImGroupResponseBean implements Serializable {
        public ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean im_group;

        public ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean getIm_group() {
            return im_group;
        }

        public static class ImGroupBean implements Serializable {
            public String creator_id;
            public String group_name;
            public String avatar;
            public ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean.GroupUsersBean group_users;
            public String sg_id;
            public String notice;
            public ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean.NoticeUpdateUserBean notice_update_user;
            /**
             * The time is kept as raw text with no parsing, so any date handling is up to the
             * caller.
             */
            public String notice_update_time;
            public String group_id;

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

            public String getNotice() {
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
                public List<ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean.GroupUsersBean.GroupUserBean> group_user;

                /**
                 * Returns the list object itself rather than a copy, so changes a caller makes to
                 * it are seen through this bean.
                 */
                public List<ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean.GroupUsersBean.GroupUserBean> getGroup_user() {
                    return group_user;
                }

                public static class GroupUserBean implements Serializable {
                    public String user_id;
                    public String avatar;

                    public String getUser_id() {
                        return user_id;
                    }

                    public String getAvatar() {
                        return avatar;
                    }
                }
            }

            public static class NoticeUpdateUserBean implements Serializable {
                public String real_name;

                public String getReal_name() {
                    return real_name;
                }
            }
        }
    }
}
