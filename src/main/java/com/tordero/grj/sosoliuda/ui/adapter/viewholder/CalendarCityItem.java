/*
 * Shows one city in a selectable list and reports the choice when tapped. handleData sets the city
 * name and a click listener. The click returns the pick as an activity result to the caller of
 * mActivity and also posts it as an EventBus event, then closes the screen.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.CarRestrictionDataResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;

import org.simple.eventbus.EventBus;

public class CalendarCityItem extends SimpleItem<CarRestrictionDataResponse.CarRestrictionCityListResponse.CityInfo> {
    private Activity mActivity;

    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.check_iv)
    ImageView checkIv;
    @BindView(R.id.city_item_rl)
    RelativeLayout cityItemRl;
    @BindView(R.id.line_view)
    View line;

    public CalendarCityItem(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.city_item;
    }

    @Override
    public void handleData(final CarRestrictionDataResponse.CarRestrictionCityListResponse.CityInfo cityBean, int position) {
        cityTv.setText(cityBean.city_name);
        cityItemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check mark is shown just before the screen finishes.
                checkIv.setVisibility(View.VISIBLE);
                Intent intent = new Intent();
                intent.putExtra("city", cityBean.city);
                intent.putExtra("city_name", cityBean.city_name);
                // The result carries cityBean.city under "city" and cityBean.city_name under
                // "city_name".
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
                // finish() only schedules the close, so this post still reaches subscribers. The
                // payload joins both values with a comma under the tag "city_limit_select": for
                // example, city "a" and name "b" give "a,b".
                EventBus.getDefault().post(cityBean.city + "," + cityBean.city_name, "city_limit_select");
            }
        });

    }
}
