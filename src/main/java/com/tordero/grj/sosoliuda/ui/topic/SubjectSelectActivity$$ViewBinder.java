/*
 * Binds the activity's views and click handling from a layout source, and can later undo that
 * binding. bind looks up each required view by id and casts it into the matching field on the
 * target. For the seven clickable views it also installs a debouncing listener that forwards to
 * the single onViewClicked method, and keeps those views on an InnerUnbinder. Calling unbind on
 * that object clears the listeners and nulls the fields, and may be done only once per bind.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SubjectSelectActivity$$ViewBinder<T extends SubjectSelectActivity> implements ViewBinder<T> {
  /**
   * source is passed straight to the finder for every lookup. findRequiredView fails with the
   * given description when an id is absent, so the layout must contain every id listed here.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = finder.castView(view, R.id.search_back, "field 'searchBack'");
    // Kept so unbind can detach this listener through the view itself, since unbind also nulls the
    // target field.
    unbinder.searchBackView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, then calls
    // doClick. Every clickable view here forwards to the same target method, which branches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bindings with no click method, like this one, install no listener and keep no view reference
    // on the unbinder.
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.search_delete, "field 'searchDelete' and method 'onViewClicked'");
    target.searchDelete = finder.castView(view, R.id.search_delete, "field 'searchDelete'");
    unbinder.searchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_bt, "field 'searchBt' and method 'onViewClicked'");
    target.searchBt = finder.castView(view, R.id.search_bt, "field 'searchBt'");
    unbinder.searchBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onViewClicked'");
    target.rlSelect = finder.castView(view, R.id.rl_select, "field 'rlSelect'");
    unbinder.rlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    unbinder.llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jiantou, "field 'tvJiantou'");
    target.tvJiantou = finder.castView(view, R.id.tv_jiantou, "field 'tvJiantou'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    unbinder.tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.ptr_classic_header_rotate_view, "field 'ptrClassicHeaderRotateView'");
    target.ptrClassicHeaderRotateView = finder.castView(view, R.id.ptr_classic_header_rotate_view, "field 'ptrClassicHeaderRotateView'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus every view that got a listener in bind; each of these view fields is set
   * before bind returns.
   */
  protected static class InnerUnbinder<T extends SubjectSelectActivity> implements Unbinder {
    private T target;

    View searchBackView;

    View searchDeleteView;

    View searchBtView;

    View rlSelectView;

    View llTimeView;

    View tvCancelView;

    View tvOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target doubles as the bound flag: it is non-null after construction and null after the first
     * unbind, so a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each listener through the saved view, then nulls the matching target field; views
     * bound without a listener only have their field cleared.
     */
    protected void unbind(T target) {
      searchBackView.setOnClickListener(null);
      target.searchBack = null;
      target.searchEt = null;
      searchDeleteView.setOnClickListener(null);
      target.searchDelete = null;
      searchBtView.setOnClickListener(null);
      target.searchBt = null;
      rlSelectView.setOnClickListener(null);
      target.rlSelect = null;
      target.tvTime = null;
      llTimeView.setOnClickListener(null);
      target.llTime = null;
      target.tvJiantou = null;
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;
      tvOkView.setOnClickListener(null);
      target.tvOk = null;
      target.recyclerView = null;
      target.loadingFv = null;
      target.ptrClassicHeaderRotateView = null;
    }
  }
}
