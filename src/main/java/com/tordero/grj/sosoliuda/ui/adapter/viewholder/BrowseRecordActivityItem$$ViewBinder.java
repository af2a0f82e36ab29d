/*
 * Connects the five views of a browse-record row to the fields of a BrowseRecordActivityItem and
 * returns an Unbinder that clears them again. bind creates the InnerUnbinder first, so the
 * returned object is tied to the same target. It then resolves each id in source, casts the view
 * to the field's type and assigns it. The row's handleData uses these fields without null checks,
 * so bind has to run first. After unbind the fields stay null until the next bind.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class BrowseRecordActivityItem$$ViewBinder<T extends BrowseRecordActivityItem> implements ViewBinder<T> {
  /**
   * Every lookup is required: a missing id or a view of the wrong type stops binding with an error
   * that quotes the field name from the third argument.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.good_thumb, "field 'goodThumb'");
    target.goodThumb = finder.castView(view, R.id.good_thumb, "field 'goodThumb'");
    view = finder.findRequiredView(source, R.id.good_title, "field 'goodTitle'");
    target.goodTitle = finder.castView(view, R.id.good_title, "field 'goodTitle'");
    view = finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
    target.goodPrice = finder.castView(view, R.id.good_price, "field 'goodPrice'");
    view = finder.findRequiredView(source, R.id.good_price_descard, "field 'goodPriceDescard'");
    target.goodPriceDescard = finder.castView(view, R.id.good_price_descard, "field 'goodPriceDescard'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BrowseRecordActivityItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target has already been set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.goodThumb = null;
      target.goodTitle = null;
      target.goodPrice = null;
      target.goodPriceDescard = null;
      target.contentLayout = null;
    }
  }
}
