/*
 * Holds one DiaryBean and its list of DiaryImg entries; get_trajectoryrecord_detailed has this
 * same class as its type, so the record and images may sit one level down inside it rather than on
 * the outer instance.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class DiaryDetailResponse {
    public DiaryDetailResponse get_trajectoryrecord_detailed;

    public class DiaryimgsList {
        public List<DiaryImg> diaryimgs;
    }

    public class DiaryImg {
        public String diary_id;
        public String imgurl;
    }

    public class DiaryBean {
        public String content;
        public String createdate;
        public String diarydate;
        public int id;
        public String imgurl;
        public String title;
    }


    public DiaryBean trajectory_record_model;
    public DiaryimgsList diaryimgs_list;
}
