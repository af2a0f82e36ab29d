/*
 * Wires the fourteen view fields of a ReleaseListItem to views found in a given source and returns
 * an InnerUnbinder that later clears them. bind does one required lookup and one typed cast per
 * field. The quoted field names only label the error raised when a view is missing or has the
 * wrong type.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class ReleaseListItem$$ViewBinder<T extends ReleaseListItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds only the target. It can therefore be
    // made first, even though the fields are filled afterwards.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if the id is absent from the source, so bind either assigns all fields or
    // stops partway with an exception.
    view = finder.findRequiredView(source, R.id.tv_release_item_id, "field 'tvID'");
    target.tvID = finder.castView(view, R.id.tv_release_item_id, "field 'tvID'");
    view = finder.findRequiredView(source, R.id.tv_release_item_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_release_item_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_release_item_huifu, "field 'tvHuifu'");
    target.tvHuifu = finder.castView(view, R.id.tv_release_item_huifu, "field 'tvHuifu'");
    view = finder.findRequiredView(source, R.id.tv_release_item_xiugai, "field 'tvXiugai'");
    target.tvXiugai = finder.castView(view, R.id.tv_release_item_xiugai, "field 'tvXiugai'");
    view = finder.findRequiredView(source, R.id.tv_release_item_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_release_item_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.tv_release_item_shanchu, "field 'tvShanchu'");
    target.tvShanchu = finder.castView(view, R.id.tv_release_item_shanchu, "field 'tvShanchu'");
    view = finder.findRequiredView(source, R.id.tv_release_item_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_release_item_time, "field 'tvTime'");
    // The image field is a Fresco SimpleDraweeView and item is an AutoLinearLayout. castView fails
    // if the layout gives these ids any other view type.
    view = finder.findRequiredView(source, R.id.img_release_item, "field 'mSimpleDraweeView'");
    target.mSimpleDraweeView = finder.castView(view, R.id.img_release_item, "field 'mSimpleDraweeView'");
    view = finder.findRequiredView(source, R.id.tv_release_item_yuanjia, "field 'tvYuanjia'");
    target.tvYuanjia = finder.castView(view, R.id.tv_release_item_yuanjia, "field 'tvYuanjia'");
    view = finder.findRequiredView(source, R.id.tv_release_item_xianjia, "field 'tvXianjia'");
    target.tvXianjia = finder.castView(view, R.id.tv_release_item_xianjia, "field 'tvXianjia'");
    view = finder.findRequiredView(source, R.id.tv_release_item_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_release_item_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_release_item_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_release_item_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_release_item_del, "field 'tvDel'");
    target.tvDel = finder.castView(view, R.id.tv_release_item_del, "field 'tvDel'");
    // This last lookup is the row container; after it, every field cleared in unbind has been
    // assigned.
    view = finder.findRequiredView(source, R.id.ll_release_item, "field 'item'");
    target.item = finder.castView(view, R.id.ll_release_item, "field 'item'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReleaseListItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is nulled after the first unbind, so calling unbind
      // again throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears the same fourteen fields that bind assigned. A subclass supplied through
     * createUnbinder can override it to clear more.
     */
    protected void unbind(T target) {
      target.tvID = null;
      target.tvStatus = null;
      target.tvHuifu = null;
      target.tvXiugai = null;
      target.tvPay = null;
      target.tvShanchu = null;
      target.tvTime = null;
      target.mSimpleDraweeView = null;
      target.tvYuanjia = null;
      target.tvXianjia = null;
      target.tvTitle = null;
      target.tvLocation = null;
      target.tvDel = null;
      target.item = null;
    }
  }
}
