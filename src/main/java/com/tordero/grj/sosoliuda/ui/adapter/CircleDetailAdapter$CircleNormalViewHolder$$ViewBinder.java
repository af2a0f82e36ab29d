/*
 * Wires the eight views of a ranking row into a CircleDetailAdapter.CircleNormalViewHolder and
 * later clears them. bind requires each id in source, casts the view to the field's type and
 * stores it, then returns an InnerUnbinder holding the holder. That unbinder's unbind nulls the
 * same eight fields once and throws IllegalStateException on a second call.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class CircleDetailAdapter$CircleNormalViewHolder$$ViewBinder<T extends CircleDetailAdapter.CircleNormalViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both avatar views are bound even though only one is shown per row; the adapter switches
    // between them by the member's sex, so a row layout missing either id fails here.
    view = finder.findRequiredView(source, R.id.number_top, "field 'mNumberTop'");
    target.mNumberTop = finder.castView(view, R.id.number_top, "field 'mNumberTop'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.user_icon1, "field 'mUserIcon1'");
    target.mUserIcon1 = finder.castView(view, R.id.user_icon1, "field 'mUserIcon1'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.step_number, "field 'mStepNumber'");
    target.mStepNumber = finder.castView(view, R.id.step_number, "field 'mStepNumber'");
    view = finder.findRequiredView(source, R.id.al_item, "field 'mAlItem'");
    target.mAlItem = finder.castView(view, R.id.al_item, "field 'mAlItem'");
    view = finder.findRequiredView(source, R.id.tv_divider, "field 'mTvDivider'");
    target.mTvDivider = finder.castView(view, R.id.tv_divider, "field 'mTvDivider'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'mAlAll'");
    target.mAlAll = finder.castView(view, R.id.al_all, "field 'mAlAll'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that clears extra fields of
   * its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CircleDetailAdapter.CircleNormalViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check on target is the only guard against repeated unbinding; the protected
     * unbind(T) below carries the field clearing that subclasses may extend.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields assigned in bind; keep the two lists matched.
     */
    protected void unbind(T target) {
      target.mNumberTop = null;
      target.mUserIcon = null;
      target.mUserIcon1 = null;
      target.mUserName = null;
      target.mStepNumber = null;
      target.mAlItem = null;
      target.mTvDivider = null;
      target.mAlAll = null;
    }
  }
}
