/*
 * Collects one or more courier entries for a refund and submits them. initData seeds the list from
 * the intent, or with one empty row, adds a footer that appends rows, and loads the courier
 * company list. Only after that load succeeds does a picker dialog exist, and the shared index
 * field tells its callback which row to fill. Each row writes its tracking number straight into
 * the list through a text watcher, so submint can validate and serialize the list as it stands. A
 * successful submit posts on order_back_consult, which the consult method here also listens on to
 * close the screen.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.BackGoodsBean;
import com.tordero.grj.sosoliuda.model.bean.CreateRefundBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BackGoodsActivity extends RefreshListActivity<BackGoodsBean> {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    private String refundid;
    /**
     * Null until the company list loads, so taps on a row's company field do nothing before then.
     */
    private BackGoodsDialog goodsDialog;
    /**
     * Row whose company the dialog will set; -1 means none chosen, and it is reset on every
     * successful load.
     */
    private int index;
    List<CreateRefundBean.GetLogisticsCompanyNameResponseBean.LogisticsCompanyNamesBean.LogisticsCompanyNameBean> nameBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_backgoods;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<BackGoodsBean> initItem(Integer integer) {
        return new BackGoodsItem();
    }

    @Override
    protected void initData() {
        refundid = getIntent().getStringExtra("refundid");
        actionBar.addLeftTextView(R.string.order_back_jhsp, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
        actionBar.addRightTextView(R.string.ok);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick filters repeated taps so one press does not send the return twice.
                if (!ToastUtils.isFastClick()) {
                    submint();
                }

            }
        });

        View footer = View.inflate(this, R.layout.footer_backgoods, null);
        footer.findViewById(R.id.back_goods_footer_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer appends a blank row, which must be filled before submit passes
                // validation.
                list.add(new BackGoodsBean());
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setFooterView(footer);
        // Rows passed in by the caller are reused; an absent or empty list still starts with one
        // blank row so there is always a row to fill.
        List<BackGoodsBean> beanlist = (List<BackGoodsBean>) getIntent().getSerializableExtra("beanlist");
        if (beanlist != null && beanlist.size() > 0) {
            list.addAll(beanlist);

        } else {
            list.add(new BackGoodsBean());
        }

        adapter.notifyDataSetChanged();
        // false selects the first-load path, which fetches the courier companies.
        loadData(false);

    }

    private void submint() {
        // Stops at the first row missing a company or tracking number, so nothing is sent unless
        // every row is complete.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).express_name) || TextUtils.isEmpty(list.get(i).tracking_number)) {
                ToastUtils.toastSingle("快递信息不完善");
                return;
            }
        }
        Gson gson = new Gson();
        // Gson serializes every row from its fields into one JSON array, which is sent together
        // with refundid.
        String expressjson = gson.toJson(list);
        LogUtils.e("submint", expressjson);
        subscribe(StringRequest.getInstance().getReturngoods(refundid, expressjson), new HttpSubscriber<CreateRefundBean>(this) {
            @Override
            public void onNext(CreateRefundBean o) {
                // Any positive result counts as success; the event posted here reaches consult
                // below, which finishes this screen.
                if (o.number_result_response != null && o.number_result_response.number_result > 0) {
                    //成功
                    EventBus.getDefault().post(true, "order_back_consult");
                } else {
                    // Failure prefers the server's sub_msg and falls back to the generic
                    // load-error text.
                    if (o.error_response != null && !TextUtils.isEmpty(o.error_response.sub_msg)) {
                        ToastUtils.toastSingle(o.error_response.sub_msg);
                    } else {
                        ToastUtils.toastSingle(R.string.network_load_error);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // A request still in flight blocks a second one.
        if (isLoading) {
            return;
        }
        super.loadData(isLoadMore);
        // There is no paging: a load-more call only resets isLoading.
        if (isLoadMore) {
            isLoading = false;
        } else {
            setUrl();
        }
    }

    private void setUrl() {
        setLoading(1);
        subscribe(StringRequest.getInstance().getAllExpress(),
                new HttpSubscriber<CreateRefundBean>() {
                    @Override
                    public void onNext(CreateRefundBean o) {
                        isLoading = false;
                        // Every level of the nested response must be present and the list
                        // non-empty; anything else falls to setLoading(2), as an error does.
                        if (o.get_logistics_company_name_response != null && o.get_logistics_company_name_response.logistics_company_names != null && o.get_logistics_company_name_response.logistics_company_names.logistics_company_name != null && o.get_logistics_company_name_response.logistics_company_names.logistics_company_name.size() > 0) {
                            index = -1;
                            loadingFv.setContainerShown(true, 0);
                            nameBeanList = o.get_logistics_company_name_response.logistics_company_names.logistics_company_name;
                            // A new dialog is built on each successful load. Its callback copies
                            // the chosen entry's cn_name and en_name into express_name and
                            // express_en_name of the row at index, then redraws the wrapped
                            // adapter.
                            goodsDialog = new BackGoodsDialog(BackGoodsActivity.this, nameBeanList, new BackGoodsDialog.BackGoodsListener() {
                                @Override
                                public void onBackGoods(CreateRefundBean.GetLogisticsCompanyNameResponseBean.LogisticsCompanyNamesBean.LogisticsCompanyNameBean namebean) {
                                    if (index > -1) {
                                        list.get(index).express_name = namebean.cn_name;
                                        list.get(index).express_en_name = namebean.en_name;
                                        adapter.getWrappedAdapter().notifyDataSetChanged();
                                    }

                                }
                            });
                        } else {
                            setLoading(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setLoading(2);
                    }
                });
    }

    // 加载初始化数据
    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // A refresh reloads the courier companies; the rows already entered are kept.
        loadData(false);
    }

    @Subscriber(tag = "order_back_consult")
    public void consult(boolean v) {
        finish();
    }

    class BackGoodsItem extends SimpleItem<BackGoodsBean> {
        @BindView(R.id.item_back_goods_kdgs)
        TextView itemBackGoodsKdgs;
        @BindView(R.id.item_back_goods_dh)
        EditText itemBackGoodsDh;
        @BindView(R.id.item_back_goods_remove)
        ImageView itemBackGoodsRemove;
        private boolean isText;

        @Override
        public int getLayoutResId() {
            return R.layout.item_backgoods;
        }

        @Override
        public void handleData(BackGoodsBean s, final int pos) {
            itemBackGoodsKdgs.setText(s.express_name);
            // Item views are reused across positions, so each click reads its row from the tag
            // instead of a captured index.
            itemBackGoodsKdgs.setTag(pos);
            itemBackGoodsKdgs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsDialog != null) {
                        index = Integer.parseInt(v.getTag().toString());
                        goodsDialog.show();
                    }
                }
            });

            // The tag is updated before setText because setText fires the watcher below, which
            // writes into the row named by the tag. In the reverse order, the new text would land
            // in the previous row.
            itemBackGoodsDh.setTag(pos);
            itemBackGoodsDh.setText(s.tracking_number);
            LogUtils.e("s" + pos, "s:" + s.tracking_number);
            LogUtils.e("s" + pos, "s1:" + list.get(pos).tracking_number);

            // isText lets each item instance attach only one watcher, even though handleData runs
            // again for every row the item is reused for.
            if (!isText) {
                isText = true;
                itemBackGoodsDh.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        LogUtils.e("onTextChanged", "s:" + s.toString() + ",tag:" + itemBackGoodsDh.getTag().toString());
                        // Keeps the list in step with typing, so submit reads tracking numbers
                        // from the list rather than from the fields.
                        list.get(Integer.parseInt(itemBackGoodsDh.getTag().toString())).tracking_number = s.toString();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }


            itemBackGoodsRemove.setTag(pos);
            itemBackGoodsRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.size() > 1) {
                        // parseInt yields an int, so this removes by index, not by object; the
                        // last remaining row cannot be removed.
                        list.remove(Integer.parseInt(v.getTag().toString()));
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.toastSingle("至少填写一个快递");
                    }

                }
            });
        }
    }

    // 点击空白位置 隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press is checked. EditTextUtil decides whether the focused view's keyboard is
        // hidden, and the event always continues to normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);

    }
}
