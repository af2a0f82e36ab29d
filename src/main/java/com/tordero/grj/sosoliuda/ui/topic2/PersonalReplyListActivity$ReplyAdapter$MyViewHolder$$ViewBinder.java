/*
 * Looks up the eight views of one reply row inside a given source and stores them on a
 * MyViewHolder, without attaching any listeners. bind returns an InnerUnbinder that remembers only
 * the target. Its unbind nulls the same eight fields once and throws if called again.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class PersonalReplyListActivity$ReplyAdapter$MyViewHolder$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.topic2.PersonalReplyListActivity.ReplyAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and returned unchanged, because no view here needs a listener
    // that would have to be tracked.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // source is the row's item view; each id must exist in that row layout, or the lookup throws
    // with the description string.
    view = finder.findRequiredView(source, R.id.sv_dynamic_male, "field 'svDynamicMale'");
    target.svDynamicMale = finder.castView(view, R.id.sv_dynamic_male, "field 'svDynamicMale'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'tvDynamicName'");
    target.tvDynamicName = finder.castView(view, R.id.tv_dynamic_name, "field 'tvDynamicName'");
    view = finder.findRequiredView(source, R.id.tv_subject_date, "field 'tvSubjectDate'");
    target.tvSubjectDate = finder.castView(view, R.id.tv_subject_date, "field 'tvSubjectDate'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.al_user_info, "field 'alUserInfo'");
    target.alUserInfo = finder.castView(view, R.id.al_user_info, "field 'alUserInfo'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'alAll'");
    target.alAll = finder.castView(view, R.id.al_all, "field 'alAll'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps only the holder, since clearing it just means nulling the eight view fields.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.topic2.PersonalReplyListActivity.ReplyAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field set by bind, in the same order; it is protected so a subclass can extend
     * it.
     */
    protected void unbind(T target) {
      target.svDynamicMale = null;
      target.tvDynamicName = null;
      target.tvSubjectDate = null;
      target.ivDelete = null;
      target.alUserInfo = null;
      target.tvContent = null;
      target.linear = null;
      target.alAll = null;
    }
  }
}
