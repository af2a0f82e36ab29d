/*
 * Connects the seven views of an address row to the matching fields of an AddressItem by resource
 * id, and clears those fields again on unbind. bind looks up each view through the Finder, casts
 * it to the field's type and assigns it, then returns an unbinder holding the target. The unbinder
 * works once: a second unbind call throws.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class AddressItem$$ViewBinder<T extends AddressItem> implements ViewBinder<T> {

    /**
     * Each lookup is required. The description string names the field, so a missing id or a wrong
     * view type fails with a message that points to that field.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
        target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
        view = finder.findRequiredView(source, R.id.use_phone, "field 'mUsePhone'");
        target.mUsePhone = finder.castView(view, R.id.use_phone, "field 'mUsePhone'");
        view = finder.findRequiredView(source, R.id.use_address, "field 'mUseAddress'");
        target.mUseAddress = finder.castView(view, R.id.use_address, "field 'mUseAddress'");
        view = finder.findRequiredView(source, R.id.default_btn, "field 'mDefaultBtn'");
        target.mDefaultBtn = finder.castView(view, R.id.default_btn, "field 'mDefaultBtn'");
        view = finder.findRequiredView(source, R.id.flag_delete, "field 'mFlagDelete'");
        target.mFlagDelete = finder.castView(view, R.id.flag_delete, "field 'mFlagDelete'");
        view = finder.findRequiredView(source, R.id.edit_tv, "field 'mEditTv'");
        target.mEditTv = finder.castView(view, R.id.edit_tv, "field 'mEditTv'");
        view = finder.findRequiredView(source, R.id.address_item_ll, "field 'mAddressItemLl'");
        target.mAddressItemLl = finder.castView(view, R.id.address_item_ll, "field 'mAddressItemLl'");

        return unbinder;
    }

    /**
     * Overridable hook that decides which InnerUnbinder bind returns. A subclass can use it to
     * clear extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound target until unbind, then drops it.
     */
    protected static class InnerUnbinder<T extends AddressItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so repeated calls fail instead of silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Drops the reference so the item is no longer held by this unbinder.
            target = null;
        }

        /**
         * Nulls the same seven fields that bind set, so the views are no longer referenced through
         * the item.
         */
        protected void unbind(T target) {
            target.mUserName = null;
            target.mUsePhone = null;
            target.mUseAddress = null;
            target.mDefaultBtn = null;
            target.mFlagDelete = null;
            target.mEditTv = null;
            target.mAddressItemLl = null;
        }
    }
}
