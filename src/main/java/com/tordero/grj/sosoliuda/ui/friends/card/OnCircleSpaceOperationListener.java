/*
 * Callbacks for actions on a list item, each given the item's position; comments also pass a type.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

public interface OnCircleSpaceOperationListener {
    void onLike(int position);
    void onShare(int position);
    void onDelete(int position);
    void onEdit(int position);
    void onSetting(int position);
    void onComment(int type,int position);
}
