/*
 * Binds the views of one ranking row holder and releases them again. bind finds nine views by
 * resource id in the given source, casts each one to the type of the matching holder field and
 * stores it there. It then returns an unbinder that keeps the holder. Calling unbind on that
 * unbinder nulls the same nine fields and drops the holder, so each bind can be undone only once.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class CircleRankAdapter$CircleNormalViewHolder$$ViewBinder<T extends CircleRankAdapter.CircleNormalViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but if a lookup throws, the exception propagates
    // and no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is not in the layout. The
    // quoted field name is passed so that the failure can name the field that was left unfilled.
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
    view = finder.findRequiredView(source, R.id.ll_steps, "field 'mLlSteps'");
    target.mLlSteps = finder.castView(view, R.id.ll_steps, "field 'mLlSteps'");
    view = finder.findRequiredView(source, R.id.al_item, "field 'mAlItem'");
    target.mAlItem = finder.castView(view, R.id.al_item, "field 'mAlItem'");
    view = finder.findRequiredView(source, R.id.tv_divider, "field 'mTvDivider'");
    target.mTvDivider = finder.castView(view, R.id.tv_divider, "field 'mTvDivider'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'mAlAll'");
    target.mAlAll = finder.castView(view, R.id.al_all, "field 'mAlAll'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass of this binder supply its own unbinder in place of
   * InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CircleRankAdapter.CircleNormalViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the nine fields that bind set, so the holder no longer refers to the row's
     * views.
     */
    protected void unbind(T target) {
      target.mNumberTop = null;
      target.mUserIcon = null;
      target.mUserIcon1 = null;
      target.mUserName = null;
      target.mStepNumber = null;
      target.mLlSteps = null;
      target.mAlItem = null;
      target.mTvDivider = null;
      target.mAlAll = null;
    }
  }
}
