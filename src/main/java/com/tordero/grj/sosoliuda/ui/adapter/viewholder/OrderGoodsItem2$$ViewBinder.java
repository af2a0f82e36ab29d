/*
 * Connects the view fields of an OrderGoodsItem2 to the views of its inflated layout, and clears
 * them again later. bind looks up sixteen ids in source through the Finder, casts each view to its
 * field's type and stores it on the target. It then returns an InnerUnbinder that holds the
 * target. Calling unbind once on that object sets the same sixteen fields to null.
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

/**
 * The type bound T lets the same binder serve OrderGoodsItem2 and any subclass of it, because
 * every assignment below goes through fields that OrderGoodsItem2 declares.
 */
public class OrderGoodsItem2$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.adapter.viewholder.OrderGoodsItem2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created through an overridable hook before any lookup, so a subclass binder
    // can return its own unbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused as scratch for every lookup, and it is only valid until the next
    // findRequiredView call.
    View view;
    // If the id is missing from source, findRequiredView fails and its error names the quoted
    // field. castView does the same when the view has the wrong type. A layout edit that drops or
    // retypes any of these ids therefore fails here, at bind time, not later as a null field.
    view = finder.findRequiredView(source, R.id.goods_img, "field 'mGoodsImg'");
    target.mGoodsImg = (SimpleDraweeView) finder.castView(view, R.id.goods_img, "field 'mGoodsImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'mGoodsName'");
    target.mGoodsName = (TextView) finder.castView(view, R.id.goods_name, "field 'mGoodsName'");
    view = finder.findRequiredView(source, R.id.goods_color, "field 'mGoodsColor'");
    target.mGoodsColor = (TextView) finder.castView(view, R.id.goods_color, "field 'mGoodsColor'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'mGoodsPrice'");
    target.mGoodsPrice = (TextView) finder.castView(view, R.id.goods_price, "field 'mGoodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_number, "field 'mGoodsNumber'");
    target.mGoodsNumber = (TextView) finder.castView(view, R.id.goods_number, "field 'mGoodsNumber'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.goods_shouhoutv, "field 'goodsShouhoutv'");
    target.goodsShouhoutv = (TextView) finder.castView(view, R.id.goods_shouhoutv, "field 'goodsShouhoutv'");
    view = finder.findRequiredView(source, R.id.goods_shouhoubt, "field 'goodsShouhoubt'");
    target.goodsShouhoubt = (TextView) finder.castView(view, R.id.goods_shouhoubt, "field 'goodsShouhoubt'");
    view = finder.findRequiredView(source, R.id.ll_root2, "field 'llRoot2'");
    target.llRoot2 = (LinearLayout) finder.castView(view, R.id.ll_root2, "field 'llRoot2'");
    view = finder.findRequiredView(source, R.id.lease_user_name, "field 'leaseUserName'");
    target.leaseUserName = (TextView) finder.castView(view, R.id.lease_user_name, "field 'leaseUserName'");
    view = finder.findRequiredView(source, R.id.lease_shop_name, "field 'leaseShopName'");
    target.leaseShopName = (TextView) finder.castView(view, R.id.lease_shop_name, "field 'leaseShopName'");
    view = finder.findRequiredView(source, R.id.lease_ll, "field 'leaseLl'");
    target.leaseLl = (LinearLayout) finder.castView(view, R.id.lease_ll, "field 'leaseLl'");
    view = finder.findRequiredView(source, R.id.icon_promotion_group_buy, "field 'mIconGroupBuy'");
    target.mIconGroupBuy = (ImageView) finder.castView(view, R.id.icon_promotion_group_buy, "field 'mIconGroupBuy'");
    view = finder.findRequiredView(source, R.id.icon_promotion_man_zeng, "field 'mIconManzeng'");
    target.mIconManzeng = (ImageView) finder.castView(view, R.id.icon_promotion_man_zeng, "field 'mIconManzeng'");
    view = finder.findRequiredView(source, R.id.icon_gift, "field 'mIconGift'");
    target.mIconGift = (ImageView) finder.castView(view, R.id.icon_gift, "field 'mIconGift'");
    view = finder.findRequiredView(source, R.id.btn_group_buy_detail, "field 'mBtnGroupBuyDetail'");
    target.mBtnGroupBuyDetail = (LinearLayout) finder.castView(view, R.id.btn_group_buy_detail, "field 'mBtnGroupBuyDetail'");
    // The caller keeps this object and calls unbind on it when the views go away.
    return unbinder;
  }

  /**
   * This is the extension point used at the start of bind. By default it wraps the target with no
   * extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.adapter.viewholder.OrderGoodsItem2> implements Unbinder {
    /**
     * A non-null target means the bindings are live, and null means they have already been
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target becomes null after the first call, a second unbind throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared through the stored reference before that reference is dropped on the
      // next line.
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigns, so a field added to bind needs a
     * matching line here.
     */
    protected void unbind(T target) {
      target.mGoodsImg = null;
      target.mGoodsName = null;
      target.mGoodsColor = null;
      target.mGoodsPrice = null;
      target.mGoodsNumber = null;
      target.llRoot = null;
      target.goodsShouhoutv = null;
      target.goodsShouhoubt = null;
      target.llRoot2 = null;
      target.leaseUserName = null;
      target.leaseShopName = null;
      target.leaseLl = null;
      target.mIconGroupBuy = null;
      target.mIconManzeng = null;
      target.mIconGift = null;
      target.mBtnGroupBuyDetail = null;
    }
  }
}
