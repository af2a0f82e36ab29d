/*
 * Looks up nine views of TypeSelectActivity by id, casts each one to its field's declared type and
 * assigns it, then returns an unbinder that clears them. This binder has no parent binder, so
 * InnerUnbinder holds the target itself and refuses a second unbind.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class TypeSelectActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.mall.TypeSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, the exception
    // leaves some fields already assigned and no unbinder is returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // _______________ Field bindings __________________________
    // Required field binding
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    // castView casts to the type of the field being assigned. A view of a different type with this
    // id makes it throw instead of assigning.
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");

    // Required field binding
    view = finder.findRequiredView(source, R.id.iv_child_toy, "field 'mIvChildToy'");
    target.mIvChildToy = finder.castView(view, R.id.iv_child_toy, "field 'mIvChildToy'");

    // Required field binding
    view = finder.findRequiredView(source, R.id.al_child_toy, "field 'mAlChildToy'");
    target.mAlChildToy = finder.castView(view, R.id.al_child_toy, "field 'mAlChildToy'");

    // Required field binding
    view = finder.findRequiredView(source, R.id.iv_cloth, "field 'mIvCloth'");
    target.mIvCloth = finder.castView(view, R.id.iv_cloth, "field 'mIvCloth'");

    // Required field binding
    view = finder.findRequiredView(source, R.id.al_cloth, "field 'mAlCloth'");
    target.mAlCloth = finder.castView(view, R.id.al_cloth, "field 'mAlCloth'");

    // Required field binding
    view = finder.findRequiredView(source, R.id.iv_bag, "field 'mIvBag'");
    target.mIvBag = finder.castView(view, R.id.iv_bag, "field 'mIvBag'");

    // Required field binding
    view = finder.findRequiredView(source, R.id.al_bag, "field 'mAlBag'");
    target.mAlBag = finder.castView(view, R.id.al_bag, "field 'mAlBag'");

    // Required field binding
    view = finder.findRequiredView(source, R.id.iv_elect, "field 'mIvElect'");
    target.mIvElect = finder.castView(view, R.id.iv_elect, "field 'mIvElect'");

    // Required field binding
    view = finder.findRequiredView(source, R.id.al_elect, "field 'mAlElect'");
    target.mAlElect = finder.castView(view, R.id.al_elect, "field 'mAlElect'");

    return unbinder;
  }

  /**
   * Because this is protected, a subclass binder can return its own InnerUnbinder subtype that
   * also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }


  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.mall.TypeSelectActivity> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target serves as the bound flag: the first call nulls it, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only field references are dropped, because this binder attached no listeners that would need
     * removing.
     */
    protected void unbind(T target) {
      target.mIvClose = null;
      target.mIvChildToy = null;
      target.mAlChildToy = null;
      target.mIvCloth = null;
      target.mAlCloth = null;
      target.mIvBag = null;
      target.mAlBag = null;
      target.mIvElect = null;
      target.mAlElect = null;
    }
  }
}
