/*
 * Binds the eleven view fields of one comment row holder in DynamicDetailActivity's comment list
 * and clears them again. bind looks up each id inside the row view passed as source, casts it to
 * the field's type and stores it. It returns an InnerUnbinder whose unbind() sets the same fields
 * back to null once and then refuses a second call.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

// Generated code from Butter Knife. Do not modify!
public class DynamicDetailActivity$CommentAdapter$CommentViewHolder$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.DynamicDetailActivity.CommentAdapter.CommentViewHolder> implements ViewBinder<T> {
  /**
   * The row holder's constructor calls ButterKnife.bind(this, itemView), which reaches this method
   * with the inflated item_comment row as source. Every lookup is therefore scoped to that one
   * row.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both gendered avatar views are required even though the adapter shows only one per row by
    // toggling visibility.
    view = finder.findRequiredView(source, R.id.sv_comment_female, "field 'mSvCommentFemale'");
    target.mSvCommentFemale = (SimpleDraweeView) finder.castView(view, R.id.sv_comment_female, "field 'mSvCommentFemale'");
    view = finder.findRequiredView(source, R.id.sv_comment_male, "field 'mSvCommentMale'");
    target.mSvCommentMale = (SimpleDraweeView) finder.castView(view, R.id.sv_comment_male, "field 'mSvCommentMale'");
    // tv_dynamic_name and tv_dynamic_date reuse ids that the activity layout also binds. There is
    // no clash, because here the search starts at the row view rather than the activity window.
    view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    target.mTvDynamicName = (TextView) finder.castView(view, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    target.mTvDynamicDate = (TextView) finder.castView(view, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvCommentContent'");
    target.mTvCommentContent = (TextView) finder.castView(view, R.id.tv_comment_content, "field 'mTvCommentContent'");
    view = finder.findRequiredView(source, R.id.tv_huifu_name, "field 'mTvHuifuName'");
    target.mTvHuifuName = (TextView) finder.castView(view, R.id.tv_huifu_name, "field 'mTvHuifuName'");
    view = finder.findRequiredView(source, R.id.al_is_huifu, "field 'mAlIsHuifu'");
    target.mAlIsHuifu = (AutoLinearLayout) finder.castView(view, R.id.al_is_huifu, "field 'mAlIsHuifu'");
    view = finder.findRequiredView(source, R.id.tv_user_comment, "field 'tv_user_comment'");
    target.tv_user_comment = (TextView) finder.castView(view, R.id.tv_user_comment, "field 'tv_user_comment'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'iv_setting'");
    target.iv_setting = (ImageView) finder.castView(view, R.id.iv_setting, "field 'iv_setting'");
    view = finder.findRequiredView(source, R.id.al_show_people, "field 'al_show_people'");
    target.al_show_people = (AutoLinearLayout) finder.castView(view, R.id.al_show_people, "field 'al_show_people'");
    // rv_show_people is cast to the plain support RecyclerView, unlike the activity's lists, which
    // use NoScrollRecyclerView.
    view = finder.findRequiredView(source, R.id.rv_show_people, "field 'rv_show_people'");
    target.rv_show_people = (RecyclerView) finder.castView(view, R.id.rv_show_people, "field 'rv_show_people'");
    // The holder keeps no reference to this unbinder, so nothing in the row code clears these
    // fields.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.DynamicDetailActivity.CommentAdapter.CommentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against clearing twice: target is null only after a previous unbind().
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same eleven fields bind assigned.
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
