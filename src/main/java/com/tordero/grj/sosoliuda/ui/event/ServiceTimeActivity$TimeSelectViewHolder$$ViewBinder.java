/*
 * Binds the three views of one minute cell in the time grid to a TimeSelectViewHolder and clears
 * them on unbind. It uses the same find, cast and store pattern as the activity's binder.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class ServiceTimeActivity$TimeSelectViewHolder$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.event.ServiceTimeActivity.TimeSelectViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup runs inside the cell view passed as source, so this tv_time is the cell's own
    // view, separate from the activity's tv_time field.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_isYuyue, "field 'mTvIsYuyue'");
    target.mTvIsYuyue = finder.castView(view, R.id.tv_isYuyue, "field 'mTvIsYuyue'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
    // The returned unbinder nulls mTvTime, mTvIsYuyue and mLlItem once; a second call throws.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.event.ServiceTimeActivity.TimeSelectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means the fields were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvTime = null;
      target.mTvIsYuyue = null;
      target.mLlItem = null;
    }
  }
}
