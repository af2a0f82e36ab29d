/*
 * Connects the views of SendRedActivity's layout to its fields, and later disconnects them. bind
 * looks up each id in source through the Finder, casts the view to the field's type and assigns it
 * to target. It then returns an InnerUnbinder holding that target. Calling unbind on that object
 * sets the same fields back to null and drops the target, so each unbinder works once. Every view
 * is looked up as required, so a layout missing any of these ids stops the bind.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class SendRedActivity$$ViewBinder<T extends SendRedActivity> implements ViewBinder<T> {

  /**
   * The unbinder is created before any lookup. Each pair of calls finds one required view and
   * casts it; the quoted field name goes into the error message if the id is absent or the view
   * has the wrong type. All 33 fields are assigned here, in the same order that unbind(T) clears
   * them.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.red_head_tv1, "field 'redHeadTv1'");
    target.redHeadTv1 = finder.castView(view, R.id.red_head_tv1, "field 'redHeadTv1'");
    view = finder.findRequiredView(source, R.id.red_head_iv1, "field 'redHeadIv1'");
    target.redHeadIv1 = finder.castView(view, R.id.red_head_iv1, "field 'redHeadIv1'");
    view = finder.findRequiredView(source, R.id.red_head_ll1, "field 'redHeadLl1'");
    target.redHeadLl1 = finder.castView(view, R.id.red_head_ll1, "field 'redHeadLl1'");
    view = finder.findRequiredView(source, R.id.red_head_tv2, "field 'redHeadTv2'");
    target.redHeadTv2 = finder.castView(view, R.id.red_head_tv2, "field 'redHeadTv2'");
    view = finder.findRequiredView(source, R.id.red_head_iv2, "field 'redHeadIv2'");
    target.redHeadIv2 = finder.castView(view, R.id.red_head_iv2, "field 'redHeadIv2'");
    view = finder.findRequiredView(source, R.id.red_head_ll2, "field 'redHeadLl2'");
    target.redHeadLl2 = finder.castView(view, R.id.red_head_ll2, "field 'redHeadLl2'");
    view = finder.findRequiredView(source, R.id.red_head_tv3, "field 'redHeadTv3'");
    target.redHeadTv3 = finder.castView(view, R.id.red_head_tv3, "field 'redHeadTv3'");
    view = finder.findRequiredView(source, R.id.red_head_iv3, "field 'redHeadIv3'");
    target.redHeadIv3 = finder.castView(view, R.id.red_head_iv3, "field 'redHeadIv3'");
    view = finder.findRequiredView(source, R.id.red_head_ll3, "field 'redHeadLl3'");
    target.redHeadLl3 = finder.castView(view, R.id.red_head_ll3, "field 'redHeadLl3'");
    view = finder.findRequiredView(source, R.id.red_head_ll, "field 'redHeadLl'");
    target.redHeadLl = finder.castView(view, R.id.red_head_ll, "field 'redHeadLl'");
    view = finder.findRequiredView(source, R.id.red_hbgs_et, "field 'redHbgsEt'");
    target.redHbgsEt = finder.castView(view, R.id.red_hbgs_et, "field 'redHbgsEt'");
    view = finder.findRequiredView(source, R.id.red_hbgs_ll, "field 'redHbgsLl'");
    target.redHbgsLl = finder.castView(view, R.id.red_hbgs_ll, "field 'redHbgsLl'");
    view = finder.findRequiredView(source, R.id.red_hbgs_fl, "field 'redHbgsFl'");
    target.redHbgsFl = finder.castView(view, R.id.red_hbgs_fl, "field 'redHbgsFl'");
    view = finder.findRequiredView(source, R.id.red_lqr_ll, "field 'redLqrLl'");
    target.redLqrLl = finder.castView(view, R.id.red_lqr_ll, "field 'redLqrLl'");
    view = finder.findRequiredView(source, R.id.red_xzlx_iv, "field 'redXzlxIv'");
    target.redXzlxIv = finder.castView(view, R.id.red_xzlx_iv, "field 'redXzlxIv'");
    view = finder.findRequiredView(source, R.id.red_xzlx_ll, "field 'redXzlxLl'");
    target.redXzlxLl = finder.castView(view, R.id.red_xzlx_ll, "field 'redXzlxLl'");
    view = finder.findRequiredView(source, R.id.red_xzlx_iv2, "field 'redXzlxIv2'");
    target.redXzlxIv2 = finder.castView(view, R.id.red_xzlx_iv2, "field 'redXzlxIv2'");
    view = finder.findRequiredView(source, R.id.red_xzlx_ll2, "field 'redXzlxLl2'");
    target.redXzlxLl2 = finder.castView(view, R.id.red_xzlx_ll2, "field 'redXzlxLl2'");
    view = finder.findRequiredView(source, R.id.red_qjmye_tv, "field 'redQjmyeTv'");
    target.redQjmyeTv = finder.castView(view, R.id.red_qjmye_tv, "field 'redQjmyeTv'");
    view = finder.findRequiredView(source, R.id.red_qjm_tv, "field 'redQjmTv'");
    target.redQjmTv = finder.castView(view, R.id.red_qjm_tv, "field 'redQjmTv'");
    view = finder.findRequiredView(source, R.id.red_lqr_tv, "field 'redLqrTv'");
    target.redLqrTv = finder.castView(view, R.id.red_lqr_tv, "field 'redLqrTv'");
    view = finder.findRequiredView(source, R.id.red_qjm_iv, "field 'redQjmIv'");
    target.redQjmIv = finder.castView(view, R.id.red_qjm_iv, "field 'redQjmIv'");
    view = finder.findRequiredView(source, R.id.red_qjm_et, "field 'redQjmEt'");
    target.redQjmEt = finder.castView(view, R.id.red_qjm_et, "field 'redQjmEt'");
    view = finder.findRequiredView(source, R.id.red_qjm_tv2, "field 'redQjmTv2'");
    target.redQjmTv2 = finder.castView(view, R.id.red_qjm_tv2, "field 'redQjmTv2'");
    view = finder.findRequiredView(source, R.id.red_qjm_iv2, "field 'redQjmIv2'");
    target.redQjmIv2 = finder.castView(view, R.id.red_qjm_iv2, "field 'redQjmIv2'");
    view = finder.findRequiredView(source, R.id.red_xhb_tv, "field 'redXhbTv'");
    target.redXhbTv = finder.castView(view, R.id.red_xhb_tv, "field 'redXhbTv'");
    view = finder.findRequiredView(source, R.id.red_gxfc_et, "field 'redGxfcEt'");
    target.redGxfcEt = finder.castView(view, R.id.red_gxfc_et, "field 'redGxfcEt'");
    view = finder.findRequiredView(source, R.id.red_zje_tv, "field 'redZjeTv'");
    target.redZjeTv = finder.castView(view, R.id.red_zje_tv, "field 'redZjeTv'");
    view = finder.findRequiredView(source, R.id.red_zje_tv2, "field 'redZjeTv2'");
    target.redZjeTv2 = finder.castView(view, R.id.red_zje_tv2, "field 'redZjeTv2'");
    view = finder.findRequiredView(source, R.id.red_zje_ll, "field 'redZjeLl'");
    target.redZjeLl = finder.castView(view, R.id.red_zje_ll, "field 'redZjeLl'");
    view = finder.findRequiredView(source, R.id.red_sqjhb_tv, "field 'redSqjhbTv'");
    target.redSqjhbTv = finder.castView(view, R.id.red_sqjhb_tv, "field 'redSqjhbTv'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    return unbinder;
  }

  /**
   * Protected factory hook, so a subclass of this binder can return its own InnerUnbinder subclass
   * without changing bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound activity until unbind is called. target is its only state, and a null target
   * means the bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends SendRedActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the double-call check and the dropping of target always run. Subclasses extend the
     * protected unbind(T) instead of this method.
     */
    @Override public final void unbind() {
      // A second call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes the check above fail on any later call, and this object no
      // longer keeps the activity reachable.
      target = null;
    }

    /**
     * Nulls every field that bind assigned. SendRedActivity.setView tests redHeadLl for null, so
     * it stops touching the views once this has run.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.redHeadTv1 = null;
      target.redHeadIv1 = null;
      target.redHeadLl1 = null;
      target.redHeadTv2 = null;
      target.redHeadIv2 = null;
      target.redHeadLl2 = null;
      target.redHeadTv3 = null;
      target.redHeadIv3 = null;
      target.redHeadLl3 = null;
      target.redHeadLl = null;
      target.redHbgsEt = null;
      target.redHbgsLl = null;
      target.redHbgsFl = null;
      target.redLqrLl = null;
      target.redXzlxIv = null;
      target.redXzlxLl = null;
      target.redXzlxIv2 = null;
      target.redXzlxLl2 = null;
      target.redQjmyeTv = null;
      target.redQjmTv = null;
      target.redLqrTv = null;
      target.redQjmIv = null;
      target.redQjmEt = null;
      target.redQjmTv2 = null;
      target.redQjmIv2 = null;
      target.redXhbTv = null;
      target.redGxfcEt = null;
      target.redZjeTv = null;
      target.redZjeTv2 = null;
      target.redZjeLl = null;
      target.redSqjhbTv = null;
      target.loadingFv = null;
    }
  }
}
