/*
 * Shows the user's lease refund requests as a paged, pull-to-refresh list and opens a refund's
 * detail screen when its row is tapped. initData and refreshInitData call loadData, which picks
 * page 1 or the next page and passes it to seturl; seturl requests that page and hands any
 * non-empty refund list to onDataSuccess. The response's server time and total count are kept in
 * fields that loadData and the row item read. ItemOrderLeaseBackList fills one row per refund,
 * using the stored server time for the remaining-time countdown. An "evaluate_good" event bus
 * message reloads the list from page 1.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CreateRefundBean;
import com.tordero.grj.sosoliuda.model.bean.OrderGoods;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

/**
 * @Description :  出租订单的退货服务
 */
public class OrderLeaseBackListActivity extends RefreshListActivity<CreateRefundBean.GetRefundsResponseBean.RefundsBean.RefundBean> {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.search_tv)
    TextView searchTv;

    @Override
    public int getLayoutId() {
        // This layout must contain action_bar and search_tv, because the binder requires both ids.
        return R.layout.activity_trajectory;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<CreateRefundBean.GetRefundsResponseBean.RefundsBean.RefundBean> initItem(Integer type) {
        // Every row uses the same item class, whatever type is passed.
        return new ItemOrderLeaseBackList();
    }

    @Override
    protected void initData() {
        actionBar.addLeftTextView(R.string.order_back_shfw, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load always starts at page 1.
        loadData(false);
    }


    @Override
    public void loadData(boolean getMore) {
        // Returns while a request is in flight; the callbacks in seturl clear isLoading when it
        // ends.
        if (isLoading) {
            return;
        }
        super.loadData(getMore);
        if (getMore) {
            // Stops without a request once the rows shown reach the server's total; for example,
            // 40 rows loaded with totalitem 40 ends paging. totalitem is 0 until a page arrives,
            // so a load-more call before then also stops here.
            if (adapter != null && adapter.getItemCount() >= totalitem) {
                ToastUtils.toastShort("无更多数据");
                hasMore = false;
                isLoading = false;
                return;
            }
            // mPage only advances when a non-empty page arrives, so after a failed or empty
            // response the same next page is requested again.
            seturl(mPage + 1);
        } else {
            // Clearing it means rows bound before the new response arrives show no countdown
            // instead of one computed from the old time.
            server_now_time = "";//每次刷新，同步服务器时间
            setLoading(1);
            seturl(1);
        }
    }

    private void seturl(final int page) {
        unSubscribes();
        subscribe(StringRequest.getInstance().getLeaseRefunds(page,"","","")
                , new HttpSubscriber<CreateRefundBean>() {
                    @Override
                    public void onNext(CreateRefundBean response) {
                        isLoading = false;
                        // Only a non-empty refund list counts as data; a null at any level or an
                        // empty list goes to the else branch.
                        if (response.get_refunds_response != null && response.get_refunds_response.refunds != null
                                && response.get_refunds_response.refunds.refund != null && response.get_refunds_response.refunds.refund.size() > 0) {
                            // Stored before onDataSuccess so the rows bound from this page read
                            // this response's time.
                            server_now_time = response.get_refunds_response.server_now_time;
                            totalitem = response.get_refunds_response.total_item;//当前数据总条数
                            mPage = page;
                            setLoading(0);
                            onDataSuccess(response.get_refunds_response.refunds.refund, 20);
                        } else {
                            // Rows already on screen are kept and only a toast is shown; an empty
                            // list instead switches to the empty loading state.
                            if (adapter != null && adapter.getItemCount() > 0)
                                ToastUtils.toastSingle(R.string.network_load_error);
                            else
                                setLoading(4);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isLoading = false;
                        // Any request error sets the error state, even when rows are already
                        // shown.
                        setLoading(2);
                    }
                });
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // The loading state is set before loadData, which sets it again on the page-1 path.
        setLoading(1);
        loadData(false);
    }

    /**
     * An inner class, so each row reads the activity's server_now_time and opens the detail screen
     * from the activity.
     */
    class ItemOrderLeaseBackList extends SimpleItem<CreateRefundBean.GetRefundsResponseBean.RefundsBean.RefundBean> {

        @BindView(R.id.item_orderbacklist_id)
        TextView itemOrderbacklistId;
        @BindView(R.id.item_orderbacklist_type)
        TextView itemOrderbacklistType;
        @BindView(R.id.item_orderbacklist_img)
        SimpleDraweeView itemOrderbacklistImg;
        @BindView(R.id.item_orderbacklist_name)
        TextView itemOrderbacklistName;
        @BindView(R.id.item_orderbacklist_color)
        TextView itemOrderbacklistColor;
        @BindView(R.id.item_orderbacklist_price)
        TextView itemOrderbacklistPrice;
        @BindView(R.id.item_orderbacklist_number)
        TextView itemOrderbacklistNumber;
        @BindView(R.id.item_orderbacklist_time)
        TextView itemOrderbacklistTime;
        @BindView(R.id.item_orderbacklist_bt)
        TextView itemOrderbacklistBt;
        @BindView(R.id.item_orderbacklist_view)
        LinearLayout itemOrderbacklistView;

        @Override
        public int getLayoutResId() {
            return R.layout.item_orderbacklist;
        }

        @Override
        public void handleData(CreateRefundBean.GetRefundsResponseBean.RefundsBean.RefundBean refund, int position) {
            // The same id is stored as the row's tag below and read back when the row is tapped.
            itemOrderbacklistId.setText(refund.id);
            // refund_type 1 shows the return-and-refund label; any other value shows the
            // refund-only label.
            itemOrderbacklistType.setText(refund.refund_type == 1 ? "退货退款" : "仅退款");
            // A null order_info or a non-numeric price stops this block with the exception logged.
            // The id, type, countdown and status parts of the row still bind; the fields after the
            // failing one are left empty.
            itemOrderbacklistImg.setImageURI((Uri) null);
            itemOrderbacklistName.setText("");
            itemOrderbacklistPrice.setText("");
            itemOrderbacklistNumber.setText("");
            itemOrderbacklistColor.setText("");
            try {
                FrescoUtils.loadImage(refund.order_info.thumb, itemOrderbacklistImg);
                itemOrderbacklistName.setText(refund.order_info.item_title);
                // The price string is parsed as a float and formatted by DateUtil.getObjToString
                // with the pattern "0.00/天", then prefixed with ¥; an empty price leaves the text
                // blank.
                itemOrderbacklistPrice.setText(TextUtils.isEmpty(refund.order_info.price) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(refund.order_info.price), "0.00/天"));
                // A quantity of "2" shows as "x 2".
                itemOrderbacklistNumber.setText(TextUtils.isEmpty(refund.order_info.quantity) ? "" : "x " + refund.order_info.quantity);
                if (refund.order_info.sku_names != null && refund.order_info.sku_names.sku_name != null && refund.order_info.sku_names.sku_name.size() > 0) {
                    String sku = "";
                    for (OrderGoods.SkuNamesBean.SkuNameBean skuNameBean : refund.order_info.sku_names.sku_name) {
                        // For sku names color=red and size=L this builds "color：red；size：L；", and
                        // the substring below drops the trailing "；".
                        sku += skuNameBean.key + "：" + skuNameBean.value + "；";
                    }
                    itemOrderbacklistColor.setText(sku.substring(0, sku.length() - 1));
                } else {
                    itemOrderbacklistColor.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The countdown needs both the refund's end time and the server time; both are parsed
            // with the same pattern and divided by 1000 before DateUtil.getTime compares them. If
            // getTime returns an empty string, the text is blank instead of "剩余 ".
            if (!TextUtils.isEmpty(refund.end_time) && !TextUtils.isEmpty(server_now_time)) {
                long endtime = DateUtil.getStringToDate(refund.end_time, "yyyy-MM-dd HH:mm:ss") / 1000;
                long startTime = DateUtil.getStringToDate(server_now_time, "yyyy-MM-dd HH:mm:ss") / 1000;//同步服务器时间
                String time = DateUtil.getTime(startTime, endtime);

                if (TextUtils.isEmpty(time)) {
                    itemOrderbacklistTime.setText("");
                } else {
                    itemOrderbacklistTime.setText("剩余 " + time);
                }
            } else {
                itemOrderbacklistTime.setText("");
            }

            // Reset before the status checks so that a state matching no branch leaves an empty,
            // unstyled button rather than the recycled row's label.
            itemOrderbacklistBt.setText("");
            itemOrderbacklistBt.setBackground(new ColorDrawable());
            // The platform intervention state is checked first; only under NOT_INTERVENE does the
            // refund status choose the label, and a status not listed leaves the button blank.
            if ("NOT_INTERVENE".equals(refund.external_intervention_state)) {
                //等待出租人接单，退货
                if ("WAIT_SELLER_AGREE".equals(refund.status)) {//等待出租人同意
                    itemOrderbacklistBt.setText("等待出租人审核");
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                    itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_cff7814_line);
                } else if ("SELLER_REFUSE_BUYER".equals(refund.status)) {//出租人拒绝你的申请
                    itemOrderbacklistBt.setText("出租人拒绝你的申请");
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.c33a7ff));
                    itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_c33a7ff_line);
                } else if ("WAIT_BUYER_RETURN_GOODS".equals(refund.status)) {//等待承租人寄回商品
                    itemOrderbacklistBt.setText("等待承租人寄回商品");
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                    itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_cff7814_line);
                } else if ("WAIT_SELLER_CONFIRM_GOODS".equals(refund.status)) {//等待出租人确认收货
                    itemOrderbacklistBt.setText("等待出租人确认收货");
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.c33a7ff));
                    itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_c33a7ff_line);
                } else if ("SUCCESS".equals(refund.status)) {//退款成功
                    itemOrderbacklistBt.setText("退款成功");
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                    itemOrderbacklistBt.setBackground(new ColorDrawable());
                } else if ("RIGHTS_CANCLE".equals(refund.status)) {//订单售后已撤销
                    itemOrderbacklistBt.setText("售后已撤销");
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                    itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_cff7814_line);
                }
            } else if ("PROOF_ING".equals(refund.external_intervention_state) || "PROCESS_ING".equals(refund.external_intervention_state)) {//平台维权中
                itemOrderbacklistBt.setText("等待平台介入");
                itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_cff7814_line);
            } else if ("SUPPORT_BUYER".equals(refund.external_intervention_state) || "PROCESS_ING".equals(refund.external_intervention_state)) {//平台判定售后成立
                // Platform-decided outcomes replace the countdown set above with a completed
                // label.
                itemOrderbacklistTime.setText("售后完成");
                itemOrderbacklistBt.setText("平台判定售后成立");
                itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                itemOrderbacklistBt.setBackground(new ColorDrawable());
            } else if ("SUPPORT_SELLER".equals(refund.external_intervention_state) || "PROCESS_ING".equals(refund.external_intervention_state)) {//平台判定售后不成立
                itemOrderbacklistTime.setText("售后完成");
                itemOrderbacklistTime.setText("售后完成");
                itemOrderbacklistBt.setText("平台判定售后不成立");
                itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                itemOrderbacklistBt.setBackground(new ColorDrawable());
            }
            // The click handler reads the id from the tag, so it always opens the refund most
            // recently bound to this row.
            itemOrderbacklistView.setTag(refund.id);
            itemOrderbacklistView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen gets isback false, the refund id and an empty order id.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isback", false);
                    bundle.putString("refundid",v.getTag().toString());
                    bundle.putString("orderid", "");
                    JumperUtils.JumpTo(OrderLeaseBackListActivity.this, OrderLeaseSellBackActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Set from each non-empty response and cleared on every page-1 load; rows show no countdown
     * while it is empty.
     */
    private String server_now_time;
    /**
     * Total refund count from the last non-empty response; loadData compares it with the adapter's
     * item count to stop paging.
     */
    public int totalitem;

    /**
     * 刷新订单状态
     *
     * @param needRefresh
     */
    @Subscriber(tag = "evaluate_good")
    public void refresh(boolean needRefresh) {
        refreshInitData();
    }


    @OnClick(R.id.search_tv)
    public void onClick(View view) {
        view.getId();

    }
}
