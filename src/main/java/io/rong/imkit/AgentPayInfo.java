/*
 * Serializable fields of an agent-pay card: item title, icon, amount and order identifiers.
 */
package io.rong.imkit;

import java.io.Serializable;

public class AgentPayInfo implements Serializable {

    public String item_title;
    public String item_icon;
    public String money;
    public String orderId;
    public String paymentAgencyId;
}
