/*
 * Binds the single tv_comment view of a comment row into CommentViewHolder.mTvComment and returns
 * a one-shot Unbinder that nulls it again; calling unbind a second time throws.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class DynamicDetailActivity1$CommentAdapter$CommentViewHolder$$ViewBinder<T extends DynamicDetailActivity1.CommentAdapter.CommentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Searched only within source, so the header row's own tv_comment does not interfere; a row
    // layout without this id fails here.
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DynamicDetailActivity1.CommentAdapter.CommentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Forgetting the holder makes any later unbind call hit the null check above.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvComment = null;
    }
  }
}
