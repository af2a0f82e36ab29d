/*
 * Wires CampaignActivity's views and click handlers to its fields. bind looks up each required
 * view by id, stores it in the activity's fields or lists, and attaches debounced listeners that
 * forward taps to onJumperList or onClick. The returned InnerUnbinder keeps the clickable views so
 * that unbind can detach their listeners and null the activity's references. Each unbinder may be
 * unbound only once.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

public class CampaignActivity$$ViewBinder<T extends CampaignActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted string names the
    // field in that message. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.working_rv, "field 'workingRv'");
    target.workingRv = finder.castView(view, R.id.working_rv, "field 'workingRv'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'action_bar'");
    target.action_bar = finder.castView(view, R.id.action_bar, "field 'action_bar'");
    view = finder.findRequiredView(source, R.id.comming_rv, "field 'commingRv'");
    target.commingRv = finder.castView(view, R.id.comming_rv, "field 'commingRv'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_fv, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.dv_text, "field 'mDvText'");
    target.mDvText = finder.castView(view, R.id.dv_text, "field 'mDvText'");
    // Both list headers share one handler, and onJumperList tells them apart by view id, so these
    // ids must match its switch cases.
    view = finder.findRequiredView(source, R.id.ll_event_underway, "method 'onJumperList'");
    unbinder.underwayView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been
    // dispatched, so a quick double tap results in one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJumperList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_event_coming_soon, "method 'onJumperList'");
    unbinder.comingSoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJumperList(p0);
      }
    });
    // The three tier views route to onClick, which chooses the dialog text by view id.
    view = finder.findRequiredView(source, R.id.one, "method 'onClick'");
    unbinder.oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.two, "method 'onClick'");
    unbinder.twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.three, "method 'onClick'");
    unbinder.threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lists are filled in id order, so index 0 is the first view of each trio. These views
    // get no listeners and are not tracked by the unbinder.
    target.mDreamTexts = Utils.listOf(
        (TextView) finder.findRequiredView(source, R.id.one_day_dream, "field 'mDreamTexts'"), 
        (TextView) finder.findRequiredView(source, R.id.two_day_dream, "field 'mDreamTexts'"), 
        (TextView) finder.findRequiredView(source, R.id.three_day_dream, "field 'mDreamTexts'"));
    target.mNumberTexts = Utils.listOf(
        (SimpleDraweeView) finder.findRequiredView(source, R.id.number_one, "field 'mNumberTexts'"), 
        (SimpleDraweeView) finder.findRequiredView(source, R.id.number_two, "field 'mNumberTexts'"), 
        (SimpleDraweeView) finder.findRequiredView(source, R.id.number_three, "field 'mNumberTexts'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind. The view fields are
   * package-private and are set directly by bind.
   */
  protected static class InnerUnbinder<T extends CampaignActivity> implements Unbinder {
    private T target;

    View underwayView;

    View comingSoonView;

    View oneView;

    View twoView;

    View threeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of running on
      // cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes the five click listeners, so the views no longer call
     * back into the activity.
     */
    protected void unbind(T target) {
      target.workingRv = null;
      target.action_bar = null;
      target.commingRv = null;
      target.loadingLayout = null;
      target.refreshView = null;
      target.mDvText = null;
      underwayView.setOnClickListener(null);
      comingSoonView.setOnClickListener(null);
      oneView.setOnClickListener(null);
      twoView.setOnClickListener(null);
      threeView.setOnClickListener(null);
      target.mDreamTexts = null;
      target.mNumberTexts = null;
    }
  }
}
