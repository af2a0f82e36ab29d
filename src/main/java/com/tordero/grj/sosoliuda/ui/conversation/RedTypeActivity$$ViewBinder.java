/*
 * Binds a RedTypeActivity's views into its fields and sends clicks on the three packet-type text
 * views to the activity's onClick. bind looks up each view by id and casts it into the matching
 * field. For each clickable view it also keeps the view in the returned unbinder, so unbind can
 * detach that listener later. The unbinder works once: a second unbind call throws.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class RedTypeActivity$$ViewBinder<T extends RedTypeActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here, before the activity
   * uses the fields.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.redtype_head, "field 'redtypeHead'");
    target.redtypeHead = finder.castView(view, R.id.redtype_head, "field 'redtypeHead'");
    view = finder.findRequiredView(source, R.id.redtype_psqhb, "field 'redtypePsqhb' and method 'onClick'");
    target.redtypePsqhb = finder.castView(view, R.id.redtype_psqhb, "field 'redtypePsqhb'");
    // The clickable view is kept on the unbinder because the target field is cleared on unbind,
    // while the listener still has to be removed from the view itself.
    unbinder.psqhbView = view;
    // All three listeners call the same target.onClick, which tells the views apart by id. The
    // debouncing wrapper drops clicks that follow too closely on one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.redtype_pthb, "field 'redtypePthb' and method 'onClick'");
    target.redtypePthb = finder.castView(view, R.id.redtype_pthb, "field 'redtypePthb'");
    unbinder.pthbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.redtype_zdhb, "field 'redtypeZdhb' and method 'onClick'");
    target.redtypeZdhb = finder.castView(view, R.id.redtype_zdhb, "field 'redtypeZdhb'");
    unbinder.zdhbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears their own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RedTypeActivity> implements Unbinder {
    private T target;

    View psqhbView;

    View pthbView;

    View zdhbView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after the first call makes a repeated unbind throw instead of nulling fields
     * twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, so the views no longer call back into
     * the activity.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.redtypeHead = null;
      psqhbView.setOnClickListener(null);
      target.redtypePsqhb = null;
      pthbView.setOnClickListener(null);
      target.redtypePthb = null;
      zdhbView.setOnClickListener(null);
      target.redtypeZdhb = null;
    }
  }
}
