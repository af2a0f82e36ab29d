/*
 * Data holder with two sections, a city list and a restriction record for one city; code reads
 * whichever field was filled and the other stays null.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class CarRestrictionDataResponse {

    public CarRestrictionCityListResponse get_car_restriction_city_list_response;
    public CarRestrictionResponse get_car_restriction_data_response;

    public static class CarRestrictionCityListResponse {

        public CityList citys;

        /**
         * CityList and CityInfo are inner, not static, classes, so each instance keeps a reference
         * to an enclosing CarRestrictionCityListResponse and can only be created through one.
         */
        public class CityList {
            public List<CityInfo> city;
        }

        public class CityInfo {

            public String city_name;

            public String city;

        }

    }

    public static class CarRestrictionResponse {

        public CarRestriction car_restriction;

        public class CarRestriction {

            public String city_name;

            public String number_rule;

            public String area;

            public String week;

            public String date;

            public String number;

            public String summary;

            public String city;

            public String titme;
        }
    }
}
