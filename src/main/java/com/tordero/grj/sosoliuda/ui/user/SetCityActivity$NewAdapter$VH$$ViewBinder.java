/*
 * Binds one city row's views for the list adapter's view holder: bind finds four views by id in
 * the row's layout and stores them on the holder, and the returned unbinder nulls all four fields.
 * The text, image and layout views are cast to their field types, while line keeps the plain View.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class SetCityActivity$NewAdapter$VH$$ViewBinder<T extends SetCityActivity.NewAdapter.VH> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.city_tv, "field 'cityTv'");
    target.cityTv = finder.castView(view, R.id.city_tv, "field 'cityTv'");
    view = finder.findRequiredView(source, R.id.check_iv, "field 'checkIv'");
    target.checkIv = finder.castView(view, R.id.check_iv, "field 'checkIv'");
    view = finder.findRequiredView(source, R.id.city_item_rl, "field 'cityItemRl'");
    target.cityItemRl = finder.castView(view, R.id.city_item_rl, "field 'cityItemRl'");
    view = finder.findRequiredView(source, R.id.line_view, "field 'line'");
    // No cast is needed because the line field is declared as View, so any view type under
    // line_view is accepted.
    target.line = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SetCityActivity.NewAdapter.VH> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws since target is nulled after the first call.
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
