/*
 * Attaches the user-summary row holder to its count text, nested avatar list, more-arrow and
 * clickable container, and detaches them through the returned InnerUnbinder. A missing id or wrong
 * view type makes the Finder throw during bind, and unbind may run only once.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class TopicListAdapter$MyViewHolder2$$ViewBinder<T extends TopicListAdapter.MyViewHolder2>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The InnerUnbinder exists before lookups start but is returned only if all four succeed.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.iv_have_more, "field 'ivHaveMore'");
    target.ivHaveMore = finder.castView(view, R.id.iv_have_more, "field 'ivHaveMore'");
    // Field linear takes R.id.linear_list, so renaming that id in the layout must be mirrored here
    // and in the holder's annotation.
    view = finder.findRequiredView(source, R.id.linear_list, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear_list, "field 'linear'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TopicListAdapter.MyViewHolder2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the first one nulled the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvNum = null;
      target.recyclerview = null;
      target.ivHaveMore = null;
      target.linear = null;
    }
  }
}
