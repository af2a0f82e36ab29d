/*
 * Holds one of three reply kinds: a category list reached through private fields and accessors, a
 * boolean result, or a numeric result, the last two as public fields. A caller reads whichever
 * field is non-null; nothing here links the three or checks that only one is set. The category
 * path runs bean, response entity, list entity, then a list of entries with id, name and parentid.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class ClassificationBean {

    private GetCategoriesResponseEntity get_categories_response;
    public BoolResultResponse bool_result_response;
    public NumberResultResponse number_result_response;

    public void setGet_categories_response(GetCategoriesResponseEntity get_categories_response) {
        this.get_categories_response = get_categories_response;
    }

    public GetCategoriesResponseEntity getGet_categories_response() {
        return get_categories_response;
    }

    /**
     * Static, so it can be created alone, but its list field is of an inner class type that needs
     * a ClassificationBean instance.
     */
    public static class GetCategoriesResponseEntity {
        private AdvertCategoriesListEntity advert_categories_list;
        private int total_item;
        private String request_id;

        public void setAdvert_categories_list(AdvertCategoriesListEntity advert_categories_list) {
            this.advert_categories_list = advert_categories_list;
        }

        public void setTotal_item(int total_item) {
            this.total_item = total_item;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public AdvertCategoriesListEntity getAdvert_categories_list() {
            return advert_categories_list;
        }

        public int getTotal_item() {
            return total_item;
        }

        public String getRequest_id() {
            return request_id;
        }
    }
      /**
       * Non-static inner class of ClassificationBean despite its indentation, so every instance
       * holds a reference to an enclosing ClassificationBean.
       */
      public class AdvertCategoriesListEntity {
        private List<AdvertCategoriesEntity> advert_categories;

        public void setAdvert_categories(List<AdvertCategoriesEntity> advert_categories) {
            this.advert_categories = advert_categories;
        }

        public List<AdvertCategoriesEntity> getAdvert_categories() {
            return advert_categories;
        }
    }
      /**
       * Also non-static; id and parentid are ints, so a missing value reads as 0, which cannot be
       * told apart from an explicit 0.
       */
      public class AdvertCategoriesEntity {
        private int id;
        private String name;
        private int parentid;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentid(int parentid) {
            this.parentid = parentid;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getParentid() {
            return parentid;
        }
    }
    public static class BoolResultResponse {

        public boolean bool_result;
        public String code;
        public String msg;
        public String notice_result;
        public String request_id;
        public String sub_code;
        public String sub_msg;
    }



    public static class NumberResultResponse {


        public String code;
        public String msg;
        public String notice_result;
        /**
         * number_result is a long, so it can hold counts beyond the int range used for total_item
         * elsewhere in this class.
         */
        public long number_result;
        public String request_id;
        public String sub_code;
        public String sub_msg;
    }
}
