/*
 * Wires the topic row holder to the twenty views of its inflated layout and releases them again.
 * bind resolves each id against the source with the Finder, which throws if a required view is
 * missing or cannot be cast to the field's type, so a layout lacking any of these ids fails when
 * the holder is constructed. The returned InnerUnbinder keeps the holder until unbind clears every
 * field, once; MyViewHolder3 binds the same ids because the adapter inflates both holders from
 * item_topic_info.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class TopicListAdapter$MyViewHolder1$$ViewBinder<T extends TopicListAdapter.MyViewHolder1>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup, but it reaches the caller only if every lookup
    // below succeeds.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each pair reuses the single view local: find by id, then cast into the matching holder
    // field; the quoted text only labels error messages.
    view = finder.findRequiredView(source, R.id.child_count, "field 'childCount'");
    target.childCount = finder.castView(view, R.id.child_count, "field 'childCount'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.sv_dynamic_female, "field 'svDynamicFemale'");
    target.svDynamicFemale = finder.castView(view, R.id.sv_dynamic_female, "field 'svDynamicFemale'");
    view = finder.findRequiredView(source, R.id.sv_dynamic_male, "field 'svDynamicMale'");
    target.svDynamicMale = finder.castView(view, R.id.sv_dynamic_male, "field 'svDynamicMale'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'tvDynamicName'");
    target.tvDynamicName = finder.castView(view, R.id.tv_dynamic_name, "field 'tvDynamicName'");
    view = finder.findRequiredView(source, R.id.tv_subject_date, "field 'tvSubjectDate'");
    target.tvSubjectDate = finder.castView(view, R.id.tv_subject_date, "field 'tvSubjectDate'");
    view = finder.findRequiredView(source, R.id.al_user_info, "field 'alUserInfo'");
    target.alUserInfo = finder.castView(view, R.id.al_user_info, "field 'alUserInfo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.images, "field 'images'");
    target.images = finder.castView(view, R.id.images, "field 'images'");
    view = finder.findRequiredView(source, R.id.tv_support, "field 'tvSupport'");
    target.tvSupport = finder.castView(view, R.id.tv_support, "field 'tvSupport'");
    view = finder.findRequiredView(source, R.id.image_share, "field 'imageShare'");
    target.imageShare = finder.castView(view, R.id.image_share, "field 'imageShare'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.ll_like, "field 'llLike'");
    target.llLike = finder.castView(view, R.id.ll_like, "field 'llLike'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.linear_tag, "field 'linearTag'");
    target.linearTag = finder.castView(view, R.id.linear_tag, "field 'linearTag'");
    // The field named linear is bound to R.id.linear here, unlike MyViewHolder2, whose linear
    // comes from R.id.linear_list.
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.iv_have_readed, "field 'ivHaveReaded'");
    target.ivHaveReaded = finder.castView(view, R.id.iv_have_readed, "field 'ivHaveReaded'");
    view = finder.findRequiredView(source, R.id.tv_noinf0, "field 'tvNoinf0'");
    target.tvNoinf0 = finder.castView(view, R.id.tv_noinf0, "field 'tvNoinf0'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'alAll'");
    target.alAll = finder.castView(view, R.id.al_all, "field 'alAll'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder may override it to return a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TopicListAdapter.MyViewHolder1> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws IllegalStateException
      // instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same twenty fields that bind assigned, so the holder no longer points at the row's
     * views.
     */
    protected void unbind(T target) {
      target.childCount = null;
      target.line = null;
      target.svDynamicFemale = null;
      target.svDynamicMale = null;
      target.tvDynamicName = null;
      target.tvSubjectDate = null;
      target.alUserInfo = null;
      target.tvTitle = null;
      target.tvContent = null;
      target.images = null;
      target.tvSupport = null;
      target.imageShare = null;
      target.tvComment = null;
      target.llLike = null;
      target.tvTag = null;
      target.linearTag = null;
      target.linear = null;
      target.ivHaveReaded = null;
      target.tvNoinf0 = null;
      target.alAll = null;
    }
  }
}
