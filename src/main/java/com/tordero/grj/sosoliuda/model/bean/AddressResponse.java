/*
 * Holds address responses in one class used at two levels. get_address_response nests another
 * AddressResponse, whose addresses list or single address carries the data.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class AddressResponse {

    public AddressBean addresses;
    public String request_id;
    public AddressInfo address;
    /**
     * Levels that are not used keep their fields null, so read through get_address_response and
     * check each field for null.
     */
    public AddressResponse get_address_response;

    /**
     * AddressBean and AddressDetail are non-static inner classes, so creating one in code requires
     * an enclosing instance.
     */
    public class AddressBean {

        public List<AddressDetail> address;

        public class AddressDetail {
            public int id;
            public String name;
            public String mobile;
            public String area;
            public String street;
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
    }
}
