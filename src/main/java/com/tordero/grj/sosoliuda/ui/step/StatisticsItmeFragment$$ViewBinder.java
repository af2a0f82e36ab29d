/*
 * Looks up each view that StatisticsItmeFragment uses in its layout by resource id, casts it and
 * stores it in the matching field, then sets those fields back to null when the returned Unbinder
 * is unbound. bind first lets the ContainRecvBaseFragment binder fill the base-class fields and
 * takes the unbinder it returns, then adds this subclass's own fields. InnerUnbinder mirrors that
 * order in reverse: the base fields are released first, then every field bound here. The field
 * list in bind and the null assignments in unbind must stay in step, or a view outlives the layout
 * it came from.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.ContainRecvBaseFragment$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class StatisticsItmeFragment$$ViewBinder<T extends StatisticsItmeFragment> extends
        ContainRecvBaseFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The superclass binds its own fields first and hands back the unbinder; the cast to
        // InnerUnbinder relies on that object being the subclass built by createUnbinder below, so
        // that unbinding also reaches the fields set in this method.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        // One local is reused for every lookup: each pair finds the view by id and then casts it
        // to the field's declared type, TextView, LinearLayout or LoadingFrameView. The quoted
        // description names the field in ButterKnife's error message if the view is missing or has
        // the wrong type.
        View view;
        // findRequiredView treats a missing id as an error, so the layout must contain every id
        // listed here; a layout without one fails at bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.gold_num_tv, "field 'goldNumTv'");
        target.goldNumTv = finder.castView(view, R.id.gold_num_tv, "field 'goldNumTv'");
        view = finder.findRequiredView(source, R.id.stepstatistics_topimg,
                "field 'stepstatistics_topimg'");
        target.stepstatistics_topimg = finder.castView(view, R.id.stepstatistics_topimg,
                "field 'stepstatistics_topimg'");
        view = finder.findRequiredView(source, R.id.stepstatistics_tvday,
                "field 'stepstatistics_tvday'");
        target.stepstatistics_tvday = finder.castView(view, R.id.stepstatistics_tvday,
                "field 'stepstatistics_tvday'");
        view = finder.findRequiredView(source, R.id.stepstatistics_ten1,
                "field 'stepstatisticsTen1'");
        target.stepstatisticsTen1 = finder.castView(view, R.id.stepstatistics_ten1,
                "field 'stepstatisticsTen1'");
        view = finder.findRequiredView(source, R.id.stepstatistics_ten2,
                "field 'stepstatisticsTen2'");
        target.stepstatisticsTen2 = finder.castView(view, R.id.stepstatistics_ten2,
                "field 'stepstatisticsTen2'");
        view = finder.findRequiredView(source, R.id.stepstatistics_ten3,
                "field 'stepstatisticsTen3'");
        target.stepstatisticsTen3 = finder.castView(view, R.id.stepstatistics_ten3,
                "field 'stepstatisticsTen3'");
        view = finder.findRequiredView(source, R.id.stepstatistics_ten4,
                "field 'stepstatisticsTen4'");
        target.stepstatisticsTen4 = finder.castView(view, R.id.stepstatistics_ten4,
                "field 'stepstatisticsTen4'");
        view = finder.findRequiredView(source, R.id.stepstatistics_ten5,
                "field 'stepstatisticsTen5'");
        target.stepstatisticsTen5 = finder.castView(view, R.id.stepstatistics_ten5,
                "field 'stepstatisticsTen5'");
        view = finder.findRequiredView(source, R.id.stepstatistics_ten6,
                "field 'stepstatisticsTen6'");
        target.stepstatisticsTen6 = finder.castView(view, R.id.stepstatistics_ten6,
                "field 'stepstatisticsTen6'");
        view = finder.findRequiredView(source, R.id.stepstatistics_ten7,
                "field 'stepstatisticsTen7'");
        target.stepstatisticsTen7 = finder.castView(view, R.id.stepstatistics_ten7,
                "field 'stepstatisticsTen7'");
        view = finder.findRequiredView(source, R.id.stepstatistics_tenll,
                "field 'stepstatisticsTenll'");
        // stepstatisticsTenll is the LinearLayout that holds the seven bar labels bound just
        // above; the fragment later changes its margins to line the labels up under the bars.
        target.stepstatisticsTenll = finder.castView(view, R.id.stepstatistics_tenll,
                "field 'stepstatisticsTenll'");
        view = finder.findRequiredView(source, R.id.steps_tv, "field 'stepsTv'");
        target.stepsTv = finder.castView(view, R.id.steps_tv, "field 'stepsTv'");
        view = finder.findRequiredView(source, R.id.steps_num_tv, "field 'stepsNumTv'");
        target.stepsNumTv = finder.castView(view, R.id.steps_num_tv, "field 'stepsNumTv'");
        view = finder.findRequiredView(source, R.id.average_steps_num, "field 'averageStepsNum'");
        target.averageStepsNum = finder.castView(view, R.id.average_steps_num,
                "field 'averageStepsNum'");
        view = finder.findRequiredView(source, R.id.average_steps_ll, "field 'averageStepsLl'");
        target.averageStepsLl = finder.castView(view, R.id.average_steps_ll,
                "field 'averageStepsLl'");
        view = finder.findRequiredView(source, R.id.steps_daily_ll, "field 'steps_daily_ll'");
        target.steps_daily_ll = finder.castView(view, R.id.steps_daily_ll, "field 'steps_daily_ll'");
        view = finder.findRequiredView(source, R.id.distance_tv, "field 'distanceTv'");
        target.distanceTv = finder.castView(view, R.id.distance_tv, "field 'distanceTv'");
        view = finder.findRequiredView(source, R.id.steps_daily_tv, "field 'steps_daily_tv'");
        target.steps_daily_tv = finder.castView(view, R.id.steps_daily_tv, "field 'steps_daily_tv'");
        view = finder.findRequiredView(source, R.id.cal_tv, "field 'calTv'");
        target.calTv = finder.castView(view, R.id.cal_tv, "field 'calTv'");
        view = finder.findRequiredView(source, R.id.statistics_mobiao, "field 'statistics_mobiao'");
        target.statistics_mobiao = finder.castView(view, R.id.statistics_mobiao,
                "field 'statistics_mobiao'");
        view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
        target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
        view = finder.findRequiredView(source, R.id.statistics_content, "field 'statistics_content'");
        target.statistics_content = finder.castView(view, R.id.statistics_content,
                "field 'statistics_content'");
        // The same unbinder object serves both the base fields and this class's fields, so the
        // caller needs to keep and unbind only this one.
        return unbinder;
    }

    /**
     * Overriding the factory makes the unbinder this subclass's InnerUnbinder, so its unbind can
     * null the fields declared by StatisticsItmeFragment as well as the base ones.
     */
    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target through the base unbinder and extends its unbind with the fields of
     * StatisticsItmeFragment; T is bounded to that fragment so the field assignments compile
     * without casts.
     */
    protected static class InnerUnbinder<T extends StatisticsItmeFragment> extends
            ContainRecvBaseFragment$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The base fields are released before this class's own, the reverse of the order in
            // which bind set them.
            super.unbind(target);
            // Each view field bound in bind is set back to null here, so the fragment holds no
            // reference to its old view tree once unbound.
            target.goldNumTv = null;
            target.stepstatistics_topimg = null;
            target.stepstatistics_tvday = null;
            target.stepstatisticsTen1 = null;
            target.stepstatisticsTen2 = null;
            target.stepstatisticsTen3 = null;
            target.stepstatisticsTen4 = null;
            target.stepstatisticsTen5 = null;
            target.stepstatisticsTen6 = null;
            target.stepstatisticsTen7 = null;
            target.stepstatisticsTenll = null;
            target.stepsTv = null;
            target.stepsNumTv = null;
            target.averageStepsNum = null;
            target.averageStepsLl = null;
            target.steps_daily_ll = null;
            target.distanceTv = null;
            target.steps_daily_tv = null;
            target.calTv = null;
            target.statistics_mobiao = null;
            target.loadingFv = null;
            target.statistics_content = null;
        }
    }
}
