/*
 * Binds the view fields of CircleDetailAFActivity to the views of its layout, and clears them
 * again. bind looks up each required id in the source, casts the view to the field's declared type
 * and stores it on the target. It then returns an InnerUnbinder that holds the same target.
 * Calling unbind on that object nulls exactly the fields bind filled, in the same order, and drops
 * its own target so that a second call fails. bind must have run before any code reads these
 * fields.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.CirclePaiHang;
import com.tordero.grj.sosoliuda.ui.view.CircleScrollView;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.StepringStatisticsView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Generic over T, so one binder serves CircleDetailAFActivity and any subclass. Every field it
 * touches is declared on the activity with package access, which is why plain assignment works
 * from this class in the same package.
 */
public class CircleDetailAFActivity$$ViewBinder<T extends CircleDetailAFActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only after every field has
    // been assigned. If a lookup throws, the caller never receives it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair follows one pattern. findRequiredView fails with an error naming the quoted field
    // when the id is absent from source, and castView checks the view against the field's type,
    // using the same description in its message.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.circle_iv_cover, "field 'circleIvCover'");
    target.circleIvCover = finder.castView(view, R.id.circle_iv_cover, "field 'circleIvCover'");
    view = finder.findRequiredView(source, R.id.circle_fresco_head, "field 'circleFrescoHead'");
    target.circleFrescoHead = finder.castView(view, R.id.circle_fresco_head, "field 'circleFrescoHead'");
    view = finder.findRequiredView(source, R.id.circle_tv_qun_name, "field 'circleTvQunName'");
    target.circleTvQunName = finder.castView(view, R.id.circle_tv_qun_name, "field 'circleTvQunName'");
    view = finder.findRequiredView(source, R.id.circle_tv_location, "field 'circleTvLocation'");
    target.circleTvLocation = finder.castView(view, R.id.circle_tv_location, "field 'circleTvLocation'");
    view = finder.findRequiredView(source, R.id.circle_quan_id, "field 'circleQuanId'");
    target.circleQuanId = finder.castView(view, R.id.circle_quan_id, "field 'circleQuanId'");
    view = finder.findRequiredView(source, R.id.circle_tv_qun_number, "field 'circleTvQunNumber'");
    target.circleTvQunNumber = finder.castView(view, R.id.circle_tv_qun_number, "field 'circleTvQunNumber'");
    view = finder.findRequiredView(source, R.id.circle_ll_qun_number, "field 'circleLlQunNumber'");
    target.circleLlQunNumber = finder.castView(view, R.id.circle_ll_qun_number, "field 'circleLlQunNumber'");
    view = finder.findRequiredView(source, R.id.circle_rl_qun_number, "field 'circleRlQunNumber'");
    target.circleRlQunNumber = finder.castView(view, R.id.circle_rl_qun_number, "field 'circleRlQunNumber'");
    view = finder.findRequiredView(source, R.id.circle_ll_add, "field 'circleLlAdd'");
    target.circleLlAdd = finder.castView(view, R.id.circle_ll_add, "field 'circleLlAdd'");
    view = finder.findRequiredView(source, R.id.step, "field 'step'");
    target.step = finder.castView(view, R.id.step, "field 'step'");
    view = finder.findRequiredView(source, R.id.sign, "field 'sign'");
    target.sign = finder.castView(view, R.id.sign, "field 'sign'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.circle_paihang1, "field 'circlePaihang1'");
    target.circlePaihang1 = finder.castView(view, R.id.circle_paihang1, "field 'circlePaihang1'");
    view = finder.findRequiredView(source, R.id.circle_paihang2, "field 'circlePaihang2'");
    target.circlePaihang2 = finder.castView(view, R.id.circle_paihang2, "field 'circlePaihang2'");
    view = finder.findRequiredView(source, R.id.circle_paihang3, "field 'circlePaihang3'");
    target.circlePaihang3 = finder.castView(view, R.id.circle_paihang3, "field 'circlePaihang3'");
    view = finder.findRequiredView(source, R.id.circle_tv_time, "field 'circleTvTime'");
    target.circleTvTime = finder.castView(view, R.id.circle_tv_time, "field 'circleTvTime'");
    view = finder.findRequiredView(source, R.id.circle_iv_back, "field 'circleIvBack'");
    target.circleIvBack = finder.castView(view, R.id.circle_iv_back, "field 'circleIvBack'");
    view = finder.findRequiredView(source, R.id.circle_iv_chat, "field 'circleIvChat'");
    target.circleIvChat = finder.castView(view, R.id.circle_iv_chat, "field 'circleIvChat'");
    view = finder.findRequiredView(source, R.id.circle_iv_set, "field 'circleIvSet'");
    target.circleIvSet = finder.castView(view, R.id.circle_iv_set, "field 'circleIvSet'");
    view = finder.findRequiredView(source, R.id.circle_iv_share, "field 'circleIvShare'");
    target.circleIvShare = finder.castView(view, R.id.circle_iv_share, "field 'circleIvShare'");
    view = finder.findRequiredView(source, R.id.circle_rl_member, "field 'circleRlMember'");
    target.circleRlMember = finder.castView(view, R.id.circle_rl_member, "field 'circleRlMember'");
    view = finder.findRequiredView(source, R.id.circle_iv_add, "field 'circleIvAdd'");
    target.circleIvAdd = finder.castView(view, R.id.circle_iv_add, "field 'circleIvAdd'");
    view = finder.findRequiredView(source, R.id.circle_tv_wait, "field 'circleTvWait'");
    target.circleTvWait = finder.castView(view, R.id.circle_tv_wait, "field 'circleTvWait'");
    view = finder.findRequiredView(source, R.id.circle_rl_top, "field 'circleRlTop'");
    target.circleRlTop = finder.castView(view, R.id.circle_rl_top, "field 'circleRlTop'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFrameView'");
    target.loadingFrameView = finder.castView(view, R.id.loading_fv, "field 'loadingFrameView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.circle_rl_ph, "field 'circleRlPh'");
    target.circleRlPh = finder.castView(view, R.id.circle_rl_ph, "field 'circleRlPh'");
    view = finder.findRequiredView(source, R.id.circle_ll_ph_all, "field 'circleLlPhAll'");
    target.circleLlPhAll = finder.castView(view, R.id.circle_ll_ph_all, "field 'circleLlPhAll'");
    view = finder.findRequiredView(source, R.id.circle_ll_ph_null, "field 'circleLlPhNull'");
    target.circleLlPhNull = finder.castView(view, R.id.circle_ll_ph_null, "field 'circleLlPhNull'");
    view = finder.findRequiredView(source, R.id.line_quan, "field 'lineQuan'");
    // lineQuan is declared as a plain View, so the found view is stored without a castView step.
    target.lineQuan = view;
    view = finder.findRequiredView(source, R.id.circle_ll_quan, "field 'mllquan'");
    target.mllquan = finder.castView(view, R.id.circle_ll_quan, "field 'mllquan'");
    view = finder.findRequiredView(source, R.id.ll_message_data, "field 'mllMessageData'");
    target.mllMessageData = finder.castView(view, R.id.ll_message_data, "field 'mllMessageData'");
    view = finder.findRequiredView(source, R.id.circle_fresco_quan, "field 'mMessageAvart'");
    target.mMessageAvart = finder.castView(view, R.id.circle_fresco_quan, "field 'mMessageAvart'");
    view = finder.findRequiredView(source, R.id.tv_accessory_num, "field 'mAccessNum'");
    target.mAccessNum = finder.castView(view, R.id.tv_accessory_num, "field 'mAccessNum'");
    view = finder.findRequiredView(source, R.id.tv_message_title, "field 'mMessagetitle'");
    target.mMessagetitle = finder.castView(view, R.id.tv_message_title, "field 'mMessagetitle'");
    view = finder.findRequiredView(source, R.id.circle_quan_member, "field 'mMessageMember'");
    target.mMessageMember = finder.castView(view, R.id.circle_quan_member, "field 'mMessageMember'");
    view = finder.findRequiredView(source, R.id.circle_quan_count, "field 'mMessageMemberCount'");
    target.mMessageMemberCount = finder.castView(view, R.id.circle_quan_count, "field 'mMessageMemberCount'");
    view = finder.findRequiredView(source, R.id.tv_noMessage, "field 'mNoMessage'");
    target.mNoMessage = finder.castView(view, R.id.tv_noMessage, "field 'mNoMessage'");
    // The returned unbinder is the only handle for clearing these fields, so the caller must keep
    // it until the target is torn down.
    return unbinder;
  }

  /**
   * Overridable factory: a subclass binder can return its own InnerUnbinder subclass, which clears
   * extra fields by overriding unbind(T) and calling up to this one.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static, so it holds a reference only to the bound target and none to the binder instance that
   * created it.
   */
  protected static class InnerUnbinder<T extends CircleDetailAFActivity> implements Unbinder {
    /**
     * Set to null once unbind has run; that null is the marker that the bindings were already
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails fast here instead of silently doing nothing, because target was
      // dropped by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the activity be collected even if this unbinder
      // object outlives it.
      target = null;
    }

    /**
     * Clears every field that bind assigned, after which reading any of them from the activity
     * gives null. A subclass that binds more fields should call this and then null its own.
     */
    protected void unbind(T target) {
      target.scrollView = null;
      target.circleIvCover = null;
      target.circleFrescoHead = null;
      target.circleTvQunName = null;
      target.circleTvLocation = null;
      target.circleQuanId = null;
      target.circleTvQunNumber = null;
      target.circleLlQunNumber = null;
      target.circleRlQunNumber = null;
      target.circleLlAdd = null;
      target.step = null;
      target.sign = null;
      target.state = null;
      target.circlePaihang1 = null;
      target.circlePaihang2 = null;
      target.circlePaihang3 = null;
      target.circleTvTime = null;
      target.circleIvBack = null;
      target.circleIvChat = null;
      target.circleIvSet = null;
      target.circleIvShare = null;
      target.circleRlMember = null;
      target.circleIvAdd = null;
      target.circleTvWait = null;
      target.circleRlTop = null;
      target.loadingFrameView = null;
      target.swipeRefreshLayout = null;
      target.circleRlPh = null;
      target.circleLlPhAll = null;
      target.circleLlPhNull = null;
      target.lineQuan = null;
      target.mllquan = null;
      target.mllMessageData = null;
      target.mMessageAvart = null;
      target.mAccessNum = null;
      target.mMessagetitle = null;
      target.mMessageMember = null;
      target.mMessageMemberCount = null;
      target.mNoMessage = null;
    }
  }
}
