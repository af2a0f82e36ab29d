/*
 * Binds TypeSKUItem1 for Butter Knife: bind finds the required R.id.text view in the source and
 * casts it into the holder's mText field. It returns an Unbinder that later clears that field.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class TypeSKUItem1$$ViewBinder<T extends TypeSKUItem1> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Butter Knife's findRequiredView throws instead of returning null when the id is absent,
        // so mText is set once bind returns.
        View view = finder.findRequiredView(source, R.id.text, "field 'mText'");
        target.mText = (TextView) finder.castView(view, R.id.text, "field 'mText'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TypeSKUItem1> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so a second unbind throws; subclasses clear
            // extra fields by overriding unbind(T).
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mText = null;
        }
    }
}
