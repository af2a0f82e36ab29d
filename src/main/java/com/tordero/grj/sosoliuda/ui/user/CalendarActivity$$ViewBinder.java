/*
 * Binds CalendarActivity's views for ButterKnife. bind looks up each required view by id in the
 * source, casts it into the matching activity field and, for nine of the views, installs a
 * debounced click listener that forwards to the activity's onClick. The views that carry listeners
 * are also kept on an InnerUnbinder, so that unbind can detach those listeners and null every
 * bound field. bind must run before any bound field is read. unbind is allowed once per bind, and
 * a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.CustomViewPager;
import com.tordero.grj.sosoliuda.ui.view.MScrollView;
import com.tordero.grj.sosoliuda.ui.view.calendar.ScrollableLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The type bound lets this binder write the activity's package-private view fields directly.
 */
public class CalendarActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.user.CalendarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Creating the unbinder through an overridable factory lets a subclass supply its own
    // InnerUnbinder, which bind fills with the clickable views as it goes.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, so every id listed here must
    // exist in the calendar layout. The quoted text only labels the error message.
    view = finder.findRequiredView(source, R.id.tv_month, "field 'topText'");
    target.topText = finder.castView(view, R.id.tv_month, "field 'topText'");
    view = finder.findRequiredView(source, R.id.targrt_tv, "field 'targrtTv'");
    target.targrtTv = finder.castView(view, R.id.targrt_tv, "field 'targrtTv'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.step_num, "field 'stepNum'");
    target.stepNum = finder.castView(view, R.id.step_num, "field 'stepNum'");
    view = finder.findRequiredView(source, R.id.target_finish_tv, "field 'targetFinishTv'");
    target.targetFinishTv = finder.castView(view, R.id.target_finish_tv, "field 'targetFinishTv'");
    // This id backs both a field and the click handler. The same view is cast into the field,
    // remembered on the unbinder and given a listener.
    view = finder.findRequiredView(source, R.id.set_target_btn, "field 'setTargetBtn' and method 'onClick'");
    target.setTargetBtn = finder.castView(view, R.id.set_target_btn, "field 'setTargetBtn'");
    unbinder.setTargetBtnView = view;
    // The debouncing listener drops a second click that comes in before the first has been
    // handled. doClick then hands the view to the activity's shared onClick, which tells views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_tv, "field 'signTv'");
    target.signTv = finder.castView(view, R.id.sign_tv, "field 'signTv'");
    view = finder.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onClick'");
    target.signBtn = finder.castView(view, R.id.sign_btn, "field 'signBtn'");
    unbinder.signBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onClick'");
    target.moreTv = finder.castView(view, R.id.more_tv, "field 'moreTv'");
    unbinder.moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xianxing_tv, "field 'xianxingTv'");
    target.xianxingTv = finder.castView(view, R.id.xianxing_tv, "field 'xianxingTv'");
    view = finder.findRequiredView(source, R.id.xianxing_num_tv, "field 'xianxingNumTv'");
    target.xianxingNumTv = finder.castView(view, R.id.xianxing_num_tv, "field 'xianxingNumTv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'onClick'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    unbinder.addressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.active_fir_tv, "field 'activeFirTv'");
    target.activeFirTv = finder.castView(view, R.id.active_fir_tv, "field 'activeFirTv'");
    view = finder.findRequiredView(source, R.id.active_fir_ll, "field 'activeFirLl' and method 'onClick'");
    target.activeFirLl = finder.castView(view, R.id.active_fir_ll, "field 'activeFirLl'");
    unbinder.activeFirLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.active_sec_tv, "field 'activeSecTv'");
    target.activeSecTv = finder.castView(view, R.id.active_sec_tv, "field 'activeSecTv'");
    view = finder.findRequiredView(source, R.id.active_sec_ll, "field 'activeSecLl' and method 'onClick'");
    target.activeSecLl = finder.castView(view, R.id.active_sec_ll, "field 'activeSecLl'");
    unbinder.activeSecLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.active_ll, "field 'activeLl'");
    target.activeLl = finder.castView(view, R.id.active_ll, "field 'activeLl'");
    // activeLine is declared as a plain View, so it is assigned without castView. moreLine below
    // is handled the same way.
    view = finder.findRequiredView(source, R.id.active_line, "field 'activeLine'");
    target.activeLine = view;
    view = finder.findRequiredView(source, R.id.more_line, "field 'moreLine'");
    target.moreLine = view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.scroll_layout, "field 'mScrollLayout'");
    target.mScrollLayout = finder.castView(view, R.id.scroll_layout, "field 'mScrollLayout'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backView' and method 'onClick'");
    target.backView = finder.castView(view, R.id.btn_back, "field 'backView'");
    unbinder.backViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close_tip, "field 'mIvCloseTip' and method 'onClick'");
    target.mIvCloseTip = finder.castView(view, R.id.iv_close_tip, "field 'mIvCloseTip'");
    unbinder.closeTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.al_tip, "field 'mAlTip'");
    target.mAlTip = finder.castView(view, R.id.al_tip, "field 'mAlTip'");
    // add_note has no field on the activity, only a click handler. Its view is stored solely so
    // unbind can remove the listener.
    view = finder.findRequiredView(source, R.id.add_note, "method 'onClick'");
    unbinder.addNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Returns a fresh unbinder that holds the target until unbind is called.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each view that received a click listener, so teardown can reach those
   * views after the activity's fields are cleared.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.user.CalendarActivity> implements Unbinder {
    private T target;

    /**
     * Each of these view fields is set during bind, right before its listener is attached. They
     * stay set after unbind, which clears only the target reference.
     */
    View setTargetBtnView;

    View signBtnView;

    View moreTvView;

    View addressTvView;

    View activeFirLlView;

    View activeSecLlView;

    View backViewView;

    View closeTipView;

    View addNoteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so unbinding twice raises
      // IllegalStateException instead of touching stale fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after the cleanup releases the activity and arms the double-unbind
      // check above.
      target = null;
    }

    /**
     * Clears fields in the same order bind set them. Each listener is removed before its field is
     * nulled, so a click arriving later cannot reach onClick on a torn-down activity.
     */
    protected void unbind(T target) {
      target.topText = null;
      target.targrtTv = null;
      target.mViewPager = null;
      target.stepNum = null;
      target.targetFinishTv = null;
      setTargetBtnView.setOnClickListener(null);
      target.setTargetBtn = null;
      target.signTv = null;
      signBtnView.setOnClickListener(null);
      target.signBtn = null;
      moreTvView.setOnClickListener(null);
      target.moreTv = null;
      target.xianxingTv = null;
      target.xianxingNumTv = null;
      addressTvView.setOnClickListener(null);
      target.addressTv = null;
      target.activeFirTv = null;
      activeFirLlView.setOnClickListener(null);
      target.activeFirLl = null;
      target.activeSecTv = null;
      activeSecLlView.setOnClickListener(null);
      target.activeSecLl = null;
      target.activeLl = null;
      target.activeLine = null;
      target.moreLine = null;
      target.mRootView = null;
      target.mScrollLayout = null;
      target.mScrollView = null;
      backViewView.setOnClickListener(null);
      target.backView = null;
      closeTipView.setOnClickListener(null);
      target.mIvCloseTip = null;
      target.mAlTip = null;
      // add_note only needs its listener removed, because bind assigned no field for it.
      addNoteView.setOnClickListener(null);
    }
  }
}
