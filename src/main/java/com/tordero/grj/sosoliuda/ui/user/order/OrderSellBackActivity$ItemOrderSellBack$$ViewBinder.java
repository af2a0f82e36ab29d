/*
 * Binds the six views of one sell-back list item. Each id is looked up in source, cast to the type
 * of the matching ItemOrderSellBack field and stored, and the returned unbinder sets those six
 * fields back to null. A missing or mistyped view throws at its step, leaving later fields unset.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class OrderSellBackActivity$ItemOrderSellBack$$ViewBinder<T extends OrderSellBackActivity.ItemOrderSellBack> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created up front, but returned only if all six lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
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
    // castView throws if the view under item_orderback_isv does not fit the field's declared type,
    // and the quoted text names the field.
    target.itemOrderbackIsv = finder.castView(view, R.id.item_orderback_isv, "field 'itemOrderbackIsv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderSellBackActivity.ItemOrderSellBack> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once: it clears the fields and then drops target, so any later call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the six fields in bind's order. An override keeps them cleared only by calling super.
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
