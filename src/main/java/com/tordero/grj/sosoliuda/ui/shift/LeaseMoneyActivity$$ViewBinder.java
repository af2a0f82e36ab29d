/*
 * Binds LeaseMoneyActivity's views from the source by resource id into its fields and wires the
 * two tab labels to the activity's onClick. It returns an unbinder that later undoes all of it.
 * bind fetches each required view, casts it to the field's type, and keeps the two clickable views
 * in the InnerUnbinder so their listeners can be removed later. unbind must run once, and only
 * after bind.
 */
package com.tordero.grj.sosoliuda.ui.shift;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class LeaseMoneyActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.shift.LeaseMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Obtained through createUnbinder so that a subclass can supply its own unbinder type.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    // The debounced listener forwards each click to target.onClick. The view is kept in the
    // unbinder because unbind has to clear this listener.
    view = finder.findRequiredView(source, R.id.wait_redeem_tv, "method 'onClick'");
    unbinder.waitRedeemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.redeeming_tv, "method 'onClick'");
    unbinder.redeemingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order matters: index 0 holds the wait_redeem pair and index 1 the redeeming pair in
    // both lists. The activity's change() matches each text view to its line by that shared index.
    target.mTextViews = Utils.listOf(
        (TextView) finder.findRequiredView(source, R.id.wait_redeem_tv, "field 'mTextViews'"), 
        (TextView) finder.findRequiredView(source, R.id.redeeming_tv, "field 'mTextViews'"));
    target.mImageViews = Utils.listOf(
        (ImageView) finder.findRequiredView(source, R.id.wait_redeem_line, "field 'mImageViews'"), 
        (ImageView) finder.findRequiredView(source, R.id.redeeming_tv_line, "field 'mImageViews'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.shift.LeaseMoneyActivity> implements Unbinder {
    private T target;

    View waitRedeemView;

    View redeemingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws, so the bindings are cleared exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and detaches both click listeners, so the views no longer call into
     * the activity.
     */
    protected void unbind(T target) {
      target.actionBar = null;

      target.mRecyclerView = null;

      target.refreshView = null;

      target.loadingFv = null;

      waitRedeemView.setOnClickListener(null);

      redeemingView.setOnClickListener(null);

      target.mTextViews = null;

      target.mImageViews = null;
    }
  }
}
