/*
 * Binds the five views of a CircleSignVIewHolder for ButterKnife and releases them. bind finds
 * each required view in source by its id, casts it, and stores it in the holder field of the same
 * name. It then returns an unbinder that holds the holder. That unbinder nulls the five fields on
 * its first unbind call and throws IllegalStateException on any later call.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CircleSignAdapter$CircleSignVIewHolder$$ViewBinder<T extends CircleSignAdapter.CircleSignVIewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned only after all five fields are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is missing, findRequiredView fails and names the quoted field in its message.
    view = finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
    target.mIvSelect = finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_sign_time, "field 'mTvSignTime'");
    target.mTvSignTime = finder.castView(view, R.id.tv_sign_time, "field 'mTvSignTime'");
    view = finder.findRequiredView(source, R.id.tv_sign_detail, "field 'mTvSignDetail'");
    target.mTvSignDetail = finder.castView(view, R.id.tv_sign_detail, "field 'mTvSignDetail'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CircleSignAdapter.CircleSignVIewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a repeated call reaches this check and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvSelect = null;
      target.mUserIcon = null;
      target.mTvUserName = null;
      target.mTvSignTime = null;
      target.mTvSignDetail = null;
    }
  }
}
