/*
 * Connects the reply panel's layout views to fields of AddSubletReplyActivity2, routes clicks on
 * seven of them to its single onClick, and later undoes both. bind looks up each id, casts the
 * view into the target's field, and for each clickable view stores the view on the InnerUnbinder
 * and installs a debouncing listener. unbind nulls every field and removes those listeners through
 * the stored views. An unbinder can be used once; a second unbind throws.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AddSubletReplyActivity2$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.topic2.AddSubletReplyActivity2> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be stored on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout, so every bound id must exist;
    // the string names the field and method in the error.
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    // The raw view is kept on the unbinder so unbind can still reach it to drop its listener after
    // target.tvSend has been set to null.
    unbinder.tvSendView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before it re-enables itself
    // after the previous one, so a fast double tap on send reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // All seven clickable views call the same target.onClick, which tells them apart by view
        // id.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_keybored, "field 'cbKeybored' and method 'onClick'");
    target.cbKeybored = finder.castView(view, R.id.cb_keybored, "field 'cbKeybored'");
    unbinder.cbKeyboredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_keybored, "field 'rlKeybored' and method 'onClick'");
    target.rlKeybored = finder.castView(view, R.id.rl_keybored, "field 'rlKeybored'");
    unbinder.rlKeyboredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The smile views are bound as fields only, with no click listener and no entry on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.cb_smile, "field 'cbSmile'");
    target.cbSmile = finder.castView(view, R.id.cb_smile, "field 'cbSmile'");
    view = finder.findRequiredView(source, R.id.rl_smile, "field 'rlSmile'");
    target.rlSmile = finder.castView(view, R.id.rl_smile, "field 'rlSmile'");
    view = finder.findRequiredView(source, R.id.cb_picture, "field 'cbPicture' and method 'onClick'");
    target.cbPicture = finder.castView(view, R.id.cb_picture, "field 'cbPicture'");
    unbinder.cbPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_picture, "field 'rlPicture' and method 'onClick'");
    target.rlPicture = finder.castView(view, R.id.rl_picture, "field 'rlPicture'");
    unbinder.rlPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_photo, "field 'cbPhoto' and method 'onClick'");
    target.cbPhoto = finder.castView(view, R.id.cb_photo, "field 'cbPhoto'");
    unbinder.cbPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto' and method 'onClick'");
    target.rlPhoto = finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
    unbinder.rlPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The voice views and the containers below are fields only; the activity hands the voice and
    // emoji containers and their check boxes to its keyboard detector.
    view = finder.findRequiredView(source, R.id.cb_voice, "field 'cbVoice'");
    target.cbVoice = finder.castView(view, R.id.cb_voice, "field 'cbVoice'");
    view = finder.findRequiredView(source, R.id.rl_voice, "field 'rlVoice'");
    target.rlVoice = finder.castView(view, R.id.rl_voice, "field 'rlVoice'");
    view = finder.findRequiredView(source, R.id.tv_voice_contanier, "field 'tvVoiceContanier'");
    target.tvVoiceContanier = finder.castView(view, R.id.tv_voice_contanier, "field 'tvVoiceContanier'");
    view = finder.findRequiredView(source, R.id.fl_emotion_contanier, "field 'flEmotionContanier'");
    target.flEmotionContanier = finder.castView(view, R.id.fl_emotion_contanier, "field 'flEmotionContanier'");
    view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
    target.frame = finder.castView(view, R.id.frame, "field 'frame'");
    view = finder.findRequiredView(source, R.id.ll_reply_layout, "field 'llReplyLayout'");
    target.llReplyLayout = finder.castView(view, R.id.ll_reply_layout, "field 'llReplyLayout'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that extends
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity plus each view that received a click listener, so both can be
   * released later.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.topic2.AddSubletReplyActivity2> implements Unbinder {
    /**
     * Non-null while bindings are live; set to null once they are cleared.
     */
    private T target;

    /**
     * Package-private so bind can assign it directly; each stays null until bind reaches that
     * view.
     */
    View tvSendView;

    View cbKeyboredView;

    View rlKeyboredView;

    View cbPictureView;

    View rlPictureView;

    View cbPhotoView;

    View rlPhotoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses cannot skip the guard: after the first call target is null, and a second
     * call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view its listener is removed through the stored view before the matching
     * field is nulled.
     */
    protected void unbind(T target) {
      target.etContent = null;
      tvSendView.setOnClickListener(null);
      target.tvSend = null;
      cbKeyboredView.setOnClickListener(null);
      target.cbKeybored = null;
      rlKeyboredView.setOnClickListener(null);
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
      target.tvVoiceContanier = null;
      target.flEmotionContanier = null;
      target.frame = null;
      target.llReplyLayout = null;
    }
  }
}
