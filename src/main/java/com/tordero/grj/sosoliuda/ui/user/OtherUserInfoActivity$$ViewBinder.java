/*
 * Binds the profile screen's views into an OtherUserInfoActivity and later releases them. bind
 * looks up each view by id in the source, casts it to the field's declared type and stores it on
 * the target, then returns an unbinder holding that same target. Calling unbind on that object
 * sets all fifteen bound fields back to null and lets the unbinder itself be used only once.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.facebook.drawee.view.SimpleDraweeView;

public class OtherUserInfoActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so the returned object holds the same target the
    // fields are written to.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field if the id is absent, and castView
    // fails if the view's type does not match, so a layout missing any of these ids stops binding.
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.backTv = (TextView) finder.castView(view, R.id.back_tv, "field 'backTv'");
    view = finder.findRequiredView(source, R.id.state_iv, "field 'stateIv'");
    target.stateIv = (ImageView) finder.castView(view, R.id.state_iv, "field 'stateIv'");
    view = finder.findRequiredView(source, R.id.user_head, "field 'userHead'");
    target.userHead = (SimpleDraweeView) finder.castView(view, R.id.user_head, "field 'userHead'");
    view = finder.findRequiredView(source, R.id.sex_iv, "field 'sexIv'");
    target.sexIv = (ImageView) finder.castView(view, R.id.sex_iv, "field 'sexIv'");
    view = finder.findRequiredView(source, R.id.edit_tv, "field 'editTv'");
    target.editTv = (TextView) finder.castView(view, R.id.edit_tv, "field 'editTv'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userNameTv'");
    target.userNameTv = (TextView) finder.castView(view, R.id.user_name, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.user_address, "field 'userAddress'");
    target.userAddress = (TextView) finder.castView(view, R.id.user_address, "field 'userAddress'");
    view = finder.findRequiredView(source, R.id.step_tv, "field 'stepTv'");
    target.stepTv = (TextView) finder.castView(view, R.id.step_tv, "field 'stepTv'");
    view = finder.findRequiredView(source, R.id.dis_tv, "field 'disTv'");
    target.disTv = (TextView) finder.castView(view, R.id.dis_tv, "field 'disTv'");
    view = finder.findRequiredView(source, R.id.cal_tv, "field 'calTv'");
    target.calTv = (TextView) finder.castView(view, R.id.cal_tv, "field 'calTv'");
    view = finder.findRequiredView(source, R.id.best_result_ll, "field 'bestResultLl'");
    target.bestResultLl = (LinearLayout) finder.castView(view, R.id.best_result_ll, "field 'bestResultLl'");
    view = finder.findRequiredView(source, R.id.record_ll, "field 'recordLl'");
    target.recordLl = (LinearLayout) finder.castView(view, R.id.record_ll, "field 'recordLl'");
    view = finder.findRequiredView(source, R.id.vp_ll, "field 'vpLl'");
    target.vpLl = (LinearLayout) finder.castView(view, R.id.vp_ll, "field 'vpLl'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    return unbinder;
  }

  /**
   * Kept protected so a subclass can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, so the activity holds no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.backTv = null;
      target.stateIv = null;
      target.userHead = null;
      target.sexIv = null;
      target.editTv = null;
      target.userNameTv = null;
      target.userAddress = null;
      target.stepTv = null;
      target.disTv = null;
      target.calTv = null;
      target.bestResultLl = null;
      target.recordLl = null;
      target.vpLl = null;
      target.mViewPager = null;
      target.loadingFv = null;
    }
  }
}
