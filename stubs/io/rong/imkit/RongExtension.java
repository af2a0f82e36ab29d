// Stand-in for the RongCloud kit's chat input bar (io.rong.imkit.RongExtension): a text field and a
// send button that sends what is typed as a TextMessage to the conversation it belongs to, above a
// row of the extension module's plugins (each a button with the plugin's title; a tap calls its onClick).
package io.rong.imkit;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private final Fragment fragment;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final EditText input;

    /**
     * The kit's bar is inflated from XML and gets its fragment and conversation through
     * setFragment and setConversation; this one takes them here and has no XML constructor.
     */
    public RongExtension(Context context, Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        input = new EditText(context);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    RongIM.getInstance().sendMessage(Message.obtain(RongExtension.this.targetId, RongExtension.this.conversationType, TextMessage.obtain(text)), text, null, null);
                    input.setText("");
                }
            }
        });
        bar.addView(send);
        LinearLayout panel = new LinearLayout(context);
        // This plugin row is always visible; in the kit the plugin board stays hidden until its
        // plus toggle is tapped.
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (final IPluginModule plugin : new DefaultExtensionModule().getPluginModules(conversationType)) {
            Button button = new Button(context);
            button.setText(plugin.obtainTitle(context));
            button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(context), null, null);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    plugin.onClick(RongExtension.this.fragment, RongExtension.this);
                }
            });
            panel.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
