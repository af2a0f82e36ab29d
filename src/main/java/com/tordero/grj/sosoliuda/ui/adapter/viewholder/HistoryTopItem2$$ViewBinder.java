/*
 * Binds a HistoryTopItem2's five views by resource id and routes clicks on both the all-button and
 * the tops text to its onJumper method. Both click targets use DebouncingOnClickListener. The
 * unbinder keeps those two views so it can detach their listeners when bindings are cleared.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;

public class HistoryTopItem2$$ViewBinder<T extends HistoryTopItem2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.coming_soon_flag, "field 'mComingSoonFlag'");
    target.mComingSoonFlag = finder.castView(view, R.id.coming_soon_flag, "field 'mComingSoonFlag'");
    // This view serves both as the mAllBtn field and as a click target. It is also stored on the
    // unbinder, so unbind can remove its listener without going through the target's field.
    view = finder.findRequiredView(source, R.id.all_btn, "field 'mAllBtn' and method 'onJumper'");
    target.mAllBtn = finder.castView(view, R.id.all_btn, "field 'mAllBtn'");
    unbinder.allBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one quick double tap does not run
    // onJumper twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJumper();
      }
    });
    view = finder.findRequiredView(source, R.id.month_text, "field 'mMonthText'");
    target.mMonthText = finder.castView(view, R.id.month_text, "field 'mMonthText'");
    // tops_text shares the same onJumper handler as all_btn, so both open the same screen with the
    // same extras.
    view = finder.findRequiredView(source, R.id.tops_text, "field 'mTopsText' and method 'onJumper'");
    target.mTopsText = finder.castView(view, R.id.tops_text, "field 'mTopsText'");
    unbinder.topsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJumper();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HistoryTopItem2> implements Unbinder {
    private T target;

    View allBtnView;

    View topsTextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed on the stored views rather than through the target fields. Each field
     * is then set to null so the target no longer holds the views.
     */
    protected void unbind(T target) {
      target.mRecyclerview = null;
      target.mComingSoonFlag = null;
      allBtnView.setOnClickListener(null);
      target.mAllBtn = null;
      target.mMonthText = null;
      topsTextView.setOnClickListener(null);
      target.mTopsText = null;
    }
  }
}
