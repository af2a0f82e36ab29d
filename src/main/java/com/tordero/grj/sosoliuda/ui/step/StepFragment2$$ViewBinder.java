/*
 * Connects StepFragment2's fields and click handling to its inflated layout. bind looks up each
 * required view by id in source, casts it to the field's type and stores it on the target. For
 * clickable ids it also installs a debouncing listener that forwards to target.onClick. Every view
 * that gets a listener is recorded in an InnerUnbinder, which bind returns so the fragment can
 * later undo the work. Six ids get a listener but no field; bind must run before any bound field
 * is read, and unbind may run once per bind.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

/**
 * Generic over T so a subclass of StepFragment2 can reuse these bindings; the bound on T lets the
 * code assign the fragment's package-visible fields directly.
 */
public class StepFragment2$$ViewBinder<T extends StepFragment2> implements ViewBinder<T> {
  /**
   * Views are recorded on the unbinder as they are found. If a required id is absent,
   * findRequiredView throws, no unbinder is returned, and the fields assigned before that point
   * stay set.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Goes through a protected factory so a subclass binder can supply its own InnerUnbinder
    // subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable holds each found view; it is reassigned inside every castView call so
    // the following statements can attach a listener to that same view.
    View view;
    // The description string is used only in the exception message when the id is missing or the
    // cast fails; here it names both the field and the click method tied to this id.
    target.shareImg = finder.castView(view = finder.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onClick'"), R.id.share_img, "field 'shareImg'");
    // Kept on the unbinder because unbind must clear the listener, and six clickable ids further
    // down have no target field at all.
    unbinder.shareImgView = view;
    // Every listener calls the same target.onClick, which switches on the view id; the debouncing
    // base class drops further clicks on bound views until the previous one has been handled on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling get a field only and no unbinder entry, so unbind just nulls
    // the field.
    target.mGetQJMll = finder.castView(view = finder.findRequiredView(source, R.id.get_money_ll, "field 'mGetQJMll'"), R.id.get_money_ll, "field 'mGetQJMll'");
    target.qjmTime = finder.castView(view = finder.findRequiredView(source, R.id.get_money_time, "field 'qjmTime'"), R.id.get_money_time, "field 'qjmTime'");
    target.qjmNum = finder.castView(view = finder.findRequiredView(source, R.id.get_money_num, "field 'qjmNum'"), R.id.get_money_num, "field 'qjmNum'");
    target.titleTv = finder.castView(view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'onClick'"), R.id.title_tv, "field 'titleTv'");
    unbinder.titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stepRingview = finder.castView(view = finder.findRequiredView(source, R.id.step_ringview, "field 'stepRingview'"), R.id.step_ringview, "field 'stepRingview'");
    target.mStepCountView = finder.castView(view = finder.findRequiredView(source, R.id.step_count, "field 'mStepCountView'"), R.id.step_count, "field 'mStepCountView'");
    target.mStepTipTitleView = finder.castView(view = finder.findRequiredView(source, R.id.step_tip_title, "field 'mStepTipTitleView'"), R.id.step_tip_title, "field 'mStepTipTitleView'");
    target.mStepTipContentView = finder.castView(view = finder.findRequiredView(source, R.id.step_tip_content, "field 'mStepTipContentView'"), R.id.step_tip_content, "field 'mStepTipContentView'");
    target.scoreTv = finder.castView(view = finder.findRequiredView(source, R.id.score_tv, "field 'scoreTv' and method 'onClick'"), R.id.score_tv, "field 'scoreTv'");
    unbinder.scoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_qjmtag = finder.castView(view = finder.findRequiredView(source, R.id.iv_qjmtag, "field 'iv_qjmtag'"), R.id.iv_qjmtag, "field 'iv_qjmtag'");
    target.targetTv = finder.castView(view = finder.findRequiredView(source, R.id.target, "field 'targetTv'"), R.id.target, "field 'targetTv'");
    target.targetLl = finder.castView(view = finder.findRequiredView(source, R.id.target_ll, "field 'targetLl' and method 'onClick'"), R.id.target_ll, "field 'targetLl'");
    unbinder.targetLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stepTvMin = finder.castView(view = finder.findRequiredView(source, R.id.step_tv_min, "field 'stepTvMin'"), R.id.step_tv_min, "field 'stepTvMin'");
    target.stepTvKm = finder.castView(view = finder.findRequiredView(source, R.id.step_tv_km, "field 'stepTvKm'"), R.id.step_tv_km, "field 'stepTvKm'");
    target.stepTvCal = finder.castView(view = finder.findRequiredView(source, R.id.step_tv_cal, "field 'stepTvCal'"), R.id.step_tv_cal, "field 'stepTvCal'");
    target.stepAcv = finder.castView(view = finder.findRequiredView(source, R.id.step_acv, "field 'stepAcv'"), R.id.step_acv, "field 'stepAcv'");
    target.stepAprv = finder.castView(view = finder.findRequiredView(source, R.id.step_aprv, "field 'stepAprv'"), R.id.step_aprv, "field 'stepAprv'");
    target.stepAprvll = finder.castView(view = finder.findRequiredView(source, R.id.step_aprvll, "field 'stepAprvll'"), R.id.step_aprvll, "field 'stepAprvll'");
    target.stepLl2 = finder.castView(view = finder.findRequiredView(source, R.id.step_ll2, "field 'stepLl2' and method 'onClick'"), R.id.step_ll2, "field 'stepLl2'");
    unbinder.stepLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stepLl = finder.castView(view = finder.findRequiredView(source, R.id.step_ll, "field 'stepLl'"), R.id.step_ll, "field 'stepLl'");
    target.stepSdv = finder.castView(view = finder.findRequiredView(source, R.id.step_sdv, "field 'stepSdv'"), R.id.step_sdv, "field 'stepSdv'");
    target.mFlDriveOrbit = finder.castView(view = finder.findRequiredView(source, R.id.fl_drive_orbit, "field 'mFlDriveOrbit' and method 'onClick'"), R.id.fl_drive_orbit, "field 'mFlDriveOrbit'");
    unbinder.driveOrbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlStepOrbit = finder.castView(view = finder.findRequiredView(source, R.id.fl_step_orbit, "field 'mFlStepOrbit' and method 'onClick'"), R.id.fl_step_orbit, "field 'mFlStepOrbit'");
    unbinder.stepOrbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvContent = finder.castView(view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    target.mTvDate = finder.castView(view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
    target.mTvLimitNumber = finder.castView(view = finder.findRequiredView(source, R.id.tv_limit_number, "field 'mTvLimitNumber'"), R.id.tv_limit_number, "field 'mTvLimitNumber'");
    target.tv_is_limit = finder.castView(view = finder.findRequiredView(source, R.id.tv_is_limit, "field 'tv_is_limit'"), R.id.tv_is_limit, "field 'tv_is_limit'");
    target.mAlCalendar = finder.castView(view = finder.findRequiredView(source, R.id.al_calendar, "field 'mAlCalendar'"), R.id.al_calendar, "field 'mAlCalendar'");
    target.mAlLimit = finder.castView(view = finder.findRequiredView(source, R.id.al_limit, "field 'mAlLimit' and method 'onClick'"), R.id.al_limit, "field 'mAlLimit'");
    unbinder.alLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvRili = finder.castView(view = finder.findRequiredView(source, R.id.iv_rili, "field 'mIvRili' and method 'onClick'"), R.id.iv_rili, "field 'mIvRili'");
    unbinder.ivRiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_address = finder.castView(view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
    // This id is bound only for clicks: no field receives the view, so the unbinder reference is
    // the only handle for clearing its listener later.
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
    // The caller keeps this object and calls unbind when its views go away.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus all fifteen views that received a listener, so unbinding can both null
   * the fields and detach the listeners.
   */
  protected static class InnerUnbinder<T extends StepFragment2> implements Unbinder {
    /**
     * Set to null after unbinding and then used as the already-unbound marker checked by unbind().
     */
    private T target;

    /**
     * Package-private so bind, in the outer class, can fill these slots one by one.
     */
    View shareImgView;

    View titleTvView;

    View scoreTvView;

    View targetLlView;

    View stepLl2View;

    View driveOrbitView;

    View stepOrbitView;

    View ivRiliView;

    View alLimitView;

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
     * Final so subclasses cannot skip the guard; they override unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call fails with an exception rather than touching views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be collected even if this unbinder is still held
      // somewhere.
      target = null;
    }

    /**
     * Detaches each listener before nulling the matching field; the last six views have listeners
     * only. After this the target's bound fields are all null, so fragment code that reads them
     * must run before unbind or check for null.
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
      target.iv_qjmtag = null;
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
      driveOrbitView.setOnClickListener(null);
      target.mFlDriveOrbit = null;
      stepOrbitView.setOnClickListener(null);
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
      stepIvCloseView.setOnClickListener(null);
      qjmQuanView.setOnClickListener(null);
      step1AllView.setOnClickListener(null);
      step3AllView.setOnClickListener(null);
      qjmGiveUpView.setOnClickListener(null);
      qjmGetView.setOnClickListener(null);
    }
  }
}
