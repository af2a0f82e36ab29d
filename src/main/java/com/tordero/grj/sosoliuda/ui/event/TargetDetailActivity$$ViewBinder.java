/*
 * Binds the views of the TargetDetailActivity layout to its fields after the parent binder has
 * bound its own, and clears them again on unbind. bind looks up each required view by id in
 * source, casts it to the field's type and assigns it. Because createUnbinder is overridden, the
 * unbinder behind super.bind can be this subclass's InnerUnbinder. Its unbind clears the parent's
 * fields first and then nulls this class's eleven fields.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

public class TargetDetailActivity$$ViewBinder<T extends TargetDetailActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds only if super.bind builds its unbinder through createUnbinder, which this
    // class overrides to return InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from source, so every view below must exist in
    // the activity's layout; the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.back_ll, "field 'mBackll'");
    target.mBackll = finder.castView(view, R.id.back_ll, "field 'mBackll'");
    view = finder.findRequiredView(source, R.id.huodong_title, "field 'mHuodongTitle'");
    target.mHuodongTitle = finder.castView(view, R.id.huodong_title, "field 'mHuodongTitle'");
    view = finder.findRequiredView(source, R.id.iv_clock, "field 'mIvClock'");
    target.mIvClock = finder.castView(view, R.id.iv_clock, "field 'mIvClock'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDateLeft'");
    target.mTvDateLeft = finder.castView(view, R.id.tv_date, "field 'mTvDateLeft'");
    view = finder.findRequiredView(source, R.id.coming_soon_flag, "field 'mComingSoonFlag'");
    target.mComingSoonFlag = finder.castView(view, R.id.coming_soon_flag, "field 'mComingSoonFlag'");
    view = finder.findRequiredView(source, R.id.event_rule, "field 'mEventRule'");
    target.mEventRule = finder.castView(view, R.id.event_rule, "field 'mEventRule'");
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
    view = finder.findRequiredView(source, R.id.tv_lucky, "field 'tv_lucky'");
    target.tv_lucky = finder.castView(view, R.id.tv_lucky, "field 'tv_lucky'");
    // line1 is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    return unbinder;
  }

  /**
   * Overridden so the parent's bind creates this subclass unbinder, which also clears the fields
   * bound above.
   */
  @Override 
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TargetDetailActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Parent fields are cleared first, then this activity's own views are nulled so the activity
     * holds no views after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mBackll = null;
      target.mHuodongTitle = null;
      target.mIvClock = null;
      target.mTvDateLeft = null;
      target.mComingSoonFlag = null;
      target.mEventRule = null;
      target.mImg = null;
      target.mText = null;
      target.tvCountDown = null;
      target.tv_lucky = null;
      target.line1 = null;
    }
  }
}
