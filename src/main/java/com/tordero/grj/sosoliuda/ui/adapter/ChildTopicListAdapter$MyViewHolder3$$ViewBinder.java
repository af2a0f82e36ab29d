/*
 * Attaches the seventeen view fields of a reply row holder to its layout and provides an unbinder
 * that later nulls them. bind walks the ids in a fixed sequence, finding each required view and
 * casting it to the field's type, and returns the InnerUnbinder made by createUnbinder. That
 * unbinder keeps the holder until its single permitted unbind call, which clears the same
 * seventeen fields.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ShowImageListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Declared for the reply holder type or any subclass; it writes the holder's package-private
 * fields directly, so it has to live in the same package.
 */
public class ChildTopicListAdapter$MyViewHolder3$$ViewBinder<T extends ChildTopicListAdapter.MyViewHolder3> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created up front; it records only the target, so its state does not depend on the
        // lookups that follow.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView raises an error naming the quoted field when the id is missing from the
        // reply layout, and castView does the same on a type mismatch.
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
        // svReplyPic is the single reply-picture view; the adapter shows or hides it per reply.
        view = finder.findRequiredView(source, R.id.sv_reply_pic, "field 'svReplyPic'");
        target.svReplyPic = finder.castView(view, R.id.sv_reply_pic, "field 'svReplyPic'");
        view = finder.findRequiredView(source, R.id.images, "field 'images'");
        target.images = finder.castView(view, R.id.images, "field 'images'");
        view = finder.findRequiredView(source, R.id.tv_support, "field 'tvSupport'");
        target.tvSupport = finder.castView(view, R.id.tv_support, "field 'tvSupport'");
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
        target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
        view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
        target.linear = finder.castView(view, R.id.linear, "field 'linear'");
        view = finder.findRequiredView(source, R.id.tv_noinf0, "field 'tvNoinf0'");
        target.tvNoinf0 = finder.castView(view, R.id.tv_noinf0, "field 'tvNoinf0'");
        // The content block is an AutoRelativeLayout, so the cast targets that type rather than
        // the linear layouts used elsewhere in this row.
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
        target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
        view = finder.findRequiredView(source, R.id.al_all, "field 'alAll'");
        target.alAll = finder.castView(view, R.id.al_all, "field 'alAll'");

        return unbinder;
    }

    /**
     * Separate protected factory so a subclass binder can return a different unbinder without
     * rewriting bind.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ChildTopicListAdapter.MyViewHolder3> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The null check makes unbind one-shot: after the first call the target is gone and
            // any later call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Mirrors bind field for field; leaving one out would keep that view reachable from the
         * holder after unbinding.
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
            target.svReplyPic = null;
            target.images = null;
            target.tvSupport = null;
            target.tvMore = null;
            target.linear = null;
            target.tvNoinf0 = null;
            target.rlContent = null;
            target.alAll = null;
        }
    }
}
