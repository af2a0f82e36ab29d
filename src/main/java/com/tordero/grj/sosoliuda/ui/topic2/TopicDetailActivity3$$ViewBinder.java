/*
 * Connects the views in TopicDetailActivity3's layout to the activity's fields and wires click
 * handlers onto fourteen of them, then returns an object that undoes all of it. bind looks up each
 * id through the supplied Finder and casts the result into the matching target field. For each
 * clickable view it also records the view in the InnerUnbinder and installs a
 * DebouncingOnClickListener that forwards to onViewClicked or onClick. The InnerUnbinder is the
 * only state shared between binding and unbinding: it keeps the target plus each view that got a
 * listener, so unbind can strip those listeners and null all 52 fields in the order bind set them.
 * bind must run before unbind, and unbind may succeed only once per returned object.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.KeyboardAwareLinearLayout;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.ShowMediaListView;
import com.tordero.grj.sosoliuda.ui.view.SimpleViewPagerIndicator;
import com.tordero.grj.sosoliuda.ui.view.StickyNavLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds one TopicDetailActivity3 (or subclass, through the type parameter) per call. The binder
 * itself has no fields, so everything specific to a call lives in the returned InnerUnbinder and
 * one binder instance can serve many targets.
 */
public class TopicDetailActivity3$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.topic2.TopicDetailActivity3> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as its
    // listener is attached. Going through createUnbinder lets a subclass supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is absent from source, and the
    // description string goes into that error, which is why it names both the field and the click
    // method. A failure here or later aborts bind with earlier fields already assigned and earlier
    // listeners already attached, and no unbinder is returned to undo them.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    // castView converts the found View to the declared type of ivClose. It takes the same id and a
    // description naming only the field, so a type mismatch is reported against this field.
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // Only views that receive a listener are kept in the unbinder, because unbind needs the View
    // itself to clear its listener. Fields without listeners are cleared through target alone.
    unbinder.ivCloseView = view;
    // Butter Knife's debouncing listener shares one enabled flag across all its instances. It
    // clears the flag on a click and sets it again with a post to the main thread, so a second
    // click on any debounced view before that post runs is dropped and doClick is not called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. The clicked view is passed
        // through, which is how the one handler serving ivClose, relativeChild and ivMore can tell
        // which was pressed.
        target.onViewClicked(p0);
      }
    });
    // ivShare and ivChild get fields only, with no listener, so nothing about them is stored in
    // the unbinder.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.iv_child, "field 'ivChild'");
    target.ivChild = finder.castView(view, R.id.iv_child, "field 'ivChild'");
    view = finder.findRequiredView(source, R.id.relative_child, "field 'relativeChild' and method 'onViewClicked'");
    target.relativeChild = finder.castView(view, R.id.relative_child, "field 'relativeChild'");
    unbinder.relativeChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    unbinder.ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionview, "field 'actionview'");
    target.actionview = finder.castView(view, R.id.actionview, "field 'actionview'");
    view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
    target.frame = finder.castView(view, R.id.frame, "field 'frame'");
    view = finder.findRequiredView(source, R.id.sv_dynamic_male, "field 'svDynamicMale'");
    target.svDynamicMale = finder.castView(view, R.id.sv_dynamic_male, "field 'svDynamicMale'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'tvDynamicName'");
    target.tvDynamicName = finder.castView(view, R.id.tv_dynamic_name, "field 'tvDynamicName'");
    view = finder.findRequiredView(source, R.id.tv_subject_date, "field 'tvSubjectDate'");
    target.tvSubjectDate = finder.castView(view, R.id.tv_subject_date, "field 'tvSubjectDate'");
    view = finder.findRequiredView(source, R.id.al_user_info, "field 'alUserInfo'");
    target.alUserInfo = finder.castView(view, R.id.al_user_info, "field 'alUserInfo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.images, "field 'images'");
    target.images = finder.castView(view, R.id.images, "field 'images'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    // The field likeListRecyclerview is looked up by R.id.recyclerview. The separate
    // R.id.like_list view is bound to likeList further down, so the two fields refer to different
    // views.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'likeListRecyclerview'");
    target.likeListRecyclerview = finder.castView(view, R.id.recyclerview, "field 'likeListRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'alAll'");
    target.alAll = finder.castView(view, R.id.al_all, "field 'alAll'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    target.idStickynavlayoutTopview = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    // From here on, clickable views forward to onClick rather than onViewClicked. Eleven views use
    // it: tvOrder, cbKeybored, rlKeybored, cbPicture, rlPicture, cbPhoto, rlPhoto, tvSend,
    // likeList, ivBackup and tvSend2.
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    unbinder.tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // idStickynavlayoutIndicator and the earlier indicator come from different ids and are
    // separate fields.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'idStickynavlayoutIndicator'");
    target.idStickynavlayoutIndicator = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'idStickynavlayoutIndicator'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
    target.loadingview = finder.castView(view, R.id.loadingview, "field 'loadingview'");
    view = finder.findRequiredView(source, R.id.linear_add_reply, "field 'linearAddReply'");
    target.linearAddReply = finder.castView(view, R.id.linear_add_reply, "field 'linearAddReply'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.stickynavlayout, "field 'stickynavlayout'");
    target.stickynavlayout = finder.castView(view, R.id.stickynavlayout, "field 'stickynavlayout'");
    view = finder.findRequiredView(source, R.id.cb_keybored, "field 'cbKeybored' and method 'onClick'");
    target.cbKeybored = finder.castView(view, R.id.cb_keybored, "field 'cbKeybored'");
    // The view is stored in unbinder.cbKeboredView while the target field is cbKeybored. These are
    // two separate names, and unbind uses the first to clear the listener before nulling the
    // second.
    unbinder.cbKeboredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_keybored, "field 'rlKeybored' and method 'onClick'");
    target.rlKeybored = finder.castView(view, R.id.rl_keybored, "field 'rlKeybored'");
    unbinder.rlKeboredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cbSmile and rlSmile, like cbVoice and rlVoice below, are bound as fields only. This method
    // sets up no click forwarding for them.
    view = finder.findRequiredView(source, R.id.cb_smile, "field 'cbSmile'");
    target.cbSmile = finder.castView(view, R.id.cb_smile, "field 'cbSmile'");
    view = finder.findRequiredView(source, R.id.rl_smile, "field 'rlSmile'");
    target.rlSmile = finder.castView(view, R.id.rl_smile, "field 'rlSmile'");
    view = finder.findRequiredView(source, R.id.cb_picture, "field 'cbPicture' and method 'onClick'");
    target.cbPicture = finder.castView(view, R.id.cb_picture, "field 'cbPicture'");
    unbinder.cbPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_picture, "field 'rlPicture' and method 'onClick'");
    target.rlPicture = finder.castView(view, R.id.rl_picture, "field 'rlPicture'");
    unbinder.rlPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_photo, "field 'cbPhoto' and method 'onClick'");
    target.cbPhoto = finder.castView(view, R.id.cb_photo, "field 'cbPhoto'");
    unbinder.cbPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto' and method 'onClick'");
    target.rlPhoto = finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
    unbinder.rlPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_voice, "field 'cbVoice'");
    target.cbVoice = finder.castView(view, R.id.cb_voice, "field 'cbVoice'");
    view = finder.findRequiredView(source, R.id.rl_voice, "field 'rlVoice'");
    target.rlVoice = finder.castView(view, R.id.rl_voice, "field 'rlVoice'");
    view = finder.findRequiredView(source, R.id.linear_tool, "field 'linearTool'");
    target.linearTool = finder.castView(view, R.id.linear_tool, "field 'linearTool'");
    view = finder.findRequiredView(source, R.id.tv_voice_time, "field 'tvVoiceTime'");
    target.tvVoiceTime = finder.castView(view, R.id.tv_voice_time, "field 'tvVoiceTime'");
    view = finder.findRequiredView(source, R.id.bt_voice_contanier, "field 'btVoiceContanier'");
    target.btVoiceContanier = finder.castView(view, R.id.bt_voice_contanier, "field 'btVoiceContanier'");
    view = finder.findRequiredView(source, R.id.tv_voice_mind_info, "field 'tvVoiceMindInfo'");
    target.tvVoiceMindInfo = finder.castView(view, R.id.tv_voice_mind_info, "field 'tvVoiceMindInfo'");
    view = finder.findRequiredView(source, R.id.frame_voice_contanier, "field 'frameVoiceContanier'");
    target.frameVoiceContanier = finder.castView(view, R.id.frame_voice_contanier, "field 'frameVoiceContanier'");
    view = finder.findRequiredView(source, R.id.fl_face_contanier, "field 'flFaceContanier'");
    target.flFaceContanier = finder.castView(view, R.id.fl_face_contanier, "field 'flFaceContanier'");
    view = finder.findRequiredView(source, R.id.relative_replay, "field 'relativeReplay'");
    target.relativeReplay = finder.castView(view, R.id.relative_replay, "field 'relativeReplay'");
    view = finder.findRequiredView(source, R.id.et_reply, "field 'etReply'");
    target.etReply = finder.castView(view, R.id.et_reply, "field 'etReply'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    // tvSend and tvSend2 are distinct ids, and both are routed to onClick.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    unbinder.tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flagview, "field 'flagview'");
    target.flagview = finder.castView(view, R.id.flagview, "field 'flagview'");
    // likeList forwards clicks to onClick, while likeListRecyclerview above has no listener.
    view = finder.findRequiredView(source, R.id.like_list, "field 'likeList' and method 'onClick'");
    target.likeList = finder.castView(view, R.id.like_list, "field 'likeList'");
    unbinder.likeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_backup, "field 'ivBackup' and method 'onClick'");
    target.ivBackup = finder.castView(view, R.id.iv_backup, "field 'ivBackup'");
    unbinder.ivBackupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send2, "field 'tvSend2' and method 'onClick'");
    target.tvSend2 = finder.castView(view, R.id.tv_send2, "field 'tvSend2'");
    unbinder.tvSend2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder holds the only references to the stored views. The caller must keep it
    // to undo the bindings, since the binder keeps nothing.
    return unbinder;
  }

  /**
   * Protected hook that returns a fresh InnerUnbinder for target. Each bind call gets its own, so
   * unbinding one target never touches another.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the fourteen views that received click listeners. It is static, so it
   * keeps no reference to the binder that created it.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.topic2.TopicDetailActivity3> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(), so it also serves as the already-unbound
     * marker.
     */
    private T target;

    /**
     * Each View field here matches one setOnClickListener call in bind. They are package-visible
     * so bind can fill them directly, and unbind(T) dereferences each one, so a clickable view
     * added to bind needs both a field here and a clearing line there.
     */
    View ivCloseView;

    View relativeChildView;

    View ivMoreView;

    View tvOrderView;

    View tvSendView;

    View tvSend2View;

    View likeListView;

    View ivBackupView;

    View cbKeboredView;

    View rlKeboredView;

    View cbPictureView;

    View rlPictureView;

    View cbPhotoView;

    View rlPhotoView;

    /**
     * Protected, so instances come from createUnbinder or a subclass.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws IllegalStateException, because the first call left
      // target null. Double release is reported instead of ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The field is passed as an argument so an overriding unbind(T) in a subclass works on a
      // non-null target and can chain to this version.
      unbind(target);
      // target is cleared only after the per-field work finishes. If unbind(T) throws, target
      // stays set and a later call can run it again.
      target = null;
    }

    /**
     * Runs in the same order as bind. For each clickable view it first removes the listener
     * through the stored View, then nulls the target field. Removing the listener detaches the
     * anonymous listener, which holds the target, from the view.
     */
    protected void unbind(T target) {
      // This would throw NullPointerException if ivCloseView were unset. An unbinder returned by
      // bind always has all fourteen views set, because bind returns only after every assignment.
      ivCloseView.setOnClickListener(null);
      target.ivClose = null;
      target.ivShare = null;
      target.ivChild = null;
      relativeChildView.setOnClickListener(null);
      target.relativeChild = null;
      ivMoreView.setOnClickListener(null);
      target.ivMore = null;
      target.actionview = null;
      target.frame = null;
      target.svDynamicMale = null;
      target.tvDynamicName = null;
      target.tvSubjectDate = null;
      target.alUserInfo = null;
      target.tvTitle = null;
      target.tvContent = null;
      target.images = null;
      target.tvLocation = null;
      target.linear = null;
      target.likeListRecyclerview = null;
      target.tvNum = null;
      target.alAll = null;
      target.idStickynavlayoutTopview = null;
      target.indicator = null;
      tvOrderView.setOnClickListener(null);
      target.tvOrder = null;
      target.idStickynavlayoutIndicator = null;
      target.mViewPager = null;
      target.loadingview = null;
      target.linearAddReply = null;
      target.rootLayout = null;
      target.stickynavlayout = null;
      cbKeboredView.setOnClickListener(null);
      target.cbKeybored = null;
      rlKeboredView.setOnClickListener(null);
      target.rlKeybored = null;
      target.cbSmile = null;
      target.rlSmile = null;
      cbPictureView.setOnClickListener(null);
      target.cbPicture = null;
      rlPictureView.setOnClickListener(null);
      target.rlPicture = null;
      cbPhotoView.setOnClickListener(null);
      target.cbPhoto = null;
      rlPhotoView.setOnClickListener(null);
      target.rlPhoto = null;
      target.cbVoice = null;
      target.rlVoice = null;
      target.linearTool = null;
      target.tvVoiceTime = null;
      target.btVoiceContanier = null;
      target.tvVoiceMindInfo = null;
      target.frameVoiceContanier = null;
      target.flFaceContanier = null;
      target.relativeReplay = null;
      target.etReply = null;
      target.tvReply = null;
      tvSendView.setOnClickListener(null);
      target.tvSend = null;
      target.flagview = null;
      likeListView.setOnClickListener(null);
      target.likeList = null;
      ivBackupView.setOnClickListener(null);
      target.ivBackup = null;
      tvSend2View.setOnClickListener(null);
      // After this line the target holds no bound views, and none of these views refers back to
      // the target through a listener from bind.
      target.tvSend2 = null;
    }
  }
}
