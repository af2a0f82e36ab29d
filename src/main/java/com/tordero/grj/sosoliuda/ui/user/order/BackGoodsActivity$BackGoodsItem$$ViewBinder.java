/*
 * Binds one return-shipment row. bind fetches the company label, the tracking-number field and the
 * remove icon from the row view and stores them on the item. The returned unbinder nulls the three
 * fields. No listeners are set here; the item attaches its own in handleData.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class BackGoodsActivity$BackGoodsItem$$ViewBinder<T extends BackGoodsActivity.BackGoodsItem> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id is required, so the row layout must hold all three or bind throws with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.item_back_goods_kdgs, "field 'itemBackGoodsKdgs'");
    target.itemBackGoodsKdgs = finder.castView(view, R.id.item_back_goods_kdgs, "field 'itemBackGoodsKdgs'");
    view = finder.findRequiredView(source, R.id.item_back_goods_dh, "field 'itemBackGoodsDh'");
    target.itemBackGoodsDh = finder.castView(view, R.id.item_back_goods_dh, "field 'itemBackGoodsDh'");
    view = finder.findRequiredView(source, R.id.item_back_goods_remove, "field 'itemBackGoodsRemove'");
    target.itemBackGoodsRemove = finder.castView(view, R.id.item_back_goods_remove, "field 'itemBackGoodsRemove'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BackGoodsActivity.BackGoodsItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Nulling target after the first call turns a second unbind into an IllegalStateException
      // instead of a silent repeat.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.itemBackGoodsKdgs = null;
      target.itemBackGoodsDh = null;
      target.itemBackGoodsRemove = null;
    }
  }
}
