/*
 * Connects NoteDetailActivity's single actionBar field to the view with id action_bar in the given
 * source, and returns an unbinder that later nulls that field. A second unbind call throws,
 * because the unbinder drops its target after the first call.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class NoteDetailActivity$$ViewBinder<T extends NoteDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView is given the field description so that a missing action_bar view is
    // reported by field name.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NoteDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
    }
  }
}
