/*
 * Wires the city name, check mark, clickable row and divider of a city list row into a
 * CalendarCityItem and returns an Unbinder that clears them. bind looks up each required id in
 * source and stores the result in the matching field. InnerUnbinder holds the target so that
 * unbind can null all four fields, once.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class CalendarCityItem$$ViewBinder<T extends CalendarCityItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.city_tv, "field 'cityTv'");
    target.cityTv = finder.castView(view, R.id.city_tv, "field 'cityTv'");
    view = finder.findRequiredView(source, R.id.check_iv, "field 'checkIv'");
    target.checkIv = finder.castView(view, R.id.check_iv, "field 'checkIv'");
    view = finder.findRequiredView(source, R.id.city_item_rl, "field 'cityItemRl'");
    target.cityItemRl = finder.castView(view, R.id.city_item_rl, "field 'cityItemRl'");
    // The divider field is declared as a plain View, so the found view is assigned directly
    // without castView; the other three views are cast to their own widget types.
    view = finder.findRequiredView(source, R.id.line_view, "field 'line'");
    target.line = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CalendarCityItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind again after it has succeeded throws, since the target was nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cityTv = null;
      target.checkIv = null;
      target.cityItemRl = null;
      target.line = null;
    }
  }
}
