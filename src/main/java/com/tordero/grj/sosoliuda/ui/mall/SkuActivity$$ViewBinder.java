/*
 * Binds each view field of the SKU activity from a layout source and routes clicks on eight views
 * to that activity's single onclick method, then undoes all of it on unbind. bind looks up each
 * required view through the Finder, casts it into its target field and, for clickable views, also
 * keeps the view in an InnerUnbinder so its listener can be detached later. The InnerUnbinder
 * holds the target until unbind, which nulls every bound field and removes every listener; a
 * second unbind throws. createUnbinder is the hook that decides which InnerUnbinder bind fills.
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
 * T can be SkuActivity or a subclass. bind writes straight into its package-visible fields, so the
 * layout must already be set on the source when bind runs.
 */
public class SkuActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.mall.SkuActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it at
    // the moment it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source; the
    // quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_sku_price, "field 'tvSkuPrice'");
    target.tvSkuPrice = finder.castView(view, R.id.tv_sku_price, "field 'tvSkuPrice'");
    view = finder.findRequiredView(source, R.id.tv_sku_stock, "field 'tvSkuStock'");
    target.tvSkuStock = finder.castView(view, R.id.tv_sku_stock, "field 'tvSkuStock'");
    // The description names both a field and a method because this view is stored on the target
    // and also gets a click listener.
    view = finder.findRequiredView(source, R.id.iv_sku_good, "field 'ivSkuGood' and method 'onclick'");
    target.ivSkuGood = finder.castView(view, R.id.iv_sku_good, "field 'ivSkuGood'");
    // The view is kept on the unbinder, not read back from the target, so unbind can detach the
    // listener even though it nulls the target's field.
    unbinder.view2131691182 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick call, so a double
    // tap does not run onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onclick, which tells them apart by view id.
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
    unbinder.view2131691186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sku_add, "field 'ivSkuAdd' and method 'onclick'");
    target.ivSkuAdd = finder.castView(view, R.id.iv_sku_add, "field 'ivSkuAdd'");
    unbinder.view2131691188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onclick'");
    target.tvBuyNow = finder.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'");
    unbinder.view2131690402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_shopcart, "field 'tvAddShopcart' and method 'onclick'");
    target.tvAddShopcart = finder.castView(view, R.id.tv_add_shopcart, "field 'tvAddShopcart'");
    unbinder.view2131692994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reservation, "field 'tv_reservation' and method 'onclick'");
    target.tv_reservation = finder.castView(view, R.id.tv_reservation, "field 'tv_reservation'");
    unbinder.view2131690405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.tv_yajin_msg, "field 'tv_yajin_msg'");
    target.tv_yajin_msg = finder.castView(view, R.id.tv_yajin_msg, "field 'tv_yajin_msg'");
    view = finder.findRequiredView(source, R.id.tv_yajin, "field 'tv_yajin'");
    target.tv_yajin = finder.castView(view, R.id.tv_yajin, "field 'tv_yajin'");
    // back has no field on the activity: only the listener is wired, so the unbinder's reference
    // is the only one kept.
    view = finder.findRequiredView(source, R.id.back, "method 'onclick'");
    unbinder.view2131691127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // finish_tv is wired the same way as back, with no field of its own.
    view = finder.findRequiredView(source, R.id.finish_tv, "method 'onclick'");
    unbinder.view2131692571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The returned unbinder is what the activity stores and later calls to release these bindings.
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder; bind fills whatever it
   * returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the eight clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.mall.SkuActivity> implements Unbinder {
    /**
     * The target is read only by unbind, to clear its fields and to detect a repeated call.
     */
    @SuppressWarnings("UnusedDeclaration")
    private T target;

    View view2131691182;

    View view2131691186;

    View view2131691188;

    View view2131690402;

    View view2131692994;

    View view2131690405;

    View view2131691127;

    View view2131692571;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the already-cleared check and the nulling of target always run; subclasses change
     * what is cleared through unbind(T).
     */
    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target releases the activity and arms the check above for any later call.
      target = null;
    }

    /**
     * Clears fields in the same order bind set them, detaching each clickable view's listener
     * right before its field is nulled.
     */
    protected void unbind(T target) {
      target.tvSkuPrice = null;
      target.tvSkuStock = null;
      view2131691182.setOnClickListener(null);
      target.ivSkuGood = null;
      target.tvSkuAttr = null;
      target.recyclerviewSku = null;
      target.tvSkuNum = null;
      target.recyclerviewSize = null;
      target.tvSkuSize = null;
      target.recyclerviewType = null;
      target.tvSkuType = null;
      view2131691186.setOnClickListener(null);
      target.ivSkuReduce = null;
      view2131691188.setOnClickListener(null);
      target.ivSkuAdd = null;
      view2131690402.setOnClickListener(null);
      target.tvBuyNow = null;
      view2131692994.setOnClickListener(null);
      target.tvAddShopcart = null;
      view2131690405.setOnClickListener(null);
      target.tv_reservation = null;
      target.ll_bottom = null;
      target.tv_yajin_msg = null;
      target.tv_yajin = null;
      // back and finish_tv have no fields, so only their listeners are removed.
      view2131691127.setOnClickListener(null);
      view2131692571.setOnClickListener(null);
    }
  }
}
