/*
 * Shows the details of one advert handed over by the caller. actionStart packs the advert object
 * into a Bundle under a fixed key and opens the screen. initData reads the advert back and fills
 * the bound image and text views, while initUI sets the layout and makes the action bar's left
 * view close the screen. The views are filled only when the intent carries extras and the stored
 * advert is non-null; otherwise they keep whatever the layout gives them.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.GetActivityAdvertEntity;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 文件名：AdvertActivity<br>
 * 描述：广告详情<br>
 */
public class AdvertActivity extends SosoBaseActivity {

    @BindView(R.id.actionBar)
    ActionBar actionBar;
    @BindView(R.id.img_advert_pic)
    SimpleDraweeView imgPic;
    @BindView(R.id.img_advert_avatar)
    SimpleDraweeView imgAvatar;
    @BindView(R.id.tv_advert_name)
    TextView tvName;
    @BindView(R.id.tv_advert_sell_price)
    TextView tvSell;
    @BindView(R.id.tv_advert_original_price)
    TextView tvOriginal;
    @BindView(R.id.tv_advert_posttype)
    TextView tvPosttype;
    @BindView(R.id.tv_advert_location)
    TextView tvLocation;
    @BindView(R.id.tv_advert_title)
    TextView tvTitle;
    @BindView(R.id.tv_advert_detail)
    TextView tvDetail;
    @BindView(R.id.tv_advert_phone)
    TextView tvPhone;


    /**
     * Bundle key shared by actionStart, which writes the advert, and initData, which reads it.
     * Both sides must use this same string.
     */
    private static final String ADVERENTITY = "AdvertEntity";
    private GetActivityAdvertEntity.AdvertEntity bean;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_advert);
        actionBar.addLeftTextView(R.string.fabu, R.drawable.back);
        actionBar.setLeftViewText("礼包详情");
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvertActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The cast assumes the serializable stored under ADVERENTITY is an AdvertEntity, which
            // holds for every caller that goes through actionStart.
            bean = (GetActivityAdvertEntity.AdvertEntity) getIntent().getExtras().getSerializable(ADVERENTITY);
            if (bean != null) {
                FrescoUtils.loadImage(bean.getPic(), imgPic);
                FrescoUtils.loadImage(bean.getAvatar(), imgAvatar);
                tvName.setText(bean.getReal_name());
                // The price, post type, location and phone lines are each built by appending the
                // raw bean value to a label resource. For example, a sell price of 25 is shown as
                // the advert_sell text followed directly by 25.
                tvSell.setText(getResources().getString(R.string.advert_sell) + bean.getSell_price());
                tvOriginal.setText(getResources().getString(R.string.advert_original) + bean.getOriginal_price());
                // Post types 0, 1 and 2 each append their own fixed label. Any other value matches
                // no case, so tvPosttype keeps whatever text it had from the layout.
                switch (bean.getPosttype()) {
                    case 0:
                        tvPosttype.setText(getResources().getString(R.string.advert_post_type) + "包邮");
                        break;
                    case 1:
                        tvPosttype.setText(getResources().getString(R.string.advert_post_type) + "当面交易");
                        break;
                    case 2:
                        tvPosttype.setText(getResources().getString(R.string.advert_post_type) + "付费邮寄");
                        break;
                }

                tvLocation.setText(getResources().getString(R.string.advert_location) + bean.getLocation_name());
                tvTitle.setText(bean.getActivity_title());
                tvDetail.setText(bean.getDetail());
                tvPhone.setText(getResources().getString(R.string.advert_phone) + bean.getPublisher_phone());
            }
        }
    }

    /**
     * Entry point for other screens. The advert travels as a serializable in the Bundle; a null
     * advert is stored as null, which initData then skips.
     */
    public static void actionStart(Context context, GetActivityAdvertEntity.AdvertEntity bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ADVERENTITY, bean);
        JumperUtils.JumpTo(context, AdvertActivity.class, bundle);
    }


}
