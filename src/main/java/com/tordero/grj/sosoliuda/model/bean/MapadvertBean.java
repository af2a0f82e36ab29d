package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MapadvertBean implements Serializable {
    private MapadvertBean.NumberResultResponseBean number_result_response;

    public MapadvertBean.NumberResultResponseBean getNumber_result_response() {
        return number_result_response;
    }

    public static class NumberResultResponseBean implements Serializable {
        private int number_result;

        public int getNumber_result() {
            return number_result;
        }
    }
}
