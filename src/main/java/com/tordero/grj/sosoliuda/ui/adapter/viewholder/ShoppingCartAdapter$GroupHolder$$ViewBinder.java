/*
 * Binds a store header row holder. The checkbox, image and name are found as required views by id
 * and cast to their field types. The two fields declared as plain View are assigned directly. The
 * returned unbinder nulls all five fields once and refuses a second call.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShoppingCartAdapter$GroupHolder$$ViewBinder<T extends ShoppingCartAdapter.GroupHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.checkbox_view, "field 'mCheckboxView'");
    target.mCheckboxView = finder.castView(view, R.id.checkbox_view, "field 'mCheckboxView'");
    view = finder.findRequiredView(source, R.id.store_img, "field 'mStoreImg'");
    target.mStoreImg = finder.castView(view, R.id.store_img, "field 'mStoreImg'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'mStoreName'");
    target.mStoreName = finder.castView(view, R.id.store_name, "field 'mStoreName'");
    // mFristView and mTwoView are declared as View, so the found view is assigned without a
    // castView step.
    view = finder.findRequiredView(source, R.id.frist_view, "field 'mFristView'");
    target.mFristView = view;
    view = finder.findRequiredView(source, R.id.two_view, "field 'mTwoView'");
    target.mTwoView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShoppingCartAdapter.GroupHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a repeated call throws instead of nulling
      // fields on a holder that may have been rebound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCheckboxView = null;
      target.mStoreImg = null;
      target.mStoreName = null;
      target.mFristView = null;
      target.mTwoView = null;
    }
  }
}
