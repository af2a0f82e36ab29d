/*
 * Binds the coupons-event activity's own views onto its fields after the superclass binds the ones
 * it owns, and later clears them. bind looks up each view by id and casts it to the field's type.
 * It also wires the balance bar's click to the activity's iconStatus. InnerUnbinder holds that bar
 * view so that unbind can detach the listener and null each field.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;

public class CouponsEventAcitity$$ViewBinder<T extends CouponsEventAcitity> extends RefreshListActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast expects the superclass result to be this class's InnerUnbinder, the type that
    // createUnbinder returns for this target.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source); 
    View view;
    // Each view is looked up with findRequiredView and then cast. The description string names the
    // field in the error raised when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_coupons_event_num, "field 'mTextViewNum'");
    target.mTextViewNum = finder.castView(view, R.id.tv_coupons_event_num, "field 'mTextViewNum'");
    view = finder.findRequiredView(source, R.id.ll_coupons_event, "field 'mLinearLayout' and method 'iconStatus'");
    target.mLinearLayout = finder.castView(view, R.id.ll_coupons_event, "field 'mLinearLayout'");
    // The bar view is kept on the unbinder so that unbind can still reach it and remove its click
    // listener.
    unbinder.llCouponsEventView = view;
    // Clicks go through a debouncing listener to target.iconStatus(), which opens or closes the
    // balance popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconStatus();
      }
    });
    view = finder.findRequiredView(source, R.id.img_coupons_event_icon, "field 'mImageViewIcon'");
    target.mImageViewIcon = finder.castView(view, R.id.img_coupons_event_icon, "field 'mImageViewIcon'");
    view = finder.findRequiredView(source, R.id.img_coupons_event, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.img_coupons_event, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_coupons_event_count, "field 'mTextViewCount'");
    target.mTextViewCount = finder.castView(view, R.id.tv_coupons_event_count, "field 'mTextViewCount'");
    view = finder.findRequiredView(source, R.id.recycler_view_menu, "field 'recyclerViewMenu'");
    target.recyclerViewMenu = finder.castView(view, R.id.recycler_view_menu, "field 'recyclerViewMenu'");
    view = finder.findRequiredView(source, R.id.fv_loading, "field 'fvLoading'");
    target.fvLoading = finder.castView(view, R.id.fv_loading, "field 'fvLoading'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CouponsEventAcitity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Holds the only view given a click listener here, so unbind can clear the listener.
     */
    View llCouponsEventView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent unbinds its own fields first. Setting the listener to null drops the anonymous
     * listener, which holds the target.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.actionBar = null;
      target.mTextViewNum = null;
      llCouponsEventView.setOnClickListener(null);
      target.mLinearLayout = null;
      target.mImageViewIcon = null;
      target.mImageView = null;
      target.mTextViewCount = null;
      target.recyclerViewMenu = null;
      target.fvLoading = null;
    }
  }
}
