// Stand-in for the RongCloud kit's extension module (io.rong.imkit.DefaultExtensionModule): the plugins
// that the chat input bar offers, as the kit's module lists them for a conversation type; the app's
// own plugins stand in the kit's package beside the kit's ones.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule {
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new ImageExtPlugin());
        plugins.add(new DefaultLocationPlugin());
        plugins.add(new CollectionPlugin());
        plugins.add(new CardPlugin());
        plugins.add(new RedPacketPlugin());
        plugins.add(new SubjectPlugin());
        plugins.add(new SubjectListPlugin());
        plugins.add(new SnapVideoPlugin());
        return plugins;
    }
}
