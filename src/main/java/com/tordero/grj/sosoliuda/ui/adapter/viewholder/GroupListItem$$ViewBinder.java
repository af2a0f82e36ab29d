/*
 * Finds the icon, name, notice and clickable row views of a GroupListItem in the given source and
 * stores them in its fields. bind makes the unbinder, then runs a findRequiredView and castView
 * pair per field. The unbinder later nulls those four fields and drops its target, so it can only
 * be used once.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoRelativeLayout;

public class GroupListItem$$ViewBinder<T extends GroupListItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // name identifies which view was missing.
    view = finder.findRequiredView(source, R.id.group_icon, "field 'mGroupIcon'");
    target.mGroupIcon = finder.castView(view, R.id.group_icon, "field 'mGroupIcon'");
    view = finder.findRequiredView(source, R.id.group_name, "field 'mGroupName'");
    target.mGroupName = finder.castView(view, R.id.group_name, "field 'mGroupName'");
    view = finder.findRequiredView(source, R.id.group_notice, "field 'mGroupNotice'");
    target.mGroupNotice = finder.castView(view, R.id.group_notice, "field 'mGroupNotice'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mItem'");
    target.mItem = finder.castView(view, R.id.ll_item, "field 'mItem'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply an InnerUnbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupListItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mGroupIcon = null;
      target.mGroupName = null;
      target.mGroupNotice = null;
      target.mItem = null;
    }
  }
}
