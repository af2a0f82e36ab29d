/*
 * Binds StepDialog's view fields to the views in its layout and wires three of those views to the
 * dialog's onClick. bind looks up each id in source, casts the view to the field's type and stores
 * it on target. The clickable views are also recorded on an InnerUnbinder, which bind returns.
 * Calling unbind on that object nulls the fields and detaches the listeners, and a second call
 * throws, so each bind pairs with exactly one unbind.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;

public class StepDialog$$ViewBinder<T extends StepDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the clickable views found below can be recorded on it
        // as they are bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.dialog_step_lfv, "field 'dialogStepLfv'");
        target.dialogStepLfv = finder.castView(view, R.id.dialog_step_lfv, "field 'dialogStepLfv'");
        // The description names both the field and the onClick method, so a failed lookup reports
        // every binding that depends on this id.
        view = finder.findRequiredView(source, R.id.dialog_step_iv, "field 'dialogStepIv' and method 'onClick'");
        target.dialogStepIv = finder.castView(view, R.id.dialog_step_iv, "field 'dialogStepIv'");
        // The raw view is kept on the unbinder so unbind can detach its listener without going
        // through the target's field.
        unbinder.dialogStepIvView = view;
        // Drops rapid repeat clicks; each accepted click reaches StepDialog.onClick, which picks
        // the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_step_tv5, "field 'dialogStepTv5' and method 'onClick'");
        target.dialogStepTv5 = finder.castView(view, R.id.dialog_step_tv5, "field 'dialogStepTv5'");
        unbinder.dialogStepTv5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_step_m, "field 'dialogStepM'");
        target.dialogStepM = finder.castView(view, R.id.dialog_step_m, "field 'dialogStepM'");
        view = finder.findRequiredView(source, R.id.dialog_step_miv1, "field 'dialog_step_miv1'");
        target.dialog_step_miv1 = finder.castView(view, R.id.dialog_step_miv1, "field 'dialog_step_miv1'");
        view = finder.findRequiredView(source, R.id.dialog_step_miv2, "field 'dialog_step_miv2'");
        target.dialog_step_miv2 = finder.castView(view, R.id.dialog_step_miv2, "field 'dialog_step_miv2'");
        view = finder.findRequiredView(source, R.id.dialog_step_mll, "field 'dialogStepMll'");
        target.dialogStepMll = finder.castView(view, R.id.dialog_step_mll, "field 'dialogStepMll'");
        view = finder.findRequiredView(source, R.id.dialog_step_mll2, "field 'dialogStepMll2'");
        target.dialogStepMll2 = finder.castView(view, R.id.dialog_step_mll2, "field 'dialogStepMll2'");
        view = finder.findRequiredView(source, R.id.dialog_step_tv2, "field 'dialogStepTv2'");
        target.dialogStepTv2 = finder.castView(view, R.id.dialog_step_tv2, "field 'dialogStepTv2'");
        view = finder.findRequiredView(source, R.id.dialog_step_tv4, "field 'dialogStepTv4'");
        target.dialogStepTv4 = finder.castView(view, R.id.dialog_step_tv4, "field 'dialogStepTv4'");
        view = finder.findRequiredView(source, R.id.dialog_step_tv6, "field 'dialogStepTv6'");
        target.dialogStepTv6 = finder.castView(view, R.id.dialog_step_tv6, "field 'dialogStepTv6'");
        // dialog_step_tv7 has no field on StepDialog, so only its click is bound and the view is
        // held solely by the unbinder.
        view = finder.findRequiredView(source, R.id.dialog_step_tv7, "method 'onClick'");
        unbinder.dialogStepTv7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can supply its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind, plus the three views whose click listeners must be cleared
     * then.
     */
    protected static class InnerUnbinder<T extends StepDialog> implements Unbinder {
        private T target;

        View dialogStepIvView;

        View dialogStepTv5View;

        View dialogStepTv7View;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second unbind fails at once instead of
            // touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference releases the dialog and marks this unbinder as spent for the
            // check above.
            target = null;
        }

        /**
         * Nulls every field that bind set and removes the three click listeners, so the views no
         * longer call back into the dialog. dialogStepTv7 has no field, so only its listener is
         * cleared.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.dialogStepLfv = null;
            dialogStepIvView.setOnClickListener(null);
            target.dialogStepIv = null;
            dialogStepTv5View.setOnClickListener(null);
            target.dialogStepTv5 = null;
            target.dialogStepM = null;
            target.dialog_step_miv1 = null;
            target.dialog_step_miv2 = null;
            target.dialogStepMll = null;
            target.dialogStepMll2 = null;
            target.dialogStepTv2 = null;
            target.dialogStepTv4 = null;
            target.dialogStepTv6 = null;
            dialogStepTv7View.setOnClickListener(null);
        }
    }
}
