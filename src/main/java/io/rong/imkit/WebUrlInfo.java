package io.rong.imkit;

import java.io.Serializable;

/**
 * A link shared into a chat card (the webUrlInfo key). type picks the page a tap opens (1, 2 and 4
 * goods, 3 web, 5 gifts); msgType, when set, leads the push text.
 */
public class WebUrlInfo implements Serializable {
    public String title;
    public String content;
    public String url;
    public String logo;
    public String msgType;
    public String extra;
    public String type;
}
