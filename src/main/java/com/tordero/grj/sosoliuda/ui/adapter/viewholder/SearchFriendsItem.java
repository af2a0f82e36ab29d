/*
 * Fills one row of a friend search list from a UserDetailResponse.User and decides where a tap on
 * the row leads. handleData shows one of two avatar views according to the user's sex, sets the
 * name and the formatted step count, then puts a click listener on the row. For a friend the
 * listener opens a private chat through RongIMManager; for anyone else it opens
 * OtherUserInfoActivity with the user_id in a Bundle.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchFriendsItem extends SimpleItem<UserDetailResponse.User> {

  /**
   * Context for both navigations started from the click listener.
   */
  private Activity mActivity;

@BindView(R.id.user_icon) SimpleDraweeView userIcon;
  @BindView(R.id.user_icon1) SimpleDraweeView userIcon1;
  @BindView(R.id.user_name) TextView userName;
  @BindView(R.id.tv_step) TextView tvStep;
  @BindView(R.id.ll_item)
  AutoLinearLayout llItem;

  public SearchFriendsItem(Activity activity){
        this.mActivity = activity;
  }

  @Override public int getLayoutResId() {
    return R.layout.item_find_friend;
  }

  @Override public void handleData(final UserDetailResponse.User user, int i) {

    // sex must be non-null; only a value equal to this literal shows userIcon1, any other value
    // shows userIcon, and exactly one of the two views stays visible.
    if (user.sex.equals("男")) {
      userIcon.setVisibility(View.GONE);
      userIcon1.setVisibility(View.VISIBLE);
      FrescoUtils.loadImage(user.avatar, userIcon1);
    } else {
      userIcon1.setVisibility(View.GONE);
      userIcon.setVisibility(View.VISIBLE);
      FrescoUtils.loadImage(user.avatar, userIcon);
    }

    userName.setText(StringUtils.getNickName(user.mobile,user.real_name));
    // stepcount must hold whole decimal digits: "1234" passes 1234 to the formatter, while null,
    // empty or non-numeric text makes Integer.parseInt throw NumberFormatException.
    tvStep.setText(DateUtil.getCompanyToString(Integer.parseInt(user.stepcount)));

    // The listener is replaced on every bind, so a reused row acts on the user it currently shows.
    llItem.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (user.isfriend) {
          RongIMManager.getInstance().startPrivateChat(mActivity, user.user_id, user.real_name,user.avatar);
        }
        else{
          Bundle bundle = new Bundle();
          bundle.putString("user_id",user.user_id);
          JumperUtils.JumpTo(mActivity, OtherUserInfoActivity.class,bundle);
        }
      }
    });
  }
}
