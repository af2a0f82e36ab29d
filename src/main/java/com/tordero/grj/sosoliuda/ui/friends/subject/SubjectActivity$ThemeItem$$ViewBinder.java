/*
 * Binds the fourteen views of one ThemeItem row and clears them on unbind. Unlike the activity
 * binder, it has no parent binder: bind creates its own unbinder first, then fills each field with
 * a required, cast lookup. The unbinder holds the target only until its first unbind; after that
 * the reference is null and a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.friends.subject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class SubjectActivity$ThemeItem$$ViewBinder<T extends SubjectActivity.ThemeItem> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it already holds the target when the fields
    // are filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // Each lookup is required, so a row layout missing any id fails here; source is whatever root
    // view the caller passes in.
    view = finder.findRequiredView(source, R.id.sv_dynamic_female, "field 'mSvDynamicFemale'");
    target.mSvDynamicFemale = finder.castView(view, R.id.sv_dynamic_female, "field 'mSvDynamicFemale'");
    view = finder.findRequiredView(source, R.id.sv_dynamic_male, "field 'mSvDynamicMale'");
    target.mSvDynamicMale = finder.castView(view, R.id.sv_dynamic_male, "field 'mSvDynamicMale'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    target.mTvDynamicName = finder.castView(view, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg'");
    target.mTvMsg = finder.castView(view, R.id.tv_msg, "field 'mTvMsg'");
    view = finder.findRequiredView(source, R.id.al_user_info, "field 'mAlUserInfo'");
    target.mAlUserInfo = finder.castView(view, R.id.al_user_info, "field 'mAlUserInfo'");
    view = finder.findRequiredView(source, R.id.sv_bg_image, "field 'mSvBgImage'");
    target.mSvBgImage = finder.castView(view, R.id.sv_bg_image, "field 'mSvBgImage'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    target.mTvDynamicDate = finder.castView(view, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit'");
    target.mIvEdit = finder.castView(view, R.id.iv_edit, "field 'mIvEdit'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.iv_interest, "field 'mIvInterest'");
    target.mIvInterest = finder.castView(view, R.id.iv_interest, "field 'mIvInterest'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'mAlAll'");
    target.mAlAll = finder.castView(view, R.id.al_all, "field 'mAlAll'");
    view = finder.findRequiredView(source, R.id.al_title, "field 'al_title'");
    target.al_title = finder.castView(view, R.id.al_title, "field 'al_title'");

    // The caller keeps this handle and must call unbind exactly once to release the row's views.
    return unbinder;
  }

  /**
   * Factory hook kept separate from bind so a subclass can supply an unbinder that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SubjectActivity.ThemeItem> implements Unbinder {
    /**
     * A null value here means the bindings were already cleared; unbind checks for it.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing both marks this unbinder as used and releases the
      // row object.
      target = null;
    }

    protected void unbind(T target) {
      // Every bound field is nulled so the row keeps no view references after unbind.
      target.mSvDynamicFemale = null;
      target.mSvDynamicMale = null;
      target.mTvDynamicName = null;
      target.mTvMsg = null;
      target.mAlUserInfo = null;
      target.mSvBgImage = null;
      target.mTvContent = null;
      target.mTvDynamicDate = null;
      target.mIvShare = null;
      target.mIvEdit = null;
      target.mIvDelete = null;
      target.mIvInterest = null;
      target.mAlAll = null;
      target.al_title = null;

    }
  }
}
