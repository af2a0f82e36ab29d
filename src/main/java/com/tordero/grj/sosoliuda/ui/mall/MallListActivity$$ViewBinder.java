/*
 * Attaches the mall list screen's views to its activity fields and detaches them again. bind first
 * lets the parent binder handle the base screen. It then looks up each required id in the source,
 * casts the view to the field's type and stores it, wires two debounced click handlers to
 * clickView, and fills two parallel view lists. The unbinder it returns keeps the two clicked
 * views, so that unbind, after the parent's unbind, can null every field and remove those
 * listeners.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binds the fields declared on MallListActivity on top of those handled by the RefreshListActivity
 * binder. It keeps the same generic target type, so subclasses of the activity can reuse it.
 */
public class MallListActivity$$ViewBinder<T extends MallListActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds as long as super.bind returns the unbinder made by createUnbinder below,
    // which is overridden to return this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each lookup is required: a layout without the id fails binding at this point, and the quoted
    // description names the field in that failure message. castView then checks the view against
    // the field's declared type.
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
    // The four underline views are stored as plain View, so no cast is needed.
    target.lineCategory = view;
    view = finder.findRequiredView(source, R.id.line_sales, "field 'lineSales'");
    target.lineSales = view;
    view = finder.findRequiredView(source, R.id.line_new_product, "field 'lineNewProduct'");
    target.lineNewProduct = view;
    view = finder.findRequiredView(source, R.id.line_price, "field 'linePrice'");
    target.linePrice = view;
    view = finder.findRequiredView(source, R.id.ll_category, "field 'llCategory'");
    target.llCategory = finder.castView(view, R.id.ll_category, "field 'llCategory'");
    view = finder.findRequiredView(source, R.id.ll_sales, "field 'llSales'");
    target.llSales = finder.castView(view, R.id.ll_sales, "field 'llSales'");
    view = finder.findRequiredView(source, R.id.ll_new_product, "field 'llNewProduct'");
    target.llNewProduct = finder.castView(view, R.id.ll_new_product, "field 'llNewProduct'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
    target.drawerlayout = finder.castView(view, R.id.drawerlayout, "field 'drawerlayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.tv_new_piaoyi, "field 'tvPiaoyi'");
    target.tvPiaoyi = finder.castView(view, R.id.tv_new_piaoyi, "field 'tvPiaoyi'");
    view = finder.findRequiredView(source, R.id.tv_new_zulin, "field 'tvZulin'");
    target.tvZulin = finder.castView(view, R.id.tv_new_zulin, "field 'tvZulin'");
    view = finder.findRequiredView(source, R.id.tv_shopcart_num, "field 'tvShopcartNum'");
    target.tvShopcartNum = finder.castView(view, R.id.tv_shopcart_num, "field 'tvShopcartNum'");
    view = finder.findRequiredView(source, R.id.fl_shopcart, "field 'mFlShopcart'");
    target.mFlShopcart = finder.castView(view, R.id.fl_shopcart, "field 'mFlShopcart'");
    view = finder.findRequiredView(source, R.id.al_back, "field 'mAlBack'");
    target.mAlBack = finder.castView(view, R.id.al_back, "field 'mAlBack'");
    // The view is kept on the unbinder because it has no field on the activity, and unbind needs
    // it to remove the listener.
    view = finder.findRequiredView(source, R.id.ll_new_zulin, "method 'clickView'");
    unbinder.viewNewZulin = view;
    // Taps that arrive in quick succession are collapsed into one, so a double tap on a sort tab
    // does not toggle its direction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_new_piaoyi, "method 'clickView'");
    unbinder.viewNewPiaoyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The order of both lists matters: entry i of mTextViews is the label for entry i of mViews,
    // and the activity's change method walks them by shared index. The same views are looked up
    // again here, so each is reachable both as a single field and through the list.
    target.mTextViews = Utils.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_category, "field 'mTextViews'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_sales, "field 'mTextViews'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_new_product, "field 'mTextViews'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'mTextViews'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_new_zulin, "field 'mTextViews'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_new_piaoyi, "field 'mTextViews'"));
    // The last two entries have no single field and are reachable only through this list, at
    // indexes 4 and 5.
    target.mViews = Utils.listOf(
        finder.findRequiredView(source, R.id.line_category, "field 'mViews'"), 
        finder.findRequiredView(source, R.id.line_sales, "field 'mViews'"), 
        finder.findRequiredView(source, R.id.line_new_product, "field 'mViews'"), 
        finder.findRequiredView(source, R.id.line_price, "field 'mViews'"), 
        finder.findRequiredView(source, R.id.view_new_zulin, "field 'mViews'"), 
        finder.findRequiredView(source, R.id.view_new_piaoyi, "field 'mViews'"));
    return unbinder;
  }

  /**
   * Returns the subclass so that bind can store the two clicked views on it.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the extra state that unbinding this screen needs beyond the parent's: the two views that
   * had click listeners set.
   */
  protected static class InnerUnbinder<T extends MallListActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    View viewNewZulin;
    View viewNewPiaoyi;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent unbind runs first. Then every field set in bind is nulled, and both listeners are
     * removed so the clicked views stop holding a reference to the activity. This relies on bind
     * having run, since the two view fields are set only there.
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
      target.llNewProduct = null;
      target.llPrice = null;
      target.rlRight = null;
      target.drawerlayout = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.ivClose = null;
      target.rl = null;
      target.listview = null;
      target.iv_search = null;
      target.tvPiaoyi = null;
      target.tvZulin = null;
      target.tvShopcartNum = null;
      target.mFlShopcart = null;
      target.mAlBack = null;

      viewNewZulin.setOnClickListener(null);
      viewNewPiaoyi.setOnClickListener(null);
      target.mTextViews = null;
      target.mViews = null;
    }
  }
}
