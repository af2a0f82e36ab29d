/*
 * Lists reply users in a RecyclerView, each row with an avatar, a name and a checkbox tied to the
 * item's isChecked flag. Callers preset checks from an id string with setCheck or set every row
 * with setClick. Row toggles write back to the list, and the registered ClickListener learns
 * whether all rows are checked.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.ReplyUserListBean.GetChatTopicReplyUserListResponseBean;
import com.tordero.grj.sosoliuda.utils.EmptyUtils;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SelectPeopleAdapter extends RecyclerView.Adapter<SelectPeopleAdapter.MyViewHolder> {
    private List<GetChatTopicReplyUserListResponseBean.ChatTopicReplyUsersBean.ChatTopicReplyUserBean> peopleList;
    private Activity mContext;
    private ClickListener clickListener;
    private boolean isAllChecked=false;

    public SelectPeopleAdapter(Activity context, List<GetChatTopicReplyUserListResponseBean.ChatTopicReplyUsersBean.ChatTopicReplyUserBean> list) {
        this.mContext = context;
        this.peopleList = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Takes one id or comma-separated ids and marks every user whose id matches. It only sets
     * flags to true and never clears earlier checks. An empty or null string leaves the list
     * unchanged and skips the refresh.
     */
    public void setCheck(String allPeople) {
        if(!TextUtils.isEmpty(allPeople)){

            if(allPeople.contains(","))
            {
                String[] split = allPeople.split(",");
                for (int i = 0; i <peopleList.size() ; i++) {
                    for (int i1 = 0; i1 <split.length ; i1++) {
                        if(peopleList.get(i).getReply_user().getUser_id().equals(split[i1])){
                            peopleList.get(i).isChecked=true;
                        }
                    }
                }
            }else {
                for (int i = 0; i <peopleList.size() ; i++) {
                        if(peopleList.get(i).getReply_user().getUser_id().equals(allPeople)){
                           peopleList.get(i).isChecked=true;
                        }
                }
            }

            notifyDataSetChanged();
        }
    }

    public void setData(List<GetChatTopicReplyUserListResponseBean.ChatTopicReplyUsersBean.ChatTopicReplyUserBean> mListData) {
        this.peopleList = mListData;
        notifyDataSetChanged();
    }

    /**
     * Sets the same state on every item, which the parent can use for a select-all control.
     */
    public void setClick(boolean isCheck) {
        for (int i = 0; i <peopleList.size() ; i++) {
            peopleList.get(i).isChecked=isCheck;
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_people, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GetChatTopicReplyUserListResponseBean.ChatTopicReplyUsersBean.ChatTopicReplyUserBean chatTopicReplyUserBean = peopleList.get(position);
        // Without a reply user or avatar, an empty string is still passed so a recycled holder
        // gets no previous user's image.
        if(EmptyUtils.isNotEmpty(chatTopicReplyUserBean.getReply_user()) && EmptyUtils.isNotEmpty(chatTopicReplyUserBean.getReply_user().getAvatar())){
            FrescoUtils.loadImage(chatTopicReplyUserBean.getReply_user().getAvatar().toString(), holder.friendIcon);
        }else {
            FrescoUtils.loadImage("", holder.friendIcon);
        }
        if(EmptyUtils.isNotEmpty(chatTopicReplyUserBean.getReply_user())){
            // getReal_name() is called only once the reply user is present.
            holder.friendName.setText(chatTopicReplyUserBean.getReply_user().getReal_name().toString());
        }else {
            holder.friendName.setText("");
        }
        // a recycled holder still carries the listener of its previous position
        holder.cbCheck.setOnCheckedChangeListener(null);
        holder.cbCheck.setChecked(peopleList.get(position).isChecked);
        // Tapping anywhere on the row flips the checkbox, which then runs the change listener
        // below.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.cbCheck.isChecked()) {
                    holder.cbCheck.setChecked(false);
                } else {
                    holder.cbCheck.setChecked(true);
                }
            }
        });
        holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is the final value captured at bind time, so the flag is written to the
                // item this holder showed.
                peopleList.get(position).isChecked = isChecked;
                // Stops at the first unchecked item and reports false; reaching the end means
                // every item is checked, so true is reported. clickListener is called without a
                // null check, so setClickListener has to come before any toggle.
                for (int i = 0; i < peopleList.size(); i++) {
                    if (!peopleList.get(i).isChecked) {
                        isAllChecked = false;
                        clickListener.isAll(isAllChecked);
                        return;
                    } else {
                        isAllChecked = true;
                    }
                }
                if (isAllChecked) {
                    clickListener.isAll(isAllChecked);
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return peopleList.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the matching ViewBinder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.friend_icon)
        SimpleDraweeView friendIcon;
        @BindView(R.id.friend_icon2)
        SimpleDraweeView friendIcon2;
        @BindView(R.id.friend_name)
        TextView friendName;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.ll_dashang_icon)
        LinearLayout llDashangIcon;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClickListener {
        void isAll(boolean isAllChecked);
    }
}
