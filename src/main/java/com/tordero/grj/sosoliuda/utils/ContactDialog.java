/*
 * Shows a two-button dialog whose texts depend on type. Type 0 shows customer-service contact
 * details; any other value asks to end a group-buy activity and hides the first info line. Fields
 * are marked for ButterKnife binding and init() fills them in. Both buttons dismiss the dialog,
 * and only the determine button notifies the OnDialogClick callback.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;

public class ContactDialog extends BaseDialog {
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_v)
    View dialogV;
    @BindView(R.id.dialog_determine)
    TextView dialogDetermine;
    @BindView(R.id.dialog_ll)
    LinearLayout dialogLl;
    @BindView(R.id.tv_info1)
    TextView tvInfo1;
    @BindView(R.id.tv_info2)
    TextView tvInfo2;
    private Context context;
    public OnDialogClick onDialogClick;
    /**
     * Any value other than 0 selects the end-activity texts.
     */
    private int type=0;//0联系客服，1关闭团购

    public ContactDialog(Context context, int type,OnDialogClick onDialogClick) {
        super(context);
        this.context = context;
        this.type=type;
        this.onDialogClick=onDialogClick;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound above, because each binding is a required view.
        return R.layout.dialog_contact;
    }

    @Override
    protected void init() {
        // Outside taps dismiss the dialog without calling the callback.
        setCanceledOnTouchOutside(true);
        if(type==0){
            dialogTitle.setText("联系客服");
            tvInfo1.setText("客服电话:400-000-0000");
            tvInfo2.setText("客服时间:周一至周五，09:00~18:00");
            dialogCancel.setText("暂不联系");
            dialogDetermine.setText("联系客服");
        }else {
            dialogTitle.setText("确定要立即结束此活动吗？");
            // GONE removes tvInfo1 from the layout, so tvInfo2 moves up into its place.
            tvInfo1.setVisibility(View.GONE);
            tvInfo2.setText("主动结束团购活动,已产生的订单将不会主动结束");
            dialogCancel.setText("暂不结束");
            dialogDetermine.setText("立即结束");

        }

    }

    /**
     * Any key dismisses the dialog and forwards the event with null as the third argument;
     * returning false leaves the event unconsumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        dismiss();
        if (onDialogClick != null) {
            onDialogClick.onKeyDown(keyCode, event, null);
        }
        return false;
    }

    @OnClick({R.id.dialog_cancel, R.id.dialog_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_determine:
                dismiss();
                // Unlike onKeyDown, this call has no null check, so onDialogClick must be set for
                // the determine button; the string passed is fixed.
                onDialogClick.setOnqueding("123");
                break;
        }
    }
}
