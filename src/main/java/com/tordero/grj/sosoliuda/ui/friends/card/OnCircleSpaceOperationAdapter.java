/*
 * Gives an empty body for every OnCircleSpaceOperationListener callback, so a caller can subclass
 * it and override only the operations it handles.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

public class OnCircleSpaceOperationAdapter implements OnCircleSpaceOperationListener{
    @Override
    public void onLike(int position) {

    }

    @Override
    public void onShare(int position) {

    }

    @Override
    public void onDelete(int position) {

    }

    @Override
    public void onEdit(int position) {

    }

    @Override
    public void onSetting(int position) {

    }

    @Override
    public void onComment(int type, int position) {

    }
}
