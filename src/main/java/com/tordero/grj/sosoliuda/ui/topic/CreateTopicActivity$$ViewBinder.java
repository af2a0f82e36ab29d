/*
 * Binds the fourteen views of the create-topic screen into the fields of a CreateTopicActivity. It
 * covers the two grids, the title and content fields, the labels, the image and the containers.
 * Each view is looked up by id in the source, cast to its field's type and assigned. An unbinder
 * is returned that later sets the same fields back to null, and it refuses a second clearing.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.SosoEditText;

public class CreateTopicActivity$$ViewBinder<T extends CreateTopicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and returned at the end; if a lookup throws, bind
    // ends there and the caller receives no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the source has no view with this id, and castView fails when the
    // view is not of the field's type; both use the quoted text to name the field in the error.
    view = finder.findRequiredView(source, R.id.recycle_view_imgs, "field 'recycleViewImgs'");
    target.recycleViewImgs = finder.castView(view, R.id.recycle_view_imgs, "field 'recycleViewImgs'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_topic_title, "field 'etTopicTitle'");
    target.etTopicTitle = finder.castView(view, R.id.et_topic_title, "field 'etTopicTitle'");
    view = finder.findRequiredView(source, R.id.et_topic_content, "field 'etTopicContent'");
    target.etTopicContent = finder.castView(view, R.id.et_topic_content, "field 'etTopicContent'");
    view = finder.findRequiredView(source, R.id.tv_pic, "field 'tvPic'");
    target.tvPic = finder.castView(view, R.id.tv_pic, "field 'tvPic'");
    view = finder.findRequiredView(source, R.id.tv_add_tags, "field 'tvAddTags'");
    target.tvAddTags = finder.castView(view, R.id.tv_add_tags, "field 'tvAddTags'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
    target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'");
    view = finder.findRequiredView(source, R.id.iv_is_all, "field 'ivIsAll'");
    target.ivIsAll = finder.castView(view, R.id.iv_is_all, "field 'ivIsAll'");
    view = finder.findRequiredView(source, R.id.tv_visible_people_num, "field 'tvVisiblePeopleNum'");
    target.tvVisiblePeopleNum = finder.castView(view, R.id.tv_visible_people_num, "field 'tvVisiblePeopleNum'");
    view = finder.findRequiredView(source, R.id.rl_select_visible_people, "field 'rlSelectVisiblePeople'");
    target.rlSelectVisiblePeople = finder.castView(view, R.id.rl_select_visible_people, "field 'rlSelectVisiblePeople'");
    view = finder.findRequiredView(source, R.id.recycle_view_visible_people, "field 'recycleViewVisiblePeople'");
    target.recycleViewVisiblePeople = finder.castView(view, R.id.recycle_view_visible_people, "field 'recycleViewVisiblePeople'");
    view = finder.findRequiredView(source, R.id.tv_add_friend, "field 'tvAddFriend'");
    target.tvAddFriend = finder.castView(view, R.id.tv_add_friend, "field 'tvAddFriend'");
    view = finder.findRequiredView(source, R.id.ll_no_friend, "field 'llNoFriend'");
    target.llNoFriend = finder.castView(view, R.id.ll_no_friend, "field 'llNoFriend'");
    view = finder.findRequiredView(source, R.id.tv_create_topic, "field 'tvCreateTopic'");
    target.tvCreateTopic = finder.castView(view, R.id.tv_create_topic, "field 'tvCreateTopic'");
    return unbinder;
  }

  /**
   * Protected so a binder subclass can return its own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateTopicActivity> implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind(), which is how a repeated call is
     * detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // With target already null, a second call throws here, so the fields are cleared at most
      // once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind set, in the same order, so the activity no longer holds
     * references to the bound views.
     */
    protected void unbind(T target) {
      target.recycleViewImgs = null;
      target.actionBar = null;
      target.etTopicTitle = null;
      target.etTopicContent = null;
      target.tvPic = null;
      target.tvAddTags = null;
      target.tvPlace = null;
      target.ivIsAll = null;
      target.tvVisiblePeopleNum = null;
      target.rlSelectVisiblePeople = null;
      target.recycleViewVisiblePeople = null;
      target.tvAddFriend = null;
      target.llNoFriend = null;
      target.tvCreateTopic = null;
    }
  }
}
