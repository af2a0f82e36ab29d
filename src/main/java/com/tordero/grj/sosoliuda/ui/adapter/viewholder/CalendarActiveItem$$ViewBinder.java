/*
 * Binds the text view and the clickable container of a calendar activity row to a
 * CalendarActiveItem and returns an Unbinder that nulls both fields. bind finds each required id
 * in source, casts the view to the field's type and stores it. InnerUnbinder keeps the target
 * until its single allowed unbind call.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class CalendarActiveItem$$ViewBinder<T extends CalendarActiveItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If active_content or active_ll is missing, binding fails here with the quoted field name,
    // before handleData can use either field.
    view = finder.findRequiredView(source, R.id.active_content, "field 'activeContent'");
    target.activeContent = finder.castView(view, R.id.active_content, "field 'activeContent'");
    view = finder.findRequiredView(source, R.id.active_ll, "field 'activeLl'");
    target.activeLl = finder.castView(view, R.id.active_ll, "field 'activeLl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CalendarActiveItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because the target has already been set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.activeContent = null;
      target.activeLl = null;
    }
  }
}
