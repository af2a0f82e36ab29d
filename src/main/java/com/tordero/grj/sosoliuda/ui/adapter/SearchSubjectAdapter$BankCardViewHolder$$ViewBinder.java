/*
 * Binds each view field of a search-result row holder to the view with its resource id, and hands
 * back an unbinder that clears those fields again. bind looks up each required view by id under a
 * source, casts it to the field's type and stores it on the holder. The InnerUnbinder it returns
 * keeps a reference to that holder until unbind() nulls every field set here. unbind() may run
 * only once per bind; a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

/**
 * Type parameter is bounded by the adapter's row holder, so every field assigned below must stay
 * visible to this package.
 */
public class SearchSubjectAdapter$BankCardViewHolder$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.adapter.SearchSubjectAdapter.BankCardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it refers to the same target whose fields are
    // filled in next.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field when no view with this id exists
    // under source, so a layout missing any of these ids breaks binding.
    view = finder.findRequiredView(source, R.id.sv_dynamic_female, "field 'svDynamicFemale'");
    // castView converts the found view to the declared field type and reports the field
    // description if the cast does not fit.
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
    view = finder.findRequiredView(source, R.id.iv_child_subject, "field 'ivChildSubject'");
    target.ivChildSubject = finder.castView(view, R.id.iv_child_subject, "field 'ivChildSubject'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.iv_interest, "field 'ivInterest'");
    target.ivInterest = finder.castView(view, R.id.iv_interest, "field 'ivInterest'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'alAll'");
    target.alAll = finder.castView(view, R.id.al_all, "field 'alAll'");
    // The id ll_more is stored in a field with a different name, llmoreaddcomment, which the
    // description string records.
    view = finder.findRequiredView(source, R.id.ll_more, "field 'llmoreaddcomment'");
    target.llmoreaddcomment = finder.castView(view, R.id.ll_more, "field 'llmoreaddcomment'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.adapter.SearchSubjectAdapter.BankCardViewHolder> implements Unbinder {
    /**
     * Cleared to null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice; the second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be collected and marks the bindings as cleared.
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so the holder no longer keeps its views.
     */
    protected void unbind(T target) {
      target.svDynamicFemale = null;
      target.svDynamicMale = null;
      target.tvDynamicName = null;
      target.tvSubjectDate = null;
      target.alUserInfo = null;
      target.tvTitle = null;
      target.tvContent = null;
      target.ivChildSubject = null;
      target.ivShare = null;
      target.ivEdit = null;
      target.ivDelete = null;
      target.ivInterest = null;
      target.tvTag = null;
      target.alAll = null;
      target.llmoreaddcomment = null;
    }
  }
}
