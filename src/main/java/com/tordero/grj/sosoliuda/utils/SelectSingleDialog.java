/*
 * Shows a property's values as a one-tap picker and reports the chosen one by index. The
 * constructor builds the row list with the synthetic entry first and checks that entry when no
 * value arrived checked. init sizes and places the window, adds a Cancel that only closes, and
 * attaches DialogAdapter. A row tap reports its position minus one and closes without changing any
 * check state, so the marks only show what was checked before the dialog opened.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.ItemCatDetaileBean;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectSingleDialog extends BaseDialog {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.express_rv)
    RecyclerView recyclerView;
    @BindView(R.id.express_fv)
    LoadingFrameView expressFv;
    /**
     * Receives the chosen index; while it is null, row taps do nothing and the dialog stays open.
     */
    private OnClickListener listener;
    private Context mContext;
    private DialogAdapter adapter;
    ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean itemPropBean;
    /**
     * True until a checked value is found, and read only in the constructor.
     */
    private boolean isFlag=true;
    /**
     * Rows in display order: index 0 is the synthetic entry and index i ≥ 1 is the property's
     * value i-1.
     */
    List<ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean> value;

    String id;

    public SelectSingleDialog(Context context, ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean itemPropBean,int id, OnClickListener listener) {
        super(context);
        List<ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean> value=new ArrayList<>();
        for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean bean : itemPropBean.getValues().getValue()) {
            if (bean.isChecked()){
                //代表选过选项
                isFlag = false;
                break;
            }
        }
        ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean valueBean=new ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean("不限","0");
        value.add(valueBean);
        // The synthetic bean is the only new object; the property's own beans are reused, and this
        // dialog never changes their checks.
        value.addAll(itemPropBean.getValues().getValue());
        this.value=value;

        // For values [A, B] with none checked, the rows become [不限✓, A, B]; if B is checked, the
        // default is skipped and B's row shows the mark.
        if (isFlag){
            //如果全没有选过选项,默认选中不限, 0无限制
            this.value.get(0).setChecked(true);
        }
        this.listener = listener;
        mContext = context;
        this.itemPropBean = itemPropBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_addexpress;
    }

    @Override
    protected void init() {
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        // Design units that AutoUtils scales to the screen width; they match the multi-select
        // dialog, so both pickers open at the same size and corner.
        params.width = AutoUtils.getPercentWidthSize(600);
        params.height = AutoUtils.getPercentWidthSize(1010);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        actionBar.addLeftTextView(R.string.cancel);
        actionBar.getLeftTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.getTitleTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.setBackground(R.color.transparent);
        // Cancel only closes, because nothing in this dialog changes state that would need
        // restoring.
        actionBar.setLeftTextListenner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        actionBar.setTitleText(itemPropBean.getName());

        // The adapter reads value directly, which the constructor has already built.
        adapter = new DialogAdapter(mContext);
        recyclerView.setAdapter(adapter);
        expressFv.delayShowContainer(true);

    }

    class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.MyHolder> {
        private Context context;

        public DialogAdapter(Context context) {
            this.context = context;
        }

        @Override
        public DialogAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(context, R.layout.dialog_addexpress_item, null);
            return new DialogAdapter.MyHolder(view);
        }

        @Override
        public void onBindViewHolder(final DialogAdapter.MyHolder holder, final int position) {
            // The mark shows checks as they arrived, since taps here never change them.
            holder.dialogItemTv.setText(value.get(position).getValue());
            if (value.get(position).isChecked()){
                holder.dialogItemIv.setVisibility(View.VISIBLE);
            }else{
                holder.dialogItemIv.setVisibility(View.GONE);
            }

            holder.dialogItemLl.setTag(position+"");
            holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer.parseInt(v.getTag().toString());
                    // For example, rows [不限, A, B] report -1, 0 and 1, and the dialog closes right
                    // after the callback.
                    if (listener != null) {
                        //第0项为不限, 回调-1
                        listener.onclick(position-1);
                        dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // value is set in the constructor, so this is the value count plus one for the
            // synthetic row.
            return value == null ? 0 : value.size();
        }

        /**
         * Holds one row: the value text, a check mark shown only for rows checked on entry, and
         * the clickable row layout.
         */
        class MyHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.dialog_item_tv)
            TextView dialogItemTv;
            @BindView(R.id.dialog_item_iv)
            ImageView dialogItemIv;
            @BindView(R.id.dialog_item_ll)
            AutoLinearLayout dialogItemLl;

            public MyHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Receives an index into the property's values, or -1 for the synthetic entry.
     */
    public interface OnClickListener {
        void onclick(int selectedIndex);
    }
}
