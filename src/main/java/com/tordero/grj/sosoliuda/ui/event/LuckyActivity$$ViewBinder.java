/*
 * Binds the views of a LuckyActivity layout to its fields and routes taps on the title to its
 * onclick method, returning an unbinder that undoes both. bind looks up each required view in the
 * source, casts it into the matching target field, and hands the title view to the unbinder so its
 * listener can be removed later. Each unbinder may be used once: after the first unbind it drops
 * its target, and a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class LuckyActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.event.LuckyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text names the field and method that need this view, so the error raised
    // when the layout lacks it says what was expected.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onclick'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The title view is kept here as well as in the target field because unbind nulls the field
    // but still has to clear this view's listener.
    unbinder.view2131689871 = view;
    // The debouncing listener drops a tap that follows another too quickly and passes the rest on
    // to the activity's onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.ll_date, "field 'llDate'");
    target.llDate = finder.castView(view, R.id.ll_date, "field 'llDate'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.event.LuckyActivity> implements Unbinder {
    private T target;

    View view2131689871;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this check turns a repeat call into a
      // clear error instead of a null dereference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed through the stored view, because the tvTitle field that also
      // points to it is cleared on the next line.
      view2131689871.setOnClickListener(null);
      target.tvTitle = null;
      target.tvDate = null;
      target.llDate = null;
      target.webview = null;
      target.loadingFv = null;
    }
  }
}
