/*
 * Wires the views of a QjmDailyActivity to its fields and later clears them again, using
 * ButterKnife's Finder and Unbinder contracts. bind looks up each layout id in source through the
 * Finder, casts the view to the field's declared type and stores it on the target. It then returns
 * an InnerUnbinder that holds the same target. Calling unbind on that object nulls each field bind
 * set and drops its own reference to the activity. The pair is meant to be used once: bind, then a
 * single unbind, since a second unbind throws instead of doing nothing.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.DountChartView;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

/**
 * ViewBinder for QjmDailyActivity and its subclasses; the bound fields are package-private, so
 * this class has to stay in the activity's package to assign them directly.
 */
public class QjmDailyActivity$$ViewBinder<T extends QjmDailyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One scratch variable is reused for every lookup; only the cast value is kept on the
        // target.
        View view;
        // The quoted field description only feeds the exception the Finder raises when the id is
        // missing or the view has the wrong type. Changing an id here also needs the matching
        // change in R and the layout.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
        // LoadingFrameView that the activity switches between its progress, error and content
        // states.
        view = finder.findRequiredView(source, R.id.qjmdaily_lfv, "field 'qjmdailyLfv'");
        target.qjmdailyLfv = (LoadingFrameView) finder.castView(view, R.id.qjmdaily_lfv, "field 'qjmdailyLfv'");
        view = finder.findRequiredView(source, R.id.qjmdaily_tvm, "field 'qjmdailyTvm'");
        target.qjmdailyTvm = (TextView) finder.castView(view, R.id.qjmdaily_tvm, "field 'qjmdailyTvm'");
        view = finder.findRequiredView(source, R.id.qjmdaily_tvjz, "field 'qjmdailyTvjz'");
        target.qjmdailyTvjz = (TextView) finder.castView(view, R.id.qjmdaily_tvjz, "field 'qjmdailyTvjz'");
        view = finder.findRequiredView(source, R.id.qjmdaily_lljz, "field 'qjmdailyLljz'");
        target.qjmdailyLljz = (LinearLayout) finder.castView(view, R.id.qjmdaily_lljz, "field 'qjmdailyLljz'");
        view = finder.findRequiredView(source, R.id.qjmdaily_tvjz2, "field 'qjmdailyTvjz2'");
        target.qjmdailyTvjz2 = (TextView) finder.castView(view, R.id.qjmdaily_tvjz2, "field 'qjmdailyTvjz2'");
        view = finder.findRequiredView(source, R.id.qjmdaily_lljz2, "field 'qjmdailyLljz2'");
        target.qjmdailyLljz2 = (LinearLayout) finder.castView(view, R.id.qjmdaily_lljz2, "field 'qjmdailyLljz2'");
        // Income block: a DountChartView, a total label, a time label, then six TextView and
        // LinearLayout pairs. The LinearLayouts are the clickable rows and the TextViews show
        // their amounts, bound in slot order 1 to 6.
        view = finder.findRequiredView(source, R.id.qjmdaily_srdcv, "field 'qjmdailySrdcv'");
        target.qjmdailySrdcv = (DountChartView) finder.castView(view, R.id.qjmdaily_srdcv, "field 'qjmdailySrdcv'");
        view = finder.findRequiredView(source, R.id.qjmdaily_srtvqjm, "field 'qjmdailySrtvqjm'");
        target.qjmdailySrtvqjm = (TextView) finder.castView(view, R.id.qjmdaily_srtvqjm, "field 'qjmdailySrtvqjm'");
        view = finder.findRequiredView(source, R.id.qjmdaily_srtvtime, "field 'qjmdailySrtvtime'");
        target.qjmdailySrtvtime = (TextView) finder.castView(view, R.id.qjmdaily_srtvtime, "field 'qjmdailySrtvtime'");
        view = finder.findRequiredView(source, R.id.qjmdaily_srtvfl1, "field 'qjmdailySrtvfl1'");
        target.qjmdailySrtvfl1 = (TextView) finder.castView(view, R.id.qjmdaily_srtvfl1, "field 'qjmdailySrtvfl1'");
        view = finder.findRequiredView(source, R.id.qjmdaily_srllfl1, "field 'qjmdailySrllfl1'");
        target.qjmdailySrllfl1 = (LinearLayout) finder.castView(view, R.id.qjmdaily_srllfl1, "field 'qjmdailySrllfl1'");
        view = finder.findRequiredView(source, R.id.qjmdaily_srtvfl2, "field 'qjmdailySrtvfl2'");
        target.qjmdailySrtvfl2 = (TextView) finder.castView(view, R.id.qjmdaily_srtvfl2, "field 'qjmdailySrtvfl2'");
        view = finder.findRequiredView(source, R.id.qjmdaily_srllfl2, "field 'qjmdailySrllfl2'");
        target.qjmdailySrllfl2 = (LinearLayout) finder.castView(view, R.id.qjmdaily_srllfl2, "field 'qjmdailySrllfl2'");
        view = finder.findRequiredView(source, R.id.qjmdaily_srtvfl3, "field 'qjmdailySrtvfl3'");
        target.qjmdailySrtvfl3 = (TextView) finder.castView(view, R.id.qjmdaily_srtvfl3, "field 'qjmdailySrtvfl3'");
        view = finder.findRequiredView(source, R.id.qjmdaily_srllfl3, "field 'qjmdailySrllfl3'");
        target.qjmdailySrllfl3 = (LinearLayout) finder.castView(view, R.id.qjmdaily_srllfl3, "field 'qjmdailySrllfl3'");
        view = finder.findRequiredView(source, R.id.qjmdaily_srtvfl4, "field 'qjmdailySrtvfl4'");
        target.qjmdailySrtvfl4 = (TextView) finder.castView(view, R.id.qjmdaily_srtvfl4, "field 'qjmdailySrtvfl4'");
        view = finder.findRequiredView(source, R.id.qjmdaily_srllfl4, "field 'qjmdailySrllfl4'");
        target.qjmdailySrllfl4 = (LinearLayout) finder.castView(view, R.id.qjmdaily_srllfl4, "field 'qjmdailySrllfl4'");
        view = finder.findRequiredView(source, R.id.qjmdaily_srtvfl5, "field 'qjmdailySrtvfl5'");
        target.qjmdailySrtvfl5 = (TextView) finder.castView(view, R.id.qjmdaily_srtvfl5, "field 'qjmdailySrtvfl5'");
        view = finder.findRequiredView(source, R.id.qjmdaily_srllfl5, "field 'qjmdailySrllfl5'");
        target.qjmdailySrllfl5 = (LinearLayout) finder.castView(view, R.id.qjmdaily_srllfl5, "field 'qjmdailySrllfl5'");
        view = finder.findRequiredView(source, R.id.qjmdaily_srtvfl6, "field 'qjmdailySrtvfl6'");
        target.qjmdailySrtvfl6 = (TextView) finder.castView(view, R.id.qjmdaily_srtvfl6, "field 'qjmdailySrtvfl6'");
        view = finder.findRequiredView(source, R.id.qjmdaily_srllfl6, "field 'qjmdailySrllfl6'");
        target.qjmdailySrllfl6 = (LinearLayout) finder.castView(view, R.id.qjmdaily_srllfl6, "field 'qjmdailySrllfl6'");
        view = finder.findRequiredView(source, R.id.qjmdaily_srll, "field 'qjmdailySrll'");
        target.qjmdailySrll = (LinearLayout) finder.castView(view, R.id.qjmdaily_srll, "field 'qjmdailySrll'");
        // The expenditure block mirrors the income block id for id. Keep the two lists parallel
        // when adding slots, since the activity indexes both sides the same way.
        view = finder.findRequiredView(source, R.id.qjmdaily_zcdcv, "field 'qjmdailyZcdcv'");
        target.qjmdailyZcdcv = (DountChartView) finder.castView(view, R.id.qjmdaily_zcdcv, "field 'qjmdailyZcdcv'");
        view = finder.findRequiredView(source, R.id.qjmdaily_zctvqjm, "field 'qjmdailyZctvqjm'");
        target.qjmdailyZctvqjm = (TextView) finder.castView(view, R.id.qjmdaily_zctvqjm, "field 'qjmdailyZctvqjm'");
        view = finder.findRequiredView(source, R.id.qjmdaily_zctvtime, "field 'qjmdailyZctvtime'");
        target.qjmdailyZctvtime = (TextView) finder.castView(view, R.id.qjmdaily_zctvtime, "field 'qjmdailyZctvtime'");
        view = finder.findRequiredView(source, R.id.qjmdaily_zctvfl1, "field 'qjmdailyZctvfl1'");
        target.qjmdailyZctvfl1 = (TextView) finder.castView(view, R.id.qjmdaily_zctvfl1, "field 'qjmdailyZctvfl1'");
        view = finder.findRequiredView(source, R.id.qjmdaily_zcllfl1, "field 'qjmdailyZcllfl1'");
        target.qjmdailyZcllfl1 = (LinearLayout) finder.castView(view, R.id.qjmdaily_zcllfl1, "field 'qjmdailyZcllfl1'");
        view = finder.findRequiredView(source, R.id.qjmdaily_zctvfl2, "field 'qjmdailyZctvfl2'");
        target.qjmdailyZctvfl2 = (TextView) finder.castView(view, R.id.qjmdaily_zctvfl2, "field 'qjmdailyZctvfl2'");
        view = finder.findRequiredView(source, R.id.qjmdaily_zcllfl2, "field 'qjmdailyZcllfl2'");
        target.qjmdailyZcllfl2 = (LinearLayout) finder.castView(view, R.id.qjmdaily_zcllfl2, "field 'qjmdailyZcllfl2'");
        view = finder.findRequiredView(source, R.id.qjmdaily_zctvfl3, "field 'qjmdailyZctvfl3'");
        target.qjmdailyZctvfl3 = (TextView) finder.castView(view, R.id.qjmdaily_zctvfl3, "field 'qjmdailyZctvfl3'");
        view = finder.findRequiredView(source, R.id.qjmdaily_zcllfl3, "field 'qjmdailyZcllfl3'");
        target.qjmdailyZcllfl3 = (LinearLayout) finder.castView(view, R.id.qjmdaily_zcllfl3, "field 'qjmdailyZcllfl3'");
        view = finder.findRequiredView(source, R.id.qjmdaily_zctvfl4, "field 'qjmdailyZctvfl4'");
        target.qjmdailyZctvfl4 = (TextView) finder.castView(view, R.id.qjmdaily_zctvfl4, "field 'qjmdailyZctvfl4'");
        view = finder.findRequiredView(source, R.id.qjmdaily_zcllfl4, "field 'qjmdailyZcllfl4'");
        target.qjmdailyZcllfl4 = (LinearLayout) finder.castView(view, R.id.qjmdaily_zcllfl4, "field 'qjmdailyZcllfl4'");
        view = finder.findRequiredView(source, R.id.qjmdaily_zctvfl5, "field 'qjmdailyZctvfl5'");
        target.qjmdailyZctvfl5 = (TextView) finder.castView(view, R.id.qjmdaily_zctvfl5, "field 'qjmdailyZctvfl5'");
        view = finder.findRequiredView(source, R.id.qjmdaily_zcllfl5, "field 'qjmdailyZcllfl5'");
        target.qjmdailyZcllfl5 = (LinearLayout) finder.castView(view, R.id.qjmdaily_zcllfl5, "field 'qjmdailyZcllfl5'");
        view = finder.findRequiredView(source, R.id.qjmdaily_zctvfl6, "field 'qjmdailyZctvfl6'");
        target.qjmdailyZctvfl6 = (TextView) finder.castView(view, R.id.qjmdaily_zctvfl6, "field 'qjmdailyZctvfl6'");
        view = finder.findRequiredView(source, R.id.qjmdaily_zcllfl6, "field 'qjmdailyZcllfl6'");
        target.qjmdailyZcllfl6 = (LinearLayout) finder.castView(view, R.id.qjmdaily_zcllfl6, "field 'qjmdailyZcllfl6'");
        view = finder.findRequiredView(source, R.id.qjmdaily_zcll, "field 'qjmdailyZcll'");
        target.qjmdailyZcll = (LinearLayout) finder.castView(view, R.id.qjmdaily_zcll, "field 'qjmdailyZcll'");
        // The two section headings come last; the order of lookups does not matter, because each
        // one reads source on its own.
        view = finder.findRequiredView(source, R.id.qjmdaily_srtv, "field 'qjmdailySrtv'");
        target.qjmdailySrtv = (TextView) finder.castView(view, R.id.qjmdaily_srtv, "field 'qjmdailySrtv'");
        view = finder.findRequiredView(source, R.id.qjmdaily_zctv, "field 'qjmdailyZctv'");
        target.qjmdailyZctv = (TextView) finder.castView(view, R.id.qjmdaily_zctv, "field 'qjmdailyZctv'");
        // The returned Unbinder is the only handle that can clear these fields later.
        return unbinder;
    }

    /**
     * Overridable factory for the unbinder; a subclass binder can return an InnerUnbinder subclass
     * whose unbind(T) clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity until unbinding; being static, it keeps no reference to the binder
     * that created it.
     */
    protected static class InnerUnbinder<T extends QjmDailyActivity> implements Unbinder {
        /**
         * Non-null from construction until the first unbind, then null; that null is the marker
         * the public unbind checks.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the once-only guard cannot be bypassed; subclasses extend the protected
         * unbind(T) instead.
         */
        public final void unbind() {
            // A repeated call finds target already null and fails with IllegalStateException.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // The fields are cleared before the reference is dropped. If unbind(T) threw,
                // target would stay set and a later call would try again.
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Sets all 41 fields assigned in bind back to null, in the same order, so the activity no
         * longer holds the views.
         */
        protected void unbind(T target) {
            // Any field added to bind needs a matching line here, or the activity keeps a
            // reference to that view after unbinding.
            target.actionBar = null;
            target.qjmdailyLfv = null;
            target.qjmdailyTvm = null;
            target.qjmdailyTvjz = null;
            target.qjmdailyLljz = null;
            target.qjmdailyTvjz2 = null;
            target.qjmdailyLljz2 = null;
            target.qjmdailySrdcv = null;
            target.qjmdailySrtvqjm = null;
            target.qjmdailySrtvtime = null;
            target.qjmdailySrtvfl1 = null;
            target.qjmdailySrllfl1 = null;
            target.qjmdailySrtvfl2 = null;
            target.qjmdailySrllfl2 = null;
            target.qjmdailySrtvfl3 = null;
            target.qjmdailySrllfl3 = null;
            target.qjmdailySrtvfl4 = null;
            target.qjmdailySrllfl4 = null;
            target.qjmdailySrtvfl5 = null;
            target.qjmdailySrllfl5 = null;
            target.qjmdailySrtvfl6 = null;
            target.qjmdailySrllfl6 = null;
            target.qjmdailySrll = null;
            target.qjmdailyZcdcv = null;
            target.qjmdailyZctvqjm = null;
            target.qjmdailyZctvtime = null;
            target.qjmdailyZctvfl1 = null;
            target.qjmdailyZcllfl1 = null;
            target.qjmdailyZctvfl2 = null;
            target.qjmdailyZcllfl2 = null;
            target.qjmdailyZctvfl3 = null;
            target.qjmdailyZcllfl3 = null;
            target.qjmdailyZctvfl4 = null;
            target.qjmdailyZcllfl4 = null;
            target.qjmdailyZctvfl5 = null;
            target.qjmdailyZcllfl5 = null;
            target.qjmdailyZctvfl6 = null;
            target.qjmdailyZcllfl6 = null;
            target.qjmdailyZcll = null;
            target.qjmdailySrtv = null;
            target.qjmdailyZctv = null;
        }
    }
}
