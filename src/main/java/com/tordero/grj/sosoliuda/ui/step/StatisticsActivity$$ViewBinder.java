/*
 * Fills the ten view fields of a StatisticsActivity from views found by id in a source: the day,
 * week and month tab labels and their line images, the back and share icons, the week flag layout,
 * and the ViewPager. Each lookup is required, so a layout missing any of these ids fails bind, and
 * each view is cast to the type of its field. The returned InnerUnbinder keeps the activity and
 * nulls the same ten fields, once.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class StatisticsActivity$$ViewBinder<T extends StatisticsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first and is returned only after all ten lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair does a required lookup by id and then a cast. The quoted field name only labels
    // the failure message.
    view = finder.findRequiredView(source, R.id.day_tv, "field 'dayTv'");
    target.dayTv = finder.castView(view, R.id.day_tv, "field 'dayTv'");
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    view = finder.findRequiredView(source, R.id.share_iv, "field 'shareIv'");
    target.shareIv = finder.castView(view, R.id.share_iv, "field 'shareIv'");
    view = finder.findRequiredView(source, R.id.day_line, "field 'dayLine'");
    target.dayLine = finder.castView(view, R.id.day_line, "field 'dayLine'");
    view = finder.findRequiredView(source, R.id.week_tv, "field 'weekTv'");
    target.weekTv = finder.castView(view, R.id.week_tv, "field 'weekTv'");
    view = finder.findRequiredView(source, R.id.week_line, "field 'weekLine'");
    target.weekLine = finder.castView(view, R.id.week_line, "field 'weekLine'");
    view = finder.findRequiredView(source, R.id.flag_week, "field 'flagWeek'");
    target.flagWeek = finder.castView(view, R.id.flag_week, "field 'flagWeek'");
    view = finder.findRequiredView(source, R.id.month_tv, "field 'monthTv'");
    target.monthTv = finder.castView(view, R.id.month_tv, "field 'monthTv'");
    view = finder.findRequiredView(source, R.id.month_line, "field 'monthLine'");
    target.monthLine = finder.castView(view, R.id.month_line, "field 'monthLine'");
    view = finder.findRequiredView(source, R.id.statistics_fragment_viewpager, "field 'statistics_fragment_viewpager'");
    target.statistics_fragment_viewpager = finder.castView(view, R.id.statistics_fragment_viewpager, "field 'statistics_fragment_viewpager'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears fields they add.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StatisticsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null, so calling unbind a second time throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all ten fields in the same order bind set them, so the activity keeps no view
     * references after unbind.
     */
    protected void unbind(final T target) {
      target.dayTv = null;
      target.backIv = null;
      target.shareIv = null;
      target.dayLine = null;
      target.weekTv = null;
      target.weekLine = null;
      target.flagWeek = null;
      target.monthTv = null;
      target.monthLine = null;
      target.statistics_fragment_viewpager = null;
    }
  }
}
