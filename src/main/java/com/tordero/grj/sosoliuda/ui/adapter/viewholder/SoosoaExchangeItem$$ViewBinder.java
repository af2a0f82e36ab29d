/*
 * Binds the six views of a SoosoaExchangeItem row (the image, four text fields and the clickable
 * container) into its fields, and returns an unbinder that nulls them again. Each lookup is
 * required, so a layout missing any of the ids fails in bind with that field name in the error
 * message, before any later views are bound.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SoosoaExchangeItem$$ViewBinder<T extends SoosoaExchangeItem> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, and createUnbinder is protected, so a subclass can
    // supply its own InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
    target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_desc, "field 'tvItemDesc'");
    target.tvItemDesc = finder.castView(view, R.id.tv_item_desc, "field 'tvItemDesc'");
    view = finder.findRequiredView(source, R.id.tv_item_price, "field 'tvItemPrice'");
    target.tvItemPrice = finder.castView(view, R.id.tv_item_price, "field 'tvItemPrice'");
    view = finder.findRequiredView(source, R.id.tv_item_exchange_amount, "field 'tvItemExchangeAmount'");
    target.tvItemExchangeAmount = finder.castView(view, R.id.tv_item_exchange_amount, "field 'tvItemExchangeAmount'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SoosoaExchangeItem> implements Unbinder {
  	private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first sets target to null after clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields set in bind, so the row no longer holds on to its views.
     */
    protected void unbind(T target) {
      target.ivItem = null;
      target.tvItemTitle = null;
      target.tvItemDesc = null;
      target.tvItemPrice = null;
      target.tvItemExchangeAmount = null;
      target.ll_item = null;
    }
  }
}
