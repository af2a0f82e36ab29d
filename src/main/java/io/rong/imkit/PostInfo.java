/*
 * Serializable post card fields: background image, name, content, date, id, and post_is_all_see
 * and post_see_ids as strings.
 */
package io.rong.imkit;

import java.io.Serializable;

public class PostInfo implements Serializable {
    public String post_bgImage;
    public String post_name;
    public String post_content;
    public String post_data;
    public String post_is_all_see;
    public String post_see_ids;
    public String post_ID;
}
