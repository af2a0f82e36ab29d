package io.rong.imkit;

import java.io.Serializable;

/**
 * A circle shared into a chat card: its ids, name, avatar, place and the sharing user's name.
 */
public class StrollCircleInfo implements Serializable {
    public String groupid;
    public String group_id;
    public String name;
    public String avatar;
    public String location;
    public String user_name;
}
