/*
 * Shows one place suggestion as a row and, when it is tapped, posts it on the default EventBus
 * under locationSeekAddress and saves it as the newest recent search. saveSeek reads and rewrites
 * a JSON list under the same preferences file and key that SeekItem uses, puts the suggestion
 * first and then finishes the activity.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SeekItem1 extends SimpleItem<SuggestionResult.SuggestionInfo> {

  @BindView(R.id.tv_seek_name) TextView tvName;
  @BindView(R.id.tv_seek_address) TextView tvAddress;
  @BindView(R.id.ll_seek) AutoRelativeLayout llSeel;

  private Activity activity;

  public SeekItem1(Activity activity) {
    this.activity = activity;
  }

  @Override public int getLayoutResId() {
    return R.layout.item_seek;
  }

  @Override public void handleData(final SuggestionResult.SuggestionInfo poiItem, int i) {
    // The suggestion's key is the row title and also the value saveSeek compares to find a
    // repeated entry.
    tvName.setText(poiItem.key);
    // City and district are joined with no separator.
    tvAddress.setText(poiItem.city+poiItem.district);
    llSeel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        EventBus.getDefault().post(poiItem, "locationSeekAddress");
        saveSeek(poiItem);
      }
    });
  }

  private void saveSeek(SuggestionResult.SuggestionInfo poiItem) {
    List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
    Gson gson = new Gson();
    SharedPreferences sp = activity.getSharedPreferences("locationSeek2", Context.MODE_PRIVATE);
    String listJson = sp.getString("locationSeek2", "");
    // A stored JSON array is parsed back into a list of SuggestionInfo; otherwise the list starts
    // empty.
    if (listJson != "") {
      list = gson.fromJson(listJson, new TypeToken<List<SuggestionResult.SuggestionInfo>>() {
      }.getType());
    }
    // An earlier entry whose key equals the tapped one is removed before the new copy is added.
    for (int i = 0; i < list.size(); i++) {
      if (poiItem.key.equals(list.get(i).key)) {
        list.remove(i);
      }
    }
    // Index 0 holds the most recent choice: with [X, Y] stored, tapping Y gives [X] after the loop
    // and [Y, X] after this insert.
    list.add(0, poiItem);
    String jsonStr = gson.toJson(list);
    SharedPreferences.Editor editor = sp.edit();
    editor.putString("locationSeek2", jsonStr);
    // Saved synchronously before the activity closes below.
    editor.commit();

    activity.finish();
  }
}
