/*
 * Pairs mutable selection flags (selectState, isSelect, isYuyue) with goodid, content and minute
 * strings and a category tree under itemcat_list_response. The tree has two levels: each
 * PropNameBean carries an int ItemId, ItemName, HasChild and an ItemcatListBean of leaf
 * ItemcatBean entries that hold only an id and a name.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class DateBean {

    /**
     * 状态 1无状态 2选择状态  3不可选
     */
    public int selectState = 1;
    /**
     * Independent of selectState; no code here keeps the two in sync.
     */
    public boolean isSelect;
    public boolean isYuyue;

    public String goodid;
    /**
     * 详情
     */
    public String content;
    public String minute;
    public ItemcatListResponseBean itemcat_list_response;

    public static class ItemcatListResponseBean {

        public PropNamesBean prop_names;
        public String msg;
        public String code;
        public String notice_result;
        public String sub_msg;
        public String sub_code;
        public String request_id;


        public static class PropNamesBean {
            public List<PropNameBean> prop_name;

            public static class PropNameBean {

                public int ItemId;
                public String ItemName;
                public boolean HasChild;
                public ItemcatListBean itemcat_list;



                public static class ItemcatListBean {
                    public List<ItemcatBean> itemcat;

                    public static class ItemcatBean {

                        public int ItemId;
                        public String ItemName;



                    }
                }
            }
        }
    }
}
