/*
 * Connects an OrderLeaseItem to the views of its inflated layout and later disconnects it. bind
 * looks up each required view by id and casts it into the matching field of the target. For the
 * four clickable views it also installs a debounced listener that forwards to the target's
 * onClick. The returned InnerUnbinder keeps those four views so that unbind can remove their
 * listeners and then null every field bind set, which makes bind and unbind a strict pair for each
 * target.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderLeaseItem$$ViewBinder<T extends OrderLeaseItem> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout lacking any of these ids fails here
   * with the quoted description instead of leaving a null field. The local view variable is reused
   * for each lookup, which is why the clickable views are copied into the unbinder straight away.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.store_img, "field 'mStoreImg'");
    target.mStoreImg = finder.castView(view, R.id.store_img, "field 'mStoreImg'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'mStoreName'");
    target.mStoreName = finder.castView(view, R.id.store_name, "field 'mStoreName'");
    view = finder.findRequiredView(source, R.id.goods_status, "field 'mGoodsStatus'");
    target.mGoodsStatus = finder.castView(view, R.id.goods_status, "field 'mGoodsStatus'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'mOrderTime'");
    target.mOrderTime = finder.castView(view, R.id.order_time, "field 'mOrderTime'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrder' and method 'onClick'");
    target.mCancelOrder = finder.castView(view, R.id.cancel_order, "field 'mCancelOrder'");
    // Kept because unbind has no other handle on this view once the field is cleared; the same
    // holds for the other three views stored in the unbinder.
    unbinder.cancelOrderView = view;
    // The debouncing listener suppresses a click that follows another too quickly and otherwise
    // calls doClick. All four listeners route to the same onClick, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_order, "field 'mBuyOrder' and method 'onClick'");
    target.mBuyOrder = finder.castView(view, R.id.buy_order, "field 'mBuyOrder'");
    unbinder.buyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'onClick'");
    target.tv_contact = finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
    unbinder.tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goods_color, "field 'goodsColor'");
    target.goodsColor = finder.castView(view, R.id.goods_color, "field 'goodsColor'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_number, "field 'goodsNumber'");
    target.goodsNumber = finder.castView(view, R.id.goods_number, "field 'goodsNumber'");
    // The row root gets a listener but has no field on the target, so the unbinder's reference is
    // the only handle kept to it.
    view = finder.findRequiredView(source, R.id.ll_root, "method 'onClick'");
    unbinder.llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subtype that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OrderLeaseItem> implements Unbinder {
    private T target;

    View cancelOrderView;

    View buyOrderView;

    View tvContactView;

    View llRootView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind throws instead
      // of touching the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views saved during bind, and each target field is nulled.
     * The root view only needs its listener cleared because it has no field.
     */
    protected void unbind(T target) {
      target.mStoreImg = null;
      target.mStoreName = null;
      target.mGoodsStatus = null;
      target.mOrderTime = null;
      cancelOrderView.setOnClickListener(null);
      target.mCancelOrder = null;
      buyOrderView.setOnClickListener(null);
      target.mBuyOrder = null;
      tvContactView.setOnClickListener(null);
      target.tv_contact = null;
      target.goodsImg = null;
      target.goodsName = null;
      target.goodsColor = null;
      target.goodsPrice = null;
      target.goodsNumber = null;
      llRootView.setOnClickListener(null);
    }
  }
}
