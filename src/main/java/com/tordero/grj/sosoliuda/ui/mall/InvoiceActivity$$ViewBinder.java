/*
 * Binds six views of the invoice screen into the activity and routes clicks on the two row layouts
 * to the activity's onclick. Each required view is found by id and cast to its field's type. The
 * two clickable rows are also kept in the unbinder so that their listeners can be removed later.
 * unbind detaches those listeners and nulls every field, and a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class InvoiceActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.mall.InvoiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_invoice_content, "field 'etInvoiceContent'");
    target.etInvoiceContent = finder.castView(view, R.id.et_invoice_content, "field 'etInvoiceContent'");
    view = finder.findRequiredView(source, R.id.cb_no, "field 'cbNo'");
    target.cbNo = finder.castView(view, R.id.cb_no, "field 'cbNo'");
    view = finder.findRequiredView(source, R.id.rl_no, "field 'rlNo' and method 'onclick'");
    target.rlNo = finder.castView(view, R.id.rl_no, "field 'rlNo'");
    // The unbinder keeps its own reference because the target's field is nulled during unbind, but
    // the listener still has to be detached from this view.
    unbinder.rlNoView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling onclick. Both rows
    // share onclick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_yes, "field 'cbYes'");
    target.cbYes = finder.castView(view, R.id.cb_yes, "field 'cbYes'");
    view = finder.findRequiredView(source, R.id.rl_yes, "field 'rlYes' and method 'onclick'");
    target.rlYes = finder.castView(view, R.id.rl_yes, "field 'rlYes'");
    unbinder.rlYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.mall.InvoiceActivity> implements Unbinder {
    private T target;

    View rlNoView;

    View rlYesView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etInvoiceContent = null;
      target.cbNo = null;
      // Clearing the listener removes the view's reference back to the target, so a view that
      // outlives the activity no longer calls into it.
      rlNoView.setOnClickListener(null);
      target.rlNo = null;
      target.cbYes = null;
      rlYesView.setOnClickListener(null);
      target.rlYes = null;
      target.actionBar = null;
    }
  }
}
