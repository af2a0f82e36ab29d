/*
 * Binds the five view fields of ReplyListFragment from a root view by resource id, and wires the
 * order-conditions text and the settings icon to the fragment's onViewClicked through debouncing
 * listeners. The returned InnerUnbinder keeps the target and those two clickable views, so that
 * unbind() can detach the listeners and then null every bound field.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class ReplyListFragment$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.topic2.ReplyListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_order_conditions, "field 'tvOrderConditions' and method 'onViewClicked'");
    target.tvOrderConditions = finder.castView(view, R.id.tv_order_conditions, "field 'tvOrderConditions'");
    // The view is kept on the unbinder because unbind() must remove this click listener, and the
    // fragment field alone is nulled there.
    unbinder.tvOrderConditionsView = view;
    // A DebouncingOnClickListener collapses rapid repeat taps into one call, so a double tap
    // cannot start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = finder.castView(view, R.id.iv_set, "field 'ivSet'");
    unbinder.ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_order, "field 'linearOrder'");
    target.linearOrder = finder.castView(view, R.id.linear_order, "field 'linearOrder'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.topic2.ReplyListFragment> implements Unbinder {
    View tvOrderConditionsView;
    View ivSetView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that are already released, so a second unbind() call throws
      // instead of touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      // Listeners are cleared before the fields are nulled, so the held views no longer call back
      // into the fragment.
      tvOrderConditionsView.setOnClickListener(null);
      target.tvOrderConditions = null;
      ivSetView.setOnClickListener(null);
      target.ivSet = null;
      target.linearOrder = null;
      target.tvTime = null;
    }
  }
}
