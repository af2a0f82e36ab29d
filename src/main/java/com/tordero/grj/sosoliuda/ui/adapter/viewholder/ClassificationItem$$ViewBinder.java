/*
 * Binds and unbinds the single text view of a ClassificationItem row under the Butter Knife binder
 * contract. bind looks up tv_class in source, casts it to TextView and assigns it to the target,
 * then returns an Unbinder. That Unbinder nulls the field once and throws if it is used again.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class ClassificationItem$$ViewBinder<T extends ClassificationItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookup. createUnbinder lets a subclass supply an
        // unbinder that clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The view is required, so a layout without tv_class, or with a non-TextView under that
        // id, fails binding with the quoted field name.
        View view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
        target.tvClass = (TextView) finder.castView(view, R.id.tv_class, "field 'tvClass'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ClassificationItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A cleared target marks this Unbinder as spent, so a second call throws.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.tvClass = null;
        }
    }
}
