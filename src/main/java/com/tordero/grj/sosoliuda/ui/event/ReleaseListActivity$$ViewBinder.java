/*
 * Attaches the release list screen's header views to the activity's fields and routes taps on
 * three header rows to the activity's onClickView, then reverses both in unbind. bind lets the
 * superclass bind its own views first and reuses the unbinder it returns, storing the three
 * clickable rows on it. The cast to InnerUnbinder depends on createUnbinder below supplying that
 * object to the superclass. Unbinding clears the superclass bindings first, then nulls these
 * fields and detaches the row listeners.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class ReleaseListActivity$$ViewBinder<T extends ReleaseListActivity> extends RefreshListActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The superclass binds its own views before this method; the returned unbinder is cast so
        // the three clickable rows can be kept on it for unbind.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field or method in that failure message; castView then converts the view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.actionBar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.actionBar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.img_release_list_all, "field 'imgAll'");
        target.imgAll = finder.castView(view, R.id.img_release_list_all, "field 'imgAll'");
        view = finder.findRequiredView(source, R.id.img_release_list_sj, "field 'imgSj'");
        target.imgSj = finder.castView(view, R.id.img_release_list_sj, "field 'imgSj'");
        view = finder.findRequiredView(source, R.id.img_release_list_xj, "field 'imgXj'");
        target.imgXj = finder.castView(view, R.id.img_release_list_xj, "field 'imgXj'");
        view = finder.findRequiredView(source, R.id.tv_release_list_all, "field 'tvAll'");
        target.tvAll = finder.castView(view, R.id.tv_release_list_all, "field 'tvAll'");
        view = finder.findRequiredView(source, R.id.tv_release_list_sj, "field 'tvSj'");
        target.tvSj = finder.castView(view, R.id.tv_release_list_sj, "field 'tvSj'");
        view = finder.findRequiredView(source, R.id.tv_release_list_xj, "field 'tvXj'");
        target.tvXj = finder.castView(view, R.id.tv_release_list_xj, "field 'tvXj'");
        view = finder.findRequiredView(source, R.id.ll_release_list_all, "method 'onClickView'");
        // The row is stored on the unbinder so unbind can remove its listener later; the other two
        // rows follow the same pattern.
        unbinder.llAllView = view;
        // All three rows call the same onClickView, which tells them apart by view id; the
        // debouncing listener lets doClick run only for the first tap when taps land close
        // together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_release_list_sj, "method 'onClickView'");
        unbinder.llSjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_release_list_xj, "method 'onClickView'");
        unbinder.llXjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        // Supplies the subclass unbinder, so the superclass's bind hands back an object that has
        // the three row fields.
        return new InnerUnbinder(target);
    }

    /**
     * Holds the clickable rows from bind so their listeners can be cleared; it is created once per
     * bind.
     */
    protected static class InnerUnbinder<T extends ReleaseListActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
        /*package*/ View llAllView;
        /*package*/ View llSjView;
        /*package*/ View llXjView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Parent bindings are cleared first, then this level's fields.
            super.unbind(target);
            target.actionBar = null;
            target.imgAll = null;
            target.imgSj = null;
            target.imgXj = null;
            target.tvAll = null;
            target.tvSj = null;
            target.tvXj = null;
            // Removing the listeners drops the anonymous listeners, which capture the target
            // activity, from the rows.
            llAllView.setOnClickListener(null);
            llSjView.setOnClickListener(null);
            llXjView.setOnClickListener(null);
        }
    }
}
