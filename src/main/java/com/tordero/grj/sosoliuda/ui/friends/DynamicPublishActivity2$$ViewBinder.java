/*
 * Binds the publish screen's views by id into the activity's fields, attaches click listeners, and
 * later clears both. bind looks up each required view in source and casts it to the field's type.
 * For clickable views it stores the view in the unbinder and adds a debouncing listener that
 * forwards to onShortcutPadClick or onMediSelectPadClick. The returned InnerUnbinder keeps the
 * target and those views, so unbind can detach the listeners and null the fields. Each bind
 * supports a single unbind.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.utils.MoveView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

// Generated code from Butter Knife. Do not modify!
public class DynamicPublishActivity2$$ViewBinder<T extends DynamicPublishActivity2> implements ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, and the finder uses that text in its error
   * when a required view is absent. Binding therefore stops at the first missing id instead of
   * leaving a null field. The stored listener views let the unbinder reverse exactly what was
   * attached here.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view = finder.findRequiredView(source, R.id.sv_image, "field 'mSvImage'");
    target.mSvImage = finder.castView(view, R.id.sv_image, "field 'mSvImage'");
    view = finder.findRequiredView(source, R.id.al_image, "field 'mAlImage'");
    target.mAlImage = finder.castView(view, R.id.al_image, "field 'mAlImage'");
    view = finder.findRequiredView(source, R.id.fl_up, "field 'mFlUp'");
    target.mFlUp = finder.castView(view, R.id.fl_up, "field 'mFlUp'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.iv_expression, "field 'mIvExpression'");
    target.mIvExpression = finder.castView(view, R.id.iv_expression, "field 'mIvExpression'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.move_iv, "field 'move_iv'");
    target.move_iv = finder.castView(view, R.id.move_iv, "field 'move_iv'");
    // All five shortcut-pad views, including the pad container itself, forward to one handler,
    // which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.short_cut_pad, "field 'mShortCutPad' and method 'onShortcutPadClick'");
    target.mShortCutPad = finder.castView(view, R.id.short_cut_pad, "field 'mShortCutPad'");
    // The view is kept on the unbinder so its listener can be removed later even after the
    // activity's field has been nulled.
    unbinder.shortCutPadView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks on any bound view until it
    // re-enables itself, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShortcutPadClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.short_cut_pz, "field 'mShortCutPz' and method 'onShortcutPadClick'");
    target.mShortCutPz = finder.castView(view, R.id.short_cut_pz, "field 'mShortCutPz'");
    unbinder.shortCutPzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShortcutPadClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.short_cut_px, "field 'mShortCutPx' and method 'onShortcutPadClick'");
    target.mShortCutPx = finder.castView(view, R.id.short_cut_px, "field 'mShortCutPx'");
    unbinder.shortCutPxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShortcutPadClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.short_cut_xc, "field 'mShortCutXc' and method 'onShortcutPadClick'");
    target.mShortCutXc = finder.castView(view, R.id.short_cut_xc, "field 'mShortCutXc'");
    unbinder.shortCutXcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShortcutPadClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.short_cut_sq, "field 'mShortCutSq' and method 'onShortcutPadClick'");
    target.mShortCutSq = finder.castView(view, R.id.short_cut_sq, "field 'mShortCutSq'");
    unbinder.shortCutSqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShortcutPadClick(p0);
      }
    });
    // This layout is bound as a field only; its own clicks are not routed anywhere by this binder.
    view = finder.findRequiredView(source, R.id.rl_select_media, "field 'rlSelectMedia'");
    target.rlSelectMedia = finder.castView(view, R.id.rl_select_media, "field 'rlSelectMedia'");
    // The four media-pad views from here on share onMediSelectPadClick in the same way the
    // shortcut views share their handler.
    view = finder.findRequiredView(source, R.id.tv_pictrue, "field 'tvPictrue' and method 'onMediSelectPadClick'");
    target.tvPictrue = finder.castView(view, R.id.tv_pictrue, "field 'tvPictrue'");
    unbinder.tvPictrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMediSelectPadClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onMediSelectPadClick'");
    target.tvPhoto = finder.castView(view, R.id.tv_photo, "field 'tvPhoto'");
    unbinder.tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMediSelectPadClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vedio, "field 'tvVedio' and method 'onMediSelectPadClick'");
    target.tvVedio = finder.castView(view, R.id.tv_vedio, "field 'tvVedio'");
    unbinder.tvVedioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMediSelectPadClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close_window, "field 'ivCloseWindow' and method 'onMediSelectPadClick'");
    target.ivCloseWindow = finder.castView(view, R.id.iv_close_window, "field 'ivCloseWindow'");
    unbinder.ivCloseWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMediSelectPadClick(p0);
      }
    });
    // The upload-progress views get fields only and no listeners.
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.rl_upload_vedio, "field 'rlUploadVedio'");
    target.rlUploadVedio = finder.castView(view, R.id.rl_upload_vedio, "field 'rlUploadVedio'");
    view = finder.findRequiredView(source, R.id.iv_pictrue, "field 'ivPictrue'");
    target.ivPictrue = finder.castView(view, R.id.iv_pictrue, "field 'ivPictrue'");
    // The caller must keep this unbinder to release the bindings; dropping it leaves the listeners
    // attached.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that received a listener, so unbinding never has to look
   * views up again.
   */
  protected static class InnerUnbinder<T extends DynamicPublishActivity2> implements Unbinder {
    private T target;

    /**
     * Set during bind and read only in unbind(T); each of these fields is non-null once bind has
     * returned.
     */
    View shortCutPadView;

    View shortCutPzView;

    View shortCutPxView;

    View shortCutXcView;

    View shortCutSqView;

    View tvPictrueView;

    View tvPhotoView;

    View tvVedioView;

    View ivCloseWindowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes a second call throw instead of clearing twice. Setting target to null
     * afterwards is what arms that check and drops the reference to the activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views before the matching field is cleared. Views
     * without listeners only have their field set to null.
     */
    protected void unbind(T target) {
      target.mIvClose = null;
      target.mTvSave = null;
      target.mSvImage = null;
      target.mAlImage = null;
      target.mFlUp = null;
      target.mEtContent = null;
      target.mIvExpression = null;
      target.mTvAddress = null;
      target.recyclerview = null;
      target.move_iv = null;
      shortCutPadView.setOnClickListener(null);
      target.mShortCutPad = null;
      shortCutPzView.setOnClickListener(null);
      target.mShortCutPz = null;
      shortCutPxView.setOnClickListener(null);
      target.mShortCutPx = null;
      shortCutXcView.setOnClickListener(null);
      target.mShortCutXc = null;
      shortCutSqView.setOnClickListener(null);
      target.mShortCutSq = null;
      target.rlSelectMedia = null;
      tvPictrueView.setOnClickListener(null);
      target.tvPictrue = null;
      tvPhotoView.setOnClickListener(null);
      target.tvPhoto = null;
      tvVedioView.setOnClickListener(null);
      target.tvVedio = null;
      ivCloseWindowView.setOnClickListener(null);
      target.ivCloseWindow = null;
      target.tvProgress = null;
      target.rlUploadVedio = null;
      target.ivPictrue = null;
    }
  }
}
