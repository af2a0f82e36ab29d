/*
 * City list holder; CitiesBean and CityBean are inner, non-static classes, so each instance holds
 * a reference to its enclosing object and needs one to be created.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class CityResponse {
    public String total_item;
    public CitiesBean cities;

    public class CitiesBean {
        public List<CityBean> city;

        public class CityBean {
            public int id;
            public String name;
            public int next_level_count;
            public String parent_id;
            public String sort;
            public int state;
        }
    }
}
