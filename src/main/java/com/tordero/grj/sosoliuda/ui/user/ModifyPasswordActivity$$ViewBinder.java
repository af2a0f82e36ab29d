/*
 * Connects the password screen's fields to views in a layout and later clears them. bind looks up
 * each required view by its resource id in source, casts it to the field's type and stores it on
 * the target activity. It then returns an InnerUnbinder that holds that activity; calling unbind
 * on it nulls the same nine fields.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the same target that the lookups below
    // fill in.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView is given a field description so that a missing view is reported by field
    // name. Each pair of lines below repeats this lookup-then-cast step for one field.
    view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd'");
    target.etOldPwd = finder.castView(view, R.id.et_old_pwd, "field 'etOldPwd'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.phone_rl, "field 'phoneRl'");
    target.phoneRl = finder.castView(view, R.id.phone_rl, "field 'phoneRl'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd_again, "field 'etNewPwdAgain'");
    target.etNewPwdAgain = finder.castView(view, R.id.et_new_pwd_again, "field 'etNewPwdAgain'");
    view = finder.findRequiredView(source, R.id.btn_modify, "field 'btnModify'");
    target.btnModify = finder.castView(view, R.id.btn_modify, "field 'btnModify'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  /**
   * Because this is protected, a subclass binder can return its own InnerUnbinder subclass here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ModifyPasswordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, which drops the activity's references to those views.
     */
    protected void unbind(T target) {
      target.etOldPwd = null;
      target.tvPhoneNumber = null;
      target.etCode = null;
      target.getCode = null;
      target.phoneRl = null;
      target.etNewPwd = null;
      target.etNewPwdAgain = null;
      target.btnModify = null;
      target.actionBar = null;
    }
  }
}
