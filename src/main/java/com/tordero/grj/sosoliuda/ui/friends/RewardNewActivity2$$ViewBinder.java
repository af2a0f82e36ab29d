/*
 * Binds the views of RewardNewActivity2 from its layout to the activity's fields, and later clears
 * them. bind looks up each id with the Finder, casts it to the field's declared type and stores it
 * in the target, then returns an InnerUnbinder that holds the target. Calling unbind on that
 * object sets every bound field back to null and drops the target, so bind must come before unbind
 * and unbind may run only once per bind.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The type bound T limits binding to RewardNewActivity2 or a subclass, so the field assignments
 * below can reach its package-private view fields directly.
 */
public class RewardNewActivity2$$ViewBinder<T extends RewardNewActivity2> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches in (the activity here), and target receives the
   * views. The unbinder is made before any lookup, so the returned object always refers to the
   * same target the fields were written into.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a layout without this id does not leave the field null. The quoted
    // text names the field for the error message.
    view = finder.findRequiredView(source, R.id.tv_user_num, "field 'mTvUserNum'");
    // castView converts the found view to the field's type, so the view at this id must be a
    // TextView or a subclass; the same holds for each pair of lines below with its own field type.
    target.mTvUserNum = finder.castView(view, R.id.tv_user_num, "field 'mTvUserNum'");
    view = finder.findRequiredView(source, R.id.ll_user_num, "field 'mLlUserNum'");
    target.mLlUserNum = finder.castView(view, R.id.ll_user_num, "field 'mLlUserNum'");
    view = finder.findRequiredView(source, R.id.rv_user_info, "field 'mRvUserInfo'");
    target.mRvUserInfo = finder.castView(view, R.id.rv_user_info, "field 'mRvUserInfo'");
    view = finder.findRequiredView(source, R.id.dashang_edit, "field 'mDashangEdit'");
    target.mDashangEdit = finder.castView(view, R.id.dashang_edit, "field 'mDashangEdit'");
    view = finder.findRequiredView(source, R.id.dashang_left_gold, "field 'mDashangLeftGold'");
    target.mDashangLeftGold = finder.castView(view, R.id.dashang_left_gold, "field 'mDashangLeftGold'");
    view = finder.findRequiredView(source, R.id.ll_left_gold, "field 'mLlLeftGold'");
    target.mLlLeftGold = finder.castView(view, R.id.ll_left_gold, "field 'mLlLeftGold'");
    view = finder.findRequiredView(source, R.id.tv_gold_less, "field 'mTvGoldLess'");
    target.mTvGoldLess = finder.castView(view, R.id.tv_gold_less, "field 'mTvGoldLess'");
    view = finder.findRequiredView(source, R.id.ll_gold_less, "field 'mLlGoldLess'");
    target.mLlGoldLess = finder.castView(view, R.id.ll_gold_less, "field 'mLlGoldLess'");
    // The loading view is bound like any other view; the activity calls its progress, container
    // and error methods as soon as bind has run.
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure'");
    target.mBtnSure = finder.castView(view, R.id.btn_sure, "field 'mBtnSure'");
    view = finder.findRequiredView(source, R.id.iv_sign, "field 'mIvSign'");
    target.mIvSign = finder.castView(view, R.id.iv_sign, "field 'mIvSign'");
    // The al_ ids are bound as AutoLinearLayout rows and the iv_ ids as ImageView icons, one pair
    // for each of the six selectable currency types.
    view = finder.findRequiredView(source, R.id.al_sign, "field 'mAlSign'");
    target.mAlSign = finder.castView(view, R.id.al_sign, "field 'mAlSign'");
    view = finder.findRequiredView(source, R.id.iv_step, "field 'mIvStep'");
    target.mIvStep = finder.castView(view, R.id.iv_step, "field 'mIvStep'");
    view = finder.findRequiredView(source, R.id.al_step, "field 'mAlStep'");
    target.mAlStep = finder.castView(view, R.id.al_step, "field 'mAlStep'");
    view = finder.findRequiredView(source, R.id.iv_invite, "field 'mIvInvite'");
    target.mIvInvite = finder.castView(view, R.id.iv_invite, "field 'mIvInvite'");
    view = finder.findRequiredView(source, R.id.al_invite, "field 'mAlInvite'");
    target.mAlInvite = finder.castView(view, R.id.al_invite, "field 'mAlInvite'");
    view = finder.findRequiredView(source, R.id.iv_reward, "field 'mIvReward'");
    target.mIvReward = finder.castView(view, R.id.iv_reward, "field 'mIvReward'");
    view = finder.findRequiredView(source, R.id.al_reward, "field 'mAlReward'");
    target.mAlReward = finder.castView(view, R.id.al_reward, "field 'mAlReward'");
    view = finder.findRequiredView(source, R.id.iv_common, "field 'mIvCommon'");
    target.mIvCommon = finder.castView(view, R.id.iv_common, "field 'mIvCommon'");
    view = finder.findRequiredView(source, R.id.al_common, "field 'mAlCommon'");
    target.mAlCommon = finder.castView(view, R.id.al_common, "field 'mAlCommon'");
    view = finder.findRequiredView(source, R.id.iv_backward, "field 'mIvBackward'");
    target.mIvBackward = finder.castView(view, R.id.iv_backward, "field 'mIvBackward'");
    view = finder.findRequiredView(source, R.id.al_backward, "field 'mAlBackward'");
    target.mAlBackward = finder.castView(view, R.id.al_backward, "field 'mAlBackward'");
    // The returned Unbinder is the only handle that can later release these twenty-three field
    // references.
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass binder can return its own InnerUnbinder
   * subclass that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target between bind and unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends RewardNewActivity2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the guard and the nulling of target always run, while subclasses may change only
     * the per-field clearing. A second call finds target null and throws IllegalStateException
     * instead of clearing again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target reference after clearing its fields stops this object from keeping the
      // activity reachable.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the activity no longer references the views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mTvUserNum = null;
      target.mLlUserNum = null;
      target.mRvUserInfo = null;
      target.mDashangEdit = null;
      target.mDashangLeftGold = null;
      target.mLlLeftGold = null;
      target.mTvGoldLess = null;
      target.mLlGoldLess = null;
      target.mLoadingFv = null;
      target.mBtnCancel = null;
      target.mBtnSure = null;
      target.mIvSign = null;
      target.mAlSign = null;
      target.mIvStep = null;
      target.mAlStep = null;
      target.mIvInvite = null;
      target.mAlInvite = null;
      target.mIvReward = null;
      target.mAlReward = null;
      target.mIvCommon = null;
      target.mAlCommon = null;
      target.mIvBackward = null;
      target.mAlBackward = null;
    }
  }
}
