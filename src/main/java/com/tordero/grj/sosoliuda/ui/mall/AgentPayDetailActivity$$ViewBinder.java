/*
 * Connects the view fields of AgentPayDetailActivity to its inflated layout. bind looks up each
 * required id in source, casts the view to the field's declared type and stores it on the target.
 * Three of those views (the refuse button, the pay button and the initiator's operation bar) also
 * get click listeners that forward to target.onclick. bind returns an InnerUnbinder that holds the
 * target and those three views. Calling unbind once detaches the listeners and nulls every field;
 * a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * T may be the activity itself or a subclass of it, so the same binder fills the inherited fields
 * on either.
 */
public class AgentPayDetailActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.mall.AgentPayDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound; createUnbinder is protected so a subclass binder can return its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds the id in source and then casts it to the field's type, using the quoted
    // text in the error. A layout that lacks the id, or holds a view of another type there, stops
    // binding at that point.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'mGoodsImageView'");
    target.mGoodsImageView = finder.castView(view, R.id.iv_goods_img, "field 'mGoodsImageView'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'mOrderPriceView'");
    target.mOrderPriceView = finder.castView(view, R.id.tv_order_price, "field 'mOrderPriceView'");
    view = finder.findRequiredView(source, R.id.sv_user_icon, "field 'mUserIconView'");
    target.mUserIconView = finder.castView(view, R.id.sv_user_icon, "field 'mUserIconView'");
    view = finder.findRequiredView(source, R.id.sv_user_icon1, "field 'mUserIcon1View'");
    target.mUserIcon1View = finder.castView(view, R.id.sv_user_icon1, "field 'mUserIcon1View'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mUserNameView'");
    target.mUserNameView = finder.castView(view, R.id.tv_user_name, "field 'mUserNameView'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'mGoodsNameView'");
    target.mGoodsNameView = finder.castView(view, R.id.tv_goods_name, "field 'mGoodsNameView'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mOrderNumberView'");
    target.mOrderNumberView = finder.castView(view, R.id.tv_order_number, "field 'mOrderNumberView'");
    view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'mApplayTimeView'");
    target.mApplayTimeView = finder.castView(view, R.id.tv_apply_time, "field 'mApplayTimeView'");
    // The description names both the field and the onclick method, so a missing view is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.btn_df_refuse, "field 'mDfRefuseView' and method 'onclick'");
    target.mDfRefuseView = finder.castView(view, R.id.btn_df_refuse, "field 'mDfRefuseView'");
    // The raw view is also kept on the unbinder because unbind nulls the target's field, and it
    // still needs a reference to remove the listener.
    unbinder.dfRefuseView = view;
    // DebouncingOnClickListener lets only one of several rapid clicks reach doClick; the activity
    // adds its own isFastClick check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_df_zhifu, "field 'mDfZhifuView' and method 'onclick'");
    target.mDfZhifuView = finder.castView(view, R.id.btn_df_zhifu, "field 'mDfZhifuView'");
    unbinder.dfZhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This container gets no listener of its own; the refuse and pay buttons inside it carry the
    // clicks.
    view = finder.findRequiredView(source, R.id.ll_friend_df_oprt, "field 'mFriendDfOprtView'");
    target.mFriendDfOprtView = finder.castView(view, R.id.ll_friend_df_oprt, "field 'mFriendDfOprtView'");
    view = finder.findRequiredView(source, R.id.rl_my_df_oprt, "field 'mMyDfOprtView' and method 'onclick'");
    target.mMyDfOprtView = finder.castView(view, R.id.rl_my_df_oprt, "field 'mMyDfOprtView'");
    unbinder.myDfOprtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_df_status, "field 'mDfStatusView'");
    target.mDfStatusView = finder.castView(view, R.id.ll_df_status, "field 'mDfStatusView'");
    view = finder.findRequiredView(source, R.id.lv_agent_pay_status, "field 'mAgentStatusListView'");
    target.mAgentStatusListView = finder.castView(view, R.id.lv_agent_pay_status, "field 'mAgentStatusListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * A non-null target means the bindings are live; unbind uses it as a one-shot flag.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.mall.AgentPayDetailActivity> implements Unbinder {
    private T target;

    View dfRefuseView;

    View dfZhifuView;

    View myDfOprtView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Makes unbind single-use, so a repeated call fails loudly instead of clearing fields a
      // second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference also stops the unbinder from keeping the activity reachable.
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear extra bindings. The three stored views lose their
     * listeners before the matching fields are nulled.
     */
    protected void unbind(T target) {
      target.mActionBar = null;
      target.loadingFv = null;
      target.mGoodsImageView = null;
      target.mOrderPriceView = null;
      target.mUserIconView = null;
      target.mUserIcon1View = null;
      target.mUserNameView = null;
      target.mGoodsNameView = null;
      target.mOrderNumberView = null;
      target.mApplayTimeView = null;
      // Removing the listener releases the anonymous listener, which captures target.
      dfRefuseView.setOnClickListener(null);
      target.mDfRefuseView = null;
      dfZhifuView.setOnClickListener(null);
      target.mDfZhifuView = null;
      target.mFriendDfOprtView = null;
      myDfOprtView.setOnClickListener(null);
      target.mMyDfOprtView = null;
      target.mDfStatusView = null;
      target.mAgentStatusListView = null;
    }
  }
}
