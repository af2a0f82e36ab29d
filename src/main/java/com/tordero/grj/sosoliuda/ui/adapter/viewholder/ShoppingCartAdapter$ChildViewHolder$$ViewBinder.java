/*
 * Fills each view field of a shopping-cart product row holder by finding a required view by id in
 * the source and casting it to the field's type, then returns an unbinder that later nulls the
 * same twelve fields. The unbinder is created first through createUnbinder, so a subclass can
 * supply its own InnerUnbinder. That unbinder keeps the target only until its first unbind call. A
 * second call throws, because the target reference has already been dropped.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShoppingCartAdapter$ChildViewHolder$$ViewBinder<T extends ShoppingCartAdapter.ChildViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the target field, so a missing required view can be reported by
    // field name rather than only by id.
    view = finder.findRequiredView(source, R.id.checkbox_view, "field 'mCheckboxView'");
    target.mCheckboxView = finder.castView(view, R.id.checkbox_view, "field 'mCheckboxView'");
    view = finder.findRequiredView(source, R.id.goods_icon, "field 'mGoodsIcon'");
    target.mGoodsIcon = finder.castView(view, R.id.goods_icon, "field 'mGoodsIcon'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'mGoodsName'");
    target.mGoodsName = finder.castView(view, R.id.goods_name, "field 'mGoodsName'");
    view = finder.findRequiredView(source, R.id.goods_sku, "field 'mGoodsSku'");
    target.mGoodsSku = finder.castView(view, R.id.goods_sku, "field 'mGoodsSku'");
    view = finder.findRequiredView(source, R.id.reduce, "field 'mReduce'");
    target.mReduce = finder.castView(view, R.id.reduce, "field 'mReduce'");
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = finder.castView(view, R.id.num, "field 'mNum'");
    view = finder.findRequiredView(source, R.id.add, "field 'mAdd'");
    target.mAdd = finder.castView(view, R.id.add, "field 'mAdd'");
    view = finder.findRequiredView(source, R.id.num_layout, "field 'mNumLayout'");
    target.mNumLayout = finder.castView(view, R.id.num_layout, "field 'mNumLayout'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'mGoodsPrice'");
    target.mGoodsPrice = finder.castView(view, R.id.goods_price, "field 'mGoodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_number, "field 'mGoodsNumber'");
    target.mGoodsNumber = finder.castView(view, R.id.goods_number, "field 'mGoodsNumber'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDeleteBtn'");
    target.mDeleteBtn = finder.castView(view, R.id.delete, "field 'mDeleteBtn'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.item_layout, "field 'mItemLayout'");
    return unbinder;
  }

  /**
   * This is a protected hook: a subclass can return an InnerUnbinder subclass whose unbind(T)
   * clears extra fields before or after these.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * It holds the bound holder so that bind and unbind act on the same instance.
   */
  protected static class InnerUnbinder<T extends ShoppingCartAdapter.ChildViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder is single-use. The first call clears the fields and sets target to null, so
      // any later call fails here with IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * It clears exactly the fields that bind assigned, so the holder stops referencing the row's
     * views; a new field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.mCheckboxView = null;
      target.mGoodsIcon = null;
      target.mGoodsName = null;
      target.mGoodsSku = null;
      target.mReduce = null;
      target.mNum = null;
      target.mAdd = null;
      target.mNumLayout = null;
      target.mGoodsPrice = null;
      target.mGoodsNumber = null;
      target.mDeleteBtn = null;
      target.mItemLayout = null;
    }
  }
}
