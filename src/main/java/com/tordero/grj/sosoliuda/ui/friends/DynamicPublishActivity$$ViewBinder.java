/*
 * Binds the nine view fields of DynamicPublishActivity to views found by id in the given source,
 * and returns an unbinder that sets those same fields back to null. bind must run before the
 * activity uses any of the fields. unbind may be called only once; a second call throws.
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

public class DynamicPublishActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.DynamicPublishActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and keeps the target, so it can clear the fields that are
    // filled in below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the source, and the quoted field name is
    // used in that error. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view = finder.findRequiredView(source, R.id.sv_image, "field 'mSvImage'");
    target.mSvImage = finder.castView(view, R.id.sv_image, "field 'mSvImage'");
    view = finder.findRequiredView(source, R.id.al_image, "field 'mAlImage'");
    target.mAlImage = finder.castView(view, R.id.al_image, "field 'mAlImage'");
    view = finder.findRequiredView(source, R.id.al_hong_bao, "field 'mAlHongBao'");
    target.mAlHongBao = finder.castView(view, R.id.al_hong_bao, "field 'mAlHongBao'");
    view = finder.findRequiredView(source, R.id.fl_up, "field 'mFlUp'");
    target.mFlUp = finder.castView(view, R.id.fl_up, "field 'mFlUp'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.iv_expression, "field 'mIvExpression'");
    target.mIvExpression = finder.castView(view, R.id.iv_expression, "field 'mIvExpression'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    return unbinder;
  }

  /**
   * This is protected and can be overridden, so a subclass binder can return an unbinder that also
   * clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.DynamicPublishActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after clearing, so null means the bindings are already gone and a
      // second unbind is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigns. A field added to one method has to be
     * added to the other.
     */
    protected void unbind(T target) {
      target.mIvClose = null;
      target.mTvSave = null;
      target.mSvImage = null;
      target.mAlImage = null;
      target.mAlHongBao = null;
      target.mFlUp = null;
      target.mEtContent = null;
      target.mIvExpression = null;
      target.mTvAddress = null;
    }
  }
}
