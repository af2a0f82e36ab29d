/*
 * Binds the views of an AccessoryActivity layout into the activity's fields and sends clicks on
 * six of them to its onClick method, then undoes all of that on request. bind looks up each
 * required view by id through the Finder and casts it to the field's type. For each clickable view
 * it also stores the view in an InnerUnbinder and installs a debouncing listener. The returned
 * InnerUnbinder keeps the target and those six views so that unbind can remove the listeners and
 * null every bound field, and it can do this once only.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class AccessoryActivity$$ViewBinder<T extends AccessoryActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found; unbind needs those stored views because by then the target's fields are
    // being nulled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The text argument names the field and method that need this view, so a failed lookup can say
    // which binding is missing.
    View view1 = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) finder.castView(view1, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view1;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches target.onClick once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view2 = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onClick'");
    target.ivVoice = (ImageView) finder.castView(view2, R.id.iv_voice, "field 'ivVoice'");
    unbinder.ivVoiceView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a click method keep no reference in the unbinder; unbind only nulls
    // their fields.
    View view3 = finder.findRequiredView(source, R.id.tv_voice_long, "field 'tvVoiceLong'");
    target.tvVoiceLong = (TextView) finder.castView(view3, R.id.tv_voice_long, "field 'tvVoiceLong'");
    View view4 = finder.findRequiredView(source, R.id.recyclerview_images, "field 'recyclerviewImages'");
    target.recyclerviewImages = (NoScrollRecyclerView) finder.castView(view4, R.id.recyclerview_images, "field 'recyclerviewImages'");
    View view5 = finder.findRequiredView(source, R.id.recyclerview_video, "field 'recyclerviewVideo'");
    target.recyclerviewVideo = (NoScrollRecyclerView) finder.castView(view5, R.id.recyclerview_video, "field 'recyclerviewVideo'");
    View view6 = finder.findRequiredView(source, R.id.line_img_top, "field 'tvLineImgTop'");
    target.tvLineImgTop = (TextView) finder.castView(view6, R.id.line_img_top, "field 'tvLineImgTop'");
    View view7 = finder.findRequiredView(source, R.id.line_video_top, "field 'tvLineVideoTop'");
    target.tvLineVideoTop = (TextView) finder.castView(view7, R.id.line_video_top, "field 'tvLineVideoTop'");
    View view8 = finder.findRequiredView(source, R.id.ll_voice, "field 'llVoice'");
    target.llVoice = (AutoLinearLayout) finder.castView(view8, R.id.ll_voice, "field 'llVoice'");
    View view9 = finder.findRequiredView(source, R.id.iv_delete_voice, "field 'ivDeleteVoice' and method 'onClick'");
    target.ivDeleteVoice = (ImageView) finder.castView(view9, R.id.iv_delete_voice, "field 'ivDeleteVoice'");
    unbinder.ivDeleteVoiceView = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view10 = finder.findRequiredView(source, R.id.iv_bottom_voice, "field 'mIvBottomVoice' and method 'onClick'");
    target.mIvBottomVoice = (ImageView) finder.castView(view10, R.id.iv_bottom_voice, "field 'mIvBottomVoice'");
    unbinder.ivBottomVoiceView = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view11 = finder.findRequiredView(source, R.id.iv_bottom_img, "field 'mIvBottomImg' and method 'onClick'");
    target.mIvBottomImg = (ImageView) finder.castView(view11, R.id.iv_bottom_img, "field 'mIvBottomImg'");
    unbinder.ivBottomImgView = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view12 = finder.findRequiredView(source, R.id.iv_bottom_video, "field 'mIvBottomVideo' and method 'onClick'");
    target.mIvBottomVideo = (ImageView) finder.castView(view12, R.id.iv_bottom_video, "field 'mIvBottomVideo'");
    unbinder.ivBottomVideoView = view12;
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view13 = finder.findRequiredView(source, R.id.lineat_content, "field 'mllContent'");
    target.mllContent = (AutoLinearLayout) finder.castView(view13, R.id.lineat_content, "field 'mllContent'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder carrying extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbinding, plus the six clickable views whose listeners have to
   * be detached.
   */
  protected static class InnerUnbinder<T extends AccessoryActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View ivVoiceView;

    View ivDeleteVoiceView;

    View ivBottomVoiceView;

    View ivBottomImgView;

    View ivBottomVideoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, which makes unbinding one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after the field reset means this unbinder no longer keeps the activity
      // reachable.
      target = null;
    }

    /**
     * Each listener is cleared through the stored view rather than the target field, so the
     * pairing stays valid even though fields are nulled in the same pass.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      ivVoiceView.setOnClickListener(null);
      target.ivVoice = null;
      target.tvVoiceLong = null;
      target.recyclerviewImages = null;
      target.recyclerviewVideo = null;
      target.tvLineImgTop = null;
      target.tvLineVideoTop = null;
      target.llVoice = null;
      ivDeleteVoiceView.setOnClickListener(null);
      target.ivDeleteVoice = null;
      ivBottomVoiceView.setOnClickListener(null);
      target.mIvBottomVoice = null;
      ivBottomImgView.setOnClickListener(null);
      target.mIvBottomImg = null;
      ivBottomVideoView.setOnClickListener(null);
      target.mIvBottomVideo = null;
      target.mllContent = null;
    }
  }
}
