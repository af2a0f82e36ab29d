/*
 * Binds the six views of an EvaluateGoodsItem row to its fields and returns an Unbinder that
 * clears them again. bind looks up each id through the Finder, which fails when the view is
 * missing from source, and then casts the view to the field's type. The quoted field name passed
 * with each call is only used to describe a failure. The Unbinder keeps the target until its first
 * unbind call, and after that it refuses a second call.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class EvaluateGoodsItem$$ViewBinder<T extends EvaluateGoodsItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder wraps the same target whose fields are filled below, so unbind later clears
    // exactly these fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
    target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_price, "field 'tvItemPrice'");
    target.tvItemPrice = finder.castView(view, R.id.tv_item_price, "field 'tvItemPrice'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.rating_bar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.et_evaluate_content, "field 'etEvaluateContent'");
    target.etEvaluateContent = finder.castView(view, R.id.et_evaluate_content, "field 'etEvaluateContent'");
    view = finder.findRequiredView(source, R.id.recycler_view_imgs, "field 'recyclerViewImgs'");
    target.recyclerViewImgs = finder.castView(view, R.id.recycler_view_imgs, "field 'recyclerViewImgs'");
    return unbinder;
  }

  /**
   * Overridable so a subclass can return an Unbinder that also clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EvaluateGoodsItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that are already cleared, so a second unbind throws instead
      // of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means this Unbinder no longer holds the row item.
      target = null;
    }

    protected void unbind(T target) {
      target.ivItem = null;
      target.tvItemTitle = null;
      target.tvItemPrice = null;
      target.ratingbar = null;
      target.etEvaluateContent = null;
      target.recyclerViewImgs = null;
    }
  }
}
