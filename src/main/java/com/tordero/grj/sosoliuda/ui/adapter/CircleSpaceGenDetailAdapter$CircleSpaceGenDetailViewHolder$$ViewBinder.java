/*
 * Binds the six view fields of a CircleSpaceGenDetailViewHolder to views in its item layout by id,
 * and returns an unbinder that later clears those same fields. bind looks up each id in source
 * through the Finder, casts the view to the field's type and stores it on the target. The returned
 * InnerUnbinder keeps the target until unbind is called once.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CircleSpaceGenDetailAdapter$CircleSpaceGenDetailViewHolder$$ViewBinder<T extends CircleSpaceGenDetailAdapter.CircleSpaceGenDetailViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable createUnbinder hook and is created before any
    // lookup, so a subclass can return its own InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name is the
    // text used in that error.
    view = finder.findRequiredView(source, R.id.item_head, "field 'itemHead'");
    target.itemHead = (SimpleDraweeView) finder.castView(view, R.id.item_head, "field 'itemHead'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'itemName'");
    target.itemName = (TextView) finder.castView(view, R.id.item_name, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.item_date, "field 'itemDate'");
    target.itemDate = (TextView) finder.castView(view, R.id.item_date, "field 'itemDate'");
    view = finder.findRequiredView(source, R.id.item_delete, "field 'itemDelete'");
    target.itemDelete = (TextView) finder.castView(view, R.id.item_delete, "field 'itemDelete'");
    view = finder.findRequiredView(source, R.id.item_huifu, "field 'itemHuifu'");
    target.itemHuifu = (TextView) finder.castView(view, R.id.item_huifu, "field 'itemHuifu'");
    view = finder.findRequiredView(source, R.id.item_ll_content, "field 'item_ll_content'");
    target.item_ll_content = (LinearLayout) finder.castView(view, R.id.item_ll_content, "field 'item_ll_content'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CircleSpaceGenDetailAdapter.CircleSpaceGenDetailViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder works exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same six fields that bind sets, so the holder keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.itemHead = null;
      target.itemName = null;
      target.itemDate = null;
      target.itemDelete = null;
      target.itemHuifu = null;
      target.item_ll_content = null;
    }
  }
}
