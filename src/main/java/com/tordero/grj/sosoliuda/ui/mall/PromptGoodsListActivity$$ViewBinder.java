/*
 * Connects PromptGoodsListActivity's fields to the views in its layout and routes taps to its
 * onclick method, after the parent binder has bound the fields it handles. bind looks up each
 * required view by id, casts it to the field's type and stores it on the target. The four
 * clickable views are also kept in InnerUnbinder so their listeners can be cleared later. The same
 * ids are looked up a second time to fill the two ordered lists that the activity's tab-switching
 * code walks in step. InnerUnbinder.unbind reverses all of this: the parent's fields first, then
 * this class's fields and listeners.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

public class PromptGoodsListActivity$$ViewBinder<T extends PromptGoodsListActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if the parent's bind returns this class's InnerUnbinder, which
    // createUnbinder below is overridden to supply. Its extra fields are what let unbind remove
    // the click listeners later.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks the id, so
    // every id here must exist in the activity's layout. castView likewise fails when the view's
    // type does not match the field.
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tv_sales, "field 'tvSales'");
    target.tvSales = finder.castView(view, R.id.tv_sales, "field 'tvSales'");
    view = finder.findRequiredView(source, R.id.tv_new_product, "field 'tvNewProduct'");
    target.tvNewProduct = finder.castView(view, R.id.tv_new_product, "field 'tvNewProduct'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.line_category, "field 'lineCategory'");
    // The underline views are plain View fields, so no cast is needed.
    target.lineCategory = view;
    view = finder.findRequiredView(source, R.id.line_sales, "field 'lineSales'");
    target.lineSales = view;
    view = finder.findRequiredView(source, R.id.line_new_product, "field 'lineNewProduct'");
    target.lineNewProduct = view;
    view = finder.findRequiredView(source, R.id.line_price, "field 'linePrice'");
    target.linePrice = view;
    view = finder.findRequiredView(source, R.id.ll_category, "field 'llCategory'");
    target.llCategory = finder.castView(view, R.id.ll_category, "field 'llCategory'");
    // The description names both the field and the click method because this view serves both. The
    // view is saved on the unbinder before the listener is attached so that unbind can detach it.
    view = finder.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onclick'");
    target.llSales = finder.castView(view, R.id.ll_sales, "field 'llSales'");
    unbinder.llSalesView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives while a previous one is
    // still being handled. It then forwards to target.onclick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_new_product, "field 'llNewProduct' and method 'onclick'");
    target.llNewProduct = finder.castView(view, R.id.ll_new_product, "field 'llNewProduct'");
    unbinder.llNewProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onclick'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    unbinder.llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
    target.drawerlayout = finder.castView(view, R.id.drawerlayout, "field 'drawerlayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onclick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    unbinder.ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.iv_shopcart, "field 'iv_shopcart'");
    target.iv_shopcart = finder.castView(view, R.id.iv_shopcart, "field 'iv_shopcart'");
    view = finder.findRequiredView(source, R.id.tv_shopcart_num, "field 'tv_shopcart_num'");
    target.tv_shopcart_num = finder.castView(view, R.id.tv_shopcart_num, "field 'tv_shopcart_num'");
    view = finder.findRequiredView(source, R.id.fl_shopcart, "field 'flShopcart'");
    target.flShopcart = finder.castView(view, R.id.fl_shopcart, "field 'flShopcart'");

    // Order matters: index 0 to 3 of this list (category, sales, new product, price) pairs with
    // the same index in mViews. The activity's change method relies on that pairing to highlight
    // one tab and its underline.
    target.mTextViews = Utils.listOf(
      (TextView) finder.findRequiredView(source, R.id.tv_category, "field 'mTextViews'"),
      (TextView) finder.findRequiredView(source, R.id.tv_sales, "field 'mTextViews'"),
      (TextView) finder.findRequiredView(source, R.id.tv_new_product, "field 'mTextViews'"),
      (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'mTextViews'")
    );
    target.mViews = Utils.listOf(
      finder.findRequiredView(source, R.id.line_category, "field 'mViews'"),
      finder.findRequiredView(source, R.id.line_sales, "field 'mViews'"),
      finder.findRequiredView(source, R.id.line_new_product, "field 'mViews'"),
      finder.findRequiredView(source, R.id.line_price, "field 'mViews'")
    );
    return unbinder;
  }

  /**
   * Returns the subclass unbinder so that the cast in bind succeeds and the extra view fields
   * below are available.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PromptGoodsListActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Views whose click listeners were set in bind. They are held here because the target's own
     * fields are nulled during unbind.
     */
    View llSalesView;
    View llNewProductView;
    View llPriceView;
    View ivCloseView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the parent's unbind first, then clears every field bound above. Each saved clickable
     * view has its listener removed so it no longer refers to the target.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.tvCategory = null;
      target.tvSales = null;
      target.tvNewProduct = null;
      target.tvPrice = null;
      target.tvTitle = null;
      target.lineCategory = null;
      target.lineSales = null;
      target.lineNewProduct = null;
      target.linePrice = null;
      target.llCategory = null;
      target.llSales = null;
      llSalesView.setOnClickListener(null);
      target.llNewProduct = null;
      llNewProductView.setOnClickListener(null);
      target.llPrice = null;
      llPriceView.setOnClickListener(null);
      target.rlRight = null;
      target.drawerlayout = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.ivClose = null;
      ivCloseView.setOnClickListener(null);
      target.rl = null;
      target.listview = null;
      target.iv_shopcart = null;
      target.tv_shopcart_num = null;
      target.flShopcart = null;
      target.mTextViews = null;
      target.mViews = null;
    }
  }
}
