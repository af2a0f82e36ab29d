/*
 * Binds the views of the GiftSkuActivity layout to its fields and routes their clicks to the
 * activity's single onclick method, then hands back an unbinder that reverses all of it. bind
 * looks up each view by id, casts it into the matching target field, and for each clickable view
 * also stores the view in the InnerUnbinder and installs a debouncing listener. The InnerUnbinder
 * shares that set of views with bind, so unbind can detach the same listeners it attached. bind
 * has to run before the activity touches any bound field, and unbind can run only once for that
 * bind.
 */
package com.tordero.grj.sosoliuda.ui.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class GiftSkuActivity$$ViewBinder<T extends GiftSkuActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from the source, and the quoted
   * description goes into that error, so a layout missing any of these ids fails here rather than
   * later with a null field.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_sku_price, "field 'tvSkuPrice'");
    target.tvSkuPrice = (TextView) finder.castView(view, R.id.tv_sku_price, "field 'tvSkuPrice'");
    view = finder.findRequiredView(source, R.id.tv_sku_stock, "field 'tvSkuStock'");
    target.tvSkuStock = (TextView) finder.castView(view, R.id.tv_sku_stock, "field 'tvSkuStock'");
    view = finder.findRequiredView(source, R.id.iv_sku_good, "field 'ivSkuGood' and method 'onclick'");
    target.ivSkuGood = (SimpleDraweeView) finder.castView(view, R.id.iv_sku_good, "field 'ivSkuGood'");
    // The clicked view is also kept on the unbinder, so unbind can still remove its listener after
    // the target field has been set to null.
    unbinder.ivSkuGoodView = view;
    // Butter Knife's DebouncingOnClickListener drops a second click that arrives before the first
    // one's reset has run on the next frame, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sku_attr, "field 'tvSkuAttr'");
    target.tvSkuAttr = (TextView) finder.castView(view, R.id.tv_sku_attr, "field 'tvSkuAttr'");
    view = finder.findRequiredView(source, R.id.recyclerview_sku, "field 'recyclerviewSku'");
    target.recyclerviewSku = (NoScrollRecyclerView) finder.castView(view, R.id.recyclerview_sku, "field 'recyclerviewSku'");
    view = finder.findRequiredView(source, R.id.tv_sku_num, "field 'tvSkuNum'");
    target.tvSkuNum = (TextView) finder.castView(view, R.id.tv_sku_num, "field 'tvSkuNum'");
    view = finder.findRequiredView(source, R.id.recyclerview_size, "field 'recyclerviewSize'");
    target.recyclerviewSize = (NoScrollRecyclerView) finder.castView(view, R.id.recyclerview_size, "field 'recyclerviewSize'");
    view = finder.findRequiredView(source, R.id.tv_sku_size, "field 'tvSkuSize'");
    target.tvSkuSize = (TextView) finder.castView(view, R.id.tv_sku_size, "field 'tvSkuSize'");
    view = finder.findRequiredView(source, R.id.recyclerview_type, "field 'recyclerviewType'");
    target.recyclerviewType = (NoScrollRecyclerView) finder.castView(view, R.id.recyclerview_type, "field 'recyclerviewType'");
    view = finder.findRequiredView(source, R.id.tv_sku_type, "field 'tvSkuType'");
    target.tvSkuType = (TextView) finder.castView(view, R.id.tv_sku_type, "field 'tvSkuType'");
    view = finder.findRequiredView(source, R.id.iv_sku_reduce, "field 'ivSkuReduce' and method 'onclick'");
    target.ivSkuReduce = (ImageView) finder.castView(view, R.id.iv_sku_reduce, "field 'ivSkuReduce'");
    unbinder.ivSkuReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sku_add, "field 'ivSkuAdd' and method 'onclick'");
    target.ivSkuAdd = (ImageView) finder.castView(view, R.id.iv_sku_add, "field 'ivSkuAdd'");
    unbinder.ivSkuAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onclick'");
    target.tvBuyNow = (TextView) finder.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'");
    unbinder.tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_shopcart, "field 'tvAddShopcart' and method 'onclick'");
    target.tvAddShopcart = (TextView) finder.castView(view, R.id.tv_add_shopcart, "field 'tvAddShopcart'");
    unbinder.tvAddShopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reservation, "field 'tv_reservation' and method 'onclick'");
    target.tv_reservation = (TextView) finder.castView(view, R.id.tv_reservation, "field 'tv_reservation'");
    unbinder.tvReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = (AutoLinearLayout) finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.tv_yajin, "field 'tv_yajin'");
    target.tv_yajin = (TextView) finder.castView(view, R.id.tv_yajin, "field 'tv_yajin'");
    // back and finish_tv are bound only for their click, with no field on the activity, so the
    // unbinder's saved reference is the only handle kept on them.
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish_tv, "method 'onclick'");
    unbinder.finishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclass binders can override this to supply their own InnerUnbinder subclass that also clears
   * their extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views that bind recorded; it is returned from bind and used
   * once to clear everything.
   */
  protected static class InnerUnbinder<T extends GiftSkuActivity> implements Unbinder {
    private T target;

    View ivSkuGoodView;

    View ivSkuReduceView;

    View ivSkuAddView;

    View tvBuyNowView;

    View tvAddShopcartView;

    View tvReservationView;

    View backView;

    View finishTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is set to null after the first call, so a second unbind throws instead of clearing
     * the fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every bound field and removes the click listener from each saved view. It relies on
     * bind having completed, because the saved view references are read without null checks.
     */
    protected void unbind(T target) {
      target.tvSkuPrice = null;
      target.tvSkuStock = null;
      ivSkuGoodView.setOnClickListener(null);
      target.ivSkuGood = null;
      target.tvSkuAttr = null;
      target.recyclerviewSku = null;
      target.tvSkuNum = null;
      target.recyclerviewSize = null;
      target.tvSkuSize = null;
      target.recyclerviewType = null;
      target.tvSkuType = null;
      ivSkuReduceView.setOnClickListener(null);
      target.ivSkuReduce = null;
      ivSkuAddView.setOnClickListener(null);
      target.ivSkuAdd = null;
      tvBuyNowView.setOnClickListener(null);
      target.tvBuyNow = null;
      tvAddShopcartView.setOnClickListener(null);
      target.tvAddShopcart = null;
      tvReservationView.setOnClickListener(null);
      target.tv_reservation = null;
      target.ll_bottom = null;
      target.tv_yajin = null;
      backView.setOnClickListener(null);
      finishTvView.setOnClickListener(null);
    }
  }
}
