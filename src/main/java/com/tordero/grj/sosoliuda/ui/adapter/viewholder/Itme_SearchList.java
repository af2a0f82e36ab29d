/*
 * Fills one search-result row with a user's avatar, name, formatted message time and message text.
 * The row container gets the position as its tag and the listener from the constructor, so the
 * shared listener can find which row was tapped. The Context is used only for date formatting.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;

import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.AsyncImageView;

public class Itme_SearchList extends SimpleItem<UserResponse.GetImSearchListResponseBean.ImContentsBean.ImContentBean> {
    @BindView(R.id.rc_left)
    AsyncImageView rcLeft;
    @BindView(R.id.rc_conversation_title)
    TextView rcConversationTitle;
    @BindView(R.id.rc_conversation_time)
    TextView rcConversationTime;
    @BindView(R.id.rc_conversation_content1)
    TextView rcConversationContent1;
    @BindView(R.id.rc_searchlist_rl)
    RelativeLayout rcSearchlistRl;
    private View.OnClickListener clickListener;
    Context context;

    public Itme_SearchList(Context context,View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.context = context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_searchlist;
    }

    @Override
    public void handleData(UserResponse.GetImSearchListResponseBean.ImContentsBean.ImContentBean data, int position) {
        rcSearchlistRl.setTag(position);
        rcSearchlistRl.setOnClickListener(clickListener);
        rcLeft.setAvatar(data.user_img, R.drawable.rc_default_portrait); //设置头像
        rcConversationTitle.setText(data.real_name);
        // msg_time_stamp is formatted by RongDateUtils.getConversationListFormatDate, which needs
        // the Context.
        String time = RongDateUtils.getConversationListFormatDate(data.msg_time_stamp, context);
        rcConversationTime.setText(time);
        // Null or empty content explicitly sets empty text, so a previously bound message never
        // lingers; otherwise the content goes through RongIMManager.getTextMessageContent before
        // display.
        if (TextUtils.isEmpty(data.content)){
            rcConversationContent1.setText("");
        }else {
            rcConversationContent1.setText(RongIMManager.getInstance().getTextMessageContent(data.content));
        }
    }
}
