/*
 * Fills the four view fields of RedDetailListAdapter.RedListViewHolder, the row holder, and clears
 * them again later. bind finds each id in source through the Finder, casts each view and assigns
 * it. The returned unbinder nulls the same four fields and allows only one unbind call.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class RedDetailListAdapter$RedListViewHolder$$ViewBinder<T extends RedDetailListAdapter.RedListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made before any lookup through the overridable createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a view that cannot be cast to the field's type makes the Finder fail.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_money_count, "field 'mTvMoneyCount'");
    target.mTvMoneyCount = finder.castView(view, R.id.tv_money_count, "field 'mTvMoneyCount'");
    view = finder.findRequiredView(source, R.id.iv_tag_mang, "field 'mIvTagMang'");
    target.mIvTagMang = finder.castView(view, R.id.iv_tag_mang, "field 'mIvTagMang'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the row holder until the first unbind.
   */
  protected static class InnerUnbinder<T extends RedDetailListAdapter.RedListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target reference is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvDate = null;
      target.mTvMoneyCount = null;
      target.mIvTagMang = null;
    }
  }
}
