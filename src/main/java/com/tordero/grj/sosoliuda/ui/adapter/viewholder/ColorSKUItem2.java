/*
 * Renders one color option of a multi-spec SKU picker and handles tapping it to select or clear
 * that color. handleData draws the chip from the activity's current color position and records the
 * chosen id and label in slot 0 of the activity's shared tempSku/textSku arrays; slots 1 and 2
 * hold the other spec choices. On click, the handler searches mStrMap for a combination whose
 * color matches this item and whose other parts match the filled slots. It then updates the shared
 * selection and color position, and posts EventBus events with the combination key and, once every
 * spec is chosen, whether that combination is out of stock.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.SpecInfo;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.gift.GiftSkuActivity;

import java.util.Iterator;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class ColorSKUItem2 extends SimpleItem<SpecInfo> {
    /**
     * Combination table: each value is a ";"-separated list whose part 0 is a color id and whose
     * parts 1 and 2 are compared with tempSku slots 1 and 2; each key is parsed as an int and also
     * used to look up mStockMap.
     */
    Map<String, String> mStrMap;
    /**
     * Stock per combination key, stored as text and read with Integer.parseInt, so its values must
     * be decimal integers.
     */
    Map<String, String> mStockMap;
    /**
     * Holds the shared selection state: the tempSku/textSku arrays, the selected color position,
     * the spec count and the stock count.
     */
    GiftSkuActivity mSKUActivity;

    @BindView(R.id.text)
    TextView mText;

    public ColorSKUItem2(Map<String, String> strMap, Map<String, String> stockMap, GiftSkuActivity activity) {
        this.mStrMap = strMap;
        this.mStockMap = stockMap;
        this.mSKUActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.goods_sku_item_layout;
    }

    @Override
    public void handleData(SpecInfo model, int position) {

        // Both arrays come from the activity and are edited in place. Index 0 belongs to color,
        // and each array needs at least three slots for the tempStr[1] and tempStr[2] checks in
        // the click handler.
        String[] tempStr = this.mSKUActivity.getTempSku();
        String[] textStr = this.mSKUActivity.getTextSku();
        // An option with an empty value is left unbound, so no text, tag or click listener is set
        // on this call.
        if (!TextUtils.isEmpty(model.value)) {

            mText.setText(model.value);
            mText.setTag(model.id);

            // The activity's color position decides selection, so rebinding after setColorPosition
            // redraws the chips; -1 matches no position and leaves every chip unselected.
            if (position == this.mSKUActivity.getColorPosition()) {
                mText.setSelected(true);
                mText.setTextColor(this.mSKUActivity.getResources().getColor(R.color.cffffff));
                tempStr[0] = model.id;
                textStr[0] = model.value;
                this.mSKUActivity.setTempSku(tempStr);
                this.mSKUActivity.setTextSku(textStr);
                // isColorCheck records the state as of this bind; the click handler reads it to
                // decide whether a tap selects or clears this color.
                model.isColorCheck = true;

            } else {
                mText.setSelected(false);
                mText.setTextColor(this.mSKUActivity.getResources().getColor(R.color.caaaaaa));
                model.isColorCheck = false;
            }


            mText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An empty table makes a tap do nothing. Each branch below takes the first map
                    // entry that matches; when none matches, neither the shared state nor any
                    // event changes.
                    if (mStrMap.size() > 0) {
                        // Only color matters here, so the first entry whose part 0 equals this id
                        // is taken.
                        if (TextUtils.isEmpty(tempStr[1]) && TextUtils.isEmpty(tempStr[2])) {

                            for (Map.Entry<String, String> entry : mStrMap.entrySet()) {
                                String[] str = entry.getValue().split(";");
                                // A value made only of separators splits to an empty array, which
                                // this guard skips.
                                if (str.length < 1) continue;
                                if (str[0].equals(model.id)) {

                                    // Toggle: an unchecked chip becomes the selected color at this
                                    // position. A checked one clears slot 0 and sets the position
                                    // to -1, so no chip matches on the next bind.
                                    if (model.isColorCheck == false) {
                                        mSKUActivity.setColorPosition(position);
                                        tempStr[0] = model.id;
                                        textStr[0] = model.value;

                                    } else {
                                        tempStr[0] = "";
                                        textStr[0] = "";
                                        mSKUActivity.setColorPosition(-1);

                                    }

                                    // Writing the edited arrays back through the setters keeps the
                                    // activity in step whether or not the getters returned the
                                    // same arrays.
                                    mSKUActivity.setTempSku(tempStr);
                                    mSKUActivity.setTextSku(textStr);

                                    mText.setSelected(true);
                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                    // With one spec only, picking the color completes the SKU.
                                    // "buy" gets the combination key, and "colorViewClick" gets
                                    // true when mStockMap shows zero or less stock and false
                                    // otherwise. Clearing the color instead resets the stock count
                                    // to -1 and posts false.
                                    if (mSKUActivity.getSkuSize() == 1) {
                                        if (model.isColorCheck == false) {
                                            EventBus.getDefault().post(entry.getKey(), "buy");
                                            if (Integer.parseInt(mStockMap.get(entry.getKey())) > 0) {
                                                EventBus.getDefault().post(false, "colorViewClick");

                                            } else {
                                                EventBus.getDefault().post(true, "colorViewClick");

                                            }

                                        } else {
                                            mSKUActivity.setStockCount(-1);
                                            EventBus.getDefault().post(false, "colorViewClick");
                                        }
                                    }
                                    // In this branch the key event follows the stock events; the
                                    // other three branches post it before them.
                                    EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "colorViewClick1");
                                    break;
                                }
                            }

                        } else if (!TextUtils.isEmpty(tempStr[1]) && TextUtils.isEmpty(tempStr[2])) {
                            // Slot 1 is chosen and slot 2 is not, so the entry must match this
                            // color in part 0 and slot 1 in part 1; the SKU is complete only with
                            // two specs. Example: entry "12" -> "5;7;9", model.id "5", tempStr[1]
                            // "7". "colorViewClick1" gets 12, and with getSkuSize() 2 and stock
                            // "3", "buy" gets "12" and "colorViewClick" gets false.
                            for (Map.Entry<String, String> entry : mStrMap.entrySet()) {
                                String[] str = entry.getValue().split(";");
                                if (str.length < 2) continue;
                                if (str[0].equals(model.id) && str[1].equals(tempStr[1])) {

                                    if (model.isColorCheck == false) {
                                        mSKUActivity.setColorPosition(position);
                                        tempStr[0] = model.id;
                                        textStr[0] = model.value;
                                    } else {
                                        tempStr[0] = "";
                                        textStr[0] = "";
                                        mSKUActivity.setColorPosition(-1);

                                    }
                                    mSKUActivity.setTempSku(tempStr);
                                    mSKUActivity.setTextSku(textStr);

                                    mText.setSelected(true);
                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                    EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "colorViewClick1");
                                    if (mSKUActivity.getSkuSize() == 2) {
                                        if (model.isColorCheck == false) {
                                            EventBus.getDefault().post(entry.getKey(), "buy");
                                            if (Integer.parseInt(mStockMap.get(entry.getKey())) > 0) {
                                                EventBus.getDefault().post(false, "colorViewClick");
                                            } else {
                                                EventBus.getDefault().post(true, "colorViewClick");
                                            }
                                        } else {
                                            mSKUActivity.setStockCount(-1);
                                            EventBus.getDefault().post(false, "colorViewClick");
                                        }
                                    }
                                    break;
                                }
                            }


                        } else if (TextUtils.isEmpty(tempStr[1]) && !TextUtils.isEmpty(tempStr[2])) {
                            // Slot 2 is chosen and slot 1 is empty, so part 2 must match slot 2,
                            // which needs at least three parts; a two-spec SKU is then complete.
                            for (Map.Entry<String, String> entry : mStrMap.entrySet()) {
                                String[] str = entry.getValue().split(";");

                                if (str.length < 3) continue;

                                if (str[0].equals(model.id) && str[2].equals(tempStr[2])) {
                                    if (model.isColorCheck == false) {
                                        mSKUActivity.setColorPosition(position);
                                        tempStr[0] = model.id;
                                        textStr[0] = model.value;
                                    } else {
                                        tempStr[0] = "";
                                        textStr[0] = "";
                                        mSKUActivity.setColorPosition(-1);
                                    }
                                    mSKUActivity.setTempSku(tempStr);
                                    mSKUActivity.setTextSku(textStr);

                                    mText.setSelected(true);
                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));

                                    EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "colorViewClick1");
                                    if (mSKUActivity.getSkuSize() == 2) {
                                        if (model.isColorCheck == false) {
                                            EventBus.getDefault().post(entry.getKey(), "buy");
                                            if (Integer.parseInt(mStockMap.get(entry.getKey())) > 0) {
                                                EventBus.getDefault().post(false, "colorViewClick");
                                            } else {
                                                EventBus.getDefault().post(true, "colorViewClick");
                                            }
                                        } else {
                                            mSKUActivity.setStockCount(-1);
                                            EventBus.getDefault().post(false, "colorViewClick");
                                        }
                                    }

                                    break;
                                }
                            }

                        } else if (!TextUtils.isEmpty(tempStr[1]) && !TextUtils.isEmpty(tempStr[2])) {

                            // Both other slots are chosen, so all three parts must match, and the
                            // SKU is complete only when getSkuSize() is 3.
                            for (Map.Entry<String, String> entry : mStrMap.entrySet()) {
                                String[] str = entry.getValue().split(";");

                                if (str.length < 3) continue;
                                if (str[0].equals(model.id) && str[1].equals(tempStr[1]) && str[2].equals(tempStr[2])) {
                                    if (model.isColorCheck == false) {
                                        mSKUActivity.setColorPosition(position);
                                        tempStr[0] = model.id;
                                        textStr[0] = model.value;
                                    } else {
                                        tempStr[0] = "";
                                        textStr[0] = "";
                                        mSKUActivity.setColorPosition(-1);

                                    }
                                    mSKUActivity.setTempSku(tempStr);
                                    mSKUActivity.setTextSku(textStr);

                                    mText.setSelected(true);
                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));

                                    EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "colorViewClick1");
                                    if (mSKUActivity.getSkuSize() == 3) {
                                        if (model.isColorCheck == false) {
                                            EventBus.getDefault().post(entry.getKey(), "buy");
                                            if (Integer.parseInt(mStockMap.get(entry.getKey())) > 0) {
                                                EventBus.getDefault().post(false, "colorViewClick");
                                            } else {
                                                EventBus.getDefault().post(true, "colorViewClick");
                                            }
                                        } else {
                                            mSKUActivity.setStockCount(-1);
                                            EventBus.getDefault().post(false, "colorViewClick");
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                    }


                }
            });

        }
    }
}
