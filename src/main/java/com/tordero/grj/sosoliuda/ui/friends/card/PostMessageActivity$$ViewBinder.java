/*
 * Looks up each of the twenty-three views that PostMessageActivity marks with @BindView, casts it
 * to the field's declared type and stores it on the activity. It then returns an InnerUnbinder
 * that holds the same activity. That unbinder's unbind nulls exactly those fields and can run only
 * once. Binding needs a source whose view tree already holds every listed id. ButterKnife's
 * findRequiredView fails on any id that is absent.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.MyHorizontalScrollView;
import com.tordero.grj.sosoliuda.ui.view.editortext.RichTextEditor;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Generic over T, bounded by PostMessageActivity, so a subclass of the activity can reuse these
 * same field assignments.
 */
public class PostMessageActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.card.PostMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it captures the target. createUnbinder is the
    // hook a subclass binder can override to return its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines is one field. findRequiredView fails if the id is missing, and castView
    // fails if the view has another type. The quoted field name only feeds those error messages,
    // so it must name the same field the line assigns.
    view = finder.findRequiredView(source, R.id.sv_parent, "field 'mScroll'");
    target.mScroll = (ScrollView) finder.castView(view, R.id.sv_parent, "field 'mScroll'");
    view = finder.findRequiredView(source, R.id.iv_bigBack, "field 'mIvBick'");
    target.mIvBick = (ImageView) finder.castView(view, R.id.iv_bigBack, "field 'mIvBick'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvtitle'");
    target.mTvtitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvtitle'");
    view = finder.findRequiredView(source, R.id.tv_post, "field 'mTvPost'");
    target.mTvPost = (TextView) finder.castView(view, R.id.tv_post, "field 'mTvPost'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'mEtitle'");
    target.mEtitle = (EditText) finder.castView(view, R.id.et_title, "field 'mEtitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    // The cast is to the custom RichTextEditor, so et_content in the layout must be that editor or
    // a subclass of it, not a plain EditText.
    target.mEtContent = (RichTextEditor) finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.ll_all_can_look, "field 'mLLlookAll'");
    target.mLLlookAll = (AutoLinearLayout) finder.castView(view, R.id.ll_all_can_look, "field 'mLLlookAll'");
    view = finder.findRequiredView(source, R.id.iv_set_look, "field 'mIvLook'");
    target.mIvLook = (ImageView) finder.castView(view, R.id.iv_set_look, "field 'mIvLook'");
    view = finder.findRequiredView(source, R.id.rl_choose_member, "field 'mRlChooseMember'");
    target.mRlChooseMember = (AutoRelativeLayout) finder.castView(view, R.id.rl_choose_member, "field 'mRlChooseMember'");
    view = finder.findRequiredView(source, R.id.hsv_user_icon, "field 'mHSIcon'");
    target.mHSIcon = (MyHorizontalScrollView) finder.castView(view, R.id.hsv_user_icon, "field 'mHSIcon'");
    view = finder.findRequiredView(source, R.id.ll_userGroup, "field 'mLlUserIcon'");
    target.mLlUserIcon = (AutoLinearLayout) finder.castView(view, R.id.ll_userGroup, "field 'mLlUserIcon'");
    view = finder.findRequiredView(source, R.id.rl_look_fujian, "field 'mRlLookFuJian'");
    target.mRlLookFuJian = (AutoRelativeLayout) finder.castView(view, R.id.rl_look_fujian, "field 'mRlLookFuJian'");
    view = finder.findRequiredView(source, R.id.iv_face, "field 'mIvFace'");
    target.mIvFace = (ImageView) finder.castView(view, R.id.iv_face, "field 'mIvFace'");
    view = finder.findRequiredView(source, R.id.iv_import, "field 'mIvImport'");
    target.mIvImport = (ImageView) finder.castView(view, R.id.iv_import, "field 'mIvImport'");
    view = finder.findRequiredView(source, R.id.rl_voice, "field 'mRlVoice'");
    target.mRlVoice = (AutoRelativeLayout) finder.castView(view, R.id.rl_voice, "field 'mRlVoice'");
    view = finder.findRequiredView(source, R.id.tv_voice_num, "field 'mTvVoiceNum'");
    target.mTvVoiceNum = (TextView) finder.castView(view, R.id.tv_voice_num, "field 'mTvVoiceNum'");
    view = finder.findRequiredView(source, R.id.rl_img, "field 'mRlImg'");
    target.mRlImg = (AutoRelativeLayout) finder.castView(view, R.id.rl_img, "field 'mRlImg'");
    view = finder.findRequiredView(source, R.id.tv_img_num, "field 'mTvImgNum'");
    target.mTvImgNum = (TextView) finder.castView(view, R.id.tv_img_num, "field 'mTvImgNum'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'");
    target.mRlVideo = (AutoRelativeLayout) finder.castView(view, R.id.rl_video, "field 'mRlVideo'");
    view = finder.findRequiredView(source, R.id.tv_video_num, "field 'mTvVideoNum'");
    target.mTvVideoNum = (TextView) finder.castView(view, R.id.tv_video_num, "field 'mTvVideoNum'");
    view = finder.findRequiredView(source, R.id.tv_total_accessory, "field 'mTvTotal'");
    target.mTvTotal = (TextView) finder.castView(view, R.id.tv_total_accessory, "field 'mTvTotal'");
    // The last field bound. Its order here does not matter, because every lookup reads the same
    // source and no assignment depends on another.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (AutoRelativeLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    // The returned unbinder is the only object that can later clear these fields.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps a strong reference to the target until unbind, so the bound views stay reachable through
   * the activity until then.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.card.PostMessageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null afterwards makes the unbinder single-use. A second call reaches
      // this check and throws instead of nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can override it and clear extra fields. It nulls exactly
     * the fields bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.mScroll = null;
      target.mIvBick = null;
      target.mTvtitle = null;
      target.mTvPost = null;
      target.mTvNum = null;
      target.mEtitle = null;
      target.mEtContent = null;
      target.mLLlookAll = null;
      target.mIvLook = null;
      target.mRlChooseMember = null;
      target.mHSIcon = null;
      target.mLlUserIcon = null;
      target.mRlLookFuJian = null;
      target.mIvFace = null;
      target.mIvImport = null;
      target.mRlVoice = null;
      target.mTvVoiceNum = null;
      target.mRlImg = null;
      target.mTvImgNum = null;
      target.mRlVideo = null;
      target.mTvVideoNum = null;
      target.mTvTotal = null;
      target.llBottom = null;
    }
  }
}
