/*
 * Wires the thirteen view fields of IdentityActivity to the views found under the source, and
 * returns an unbinder that later sets them to null. bind looks up each view by id, casts it to the
 * field's type and stores it on the target. The returned InnerUnbinder keeps the target so that
 * one unbind call can clear every field. A subclass can supply its own unbinder through
 * createUnbinder and can extend what gets cleared by overriding the protected unbind(T).
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class IdentityActivity$$ViewBinder<T extends IdentityActivity> implements ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails when the id is missing from the source, and
   * castView converts the view to the field's type. The quoted field name is used only to label
   * the error message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.tv_identitying, "field 'mTvIdentitying'");
    target.mTvIdentitying = finder.castView(view, R.id.tv_identitying, "field 'mTvIdentitying'");
    view = finder.findRequiredView(source, R.id.et_shenfenzheng, "field 'mEtShenfenzheng'");
    target.mEtShenfenzheng = finder.castView(view, R.id.et_shenfenzheng, "field 'mEtShenfenzheng'");
    view = finder.findRequiredView(source, R.id.sv_up, "field 'mSvUp'");
    target.mSvUp = finder.castView(view, R.id.sv_up, "field 'mSvUp'");
    view = finder.findRequiredView(source, R.id.al_up, "field 'mAlUp'");
    target.mAlUp = finder.castView(view, R.id.al_up, "field 'mAlUp'");
    view = finder.findRequiredView(source, R.id.fl_up, "field 'mFlUp'");
    target.mFlUp = finder.castView(view, R.id.fl_up, "field 'mFlUp'");
    view = finder.findRequiredView(source, R.id.sv_down, "field 'mSvDown'");
    target.mSvDown = finder.castView(view, R.id.sv_down, "field 'mSvDown'");
    view = finder.findRequiredView(source, R.id.al_down, "field 'mAlDown'");
    target.mAlDown = finder.castView(view, R.id.al_down, "field 'mAlDown'");
    view = finder.findRequiredView(source, R.id.fl_down, "field 'mFlDown'");
    target.mFlDown = finder.castView(view, R.id.fl_down, "field 'mFlDown'");
    view = finder.findRequiredView(source, R.id.sv_hand, "field 'mSvHand'");
    target.mSvHand = finder.castView(view, R.id.sv_hand, "field 'mSvHand'");
    view = finder.findRequiredView(source, R.id.al_hand, "field 'mAlHand'");
    target.mAlHand = finder.castView(view, R.id.al_hand, "field 'mAlHand'");
    view = finder.findRequiredView(source, R.id.fl_hand, "field 'mFlHand'");
    target.mFlHand = finder.castView(view, R.id.fl_hand, "field 'mFlHand'");
    return unbinder;
  }

  /**
   * A subclass can override this hook to return an InnerUnbinder subclass that clears extra
   * fields; by default it just wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IdentityActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final so the guard cannot be skipped. A second call finds target already null
     * and throws, and setting target to null drops the unbinder's reference to the activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.mEtName = null;
      target.mTvIdentitying = null;
      target.mEtShenfenzheng = null;
      target.mSvUp = null;
      target.mAlUp = null;
      target.mFlUp = null;
      target.mSvDown = null;
      target.mAlDown = null;
      target.mFlDown = null;
      target.mSvHand = null;
      target.mAlHand = null;
      target.mFlHand = null;
    }
  }
}
