/*
 * Connects the detail screen's view fields to the views in its layout, and later disconnects them.
 * bind looks up each id in source through the Finder, casts the view to the field's declared type
 * and stores it on the target. It then returns the InnerUnbinder that createUnbinder made before
 * the first lookup. That unbinder holds the target until unbind is called, which clears every
 * field that bind set and then drops its reference, so a second call throws. The fields hold views
 * only between a bind and the matching unbind.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Generic over subclasses of the activity so one binder serves them too. It writes the fields
 * directly from another class, so those fields cannot be private.
 */
public class CircleSpaceDetailActivity$$ViewBinder<T extends CircleSpaceDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, a lookup below
    // throws, and this object is never returned to the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch reference reused for every lookup; only the typed fields on target keep the views.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not found in
    // source. Every id in this method must therefore exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.cs_iv_back, "field 'csIvBack'");
    // castView checks the found view against the field's type, so a layout widget of another class
    // fails at bind time rather than at first use.
    target.csIvBack = finder.castView(view, R.id.cs_iv_back, "field 'csIvBack'");
    view = finder.findRequiredView(source, R.id.cs_tv_title, "field 'csTvTitle'");
    target.csTvTitle = finder.castView(view, R.id.cs_tv_title, "field 'csTvTitle'");
    view = finder.findRequiredView(source, R.id.space_tv_title, "field 'spaceTvTitle'");
    target.spaceTvTitle = finder.castView(view, R.id.space_tv_title, "field 'spaceTvTitle'");
    view = finder.findRequiredView(source, R.id.cs_iv_more, "field 'csIvMore'");
    target.csIvMore = finder.castView(view, R.id.cs_iv_more, "field 'csIvMore'");
    view = finder.findRequiredView(source, R.id.space_fresco_head, "field 'spaceFrescoHead'");
    target.spaceFrescoHead = finder.castView(view, R.id.space_fresco_head, "field 'spaceFrescoHead'");
    view = finder.findRequiredView(source, R.id.space_tv_name, "field 'spaceTvName'");
    target.spaceTvName = finder.castView(view, R.id.space_tv_name, "field 'spaceTvName'");
    view = finder.findRequiredView(source, R.id.space_iv_sex, "field 'spaceIvSex'");
    target.spaceIvSex = finder.castView(view, R.id.space_iv_sex, "field 'spaceIvSex'");
    view = finder.findRequiredView(source, R.id.space_tv_age, "field 'spaceTvAge'");
    target.spaceTvAge = finder.castView(view, R.id.space_tv_age, "field 'spaceTvAge'");
    view = finder.findRequiredView(source, R.id.space_tv_content, "field 'spaceTvContent'");
    target.spaceTvContent = finder.castView(view, R.id.space_tv_content, "field 'spaceTvContent'");
    view = finder.findRequiredView(source, R.id.space_iv_voice, "field 'spaceIvVoice'");
    target.spaceIvVoice = finder.castView(view, R.id.space_iv_voice, "field 'spaceIvVoice'");
    view = finder.findRequiredView(source, R.id.space_tv_duration, "field 'spaceTvDuration'");
    target.spaceTvDuration = finder.castView(view, R.id.space_tv_duration, "field 'spaceTvDuration'");
    view = finder.findRequiredView(source, R.id.space_ll_voice, "field 'spaceLlVoice'");
    target.spaceLlVoice = finder.castView(view, R.id.space_ll_voice, "field 'spaceLlVoice'");
    view = finder.findRequiredView(source, R.id.space_grally, "field 'spaceGrally'");
    target.spaceGrally = finder.castView(view, R.id.space_grally, "field 'spaceGrally'");
    view = finder.findRequiredView(source, R.id.space_video, "field 'spaceVideo'");
    target.spaceVideo = finder.castView(view, R.id.space_video, "field 'spaceVideo'");
    view = finder.findRequiredView(source, R.id.space_f_video, "field 'spaceFVideo'");
    target.spaceFVideo = finder.castView(view, R.id.space_f_video, "field 'spaceFVideo'");
    view = finder.findRequiredView(source, R.id.space_iv_like, "field 'spaceIvLike'");
    target.spaceIvLike = finder.castView(view, R.id.space_iv_like, "field 'spaceIvLike'");
    view = finder.findRequiredView(source, R.id.space_tv_like, "field 'spaceTvLike'");
    target.spaceTvLike = finder.castView(view, R.id.space_tv_like, "field 'spaceTvLike'");
    view = finder.findRequiredView(source, R.id.space_tv_data, "field 'spaceTvData'");
    target.spaceTvData = finder.castView(view, R.id.space_tv_data, "field 'spaceTvData'");
    view = finder.findRequiredView(source, R.id.space_ll_content, "field 'spaceLlContent'");
    target.spaceLlContent = finder.castView(view, R.id.space_ll_content, "field 'spaceLlContent'");
    view = finder.findRequiredView(source, R.id.space_devider, "field 'spaceDevider'");
    // The divider field is declared as a plain View, so it is stored as found without a cast.
    target.spaceDevider = view;
    view = finder.findRequiredView(source, R.id.cs_tv_count, "field 'csTvCount'");
    target.csTvCount = finder.castView(view, R.id.cs_tv_count, "field 'csTvCount'");
    view = finder.findRequiredView(source, R.id.cs_recy, "field 'csRecy'");
    target.csRecy = finder.castView(view, R.id.cs_recy, "field 'csRecy'");
    view = finder.findRequiredView(source, R.id.iv_keybored, "field 'iv_keybored'");
    target.iv_keybored = finder.castView(view, R.id.iv_keybored, "field 'iv_keybored'");
    view = finder.findRequiredView(source, R.id.iv_smile, "field 'iv_smile'");
    target.iv_smile = finder.castView(view, R.id.iv_smile, "field 'iv_smile'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'iv_picture'");
    target.iv_picture = finder.castView(view, R.id.iv_picture, "field 'iv_picture'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'iv_voice'");
    target.iv_voice = finder.castView(view, R.id.iv_voice, "field 'iv_voice'");
    view = finder.findRequiredView(source, R.id.cs_ll_gentie, "field 'csLLGenTie'");
    target.csLLGenTie = finder.castView(view, R.id.cs_ll_gentie, "field 'csLLGenTie'");
    view = finder.findRequiredView(source, R.id.et_reply, "field 'etReply'");
    target.etReply = finder.castView(view, R.id.et_reply, "field 'etReply'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.rl_keybored, "field 'rlKeybored'");
    target.rlKeybored = finder.castView(view, R.id.rl_keybored, "field 'rlKeybored'");
    view = finder.findRequiredView(source, R.id.rl_smile, "field 'rlSmile'");
    target.rlSmile = finder.castView(view, R.id.rl_smile, "field 'rlSmile'");
    view = finder.findRequiredView(source, R.id.rl_picture, "field 'rlPicture'");
    target.rlPicture = finder.castView(view, R.id.rl_picture, "field 'rlPicture'");
    view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto'");
    target.rlPhoto = finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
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
    view = finder.findRequiredView(source, R.id.cs_tv_cover, "field 'csTvCover'");
    target.csTvCover = finder.castView(view, R.id.cs_tv_cover, "field 'csTvCover'");
    return unbinder;
  }

  /**
   * Subclass hook: overriding it lets a subclass's binder return its own InnerUnbinder that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static, so it keeps no reference to the binder; the target it holds is the only link back to
   * the activity.
   */
  protected static class InnerUnbinder<T extends CircleSpaceDetailActivity> implements Unbinder {
    /**
     * Set to null by the first unbind, which also marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the order cannot be changed: fields are cleared through unbind(T) first, and the
     * reference is dropped afterwards. Calling it a second time throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, in the same order, so the activity lets go of the
     * view tree. An override should call this version to keep these fields cleared.
     */
    protected void unbind(T target) {
      target.csIvBack = null;
      target.csTvTitle = null;
      target.spaceTvTitle = null;
      target.csIvMore = null;
      target.spaceFrescoHead = null;
      target.spaceTvName = null;
      target.spaceIvSex = null;
      target.spaceTvAge = null;
      target.spaceTvContent = null;
      target.spaceIvVoice = null;
      target.spaceTvDuration = null;
      target.spaceLlVoice = null;
      target.spaceGrally = null;
      target.spaceVideo = null;
      target.spaceFVideo = null;
      target.spaceIvLike = null;
      target.spaceTvLike = null;
      target.spaceTvData = null;
      target.spaceLlContent = null;
      target.spaceDevider = null;
      target.csTvCount = null;
      target.csRecy = null;
      target.iv_keybored = null;
      target.iv_smile = null;
      target.iv_picture = null;
      target.iv_photo = null;
      target.iv_voice = null;
      target.csLLGenTie = null;
      target.etReply = null;
      target.tvSend = null;
      target.rlKeybored = null;
      target.rlSmile = null;
      target.rlPicture = null;
      target.rlPhoto = null;
      target.rlVoice = null;
      target.linearTool = null;
      target.tvVoiceTime = null;
      target.btVoiceContanier = null;
      target.tvVoiceMindInfo = null;
      target.frameVoiceContanier = null;
      target.flFaceContanier = null;
      target.csTvCover = null;
    }
  }
}
