/*
 * ButterKnife binder for MallSearchActivity. bind looks up each view id in source, casts it and
 * stores it on the matching field of target, and routes the clicks of four views to target.onclick
 * through debouncing listeners. It returns an InnerUnbinder that keeps those four clickable views,
 * so unbind can detach their listeners and null every field that bind set. All lookups are
 * required, so bind only succeeds once the layout holding every id is in place.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.FlowLayout;

public class MallSearchActivity$$ViewBinder<T extends MallSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that each clickable view can be recorded on it while it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent; the quoted description only feeds the error
    // message.
    view = finder.findRequiredView(source, R.id.auto_complete_textview, "field 'autoCompleteTextview'");
    target.autoCompleteTextview = finder.castView(view, R.id.auto_complete_textview, "field 'autoCompleteTextview'");
    view = finder.findRequiredView(source, R.id.flow_layout_hot_search, "field 'flowLayoutHotSearch'");
    target.flowLayoutHotSearch = finder.castView(view, R.id.flow_layout_hot_search, "field 'flowLayoutHotSearch'");
    view = finder.findRequiredView(source, R.id.recycler_view_history, "field 'recyclerViewHistory'");
    target.recyclerViewHistory = finder.castView(view, R.id.recycler_view_history, "field 'recyclerViewHistory'");
    // tv_clear_history is both a field and a click target, so its view is stored on the unbinder
    // as well as on the activity.
    view = finder.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onclick'");
    target.tvClearHistory = finder.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'");
    unbinder.tvClearHistoryView = view;
    // Rapid repeat clicks are dropped by the debouncing listener; all four click targets call the
    // same onclick, which picks its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'");
    target.tvSearchHistory = finder.castView(view, R.id.tv_search_history, "field 'tvSearchHistory'");
    view = finder.findRequiredView(source, R.id.tv_hot_search, "field 'tvHotSearch'");
    target.tvHotSearch = finder.castView(view, R.id.tv_hot_search, "field 'tvHotSearch'");
    view = finder.findRequiredView(source, R.id.iv_clear_content, "field 'ivClearContent' and method 'onclick'");
    target.ivClearContent = finder.castView(view, R.id.iv_clear_content, "field 'ivClearContent'");
    unbinder.ivClearContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view_category, "field 'recyclerViewCategory'");
    target.recyclerViewCategory = finder.castView(view, R.id.recycler_view_category, "field 'recyclerViewCategory'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tv_remind, "field 'tvRemind'");
    target.tvRemind = finder.castView(view, R.id.tv_remind, "field 'tvRemind'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // No cast is needed because viewLine is declared as a plain View.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine1 = view;
    // iv_back has no field on the activity, so the unbinder holds the only reference needed to
    // clear its listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onclick'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind and keeps the four views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends MallSearchActivity> implements Unbinder {
    private T target;

    View tvClearHistoryView;

    View ivClearContentView;

    View ivBackView;

    View tvSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are set to null because each anonymous listener captures target, so a view that
     * outlives the activity would otherwise keep it reachable.
     */
    protected void unbind(T target) {
      target.autoCompleteTextview = null;
      target.flowLayoutHotSearch = null;
      target.recyclerViewHistory = null;
      tvClearHistoryView.setOnClickListener(null);
      target.tvClearHistory = null;
      target.tvSearchHistory = null;
      target.tvHotSearch = null;
      ivClearContentView.setOnClickListener(null);
      target.ivClearContent = null;
      target.recyclerViewCategory = null;
      target.llContainer = null;
      target.tvRemind = null;
      target.viewLine = null;
      target.viewLine1 = null;
      ivBackView.setOnClickListener(null);
      tvSearchView.setOnClickListener(null);
    }
  }
}
