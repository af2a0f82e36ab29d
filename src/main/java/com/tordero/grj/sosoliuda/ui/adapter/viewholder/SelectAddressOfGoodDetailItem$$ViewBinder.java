/*
 * Connects the address text view of a SelectAddressOfGoodDetailItem row to its field and clears it
 * again. bind resolves the required id in source and returns an InnerUnbinder that nulls the field
 * once.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class SelectAddressOfGoodDetailItem$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.adapter.viewholder.SelectAddressOfGoodDetailItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails with the quoted field description if the row layout has no tv_address_content.
    view = finder.findRequiredView(source, R.id.tv_address_content, "field 'tvAddressContent'");
    target.tvAddressContent = finder.castView(view, R.id.tv_address_content, "field 'tvAddressContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.adapter.viewholder.SelectAddressOfGoodDetailItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvAddressContent = null;
    }
  }
}
