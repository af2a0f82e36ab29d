/*
 * Fills one row of a chat-topic import list from a ChatTopicBean and reports a tapped row back
 * through the ChooseMessage callback. The views are injected by the generated ViewBinder,
 * handleData then writes the bean into them, and the click listener set there hands the same bean
 * to the callback. Each bean field is applied only when it is non-null.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.TimerUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 导入消息
 */

public class ImportMessageItem extends SimpleItem<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> {

    private Activity mActivity;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.circle_fresco_quan)
    SimpleDraweeView mAuthorIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.circle_quan_member)
    TextView mTVMember;
    @BindView(R.id.circle_quan_count)
    TextView mTVCount;
    @BindView(R.id.ll_item)
    AutoLinearLayout mItem;
    /**
     * Receives the bean of whichever row is clicked; it is supplied by the creator of the item.
     */
    private ChooseMessage chooseMessage;


    public ImportMessageItem(Activity context,ChooseMessage chooseMessage)
    {
        mActivity = context;
        this.chooseMessage = chooseMessage;

    }
    @Override
    public int getLayoutResId() {
        return R.layout.item_import_message;
    }

    @Override
    public void handleData(final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean circleSpaceBean, int position) {
        String createTime;
        if(circleSpaceBean.create_time!= null)
        {
            // create_time is a numeric string, and a non-numeric value makes parseLong throw
            // NumberFormatException.
            long time = Long.parseLong(circleSpaceBean.create_time);
            createTime = TimerUtils.getFormatedDateTime2(time);
            mTvTime.setText(createTime);
        }

        if(circleSpaceBean.title != null)
        {
            mTvTitle.setText(circleSpaceBean.title);
        }

        if(circleSpaceBean.from_user != null && circleSpaceBean.from_user.avatar != null)
        {
            String avart = circleSpaceBean.from_user.avatar;
            FrescoUtils.loadImage(avart,mAuthorIcon);
        }

        if(circleSpaceBean.participator!=null)
        {
            if(circleSpaceBean.participator.getUsers() != null)
            {
                if(circleSpaceBean.participator.getUsers().getUser()!=null)
                {
                    List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean.UsersBean.UserBean> userBeanList = circleSpaceBean.participator.getUsers().getUser();
                    // Names are joined with " | " only between entries. For example, members A, B
                    // and C give "A | B | C", and an empty list gives an empty string.
                    String s ="";
                    for(int i=0 ;i<userBeanList.size();i++)
                    {
                        CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean.UsersBean.UserBean bean = userBeanList.get(i);
                        s = s + bean.getReal_name();

                        if(i!=userBeanList.size()-1)
                        {
                            s = s + " | ";
                        }
                    }
                    mTVMember.setText(s);
                }
            }

            // When a count is present it is shown as "<count>人参与", so a count of 5 shows "5人参与".
            // When the count is null the view is hidden. If participator itself is null, neither
            // branch runs and the visibility is left unchanged.
            if(circleSpaceBean.participator.getCount() != null)
            {
                mTVCount.setVisibility(View.VISIBLE);
                mTVCount.setText(circleSpaceBean.participator.getCount()+"人参与");
            }else
            {
                mTVCount.setVisibility(View.GONE);
            }
        }

        // The listener is replaced on every call and captures this call's bean, so a click always
        // reports the data that was last bound.
        mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseMessage.onItem(circleSpaceBean);
            }
        });

    }

    /**
     * Implemented by the list's owner to act on the topic that was tapped.
     */
    public interface ChooseMessage
    {
        void onItem(CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean circleSpaceBean);
    }
}
