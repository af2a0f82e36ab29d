/*
 * Fills all eighteen view fields of the topic header holder from its item view and returns an
 * Unbinder that clears the same eighteen fields. Each field is looked up by id, cast to the
 * field's declared type and then assigned; the quoted field name only labels the failure message.
 * Bind and unbind touch the identical set of fields, so adding a view to the holder means adding a
 * line to both methods.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ShowImageListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class TopicDetailAdapter$MyViewHolder1$$ViewBinder<T extends TopicDetailAdapter.MyViewHolder1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder that
    // clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair is findRequiredView then castView; the View local is reused for every pair and
    // carries nothing from one lookup to the next.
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
    // images is the custom ShowImageListView, so the cast succeeds only if the layout's
    // R.id.images view is of that type or a subclass.
    view = finder.findRequiredView(source, R.id.images, "field 'images'");
    target.images = finder.castView(view, R.id.images, "field 'images'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.ll_like, "field 'llLike'");
    target.llLike = finder.castView(view, R.id.ll_like, "field 'llLike'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.linear_tag, "field 'linearTag'");
    target.linearTag = finder.castView(view, R.id.linear_tag, "field 'linearTag'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.iv_have_readed, "field 'ivHaveReaded'");
    target.ivHaveReaded = finder.castView(view, R.id.iv_have_readed, "field 'ivHaveReaded'");
    // The id tv_noinf0 and the field tvNoinf0 are used exactly as spelled; renaming one without
    // the other breaks this lookup.
    view = finder.findRequiredView(source, R.id.tv_noinf0, "field 'tvNoinf0'");
    target.tvNoinf0 = finder.castView(view, R.id.tv_noinf0, "field 'tvNoinf0'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'alAll'");
    target.alAll = finder.castView(view, R.id.al_all, "field 'alAll'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TopicDetailAdapter.MyViewHolder1> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes unbind one-shot: the first call clears the fields and drops target,
      // and a repeat call throws IllegalStateException instead of touching a cleared holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the eighteen views bound above, releasing the holder's references into the view
     * hierarchy; it does not check target itself and relies on unbind() having done so.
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
      target.tvLocation = null;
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
