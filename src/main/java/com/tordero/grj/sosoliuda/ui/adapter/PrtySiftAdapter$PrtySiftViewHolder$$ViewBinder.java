/*
 * Looks up the five views of one property-category row inside the row's item view, stores them in
 * the holder's fields, and returns an unbinder that can clear those same fields once. bind runs
 * the lookups in a fixed order. createUnbinder wraps the target. InnerUnbinder keeps the target
 * only until unbind is called.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class PrtySiftAdapter$PrtySiftViewHolder$$ViewBinder<T extends PrtySiftAdapter.PrtySiftViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView throws when the id is absent from the source, and castView throws when
    // the view has the wrong type; the quoted field name appears in both errors, so a failure
    // points at the holder field concerned.
    view = finder.findRequiredView(source, R.id.prty_item1_cat_icon, "field 'mCatIconView'");
    target.mCatIconView = finder.castView(view, R.id.prty_item1_cat_icon, "field 'mCatIconView'");
    view = finder.findRequiredView(source, R.id.prty_item1_cat_name, "field 'mCatNameView'");
    target.mCatNameView = finder.castView(view, R.id.prty_item1_cat_name, "field 'mCatNameView'");
    view = finder.findRequiredView(source, R.id.prty_item1_cat_more_icon, "field 'mCatPrtyMoreIconView'");
    target.mCatPrtyMoreIconView = finder.castView(view, R.id.prty_item1_cat_more_icon, "field 'mCatPrtyMoreIconView'");
    view = finder.findRequiredView(source, R.id.prty_item1_cat_more, "field 'mCatPrtyMoreView'");
    target.mCatPrtyMoreView = finder.castView(view, R.id.prty_item1_cat_more, "field 'mCatPrtyMoreView'");
    view = finder.findRequiredView(source, R.id.prty_item1_cat_recyclerview, "field 'mCatPrtyListView'");
    target.mCatPrtyListView = finder.castView(view, R.id.prty_item1_cat_recyclerview, "field 'mCatPrtyListView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can override it to return its own InnerUnbinder subtype; bind returns
   * whatever this gives.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target so that unbinding can null exactly the five fields bind set; the reference is
   * dropped after the first unbind.
   */
  protected static class InnerUnbinder<T extends PrtySiftAdapter.PrtySiftViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of quietly doing nothing, because the target was
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCatIconView = null;
      target.mCatNameView = null;
      target.mCatPrtyMoreIconView = null;
      target.mCatPrtyMoreView = null;
      target.mCatPrtyListView = null;
    }
  }
}
