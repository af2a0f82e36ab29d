/*
 * Holds a social login platform and its login info map. Java serialization also needs the actual
 * Map implementation to be Serializable.
 */
package com.tordero.grj.sosoliuda.model.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.Map;

public class OtherLoginBean implements Serializable{
    public SHARE_MEDIA platform;
    public Map<String,String> login_info;
}
