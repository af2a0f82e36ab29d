/*
 * Binds the fifteen views of one refund list row onto an ItemOrderBackList and returns an Unbinder
 * that later nulls them. Unlike the activity's binder it has no parent binder, so it creates its
 * own unbinder before looking up any view. Each lookup runs against the row's root view passed as
 * source. A missing ID or wrong view type stops binding with an exception at that field, and the
 * fields after it stay unassigned.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

/**
 * Implements ViewBinder directly, with no base binder to call first, so every row field is
 * assigned here.
 */
public class OrderBackListActivity1$ItemOrderBackList$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.user.order.OrderBackListActivity1.ItemOrderBackList> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it holds the target even if a later lookup
    // throws.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Field types come from the declarations on ItemOrderBackList. castView fails if, for example,
    // item_orderbacklist_img is not a SimpleDraweeView.
    view = finder.findRequiredView(source, R.id.item_orderbacklist_id, "field 'itemOrderbacklistId'");
    target.itemOrderbacklistId = finder.castView(view, R.id.item_orderbacklist_id, "field 'itemOrderbacklistId'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_type, "field 'itemOrderbacklistType'");
    target.itemOrderbacklistType = finder.castView(view, R.id.item_orderbacklist_type, "field 'itemOrderbacklistType'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_img, "field 'itemOrderbacklistImg'");
    target.itemOrderbacklistImg = finder.castView(view, R.id.item_orderbacklist_img, "field 'itemOrderbacklistImg'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_name, "field 'itemOrderbacklistName'");
    target.itemOrderbacklistName = finder.castView(view, R.id.item_orderbacklist_name, "field 'itemOrderbacklistName'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_color, "field 'itemOrderbacklistColor'");
    target.itemOrderbacklistColor = finder.castView(view, R.id.item_orderbacklist_color, "field 'itemOrderbacklistColor'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_price, "field 'itemOrderbacklistPrice'");
    target.itemOrderbacklistPrice = finder.castView(view, R.id.item_orderbacklist_price, "field 'itemOrderbacklistPrice'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_number, "field 'itemOrderbacklistNumber'");
    target.itemOrderbacklistNumber = finder.castView(view, R.id.item_orderbacklist_number, "field 'itemOrderbacklistNumber'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_time, "field 'itemOrderbacklistTime'");
    target.itemOrderbacklistTime = finder.castView(view, R.id.item_orderbacklist_time, "field 'itemOrderbacklistTime'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_bt, "field 'itemOrderbacklistBt'");
    target.itemOrderbacklistBt = finder.castView(view, R.id.item_orderbacklist_bt, "field 'itemOrderbacklistBt'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_view, "field 'itemOrderbacklistView'");
    target.itemOrderbacklistView = finder.castView(view, R.id.item_orderbacklist_view, "field 'itemOrderbacklistView'");
    // The last five bindings cover the refund type labels and the amount row that handleData shows
    // or hides according to the selected tab.
    view = finder.findRequiredView(source, R.id.tv_tui_huokuan, "field 'mTvTuiHuokuan'");
    target.mTvTuiHuokuan = finder.castView(view, R.id.tv_tui_huokuan, "field 'mTvTuiHuokuan'");
    view = finder.findRequiredView(source, R.id.tv_tui_kuan, "field 'mTvTuiKuan'");
    target.mTvTuiKuan = finder.castView(view, R.id.tv_tui_kuan, "field 'mTvTuiKuan'");
    view = finder.findRequiredView(source, R.id.al_maijia, "field 'mAlMaijia'");
    target.mAlMaijia = finder.castView(view, R.id.al_maijia, "field 'mAlMaijia'");
    view = finder.findRequiredView(source, R.id.ll_maijia_money_num, "field 'mLlMaijiaMoneyNum'");
    target.mLlMaijiaMoneyNum = finder.castView(view, R.id.ll_maijia_money_num, "field 'mLlMaijiaMoneyNum'");
    view = finder.findRequiredView(source, R.id.tv_tukuan_num, "field 'mTvTukuanNum'");
    target.mTvTukuanNum = finder.castView(view, R.id.tv_tukuan_num, "field 'mTvTukuanNum'");
    return unbinder;
  }

  /**
   * Kept as an overridable factory so a subclass binder could return an unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound row until unbind is called once. The public unbind() guards the call, and the
   * protected unbind(T) does the clearing.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.user.order.OrderBackListActivity1.ItemOrderBackList> implements Unbinder {
    /**
     * Non-null from construction until the first unbind(). A null value marks the bindings as
     * already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that subclasses can change only what is cleared, never the single-use check.
     */
    @Override public final void unbind() {
      // A second call finds target null and throws, so a double unbind is reported rather than
      // silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes the row object collectable even while the unbinder itself is
      // still held.
      target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same order, so none of the row's views is still
     * referenced afterwards.
     */
    protected void unbind(T target) {
      target.itemOrderbacklistId = null;
      target.itemOrderbacklistType = null;
      target.itemOrderbacklistImg = null;
      target.itemOrderbacklistName = null;
      target.itemOrderbacklistColor = null;
      target.itemOrderbacklistPrice = null;
      target.itemOrderbacklistNumber = null;
      target.itemOrderbacklistTime = null;
      target.itemOrderbacklistBt = null;
      target.itemOrderbacklistView = null;
      target.mTvTuiHuokuan = null;
      target.mTvTuiKuan = null;
      target.mAlMaijia = null;
      target.mLlMaijiaMoneyNum = null;
      target.mTvTukuanNum = null;
    }
  }
}
