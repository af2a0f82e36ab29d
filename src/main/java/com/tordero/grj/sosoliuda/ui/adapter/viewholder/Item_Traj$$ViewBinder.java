/*
 * Connects each view field of an Item_Traj row to its view in the inflated layout, and later
 * releases those references. bind looks up eleven views by resource id through the Finder. It
 * casts each view to the declared field type and writes it straight into the target's
 * package-visible fields, then returns an InnerUnbinder holding the same target. Calling unbind on
 * that object nulls all eleven fields and drops the target, so bind must come before unbind and
 * each Unbinder clears only once.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class Item_Traj$$ViewBinder<T extends Item_Traj> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is handed back only after every field is set;
    // a failed lookup leaves the earlier fields assigned and returns no Unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // source, so every one of these views must exist in the layout; castView likewise fails when
    // the found view is not of the field's type.
    view = finder.findRequiredView(source, R.id.item_tra_time, "field 'itemTraTime'");
    target.itemTraTime = finder.castView(view, R.id.item_tra_time, "field 'itemTraTime'");
    view = finder.findRequiredView(source, R.id.traj_list_item_tile_icon, "field 'itemTitleIcon'");
    target.itemTitleIcon = finder.castView(view, R.id.traj_list_item_tile_icon, "field 'itemTitleIcon'");
    view = finder.findRequiredView(source, R.id.traj_list_item_type_icon, "field 'itemTypeIcon'");
    target.itemTypeIcon = finder.castView(view, R.id.traj_list_item_type_icon, "field 'itemTypeIcon'");
    view = finder.findRequiredView(source, R.id.item_tra_qi, "field 'itemTraQi'");
    target.itemTraQi = finder.castView(view, R.id.item_tra_qi, "field 'itemTraQi'");
    view = finder.findRequiredView(source, R.id.item_tra_zhi, "field 'itemTraZhi'");
    target.itemTraZhi = finder.castView(view, R.id.item_tra_zhi, "field 'itemTraZhi'");
    view = finder.findRequiredView(source, R.id.item_tra_del_btn, "field 'itemDelBtn'");
    target.itemDelBtn = finder.castView(view, R.id.item_tra_del_btn, "field 'itemDelBtn'");
    view = finder.findRequiredView(source, R.id.item_traj_distance, "field 'itemTraDistance'");
    target.itemTraDistance = finder.castView(view, R.id.item_traj_distance, "field 'itemTraDistance'");
    view = finder.findRequiredView(source, R.id.item_traj_time_consum, "field 'itemTraTimeConsum'");
    target.itemTraTimeConsum = finder.castView(view, R.id.item_traj_time_consum, "field 'itemTraTimeConsum'");
    view = finder.findRequiredView(source, R.id.item_traj_layout, "field 'itemTrajLayout'");
    target.itemTrajLayout = finder.castView(view, R.id.item_traj_layout, "field 'itemTrajLayout'");
    view = finder.findRequiredView(source, R.id.ll_map_list_item, "field 'Item'");
    target.Item = finder.castView(view, R.id.ll_map_list_item, "field 'Item'");
    view = finder.findRequiredView(source, R.id.traj_list_item_avatar, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.traj_list_item_avatar, "field 'avatarView'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Item_Traj> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.itemTraTime = null;
      target.itemTitleIcon = null;
      target.itemTypeIcon = null;
      target.itemTraQi = null;
      target.itemTraZhi = null;
      target.itemDelBtn = null;
      target.itemTraDistance = null;
      target.itemTraTimeConsum = null;
      target.itemTrajLayout = null;
      target.Item = null;
      target.avatarView = null;
    }
  }
}
