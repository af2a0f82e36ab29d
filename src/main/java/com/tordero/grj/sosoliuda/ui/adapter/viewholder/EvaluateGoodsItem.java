/*
 * Binds one ordered goods item on the goods evaluation screen: title, thumbnail and price, a
 * rating bar, a text box for the review, and a four-column image grid with a footer view. setViews
 * builds the grid, its adapter and the footer once, and handleData must run after it because
 * handleData reuses footerView and the adapter on every bind. handleData stores the row position
 * as the tag of the footer, the rating bar and the text box. The listeners read that tag when they
 * fire and pass it to EvaluateGoodsActivity through setXing and setContent, so the activity knows
 * which goods item changed.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.OrderGoods;
import com.tordero.grj.sosoliuda.ui.adapter.EvaluateGoodImgItemAdapter;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.user.order.EvaluateGoodsActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EmptyUtils;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.TextContentFilter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateGoodsItem extends SimpleItem<OrderGoods> {
    @BindView(R.id.iv_item)
    SimpleDraweeView ivItem;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.tv_item_price)
    TextView tvItemPrice;
    @BindView(R.id.rating_bar)
    RatingBar ratingbar;
    @BindView(R.id.et_evaluate_content)
    EditText etEvaluateContent;
    @BindView(R.id.recycler_view_imgs)
    RecyclerView recyclerViewImgs;
    /**
     * This listener is shared by the image adapter and the footer. The footer's tag holds the row
     * position, so the listener can tell rows apart.
     */
    private View.OnClickListener clickListener;
    private EvaluateGoodImgItemAdapter evaluateGoodImgItemAdapter;
    /**
     * Inflated once in setViews and reused on every bind. Only its tag, listener and visibility
     * change per row.
     */
    private View footerView;
    /**
     * Receives the rating and text changes keyed by row position. It also serves as the Context
     * for inflating views and building the layout.
     */
    EvaluateGoodsActivity mActivity;

    public EvaluateGoodsItem(EvaluateGoodsActivity mActivity, View.OnClickListener clickListener) {
        this.mActivity = mActivity;
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_evaluate_goods_item;

    }

    @Override
    public void setViews() {
        super.setViews();
        recyclerViewImgs.setHasFixedSize(true);
        // The grid has four images per row, so eight images fill two rows.
        GridLayoutManager layoutManager = LayoutManagerUtils.getGridLayoutManager(mActivity, 4);
        recyclerViewImgs.setLayoutManager(layoutManager);
        evaluateGoodImgItemAdapter = new EvaluateGoodImgItemAdapter(mActivity, clickListener);
        recyclerViewImgs.setAdapter(evaluateGoodImgItemAdapter);
        // The footer is inflated against recyclerViewImgs for its layout params but not attached.
        // The adapter places it through setFooterView.
        footerView = LayoutInflater.from(mActivity).inflate(R.layout.layout_evaluate_good_img_item_footer, recyclerViewImgs, false);
        evaluateGoodImgItemAdapter.setFooterView(footerView);
    }


    @Override
    public void handleData(OrderGoods model, int i) {
        // A null title is set to an empty string so a recycled row does not keep the previous
        // goods title.
        if (model.item_title != null) {
            tvItemTitle.setText(model.item_title);
        } else {
            tvItemTitle.setText("");
        }
        // A missing thumbnail falls back to the local default goods picture.
        if (model.thumb != null) {
            FrescoUtils.loadImage(model.thumb, ivItem);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.pic_default_good, ivItem);
        }
        // An empty money or price shows blank. Float.parseFloat throws NumberFormatException when
        // price is not numeric. The result is formatted with the pattern "0.00" behind a "¥" sign.
        tvItemPrice.setText(TextUtils.isEmpty(model.money) || TextUtils.isEmpty(model.price) ? "" : "¥" + DateUtil.getObjToString(Float.valueOf(Float.parseFloat(model.price)), "0.00"));
        // imgs is a comma-separated list. For example, "a.jpg,b.jpg" gives two entries, and a null
        // or empty value gives an empty list.
        List<String> mLists = new ArrayList<String>();
        if (EmptyUtils.isNotEmpty(model.imgs)) {
            String[] split = model.imgs.split(",");
            for (int i1 = 0; i1 < split.length; i1++) {
                mLists.add(split[i1]);
            }
        }
        // The footer carries the row position so a click on it can be routed to this goods item.
        footerView.setTag(i);
        footerView.setOnClickListener(clickListener);
        evaluateGoodImgItemAdapter.setPos(i);
        evaluateGoodImgItemAdapter.setData((ArrayList<String>) mLists);
        // Eight or more images hide the footer. For example, 7 images keep it visible and 8 hide
        // it.
        if (mLists.size() >= 8) {
            footerView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
        }
        // The tag is set before setProgress, so any rating listener fired by that call reads this
        // row's position.
        ratingbar.setTag(i);
        ratingbar.setProgress(model.description);
        LogUtils.e("model.description", model.description);
        // Setting a new listener replaces the one from the previous bind of this recycled row.
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A rating below 1 is raised to progress 1, and setXing then receives 1. Otherwise
                // it receives the rating truncated by the int cast.
                if (rating < 1) {
                    ratingbar.setProgress(1);
                }
                // The tag holds an Integer, so toString followed by parseInt recovers the row
                // position.
                LogUtils.e("onRatingChanged", Integer.parseInt(ratingbar.getTag().toString()) + "====" + rating);
                mActivity.setXing(Integer.parseInt(ratingbar.getTag().toString()), rating < 1 ? 1 : (int) rating);
            }
        });
        // Any earlier filters on this field are replaced by a single TextContentFilter built with
        // 500.
        InputFilter[] addressFilter = {new TextContentFilter(500)};
        etEvaluateContent.setFilters(addressFilter);
        // Multi-line text input with wrapping. setSingleLine(false) and no horizontal scrolling
        // let long reviews wrap onto new lines.
        etEvaluateContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        etEvaluateContent.setSingleLine(false);
        etEvaluateContent.setHorizontallyScrolling(false);
        etEvaluateContent.setTag(i);
        // Watchers only report while the field has focus, so setting the text on an unfocused
        // field sends nothing to the activity.
        etEvaluateContent.setText(model.content);
        etEvaluateContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The focus check keeps programmatic setText calls during binding from overwriting
                // another row's content in the activity.
                if (etEvaluateContent.hasFocus()) {
                    // Cleared text is reported as null rather than an empty string.
                    if (TextUtils.isEmpty(charSequence)) {
                        mActivity.setContent(Integer.parseInt(etEvaluateContent.getTag().toString()), null);
                    } else {
                        mActivity.setContent(Integer.parseInt(etEvaluateContent.getTag().toString()), charSequence.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
