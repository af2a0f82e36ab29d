/*
 * Connects StepShareActivity's layout to its fields and routes seven clickable views to its
 * onClick, then returns an Unbinder that reverses all of it. bind looks up each view by id through
 * the Finder, casts it to the field's type and stores it on the target. Each clickable view is
 * also kept on the InnerUnbinder so that its listener can be removed later. The first call to
 * unbind nulls the fields and clears the listeners, and any later call throws.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.RiseNumberTextView;
import com.tordero.grj.sosoliuda.ui.view.StepRingNewView1;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class StepShareActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.step.StepShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup makes bind fail when the layout lacks an id, instead of leaving a null
    // field; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    // castView checks the view against the field's declared type, so a layout that uses a
    // different widget class for this id fails here.
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.step_share_sv, "field 'step_share_sv'");
    target.step_share_sv = (LinearLayout) finder.castView(view, R.id.step_share_sv, "field 'step_share_sv'");
    view = finder.findRequiredView(source, R.id.step_ringview, "field 'stepRingview'");
    target.stepRingview = (StepRingNewView1) finder.castView(view, R.id.step_ringview, "field 'stepRingview'");
    view = finder.findRequiredView(source, R.id.step_count, "field 'mStepCountView'");
    target.mStepCountView = (RiseNumberTextView) finder.castView(view, R.id.step_count, "field 'mStepCountView'");
    view = finder.findRequiredView(source, R.id.step_tip_title, "field 'mStepTipTitleView'");
    target.mStepTipTitleView = (TextView) finder.castView(view, R.id.step_tip_title, "field 'mStepTipTitleView'");
    view = finder.findRequiredView(source, R.id.step_tip_content, "field 'mStepTipContentView'");
    target.mStepTipContentView = (TextView) finder.castView(view, R.id.step_tip_content, "field 'mStepTipContentView'");
    view = finder.findRequiredView(source, R.id.score_tv, "field 'scoreTv'");
    target.scoreTv = (TextView) finder.castView(view, R.id.score_tv, "field 'scoreTv'");
    view = finder.findRequiredView(source, R.id.iv_qjmtag, "field 'iv_qjmtag'");
    target.iv_qjmtag = (ImageView) finder.castView(view, R.id.iv_qjmtag, "field 'iv_qjmtag'");
    view = finder.findRequiredView(source, R.id.target, "field 'targetTv'");
    target.targetTv = (TextView) finder.castView(view, R.id.target, "field 'targetTv'");
    view = finder.findRequiredView(source, R.id.target_ll, "field 'targetLl'");
    target.targetLl = (AutoLinearLayout) finder.castView(view, R.id.target_ll, "field 'targetLl'");
    view = finder.findRequiredView(source, R.id.user_head_iv, "field 'userHeadIv'");
    target.userHeadIv = (SimpleDraweeView) finder.castView(view, R.id.user_head_iv, "field 'userHeadIv'");
    view = finder.findRequiredView(source, R.id.step_share_ll, "field 'stepShareLl'");
    target.stepShareLl = (LinearLayout) finder.castView(view, R.id.step_share_ll, "field 'stepShareLl'");
    view = finder.findRequiredView(source, R.id.share_time, "field 'mShareTimeView'");
    target.mShareTimeView = (TextView) finder.castView(view, R.id.share_time, "field 'mShareTimeView'");
    // The same local is reused for each clickable view; the unbinder field, not this variable,
    // keeps each one for unbinding.
    view = finder.findRequiredView(source, R.id.share_weixin, "method 'onClick'");
    unbinder.shareWeixinView = view;
    // The debouncing listener filters out rapid repeat taps before it calls doClick, so one quick
    // double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward to the same target.onClick, which tells the buttons apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_friends, "method 'onClick'");
    unbinder.shareFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qq_space, "method 'onClick'");
    unbinder.shareQqSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_sina, "method 'onClick'");
    unbinder.shareSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_soso, "method 'onClick'");
    unbinder.shareSosoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    unbinder.shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quxiao_tv, "method 'onClick'");
    unbinder.quxiaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass can supply its own InnerUnbinder and extend what
   * unbind clears.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the seven clickable views whose listeners must be detached.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.step.StepShareActivity> implements Unbinder {
    /**
     * Stays non-null until unbind runs, and null marks the bindings as already cleared.
     */
    private T target;

    View shareWeixinView;

    View shareFriendsView;

    View shareQqSpaceView;

    View shareSinaView;

    View shareSosoView;

    View shareQqView;

    View quxiaoTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Fails fast on a second unbind instead of dereferencing the cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing means the unbinder no longer holds the activity.
      target = null;
    }

    /**
     * Plain view fields only need nulling, but clickable views also need their listeners removed,
     * because each anonymous listener captures the target.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.step_share_sv = null;
      target.stepRingview = null;
      target.mStepCountView = null;
      target.mStepTipTitleView = null;
      target.mStepTipContentView = null;
      target.scoreTv = null;
      target.iv_qjmtag = null;
      target.targetTv = null;
      target.targetLl = null;
      target.userHeadIv = null;
      target.stepShareLl = null;
      target.mShareTimeView = null;

      // Clearing the listeners drops the callbacks into target.onClick, so a later tap cannot
      // reach the activity.
      shareWeixinView.setOnClickListener(null);
      shareFriendsView.setOnClickListener(null);
      shareQqSpaceView.setOnClickListener(null);
      shareSinaView.setOnClickListener(null);
      shareSosoView.setOnClickListener(null);
      shareQqView.setOnClickListener(null);
      quxiaoTvView.setOnClickListener(null);
    }
  }
}
