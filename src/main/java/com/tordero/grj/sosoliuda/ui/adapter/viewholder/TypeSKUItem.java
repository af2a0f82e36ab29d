/*
 * Shows one option for slot 2 of a SKU selection and handles clicks on it. Selection state lives
 * in SkuActivity: slot 2 of the arrays from getTempSku and getTextSku holds the chosen id and
 * label, and getTypePosition holds the selected row. A click looks in mStrMap for an entry whose
 * semicolon-separated value has this id in its third part and agrees with whichever of slots 0 and
 * 1 are already filled. The first match updates the activity and posts its key on EventBus. When
 * the selection is complete, it also posts a "buy" event and a stock flag read from mStockMap.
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

public class TypeSKUItem extends SimpleItem<SpecInfo> {
    @BindView(R.id.text)
    TextView mText;
    /**
     * Owns the shared selection arrays, the selected type position, the number of SKU dimensions
     * and the stock count; every bind and every click reads or writes it.
     */
    SkuActivity mSKUActivity;
    /**
     * Uses the same keys as mStrMap. Values are read with Integer.parseInt, so on a completing
     * click a missing key or a non-numeric stock throws.
     */
    Map<String, String> mStockMap;
    /**
     * Maps a SKU key, which must parse as an int, to a value such as "a;b;c". Its first two parts
     * are checked against slots 0 and 1, and its third part against this row's id.
     */
    Map<String, String> mStrMap;
    public TypeSKUItem(Map<String, String> mStrMap, Map<String, String> mStockMap, SkuActivity mSKUActivity) {

        this.mStrMap = mStrMap;
        this.mStockMap = mStockMap;
        this.mSKUActivity = mSKUActivity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.goods_sku_item_layout;
    }

    @Override
    public void handleData(final SpecInfo model, final int position) {


        // The arrays are captured once per bind. The click listener writes into these same arrays
        // and then passes them back through setTempSku and setTextSku.
        final String[] tempStr = mSKUActivity.getTempSku();
        final String[] textStr = mSKUActivity.getTextSku();
        // A row with an empty value gets no text, tag, selection styling or click listener, so the
        // view keeps whatever state it had before.
        if (TextUtils.isEmpty(model.value)) {
            return;
        }
        mText.setText(model.value);
        mText.setTag(model.id);

        // Binding the row at the stored type position selects it and fills slot 2, whether or not
        // it was selected, so rebinding keeps the selection. Every other row is shown unselected.
        if (position == mSKUActivity.getTypePosition()) {
            if (!model.isTypeCheck) {
                mText.setSelected(true);
                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                tempStr[2] = model.id;
                textStr[2] = model.value;
                mSKUActivity.setTempSku(tempStr);
                mSKUActivity.setTextSku(textStr);
                model.isTypeCheck = true;
            }else{
                mText.setSelected(true);
                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                tempStr[2] = model.id;
                textStr[2] = model.value;
                mSKUActivity.setTempSku(tempStr);
                mSKUActivity.setTextSku(textStr);
                model.isTypeCheck = true;
            }
        }else{
            // Every other row clears isTypeCheck, so after a bind only the row at getTypePosition
            // counts as checked.
            mText.setSelected(false);
            mText.setTextColor(mSKUActivity.getResources().getColor(R.color.caaaaaa));
            model.isTypeCheck = false;
        }

        mText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With an empty map, a click does nothing.
                if (mStrMap.size() > 0) {

                    // The four branches differ only in which earlier slots must also match:
                    // neither, slot 0 only, slot 1 only, or both. The number of filled slots plus
                    // this one is then compared with getSkuSize to decide whether the selection is
                    // complete.
                    if (TextUtils.isEmpty(tempStr[0]) && TextUtils.isEmpty(tempStr[1]) ) {
                        for (Map.Entry<String, String> entry : mStrMap.entrySet()) {
                            // The length check skips values with fewer than three parts, so str[2]
                            // is never out of range.
                            String[] str = entry.getValue().split(";");
                            if( str.length >= 3 && str[2].equals(model.id)){
                                // isTypeCheck holds the state from the last bind. A checked row is
                                // deselected by setting the position to -1 and clearing slot 2; an
                                // unchecked row becomes the type position. The click itself leaves
                                // isTypeCheck unchanged, so it changes only when handleData runs
                                // again.
                                if (!model.isTypeCheck) {
                                    mSKUActivity.setTypePosition(position);
                                    tempStr[2] = model.id;
                                    textStr[2] = model.value;
                                }else{
                                    mSKUActivity.setTypePosition(-1);
                                    tempStr[2] = "";
                                    textStr[2] = "";
                                }

                                mSKUActivity.setTempSku(tempStr);
                                mSKUActivity.setTextSku(textStr);
                                // The row is styled as selected whether it was chosen or cleared.
                                // The next bind restyles it from getTypePosition, and the value -1
                                // equals no row position.
                                mText.setSelected(true);
                                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                // The SKU key must parse as an int, or NumberFormatException is
                                // thrown here.
                                EventBus.getDefault().post(Integer.parseInt(entry.getKey()),"typeViewClick1");


                                // With one dimension, checking this row completes the selection.
                                // It posts the key as "buy", then posts true on "typeViewClick"
                                // when stock is 0 or less and false otherwise; for example, stock
                                // "0" posts true. Unchecking sets the stock count to -1 and posts
                                // false.
                                if (mSKUActivity.getSkuSize() == 1) {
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
                                // Only the first matching entry is used, and when several match,
                                // the map's iteration order decides which one that is.
                                break;
                            }
                        }

                    }else if(!TextUtils.isEmpty(tempStr[0])  && TextUtils.isEmpty(tempStr[1])){
                        // If no entry matches, the click has no effect, not even on the styling.
                        for (Map.Entry<String, String> entry : mStrMap.entrySet()) {
                            String[] str = entry.getValue().split(";");
                            if( str.length >= 3 && str[2].equals(model.id) && str[0].equals(tempStr[0]) ){

                                if (!model.isTypeCheck) {
                                    mSKUActivity.setTypePosition(position);
                                    tempStr[2] = model.id;
                                    textStr[2] = model.value;
                                }else{
                                    mSKUActivity.setTypePosition(-1);
                                    tempStr[2] = "";
                                    textStr[2] = "";
                                }
                                mSKUActivity.setTempSku(tempStr);
                                mSKUActivity.setTextSku(textStr);
                                EventBus.getDefault().post(Integer.parseInt(entry.getKey()),"typeViewClick1");

                                mText.setSelected(true);
                                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));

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

                                break;
                            }
                        }
                    }else if(TextUtils.isEmpty(tempStr[0])  && !TextUtils.isEmpty(tempStr[1])){
                        for (Map.Entry<String, String> entry : mStrMap.entrySet()) {
                            String[] str = entry.getValue().split(";");
                            if( str.length >= 3 && str[2].equals(model.id) && str[1].equals(tempStr[1]) ){

                                if (!model.isTypeCheck) {
                                    mSKUActivity.setTypePosition(position);
                                    tempStr[2] = model.id;
                                    textStr[2] = model.value;
                                }else{
                                    mSKUActivity.setTypePosition(-1);
                                    tempStr[2] = "";
                                    textStr[2] = "";
                                }
                                mSKUActivity.setTempSku(tempStr);
                                mSKUActivity.setTextSku(textStr);
                                EventBus.getDefault().post(Integer.parseInt(entry.getKey()),"typeViewClick1");

                                mText.setSelected(true);
                                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));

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

                                break;
                            }
                        }
                    }else if(!TextUtils.isEmpty(tempStr[1])  && !TextUtils.isEmpty(tempStr[0])){
                        for (Map.Entry<String, String> entry : mStrMap.entrySet()) {
                            String[] str = entry.getValue().split(";");
                            if( str.length >= 3 && str[2].equals(model.id) && str[1].equals(tempStr[1]) && str[0].equals(tempStr[0]) ){

                                if (!model.isTypeCheck) {
                                    mSKUActivity.setTypePosition(position);
                                    tempStr[2] = model.id;
                                    textStr[2] = model.value;
                                }else{
                                    mSKUActivity.setTypePosition(-1);
                                    tempStr[2] = "";
                                    textStr[2] = "";
                                }
                                mSKUActivity.setTempSku(tempStr);
                                mSKUActivity.setTextSku(textStr);
                                EventBus.getDefault().post(Integer.parseInt(entry.getKey()),"typeViewClick1");

                                mText.setSelected(true);
                                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));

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

                                break;
                            }
                        }
                    }
                }

            }

        });
    }
}
