/*
 * Fills the fourteen view fields of the post header holder from its inflated layout and returns an
 * Unbinder that clears them. These views cover the author avatars, name and date, and the native
 * post block together with the web view that replaces it. They also include the background image
 * frame, the post text, the like count, the empty-state label, the more icon and the horizontal
 * like list. bind must run before DynamicAdapter reads any of these fields. After unbind, all
 * fourteen are null again.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class DynamicAdapter$DynamicHeadHolder$$ViewBinder<T extends DynamicAdapter.DynamicHeadHolder>
        implements ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, which fails with the quoted field label when the
     * id is not in source. castView then checks the view against the field's declared type, for
     * example BridgeWebView for webview and NoScrollRecyclerView for mRvDianzan.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.sv_dynamic_female, "field 'mSvDynamicFemale'");
        target.mSvDynamicFemale = finder.castView(view, R.id.sv_dynamic_female, "field 'mSvDynamicFemale'");
        view = finder.findRequiredView(source, R.id.sv_dynamic_male, "field 'mSvDynamicMale'");
        target.mSvDynamicMale = finder.castView(view, R.id.sv_dynamic_male, "field 'mSvDynamicMale'");
        view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
        target.mTvDynamicName = finder.castView(view, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
        view = finder.findRequiredView(source, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
        target.mTvDynamicDate = finder.castView(view, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
        view = finder.findRequiredView(source, R.id.al_user_info, "field 'mAlUserInfo'");
        target.mAlUserInfo = finder.castView(view, R.id.al_user_info, "field 'mAlUserInfo'");
        view = finder.findRequiredView(source, R.id.al_item_all, "field 'al_item_all'");
        target.al_item_all = finder.castView(view, R.id.al_item_all, "field 'al_item_all'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        view = finder.findRequiredView(source, R.id.sv_bg_image, "field 'mSvBgImage'");
        target.mSvBgImage = finder.castView(view, R.id.sv_bg_image, "field 'mSvBgImage'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_dianzan, "field 'mTvDianzan'");
        target.mTvDianzan = finder.castView(view, R.id.tv_dianzan, "field 'mTvDianzan'");
        view = finder.findRequiredView(source, R.id.tv_dianzan_no, "field 'tv_dianzan_no'");
        target.tv_dianzan_no = finder.castView(view, R.id.tv_dianzan_no, "field 'tv_dianzan_no'");
        view = finder.findRequiredView(source, R.id.iv_dianzan_more, "field 'mIvDianZanMore'");
        target.mIvDianZanMore = finder.castView(view, R.id.iv_dianzan_more, "field 'mIvDianZanMore'");
        view = finder.findRequiredView(source, R.id.fl_bg_image, "field 'fl_bg_image'");
        target.fl_bg_image = finder.castView(view, R.id.fl_bg_image, "field 'fl_bg_image'");
        view = finder.findRequiredView(source, R.id.rv_dianzan, "field 'mRvDianzan'");
        target.mRvDianzan = finder.castView(view, R.id.rv_dianzan, "field 'mRvDianzan'");
        return unbinder;
    }

    /**
     * Overridable factory. The unbinder captures target here, so unbind can clear it later without
     * the adapter passing the holder again.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends DynamicAdapter.DynamicHeadHolder>
            implements Unbinder {
        /**
         * Held until unbind runs; a null value afterwards marks the bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The order is check, clear, then drop target. A repeated call therefore throws instead of
         * doing nothing, and after the first call the unbinder no longer refers to the holder.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields that bind assigned, so the view objects are released while the
         * holder itself can live on.
         */
        protected void unbind(T target) {
            target.mSvDynamicFemale = null;
            target.mSvDynamicMale = null;
            target.mTvDynamicName = null;
            target.mTvDynamicDate = null;
            target.mAlUserInfo = null;
            target.al_item_all = null;
            target.webview = null;
            target.mSvBgImage = null;
            target.mTvContent = null;
            target.mTvDianzan = null;
            target.tv_dianzan_no = null;
            target.mIvDianZanMore = null;
            target.fl_bg_image = null;
            target.mRvDianzan = null;
        }
    }
}
