/*
 * Fills the view fields of a PaymentDetailsActivity1 through ButterKnife's Finder and returns an
 * Unbinder that clears them again. bind looks up thirteen views by id in source, one after
 * another. It casts each view to its field's type before assigning it, and the first missing or
 * mismatched view stops the run. The returned InnerUnbinder keeps the target until unbind, which
 * nulls the same thirteen fields and may run only once.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Typed on T so the same binder also fills these fields on a subclass of the activity.
 */
public class PaymentDetailsActivity1$$ViewBinder<T extends PaymentDetailsActivity1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder takes the target before any lookup, but it reaches the caller only if every
    // lookup below succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required: findRequiredView and castView fail with an error naming the quoted
    // field when the id is absent from source or the view has another type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.payment_detail_lv, "field 'paymentDetailLv'");
    target.paymentDetailLv = (ExpandableListView) finder.castView(view, R.id.payment_detail_lv, "field 'paymentDetailLv'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (PtrFrameLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.iv_detail_all, "field 'mIvDetailAll'");
    target.mIvDetailAll = (ImageView) finder.castView(view, R.id.iv_detail_all, "field 'mIvDetailAll'");
    view = finder.findRequiredView(source, R.id.ll_detail_all, "field 'mLlDetailAll'");
    target.mLlDetailAll = (LinearLayout) finder.castView(view, R.id.ll_detail_all, "field 'mLlDetailAll'");
    view = finder.findRequiredView(source, R.id.iv_detail_get, "field 'mIvDetailGet'");
    target.mIvDetailGet = (ImageView) finder.castView(view, R.id.iv_detail_get, "field 'mIvDetailGet'");
    view = finder.findRequiredView(source, R.id.ll_detail_get, "field 'mLlDetailGet'");
    target.mLlDetailGet = (LinearLayout) finder.castView(view, R.id.ll_detail_get, "field 'mLlDetailGet'");
    view = finder.findRequiredView(source, R.id.iv_detail_use, "field 'mIvDetailUse'");
    target.mIvDetailUse = (ImageView) finder.castView(view, R.id.iv_detail_use, "field 'mIvDetailUse'");
    view = finder.findRequiredView(source, R.id.ll_detail_use, "field 'mLlDetailUse'");
    target.mLlDetailUse = (LinearLayout) finder.castView(view, R.id.ll_detail_use, "field 'mLlDetailUse'");
    view = finder.findRequiredView(source, R.id.all_count, "field 'allCount'");
    target.allCount = (TextView) finder.castView(view, R.id.all_count, "field 'allCount'");
    view = finder.findRequiredView(source, R.id.leiji_ll, "field 'leijiLl'");
    target.leijiLl = (LinearLayout) finder.castView(view, R.id.leiji_ll, "field 'leijiLl'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect'");
    target.mTvCollect = (TextView) finder.castView(view, R.id.tv_collect, "field 'mTvCollect'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an InnerUnbinder subclass that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PaymentDetailsActivity1> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: after the first unbind it is null, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable per-field reset that clears exactly the fields bind assigned, so the activity no
     * longer holds references to its views.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.paymentDetailLv = null;
      target.refreshView = null;
      target.loadingFv = null;
      target.mIvDetailAll = null;
      target.mLlDetailAll = null;
      target.mIvDetailGet = null;
      target.mLlDetailGet = null;
      target.mIvDetailUse = null;
      target.mLlDetailUse = null;
      target.allCount = null;
      target.leijiLl = null;
      target.mTvCollect = null;
    }
  }
}
