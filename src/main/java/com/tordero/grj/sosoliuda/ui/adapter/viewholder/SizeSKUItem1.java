/*
 * Renders one size option of a product SKU picker and toggles it when clicked. handleData shows
 * the spec value and marks the item selected when its position equals the activity's stored size
 * position; it then writes the size id and text into slot 1 of the activity's tempSku and textSku
 * arrays. The click listener looks in mStrMap for the first entry whose ";"-separated value has
 * this size in slot 1 and agrees with whichever of slots 0 and 2 are already chosen. It then
 * updates the activity and posts EventBus events tagged sizeViewClick1, buy and sizeViewClick. The
 * listener captures the arrays read at bind time and passes them back through the activity's
 * setters.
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

import org.simple.eventbus.EventBus;

/**
 * One list item per SpecInfo. The item reads and writes selection state held by the SkuActivity1
 * passed in, rather than keeping its own.
 */
public class SizeSKUItem1 extends SimpleItem<SpecInfo> {

    @BindView(R.id.text)
    TextView mText;

    /**
     * Values are ";"-separated spec ids, with the size id in slot 1 and other specs in slots 0 and
     * 2; keys are parsed with Integer.parseInt. For example, the value "12;34;56" splits to [12,
     * 34, 56], so a click on size "34" can match it when slot 0 is empty or holds "12".
     */
    Map<String,String> mStrMap;
    /**
     * Uses the same keys as mStrMap, and its values are parsed as integers. A missing key or a
     * non-numeric value makes Integer.parseInt throw when the click completes the selection.
     */
    Map<String,String> mStockMap;
    SkuActivity1 mSKUActivity;

