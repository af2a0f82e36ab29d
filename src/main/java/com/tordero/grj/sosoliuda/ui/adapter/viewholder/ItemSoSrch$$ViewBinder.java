/*
 * Binds the four views of an ItemSoSrch row from its layout into the item's fields, and returns an
 * Unbinder that nulls them again. Each view is found by id as a required view and cast to the
 * field's declared type. Unbinding is allowed once, after which the unbinder drops its reference
 * to the item.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemSoSrch$$ViewBinder<T extends ItemSoSrch> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first and returned only after all four fields have been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id in the layout fails during binding, and the quoted field name identifies which
    // view was not found.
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
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ItemSoSrch> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because the target was already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target is what lets the check above detect repeated calls.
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
