/*
 * Wires the eleven view fields of RewardNewActivity1 to views found by resource id, and returns an
 * unbinder that later clears the same fields. bind handles each field in a find-then-cast pair.
 * The returned unbinder is the only handle for undoing the work, and calling unbind a second time
 * throws.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;

public class RewardNewActivity1$$ViewBinder<T extends RewardNewActivity1> implements ViewBinder<T> {
  /**
   * Each pair first fetches the view under the id from source, then casts it to the field's
   * declared type. The quoted field name is only used in the exception ButterKnife raises when the
   * view is missing or has the wrong type, so a layout lacking any of these ids stops binding at
   * that field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_num, "field 'mTvUserNum'");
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
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure'");
    target.mBtnSure = finder.castView(view, R.id.btn_sure, "field 'mBtnSure'");
    return unbinder;
  }

  /**
   * This is a separate protected hook, so a subclass binder can return its own InnerUnbinder that
   * clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RewardNewActivity1> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so this check turns a second call into an
      // IllegalStateException instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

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
    }
  }
}
