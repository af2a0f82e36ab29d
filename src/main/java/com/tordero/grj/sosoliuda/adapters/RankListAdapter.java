/*
 * Binds a list of ranking entries to rows that show a rank number, nickname, step count and money
 * value. Recycled row views are reused through a ViewHolder stored as the view's tag. Each bind
 * picks a head image at random from six and shows the crown image only on the first row.
 */
package com.tordero.grj.sosoliuda.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.bean.RankListBean;

import java.util.List;

public class RankListAdapter extends BaseAdapter {


    private Context context;
    private List<RankListBean> listBeans;
    private Typeface typeface;
    /**
     * Six head images; getView picks one at random each time a row is bound, so a row's image can
     * change as it scrolls back into view.
     */
    private int[] imgArr = {R.mipmap.paihangban_1, R.mipmap.paihangban_2,
            R.mipmap.paihangban_3, R.mipmap.paihangban_4, R.mipmap.paihangban_5, R.mipmap.paihangban_6};

    public RankListAdapter(Context context, List<RankListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public int getCount() {
        int ret = 0;

        if (null != listBeans) {
            ret = listBeans.size();
        }

        return ret;
    }

    @Override
    public Object getItem(int position) {
        return listBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The font is loaded from the app's assets on every call but applied only when a row's
        // holder is first built.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "HelveticaNeueLTCom-LtCn.ttf");
        View ret = null;
        // Recycled rows are reused; a new row is inflated only when the list supplies none.
        if (null != convertView) {
            ret = convertView;
        } else {
            ret = LayoutInflater.from(context).inflate(R.layout.item_ranklist, parent, false);
        }

        // A row without a holder tag is new, so its child views are looked up once and cached on
        // it.
        ViewHolder viewHolder = (ViewHolder) ret.getTag();
        if (null == viewHolder) {
            viewHolder = new ViewHolder();
            viewHolder.ivHeadPath = (ImageView) ret.findViewById(R.id.iv_rank_list_head);
            viewHolder.ivHatPath = (ImageView) ret.findViewById(R.id.iv_rank_list_hat);
            viewHolder.tvNum = (TextView) ret.findViewById(R.id.tv_rank_list_num);
            viewHolder.tvNum.setTypeface(typeface);
            viewHolder.tvNickname = (TextView) ret.findViewById(R.id.tv_rank_list_nickname);
            viewHolder.tvSteps = (TextView) ret.findViewById(R.id.tv_rank_list_steps);
            viewHolder.tvSteps.setTypeface(typeface);
            viewHolder.tvMoney = (TextView) ret.findViewById(R.id.tv_rank_list_money);
            viewHolder.tvMoney.setTypeface(typeface);

            ret.setTag(viewHolder);
        }
        // Math.random() is below 1, so the index stays within 0 to 5, inside imgArr.
        int random = (int) (Math.random() * 6);

        viewHolder.ivHeadPath.setImageResource(imgArr[random]);
        viewHolder.ivHatPath.setImageResource(R.mipmap.paihangbang_diyi);
        // Visibility is set in both branches because a recycled row may earlier have been the
        // first row.
        if (position==0){
            viewHolder.ivHatPath.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ivHatPath.setVisibility(View.INVISIBLE);
        }
        viewHolder.tvNum.setText(listBeans.get(position).getTvNum());
        viewHolder.tvNickname.setText(listBeans.get(position).getTvNickname());
        viewHolder.tvSteps.setText(listBeans.get(position).getTvSteps());
        viewHolder.tvMoney.setText(listBeans.get(position).getTvMoney());
        return ret;
    }

    private class ViewHolder {
        private ImageView ivHatPath;
        private ImageView ivHeadPath;
        private TextView tvNum;
        private TextView tvMoney;
        private TextView tvNickname;
        private TextView tvSteps;
    }
}
