/*
 * Connects each view field of a ShoppingCartActivity to the view with the matching resource id,
 * and later clears those fields again. bind looks up every id in the source through Butter Knife's
 * Finder, casts the view to the field's declared type and stores it on the target. It then returns
 * an InnerUnbinder holding that target. Calling unbind on that object nulls the same sixteen
 * fields, so bind and unbind must list the same fields as the activity's @BindView members.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class ShoppingCartActivity$$ViewBinder<T extends ShoppingCartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so that the returned Unbinder refers to the same target whose
    // fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no view with this id, and the quoted field name
    // labels that error. Each following pair of lines repeats the same lookup-then-cast step for
    // one more field.
    view = finder.findRequiredView(source, R.id.ex_listview, "field 'mExListview'");
    target.mExListview = finder.castView(view, R.id.ex_listview, "field 'mExListview'");
    view = finder.findRequiredView(source, R.id.checkbox_view, "field 'mCheckboxView'");
    target.mCheckboxView = finder.castView(view, R.id.checkbox_view, "field 'mCheckboxView'");
    view = finder.findRequiredView(source, R.id.good_price, "field 'mGoodPrice'");
    target.mGoodPrice = finder.castView(view, R.id.good_price, "field 'mGoodPrice'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.edit, "field 'mEdit'");
    target.mEdit = finder.castView(view, R.id.edit, "field 'mEdit'");
    view = finder.findRequiredView(source, R.id.im, "field 'mIm'");
    target.mIm = finder.castView(view, R.id.im, "field 'mIm'");
    view = finder.findRequiredView(source, R.id.buyBtn, "field 'mBuyBtn'");
    target.mBuyBtn = finder.castView(view, R.id.buyBtn, "field 'mBuyBtn'");
    view = finder.findRequiredView(source, R.id.price_layout, "field 'mPriceLayout'");
    target.mPriceLayout = finder.castView(view, R.id.price_layout, "field 'mPriceLayout'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.content_container, "field 'content_container'");
    target.content_container = finder.castView(view, R.id.content_container, "field 'content_container'");
    view = finder.findRequiredView(source, R.id.no_content, "field 'mNoContent'");
    target.mNoContent = finder.castView(view, R.id.no_content, "field 'mNoContent'");
    view = finder.findRequiredView(source, R.id.tv_changgui, "field 'tvChanggui'");
    target.tvChanggui = finder.castView(view, R.id.tv_changgui, "field 'tvChanggui'");
    view = finder.findRequiredView(source, R.id.tv_zulin, "field 'tvZulin'");
    target.tvZulin = finder.castView(view, R.id.tv_zulin, "field 'tvZulin'");
    view = finder.findRequiredView(source, R.id.iv_changgui, "field 'ivChanggui'");
    target.ivChanggui = finder.castView(view, R.id.iv_changgui, "field 'ivChanggui'");
    view = finder.findRequiredView(source, R.id.iv_zulin, "field 'ivZulin'");
    target.ivZulin = finder.castView(view, R.id.iv_zulin, "field 'ivZulin'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply an unbinder that also clears fields of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind runs; after that the reference is dropped.
   */
  protected static class InnerUnbinder<T extends ShoppingCartActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder clears its bindings
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, in the same order, leaving the activity without view
     * references.
     */
    protected void unbind(T target) {
      target.mExListview = null;
      target.mCheckboxView = null;
      target.mGoodPrice = null;
      target.mTitle = null;
      target.mLlBack = null;
      target.mEdit = null;
      target.mIm = null;
      target.mBuyBtn = null;
      target.mPriceLayout = null;
      target.ll_bottom = null;
      target.content_container = null;
      target.mNoContent = null;
      target.tvChanggui = null;
      target.tvZulin = null;
      target.ivChanggui = null;
      target.ivZulin = null;
    }
  }
}
