/*
 * Draws one size option in a SKU picker and, on tap, toggles it as the chosen size. The row shares
 * its state with the GiftSkuActivity: a three-slot id array and a matching text array, with slot 1
 * holding the size, plus the index of the selected size row and the attribute count returned by
 * getSkuSize. handleData repaints the row from that shared state. The click handler finds the SKU
 * entry whose ids match the current choice, updates the shared state and posts EventBus events
 * tagged sizeViewClick1, buy and sizeViewClick.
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

/**
 * One instance per size row; apart from the model's isSizeCheck flag, every piece of selection
 * state is read and written through mSKUActivity.
 */
public class SizeSKUItem2 extends SimpleItem<SpecInfo> {
    @BindView(R.id.text)
    TextView mText;
    /**
     * Maps a SKU key to a semicolon-separated id list; the click handler compares part 1 with this
     * row's id, and parts 0 and 2 with the other chosen attributes held in slots 0 and 2.
     */
    Map<String, String> mStrMap;
    /**
     * Maps a SKU key to its stock count as a decimal string; it is read only once a full
     * combination is chosen, and a count of zero or less is reported as out of stock.
     */
    Map<String, String> mStockMap;
    /**
     * Holds the shared selection state; its resources also supply the selected and unselected text
     * colours.
     */
    GiftSkuActivity mSKUActivity;
    public SizeSKUItem2(Map<String, String> mStringMap, Map<String, String> mStockMap, GiftSkuActivity activity) {
        mStrMap = mStringMap;
        this.mStockMap = mStockMap;
        mSKUActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.goods_sku_item_layout;
    }

