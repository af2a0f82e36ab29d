/*
 * Flat address record with public fields. Province, city, town and area each appear as a name and
 * a string id, alongside contact details, detail text, a creation time, and an is_default flag
 * that stays false unless set.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class AddressInfo {

        public int id;
        public String name;
        public String mobile;
        public String area;
        public String city;
        public String town;
        public String city_id;
        public String town_id;
        public String area_id;
        public String province;
        public String province_id;
        public String detail;
        public boolean is_default;
        public String create_time;
}
