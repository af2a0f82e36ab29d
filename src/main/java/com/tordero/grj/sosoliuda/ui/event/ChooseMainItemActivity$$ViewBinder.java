/*
 * Connects the views of a ChooseMainItemActivity to its five fields and later releases them, using
 * Butterknife's Finder. bind looks up each required id in the source, casts the view to the
 * field's type and stores it, then returns the unbinder made by createUnbinder. That unbinder
 * holds the target until unbind is called once, which nulls every bound field and drops the
 * target.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ChooseMainItemActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.event.ChooseMainItemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is called before any lookup, so a subclass can override it to return an
    // unbinder that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source. Binding therefore has to
    // happen after the layout is set.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'action_bar'");
    target.action_bar = finder.castView(view, R.id.action_bar, "field 'action_bar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The layout id refresh_view fills the field named refresh. The quoted text only names the
    // field in error messages.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh_view, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.category_first_fv, "field 'loadingFrameView'");
    target.loadingFrameView = finder.castView(view, R.id.category_first_fv, "field 'loadingFrameView'");
    view = finder.findRequiredView(source, R.id.activity_goods_category_first, "field 'activityGoodsCategoryFirst'");
    target.activityGoodsCategoryFirst = finder.castView(view, R.id.activity_goods_category_first, "field 'activityGoodsCategoryFirst'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.event.ChooseMainItemActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.action_bar = null;
      target.recyclerview = null;
      target.refresh = null;
      target.loadingFrameView = null;
      target.activityGoodsCategoryFirst = null;
    }
  }
}
