/*
 * Wires the four views of a WalkItem by id from a source and returns an Unbinder that clears them
 * again. bind finds each required view through the Finder, casts it to its field's type and stores
 * it on the target. It gets its Unbinder from createUnbinder, which subclasses can override. The
 * Unbinder holds the target until the first unbind call.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class WalkItem$$ViewBinder<T extends WalkItem> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error raised when this id is missing from the
    // source.
    view = finder.findRequiredView(source, R.id.detail_info_item_name, "field 'detailInfoItemName'");
    target.detailInfoItemName = finder.castView(view, R.id.detail_info_item_name, "field 'detailInfoItemName'");
    view = finder.findRequiredView(source, R.id.detail_info_item_time, "field 'detailInfoItemTime'");
    target.detailInfoItemTime = finder.castView(view, R.id.detail_info_item_time, "field 'detailInfoItemTime'");
    view = finder.findRequiredView(source, R.id.detail_info_item_m, "field 'detailInfoItemM'");
    target.detailInfoItemM = finder.castView(view, R.id.detail_info_item_m, "field 'detailInfoItemM'");
    view = finder.findRequiredView(source, R.id.detail_info_item_iv, "field 'detailInfoItemIv'");
    target.detailInfoItemIv = finder.castView(view, R.id.detail_info_item_iv, "field 'detailInfoItemIv'");
    // The caller keeps this Unbinder and calls unbind on it to release the four view references.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WalkItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so a second call fails here rather than
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so subclasses can clear extra fields after calling this one.
     */
    protected void unbind(T target) {
      target.detailInfoItemName = null;
      target.detailInfoItemTime = null;
      target.detailInfoItemM = null;
      target.detailInfoItemIv = null;
    }
  }
}
