/*
 * Binds the action bar, pay button and description text of the review screen onto
 * AuditRequirementActivity's fields, and returns an unbinder that clears the same three fields.
 * Each lookup is required, so a missing id or a view of the wrong type fails the whole bind with
 * the quoted field name.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class AuditRequirementActivity$$ViewBinder<T extends AuditRequirementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
    view = finder.findRequiredView(source, R.id.tv_scribe, "field 'tv_scribe'");
    target.tv_scribe = finder.castView(view, R.id.tv_scribe, "field 'tv_scribe'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AuditRequirementActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run. Throwing here makes a double unbind visible
      // instead of letting it pass silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must mirror bind: every field assigned there is nulled here.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.btn_pay = null;
      target.tv_scribe = null;
    }
  }
}
