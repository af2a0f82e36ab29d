/*
 * Fills the four annotated view fields of the adapter's child-row ViewHolderInner and clears them
 * again. bind finds each id in the child row passed as source, casts it and stores it in the
 * holder. The returned InnerUnbinder nulls the same four fields once.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;

public class WalkTotalActivity$MyExpandableListAdapter$ViewHolderInner$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.step.WalkTotalActivity.MyExpandableListAdapter.ViewHolderInner> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails with the quoted field name when the child layout lacks that id.
    view = finder.findRequiredView(source, R.id.detail2_item_name, "field 'mDetail2ItemName'");
    target.mDetail2ItemName = (TextView) finder.castView(view, R.id.detail2_item_name, "field 'mDetail2ItemName'");
    view = finder.findRequiredView(source, R.id.detail2_item_m, "field 'mDetail2ItemM'");
    target.mDetail2ItemM = (TextView) finder.castView(view, R.id.detail2_item_m, "field 'mDetail2ItemM'");
    view = finder.findRequiredView(source, R.id.detail2_item_time, "field 'mDetail2ItemTime'");
    target.mDetail2ItemTime = (TextView) finder.castView(view, R.id.detail2_item_time, "field 'mDetail2ItemTime'");
    // This uses the same detail_item_llc id as the group holder, but searches only this child row,
    // so it binds this row's own container.
    view = finder.findRequiredView(source, R.id.detail_item_llc, "field 'mDetailItemLlc'");
    target.mDetailItemLlc = (AutoLinearLayout) finder.castView(view, R.id.detail_item_llc, "field 'mDetailItemLlc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.step.WalkTotalActivity.MyExpandableListAdapter.ViewHolderInner> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes a repeated unbind throw instead of touching a holder a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * These are the same four fields bind assigned.
     */
    protected void unbind(T target) {
      target.mDetail2ItemName = null;
      target.mDetail2ItemM = null;
      target.mDetail2ItemTime = null;
      target.mDetailItemLlc = null;
    }
  }
}
