/*
 * Binds the detail screen's views into the fields of a RedDetailActivity through ButterKnife's
 * Finder. Each id is looked up as a required view and then cast to the field's type. The
 * red_record view also gets a debouncing click listener that forwards to the activity's onClick.
 * bind returns an InnerUnbinder that holds the target and the clickable view, and undoing the
 * binding means calling unbind on it. That call nulls every field and detaches the listener, and
 * it may be made only once.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class RedDetailActivity$$ViewBinder<T extends RedDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that views needing extra cleanup can be recorded on it
    // while binding proceeds.
    RedDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails as soon as an id is absent from the source, so one missing layout id
    // stops the whole bind.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.red_head, "field 'redHead'");
    target.redHead = finder.castView(view, R.id.red_head, "field 'redHead'");
    view = finder.findRequiredView(source, R.id.red_title, "field 'redTitle'");
    target.redTitle = finder.castView(view, R.id.red_title, "field 'redTitle'");
    view = finder.findRequiredView(source, R.id.red_type, "field 'redType'");
    target.redType = finder.castView(view, R.id.red_type, "field 'redType'");
    view = finder.findRequiredView(source, R.id.red_edit_content, "field 'redEditContent'");
    target.redEditContent = finder.castView(view, R.id.red_edit_content, "field 'redEditContent'");
    view = finder.findRequiredView(source, R.id.qjm_tv, "field 'qjmTv'");
    target.qjmTv = finder.castView(view, R.id.qjm_tv, "field 'qjmTv'");
    view = finder.findRequiredView(source, R.id.qjm_ll, "field 'qjmLl'");
    target.qjmLl = finder.castView(view, R.id.qjm_ll, "field 'qjmLl'");
    view = finder.findRequiredView(source, R.id.other_ll, "field 'otherLl'");
    target.otherLl = finder.castView(view, R.id.other_ll, "field 'otherLl'");
    view = finder.findRequiredView(source, R.id.red_content, "field 'redContent'");
    target.redContent = finder.castView(view, R.id.red_content, "field 'redContent'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    // This description names both the field and the method, so a failure message for this id
    // points at the click binding too.
    view = finder.findRequiredView(source, R.id.red_record, "field 'redRecord' and method 'onClick'");
    target.redRecord = finder.castView(view, R.id.red_record, "field 'redRecord'");
    // The view is kept on the unbinder because its listener must be cleared later, after
    // target.redRecord has already been set to null.
    unbinder.redRecordView = view;
    // A DebouncingOnClickListener lets only one click through at a time, so rapid taps do not open
    // the money record screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unreceive_red, "field 'unreceiveRed'");
    target.unreceiveRed = finder.castView(view, R.id.unreceive_red, "field 'unreceiveRed'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.qjm_tv2, "field 'qjmTv2'");
    target.qjmTv2 = finder.castView(view, R.id.qjm_tv2, "field 'qjmTv2'");
    view = finder.findRequiredView(source, R.id.qjm_iv, "field 'qjmIv'");
    target.qjmIv = finder.castView(view, R.id.qjm_iv, "field 'qjmIv'");
    return unbinder;
  }

  /**
   * Returned as a separate protected step so a subclass can supply its own unbinder that adds
   * cleanup.
   */
  protected RedDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new RedDetailActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind runs; target is set back to null to mark that the bindings
   * are gone.
   */
  protected static class InnerUnbinder<T extends RedDetailActivity> implements Unbinder {
    private T target;

    View redRecordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here, because the first one left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.redHead = null;
      target.redTitle = null;
      target.redType = null;
      target.redEditContent = null;
      target.qjmTv = null;
      target.qjmLl = null;
      target.otherLl = null;
      target.redContent = null;
      target.mRecycleView = null;

      // Clearing the listener drops the anonymous listener's hold on the target, so the activity
      // is not kept alive through this view.
      redRecordView.setOnClickListener(null);
      target.redRecord = null;

      target.unreceiveRed = null;
      target.loadingFv = null;
      target.qjmTv2 = null;
      target.qjmIv = null;
    }
  }
}
