/*
 * Holds one address record with a name, phone, region names and ids, and a default flag. The class
 * is package-private, and AddressDetail is a private non-static inner class, so its type can be
 * named only inside this file.
 */
package com.tordero.grj.sosoliuda.model.bean;

@SuppressWarnings("ALL")
class AddressDetailBean {

    public AddressDetail address;

    private class AddressDetail {

        public int id;
        public String name;
        public String mobile;
        public String area;
        public String street;
        public String city;
        public String cityid;
        public String areaid;
        public String province;
        public String provinceid;
        public String detail;
        public boolean is_default;

    }
}
