/*
 * Binds the views of a dynamic-feed list item to the fields of a `DynamicItem` and later clears
 * them. `bind` looks up each view by id in `source`, casts it and stores it on the target, then
 * returns an `InnerUnbinder` that keeps the target. Calling `unbind` on that object nulls the same
 * fields, and it may be called only once per bind. Every field set in `bind` must also be nulled
 * in `unbind(T)`, so adding a view means editing both places.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Works for `DynamicItem` or any subclass, because the fields are written directly on `target` and
 * so must stay package-visible in `DynamicItem`.
 */
public class DynamicItem$$ViewBinder<T extends DynamicItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, so it holds the target even though nothing is bound
    // yet; it is returned only after every lookup succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // `findRequiredView` fails with an error naming the field if the id is absent from `source`,
    // and `castView` fails if the view is not of the field's type, so a layout that lacks any of
    // these ids cannot be bound at all.
    view = finder.findRequiredView(source, R.id.sv_dynamic_female, "field 'mSvDynamicFemale'");
    target.mSvDynamicFemale = finder.castView(view, R.id.sv_dynamic_female, "field 'mSvDynamicFemale'");
    view = finder.findRequiredView(source, R.id.sv_dynamic_male, "field 'mSvDynamicMale'");
    target.mSvDynamicMale = finder.castView(view, R.id.sv_dynamic_male, "field 'mSvDynamicMale'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    target.mTvDynamicName = finder.castView(view, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    target.mTvDynamicDate = finder.castView(view, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view = finder.findRequiredView(source, R.id.sv_bg_image, "field 'mSvBgImage'");
    target.mSvBgImage = finder.castView(view, R.id.sv_bg_image, "field 'mSvBgImage'");
    view = finder.findRequiredView(source, R.id.sv_bg_image1, "field 'mSvBgImage1'");
    target.mSvBgImage1 = finder.castView(view, R.id.sv_bg_image1, "field 'mSvBgImage1'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_dianzan_num, "field 'mTvDianzanNum'");
    target.mTvDianzanNum = finder.castView(view, R.id.tv_dianzan_num, "field 'mTvDianzanNum'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'");
    target.mTvNotice = finder.castView(view, R.id.tv_notice, "field 'mTvNotice'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'mAlAll'");
    target.mAlAll = finder.castView(view, R.id.al_all, "field 'mAlAll'");
    view = finder.findRequiredView(source, R.id.al_my_dynamic, "field 'mAlMyDynamic'");
    target.mAlMyDynamic = finder.castView(view, R.id.al_my_dynamic, "field 'mAlMyDynamic'");
    view = finder.findRequiredView(source, R.id.al_head, "field 'mAlHead'");
    target.mAlHead = finder.castView(view, R.id.al_head, "field 'mAlHead'");
    view = finder.findRequiredView(source, R.id.fl_notice, "field 'mFlNotice'");
    target.mFlNotice = finder.castView(view, R.id.fl_notice, "field 'mFlNotice'");
    view = finder.findRequiredView(source, R.id.al_user_info, "field 'mAlUserInfo'");
    target.mAlUserInfo = finder.castView(view, R.id.al_user_info, "field 'mAlUserInfo'");
    view = finder.findRequiredView(source, R.id.iv_dianzan, "field 'mIvDianzan'");
    target.mIvDianzan = finder.castView(view, R.id.iv_dianzan, "field 'mIvDianzan'");
    view = finder.findRequiredView(source, R.id.al_dianzan, "field 'mAlDianzan'");
    target.mAlDianzan = finder.castView(view, R.id.al_dianzan, "field 'mAlDianzan'");
    view = finder.findRequiredView(source, R.id.al_address, "field 'mAlAddress'");
    target.mAlAddress = finder.castView(view, R.id.al_address, "field 'mAlAddress'");
    // These four fields use the layout id as the field name, while the others use the m-prefixed
    // form; the description string must match whichever name the field really has.
    view = finder.findRequiredView(source, R.id.al_add_comment, "field 'al_add_comment'");
    target.al_add_comment = finder.castView(view, R.id.al_add_comment, "field 'al_add_comment'");
    view = finder.findRequiredView(source, R.id.al_edit_del, "field 'al_edit_del'");
    target.al_edit_del = finder.castView(view, R.id.al_edit_del, "field 'al_edit_del'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'iv_edit'");
    target.iv_edit = finder.castView(view, R.id.iv_edit, "field 'iv_edit'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    // The caller keeps this unbinder and calls `unbind` when the item's views are released.
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own `InnerUnbinder` subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DynamicItem> implements Unbinder {
    /**
     * Holds the bound item until the first `unbind`; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second `unbind` on the same unbinder throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the item be collected and arms the
      // double-unbind check above.
      target = null;
    }

    /**
     * Nulls each field that `bind` assigned, in the same order; overridable so subclasses can
     * clear more after calling super.
     */
    protected void unbind(T target) {
      target.mSvDynamicFemale = null;
      target.mSvDynamicMale = null;
      target.mTvDynamicName = null;
      target.mTvDynamicDate = null;
      target.mTvDelete = null;
      target.mSvBgImage = null;
      target.mSvBgImage1 = null;
      target.mTvContent = null;
      target.mTvAddress = null;
      target.mTvDianzanNum = null;
      target.mTvNotice = null;
      target.mAlAll = null;
      target.mAlMyDynamic = null;
      target.mAlHead = null;
      target.mFlNotice = null;
      target.mAlUserInfo = null;
      target.mIvDianzan = null;
      target.mAlDianzan = null;
      target.mAlAddress = null;
      target.al_add_comment = null;
      target.al_edit_del = null;
      target.iv_edit = null;
      target.iv_delete = null;
    }
  }
}
