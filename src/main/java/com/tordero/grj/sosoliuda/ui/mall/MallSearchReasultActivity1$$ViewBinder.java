/*
 * Connects the search result screen's views to the fields of a MallSearchReasultActivity1 and
 * routes taps on six sort tabs to its onClick. bind first lets the RefreshListActivity binder do
 * its share. It then looks up each view by id in source, casts it to the field's type and assigns
 * it, keeping every view that gets a click listener on the returned InnerUnbinder. Calling unbind
 * on that unbinder runs the base unbind, removes those listeners and sets every field bound here
 * back to null.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.tordero.grj.sosoliuda.R;

/**
 * T is bound to the activity type so the field assignments and onClick calls below can reach its
 * members; the superclass binds what RefreshListActivity declares.
 */
public class MallSearchReasultActivity1$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.mall.MallSearchReasultActivity1> extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast needs super.bind to return an InnerUnbinder of this class, and createUnbinder below
    // builds that type for the target; the click views are stored on it so unbind can reach them.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws when source has no view with this id, naming the field in the
    // message, so a layout lacking any of these ids fails at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity'");
    target.tvPopularity = finder.castView(view, R.id.tv_popularity, "field 'tvPopularity'");
    view = finder.findRequiredView(source, R.id.line_popularity, "field 'linePopularity'");
    // Underline views are plain View fields, so no cast is needed.
    target.linePopularity = view;
    view = finder.findRequiredView(source, R.id.ll_popularity, "field 'llPopularity' and method 'onClick'");
    target.llPopularity = finder.castView(view, R.id.ll_popularity, "field 'llPopularity'");
    unbinder.llPopularityView = view;
    // Each tab tap passes through a DebouncingOnClickListener and then to the one shared onClick,
    // which tells the tabs apart by view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sales, "field 'tvSales'");
    target.tvSales = finder.castView(view, R.id.tv_sales, "field 'tvSales'");
    view = finder.findRequiredView(source, R.id.line_sales, "field 'lineSales'");
    target.lineSales = view;
    view = finder.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onClick'");
    target.llSales = finder.castView(view, R.id.ll_sales, "field 'llSales'");
    unbinder.llSalesView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_new_product, "field 'tvNewProduct'");
    target.tvNewProduct = finder.castView(view, R.id.tv_new_product, "field 'tvNewProduct'");
    view = finder.findRequiredView(source, R.id.line_new_product, "field 'lineNewProduct'");
    target.lineNewProduct = view;
    view = finder.findRequiredView(source, R.id.ll_new_product, "field 'llNewProduct' and method 'onClick'");
    target.llNewProduct = finder.castView(view, R.id.ll_new_product, "field 'llNewProduct'");
    unbinder.llNewProductView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    view = finder.findRequiredView(source, R.id.line_price, "field 'linePrice'");
    target.linePrice = view;
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    unbinder.llPriceView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
    target.llTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.tv_new_piaoyi, "field 'tvPiaoyi'");
    target.tvPiaoyi = finder.castView(view, R.id.tv_new_piaoyi, "field 'tvPiaoyi'");
    view = finder.findRequiredView(source, R.id.tv_new_zulin, "field 'tvZulin'");
    target.tvZulin = finder.castView(view, R.id.tv_new_zulin, "field 'tvZulin'");
    view = finder.findRequiredView(source, R.id.tv_actionSearch, "field 'tv_actionSearch'");
    target.tv_actionSearch = finder.castView(view, R.id.tv_actionSearch, "field 'tv_actionSearch'");
    // ll_new_zulin and ll_new_piaoyi have no field on the activity; the view is kept only on the
    // unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.ll_new_zulin, "method 'onClick'");
    unbinder.llNewZulinView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_new_piaoyi, "method 'onClick'");
    unbinder.llNewPiaoyiView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The order here (popularity, sales, new product, price, zulin, piaoyi) matches mViews below;
    // change in the activity pairs the two lists by index, so they must stay in step.
    target.mTextViews = Utils.listOf(
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_popularity, "field 'mTextViews'"), 
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_sales, "field 'mTextViews'"), 
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_new_product, "field 'mTextViews'"), 
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_price, "field 'mTextViews'"), 
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_new_zulin, "field 'mTextViews'"), 
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_new_piaoyi, "field 'mTextViews'"));
    // Entry i is the underline for text i of mTextViews; the last two are view_ ids with no single
    // field of their own.
    target.mViews = Utils.listOf(
        finder.findRequiredView(source, R.id.line_popularity, "field 'mViews'"), 
        finder.findRequiredView(source, R.id.line_sales, "field 'mViews'"), 
        finder.findRequiredView(source, R.id.line_new_product, "field 'mViews'"), 
        finder.findRequiredView(source, R.id.line_price, "field 'mViews'"), 
        finder.findRequiredView(source, R.id.view_new_zulin, "field 'mViews'"), 
        finder.findRequiredView(source, R.id.view_new_piaoyi, "field 'mViews'"));
    return unbinder;
  }

  /**
   * Supplies the unbinder subclass that carries this activity's click views.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.mall.MallSearchReasultActivity1> extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Views that got a click listener in bind; unbind reads them without a null check, so it must
     * only run after a complete bind.
     */
    View llPopularityView;
    View llSalesView;
    View llNewProductView;
    View llPriceView;
    View llNewZulinView;
    View llNewPiaoyiView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base fields are cleared first, then listeners are removed from the stored views before the
      // fields pointing at those views are nulled.
      super.unbind(target);
      target.tvTitle = null;
      target.tvPopularity = null;
      target.linePopularity = null;
      llPopularityView.setOnClickListener(null);
      target.llPopularity = null;
      target.tvSales = null;
      target.lineSales = null;
      llSalesView.setOnClickListener(null);
      target.llSales = null;
      target.tvNewProduct = null;
      target.lineNewProduct = null;
      llNewProductView.setOnClickListener(null);
      target.llNewProduct = null;
      target.tvPrice = null;
      target.tv_back = null;
      target.linePrice = null;
      llPriceView.setOnClickListener(null);
      target.llPrice = null;
      target.llTitleBar = null;
      target.mActionBar = null;
      target.tvPiaoyi = null;
      target.tvZulin = null;
      target.tv_actionSearch = null;
      llNewZulinView.setOnClickListener(null);
      llNewPiaoyiView.setOnClickListener(null);
      target.mTextViews = null;
      target.mViews = null;
    }
  }
}
