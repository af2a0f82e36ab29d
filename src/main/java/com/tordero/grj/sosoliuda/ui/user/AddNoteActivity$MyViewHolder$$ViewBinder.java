/*
 * Binds the two image views of an AddNoteActivity list item, diary_iv and delete_iv, to its view
 * holder fields, and returns an unbinder that nulls them again. Calling unbind a second time
 * throws IllegalStateException because the target is cleared after the first call.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AddNoteActivity$MyViewHolder$$ViewBinder<T extends AddNoteActivity.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // No click handlers are wired here, so the unbinder only needs the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.diary_iv, "field 'diaryIv'");
    target.diaryIv = finder.castView(view, R.id.diary_iv, "field 'diaryIv'");
    view = finder.findRequiredView(source, R.id.delete_iv, "field 'deleteIv'");
    target.deleteIv = finder.castView(view, R.id.delete_iv, "field 'deleteIv'");
    return unbinder;
  }

  protected InnerUnbinder<T>  createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddNoteActivity.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so this check rejects a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.diaryIv = null;
      target.deleteIv = null;
    }
  }
}
