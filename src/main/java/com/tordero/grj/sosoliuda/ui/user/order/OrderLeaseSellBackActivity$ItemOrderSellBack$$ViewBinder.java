package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class OrderLeaseSellBackActivity$ItemOrderSellBack$$ViewBinder<T extends OrderLeaseSellBackActivity.ItemOrderSellBack> implements ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first. If any lookup below throws, the fields set before it stay
    // assigned and no unbinder is returned.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_orderback_img, "field 'itemOrderbackImg'");
    target.itemOrderbackImg = finder.castView(view, R.id.item_orderback_img, "field 'itemOrderbackImg'");
    view = finder.findRequiredView(source, R.id.item_orderback_name, "field 'itemOrderbackName'");
    target.itemOrderbackName = finder.castView(view, R.id.item_orderback_name, "field 'itemOrderbackName'");
    view = finder.findRequiredView(source, R.id.item_orderback_type, "field 'itemOrderbackType'");
    target.itemOrderbackType = finder.castView(view, R.id.item_orderback_type, "field 'itemOrderbackType'");
    view = finder.findRequiredView(source, R.id.item_orderback_time, "field 'itemOrderbackTime'");
    target.itemOrderbackTime = finder.castView(view, R.id.item_orderback_time, "field 'itemOrderbackTime'");
    view = finder.findRequiredView(source, R.id.item_orderback_content, "field 'itemOrderbackContent'");
    target.itemOrderbackContent = finder.castView(view, R.id.item_orderback_content, "field 'itemOrderbackContent'");
    view = finder.findRequiredView(source, R.id.item_orderback_isv, "field 'itemOrderbackIsv'");
    target.itemOrderbackIsv = finder.castView(view, R.id.item_orderback_isv, "field 'itemOrderbackIsv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OrderLeaseSellBackActivity.ItemOrderSellBack> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing the reference after the fields are nulled turns a repeated unbind into an
     * IllegalStateException.
     */
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This list must stay in step with bind; a field added there but not here keeps its view after
     * unbind.
     */
    protected void unbind(T target) {
      target.itemOrderbackImg = null;
      target.itemOrderbackName = null;
      target.itemOrderbackType = null;
      target.itemOrderbackTime = null;
      target.itemOrderbackContent = null;
      target.itemOrderbackIsv = null;
    }
  }
}
