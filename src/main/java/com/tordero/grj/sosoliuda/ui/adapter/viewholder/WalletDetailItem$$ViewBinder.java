/*
 * Binds the twelve view fields of a WalletDetailItem row to views found by id in a given source,
 * and returns an Unbinder that later clears those same fields. The bind method looks up each id
 * with findRequiredView, so a layout lacking any of these ids fails at bind time instead of
 * leaving a null field. The InnerUnbinder holds the row until unbind is called once, then drops
 * it.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class WalletDetailItem$$ViewBinder<T extends WalletDetailItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_item_order, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_wallet_detail_item_order, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_item_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_wallet_detail_item_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_item_type, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_wallet_detail_item_type, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_item_num, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_wallet_detail_item_num, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ll_wallet_detail_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_wallet_detail_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.sdv_wallet_detail_item, "field 'sdvPic'");
    target.sdvPic = finder.castView(view, R.id.sdv_wallet_detail_item, "field 'sdvPic'");
    view = finder.findRequiredView(source, R.id.layout_wallet_detail_item, "field 'bgLayout'");
    target.bgLayout = finder.castView(view, R.id.layout_wallet_detail_item, "field 'bgLayout'");
    view = finder.findRequiredView(source, R.id.arl_calendar, "field 'topVIew'");
    target.topVIew = finder.castView(view, R.id.arl_calendar, "field 'topVIew'");
    view = finder.findRequiredView(source, R.id.tv_detail_list_time, "field 'topTime'");
    target.topTime = finder.castView(view, R.id.tv_detail_list_time, "field 'topTime'");
    view = finder.findRequiredView(source, R.id.tv_detail_list_expend, "field 'topOut'");
    target.topOut = finder.castView(view, R.id.tv_detail_list_expend, "field 'topOut'");
    view = finder.findRequiredView(source, R.id.tv_detail_list_income, "field 'topIn'");
    target.topIn = finder.castView(view, R.id.tv_detail_list_income, "field 'topIn'");
    view = finder.findRequiredView(source, R.id.img_detail_list, "field 'topSelect'");
    target.topSelect = finder.castView(view, R.id.img_detail_list, "field 'topSelect'");
    return unbinder;
  }

  /**
   * Kept as an overridable hook so a subclass can supply its own InnerUnbinder, which could clear
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Tracks a single bound row. A null target marks bindings that have already been cleared.
   */
  protected static class InnerUnbinder<T extends WalletDetailItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same twelve fields that bind assigned, so the row holds no views after unbinding.
     */
    protected void unbind(T target) {
      target.tvType = null;
      target.tvTime = null;
      target.tvStatus = null;
      target.tvPrice = null;
      target.llItem = null;
      target.sdvPic = null;
      target.bgLayout = null;
      target.topVIew = null;
      target.topTime = null;
      target.topOut = null;
      target.topIn = null;
      target.topSelect = null;
    }
  }
}
