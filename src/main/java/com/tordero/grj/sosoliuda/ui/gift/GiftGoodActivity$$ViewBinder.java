/*
 * Wires the views of a GiftGoodActivity into its fields with ButterKnife's Finder, and hands back
 * an Unbinder that clears those fields again. bind finds each required view by resource id, casts
 * it to the field's type and assigns it. The quoted field name passed with each id goes into
 * Finder's error message if a view is missing or has the wrong type. The returned InnerUnbinder
 * keeps the target until unbind is called once, which nulls the same thirteen fields that bind
 * set.
 */
package com.tordero.grj.sosoliuda.ui.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class GiftGoodActivity$$ViewBinder<T extends GiftGoodActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, Finder throws
    // partway through and no unbinder is returned, so the fields assigned before that view stay
    // set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.sdv_img, "field 'sdv_img'");
    target.sdv_img = (SimpleDraweeView) finder.castView(view, R.id.sdv_img, "field 'sdv_img'");
    view = finder.findRequiredView(source, R.id.tv_xuanze, "field 'tv_xuanze'");
    target.tv_xuanze = (TextView) finder.castView(view, R.id.tv_xuanze, "field 'tv_xuanze'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'll_item'");
    view = finder.findRequiredView(source, R.id.tv_sku_title, "field 'tv_sku_title'");
    target.tv_sku_title = (TextView) finder.castView(view, R.id.tv_sku_title, "field 'tv_sku_title'");
    view = finder.findRequiredView(source, R.id.tv_sku_num, "field 'tv_sku_num'");
    target.tv_sku_num = (TextView) finder.castView(view, R.id.tv_sku_num, "field 'tv_sku_num'");
    view = finder.findRequiredView(source, R.id.tv_sku_price, "field 'tv_sku_price'");
    target.tv_sku_price = (TextView) finder.castView(view, R.id.tv_sku_price, "field 'tv_sku_price'");
    view = finder.findRequiredView(source, R.id.tv_sku_num2, "field 'tv_sku_num2'");
    target.tv_sku_num2 = (TextView) finder.castView(view, R.id.tv_sku_num2, "field 'tv_sku_num2'");
    view = finder.findRequiredView(source, R.id.iv_sku_reduce, "field 'iv_sku_reduce'");
    target.iv_sku_reduce = (ImageView) finder.castView(view, R.id.iv_sku_reduce, "field 'iv_sku_reduce'");
    view = finder.findRequiredView(source, R.id.iv_sku_add, "field 'iv_sku_add'");
    target.iv_sku_add = (ImageView) finder.castView(view, R.id.iv_sku_add, "field 'iv_sku_add'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'img_close'");
    target.img_close = (ImageView) finder.castView(view, R.id.img_close, "field 'img_close'");
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to return its own InnerUnbinder subclass, which can
   * also clear fields that subclass adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity so the view fields can be released later. The target is the only
   * state, and it becomes null once unbind has run.
   */
  protected static class InnerUnbinder<T extends GiftGoodActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails loudly instead of clearing an activity it no longer holds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing means this unbinder no longer keeps the activity
      // reachable.
      target = null;
    }

    /**
     * Clears every field that bind assigned. A field added to bind must also be nulled here, or
     * the activity keeps a reference to that view.
     */
    protected void unbind(T target) {
      target.mActionBar = null;
      target.tv_title = null;
      target.tv_price = null;
      target.sdv_img = null;
      target.tv_xuanze = null;
      target.ll_item = null;
      target.tv_sku_title = null;
      target.tv_sku_num = null;
      target.tv_sku_price = null;
      target.tv_sku_num2 = null;
      target.iv_sku_reduce = null;
      target.iv_sku_add = null;
      target.img_close = null;
    }
  }
}
