// Replaces CommonAdapter (kale.adapter), which no registry serves: one kind of row, built from its
// layout, its views bound once, then filled with each item's data.
package kale.adapter.item;

import android.view.View;

public interface AdapterItem<T> {
    int getLayoutResId();

    void bindViews(View root);

    void setViews();

    void handleData(T t, int position);
}
