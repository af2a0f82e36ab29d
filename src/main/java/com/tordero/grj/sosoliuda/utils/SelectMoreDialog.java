/*
 * Shows a property's values as a checkable list and reports the checked ones by index. The
 * constructor builds the row list with the synthetic entry in front and snapshots every row's
 * check state. It then checks the synthetic entry if no value arrived checked. init sizes and
 * places the window, wires Save and Cancel on the action bar, and attaches DialogAdapter. The
 * adapter both draws from and toggles the same value list, so rows, Save and Cancel all see one
 * shared state.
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

/**
 * Multi-select picker for one item property. Rows are a synthetic "不限" entry at index 0 followed
 * by the property's own values, so row i is value i-1. Save reports the checked values; Cancel
 * restores the checks the dialog opened with and closes.
 */
public class SelectMoreDialog extends BaseDialog{
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.express_rv)
    RecyclerView recyclerView;
    @BindView(R.id.express_fv)
    LoadingFrameView expressFv;
    /**
     * Receives the Save result; while it is null, row taps change nothing.
     */
    private OnClickListener listener;
    private Context mContext;
    private DialogAdapter adapter;
    ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean itemPropBean;
    /**
     * Stays true only when none of the property's values came in checked, and is read only in the
     * constructor.
     */
    private boolean isFlag=true;
    /**
     * Rows in display order: index 0 is the synthetic entry and index i ≥ 1 is the property's
     * value i-1, so the size is the value count plus one.
     */
    List<ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean> value;
    String id;
    /**
     * Check state of each row as it arrived, index-aligned with value; Cancel copies it back.
     */
    private boolean[] checkedStates;

    public SelectMoreDialog(Context context, ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean itemPropBean,int id, OnClickListener listener) {
        super(context);
        // This local shadows the field until the assignment below. ArrayList.addAll keeps the same
        // bean objects, so check changes made in this dialog also land in itemPropBean's values
        // and stay after it closes; Cancel puts back the states recorded here.
        List<ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean> value=new ArrayList<>();
        // Stops at the first checked value, because any one checked value is enough to skip the
        // default.
        for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean bean : itemPropBean.getValues().getValue()) {
            if (bean.isChecked()){
                //代表选过选项
                isFlag = false;
                break;
            }
        }
        ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean valueBean=new ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean("不限","0");
        value.add(valueBean);
        value.addAll(itemPropBean.getValues().getValue());
        this.value=value;
        // Recorded before the default check below, so it holds only the states the rows arrived
        // with.
        checkedStates=new boolean[value.size()];
        for (int i=0;i<value.size();i++){
            checkedStates[i]=value.get(i).isChecked();
        }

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
        // Sizes are design units that AutoUtils scales to the screen width, written into the
        // window's own attribute object.
        params.width = AutoUtils.getPercentWidthSize(600);
        params.height = AutoUtils.getPercentWidthSize(1010);
        // Anchors the panel to the bottom-right corner of the screen.
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        actionBar.addLeftTextView(R.string.cancel);
        actionBar.addRightTextView(R.string.save);
        actionBar.setRightTextVisibility(true);

        // Save turns checked rows into value indexes by subtracting one and leaves out the
        // synthetic row. For rows [不限, A, B, C] with A and C checked, it reports [0, 2]. With only
        // 不限 checked it reports an empty list.
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> list=new ArrayList<>();
                if (value!=null){
                    for (int i=0;i<value.size();i++){
                        if (value.get(i).isChecked()){
                            if(i != 0){
                                list.add(i-1);
                            }

                        }
                    }
                    listener.onclick(list);
                }
                // The dialog closes after reporting, and the checks stay on the shared value
                // beans.
                dismiss();
            }
        });
        actionBar.getLeftTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.getRightTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.getTitleTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.setBackground(R.color.transparent);
        // Cancel writes the snapshot back over every row, undoing taps made since opening,
        // including those on the caller's own value beans.
        actionBar.setLeftTextListenner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i=0;i<value.size();i++){
                    value.get(i).setChecked(checkedStates[i]);
                }
                dismiss();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        actionBar.setTitleText(itemPropBean.getName());

        expressFv.delayShowContainer(true);

        // The adapter reads value directly and holds no copy, so value must already be built,
        // which the constructor does.
        adapter = new DialogAdapter(mContext);
        recyclerView.setAdapter(adapter);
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
            holder.dialogItemTv.setText(value.get(position).getValue());
            holder.dialogItemLl.setTag(position+"");
            if (value.get(position).isChecked()){
                holder.dialogItemIv.setVisibility(View.VISIBLE);
            }else{
                holder.dialogItemIv.setVisibility(View.GONE);
            }
            holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer.parseInt(v.getTag().toString());
                    if (listener != null) {

                        // Tapping 不限 first clears every row, so the toggle below always leaves it
                        // checked and as the only check.
                        if (position == 0) {
                            //重置点击不限时需要清空之前的选项
                            for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean valueBean : value) {
                                valueBean.setChecked(false);
                            }
                        }else{
                            //如果点的是非不限, 则不限是不能被选的
                            value.get(0).setChecked(false);
                        }
                        // The toggle runs after the clearing step. Tapping a checked value
                        // unchecks it, so unchecking the last value leaves no row checked, and
                        // Save then reports an empty list, just as with 不限.
                        if(value.get(position).isChecked()){
                            //如果已经选过 重新选为没选过的了
                            value.get(position).setChecked(false);
                        }else{
                            //否则,同选过的选项一样
                            value.get(position).setChecked(true);
                        }

                        // A full refresh is needed because one tap can change several rows,
                        // through the clearing loop or the 不限 row, not just the tapped one.
                        notifyDataSetChanged();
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
         * Holds one row: the value text, a check mark shown only when that row is checked, and the
         * clickable row layout.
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
                // The fields must be filled here, before onBindViewHolder reads them.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Receives indexes into the property's own values list, not row positions.
     */
    public interface OnClickListener {
        void onclick(List<Integer> selectedIndexes);
    }
}
