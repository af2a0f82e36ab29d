/*
 * Fills the activity's view fields from its layout and clears them again. bind looks up each id
 * through the Finder, casts the view to the field's type and stores it on the target, then returns
 * an InnerUnbinder that holds the same target. Calling unbind on that object nulls the same
 * fields, and it can be called only once. The ids resolve only after the layout containing them
 * has been inflated into source.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.KeyboardAwareLinearLayout;
import com.tordero.grj.sosoliuda.ui.view.RichEditor;

/**
 * T is bounded to the activity type, and this class sits in the same package, so it can write the
 * activity's package-private fields directly.
 */
public class RecDetailEditActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.event.RecDetailEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the protected createUnbinder hook, so a subclass can supply its own
    // InnerUnbinder while reusing these lookups.
    RecDetailEditActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is passed along so that a missing id or a view of the wrong
    // class fails with a message naming the field.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.frame_content, "field 'frameContent'");
    target.frameContent = (FrameLayout) finder.castView(view, R.id.frame_content, "field 'frameContent'");
    view = finder.findRequiredView(source, R.id.cb_smile, "field 'cbSmile'");
    target.cbSmile = (CheckBox) finder.castView(view, R.id.cb_smile, "field 'cbSmile'");
    view = finder.findRequiredView(source, R.id.linear_tools, "field 'linearTools'");
    target.linearTools = (LinearLayout) finder.castView(view, R.id.linear_tools, "field 'linearTools'");
    view = finder.findRequiredView(source, R.id.fl_emoji_contanier, "field 'flEmojiContanier'");
    target.flEmojiContanier = (FrameLayout) finder.castView(view, R.id.fl_emoji_contanier, "field 'flEmojiContanier'");
    view = finder.findRequiredView(source, R.id.ll_face_container, "field 'llFaceContainer'");
    target.llFaceContainer = (LinearLayout) finder.castView(view, R.id.ll_face_container, "field 'llFaceContainer'");
    view = finder.findRequiredView(source, R.id.editor, "field 'mEditor'");
    target.mEditor = (RichEditor) finder.castView(view, R.id.editor, "field 'mEditor'");
    // The root layout must really be a KeyboardAwareLinearLayout, because the activity registers
    // its keyboard listener on it.
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = (KeyboardAwareLinearLayout) finder.castView(view, R.id.activity_main, "field 'activityMain'");
    view = finder.findRequiredView(source, R.id.cb_color, "field 'cbColor'");
    target.cbColor = (CheckBox) finder.castView(view, R.id.cb_color, "field 'cbColor'");
    view = finder.findRequiredView(source, R.id.cb_pictrue, "field 'cbPictrue'");
    target.cbPictrue = (CheckBox) finder.castView(view, R.id.cb_pictrue, "field 'cbPictrue'");
    view = finder.findRequiredView(source, R.id.cb_photo, "field 'cbPhoto'");
    target.cbPhoto = (CheckBox) finder.castView(view, R.id.cb_photo, "field 'cbPhoto'");
    view = finder.findRequiredView(source, R.id.iv_hide_emotion, "field 'ivHideEmotion'");
    target.ivHideEmotion = (ImageView) finder.castView(view, R.id.iv_hide_emotion, "field 'ivHideEmotion'");
    view = finder.findRequiredView(source, R.id.rl_smile, "field 'rlSmile'");
    target.rlSmile = (RelativeLayout) finder.castView(view, R.id.rl_smile, "field 'rlSmile'");
    view = finder.findRequiredView(source, R.id.iv_blod, "field 'ivBlod'");
    target.ivBlod = (ImageView) finder.castView(view, R.id.iv_blod, "field 'ivBlod'");
    view = finder.findRequiredView(source, R.id.rl_bold, "field 'rlBold'");
    target.rlBold = (RelativeLayout) finder.castView(view, R.id.rl_bold, "field 'rlBold'");
    view = finder.findRequiredView(source, R.id.rl_color, "field 'rlColor'");
    target.rlColor = (RelativeLayout) finder.castView(view, R.id.rl_color, "field 'rlColor'");
    view = finder.findRequiredView(source, R.id.rl_picture, "field 'rlPicture'");
    target.rlPicture = (RelativeLayout) finder.castView(view, R.id.rl_picture, "field 'rlPicture'");
    view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto'");
    target.rlPhoto = (RelativeLayout) finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
    view = finder.findRequiredView(source, R.id.rl_hide_emotion, "field 'rlHideEmotion'");
    target.rlHideEmotion = (RelativeLayout) finder.castView(view, R.id.rl_hide_emotion, "field 'rlHideEmotion'");
    // The returned unbinder is the only handle that can later null these references.
    return unbinder;
  }

  protected RecDetailEditActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new RecDetailEditActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound target until unbind, and its field list must mirror the assignments in bind.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.event.RecDetailEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes unbind single-use and drops this object's reference to the activity.
      target = null;
    }

    /**
     * Any field added to bind must also be nulled here, or the activity keeps that view after
     * unbinding.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.frameContent = null;
      target.cbSmile = null;
      target.linearTools = null;
      target.flEmojiContanier = null;
      target.llFaceContainer = null;
      target.mEditor = null;
      target.activityMain = null;
      target.cbColor = null;
      target.cbPictrue = null;
      target.cbPhoto = null;
      target.ivHideEmotion = null;
      target.rlSmile = null;
      target.ivBlod = null;
      target.rlBold = null;
      target.rlColor = null;
      target.rlPicture = null;
      target.rlPhoto = null;
      target.rlHideEmotion = null;
    }
  }
}
