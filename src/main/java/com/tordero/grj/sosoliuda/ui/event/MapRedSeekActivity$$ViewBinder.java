/*
 * Binds the location text and the search box of a MapRedSeekActivity and sends taps on the
 * location, back and search views to its clickView method. bind stores each tapped view in the
 * unbinder. The back and search views have no field on the target, so the unbinder holds the only
 * reference this binder keeps to them. unbind removes all three listeners and nulls the two
 * fields. It must run only once, because the target is dropped after the first call.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class MapRedSeekActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.event.MapRedSeekActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // tvLocation is both a field and a click target, which is why its description names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'clickView'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    unbinder.view2131690659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_seek_textview, "field 'etSeek'");
    target.etSeek = finder.castView(view, R.id.et_seek_textview, "field 'etSeek'");
    // The back view is bound only for its click, so no field is assigned and only the unbinder
    // keeps it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'clickView'");
    unbinder.view2131689720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The search button works the same way: its click goes to clickView and its view is kept only
    // by the unbinder.
    view = finder.findRequiredView(source, R.id.tv_seek, "method 'clickView'");
    unbinder.view2131690661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.event.MapRedSeekActivity> implements Unbinder {
    private T target;

    /**
     * Each of these three fields holds one tapped view, so unbind can remove its listener.
     */
    View view2131690659;

    View view2131689720;

    View view2131690661;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here, because the target was set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // All three listeners are removed, including those on views that have no target field.
      view2131690659.setOnClickListener(null);
      target.tvLocation = null;
      target.etSeek = null;
      view2131689720.setOnClickListener(null);
      view2131690661.setOnClickListener(null);
    }
  }
}
