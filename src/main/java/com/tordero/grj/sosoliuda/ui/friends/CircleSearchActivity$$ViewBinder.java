/*
 * Finds each view the search screen needs by its id and stores it in the matching field of
 * CircleSearchActivity, after the parent binder has bound its own views. The nested unbinder
 * clears the same fields again on unbind, so every field set in bind has a matching null
 * assignment there.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CircleSearchActivity$$ViewBinder<T extends CircleSearchActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast expects the parent's bind to return the unbinder that createUnbinder below makes.
    // findRequiredView throws an exception naming the field if an id is missing from the layout.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn'");
    target.searchBtn = finder.castView(view, R.id.search_btn, "field 'searchBtn'");
    view = finder.findRequiredView(source, R.id.no_search_ll, "field 'noSearchLl'");
    target.noSearchLl = finder.castView(view, R.id.no_search_ll, "field 'noSearchLl'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    return unbinder;
  }

  /**
   * Overridden so that the unbinder the parent works with is the subclass below, which also clears
   * this screen's fields.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CircleSearchActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Calls the parent first so its fields are released, then nulls the seven fields assigned in
     * bind, so the activity keeps no view references after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.searchEt = null;
      target.searchBtn = null;
      target.noSearchLl = null;
      target.loadingFv = null;
      target.recyclerView = null;
      target.refreshView = null;
      target.mLlBack = null;
    }
  }
}
