/*
 * Binds one customer evaluation in a list. It shows the avatar, nickname, date, concatenated SKU
 * values and review text, which falls back to fixed placeholder text when empty. The
 * comma-separated evaluation images go into a four-column grid, whose cells are
 * EvaluationRecordImgItem instances built by a private adapter. The flag given at construction
 * decides the seller reply block. With "1" the block and the divider are hidden. With "2" they are
 * shown with whichever of the reply text and reply time exist, and the block is hidden when both
 * are null. Any other value, including null, leaves their visibility as the layout or an earlier
 * bind left it.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.EvaluateBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

public class EvaluationRecordItem extends SimpleItem<EvaluateBean> {
    @BindView(R.id.iv_evaluated_head)
    SimpleDraweeView ivEvaluatedHead;
    @BindView(R.id.tv_evaluated_name)
    TextView tvEvaluatedName;
    @BindView(R.id.tv_evaluated_good_sku)
    TextView tvEvaluatedGoodSku;
    @BindView(R.id.tv_evaluated_date)
    TextView tvEvaluatedDate;
    @BindView(R.id.tv_evaluated_content)
    TextView tvEvaluatedContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_seller_reply)
    TextView tvSellerReply;
    @BindView(R.id.tv_seller_reply_date)
    TextView tvSellerReplyDate;
    @BindView(R.id.tv_seller_reply_content)
    TextView tvSellerReplyContent;
    @BindView(R.id.rl_seller_reply)
    RelativeLayout rl_seller_reply;
    @BindView(R.id.line)
    View line;
    /**
     * Decides the seller reply block: "1" hides it, "2" shows it, and other values leave it
     * untouched.
     */
    private String flag;

    /**
     * Passed to the image items, and used as the Context for the grid layout manager.
     */
    private Activity mActivity = null;

    public EvaluationRecordItem(Activity mActivity, String flag) {
        this.mActivity = mActivity;
        this.flag = flag;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_evaluation_reacord_item;
    }

    @Override
    public void handleData(EvaluateBean evaluateBean, int position) {
        // A null bean leaves every view showing whatever the previous bind put there.
        if (evaluateBean != null) {
            // A null avatar falls back to the local default head drawable.
            if (evaluateBean.user_avatar != null) {
                FrescoUtils.loadImage(evaluateBean.user_avatar, ivEvaluatedHead);
            } else {
                FrescoUtils.loadLocalImage(R.drawable.wd_n, ivEvaluatedHead);
            }

            if (TextUtils.isEmpty(evaluateBean.nick)) {
                tvEvaluatedName.setText("");
            } else {
                tvEvaluatedName.setText(evaluateBean.nick);
            }
            if (TextUtils.isEmpty(evaluateBean.evaluate_time)) {
                tvEvaluatedDate.setText("");
            } else {
                tvEvaluatedDate.setText(evaluateBean.evaluate_time);
            }
            // SKU values are joined with no separator. For example, "Red" and "XL" display as
            // "RedXL".
            String sku = "";
            if (evaluateBean.sku_names != null && evaluateBean.sku_names.sku_name != null) {
                for (EvaluateBean.SkuBean skuBean : evaluateBean.sku_names.sku_name) {
                    sku = sku + skuBean.value;
                }
                tvEvaluatedGoodSku.setText(sku);
            } else {
                tvEvaluatedGoodSku.setText("");
            }
            if (TextUtils.isEmpty(evaluateBean.evaluate)) {
                tvEvaluatedContent.setText("此用户没有填写评论！");
            } else {
                tvEvaluatedContent.setText(evaluateBean.evaluate);
            }
            // A new four-column layout manager is set on each bind.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(LayoutManagerUtils.getGridLayoutManager(mActivity, 4));
            ArrayList<String> imgList = new ArrayList<>();
            // For example, "a.jpg,b.jpg" shows the grid with two images. An empty or null value
            // hides the grid.
            if (!TextUtils.isEmpty(evaluateBean.evaluate_imgs)) {
                recyclerView.setVisibility(View.VISIBLE);
                String[] split = evaluateBean.evaluate_imgs.split(",");
                imgList.clear();
                for (int i = 0; i < split.length; i++) {
                    imgList.add(split[i]);
                }
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            // A new adapter is created only when images exist. A row without images keeps its
            // previous adapter, but the grid is hidden.
            if (imgList != null && imgList.size() > 0) {
                EvaluationRecordImgAdapter imgAdapter = new EvaluationRecordImgAdapter(imgList);
                recyclerView.setAdapter(imgAdapter);
            }
            // A null flag skips the switch, because switching on a null String throws
            // NullPointerException.
            if (flag != null) {
                switch (flag) {
                    case "1":
                        rl_seller_reply.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                        break;
                    case "2":
                        rl_seller_reply.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        // The reply text and reply time are each hidden when null, so a reply with
                        // only one of them still shows that part.
                        if (evaluateBean.seller_evaluate != null) {
                            tvSellerReplyContent.setVisibility(View.VISIBLE);
                            tvSellerReplyContent.setText(evaluateBean.seller_evaluate);
                        } else {
                            tvSellerReplyContent.setVisibility(View.GONE);
                        }

                        if (evaluateBean.seller_evaluate_time != null) {
                            tvSellerReplyDate.setVisibility(View.VISIBLE);
                            tvSellerReplyDate.setText(evaluateBean.seller_evaluate_time);
                        } else {
                            tvSellerReplyDate.setVisibility(View.GONE);
                        }
                        // With both reply fields null, the block made visible above is hidden
                        // again. The divider stays visible.
                        if (evaluateBean.seller_evaluate_time==null&&evaluateBean.seller_evaluate==null){
                            rl_seller_reply.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }
    }

    /**
     * A non-static inner class, so createItem can reach the outer item's mActivity.
     */
    private class EvaluationRecordImgAdapter extends CommonRcvAdapter<String> {

        private EvaluationRecordImgAdapter(@Nullable List<String> data) {
            super(data);
        }


        @NonNull
        @Override
        public AdapterItem createItem(Object type) {
            // Each grid cell gets its own EvaluationRecordImgItem built on the same activity.
            return new EvaluationRecordImgItem(mActivity);
        }
    }

}
