/*
 * Models one page of a group-member search result as nested serializable objects. The response
 * holds a total_item string and a wrapper whose list holds each member's id, avatar, name, age,
 * gender, city and province, all kept as strings. Callers reach members by chaining
 * getGet_im_group_users_search_list_response, getIm_group_users and getIm_group_user, and each
 * step can return null.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class ConversationGroupMemberListBean implements Serializable {
    public ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean get_im_group_users_search_list_response;

    public ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean getGet_im_group_users_search_list_response() {
        return get_im_group_users_search_list_response;
    }

    public static class GetImGroupUsersSearchListResponseBean implements Serializable {
        /**
         * The total is text set apart from the list, so it may be larger than the number of
         * members in this page. It must be parsed before use in arithmetic, for example "25"
         * parses to 25.
         */
        public String total_item;
        public ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean im_group_users;

        public String getTotal_item() {
            return total_item;
        }

        public ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean getIm_group_users() {
            return im_group_users;
        }

        public static class ImGroupUsersBean implements Serializable {
            public List<ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean.ImGroupUserBean> im_group_user;

            /**
             * Returns the held list itself, or null if it was never set. Callers must handle null
             * and empty before iterating.
             */
            public List<ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean.ImGroupUserBean> getIm_group_user() {
                return im_group_user;
            }

            public static class ImGroupUserBean implements Serializable {
                public String user_id;
                public String avatar;
                public String real_name;
                public String age;
                public String gender;
                public String city;
                public String province;

                public String getUser_id() {
                    return user_id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getReal_name() {
                    return real_name;
                }

                /**
                 * Age is a string, so numeric comparisons need parsing, and a null or non-numeric
                 * age makes Integer.parseInt throw.
                 */
                public String getAge() {
                    return age;
                }

                public String getGender() {
                    return gender;
                }

                public String getCity() {
                    return city;
                }

                public String getProvince() {
                    return province;
                }
            }
        }
    }
}
