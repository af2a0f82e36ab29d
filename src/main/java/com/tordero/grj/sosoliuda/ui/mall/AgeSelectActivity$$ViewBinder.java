/*
 * Binds the five views AgeSelectActivity needs from its layout into the activity's fields, and
 * returns an Unbinder that clears them again. bind looks up each id with findRequiredView and
 * casts the view to the field's type. The quoted string names the field in lookup errors.
 * createUnbinder is the hook a subclass overrides to supply its own InnerUnbinder. The unbinder
 * holds the target until unbind() is called once.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class AgeSelectActivity$$ViewBinder<T extends AgeSelectActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, so the object returned covers every field assigned
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.tv_shop_type_name, "field 'mTvShopTypeName'");
    target.mTvShopTypeName = finder.castView(view, R.id.tv_shop_type_name, "field 'mTvShopTypeName'");
    view = finder.findRequiredView(source, R.id.prty_sift_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.prty_sift_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_reset, "field 'mIvReset'");
    target.mIvReset = finder.castView(view, R.id.iv_reset, "field 'mIvReset'");
    view = finder.findRequiredView(source, R.id.iv_sure, "field 'mIvSure'");
    target.mIvSure = finder.castView(view, R.id.iv_sure, "field 'mIvSure'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AgeSelectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * After the first call the target is null, so a second call throws. Subclasses extend
     * unbind(T) instead, because this method is final.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null the same fields that bind assigns, so a view added to bind needs a matching
     * line here.
     */
    protected void unbind(T target) {
      target.mActionBar = null;
      target.mTvShopTypeName = null;
      target.mRecyclerView = null;
      target.mIvReset = null;
      target.mIvSure = null;
    }
  }
}
