/*
 * Wires a ReplyActivity to the views of its inflated layout, and later undoes that wiring. bind
 * looks up each required view by resource id, casts it to the field's type and stores it on the
 * activity. For views that also carry a click handler, bind installs a debounced listener that
 * calls the activity's single onClick and records the view in the returned InnerUnbinder. unbind
 * then detaches exactly those listeners and nulls every bound field, and it may run only once per
 * bind.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.KeyboardAwareLinearLayout;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.XWEditText;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The type parameter is bounded by ReplyActivity so the binder can write the activity's
 * package-private view fields and call its onClick directly.
 */
public class ReplyActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.topic2.ReplyActivity> implements ViewBinder<T> {
  /**
   * Views are bound in the order listed. The first id that cannot be found, or whose view cannot
   * be cast, stops the whole bind with an exception, so every id listed here must stay in the
   * layout with a matching view type.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and the handler; it only appears in the error raised
    // when R.id.iv_back is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // The debouncing base class ignores further clicks on any debounced view until the main thread
    // has moved past the current click, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = (TextView) finder.castView(view, R.id.tv_send, "field 'tvSend'");
    unbinder.tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only as fields get no listener and are not stored in the unbinder, so unbind
    // only nulls their fields.
    view = finder.findRequiredView(source, R.id.linearr_actionbar, "field 'linearrActionbar'");
    target.linearrActionbar = (AutoRelativeLayout) finder.castView(view, R.id.linearr_actionbar, "field 'linearrActionbar'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (XWEditText) finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onClick'");
    target.ivVoice = (ImageView) finder.castView(view, R.id.iv_voice, "field 'ivVoice'");
    unbinder.ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview_images, "field 'recyclerviewImages'");
    target.recyclerviewImages = (NoScrollRecyclerView) finder.castView(view, R.id.recyclerview_images, "field 'recyclerviewImages'");
    view = finder.findRequiredView(source, R.id.lineat_content, "field 'lineatContent'");
    target.lineatContent = (AutoLinearLayout) finder.castView(view, R.id.lineat_content, "field 'lineatContent'");
    // The check box and its surrounding layout are bound separately, but both reach onClick, which
    // handles each such pair under one case.
    view = finder.findRequiredView(source, R.id.cb_keybored, "field 'cbKeybored' and method 'onClick'");
    target.cbKeybored = (CheckBox) finder.castView(view, R.id.cb_keybored, "field 'cbKeybored'");
    unbinder.cbKeyboredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_keybored, "field 'rlKeybored' and method 'onClick'");
    target.rlKeybored = (AutoRelativeLayout) finder.castView(view, R.id.rl_keybored, "field 'rlKeybored'");
    unbinder.rlKeyboredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_smile, "field 'cbSmile' and method 'onClick'");
    target.cbSmile = (CheckBox) finder.castView(view, R.id.cb_smile, "field 'cbSmile'");
    unbinder.cbSmileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_smile, "field 'rlSmile' and method 'onClick'");
    target.rlSmile = (AutoRelativeLayout) finder.castView(view, R.id.rl_smile, "field 'rlSmile'");
    unbinder.rlSmileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_picture, "field 'cbPicture' and method 'onClick'");
    target.cbPicture = (CheckBox) finder.castView(view, R.id.cb_picture, "field 'cbPicture'");
    unbinder.cbPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_picture, "field 'rlPicture' and method 'onClick'");
    target.rlPicture = (AutoRelativeLayout) finder.castView(view, R.id.rl_picture, "field 'rlPicture'");
    unbinder.rlPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_photo, "field 'cbPhoto' and method 'onClick'");
    target.cbPhoto = (CheckBox) finder.castView(view, R.id.cb_photo, "field 'cbPhoto'");
    unbinder.cbPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto' and method 'onClick'");
    target.rlPhoto = (AutoRelativeLayout) finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
    unbinder.rlPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_voice, "field 'cbVoice' and method 'onClick'");
    target.cbVoice = (CheckBox) finder.castView(view, R.id.cb_voice, "field 'cbVoice'");
    unbinder.cbVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onClick'");
    target.rlVoice = (AutoRelativeLayout) finder.castView(view, R.id.rl_voice, "field 'rlVoice'");
    unbinder.rlVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_tool, "field 'linearTool'");
    target.linearTool = (AutoLinearLayout) finder.castView(view, R.id.linear_tool, "field 'linearTool'");
    view = finder.findRequiredView(source, R.id.fl_face_contanier, "field 'flFaceContanier'");
    target.flFaceContanier = (FrameLayout) finder.castView(view, R.id.fl_face_contanier, "field 'flFaceContanier'");
    view = finder.findRequiredView(source, R.id.linear_root, "field 'linearRoot'");
    target.linearRoot = (KeyboardAwareLinearLayout) finder.castView(view, R.id.linear_root, "field 'linearRoot'");
    view = finder.findRequiredView(source, R.id.tv_voice_time, "field 'tvVoiceTime'");
    target.tvVoiceTime = (TextView) finder.castView(view, R.id.tv_voice_time, "field 'tvVoiceTime'");
    view = finder.findRequiredView(source, R.id.bt_voice_contanier, "field 'btVoiceContanier'");
    target.btVoiceContanier = (Button) finder.castView(view, R.id.bt_voice_contanier, "field 'btVoiceContanier'");
    view = finder.findRequiredView(source, R.id.tv_voice_mind_info, "field 'tvVoiceMindInfo'");
    target.tvVoiceMindInfo = (TextView) finder.castView(view, R.id.tv_voice_mind_info, "field 'tvVoiceMindInfo'");
    view = finder.findRequiredView(source, R.id.frame_voice_contanier, "field 'frameVoiceContanier'");
    target.frameVoiceContanier = (FrameLayout) finder.castView(view, R.id.frame_voice_contanier, "field 'frameVoiceContanier'");
    view = finder.findRequiredView(source, R.id.tv_voice_long, "field 'tvVoiceLong'");
    target.tvVoiceLong = (TextView) finder.castView(view, R.id.tv_voice_long, "field 'tvVoiceLong'");
    view = finder.findRequiredView(source, R.id.iv_delete_voice, "field 'ivDeleteVoice' and method 'onClick'");
    target.ivDeleteVoice = (ImageView) finder.castView(view, R.id.iv_delete_voice, "field 'ivDeleteVoice'");
    unbinder.ivDeleteVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_voice, "field 'linearVoice'");
    target.linearVoice = (AutoLinearLayout) finder.castView(view, R.id.linear_voice, "field 'linearVoice'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_title, "field 'title'");
    // The caller keeps this object so it can call unbind when the activity's views go away.
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass binder can return an unbinder subclass that clears extra
   * fields in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity plus each view that received a click listener, so unbind can remove the
   * listeners from the same view objects that bind touched.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.topic2.ReplyActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind; that null is the only marker of a binder that has
     * already been cleared.
     */
    private T target;

