/*
 * Wires a ReleaseActivity to its layout. bind looks up the action bar and four clickable views in
 * the source and stores the action bar on the target. It routes each view's clicks through a
 * DebouncingOnClickListener to the target's single onClick. The four views are kept in the
 * returned InnerUnbinder. Calling its unbind once nulls the action bar field and removes every
 * click listener, and a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class ReleaseActivity$$ViewBinder<T extends ReleaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the binding in that
    // error.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_release_red, "method 'onClick'");
    // The view is held here because the target has no field for it, and unbind needs it later to
    // detach the listener.
    unbinder.tvReleaseRed = view;
    // All four listeners forward the same way, so the target's onClick tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_release_ad, "method 'onClick'");
    unbinder.tvReleaseAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_release_piaoyi, "method 'onClick'");
    unbinder.flReleasePiaoyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_release_huishou, "method 'onClick'");
    unbinder.flReleaseHuishou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clicked views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends ReleaseActivity> implements Unbinder {
    private T target;

    View tvReleaseRed;

    View tvReleaseAd;

    View flReleasePiaoyi;

    View flReleaseHuishou;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind already ran, so a repeated call fails
      // instead of touching views whose listeners were cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that runs with the still-bound target before the public unbind sets it to
     * null.
     */
    protected void unbind(T target) {
      target.actionBar = null;

      tvReleaseRed.setOnClickListener(null);
      tvReleaseAd.setOnClickListener(null);
      flReleasePiaoyi.setOnClickListener(null);
      flReleaseHuishou.setOnClickListener(null);
    }
  }
}
