/*
 * Connects the four views of the likes-row holder to its layout and supplies a one-shot unbinder
 * that nulls them again. bind finds each view by id, casts it into the holder, then returns the
 * InnerUnbinder from createUnbinder.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ChildTopicListAdapter$MyViewHolder2$$ViewBinder<T extends ChildTopicListAdapter.MyViewHolder2> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        // The nested list is cast to the support RecyclerView, which the adapter later fills with
        // avatars.
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.iv_have_more, "field 'ivHaveMore'");
        target.ivHaveMore = finder.castView(view, R.id.iv_have_more, "field 'ivHaveMore'");
        // The field named linear is bound to the linear_list id, not to an id called linear, so
        // renaming either side must keep this pairing.
        view = finder.findRequiredView(source, R.id.linear_list, "field 'linear'");
        target.linear = finder.castView(view, R.id.linear_list, "field 'linear'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ChildTopicListAdapter.MyViewHolder2> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws because the first call drops the target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Nulls the same four fields that bind set.
            target.tvNum = null;
            target.recyclerview = null;
            target.ivHaveMore = null;
            target.linear = null;
        }
    }
}
