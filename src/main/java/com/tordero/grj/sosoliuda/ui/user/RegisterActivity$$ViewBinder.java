/*
 * Binds the ten view fields of RegisterActivity from its layout and clears them again. bind looks
 * each view up by resource id with findRequiredView, casts it with castView and assigns it
 * straight into the activity's package-visible field. The quoted field description is what the
 * finder reports if a view is absent or has the wrong type. The returned InnerUnbinder holds the
 * activity until unbind, which nulls the same set of fields and then drops its own reference.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, through an overridable factory, so a subclass
    // binder can return a subclass that also nulls its own extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'mEtRegisterPhone'");
    target.mEtRegisterPhone = finder.castView(view, R.id.et_register_phone, "field 'mEtRegisterPhone'");
    view = finder.findRequiredView(source, R.id.et_register_password, "field 'mEtRegisterPassword'");
    target.mEtRegisterPassword = finder.castView(view, R.id.et_register_password, "field 'mEtRegisterPassword'");
    view = finder.findRequiredView(source, R.id.iv_eye_password, "field 'mIvEyePassword'");
    target.mIvEyePassword = finder.castView(view, R.id.iv_eye_password, "field 'mIvEyePassword'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister'");
    target.mBtnRegister = finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
    view = finder.findRequiredView(source, R.id.tv_user_register_agreement, "field 'mTvUserRegisterAgreement'");
    target.mTvUserRegisterAgreement = finder.castView(view, R.id.tv_user_register_agreement, "field 'mTvUserRegisterAgreement'");
    view = finder.findRequiredView(source, R.id.iv_weixin_register, "field 'mIvWeixinRegister'");
    target.mIvWeixinRegister = finder.castView(view, R.id.iv_weixin_register, "field 'mIvWeixinRegister'");
    view = finder.findRequiredView(source, R.id.iv_weibo_register, "field 'mIvWeiboRegister'");
    target.mIvWeiboRegister = finder.castView(view, R.id.iv_weibo_register, "field 'mIvWeiboRegister'");
    view = finder.findRequiredView(source, R.id.iv_qq_register, "field 'mIvQqRegister'");
    target.mIvQqRegister = finder.castView(view, R.id.iv_qq_register, "field 'mIvQqRegister'");
    view = finder.findRequiredView(source, R.id.iv_speed_register, "field 'mIvSpeedRegister'");
    target.mIvSpeedRegister = finder.castView(view, R.id.iv_speed_register, "field 'mIvSpeedRegister'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder can clear the
      // bindings only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null every field that bind assigns; a view added to bind but not here stays referenced
     * by the activity after unbind.
     */
    protected void unbind(T target) {
      target.mEtRegisterPhone = null;
      target.mEtRegisterPassword = null;
      target.mIvEyePassword = null;
      target.mBtnRegister = null;
      target.mTvUserRegisterAgreement = null;
      target.mIvWeixinRegister = null;
      target.mIvWeiboRegister = null;
      target.mIvQqRegister = null;
      target.mIvSpeedRegister = null;
      target.actionBar = null;
    }
  }
}
