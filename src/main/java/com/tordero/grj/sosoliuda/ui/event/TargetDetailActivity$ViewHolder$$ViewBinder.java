/*
 * Binds the header ViewHolder of TargetDetailActivity to its views and sends clicks on three of
 * them to onJumper. bind creates an InnerUnbinder, finds each required view by id in source and
 * casts it into the holder's field. For event_join, target_is_join and load_more it also installs
 * a DebouncingOnClickListener and keeps the raw view in the unbinder. unbind uses those kept views
 * to remove the listeners and nulls every field. It then drops the target, so a second unbind call
 * throws.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class TargetDetailActivity$ViewHolder$$ViewBinder<T extends TargetDetailActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cover_img, "field 'mCoverImg'");
    target.mCoverImg = finder.castView(view, R.id.cover_img, "field 'mCoverImg'");
    view = finder.findRequiredView(source, R.id.event_title, "field 'mEventTitle'");
    target.mEventTitle = finder.castView(view, R.id.event_title, "field 'mEventTitle'");
    view = finder.findRequiredView(source, R.id.people_count, "field 'mPeopleCount'");
    target.mPeopleCount = finder.castView(view, R.id.people_count, "field 'mPeopleCount'");
    view = finder.findRequiredView(source, R.id.detail_people_canyu, "field 'mDetailPeopleCanyu'");
    target.mDetailPeopleCanyu = finder.castView(view, R.id.detail_people_canyu, "field 'mDetailPeopleCanyu'");
    view = finder.findRequiredView(source, R.id.step_count, "field 'mStepCount'");
    target.mStepCount = finder.castView(view, R.id.step_count, "field 'mStepCount'");
    // The description names both the field and the method because this view carries both; the view
    // is stored in the unbinder so unbind can remove the listener without going through the
    // holder's field.
    view = finder.findRequiredView(source, R.id.event_join, "field 'mEventJoin' and method 'onJumper'");
    target.mEventJoin = finder.castView(view, R.id.event_join, "field 'mEventJoin'");
    unbinder.eventJoinView = view;
    // DebouncingOnClickListener forwards a click to doClick while suppressing repeat clicks in
    // quick succession; all three listeners call the same onJumper, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onJumper(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.target_is_join, "field 'mTargetIsJoin' and method 'onJumper'");
    target.mTargetIsJoin = finder.castView(view, R.id.target_is_join, "field 'mTargetIsJoin'");
    unbinder.targetIsJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onJumper(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.event_icon, "field 'mEventIcon'");
    target.mEventIcon = finder.castView(view, R.id.event_icon, "field 'mEventIcon'");
    view = finder.findRequiredView(source, R.id.event_about, "field 'mEventAbout'");
    target.mEventAbout = finder.castView(view, R.id.event_about, "field 'mEventAbout'");
    view = finder.findRequiredView(source, R.id.arrow_more_down, "field 'mArrowMoreDown'");
    target.mArrowMoreDown = finder.castView(view, R.id.arrow_more_down, "field 'mArrowMoreDown'");
    view = finder.findRequiredView(source, R.id.load_more, "field 'mLoadMore' and method 'onJumper'");
    target.mLoadMore = finder.castView(view, R.id.load_more, "field 'mLoadMore'");
    unbinder.loadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onJumper(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TargetDetailActivity.ViewHolder> implements Unbinder {
    /**
     * Holder being bound; nulled by the first unbind, which marks the bindings as cleared.
     */
    private T target;

    /**
     * Views that received click listeners in bind, kept so unbind can reset their listeners to
     * null.
     */
    View eventJoinView;

    View targetIsJoinView;

    View loadMoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind: target is nulled right after the clearing, so a second
      // call finds null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the view kept in bind before the matching holder field is
     * nulled.
     */
    protected void unbind(final T target) {
      target.mCoverImg = null;
      target.mEventTitle = null;
      target.mPeopleCount = null;
      target.mDetailPeopleCanyu = null;
      target.mStepCount = null;
      eventJoinView.setOnClickListener(null);
      target.mEventJoin = null;
      targetIsJoinView.setOnClickListener(null);
      target.mTargetIsJoin = null;
      target.mEventIcon = null;
      target.mEventAbout = null;
      target.mArrowMoreDown = null;
      loadMoreView.setOnClickListener(null);
      target.mLoadMore = null;
    }
  }
}
