/*
 * Looks up nineteen row views of a ThemeItem by resource id in the given source and stores each in
 * its matching field. It returns an unbinder that later sets the same nineteen fields back to
 * null. Unlike the activity binder, it has no parent binding, so it creates its own unbinder
 * before any lookup. The unbinder keeps the target until the first unbind, which makes a second
 * unbind an error rather than a silent no-op.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class SubjectChildActivity$ThemeItem$$ViewBinder<T extends SubjectChildActivity.ThemeItem> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups, so the returned object refers to this target; createUnbinder is
    // the hook a subclass can override to add its own clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair first finds the view, failing with the quoted field name when the id is absent,
    // then casts it to the declared type of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.sv_dynamic_female, "field 'svDynamicFemale'");
    target.svDynamicFemale = finder.castView(view, R.id.sv_dynamic_female, "field 'svDynamicFemale'");
    view = finder.findRequiredView(source, R.id.sv_dynamic_male, "field 'svDynamicMale'");
    target.svDynamicMale = finder.castView(view, R.id.sv_dynamic_male, "field 'svDynamicMale'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'tvDynamicName'");
    target.tvDynamicName = finder.castView(view, R.id.tv_dynamic_name, "field 'tvDynamicName'");
    view = finder.findRequiredView(source, R.id.al_user_info, "field 'alUserInfo'");
    target.alUserInfo = finder.castView(view, R.id.al_user_info, "field 'alUserInfo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.iv_interest, "field 'ivInterest'");
    target.ivInterest = finder.castView(view, R.id.iv_interest, "field 'ivInterest'");
    view = finder.findRequiredView(source, R.id.tv_subject_date, "field 'tvSubjectDate'");
    target.tvSubjectDate = finder.castView(view, R.id.tv_subject_date, "field 'tvSubjectDate'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'alAll'");
    target.alAll = finder.castView(view, R.id.al_all, "field 'alAll'");
    view = finder.findRequiredView(source, R.id.iv_child_subject, "field 'ivChildSubject'");
    target.ivChildSubject = finder.castView(view, R.id.iv_child_subject, "field 'ivChildSubject'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'llMore'");
    target.llMore = finder.castView(view, R.id.ll_more, "field 'llMore'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.ll_more_and_comment, "field 'llMoreAndComment'");
    target.llMoreAndComment = finder.castView(view, R.id.ll_more_and_comment, "field 'llMoreAndComment'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.image_share, "field 'imageShare'");
    target.imageShare = finder.castView(view, R.id.image_share, "field 'imageShare'");
    // Every field is assigned by now, because a missing view would have thrown before this return.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound item so its fields can be cleared exactly once.
   */
  protected static class InnerUnbinder<T extends SubjectChildActivity.ThemeItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be skipped; subclasses extend the protected unbind(T)
     * instead.
     */
    @Override public final void unbind() {
      // target is null only after an earlier unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the item be collected and marks the bindings as cleared.
      target = null;
    }

    /**
     * Sets every field assigned in bind back to null, in the same order, so the item no longer
     * references the row views.
     */
    protected void unbind(T target) {
      target.svDynamicFemale = null;
      target.svDynamicMale = null;
      target.tvDynamicName = null;
      target.alUserInfo = null;
      target.tvTitle = null;
      target.tvContent = null;
      target.ivShare = null;
      target.ivEdit = null;
      target.ivDelete = null;
      target.ivInterest = null;
      target.tvSubjectDate = null;
      target.alAll = null;
      target.ivChildSubject = null;
      target.tvTag = null;
      target.llMore = null;
      target.tvComment = null;
      target.llMoreAndComment = null;
      target.llDetail = null;
      target.imageShare = null;
    }
  }
}
