/*
 * Binds the views of UseSooSoaDedctionItem for ButterKnife. bind looks up each required view by
 * its layout id in the source and stores it in the matching field of the target, cast to that
 * field's type. It returns an Unbinder that later clears those same fields. bind must run before
 * the item touches any of its views, and unbind may run only once per bind.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UseSooSoaDedctionItem$$ViewBinder<T extends UseSooSoaDedctionItem> implements ViewBinder<T> {
  /**
   * Each findRequiredView call looks up one id in source. The quoted field name is only the text
   * of the failure message when that view is missing, so every listed id must exist in the
   * inflated layout.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_good, "field 'ivGood'");
    // castView converts the found View to the field's declared type, here SimpleDraweeView, so a
    // layout view of another type fails at bind time rather than on first use.
    target.ivGood = finder.castView(view, R.id.iv_good, "field 'ivGood'");
    view = finder.findRequiredView(source, R.id.tv_good_title, "field 'tvGoodTitle'");
    target.tvGoodTitle = finder.castView(view, R.id.tv_good_title, "field 'tvGoodTitle'");
    view = finder.findRequiredView(source, R.id.tv_every_good_dedction_rate, "field 'tvEveryGoodDedctionRate'");
    target.tvEveryGoodDedctionRate = finder.castView(view, R.id.tv_every_good_dedction_rate, "field 'tvEveryGoodDedctionRate'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line and line1 are declared as plain View, so the found view is stored without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_purchase_num, "field 'tvPurchaseNum'");
    target.tvPurchaseNum = finder.castView(view, R.id.tv_purchase_num, "field 'tvPurchaseNum'");
    view = finder.findRequiredView(source, R.id.tv_every_good_dedction_price, "field 'tvEveryGoodDedctionPrice'");
    target.tvEveryGoodDedctionPrice = finder.castView(view, R.id.tv_every_good_dedction_price, "field 'tvEveryGoodDedctionPrice'");
    view = finder.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce'");
    target.ivReduce = finder.castView(view, R.id.iv_reduce, "field 'ivReduce'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.rl_num, "field 'rlNum'");
    target.rlNum = finder.castView(view, R.id.rl_num, "field 'rlNum'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.tv_practical_dedction, "field 'tvPracticalDedction'");
    target.tvPracticalDedction = finder.castView(view, R.id.tv_practical_dedction, "field 'tvPracticalDedction'");
    view = finder.findRequiredView(source, R.id.rl_good_info, "field 'rlGoodInfo'");
    target.rlGoodInfo = finder.castView(view, R.id.rl_good_info, "field 'rlGoodInfo'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder, for example one whose unbind(T) also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UseSooSoaDedctionItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check always runs. A second call throws IllegalStateException because
     * target was set to null after the first call.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind filled, so the item keeps no references to the old view tree.
     */
    protected void unbind(T target) {
      target.ivGood = null;
      target.tvGoodTitle = null;
      target.tvEveryGoodDedctionRate = null;
      target.line = null;
      target.tvPurchaseNum = null;
      target.tvEveryGoodDedctionPrice = null;
      target.ivReduce = null;
      target.tvNum = null;
      target.ivAdd = null;
      target.rlNum = null;
      target.ll = null;
      target.line1 = null;
      target.tvPracticalDedction = null;
      target.rlGoodInfo = null;
    }
  }
}
