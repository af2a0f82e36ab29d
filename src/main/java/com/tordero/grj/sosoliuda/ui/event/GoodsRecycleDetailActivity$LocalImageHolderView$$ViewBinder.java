/*
 * Binds the two views of one banner page holder, the page image and the icon drawn over it, and
 * clears them again on unbind. The holder calls ButterKnife.bind on itself each time it inflates a
 * page.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GoodsRecycleDetailActivity$LocalImageHolderView$$ViewBinder<T extends GoodsRecycleDetailActivity.LocalImageHolderView> implements ViewBinder<T> {
  /**
   * target need not be final here because no listener captures it; only fields are assigned.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_good, "field 'ivGood'");
    target.ivGood = finder.castView(view, R.id.iv_good, "field 'ivGood'");
    view = finder.findRequiredView(source, R.id.good_icon, "field 'good_icon'");
    target.good_icon = finder.castView(view, R.id.good_icon, "field 'good_icon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GoodsRecycleDetailActivity.LocalImageHolderView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivGood = null;
      target.good_icon = null;
    }
  }
}
