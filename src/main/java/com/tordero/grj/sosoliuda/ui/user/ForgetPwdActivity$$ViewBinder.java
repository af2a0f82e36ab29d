/*
 * Binds the views of the password-reset screen into fields of ForgetPwdActivity and clears them
 * again later. bind first creates the unbinder through createUnbinder. It then looks up each
 * required view by resource id in the given source, casts it and assigns it to the matching field,
 * and returns that unbinder. Calling unbind nulls the same five fields and drops the held target,
 * so a second call throws instead of clearing twice.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ForgetPwdActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field name is the description the library reports if the id cannot be found in
    // source.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.iv_eye_password, "field 'ivEyePassword'");
    target.ivEyePassword = finder.castView(view, R.id.iv_eye_password, "field 'ivEyePassword'");
    view = finder.findRequiredView(source, R.id.btn_reset_pwd, "field 'btnResetPwd'");
    target.btnResetPwd = finder.castView(view, R.id.btn_reset_pwd, "field 'btnResetPwd'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  /**
   * This is a separate protected hook so that a subclass can return an InnerUnbinder subtype that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ForgetPwdActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first unbind, this check rejects every later call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtPhone = null;
      target.mEtPassword = null;
      target.ivEyePassword = null;
      target.btnResetPwd = null;
      target.actionBar = null;
    }
  }
}
