/*
 * Assigns a LocationSeekItem's text view, clickable row layout and image from the views with the
 * matching ids in a source. It returns an Unbinder that sets those three fields back to null, and
 * that unbind may be called only once.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;

public class LocationSeekItem$$ViewBinder<T extends LocationSeekItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        LocationSeekItem$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View view;
        // findRequiredView throws, naming the field, when the id is absent; castView then checks
        // the view against each field's declared type.
        view = finder.findRequiredView(source, R.id.tv_location_seek, "field \'mTextView\'");
        target.mTextView = (TextView) finder.castView(view, R.id.tv_location_seek, "field \'mTextView\'");
        view = finder.findRequiredView(source, R.id.ll_location_seek, "field 'mLinearLayout'");
        target.mLinearLayout = (AutoLinearLayout) finder.castView(view, R.id.ll_location_seek, "field 'mLinearLayout'");
        view = finder.findRequiredView(source, R.id.tv_location_seek_item, "field 'mImageView'");
        target.mImageView = (ImageView) finder.castView(view, R.id.tv_location_seek_item, "field 'mImageView'");
        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can return an InnerUnbinder that clears more fields.
     */
    protected LocationSeekItem$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new LocationSeekItem$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends LocationSeekItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is nulled after the first call, so a second call throws instead of clearing
         * the fields again.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Has to mirror the three assignments in bind.
         */
        protected void unbind(T target) {
            target.mTextView = null;
            target.mLinearLayout = null;
            target.mImageView = null;
        }
    }
}
