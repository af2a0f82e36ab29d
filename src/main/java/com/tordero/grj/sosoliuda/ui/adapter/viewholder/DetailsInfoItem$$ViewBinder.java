/*
 * Looks up four required views in a source by resource id, casts each to its field's type and
 * assigns it to the matching field of a DetailsInfoItem, then returns an unbinder that nulls those
 * same fields. bind must run before the fields are read. The returned unbinder clears them once,
 * and a second unbind call throws. createUnbinder is protected so a subclass binder can supply an
 * unbinder that also clears its own fields.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class DetailsInfoItem$$ViewBinder<T extends DetailsInfoItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when source has no view with this id; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.detail_info_item_name, "field 'detailInfoItemName'");
    // castView converts the found view to the field's declared type, TextView here and ImageView
    // for the last field.
    target.detailInfoItemName = finder.castView(view, R.id.detail_info_item_name, "field 'detailInfoItemName'");
    view = finder.findRequiredView(source, R.id.detail_info_item_time, "field 'detailInfoItemTime'");
    target.detailInfoItemTime = finder.castView(view, R.id.detail_info_item_time, "field 'detailInfoItemTime'");
    view = finder.findRequiredView(source, R.id.detail_info_item_m, "field 'detailInfoItemM'");
    target.detailInfoItemM = finder.castView(view, R.id.detail_info_item_m, "field 'detailInfoItemM'");
    view = finder.findRequiredView(source, R.id.detail_info_item_iv, "field 'detailInfoItemIv'");
    target.detailInfoItemIv = finder.castView(view, R.id.detail_info_item_iv, "field 'detailInfoItemIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DetailsInfoItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first clear, so a repeated unbind call fails here instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields set in bind, so a field added to bind must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.detailInfoItemName = null;
      target.detailInfoItemTime = null;
      target.detailInfoItemM = null;
      target.detailInfoItemIv = null;
    }
  }
}
