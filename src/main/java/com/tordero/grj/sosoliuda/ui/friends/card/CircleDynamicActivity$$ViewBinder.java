/*
 * Binds the five views the activity declares to its fields by resource id, and returns an unbinder
 * that clears those same fields later. Each lookup goes through the Butter Knife finder, which
 * fails with the quoted field description when a required view is absent. Unbinding is allowed
 * only once.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class CircleDynamicActivity$$ViewBinder<T extends CircleDynamicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first, so it holds the target before any field is assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mivBack'");
    target.mivBack = finder.castView(view, R.id.iv_back, "field 'mivBack'");
    view = finder.findRequiredView(source, R.id.iv_bigBack, "field 'mivBigBack'");
    target.mivBigBack = finder.castView(view, R.id.iv_bigBack, "field 'mivBigBack'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mivMore'");
    target.mivMore = finder.castView(view, R.id.iv_more, "field 'mivMore'");
    view = finder.findRequiredView(source, R.id.tl_tab, "field 'tlTab'");
    target.tlTab = finder.castView(view, R.id.tl_tab, "field 'tlTab'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CircleDynamicActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds the target already set to null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mivBack = null;
      target.mivBigBack = null;
      target.mivMore = null;
      target.tlTab = null;
      target.vpContent = null;
    }
  }
}
