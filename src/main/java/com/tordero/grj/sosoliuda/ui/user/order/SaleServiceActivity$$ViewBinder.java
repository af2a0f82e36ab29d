/*
 * Attaches the sale-service screen's views to the activity's fields. bind lets the parent binder
 * attach the shared list views first. It then looks up the action bar and the buyer and seller tab
 * views by id. The unbinder it returns later clears the parent's bindings first and then nulls the
 * same fields.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.zhy.autolayout.AutoLinearLayout;

public class SaleServiceActivity$$ViewBinder<T extends SaleServiceActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on the parent bind returning the object built by createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each required lookup fails if the id is missing from the bound layout, and castView checks
    // that the view fits the field's type. The quoted text names the field in that failure
    // message.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_buyer, "field 'mTvBuyer'");
    target.mTvBuyer = finder.castView(view, R.id.tv_buyer, "field 'mTvBuyer'");
    view = finder.findRequiredView(source, R.id.iv_buyer, "field 'mIvBuyer'");
    target.mIvBuyer = finder.castView(view, R.id.iv_buyer, "field 'mIvBuyer'");
    view = finder.findRequiredView(source, R.id.al_buyer, "field 'mAlBuyer'");
    target.mAlBuyer = finder.castView(view, R.id.al_buyer, "field 'mAlBuyer'");
    view = finder.findRequiredView(source, R.id.tv_seller, "field 'mTvSeller'");
    target.mTvSeller = finder.castView(view, R.id.tv_seller, "field 'mTvSeller'");
    view = finder.findRequiredView(source, R.id.iv_seller, "field 'mIvSeller'");
    target.mIvSeller = finder.castView(view, R.id.iv_seller, "field 'mIvSeller'");
    view = finder.findRequiredView(source, R.id.al_seller, "field 'mAlSeller'");
    target.mAlSeller = finder.castView(view, R.id.al_seller, "field 'mAlSeller'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Extends the parent's unbinder so one unbind call clears both the shared list bindings and this
   * screen's tab views.
   */
  protected static class InnerUnbinder<T extends SaleServiceActivity>
      extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Parent bindings go first, then every field set in bind, so the activity keeps no view
     * references after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.actionBar = null;
      target.mTvBuyer = null;
      target.mIvBuyer = null;
      target.mAlBuyer = null;
      target.mTvSeller = null;
      target.mIvSeller = null;
      target.mAlSeller = null;
    }
  }
}
