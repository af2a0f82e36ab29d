/*
 * Serializable fields of a shared dynamic card: name, date, background image, text and id.
 */
package io.rong.imkit;

import java.io.Serializable;

public class DynamicInfo implements Serializable {
    public String dynamic_name;
    public String dynamic_date;
    public String dynamic_bgImage;
    public String dynamic_content;
    public String dynamic_id;
}
