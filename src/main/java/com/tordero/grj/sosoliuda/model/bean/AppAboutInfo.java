/*
 * Holds contact channels as public strings with capitalized field names.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class AppAboutInfo {

    public String Email;
    public String Weibo;
    public String WeiXin;
    public String QQ;
    public String Phone;
}
