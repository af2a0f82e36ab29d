/*
 * Attaches the four views of a score-detail row to a QjmTypeDetailItem and returns an Unbinder
 * that detaches them. Each view is found by id in the source, cast to its field's declared type
 * and assigned. The unbinder later sets all four fields to null and forgets the target.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class QjmTypeDetailItem$$ViewBinder<T extends QjmTypeDetailItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The ids use detail_info_item prefixes while the fields are named tvTitle, tvTime, tvNum and
    // imgIcon. The quoted names are what the error reports if an id is missing.
    view = finder.findRequiredView(source, R.id.detail_info_item_name, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.detail_info_item_name, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.detail_info_item_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.detail_info_item_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.detail_info_item_m, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.detail_info_item_m, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.detail_info_item_iv, "field 'imgIcon'");
    target.imgIcon = finder.castView(view, R.id.detail_info_item_iv, "field 'imgIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QjmTypeDetailItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Usable once only: the second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvTime = null;
      target.tvNum = null;
      target.imgIcon = null;
    }
  }
}
