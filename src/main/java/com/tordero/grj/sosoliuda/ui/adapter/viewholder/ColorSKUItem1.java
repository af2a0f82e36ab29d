/*
 * Renders one colour option of a spec list and handles taps on it. handleData shows the option's
 * value, restores the selection when the position equals the activity's stored colour position,
 * and records the id and text in slot 0 of the activity's temp and text sku arrays. A tap finds
 * the first mStrMap entry whose semicolon-split value starts with this colour id and agrees with
 * any size (slot 1) and material (slot 2) already chosen. It then toggles the colour choice, hands
 * both arrays back to the activity and posts the entry key and a stock flag on EventBus tags.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.SpecInfo;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.mall.SkuActivity1;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.simple.eventbus.EventBus;

public class ColorSKUItem1 extends SimpleItem<SpecInfo> {

    @BindView(R.id.text)
    TextView mText;

    /**
     * Maps each SKU key to a semicolon-separated id list: index 0 is compared with the colour id,
     * index 1 with tempStr[1] and index 2 with tempStr[2]. On a match the key goes through
     * Integer.parseInt, so keys must be numeric strings.
     */
    Map<String,String> mStrMap;
    /**
     * Stock count per SKU key, read only when a tap completes the last spec level; each key
     * reached must map to a numeric string, since a null or non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    Map<String,String> mStockMap;

    /**
     * Holds the selection state shared by all items: colour position, temp and text sku arrays,
     * spec level count and stock count.
     */
    SkuActivity1 mSKUActivity;

    public ColorSKUItem1(Map<String,String> mStringMap, Map<String,String> mStockMap, SkuActivity1 activity) {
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

        // Both arrays are captured by the click listener below, so later taps write into the
        // arrays fetched at bind time; slot 0 holds the colour, slots 1 and 2 the other spec
        // levels.
        String[] tempStr = mSKUActivity.getTempSku();
        String[] textStr = mSKUActivity.getTextSku();
        // An empty value returns at once, so this call does not touch the view's text, tag,
        // selection or listener.
        if (!TextUtils.isEmpty(model.value)) {
            mText.setText(model.value);
            mText.setTag(model.id);
        } else {
            return;
        }

        // 将记录下来的点击位置在刷新时还原成点中的状态
        if (position == mSKUActivity.getColorPosition()) {
            mText.setSelected(true);
            mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
            tempStr[0] = model.id;
            textStr[0] = model.value;
            mSKUActivity.setTempSku(tempStr);
            mSKUActivity.setTextSku(textStr);

            model.isColorCheck = true;
        } else {
            // Every other position is cleared, so after a refresh only the stored position stays
            // checked.
            mText.setSelected(false);
            mText.setTextColor(mSKUActivity.getResources().getColor(R.color.caaaaaa));
            model.isColorCheck = false;
        }

        mText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty mStrMap makes taps do nothing. Which branch runs depends on which of
                // slots 1 and 2 are filled, and if no entry matches in that branch, nothing
                // changes.
                if (mStrMap.size() > 0) {
                    if (TextUtils.isEmpty(tempStr[1]) && TextUtils.isEmpty(tempStr[2])) {
                        Set<Map.Entry<String, String>> set = mStrMap.entrySet();
                        Iterator<Map.Entry<String, String>> it = set.iterator();
                        while (it.hasNext()) {
                            Entry<String, String> entry = it.next();
                            String[] str = entry.getValue().split(";");
                            if (str.length < 1) {
                                continue;
                            }
                            // With no size or material chosen, the colour id alone must match. The
                            // scan stops at the first match, so when several entries share this
                            // colour, the map's iteration order decides which key is posted.
                            if (str[0].equals(model.id)) {
                                // 记录点击位置 在刷新时定位到position
                                if (!model.isColorCheck) {
                                    mSKUActivity.setColorPosition(position);
                                    tempStr[0] = model.id;
                                    textStr[0] = model.value;
                                } else {
                                    tempStr[0] = "";
                                    textStr[0] = "";
                                    mSKUActivity.setColorPosition(-1);
                                }

                                // 将选中的sku传入SKUActivity
                                mSKUActivity.setTempSku(tempStr);
                                mSKUActivity.setTextSku(textStr);

                                mText.setSelected(true);
                                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));

                                // 规格只有一类
                                if (mSKUActivity.getSkuSize() == 1) {
                                    if (!model.isColorCheck) {
                                        EventBus.getDefault().post(entry.getKey(), "buy");

                                        // 根据key取出库存
                                        if (Integer.parseInt(mStockMap.get(entry.getKey())) > 0) {
                                            EventBus.getDefault().post(false, "colorViewClick");
                                        } else {
                                            EventBus.getDefault().post(true, "colorViewClick");
                                        }
                                    } else {
                                        // Deselecting resets the activity's stock count to -1 and
                                        // posts false on "colorViewClick".
                                        mSKUActivity.setStockCount(-1);
                                        // 当再次点击
                                        EventBus.getDefault().post(false, "colorViewClick");
                                    }
                                }

                                // Here the Integer key is posted after the level check, while the
                                // other branches post it before that check; "buy" receives the key
                                // as a String.
                                EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "colorViewClick1");
                                return;
                            }
                        }
                    } else if (!TextUtils.isEmpty(tempStr[1]) && TextUtils.isEmpty(tempStr[2])) {
                        // 如果选中了尺寸
                        Set<Map.Entry<String, String>> set = mStrMap.entrySet();
                        Iterator<Map.Entry<String, String>> it = set.iterator();
                        while (it.hasNext()) {
                            Entry<String, String> entry = it.next();
                            String[] str = entry.getValue().split(";");
                            // Size sits at index 1, so entries with fewer than two ids are
                            // skipped.
                            if (str.length < 2) {
                                continue;
                            }
                            // Example: the entry "12" -> "5;7;9", with model.id "5", tempStr[1]
                            // "7" and tempStr[2] empty, matches here. A tap on an unchecked colour
                            // sets slot 0 to "5" and posts 12 on "colorViewClick1".
                            if (str[0].equals(model.id) && str[1].equals(tempStr[1])) {
                                // 记录点击位置 在刷新时定位到position
                                if (!model.isColorCheck) {
                                    mSKUActivity.setColorPosition(position);
                                    tempStr[0] = model.id;
                                    textStr[0] = model.value;
                                } else {
                                    tempStr[0] = "";
                                    textStr[0] = "";
                                    mSKUActivity.setColorPosition(-1);
                                }
                                // 将选中的sku传入SKUActivity
                                mSKUActivity.setTempSku(tempStr);
                                mSKUActivity.setTextSku(textStr);

                                mText.setSelected(true);
                                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));

                                EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "colorViewClick1");
                                // Colour plus size completes the SKU only when the product has
                                // exactly two spec levels; with three levels, only the key and the
                                // arrays are updated.
                                if (mSKUActivity.getSkuSize() == 2) {
                                    if (!model.isColorCheck) {
                                        EventBus.getDefault().post(entry.getKey(), "buy");

                                        // 根据key取出库存
                                        if (Integer.parseInt(mStockMap.get(entry.getKey())) > 0) {
                                            EventBus.getDefault().post(false, "colorViewClick");
                                        } else {
                                            EventBus.getDefault().post(true, "colorViewClick");
                                        }
                                    } else {
                                        mSKUActivity.setStockCount(-1);
                                        // 当再次点击
                                        EventBus.getDefault().post(false, "colorViewClick");
                                    }
                                }
                                return;
                            }
                        }
                    } else if (TextUtils.isEmpty(tempStr[1]) && !TextUtils.isEmpty(tempStr[2])) {
                        // 如果选中了材质
                        Set<Map.Entry<String, String>> set = mStrMap.entrySet();
                        Iterator<Map.Entry<String, String>> it = set.iterator();
                        while (it.hasNext()) {
                            Entry<String, String> entry = it.next();
                            String[] str = entry.getValue().split(";");
                            // Material sits at index 2, so entries need at least three ids, even
                            // though index 1 is not compared in this branch.
                            if (str.length < 3) {
                                continue;
                            }
                            // Matches on colour and material while the size slot is empty; an
                            // entry's size id is ignored here.
                            if (str[0].equals(model.id) && str[2].equals(tempStr[2])) {
                                // 记录点击位置 在刷新时定位到position
                                if (!model.isColorCheck) {
                                    mSKUActivity.setColorPosition(position);
                                    tempStr[0] = model.id;
                                    textStr[0] = model.value;
                                } else {
                                    tempStr[0] = "";
                                    textStr[0] = "";
                                    mSKUActivity.setColorPosition(-1);
                                }
                                // 将选中的sku传入SKUActivity
                                mSKUActivity.setTempSku(tempStr);
                                mSKUActivity.setTextSku(textStr);

                                mText.setSelected(true);
                                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));

                                EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "colorViewClick1");
                                // Colour plus material completes the SKU only for products with
                                // exactly two spec levels.
                                if (mSKUActivity.getSkuSize() == 2) {
                                    if (!model.isColorCheck) {
                                        EventBus.getDefault().post(entry.getKey(), "buy");

                                        // 根据key取出库存
                                        if (Integer.parseInt(mStockMap.get(entry.getKey())) > 0) {
                                            EventBus.getDefault().post(false, "colorViewClick");
                                        } else {
                                            EventBus.getDefault().post(true, "colorViewClick");
                                        }
                                    } else {
                                        mSKUActivity.setStockCount(-1);
                                        // 当再次点击
                                        EventBus.getDefault().post(false, "colorViewClick");
                                    }
                                }
                                return;
                            }
                        }
                    } else if (!TextUtils.isEmpty(tempStr[1]) && !TextUtils.isEmpty(tempStr[2])) {
                        // 如果选中了材质和尺寸
                        Set<Map.Entry<String, String>> set = mStrMap.entrySet();
                        Iterator<Map.Entry<String, String>> it = set.iterator();
                        while (it.hasNext()) {
                            Entry<String, String> entry = it.next();
                            String[] str = entry.getValue().split(";");
                            // With both size and material chosen, all three ids must match, so
                            // entries with fewer than three ids are skipped.
                            if (str.length < 3) {
                                continue;
                            }
                            if (str[0].equals(model.id) && str[1].equals(tempStr[1])
                                    && str[2].equals(tempStr[2])) {
                                // 记录点击位置 在刷新时定位到position
                                if (!model.isColorCheck) {
                                    mSKUActivity.setColorPosition(position);
                                    tempStr[0] = model.id;
                                    textStr[0] = model.value;
                                } else {
                                    tempStr[0] = "";
                                    textStr[0] = "";
                                    mSKUActivity.setColorPosition(-1);
                                }
                                // 将选中的sku传入SKUActivity
                                mSKUActivity.setTempSku(tempStr);
                                mSKUActivity.setTextSku(textStr);

                                mText.setSelected(true);
                                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));

                                EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "colorViewClick1");
                                // All three levels being chosen completes the SKU only when the
                                // product has exactly three; otherwise only the key and arrays are
                                // updated.
                                if (mSKUActivity.getSkuSize() == 3) {
                                    if (!model.isColorCheck) {
                                        EventBus.getDefault().post(entry.getKey(), "buy");

                                        // 根据key取出库存
                                        if (Integer.parseInt(mStockMap.get(entry.getKey())) > 0) {
                                            EventBus.getDefault().post(false, "colorViewClick");
                                        } else {
                                            EventBus.getDefault().post(true, "colorViewClick");
                                        }
                                    } else {
                                        mSKUActivity.setStockCount(-1);
                                        // 当再次点击
                                        EventBus.getDefault().post(false, "colorViewClick");
                                    }
                                }
                                // Returning after the first full match keeps a second matching
                                // entry from overwriting the arrays or posting again.
                                return;
                            }
                        }
                    }
                }
            }
        });

    }
}
