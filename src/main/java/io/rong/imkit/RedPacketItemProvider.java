package io.rong.imkit;

import io.rong.imkit.model.ProviderTag;

/**
 * Renders the red packets of points (RedPacketMessage) as RedPacket2ItemProvider does the ordinary ones.
 */
@ProviderTag(messageContent = RedPacketMessage.class)
public class RedPacketItemProvider extends RedPacket2ItemProvider {
}
