/*
 * Binds the three views of one row holder in the multi-select dialog's list and returns an
 * unbinder that clears them. bind looks up the text, the check-mark image and the row layout by id
 * and casts each one to the field's type. The returned InnerUnbinder nulls the same three fields
 * once, then refuses further calls.
 */
package com.tordero.grj.sosoliuda.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SelectMoreDialog$DialogAdapter$MyHolder$$ViewBinder<T extends SelectMoreDialog.DialogAdapter.MyHolder> implements ViewBinder<T> {
  /**
   * The lookups are required, so a row layout without one of these ids fails here rather than
   * later in onBindViewHolder. The quoted name identifies the field in that error.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_item_tv, "field 'dialogItemTv'");
    target.dialogItemTv = finder.castView(view, R.id.dialog_item_tv, "field 'dialogItemTv'");
    view = finder.findRequiredView(source, R.id.dialog_item_iv, "field 'dialogItemIv'");
    target.dialogItemIv = finder.castView(view, R.id.dialog_item_iv, "field 'dialogItemIv'");
    view = finder.findRequiredView(source, R.id.dialog_item_ll, "field 'dialogItemLl'");
    target.dialogItemLl = finder.castView(view, R.id.dialog_item_ll, "field 'dialogItemLl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectMoreDialog.DialogAdapter.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is cleared after the first unbind, so a repeated call throws instead of acting on a
      // stale holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.dialogItemTv = null;
      target.dialogItemIv = null;
      target.dialogItemLl = null;
    }
  }
}
