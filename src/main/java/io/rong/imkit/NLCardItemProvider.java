package io.rong.imkit;

import io.rong.imkit.model.ProviderTag;

/**
 * Renders personal card rows with the card's name (the conversation screen handles their tap).
 */
@ProviderTag(messageContent = NLCardMessage.class)
public class NLCardItemProvider extends JsonContentItemProvider {

    @Override
    protected String kind() {
        return "[名片]";
    }

    @Override
    protected String text(CardUserInfo info) {
        return info.userinfor == null || info.userinfor.realname == null ? "" : info.userinfor.realname;
    }
}
