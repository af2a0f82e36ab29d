/*
 * Binds an OrderItem's layout views to its fields and connects five of them to its onClick method,
 * returning an unbinder that later reverses this. bind looks up each view by resource id through
 * the Finder and casts it into the matching field. For each clickable view it also stores the view
 * in the unbinder and attaches a debounced listener that forwards to target.onClick. The unbinder
 * keeps those five views so it can detach their listeners, then nulls every bound field; it may be
 * used once per bind.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderItem$$ViewBinder<T extends OrderItem> implements ViewBinder<T> {
  /**
   * findRequiredView fails for any id absent from source, so the layout must contain every listed
   * view; the string argument only names the field or method in that failure's message. Fields are
   * filled one by one, and the single unbinder created first collects the clickable views as they
   * are found.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder subclass that
    // clears extra bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.store_img, "field 'mStoreImg'");
    target.mStoreImg = finder.castView(view, R.id.store_img, "field 'mStoreImg'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'mStoreName'");
    target.mStoreName = finder.castView(view, R.id.store_name, "field 'mStoreName'");
    view = finder.findRequiredView(source, R.id.goods_status, "field 'mGoodsStatus'");
    target.mGoodsStatus = finder.castView(view, R.id.goods_status, "field 'mGoodsStatus'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'mOrderNumber'");
    target.mOrderNumber = finder.castView(view, R.id.order_number, "field 'mOrderNumber'");
    view = finder.findRequiredView(source, R.id.order_price, "field 'mOrderPrice'");
    target.mOrderPrice = finder.castView(view, R.id.order_price, "field 'mOrderPrice'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'mOrderTime'");
    target.mOrderTime = finder.castView(view, R.id.order_time, "field 'mOrderTime'");
    // The message names both the field and onClick because this view serves both: it is cast into
    // the field, kept in the unbinder for listener removal, and given a listener.
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrder' and method 'onClick'");
    target.mCancelOrder = finder.castView(view, R.id.cancel_order, "field 'mCancelOrder'");
    // Kept here so unbind can clear the listener even after the target's field has been nulled.
    unbinder.cancelOrderView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runnable posted to the
    // view has run, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ask_for_cancel_order, "field 'mAskForCancelOrder' and method 'onClick'");
    target.mAskForCancelOrder = finder.castView(view, R.id.ask_for_cancel_order, "field 'mAskForCancelOrder'");
    unbinder.askForCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_order, "field 'mBuyOrder' and method 'onClick'");
    target.mBuyOrder = finder.castView(view, R.id.buy_order, "field 'mBuyOrder'");
    unbinder.buyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agent_order, "field 'mAgentOrder' and method 'onClick'");
    target.mAgentOrder = finder.castView(view, R.id.agent_order, "field 'mAgentOrder'");
    unbinder.agentOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The contact view follows the same pattern: it is stored in tv_contact, tracked as
    // tvContactView and routed to onClick.
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'onClick'");
    target.tv_contact = finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
    unbinder.tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views only need a field assignment; they get no listener, so the unbinder does
    // not track them.
    view = finder.findRequiredView(source, R.id.should_pay_ll, "field 'shouldPayLl'");
    target.shouldPayLl = finder.castView(view, R.id.should_pay_ll, "field 'shouldPayLl'");
    view = finder.findRequiredView(source, R.id.pre_sell_layout, "field 'mPreSellLayout'");
    target.mPreSellLayout = finder.castView(view, R.id.pre_sell_layout, "field 'mPreSellLayout'");
    view = finder.findRequiredView(source, R.id.pre_sell_stage1_icon_ok, "field 'mPreSellStage1IconOk'");
    target.mPreSellStage1IconOk = finder.castView(view, R.id.pre_sell_stage1_icon_ok, "field 'mPreSellStage1IconOk'");
    view = finder.findRequiredView(source, R.id.pre_sell_stage1_txt_status, "field 'mPreSellStage1TxtStatus'");
    target.mPreSellStage1TxtStatus = finder.castView(view, R.id.pre_sell_stage1_txt_status, "field 'mPreSellStage1TxtStatus'");
    view = finder.findRequiredView(source, R.id.pre_sell_stage1_money, "field 'mPreSellStage1Money'");
    target.mPreSellStage1Money = finder.castView(view, R.id.pre_sell_stage1_money, "field 'mPreSellStage1Money'");
    view = finder.findRequiredView(source, R.id.pre_sell_stage2_icon_ok, "field 'mPreSellStage2IconOk'");
    target.mPreSellStage2IconOk = finder.castView(view, R.id.pre_sell_stage2_icon_ok, "field 'mPreSellStage2IconOk'");
    view = finder.findRequiredView(source, R.id.pre_sell_stage2_txt_status, "field 'mPreSellStage2TxtStatus'");
    target.mPreSellStage2TxtStatus = finder.castView(view, R.id.pre_sell_stage2_txt_status, "field 'mPreSellStage2TxtStatus'");
    view = finder.findRequiredView(source, R.id.pre_sell_stage2_money, "field 'mPreSellStage2Money'");
    target.mPreSellStage2Money = finder.castView(view, R.id.pre_sell_stage2_money, "field 'mPreSellStage2Money'");
    view = finder.findRequiredView(source, R.id.pre_sell_wei_kuan_pay_time, "field 'mPreSellWeiKuanPayTime'");
    target.mPreSellWeiKuanPayTime = finder.castView(view, R.id.pre_sell_wei_kuan_pay_time, "field 'mPreSellWeiKuanPayTime'");
    view = finder.findRequiredView(source, R.id.pre_sell_pay_tip, "field 'mPreSellPayTip'");
    target.mPreSellPayTip = finder.castView(view, R.id.pre_sell_pay_tip, "field 'mPreSellPayTip'");
    view = finder.findRequiredView(source, R.id.sell_order_check_tip, "field 'mSellOrderCheckTip'");
    target.mSellOrderCheckTip = finder.castView(view, R.id.sell_order_check_tip, "field 'mSellOrderCheckTip'");
    // The caller must keep this unbinder to release the bindings later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five clickable views until unbind; a null target marks an unbinder
   * that has already been used.
   */
  protected static class InnerUnbinder<T extends OrderItem> implements Unbinder {
    private T target;

    View cancelOrderView;

    View askForCancelOrderView;

    View buyOrderView;

    View agentOrderView;

    View tvContactView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the protected hook has run, which turns the null check above into a
      // one-time guard.
      target = null;
    }

    /**
     * Each click listener is detached before its matching field is nulled, so the anonymous
     * listeners no longer reach the target through those views.
     */
    protected void unbind(T target) {
      target.mStoreImg = null;
      target.mStoreName = null;
      target.mGoodsStatus = null;
      target.mRecycleView = null;
      target.mOrderNumber = null;
      target.mOrderPrice = null;
      target.mOrderTime = null;
      cancelOrderView.setOnClickListener(null);
      target.mCancelOrder = null;
      askForCancelOrderView.setOnClickListener(null);
      target.mAskForCancelOrder = null;
      buyOrderView.setOnClickListener(null);
      target.mBuyOrder = null;
      agentOrderView.setOnClickListener(null);
      target.mAgentOrder = null;
      tvContactView.setOnClickListener(null);
      target.tv_contact = null;
      target.shouldPayLl = null;
      target.mPreSellLayout = null;
      target.mPreSellStage1IconOk = null;
      target.mPreSellStage1TxtStatus = null;
      target.mPreSellStage1Money = null;
      target.mPreSellStage2IconOk = null;
      target.mPreSellStage2TxtStatus = null;
      target.mPreSellStage2Money = null;
      target.mPreSellWeiKuanPayTime = null;
      target.mPreSellPayTip = null;
      target.mSellOrderCheckTip = null;
    }
  }
}
