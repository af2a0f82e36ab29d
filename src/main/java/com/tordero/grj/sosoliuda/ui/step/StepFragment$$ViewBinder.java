/*
 * Binds the step screen's views into a StepFragment and undoes that binding. bind looks up each
 * required view in the source by its resource id, casts it into the matching fragment field, and
 * gives the clickable ones a debouncing listener that forwards to the fragment's onClick. Every
 * view that got a listener is also kept in the unbinder, so that unbind can detach those listeners
 * later. The unbinder returned by bind holds the fragment until unbind runs once; it then clears
 * the listeners and the fields.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.AutoPollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.LineChartView;
import com.tordero.grj.sosoliuda.ui.view.RiseNumberTextView;
import com.tordero.grj.sosoliuda.ui.view.StepringView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Typed to StepFragment or a subclass, so every field it writes and the onClick it forwards to
 * must be reachable on that type.
 */
public class StepFragment$$ViewBinder<T extends StepFragment>
        implements ViewBinder<T>
{
    @Override
    public butterknife.Unbinder bind(Finder finder, final T target, Object source)
    {

        // The unbinder is created first so that each view given a listener below can be recorded
        // on it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One local is reused for every lookup; once a view is stored or given a listener, the
        // local no longer matters.
        View view;
        // findRequiredView fails when the id is missing from the source. The description string
        // only names the field and method in that error, and castView checks the view's type
        // against the field in the same way.
        view = finder.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onClick'");
        target.shareImg = finder.castView(view, R.id.share_img, "field 'shareImg'");
        unbinder.shareImgView = view;
        // DebouncingOnClickListener drops a click that comes right after another, before it
        // reaches doClick. Every listener in this method forwards the clicked view to the same
        // target.onClick, which then chooses what to do by the view id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // Views with no onClick binding are only cast into fields. They are not kept on the
        // unbinder, because unbind has no listener to remove from them.
        view = finder.findRequiredView(source, R.id.get_money_ll, "field 'mGetQJMll'");
        target.mGetQJMll = finder.castView(view, R.id.get_money_ll, "field 'mGetQJMll'");
        view = finder.findRequiredView(source, R.id.get_money_time, "field 'qjmTime'");
        target.qjmTime = finder.castView(view, R.id.get_money_time, "field 'qjmTime'");
        view = finder.findRequiredView(source, R.id.get_money_num, "field 'qjmNum'");
        target.qjmNum = finder.castView(view, R.id.get_money_num, "field 'qjmNum'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'onClick'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        unbinder.titleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.step_ringview, "field 'stepRingview'");
        target.stepRingview = finder.castView(view, R.id.step_ringview, "field 'stepRingview'");
        view = finder.findRequiredView(source, R.id.step_count, "field 'stepCount'");
        target.stepCount = finder.castView(view, R.id.step_count, "field 'stepCount'");
        view = finder.findRequiredView(source, R.id.score_tv, "field 'scoreTv' and method 'onClick'");
        target.scoreTv = finder.castView(view, R.id.score_tv, "field 'scoreTv'");
        unbinder.scoreTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.target, "field 'targetTv'");
        target.targetTv = finder.castView(view, R.id.target, "field 'targetTv'");
        view = finder.findRequiredView(source, R.id.target_ll, "field 'targetLl' and method 'onClick'");
        target.targetLl = finder.castView(view, R.id.target_ll, "field 'targetLl'");
        unbinder.targetLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.step_tv_min, "field 'stepTvMin'");
        target.stepTvMin = finder.castView(view, R.id.step_tv_min, "field 'stepTvMin'");
        view = finder.findRequiredView(source, R.id.step_tv_km, "field 'stepTvKm'");
        target.stepTvKm = finder.castView(view, R.id.step_tv_km, "field 'stepTvKm'");
        view = finder.findRequiredView(source, R.id.step_tv_cal, "field 'stepTvCal'");
        target.stepTvCal = finder.castView(view, R.id.step_tv_cal, "field 'stepTvCal'");
        view = finder.findRequiredView(source, R.id.step_acv, "field 'stepAcv'");
        target.stepAcv = finder.castView(view, R.id.step_acv, "field 'stepAcv'");
        view = finder.findRequiredView(source, R.id.step_aprv, "field 'stepAprv'");
        target.stepAprv = finder.castView(view, R.id.step_aprv, "field 'stepAprv'");
        view = finder.findRequiredView(source, R.id.step_aprvll, "field 'stepAprvll'");
        target.stepAprvll = finder.castView(view, R.id.step_aprvll, "field 'stepAprvll'");
        view = finder.findRequiredView(source, R.id.step_ll2, "field 'stepLl2' and method 'onClick'");
        target.stepLl2 = finder.castView(view, R.id.step_ll2, "field 'stepLl2'");
        unbinder.stepLl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.step_ll, "field 'stepLl'");
        target.stepLl = finder.castView(view, R.id.step_ll, "field 'stepLl'");
        view = finder.findRequiredView(source, R.id.step_sdv, "field 'stepSdv'");
        target.stepSdv = finder.castView(view, R.id.step_sdv, "field 'stepSdv'");
        // Ids from this one down are bound only for clicks. No fragment field receives them, so
        // the unbinder's reference is the only handle kept for later clearing.
        view = finder.findRequiredView(source, R.id.step_iv_close, "method 'onClick'");
        unbinder.stepIvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.qjm_quan, "method 'onClick'");
        unbinder.qjmQuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.step1_all, "method 'onClick'");
        unbinder.step1AllView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.step3_all, "method 'onClick'");
        unbinder.step3AllView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.qjm_give_up, "method 'onClick'");
        unbinder.qjmGiveUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.qjm_get, "method 'onClick'");
        unbinder.qjmGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // The caller must keep this unbinder and call unbind once, when the fragment's views go
        // away.
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass binder can supply its own unbinder type that also clears its
     * own bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target)
    {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound fragment along with the 11 views that got click listeners.
     */
    protected static class InnerUnbinder<T extends StepFragment> implements Unbinder
    {
        /**
         * Becomes null after the first unbind, and the guard in unbind() uses that to reject a
         * second call.
         */
        private T target;

        /**
         * Each of these is set in bind just before its listener is attached. unbind(T)
         * dereferences all of them, so it depends on bind having finished.
         */
        View shareImgView;
        View titleTvView;
        View scoreTvView;
        View targetLlView;
        View stepLl2View;
        View stepIvCloseView;
        View qjmQuanView;
        View step1AllView;
        View step3AllView;
        View qjmGiveUpView;
        View qjmGetView;
        protected InnerUnbinder(T target)
        {
            this.target = target;
        }

        @Override
        public final void unbind()
        {
            // A second unbind, or any unbind after target has been cleared, fails here instead of
            // running on a null fragment.
            if (target == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The fields are cleared through the protected overload first. Only after that is the
            // reference dropped, so an override still receives the live fragment.
            unbind(target);
            target = null;
        }

        /**
         * Removes the listeners so the views no longer point back at the fragment, and nulls every
         * field that bind set.
         */
        protected void unbind(T target)
        {
            shareImgView.setOnClickListener(null);
            target.shareImg = null;

            // These views were bound without a listener, so clearing their fields is all that is
            // needed.
            target.mGetQJMll = null;
            target.qjmTime = null;
            target.qjmNum = null;

            titleTvView.setOnClickListener(null);
            target.titleTv = null;
            target.stepRingview = null;
            target.stepCount = null;
            scoreTvView.setOnClickListener(null);
            target.scoreTv = null;
            target.targetTv = null;
            targetLlView.setOnClickListener(null);
            target.targetLl = null;
            target.stepTvMin = null;
            target.stepTvKm = null;
            target.stepTvCal = null;
            target.stepAcv = null;
            target.stepAprv = null;
            target.stepAprvll = null;
            stepLl2View.setOnClickListener(null);
            target.stepLl2 = null;
            target.stepLl = null;
            target.stepSdv = null;
            // The six click-only views have no fragment field, so removing the listener is the
            // only cleanup they get.
            stepIvCloseView.setOnClickListener(null);
            qjmQuanView.setOnClickListener(null);
            step1AllView.setOnClickListener(null);
            step3AllView.setOnClickListener(null);
            qjmGiveUpView.setOnClickListener(null);
            qjmGetView.setOnClickListener(null);
        }
    }
}
