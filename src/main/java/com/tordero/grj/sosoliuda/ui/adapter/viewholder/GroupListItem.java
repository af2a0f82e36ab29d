/*
 * Renders one chat group row and opens that group's conversation when tapped. handleData reads
 * avatar, name, notice, id and circle id from the bean, fills the icon and text views, and adds a
 * trailing badge drawable to the name when the circle id is positive. The click listener finishes
 * the hosting Activity and then asks RongIMManager to start the group chat with the id, name and
 * avatar captured during this bind.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.MyGroupListResponseBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoRelativeLayout;

public class GroupListItem extends SimpleItem<MyGroupListResponseBean.GetImGroupSearchListResponseBean.ImGroupsBean.ImGroupBean> {

    @BindView(R.id.group_icon)
    SimpleDraweeView mGroupIcon;
    @BindView(R.id.group_name)
    TextView mGroupName;
    @BindView(R.id.group_notice)
    TextView mGroupNotice;
    @BindView(R.id.ll_item)
    AutoRelativeLayout mItem;
    private Activity mActivity;
    public GroupListItem(Activity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_group_list;
    }

    @Override
    public void handleData(MyGroupListResponseBean.GetImGroupSearchListResponseBean.ImGroupsBean.ImGroupBean imGroupBean, int position) {
        // These locals are effectively final, which lets the click listener below use them.
        String notice=imGroupBean.getNotice();
        String avart=imGroupBean.getAvatar();
        String name=imGroupBean.getGroup_name();
        String groupId=imGroupBean.getId();
        // sgId must parse as an int below when present. Non-numeric text throws NumberFormatException.
        String sgId=imGroupBean.getSg_id();
        // An empty or null avatar loads the local default drawable instead of a remote image.
        if (!TextUtils.isEmpty(avart)){
            FrescoUtils.loadImage(avart,mGroupIcon);
        }else{
            FrescoUtils.loadLocalImage(R.drawable.wd_n, mGroupIcon);
        }
        // An empty name or notice clears the TextView's existing text.
        if (!TextUtils.isEmpty(name)){
            mGroupName.setText(name);
        }else{
            mGroupName.setText("");
        }
        // groups bound to a circle show a badge after the name
        if (!TextUtils.isEmpty(sgId) && Integer.parseInt(sgId)>0){
            mGroupName.setCompoundDrawablesWithIntrinsicBounds(null,null,mActivity.getResources().getDrawable(R.drawable.bind_circle),null);
        }else{
            // Clearing all four compound drawables removes a badge left on this TextView by an
            // earlier bind.
            mGroupName.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
        if (!TextUtils.isEmpty(notice)){
            mGroupNotice.setText(notice);
        }else{
            mGroupNotice.setText("");
        }
        // Logs every bound row's fields at debug level under the "luobo" tag.
        Log.d("luobo", "name:"+name+"--groupId:"+groupId+"--sgId:"+sgId+"--notice"+notice+"///");
        mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Activity is finished before the chat starts but is still passed to
                // startGroupChat.
                mActivity.finish();
                RongIMManager.getInstance().startGroupChat(mActivity,groupId,name,avart);
            }
        });
    }
}
