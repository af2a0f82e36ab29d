/*
 * Wires SubjectPublishActivity2 to its layout for Butterknife. bind looks up each view by resource
 * id in source, casts it and stores it in the matching target field, then hooks the five shortcut
 * views to one click handler. It returns an InnerUnbinder that remembers the target and those five
 * views. A later unbind call nulls every field bind set and removes the shortcut listeners, so
 * bind must run before unbind, and unbind runs once per bind.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

/**
 * Holds no state of its own; T is bounded to SubjectPublishActivity2 so the field assignments
 * below type-check against that activity's view fields.
 */
public class SubjectPublishActivity2$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.topic2.SubjectPublishActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each shortcut view can be recorded into it as it is found,
    // before bind returns it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source has no view with this id, and castView throws if the
    // view's type doesn't fit the field; the quoted text names the field in that error. An id
    // missing from the layout therefore stops binding at that point and leaves every later field
    // unset.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.iv_friend_open, "field 'mIvFriendOpen'");
    target.mIvFriendOpen = finder.castView(view, R.id.iv_friend_open, "field 'mIvFriendOpen'");
    view = finder.findRequiredView(source, R.id.tv_divider, "field 'mTvDivider'");
    target.mTvDivider = finder.castView(view, R.id.tv_divider, "field 'mTvDivider'");
    view = finder.findRequiredView(source, R.id.tv_select_num, "field 'mTvSelectNum'");
    target.mTvSelectNum = finder.castView(view, R.id.tv_select_num, "field 'mTvSelectNum'");
    view = finder.findRequiredView(source, R.id.al_friend_select, "field 'mAlFriendSelect'");
    target.mAlFriendSelect = finder.castView(view, R.id.al_friend_select, "field 'mAlFriendSelect'");
    view = finder.findRequiredView(source, R.id.al_is_select, "field 'al_is_select'");
    target.al_is_select = finder.castView(view, R.id.al_is_select, "field 'al_is_select'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.al_no_friend, "field 'al_no_friend'");
    target.al_no_friend = finder.castView(view, R.id.al_no_friend, "field 'al_no_friend'");
    view = finder.findRequiredView(source, R.id.ll_is_set_visible, "field 'll_is_set_visible'");
    target.ll_is_set_visible = finder.castView(view, R.id.ll_is_set_visible, "field 'll_is_set_visible'");
    view = finder.findRequiredView(source, R.id.tv_add_friend, "field 'tv_add_friend'");
    target.tv_add_friend = finder.castView(view, R.id.tv_add_friend, "field 'tv_add_friend'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview_images, "field 'recyclerviewImages'");
    target.recyclerviewImages = finder.castView(view, R.id.recyclerview_images, "field 'recyclerviewImages'");
    view = finder.findRequiredView(source, R.id.add_tag, "field 'addTag'");
    target.addTag = finder.castView(view, R.id.add_tag, "field 'addTag'");
    view = finder.findRequiredView(source, R.id.choose_location, "field 'chooseLocation'");
    target.chooseLocation = finder.castView(view, R.id.choose_location, "field 'chooseLocation'");
    view = finder.findRequiredView(source, R.id.button_commit, "field 'buttonCommit'");
    target.buttonCommit = finder.castView(view, R.id.button_commit, "field 'buttonCommit'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.iv_set_firendcycle_type, "field 'ivSetFirendcycleType'");
    target.ivSetFirendcycleType = finder.castView(view, R.id.iv_set_firendcycle_type, "field 'ivSetFirendcycleType'");
    view = finder.findRequiredView(source, R.id.tv_added, "field 'tvAdded'");
    target.tvAdded = finder.castView(view, R.id.tv_added, "field 'tvAdded'");
    view = finder.findRequiredView(source, R.id.linear_tag, "field 'linearTag'");
    target.linearTag = finder.castView(view, R.id.linear_tag, "field 'linearTag'");
    view = finder.findRequiredView(source, R.id.tv_pictrue, "field 'tvPictrue'");
    target.tvPictrue = finder.castView(view, R.id.tv_pictrue, "field 'tvPictrue'");
    view = finder.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto'");
    target.tvPhoto = finder.castView(view, R.id.tv_photo, "field 'tvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_vedio, "field 'tvVedio'");
    target.tvVedio = finder.castView(view, R.id.tv_vedio, "field 'tvVedio'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
    target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
    view = finder.findRequiredView(source, R.id.linear_select_media, "field 'linearSelectMedia'");
    target.linearSelectMedia = finder.castView(view, R.id.linear_select_media, "field 'linearSelectMedia'");
    view = finder.findRequiredView(source, R.id.iv_pictrue, "field 'ivPictrue'");
    target.ivPictrue = finder.castView(view, R.id.iv_pictrue, "field 'ivPictrue'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.rl_upload_vedio, "field 'rlUploadVedio'");
    target.rlUploadVedio = finder.castView(view, R.id.rl_upload_vedio, "field 'rlUploadVedio'");
    view = finder.findRequiredView(source, R.id.rl_select_media, "field 'rlSelectMedia'");
    target.rlSelectMedia = finder.castView(view, R.id.rl_select_media, "field 'rlSelectMedia'");
    view = finder.findRequiredView(source, R.id.iv_close_window, "field 'ivCloseWindow'");
    target.ivCloseWindow = finder.castView(view, R.id.iv_close_window, "field 'ivCloseWindow'");
    view = finder.findRequiredView(source, R.id.move_iv, "field 'move_iv'");
    target.move_iv = finder.castView(view, R.id.move_iv, "field 'move_iv'");
    // The description names both the field and the click method because this one view serves both
    // bindings; the next four shortcut views repeat the same pattern.
    view = finder.findRequiredView(source, R.id.short_cut_pad, "field 'mShortCutPad' and method 'onShortcutPadClick'");
    target.mShortCutPad = finder.castView(view, R.id.short_cut_pad, "field 'mShortCutPad'");
    // Stored in the unbinder so unbind can clear this listener through its own reference rather
    // than through the target field.
    unbinder.shortCutPadView = view;
    // After one click it ignores clicks on every DebouncingOnClickListener until they are
    // re-enabled on the next main-thread post, so a rapid double tap, or taps on two shortcuts at
    // once, reaches a handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five shortcut views call onShortcutPadClick; the clicked view is passed as p0 so the
        // handler can tell which one was tapped.
        target.onShortcutPadClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.short_cut_pz, "field 'mShortCutPz' and method 'onShortcutPadClick'");
    target.mShortCutPz = finder.castView(view, R.id.short_cut_pz, "field 'mShortCutPz'");
    unbinder.shortCutPzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShortcutPadClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.short_cut_px, "field 'mShortCutPx' and method 'onShortcutPadClick'");
    target.mShortCutPx = finder.castView(view, R.id.short_cut_px, "field 'mShortCutPx'");
    unbinder.shortCutPxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShortcutPadClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.short_cut_xc, "field 'mShortCutXc' and method 'onShortcutPadClick'");
    target.mShortCutXc = finder.castView(view, R.id.short_cut_xc, "field 'mShortCutXc'");
    unbinder.shortCutXcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShortcutPadClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.short_cut_ly, "field 'mShortCutLy' and method 'onShortcutPadClick'");
    target.mShortCutLy = finder.castView(view, R.id.short_cut_ly, "field 'mShortCutLy'");
    unbinder.shortCutLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShortcutPadClick(p0);
      }
    });
    // Until unbind is called on the returned object, the target's fields and the shortcut
    // listeners stay set.
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return its own InnerUnbinder subclass, for example
   * one whose unbind(T) also clears fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target and the five clickable views between bind and unbind; once target is
   * set to null it also marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.topic2.SubjectPublishActivity2> implements Unbinder {
    private T target;

    /**
     * These five fields are package-private so the outer bind method can fill them; each stays
     * null until bind reaches its shortcut view.
     */
    View shortCutPadView;

    View shortCutPzView;

    View shortCutPxView;

    View shortCutXcView;

    View shortCutLyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target drops the reference to the activity and makes the check above catch any
      // repeat call.
      target = null;
    }

    /**
     * Expects bind to have completed, because each stored shortcut view is dereferenced here and
     * must be non-null. For each shortcut, the listener is removed from the stored view before the
     * target field is nulled.
     */
    protected void unbind(T target) {
      target.mIvClose = null;
      target.mEtContent = null;
      target.mIvFriendOpen = null;
      target.mTvDivider = null;
      target.mTvSelectNum = null;
      target.mAlFriendSelect = null;
      target.al_is_select = null;
      target.mRecyclerview = null;
      target.mLoadingFv = null;
      target.al_no_friend = null;
      target.ll_is_set_visible = null;
      target.tv_add_friend = null;
      target.etTitle = null;
      target.recyclerviewImages = null;
      target.addTag = null;
      target.chooseLocation = null;
      target.buttonCommit = null;
      target.titleBar = null;
      target.ivSetFirendcycleType = null;
      target.tvAdded = null;
      target.linearTag = null;
      target.tvPictrue = null;
      target.tvPhoto = null;
      target.tvVedio = null;
      target.tvRecord = null;
      target.linearSelectMedia = null;
      target.ivPictrue = null;
      target.tvProgress = null;
      target.rlUploadVedio = null;
      target.rlSelectMedia = null;
      target.ivCloseWindow = null;
      target.move_iv = null;
      // Passing null detaches the anonymous listener, which holds target, so the view no longer
      // refers back to the activity.
      shortCutPadView.setOnClickListener(null);
      target.mShortCutPad = null;
      shortCutPzView.setOnClickListener(null);
      target.mShortCutPz = null;
      shortCutPxView.setOnClickListener(null);
      target.mShortCutPx = null;
      shortCutXcView.setOnClickListener(null);
      target.mShortCutXc = null;
      shortCutLyView.setOnClickListener(null);
      target.mShortCutLy = null;
    }
  }
}
