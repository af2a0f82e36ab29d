/*
 * Binds GoodFragment's view fields and click handlers, and returns an unbinder that later undoes
 * both. bind looks up each required view by id in the source, casts it into the matching target
 * field, and gives three clickable views a debouncing listener that forwards to target.onclick.
 * Those three views are kept on the unbinder so that unbind can detach their listeners. unbind
 * works once; a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class GoodFragment$$ViewBinder<T extends GoodFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the source, and the description string names
    // the field or method in that failure.
    view = finder.findRequiredView(source, R.id.tv_shopcart_num, "field 'tvShopcartNum'");
    target.tvShopcartNum = finder.castView(view, R.id.tv_shopcart_num, "field 'tvShopcartNum'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.image_button, "field 'image_button'");
    target.image_button = finder.castView(view, R.id.image_button, "field 'image_button'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loading_fv'");
    target.loading_fv = finder.castView(view, R.id.loading_fv, "field 'loading_fv'");
    view = finder.findRequiredView(source, R.id.fl_shopcart, "method 'onclick'");
    // unbind calls setOnClickListener on these stored views, so each must be assigned here before
    // the unbinder is returned.
    unbinder.flShopcartView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, and all three
    // views share the single target.onclick dispatcher.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qjm_iv, "method 'onclick'");
    unbinder.qjmIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onclick'");
    unbinder.ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  /** Creates a unbinder for the view bindings of the target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; a null target marks bindings that are already cleared.
   */
  protected static class InnerUnbinder<T extends GoodFragment> implements Unbinder {
    private T target;

    View flShopcartView;

    View qjmIvView;

    View ivSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target lets the fragment be collected and makes any later unbind call throw.
      target = null;
    }

    /**
     * Overridable step that nulls the five bound fields and removes the three click listeners.
     */
    protected void unbind(T target) {
      target.tvShopcartNum = null;
      target.gridview = null;
      target.image_button = null;
      target.mRefreshView = null;
      target.loading_fv = null;

      flShopcartView.setOnClickListener(null);

      qjmIvView.setOnClickListener(null);

      ivSearchView.setOnClickListener(null);
    }
  }
}
