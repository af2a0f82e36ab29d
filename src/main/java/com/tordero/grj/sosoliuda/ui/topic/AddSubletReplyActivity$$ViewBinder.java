/*
 * Wires the views of an AddSubletReplyActivity to its fields and sends their clicks to its
 * onViewClicked handler, then undoes that wiring on request. bind looks up each id in source and
 * casts the view into the matching target field. For the nine clickable views, it also stores the
 * view in an InnerUnbinder field and attaches a debouncing click listener. The returned
 * InnerUnbinder keeps those views so that unbind can detach the listeners and null every bound
 * field. Its unbind must be called after bind, and only once.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type parameter lets a subclass of AddSubletReplyActivity reuse this binder, because only the
 * bound fields and onViewClicked are touched.
 */
public class AddSubletReplyActivity$$ViewBinder<T extends AddSubletReplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found; createUnbinder is the hook a subclass binder can override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup, so it holds only the most recently found view.
    View view;
    // findRequiredView throws when the id is absent from source; the string describes the binding
    // in that error and names both the field and the click method tied to this view.
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    // castView checks the view against the field's declared type, so a layout that uses a
    // different widget under this id fails during bind rather than at first use.
    target.tvLook = finder.castView(view, R.id.tv_look, "field 'tvLook'");
    // Kept so that unbind can clear this listener later without reading the target field, which it
    // also nulls.
    unbinder.view2131693061 = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before passing one
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views share this one handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onViewClicked'");
    target.tvGood = finder.castView(view, R.id.tv_good, "field 'tvGood'");
    unbinder.view2131693062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'onViewClicked'");
    target.tvPlay = finder.castView(view, R.id.tv_play, "field 'tvPlay'");
    unbinder.view2131693063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'onViewClicked'");
    target.tvBlack = finder.castView(view, R.id.tv_black, "field 'tvBlack'");
    unbinder.view2131693064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input box is also a click source, but onViewClicked has no case for its id, so a tap on
    // it reaches the handler and does nothing there.
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    unbinder.view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The preview starts with this listener; updatePic in the activity later replaces it on the
    // same view, and this unbinder still holds that view.
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView' and method 'onViewClicked'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    unbinder.view2131693065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    unbinder.view2131689905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select_pic, "field 'ivSelectPic' and method 'onViewClicked'");
    target.ivSelectPic = finder.castView(view, R.id.iv_select_pic, "field 'ivSelectPic'");
    unbinder.view2131693066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto' and method 'onViewClicked'");
    target.ivTakePhoto = finder.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'");
    unbinder.view2131691775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views are containers that are bound to fields only, with no listener and no
    // unbinder reference.
    view = finder.findRequiredView(source, R.id.ll_reply_layout, "field 'llReplyLayout'");
    target.llReplyLayout = finder.castView(view, R.id.ll_reply_layout, "field 'llReplyLayout'");
    view = finder.findRequiredView(source, R.id.fl_voice_contanier, "field 'flVoiceContanier'");
    target.flVoiceContanier = finder.castView(view, R.id.fl_voice_contanier, "field 'flVoiceContanier'");
    view = finder.findRequiredView(source, R.id.ll_voice_container, "field 'llVoiceContainer'");
    target.llVoiceContainer = finder.castView(view, R.id.ll_voice_container, "field 'llVoiceContainer'");
    view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
    target.frame = finder.castView(view, R.id.frame, "field 'frame'");
    // The caller keeps this object and calls unbind once the activity's views are no longer used.
    return unbinder;
  }

  /**
   * Factory for the unbinder; a subclass binder can override it to supply an InnerUnbinder
   * subclass that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each clickable view, so listener removal does not depend on the target
   * fields that unbind nulls.
   */
  protected static class InnerUnbinder<T extends AddSubletReplyActivity> implements Unbinder {
    /**
     * Set to null once unbind has run, which also marks the bindings as cleared.
     */
    private T target;

    /**
     * One field per clickable view; bind sets all of them before returning, so unbind dereferences
     * them without null checks.
     */
    View view2131693061;

    View view2131693062;

    View view2131693063;

    View view2131693064;

    View view2131689721;

    View view2131693065;

    View view2131689905;

    View view2131693066;

    View view2131691775;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here instead of working on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload does the clearing, so a subclass can extend it while this final
      // method keeps the once-only guard.
      unbind(target);
      // Cleared only after the work, so if unbind(T) throws, the target stays set.
      target = null;
    }

    /**
     * Pairs each listener removal with nulling the matching field, in the order bind set them.
     * setOnClickListener(null) drops whichever listener is current, including the one updatePic
     * installed.
     */
    protected void unbind(T target) {
      view2131693061.setOnClickListener(null);
      target.tvLook = null;
      view2131693062.setOnClickListener(null);
      target.tvGood = null;
      view2131693063.setOnClickListener(null);
      target.tvPlay = null;
      view2131693064.setOnClickListener(null);
      target.tvBlack = null;
      view2131689721.setOnClickListener(null);
      target.etContent = null;
      view2131693065.setOnClickListener(null);
      target.simpleDraweeView = null;
      view2131689905.setOnClickListener(null);
      target.tvSend = null;
      view2131693066.setOnClickListener(null);
      target.ivSelectPic = null;
      view2131691775.setOnClickListener(null);
      target.ivTakePhoto = null;
      // These four containers never had a listener, so only their references are dropped.
      target.llReplyLayout = null;
      target.flVoiceContanier = null;
      target.llVoiceContainer = null;
      target.frame = null;
    }
  }
}
