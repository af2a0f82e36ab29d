/*
 * Binds the eleven views of one comment row to the fields of a CommentViewHolder and returns an
 * unbinder that clears them again. bind looks up each id in source and casts the result to the
 * field's type, throwing with the quoted field name when a view is missing or of the wrong type.
 * The InnerUnbinder keeps the holder only until its single allowed unbind call, which nulls the
 * same eleven fields.
 */
package com.tordero.grj.sosoliuda.ui.friends.subject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class SubjectDetailActivity$CommentAdapter$CommentViewHolder$$ViewBinder<T extends SubjectDetailActivity.CommentAdapter.CommentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups, so a failure part-way through leaves the earlier fields set and
    // returns nothing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sv_comment_female, "field 'mSvCommentFemale'");
    target.mSvCommentFemale = finder.castView(view, R.id.sv_comment_female, "field 'mSvCommentFemale'");
    view = finder.findRequiredView(source, R.id.sv_comment_male, "field 'mSvCommentMale'");
    target.mSvCommentMale = finder.castView(view, R.id.sv_comment_male, "field 'mSvCommentMale'");
    // Reuses the tv_dynamic_name and tv_dynamic_date ids that the activity's binder also binds;
    // here the lookup runs against this holder's source, so the activity's own fields are not
    // touched.
    view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    target.mTvDynamicName = finder.castView(view, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    target.mTvDynamicDate = finder.castView(view, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvCommentContent'");
    target.mTvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'mTvCommentContent'");
    view = finder.findRequiredView(source, R.id.tv_huifu_name, "field 'mTvHuifuName'");
    target.mTvHuifuName = finder.castView(view, R.id.tv_huifu_name, "field 'mTvHuifuName'");
    view = finder.findRequiredView(source, R.id.al_is_huifu, "field 'mAlIsHuifu'");
    target.mAlIsHuifu = finder.castView(view, R.id.al_is_huifu, "field 'mAlIsHuifu'");
    view = finder.findRequiredView(source, R.id.tv_user_comment, "field 'tv_user_comment'");
    target.tv_user_comment = finder.castView(view, R.id.tv_user_comment, "field 'tv_user_comment'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'iv_setting'");
    target.iv_setting = finder.castView(view, R.id.iv_setting, "field 'iv_setting'");
    view = finder.findRequiredView(source, R.id.al_show_people, "field 'al_show_people'");
    target.al_show_people = finder.castView(view, R.id.al_show_people, "field 'al_show_people'");
    view = finder.findRequiredView(source, R.id.rv_show_people, "field 'rv_show_people'");
    target.rv_show_people = finder.castView(view, R.id.rv_show_people, "field 'rv_show_people'");
    // Returned only after all eleven lookups succeed.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SubjectDetailActivity.CommentAdapter.CommentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated call throws because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Lists the same eleven fields as bind, so the holder keeps no view references after
     * unbinding; both lists must change together.
     */
    protected void unbind(T target) {
      target.mSvCommentFemale = null;
      target.mSvCommentMale = null;
      target.mTvDynamicName = null;
      target.mTvDynamicDate = null;
      target.mTvCommentContent = null;
      target.mTvHuifuName = null;
      target.mAlIsHuifu = null;
      target.tv_user_comment = null;
      target.iv_setting = null;
      target.al_show_people = null;
      target.rv_show_people = null;
    }
  }
}
