/*
 * Binds the row's required text view into ColorSKUItem.mText and returns an unbinder that clears
 * that field again.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class ColorSKUItem$$ViewBinder<T extends ColorSKUItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the source has no R.id.text view, so the row layout must contain
    // it; the string names the field in that error.
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ColorSKUItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws. Subclasses can clear
      // more fields by overriding unbind(T).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mText = null;
    }
  }
}
