/*
 * Binds the views of CreateDetailActivity's layout into its fields and clears them again. bind
 * looks up each of 17 ids in the given source, casts each view to its field's type and assigns it,
 * then returns an InnerUnbinder that holds the activity. Calling unbind on that object nulls the
 * same 17 fields. It works only once; a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Generic over T so that any subclass of CreateDetailActivity can be bound by the same code, since
 * it only touches fields declared on that class.
 */
public class CreateDetailActivity$$ViewBinder<T extends CreateDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and returned at the end. It keeps a reference to
    // target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single local is reused to hold each looked-up view before it is cast into its field.
    View view;
    // Each pair of calls first finds the view by id in source, then casts it to the field's
    // declared type. The quoted field description is used in any error message. findRequiredView
    // is ButterKnife's lookup for views the layout must contain.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.sv_avatar, "field 'mSvAvatar'");
    target.mSvAvatar = finder.castView(view, R.id.sv_avatar, "field 'mSvAvatar'");
    view = finder.findRequiredView(source, R.id.et_circle_name, "field 'mEtCircleName'");
    target.mEtCircleName = finder.castView(view, R.id.et_circle_name, "field 'mEtCircleName'");
    view = finder.findRequiredView(source, R.id.iv_shenhe, "field 'mIvShenhe'");
    target.mIvShenhe = finder.castView(view, R.id.iv_shenhe, "field 'mIvShenhe'");
    view = finder.findRequiredView(source, R.id.iv_password, "field 'mIvPassword'");
    target.mIvPassword = finder.castView(view, R.id.iv_password, "field 'mIvPassword'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.al_is_password, "field 'mAlIsPassword'");
    target.mAlIsPassword = finder.castView(view, R.id.al_is_password, "field 'mAlIsPassword'");
    view = finder.findRequiredView(source, R.id.btn_create, "field 'mBtnCreate'");
    target.mBtnCreate = finder.castView(view, R.id.btn_create, "field 'mBtnCreate'");
    view = finder.findRequiredView(source, R.id.activity_create_detail, "field 'mActivityCreateDetail'");
    target.mActivityCreateDetail = finder.castView(view, R.id.activity_create_detail, "field 'mActivityCreateDetail'");
    view = finder.findRequiredView(source, R.id.al_set_circleaddr, "field 'mAlSetCircleaddr'");
    target.mAlSetCircleaddr = finder.castView(view, R.id.al_set_circleaddr, "field 'mAlSetCircleaddr'");
    view = finder.findRequiredView(source, R.id.et_circle_addr, "field 'mEtCircleAddr'");
    target.mEtCircleAddr = finder.castView(view, R.id.et_circle_addr, "field 'mEtCircleAddr'");
    view = finder.findRequiredView(source, R.id.al_addr, "field 'mAlAddr'");
    target.mAlAddr = finder.castView(view, R.id.al_addr, "field 'mAlAddr'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.circle_ll_introduction, "field 'circle_ll_introduction'");
    target.circle_ll_introduction = finder.castView(view, R.id.circle_ll_introduction, "field 'circle_ll_introduction'");
    view = finder.findRequiredView(source, R.id.circle_tv_introduction, "field 'circle_tv_introduction'");
    target.circle_tv_introduction = finder.castView(view, R.id.circle_tv_introduction, "field 'circle_tv_introduction'");
    // Returned so the caller can later release these 17 references through unbind.
    return unbinder;
  }

  /**
   * A protected factory hook, so a subclass binder can return its own InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the reference to the bound activity. The views stay reachable through it only while
   * target is non-null.
   */
  protected static class InnerUnbinder<T extends CreateDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled after the first unbind. A null value marks the bindings as
     * already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind. Once target is null, any further call throws
      // IllegalStateException rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped after clearing so this unbinder no longer keeps the activity reachable. It also
      // makes the guard above trip on repeat calls.
      target = null;
    }

    /**
     * Clears every field that bind assigned, in the same order. An override can null its own extra
     * fields and delegate here for these 17.
     */
    protected void unbind(T target) {
      target.mIvBg = null;
      target.mSvAvatar = null;
      target.mEtCircleName = null;
      target.mIvShenhe = null;
      target.mIvPassword = null;
      target.mTvLine = null;
      target.mEtPassword = null;
      target.mAlIsPassword = null;
      target.mBtnCreate = null;
      target.mActivityCreateDetail = null;
      target.mAlSetCircleaddr = null;
      target.mEtCircleAddr = null;
      target.mAlAddr = null;
      target.mLoadingFv = null;
      target.actionBar = null;
      target.circle_ll_introduction = null;
      target.circle_tv_introduction = null;
    }
  }
}
