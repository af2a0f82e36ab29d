/*
 * Binds the bar view and its container in a StatisticsItem row into the item's fields and returns
 * an unbinder that nulls them again. Both lookups are required, so a layout missing either id
 * fails in bind with the field name in the error message.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class StatisticsItem$$ViewBinder<T extends StatisticsItem> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.statistics_item_tv, "field 'statisticsItemTv'");
    target.statisticsItemTv = finder.castView(view, R.id.statistics_item_tv, "field 'statisticsItemTv'");
    view = finder.findRequiredView(source, R.id.statistics_item_ll, "field 'statisticsItemLl'");
    target.statisticsItemLl = finder.castView(view, R.id.statistics_item_ll, "field 'statisticsItemLl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StatisticsItem> implements Unbinder {
  	private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The unbinder works once; a second call throws because the first sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears only the two fields set by bind.
      target.statisticsItemTv = null;
      target.statisticsItemLl = null;
    }
  }
}
