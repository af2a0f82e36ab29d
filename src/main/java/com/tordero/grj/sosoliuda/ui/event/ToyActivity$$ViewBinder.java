/*
 * Binds the seven view fields of a ToyActivity to views found by id in the given source, and
 * returns an unbinder that sets those fields back to null. bind looks up each view with
 * findRequiredView, casts it to the field's type, and returns an InnerUnbinder that holds the
 * target. That unbinder can be used only once.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class ToyActivity$$ViewBinder<T extends ToyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is built first through createUnbinder, which is protected, so a subclass can
    // return its own InnerUnbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: findRequiredView fails when the id is absent from source, and
    // castView converts the View to the field's declared type. The quoted field name goes into the
    // failure message.
    view = finder.findRequiredView(source, R.id.ll_toy_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_toy_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.ll_toy_list_bottom, "field 'llListBottom'");
    target.llListBottom = finder.castView(view, R.id.ll_toy_list_bottom, "field 'llListBottom'");
    view = finder.findRequiredView(source, R.id.ll_menu, "field 'll_menu'");
    target.ll_menu = finder.castView(view, R.id.ll_menu, "field 'll_menu'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.rl_toy, "field 'rl_toy'");
    target.rl_toy = finder.castView(view, R.id.rl_toy, "field 'rl_toy'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.mLoadingFrameView, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.mLoadingFrameView, "field 'loadingFv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ToyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so the fields are never cleared twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears exactly the seven fields set in bind, so a field added there must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.llBottom = null;
      target.llListBottom = null;
      target.ll_menu = null;
      target.mActionBar = null;
      target.rl_toy = null;
      target.listview = null;
      target.loadingFv = null;
    }
  }
}
