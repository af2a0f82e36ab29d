/*
 * Binds three views of the import-message list screen into its fields, after the base list binder
 * has bound its own, and clears them again on unbind. Each lookup uses findRequiredView, so a
 * layout without one of these ids fails binding with the field name in the message.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.zhy.autolayout.AutoRelativeLayout;

public class ImportMessageListActivity$$ViewBinder<T extends ImportMessageListActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The base binder runs first, so its views are bound and the unbinder comes from the
    // createUnbinder override below; that override is why the cast to InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Required field 'mIvBack'
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Required field 'mIvBigBack'
    view = finder.findRequiredView(source, R.id.iv_bigBack, "field 'mIvBigBack'");
    target.mIvBigBack = finder.castView(view, R.id.iv_bigBack, "field 'mIvBigBack'");
    // Required field 'rlSearch'
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ImportMessageListActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are released first, then the three fields this binder set.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mIvBack = null;
      target.mIvBigBack = null;
      target.rlSearch = null;
    }
  }
}
