/*
 * Represents a category node with its child categories; both levels implement Serializable and
 * share ItemName and ItemId, and isSelect on a child starts false.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class PropNameBean implements Serializable{

    public ItemcatListBean itemcat_list;
    public String ItemName;
    public int ItemId;
    public boolean HasChild;

    public static class ItemcatListBean implements Serializable {

        public List<ItemcatBean> itemcat;

        public static class ItemcatBean implements Serializable {

            public String ItemName;
            public int ItemId;
            public boolean isSelect;
        }
    }
}
