/*
 * Shows a dialog with a list of income entries fetched by one request. The first entry fills three
 * header text views, and the remaining entries become rows in a RecyclerView. init points the
 * close icon and the back key at dismiss, gives the list a linear layout, and then calls initData.
 * initData subscribes to the StringRequest call. A response without data, or an error, shows
 * loadingFv's error state, and clicking that state calls initData again. NewAdapter wraps the
 * remaining entries and builds one VH row per entry, showing a type name and a number.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserIncomeBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.base.BaseDialog;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;

import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

public class ReceiveDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.jibu_qjm_num)
    TextView jibuQjmNum;
    @BindView(R.id.jibu_qjm_type)
    TextView jibuQjmType;
    @BindView(R.id.jibu_qjm_state)
    TextView jibuQjmState;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    public ReceiveDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_receive;
    }

    @Override
    protected void init() {
        // onKey returns true for every key, so once this dialog is its own key listener, every key
        // event stops at onKey.
        this.setOnKeyListener(this);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The list needs a layout manager before the adapter that initData sets can show any rows.
        mRecycleView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(getContext()));
        initData();
    }

    private void initData() {
        subscribe(StringRequest.getInstance().getQJMTodayDetailIngo(), new HttpSubscriber<UserIncomeBean>() {
            @Override
            public void onNext(UserIncomeBean userIncomeBean) {
                // A null response or a null get_user_income counts as a failure. The error view is
                // shown with a retry, and no other view is touched.
                if (userIncomeBean == null || userIncomeBean.get_user_income == null) {
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initData();
                        }
                    });
                    return;
                }
                // The content is shown as soon as the response is usable. If the entry list turns
                // out to be null or empty, the header and the list are left unset.
                loadingFv.delayShowContainer(true);
                UserIncomeBean.UserIncomeInfo userIncomeInfo = userIncomeBean.get_user_income;
                List<UserIncomeBean.QJMIncome> mQJMlist = userIncomeInfo.user_income_list == null
                        ? null : userIncomeInfo.user_income_list.user_income;
                if (mQJMlist != null && mQJMlist.size() > 0) {
                    UserIncomeBean.QJMIncome info = mQJMlist.get(0);
                    jibuQjmType.setText(info.income_type_name);
                    jibuQjmNum.setText(String.valueOf(info.income_num));
                    // Status 1 and status 2 each have their own label. Any other value, including
                    // 0, gets the third label.
                    if (info.get_status == 1) {
                        jibuQjmState.setText("待发放");
                    } else if (info.get_status == 2) {
                        jibuQjmState.setText("已领取");
                    } else {
                        jibuQjmState.setText("已放弃");
                    }
                    // Removing the header entry keeps it out of the rows. With three entries,
                    // entry 0 fills the header and entries 1 and 2 become rows. With one entry,
                    // the adapter gets an empty list. This changes the list held by the response
                    // object.
                    mQJMlist.remove(0);
                    mRecycleView.setAdapter(new NewAdapter(mQJMlist));
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, and then the same retry error view is shown as for a
                // response without data.
                super.onError(e);
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initData();
                    }
                });
            }
        });
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key-up of back dismisses, so one press closes the dialog once. Other keys are
        // still consumed by the return below.
        if (event.getAction() == KeyEvent.ACTION_UP
                && keyCode == KeyEvent.KEYCODE_BACK) {
            this.dismiss();
        }
        return true;
    }
    /**
     * Adapter for the entries after the first one. Its list may be null.
     */
    public class NewAdapter extends CommonRcvAdapter<UserIncomeBean.QJMIncome> {
        private List<UserIncomeBean.QJMIncome> mData;

        private NewAdapter(@Nullable List<UserIncomeBean.QJMIncome> data) {
            super(data);
            mData = data;
        }
        @NonNull
        @Override
        public AdapterItem createItem(Object type) {
            // Every row uses the same VH type, whatever type value is passed in.
            return new VH();
        }

        class VH extends SimpleItem<UserIncomeBean.QJMIncome> {
            @BindView(R.id.qjm_style)
            TextView qjmStyle;
            @BindView(R.id.qjm_num)
            TextView qjmNum;

            @Override
            public int getLayoutResId() {
                return R.layout.item_qjm_detail;
            }

            @Override
            public void handleData(UserIncomeBean.QJMIncome qjmbean, int position) {
                // A null or empty type name is shown as an empty string.
                qjmStyle.setText(TextUtils.isEmpty(qjmbean.income_type_name)?"":qjmbean.income_type_name);
                qjmNum.setText(String.valueOf(qjmbean.income_num));
            }
        }
    }
}
