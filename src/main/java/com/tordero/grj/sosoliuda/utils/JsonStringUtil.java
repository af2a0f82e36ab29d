/*
 * Parses JSON object text and returns the string under one key; invalid text or a missing key
 * throws JSONException.
 */
package com.tordero.grj.sosoliuda.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStringUtil {

    public static String getString(String httpget,String arg) throws JSONException {
        JSONObject object=new JSONObject(httpget);
         return object.getString(arg);
    }

}
