/*
 * Binds the single view field of StepDialog.DialogStepItem, the row container dialogStepItemll,
 * and clears it again on unbind. The returned InnerUnbinder holds the item until unbind, and a
 * second unbind throws IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class StepDialog$DialogStepItem$$ViewBinder<T extends StepDialog.DialogStepItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The id is looked up inside source, the row's own view, and the result is cast to
        // LinearLayout for the field.
        view = finder.findRequiredView(source, R.id.dialog_step_itemll, "field 'dialogStepItemll'");
        target.dialogStepItemll = finder.castView(view, R.id.dialog_step_itemll, "field 'dialogStepItemll'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends StepDialog.DialogStepItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target shows the bindings were already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.dialogStepItemll = null;
        }
    }
}
