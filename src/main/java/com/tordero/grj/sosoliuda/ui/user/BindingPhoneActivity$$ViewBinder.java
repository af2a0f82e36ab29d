/*
 * Binds the six view fields of BindingPhoneActivity to views found by id in a source, and returns
 * an unbinder that later sets those same fields back to null. For each id, bind looks up the view
 * with findRequiredView and then casts it to the field's type. The returned InnerUnbinder keeps
 * the target until unbind is called.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class BindingPhoneActivity$$ViewBinder<T extends BindingPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder, so an overriding binder can return
    // its own unbinder type from this same method.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the description string names the field in the error the finder
    // raises when the id is missing.
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.btn_binding, "field 'btnBinding'");
    target.btnBinding = finder.castView(view, R.id.btn_binding, "field 'btnBinding'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BindingPhoneActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder clears its fields
      // at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is an overridable step. Setting the fields to null drops the activity's references to
     * its views.
     */
    protected void unbind(T target) {
      target.etPhoneNumber = null;
      target.etCode = null;
      target.getCode = null;
      target.btnBinding = null;
      target.content = null;
      target.actionBar = null;
    }
  }
}
