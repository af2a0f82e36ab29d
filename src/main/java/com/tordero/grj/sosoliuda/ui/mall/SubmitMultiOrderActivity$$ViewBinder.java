/*
 * Binds the activity's view fields and click handlers on top of what the parent binder binds, and
 * undoes both on unbind. bind looks up each required view by id, casts it to the field's type and
 * stores it on the target. The four clickable views are also kept on the unbinder so their
 * listeners can be cleared later. Every click goes to the activity's single onclick method. On
 * unbind, the parent clears its fields first, then this class removes the listeners and nulls
 * every field it set.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class SubmitMultiOrderActivity$$ViewBinder<T extends SubmitMultiOrderActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The parent binds its own views first; its result is cast to this class's InnerUnbinder so
    // the click views below can be stored on it.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // each of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_no_address, "field 'tvNoAddress'");
    target.tvNoAddress = finder.castView(view, R.id.tv_no_address, "field 'tvNoAddress'");
    view = finder.findRequiredView(source, R.id.tv_address_receipt, "field 'tvAddressReceipt'");
    target.tvAddressReceipt = finder.castView(view, R.id.tv_address_receipt, "field 'tvAddressReceipt'");
    view = finder.findRequiredView(source, R.id.tv_address_phone, "field 'tvAddressPhone'");
    target.tvAddressPhone = finder.castView(view, R.id.tv_address_phone, "field 'tvAddressPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.iv_address_go, "field 'ivAddressGo'");
    target.ivAddressGo = finder.castView(view, R.id.iv_address_go, "field 'ivAddressGo'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onclick'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    // Kept on the unbinder so unbind can still remove this listener after the target's field has
    // been nulled.
    unbinder.llAddressView = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards the view to
    // the activity's shared onclick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch'");
    target.ivSwitch = finder.castView(view, R.id.iv_switch, "field 'ivSwitch'");
    view = finder.findRequiredView(source, R.id.rl_coin, "field 'rlCoin' and method 'onclick'");
    target.rlCoin = finder.castView(view, R.id.rl_coin, "field 'rlCoin'");
    unbinder.rlCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_coin, "field 'lineCoin'");
    // line_coin is stored as a plain View, so it needs no cast.
    target.lineCoin = view;
    view = finder.findRequiredView(source, R.id.tv_dedction, "field 'tvDedction'");
    target.tvDedction = finder.castView(view, R.id.tv_dedction, "field 'tvDedction'");
    view = finder.findRequiredView(source, R.id.rl_dedction_way, "field 'rlDedctionWay' and method 'onclick'");
    target.rlDedctionWay = finder.castView(view, R.id.rl_dedction_way, "field 'rlDedctionWay'");
    unbinder.rlDedctionWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onclick'");
    target.tvSubmitOrder = finder.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'");
    unbinder.tvSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.shift_flag_tv, "field 'shiftFlagTv'");
    target.shiftFlagTv = finder.castView(view, R.id.shift_flag_tv, "field 'shiftFlagTv'");
    return unbinder;
  }

  /**
   * Supplies this subclass's unbinder, which carries the click views set in bind.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Extends the parent's unbinder so one unbind call clears both the parent's fields and the ones
   * bound here.
   */
  protected static class InnerUnbinder<T extends SubmitMultiOrderActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * The four click-bound views, set only in bind and read only in unbind to detach listeners.
     */
    View llAddressView;

    View rlCoinView;

    View rlDedctionWayView;

    View tvSubmitOrderView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Parent fields are cleared first; each listener is then removed before its matching field
      // is nulled.
      super.unbind(target);

      target.actionBar = null;
      target.tvNoAddress = null;
      target.tvAddressReceipt = null;
      target.tvAddressPhone = null;
      target.tvAddress = null;
      target.ivAddressGo = null;
      llAddressView.setOnClickListener(null);
      target.llAddress = null;
      target.ivSwitch = null;
      rlCoinView.setOnClickListener(null);
      target.rlCoin = null;
      target.lineCoin = null;
      target.tvDedction = null;
      rlDedctionWayView.setOnClickListener(null);
      target.rlDedctionWay = null;
      tvSubmitOrderView.setOnClickListener(null);
      target.tvSubmitOrder = null;
      target.tvTotalPrice = null;
      target.shiftFlagTv = null;
    }
  }
}
