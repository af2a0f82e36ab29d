/*
 * Pop-up dialog that lists logistics company names and reports the one the user taps. The
 * constructor keeps the list and listener, and init sizes and places the window and attaches
 * BackGoodsAdapter, whose rows read that shared list. A row tap passes that row's bean to the
 * listener, if one is set, and dismisses the dialog, while the close icon only dismisses.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.CreateRefundBean;
import com.tordero.grj.sosoliuda.ui.base.BaseDialog;
import com.tordero.grj.sosoliuda.utils.UiUtil;

import java.util.List;

public class BackGoodsDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.dialog_listview)
    ListView listview;

    List<CreateRefundBean.GetLogisticsCompanyNameResponseBean.LogisticsCompanyNamesBean.LogisticsCompanyNameBean> nameBeanList;
    BackGoodsListener listener;

    /**
     * nameBeanList is held by reference and read on every adapter call, so later changes to it
     * show up in the rows; listener may be null, and taps then only dismiss.
     */
    public BackGoodsDialog(Context context, List<CreateRefundBean.GetLogisticsCompanyNameResponseBean.LogisticsCompanyNamesBean.LogisticsCompanyNameBean> nameBeanList, BackGoodsListener listener) {
        super(context);
        this.nameBeanList = nameBeanList;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_backgoods;
    }

    @Override
    protected void init() {
        // 点击外部返回
        setCanceledOnTouchOutside(true);
        // 获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        // 设置窗体动画
        dialogWindow.setWindowAnimations(R.style.PopupAnimation2);
        // 设置宽高
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width and height come from 298 and 506 run through UiUtil.dip2px, and BOTTOM | RIGHT
        // anchors the window to the lower right corner.
        params.width = UiUtil.dip2px(getContext(), 298);
        params.height = UiUtil.dip2px(getContext(), 506);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT; // gravity 显示位置
        // listview must already be bound when init runs, since the adapter is set on it directly.
        listview.setAdapter(new BackGoodsAdapter());

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    class BackGoodsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Row count follows the list as it stands at each call, so an empty list shows no
            // rows.
            return nameBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return nameBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row is inflated and its child views cached in a ViewHolder
            // on its tag, and a reused row reads that holder back, so both paths then set title,
            // click handler and radio visibility below.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mall_category, null);
                holder = new ViewHolder();
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                holder.iv_selected = (RadioButton) convertView.findViewById(R.id.iv_selected);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_title.setText(nameBeanList.get(position).cn_name);
            // The click listener is replaced on each bind so a recycled row reports its current
            // position, not the one it was first built for.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBackGoods(nameBeanList.get(position));
                    }
                    BackGoodsDialog.this.dismiss();
                }
            });
            // The row's radio button is hidden on every bind, so no row ever shows as selected in
            // this dialog.
            holder.iv_selected.setVisibility(View.GONE);
            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            LinearLayout ll_item;
            RadioButton iv_selected;
        }
    }

    /**
     * Receives the chosen company bean just before the dialog dismisses itself.
     */
    public interface BackGoodsListener {
        void onBackGoods(CreateRefundBean.GetLogisticsCompanyNameResponseBean.LogisticsCompanyNamesBean.LogisticsCompanyNameBean nameBean);
    }
}
