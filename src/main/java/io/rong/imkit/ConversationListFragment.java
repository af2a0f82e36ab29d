/*
 * Extends the library's conversation list fragment with an empty refreshMsgList hook.
 */
package io.rong.imkit;

public class ConversationListFragment extends io.rong.imkit.fragment.ConversationListFragment {
    public void refreshMsgList() {
    }
}
