/*
 * Binds the text view and the clickable item layout of one selectable property tag to the holder's
 * fields, and returns an unbinder that nulls them. The holder's constructor passes its own item
 * view as the source, so both ids must exist in the tag layout it inflates.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class PrtySiftAdapter$SelectItemAdapter$SelectItemViewHolder$$ViewBinder<T extends PrtySiftAdapter.SelectItemAdapter.SelectItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a view of the wrong type throws, and the quoted field name is carried into
    // that error.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PrtySiftAdapter.SelectItemAdapter.SelectItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: the target is cleared after its fields are nulled, so a repeat call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvContent = null;
      target.mLlItem = null;
    }
  }
}
