/*
 * Holds one province for a region picker: its name, its cities, and each city's list of area names
 * as plain strings.
 */
package com.tordero.grj.sosoliuda.model.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

@SuppressWarnings("ALL")
public class AddressJsonBean implements IPickerViewData {

    /**
     * name : 北京市
     * city : [{"name":"市辖区","area":["东城区","西城区","朝阳区","崇文区"]}]
     */

    public String name;
    public List<CityBean> city;

    @Override
    public String getPickerViewText() {
        // Returns the province name as the row text for the picker. A null name is passed through
        // unchanged.
        return this.name;
    }

    public static class CityBean {
        /**
         * name : 市辖区
         * area : ["东城区","西城区","朝阳区","崇文区"]
         */

        public String name;
        public List<String> area;
    }
}
