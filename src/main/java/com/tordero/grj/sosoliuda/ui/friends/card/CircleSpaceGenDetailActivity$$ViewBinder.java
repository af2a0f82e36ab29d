/*
 * Binds the activity's view fields to views in its inflated layout and returns an object that
 * later clears them. bind looks up each id in source through the Finder, casts the view to the
 * field's type and assigns it to target. InnerUnbinder later nulls the same set of fields. Every
 * lookup goes through findRequiredView, so the layout must contain each of these ids before bind
 * runs. The string passed with each call names the field in the error Butter Knife raises when a
 * view is absent or has the wrong type.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.KeyboardAwareLinearLayout;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MyScrollView;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Generic over T so that a subclass of the activity can be bound with the same lookups. The fields
 * it writes are assigned directly from this class, so they cannot be private.
 */
public class CircleSpaceGenDetailActivity$$ViewBinder<T extends CircleSpaceGenDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that the returned object refers to the same target whose fields are filled
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup; each view found is held here only until it is cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.cs_iv_back, "field 'csIvBack'");
    target.csIvBack = finder.castView(view, R.id.cs_iv_back, "field 'csIvBack'");
    view = finder.findRequiredView(source, R.id.space_fresco_head, "field 'spaceFrescoHead'");
    target.spaceFrescoHead = finder.castView(view, R.id.space_fresco_head, "field 'spaceFrescoHead'");
    view = finder.findRequiredView(source, R.id.space_tv_name, "field 'spaceTvName'");
    target.spaceTvName = finder.castView(view, R.id.space_tv_name, "field 'spaceTvName'");
    view = finder.findRequiredView(source, R.id.space_iv_sex, "field 'spaceIvSex'");
    target.spaceIvSex = finder.castView(view, R.id.space_iv_sex, "field 'spaceIvSex'");
    view = finder.findRequiredView(source, R.id.space_tv_age, "field 'spaceTvAge'");
    target.spaceTvAge = finder.castView(view, R.id.space_tv_age, "field 'spaceTvAge'");
    view = finder.findRequiredView(source, R.id.space_tv_content, "field 'spaceTvContent'");
    target.spaceTvContent = finder.castView(view, R.id.space_tv_content, "field 'spaceTvContent'");
    view = finder.findRequiredView(source, R.id.space_iv_voice, "field 'spaceIvVoice'");
    target.spaceIvVoice = finder.castView(view, R.id.space_iv_voice, "field 'spaceIvVoice'");
    view = finder.findRequiredView(source, R.id.space_tv_duration, "field 'spaceTvDuration'");
    target.spaceTvDuration = finder.castView(view, R.id.space_tv_duration, "field 'spaceTvDuration'");
    view = finder.findRequiredView(source, R.id.space_ll_voice, "field 'spaceLlVoice'");
    target.spaceLlVoice = finder.castView(view, R.id.space_ll_voice, "field 'spaceLlVoice'");
    view = finder.findRequiredView(source, R.id.space_grally, "field 'spaceGrally'");
    target.spaceGrally = finder.castView(view, R.id.space_grally, "field 'spaceGrally'");
    view = finder.findRequiredView(source, R.id.space_iv_like, "field 'spaceIvLike'");
    target.spaceIvLike = finder.castView(view, R.id.space_iv_like, "field 'spaceIvLike'");
    view = finder.findRequiredView(source, R.id.space_tv_like, "field 'spaceTvLike'");
    target.spaceTvLike = finder.castView(view, R.id.space_tv_like, "field 'spaceTvLike'");
    view = finder.findRequiredView(source, R.id.space_ll_content, "field 'spaceLlContent'");
    target.spaceLlContent = finder.castView(view, R.id.space_ll_content, "field 'spaceLlContent'");
    // No cast is needed because spaceDevider is declared as a plain View, so the view found is
    // stored as it is.
    view = finder.findRequiredView(source, R.id.space_devider, "field 'spaceDevider'");
    target.spaceDevider = view;
    view = finder.findRequiredView(source, R.id.cs_recy, "field 'csRecy'");
    target.csRecy = finder.castView(view, R.id.cs_recy, "field 'csRecy'");
    view = finder.findRequiredView(source, R.id.space_tv_null, "field 'spaceTvNull'");
    target.spaceTvNull = finder.castView(view, R.id.space_tv_null, "field 'spaceTvNull'");
    view = finder.findRequiredView(source, R.id.et_reply, "field 'etReply'");
    target.etReply = finder.castView(view, R.id.et_reply, "field 'etReply'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.linear_add_reply, "field 'linearAddReply'");
    target.linearAddReply = finder.castView(view, R.id.linear_add_reply, "field 'linearAddReply'");
    view = finder.findRequiredView(source, R.id.cb_keybored, "field 'cbKeybored'");
    target.cbKeybored = finder.castView(view, R.id.cb_keybored, "field 'cbKeybored'");
    view = finder.findRequiredView(source, R.id.rl_keybored, "field 'rlKeybored'");
    target.rlKeybored = finder.castView(view, R.id.rl_keybored, "field 'rlKeybored'");
    view = finder.findRequiredView(source, R.id.cb_smile, "field 'cbSmile'");
    target.cbSmile = finder.castView(view, R.id.cb_smile, "field 'cbSmile'");
    view = finder.findRequiredView(source, R.id.rl_smile, "field 'rlSmile'");
    target.rlSmile = finder.castView(view, R.id.rl_smile, "field 'rlSmile'");
    view = finder.findRequiredView(source, R.id.linear_tool, "field 'linearTool'");
    target.linearTool = finder.castView(view, R.id.linear_tool, "field 'linearTool'");
    view = finder.findRequiredView(source, R.id.fl_face_contanier, "field 'flFaceContanier'");
    target.flFaceContanier = finder.castView(view, R.id.fl_face_contanier, "field 'flFaceContanier'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder, which can clear extra
   * fields while still clearing these.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target until unbind is called. After that it drops the reference, so this
   * object no longer points at the activity.
   */
  protected static class InnerUnbinder<T extends CircleSpaceGenDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so unbind may run at most once for each bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, so that any repeat call hits the check above.
      target = null;
    }

    /**
     * Sets each field assigned in bind back to null. A field added to bind must also be added
     * here, or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.csIvBack = null;
      target.spaceFrescoHead = null;
      target.spaceTvName = null;
      target.spaceIvSex = null;
      target.spaceTvAge = null;
      target.spaceTvContent = null;
      target.spaceIvVoice = null;
      target.spaceTvDuration = null;
      target.spaceLlVoice = null;
      target.spaceGrally = null;
      target.spaceIvLike = null;
      target.spaceTvLike = null;
      target.spaceLlContent = null;
      target.spaceDevider = null;
      target.csRecy = null;
      target.spaceTvNull = null;
      target.etReply = null;
      target.tvSend = null;
      target.linearAddReply = null;
      target.cbKeybored = null;
      target.rlKeybored = null;
      target.cbSmile = null;
      target.rlSmile = null;
      target.linearTool = null;
      target.flFaceContanier = null;
      target.rootLayout = null;
      target.mLoadingFv = null;
      target.scrollView = null;
    }
  }
}
