// Stand-in for the RongCloud kit (io.rong.imkit.emoticon): hears a tap on an emoji or on delete.
package io.rong.imkit.emoticon;

public interface IEmojiItemClickListener {
    void onEmojiClick(String emoji);

    void onDeleteClick();
}
