/*
 * Connects the views of an App3rdShareActivity to its fields and later clears them. bind finds
 * each required view in source by id, casts it to the field's declared type and stores it on the
 * target. It then returns an unbinder holding that target, whose unbind nulls all six fields at
 * once.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class App3rdShareActivity$$ViewBinder<T extends App3rdShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from a protected factory, so a subclass can return its own InnerUnbinder
    // subtype.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error Butter Knife raises when a required view
    // is absent.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.app3rd_share_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.app3rd_share_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.app3rd_share_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.app3rd_share_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.app3rd_share_img, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.app3rd_share_img, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.app3rd_share_item_friend, "field 'mItemShare2Friend'");
    target.mItemShare2Friend = finder.castView(view, R.id.app3rd_share_item_friend, "field 'mItemShare2Friend'");
    view = finder.findRequiredView(source, R.id.app3rd_share_item_circle, "field 'mItemShare2Circle'");
    target.mItemShare2Circle = finder.castView(view, R.id.app3rd_share_item_circle, "field 'mItemShare2Circle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends App3rdShareActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the six fields that bind set, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mTitle = null;
      target.mContent = null;
      target.mIcon = null;
      target.mItemShare2Friend = null;
      target.mItemShare2Circle = null;
    }
  }
}
