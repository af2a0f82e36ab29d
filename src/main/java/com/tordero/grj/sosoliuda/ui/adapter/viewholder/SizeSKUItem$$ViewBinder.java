/*
 * Binds the view with id R.id.text in the given source to a SizeSKUItem's mText field and returns
 * an unbinder that holds that target. Calling unbind() on it clears the field again. bind must run
 * before mText is read.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class SizeSKUItem$$ViewBinder<T extends SizeSKUItem> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.text, "field 'mText'");
        target.mText = finder.castView(view, R.id.text, "field 'mText'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SizeSKUItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind() call throws, because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mText = null;
        }
    }
}
