/*
 * Shows one color option of a product's spec choices as a selectable text label and, on click,
 * updates the selection held by SkuActivity. That selection lives in two three-slot arrays from
 * the activity: ids in tempSku and display text in textSku, with slot 0 for color and slots 1 and
 * 2 for the other specs. A click searches mStrMap for an entry whose ';'-separated id list matches
 * this color and whichever of slots 1 and 2 are filled. On a match it toggles slot 0 and posts the
 * entry key over EventBus. When getSkuSize() equals one more than the number of filled slots among
 * 1 and 2, it also posts the key on "buy" plus a stock flag read from mStockMap.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.SpecInfo;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.mall.SkuActivity;

import java.util.Iterator;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class ColorSKUItem extends SimpleItem<SpecInfo> {
    @BindView(R.id.text)
    TextView mText;
    /**
     * Maps an entry key, which is parsed as an int when posted, to a ';'-separated list of spec
     * ids whose positions line up with the tempSku slots, e.g. "12" -> "5;7;9".
     */
    Map<String,String> mStrMap;
    /**
     * Keyed like mStrMap. Each value must parse as an int, since a click reads it with
     * Integer.parseInt to pick the stock flag.
     */
    Map<String,String> mStockMap;
    /**
     * Holds the selection state (color position, tempSku, textSku, stock count) that this row
     * reads and writes through getters and setters.
     */
    SkuActivity mSKUActivity;

    public ColorSKUItem(Map<String,String> mStringMap, Map<String,String> mStockMap, SkuActivity skuActivity) {
        this.mStrMap = mStringMap;
        this.mStockMap = mStockMap;
        mSKUActivity = skuActivity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.goods_sku_item_layout;
    }

    @Override
    public void handleData(SpecInfo dataModel, int position) {

        // Both arrays are fetched once per handleData call and captured by the click listener. A
        // later click writes into these same arrays and then passes them back through the setters.
        String[] tempStr = mSKUActivity.getTempSku();
        final String[] textStr = mSKUActivity.getTextSku();
        // Rows with a null or empty value are left untouched: no text, tag, selection state or
        // click listener is set.
        if (!TextUtils.isEmpty(dataModel.value)) {
            mText.setText(dataModel.value);
            mText.setTag(dataModel.id);
            // The row at the activity's color position is drawn selected and fills slot 0 on
            // every bind.
            if(position == mSKUActivity.getColorPosition()){
                mText.setSelected(true);
                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                tempStr[0] = dataModel.id;
                textStr[0] = dataModel.value;
                mSKUActivity.setTempSku(tempStr);
                mSKUActivity.setTextSku(textStr);
                // isColorCheck records how the row was drawn; the click handler reads it later to
                // choose between selecting and clearing.
                dataModel.isColorCheck = true;
            }else {
                mText.setSelected(false);
                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.caaaaaa));
                dataModel.isColorCheck = false;
            }
            // The listener captures this call's dataModel and position. isColorCheck is read when
            // the click happens, so it reflects the most recent handleData for that model.
            mText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With an empty mStrMap a click does nothing. The four branches below decide
                    // which parts of each entry must match, based on which of slots 1 and 2 are
                    // filled; null and empty slots count as unfilled.
                    if (mStrMap.size() > 0) {
                        if (TextUtils.isEmpty(tempStr[1]) && TextUtils.isEmpty(tempStr[2])) {
                            for (Map.Entry<String, String> entry : mStrMap.entrySet()) {
                                String values = entry.getValue();
                                // Only split[0] is compared in this branch, so the first entry in
                                // the map's iteration order with this color id wins, whatever its
                                // other parts hold.
                                String[] split = values.split(";");
                                if (split.length >= 1) {
                                    if (split[0].equals(dataModel.id)) {
                                        // An unchecked row becomes the selection and stores its
                                        // position. A checked row clears slot 0 and sets the
                                        // position to -1, so the next handleData draws no row as
                                        // selected.
                                        if (!dataModel.isColorCheck) {
                                            mSKUActivity.setColorPosition(position);
                                            tempStr[0] = dataModel.id;
                                            textStr[0] = dataModel.value;
                                        }else {
                                            tempStr[0]="";
                                            textStr[0]="";
                                            mSKUActivity.setColorPosition(-1);
                                        }
                                        mSKUActivity.setTempSku(tempStr);
                                        mSKUActivity.setTextSku(textStr);
                                        mText.setSelected(true);
                                        mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                        // With a spec size of 1, choosing the color completes the
                                        // choice: the entry key goes out on "buy", followed by the
                                        // stock flag.
                                        if (mSKUActivity.getSkuSize() == 1) {
                                            if(!dataModel.isColorCheck){
                                                EventBus.getDefault().post(entry.getKey(), "buy");
                                                // The stock value must exist and be numeric, or
                                                // parseInt throws NumberFormatException. For
                                                // example, stock "3" posts false on colorViewClick,
                                                // while "0" or a negative number posts true.
                                                int i = Integer.parseInt(mStockMap.get(entry.getKey()));
                                                if (i > 0) {
                                                    EventBus.getDefault().post(false, "colorViewClick");
                                                } else {
                                                    EventBus.getDefault().post(true, "colorViewClick");
                                                }
                                            }else {
                                                // Deselecting resets the activity's stock count to
                                                // -1 and posts false, the same flag as the in-stock
                                                // case.
                                                mSKUActivity.setStockCount(-1);
                                                EventBus.getDefault().post(false, "colorViewClick");
                                            }
                                        }
                                        // In this branch colorViewClick1 is posted after the buy
                                        // events; the other branches post it before them. Keys
                                        // must parse as ints or this throws.
                                        EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "colorViewClick1");
                                        return;
                                   }
                                }
                            }
                        }else if (!TextUtils.isEmpty(tempStr[1]) && TextUtils.isEmpty(tempStr[2])) {
                            for (Map.Entry<String, String> entry : mStrMap.entrySet()) {
                                String values = entry.getValue();
                                String[] split = values.split(";");
                                if (split.length >= 2) {
                                    if (split[0].equals(dataModel.id) && split[1].equals(tempStr[1])) {
                                        if (!dataModel.isColorCheck) {
                                            mSKUActivity.setColorPosition(position);
                                            tempStr[0] = dataModel.id;
                                            textStr[0] = dataModel.value;
                                        }else {
                                            tempStr[0]="";
                                            textStr[0]="";
                                            mSKUActivity.setColorPosition(-1);
                                        }
                                        mSKUActivity.setTempSku(tempStr);
                                        mSKUActivity.setTextSku(textStr);
                                        mText.setSelected(true);
                                        mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                        EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "colorViewClick1");
                                        // Color and slot 1 are set here, so the choice is treated
                                        // as complete when the spec size is 2.
                                        if (mSKUActivity.getSkuSize() == 2) {
                                            if (!dataModel.isColorCheck) {
                                                EventBus.getDefault().post(entry.getKey(), "buy");
                                                int i = Integer.parseInt(mStockMap.get(entry.getKey()));
                                                if (i > 0) {
                                                    EventBus.getDefault().post(false, "colorViewClick");
                                                } else {
                                                    EventBus.getDefault().post(true, "colorViewClick");
                                                }
                                            }else {
                                                mSKUActivity.setStockCount(-1);
                                                EventBus.getDefault().post(false, "colorViewClick");
                                            }
                                        }
                                        return;
                                    }
                                }
                            }
                        }else if (TextUtils.isEmpty(tempStr[1]) && !TextUtils.isEmpty(tempStr[2])) {
                            for (Map.Entry<String, String> entry : mStrMap.entrySet()) {
                                String values = entry.getValue();
                                String[] split = values.split(";");
                                if (split.length >= 3) {
                                    if (split[0].equals(dataModel.id) && split[2].equals(tempStr[2])) {
                                        if (!dataModel.isColorCheck) {
                                            mSKUActivity.setColorPosition(position);
                                            tempStr[0] = dataModel.id;
                                            textStr[0] = dataModel.value;
                                        }else {
                                            tempStr[0]="";
                                            textStr[0]="";
                                            mSKUActivity.setColorPosition(-1);
                                        }
                                        mSKUActivity.setTempSku(tempStr);
                                        mSKUActivity.setTextSku(textStr);
                                        mText.setSelected(true);
                                        mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                        EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "colorViewClick1");
                                        // This also compares against 2, because color plus slot 2
                                        // make two chosen specs.
                                        if (mSKUActivity.getSkuSize() == 2) {
                                            if (!dataModel.isColorCheck) {
                                                EventBus.getDefault().post(entry.getKey(), "buy");
                                                int i = Integer.parseInt(mStockMap.get(entry.getKey()));
                                                if (i > 0) {
                                                    EventBus.getDefault().post(false, "colorViewClick");
                                                } else {
                                                    EventBus.getDefault().post(true, "colorViewClick");
                                                }
                                            }else {
                                                mSKUActivity.setStockCount(-1);
                                                EventBus.getDefault().post(false, "colorViewClick");
                                            }
                                        }
                                        return;
                                    }
                                }
                            }
                        }else if (!TextUtils.isEmpty(tempStr[1]) && !TextUtils.isEmpty(tempStr[2])) {
                            for (Map.Entry<String, String> entry : mStrMap.entrySet()) {
                                String values = entry.getValue();
                                String[] split = values.split(";");
                                if (split.length >= 3) {
                                    if (split[0].equals(dataModel.id) && split[1].equals(tempStr[1]) && split[2].equals(tempStr[2])) {
                                        if (!dataModel.isColorCheck) {
                                            mSKUActivity.setColorPosition(position);
                                            tempStr[0] = dataModel.id;
                                            textStr[0] = dataModel.value;
                                        }else {
                                            tempStr[0]="";
                                            textStr[0]="";
                                            mSKUActivity.setColorPosition(-1);
                                        }
                                        mSKUActivity.setTempSku(tempStr);
                                        mSKUActivity.setTextSku(textStr);
                                        mText.setSelected(true);
                                        mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                        EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "colorViewClick1");
                                        if (mSKUActivity.getSkuSize() == 3) {
                                            if (!dataModel.isColorCheck) {
                                                EventBus.getDefault().post(entry.getKey(), "buy");
                                                int i = Integer.parseInt(mStockMap.get(entry.getKey()));
                                                if (i > 0) {
                                                    EventBus.getDefault().post(false, "colorViewClick");
                                                } else {
                                                    EventBus.getDefault().post(true, "colorViewClick");
                                                }
                                            }else {
                                                mSKUActivity.setStockCount(-1);
                                                EventBus.getDefault().post(false, "colorViewClick");
                                            }
                                        }
                                        // break ends the loop at the first match. It has the same
                                        // effect as the return in the other branches, since
                                        // nothing runs after the loop.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
