/*
 * Binds the six views of an ImportMessageItem row from its layout into the item's fields, and
 * returns an Unbinder that clears them again. bind looks up each required view by resource id and
 * casts it to the field's type, with the field name passed along to identify it in error messages.
 * The returned InnerUnbinder holds the target until unbind is called once.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class ImportMessageItem$$ViewBinder<T extends ImportMessageItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once all six views have
    // been found and assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout without this id fails here rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.circle_fresco_quan, "field 'mAuthorIcon'");
    target.mAuthorIcon = finder.castView(view, R.id.circle_fresco_quan, "field 'mAuthorIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.circle_quan_member, "field 'mTVMember'");
    target.mTVMember = finder.castView(view, R.id.circle_quan_member, "field 'mTVMember'");
    view = finder.findRequiredView(source, R.id.circle_quan_count, "field 'mTVCount'");
    target.mTVCount = finder.castView(view, R.id.circle_quan_count, "field 'mTVCount'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mItem'");
    target.mItem = finder.castView(view, R.id.ll_item, "field 'mItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound item so that unbind can null the same fields that bind filled.
   */
  protected static class InnerUnbinder<T extends ImportMessageItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails fast instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared and releases the item.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTime = null;
      target.mAuthorIcon = null;
      target.mTvTitle = null;
      target.mTVMember = null;
      target.mTVCount = null;
      target.mItem = null;
    }
  }
}
