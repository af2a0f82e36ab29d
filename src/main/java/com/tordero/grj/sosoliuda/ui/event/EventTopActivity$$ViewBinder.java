/*
 * Extends the base list screen's binder with the nine views of EventTopActivity's own layout. bind
 * first lets the parent binder bind the inherited fields and create the unbinder, then looks up,
 * casts and assigns the added views. createUnbinder is overridden so the returned unbinder is this
 * class's InnerUnbinder. Its unbind clears the parent's fields first and then the nine added ones.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

public class EventTopActivity$$ViewBinder<T extends EventTopActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on the parent's bind returning the object made by createUnbinder, which this
    // class overrides to build its own InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // Each pair looks up a view by id and casts it to the field's declared type. Some field names
    // differ from their ids, e.g. back_ll fills mBackll and tv_date fills mTvDateLeft.
    view = finder.findRequiredView(source, R.id.back_ll, "field 'mBackll'");
    target.mBackll = finder.castView(view, R.id.back_ll, "field 'mBackll'");
    view = finder.findRequiredView(source, R.id.iv_clock, "field 'mIvClock'");
    target.mIvClock = finder.castView(view, R.id.iv_clock, "field 'mIvClock'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDateLeft'");
    target.mTvDateLeft = finder.castView(view, R.id.tv_date, "field 'mTvDateLeft'");
    view = finder.findRequiredView(source, R.id.no_use_tv, "field 'mNoUseTv'");
    target.mNoUseTv = finder.castView(view, R.id.no_use_tv, "field 'mNoUseTv'");
    view = finder.findRequiredView(source, R.id.no_use_line, "field 'mNoUseLine'");
    target.mNoUseLine = finder.castView(view, R.id.no_use_line, "field 'mNoUseLine'");
    view = finder.findRequiredView(source, R.id.used_tv, "field 'mUsedTv'");
    target.mUsedTv = finder.castView(view, R.id.used_tv, "field 'mUsedTv'");
    view = finder.findRequiredView(source, R.id.used_line, "field 'mUsedLine'");
    target.mUsedLine = finder.castView(view, R.id.used_line, "field 'mUsedLine'");
    view = finder.findRequiredView(source, R.id.all_top, "field 'mAllTop'");
    target.mAllTop = finder.castView(view, R.id.all_top, "field 'mAllTop'");
    view = finder.findRequiredView(source, R.id.user_friend_top, "field 'mUserFriendTop'");
    target.mUserFriendTop = finder.castView(view, R.id.user_friend_top, "field 'mUserFriendTop'");
    return unbinder;
  }

  /**
   * Overrides the parent's factory so that the inherited bind builds an unbinder that also knows
   * the nine fields added here.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EventTopActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's fields are cleared first, then every field this binder assigned in bind.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mBackll = null;
      target.mIvClock = null;
      target.mTvDateLeft = null;
      target.mNoUseTv = null;
      target.mNoUseLine = null;
      target.mUsedTv = null;
      target.mUsedLine = null;
      target.mAllTop = null;
      target.mUserFriendTop = null;
    }
  }
}
