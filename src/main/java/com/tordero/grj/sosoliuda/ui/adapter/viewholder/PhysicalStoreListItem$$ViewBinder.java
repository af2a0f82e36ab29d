/*
 * Attaches the three views of a store row to a PhysicalStoreListItem and returns an Unbinder that
 * detaches them. bind looks up each view by id in the source, casts it to the field's type and
 * stores it. The returned InnerUnbinder later sets the same three fields to null, and it can run
 * only once.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class PhysicalStoreListItem$$ViewBinder<T extends PhysicalStoreListItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target until its unbind is called.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, so a row layout
    // missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.item_std_name, "field 'mShopName'");
    target.mShopName = finder.castView(view, R.id.item_std_name, "field 'mShopName'");
    view = finder.findRequiredView(source, R.id.item_std_address, "field 'mShopAddress'");
    target.mShopAddress = finder.castView(view, R.id.item_std_address, "field 'mShopAddress'");
    view = finder.findRequiredView(source, R.id.item_std_address_layout, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.item_std_address_layout, "field 'llItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PhysicalStoreListItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mShopName = null;
      target.mShopAddress = null;
      target.llItem = null;
    }
  }
}
