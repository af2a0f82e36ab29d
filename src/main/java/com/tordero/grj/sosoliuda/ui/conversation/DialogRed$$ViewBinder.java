/*
 * Binds the eight DialogRed view fields by looking up each required view in the source by its
 * resource id, casting it to the field's type and storing it on the target. The returned unbinder
 * holds the same target and later clears exactly those fields. Binding has to happen before the
 * dialog touches any field, and unbinding may happen only once.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class DialogRed$$ViewBinder<T extends DialogRed> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife's findRequiredView throws when the id is absent, and the quoted field name goes
    // into that error, so a layout missing any of these ids fails here rather than later as a null
    // field.
    view = finder.findRequiredView(source, R.id.dialog_red_head, "field 'dialogRedHead'");
    // castView converts the found View to the field's declared type, which is SimpleDraweeView for
    // this field.
    target.dialogRedHead = finder.castView(view, R.id.dialog_red_head, "field 'dialogRedHead'");
    view = finder.findRequiredView(source, R.id.dialog_red_name, "field 'dialogRedName'");
    target.dialogRedName = finder.castView(view, R.id.dialog_red_name, "field 'dialogRedName'");
    view = finder.findRequiredView(source, R.id.dialog_red_info, "field 'dialogRedInfo'");
    target.dialogRedInfo = finder.castView(view, R.id.dialog_red_info, "field 'dialogRedInfo'");
    view = finder.findRequiredView(source, R.id.dialog_red_info2, "field 'dialogRedInfo2'");
    target.dialogRedInfo2 = finder.castView(view, R.id.dialog_red_info2, "field 'dialogRedInfo2'");
    view = finder.findRequiredView(source, R.id.dialog_red_chakan, "field 'dialogRedChakan'");
    target.dialogRedChakan = finder.castView(view, R.id.dialog_red_chakan, "field 'dialogRedChakan'");
    view = finder.findRequiredView(source, R.id.dialog_red_bt, "field 'dialogRedBt'");
    target.dialogRedBt = finder.castView(view, R.id.dialog_red_bt, "field 'dialogRedBt'");
    view = finder.findRequiredView(source, R.id.dialog_red_close, "field 'dialogRedClose'");
    target.dialogRedClose = finder.castView(view, R.id.dialog_red_close, "field 'dialogRedClose'");
    view = finder.findRequiredView(source, R.id.dialog_red_ll, "field 'dialog_red_ll'");
    target.dialog_red_ll = finder.castView(view, R.id.dialog_red_ll, "field 'dialog_red_ll'");
    return unbinder;
  }

  /**
   * Overriding this lets a subclass return an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DialogRed> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws, because the first call has already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference keeps the unbinder from holding the dialog and marks the bindings
      // as cleared.
      target = null;
    }

    /**
     * Nulls the same eight fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.dialogRedHead = null;
      target.dialogRedName = null;
      target.dialogRedInfo = null;
      target.dialogRedInfo2 = null;
      target.dialogRedChakan = null;
      target.dialogRedBt = null;
      target.dialogRedClose = null;
      target.dialog_red_ll = null;
    }
  }
}
