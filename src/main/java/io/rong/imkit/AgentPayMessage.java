package io.rong.imkit;

import io.rong.imlib.MessageTag;

/**
 * A request to pay for another's order; the content is a CardUserInfo with agentPayInfo.
 */
@MessageTag(value = "SS:AgentPayMsg", flag = MessageTag.ISCOUNTED)
public class AgentPayMessage extends JsonContentMessage {

    public AgentPayMessage(byte[] data) {
        super(data);
    }

    private AgentPayMessage(String content) {
        super(content);
    }

    public static AgentPayMessage obtain(String content) {
        return new AgentPayMessage(content);
    }
}
