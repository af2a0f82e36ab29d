/*
 * Connects TypeSKUItem2 to its layout through ButterKnife: bind finds the required view with id
 * text, casts it into mText and returns an unbinder that later clears that field. The unbinder
 * works once; a second unbind call throws IllegalStateException because the target reference is
 * nulled after the first.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class TypeSKUItem2$$ViewBinder<T extends TypeSKUItem2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
        View view;
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    return unbinder;
  }

  protected InnerUnbinder createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TypeSKUItem2> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target makes a repeated unbind fail fast instead of touching the holder
      // again.
      target = null;
    }

    protected void unbind(T target) {
      target.mText = null;
    }
  }
}
