/*
 * Connects the five views of a reward-record row to a PlayRecordItem and returns an Unbinder that
 * clears them. bind fetches each view from the source by id, casts it to its field's declared type
 * and assigns it. InnerUnbinder.unbind nulls those same five fields and then drops its target.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PlayRecordItem$$ViewBinder<T extends PlayRecordItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Both icon views are bound here, although handleData shows only one of them at a time. A
    // layout missing either id makes binding fail.
    view = finder.findRequiredView(source, R.id.item_play_icon1, "field 'itemPlayIcon1'");
    target.itemPlayIcon1 = finder.castView(view, R.id.item_play_icon1, "field 'itemPlayIcon1'");
    view = finder.findRequiredView(source, R.id.item_play_icon2, "field 'itemPlayIcon2'");
    target.itemPlayIcon2 = finder.castView(view, R.id.item_play_icon2, "field 'itemPlayIcon2'");
    view = finder.findRequiredView(source, R.id.item_play_name, "field 'itemPlayName'");
    target.itemPlayName = finder.castView(view, R.id.item_play_name, "field 'itemPlayName'");
    view = finder.findRequiredView(source, R.id.item_play_record, "field 'itemPlayRecord'");
    target.itemPlayRecord = finder.castView(view, R.id.item_play_record, "field 'itemPlayRecord'");
    view = finder.findRequiredView(source, R.id.item_play_time, "field 'itemPlayTime'");
    target.itemPlayTime = finder.castView(view, R.id.item_play_time, "field 'itemPlayTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Being static, it holds no reference to the binder, only to the item it will clear.
   */
  protected static class InnerUnbinder<T extends PlayRecordItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each Unbinder is good for one
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.itemPlayIcon1 = null;
      target.itemPlayIcon2 = null;
      target.itemPlayName = null;
      target.itemPlayRecord = null;
      target.itemPlayTime = null;
    }
  }
}
