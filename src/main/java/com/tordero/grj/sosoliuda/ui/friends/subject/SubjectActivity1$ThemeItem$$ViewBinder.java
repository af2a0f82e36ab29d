/*
 * Connects the row views of a SubjectActivity1.ThemeItem to the fields its handleData fills, and
 * releases them afterwards. bind creates the unbinder up front, looks up each of forty-one views
 * in source by id, casts each one to its field's type and returns the unbinder. The unbinder holds
 * the target until unbind is called, and that call nulls every field bind assigned. This binder
 * has no parent binder, so it implements ViewBinder directly and owns the whole bind and unbind
 * cycle itself.
 */
package com.tordero.grj.sosoliuda.ui.friends.subject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

// Generated code from Butter Knife. Do not modify!
public class SubjectActivity1$ThemeItem$$ViewBinder<T extends SubjectActivity1.ThemeItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup so the returned unbinder already references target. If a
        // lookup fails, the exception propagates and this unbinder is never handed out.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // source is the root the Finder searches, here the row's view. Each required lookup fails
        // with the quoted field name if the row layout lacks the id, so every id listed here must
        // exist in that layout, including the ones a given row type keeps hidden.
        view = finder.findRequiredView(source, R.id.sv_dynamic_female, "field 'mSvDynamicFemale'");
        target.mSvDynamicFemale = finder.castView(view, R.id.sv_dynamic_female, "field 'mSvDynamicFemale'");
        view = finder.findRequiredView(source, R.id.sv_dynamic_male, "field 'mSvDynamicMale'");
        target.mSvDynamicMale = finder.castView(view, R.id.sv_dynamic_male, "field 'mSvDynamicMale'");
        view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
        target.mTvDynamicName = finder.castView(view, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
        view = finder.findRequiredView(source, R.id.al_user_info, "field 'mAlUserInfo'");
        target.mAlUserInfo = finder.castView(view, R.id.al_user_info, "field 'mAlUserInfo'");
        view = finder.findRequiredView(source, R.id.sv_bg_image, "field 'mSvBgImage'");
        target.mSvBgImage = finder.castView(view, R.id.sv_bg_image, "field 'mSvBgImage'");
        view = finder.findRequiredView(source, R.id.video_play_icon, "field 'mPlayVideoIcon'");
        target.mPlayVideoIcon = finder.castView(view, R.id.video_play_icon, "field 'mPlayVideoIcon'");
        view = finder.findRequiredView(source, R.id.sv_bg_image1, "field 'mSvBgImage1'");
        target.mSvBgImage1 = finder.castView(view, R.id.sv_bg_image1, "field 'mSvBgImage1'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
        target.mTvDynamicDate = finder.castView(view, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
        view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'");
        target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
        view = finder.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit'");
        target.mIvEdit = finder.castView(view, R.id.iv_edit, "field 'mIvEdit'");
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
        target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
        view = finder.findRequiredView(source, R.id.iv_interest, "field 'mIvInterest'");
        target.mIvInterest = finder.castView(view, R.id.iv_interest, "field 'mIvInterest'");
        view = finder.findRequiredView(source, R.id.al_all, "field 'mAlAll'");
        target.mAlAll = finder.castView(view, R.id.al_all, "field 'mAlAll'");
        // The picture grid is bound like any other view; its layout manager and adapter are
        // assigned later, per row, in handleData.
        view = finder.findRequiredView(source, R.id.rv_nine_pic, "field 'mRvNinePic'");
        target.mRvNinePic = finder.castView(view, R.id.rv_nine_pic, "field 'mRvNinePic'");
        view = finder.findRequiredView(source, R.id.tv_subject_title, "field 'mTvSubjectTitle'");
        target.mTvSubjectTitle = finder.castView(view, R.id.tv_subject_title, "field 'mTvSubjectTitle'");
        view = finder.findRequiredView(source, R.id.tv_subject_detail, "field 'mTvSubjectDetail'");
        target.mTvSubjectDetail = finder.castView(view, R.id.tv_subject_detail, "field 'mTvSubjectDetail'");
        view = finder.findRequiredView(source, R.id.sv_bg_subject, "field 'mSvBgSubject'");
        target.mSvBgSubject = finder.castView(view, R.id.sv_bg_subject, "field 'mSvBgSubject'");
        view = finder.findRequiredView(source, R.id.sv_bg_record, "field 'mSvBgRecord'");
        target.mSvBgRecord = finder.castView(view, R.id.sv_bg_record, "field 'mSvBgRecord'");
        view = finder.findRequiredView(source, R.id.sv_bg_video, "field 'mSvBgVideo'");
        target.mSvBgVideo = finder.castView(view, R.id.sv_bg_video, "field 'mSvBgVideo'");
        view = finder.findRequiredView(source, R.id.al_subject, "field 'mAlSubject'");
        target.mAlSubject = finder.castView(view, R.id.al_subject, "field 'mAlSubject'");
        view = finder.findRequiredView(source, R.id.tv_map_red_city, "field 'mTvMapRedCity'");
        target.mTvMapRedCity = finder.castView(view, R.id.tv_map_red_city, "field 'mTvMapRedCity'");
        view = finder.findRequiredView(source, R.id.al_get_map_red, "field 'mAlGetMapRed'");
        target.mAlGetMapRed = finder.castView(view, R.id.al_get_map_red, "field 'mAlGetMapRed'");
        view = finder.findRequiredView(source, R.id.sv_bg_map_red, "field 'mSvBgMapRed'");
        target.mSvBgMapRed = finder.castView(view, R.id.sv_bg_map_red, "field 'mSvBgMapRed'");
        // The field name fl_red_bg is used as it stands, both in the assignment and in the error
        // description.
        view = finder.findRequiredView(source, R.id.fl_red_bg, "field 'fl_red_bg'");
        target.fl_red_bg = finder.castView(view, R.id.fl_red_bg, "field 'fl_red_bg'");
        view = finder.findRequiredView(source, R.id.tv_red_get_num, "field 'mTvRedGetNum'");
        target.mTvRedGetNum = finder.castView(view, R.id.tv_red_get_num, "field 'mTvRedGetNum'");
        view = finder.findRequiredView(source, R.id.al_map_red, "field 'mAlMapRed'");
        target.mAlMapRed = finder.castView(view, R.id.al_map_red, "field 'mAlMapRed'");
        view = finder.findRequiredView(source, R.id.al_address, "field 'mAlAddress'");
        target.mAlAddress = finder.castView(view, R.id.al_address, "field 'mAlAddress'");
        view = finder.findRequiredView(source, R.id.al_title, "field 'mAlTitle'");
        target.mAlTitle = finder.castView(view, R.id.al_title, "field 'mAlTitle'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.tv_tag_advert, "field 'mTvTagAdvert'");
        target.mTvTagAdvert = finder.castView(view, R.id.tv_tag_advert, "field 'mTvTagAdvert'");
        view = finder.findRequiredView(source, R.id.tv_advert_title, "field 'mTvAdvertTitle'");
        target.mTvAdvertTitle = finder.castView(view, R.id.tv_advert_title, "field 'mTvAdvertTitle'");
        view = finder.findRequiredView(source, R.id.tv_advert_content, "field 'mTvAdvertContent'");
        target.mTvAdvertContent = finder.castView(view, R.id.tv_advert_content, "field 'mTvAdvertContent'");
        view = finder.findRequiredView(source, R.id.sv_bg_advert, "field 'mSvBgAdvert'");
        target.mSvBgAdvert = finder.castView(view, R.id.sv_bg_advert, "field 'mSvBgAdvert'");
        view = finder.findRequiredView(source, R.id.tv_advert_state, "field 'mTvAdvertState'");
        target.mTvAdvertState = finder.castView(view, R.id.tv_advert_state, "field 'mTvAdvertState'");
        view = finder.findRequiredView(source, R.id.al_advert_state, "field 'mAlAdvertState'");
        target.mAlAdvertState = finder.castView(view, R.id.al_advert_state, "field 'mAlAdvertState'");
        view = finder.findRequiredView(source, R.id.al_advert, "field 'mAlAdvert'");
        target.mAlAdvert = finder.castView(view, R.id.al_advert, "field 'mAlAdvert'");
        view = finder.findRequiredView(source, R.id.al_xana_share, "field 'mAlXanaShare'");
        target.mAlXanaShare = finder.castView(view, R.id.al_xana_share, "field 'mAlXanaShare'");
        view = finder.findRequiredView(source, R.id.xana_share_image, "field 'mXanaShareImg'");
        target.mXanaShareImg = finder.castView(view, R.id.xana_share_image, "field 'mXanaShareImg'");
        view = finder.findRequiredView(source, R.id.xana_share_title, "field 'mTvXanaShareTitle'");
        target.mTvXanaShareTitle = finder.castView(view, R.id.xana_share_title, "field 'mTvXanaShareTitle'");
        view = finder.findRequiredView(source, R.id.xana_share_from, "field 'mTvXanaShareFrom'");
        target.mTvXanaShareFrom = finder.castView(view, R.id.xana_share_from, "field 'mTvXanaShareFrom'");
        return unbinder;
    }

    /**
     * bind obtains its unbinder only through this factory, so a subclass can override it to return
     * an InnerUnbinder subclass that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target so the fields can be cleared once. The reference is dropped
     * afterwards, so the unbinder stops pointing at the row.
     */
    protected static class InnerUnbinder<T extends SubjectActivity1.ThemeItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks a finished unbind, so a second call throws IllegalStateException
            // instead of silently clearing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The overridable hook runs while the reference is still live, and only then is the
            // reference released, so overriding hooks always receive a non-null target.
            unbind(target);
            target = null;
        }

        /**
         * Nulls every field that bind assigned, in the same order. A field added to bind needs a
         * matching line here, or it keeps its view reference after unbinding.
         */
        protected void unbind(T target) {
            target.mSvDynamicFemale = null;
            target.mSvDynamicMale = null;
            target.mTvDynamicName = null;
            target.mAlUserInfo = null;
            target.mSvBgImage = null;
            target.mPlayVideoIcon = null;
            target.mSvBgImage1 = null;
            target.mTvContent = null;
            target.mTvDynamicDate = null;
            target.mIvShare = null;
            target.mIvEdit = null;
            target.mIvDelete = null;
            target.mIvInterest = null;
            target.mAlAll = null;
            target.mRvNinePic = null;
            target.mTvSubjectTitle = null;
            target.mTvSubjectDetail = null;
            target.mSvBgSubject = null;
            target.mSvBgRecord = null;
            target.mSvBgVideo = null;
            target.mAlSubject = null;
            target.mTvMapRedCity = null;
            target.mAlGetMapRed = null;
            target.mSvBgMapRed = null;
            target.fl_red_bg = null;
            target.mTvRedGetNum = null;
            target.mAlMapRed = null;
            target.mAlAddress = null;
            target.mAlTitle = null;
            target.mTvAddress = null;
            target.mTvTagAdvert = null;
            target.mTvAdvertTitle = null;
            target.mTvAdvertContent = null;
            target.mSvBgAdvert = null;
            target.mTvAdvertState = null;
            target.mAlAdvertState = null;
            target.mAlAdvert = null;
            target.mAlXanaShare = null;
            target.mXanaShareImg = null;
            target.mTvXanaShareTitle = null;
            target.mTvXanaShareFrom = null;
        }
    }
}
