/*
 * Fills the seven view fields of RedDetailListAdapter.RedHeadViewHolder from the header layout and
 * clears them again later. bind looks up each id in source through the Finder, casts each view to
 * its field's type and assigns it. The returned unbinder keeps the holder and nulls the same seven
 * fields on its single allowed unbind call. The holder's constructor call to ButterKnife.bind is
 * what reaches this binder.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RedDetailListAdapter$RedHeadViewHolder$$ViewBinder<T extends RedDetailListAdapter.RedHeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created through the overridable factory before any lookup, so a subclass can add its own
    // clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a wrongly typed view makes the Finder fail here instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.tv_total_cash, "field 'mTvTotalCash'");
    target.mTvTotalCash = finder.castView(view, R.id.tv_total_cash, "field 'mTvTotalCash'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_type_money, "field 'mTvTypeMoney'");
    target.mTvTypeMoney = finder.castView(view, R.id.tv_type_money, "field 'mTvTypeMoney'");
    view = finder.findRequiredView(source, R.id.tv_type_num, "field 'mTvTypeNum'");
    target.mTvTypeNum = finder.castView(view, R.id.tv_type_num, "field 'mTvTypeNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the header holder until the first unbind, then drops it.
   */
  protected static class InnerUnbinder<T extends RedDetailListAdapter.RedHeadViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, since the target reference is gone after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mUserIcon = null;
      target.mTvName = null;
      target.mTvTotal = null;
      target.mTvTotalCash = null;
      target.mTvNumber = null;
      target.mTvTypeMoney = null;
      target.mTvTypeNum = null;
    }
  }
}
