/*
 * Connects a PhoneLoginActivity's three view fields to the views found in source and clears them
 * again later. bind looks up each view by id, casts it to the field's type and assigns it, then
 * returns the unbinder that createUnbinder made around the activity. That unbinder's unbind nulls
 * the same three fields and works only once.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public class PhoneLoginActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.user.PhoneLoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass binder can substitute its own
    // unbinder type without rewriting bind.
    PhoneLoginActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted field name goes
    // into that error so the broken binding can be identified.
    view = finder.findRequiredView(source, R.id.et_kuaijie_phone, "field 'mEtKuaijiePhone'");
    target.mEtKuaijiePhone = finder.castView(view, R.id.et_kuaijie_phone, "field 'mEtKuaijiePhone'");
    view = finder.findRequiredView(source, R.id.btn_kuaijie_phone, "field 'mBtnKuaijiePhone'");
    target.mBtnKuaijiePhone = finder.castView(view, R.id.btn_kuaijie_phone, "field 'mBtnKuaijiePhone'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.user.PhoneLoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call lands here instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is kept separate from the final unbind so subclasses can clear extra fields and call
     * super for these.
     */
    protected void unbind(T target) {
      target.mEtKuaijiePhone = null;
      target.mBtnKuaijiePhone = null;
      target.actionBar = null;
    }
  }
}
