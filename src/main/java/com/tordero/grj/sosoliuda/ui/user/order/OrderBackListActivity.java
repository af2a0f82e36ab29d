/*
 * Shows the user's refund requests as a paged list built on RefreshListActivity. loadData chooses
 * between reloading page 1 and asking for the next page. seturl sends the request, and on a
 * non-empty reply it records the server's current time, the total item count and the page number
 * before passing the rows to onDataSuccess. Each row is drawn by the inner ItemOrderBackList. It
 * reads the activity's server_now_time to show remaining time, and it opens OrderSellBackActivity
 * with the refund id when tapped. A reload also starts when an event tagged "evaluate_good"
 * arrives on the event bus.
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

public class OrderBackListActivity extends RefreshListActivity<CreateRefundBean.GetRefundsResponseBean.RefundsBean.RefundBean> {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    /**
     * Time string from the last non-empty reply. Rows use it as "now" for the remaining-time
     * label, so the remaining time is measured against the server's clock at the moment of that
     * reply. It is cleared when page 1 is reloaded.
     */
    private String server_now_time;
    /**
     * Total number of refunds reported by the server. It starts at 0, so a load-more request made
     * before any reply has arrived, with an empty adapter, already counts as having no more data.
     */
    public int totalitem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trajectory;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<CreateRefundBean.GetRefundsResponseBean.RefundsBean.RefundBean> initItem(Integer integer) {

        // The integer argument is ignored, so every row uses the same item type.
        return new ItemOrderBackList();
    }

    @Override
    protected void initData() {
        actionBar.addLeftTextView(R.string.order_back_shfw, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The first load always starts from page 1.
        loadData(false);
    }

    @Override
    public void loadData(boolean getMore) {
        // A request that is still in flight blocks any new one, whether it is a reload or a
        // load-more.
        if (isLoading)
            return;
        super.loadData(getMore);
        if (getMore)
            if (adapter != null && adapter.getItemCount() >= totalitem) {
                ToastUtils.toastShort("无更多数据");
                hasMore = false;
                isLoading = false;
            } else {
                seturl(mPage + 1);
            }
        else {
            // Clearing the server time keeps rows from using a stale "now" until the new reply
            // sets it.
            server_now_time = "";
            setLoading(1);
            seturl(1);
        }
    }

    private void seturl(int pages) {
        // Earlier subscriptions are dropped through unSubscribes() before the new request is made.
        unSubscribes();
        subscribe(StringRequest.getInstance().getMyrefunds(pages), new HttpSubscriber<CreateRefundBean>() {
            @Override
            public void onNext(CreateRefundBean myOrderBean) {
                isLoading = false;
                // Each level of the reply is null-checked. Only a non-empty refund list counts as
                // success.
                if (myOrderBean.get_refunds_response != null && myOrderBean.get_refunds_response.refunds != null && myOrderBean.get_refunds_response.refunds.refund != null && myOrderBean.get_refunds_response.refunds.refund.size() > 0) {
                    server_now_time = myOrderBean.get_refunds_response.server_now_time;
                    totalitem = myOrderBean.get_refunds_response.total_item;
                    // mPage advances only on success. If page 3 fails, or comes back empty, mPage
                    // stays at 2, and the next load-more asks for page 3 again.
                    mPage = pages;
                    setLoading(0);
                    onDataSuccess(myOrderBean.get_refunds_response.refunds.refund, 20);
                } else
                if (adapter != null && adapter.getItemCount() > 0) {
                    ToastUtils.toastSingle(R.string.network_load_error);
                } else {
                    setLoading(4);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                // Every failure leaves mPage and the current rows unchanged and calls
                // setLoading(2).
                setLoading(2);
            }
        });
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        setLoading(1);
        // loadData(false) resets the server time and requests page 1.
        loadData(false);
    }

    @Subscriber(tag = "evaluate_good")
    public void refresh(boolean bool) {
        refreshInitData();
    }

    /**
     * Not static, so each row reads the activity's server_now_time and can start a new screen from
     * the activity.
     */
    class ItemOrderBackList extends SimpleItem<CreateRefundBean.GetRefundsResponseBean.RefundsBean.RefundBean> {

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
        public void handleData(CreateRefundBean.GetRefundsResponseBean.RefundsBean.RefundBean superBean, int i) {
            itemOrderbacklistId.setText(superBean.id);
            // Any refund_type other than 1 gets the second label.
            itemOrderbacklistType.setText(superBean.refund_type == 1 ? "退货退款" : "仅退款");
            // A null order_info or a price that Float.parseFloat rejects lands in the catch.
            // Fields after the failing one are left empty.
            itemOrderbacklistImg.setImageURI((Uri) null);
            itemOrderbacklistName.setText("");
            itemOrderbacklistPrice.setText("");
            itemOrderbacklistNumber.setText("");
            itemOrderbacklistColor.setText("");
            try {
                FrescoUtils.loadImage(superBean.order_info.thumb, itemOrderbacklistImg);
                itemOrderbacklistName.setText(superBean.order_info.item_title);
                // A null or empty price shows nothing. Otherwise the price is parsed as a float,
                // formatted by DateUtil.getObjToString with the pattern "0.00", and prefixed with
                // "¥".
                itemOrderbacklistPrice.setText(TextUtils.isEmpty(superBean.order_info.price) ? "" : ("¥" + DateUtil.getObjToString(Float.parseFloat(superBean.order_info.price), "0.00")));
                itemOrderbacklistNumber.setText(TextUtils.isEmpty(superBean.order_info.quantity) ? "" : ("x " + superBean.order_info.quantity));
                if (superBean.order_info.sku_names != null && superBean.order_info.sku_names.sku_name != null && superBean.order_info.sku_names.sku_name.size() > 0) {
                    // The size check above ensures at least one pair is appended, so sku is never
                    // empty when it is trimmed.
                    String sku = "";
                    for (OrderGoods.SkuNamesBean.SkuNameBean skuNameBean : superBean.order_info.sku_names.sku_name) {
                        sku += skuNameBean.key + "：" + skuNameBean.value + "；";
                    }
                    // Each pair is appended as key：value；, and the final "；" is then cut off. For
                    // example, [color=red, size=L] becomes "color：red；size：L".
                    itemOrderbacklistColor.setText(sku.substring(0, sku.length() - 1));
                } else {
                    itemOrderbacklistColor.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(superBean.end_time) && !TextUtils.isEmpty(server_now_time)) {
                // Both times are parsed with the same pattern and divided by 1000 before
                // DateUtil.getTime compares them. The result is measured against the server's time
                // rather than the device clock.
                long endtime = DateUtil.getStringToDate(superBean.end_time, "yyyy-MM-dd HH:mm:ss") / 1000;
                long nowtime = DateUtil.getStringToDate(server_now_time, "yyyy-MM-dd HH:mm:ss") / 1000;
                String time = DateUtil.getTime(nowtime, endtime);
                if (TextUtils.isEmpty(time)) {
                    itemOrderbacklistTime.setText("");
                } else {
                    itemOrderbacklistTime.setText("剩余 " + time);
                }
            } else {
                itemOrderbacklistTime.setText("");
            }
            // The refund status decides the label only while the platform has not stepped in. A
            // status not listed here leaves the label empty.
            itemOrderbacklistBt.setText("");
            // Clearing the text and background first stops a reused row from keeping the previous
            // refund's label.
            itemOrderbacklistBt.setBackground(new ColorDrawable());
            if ("NOT_INTERVENE".equals(superBean.external_intervention_state)) {
                if ("WAIT_SELLER_AGREE".equals(superBean.status)) {//待商家审核
                    itemOrderbacklistBt.setText("等待卖家审核");
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                    itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_cff7814_line);
                } else if ("SELLER_REFUSE_BUYER".equals(superBean.status)) {//卖家拒绝
                    itemOrderbacklistBt.setText("卖家拒绝你的申请");
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.c33a7ff));
                    itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_c33a7ff_line);
                } else if ("WAIT_BUYER_RETURN_GOODS".equals(superBean.status)) {//待回寄物流
                    itemOrderbacklistBt.setText("等待买家寄回商品");
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                    itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_cff7814_line);
                } else if ("WAIT_SELLER_CONFIRM_GOODS".equals(superBean.status)) {//待确认收货
                    itemOrderbacklistBt.setText("等待卖家确认收货");
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.c33a7ff));
                    itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_c33a7ff_line);
                } else if ("SUCCESS".equals(superBean.status)) {//退款成功
                    itemOrderbacklistBt.setText("退款成功");
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                    itemOrderbacklistBt.setBackground(new ColorDrawable());
                } else if ("RIGHTS_CANCLE".equals(superBean.status)) {//售后已撤销
                    itemOrderbacklistBt.setText("售后已撤销");
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                    itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_cff7814_line);
                }
            } else if ("PROOF_ING".equals(superBean.external_intervention_state) || "PROCESS_ING".equals(superBean.external_intervention_state)) {//待平台介入
                itemOrderbacklistBt.setText("等待平台介入");
                itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_cff7814_line);
            } else if (!"SUPPORT_BUYER".equals(superBean.external_intervention_state) && !"PROCESS_ING".equals(superBean.external_intervention_state)) {
                if ("SUPPORT_SELLER".equals(superBean.external_intervention_state) || "PROCESS_ING".equals(superBean.external_intervention_state)) {//平台判定售后不成立
                    itemOrderbacklistTime.setText("售后完成");
                    itemOrderbacklistTime.setText("售后完成");
                    itemOrderbacklistBt.setText("平台判定售后不成立");
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                    itemOrderbacklistBt.setBackground(new ColorDrawable());
                }
            } else {//平台判定售后成立
                itemOrderbacklistTime.setText("售后完成");
                itemOrderbacklistBt.setText("平台判定售后成立");
                itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                itemOrderbacklistBt.setBackground(new ColorDrawable());

            }
            // The refund id is stored in the view's tag, and the click handler reads it back from
            // the clicked view instead of holding on to superBean.
            itemOrderbacklistView.setTag(superBean.id);
            itemOrderbacklistView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The detail screen is opened with isback false, this refund's id, and an
                    // empty order id.
                    bundle.putBoolean("isback", false);
                    bundle.putString("refundid", view.getTag().toString());
                    bundle.putString("orderid", "");
                    JumperUtils.JumpTo(OrderBackListActivity.this, OrderSellBackActivity.class, bundle);
                }
            });
        }
    }
}
