/*
 * Connects the search result screen's layout to the activity's fields and click handler, and later
 * undoes that connection. bind first lets the base binder attach its own views and create the
 * unbinder through createUnbinder. It then looks up each required view by id, assigns it to the
 * activity, and routes six row clicks to the activity's single onClick. The clicked rows are kept
 * in InnerUnbinder so unbind can remove their listeners after nulling the activity's references.
 * The two list fields are filled in a fixed, matching order, and the activity's tab highlighting
 * depends on that order.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.tordero.grj.sosoliuda.R;

public class MallSearchReasultActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.mall.MallSearchReasultActivity>
        extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast holds because createUnbinder below returns an InnerUnbinder. The base binder
        // runs first so its views are bound before this screen's own views are added.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // findRequiredView throws an exception naming the quoted field when the id is missing from
        // the layout, so every id used here must exist in the bound layout.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity'");
        target.tvPopularity = finder.castView(view, R.id.tv_popularity, "field 'tvPopularity'");

        view = finder.findRequiredView(source, R.id.line_popularity, "field 'linePopularity'");
        // The underline views are plain Views, so they are assigned without a cast.
        target.linePopularity = view;

        view = finder.findRequiredView(source, R.id.ll_popularity, "field 'llPopularity' and method 'onClick'");
        target.llPopularity = finder.castView(view, R.id.ll_popularity, "field 'llPopularity'");
        // Kept on the unbinder because unbind has to clear this listener through the view itself.
        unbinder.llPopularityClick = view;
        // The debouncing listener drops repeated clicks arriving in quick succession before it
        // forwards to onClick, which also applies its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_sales, "field 'tvSales'");
        target.tvSales = finder.castView(view, R.id.tv_sales, "field 'tvSales'");

        view = finder.findRequiredView(source, R.id.line_sales, "field 'lineSales'");
        target.lineSales = view;

        view = finder.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onClick'");
        target.llSales = finder.castView(view, R.id.ll_sales, "field 'llSales'");
        unbinder.llSalesClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_new_product, "field 'tvNewProduct'");
        target.tvNewProduct = finder.castView(view, R.id.tv_new_product, "field 'tvNewProduct'");

        view = finder.findRequiredView(source, R.id.line_new_product, "field 'lineNewProduct'");
        target.lineNewProduct = view;

        view = finder.findRequiredView(source, R.id.ll_new_product, "field 'llNewProduct' and method 'onClick'");
        target.llNewProduct = finder.castView(view, R.id.ll_new_product, "field 'llNewProduct'");
        unbinder.llNewProductClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");

        view = finder.findRequiredView(source, R.id.line_price, "field 'linePrice'");
        target.linePrice = view;

        view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
        target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
        unbinder.llPriceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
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

        // This row and the next have a click handler but no activity field, so the reference
        // stored on the unbinder is the only handle for removing their listeners.
        view = finder.findRequiredView(source, R.id.ll_new_zulin, "method 'onClick'");
        unbinder.llNewZulinClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_new_piaoyi, "method 'onClick'");
        unbinder.llNewPiaoyiClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Order matters here: index i of this list and of mViews below must name the same tab,
        // because the activity's change method pairs them by position. For example, index 1 is the
        // sales text in one list and the sales underline in the other.
        target.mTextViews = Utils.listOf(
                (TextView) finder.findRequiredView(source, R.id.tv_popularity, "field 'mTextViews'"),
                (TextView) finder.findRequiredView(source, R.id.tv_sales, "field 'mTextViews'"),
                (TextView) finder.findRequiredView(source, R.id.tv_new_product, "field 'mTextViews'"),
                (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'mTextViews'"),
                (TextView) finder.findRequiredView(source, R.id.tv_new_zulin, "field 'mTextViews'"),
                (TextView) finder.findRequiredView(source, R.id.tv_new_piaoyi, "field 'mTextViews'"));
        target.mViews = Utils.listOf(
                finder.findRequiredView(source, R.id.line_popularity, "field 'mViews'"),
                finder.findRequiredView(source, R.id.line_sales, "field 'mViews'"),
                finder.findRequiredView(source, R.id.line_new_product, "field 'mViews'"),
                finder.findRequiredView(source, R.id.line_price, "field 'mViews'"),
                finder.findRequiredView(source, R.id.view_new_zulin, "field 'mViews'"),
                finder.findRequiredView(source, R.id.view_new_piaoyi, "field 'mViews'"));

        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        // Returns the subclass so that bind can store the clicked rows on it.
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.mall.MallSearchReasultActivity>
            extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
        /**
         * Each field holds a clickable row found during bind, used only to detach its listener on
         * unbind.
         */
        View llPopularityClick;
        View llSalesClick;
        View llNewProductClick;
        View llPriceClick;
        View llNewZulinClick;
        View llNewPiaoyiClick;


        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Base references are released first, then this screen's fields and listeners.
            super.unbind(target);

            target.tvTitle = null;

            target.tvPopularity = null;
            target.linePopularity = null;
            // Setting the listener to null drops the callback that captures the activity, while
            // nulling the fields releases the view references.
            llPopularityClick.setOnClickListener(null);
            target.llPopularity = null;

            target.tvSales = null;
            target.lineSales = null;
            llSalesClick.setOnClickListener(null);
            target.llSales = null;

            target.tvNewProduct = null;
            target.lineNewProduct = null;
            llNewProductClick.setOnClickListener(null);
            target.llNewProduct = null;

            target.tvPrice = null;
            target.linePrice = null;
            llPriceClick.setOnClickListener(null);
            target.llPrice = null;

            target.llTitleBar = null;
            target.mActionBar = null;
            target.tvPiaoyi = null;
            target.tvZulin = null;

            // These two rows have no activity field, so only their listeners are detached.
            llNewZulinClick.setOnClickListener(null);
            llNewPiaoyiClick.setOnClickListener(null);
            target.mTextViews = null;
            target.mViews = null;
        }
    }
}
