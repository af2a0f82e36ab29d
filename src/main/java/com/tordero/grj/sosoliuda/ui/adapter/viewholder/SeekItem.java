/*
 * Shows one location search result as a row and, when it is tapped, passes it on and records it in
 * a recent-search list. handleData builds the address text according to type, then sets a click
 * listener that posts the PoiItem on the default EventBus under the tag locationSeekAddress and
 * calls saveSeek. saveSeek stores the list as JSON in SharedPreferences with the tapped item
 * first, then finishes the activity.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SeekItem extends SimpleItem<PoiItem> {

  @BindView(R.id.tv_seek_name) TextView tvName;
  @BindView(R.id.tv_seek_address) TextView tvAddress;
  @BindView(R.id.ll_seek) AutoRelativeLayout llSeel;
  /**
   * "map" shows city and district only; any other value, null included, also appends the snippet.
   */
  private String type;
  private Activity activity;

  public SeekItem(Activity activity, String type) {
    this.activity = activity;
    this.type = type;
  }

  @Override public int getLayoutResId() {
    return R.layout.item_seek;
  }

  @Override public void handleData(final PoiItem poiItem, int i) {
    tvName.setText(poiItem.getTitle());
    String address;
    if("map".equals(type)){
      // City and district are joined with no separator between them.
      address = poiItem.getCityName()+poiItem.getAdName();
    }else {
      address = poiItem.getCityName()+poiItem.getAdName()+poiItem.getSnippet();
    }
    tvAddress.setText(address);
    llSeel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        EventBus.getDefault().post(poiItem, "locationSeekAddress");
        saveSeek(poiItem);
      }
    });
  }

  private void saveSeek(PoiItem poiItem) {
    List<PoiItem> list = new ArrayList<>();
    Gson gson = new Gson();
    SharedPreferences sp = activity.getSharedPreferences("locationSeek2", Context.MODE_PRIVATE);
    String listJson = sp.getString("locationSeek2", "");
    // A stored JSON array is parsed back into a list of PoiItem; otherwise the list starts empty.
    if (listJson != "") {
      list = gson.fromJson(listJson, new TypeToken<List<PoiItem>>() {
      }.getType());
    }
    // An earlier entry with the same title is dropped so the tapped place is not stored twice.
    for (int i = 0; i < list.size(); i++) {
      if (poiItem.getTitle().equals(list.get(i).getTitle())) {
        list.remove(i);
      }
    }
    // Newest choice goes to index 0, so the list runs from most to least recent: [A, B] after
    // tapping B becomes [A], then [B, A].
    list.add(0, poiItem);
    String jsonStr = gson.toJson(list);
    SharedPreferences.Editor editor = sp.edit();
    editor.putString("locationSeek2", jsonStr);
    // commit writes synchronously, so the list is saved before the activity finishes on the next
    // step.
    editor.commit();

    activity.finish();
  }
}
