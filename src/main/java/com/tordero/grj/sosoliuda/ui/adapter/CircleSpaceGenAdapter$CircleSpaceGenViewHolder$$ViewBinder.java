/*
 * Fills every view field of a CircleSpaceGenViewHolder from an inflated row and returns an object
 * that later clears those fields. bind walks twenty layout ids in order, finds each required view
 * under the source and casts it to the field's type. It then hands back the InnerUnbinder made by
 * createUnbinder. That unbinder nulls the same twenty fields and can be used once only.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

public class CircleSpaceGenAdapter$CircleSpaceGenViewHolder$$ViewBinder<T extends CircleSpaceGenAdapter.CircleSpaceGenViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and holds the target whose fields are about to be
    // filled; it is returned only after every lookup below has passed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: findRequiredView fails if the id is absent under the source, and
    // castView fails if the view is not of the field's type. The quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.space_fresco_head, "field 'spaceFrescoHead'");
    target.spaceFrescoHead = finder.castView(view, R.id.space_fresco_head, "field 'spaceFrescoHead'");
    view = finder.findRequiredView(source, R.id.space_tv_name, "field 'spaceTvName'");
    target.spaceTvName = finder.castView(view, R.id.space_tv_name, "field 'spaceTvName'");
    view = finder.findRequiredView(source, R.id.space_tv_date, "field 'spaceTvDate'");
    target.spaceTvDate = finder.castView(view, R.id.space_tv_date, "field 'spaceTvDate'");
    view = finder.findRequiredView(source, R.id.space_tv_delete, "field 'spaceTvDelete'");
    target.spaceTvDelete = finder.castView(view, R.id.space_tv_delete, "field 'spaceTvDelete'");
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
    view = finder.findRequiredView(source, R.id.space_tv_1, "field 'spaceTv1'");
    target.spaceTv1 = finder.castView(view, R.id.space_tv_1, "field 'spaceTv1'");
    view = finder.findRequiredView(source, R.id.space_tv_2, "field 'spaceTv2'");
    target.spaceTv2 = finder.castView(view, R.id.space_tv_2, "field 'spaceTv2'");
    view = finder.findRequiredView(source, R.id.space_tv_3, "field 'spaceTv3'");
    target.spaceTv3 = finder.castView(view, R.id.space_tv_3, "field 'spaceTv3'");
    view = finder.findRequiredView(source, R.id.space_tv_all, "field 'spaceTvAll'");
    target.spaceTvAll = finder.castView(view, R.id.space_tv_all, "field 'spaceTvAll'");
    view = finder.findRequiredView(source, R.id.space_ll_comment, "field 'spaceLlComment'");
    target.spaceLlComment = finder.castView(view, R.id.space_ll_comment, "field 'spaceLlComment'");
    view = finder.findRequiredView(source, R.id.space_iv_like, "field 'spaceIvLike'");
    target.spaceIvLike = finder.castView(view, R.id.space_iv_like, "field 'spaceIvLike'");
    view = finder.findRequiredView(source, R.id.space_tv_like, "field 'spaceTvLike'");
    target.spaceTvLike = finder.castView(view, R.id.space_tv_like, "field 'spaceTvLike'");
    view = finder.findRequiredView(source, R.id.space_command, "field 'spaceCommand'");
    target.spaceCommand = finder.castView(view, R.id.space_command, "field 'spaceCommand'");
    view = finder.findRequiredView(source, R.id.space_tv_command, "field 'spaceTvCommand'");
    target.spaceTvCommand = finder.castView(view, R.id.space_tv_command, "field 'spaceTvCommand'");
    view = finder.findRequiredView(source, R.id.space_ll_content, "field 'spaceLlContent'");
    target.spaceLlContent = finder.castView(view, R.id.space_ll_content, "field 'spaceLlContent'");
    view = finder.findRequiredView(source, R.id.space_devider, "field 'spaceDevider'");
    // The divider field is a plain View, so it is stored without a cast.
    target.spaceDevider = view;
    return unbinder;
  }

  /**
   * Protected hook so a subclass can supply its own InnerUnbinder subtype; the default wraps the
   * target as is.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound holder until unbind runs; the target field also serves as the flag that
   * bindings are still in place.
   */
  protected static class InnerUnbinder<T extends CircleSpaceGenAdapter.CircleSpaceGenViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of doing nothing.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      // Dropping the reference after clearing makes any later call hit the check above, and the
      // unbinder no longer holds the holder.
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, in the same order, so the holder stops referencing
     * the row's views. A subclass can override this to clear more.
     */
    protected void unbind(T target) {
      target.spaceFrescoHead = null;
      target.spaceTvName = null;
      target.spaceTvDate = null;
      target.spaceTvDelete = null;
      target.spaceTvContent = null;
      target.spaceIvVoice = null;
      target.spaceTvDuration = null;
      target.spaceLlVoice = null;
      target.spaceGrally = null;
      target.spaceTv1 = null;
      target.spaceTv2 = null;
      target.spaceTv3 = null;
      target.spaceTvAll = null;
      target.spaceLlComment = null;
      target.spaceIvLike = null;
      target.spaceTvLike = null;
      target.spaceCommand = null;
      target.spaceTvCommand = null;
      target.spaceLlContent = null;
      target.spaceDevider = null;
    }
  }
}
