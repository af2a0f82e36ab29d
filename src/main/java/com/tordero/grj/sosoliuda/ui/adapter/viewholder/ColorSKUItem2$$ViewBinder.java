/*
 * Binds the R.id.text view of a ColorSKUItem2 into its mText field and returns an unbinder that
 * later clears it. bind must run before the item uses mText. The unbinder works only once, since a
 * second unbind call finds target null and throws IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class ColorSKUItem2$$ViewBinder<T extends ColorSKUItem2> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this field description when the id is missing, so the layout
    // must contain R.id.text.
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ColorSKUItem2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mText = null;
    }
  }
}
