/*
 * Binds the four views of one list row (title, content, author line and root layout) onto a row
 * holder's fields, and returns an unbinder that nulls them again. No listeners are attached here;
 * the holder sets up the root's click handling itself after binding. unbind works once, and a
 * second call throws IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ChildTopicListActivity$ChildTopicListAdapter2$MyViewholder$$ViewBinder<T extends ChildTopicListActivity.ChildTopicListAdapter2.MyViewholder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a row layout missing any of these ids fails at bind time rather
    // than later in onBindViewHolder.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_fromuser, "field 'tvFromuser'");
    target.tvFromuser = finder.castView(view, R.id.tv_fromuser, "field 'tvFromuser'");
    view = finder.findRequiredView(source, R.id.linear_root, "field 'linearRoot'");
    target.linearRoot = finder.castView(view, R.id.linear_root, "field 'linearRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChildTopicListActivity.ChildTopicListAdapter2.MyViewholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Target is nulled after clearing, so only the first unbind touches the holder's fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvContent = null;
      target.tvFromuser = null;
      target.linearRoot = null;
    }
  }
}
