/*
 * Shows one map search result, a PoiItem title, as a selectable row whose image is visible only on
 * the selected row. The selection lives in a static map from position string to Boolean; all
 * instances share it, and each constructor replaces it with the map it is given. A click hands the
 * item to the LocationSeekActivity, leaves only that position true, and refreshes the whole
 * adapter so every row redraws its image. The activity passed in must be a LocationSeekActivity.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.event.LocationSeekActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

import kale.adapter.RcvAdapterWrapper;

public class LocationSeekItem extends SimpleItem<PoiItem> {

    @BindView(R.id.tv_location_seek)
    TextView mTextView;
    @BindView(R.id.ll_location_seek)
    AutoLinearLayout mLinearLayout;
    @BindView(R.id.tv_location_seek_item)
    ImageView mImageView;

    /**
     * Static, so every item reads and writes the map from the most recently constructed item.
     */
    private static HashMap<String, Boolean> states;
    private Activity activity;
    private RcvAdapterWrapper adapter;

    public LocationSeekItem(Activity activity, RcvAdapterWrapper adapter, HashMap<String, Boolean> states) {
        this.activity = activity;
        this.adapter = adapter;
        LocationSeekItem.states = states;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_location_seek;
    }

    @Override
    public void handleData(final PoiItem poiItem, final int position) {
        //适配器初始化以及滑动位置变化标识位
        boolean aStatus = ((LocationSeekActivity) activity).isAdapterStatus();
        // While the activity's adapter status flag is set, position 0 is marked selected, so the
        // first result shows its image by default.
        if (aStatus && position == 0) {
            states.put("0", true);
        }

        mTextView.setText(poiItem.getTitle());
        // The listener captures this call's poiItem and position and is replaced on every
        // handleData, so a recycled row always reports its current data.
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LocationSeekActivity) activity).setItemData(poiItem, false);

                //恢复所有布尔值为false
                for (String key : states.keySet())
                    states.put(key, false);
                //设置某个item为true
                states.put(String.valueOf(position), true);
                // Resetting every key before setting the clicked one leaves exactly one true
                // entry, and the full refresh redraws all rows; for example, clicking row 3 after
                // row 0 hides the image on row 0 and shows it on row 3.
                adapter.notifyDataSetChanged();
            }
        });

        int visibility;
        // A position that has no entry yet is hidden and recorded as false, so a later click's
        // reset loop also covers it.
        if (states.get(String.valueOf(position)) == null || !states.get(String.valueOf(position))) {
            visibility = View.GONE;
            states.put(String.valueOf(position), false);
        } else visibility = View.VISIBLE;
        mImageView.setVisibility(visibility);
    }
}
