/*
 * Wires the address-manager screen's views into its fields. bind first lets the
 * RefreshListActivity binder bind its own views and produce the unbinder, then looks up each
 * required view by id and casts it into the matching field. InnerUnbinder reverses this in the
 * same layered way: the parent clears its fields before the six fields set here are nulled.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AddressMangerActivity$$ViewBinder<T extends AddressMangerActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The parent's result is cast to this class's InnerUnbinder, the type the createUnbinder
    // override below returns.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView fails, naming the quoted field, when the layout has no such id; castView
    // then turns the view into the field's declared type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'addressRv'");
    target.addressRv = finder.castView(view, R.id.recyclerView, "field 'addressRv'");
    view = finder.findRequiredView(source, R.id.no_add_btn, "field 'noAddBtn'");
    target.noAddBtn = finder.castView(view, R.id.no_add_btn, "field 'noAddBtn'");
    view = finder.findRequiredView(source, R.id.no_address_rl, "field 'noAddressRl'");
    target.noAddressRl = finder.castView(view, R.id.no_address_rl, "field 'noAddressRl'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_fv, "field 'loadingLayout'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddressMangerActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Parent bindings are cleared first, then this screen's own views, so the activity keeps no
     * view references after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.addressRv = null;
      target.noAddBtn = null;
      target.noAddressRl = null;
      target.mRefreshView = null;
      target.actionBar = null;
      target.loadingLayout = null;
    }
  }
}
