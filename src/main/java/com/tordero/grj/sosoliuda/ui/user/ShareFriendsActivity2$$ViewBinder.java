/*
 * Binds the views of ShareFriendsActivity2 into its fields and clears them again, on top of the
 * binding its parent binder already does for the refresh list. bind runs the parent's bind first,
 * then looks up five required views by id and casts each into its field. The nested InnerUnbinder
 * undoes this in reverse order: the parent's unbind runs, then the five fields are set to null.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.zhy.autolayout.AutoLinearLayout;

public class ShareFriendsActivity2$$ViewBinder<T extends ShareFriendsActivity2> extends RefreshListActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder,final T target,Object source){
        // The cast assumes the parent's bind returns the unbinder made by this class's
        // createUnbinder, so the unbinder that clears the parent's fields also clears these five.
        InnerUnbinder unbinder = (InnerUnbinder)super.bind(finder,target,source);
        View view;
        // findRequiredView fails with an error naming the field if the layout has no view with
        // this id, so every id listed here must exist in the layout.
        view = finder.findRequiredView(source,R.id.action_bar,"field 'actionBar'");
        target.actionBar = finder.castView(view,R.id.action_bar,"field 'actionBar'");
        view = finder.findRequiredView(source,R.id.title_layout,"field 'mTitleLayout'");
        target.mTitleLayout = finder.castView(view,R.id.title_layout,"field 'mTitleLayout'");
        view = finder.findRequiredView(source,R.id.btn_back,"field 'mBtnBack'");
        target.mBtnBack = finder.castView(view,R.id.btn_back,"field 'mBtnBack'");
        view = finder.findRequiredView(source,R.id.con_search,"field 'mBtnSrch'");
        target.mBtnSrch = finder.castView(view,R.id.con_search,"field 'mBtnSrch'");
        view = finder.findRequiredView(source,R.id.btn_ok,"field 'mBtnOk'");
        target.mBtnOk = finder.castView(view,R.id.btn_ok,"field 'mBtnOk'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target){
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ShareFriendsActivity2> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target){
            super(target);
        }

        @Override
        protected void unbind(T target){
            // The parent's fields are cleared first, then this screen's fields are set to null so
            // the activity no longer points at its views.
            super.unbind(target);
            target.actionBar = null;
            target.mTitleLayout = null;
            target.mBtnBack = null;
            target.mBtnSrch = null;
            target.mBtnOk = null;
        }
    }

}
