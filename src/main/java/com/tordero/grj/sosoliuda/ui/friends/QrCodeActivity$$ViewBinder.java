/*
 * Binds five views of the QR code screen into QrCodeActivity's fields and later clears them. bind
 * looks up each view by id through the Finder, casts it to the field's type and stores it on the
 * target. It then returns an unbinder that holds the same target. Calling unbind on that unbinder
 * sets those five fields back to null, and it may be called only once.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class QrCodeActivity$$ViewBinder<T extends QrCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once all five views have
    // been found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not in the source, and the quoted field name goes into
    // that error. A layout missing any of these ids therefore stops binding at that view.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.user_qrcode, "field 'mUserQrcode'");
    target.mUserQrcode = finder.castView(view, R.id.user_qrcode, "field 'mUserQrcode'");
    view = finder.findRequiredView(source, R.id.al_image, "field 'mAlImage'");
    target.mAlImage = finder.castView(view, R.id.al_image, "field 'mAlImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QrCodeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target was set to null by the first call, so a second call throws instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind filled, so the activity stops holding layout views. It
     * is protected so a subclass binder can clear more fields.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mUserIcon = null;
      target.mTvName = null;
      target.mUserQrcode = null;
      target.mAlImage = null;
    }
  }
}
