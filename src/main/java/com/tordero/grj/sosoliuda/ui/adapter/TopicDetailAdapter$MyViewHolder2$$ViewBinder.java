/*
 * Binds the eight views of the like-and-comment-tab row holder, among them a nested RecyclerView
 * and the two comment tabs with their underline views, and returns an Unbinder that nulls them.
 * The view with id linear_list is stored in the field named linear, so field and id names do not
 * match for that one view.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;

public class TopicDetailAdapter$MyViewHolder2$$ViewBinder<T extends TopicDetailAdapter.MyViewHolder2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    // recyclerview is cast to the support-library RecyclerView, so the layout must declare that
    // class or a subclass of it.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // Looked up by linear_list, not by linear; a layout that only defines an id named linear would
    // make this lookup fail.
    view = finder.findRequiredView(source, R.id.linear_list, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear_list, "field 'linear'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.tv_all_comments, "field 'tvAllComments'");
    target.tvAllComments = finder.castView(view, R.id.tv_all_comments, "field 'tvAllComments'");
    view = finder.findRequiredView(source, R.id.tv_line_all, "field 'tvLineAll'");
    target.tvLineAll = finder.castView(view, R.id.tv_line_all, "field 'tvLineAll'");
    view = finder.findRequiredView(source, R.id.tv_direct_comments, "field 'tvDirectComments'");
    target.tvDirectComments = finder.castView(view, R.id.tv_direct_comments, "field 'tvDirectComments'");
    view = finder.findRequiredView(source, R.id.tv_line_direct, "field 'tvLineDirect'");
    target.tvLineDirect = finder.castView(view, R.id.tv_line_direct, "field 'tvLineDirect'");
    // Returned only after all eight required lookups have succeeded.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TopicDetailAdapter.MyViewHolder2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Repeat calls throw, because target is set to null after the first clearing pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same eight fields in the order they were bound.
     */
    protected void unbind(T target) {
      target.tvNum = null;
      target.recyclerview = null;
      target.linear = null;
      target.tvOrder = null;
      target.tvAllComments = null;
      target.tvLineAll = null;
      target.tvDirectComments = null;
      target.tvLineDirect = null;
    }
  }
}
