/*
 * Butter Knife binder that finds four views in the source by resource id, casts each one and
 * stores it in the matching WalkAllActivity field. It returns an unbinder that nulls those same
 * fields once; a second unbind throws.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class WalkAllActivity$$ViewBinder<T extends WalkAllActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder comes from a protected factory, so a subclass can supply its own
        // InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails rather than returning null when the id is absent, and the field
        // name string is used in that error.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.payment_detail_lv, "field 'paymentDetailLv'");
        target.paymentDetailLv = finder.castView(view, R.id.payment_detail_lv, "field 'paymentDetailLv'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
        target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WalkAllActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Target is cleared after the first call, so unbind is single-use and a repeat throws
            // instead of touching the activity again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the fields bind assigned, and the two must stay in step.
         */
        protected void unbind(T target) {
            target.actionBar = null;
            target.paymentDetailLv = null;
            target.refreshView = null;
            target.loadingFv = null;
        }
    }
}
