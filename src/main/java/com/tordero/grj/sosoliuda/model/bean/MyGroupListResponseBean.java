/*
 * Models a group search result in four levels: the outer wrapper, a response with a string total
 * and a groups wrapper, that wrapper's list, and each group's notice, avatar, name, id and sg_id
 * strings. Each getter returns its stored reference. Reaching a group name takes three getters and
 * a list lookup, and any of them may yield null.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class MyGroupListResponseBean implements Serializable {
    public MyGroupListResponseBean.GetImGroupSearchListResponseBean get_im_group_search_list_response;

    public MyGroupListResponseBean.GetImGroupSearchListResponseBean getGet_im_group_search_list_response() {
        return get_im_group_search_list_response;
    }

    public static class GetImGroupSearchListResponseBean implements Serializable {
        /**
         * The total is a string, so parse it before doing arithmetic. Nothing here links it to the
         * length of im_group, so the two may differ.
         */
        public String total_item;
        public MyGroupListResponseBean.GetImGroupSearchListResponseBean.ImGroupsBean im_groups;

        public String getTotal_item() {
            return total_item;
        }

        public MyGroupListResponseBean.GetImGroupSearchListResponseBean.ImGroupsBean getIm_groups() {
            return im_groups;
        }

        public static class ImGroupsBean implements Serializable {
            /**
             * Null rather than empty when no groups were filled, so check it before iterating or
             * calling size.
             */
            public List<MyGroupListResponseBean.GetImGroupSearchListResponseBean.ImGroupsBean.ImGroupBean> im_group;

            public List<MyGroupListResponseBean.GetImGroupSearchListResponseBean.ImGroupsBean.ImGroupBean> getIm_group() {
                return im_group;
            }

            public static class ImGroupBean implements Serializable {
                public String notice;
                public String avatar;
                public String group_name;
                public String id;
                /**
                 * id and sg_id are separate strings with no link enforced here, so any lookup must
                 * state which of the two it keys on.
                 */
                public String sg_id;

                public String getNotice() {
                    return notice;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getGroup_name() {
                    return group_name;
                }

                public String getId() {
                    return id;
                }

                public String getSg_id() {
                    return sg_id;
                }
            }
        }
    }
}
