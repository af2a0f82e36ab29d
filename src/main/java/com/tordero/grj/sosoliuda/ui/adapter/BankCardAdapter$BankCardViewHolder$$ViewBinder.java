/*
 * Looks up each view of a bank card row by its resource id and stores it in the matching field of
 * a BankCardViewHolder. It returns an Unbinder that later nulls those same fields. bind must run
 * before the fields are used, and the returned unbinder's unbind may be called only once.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;

public class BankCardAdapter$BankCardViewHolder$$ViewBinder<T extends BankCardAdapter.BankCardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that it holds the same target whose fields are
    // filled below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception if the id is absent from the row layout; the quoted
    // field name only appears in that error message.
    view = finder.findRequiredView(source, R.id.right_content, "field 'mRightContent'");
    // castView converts the found view to the field's declared type, so a layout whose view has a
    // different class fails here.
    target.mRightContent = finder.castView(view, R.id.right_content, "field 'mRightContent'");
    view = finder.findRequiredView(source, R.id.unlike_tv, "field 'mUnlikeTv'");
    target.mUnlikeTv = finder.castView(view, R.id.unlike_tv, "field 'mUnlikeTv'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName'");
    target.mTvBankName = finder.castView(view, R.id.tv_bank_name, "field 'mTvBankName'");
    view = finder.findRequiredView(source, R.id.tv_week, "field 'mTvWeek'");
    target.mTvWeek = finder.castView(view, R.id.tv_week, "field 'mTvWeek'");
    view = finder.findRequiredView(source, R.id.tv_bank_number, "field 'mTvBankNumber'");
    target.mTvBankNumber = finder.castView(view, R.id.tv_bank_number, "field 'mTvBankNumber'");
    view = finder.findRequiredView(source, R.id.iv_is_default, "field 'mIvIsDefault'");
    target.mIvIsDefault = finder.castView(view, R.id.iv_is_default, "field 'mIvIsDefault'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.content_layout, "field 'mContentLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BankCardAdapter.BankCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already null and throws instead of silently repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference drops the unbinder's hold on the holder and marks the bindings as
      // cleared for the check above.
      target = null;
    }

    /**
     * Nulls exactly the eight fields that bind filled; a field added to bind must be added here
     * too.
     */
    protected void unbind(T target) {
      target.mRightContent = null;
      target.mUnlikeTv = null;
      target.mTvCreateTime = null;
      target.mTvBankName = null;
      target.mTvWeek = null;
      target.mTvBankNumber = null;
      target.mIvIsDefault = null;
      target.mContentLayout = null;
    }
  }
}
