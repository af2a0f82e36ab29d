package io.rong.imkit;

import java.io.Serializable;

/**
 * What another app shared, as a chat card shows it (the xanaInfo key).
 */
public class XanaShareMsgInfo implements Serializable {
    public String xana_type;
    public String xana_maintitle;
    public String xana_subtitle;
    public String xana_bigImageUrl;
    public String xana_articleimage;
    public String xana_url;
    public String xana_samall;
    public String xana_appname;
}
