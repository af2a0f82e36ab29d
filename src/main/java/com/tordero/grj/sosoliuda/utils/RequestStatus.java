/*
 * Integer codes 200, 300 and 400 named success, no information and error.
 */
package com.tordero.grj.sosoliuda.utils;

public class RequestStatus {

    public static final int SUCCESS=200;
    public static final int NO_INFO=300;
    public static final int ERROR=400;
}
