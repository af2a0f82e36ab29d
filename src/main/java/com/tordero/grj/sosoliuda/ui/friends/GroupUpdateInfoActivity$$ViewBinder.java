/*
 * Binds the eight views of GroupUpdateInfoActivity by resource id and returns an unbinder that
 * later nulls those same fields. bind looks each id up in source, casts it to the field's declared
 * type and assigns it on the target. The returned InnerUnbinder holds the target until unbind is
 * called once.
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class GroupUpdateInfoActivity$$ViewBinder<T extends GroupUpdateInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that a subclass overriding createUnbinder
    // supplies its own type; it is only returned if every lookup below succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so a layout missing any of these eight ids
    // stops binding at that point; the quoted field name is used in the failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvback'");
    target.mIvback = finder.castView(view, R.id.iv_back, "field 'mIvback'");
    view = finder.findRequiredView(source, R.id.iv_bigBack, "field 'mIvBigback'");
    target.mIvBigback = finder.castView(view, R.id.iv_bigBack, "field 'mIvBigback'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'mRlName'");
    target.mRlName = finder.castView(view, R.id.rl_name, "field 'mRlName'");
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'mLlNotice'");
    target.mLlNotice = finder.castView(view, R.id.ll_notice, "field 'mLlNotice'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_notice, "field 'mEtNotice'");
    target.mEtNotice = finder.castView(view, R.id.et_notice, "field 'mEtNotice'");
    return unbinder;
  }

  /**
   * Hook for subclasses to return a subclass of InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Releases the target's view references so the views are not kept alive after the screen goes
   * away.
   */
  protected static class InnerUnbinder<T extends GroupUpdateInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so unbind can run only once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the eight fields assigned in bind; a field added there must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.mIvback = null;
      target.mIvBigback = null;
      target.mTvSave = null;
      target.mTvTitle = null;
      target.mRlName = null;
      target.mLlNotice = null;
      target.mEtName = null;
      target.mEtNotice = null;
    }
  }
}
