/*
 * Looks up three views of a GoodBoxAdapter row holder by resource id, stores them in its fields,
 * and returns an unbinder that later sets those fields back to null. bind has to run before
 * unbind, and the returned InnerUnbinder keeps the target only until its first unbind call.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;

public class GoodDetailActivity1$GoodBoxAdapter$GoodBoxViewHolder$$ViewBinder<T extends GoodDetailActivity1.GoodBoxAdapter.GoodBoxViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup through the protected createUnbinder, so a
    // subclass can return its own InnerUnbinder with extra cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every id goes through findRequiredView, so a layout missing ll_item, tv_content1 or
    // tv_content makes bind fail instead of leaving a field null; the quoted field name is the
    // text used in that failure.
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
    view = finder.findRequiredView(source, R.id.tv_content1, "field 'mTvContent1'");
    target.mTvContent1 = finder.castView(view, R.id.tv_content1, "field 'mTvContent1'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodDetailActivity1.GoodBoxAdapter.GoodBoxViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call reaches here with target already cleared and throws instead of
      // nulling the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLlItem = null;
      target.mTvContent1 = null;
      target.mTvContent = null;
    }
  }
}
