/*
 * Connects a LocalImageHolderView's ivGood field to the item_userhead_sdv view in the given source
 * and returns an Unbinder that clears it again. bind does a required lookup, casts the view and
 * stores it. The unbinder works only once: after the first unbind the stored target is null and
 * later calls throw.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.zoomable.ZoomableDraweeView;

public class UserHeadDialog$LocalImageHolderView$$ViewBinder<T extends UserHeadDialog.LocalImageHolderView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The id and the field name differ; the quoted text uses the field name so a missing view is
    // reported by its field.
    view = finder.findRequiredView(source, R.id.item_userhead_sdv, "field 'ivGood'");
    target.ivGood = finder.castView(view, R.id.item_userhead_sdv, "field 'ivGood'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserHeadDialog.LocalImageHolderView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes any repeated unbind reach the throw above.
      target = null;
    }

    protected void unbind(T target) {
      target.ivGood = null;
    }
  }
}
