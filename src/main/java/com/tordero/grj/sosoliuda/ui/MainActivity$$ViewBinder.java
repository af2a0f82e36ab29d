/*
 * Finds the fragment container and the five tab views in a MainActivity's layout, stores each in
 * the matching field, and returns an Unbinder that clears those same fields. Each view is looked
 * up by id through the Finder and then cast to the field's type. The quoted field name is passed
 * along for the Finder's error message. The InnerUnbinder holds the activity only until its single
 * unbind call.
 */
package com.tordero.grj.sosoliuda.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

/**
 * Binds the fragment container and the five bottom tabs of MainActivity.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass binder can return one that
    // also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of calls looks the view up by id, failing with the quoted field name if it is
    // missing, then casts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
    target.fragmentLayout = finder.castView(view, R.id.fragment_layout, "field 'fragmentLayout'");
    view = finder.findRequiredView(source, R.id.tab_step, "field 'tabStep'");
    target.tabStep = finder.castView(view, R.id.tab_step, "field 'tabStep'");
    view = finder.findRequiredView(source, R.id.tab_chat, "field 'tabChat'");
    target.tabChat = finder.castView(view, R.id.tab_chat, "field 'tabChat'");
    view = finder.findRequiredView(source, R.id.tab_circle, "field 'tabCircle'");
    target.tabCircle = finder.castView(view, R.id.tab_circle, "field 'tabCircle'");
    view = finder.findRequiredView(source, R.id.tab_mall, "field 'tabMall'");
    target.tabMall = finder.castView(view, R.id.tab_mall, "field 'tabMall'");
    view = finder.findRequiredView(source, R.id.tab_user, "field 'tabUser'");
    target.tabUser = finder.castView(view, R.id.tab_user, "field 'tabUser'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call is rejected instead of ignored, because target is nulled only after the
      // first call has cleared the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the six fields set in bind, so the activity stops holding its views.
     */
    protected void unbind(T target) {
      target.fragmentLayout = null;
      target.tabStep = null;
      target.tabChat = null;
      target.tabCircle = null;
      target.tabMall = null;
      target.tabUser = null;
    }
  }
}
