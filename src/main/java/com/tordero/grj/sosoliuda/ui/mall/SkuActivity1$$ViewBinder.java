/*
 * Binds the SkuActivity1 layout to the activity's fields and click handler. bind looks up each
 * view id in the source through the Finder, casts it and stores it in the matching field of the
 * target. Eight of the views get a debounced listener that forwards to target.onclick. The
 * InnerUnbinder returned by bind keeps those eight views so that its unbind can detach the
 * listeners and null the target's fields. bind needs the layout already in place, and unbind may
 * run only once per bind.
 */
package com.tordero.grj.sosoliuda.ui.mall;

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
 * The type bound lets this binder serve SkuActivity1 or a subclass. It writes the activity's
 * package-visible fields directly, so those field names must stay in step with the assignments
 * below.
 */
public class SkuActivity1$$ViewBinder<T extends SkuActivity1> implements ViewBinder<T> {
  /**
   * For each id, findRequiredView fails with the quoted description if the view is absent, so
   * every id listed must exist in the layout. castView then narrows the view to the field's
   * declared type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_sku_price, "field 'tvSkuPrice'");
    target.tvSkuPrice = finder.castView(view, R.id.tv_sku_price, "field 'tvSkuPrice'");
    view = finder.findRequiredView(source, R.id.tv_sku_stock, "field 'tvSkuStock'");
    target.tvSkuStock = finder.castView(view, R.id.tv_sku_stock, "field 'tvSkuStock'");
    view = finder.findRequiredView(source, R.id.iv_sku_good, "field 'ivSkuGood' and method 'onclick'");
    target.ivSkuGood = finder.castView(view, R.id.iv_sku_good, "field 'ivSkuGood'");
    // Recorded so unbind can later detach this listener. back and finish_tv below have no activity
    // field, so for them the unbinder is the only holder of the view.
    unbinder.ivSkuGoodView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a runnable it posts has
    // run, so a rapid double tap reaches onclick once. Every listener here forwards to the same
    // onclick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sku_attr, "field 'tvSkuAttr'");
    target.tvSkuAttr = finder.castView(view, R.id.tv_sku_attr, "field 'tvSkuAttr'");
    view = finder.findRequiredView(source, R.id.recyclerview_sku, "field 'recyclerviewSku'");
    target.recyclerviewSku = finder.castView(view, R.id.recyclerview_sku, "field 'recyclerviewSku'");
    view = finder.findRequiredView(source, R.id.tv_sku_num, "field 'tvSkuNum'");
    target.tvSkuNum = finder.castView(view, R.id.tv_sku_num, "field 'tvSkuNum'");
    view = finder.findRequiredView(source, R.id.recyclerview_size, "field 'recyclerviewSize'");
    target.recyclerviewSize = finder.castView(view, R.id.recyclerview_size, "field 'recyclerviewSize'");
    view = finder.findRequiredView(source, R.id.tv_sku_size, "field 'tvSkuSize'");
    target.tvSkuSize = finder.castView(view, R.id.tv_sku_size, "field 'tvSkuSize'");
    view = finder.findRequiredView(source, R.id.recyclerview_type, "field 'recyclerviewType'");
    target.recyclerviewType = finder.castView(view, R.id.recyclerview_type, "field 'recyclerviewType'");
    view = finder.findRequiredView(source, R.id.tv_sku_type, "field 'tvSkuType'");
    target.tvSkuType = finder.castView(view, R.id.tv_sku_type, "field 'tvSkuType'");
    view = finder.findRequiredView(source, R.id.iv_sku_reduce, "field 'ivSkuReduce' and method 'onclick'");
    target.ivSkuReduce = finder.castView(view, R.id.iv_sku_reduce, "field 'ivSkuReduce'");
    unbinder.ivSkuReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sku_add, "field 'ivSkuAdd' and method 'onclick'");
    target.ivSkuAdd = finder.castView(view, R.id.iv_sku_add, "field 'ivSkuAdd'");
    unbinder.ivSkuAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onclick'");
    target.tvBuyNow = finder.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'");
    unbinder.tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_shopcart, "field 'tvAddShopcart' and method 'onclick'");
    target.tvAddShopcart = finder.castView(view, R.id.tv_add_shopcart, "field 'tvAddShopcart'");
    unbinder.tvAddShopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reservation, "field 'tv_reservation' and method 'onclick'");
    target.tv_reservation = finder.castView(view, R.id.tv_reservation, "field 'tv_reservation'");
    unbinder.tvReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.tv_yajin_msg, "field 'tv_yajin_msg'");
    target.tv_yajin_msg = finder.castView(view, R.id.tv_yajin_msg, "field 'tv_yajin_msg'");
    view = finder.findRequiredView(source, R.id.tv_yajin, "field 'tv_yajin'");
    target.tv_yajin = finder.castView(view, R.id.tv_yajin, "field 'tv_yajin'");
    view = finder.findRequiredView(source, R.id.tv_select_content, "field 'tv_select_content'");
    target.tv_select_content = finder.castView(view, R.id.tv_select_content, "field 'tv_select_content'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // back is bound only for its click; the activity declares no field for it.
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
    // The activity keeps this unbinder and calls unbind on it in onDestroy.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an InnerUnbinder subclass that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SkuActivity1> implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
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
     * Being final keeps the once-only check in force. A second call throws IllegalStateException
     * instead of touching views that were already released.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped after clearing so the unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Follows bind's order: each listener is removed through the stored view, and each field is
     * set to null. Activity code that runs later sees null views, which the activity's response
     * callbacks test for.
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
      target.tv_yajin_msg = null;
      target.tv_yajin = null;
      target.tv_select_content = null;
      target.tv_title = null;
      backView.setOnClickListener(null);
      finishTvView.setOnClickListener(null);
    }
  }
}
