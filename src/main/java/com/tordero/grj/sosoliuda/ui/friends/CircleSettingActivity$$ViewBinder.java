/*
 * Binds ten views from the circle settings layout into the activity's fields, and returns an
 * unbinder that later clears them. bind finds each view by id through the Finder, casts it to the
 * field's type and stores it on the target. The unbinder made by createUnbinder keeps the target
 * until unbind sets the same ten fields back to null. Unbinding works once only, because the
 * stored target is dropped after the first call.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.zhy.autolayout.AutoLinearLayout;

public class CircleSettingActivity$$ViewBinder<T extends CircleSettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, but it is only returned once every view below
        // has been found and cast.
        InnerUnbinder<T> inner = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing from source; the quoted field name goes
        // into the error so the broken binding can be identified.
        view = finder.findRequiredView(source, R.id.al_info_revise, "field 'mAlInfoRevise'");
        target.mAlInfoRevise = finder.castView(view, R.id.al_info_revise, "field 'mAlInfoRevise'");
        view = finder.findRequiredView(source, R.id.tv_member_list, "field 'mTvMemberList'");
        target.mTvMemberList = finder.castView(view, R.id.tv_member_list, "field 'mTvMemberList'");
        view = finder.findRequiredView(source, R.id.al_member_list, "field 'mAlMemberList'");
        target.mAlMemberList = finder.castView(view, R.id.al_member_list, "field 'mAlMemberList'");
        view = finder.findRequiredView(source, R.id.al_group_share, "field 'mAlGroupShare'");
        target.mAlGroupShare = finder.castView(view, R.id.al_group_share, "field 'mAlGroupShare'");
        view = finder.findRequiredView(source, R.id.al_member_shenhe, "field 'mAlMemberShenhe'");
        target.mAlMemberShenhe = finder.castView(view, R.id.al_member_shenhe, "field 'mAlMemberShenhe'");
        view = finder.findRequiredView(source, R.id.activity_circle_setting, "field 'mActivityCircleSetting'");
        target.mActivityCircleSetting = finder.castView(view, R.id.activity_circle_setting, "field 'mActivityCircleSetting'");
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.iv_msg_open, "field 'mIvMsgOpen'");
        target.mIvMsgOpen = finder.castView(view, R.id.iv_msg_open, "field 'mIvMsgOpen'");
        view = finder.findRequiredView(source, R.id.btn_dissolve, "field 'mBtnDissolve'");
        target.mBtnDissolve = finder.castView(view, R.id.btn_dissolve, "field 'mBtnDissolve'");
        view = finder.findRequiredView(source, R.id.al_group_qrcode, "field 'al_group_qrcode'");
        target.al_group_qrcode = finder.castView(view, R.id.al_group_qrcode, "field 'al_group_qrcode'");
        return inner;
    }

    /**
     * This is a protected hook, so a subclass binder can return its own InnerUnbinder that also
     * clears any extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CircleSettingActivity> implements Unbinder {
        /**
         * Null once unbind has run; that null is how a repeated unbind is detected.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of silently clearing fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This must clear exactly the fields that bind assigns; any field left out keeps its view
         * after unbinding.
         */
        protected void unbind(T target) {
            target.mAlInfoRevise = null;
            target.mTvMemberList = null;
            target.mAlMemberList = null;
            target.mAlGroupShare = null;
            target.mAlMemberShenhe = null;
            target.mActivityCircleSetting = null;
            target.actionBar = null;
            target.mIvMsgOpen = null;
            target.mBtnDissolve = null;
            target.al_group_qrcode = null;
        }
    }
}
