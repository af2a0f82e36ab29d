/*
 * Binds the settings screen's views into the activity's fields and clears them again later. bind
 * looks up each required view by resource id in source, casts it to the field's type and stores it
 * on target, then returns an unbinder that holds the target. Calling unbind on that unbinder nulls
 * the same fields and drops the target, so a second call throws IllegalStateException. bind needs
 * the layout already in place, because every lookup is required and a missing id makes the bind
 * fail.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it holds the same target whose fields are filled in below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is only used in the error message when the id is missing or the
    // view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.friend_rl, "field 'friendRl'");
    target.friendRl = finder.castView(view, R.id.friend_rl, "field 'friendRl'");
    view = finder.findRequiredView(source, R.id.push_rl, "field 'pushRl'");
    target.pushRl = finder.castView(view, R.id.push_rl, "field 'pushRl'");
    view = finder.findRequiredView(source, R.id.clear_rl, "field 'clearRl'");
    target.clearRl = finder.castView(view, R.id.clear_rl, "field 'clearRl'");
    view = finder.findRequiredView(source, R.id.about_rl, "field 'aboutRl'");
    target.aboutRl = finder.castView(view, R.id.about_rl, "field 'aboutRl'");
    view = finder.findRequiredView(source, R.id.open_map, "field 'openMap'");
    target.openMap = finder.castView(view, R.id.open_map, "field 'openMap'");
    view = finder.findRequiredView(source, R.id.version_rl, "field 'versionRl'");
    target.versionRl = finder.castView(view, R.id.version_rl, "field 'versionRl'");
    view = finder.findRequiredView(source, R.id.version_feature, "field 'versionFeature'");
    target.versionFeature = finder.castView(view, R.id.version_feature, "field 'versionFeature'");
    view = finder.findRequiredView(source, R.id.version_tv, "field 'versionTv'");
    target.versionTv = finder.castView(view, R.id.version_tv, "field 'versionTv'");
    view = finder.findRequiredView(source, R.id.exit, "field 'exit'");
    target.exit = finder.castView(view, R.id.exit, "field 'exit'");
    view = finder.findRequiredView(source, R.id.push_iv, "field 'pushIv'");
    target.pushIv = finder.castView(view, R.id.push_iv, "field 'pushIv'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that clears extra fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes unbinding one-shot, because the target is cleared right after its
      // fields are nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same eleven fields that bind assigned, so the activity no longer holds references
     * to its views.
     */
    protected void unbind(T target) {
      target.friendRl = null;
      target.pushRl = null;
      target.clearRl = null;
      target.aboutRl = null;
      target.openMap = null;
      target.versionRl = null;
      target.versionFeature = null;
      target.versionTv = null;
      target.exit = null;
      target.pushIv = null;
      target.actionBar = null;
    }
  }
}