    /**
     * Both maps and the activity are stored as the references given, so later changes made by the
     * caller are seen here.
     */
    public SizeSKUItem1(Map<String,String> mStringMap, Map<String,String> mStockMap, SkuActivity1 activity) {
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

        // These arrays are read once per bind. The click listener captures these same arrays,
        // writes slot 1 into them and then hands them back through the setters.
        final String [] tempStr = mSKUActivity.getTempSku();
        final String [] textStr = mSKUActivity.getTextSku();
        // An item with an empty value gets no text, no tag and no click listener from this call.
        if (!TextUtils.isEmpty(model.value)) {
            mText.setText(model.value);
            // The tag carries the spec id, the same id that the click handler compares against
            // slot 1 of mStrMap values.
            mText.setTag(model.id);
            // Binding at the stored size position shows the item selected, fills slot 1 and sets
            // isSizeCheck, whether or not it was already checked, so rebinding keeps the selection.
            if(position == mSKUActivity.getSizePosition())
            {
                if(!model.isSizeCheck)
                {
                    mText.setSelected(true);
                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                    tempStr[1] = model.id;
                    textStr[1] = model.value;
                    mSKUActivity.setTempSku(tempStr);
                    mSKUActivity.setTextSku(textStr);
                    model.isSizeCheck = true;
                }
                else {
                    mText.setSelected(true);
                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                    tempStr[1] = model.id;
                    textStr[1] = model.value;
                    mSKUActivity.setTempSku(tempStr);
                    mSKUActivity.setTextSku(textStr);
                    model.isSizeCheck = true;
                }
            }
            else
            {
                // Every other position is drawn unselected in grey and has its isSizeCheck
                // cleared, so the flag stays true only for the stored size position.
                mText.setSelected(false);
                mText.setTextColor(mSKUActivity.getResources().getColor(R.color.caaaaaa));
                model.isSizeCheck = false;
            }

            // The isSizeCheck value at click time decides the toggle. When false, the click stores
            // this position and puts the size into slot 1. When true, it sets the position to -1
            // and empties slot 1.
            mText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // With an empty mStrMap the click does nothing at all.
                    if(mStrMap.size() > 0)
                    {
                        // Which branch runs depends on which of slots 0 and 2 are already filled;
                        // each branch needs a different match and a different getSkuSize() value
                        // to finish. Example: tempStr = ["", "", "5"] goes to the third branch,
                        // which needs str[2] to equal "5" and finishes when getSkuSize() is 2.
                        if(TextUtils.isEmpty(tempStr[0]) && TextUtils.isEmpty(tempStr[2])) {
                            Iterator<Map.Entry<String,String>>  list = mStrMap.entrySet().iterator();
                            // If no entry matches, the loop ends without changing any state or
                            // posting any event.
                            while (list.hasNext()) {
                                Map.Entry<String, String> entry = list.next();
                                // The length check skips values with fewer parts, so indexing
                                // str[1] cannot go out of bounds.
                                String [] str = entry.getValue().split(";");
                                // The break below means the first match in the map's iteration
                                // order wins, even if later entries also match.
                                if(str.length >= 2 && str[1].equals(model.id))
                                {
                                    if(!model.isSizeCheck)
                                    {
                                        mSKUActivity.setSizePosition(position);
                                        tempStr[1] = model.id;
                                        textStr[1] = model.value;
                                    }
                                    else
                                    {
                                        mSKUActivity.setSizePosition(-1);
                                        tempStr[1] = "";
                                        textStr[1] = "";
                                    }
                                    mSKUActivity.setTempSku(tempStr);
                                    mSKUActivity.setTextSku(textStr);
                                    mText.setSelected(true);
                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                    // The matched entry's key is posted as an int under the tag
                                    // sizeViewClick1; a non-numeric key throws here.
                                    EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "sizeViewClick1");
                                    // The completion check compares getSkuSize() with how many
                                    // slots are filled: in this branch only slot 1, so it needs 1.
                                    if(mSKUActivity.getSkuSize() == 1 )
                                    {
                                        // A selecting click posts the key under "buy", then posts
                                        // sizeViewClick with false if the stock is above 0,
                                        // otherwise true. For example, stock "0" posts true and
                                        // stock "3" posts false.
                                        if(!model.isSizeCheck)
                                        {
                                            EventBus.getDefault().post(entry.getKey(), "buy");
                                            if(Integer.parseInt(mStockMap.get(entry.getKey())) > 0)
                                                EventBus.getDefault().post(false, "sizeViewClick");
                                            else
                                                EventBus.getDefault().post(true, "sizeViewClick");
                                        }else
                                        {
                                            // A deselecting click resets the stock count to -1 and
                                            // posts false, without posting "buy".
                                            mSKUActivity.setStockCount(-1);
                                            EventBus.getDefault().post(false, "sizeViewClick");
                                        }
                                    }
                                    // Only one entry is ever acted on per click.
                                    break;
                                }
                            }
                        }
                        else if(!TextUtils.isEmpty(tempStr[0]) && TextUtils.isEmpty(tempStr[2])) {
                            Iterator<Map.Entry<String,String>>  list = mStrMap.entrySet().iterator();
                            while (list.hasNext()) {
                                Map.Entry<String, String> entry = list.next();
                                String [] str = entry.getValue().split(";");
                                // This branch also requires slot 0 of the entry to equal the slot
                                // 0 already chosen.
                                if(str.length >= 2 && str[1].equals(model.id) && str[0].equals(tempStr[0]))
                                {
                                    // The position is set before the toggle runs; on the deselect
                                    // path it is overwritten with -1 a few lines later.
                                    mSKUActivity.setSizePosition(position);
                                    if(!model.isSizeCheck)
                                    {
                                        mSKUActivity.setSizePosition(position);
                                        tempStr[1] = model.id;
                                        textStr[1] = model.value;
                                    }
                                    else
                                    {
                                        mSKUActivity.setSizePosition(-1);
                                        tempStr[1] = "";
                                        textStr[1] = "";
                                    }
                                    mSKUActivity.setTempSku(tempStr);
                                    mSKUActivity.setTextSku(textStr);
                                    mText.setSelected(true);
                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                    EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "sizeViewClick1");
                                    // Slots 0 and 1 are filled, so completion needs getSkuSize()
                                    // to be 2.
                                    if(mSKUActivity.getSkuSize() == 2 )
                                    {
                                        if(!model.isSizeCheck)
                                        {
                                            EventBus.getDefault().post(entry.getKey(), "buy");
                                            if(Integer.parseInt(mStockMap.get(entry.getKey())) > 0)
                                                EventBus.getDefault().post(false, "sizeViewClick");
                                            else
                                                EventBus.getDefault().post(true, "sizeViewClick");
                                        }else
                                        {
                                            mSKUActivity.setStockCount(-1);
                                            EventBus.getDefault().post(false, "sizeViewClick");
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                        else if(TextUtils.isEmpty(tempStr[0]) && !TextUtils.isEmpty(tempStr[2])) {
                            Iterator<Map.Entry<String,String>>  list = mStrMap.entrySet().iterator();
                            while (list.hasNext()) {
                                Map.Entry<String, String> entry = list.next();
                                String [] str = entry.getValue().split(";");
                                // The entry must have at least three parts here, because slot 2 is
                                // compared against the slot 2 already chosen.
                                if(str.length >= 3 && str[1].equals(model.id) && str[2].equals(tempStr[2]))
                                {
                                    mSKUActivity.setSizePosition(position);
                                    if(!model.isSizeCheck)
                                    {
                                        mSKUActivity.setSizePosition(position);
                                        tempStr[1] = model.id;
                                        textStr[1] = model.value;
                                    }
                                    else
                                    {
                                        mSKUActivity.setSizePosition(-1);
                                        tempStr[1] = "";
                                        textStr[1] = "";
                                    }
                                    mSKUActivity.setTempSku(tempStr);
                                    mSKUActivity.setTextSku(textStr);
                                    mText.setSelected(true);
                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                    EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "sizeViewClick1");
                                    // Slots 1 and 2 are filled, so completion also needs
                                    // getSkuSize() to be 2.
                                    if(mSKUActivity.getSkuSize() == 2 )
                                    {
                                        if(!model.isSizeCheck)
                                        {
                                            EventBus.getDefault().post(entry.getKey(), "buy");
                                            if(Integer.parseInt(mStockMap.get(entry.getKey())) > 0)
                                                EventBus.getDefault().post(false, "sizeViewClick");
                                            else
                                                EventBus.getDefault().post(true, "sizeViewClick");
                                        }else
                                        {
                                            mSKUActivity.setStockCount(-1);
                                            EventBus.getDefault().post(false, "sizeViewClick");
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                        else if(!TextUtils.isEmpty(tempStr[0]) && !TextUtils.isEmpty(tempStr[2])) {
                            Iterator<Map.Entry<String,String>>  list = mStrMap.entrySet().iterator();
                            while (list.hasNext()) {
                                Map.Entry<String, String> entry = list.next();
                                String [] str = entry.getValue().split(";");
                                // Both other slots are chosen, so the entry must agree with slots
                                // 0 and 2 as well as carry this size in slot 1.
                                if(str.length >= 3 && str[1].equals(model.id) && str[0].equals(tempStr[0]) && str[2].equals(tempStr[2]))
                                {
                                    mSKUActivity.setSizePosition(position);
                                    if(!model.isSizeCheck)
                                    {
                                        mSKUActivity.setSizePosition(position);
                                        tempStr[1] = model.id;
                                        textStr[1] = model.value;
                                    }
                                    else
                                    {
                                        mSKUActivity.setSizePosition(-1);
                                        tempStr[1] = "";
                                        textStr[1] = "";
                                    }
                                    mSKUActivity.setTempSku(tempStr);
                                    mSKUActivity.setTextSku(textStr);
                                    mText.setSelected(true);
                                    mText.setTextColor(mSKUActivity.getResources().getColor(R.color.cffffff));
                                    EventBus.getDefault().post(Integer.parseInt(entry.getKey()), "sizeViewClick1");
                                    // All three slots are filled, so completion needs getSkuSize()
                                    // to be 3.
                                    if(mSKUActivity.getSkuSize() == 3 )
                                    {
                                        if(!model.isSizeCheck)
                                        {
                                            EventBus.getDefault().post(entry.getKey(), "buy");
                                            if(Integer.parseInt(mStockMap.get(entry.getKey())) > 0)
                                                EventBus.getDefault().post(false, "sizeViewClick");
                                            else
                                                EventBus.getDefault().post(true, "sizeViewClick");
                                        }else
                                        {
                                            mSKUActivity.setStockCount(-1);
                                            EventBus.getDefault().post(false, "sizeViewClick");
                                        }
                                    }
                                    // The break stops at the first full match, as in the other
                                    // branches.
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
