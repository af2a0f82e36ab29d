/*
 * Binds the 21 view fields of one reply row holder, MyViewHolder, by looking each one up by
 * resource id under the row's root view and casting it to the field's declared type. There are no
 * click bindings here; the adapter sets its listeners itself on every bind. The returned
 * InnerUnbinder holds the holder and, on unbind(), nulls all 21 fields in the same order they were
 * bound.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ShowImageListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class ReplyListFragment$ReplyAdapter$MyViewHolder$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.topic2.ReplyListFragment.ReplyAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, and createUnbinder is protected so a subclass can
    // supply its own InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the row layout, and the quoted string
    // names the field in that failure message, so every id here must exist in item_topic_reply3.
    view = finder.findRequiredView(source, R.id.sv_dynamic_male, "field 'svDynamicMale'");
    // castView converts the found view to the field's type; a layout whose view at this id has
    // another class fails at this point rather than later in the adapter.
    target.svDynamicMale = finder.castView(view, R.id.sv_dynamic_male, "field 'svDynamicMale'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'tvDynamicName'");
    target.tvDynamicName = finder.castView(view, R.id.tv_dynamic_name, "field 'tvDynamicName'");
    view = finder.findRequiredView(source, R.id.tv_subject_date, "field 'tvSubjectDate'");
    target.tvSubjectDate = finder.castView(view, R.id.tv_subject_date, "field 'tvSubjectDate'");
    view = finder.findRequiredView(source, R.id.al_user_info, "field 'alUserInfo'");
    target.alUserInfo = finder.castView(view, R.id.al_user_info, "field 'alUserInfo'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice'");
    target.ivVoice = finder.castView(view, R.id.iv_voice, "field 'ivVoice'");
    view = finder.findRequiredView(source, R.id.tv_voice_long, "field 'tvVoiceLong'");
    target.tvVoiceLong = finder.castView(view, R.id.tv_voice_long, "field 'tvVoiceLong'");
    view = finder.findRequiredView(source, R.id.linear_voice, "field 'linearVoice'");
    target.linearVoice = finder.castView(view, R.id.linear_voice, "field 'linearVoice'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.images, "field 'images'");
    // The images field has the app's own ShowImageListView type, so the view at R.id.images must
    // be that class.
    target.images = finder.castView(view, R.id.images, "field 'images'");
    view = finder.findRequiredView(source, R.id.tv_reply1, "field 'tvReply1'");
    target.tvReply1 = finder.castView(view, R.id.tv_reply1, "field 'tvReply1'");
    view = finder.findRequiredView(source, R.id.tv_reply2, "field 'tvReply2'");
    target.tvReply2 = finder.castView(view, R.id.tv_reply2, "field 'tvReply2'");
    view = finder.findRequiredView(source, R.id.tv_more_reply, "field 'tvMoreReply'");
    target.tvMoreReply = finder.castView(view, R.id.tv_more_reply, "field 'tvMoreReply'");
    view = finder.findRequiredView(source, R.id.linear_child_reply, "field 'linearChildReply'");
    target.linearChildReply = finder.castView(view, R.id.linear_child_reply, "field 'linearChildReply'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.tv_no_apply, "field 'tvNoApply'");
    target.tvNoApply = finder.castView(view, R.id.tv_no_apply, "field 'tvNoApply'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'alAll'");
    target.alAll = finder.castView(view, R.id.al_all, "field 'alAll'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.iv_hiufu, "field 'ivHiufu'");
    target.ivHiufu = finder.castView(view, R.id.iv_hiufu, "field 'ivHiufu'");
    view = finder.findRequiredView(source, R.id.rl_more, "field 'rlMore'");
    target.rlMore = finder.castView(view, R.id.rl_more, "field 'rlMore'");
    view = finder.findRequiredView(source, R.id.rl_hiufu, "field 'rlHiufu'");
    target.rlHiufu = finder.castView(view, R.id.rl_hiufu, "field 'rlHiufu'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.topic2.ReplyListFragment.ReplyAdapter.MyViewHolder> implements Unbinder {
    /**
     * The target doubles as the bound-state flag: it is non-null from construction until the first
     * unbind().
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind() twice throws IllegalStateException, so whoever owns this unbinder must
      // call it at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only fields are nulled, since this binder registered no listeners that would need removing.
     */
    protected void unbind(T target) {
      target.svDynamicMale = null;
      target.tvDynamicName = null;
      target.tvSubjectDate = null;
      target.alUserInfo = null;
      target.ivVoice = null;
      target.tvVoiceLong = null;
      target.linearVoice = null;
      target.tvContent = null;
      target.images = null;
      target.tvReply1 = null;
      target.tvReply2 = null;
      target.tvMoreReply = null;
      target.linearChildReply = null;
      target.linear = null;
      target.tvNoApply = null;
      target.tvSetting = null;
      target.alAll = null;
      target.ivMore = null;
      target.ivHiufu = null;
      target.rlMore = null;
      target.rlHiufu = null;
    }
  }
}
