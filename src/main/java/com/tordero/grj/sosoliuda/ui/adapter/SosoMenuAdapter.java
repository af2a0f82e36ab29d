/*
 * Shows menu rows from a MenuBean list and forwards their clicks to the ConversationList_Fragment
 * that owns the adapter. Each row's sort value picks its icon, is passed to itemJump when the row
 * is tapped, and decides whether the tab icon appears. The isTop flag decides whether tapping the
 * tab sends the item to toBottomTab or toTopTab. Only rows with sort 2 can show a count badge.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.MenuBean;
import com.tordero.grj.sosoliuda.ui.conversation.ConversationList_Fragment;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 会话列表里的菜单条目
 */
public class SosoMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position at both bind time and click time, so a list swapped through setList is used
     * by later clicks.
     */
    private List<MenuBean> menuList;
    private ConversationList_Fragment mFragment;
    public SosoMenuAdapter(List<MenuBean> menuList, ConversationList_Fragment mFragment) {
        this.menuList = menuList;
        this.mFragment = mFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates rows with the fragment's activity, so the fragment must be attached whenever a
        // row is created.
        return new MenuHolder(LayoutInflater.from(mFragment.getActivity()).inflate(R.layout.popup_group_home_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuHolder vireHolder = (MenuHolder) holder;
        // The tab is made visible first because a recycled holder may have hidden it. The first
        // row and sort 10 then hide it again as INVISIBLE, so it still takes up its space.
        vireHolder.imgTab.setVisibility(View.VISIBLE);
        if(position==0){
            vireHolder.imgTab.setVisibility(View.INVISIBLE);
        }
        if(menuList.get(position).getSort()==10){
            vireHolder.imgTab.setVisibility(View.INVISIBLE);
        }

        //复用holder的时候要根据每个条目的状态去复位view
        if(menuList.get(position).getSort()==2&&menuList.get(position).getHintNum()>0){
            // A positive count up to 99 is shown as a number, so 7 gives "7"; above 99 the badge
            // shows "...". Every other row hides the badge.
            vireHolder.tvHint.setVisibility(View.VISIBLE);
            if(menuList.get(position).getHintNum()>99){
                vireHolder.tvHint.setText("...");
            }else {
                vireHolder.tvHint.setText(""+menuList.get(position).getHintNum());
            }
        }else{
            vireHolder.tvHint.setVisibility(View.GONE);
        }
        // The click passes the row's sort value, not its position, to the fragment.
        vireHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.itemJump(menuList.get(position).getSort());
            }
        });
        setIcon(vireHolder.imgIcon, menuList.get(position).getSort());
        vireHolder.tvTitle.setText(menuList.get(position).getTilte());
        // ic_jian is shown for top items and ic_jia for the rest, matching the move the tab
        // performs below.
        if(menuList.get(position).isTop()){
            vireHolder.imgTab.setImageResource(R.drawable.ic_jian);
        }else{
            vireHolder.imgTab.setImageResource(R.drawable.ic_jia);
        }

        vireHolder.imgTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Top items are sent to toBottomTab and all others to toTopTab, both keyed by the
                // sort value.
                if(menuList.get(position).isTop()){
                    mFragment.toBottomTab(menuList.get(position).getSort());
                }else{
                    mFragment.toTopTab(menuList.get(position).getSort());
                }
            }
        });
    }

    /**
     * Maps sort values 0 to 10 to drawables; any other value sets nothing, so a recycled view
     * keeps its previous image.
     */
    private void setIcon(ImageView imageView,int id){
        switch (id) {
            case 0:
                imageView.setImageResource(R.drawable.ic_ss_zxing);
                break;
            case 1:
                imageView.setImageResource(R.drawable.txl);
                break;
            case 2:
                imageView.setImageResource(R.drawable.yhzx_icon_friend);
                break;
            case 3:
                imageView.setImageResource(R.drawable.ic_ss_video);
                break;
            case 4:
                imageView.setImageResource(R.drawable.ic_ss_seek);
                break;
            case 5:
                imageView.setImageResource(R.drawable.ic_ss_map);
                break;
            case 6:
                imageView.setImageResource(R.drawable.ic_ss_toy);
                break;
            case 7:
                imageView.setImageResource(R.drawable.icon_huiguo);
                break;
            case 8:
                imageView.setImageResource(R.drawable.ic_ss_award);
                break;
            case 9:
                imageView.setImageResource(R.drawable.ic_ss_qjm);
                break;
            case 10:
                imageView.setImageResource(R.drawable.start_group);
                break;
        }
    }

    /**
     * Only swaps the list reference and makes no notify call here, so the rows redraw only after a
     * separate notify.
     */
    public void setList(List<MenuBean> menuList){
        this.menuList=menuList;
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Finds the row's container, icon, tab, title and badge views once when the row is inflated.
     */
    class MenuHolder extends RecyclerView.ViewHolder{
        AutoLinearLayout llItem;
        ImageView imgIcon,imgTab;
        TextView tvTitle,tvHint;

        public MenuHolder(View itemView) {
            super(itemView);
            llItem=(AutoLinearLayout)itemView.findViewById(R.id.ll_home_top_item);
            imgIcon=(ImageView)itemView.findViewById(R.id.img_home_top_item_icon);
            tvTitle=(TextView)itemView.findViewById(R.id.tv_home_top_item_title);
            imgTab=(ImageView)itemView.findViewById(R.id.img_home_top_item_tab);
            tvHint=(TextView)itemView.findViewById(R.id.circle_num_tv);
        }
    }
}