    /**
     * Package-private so the enclosing bind can fill these fields directly; each one stays null
     * until bind reaches its view.
     */
    View ivBackView;

    View tvSendView;

    View ivVoiceView;

    View cbKeyboredView;

    View rlKeyboredView;

    View cbSmileView;

    View rlSmileView;

    View cbPictureView;

    View rlPictureView;

    View cbPhotoView;

    View rlPhotoView;

    View cbVoiceView;

    View rlVoiceView;

    View ivDeleteVoiceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of calling unbind(T) with a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared through the overridable method before the target reference is dropped.
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view, the listener is removed before the field is nulled, so the view no
     * longer holds an anonymous listener that captures the activity.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      tvSendView.setOnClickListener(null);
      target.tvSend = null;

      // These views never received listeners, so only their fields are cleared.
      target.linearrActionbar = null;
      target.etContent = null;

      ivVoiceView.setOnClickListener(null);
      target.ivVoice = null;

      target.recyclerviewImages = null;
      target.lineatContent = null;

      cbKeyboredView.setOnClickListener(null);
      target.cbKeybored = null;

      rlKeyboredView.setOnClickListener(null);
      target.rlKeybored = null;

      cbSmileView.setOnClickListener(null);
      target.cbSmile = null;

      rlSmileView.setOnClickListener(null);
      target.rlSmile = null;

      cbPictureView.setOnClickListener(null);
      target.cbPicture = null;

      rlPictureView.setOnClickListener(null);
      target.rlPicture = null;

      cbPhotoView.setOnClickListener(null);
      target.cbPhoto = null;

      rlPhotoView.setOnClickListener(null);
      target.rlPhoto = null;

      cbVoiceView.setOnClickListener(null);
      target.cbVoice = null;

      rlVoiceView.setOnClickListener(null);
      target.rlVoice = null;

      target.linearTool = null;
      target.flFaceContanier = null;
      target.linearRoot = null;
      target.tvVoiceTime = null;
      target.btVoiceContanier = null;
      target.tvVoiceMindInfo = null;
      target.frameVoiceContanier = null;
      target.tvVoiceLong = null;

      ivDeleteVoiceView.setOnClickListener(null);
      target.ivDeleteVoice = null;

      target.linearVoice = null;
      target.title = null;
    }
  }
}
