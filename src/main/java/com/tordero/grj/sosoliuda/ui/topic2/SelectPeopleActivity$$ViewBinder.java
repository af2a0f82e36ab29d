/*
 * Wires the select-people screen's views into its fields and sends clicks on the close icon, the
 * select-all checkbox and the confirm button to the single handler onViewClicked. bind finds each
 * required view in the source, casts it and stores it on the target. It also keeps the three
 * clickable views in an InnerUnbinder so their listeners can be removed later. unbind works once
 * only: it clears the listeners and fields, then drops the target, so a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class SelectPeopleActivity$$ViewBinder<T extends SelectPeopleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final  T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    unbinder.ivCloseView = view;
    // A debouncing listener, so a burst of rapid taps does not reach onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionview, "field 'actionview'");
    target.actionview = finder.castView(view, R.id.actionview, "field 'actionview'");
    view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
    target.frame = finder.castView(view, R.id.frame, "field 'frame'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.cb_buy, "field 'cbBuy' and method 'onViewClicked'");
    target.cbBuy = finder.castView(view, R.id.cb_buy, "field 'cbBuy'");
    unbinder.cbBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_ok has no field on the activity; its view is held only by the unbinder so its listener
    // can be cleared.
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can return its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectPeopleActivity> implements Unbinder {
    private T target;

    View ivCloseView;

    View cbBuyView;

    View okView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the "still bound" flag, which makes unbind usable once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the three click listeners so the views stop referring to the activity, and nulls
     * every bound field; actionview, frame and recyclerView never had a listener.
     */
    protected void unbind(T target) {
      ivCloseView.setOnClickListener(null);
      target.ivClose = null;
      target.actionview = null;
      target.frame = null;
      target.recyclerView = null;
      cbBuyView.setOnClickListener(null);
      target.cbBuy = null;
      okView.setOnClickListener(null);
    }
  }
}
