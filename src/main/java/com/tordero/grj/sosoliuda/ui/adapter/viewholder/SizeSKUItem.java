/*
 * Shows one size option of a spec picker as a TextView row and lets a tap pick or clear that
 * option, keeping the choice in arrays shared through SkuActivity. handleData draws the row from a
 * SpecInfo, marks it selected only when its position equals the activity's size position, and
 * installs a new click handler. The handler looks up semicolon-separated combinations in mStrMap
 * whose second part equals the option id, narrowed by whatever slots 0 and 2 of the temp array
 * already hold. It then writes slot 1 of the temp and text arrays back to the activity. On a match
 * it posts the key through EventBus tags, and when getSkuSize() has the count the branch checks,
 * it also posts the key and a stock result read from mStockMap.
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

import java.util.Map;

import org.simple.eventbus.EventBus;

public class SizeSKUItem extends SimpleItem<SpecInfo> {

    @BindView(R.id.text)
    TextView mText;

    /**
     * Maps each key to a combination string such as "5;12;9"; split(";") gives the ids for slots
     * 0, 1 and 2, and index 1 is compared with model.id. Keys are parsed as int when posted, so
     * they must be numeric.
     */
    Map<String, String> mStrMap;
    /**
     * Stock per mStrMap key, kept as strings. A key that is absent here, or a value that is not
     * numeric, makes Integer.parseInt throw once that key matches under the final spec count.
     */
    Map<String, String> mStockMap;
    /**
     * Holds the shared selection state: the getTempSku and getTextSku arrays (ids and display
     * text, with indexes 0 to 2 used), the size position and the stock count.
     */
    SkuActivity mSKUActivity;
    public SizeSKUItem(Map<String, String> mStringMap, Map<String, String> mStockMap, SkuActivity sku) {
        mStrMap = mStringMap;
        this.mStockMap = mStockMap;
        mSKUActivity = sku;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.goods_sku_item_layout;
    }

    /**
     * Rebinding the row at getSizePosition sets isSizeCheck. An unchecked row becomes selected
     * and writes slot 1; a checked row stays selected and keeps slot 1. Every other row is forced
     * to unselected.
     */
    @Override
    public void handleData(SpecInfo model, int position) {
        // Both arrays are read once per bind and captured by the listener, so a later tap edits
        // these same array objects before passing them back through the setters. Each array needs
        // at least three slots, since indexes 0, 1 and 2 are read.
        final String[] tempStr = mSKUActivity.getTempSku();
        final String[] textStr = mSKUActivity.getTextSku();

        // With an empty value the row gets no text, tag or listener in this bind, and its selected
        // state is left as it was.
        if (!TextUtils.isEmpty(model.value)) {
            mText.setText(model.value);
            mText.setTag(model.id);
            // Selection comes from the position alone, and isSizeCheck is recomputed on every
            // bind. After a bind, the flag therefore records whether this row matched
            // getSizePosition() at that moment.
            if (position == mSKUActivity.getSizePosition()) {
                //设置为选择状态
                if (!model.isSizeCheck) {
                    mText.setSelected(true);
                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                    tempStr[1] = model.id;
                    textStr[1] = model.value;
                    mSKUActivity.setTempSku(tempStr);
                    mSKUActivity.setTextSku(textStr);
                    model.isSizeCheck = true;
                } else {
                    mText.setSelected(true);
                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                    tempStr[1] = model.id;
                    textStr[1] = model.value;
                    mSKUActivity.setTempSku(tempStr);
                    mSKUActivity.setTextSku(textStr);
                    model.isSizeCheck = true;
                }
            } else {
                //设置未选中状态
                mText.setSelected(false);
                // A row whose id already sits in slot 1 still shows as unselected here if its
                // position differs from getSizePosition().
                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.caaaaaa));
                model.isSizeCheck = false;
            }
            // Each bind replaces the previous listener, so the position, model and arrays in this
            // closure are the ones from the latest bind.
            mText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty mStrMap makes a tap do nothing. The four branches below cover each
                    // empty or non-empty combination of slots 0 and 2, and each branch also
                    // requires the non-empty slots to match.
                    if (mStrMap.size() > 0) {
                        if (TextUtils.isEmpty(tempStr[0]) && TextUtils.isEmpty(tempStr[2])) {
                            //选规格(如果搭配规格为空)
                            for (Map.Entry<String, String> entry : mStrMap.entrySet()) {
                                String key = entry.getKey();
                                String value = entry.getValue();
                                // split drops trailing empty parts, so "7;" gives one part and is
                                // skipped, while "7;12" gives two parts and can match model.id
                                // "12".
                                String[] str = value.split(";");
                                if (str.length < 2) {
                                    continue;
                                }
                                // isSizeCheck holds the value from the last bind, and the handler
                                // never changes it. Until handleData runs again, a repeated tap on
                                // an unchecked row takes the select path again.
                                if (str[1].equals(model.id)) {
                                    if (!model.isSizeCheck) {
                                        mSKUActivity.setSizePosition(position);
                                        tempStr[1] = model.id;
                                        textStr[1] = model.value;
                                    } else {
                                        // Tapping a row that was checked at the last bind clears
                                        // the size: the position becomes -1 and slot 1 of both
                                        // arrays becomes empty.
                                        mSKUActivity.setSizePosition(-1);
                                        tempStr[1] = "";
                                        textStr[1] = "";
                                    }
                                    mSKUActivity.setTempSku(tempStr);
                                    mSKUActivity.setTextSku(textStr);
                                    mText.setSelected(true);
                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                    //获取库存
                                    EventBus.getDefault().post(Integer.parseInt(key), "sizeViewClick1");
                                    // Only when getSkuSize() is 1 does this branch post the key
                                    // under buy and a stock result under sizeViewClick.
                                    if (mSKUActivity.getSkuSize() == 1) {
                                        if (!model.isSizeCheck) {
                                            EventBus.getDefault().post(key, "buy");
                                            //能获取库存
                                            if (Integer.parseInt(mStockMap.get(key)) > 0) {
                                                EventBus.getDefault().post(false, "sizeViewClick");
                                            } else {
                                                EventBus.getDefault().post(true, "sizeViewClick");
                                            }
                                        } else {
                                            // Clearing the size resets the stock count to -1 and
                                            // posts false, whatever the stock is.
                                            mSKUActivity.setStockCount(-1);
                                            //不能获取库存
                                            EventBus.getDefault().post(false, "sizeViewClick");
                                        }
                                    }
                                    // Only the first matching entry, in mStrMap's iteration order,
                                    // is used.
                                    break;
                                }
                            }
                        } else if (!TextUtils.isEmpty(tempStr[0]) && TextUtils.isEmpty(tempStr[2])) {
                            //仅选择了第一项规格的情况下选择规格
                            for (Map.Entry<String, String> entry : mStrMap.entrySet()) {
                                String key = entry.getKey();
                                String value = entry.getValue();
                                String[] str = value.split(";");
                                if (str.length < 2) {
                                    continue;
                                }
                                // Both the size id and the slot 0 id must match. With tempStr[0]
                                // "5", the entry "5;12" matches model.id "12" but "6;12" does not.
                                if (str[1].equals(model.id) && str[0].equals(tempStr[0])) {
                                    // The position set here is replaced by -1 on the clear path,
                                    // so the final value depends only on isSizeCheck.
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
                                    //根据key获取库存 根据数量是否大于0是否可以加入购物车
                                    EventBus.getDefault().post(Integer.parseInt(key), "sizeViewClick1");
                                    // In this branch and in the slot 2 branch, buy and
                                    // sizeViewClick are posted only when getSkuSize() is 2; the
                                    // branch with both slots filled checks for 3.
                                    if (mSKUActivity.getSkuSize() == 2) {
                                        if (!model.isSizeCheck) {
                                            EventBus.getDefault().post(key, "buy");
                                            //能获取库存
                                            if (Integer.parseInt(mStockMap.get(key)) > 0) {
                                                EventBus.getDefault().post(false, "sizeViewClick");
                                            } else {
                                                EventBus.getDefault().post(true, "sizeViewClick");
                                            }
                                        } else {
                                            mSKUActivity.setStockCount(-1);
                                            //不能获取库存
                                            EventBus.getDefault().post(false, "sizeViewClick");
                                        }
                                    }
                                    break;
                                }
                            }
                        } else if (TextUtils.isEmpty(tempStr[0]) && !TextUtils.isEmpty(tempStr[2])) {
                            //仅选择了第三项规格的情况下选择规格
                            for (Map.Entry<String, String> entry : mStrMap.entrySet()) {
                                String key = entry.getKey();
                                String value = entry.getValue();
                                String[] str = value.split(";");
                                // This branch reads str[2], so entries with fewer than three parts
                                // are skipped; "5;12" cannot match here even if its size id fits.
                                if (str.length < 3) {
                                    continue;
                                }
                                // Slot 0 is not compared here. With tempStr[2] "9", both "5;12;9"
                                // and "6;12;9" match model.id "12", and the one iterated first
                                // wins.
                                if (str[1].equals(model.id) && str[2].equals(tempStr[2])) {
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
                                    //根据key获取库存 根据数量是否大于0是否可以加入购物车
                                    EventBus.getDefault().post(Integer.parseInt(key), "sizeViewClick1");
                                    if (mSKUActivity.getSkuSize() == 2) {
                                        if (!model.isSizeCheck) {
                                            EventBus.getDefault().post(key, "buy");
                                            //能获取库存
                                            if (Integer.parseInt(mStockMap.get(key)) > 0) {
                                                EventBus.getDefault().post(false, "sizeViewClick");
                                            } else {
                                                EventBus.getDefault().post(true, "sizeViewClick");
                                            }
                                        } else {
                                            mSKUActivity.setStockCount(-1);
                                            //不能获取库存
                                            EventBus.getDefault().post(false, "sizeViewClick");
                                        }
                                    }
                                    break;
                                }
                            }
                        } else if (!TextUtils.isEmpty(tempStr[0]) && !TextUtils.isEmpty(tempStr[2])) {
                            //在颜色和款式都选择的情况下选择规格
                            for (Map.Entry<String, String> entry : mStrMap.entrySet()) {
                                String key = entry.getKey();
                                String value = entry.getValue();
                                String[] str = value.split(";");
                                if (str.length < 3) {
                                    continue;
                                }
                                // Every part must equal the current choice: with slot 0 "5", slot
                                // 2 "9" and model.id "12", only entries whose first three parts
                                // are "5;12;9" match.
                                if (str[1].equals(model.id) && str[0].equals(tempStr[0]) && str[2].equals(tempStr[2])) {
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
                                    //根据key获取库存 根据数量是否大于0是否可以加入购物车
                                    EventBus.getDefault().post(Integer.parseInt(key), "sizeViewClick1");
                                    // Here the key and stock result are posted only when
                                    // getSkuSize() is 3, matching the three filled slots this
                                    // branch compares.
                                    if (mSKUActivity.getSkuSize() == 3) {
                                        if (!model.isSizeCheck) {
                                            EventBus.getDefault().post(key, "buy");
                                            //能获取库存
                                            if (Integer.parseInt(mStockMap.get(key)) > 0) {
                                                EventBus.getDefault().post(false, "sizeViewClick");
                                            } else {
                                                EventBus.getDefault().post(true, "sizeViewClick");
                                            }
                                        } else {
                                            mSKUActivity.setStockCount(-1);
                                            //不能获取库存
                                            EventBus.getDefault().post(false, "sizeViewClick");
                                        }
                                    }
                                    // Ends the search at the first full match, so later entries
                                    // with the same three ids are never posted.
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
