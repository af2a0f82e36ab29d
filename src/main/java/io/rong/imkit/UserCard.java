package io.rong.imkit;

import java.io.Serializable;

/**
 * A user's card (the userinfor key).
 */
public class UserCard implements Serializable {
    public String userid;
    public String nick;
    public String realname;
    public String avatar;
}
