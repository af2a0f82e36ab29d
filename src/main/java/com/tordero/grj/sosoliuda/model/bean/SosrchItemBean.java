/*
 * Holds one flat row of a search result list: avatar, title, content, channel type, target id, a
 * count and a kind code.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class SosrchItemBean {


    public String avatar;
    public String title;
    public String content;
    public String channeltype;
    public String targetId;
    public int total;
    //1：好友。2：聊天。3：群
    public int type;

}
