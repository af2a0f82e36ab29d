/*
 * Shows a paged list of refund records under two tabs, the al_buyer and al_seller views. The tab
 * index clickItem picks the request (getMyrefunds or getLeaseRefunds), the row layout and the
 * detail screen that opens on tap. loadData starts every fetch. A fresh load restarts at page 1,
 * and load-more asks for mPage + 1. Each successful response updates mPage, totalitem and
 * server_now_time, and the rows read these when they are bound. Tab clicks, pull-to-refresh and
 * the "evaluate_good" bus event all end up in loadData(false). A row's click handler reads
 * clickItem when it is tapped, not when the row was bound.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.zhy.autolayout.AutoLinearLayout;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

/**
 * Acts as the click listener for the two tab containers, registered in initData.
 */
public class OrderBackListActivity1 extends RefreshListActivity<CreateRefundBean.GetRefundsResponseBean.RefundsBean.RefundBean> implements View.OnClickListener {

    /**
     * Server clock text from the latest non-empty response, parsed as "yyyy-MM-dd HH:mm:ss" for
     * the row countdown. A fresh load resets it to "", so until the next response arrives the rows
     * show no countdown.
     */
    private String server_now_time;
    /**
     * Total record count from the latest non-empty response. Before any response it is 0, so a
     * load-more with an existing adapter hits the count check (count >= 0) and stops with the
     * no-more-data toast.
     */
    public int totalitem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trajectory1;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<CreateRefundBean.GetRefundsResponseBean.RefundsBean.RefundBean> initItem(Integer viewType) {
        return new ItemOrderBackList();
    }

