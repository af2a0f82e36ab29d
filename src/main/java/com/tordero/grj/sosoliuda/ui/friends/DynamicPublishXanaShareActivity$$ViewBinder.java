/*
 * Binds ten view fields of the share-publishing activity to the views with matching resource ids,
 * and clears them again later. bind looks up each view in the source, casts it to the field's
 * declared type and assigns it, then returns an unbinder that holds the same target. That unbinder
 * nulls all ten fields once and then forgets the target, so unbinding is single-use.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class DynamicPublishXanaShareActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.DynamicPublishXanaShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built through the overridable createUnbinder, so a subclass can supply its
    // own InnerUnbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines finds the view by id in the source and then casts it to the field's type.
    // The quoted text names the field so that a lookup or cast error points at it.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view = finder.findRequiredView(source, R.id.sv_image, "field 'mSvImage'");
    target.mSvImage = finder.castView(view, R.id.sv_image, "field 'mSvImage'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.iv_expression, "field 'mIvExpression'");
    target.mIvExpression = finder.castView(view, R.id.iv_expression, "field 'mIvExpression'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.xana_share_sumary, "field 'mXanaShareSumaryView'");
    target.mXanaShareSumaryView = finder.castView(view, R.id.xana_share_sumary, "field 'mXanaShareSumaryView'");
    view = finder.findRequiredView(source, R.id.xana_link_share_layout, "field 'mXanaLinkShareLayout'");
    target.mXanaLinkShareLayout = finder.castView(view, R.id.xana_link_share_layout, "field 'mXanaLinkShareLayout'");
    view = finder.findRequiredView(source, R.id.xana_img_share_layout, "field 'mXanaImgShareLayout'");
    target.mXanaImgShareLayout = finder.castView(view, R.id.xana_img_share_layout, "field 'mXanaImgShareLayout'");
    view = finder.findRequiredView(source, R.id.sv_image_scree_shot, "field 'mXanaScreeShot'");
    target.mXanaScreeShot = finder.castView(view, R.id.sv_image_scree_shot, "field 'mXanaScreeShot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.DynamicPublishXanaShareActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a second call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the activity no longer holds its views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mIvClose = null;
      target.mTvSave = null;
      target.mSvImage = null;
      target.mEtContent = null;
      target.mIvExpression = null;
      target.mTvAddress = null;
      target.mXanaShareSumaryView = null;
      target.mXanaLinkShareLayout = null;
      target.mXanaImgShareLayout = null;
      target.mXanaScreeShot = null;
    }
  }
}
