/*
 * Binds the four search-bar views of SoSoShareSrchFriendChatActivity to its fields once the parent
 * binder has bound the inherited list views, and clears them again on unbind. createUnbinder
 * supplies the nested InnerUnbinder. Its unbind runs the parent's clearing first and then nulls
 * the four fields.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

public class SoSoShareSrchFriendChatActivity$$ViewBinder<T extends SoSoShareSrchFriendChatActivity> extends RefreshListActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast to this class's InnerUnbinder relies on super.bind returning the object that
        // createUnbinder below builds.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        // Each lookup is required, so a layout lacking one of these ids fails at bind time, with
        // the quoted field name in the message.
        view = finder.findRequiredView(source, R.id.search_back, "field 'searchBack'");
        target.searchBack = (ImageView) finder.castView(view, R.id.search_back, "field 'searchBack'");
        view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
        target.searchEt = (EditText) finder.castView(view, R.id.search_et, "field 'searchEt'");
        view = finder.findRequiredView(source, R.id.search_delete, "field 'searchDelete'");
        target.searchDelete = (ImageView) finder.castView(view, R.id.search_delete, "field 'searchDelete'");
        view = finder.findRequiredView(source, R.id.search_bt, "field 'searchBt'");
        target.searchBt = (TextView) finder.castView(view, R.id.search_bt, "field 'searchBt'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    static protected class InnerUnbinder<T extends SoSoShareSrchFriendChatActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Parent fields are cleared first, then this class's four search-bar fields.
            super.unbind(target);
            target.searchBack = null;
            target.searchEt = null;
            target.searchDelete = null;
            target.searchBt = null;
        }
    }
}
