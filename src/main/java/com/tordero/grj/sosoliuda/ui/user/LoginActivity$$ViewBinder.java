/*
 * Connects LoginActivity's ten view fields to views in its layout and clears them again. bind
 * looks up each required view by resource id, casts it to the field's type and assigns it to the
 * activity, then returns an InnerUnbinder that holds the activity. Calling unbind on that unbinder
 * once nulls the same ten fields. The lookups only succeed once the layout has been set on the
 * source.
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

public class LoginActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.user.LoginActivity> implements ViewBinder<T> {
  /**
   * The quoted field name passed with each id goes into the error raised when a view is missing or
   * has the wrong type, so a bad id fails here at bind time instead of leaving a null field
   * behind.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and returned unchanged; it keeps the target so
    // unbind can later clear the same fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One local is reused for every lookup, because each view is only needed until its cast result
    // is stored in the field.
    view = finder.findRequiredView(source, R.id.tv_now_register, "field 'mTvRegister'");
    target.mTvRegister = finder.castView(view, R.id.tv_now_register, "field 'mTvRegister'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view = finder.findRequiredView(source, R.id.tv_find_pwd, "field 'mTvFindPwd'");
    target.mTvFindPwd = finder.castView(view, R.id.tv_find_pwd, "field 'mTvFindPwd'");
    view = finder.findRequiredView(source, R.id.login_speed, "field 'mLoginSpeed'");
    target.mLoginSpeed = finder.castView(view, R.id.login_speed, "field 'mLoginSpeed'");
    view = finder.findRequiredView(source, R.id.login_qq, "field 'mLoginQq'");
    target.mLoginQq = finder.castView(view, R.id.login_qq, "field 'mLoginQq'");
    view = finder.findRequiredView(source, R.id.login_weixin, "field 'mLoginWeixin'");
    target.mLoginWeixin = finder.castView(view, R.id.login_weixin, "field 'mLoginWeixin'");
    view = finder.findRequiredView(source, R.id.login_weibo, "field 'mLoginWeibo'");
    target.mLoginWeibo = finder.castView(view, R.id.login_weibo, "field 'mLoginWeibo'");
    view = finder.findRequiredView(source, R.id.et_main_phone, "field 'mEtMainPhone'");
    target.mEtMainPhone = finder.castView(view, R.id.et_main_phone, "field 'mEtMainPhone'");
    view = finder.findRequiredView(source, R.id.et_main_password, "field 'mEtMainPassword'");
    target.mEtMainPassword = finder.castView(view, R.id.et_main_password, "field 'mEtMainPassword'");
    view = finder.findRequiredView(source, R.id.iv_eye_password, "field 'mIvEyePassword'");
    target.mIvEyePassword = finder.castView(view, R.id.iv_eye_password, "field 'mIvEyePassword'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder; the default only wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Being static, it holds no reference to the binder, and its only link to the activity is the
   * target field.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.user.LoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind call throws
      // instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * unbind() calls this before dropping its target, so an override still receives the live
     * activity and can clear extra fields.
     */
    protected void unbind(T target) {
      target.mTvRegister = null;
      target.mBtnLogin = null;
      target.mTvFindPwd = null;
      target.mLoginSpeed = null;
      target.mLoginQq = null;
      target.mLoginWeixin = null;
      target.mLoginWeibo = null;
      target.mEtMainPhone = null;
      target.mEtMainPassword = null;
      target.mIvEyePassword = null;
    }
  }
}
