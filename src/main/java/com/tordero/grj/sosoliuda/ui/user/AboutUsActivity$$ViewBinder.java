/*
 * Wires AboutUsActivity's seven @BindView fields to their views. bind looks up each id in source,
 * casts the view to the field's type and stores it on the target. It then hands back an unbinder
 * that later nulls those same fields. Every lookup is required, so the layout in source must
 * contain all seven ids. The unbinder holds the target until unbind is called once, after which it
 * is spent.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ViewBinder<T> {
  
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so a subclass can supply its own through
    // createUnbinder; at this point it only captures the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name appears in the error raised when the id is missing or the view has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.phone_rl, "field 'phoneRl'");
    target.phoneRl = finder.castView(view, R.id.phone_rl, "field 'phoneRl'");
    view = finder.findRequiredView(source, R.id.user_rl, "field 'userRl'");
    target.userRl = finder.castView(view, R.id.user_rl, "field 'userRl'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.telephone, "field 'telephone'");
    target.telephone = finder.castView(view, R.id.telephone, "field 'telephone'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.weibo, "field 'weibo'");
    target.weibo = finder.castView(view, R.id.weibo, "field 'weibo'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_fv, "field 'loadingLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AboutUsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of silently
      // repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.phoneRl = null;
      target.userRl = null;
      target.actionBar = null;
      target.telephone = null;
      target.email = null;
      target.weibo = null;
      target.loadingLayout = null;
    }
  }
}
