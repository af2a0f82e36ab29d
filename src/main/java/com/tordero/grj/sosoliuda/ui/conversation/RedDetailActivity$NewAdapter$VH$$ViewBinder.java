/*
 * Binds the five views of one entry in the red envelope claim list into a NewAdapter.VH holder,
 * using ButterKnife's Finder. The returned InnerUnbinder nulls those fields again, and it may be
 * used only once.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class RedDetailActivity$NewAdapter$VH$$ViewBinder<T extends RedDetailActivity.NewAdapter.VH> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    RedDetailActivity$NewAdapter$VH$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id is required, so the item layout must contain all five views or bind fails at this
    // point.
    view = finder.findRequiredView(source, R.id.item_red_head, "field 'itemRedHead'");
    target.itemRedHead = finder.castView(view, R.id.item_red_head, "field 'itemRedHead'");
    view = finder.findRequiredView(source, R.id.item_red_name, "field 'itemRedName'");
    target.itemRedName = finder.castView(view, R.id.item_red_name, "field 'itemRedName'");
    view = finder.findRequiredView(source, R.id.item_num, "field 'itemNum'");
    target.itemNum = finder.castView(view, R.id.item_num, "field 'itemNum'");
    view = finder.findRequiredView(source, R.id.item_best, "field 'itemBest'");
    target.itemBest = finder.castView(view, R.id.item_best, "field 'itemBest'");
    view = finder.findRequiredView(source, R.id.item_red_iv, "field 'itemRedIv'");
    target.itemRedIv = finder.castView(view, R.id.item_red_iv, "field 'itemRedIv'");
    return unbinder;
  }

  protected RedDetailActivity$NewAdapter$VH$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new RedDetailActivity$NewAdapter$VH$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RedDetailActivity.NewAdapter.VH> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only fields are cleared here, because this holder gets no click listeners that would need
     * detaching.
     */
    protected void unbind(T target) {
      target.itemRedHead = null;
      target.itemRedName = null;
      target.itemNum = null;
      target.itemBest = null;
      target.itemRedIv = null;
    }
  }
}
