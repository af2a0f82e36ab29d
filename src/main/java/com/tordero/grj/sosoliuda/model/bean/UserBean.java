/*
 * Plain public-field holder for a user's avatar, nick and int userid.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class UserBean {
    public String avatar;
    public String nick;
    public int userid;
}
