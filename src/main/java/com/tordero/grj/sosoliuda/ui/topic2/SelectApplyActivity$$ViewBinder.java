/*
 * Binds the views of SelectApplyActivity to its fields and routes clicks on five of them to its
 * onViewClicked method. It returns an unbinder that reverses all of it. bind finds each view by id
 * in the given source and casts it into the matching field. For each clickable view it also keeps
 * the view on the unbinder and installs a debouncing listener. The unbinder holds the activity and
 * those click views until unbind is called once, which detaches the listeners and nulls every
 * bound field.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class SelectApplyActivity$$ViewBinder<T extends SelectApplyActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found; createUnbinder is the hook a subclass can override to supply its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an exception if the id is absent from the layout; the
        // description string names the field and method so that failure points at what needed the
        // view.
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        unbinder.ivCloseClickView = view;
        // Every click listener here forwards to the same onViewClicked, which tells the buttons
        // apart by view id; the debouncing base class ignores repeat clicks that arrive in quick
        // succession.
        View.OnClickListener ivCloseClick = new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        };
        view.setOnClickListener(ivCloseClick);
        // actionview and frame are bound as fields only; they get no listener and so are not kept
        // on the unbinder.
        view = finder.findRequiredView(source, R.id.actionview, "field 'actionview'");
        target.actionview = finder.castView(view, R.id.actionview, "field 'actionview'");
        view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
        target.frame = finder.castView(view, R.id.frame, "field 'frame'");
        view = finder.findRequiredView(source, R.id.tv_select_people, "field 'tvSelectPeople' and method 'onViewClicked'");
        target.tvSelectPeople = finder.castView(view, R.id.tv_select_people, "field 'tvSelectPeople'");
        unbinder.tvSelectPeopleClickView = view;
        View.OnClickListener tvSelectPeopleClick = new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        };
        view.setOnClickListener(tvSelectPeopleClick);
        view = finder.findRequiredView(source, R.id.tv_people_sum, "field 'tvPeopleSum'");
        target.tvPeopleSum = finder.castView(view, R.id.tv_people_sum, "field 'tvPeopleSum'");
        view = finder.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
        target.tvSelectTime = finder.castView(view, R.id.tv_select_time, "field 'tvSelectTime'");
        unbinder.tvSelectTimeClickView = view;
        View.OnClickListener tvSelectTimeClick = new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        };
        view.setOnClickListener(tvSelectTimeClick);
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
        unbinder.tvResetClickView = view;
        View.OnClickListener tvResetClick = new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        };
        view.setOnClickListener(tvResetClick);
        view = finder.findRequiredView(source, R.id.tv_to_select, "field 'tvToSelect' and method 'onViewClicked'");
        target.tvToSelect = finder.castView(view, R.id.tv_to_select, "field 'tvToSelect'");
        unbinder.tvToSelectClickView = view;
        View.OnClickListener tvToSelectClick = new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        };
        view.setOnClickListener(tvToSelectClick);
        // The returned unbinder is the only handle for undoing these bindings.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Simple implementation of {@link Unbinder} that just invokes {@code unbind} on the
     * generated {@code ViewBinding}.  Maintains a hard reference to the target object which
     * will be set to null on unbinding.
     */
    protected static class InnerUnbinder<T extends SelectApplyActivity> implements Unbinder {
        /**
         * Set to null by unbind, which doubles as the marker that the bindings were already
         * cleared.
         */
        private T target;

        /**
         * Click views kept from bind so unbind can remove their listeners; they stay referenced
         * after unbind because only target is cleared.
         */
        View ivCloseClickView;
        View tvSelectPeopleClickView;
        View tvSelectTimeClickView;
        View tvResetClickView;
        View tvToSelectClickView;


        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws rather than clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Reverses bind for one target: detaches each of the five click listeners so the views no
         * longer call into the activity, and nulls all seven bound fields.
         */
        protected void unbind(T target) {
            ivCloseClickView.setOnClickListener(null);
            target.ivClose = null;
            target.actionview = null;
            target.frame = null;
            tvSelectPeopleClickView.setOnClickListener(null);
            target.tvSelectPeople = null;
            target.tvPeopleSum = null;
            tvSelectTimeClickView.setOnClickListener(null);
            target.tvSelectTime = null;
            target.tvTime = null;
            tvResetClickView.setOnClickListener(null);
            target.tvReset = null;
            tvToSelectClickView.setOnClickListener(null);
            target.tvToSelect = null;
        }
    }
}
