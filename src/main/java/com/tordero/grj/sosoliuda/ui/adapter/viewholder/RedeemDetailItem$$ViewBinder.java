/*
 * Wires the five view fields of a RedeemDetailItem to views found in a given source. bind looks up
 * each id, casts it to the field's type and stores it. It then returns an InnerUnbinder that later
 * nulls those same fields. The quoted field names only label the error raised when a lookup or
 * cast fails.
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

public class RedeemDetailItem$$ViewBinder<T extends RedeemDetailItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup throws instead of returning null when the id is absent, so every field is
    // non-null once bind returns. castView then checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.redeem_btn, "field 'redeemBtn'");
    target.redeemBtn = finder.castView(view, R.id.redeem_btn, "field 'redeemBtn'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.flag_iv, "field 'flagIv'");
    target.flagIv = finder.castView(view, R.id.flag_iv, "field 'flagIv'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RedeemDetailItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: target is cleared after the first call, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * It is protected so that a subclass returned by createUnbinder can clear more fields.
     */
    protected void unbind(T target) {
      target.priceTv = null;
      target.redeemBtn = null;
      target.contentTv = null;
      target.flagIv = null;
      target.rootView = null;
    }
  }
}
