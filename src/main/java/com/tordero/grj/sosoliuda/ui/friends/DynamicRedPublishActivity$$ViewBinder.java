/*
 * Looks up the publish screen's eight views by resource id in a source and assigns each one to the
 * matching field of the activity, then returns an unbinder that nulls those same fields again.
 * Every lookup is required, so bind fails as soon as one id is missing from the source or its view
 * has an unexpected type. The returned InnerUnbinder keeps the target until unbind is called, and
 * it can be called only once.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class DynamicRedPublishActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.DynamicRedPublishActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is handed back only after all eight fields
    // have been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and castView fails on a type mismatch; the
    // quoted description names the field in either failure message.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view = finder.findRequiredView(source, R.id.sv_image, "field 'mSvImage'");
    target.mSvImage = (SimpleDraweeView) finder.castView(view, R.id.sv_image, "field 'mSvImage'");
    view = finder.findRequiredView(source, R.id.al_hong_bao, "field 'mAlHongBao'");
    target.mAlHongBao = (AutoLinearLayout) finder.castView(view, R.id.al_hong_bao, "field 'mAlHongBao'");
    view = finder.findRequiredView(source, R.id.fl_up, "field 'mFlUp'");
    target.mFlUp = (AutoLinearLayout) finder.castView(view, R.id.fl_up, "field 'mFlUp'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = (EditText) finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.iv_expression, "field 'mIvExpression'");
    target.mIvExpression = (ImageView) finder.castView(view, R.id.iv_expression, "field 'mIvExpression'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass can return its own InnerUnbinder subtype that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.DynamicRedPublishActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target field doubles as the cleared flag: a second unbind call finds it null and
      // throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped after clearing so the unbinder no longer holds a reference to the activity.
      target = null;
    }

    /**
     * Clears exactly the eight fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.mIvClose = null;
      target.mTvSave = null;
      target.mSvImage = null;
      target.mAlHongBao = null;
      target.mFlUp = null;
      target.mEtContent = null;
      target.mIvExpression = null;
      target.mTvAddress = null;
    }
  }
}
