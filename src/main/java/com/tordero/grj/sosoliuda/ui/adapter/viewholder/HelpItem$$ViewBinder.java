/*
 * Wires a HelpItem's three views from a source view into its fields by resource id, then returns
 * an Unbinder that later clears them. bind looks up each view with findRequiredView and assigns it
 * to the field through castView. The Unbinder holds the target until its first unbind call.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class HelpItem$$ViewBinder<T extends HelpItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it already holds the target. createUnbinder is
    // protected, so a subclass can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_help_name, "field 'itemHelpName'");
    target.itemHelpName = finder.castView(view, R.id.item_help_name, "field 'itemHelpName'");
    view = finder.findRequiredView(source, R.id.item_help_iv, "field 'itemHelpIv'");
    target.itemHelpIv = finder.castView(view, R.id.item_help_iv, "field 'itemHelpIv'");
    view = finder.findRequiredView(source, R.id.item_help_ll, "field 'itemHelpLl'");
    target.itemHelpLl = finder.castView(view, R.id.item_help_ll, "field 'itemHelpLl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HelpItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so each Unbinder clears its target once only.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.itemHelpName = null;
      target.itemHelpIv = null;
      target.itemHelpLl = null;
    }
  }
}
