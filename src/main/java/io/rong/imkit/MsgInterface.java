package io.rong.imkit;

/**
 * Implemented by the conversation screen: the chat plugins hand it the action tapped (3 location,
 * 4 collection ...).
 */
public interface MsgInterface {
    void userCardJumper(int type);
}
