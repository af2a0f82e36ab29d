/*
 * Connects a CircleSpaceDetaiAFlActivity to the views of its layout through ButterKnife's Finder,
 * and later disconnects it. bind goes through a fixed list of resource ids. For each id it finds
 * the view in source, casts it to the target field's type and stores it in that field, then
 * returns an InnerUnbinder built by createUnbinder. That unbinder keeps the target. On its one
 * allowed unbind call it sets every field that bind filled back to null and drops its own
 * reference. Subclass binders extend both sides by overriding createUnbinder and the protected
 * unbind(T).
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

/**
 * Generic over T so one binder serves this activity and any subclass of it, since it only touches
 * fields reachable through the CircleSpaceDetaiAFlActivity bound.
 */
public class CircleSpaceDetaiAFlActivity$$ViewBinder<T extends CircleSpaceDetaiAFlActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but only handed back at the end. If any lookup below throws,
    // the caller gets no unbinder, and fields already assigned keep their views.
    CircleSpaceDetaiAFlActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when source has no view with this id, and the quoted description
    // names the field in that message. castView reports a view whose type does not fit the field
    // in the same way. Every lookup in this method is required, so the layout must contain all of
    // these ids.
    view = finder.findRequiredView(source, R.id.cs_iv_back, "field 'csIvBack'");
    target.csIvBack = finder.castView(view, R.id.cs_iv_back, "field 'csIvBack'");
    view = finder.findRequiredView(source, R.id.cs_tv_title, "field 'csTvTitle'");
    target.csTvTitle = finder.castView(view, R.id.cs_tv_title, "field 'csTvTitle'");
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
    view = finder.findRequiredView(source, R.id.space_tv_title, "field 'spaceTvTitle'");
    target.spaceTvTitle = finder.castView(view, R.id.space_tv_title, "field 'spaceTvTitle'");
    // The field is named mEtContent while the id is et_content. The description always quotes the
    // field name, which is what shows up in a failure message.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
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
    // spaceDevider takes the plain View with no castView step, so its field accepts the view
    // whatever its concrete type.
    view = finder.findRequiredView(source, R.id.space_devider, "field 'spaceDevider'");
    target.spaceDevider = view;
    view = finder.findRequiredView(source, R.id.cs_tv_count, "field 'csTvCount'");
    target.csTvCount = finder.castView(view, R.id.cs_tv_count, "field 'csTvCount'");
    view = finder.findRequiredView(source, R.id.cs_recy, "field 'csRecy'");
    target.csRecy = finder.castView(view, R.id.cs_recy, "field 'csRecy'");
    view = finder.findRequiredView(source, R.id.cs_ll_gentie, "field 'csLlGentie'");
    target.csLlGentie = finder.castView(view, R.id.cs_ll_gentie, "field 'csLlGentie'");
    view = finder.findRequiredView(source, R.id.et_reply, "field 'etReply'");
    target.etReply = finder.castView(view, R.id.et_reply, "field 'etReply'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.tv_send2, "field 'tvSend2'");
    target.tvSend2 = finder.castView(view, R.id.tv_send2, "field 'tvSend2'");
    view = finder.findRequiredView(source, R.id.linear_add_reply, "field 'linearAddReply'");
    target.linearAddReply = finder.castView(view, R.id.linear_add_reply, "field 'linearAddReply'");
    view = finder.findRequiredView(source, R.id.cb_keybored, "field 'cbKeybored'");
    target.cbKeybored = finder.castView(view, R.id.cb_keybored, "field 'cbKeybored'");
    view = finder.findRequiredView(source, R.id.rl_keybored, "field 'rlKeybored'");
    target.rlKeybored = finder.castView(view, R.id.rl_keybored, "field 'rlKeybored'");
    view = finder.findRequiredView(source, R.id.cb_smile, "field 'cbSmile'");
    target.cbSmile = finder.castView(view, R.id.cb_smile, "field 'cbSmile'");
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
    view = finder.findRequiredView(source, R.id.bt_voice_contanier, "field 'btVoiceContanier'");
    target.btVoiceContanier = finder.castView(view, R.id.bt_voice_contanier, "field 'btVoiceContanier'");
    view = finder.findRequiredView(source, R.id.tv_voice_mind_info, "field 'tvVoiceMindInfo'");
    target.tvVoiceMindInfo = finder.castView(view, R.id.tv_voice_mind_info, "field 'tvVoiceMindInfo'");
    view = finder.findRequiredView(source, R.id.frame_voice_contanier, "field 'frameVoiceContanier'");
    target.frameVoiceContanier = finder.castView(view, R.id.frame_voice_contanier, "field 'frameVoiceContanier'");
    // The id ends in _1 while the field is flFaceContanier. A missing or mistyped view here is
    // reported under the field name, not the id.
    view = finder.findRequiredView(source, R.id.fl_face_contanier_1, "field 'flFaceContanier'");
    target.flFaceContanier = finder.castView(view, R.id.fl_face_contanier_1, "field 'flFaceContanier'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.space_tv_null, "field 'spaceTvNull'");
    target.spaceTvNull = finder.castView(view, R.id.space_tv_null, "field 'spaceTvNull'");
    view = finder.findRequiredView(source, R.id.cs_rl_null, "field 'csRlNull'");
    target.csRlNull = finder.castView(view, R.id.cs_rl_null, "field 'csRlNull'");
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'");
    target.tvNull = finder.castView(view, R.id.tv_null, "field 'tvNull'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    // Callers must keep this unbinder to clear the fields later; it is the only handle that can do
    // so.
    return unbinder;
  }

  /**
   * Hook that subclass binders override to supply their own InnerUnbinder subtype. Their bind then
   * casts the result of this bind to that subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CircleSpaceDetaiAFlActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; null marks bindings that were already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that the once-only check and the release of target always wrap whatever field
     * clearing a subclass adds in unbind(T).
     */
    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even if this unbinder outlives it,
      // and it arms the check above.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, in the same order. A subclass overriding this
     * calls super so that these fields are cleared as well.
     */
    protected void unbind(T target) {
      target.csIvBack = null;
      target.csTvTitle = null;
      target.csIvMore = null;
      target.spaceFrescoHead = null;
      target.spaceTvName = null;
      target.spaceIvSex = null;
      target.spaceTvAge = null;
      target.spaceTvTitle = null;
      target.mEtContent = null;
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
      target.csLlGentie = null;
      target.etReply = null;
      target.tvReply = null;
      target.tvSend = null;
      target.tvSend2 = null;
      target.linearAddReply = null;
      target.cbKeybored = null;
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
      target.btVoiceContanier = null;
      target.tvVoiceMindInfo = null;
      target.frameVoiceContanier = null;
      target.flFaceContanier = null;
      target.rootLayout = null;
      target.mLoadingFv = null;
      target.spaceTvNull = null;
      target.csRlNull = null;
      target.tvNull = null;
      target.scrollView = null;
    }
  }
}