    @Override
    public void handleData(SpecInfo model, int position) {
        // Both arrays are written in place below and are also passed back through setTempSku and
        // setTextSku; the click handler keeps these same references from bind time.
        final String[] tempStr = mSKUActivity.getTempSku();
        final String[] textStr = mSKUActivity.getTextSku();
        // A model with an empty value is skipped entirely: no text, colour, tag or click listener
        // is set on the row.
        if (!TextUtils.isEmpty(model.value)) {
            mText.setText(model.value);
            mText.setTag(model.id);
            // Only the row at getSizePosition() can be drawn as selected. Binding that row again
            // keeps it selected while slot 1 still holds its id, so repeated binds do not change
            // the state.
            if (position == mSKUActivity.getSizePosition()) {
                // A row not yet flagged is taken as newly chosen, while a flagged row stays chosen
                // only as long as slot 1 still equals its id. Example: size position 2, row 2
                // flagged with id 7, slot 1 now empty, so the else branch unselects it.
                if (!model.isSizeCheck || model.id.equals(tempStr[1])) {
                    mText.setSelected(true);
                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                    tempStr[1] = model.id;
                    textStr[1] = model.value;
                    mSKUActivity.setTempSku(tempStr);
                    mSKUActivity.setTextSku(textStr);
                    model.isSizeCheck = true;

                } else {
                    // Clearing slot 1 in both arrays here keeps the shared state in step with the
                    // row just drawn as unselected.
                    mText.setSelected(false);
                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.caaaaaa));
                    tempStr[1] = "";
                    textStr[1] = "";
                    mSKUActivity.setTempSku(tempStr);
                    mSKUActivity.setTextSku(textStr);
                    model.isSizeCheck = false;
                }
            } else {
                // Every other row is unselected and loses its flag, so after a full pass only the
                // row at the size position can keep isSizeCheck set.
                mText.setSelected(false);
                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.caaaaaa));
                model.isSizeCheck = false;
            }
            // The listener captures model, position and the two arrays from this bind.
            // model.isSizeCheck is not changed inside it, so it still tells whether this tap
            // selects the size (false) or clears it (true).
            mText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no SKU entries a tap does nothing at all.
                    if (mStrMap.size() > 0) {
                        Iterator iter;
                        // Which of slots 0 and 2 are filled picks one of four matching rules; in
                        // every rule part 1 of the entry must equal this row's id, and each filled
                        // slot must also match its own part.
                        if (TextUtils.isEmpty(tempStr[0]) && TextUtils.isEmpty(tempStr[2])) {      //只有尺寸
                            iter = mStrMap.entrySet().iterator();

                            while (iter.hasNext()) {
                                Map.Entry entry = (Map.Entry) iter.next();
                                String key = (String) entry.getKey();
                                String val = (String) entry.getValue();
                                String[] str = val.split(";");
                                // Guards the index reads below; String.split drops trailing empty
                                // fields, so an entry such as "3;7;" yields only two parts.
                                if(str.length >= 2)
                                if (str[1].equals(model.id)) {
                                    // Toggle: an unflagged row becomes the size position with its
                                    // id and value in slot 1, while a flagged row resets the
                                    // position to -1 and empties slot 1.
                                    if (!model.isSizeCheck) {
                                        mSKUActivity.setSizePosition(position);
                                        tempStr[1] = model.id;
                                        textStr[1] = model.value;
                                    } else {
                                        mSKUActivity.setSizePosition(-1);
                                        tempStr[1] = "";
                                        textStr[1] = "";
                                    }
                                    mSKUActivity.setTempSku(tempStr);
                                    mSKUActivity.setTextSku(textStr);
                                    mText.setSelected(true);
                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                    // The matched SKU key is posted as an int; a key that is not a
                                    // decimal number makes Integer.parseInt throw
                                    // NumberFormatException.
                                    EventBus.getDefault().post(Integer.parseInt(key), "sizeViewClick1");
                                    // getSkuSize is compared with the number of attributes in play
                                    // in this branch (1 here, 2 or 3 in the others), so buy and
                                    // stock events go out only when that count matches.
                                    if (mSKUActivity.getSkuSize() == 1) {
                                        if (!model.isSizeCheck) {
                                            EventBus.getDefault().post(key, "buy");
                                            // Stock above zero posts false under sizeViewClick and
                                            // zero or less posts true; a key missing from
                                            // mStockMap makes parseInt throw NumberFormatException
                                            // on the null. Example: key "12" with stock "0" posts
                                            // "12" under buy and true under sizeViewClick.
                                            if (Integer.parseInt(mStockMap.get(key)) > 0) {
                                                EventBus.getDefault().post(false, "sizeViewClick");
                                            } else {
                                                EventBus.getDefault().post(true, "sizeViewClick");
                                            }
                                        } else {
                                            // Clearing the size resets the activity's stock count
                                            // to -1 and posts false, whatever the stock.
                                            mSKUActivity.setStockCount(-1);
                                            EventBus.getDefault().post(false, "sizeViewClick");
                                        }
                                    }
                                    // Stops at the first matching entry, so if several entries
                                    // match, the map's iteration order decides which key is
                                    // posted.
                                    break;
                                }
                            }
                        } else if (!TextUtils.isEmpty(tempStr[0]) && TextUtils.isEmpty(tempStr[2])) {     //只有颜色和尺寸
                            // Colour and size: part 0 must also equal slot 0, and the buy and
                            // stock events wait for getSkuSize to be 2. Example: slot 0 "3", row
                            // id "7", entry "12" = "3;7" matches.
                            iter = mStrMap.entrySet().iterator();

                            while (iter.hasNext()) {
                                Map.Entry entry = (Map.Entry) iter.next();
                                String key = (String) entry.getKey();
                                String val = (String) entry.getValue();
                                String[] str = val.split(";");
                                if(str.length >= 2)
                                if (str[0].equals(tempStr[0]) && str[1].equals(model.id)) {
                                    mSKUActivity.setSizePosition(position);
                                    if (!model.isSizeCheck) {
                                        mSKUActivity.setSizePosition(position);
                                        tempStr[1] = model.id;
                                        textStr[1] = model.value;
                                    } else {
                                        mSKUActivity.setSizePosition(-1);
                                        tempStr[1] = "";
                                        textStr[1] = "";
                                    }
                                    mSKUActivity.setTempSku(tempStr);
                                    mSKUActivity.setTextSku(textStr);
                                    mText.setSelected(true);
                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                    EventBus.getDefault().post(Integer.parseInt(key), "sizeViewClick1");
                                    if (mSKUActivity.getSkuSize() == 2) {
                                        if (!model.isSizeCheck) {
                                            EventBus.getDefault().post(key, "buy");
                                            if (Integer.parseInt(mStockMap.get(key)) > 0) {
                                                EventBus.getDefault().post(false, "sizeViewClick");
                                            } else {
                                                EventBus.getDefault().post(true, "sizeViewClick");
                                            }
                                        } else {
                                            mSKUActivity.setStockCount(-1);
                                            EventBus.getDefault().post(false, "sizeViewClick");
                                        }
                                    }
                                    break;
                                }
                            }
                        } else if (TextUtils.isEmpty(tempStr[0]) && !TextUtils.isEmpty(tempStr[2])) {     //只有型号和尺寸
                            // Model and size: part 2 must equal slot 2, so entries need at least
                            // three parts; the buy and stock events again need getSkuSize to be 2.
                            iter = mStrMap.entrySet().iterator();

                            while (iter.hasNext()) {
                                Map.Entry entry = (Map.Entry) iter.next();
                                String key = (String) entry.getKey();
                                String val = (String) entry.getValue();
                                String[] str = val.split(";");
                                if(str.length >= 3)
                                if (str[2].equals(tempStr[2]) && str[1].equals(model.id)) {
                                    mSKUActivity.setSizePosition(position);
                                    if (!model.isSizeCheck) {
                                        mSKUActivity.setSizePosition(position);
                                        tempStr[1] = model.id;
                                        textStr[1] = model.value;
                                    } else {
                                        mSKUActivity.setSizePosition(-1);
                                        tempStr[1] = "";
                                        textStr[1] = "";
                                    }
                                    mSKUActivity.setTempSku(tempStr);
                                    mSKUActivity.setTextSku(textStr);
                                    mText.setSelected(true);
                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                    EventBus.getDefault().post(Integer.parseInt(key), "sizeViewClick1");
                                    if (mSKUActivity.getSkuSize() == 2) {
                                        if (!model.isSizeCheck) {
                                            EventBus.getDefault().post(key, "buy");
                                            if (Integer.parseInt(mStockMap.get(key)) > 0) {
                                                EventBus.getDefault().post(false, "sizeViewClick");
                                            } else {
                                                EventBus.getDefault().post(true, "sizeViewClick");
                                            }
                                        } else {
                                            mSKUActivity.setStockCount(-1);
                                            EventBus.getDefault().post(false, "sizeViewClick");
                                        }
                                    }
                                    break;
                                }
                            }
                        } else if (!TextUtils.isEmpty(tempStr[0]) && !TextUtils.isEmpty(tempStr[2])) {     //颜色，型号和尺寸
                            // All three filled: parts 0, 1 and 2 must match slot 0, this row's id
                            // and slot 2, and the buy and stock events need getSkuSize to be 3.
                            iter = mStrMap.entrySet().iterator();

                            while (iter.hasNext()) {
                                Map.Entry entry = (Map.Entry) iter.next();
                                String key = (String) entry.getKey();
                                String val = (String) entry.getValue();
                                String[] str = val.split(";");
                                if(str.length >= 3)
                                if (str[0].equals(tempStr[0]) && str[1].equals(model.id) && str[2].equals(tempStr[2])) {
                                    mSKUActivity.setSizePosition(position);
                                    if (!model.isSizeCheck) {
                                        mSKUActivity.setSizePosition(position);
                                        tempStr[1] = model.id;
                                        textStr[1] = model.value;
                                    } else {
                                        mSKUActivity.setSizePosition(-1);
                                        tempStr[1] = "";
                                        textStr[1] = "";
                                    }
                                    mSKUActivity.setTempSku(tempStr);
                                    mSKUActivity.setTextSku(textStr);
                                    mText.setSelected(true);
                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                    EventBus.getDefault().post(Integer.parseInt(key), "sizeViewClick1");
                                    if (mSKUActivity.getSkuSize() == 3) {
                                        if (!model.isSizeCheck) {
                                            EventBus.getDefault().post(key, "buy");
                                            if (Integer.parseInt(mStockMap.get(key)) > 0) {
                                                EventBus.getDefault().post(false, "sizeViewClick");
                                            } else {
                                                EventBus.getDefault().post(true, "sizeViewClick");
                                            }
                                        } else {
                                            mSKUActivity.setStockCount(-1);
                                            EventBus.getDefault().post(false, "sizeViewClick");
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
