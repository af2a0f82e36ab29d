/*
 * Connects ChannelTipActivity's three text fields to the views with matching ids, and returns an
 * unbinder that clears them again. bind looks up each view through the Finder, casts it to the
 * field's type and stores it on the target. The unbinder from createUnbinder keeps the target
 * until unbind is called.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class ChannelTipActivity$$ViewBinder<T extends ChannelTipActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view of this
    // id, so all three ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_no_contact, "field 'mTvNoContact'");
    target.mTvNoContact = finder.castView(view, R.id.tv_no_contact, "field 'mTvNoContact'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'mTvContact'");
    target.mTvContact = finder.castView(view, R.id.tv_contact, "field 'mTvContact'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChannelTipActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is set to null after the first unbind, so a second call fails here rather than
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvNoContact = null;
      target.mTvContact = null;
      target.mTvTitle = null;
    }
  }
}
