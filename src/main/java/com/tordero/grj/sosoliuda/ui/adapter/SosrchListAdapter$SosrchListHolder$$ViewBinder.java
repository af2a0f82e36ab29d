/*
 * Copies the four row views of a search list holder out of an inflated layout into the holder's
 * fields, and later clears them again. bind looks up each view by id, casts it to the field's type
 * and stores it on the target. It then hands back an InnerUnbinder, which nulls the same four
 * fields. A row must be bound before it is unbound, and unbind may run only once per bind.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SosrchListAdapter$SosrchListHolder$$ViewBinder<T extends SosrchListAdapter.SosrchListHolder> implements ViewBinder<T> {
  /**
   * Every lookup is a required one: an id that is absent from source or has the wrong widget type
   * fails here, so no field is ever left half set. Each field is looked up with its own id and
   * description, which is what an error message would name.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sosrch_item2, "field 'itemLayoutView'");
    target.itemLayoutView = finder.castView(view, R.id.sosrch_item2, "field 'itemLayoutView'");
    view = finder.findRequiredView(source, R.id.sosrch_avatar2, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.sosrch_avatar2, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.sosrch_title2, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.sosrch_title2, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.sosrch_content2, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.sosrch_content2, "field 'contentView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SosrchListAdapter.SosrchListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Dropping the target reference after the first call is what makes a second unbind throw
     * instead of quietly clearing again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.itemLayoutView = null;
      target.avatarView = null;
      target.titleView = null;
      target.contentView = null;
    }
  }
}
