/*
 * Looks up each of the bind-card screen's eight views by id, casts it to its field's type and
 * assigns it, relying on the finder's required lookup to fail when a view is absent. The returned
 * InnerUnbinder keeps the activity and nulls those same fields on unbind. createUnbinder is the
 * hook a subclass binder overrides to supply its own unbinder.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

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

public class BindCardActivity$$ViewBinder<T extends BindCardActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created up front but returned only once all eight views have been found and
    // assigned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_bank_num, "field 'mEtBankNum'");
    target.mEtBankNum = finder.castView(view, R.id.et_bank_num, "field 'mEtBankNum'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    target.mEtPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'mEtVerifyCode'");
    target.mEtVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'mEtVerifyCode'");
    view = finder.findRequiredView(source, R.id.tv_code_get, "field 'mTvCodeGet'");
    target.mTvCodeGet = finder.castView(view, R.id.tv_code_get, "field 'mTvCodeGet'");
    view = finder.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind'");
    target.mBtnBind = finder.castView(view, R.id.btn_bind, "field 'mBtnBind'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BindCardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works once only: the target is dropped after its fields are cleared, so a second
     * call throws IllegalStateException instead of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable so a subclass unbinder can call this and then clear its own fields.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mEtName = null;
      target.mEtBankNum = null;
      target.mIvPhoto = null;
      target.mEtPhoneNumber = null;
      target.mEtVerifyCode = null;
      target.mTvCodeGet = null;
      target.mBtnBind = null;
    }
  }
}
