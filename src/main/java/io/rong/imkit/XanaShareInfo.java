package io.rong.imkit;

import java.io.Serializable;

/**
 * What another app shares into this one (from the query of the shared Uri, or an image path),
 * passed between screens under the "xanaInfo" key. jumpeto names the target: soosoa (a chat) or
 * liudaquan (the circle); type1 is the sender's type.
 */
public class XanaShareInfo implements Serializable {
    public String type1;
    public String title;
    public String summary;
    public String downloadurl;
    public String icon;
    public String icon1;
    public String jumpeto;
    public String remark;
}
