/*
 * Connects the fifteen views of an order-goods row to the fields of an OrderGoodsItem and later
 * undoes that. bind resolves each view by id from source, casts it to its field's type and assigns
 * it on target, in the same order the fields are declared. It then hands back an InnerUnbinder
 * that remembers the target. unbind on that object sets the same fifteen fields to null and
 * forgets the target, so it works once per bind.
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

public class OrderGoodsItem$$ViewBinder<T extends OrderGoodsItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every view here is required, including the lease block and the promotion and gift icons that
    // OrderGoodsItem shows only for some rows, so the row layout must contain all fifteen ids even
    // when they stay hidden.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field name appears only in the error raised when the id is missing or the view
    // has a type the field cannot hold.
    view = finder.findRequiredView(source, R.id.goods_img, "field 'mGoodsImg'");
    target.mGoodsImg = finder.castView(view, R.id.goods_img, "field 'mGoodsImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'mGoodsName'");
    target.mGoodsName = finder.castView(view, R.id.goods_name, "field 'mGoodsName'");
    view = finder.findRequiredView(source, R.id.goods_color, "field 'mGoodsColor'");
    target.mGoodsColor = finder.castView(view, R.id.goods_color, "field 'mGoodsColor'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'mGoodsPrice'");
    target.mGoodsPrice = finder.castView(view, R.id.goods_price, "field 'mGoodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_number, "field 'mGoodsNumber'");
    target.mGoodsNumber = finder.castView(view, R.id.goods_number, "field 'mGoodsNumber'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.goods_shouhoutv, "field 'goodsShouhoutv'");
    target.goodsShouhoutv = finder.castView(view, R.id.goods_shouhoutv, "field 'goodsShouhoutv'");
    view = finder.findRequiredView(source, R.id.goods_shouhoubt, "field 'goodsShouhoubt'");
    target.goodsShouhoubt = finder.castView(view, R.id.goods_shouhoubt, "field 'goodsShouhoubt'");
    view = finder.findRequiredView(source, R.id.ll_root2, "field 'llRoot2'");
    target.llRoot2 = finder.castView(view, R.id.ll_root2, "field 'llRoot2'");
    view = finder.findRequiredView(source, R.id.lease_user_name, "field 'leaseUserName'");
    target.leaseUserName = finder.castView(view, R.id.lease_user_name, "field 'leaseUserName'");
    view = finder.findRequiredView(source, R.id.lease_shop_name, "field 'leaseShopName'");
    target.leaseShopName = finder.castView(view, R.id.lease_shop_name, "field 'leaseShopName'");
    view = finder.findRequiredView(source, R.id.lease_ll, "field 'leaseLl'");
    target.leaseLl = finder.castView(view, R.id.lease_ll, "field 'leaseLl'");
    view = finder.findRequiredView(source, R.id.icon_promotion_group_buy, "field 'mIconGroupBuy'");
    target.mIconGroupBuy = finder.castView(view, R.id.icon_promotion_group_buy, "field 'mIconGroupBuy'");
    view = finder.findRequiredView(source, R.id.icon_promotion_man_zeng, "field 'mIconManzeng'");
    target.mIconManzeng = finder.castView(view, R.id.icon_promotion_man_zeng, "field 'mIconManzeng'");
    view = finder.findRequiredView(source, R.id.icon_gift, "field 'mIconGift'");
    target.mIconGift = finder.castView(view, R.id.icon_gift, "field 'mIconGift'");
    return unbinder;
  }

  /**
   * Subclasses may override this to return an unbinder that also clears fields of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderGoodsItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is nulled below, any repeat call reaches this check and throws, so each
      // unbinder clears its bindings a single time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Keep this list matched to bind: a field missing here would still point at its old view after
     * unbinding.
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
    }
  }
}
