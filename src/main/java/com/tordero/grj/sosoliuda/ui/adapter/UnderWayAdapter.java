/*
 * Shows a list of ongoing events in a RecyclerView, inflating one doing_layout row per item and
 * styling it from the item's flags. The holder captures the row's default background drawables and
 * join text as soon as the layout is inflated. Binding either applies the joined look or restores
 * those captured defaults, so a recycled row that showed the joined state is reset for an item
 * that has not been joined. Clicking the join label in the not-joined state switches only the
 * views to the joined look. The item in the list is left as it is.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.EventUnderWayBean;

import java.util.List;

//进行中
public class UnderWayAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and to look up the joined-state drawables during binding and
     * clicks.
     */
    private Context mContext;
    /**
     * Held by reference, not copied, and read by adapter position on every bind.
     */
    private List<EventUnderWayBean> mList;

    public UnderWayAdapter(Context mContext, List<EventUnderWayBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params be resolved against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.doing_layout, parent, false);
        return new UnderWayHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Every holder comes from onCreateViewHolder as an UnderWayHolder, and viewType is
        // ignored; the check only guards the casts below.
        if (holder instanceof UnderWayHolder) {
            // Only the exact string "yes" shows the coming label; any other value hides it, so a
            // recycled row never keeps a stale label.
            if(mList.get(position).getIsSoon().equals("yes"))
                ((UnderWayHolder) holder).isComing.setVisibility(View.VISIBLE);
            else
                ((UnderWayHolder) holder).isComing.setVisibility(View.GONE);

            // Joined items get the gray drawables, a fixed label and a non-clickable join view.
            // Nothing else in this branch changes the listener set on an earlier bind.
            if(mList.get(position).getIsCanYu().equals("yes")){
                ((UnderWayHolder) holder).backImg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.hdfy_bg_ray));
                ((UnderWayHolder) holder).isCanYu.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.hdfy_gray));
                ((UnderWayHolder) holder).isCanYu.setClickable(false);
                ((UnderWayHolder) holder).isCanYu.setText("正在参加");
            }else{
                ((UnderWayHolder) holder).backImg.setBackgroundDrawable(((UnderWayHolder) holder).backDefault);
                ((UnderWayHolder) holder).isCanYu.setBackgroundDrawable(((UnderWayHolder) holder).joinDefault);
                ((UnderWayHolder) holder).isCanYu.setText(((UnderWayHolder) holder).joinTextDefault);
                //点击报名
                ((UnderWayHolder) holder).isCanYu.setOnClickListener(new View.OnClickListener() {
                    // Changes only the views and not the bean, so when this row is bound again,
                    // getIsCanYu decides the look afresh.
                    @Override
                    public void onClick(View v) {
                        ((UnderWayHolder) holder).backImg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.hdfy_bg_ray));
                        ((UnderWayHolder) holder).isCanYu.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.hdfy_gray));
                        ((UnderWayHolder) holder).isCanYu.setClickable(false);
                        ((UnderWayHolder) holder).isCanYu.setText("正在参加");
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Caches the row's child views, plus the join view's and back layout's state taken straight
     * from the inflated layout.
     */
    class UnderWayHolder extends RecyclerView.ViewHolder {

        ImageView eventPath;
        TextView isComing;
        TextView title;
        TextView content;
        TextView date;
        TextView isCanYu;
        LinearLayout backImg;
        Drawable backDefault;
        Drawable joinDefault;
        CharSequence joinTextDefault;

        public UnderWayHolder(View itemView) {
            super(itemView);
            backImg = (LinearLayout) itemView.findViewById(R.id.ll_under_back);
            eventPath = (ImageView) itemView.findViewById(R.id.underway_event);
            isComing = (TextView) itemView.findViewById(R.id.underway_is_coming);
            title = (TextView) itemView.findViewById(R.id.underway_title);
            content = (TextView) itemView.findViewById(R.id.underway_content);
            date = (TextView) itemView.findViewById(R.id.underway_date);
            isCanYu = (TextView) itemView.findViewById(R.id.underway_is_join);
            // Read before any bind changes these views. The not-joined branch of onBindViewHolder
            // puts these back to undo the joined look on a recycled row.
            backDefault = backImg.getBackground();
            joinDefault = isCanYu.getBackground();
            joinTextDefault = isCanYu.getText();
        }
    }
}
