/*
 * Serializable group-buying share card: title, image URL, content, share URL and extra data.
 */
package io.rong.imkit;

import java.io.Serializable;

public class GroupBuyingInfo implements Serializable {
    public String title;
    public String imgUrl;
    public String content;
    public String shareUrl;
    public String extra;
}
