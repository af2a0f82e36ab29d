/*
 * Butter Knife view binder for SubjectPublishActivity1. bind finds each @BindView id in the source
 * through Finder, casts the found view to the field's declared type and stores it in the
 * activity's field. It then returns an InnerUnbinder that holds the activity, and calling unbind
 * on it sets the same fields back to null. The fields assigned in bind and the fields cleared in
 * unbind must match the activity's @BindView fields one for one.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;

public class SubjectPublishActivity1$$ViewBinder<T extends SubjectPublishActivity1>
        implements ViewBinder<T> {
    /**
     * Fills 21 fields in turn. findRequiredView throws an exception naming the quoted field when
     * an id is missing from source, and castView does the same when the view is not of the field's
     * type. A layout change that drops or retypes any of these ids therefore fails here, at bind
     * time, and not later in use.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder comes from the overridable createUnbinder before any lookup, and it is
        // returned only after every field has been assigned.
        InnerUnbinder<T> iuBinding = createUnbinder(target);
        // One local is reused for every lookup; each value is only the step between
        // findRequiredView and castView.
        View view;
        view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
        target.mIvClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'mIvClose'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = (EditText) finder.castView(view, R.id.et_content, "field 'mEtContent'");
        view = finder.findRequiredView(source, R.id.iv_friend_open, "field 'mIvFriendOpen'");
        target.mIvFriendOpen = (ImageView) finder.castView(view, R.id.iv_friend_open, "field 'mIvFriendOpen'");
        view = finder.findRequiredView(source, R.id.tv_divider, "field 'mTvDivider'");
        target.mTvDivider = (TextView) finder.castView(view, R.id.tv_divider, "field 'mTvDivider'");
        view = finder.findRequiredView(source, R.id.tv_select_num, "field 'mTvSelectNum'");
        target.mTvSelectNum = (TextView) finder.castView(view, R.id.tv_select_num, "field 'mTvSelectNum'");
        view = finder.findRequiredView(source, R.id.al_friend_select, "field 'mAlFriendSelect'");
        target.mAlFriendSelect = (AutoLinearLayout) finder.castView(view, R.id.al_friend_select, "field 'mAlFriendSelect'");
        view = finder.findRequiredView(source, R.id.al_is_select, "field 'al_is_select'");
        target.al_is_select = (AutoLinearLayout) finder.castView(view, R.id.al_is_select, "field 'al_is_select'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
        view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
        target.mLoadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
        view = finder.findRequiredView(source, R.id.al_no_friend, "field 'al_no_friend'");
        target.al_no_friend = (AutoLinearLayout) finder.castView(view, R.id.al_no_friend, "field 'al_no_friend'");
        view = finder.findRequiredView(source, R.id.ll_is_set_visible, "field 'll_is_set_visible'");
        target.ll_is_set_visible = (AutoLinearLayout) finder.castView(view, R.id.ll_is_set_visible, "field 'll_is_set_visible'");
        view = finder.findRequiredView(source, R.id.tv_add_friend, "field 'tv_add_friend'");
        target.tv_add_friend = (TextView) finder.castView(view, R.id.tv_add_friend, "field 'tv_add_friend'");
        view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
        target.etTitle = (EditText) finder.castView(view, R.id.et_title, "field 'etTitle'");
        view = finder.findRequiredView(source, R.id.recyclerview_images, "field 'recyclerviewImages'");
        target.recyclerviewImages = (RecyclerView) finder.castView(view, R.id.recyclerview_images, "field 'recyclerviewImages'");
        view = finder.findRequiredView(source, R.id.add_tag, "field 'addTag'");
        target.addTag = (TextView) finder.castView(view, R.id.add_tag, "field 'addTag'");
        view = finder.findRequiredView(source, R.id.choose_location, "field 'chooseLocation'");
        target.chooseLocation = (TextView) finder.castView(view, R.id.choose_location, "field 'chooseLocation'");
        view = finder.findRequiredView(source, R.id.button_commit, "field 'buttonCommit'");
        target.buttonCommit = (ImageView) finder.castView(view, R.id.button_commit, "field 'buttonCommit'");
        view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBar = (TextView) finder.castView(view, R.id.title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.iv_set_firendcycle_type, "field 'ivSetFirendcycleType'");
        target.ivSetFirendcycleType = (ImageView) finder.castView(view, R.id.iv_set_firendcycle_type, "field 'ivSetFirendcycleType'");
        view = finder.findRequiredView(source, R.id.tv_added, "field 'tvAdded'");
        target.tvAdded = (TextView) finder.castView(view, R.id.tv_added, "field 'tvAdded'");
        view = finder.findRequiredView(source, R.id.linear_tag, "field 'linearTag'");
        target.linearTag = (LinearLayout) finder.castView(view, R.id.linear_tag, "field 'linearTag'");
        // The returned Unbinder is the only handle that can clear these fields again.
        return iuBinding;
    }

    /**
     * Hook that lets a subclass binder return its own InnerUnbinder subclass, for example one
     * whose unbind(T) clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target until the first unbind; a null target also serves as the flag that the
     * fields were already cleared.
     */
    protected static class InnerUnbinder<T extends SubjectPublishActivity1> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target null and throws, so each binding can be cleared only
            // once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Fields are cleared before the reference is dropped. Because this method is final,
            // subclasses can change what is cleared only by overriding unbind(T).
            unbind(target);
            target = null;
        }

        /**
         * Nulls the same 21 fields that bind assigned. A field added to bind must also be added
         * here, or its view stays referenced after unbind.
         */
        protected void unbind(T target) {
            target.mIvClose = null;
            target.mEtContent = null;
            target.mIvFriendOpen = null;
            target.mTvDivider = null;
            target.mTvSelectNum = null;
            target.mAlFriendSelect = null;
            target.al_is_select = null;
            target.mRecyclerview = null;
            target.mLoadingFv = null;
            target.al_no_friend = null;
            target.ll_is_set_visible = null;
            target.tv_add_friend = null;
            target.etTitle = null;
            target.recyclerviewImages = null;
            target.addTag = null;
            target.chooseLocation = null;
            target.buttonCommit = null;
            target.titleBar = null;
            target.ivSetFirendcycleType = null;
            target.tvAdded = null;
            target.linearTag = null;
        }
    }
}
