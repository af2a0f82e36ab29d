/*
 * Binds the thirteen view fields of a LocationRedDialog from a view source and returns an unbinder
 * that sets all of them back to null. bind builds the InnerUnbinder first. It then looks up each
 * field's required view by id and casts it to the declared type, in order from the close button to
 * the coupon message text. unbind may run once; the target reference is then dropped, and a second
 * call throws IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class LocationRedDialog$$ViewBinder<T extends LocationRedDialog> implements ViewBinder<T> {
  protected static class InnerUnbinder<T extends LocationRedDialog> implements Unbinder {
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

    /**
     * Clears every field bound below, so the dialog no longer holds its views after unbinding.
     */
    protected void unbind(T target) {
      target.close = null;
      target.redZjeTv = null;
      target.redZjeTv2 = null;
      target.redZjeLl = null;
      target.locIv = null;
      target.tvQJM = null;
      target.rlQJM = null;
      target.rlYHJ = null;
      target.tvYhqTitle = null;
      target.tvYhqRMB = null;
      target.tvYhqShop = null;
      target.tvYhqTime = null;
      target.tvYhqMsg = null;
    }
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // If any lookup or cast below throws, the unbinder is never returned and the fields assigned
    // before that point stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id appears twice per field, in the lookup and in the cast, so a changed id must be
    // changed in both places.
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = (ImageView) finder.castView(view, R.id.close, "field 'close'");
    view = finder.findRequiredView(source, R.id.red_zje_tv, "field 'redZjeTv'");
    target.redZjeTv = (TextView) finder.castView(view, R.id.red_zje_tv, "field 'redZjeTv'");
    view = finder.findRequiredView(source, R.id.red_zje_tv2, "field 'redZjeTv2'");
    target.redZjeTv2 = (TextView) finder.castView(view, R.id.red_zje_tv2, "field 'redZjeTv2'");
    view = finder.findRequiredView(source, R.id.red_zje_ll, "field 'redZjeLl'");
    target.redZjeLl = (LinearLayout) finder.castView(view, R.id.red_zje_ll, "field 'redZjeLl'");
    view = finder.findRequiredView(source, R.id.dialog_loc_iv, "field 'locIv'");
    target.locIv = (ImageView) finder.castView(view, R.id.dialog_loc_iv, "field 'locIv'");
    // From here the views form the two groups LocationRedDialog toggles by mode: tvQJM and rlQJM
    // for mode 0, then rlYHJ and the tvYhq texts for mode 1.
    view = finder.findRequiredView(source, R.id.tv_dialog_qjm, "field 'tvQJM'");
    target.tvQJM = (TextView) finder.castView(view, R.id.tv_dialog_qjm, "field 'tvQJM'");
    view = finder.findRequiredView(source, R.id.rl_dielog_qjm, "field 'rlQJM'");
    target.rlQJM = (RelativeLayout) finder.castView(view, R.id.rl_dielog_qjm, "field 'rlQJM'");
    view = finder.findRequiredView(source, R.id.rl_dialog_yhj, "field 'rlYHJ'");
    target.rlYHJ = (RelativeLayout) finder.castView(view, R.id.rl_dialog_yhj, "field 'rlYHJ'");
    view = finder.findRequiredView(source, R.id.tv_dialog_yhj_title, "field 'tvYhqTitle'");
    target.tvYhqTitle = (TextView) finder.castView(view, R.id.tv_dialog_yhj_title, "field 'tvYhqTitle'");
    view = finder.findRequiredView(source, R.id.tv_dialog_yhj_rmb, "field 'tvYhqRMB'");
    target.tvYhqRMB = (TextView) finder.castView(view, R.id.tv_dialog_yhj_rmb, "field 'tvYhqRMB'");
    view = finder.findRequiredView(source, R.id.tv_dialog_yhj_shop, "field 'tvYhqShop'");
    target.tvYhqShop = (TextView) finder.castView(view, R.id.tv_dialog_yhj_shop, "field 'tvYhqShop'");
    view = finder.findRequiredView(source, R.id.tv_dialog_yhj_time, "field 'tvYhqTime'");
    target.tvYhqTime = (TextView) finder.castView(view, R.id.tv_dialog_yhj_time, "field 'tvYhqTime'");
    view = finder.findRequiredView(source, R.id.tv_dialog_yhj_msg, "field 'tvYhqMsg'");
    target.tvYhqMsg = (TextView) finder.castView(view, R.id.tv_dialog_yhj_msg, "field 'tvYhqMsg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
