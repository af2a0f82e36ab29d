/*
 * Maps a text-list response using one class for both levels: the outer instance's
 * get_texts_response holds an inner instance whose request_id and texts carry the data. The class
 * also inherits from PackResponse.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class HotSearchKeyWordResponseBean extends PackResponse {

    /**
     * get_texts_response : {"request_id":"","texts":{"text":[{"display":"1","hyper_link":"","id":"","module_flag":"","parent_id":"","sort":"","text_type":"","title":""}]}}
     */

    public HotSearchKeyWordResponseBean get_texts_response;

    /**
     * request_id :
     * texts : {"text":[{"display":"1","hyper_link":"","id":"","module_flag":"","parent_id":"","sort":"","text_type":"","title":""}]}
     */

    public String request_id;
    public TextsBean texts;

    /**
     * Wraps the entry list; on the outer instance this and request_id stay null, since the data
     * sits one level down.
     */
    public static class TextsBean {
        /**
         * display : 1
         * hyper_link :
         * id :
         * module_flag :
         * parent_id :
         * sort :
         * text_type :
         * title :
         */

        public List<TextBean> text;

        public static class TextBean {
            /**
             * display (sample "1") and sort are text; parse sort before ordering entries
             * numerically.
             */
            public String display;
            public String hyper_link;
            public String id;
            public String module_flag;
            public String parent_id;
            public String sort;
            public String text_type;
            public String title;
        }
    }
}
