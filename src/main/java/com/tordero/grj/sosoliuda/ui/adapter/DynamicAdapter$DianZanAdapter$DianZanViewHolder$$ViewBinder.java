/*
 * Binds the two avatar views of one like-list row, the female one and the male one, into a
 * DianZanViewHolder and returns an Unbinder that clears them again. bind looks up each id in the
 * source, casts the view to the field's type and stores it. If a view is missing or has the wrong
 * type, the quoted label names the field in the error. The Unbinder keeps the target only until
 * the first unbind call.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DynamicAdapter$DianZanAdapter$DianZanViewHolder$$ViewBinder<T extends DynamicAdapter.DianZanAdapter.DianZanViewHolder>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.sv_female, "field 'mSvFemale'");
        target.mSvFemale = finder.castView(view, R.id.sv_female, "field 'mSvFemale'");
        view = finder.findRequiredView(source, R.id.sv_male, "field 'mSvMale'");
        target.mSvMale = finder.castView(view, R.id.sv_male, "field 'mSvMale'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends DynamicAdapter.DianZanAdapter.DianZanViewHolder>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second call ends here, because the first call set target to null.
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
