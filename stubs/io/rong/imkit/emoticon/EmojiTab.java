// Stand-in for the RongCloud kit (io.rong.imkit.emoticon): the emoji panel, a grid of the emoji faces
// with a delete key at the end; taps go to the listener.
package io.rong.imkit.emoticon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class EmojiTab {
    private IEmojiItemClickListener listener;

    public void setOnItemClickListener(IEmojiItemClickListener listener) {
        this.listener = listener;
    }

    public View obtainTabPager(Context context) {
        final List<String> keys = new ArrayList<>();
        for (int codePoint = AndroidEmoji.FIRST; codePoint <= AndroidEmoji.LAST; codePoint++) {
            keys.add(new String(Character.toChars(codePoint)));
        }
        keys.add("\u232B");
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, keys));
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return;
                }
                if (position == keys.size() - 1) {
                    listener.onDeleteClick();
                } else {
                    listener.onEmojiClick(keys.get(position));
                }
            }
        });
        return grid;
    }
}
