/*
 * Binds the five views of a ranking row into an EventTopItem2 by resource id and returns an
 * InnerUnbinder that later nulls them again. No click listeners are set, so the unbinder keeps
 * only the target, and calling unbind twice throws IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class EventTopItem2$$ViewBinder<T extends EventTopItem2> implements ViewBinder<T> {
    /**
     * Each id must be present in source and each view is cast to its field's type; both avatar
     * views, user_icon and user_icon1, are bound even though handleData shows only one of them at
     * a time.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.number_top, "field 'mNumberTop'");
        target.mNumberTop = finder.castView(view, R.id.number_top, "field 'mNumberTop'");
        view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
        target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
        target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
        view = finder.findRequiredView(source, R.id.step_number, "field 'mStepNumber'");
        target.mStepNumber = finder.castView(view, R.id.step_number, "field 'mStepNumber'");
        view = finder.findRequiredView(source, R.id.user_icon1, "field 'mUserIcon1'");
        target.mUserIcon1 = finder.castView(view, R.id.user_icon1, "field 'mUserIcon1'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends EventTopItem2> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulling target after clearing lets the check above catch a repeated call.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mNumberTop = null;
            target.mUserIcon = null;
            target.mUserName = null;
            target.mStepNumber = null;
            target.mUserIcon1 = null;
        }
    }
}
