/*
 * ButterKnife binder for WalletDetailListActivity. bind first lets the parent binder bind the
 * RefreshListActivity fields and reuses the unbinder it returns. It then looks up the action bar
 * and the time text view by id and stores them in the activity's fields. The nested unbinder
 * clears these two fields after the parent has cleared its own.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import android.widget.TextView;

public class WalletDetailListActivity$$ViewBinder<T extends WalletDetailListActivity>
    extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an exception naming the field when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.tv_detail_list_time, "field 'mTopTime'");
    target.mTopTime = finder.castView(view, R.id.tv_detail_list_time, "field 'mTopTime'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    // Overridden so that the parent's bind creates this subclass, whose unbind also clears the
    // fields set here.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WalletDetailListActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mActionBar = null;
      target.mTopTime = null;
    }
  }
}
