/*
 * Binds the view fields of AddNoteActivity to views looked up by id in a layout source, and undoes
 * that binding later. bind fills each field in turn by finding a required view and casting it to
 * the field's type. It routes clicks on the choose_img view to target.onClick and returns an
 * InnerUnbinder that keeps the target and that view. Calling unbind on the result nulls every
 * field and removes the click listener; the target is cleared afterwards, so a second unbind
 * throws IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class AddNoteActivity$$ViewBinder<T extends AddNoteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the choose_img view can be stored on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent, so every one of these
    // views must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.add_action_bar, "field 'addActionBar'");
    target.addActionBar = finder.castView(view, R.id.add_action_bar, "field 'addActionBar'");
    view = finder.findRequiredView(source, R.id.edit_action_bar, "field 'editActionBar'");
    target.editActionBar = finder.castView(view, R.id.edit_action_bar, "field 'editActionBar'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.choose_img, "field 'chooseImg' and method 'onClick'");
    target.chooseImg = finder.castView(view, R.id.choose_img, "field 'chooseImg'");
    // Kept separately because unbind nulls target.chooseImg but still needs the view to detach its
    // listener.
    unbinder.chooseImgView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding one
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.diary_date, "field 'diaryDate'");
    target.diaryDate = finder.castView(view, R.id.diary_date, "field 'diaryDate'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T>  createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddNoteActivity> implements Unbinder {
    private T target;

    View chooseImgView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated unbind fails instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.addActionBar = null;
      target.editActionBar = null;
      target.etTitle = null;
      target.etContent = null;
      // Removing the listener lets the view stop holding a reference back to the activity through
      // the anonymous click handler.
      chooseImgView.setOnClickListener(null);
      target.chooseImg = null;
      target.loadingFv = null;
      target.diaryDate = null;
      target.recycleView = null;
    }
  }
}
