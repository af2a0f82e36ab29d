/*
 * Binds the two avatar views of a friend-avatar row holder to its layout and returns an unbinder
 * that clears them again. bind looks up each view by id, casts it into the holder field, and hands
 * back an InnerUnbinder that keeps the holder until unbind is called once.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChildTopicListAdapter$FriendSelectAdapter$FriendSelectViewHolder$$ViewBinder<T extends ChildTopicListAdapter.FriendSelectAdapter.FriendSelectViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails when the id is absent from the row, so both avatar views must
        // exist in the layout.
        view = finder.findRequiredView(source, R.id.sv_female, "field 'mSvFemale'");
        target.mSvFemale = finder.castView(view, R.id.sv_female, "field 'mSvFemale'");
        view = finder.findRequiredView(source, R.id.sv_male, "field 'mSvMale'");
        target.mSvMale = finder.castView(view, R.id.sv_male, "field 'mSvMale'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ChildTopicListAdapter.FriendSelectAdapter.FriendSelectViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, since the holder reference is dropped after the first
            // one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mSvFemale = null;
            target.mSvMale = null;
        }
    }
}
