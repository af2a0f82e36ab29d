/*
 * Binds the action bar, the day-total text, and the detail row's name, value and icon views with
 * their container onto the walk screen, after the parent's list bindings. Every view is required,
 * so a layout missing any of these ids fails at bind time. Unbind nulls the same six fields after
 * the parent's cleanup.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.zhy.autolayout.AutoLinearLayout;

public class WalkActivity$$ViewBinder<T extends WalkActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder is overridden below to return this InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.activity_walk_tv, "field 'activityWalkTv'");
    target.activityWalkTv = finder.castView(view, R.id.activity_walk_tv, "field 'activityWalkTv'");
    view = finder.findRequiredView(source, R.id.detail_info_item_name, "field 'detailInfoItemName'");
    target.detailInfoItemName = finder.castView(view, R.id.detail_info_item_name, "field 'detailInfoItemName'");
    view = finder.findRequiredView(source, R.id.detail_info_item_m, "field 'detailInfoItemM'");
    target.detailInfoItemM = finder.castView(view, R.id.detail_info_item_m, "field 'detailInfoItemM'");
    view = finder.findRequiredView(source, R.id.detail_info_item_iv, "field 'detailInfoItemIv'");
    target.detailInfoItemIv = finder.castView(view, R.id.detail_info_item_iv, "field 'detailInfoItemIv'");
    view = finder.findRequiredView(source, R.id.detail_info_ll, "field 'detailInfoLl'");
    target.detailInfoLl = finder.castView(view, R.id.detail_info_ll, "field 'detailInfoLl'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WalkActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's fields are cleared first, then the six added here.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.actionBar = null;
      target.activityWalkTv = null;
      target.detailInfoItemName = null;
      target.detailInfoItemM = null;
      target.detailInfoItemIv = null;
      target.detailInfoLl = null;
    }
  }
}
