/*
 * Binds the transfer-success screen's six views into its activity's fields. Every lookup is
 * required, so a layout missing any of these ids fails at bind time. No listeners are attached, so
 * the unbinder only has to null the fields, and its target reference guards against clearing
 * twice.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class ZhuanZhangSuccessActivity$$ViewBinder<T extends ZhuanZhangSuccessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Unlike the list screen's binder, this one has no parent binder and creates its own unbinder.
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_id, "field 'userId'");
    target.userId = finder.castView(view, R.id.user_id, "field 'userId'");
    view = finder.findRequiredView(source, R.id.contact_tv, "field 'contactTv'");
    target.contactTv = finder.castView(view, R.id.contact_tv, "field 'contactTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Subclasses can override unbind(T) to clear extra fields, while the public unbind stays final
   * and keeps the null-target guard.
   */
  protected static class InnerUnbinder<T extends ZhuanZhangSuccessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing makes any later unbind call throw instead of
      // touching a finished activity.
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.priceTv = null;
      target.userIcon = null;
      target.mUserName = null;
      target.userId = null;
      target.contactTv = null;
    }
  }
}