    @Override
    protected void initData() {
        // The listeners are set before the first load. clickItem still holds its default 0, so the
        // first request goes through seturl.
        actionBar.addLeftTextView(R.string.sell_service, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAlBuyer.setOnClickListener(this);
        mAlSeller.setOnClickListener(this);
        loadData(false);
    }

    @Override
    public void loadData(final boolean loadMore) {
        // Drops the call while a request is in flight. isLoading is cleared in onNext and
        // onError, by the no-more-data branch below, or by a tab switch.
        if (isLoading) {
            return;
        }
        super.loadData(loadMore);
        if (loadMore) {
            // For example, with 20 rows shown and totalitem 20, no request is sent and hasMore and
            // isLoading are both cleared.
            if (adapter != null && adapter.getItemCount() >= totalitem) {
                ToastUtils.toastShort("无更多数据");
                hasMore = isLoading = false;
                return;
            }
            // mPage only moves forward inside a successful onNext, so a page that failed or came
            // back empty is asked for again with the same number on the next load-more.
            if (clickItem == 0) {
                seturl(mPage + 1);
            } else {
                if (clickItem == 1) {
                    setSellerUrl(mPage + 1);
                }
            }
        } else {
            // Cleared before the request so that rows bound while it is pending show no countdown
            // based on the previous tab's clock.
            server_now_time = "";
            setLoading(1);
            if (clickItem == 0) {
                seturl(1);
            } else {
                if (clickItem == 1) {
                    setSellerUrl(1);
                }
            }
        }
    }

    /**
     * Loads one page of the clickItem 1 list. Only a non-empty list counts as success. An empty
     * result and an error each end in their own loading state.
     */
    private void setSellerUrl(final int page1) {
        // Every request first calls unSubscribes(), and seturl does the same.
        unSubscribes();
        // Besides the page, this request takes three further arguments, all passed as empty
        // strings.
        subscribe(StringRequest.getInstance().getLeaseRefunds(page1, "", "", ""), new HttpSubscriber<CreateRefundBean>() {
            @Override
            public void onNext(CreateRefundBean refundsBean) {
                isLoading = false;
                // Each level of the response is null-checked in turn, so a missing node anywhere
                // counts as an empty result rather than throwing.
                if (refundsBean.get_refunds_response != null && refundsBean.get_refunds_response.refunds != null && refundsBean.get_refunds_response.refunds.refund != null && refundsBean
                        .get_refunds_response.refunds.refund.size() > 0) {
                    // The clock and total are stored before onDataSuccess, so rows bound from this
                    // page already see the new server_now_time.
                    server_now_time = refundsBean.get_refunds_response.server_now_time;
                    totalitem = refundsBean.get_refunds_response.total_item;
                    mPage = page1;
                    setLoading(0);
                    onDataSuccess(refundsBean.get_refunds_response.refunds.refund, 20);
                } else if (page1 > 1 && adapter != null && adapter.getItemCount() > 0) {
                    ToastUtils.toastSingle(R.string.network_load_error);
                } else {
                    setLoading(4);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The flag is cleared even on failure, so the next scroll or refresh can send a
                // new request.
                super.onError(e);
                isLoading = false;
                setLoading(2);
            }
        });
    }

    /**
     * Same flow as setSellerUrl but for the clickItem 0 list, whose request takes only the page
     * number.
     */
    private void seturl(final int page1) {
        unSubscribes();
        subscribe(StringRequest.getInstance().getMyrefunds(page1), new HttpSubscriber<CreateRefundBean>() {
            @Override
            public void onNext(CreateRefundBean refundsBean) {
                isLoading = false;
                if (refundsBean.get_refunds_response != null && refundsBean.get_refunds_response.refunds != null && refundsBean.get_refunds_response.refunds.refund != null && refundsBean
                        .get_refunds_response.refunds.refund.size() > 0) {
                    server_now_time = refundsBean.get_refunds_response.server_now_time;
                    totalitem = refundsBean.get_refunds_response.total_item;
                    mPage = page1;
                    setLoading(0);
                    onDataSuccess(refundsBean.get_refunds_response.refunds.refund, 20);
                } else if (page1 > 1 && adapter != null && adapter.getItemCount() > 0) {
                    ToastUtils.toastSingle(R.string.network_load_error);
                } else {
                    setLoading(4);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                setLoading(2);
            }
        });
    }


    @Override
    public void refreshInitData() {
        // loadData(false) sets loading state 1 again itself. It sends nothing if a request is
        // still marked as in flight.
        super.refreshInitData();
        setLoading(1);
        loadData(false);
    }

    /**
     * Triggered by the "evaluate_good" bus event. The reload argument is ignored and the current
     * tab always reloads from page 1.
     */
    @Subscriber(tag = "evaluate_good")
    public void refresh(boolean reload) {
        refreshInitData();
    }


    @Override
    public void onClick(View v) {
        // Clicks from any view other than the two tabs fall through without effect.
        switch (v.getId()) {
            case R.id.al_buyer:
                clickItem = 0;
                changeState();
                break;
            case R.id.al_seller:
                clickItem = 1;
                changeState();
                break;
        }
    }

    /**
     * Tab index, either 0 or 1, set only by onClick. It is read at request time, at row bind time
     * and at row tap time.
     */
    private int clickItem;

    /**
     * Restyles the two tabs so that the selected one is highlighted with its indicator shown. It
     * then reloads from page 1 for the newly selected tab.
     */
    private void changeState() {
        switch (clickItem) {
            case 0:
                mTvBuyer.setTextColor(getResources().getColor(R.color.c33a6ff));
                mIvBuyer.setVisibility(View.VISIBLE);
                mTvSeller.setTextColor(getResources().getColor(R.color.c909090));
                mIvSeller.setVisibility(View.GONE);
                break;
            case 1:
                mTvBuyer.setTextColor(getResources().getColor(R.color.c909090));
                mIvBuyer.setVisibility(View.GONE);
                mTvSeller.setTextColor(getResources().getColor(R.color.c33a6ff));
                mIvSeller.setVisibility(View.VISIBLE);
                break;
        }
        // Clearing the flag lets loadData go ahead even while the other tab's request is still
        // pending.
        isLoading = false;
        loadData(false);
    }

    @BindView(R.id.action_bar)
    ActionBar actionBar;


    /**
     * An inner class, so each row reads the activity's current clickItem and server_now_time when
     * it binds and when it is tapped.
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
        @BindView(R.id.tv_tui_huokuan)
        TextView mTvTuiHuokuan;
        @BindView(R.id.tv_tui_kuan)
        TextView mTvTuiKuan;
        @BindView(R.id.al_maijia)
        AutoLinearLayout mAlMaijia;
        @BindView(R.id.ll_maijia_money_num)
        LinearLayout mLlMaijiaMoneyNum;
        @BindView(R.id.tv_tukuan_num)
        TextView mTvTukuanNum;

        @Override
        public int getLayoutResId() {
            return R.layout.item_orderbacklist;
        }

        @Override
        public void handleData(CreateRefundBean.GetRefundsResponseBean.RefundsBean.RefundBean bean, int position) {
            itemOrderbacklistId.setText(bean.id);
            // The amount row is shown only on tab 1. The else branch hides it on tab 0, so a
            // reused row does not carry over that state.
            if (clickItem == 1) {
                mLlMaijiaMoneyNum.setVisibility(View.VISIBLE);
                // Amount with two decimals, e.g. "12.5" -> "12.50". This parse has its own try.
                try {
                    mTvTukuanNum.setText(TextUtils.isEmpty(bean.order_info.price) ? "" : DateUtil.getObjToString(Float.parseFloat(bean.order_info.price), "0.00"));
                } catch (Exception e) {
                    mTvTukuanNum.setText("");
                }
            } else {
                if (clickItem == 0) {
                    mLlMaijiaMoneyNum.setVisibility(View.GONE);

                }
            }
            // Tab 0 shows the refund kind in one label, and tab 1 shows it in one of two separate
            // views. In both, refund_type 1 selects the "退货退款" text and any other value selects
            // "仅退款".
            if (clickItem == 0) {
                mAlMaijia.setVisibility(View.GONE);
                itemOrderbacklistType.setVisibility(View.VISIBLE);
                itemOrderbacklistType.setText(bean.refund_type == 1 ? "退货退款" : "仅退款");
            } else {
                if (clickItem == 1) {
                    mAlMaijia.setVisibility(View.VISIBLE);
                    itemOrderbacklistType.setVisibility(View.GONE);
                    if (bean.refund_type == 1) {
                        mTvTuiHuokuan.setVisibility(View.VISIBLE);
                        mTvTuiKuan.setVisibility(View.GONE);
                        mTvTuiHuokuan.setText("退货退款");
                    } else {
                        mTvTuiHuokuan.setVisibility(View.GONE);
                        mTvTuiKuan.setVisibility(View.VISIBLE);
                        mTvTuiKuan.setText("仅退款");
                    }
                }
            }
            // Any exception in this block, such as a null order_info or a non-numeric price, is
            // only logged. The countdown and status below still bind; the fields after the failing
            // one are left empty.
            itemOrderbacklistImg.setImageURI((Uri) null);
            // The reset runs before the try so that a reused row never shows the previous record's
            // image or text if the block below fails early.
            itemOrderbacklistName.setText("");
            itemOrderbacklistPrice.setText("");
            itemOrderbacklistNumber.setText("");
            itemOrderbacklistColor.setText("");
            try {
                FrescoUtils.loadImage(bean.order_info.thumb, itemOrderbacklistImg);
                itemOrderbacklistName.setText(bean.order_info.item_title);
                itemOrderbacklistPrice.setText(TextUtils.isEmpty(bean.order_info.price) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(bean.order_info.price), "0.00"));
                // For example, a quantity of "2" is shown as "x 2", and an empty quantity leaves
                // the label blank.
                itemOrderbacklistNumber.setText(TextUtils.isEmpty(bean.order_info.quantity) ? "" : "x " + bean.order_info.quantity);
                if (bean.order_info.sku_names != null && bean.order_info.sku_names.sku_name != null && bean.order_info.sku_names.sku_name.size() > 0) {
                    // For example, entries (k1, v1) and (k2, v2) build "k1：v1；k2：v2；", and the
                    // substring drops the trailing "；". The size check above guarantees the string
                    // is not empty.
                    String s = "";
                    for (OrderGoods.SkuNamesBean.SkuNameBean skuNameBean : bean.order_info.sku_names.sku_name) {
                        s += skuNameBean.key + "：" + skuNameBean.value + "；";
                    }
                    itemOrderbacklistColor.setText(s.substring(0, s.length() - 1));
                } else {
                    itemOrderbacklistColor.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The countdown needs both the record's end_time and the server clock. Both are
            // converted to seconds and passed to getTime as now first, end second. An end time two
            // hours ahead gives arguments 7200 apart.
            if (!TextUtils.isEmpty(bean.end_time) && !TextUtils.isEmpty(server_now_time)) {
                long finishDateSeconds = DateUtil.getStringToDate(bean.end_time, "yyyy-MM-dd HH:mm:ss") / 1000;
                long nowDateSeconds = DateUtil.getStringToDate(server_now_time, "yyyy-MM-dd HH:mm:ss") / 1000;
                String time = DateUtil.getTime(nowDateSeconds, finishDateSeconds);
                // An empty result from getTime blanks the label instead of showing the prefix
                // alone.
                if (TextUtils.isEmpty(time)) {
                    itemOrderbacklistTime.setText("");
                } else {
                    itemOrderbacklistTime.setText("剩余 " + time);
                }
            } else {
                itemOrderbacklistTime.setText("");
            }
            // The intervention state is checked first. Status only decides the label when there is
            // no platform intervention. A state not listed here leaves the label empty.
            itemOrderbacklistBt.setText("");
            // Replacing the background with an empty ColorDrawable removes any outline drawable
            // left by a previous binding of this reused row.
            itemOrderbacklistBt.setBackground(new ColorDrawable());
            if ("NOT_INTERVENE".equals(bean.external_intervention_state)) {//不是维权状态
                if ("WAIT_SELLER_AGREE".equals(bean.status)) {
                    if (clickItem == 0) {
                        itemOrderbacklistBt.setText("等待卖家审核");
                    } else {
                        if (clickItem == 1) {
                            itemOrderbacklistBt.setText("等待卖家审核");

                        }
                    }
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                    itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_cff7814_line);
                } else if ("SELLER_REFUSE_BUYER".equals(bean.status)) {//卖家拒绝买家申请
                    if (clickItem == 0) {
                        itemOrderbacklistBt.setText("卖家拒绝你的申请");

                    } else {
                        if (clickItem == 1) {
                            itemOrderbacklistBt.setText("卖家拒绝你的申请");

                        }
                    }
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.c33a7ff));
                    itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_c33a7ff_line);
                } else if ("WAIT_BUYER_RETURN_GOODS".equals(bean.status)) {//等待买家寄回商品
                    if (clickItem == 0) {
                        itemOrderbacklistBt.setText("等待买家寄回商品");
                    } else {
                        if (clickItem == 1) {
                            itemOrderbacklistBt.setText("等待买家寄回商品");
                        }
                    }
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                    itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_cff7814_line);
                } else if ("WAIT_SELLER_CONFIRM_GOODS".equals(bean.status)) {//等待卖家确认收货
                    if (clickItem == 0) {
                        itemOrderbacklistBt.setText("等待卖家确认收货");
                    } else {
                        if (clickItem == 1) {
                            itemOrderbacklistBt.setText("等待卖家确认收货");
                        }
                    }
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.c33a7ff));
                    itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_c33a7ff_line);
                } else if ("SUCCESS".equals(bean.status)) {//退款成功
                    // The success label is the only status here shown without an outline
                    // background.
                    itemOrderbacklistBt.setText("退款成功");
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                    itemOrderbacklistBt.setBackground(new ColorDrawable());
                } else if ("RIGHTS_CANCLE".equals(bean.status)) {//售后已撤销
                    itemOrderbacklistBt.setText("售后已撤销");
                    itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                    itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_cff7814_line);
                }
            } else if ("PROOF_ING".equals(bean.external_intervention_state) || "PROCESS_ING".equals(bean.external_intervention_state)) {//维权状态
                // Either of these two intervention states shows the same waiting label with an
                // outline. The countdown set above is left as it was.
                itemOrderbacklistBt.setText("等待平台介入");
                itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                itemOrderbacklistBt.setBackgroundResource(R.drawable.bg_cff7814_line);
            } else if ("SUPPORT_BUYER".equals(bean.external_intervention_state) || "PROCESS_ING".equals(bean.external_intervention_state)) {//维权状态成功
                // A decided intervention overwrites the countdown set above with a fixed
                // completion text.
                itemOrderbacklistTime.setText("售后完成");
                itemOrderbacklistBt.setText("平台判定售后成立");
                itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                itemOrderbacklistBt.setBackground(new ColorDrawable());
            } else if ("SUPPORT_SELLER".equals(bean.external_intervention_state) || "PROCESS_ING".equals(bean.external_intervention_state)) {//维权状态失败
                itemOrderbacklistTime.setText("售后完成");
                itemOrderbacklistBt.setText("平台判定售后不成立");
                itemOrderbacklistBt.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                itemOrderbacklistBt.setBackground(new ColorDrawable());
            }
            // The record id is stored on the view so that the click handler reads it back from the
            // tapped view.
            itemOrderbacklistView.setTag(bean.id);
            itemOrderbacklistView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives isback false, the refund id and an empty order
                    // id.
                    bundle.putBoolean("isback", false);
                    bundle.putString("refundid", v.getTag().toString());
                    bundle.putString("orderid","");
                    // The target screen is chosen from clickItem at tap time: tab 0 opens
                    // OrderSellBackActivity and tab 1 opens OrderLeaseSellBackActivity.
                    if (clickItem == 0) {
                        JumperUtils.JumpTo(OrderBackListActivity1.this, OrderSellBackActivity.class, bundle);
                    } else {
                        if (clickItem == 1) {
                            JumperUtils.JumpTo(OrderBackListActivity1.this, OrderLeaseSellBackActivity.class, bundle);
                        }
                    }
                }
            });
        }
    }

    /**
     * These six tab views and actionBar are assigned by OrderBackListActivity1$$ViewBinder.
     * initData and changeState rely on them being bound.
     */
    @BindView(R.id.tv_buyer)
    TextView mTvBuyer;
    @BindView(R.id.iv_buyer)
    ImageView mIvBuyer;
    @BindView(R.id.al_buyer)
    AutoLinearLayout mAlBuyer;
    @BindView(R.id.tv_seller)
    TextView mTvSeller;
    @BindView(R.id.iv_seller)
    ImageView mIvSeller;
    @BindView(R.id.al_seller)
    AutoLinearLayout mAlSeller;
}
