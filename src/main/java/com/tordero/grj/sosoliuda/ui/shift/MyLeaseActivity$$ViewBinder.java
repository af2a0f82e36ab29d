/*
 * Connects MyLeaseActivity's views and click handlers after the parent binder has bound the
 * refresh-list base class, and undoes that connection on unbind. bind looks up each view by
 * resource id through the Finder, casts it into the target's field, and gives each clickable view
 * a DebouncingOnClickListener that forwards to target.onClick. It also stores each clickable view
 * on the unbinder so its listener can be cleared later. createUnbinder supplies the InnerUnbinder
 * subclass that holds those views. Two lists collect the nine tab labels and their nine underline
 * images in matching order.
 */
package com.tordero.grj.sosoliuda.ui.shift;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyLeaseActivity$$ViewBinder<T extends MyLeaseActivity> extends RefreshListActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The parent binds the shared base-class views first. The cast assumes super.bind returned
        // the object built by createUnbinder below, because the extra click-view slots exist only
        // on that subclass.
        MyLeaseActivity$$ViewBinder.InnerUnbinder unbinder = (MyLeaseActivity$$ViewBinder.InnerUnbinder) super.bind(finder,
                target, source);
        // ButterKnife's findRequiredView throws if the id is not in the layout. The quoted
        // description names the field or method so that failure points at the right binding.
        View view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
        View view1 = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = (EditText) finder.castView(view1, R.id.et_search, "field 'mEtSearch'");
        View view2 = finder.findRequiredView(source, R.id.search_ll, "field 'mSearchLl'");
        target.mSearchLl = (RelativeLayout) finder.castView(view2, R.id.search_ll, "field 'mSearchLl'");
        // The search text is both a field and a click target. It is cast into mSearchTv and also
        // kept on the unbinder so its listener can be removed.
        View view3 = finder.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
        target.mSearchTv = (TextView) finder.castView(view3, R.id.search_tv, "field 'mSearchTv'");
        unbinder.view2131691303 = view3;
        // DebouncingOnClickListener suppresses a second click that lands before the first has been
        // dispatched, then calls doClick. Every listener in this method routes to the same
        // target.onClick, which switches on the view id.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view4, R.id.recyclerView, "field 'recyclerView'");
        View view5 = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = (PtrFrameLayout) finder.castView(view5, R.id.refresh_view, "field 'refreshView'");
        View view6 = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
        target.loadingFv = (LoadingFrameView) finder.castView(view6, R.id.loading_fv, "field 'loadingFv'");
        // The tab views are bound here only for their clicks. Below, mTextViews looks the same ids
        // up a second time to collect them.
        View view7 = finder.findRequiredView(source, R.id.order_all, "method 'onClick'");
        unbinder.view2131692558 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view8 = finder.findRequiredView(source, R.id.order_pay, "method 'onClick'");
        unbinder.view2131692560 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view9 = finder.findRequiredView(source, R.id.order_send, "method 'onClick'");
        unbinder.view2131692562 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view10 = finder.findRequiredView(source, R.id.order_receive, "method 'onClick'");
        unbinder.view2131692564 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view11 = finder.findRequiredView(source, R.id.order_leasing, "method 'onClick'");
        unbinder.view2131692948 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view12 = finder.findRequiredView(source, R.id.order_sublet, "method 'onClick'");
        unbinder.view2131692950 = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view13 = finder.findRequiredView(source, R.id.order_waiting_back, "method 'onClick'");
        unbinder.view2131692952 = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view14 = finder.findRequiredView(source, R.id.order_back, "method 'onClick'");
        unbinder.view2131692954 = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view15 = finder.findRequiredView(source, R.id.order_finish, "method 'onClick'");
        unbinder.view2131692956 = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // clear_iv has no field on the activity, so only its listener and its unbinder slot are
        // set.
        View view16 = finder.findRequiredView(source, R.id.clear_iv, "method 'onClick'");
        unbinder.view2131692570 = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Order matters here. Index i of mTextViews pairs with index i of mImageViews, and
        // change() relies on that pairing to colour a tab and show its underline.
        target.mTextViews = Utils.listOf(new TextView[]{
                (TextView) finder.findRequiredView(source, R.id.order_all, "field 'mTextViews'"),
                (TextView) finder.findRequiredView(source, R.id.order_pay, "field 'mTextViews'"),
                (TextView) finder.findRequiredView(source, R.id.order_send, "field 'mTextViews'"),
                (TextView) finder.findRequiredView(source, R.id.order_receive, "field 'mTextViews'"),
                (TextView) finder.findRequiredView(source, R.id.order_leasing, "field 'mTextViews'"),
                (TextView) finder.findRequiredView(source, R.id.order_sublet, "field 'mTextViews'"),
                (TextView) finder.findRequiredView(source, R.id.order_waiting_back, "field 'mTextViews'"),
                (TextView) finder.findRequiredView(source, R.id.order_back, "field 'mTextViews'"),
                (TextView) finder.findRequiredView(source, R.id.order_finish, "field 'mTextViews'")});
        // These are the same nine tabs in the same order, each pointing at its underline image.
        target.mImageViews = Utils.listOf(new ImageView[]{
                (ImageView) finder.findRequiredView(source, R.id.order_all_line, "field 'mImageViews'"),
                (ImageView) finder.findRequiredView(source, R.id.order_pay_line, "field 'mImageViews'"),
                (ImageView) finder.findRequiredView(source, R.id.order_send_line, "field 'mImageViews'"),
                (ImageView) finder.findRequiredView(source, R.id.order_receive_line, "field 'mImageViews'"),
                (ImageView) finder.findRequiredView(source, R.id.order_leasing_line, "field 'mImageViews'"),
                (ImageView) finder.findRequiredView(source, R.id.order_sublet_line, "field 'mImageViews'"),
                (ImageView) finder.findRequiredView(source, R.id.order_waiting_back_line, "field 'mImageViews'"),
                (ImageView) finder.findRequiredView(source, R.id.order_back_line, "field 'mImageViews'"),
                (ImageView) finder.findRequiredView(source, R.id.order_finish_line, "field 'mImageViews'")});
        return unbinder;
    }

    /**
     * Returning this subclass gives bind the slots it fills with the extra click views.
     */
    @Override
    protected MyLeaseActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new MyLeaseActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Holds each view that received a click listener in bind so that unbind can detach it. The
     * fields are package visible so bind can assign them directly.
     */
    protected static class InnerUnbinder<T extends MyLeaseActivity>
            extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
        View view2131691303;
        View view2131692558;
        View view2131692560;
        View view2131692562;
        View view2131692564;
        View view2131692570;
        View view2131692948;
        View view2131692950;
        View view2131692952;
        View view2131692954;
        View view2131692956;

        protected InnerUnbinder(T target) {
            super(target);
        }

        /**
         * Clears the parent's bindings first. Then it nulls each field bound above and removes all
         * eleven click listeners set in bind, so those views stop holding the activity through
         * their listeners.
         */
        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.actionBar = null;
            target.mEtSearch = null;
            target.mSearchLl = null;
            view2131691303.setOnClickListener(null);
            target.mSearchTv = null;
            target.recyclerView = null;
            target.refreshView = null;
            target.loadingFv = null;
            view2131692558.setOnClickListener(null);
            view2131692560.setOnClickListener(null);
            view2131692562.setOnClickListener(null);
            view2131692564.setOnClickListener(null);
            view2131692948.setOnClickListener(null);
            view2131692950.setOnClickListener(null);
            view2131692952.setOnClickListener(null);
            view2131692954.setOnClickListener(null);
            view2131692956.setOnClickListener(null);
            view2131692570.setOnClickListener(null);
            target.mTextViews = null;
            target.mImageViews = null;
        }
    }
}
