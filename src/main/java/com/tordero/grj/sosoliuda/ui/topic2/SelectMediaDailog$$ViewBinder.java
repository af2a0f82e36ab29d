/*
 * Binds the four option views of SelectMediaDailog and sends a click on any of them to its onClick
 * method. It returns an unbinder that undoes both. Each view is found by id in the source, cast
 * into its field, recorded on the unbinder and given a debouncing listener. A single unbind call
 * later detaches those listeners and nulls the fields.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class SelectMediaDailog$$ViewBinder<T extends SelectMediaDailog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before the lookups so each clickable view can be stored on it as it is found;
        // createUnbinder lets a subclass substitute its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Throws if tv_pictrue is missing from the dialog's layout; the description names the
        // field and method for that error.
        view = finder.findRequiredView(source, R.id.tv_pictrue, "field 'tvPictrue' and method 'onClick'");
        target.tvPictrue = finder.castView(view, R.id.tv_pictrue, "field 'tvPictrue'");
        unbinder.tvPictrueClickView = view;
        // All four listeners call the same onClick, which maps the view id to a media type; the
        // debouncing base class ignores rapid repeat clicks.
        View.OnClickListener tvPictrueClick = new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        view.setOnClickListener(tvPictrueClick);
        view = finder.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onClick'");
        target.tvPhoto = finder.castView(view, R.id.tv_photo, "field 'tvPhoto'");
        unbinder.tvPhotoClickView = view;
        View.OnClickListener tvPhotoClick = new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        view.setOnClickListener(tvPhotoClick);
        view = finder.findRequiredView(source, R.id.tv_vedio, "field 'tvVedio' and method 'onClick'");
        target.tvVedio = finder.castView(view, R.id.tv_vedio, "field 'tvVedio'");
        unbinder.tvVedioClickView = view;
        View.OnClickListener tvVedioClick = new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        view.setOnClickListener(tvVedioClick);
        view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
        target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
        unbinder.tvRecordClickView = view;
        View.OnClickListener tvRecordClick = new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        view.setOnClickListener(tvRecordClick);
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
    protected static class InnerUnbinder<T extends SelectMediaDailog> implements Unbinder {
        /**
         * Cleared by unbind and used to detect a second unbind.
         */
        private T target;

        View tvPictrueClickView;
        View tvPhotoClickView;
        View tvVedioClickView;
        View tvRecordClickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind twice throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Detaches every listener so the views stop calling into the dialog, then nulls each
         * field; the click views themselves remain referenced by this unbinder.
         */
        protected void unbind(T target) {
            tvPictrueClickView.setOnClickListener(null);
            target.tvPictrue = null;
            tvPhotoClickView.setOnClickListener(null);
            target.tvPhoto = null;
            tvVedioClickView.setOnClickListener(null);
            target.tvVedio = null;
            tvRecordClickView.setOnClickListener(null);
            target.tvRecord = null;
        }
    }
}
