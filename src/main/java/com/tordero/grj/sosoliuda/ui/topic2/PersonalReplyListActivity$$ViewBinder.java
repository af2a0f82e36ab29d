/*
 * Connects PersonalReplyListActivity's view fields to views found by id in a given source. For the
 * back button, the two keyboard toggles and both send buttons, it also attaches debounced click
 * listeners that forward to the activity's onClick. bind fills the fields in declaration order and
 * returns an InnerUnbinder that remembers those five clickable views. Calling unbind on that
 * object once detaches the listeners and nulls every field; a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class PersonalReplyListActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.topic2.PersonalReplyListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found; a subclass may override createUnbinder to supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, with the description string in the
    // message, so a layout missing any of these ids fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView converts the found view to the field's declared type and fails with the same kind
    // of message if the view is of another class.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept on the unbinder so that unbind can remove its listener after the activity
    // field itself has been nulled.
    unbinder.view2131689720 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click has
    // been re-enabled on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the tapped view is passed
        // through, and onClick picks its action by that view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.linearr_actionbar, "field 'linearrActionbar'");
    target.linearrActionbar = finder.castView(view, R.id.linearr_actionbar, "field 'linearrActionbar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
    view = finder.findRequiredView(source, R.id.et_reply, "field 'etReply'");
    target.etReply = finder.castView(view, R.id.et_reply, "field 'etReply'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    view = finder.findRequiredView(source, R.id.linear_add_reply, "field 'linearAddReply'");
    target.linearAddReply = finder.castView(view, R.id.linear_add_reply, "field 'linearAddReply'");
    // Both the keyboard checkbox and its surrounding layout route to the same onClick, where they
    // share one case.
    view = finder.findRequiredView(source, R.id.cb_keybored, "field 'cbKeybored' and method 'onClick'");
    target.cbKeybored = finder.castView(view, R.id.cb_keybored, "field 'cbKeybored'");
    unbinder.view2131689908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_keybored, "field 'rlKeybored' and method 'onClick'");
    target.rlKeybored = finder.castView(view, R.id.rl_keybored, "field 'rlKeybored'");
    unbinder.view2131689907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_sm, "field 'cbSmile'");
    target.cbSmile = finder.castView(view, R.id.cb_sm, "field 'cbSmile'");
    view = finder.findRequiredView(source, R.id.rl_smile, "field 'rlSmile'");
    target.rlSmile = finder.castView(view, R.id.rl_smile, "field 'rlSmile'");
    view = finder.findRequiredView(source, R.id.cb_picture, "field 'cbPicture'");
    target.cbPicture = finder.castView(view, R.id.cb_picture, "field 'cbPicture'");
    view = finder.findRequiredView(source, R.id.rl_picture, "field 'rlPicture'");
    target.rlPicture = finder.castView(view, R.id.rl_picture, "field 'rlPicture'");
    view = finder.findRequiredView(source, R.id.cb_photo, "field 'cbPhoto'");
    target.cbPhoto = finder.castView(view, R.id.cb_photo, "field 'cbPhoto'");
    view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto'");
    target.rlPhoto = finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
    view = finder.findRequiredView(source, R.id.cb_voice, "field 'cbVoice'");
    target.cbVoice = finder.castView(view, R.id.cb_voice, "field 'cbVoice'");
    view = finder.findRequiredView(source, R.id.rl_voice, "field 'rlVoice'");
    target.rlVoice = finder.castView(view, R.id.rl_voice, "field 'rlVoice'");
    view = finder.findRequiredView(source, R.id.linear_tool, "field 'linearTool'");
    target.linearTool = finder.castView(view, R.id.linear_tool, "field 'linearTool'");
    view = finder.findRequiredView(source, R.id.tv_voice_time, "field 'tvVoiceTime'");
    target.tvVoiceTime = finder.castView(view, R.id.tv_voice_time, "field 'tvVoiceTime'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    unbinder.view2131689905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_voice_contanier, "field 'btVoiceContanier'");
    target.btVoiceContanier = finder.castView(view, R.id.bt_voice_contanier, "field 'btVoiceContanier'");
    view = finder.findRequiredView(source, R.id.tv_voice_mind_info, "field 'tvVoiceMindInfo'");
    target.tvVoiceMindInfo = finder.castView(view, R.id.tv_voice_mind_info, "field 'tvVoiceMindInfo'");
    view = finder.findRequiredView(source, R.id.frame_voice_contanier, "field 'frameVoiceContanier'");
    target.frameVoiceContanier = finder.castView(view, R.id.frame_voice_contanier, "field 'frameVoiceContanier'");
    view = finder.findRequiredView(source, R.id.fl_face_contanier, "field 'flFaceContanier'");
    target.flFaceContanier = finder.castView(view, R.id.fl_face_contanier, "field 'flFaceContanier'");
    view = finder.findRequiredView(source, R.id.linear_root, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.linear_root, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
    target.loadingview = finder.castView(view, R.id.loadingview, "field 'loadingview'");
    view = finder.findRequiredView(source, R.id.ptr_classic_header_rotate_view, "field 'ptrClassicHeaderRotateView'");
    target.ptrClassicHeaderRotateView = finder.castView(view, R.id.ptr_classic_header_rotate_view, "field 'ptrClassicHeaderRotateView'");
    // The second send button gets its own stored view and listener; onClick tells it apart from
    // tv_send by id.
    view = finder.findRequiredView(source, R.id.tv_send2, "field 'tvSend2' and method 'onClick'");
    target.tvSend2 = finder.castView(view, R.id.tv_send2, "field 'tvSend2'");
    unbinder.view2131689906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is the only handle that can undo these bindings, so the caller must
    // keep it in order to release the views.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target plus the clickable views, so a single unbind call can undo everything
   * bind set up.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.topic2.PersonalReplyListActivity> implements Unbinder {
    /**
     * Non-null means the bindings are live; unbind sets it to null, and that null marks them as
     * cleared.
     */
    private T target;

    /**
     * These view fields are package-private so that bind can assign them directly; each holds one
     * view that received a click listener.
     */
    View view2131689720;

    View view2131689908;

    View view2131689907;

    View view2131689905;

    View view2131689906;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind, which would otherwise null the fields again and call
      // setOnClickListener on views already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are reset, so a call that throws midway leaves the target
      // set.
      target = null;
    }

    /**
     * Walks the fields in the same order as bind, removing each stored view's listener before
     * nulling the matching field; it is protected so a subclass can extend it.
     */
    protected void unbind(T target) {
      view2131689720.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.linearrActionbar = null;
      target.recyclerview = null;
      target.tvLine = null;
      target.etReply = null;
      target.tvReply = null;
      target.linearAddReply = null;
      view2131689908.setOnClickListener(null);
      target.cbKeybored = null;
      view2131689907.setOnClickListener(null);
      target.rlKeybored = null;
      target.cbSmile = null;
      target.rlSmile = null;
      target.cbPicture = null;
      target.rlPicture = null;
      target.cbPhoto = null;
      target.rlPhoto = null;
      target.cbVoice = null;
      target.rlVoice = null;
      target.linearTool = null;
      target.tvVoiceTime = null;
      view2131689905.setOnClickListener(null);
      target.tvSend = null;
      target.btVoiceContanier = null;
      target.tvVoiceMindInfo = null;
      target.frameVoiceContanier = null;
      target.flFaceContanier = null;
      target.rootLayout = null;
      target.loadingview = null;
      target.ptrClassicHeaderRotateView = null;
      view2131689906.setOnClickListener(null);
      target.tvSend2 = null;
    }
  }
}
