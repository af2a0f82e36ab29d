/*
 * Binds TrajListActivity's search bar views and three tab views, and routes their clicks to the
 * activity, on top of what the RefreshListActivity binder already binds. bind first runs the
 * superclass binding, then looks up each required view by id, stores it in the activity's field
 * and gives clickable views a debouncing listener that forwards to the activity's onClick. The
 * unbinder keeps its own reference to every clickable view, so unbind can detach those listeners
 * after clearing the activity's fields. The three tab views are looked up twice: once to attach
 * their click listeners and once to build the mTabViews list.
 */
package com.tordero.grj.sosoliuda.ui.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

public class TrajListActivity$$ViewBinder<T extends TrajListActivity>
    extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds only if the superclass builds its unbinder through createUnbinder, which this
    // class overrides to return the subclass that has the extra view slots.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error that includes the description text if the id is missing
    // from the layout, so every view looked up here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.search_back, "field 'mBackView' and method 'onClick'");
    target.mBackView = finder.castView(view, R.id.search_back, "field 'mBackView'");
    // The unbinder keeps this view so unbind can clear its listener even after the activity field
    // is set to null.
    unbinder.backView = view;
    // Each debouncing listener drops rapid repeated taps before passing the view to the shared
    // onClick, which then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_icon, "field 'mSrchIconView'");
    target.mSrchIconView = finder.castView(view, R.id.search_icon, "field 'mSrchIconView'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'mSrchEditView'");
    target.mSrchEditView = finder.castView(view, R.id.search_et, "field 'mSrchEditView'");
    view = finder.findRequiredView(source, R.id.search_delete, "field 'mSrchDelView' and method 'onClick'");
    target.mSrchDelView = finder.castView(view, R.id.search_delete, "field 'mSrchDelView'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.traj_tab_bx, "method 'onClick'");
    unbinder.tabBxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.traj_tab_xc, "method 'onClick'");
    unbinder.tabXcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.traj_tab_gh, "method 'onClick'");
    unbinder.tabGhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order bx, xc, gh fixes the order of mTabViews, which the activity's change method walks
    // to recolour the tabs.
    target.mTabViews = Utils.listOf(
        (TextView) finder.findRequiredView(source, R.id.traj_tab_bx, "field 'mTabViews'"), 
        (TextView) finder.findRequiredView(source, R.id.traj_tab_xc, "field 'mTabViews'"), 
        (TextView) finder.findRequiredView(source, R.id.traj_tab_gh, "field 'mTabViews'"));
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TrajListActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    View backView;

    View deleteView;

    View tabBxView;

    View tabXcView;

    View tabGhView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The superclass cleanup runs first, then this class detaches its own listeners and clears
      // its fields.
      super.unbind(target);
      // Clearing each listener stops the view from keeping a reference to the activity after
      // unbinding.
      backView.setOnClickListener(null);
      target.mBackView = null;
      target.mSrchIconView = null;
      target.mSrchEditView = null;
      deleteView.setOnClickListener(null);
      target.mSrchDelView = null;
      tabBxView.setOnClickListener(null);
      tabXcView.setOnClickListener(null);
      tabGhView.setOnClickListener(null);
      target.mTabViews = null;
    }
  }
}
