package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

/**
 * Wraps a response whose inner object carries a single int count.
 */
public class MapadvertBean implements Serializable {
    public MapadvertBean.NumberResultResponseBean number_result_response;

    public MapadvertBean.NumberResultResponseBean getNumber_result_response() {
        return number_result_response;
    }

    public static class NumberResultResponseBean implements Serializable {
        /**
         * An int defaults to 0, so a response that never sets it reads the same as an explicit
         * zero.
         */
        public int number_result;

        public int getNumber_result() {
            return number_result;
        }
    }
}
