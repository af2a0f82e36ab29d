/*
 * Serializable red-packet card: a remark string and the packet's id.
 */
package io.rong.imkit;

import java.io.Serializable;

public class RedPacketInfo implements Serializable {
    public String remarkStr;
    public String redPacketId;
}
