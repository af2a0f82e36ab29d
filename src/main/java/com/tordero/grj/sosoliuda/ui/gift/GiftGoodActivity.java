/*
 * Shows one commodity from a gift order and lets the user either choose a quantity on this page or
 * open a separate spec picker. initData takes the order from the application singleton, fills the
 * title, price and picture, and then calls sku to pick a path. If the commodity has no SKUs, the
 * page shows a default-spec row with plus and minus buttons that keep num between 1 and stock, and
 * a confirm button that sends the order fields to SubmitGiftOrderActivity. If it has SKUs, tapping
 * tv_xuanze opens GiftSkuActivity instead. A GIFT_USE event with result -1 closes the page.
 */
package com.tordero.grj.sosoliuda.ui.gift;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.GiftOrderMsgBean;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.simple.eventbus.Subscriber;

public class GiftGoodActivity extends SosoBaseActivity {


    @BindView(R.id.action_bar)
    ActionBar mActionBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.sdv_img)
    SimpleDraweeView sdv_img;
    @BindView(R.id.tv_xuanze)
    TextView tv_xuanze;
    @BindView(R.id.ll_item)
    LinearLayout ll_item;
    @BindView(R.id.tv_sku_title)
    TextView tv_sku_title;
    @BindView(R.id.tv_sku_num)
    TextView tv_sku_num;
    @BindView(R.id.tv_sku_price)
    TextView tv_sku_price;
    @BindView(R.id.tv_sku_num2)
    TextView tv_sku_num2;
    @BindView(R.id.iv_sku_reduce)
    ImageView iv_sku_reduce;
    @BindView(R.id.iv_sku_add)
    ImageView iv_sku_add;
    @BindView(R.id.img_close)
    ImageView img_close;

    private GiftOrderMsgBean mGiftOrderMsgBean;

    /**
     * The quantity to buy, starting at 1. Only the plus and minus handlers change it, and they
     * keep it within 1 to stock. Confirm sends it as goodCount and multiplies it into totalPrice.
     */
    private int num = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_gift_good);

        // The left action bar item only closes this screen.
        mActionBar.addLeftTextView(
                R.string.fabu,
                R.drawable.back);
        mActionBar.setLeftViewText("选择礼包中的商品");
        mActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The bean is moved off the singleton and the shared field is cleared, so each bean is
        // used once. If nothing was left there, the field stays null and no view is filled.
        if (SosoliudaApp.getInstance().mGiftOrderMsgBean != null) {
            mGiftOrderMsgBean = SosoliudaApp.getInstance().mGiftOrderMsgBean;
            SosoliudaApp.getInstance().mGiftOrderMsgBean = null;
        }

        if (mGiftOrderMsgBean != null) {
            tv_title.setText(mGiftOrderMsgBean.getCommodity().item_title);
            // A non-empty price_range takes precedence. Otherwise the single price is formatted
            // with the pattern "0.00", and an empty price shows as ¥0.00.
            if (!TextUtils.isEmpty(mGiftOrderMsgBean.getCommodity().price_range)) {
                tv_price.setText(StringUtils.getPrice_range(mGiftOrderMsgBean.getCommodity().price_range));
            } else {
                tv_price.setText(TextUtils.isEmpty(mGiftOrderMsgBean.getCommodity().price) ? "¥0.00" :
                        "¥" + DateUtil.getObjToString(Float.parseFloat(mGiftOrderMsgBean.getCommodity().price),"0.00"));
            }
            FrescoUtils.loadImage(mGiftOrderMsgBean.getCommodity().picture, sdv_img);
            sku();
        }
    }

    private void sku() {
        // A null or empty SKU list selects the default-spec path, and anything else selects the
        // picker path. item_skus itself is dereferenced, so it must not be null.
        if (mGiftOrderMsgBean.getCommodity().item_skus.item_sku == null || mGiftOrderMsgBean.getCommodity().item_skus.item_sku.size() < 1) {

            // The confirm button is added only on the no-SKU path.
            mActionBar.addRightTextView(R.string.submit);
            mActionBar.setRightText("确定");
            mActionBar.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("itemId", mGiftOrderMsgBean.getCommodity().id);
                    bundle.putString("shopId", mGiftOrderMsgBean.getCommodity().shop_id);
                    bundle.putString("goodImg", mGiftOrderMsgBean.getCommodity().picture);
                    bundle.putString("goodName", mGiftOrderMsgBean.getCommodity().item_title);
                    // No spec exists on this path, so goodSKu and skuid are sent empty.
                    bundle.putString("goodSKu", "");
                    bundle.putString("goodCount", num + "");
                    // Float product turned into a string, e.g. price "12.5" with num 3 gives
                    // "37.5". An empty price counts as zero here and on the order screen.
                    String price = TextUtils.isEmpty(mGiftOrderMsgBean.getCommodity().price) ? "0" : mGiftOrderMsgBean.getCommodity().price;
                    bundle.putString("totalPrice", Float.parseFloat(price) * num + "");
                    bundle.putString("goodPrice", price);
                    bundle.putString("skuid", "");
                    // integral_limit is sent under both the deduction key and the limit key.
                    bundle.putString("deduction", mGiftOrderMsgBean.getCommodity().integral_limit);
                    bundle.putString("limit", mGiftOrderMsgBean.getCommodity().integral_limit);
                    bundle.putString("integral_quantity", mGiftOrderMsgBean.getCommodity().integral_quantity);
                    bundle.putString("integral_currency", mGiftOrderMsgBean.getCommodity().integral_currency);
                    // stock is parsed as an int. A value that is not a number throws
                    // NumberFormatException here and again in the plus handler.
                    bundle.putInt("stock", Integer.parseInt(mGiftOrderMsgBean.getCommodity().stock));
                    bundle.putString("type", mGiftOrderMsgBean.getCommodity().type);
                    bundle.putString("sell_price", mGiftOrderMsgBean.getCommodity().market_price);
                    JumperUtils.JumpTo(GiftGoodActivity.this, SubmitGiftOrderActivity.class, bundle);
                }
            });
            tv_xuanze.setVisibility(View.GONE);
            ll_item.setVisibility(View.VISIBLE);
            img_close.setVisibility(View.GONE);
            tv_sku_title.setText("默认规格");
            tv_sku_num2.setText("购买数量（库存" + mGiftOrderMsgBean.getCommodity().stock + "）");
            tv_sku_price.setText(TextUtils.isEmpty(mGiftOrderMsgBean.getCommodity().price) ? "¥0.00" :
                    "¥" + DateUtil.getObjToString(Float.parseFloat(mGiftOrderMsgBean.getCommodity().price),"0.00"));

            iv_sku_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Stock is parsed again on every tap. For example, with stock 3 and num 3, num
                    // + 1 is 4, which exceeds 3, so a toast appears and num stays at 3.
                    int stock = Integer.parseInt(mGiftOrderMsgBean.getCommodity().stock);
                    if (num + 1 <= stock) {
                        num++;
                        tv_sku_num.setText(num + "");
                    } else {
                        ToastUtils.toastSingle("数量不能超出库存");
                    }

                }
            });

            iv_sku_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Quantity never drops below 1. For example, at num 1 the check 0 > 0 fails
                    // and only the toast is shown.
                    if (num - 1 > 0) {
                        num--;
                        tv_sku_num.setText(num + "");
                    } else {
                        ToastUtils.toastSingle("购买数量不能小于1");
                    }
                }
            });
        } else {
            ll_item.setVisibility(View.GONE);
            tv_xuanze.setVisibility(View.VISIBLE);
            tv_xuanze.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    // The item id comes from the order's commodity_id, not from the commodity
                    // bean's id, and it is turned into a string by concatenation.
                    bundle.putString("item_id", mGiftOrderMsgBean.getOrder().getCommodity_id() + "");
                    bundle.putString("deduction", mGiftOrderMsgBean.getCommodity().integral_limit);
                    bundle.putString("integral_quantity", mGiftOrderMsgBean.getCommodity().integral_quantity);
                    bundle.putInt("classType", 1);
                    bundle.putString("is_support_reservation",String.valueOf(mGiftOrderMsgBean.getCommodity().is_support_reservation));
                    bundle.putString("reservation_msg",mGiftOrderMsgBean.getCommodity().reservation_msg);

                    JumperUtils.JumpTo(GiftGoodActivity.this, GiftSkuActivity.class, bundle);
                    // Replaces the default transition with the spec picker's own slide animations,
                    // applied right after the launch.
                    overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                }
            });
        }
    }

    /**
     * Listens for the GIFT_USE tag. Only result -1 finishes the page, and every other value is
     * ignored.
     */
    @Subscriber(tag = "GIFT_USE")
    public void walletPay(int result) {
        if (result == -1) {
            finish();
        }
    }
}
