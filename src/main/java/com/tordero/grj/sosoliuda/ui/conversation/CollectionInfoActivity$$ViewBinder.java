/*
 * Binds the views of CollectionInfoActivity into its fields and later clears them, following the
 * Butter Knife ViewBinder pattern. bind finds each required view in the source by its id, casts it
 * to the field's type and stores it on the target. The item_coll_fl view also gets a click
 * listener that forwards to the activity's onClick. The returned InnerUnbinder keeps the target
 * and that clickable view; its unbind nulls every bound field and removes the listener. It may be
 * called only once, and a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Generic over T so a subclass of CollectionInfoActivity can reuse the same bindings; every field
 * written here must stay visible to this package, since it is assigned directly.
 */
public class CollectionInfoActivity$$ViewBinder<T extends CollectionInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so the clickable view can be recorded on it during
    // binding; createUnbinder is protected so a subclass binder can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup pairs findRequiredView with castView; the quoted description only names the
    // field in the error raised when the id is absent from the layout or the view has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.item_coll_head, "field 'itemCollHead'");
    target.itemCollHead = finder.castView(view, R.id.item_coll_head, "field 'itemCollHead'");
    view = finder.findRequiredView(source, R.id.item_coll_name, "field 'itemCollName'");
    target.itemCollName = finder.castView(view, R.id.item_coll_name, "field 'itemCollName'");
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
    // This description also names the onClick method, because this view is used both as a field
    // and as a click source.
    view = finder.findRequiredView(source, R.id.item_coll_fl, "field 'itemCollFl' and method 'onClick'");
    target.itemCollFl = finder.castView(view, R.id.item_coll_fl, "field 'itemCollFl'");
    // The view is also kept on the unbinder, because unbind nulls target.itemCollFl and would
    // otherwise have no reference left to detach the listener from.
    unbinder.itemCollFlView = view;
    // A debouncing listener ignores a second click that arrives right behind the first, so rapid
    // repeat taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_coll_time, "field 'itemCollTime'");
    target.itemCollTime = finder.castView(view, R.id.item_coll_time, "field 'itemCollTime'");
    view = finder.findRequiredView(source, R.id.item_coll_start, "field 'itemCollStart'");
    target.itemCollStart = finder.castView(view, R.id.item_coll_start, "field 'itemCollStart'");
    view = finder.findRequiredView(source, R.id.item_coll_end, "field 'itemCollEnd'");
    target.itemCollEnd = finder.castView(view, R.id.item_coll_end, "field 'itemCollEnd'");
    view = finder.findRequiredView(source, R.id.item_coll_bar, "field 'item_coll_bar'");
    target.item_coll_bar = finder.castView(view, R.id.item_coll_bar, "field 'item_coll_bar'");
    view = finder.findRequiredView(source, R.id.item_coll_ll3, "field 'itemCollLl3'");
    target.itemCollLl3 = finder.castView(view, R.id.item_coll_ll3, "field 'itemCollLl3'");
    view = finder.findRequiredView(source, R.id.clcn_snap_video_layout, "field 'itemCollSnapVideo'");
    target.itemCollSnapVideo = finder.castView(view, R.id.clcn_snap_video_layout, "field 'itemCollSnapVideo'");
    view = finder.findRequiredView(source, R.id.item_coll_snapvideo, "field 'snapVideoCoverImg'");
    target.snapVideoCoverImg = finder.castView(view, R.id.item_coll_snapvideo, "field 'snapVideoCoverImg'");
    view = finder.findRequiredView(source, R.id.clcn_snap_video_time, "field 'snapVideoTime'");
    target.snapVideoTime = finder.castView(view, R.id.clcn_snap_video_time, "field 'snapVideoTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CollectionInfoActivity> implements Unbinder {
    private T target;

    /**
     * Holds the only reference the unbinder needs for removing the click listener on item_coll_fl.
     */
    View itemCollFlView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so unbind is strictly one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target both marks the unbinder as used and releases the activity.
      target = null;
    }

    /**
     * Order matters only for the click view: its listener is removed through the stored view
     * before the matching field is nulled.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.itemCollHead = null;
      target.itemCollName = null;
      target.itemCollText = null;
      target.itemCollIv = null;
      target.itemCollIv2 = null;
      target.itemCollTitle = null;
      target.itemCollInfo = null;
      target.itemCollLl2 = null;
      itemCollFlView.setOnClickListener(null);
      target.itemCollFl = null;
      target.itemCollTime = null;
      target.itemCollStart = null;
      target.itemCollEnd = null;
      target.item_coll_bar = null;
      target.itemCollLl3 = null;
      target.itemCollSnapVideo = null;
      target.snapVideoCoverImg = null;
      target.snapVideoTime = null;
    }
  }
}
