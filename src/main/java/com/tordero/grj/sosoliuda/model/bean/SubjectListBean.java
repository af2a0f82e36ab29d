/*
 * Models a subject list: an outer wrapper, a response, a subjects wrapper, and that wrapper's list
 * of SubjectBean entries, each with id, image url and title strings. SubjectBean is declared
 * directly in the outer class, so other code names it SubjectListBean.SubjectBean.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class SubjectListBean implements Serializable {
    public SubjectListBean.GetSubjectListResponseBean get_subject_list_response;

    public SubjectListBean.GetSubjectListResponseBean getGet_subject_list_response() {
        return get_subject_list_response;
    }

    public static class GetSubjectListResponseBean implements Serializable {
        public SubjectListBean.GetSubjectListResponseBean.SubjectsBean subjects;

        public SubjectListBean.GetSubjectListResponseBean.SubjectsBean getSubjects() {
            return subjects;
        }

        public static class SubjectsBean implements Serializable {
            /**
             * Null rather than empty when no subjects were filled, so check it before iterating.
             */
            public List<SubjectListBean.SubjectBean> subject;

            public List<SubjectListBean.SubjectBean> getSubject() {
                return subject;
            }
        }
    }

    /**
     * Each subject's three strings may be null independently, so check img_url before using it as
     * an image address.
     */
    public static class SubjectBean implements Serializable {
        public String id;
        public String img_url;
        public String title;

        public String getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getTitle() {
            return title;
        }
    }
}
