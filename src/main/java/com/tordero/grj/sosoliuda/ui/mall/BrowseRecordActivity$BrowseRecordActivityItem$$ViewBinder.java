/*
 * Binds the five views of one browse-history row into a BrowseRecordActivityItem: the thumbnail,
 * title, price, market price and the clickable content layout. bind looks up each id with
 * findRequiredView and casts it to the field's type, using the quoted field name in errors.
 * createUnbinder lets a subclass supply its own InnerUnbinder. The unbinder keeps the row holder
 * until unbind() clears these fields.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class BrowseRecordActivity$BrowseRecordActivityItem$$ViewBinder<T extends BrowseRecordActivity.BrowseRecordActivityItem> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first, so the one returned matches every field assigned below.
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
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BrowseRecordActivity.BrowseRecordActivityItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after the first call, so a second call throws instead of clearing
     * twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each field set in bind needs a matching null here.
     */
    protected void unbind(T target) {
      target.goodThumb = null;
      target.goodTitle = null;
      target.goodPrice = null;
      target.goodPriceDescard = null;
      target.contentLayout = null;
    }
  }
}
