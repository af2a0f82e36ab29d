/*
 * Binds the views of an EvaluationRecordItem row to its fields and returns an Unbinder that clears
 * them again. The views are the reviewer's avatar, name, SKU, date and text, the image grid, the
 * seller reply block with its date and content, and a divider view. bind looks up each id through
 * the Finder, which fails when the view is missing from source. Each view except the divider is
 * then cast to its field's type. The Unbinder keeps the target until the first unbind call, nulls
 * every field set here, and throws on a second call.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class EvaluationRecordItem$$ViewBinder<T extends EvaluationRecordItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder wraps the same target whose fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_evaluated_head, "field 'ivEvaluatedHead'");
    target.ivEvaluatedHead = finder.castView(view, R.id.iv_evaluated_head, "field 'ivEvaluatedHead'");
    view = finder.findRequiredView(source, R.id.tv_evaluated_name, "field 'tvEvaluatedName'");
    target.tvEvaluatedName = finder.castView(view, R.id.tv_evaluated_name, "field 'tvEvaluatedName'");
    view = finder.findRequiredView(source, R.id.tv_evaluated_good_sku, "field 'tvEvaluatedGoodSku'");
    target.tvEvaluatedGoodSku = finder.castView(view, R.id.tv_evaluated_good_sku, "field 'tvEvaluatedGoodSku'");
    view = finder.findRequiredView(source, R.id.tv_evaluated_date, "field 'tvEvaluatedDate'");
    target.tvEvaluatedDate = finder.castView(view, R.id.tv_evaluated_date, "field 'tvEvaluatedDate'");
    view = finder.findRequiredView(source, R.id.tv_evaluated_content, "field 'tvEvaluatedContent'");
    target.tvEvaluatedContent = finder.castView(view, R.id.tv_evaluated_content, "field 'tvEvaluatedContent'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_seller_reply, "field 'tvSellerReply'");
    target.tvSellerReply = finder.castView(view, R.id.tv_seller_reply, "field 'tvSellerReply'");
    view = finder.findRequiredView(source, R.id.tv_seller_reply_date, "field 'tvSellerReplyDate'");
    target.tvSellerReplyDate = finder.castView(view, R.id.tv_seller_reply_date, "field 'tvSellerReplyDate'");
    view = finder.findRequiredView(source, R.id.tv_seller_reply_content, "field 'tvSellerReplyContent'");
    target.tvSellerReplyContent = finder.castView(view, R.id.tv_seller_reply_content, "field 'tvSellerReplyContent'");
    // This container holds the seller reply views. EvaluationRecordItem shows or hides it as a
    // whole depending on its flag.
    view = finder.findRequiredView(source, R.id.rl_seller_reply, "field 'rl_seller_reply'");
    target.rl_seller_reply = finder.castView(view, R.id.rl_seller_reply, "field 'rl_seller_reply'");
    // The line field is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    return unbinder;
  }

  /**
   * Overridable so a subclass can supply an Unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EvaluationRecordItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that are already cleared, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind set, in the same order.
     */
    protected void unbind(T target) {
      target.ivEvaluatedHead = null;
      target.tvEvaluatedName = null;
      target.tvEvaluatedGoodSku = null;
      target.tvEvaluatedDate = null;
      target.tvEvaluatedContent = null;
      target.recyclerView = null;
      target.tvSellerReply = null;
      target.tvSellerReplyDate = null;
      target.tvSellerReplyContent = null;
      target.rl_seller_reply = null;
      target.line = null;
    }
  }
}
