/*
 * Binds eight views of an AddAddressActivity1 by resource ID. bind looks up each view in the
 * source, casts it to the field's type and stores it on the target, then returns an unbinder that
 * holds the same target. Calling unbind on that unbinder nulls every bound field. It works only
 * once, because a second call throws. createUnbinder is the hook that decides which InnerUnbinder
 * bind returns.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class AddAddressActivity1$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.user.AddAddressActivity1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    // findRequiredView throws, using the given field description, when the ID is not in the
    // source. Binding therefore stops at the first missing view instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.user_name, "field \'userName\'");
    target.userName = finder.castView(view, R.id.user_name, "field \'userName\'");
    view = finder.findRequiredView(source, R.id.user_phone, "field \'userPhone\'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field \'userPhone\'");
    view = finder.findRequiredView(source, R.id.set_address, "field \'setAddress\'");
    target.setAddress = finder.castView(view, R.id.set_address, "field \'setAddress\'");
    view = finder.findRequiredView(source, R.id.et_detail_address, "field \'etDetailAddress\'");
    target.etDetailAddress = finder.castView(view, R.id.et_detail_address, "field \'etDetailAddress\'");
    view = finder.findRequiredView(source, R.id.default_btn, "field \'defaultBtn\'");
    target.defaultBtn = finder.castView(view, R.id.default_btn, "field \'defaultBtn\'");
    view = finder.findRequiredView(source, R.id.action_bar, "field \'actionBar\'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field \'actionBar\'");
    view = finder.findRequiredView(source, R.id.img_back, "field \'img_back\'");
    target.img_back = finder.castView(view, R.id.img_back, "field \'img_back\'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field \'btn_commit\'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field \'btn_commit\'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.user.AddAddressActivity1> implements Unbinder {
    private T target;

    /**
     * The target reference also serves as the "still bound" flag checked by unbind.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference is what makes a repeated unbind hit the IllegalStateException
      // above.
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns, so a field added to bind also has to be
     * added here.
     */
    protected void unbind(T target) {
      target.userName = null;
      target.userPhone = null;
      target.setAddress = null;
      target.etDetailAddress = null;
      target.defaultBtn = null;
      target.actionBar = null;
      target.img_back = null;
      target.btn_commit = null;
    }
  }
}
