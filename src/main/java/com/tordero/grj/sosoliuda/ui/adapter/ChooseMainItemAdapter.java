/*
 * Feeds a RecyclerView with category entries, one row per list item. Each bound row shows the
 * entry's name, with the last row drawn blue and underlined through HTML markup, and an arrow icon
 * that is shown only when next_level_count is above zero. Clicks on the row container or on the
 * arrow both go to one handler in the view holder, which passes the holder's adapter position to
 * the OnRecyclerViewListener. That handler calls the listener without a check, so
 * setOnRecyclerViewListener must be called before the user can tap a row.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ItemsCatsBean;

import java.util.List;

public class ChooseMainItemAdapter extends RecyclerView.Adapter<ChooseMainItemAdapter.MyViewHolder> {
    private List<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> mlist;
    private Context mContext;
    private ChooseMainItemAdapter.OnRecyclerViewListener onRecyclerViewListener;

    public ChooseMainItemAdapter(Context mContext, List<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;
    }

    public void setOnRecyclerViewListener(ChooseMainItemAdapter.OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view is inflated without a parent, so the layout params from the XML root are not
        // applied; the next two lines set full width and content height instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category_first, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean itemCatBean = mlist.get(position);

        // Only the final entry gets the markup. With three entries, position 2 is styled and
        // positions 0 and 1 get plain text.
        if (position == mlist.size()-1) {
            StringBuffer buffer = new StringBuffer();
            // A null or empty name becomes "", which still yields the font and underline tags
            // around empty text.
            buffer.append("<font color='#4A7BE1'>").append("<u>").append(TextUtils.isEmpty(itemCatBean.getName()) ? "" : itemCatBean.getName()).append("</u>").append("</font>");
            holder.name.setText(Html.fromHtml(buffer.toString()));
        } else {
            holder.name.setText(TextUtils.isEmpty(itemCatBean.getName()) ? "" : itemCatBean.getName());
        }
        // next_level_count is a string and must parse as a decimal integer, because parseInt
        // throws otherwise. For example, "0" hides the arrow and "2" shows it.
        holder.category_go.setVisibility(Integer.parseInt(itemCatBean.getNext_level_count()) > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never reads it.
        return mlist == null ? 0 : mlist.size();
    }

    public interface OnRecyclerViewListener {
        public void onItemClick(int position);
    }

    /**
     * Both clickable children use this holder as their listener, so the switch on view id decides
     * what the click means.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;
        public ImageView category_go;
        public LinearLayout ll;
        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.goods_category_name);
            category_go = (ImageView) view.findViewById(R.id.goods_category_name_go);
            ll = (LinearLayout) view.findViewById(R.id.linear);

            ll.setOnClickListener(this);
            category_go.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linear:
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows the holder if rows move.
                    onRecyclerViewListener.onItemClick(getPosition());
                    break;
                case R.id.goods_category_name_go:
                    onRecyclerViewListener.onItemClick(getPosition());
                    break;

            }
        }
    }
}
