/*
 * Binds seven views of a ComingSoonItem row into the matching fields: the event image, the coming
 * badge, the title, content and date texts, the clickable background and the date suffix text. It
 * returns an unbinder that nulls all seven. Each view is looked up as required and cast to the
 * field's type, so the layout must contain every id with a compatible view.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ComingSoonItem$$ViewBinder<T extends ComingSoonItem> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error thrown when its view is missing.
    view = finder.findRequiredView(source, R.id.underway_event, "field 'mUnderwayEvent'");
    target.mUnderwayEvent = finder.castView(view, R.id.underway_event, "field 'mUnderwayEvent'");
    view = finder.findRequiredView(source, R.id.underway_is_coming, "field 'mUnderwayIsComing'");
    target.mUnderwayIsComing = finder.castView(view, R.id.underway_is_coming, "field 'mUnderwayIsComing'");
    view = finder.findRequiredView(source, R.id.underway_title, "field 'mUnderwayTitle'");
    target.mUnderwayTitle = finder.castView(view, R.id.underway_title, "field 'mUnderwayTitle'");
    view = finder.findRequiredView(source, R.id.underway_content, "field 'mUnderwayContent'");
    target.mUnderwayContent = finder.castView(view, R.id.underway_content, "field 'mUnderwayContent'");
    view = finder.findRequiredView(source, R.id.underway_date, "field 'mUnderwayDate'");
    target.mUnderwayDate = finder.castView(view, R.id.underway_date, "field 'mUnderwayDate'");
    view = finder.findRequiredView(source, R.id.ll_under_back, "field 'mLlUnderBack'");
    target.mLlUnderBack = finder.castView(view, R.id.ll_under_back, "field 'mLlUnderBack'");
    view = finder.findRequiredView(source, R.id.data_text, "field 'mDataText'");
    target.mDataText = finder.castView(view, R.id.data_text, "field 'mDataText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ComingSoonItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding happens only once: target is cleared after the fields are nulled, so a second call
     * throws IllegalStateException instead of touching a released item.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The fields are nulled so the item no longer holds views after unbind; bind must run again
     * before handleData uses them.
     */
    protected void unbind(T target) {
      target.mUnderwayEvent = null;
      target.mUnderwayIsComing = null;
      target.mUnderwayTitle = null;
      target.mUnderwayContent = null;
      target.mUnderwayDate = null;
      target.mLlUnderBack = null;
      target.mDataText = null;
    }
  }
}
