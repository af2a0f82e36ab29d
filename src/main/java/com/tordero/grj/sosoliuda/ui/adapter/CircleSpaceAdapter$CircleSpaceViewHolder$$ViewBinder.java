/*
 * Connects each view field of the circle-space row holder to its view in the inflated row layout,
 * and can later clear those fields again. bind looks up every id through the Finder, casts the
 * view to the field's declared type and stores it on the target, then returns an InnerUnbinder
 * that holds that same target. Calling unbind on that object sets every bound field back to null,
 * and it may be called only once. The quoted field names passed with each lookup label the field,
 * so a view that is missing or has the wrong type can be named when it is reported.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type parameter lets the same binder fill the row holder or any subclass of it, because every
 * field is reached through the holder type.
 */
public class CircleSpaceAdapter$CircleSpaceViewHolder$$ViewBinder<T extends CircleSpaceAdapter.CircleSpaceViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it already refers to the target that is about
    // to be filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView does not return an optional result: when the id is absent from source, the
    // binding fails and the label string names the field.
    view = finder.findRequiredView(source, R.id.space_fresco_head, "field 'spaceFrescoHead'");
    target.spaceFrescoHead = finder.castView(view, R.id.space_fresco_head, "field 'spaceFrescoHead'");
    view = finder.findRequiredView(source, R.id.space_tv_name, "field 'spaceTvName'");
    target.spaceTvName = finder.castView(view, R.id.space_tv_name, "field 'spaceTvName'");
    view = finder.findRequiredView(source, R.id.space_iv_sex, "field 'spaceIvSex'");
    target.spaceIvSex = finder.castView(view, R.id.space_iv_sex, "field 'spaceIvSex'");
    view = finder.findRequiredView(source, R.id.space_tv_age, "field 'spaceTvAge'");
    target.spaceTvAge = finder.castView(view, R.id.space_tv_age, "field 'spaceTvAge'");
    view = finder.findRequiredView(source, R.id.space_iv_more, "field 'spaceIvMore'");
    target.spaceIvMore = finder.castView(view, R.id.space_iv_more, "field 'spaceIvMore'");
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
    view = finder.findRequiredView(source, R.id.space_tv_tz, "field 'spaceTvTz'");
    target.spaceTvTz = finder.castView(view, R.id.space_tv_tz, "field 'spaceTvTz'");
    view = finder.findRequiredView(source, R.id.space_ll_tz, "field 'spaceLlTz'");
    target.spaceLlTz = finder.castView(view, R.id.space_ll_tz, "field 'spaceLlTz'");
    view = finder.findRequiredView(source, R.id.space_iv_like, "field 'spaceIvLike'");
    target.spaceIvLike = finder.castView(view, R.id.space_iv_like, "field 'spaceIvLike'");
    view = finder.findRequiredView(source, R.id.space_tv_like, "field 'spaceTvLike'");
    target.spaceTvLike = finder.castView(view, R.id.space_tv_like, "field 'spaceTvLike'");
    view = finder.findRequiredView(source, R.id.space_command, "field 'spaceCommand'");
    target.spaceCommand = finder.castView(view, R.id.space_command, "field 'spaceCommand'");
    view = finder.findRequiredView(source, R.id.space_tv_command, "field 'spaceTvCommand'");
    target.spaceTvCommand = finder.castView(view, R.id.space_tv_command, "field 'spaceTvCommand'");
    view = finder.findRequiredView(source, R.id.space_tv_data, "field 'spaceTvData'");
    target.spaceTvData = finder.castView(view, R.id.space_tv_data, "field 'spaceTvData'");
    // The divider is typed as plain View, so the found view is stored as it is, with no cast.
    view = finder.findRequiredView(source, R.id.space_devider, "field 'space_devider'");
    target.space_devider = view;
    view = finder.findRequiredView(source, R.id.space_tv_content, "field 'spaceTvContent'");
    target.spaceTvContent = finder.castView(view, R.id.space_tv_content, "field 'spaceTvContent'");
    view = finder.findRequiredView(source, R.id.space_f_video, "field 'spaceFVideo'");
    target.spaceFVideo = finder.castView(view, R.id.space_f_video, "field 'spaceFVideo'");
    view = finder.findRequiredView(source, R.id.space_ll_content, "field 'spaceLlContent'");
    target.spaceLlContent = finder.castView(view, R.id.space_ll_content, "field 'spaceLlContent'");
    // The caller keeps this object if it wants to release the views later; nothing in this class
    // holds on to it.
    return unbinder;
  }

  /**
   * This is protected, so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the one holder whose fields bind filled, until unbind releases it.
   */
  protected static class InnerUnbinder<T extends CircleSpaceAdapter.CircleSpaceViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so the bindings cannot be cleared
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference frees the holder and makes the guard above catch any repeat call.
      target = null;
    }

    /**
     * Nulls the same 21 fields that bind assigned, so no field keeps a reference to the old view
     * tree.
     */
    protected void unbind(T target) {
      target.spaceFrescoHead = null;
      target.spaceTvName = null;
      target.spaceIvSex = null;
      target.spaceTvAge = null;
      target.spaceIvMore = null;
      target.spaceIvVoice = null;
      target.spaceTvDuration = null;
      target.spaceLlVoice = null;
      target.spaceGrally = null;
      target.spaceVideo = null;
      target.spaceTvTz = null;
      target.spaceLlTz = null;
      target.spaceIvLike = null;
      target.spaceTvLike = null;
      target.spaceCommand = null;
      target.spaceTvCommand = null;
      target.spaceTvData = null;
      target.space_devider = null;
      target.spaceTvContent = null;
      target.spaceFVideo = null;
      target.spaceLlContent = null;
    }
  }
}
