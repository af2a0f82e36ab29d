/*
 * Wires the views of the topic publish layout into the fields of a SubjectPublishActivity and
 * later clears them. bind looks up each view by resource id in the given source, casts it to the
 * field's type and assigns it. The InnerUnbinder it returns keeps the target so that one later
 * unbind call can null all seventeen fields. bind must run after the layout is in place, because
 * every lookup is required and throws when an id is absent or the view has the wrong type.
 */
package com.tordero.grj.sosoliuda.ui.friends.subject;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class SubjectPublishActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.subject.SubjectPublishActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and holds the same target whose fields are
        // filled below; it is returned once every field is set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair finds the view and then casts it. The quoted field description is used in the
        // exception message if the view is missing or of the wrong type. The single local view is
        // reused for every lookup.
        view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
        target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
        target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
        view = finder.findRequiredView(source, R.id.sv_image, "field 'mSvImage'");
        target.mSvImage = finder.castView(view, R.id.sv_image, "field 'mSvImage'");
        view = finder.findRequiredView(source, R.id.al_image, "field 'mAlImage'");
        target.mAlImage = finder.castView(view, R.id.al_image, "field 'mAlImage'");
        view = finder.findRequiredView(source, R.id.fl_up, "field 'mFlUp'");
        target.mFlUp = finder.castView(view, R.id.fl_up, "field 'mFlUp'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
        view = finder.findRequiredView(source, R.id.iv_expression, "field 'mIvExpression'");
        target.mIvExpression = finder.castView(view, R.id.iv_expression, "field 'mIvExpression'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.iv_friend_open, "field 'mIvFriendOpen'");
        target.mIvFriendOpen = finder.castView(view, R.id.iv_friend_open, "field 'mIvFriendOpen'");
        view = finder.findRequiredView(source, R.id.tv_divider, "field 'mTvDivider'");
        target.mTvDivider = finder.castView(view, R.id.tv_divider, "field 'mTvDivider'");
        view = finder.findRequiredView(source, R.id.tv_select_num, "field 'mTvSelectNum'");
        target.mTvSelectNum = finder.castView(view, R.id.tv_select_num, "field 'mTvSelectNum'");
        view = finder.findRequiredView(source, R.id.al_friend_select, "field 'mAlFriendSelect'");
        target.mAlFriendSelect = finder.castView(view, R.id.al_friend_select, "field 'mAlFriendSelect'");
        view = finder.findRequiredView(source, R.id.al_is_select, "field 'al_is_select'");
        target.al_is_select = finder.castView(view, R.id.al_is_select, "field 'al_is_select'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
        view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
        target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
        view = finder.findRequiredView(source, R.id.al_no_friend, "field 'al_no_friend'");
        target.al_no_friend = finder.castView(view, R.id.al_no_friend, "field 'al_no_friend'");
        view = finder.findRequiredView(source, R.id.tv_add_friend, "field 'tv_add_friend'");
        target.tv_add_friend = finder.castView(view, R.id.tv_add_friend, "field 'tv_add_friend'");
        return unbinder;
    }

    /**
     * Protected so that a subclass can return its own InnerUnbinder that also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Keeps a reference to the bound activity only until unbind runs, so the views can be released
     * when the activity is done with them.
     */
    protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.subject.SubjectPublishActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws instead of silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls every field that bind sets, so the activity no longer holds its views. Any field
         * added to bind needs a matching line here.
         */
        protected void unbind(T target) {
            target.mIvClose = null;
            target.mTvSave = null;
            target.mSvImage = null;
            target.mAlImage = null;
            target.mFlUp = null;
            target.mEtContent = null;
            target.mIvExpression = null;
            target.mTvAddress = null;
            target.mIvFriendOpen = null;
            target.mTvDivider = null;
            target.mTvSelectNum = null;
            target.mAlFriendSelect = null;
            target.al_is_select = null;
            target.mRecyclerview = null;
            target.mLoadingFv = null;
            target.al_no_friend = null;
            target.tv_add_friend = null;
        }
    }
}
