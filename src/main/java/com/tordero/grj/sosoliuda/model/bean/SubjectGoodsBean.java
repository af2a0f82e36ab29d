/*
 * Models a list of goods applied to a subject. The outer wrapper holds a response with a string
 * total and a list wrapper; each entry in the list has a goods id and a detail with picture,
 * title, price and two integral strings. ApplysubjectBean is declared directly in the outer class
 * rather than inside the list response, so the list's element type is
 * SubjectGoodsBean.ApplysubjectBean.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class SubjectGoodsBean implements Serializable {
    public SubjectGoodsBean.GetApplySubjectListResponseBean get_apply_subject_list_response;

    public SubjectGoodsBean.GetApplySubjectListResponseBean getGet_apply_subject_list_response() {
        return get_apply_subject_list_response;
    }

    public static class ApplysubjectBean implements Serializable {
        public SubjectGoodsBean.ApplysubjectBean.GoodsDetailBean goods_detail;
        /**
         * goods_id sits beside goods_detail, not inside it, so an entry can carry an id while its
         * detail is null.
         */
        public String goods_id;

        public SubjectGoodsBean.ApplysubjectBean.GoodsDetailBean getGoods_detail() {
            return goods_detail;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public static class GoodsDetailBean implements Serializable {
            public String picture;
            public String item_title;
            /**
             * The price is a string, so arithmetic on it needs parsing first.
             */
            public String price;
            /**
             * integral_limit and integral_quantity are strings, so parse them before comparing: as
             * text, "20" sorts before "3".
             */
            public String integral_limit;
            public String integral_quantity;

            public String getPicture() {
                return picture;
            }

            public String getItem_title() {
                return item_title;
            }

            public String getPrice() {
                return price;
            }

            public String getIntegral_limit() {
                return integral_limit;
            }

            public String getIntegral_quantity() {
                return integral_quantity;
            }
        }
    }

    public static class GetApplySubjectListResponseBean implements Serializable {
        public SubjectGoodsBean.GetApplySubjectListResponseBean.ApplysubjectsBean applysubjects;
        /**
         * A string, so parse it before arithmetic. Nothing here ties it to the size of the
         * applysubject list.
         */
        public String total_item;

        public SubjectGoodsBean.GetApplySubjectListResponseBean.ApplysubjectsBean getApplysubjects() {
            return applysubjects;
        }

        public String getTotal_item() {
            return total_item;
        }

        public static class ApplysubjectsBean implements Serializable {
            /**
             * Null rather than empty when no entries were filled, so check it before iterating.
             */
            public List<SubjectGoodsBean.ApplysubjectBean> applysubject;

            public List<SubjectGoodsBean.ApplysubjectBean> getApplysubject() {
                return applysubject;
            }
        }
    }
}
