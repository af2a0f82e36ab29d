/*
 * Binds TestPhoneActivity's views to its fields and sends clicks on the get_code and next_btn
 * views to its onClick through debounced listeners. bind looks up each required view in source and
 * casts it into the target's field. It keeps the two clickable views in an InnerUnbinder so their
 * listeners can be removed later. The returned unbinder undoes all of this once: it nulls the
 * fields and detaches both listeners.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class TestPhoneActivity$$ViewBinder<T extends TestPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is the hook where a subclass can supply its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // get_code is both a field and a click target, so its view is also stored in the unbinder.
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    unbinder.getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // next_btn has no field and is kept only so unbind can remove its listener.
    view = finder.findRequiredView(source, R.id.next_btn, "method 'onClick'");
    unbinder.nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TestPhoneActivity> implements Unbinder {
    private T target;

    View getCodeView;

    View nextBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so any second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.tvPhoneNumber = null;
      target.etCode = null;
      getCodeView.setOnClickListener(null);
      target.getCode = null;
      nextBtnView.setOnClickListener(null);
    }
  }
}
