/*
 * Connects each MemberVerifyItem's nine annotated view fields to views found by id in a given
 * source, and returns an unbinder that nulls them again. bind performs a required lookup and a
 * typed cast per field in a fixed order. The InnerUnbinder keeps the target only until its first
 * unbind, which clears the same nine fields.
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

public class MemberVerifyItem$$ViewBinder<T extends MemberVerifyItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can provide a different InnerUnbinder before the
    // lookups run.
    MemberVerifyItem$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each required lookup throws if the id is absent and quotes the field name in the error. A
    // layout missing any of the nine ids therefore fails here.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.ll_user_icon, "field 'mLlUserIcon'");
    target.mLlUserIcon = finder.castView(view, R.id.ll_user_icon, "field 'mLlUserIcon'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_step, "field 'mTvStep'");
    target.mTvStep = finder.castView(view, R.id.tv_step, "field 'mTvStep'");
    view = finder.findRequiredView(source, R.id.tv_accept, "field 'mTvAccept'");
    target.mTvAccept = finder.castView(view, R.id.tv_accept, "field 'mTvAccept'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
    view = finder.findRequiredView(source, R.id.tv_join_time, "field 'mTvJoinTime'");
    target.mTvJoinTime = finder.castView(view, R.id.tv_join_time, "field 'mTvJoinTime'");
    view = finder.findRequiredView(source, R.id.tv_after_accept, "field 'mTvAfterAccept'");
    target.mTvAfterAccept = finder.castView(view, R.id.tv_after_accept, "field 'mTvAfterAccept'");
    // al_item and ll_item go to separate fields. MemberVerifyItem attaches its profile click to
    // mAlItem, not mLlItem.
    view = finder.findRequiredView(source, R.id.al_item, "field 'mAlItem'");
    target.mAlItem = finder.castView(view, R.id.al_item, "field 'mAlItem'");
    return unbinder;
  }

  protected MemberVerifyItem$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new MemberVerifyItem$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MemberVerifyItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the reference is null, so any repeat call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all nine fields set in bind, so the two lists must be kept in step.
     */
    protected void unbind(T target) {
      target.mUserIcon = null;
      target.mLlUserIcon = null;
      target.mUserName = null;
      target.mTvStep = null;
      target.mTvAccept = null;
      target.mLlItem = null;
      target.mTvJoinTime = null;
      target.mTvAfterAccept = null;
      target.mAlItem = null;
    }
  }
}
