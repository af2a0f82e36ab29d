/*
 * Puts the payment password screen's views into the activity's fields and returns an unbinder that
 * undoes this. bind looks up each required view by id, casts it into the matching field, and gives
 * the next button a debounced click listener that forwards to the activity's onClick. The unbinder
 * keeps that button so it can detach the listener later, and it may be used only once.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.PasswordView;

public class PayPasswordSetActivity$$ViewBinder<T extends PayPasswordSetActivity> implements ViewBinder<T> {
  /**
   * Protected so that a subclass can supply its own InnerUnbinder and clear extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * findRequiredView throws when the id is absent from source, and the quoted text names the field
   * in that error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
    // The raw view is kept on the unbinder because unbind nulls target.nextBtn but still needs the
    // view to remove its listener.
    unbinder.nextBtnView = view;
    // The debouncing listener drops a second click that arrives in quick succession, so one tap
    // cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends PayPasswordSetActivity> implements Unbinder {
    private T target;

    View nextBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first call, so a second unbind throws instead of running
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.titleTv = null;
      target.passwordEt = null;
      nextBtnView.setOnClickListener(null);
      target.nextBtn = null;
      target.contentTv = null;
    }
  }
}
