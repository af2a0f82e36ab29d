/*
 * Wires AddAddressActivity's six @BindView fields (name, phone, region picker, detail address,
 * default toggle, action bar) to their views by id, casting each to its field type. It returns an
 * unbinder that clears those fields. The unbinder keeps the target until unbind runs once; a
 * second unbind throws IllegalStateException.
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

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ViewBinder<T> {
  
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so a subclass overriding createUnbinder can supply its own unbinder before the
    // fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name if the id is absent from source, so all
    // six ids must be in the layout.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddAddressActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target afterwards is what lets the null check above detect a repeated unbind.
      target = null;
    }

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
