/*
 * Binds the one field mTvComment of a comment row holder to the row's tv_comment view and returns
 * an InnerUnbinder that nulls it. That unbinder may be used once; a second unbind throws.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class DynamicXanaShareDetailActivity$CommentAdapter$CommentViewHolder$$ViewBinder<T extends DynamicXanaShareDetailActivity.CommentAdapter.CommentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The lookup is required, so a row layout lacking tv_comment fails at bind rather than leaving
    // mTvComment null.
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DynamicXanaShareDetailActivity.CommentAdapter.CommentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only mTvComment is cleared here; unbind() itself drops the holder reference afterwards.
     */
    protected void unbind(T target) {
      target.mTvComment = null;
    }
  }
}
