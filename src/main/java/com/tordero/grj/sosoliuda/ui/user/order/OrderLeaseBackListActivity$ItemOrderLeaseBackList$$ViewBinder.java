/*
 * Looks up the ten views of one refund row inside the row's inflated layout and stores each in the
 * matching field of the item, then returns an unbinder that sets all ten back to null. Every
 * lookup is required, so the row layout must contain each id listed here or binding fails. The
 * unbinder can run once: its first unbind clears the target reference, and a second call throws
 * IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderLeaseBackListActivity$ItemOrderLeaseBackList$$ViewBinder<T extends OrderLeaseBackListActivity.ItemOrderLeaseBackList> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target until unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is found by id and then cast to its field's declared type (TextView,
    // SimpleDraweeView or LinearLayout); the quoted text names the field in the error raised when
    // the id is absent or the type does not match.
    view = finder.findRequiredView(source, R.id.item_orderbacklist_id, "field 'itemOrderbacklistId'");
    target.itemOrderbacklistId = finder.castView(view, R.id.item_orderbacklist_id, "field 'itemOrderbacklistId'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_type, "field 'itemOrderbacklistType'");
    target.itemOrderbacklistType = finder.castView(view, R.id.item_orderbacklist_type, "field 'itemOrderbacklistType'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_img, "field 'itemOrderbacklistImg'");
    target.itemOrderbacklistImg = finder.castView(view, R.id.item_orderbacklist_img, "field 'itemOrderbacklistImg'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_name, "field 'itemOrderbacklistName'");
    target.itemOrderbacklistName = finder.castView(view, R.id.item_orderbacklist_name, "field 'itemOrderbacklistName'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_color, "field 'itemOrderbacklistColor'");
    target.itemOrderbacklistColor = finder.castView(view, R.id.item_orderbacklist_color, "field 'itemOrderbacklistColor'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_price, "field 'itemOrderbacklistPrice'");
    target.itemOrderbacklistPrice = finder.castView(view, R.id.item_orderbacklist_price, "field 'itemOrderbacklistPrice'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_number, "field 'itemOrderbacklistNumber'");
    target.itemOrderbacklistNumber = finder.castView(view, R.id.item_orderbacklist_number, "field 'itemOrderbacklistNumber'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_time, "field 'itemOrderbacklistTime'");
    target.itemOrderbacklistTime = finder.castView(view, R.id.item_orderbacklist_time, "field 'itemOrderbacklistTime'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_bt, "field 'itemOrderbacklistBt'");
    target.itemOrderbacklistBt = finder.castView(view, R.id.item_orderbacklist_bt, "field 'itemOrderbacklistBt'");
    view = finder.findRequiredView(source, R.id.item_orderbacklist_view, "field 'itemOrderbacklistView'");
    target.itemOrderbacklistView = finder.castView(view, R.id.item_orderbacklist_view, "field 'itemOrderbacklistView'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder with more fields, as the activity's binder
   * does with its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderLeaseBackListActivity.ItemOrderLeaseBackList> implements Unbinder {
    /**
     * Set to null by the first unbind, which is how later calls detect that bindings are gone.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // For example, calling unbind twice on the same row clears the ten fields on the first call
      // and throws on the second.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected hook that subclasses extend, calling this first, to null their own extra fields.
     */
    protected void unbind(T target) {
      target.itemOrderbacklistId = null;
      target.itemOrderbacklistType = null;
      target.itemOrderbacklistImg = null;
      target.itemOrderbacklistName = null;
      target.itemOrderbacklistColor = null;
      target.itemOrderbacklistPrice = null;
      target.itemOrderbacklistNumber = null;
      target.itemOrderbacklistTime = null;
      target.itemOrderbacklistBt = null;
      target.itemOrderbacklistView = null;
    }
  }
}
