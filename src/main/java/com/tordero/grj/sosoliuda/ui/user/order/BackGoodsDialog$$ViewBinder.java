/*
 * Attaches the two views of a BackGoodsDialog and later detaches them: bind looks up the close
 * icon and the list by id, casts them into the dialog's fields, and returns an unbinder that
 * clears those same fields. The unbinder works once, since it drops its target after clearing.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class BackGoodsDialog$$ViewBinder<T extends BackGoodsDialog> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView is the required lookup, so a layout lacking either id fails here
        // instead of leaving a null field; the quoted field name labels that failure.
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view = finder.findRequiredView(source, R.id.dialog_listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.dialog_listview, "field 'listview'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends BackGoodsDialog> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind finds target already null and throws rather than clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.ivClose = null;
            target.listview = null;
        }
    }
}
