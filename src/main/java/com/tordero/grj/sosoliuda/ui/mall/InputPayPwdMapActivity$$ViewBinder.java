/*
 * Binds the four views of the payment-password screen into the activity's fields, and later clears
 * them. bind finds each required view by id in the source, casts it to the field's type and
 * assigns it to the target. It then returns an InnerUnbinder that holds the target. Calling unbind
 * on that object nulls all four fields, and the unbinder can do this only once.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class InputPayPwdMapActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.mall.InputPayPwdMapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the protected createUnbinder, so a subclass that overrides it
    // changes the Unbinder that bind returns.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView takes the field description so that a missing view can be reported by field
    // name. castView converts the View to the field's declared type, such as PasswordView or
    // TextView.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn'");
    target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.mall.InputPayPwdMapActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a second call throws instead of silently
      // passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.passwordEt = null;
      target.nextBtn = null;
      target.contentTv = null;
    }
  }
}
