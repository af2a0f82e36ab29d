/*
 * Connects each view field of an Item_Collection to its view in an inflated layout, and later
 * clears those fields again. bind looks up every id in the source, casts it to the field's type
 * and assigns it straight onto the target. It returns an InnerUnbinder that holds the same target.
 * Calling unbind on that object sets all thirteen fields back to null, and it can do this only
 * once.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Butterknife binder for Item_Collection. It writes directly to the target's package-private
 * fields, so it must stay in the same package as that class.
 */
public class Item_Collection$$ViewBinder<T extends Item_Collection> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, but it is returned only if every required view is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the source. The quoted field description is
    // the text used in that error, so it has to name the field being bound.
    view = finder.findRequiredView(source, R.id.item_coll_head, "field 'itemCollHead'");
    target.itemCollHead = finder.castView(view, R.id.item_coll_head, "field 'itemCollHead'");
    view = finder.findRequiredView(source, R.id.item_coll_name, "field 'itemCollName'");
    target.itemCollName = finder.castView(view, R.id.item_coll_name, "field 'itemCollName'");
    view = finder.findRequiredView(source, R.id.item_coll_time, "field 'itemCollTime'");
    target.itemCollTime = finder.castView(view, R.id.item_coll_time, "field 'itemCollTime'");
    view = finder.findRequiredView(source, R.id.item_coll_ll, "field 'itemCollLl'");
    target.itemCollLl = finder.castView(view, R.id.item_coll_ll, "field 'itemCollLl'");
    view = finder.findRequiredView(source, R.id.item_coll_text, "field 'itemCollText'");
    target.itemCollText = finder.castView(view, R.id.item_coll_text, "field 'itemCollText'");
    view = finder.findRequiredView(source, R.id.item_coll_iv, "field 'itemCollIv'");
    target.itemCollIv = finder.castView(view, R.id.item_coll_iv, "field 'itemCollIv'");
    view = finder.findRequiredView(source, R.id.item_coll_iv2, "field 'itemCollIv2'");
    target.itemCollIv2 = finder.castView(view, R.id.item_coll_iv2, "field 'itemCollIv2'");
    view = finder.findRequiredView(source, R.id.item_coll_title, "field 'itemCollTitle'");
    target.itemCollTitle = finder.castView(view, R.id.item_coll_title, "field 'itemCollTitle'");
    view = finder.findRequiredView(source, R.id.item_coll_info, "field 'itemCollInfo'");
    target.itemCollInfo = finder.castView(view, R.id.item_coll_info, "field 'itemCollInfo'");
    view = finder.findRequiredView(source, R.id.item_coll_ll2, "field 'itemCollLl2'");
    target.itemCollLl2 = finder.castView(view, R.id.item_coll_ll2, "field 'itemCollLl2'");
    // 小视频
    view = finder.findRequiredView(source, R.id.clcn_snap_video_layout, "field 'itemCollSnapVideo'");
    // The video frame and its two child views are bound the same way as the views above. unbind
    // clears all three.
    target.itemCollSnapVideo = finder.castView(view, R.id.clcn_snap_video_layout, "field 'itemCollSnapVideo'");

    view = finder.findRequiredView(source, R.id.item_coll_snapvideo, "field 'snapVideoCoverImg'");
    target.snapVideoCoverImg = finder.castView(view, R.id.item_coll_snapvideo, "field 'snapVideoCoverImg'");

    view = finder.findRequiredView(source, R.id.clcn_snap_video_time, "field 'snapVideoTime'");
    target.snapVideoTime = finder.castView(view, R.id.clcn_snap_video_time, "field 'snapVideoTime'");
    // The caller keeps this unbinder and calls unbind when the views are no longer used.
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return an unbinder that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until it is unbound, then drops it.
   */
  protected static class InnerUnbinder<T extends Item_Collection> implements Unbinder {
    /**
     * This field is null once the bindings have been cleared, and unbind relies on that to detect
     * a second call.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws here instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped only after the fields are cleared, which marks the unbinder as
      // used.
      target = null;
    }

    /**
     * Nulls every field that bind assigned. A field added to bind must also be added here.
     */
    protected void unbind(T target) {
      target.itemCollHead = null;
      target.itemCollName = null;
      target.itemCollTime = null;
      target.itemCollLl = null;
      target.itemCollText = null;
      target.itemCollIv = null;
      target.itemCollIv2 = null;
      target.itemCollTitle = null;
      target.itemCollInfo = null;
      target.itemCollLl2 = null;

      target.itemCollSnapVideo = null;
      target.snapVideoCoverImg = null;
      target.snapVideoTime = null;
    }
  }
}
