/*
 * Binds eleven views of the advert detail layout onto the matching package-private fields of an
 * AdvertActivity, and returns an unbinder that later clears them. bind looks up each required view
 * by id in the source, casts it to the field's type and assigns it. InnerUnbinder keeps the target
 * so that one unbind call can null every one of those fields. Binding only works once the
 * activity's layout is in place, since the lookups search that view hierarchy.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class AdvertActivity$$ViewBinder<T extends AdvertActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable createUnbinder, so a subclass can supply its own. It
    // is returned only after every field has been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is not found in source,
    // and castView fails the same way when the view is not of the field's type. A layout change
    // therefore shows up at bind time instead of as a null field later.
    view = finder.findRequiredView(source, R.id.actionBar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.actionBar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.img_advert_pic, "field 'imgPic'");
    target.imgPic = finder.castView(view, R.id.img_advert_pic, "field 'imgPic'");
    view = finder.findRequiredView(source, R.id.img_advert_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_advert_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.tv_advert_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_advert_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_advert_sell_price, "field 'tvSell'");
    target.tvSell = finder.castView(view, R.id.tv_advert_sell_price, "field 'tvSell'");
    view = finder.findRequiredView(source, R.id.tv_advert_original_price, "field 'tvOriginal'");
    target.tvOriginal = finder.castView(view, R.id.tv_advert_original_price, "field 'tvOriginal'");
    view = finder.findRequiredView(source, R.id.tv_advert_posttype, "field 'tvPosttype'");
    target.tvPosttype = finder.castView(view, R.id.tv_advert_posttype, "field 'tvPosttype'");
    view = finder.findRequiredView(source, R.id.tv_advert_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_advert_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_advert_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_advert_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_advert_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_advert_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.tv_advert_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_advert_phone, "field 'tvPhone'");
    return unbinder;
  }

  /**
   * Hook for subclasses that need an unbinder that also clears their own bindings. The default
   * simply wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdvertActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already released. A second unbind call therefore
      // throws instead of touching a stale activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, dropping the references into the view hierarchy. A
     * field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.imgPic = null;
      target.imgAvatar = null;
      target.tvName = null;
      target.tvSell = null;
      target.tvOriginal = null;
      target.tvPosttype = null;
      target.tvLocation = null;
      target.tvTitle = null;
      target.tvDetail = null;
      target.tvPhone = null;
    }
  }
}
