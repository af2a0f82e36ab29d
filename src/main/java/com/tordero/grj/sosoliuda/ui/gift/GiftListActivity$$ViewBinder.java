/*
 * Binds GiftListActivity's header views on top of the views its parent binder already binds, and
 * wires the two title tabs to the activity's clickView through debouncing click listeners. The
 * unbinder keeps those two tab views so that unbind, after the parent's unbind, can detach their
 * listeners and then null every field set here.
 */
package com.tordero.grj.sosoliuda.ui.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class GiftListActivity$$ViewBinder<T extends GiftListActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The parent binds the inherited list views first and builds the unbinder through
    // createUnbinder, which this class overrides, so the cast to InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.tv_title_lq, "field 'tvLq' and method 'clickView'");
    target.tvLq = finder.castView(view, R.id.tv_title_lq, "field 'tvLq'");
    // The view is kept in the unbinder because the target field is nulled on unbind, yet the
    // listener must still be removed from this view.
    unbinder.viewLq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_fc, "field 'tvFc' and method 'clickView'");
    target.tvFc = finder.castView(view, R.id.tv_title_fc, "field 'tvFc'");
    unbinder.viewFc = view;
    // Both tabs call the same clickView, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_title_fc, "field 'imgFc'");
    target.imgFc = finder.castView(view, R.id.img_title_fc, "field 'imgFc'");
    view = finder.findRequiredView(source, R.id.img_title_lq, "field 'imgLq'");
    target.imgLq = finder.castView(view, R.id.img_title_lq, "field 'imgLq'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.gift.GiftListActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    View viewLq;
    View viewFc;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's fields are released first, then this class detaches the tab listeners before
     * clearing its own fields.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mActionBar = null;
      viewLq.setOnClickListener(null);
      target.tvLq = null;
      viewFc.setOnClickListener(null);
      target.tvFc = null;
      target.imgFc = null;
      target.imgLq = null;
    }
  }
}
