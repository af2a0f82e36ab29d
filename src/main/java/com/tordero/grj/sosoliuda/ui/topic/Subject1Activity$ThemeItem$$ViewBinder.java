/*
 * Binds the fifteen views of one topic row to a ThemeItem and clears them again on unbind. bind
 * creates its unbinder before any lookup, then resolves each id in source and casts it into the
 * matching field. The unbinder keeps the target until unbind, which nulls all fifteen fields and
 * drops the reference. There is no parent binder, so this class owns the whole bind and unbind
 * cycle.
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

public class Subject1Activity$ThemeItem$$ViewBinder<T extends Subject1Activity.ThemeItem> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so it is ready to return. It holds target until unbind is called.
    InnerUnbinder innerUnbinder = createUnbinder(target);
    View view;
    // Each lookup throws if the id is missing from source or the view can't be cast to the field
    // type, and later fields stay unset. The quoted text names the field in that error.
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
    view = finder.findRequiredView(source, R.id.tv_footer, "field 'tvFooter'");
    target.tvFooter = finder.castView(view, R.id.tv_footer, "field 'tvFooter'");
    return innerUnbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends Subject1Activity.ThemeItem> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once only. The first call clears the fields and nulls target, so a second call finds
     * target null and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, in the same order, so the row no longer holds references to
     * its views.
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
      target.tvFooter = null;
    }
  }
}
