/*
 * Binds StepFragment1's fields to the views in its layout and sends clicks on fifteen of those
 * views to the fragment's single onClick method. bind looks up each view by resource id through
 * the Finder and casts it to the field's declared type. For every clickable view it also stores
 * the View in the unbinder and attaches a debouncing listener that calls target.onClick. The
 * returned InnerUnbinder keeps the target and those click views until unbind is called. That call
 * removes every listener and nulls every field, and a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.AutoPollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.LineChartView;
import com.tordero.grj.sosoliuda.ui.view.RiseNumberTextView;
import com.tordero.grj.sosoliuda.ui.view.StepRingNewView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Keeps no state of its own, so one binder instance can bind any number of StepFragment1 (or
 * subclass) instances, each getting its own unbinder.
 */
public class StepFragment1$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.step.StepFragment1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each click view can be recorded as soon as
    // it is found. createUnbinder is protected so a subclass binder can return its own
    // InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, so each unbinder field and listener must be set before
    // the next findRequiredView overwrites it.
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error. Lookups run in order, so a failure partway through
    // leaves the fields bound before it already set on the target.
    view = finder.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onClick'");
    target.shareImg = finder.<ImageView>castView(view, R.id.share_img, "field 'shareImg'");
    unbinder.shareImgView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while a click it let
    // through is still pending on the main thread. That guard is shared by every listener built
    // this way, not kept per view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener here calls the same target.onClick, so the fragment must tell the
        // views apart by view.getId().
        target.onClick(p0);
      }
    });
    // Views bound only as fields, like this one, get no unbinder entry because there is no
    // listener to detach later.
    view = finder.findRequiredView(source, R.id.get_money_ll, "field 'mGetQJMll'");
    target.mGetQJMll = finder.<AutoLinearLayout>castView(view, R.id.get_money_ll, "field 'mGetQJMll'");
    view = finder.findRequiredView(source, R.id.get_money_time, "field 'qjmTime'");
    target.qjmTime = finder.<TextView>castView(view, R.id.get_money_time, "field 'qjmTime'");
    view = finder.findRequiredView(source, R.id.get_money_num, "field 'qjmNum'");
    target.qjmNum = finder.<TextView>castView(view, R.id.get_money_num, "field 'qjmNum'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'onClick'");
    target.titleTv = finder.<TextView>castView(view, R.id.title_tv, "field 'titleTv'");
    unbinder.titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.step_ringview, "field 'stepRingview'");
    target.stepRingview = finder.<StepRingNewView>castView(view, R.id.step_ringview, "field 'stepRingview'");
    view = finder.findRequiredView(source, R.id.step_count, "field 'mStepCountView'");
    target.mStepCountView = finder.<RiseNumberTextView>castView(view, R.id.step_count, "field 'mStepCountView'");
    view = finder.findRequiredView(source, R.id.step_tip_title, "field 'mStepTipTitleView'");
    target.mStepTipTitleView = finder.<TextView>castView(view, R.id.step_tip_title, "field 'mStepTipTitleView'");
    view = finder.findRequiredView(source, R.id.step_tip_content, "field 'mStepTipContentView'");
    target.mStepTipContentView = finder.<TextView>castView(view, R.id.step_tip_content, "field 'mStepTipContentView'");
    view = finder.findRequiredView(source, R.id.score_tv, "field 'scoreTv' and method 'onClick'");
    target.scoreTv = finder.<TextView>castView(view, R.id.score_tv, "field 'scoreTv'");
    unbinder.scoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is R.id.target while the field is targetTv; any rename must keep this id and
    // the fragment's @BindView id in step.
    view = finder.findRequiredView(source, R.id.target, "field 'targetTv'");
    target.targetTv = finder.<TextView>castView(view, R.id.target, "field 'targetTv'");
    view = finder.findRequiredView(source, R.id.target_ll, "field 'targetLl' and method 'onClick'");
    target.targetLl = finder.<AutoLinearLayout>castView(view, R.id.target_ll, "field 'targetLl'");
    unbinder.targetLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.step_tv_min, "field 'stepTvMin'");
    target.stepTvMin = finder.<TextView>castView(view, R.id.step_tv_min, "field 'stepTvMin'");
    view = finder.findRequiredView(source, R.id.step_tv_km, "field 'stepTvKm'");
    target.stepTvKm = finder.<TextView>castView(view, R.id.step_tv_km, "field 'stepTvKm'");
    view = finder.findRequiredView(source, R.id.step_tv_cal, "field 'stepTvCal'");
    target.stepTvCal = finder.<TextView>castView(view, R.id.step_tv_cal, "field 'stepTvCal'");
    view = finder.findRequiredView(source, R.id.step_acv, "field 'stepAcv'");
    target.stepAcv = finder.<LineChartView>castView(view, R.id.step_acv, "field 'stepAcv'");
    view = finder.findRequiredView(source, R.id.step_aprv, "field 'stepAprv'");
    target.stepAprv = finder.<AutoPollRecyclerView>castView(view, R.id.step_aprv, "field 'stepAprv'");
    view = finder.findRequiredView(source, R.id.step_aprvll, "field 'stepAprvll'");
    target.stepAprvll = finder.<AutoLinearLayout>castView(view, R.id.step_aprvll, "field 'stepAprvll'");
    view = finder.findRequiredView(source, R.id.step_ll2, "field 'stepLl2' and method 'onClick'");
    target.stepLl2 = finder.<LinearLayout>castView(view, R.id.step_ll2, "field 'stepLl2'");
    unbinder.stepLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.step_ll, "field 'stepLl'");
    target.stepLl = finder.<LinearLayout>castView(view, R.id.step_ll, "field 'stepLl'");
    view = finder.findRequiredView(source, R.id.step_sdv, "field 'stepSdv'");
    target.stepSdv = finder.<SimpleDraweeView>castView(view, R.id.step_sdv, "field 'stepSdv'");
    view = finder.findRequiredView(source, R.id.fl_drive_orbit, "field 'mFlDriveOrbit' and method 'onClick'");
    target.mFlDriveOrbit = finder.<FrameLayout>castView(view, R.id.fl_drive_orbit, "field 'mFlDriveOrbit'");
    unbinder.flDriveOrbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_step_orbit, "field 'mFlStepOrbit' and method 'onClick'");
    target.mFlStepOrbit = finder.<FrameLayout>castView(view, R.id.fl_step_orbit, "field 'mFlStepOrbit'");
    unbinder.flStepOrbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.<TextView>castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.<TextView>castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_limit_number, "field 'mTvLimitNumber'");
    target.mTvLimitNumber = finder.<TextView>castView(view, R.id.tv_limit_number, "field 'mTvLimitNumber'");
    view = finder.findRequiredView(source, R.id.tv_is_limit, "field 'tv_is_limit'");
    target.tv_is_limit = finder.<TextView>castView(view, R.id.tv_is_limit, "field 'tv_is_limit'");
    view = finder.findRequiredView(source, R.id.al_calendar, "field 'mAlCalendar'");
    target.mAlCalendar = finder.<AutoLinearLayout>castView(view, R.id.al_calendar, "field 'mAlCalendar'");
    view = finder.findRequiredView(source, R.id.al_limit, "field 'mAlLimit' and method 'onClick'");
    target.mAlLimit = finder.<AutoLinearLayout>castView(view, R.id.al_limit, "field 'mAlLimit'");
    unbinder.alLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rili, "field 'mIvRili' and method 'onClick'");
    target.mIvRili = finder.<ImageView>castView(view, R.id.iv_rili, "field 'mIvRili'");
    unbinder.ivRiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.<TextView>castView(view, R.id.tv_address, "field 'tv_address'");
    // From here on the views have no field on the fragment. Only their listener is attached, and
    // the unbinder keeps the View solely so that listener can be cleared.
    view = finder.findRequiredView(source, R.id.step_iv_close, "method 'onClick'");
    unbinder.stepIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qjm_quan, "method 'onClick'");
    unbinder.qjmQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.step1_all, "method 'onClick'");
    unbinder.step1AllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.step3_all, "method 'onClick'");
    unbinder.step3AllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qjm_give_up, "method 'onClick'");
    unbinder.qjmGiveUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qjm_get, "method 'onClick'");
    unbinder.qjmGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this object, because it is the only holder of the listener-only views
    // and the only way to release the bindings.
    return unbinder;
  }

  /**
   * Extension point: a subclass binder can override this to supply an InnerUnbinder subclass that
   * clears extra bindings in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target plus one View per click binding made in bind, so unbind can detach
   * listeners even from views that have no field on the fragment.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.step.StepFragment1> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null value is what marks the bindings
     * as already cleared.
     */
    private T target;

    /**
     * Package-private so bind can assign it directly; bind sets each of these View fields once per
     * bind call.
     */
    View shareImgView;

    View titleTvView;

    View scoreTvView;

    View targetLlView;

    View stepLl2View;

    View flDriveOrbitView;

    View flStepOrbitView;

    View alLimitView;

    View ivRiliView;

    View stepIvCloseView;

    View qjmQuanView;

    View step1AllView;

    View step3AllView;

    View qjmGiveUpView;

    View qjmGetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes a second unbind throw IllegalStateException instead of working on stale
     * views. target is nulled only after unbind(target) returns, so an exception during the reset
     * leaves it set.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Follows the same order as bind. Each click view first gets a null listener, which drops the
     * anonymous listener's reference to the fragment, and then the matching field is nulled.
     */
    protected void unbind(T target) {
      shareImgView.setOnClickListener(null);
      target.shareImg = null;
      target.mGetQJMll = null;
      target.qjmTime = null;
      target.qjmNum = null;
      titleTvView.setOnClickListener(null);
      target.titleTv = null;
      target.stepRingview = null;
      target.mStepCountView = null;
      target.mStepTipTitleView = null;
      target.mStepTipContentView = null;
      scoreTvView.setOnClickListener(null);
      target.scoreTv = null;
      target.targetTv = null;
      targetLlView.setOnClickListener(null);
      target.targetLl = null;
      target.stepTvMin = null;
      target.stepTvKm = null;
      target.stepTvCal = null;
      target.stepAcv = null;
      target.stepAprv = null;
      target.stepAprvll = null;
      stepLl2View.setOnClickListener(null);
      target.stepLl2 = null;
      target.stepLl = null;
      target.stepSdv = null;
      flDriveOrbitView.setOnClickListener(null);
      target.mFlDriveOrbit = null;
      flStepOrbitView.setOnClickListener(null);
      target.mFlStepOrbit = null;
      target.mTvContent = null;
      target.mTvDate = null;
      target.mTvLimitNumber = null;
      target.tv_is_limit = null;
      target.mAlCalendar = null;
      alLimitView.setOnClickListener(null);
      target.mAlLimit = null;
      ivRiliView.setOnClickListener(null);
      target.mIvRili = null;
      target.tv_address = null;
      // These six views exist only as listener bindings, so nothing on the target is cleared for
      // them.
      stepIvCloseView.setOnClickListener(null);
      qjmQuanView.setOnClickListener(null);
      step1AllView.setOnClickListener(null);
      step3AllView.setOnClickListener(null);
      qjmGiveUpView.setOnClickListener(null);
      qjmGetView.setOnClickListener(null);
    }
  }
}
