/*
 * Gives logging call sites a fixed signature while every method body is empty, so each message
 * passed in is discarded.
 */
package com.tordero.grj.sosoliuda.utils;

public class LogUtils {
    public static final String tag="com.tordero.grj.sosoliuda";
    public static final boolean CESHI=false;

    public static void e(String tag,Object msg){
    }
    public static void i(String tag,Object msg){
    }
    public static void d(String tag,Object msg){
    }
    public static void v(String tag,Object msg){
    }
}
