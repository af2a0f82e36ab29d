/*
 * Binds LeaseSendActivity's views and click handlers: bind looks up each required id in the
 * source, casts it into the activity's field, and sends clicks on three views to the activity's
 * single onClick. The returned InnerUnbinder keeps those three clicked views so that unbind can
 * detach their listeners and null the activity's fields. Unbinding works once only, and a second
 * call throws.
 */
package com.tordero.grj.sosoliuda.ui.shift;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class LeaseSendActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.shift.LeaseSendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain every id used here before bind runs.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.express_name_tv, "field 'expressNameTv'");
    target.expressNameTv = (TextView) finder.castView(view, R.id.express_name_tv, "field 'expressNameTv'");
    view = finder.findRequiredView(source, R.id.express_number_tv, "field 'expressNumberTv'");
    target.expressNumberTv = (EditText) finder.castView(view, R.id.express_number_tv, "field 'expressNumberTv'");
    view = finder.findRequiredView(source, R.id.express_ll, "method 'onClick'");
    unbinder.expressLlView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so quick repeated taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scan_iv, "method 'onClick'");
    unbinder.scanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_tv, "method 'onClick'");
    unbinder.sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder that also clears any
   * extra bindings it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.shift.LeaseSendActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so that unbind can remove the listener set in bind.
     */
    View expressLlView;

    View scanIvView;

    View sendTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks that unbind already ran, so a second call is an error rather than a
      // no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the unbind(T) hook runs, so the hook still receives the live target.
      this.target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.expressNameTv = null;
      target.expressNumberTv = null;
      expressLlView.setOnClickListener(null);
      scanIvView.setOnClickListener(null);
      sendTvView.setOnClickListener(null);
    }
  }
}
