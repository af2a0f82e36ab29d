/*
 * Fills one score row whose views come from the annotated fields. handleData writes the score type
 * name, adding the details in parentheses when present, then the date and the formatted score, and
 * picks the score's text colour and icon by its sign. getLayoutResId supplies the row layout, and
 * every bound id must exist in that layout.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.ScoreListBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.FontUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;

public class DetailsInfoItem extends SimpleItem<ScoreListBean.DayList.ScoreTypeList.ScoreList> {

    @BindView(R.id.detail_info_item_name)
    TextView detailInfoItemName;
    @BindView(R.id.detail_info_item_time)
    TextView detailInfoItemTime;
    @BindView(R.id.detail_info_item_m)
    TextView detailInfoItemM;
    @BindView(R.id.detail_info_item_iv)
    ImageView detailInfoItemIv;

    private Activity activity;

    public DetailsInfoItem(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResId() {
        // The four ids bound above must be present in this layout, or required-view lookup throws
        // during binding.
        return R.layout.activity_payment_detail_info;
    }

    @Override
    public void handleData(ScoreListBean.DayList.ScoreTypeList.ScoreList response, int position) {
        // Null or empty details show the name alone; details "abc" give the name followed by two
        // spaces and "(abc)".
        if (TextUtils.isEmpty(response.details)) {
            detailInfoItemName.setText(FontUtils.setName(response.scoretype));
        } else {
            detailInfoItemName.setText(FontUtils.setName(response.scoretype) + "  (" + response.details + ")");
        }
        detailInfoItemTime.setText(response.date);
        detailInfoItemM.setText(StringUtils.getAllMoneyStr(response.score, true));
        // Only strictly positive scores get the first colour and icon pair; a score of 0 or below
        // takes the else branch with cfd621e and icon_twenty_four_or.
        if (response.score > 0) {
            detailInfoItemM.setTextColor(ResourcesUtils.getColor(R.color.c33a7ff));
            detailInfoItemIv.setImageResource(R.drawable.icon_twenty_four_bl);
        } else {
            detailInfoItemM.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
            detailInfoItemIv.setImageResource(R.drawable.icon_twenty_four_or);
        }
    }


}
