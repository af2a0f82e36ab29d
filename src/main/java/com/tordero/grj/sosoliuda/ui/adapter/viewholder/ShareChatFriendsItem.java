/*
 * Fills one item of a chat list offered for sharing: a name, an avatar shown in one of two image
 * views, and a selection icon. handleData writes the text and avatar and hides both markers. It
 * then lets setMultiSelect decide the icon's visibility and possibly flag the bean, and picks the
 * icon picture from the bean's flags last. The position goes into llItem's tag beside the listener
 * passed to the constructor.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.ChatListOnServerResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ShareChatFriendsItem extends SimpleItem<ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean>{

    @BindView(R.id.user_icon)
    SimpleDraweeView userIcon;
    @BindView(R.id.user_icon1)
    SimpleDraweeView userIcon1;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_tv)
    TextView user_tv;
    @BindView(R.id.user_iv)
    ImageView user_iv;
    @BindView(R.id.ll_item)
    AutoLinearLayout llItem;
    int type;
    /**
     * Ids matched against each bean's target_id; it must be non-null when type is 7 or 71, since
     * size() is called on it.
     */
    List<String> listid;
    List<String> choosedIds;
    View.OnClickListener clickListener;
    public ShareChatFriendsItem(int type, List<String> listid, View.OnClickListener clickListener) {
        super();
        this.type = type;
        this.listid = listid;
        this.clickListener = clickListener;
    }
    public ShareChatFriendsItem(int type, List<String> listid,List<String> chooseIds ,View.OnClickListener clickListener) {
        super();
        this.type = type;
        this.listid = listid;
        this.choosedIds = chooseIds;
        this.clickListener = clickListener;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.item_sharefriends;
    }

    @Override
    public void handleData(ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean friendsBean, int i) {

        //昵称
        String channel_type = friendsBean.channel_type;
        // A "PERSON" channel shows real_name, and any other channel_type, null included, shows
        // group_name; an empty or null name falls back to a fixed string.
        if("PERSON".equals(channel_type)){
            String realname=friendsBean.real_name;
            if(TextUtils.isEmpty(realname)){
                userName.setText("溜友");
            }else{
                userName.setText(realname);
            }
        }else{
            String group_name=friendsBean.group_name;
            if(TextUtils.isEmpty(group_name)){
                userName.setText("溜友");
            }else{
                userName.setText(group_name);
            }
        }
        //头像
        if(TextUtils.isEmpty(friendsBean.avatar)){
            userIcon.setVisibility(View.GONE);
            userIcon1.setVisibility(View.VISIBLE);
            FrescoUtils.loadLocalImage(R.drawable.wd_n,userIcon1);
        }else{
            if("女".equals(friendsBean.sex)){
                userIcon.setVisibility(View.VISIBLE);
                userIcon1.setVisibility(View.GONE);
                FrescoUtils.loadImage(friendsBean.avatar,userIcon);
            }else {
                userIcon.setVisibility(View.GONE);
                userIcon1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(friendsBean.avatar,userIcon1);
            }
        }
        // Both markers start hidden on every call, so nothing from an earlier bind carries over;
        // only user_iv may be shown again below.
        user_iv.setVisibility(View.GONE);
        user_tv.setVisibility(View.GONE);
        setMultiSelect(friendsBean);

        // Must run after setMultiSelect, which may have just set isSeleted. isSeleted outranks
        // isCheck: for example, isSeleted false with isCheck true gives icon_invoice_selected.
        user_iv.setImageResource(friendsBean.isSeleted ? R.drawable.icon_invoice_mr
                : ((friendsBean.isCheck ? R.drawable.icon_invoice_selected
                : R.drawable.icon_invoice)));

        // The tag carries the position, so the shared listener can tell items apart through
        // getTag.
        llItem.setTag(i);
        llItem.setOnClickListener(clickListener);
    }

    private void setMultiSelect(ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean friendsBean){
        // Type 7: a target_id found in listid sets isSeleted, and user_iv is shown whether or not
        // there is a match. Any other type leaves both the bean and user_iv as they are. isSeleted
        // is only ever set to true here and never cleared.
        if(type == 71){

            // marks beans already in listid as selected; the selector itself stays hidden
            if (listid.size() > 0) {
                for(int i = 0;i < listid.size();i++){
                    if(listid.get(i).equals(friendsBean.target_id)){
                        user_iv.setVisibility(View.VISIBLE);
                        friendsBean.isSeleted = true;
                        break;
                    }
                }
            }else{
                user_iv.setVisibility(View.GONE);
                return;
            }

            user_iv.setVisibility(View.GONE);
        }else if(type == 7){
            if(listid.size() > 0){
                boolean isshow = false;
                for(int i = 0;i < listid.size();i++){
                    if(listid.get(i).equals(friendsBean.target_id)){
                        isshow = true;
                        user_iv.setVisibility(View.VISIBLE);
                        friendsBean.isSeleted = true;
                        break;
                    }
                }
                if(!isshow){
                    user_iv.setVisibility(View.VISIBLE);
                }
            }else{
                user_iv.setVisibility(View.VISIBLE);
            }
        }
    }
}
