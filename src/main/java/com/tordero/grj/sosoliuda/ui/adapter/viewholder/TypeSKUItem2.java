/*
 * Shows one option of the third spec dimension of a gift SKU picker and handles clicks on it.
 * Selection state lives in GiftSkuActivity: two parallel three-slot arrays (ids and display text),
 * a type position and a stock count. handleData draws the row at the activity's type position as
 * selected and writes its id and text into slot 2. Any other row is drawn unselected. On click,
 * the row looks up the first combination in mStrMap that agrees with this option and with
 * whichever of slots 0 and 1 are already filled. It then toggles the slot and posts EventBus
 * events that tell the rest of the screen which combination matched and, once every dimension is
 * chosen, whether it is in stock.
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

public class TypeSKUItem2 extends SimpleItem<SpecInfo> {
    /**
     * Each key is parsed as an int and used as a stock key. Each value holds spec ids separated by
     * ";", with index 2 compared to this row's model id and indexes 0 and 1 compared to the
     * earlier slots.
     */
    Map<String, String> mStrMap;
    /**
     * Keyed like mStrMap. A value is parsed as an int only when a click completes every dimension,
     * so each reachable key needs a numeric entry here.
     */
    Map<String, String> mStockMap;
    /**
     * Holds the shared selection: id and text arrays, type position, SKU dimension count and stock
     * count.
     */
    GiftSkuActivity mSKUActivity;
    @BindView(R.id.text) TextView mText;

    public TypeSKUItem2(Map<String, String> mStringMap, Map<String, String> mStockMap, GiftSkuActivity activity) {
        mStrMap = mStringMap;
        this.mStockMap = mStockMap;
        mSKUActivity = activity;
    }

    @Override public int getLayoutResId() {
        return R.layout.goods_sku_item_layout;
    }

    /**
     * The click handler reads model.isTypeCheck but never changes it. The flag is recomputed only
     * here, from the type position, so a second click toggles correctly only after this row has
     * been bound again.
     */
    @Override public void handleData(SpecInfo model, int position) {
        // Both arrays are read once per bind and captured by the listener. Slots 0 and 1 belong to
        // the earlier spec dimensions and slot 2 to this one.
        final String[] tempStr = mSKUActivity.getTempSku();
        final String[] textStr = mSKUActivity.getTextSku();
        // With an empty value the view is left as it was, keeping any earlier text, tag and click
        // listener.
        if (!TextUtils.isEmpty(model.value)) {
            mText.setText(model.value);
            // The spec id is kept on the view as its tag.
            mText.setTag(model.id);
            // The activity's type position marks the row last clicked. Rebinding that row keeps it
            // selected and isTypeCheck set.
            if (position == mSKUActivity.getTypePosition()) {
                // Both arms give the same result: the row shows as selected, its id and text fill
                // slot 2, and both arrays are pushed back to the activity.
                if (!model.isTypeCheck) {
                    mText.setSelected(true);
                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                    tempStr[2] = model.id;
                    textStr[2] = model.value;
                    mSKUActivity.setTempSku(tempStr);
                    mSKUActivity.setTextSku(textStr);
                    model.isTypeCheck = true;
                } else {
                    mText.setSelected(true);
                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                    tempStr[2] = model.id;
                    textStr[2] = model.value;
                    mSKUActivity.setTempSku(tempStr);
                    mSKUActivity.setTextSku(textStr);
                    model.isTypeCheck = true;
                }
            } else {
                // Every row not at the type position is drawn grey and marked unchecked. Binding
                // therefore leaves at most the one row at that position checked.
                mText.setSelected(false);
                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.caaaaaa));
                model.isTypeCheck = false;
            }
            // The four nested branches cover every filled/empty pairing of slots 0 and 1. Only
            // entries that agree with the filled slots can match. If no entry matches, the click
            // changes nothing.
            mText.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Each branch looks for the first SKU combination that matches this type and the specs already chosen
                    if (mStrMap.size() > 0) {
                        // Neither earlier slot is chosen, so any combination whose slot-2 id
                        // equals this row's id matches.
                        if (TextUtils.isEmpty(tempStr[0]) && TextUtils.isEmpty(tempStr[1])) {
                            for (Iterator<Map.Entry<String, String>> iterator = mStrMap.entrySet().iterator(); iterator.hasNext(); ) {
                                Map.Entry<String, String> entry = iterator.next();
                                // A value such as "12;34;56" splits into three parts, and "56" is
                                // compared with model.id. Values with fewer than three parts are
                                // skipped.
                                String[] str = entry.getValue().split(";");
                                if (str.length >= 3) {
                                    if (str[2].equals(model.id)) {
                                        // Unchecked means select: record this position and fill
                                        // slot 2. Checked means deselect: set the position to -1
                                        // and blank slot 2.
                                        if (!model.isTypeCheck) {
                                            mSKUActivity.setTypePosition(position);
                                            tempStr[2] = model.id;
                                            textStr[2] = model.value;
                                        } else {
                                            mSKUActivity.setTypePosition(-1);
                                            tempStr[2] = "";
                                            textStr[2] = "";
                                        }
                                        mSKUActivity.setTempSku(tempStr);
                                        mSKUActivity.setTextSku(textStr);
                                        mText.setSelected(true);
                                        mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                        // The matched key is posted as an Integer, so every key in
                                        // mStrMap must parse as an int or this throws
                                        // NumberFormatException.
                                        EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "typeViewClick1");
                                        // With one dimension, this slot alone completes the
                                        // choice, so the key is posted for buying and stock is
                                        // checked.
                                        if (mSKUActivity.getSkuSize() == 1) {
                                            if (!model.isTypeCheck) {
                                                EventBus.getDefault().post(entry.getKey(), "buy");
                                                // Stock above zero posts false and zero or below
                                                // posts true. A missing or non-numeric stock entry
                                                // would throw here.
                                                if (Integer.parseInt(mStockMap.get(entry.getKey())) > 0) {
                                                    EventBus.getDefault().post(false, "typeViewClick");
                                                } else {
                                                    EventBus.getDefault().post(true, "typeViewClick");
                                                }
                                            } else {
                                                // Deselecting leaves the combination incomplete, so
                                                // the stock count resets to -1 and false is posted.
                                                mSKUActivity.setStockCount(-1);
                                                EventBus.getDefault().post(false, "typeViewClick");
                                            }
                                        }
                                        // Only the first matching entry in the map's iteration
                                        // order is used.
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Slot 0 is chosen and slot 1 is not. Example: with tempStr
                            // {"12","",""} and model.id "56", an entry valued "12;34;56" matches,
                            // but "13;34;56" does not.
                            if (!TextUtils.isEmpty(tempStr[0]) && TextUtils.isEmpty(tempStr[1])) {
                                for (Iterator<Map.Entry<String, String>> iterator = mStrMap.entrySet().iterator(); iterator.hasNext(); ) {
                                    Map.Entry<String, String> entry = iterator.next();
                                    String[] str = entry.getValue().split(";");
                                    if (str.length >= 3) {
                                        if (str[2].equals(model.id) && str[0].equals(tempStr[0])) {
                                            if (!model.isTypeCheck) {
                                                mSKUActivity.setTypePosition(position);
                                                tempStr[2] = model.id;
                                                textStr[2] = model.value;
                                            } else {
                                                mSKUActivity.setTypePosition(-1);
                                                tempStr[2] = "";
                                                textStr[2] = "";
                                            }
                                            mSKUActivity.setTempSku(tempStr);
                                            mSKUActivity.setTextSku(textStr);
                                            EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "typeViewClick1");
                                            mText.setSelected(true);
                                            mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                            // Two filled slots (0 and 2) complete the choice only
                                            // when the product has exactly two dimensions.
                                            if (mSKUActivity.getSkuSize() == 2) {
                                                if (!model.isTypeCheck) {
                                                    EventBus.getDefault().post(entry.getKey(), "buy");
                                                    if (Integer.parseInt(mStockMap.get(entry.getKey())) > 0) {
                                                        EventBus.getDefault().post(false, "typeViewClick");
                                                    } else {
                                                        EventBus.getDefault().post(true, "typeViewClick");
                                                    }
                                                } else {
                                                    mSKUActivity.setStockCount(-1);
                                                    EventBus.getDefault().post(false, "typeViewClick");
                                                }
                                            }
                                            // Stops at the first combination that agrees with slot
                                            // 0 and this option.
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // Slot 1 is chosen and slot 0 is empty, so the entry must agree on
                                // index 1 as well as index 2.
                                if (TextUtils.isEmpty(tempStr[0]) && !TextUtils.isEmpty(tempStr[1])) {
                                    for (Iterator<Map.Entry<String, String>> iterator = mStrMap.entrySet().iterator(); iterator.hasNext(); ) {
                                        Map.Entry<String, String> entry = iterator.next();
                                        String[] str = entry.getValue().split(";");
                                        if (str.length >= 3) {
                                            if (str[2].equals(model.id) && str[1].equals(tempStr[1])) {
                                                if (!model.isTypeCheck) {
                                                    mSKUActivity.setTypePosition(position);
                                                    tempStr[2] = model.id;
                                                    textStr[2] = model.value;
                                                } else {
                                                    mSKUActivity.setTypePosition(-1);
                                                    tempStr[2] = "";
                                                    textStr[2] = "";
                                                }
                                                mSKUActivity.setTempSku(tempStr);
                                                mSKUActivity.setTextSku(textStr);
                                                EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "typeViewClick1");
                                                mText.setSelected(true);
                                                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                                // The same completeness rule as the slot-0 branch:
                                                // two filled slots finish a two-dimension SKU.
                                                if (mSKUActivity.getSkuSize() == 2) {
                                                    if (!model.isTypeCheck) {
                                                        EventBus.getDefault().post(entry.getKey(), "buy");
                                                        if (Integer.parseInt(mStockMap.get(entry.getKey())) > 0) {
                                                            EventBus.getDefault().post(false, "typeViewClick");
                                                        } else {
                                                            EventBus.getDefault().post(true, "typeViewClick");
                                                        }
                                                    } else {
                                                        mSKUActivity.setStockCount(-1);
                                                        EventBus.getDefault().post(false, "typeViewClick");
                                                    }
                                                }
                                                // Later entries that would also match are ignored.
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    // Both earlier slots are filled, so all three indexes must
                                    // agree. Example: tempStr {"12","34",""} with model.id "56"
                                    // matches only "12;34;56".
                                    if (!TextUtils.isEmpty(tempStr[1]) && !TextUtils.isEmpty(tempStr[0])) {
                                        for (Iterator<Map.Entry<String, String>> iterator = mStrMap.entrySet().iterator(); iterator.hasNext(); ) {
                                            Map.Entry<String, String> entry = iterator.next();
                                            String[] str = entry.getValue().split(";");
                                            if (str.length >= 3) {
                                                if (str[2].equals(model.id) && str[1].equals(tempStr[1]) && str[0].equals(tempStr[0])) {
                                                    if (!model.isTypeCheck) {
                                                        mSKUActivity.setTypePosition(position);
                                                        tempStr[2] = model.id;
                                                        textStr[2] = model.value;
                                                    } else {
                                                        mSKUActivity.setTypePosition(-1);
                                                        tempStr[2] = "";
                                                        textStr[2] = "";
                                                    }
                                                    mSKUActivity.setTempSku(tempStr);
                                                    mSKUActivity.setTextSku(textStr);
                                                    EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "typeViewClick1");
                                                    mText.setSelected(true);
                                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                                    // Three filled slots complete only a three-dimension
                                                    // SKU. With any other count, the click updates the
                                                    // selection and posts typeViewClick1 but sends no
                                                    // buy or stock event.
                                                    if (mSKUActivity.getSkuSize() == 3) {
                                                        if (!model.isTypeCheck) {
                                                            EventBus.getDefault().post(entry.getKey(), "buy");
                                                            if (Integer.parseInt(mStockMap.get(entry.getKey())) > 0) {
                                                                EventBus.getDefault().post(false, "typeViewClick");
                                                            } else {
                                                                EventBus.getDefault().post(true, "typeViewClick");
                                                            }
                                                        } else {
                                                            mSKUActivity.setStockCount(-1);
                                                            EventBus.getDefault().post(false, "typeViewClick");
                                                        }
                                                    }
                                                    // The first full match ends the search.
                                                    break;
                                                }
                                            }
                                        }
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
