/*
 * Binds the views of MallPiaoYiActivity's layout to its fields and wires its click handling, on
 * top of the parent list screen's binding. bind first lets the superclass bind its own views and
 * create the unbinder. It then looks up each required view by id and casts it into the matching
 * field. Three row containers get a debounced listener that forwards to target.onClick. The
 * unbinder keeps those three containers, so unbind can detach their listeners and null the fields
 * again.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

public class MallPiaoYiActivity$$ViewBinder<T extends MallPiaoYiActivity>
    extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the InnerUnbinder made by createUnbinder below; any
    // other Unbinder type would throw ClassCastException here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, and the string names the field
    // or method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_new_product, "field 'tvNewProduct'");
    target.tvNewProduct = finder.castView(view, R.id.tv_new_product, "field 'tvNewProduct'");
    view = finder.findRequiredView(source, R.id.ll_new_product, "field 'llNewProduct' and method 'onClick'");
    target.llNewProduct = finder.castView(view, R.id.ll_new_product, "field 'llNewProduct'");
    // Kept on the unbinder so this view's click listener can be cleared in unbind.
    unbinder.llNewProductView = view;
    // DebouncingOnClickListener drops a click that arrives right after a previous one before
    // calling doClick; all three containers route to the same target.onClick, which branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
    target.mIvSelect = finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
    view = finder.findRequiredView(source, R.id.tv_new_piaoyi, "field 'tvPiaoyi'");
    target.tvPiaoyi = finder.castView(view, R.id.tv_new_piaoyi, "field 'tvPiaoyi'");
    view = finder.findRequiredView(source, R.id.tv_new_zulin, "field 'tvZulin'");
    target.tvZulin = finder.castView(view, R.id.tv_new_zulin, "field 'tvZulin'");
    view = finder.findRequiredView(source, R.id.ll_shaixuan, "field 'll_shaixuan'");
    target.ll_shaixuan = finder.castView(view, R.id.ll_shaixuan, "field 'll_shaixuan'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // This container is only a click target, so no field is assigned; the view is kept solely so
    // unbind can remove its listener.
    view = finder.findRequiredView(source, R.id.ll_new_zulin, "method 'onClick'");
    unbinder.llNewZulinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_new_piaoyi, "method 'onClick'");
    unbinder.llNewPiaoyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three text views bound above are looked up again and collected in the order
    // tv_new_product, tv_new_zulin, tv_new_piaoyi; change() walks this list to recolor the tabs.
    target.mTextViews = Utils.listOf(
          (TextView) finder.findRequiredView(source, R.id.tv_new_product, "field 'mTextViews'"), 
          (TextView) finder.findRequiredView(source, R.id.tv_new_zulin, "field 'mTextViews'"), 
          (TextView) finder.findRequiredView(source, R.id.tv_new_piaoyi, "field 'mTextViews'"));
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Adds the three click-bound container views to the parent unbinder, so their listeners can be
   * removed later.
   */
  protected static class InnerUnbinder<T extends MallPiaoYiActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    View llNewProductView;
    View llNewZulinView;
    View llNewPiaoyiView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the parent unbind first, then nulls every field that bind assigned and detaches the
     * three click listeners, so the activity no longer holds these views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.tvNewProduct = null;
      llNewProductView.setOnClickListener(null);
      target.llNewProduct = null;
      target.mIvSelect = null;
      target.tvPiaoyi = null;
      target.tvZulin = null;
      target.ll_shaixuan = null;
      target.iv_search = null;
      target.img_back = null;
      target.tv_title = null;
      llNewZulinView.setOnClickListener(null);
      llNewPiaoyiView.setOnClickListener(null);
      target.mTextViews = null;
    }
  }
}
