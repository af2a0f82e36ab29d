/*
 * Binds the ten view fields of PlayerView to the views with matching ids, and clears them again.
 * bind looks up each id in the source, casts the view to the field's type and stores it on the
 * target, then returns an InnerUnbinder holding that target. Calling unbind on it once sets the
 * same ten fields back to null and drops the target; a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.player;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class PlayerView$$ViewBinder<T extends PlayerView> implements ViewBinder<T> {
    /**
     * Each pair of calls finds the view by id and casts it to the field's declared type; the
     * quoted field name is the text the finder puts in its failure message when the id is missing
     * or the view has another type.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.surfaceView, "field 'surfaceView'");
        target.surfaceView = finder.<SurfaceView>castView(view, R.id.surfaceView, "field 'surfaceView'");
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.<ActionBar>castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.app_video_currentTime, "field 'appVideoCurrentTime'");
        target.appVideoCurrentTime = finder.<TextView>castView(view, R.id.app_video_currentTime, "field 'appVideoCurrentTime'");
        view = finder.findRequiredView(source, R.id.app_video_seekBar, "field 'appVideoSeekBar'");
        target.appVideoSeekBar = finder.<SeekBar>castView(view, R.id.app_video_seekBar, "field 'appVideoSeekBar'");
        view = finder.findRequiredView(source, R.id.app_video_endTime, "field 'appVideoEndTime'");
        target.appVideoEndTime = finder.<TextView>castView(view, R.id.app_video_endTime, "field 'appVideoEndTime'");
        view = finder.findRequiredView(source, R.id.app_video_bottom_box, "field 'appVideoBottomBox'");
        target.appVideoBottomBox = finder.<LinearLayout>castView(view, R.id.app_video_bottom_box, "field 'appVideoBottomBox'");
        view = finder.findRequiredView(source, R.id.app_video_fl, "field 'app_video_fl'");
        target.app_video_fl = finder.<FrameLayout>castView(view, R.id.app_video_fl, "field 'app_video_fl'");
        view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
        target.loadingFv = finder.<LoadingFrameView>castView(view, R.id.loading_fv, "field 'loadingFv'");
        view = finder.findRequiredView(source, R.id.app_video_bottom, "field 'app_video_bottom'");
        target.app_video_bottom = finder.<ImageView>castView(view, R.id.app_video_bottom, "field 'app_video_bottom'");
        view = finder.findRequiredView(source, R.id.player_suofang, "field 'player_suofang'");
        target.player_suofang = finder.<ImageView>castView(view, R.id.player_suofang, "field 'player_suofang'");
        return unbinder;
    }

    /**
     * Hook for subclasses that need an unbinder clearing extra fields; the default covers only
     * PlayerView's own ten.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * The target field is the only state, and it doubles as the "already unbound" flag: it is
     * non-null until the first unbind.
     */
    protected static class InnerUnbinder<T extends PlayerView> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the null check and the clearing of target always run around the overridable
         * per-field step.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the fields that bind assigned, so the view no longer points at views from
         * the old layout.
         */
        protected void unbind(T target) {
            target.surfaceView = null;
            target.actionBar = null;
            target.appVideoCurrentTime = null;
            target.appVideoSeekBar = null;
            target.appVideoEndTime = null;
            target.appVideoBottomBox = null;
            target.app_video_fl = null;
            target.loadingFv = null;
            target.app_video_bottom = null;
            target.player_suofang = null;
        }
    }
}
