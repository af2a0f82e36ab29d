/*
 * Fills one item of a friend list offered for sharing with a name, an avatar and a marker chosen
 * by the mode number type. It reads the bean without changing it: isCheck drives the icon and
 * userid is compared with listid. The position goes into llItem's tag beside the listener from the
 * constructor.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ShareFriendsItem extends SimpleItem<MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean>{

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
    List<String> listid;
    View.OnClickListener clickListener;
    public ShareFriendsItem(int type, List<String> listid, View.OnClickListener clickListener) {
        super();
        this.type=type;
        this.listid=listid;
        this.clickListener=clickListener;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.item_sharefriends;
    }

    @Override
    public void handleData(MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean friendsBean, int i) {

        //昵称
        String realname=friendsBean.realname;
        if(TextUtils.isEmpty(realname)){
            userName.setText("溜友");
        }else{
            userName.setText(realname);
        }

        //头像
        if(TextUtils.isEmpty(friendsBean.avatar)){
            userIcon.setVisibility(View.GONE);
            userIcon1.setVisibility(View.VISIBLE);
            FrescoUtils.loadLocalImage(R.drawable.wd_n,userIcon1);
        }else{
            // The URL goes into userIcon when sex is "女" or "F", and into userIcon1 for any other
            // value, null included.
            if("女".equals(friendsBean.sex) || "F".equals(friendsBean.sex)){
                userIcon.setVisibility(View.VISIBLE);
                userIcon1.setVisibility(View.GONE);
                FrescoUtils.loadImage(friendsBean.avatar,userIcon);
            }else {
                userIcon.setVisibility(View.GONE);
                userIcon1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(friendsBean.avatar,userIcon1);
            }
        }

        // Reset first, so each call starts with both markers hidden whatever an earlier bind
        // showed.
        user_iv.setVisibility(View.GONE);
        user_tv.setVisibility(View.GONE);
        // Type 7: when userid is in listid, user_tv is shown instead of user_iv; otherwise,
        // including an empty listid, user_iv is shown. Type 72 always shows user_iv, and any other
        // type leaves both hidden. listid must be non-null for type 7.
        if(type==7){
            if(listid.size()>0){
                boolean isshow=false;
                for(int i1=0;i1<listid.size();i1++){
                    if(listid.get(i1).equals(friendsBean.userid)){
                        isshow=true;
                        user_tv.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                if(!isshow){
                    user_iv.setVisibility(View.VISIBLE);
                }
            }else{
                user_iv.setVisibility(View.VISIBLE);
            }
        }else if(type==72){
            user_iv.setVisibility(View.VISIBLE);
        }

        // The picture depends only on isCheck and is set whatever visibility was chosen above.
        user_iv.setImageResource(
                friendsBean.isCheck ? R.drawable.icon_invoice_selected
                        : R.drawable.icon_invoice);


        llItem.setTag(i);
        llItem.setOnClickListener(clickListener);


    }
}
