/*
 * Binds the six views of ModifyAddressActivity into its fields by id and hands back an unbinder
 * that can clear them. bind looks up each view through the Finder, casts it to the field's type
 * and assigns it. It then returns an InnerUnbinder holding the same target. The unbinder's unbind
 * nulls exactly those six fields and may be called only once.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class ModifyAddressActivity$$ViewBinder<T extends ModifyAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a missing id makes the bind fail. The quoted field name is only
    // the label used to describe the failing field.
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.set_address, "field 'setAddress'");
    target.setAddress = finder.castView(view, R.id.set_address, "field 'setAddress'");
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'etDetailAddress'");
    target.etDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'etDetailAddress'");
    view = finder.findRequiredView(source, R.id.default_btn, "field 'defaultBtn'");
    target.defaultBtn = finder.castView(view, R.id.default_btn, "field 'defaultBtn'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return an unbinder that clears extra fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ModifyAddressActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call lands here instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields that bind assigns. A view added to bind must also be nulled here.
     */
    protected void unbind(T target) {
      target.userName = null;
      target.userPhone = null;
      target.setAddress = null;
      target.etDetailAddress = null;
      target.defaultBtn = null;
      target.actionBar = null;
    }
  }
}
